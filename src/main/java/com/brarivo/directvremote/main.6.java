package com.brarivo.directvremote;

import android.app.Activity;
import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

//Activity module
@SuppressWarnings("deprecation")
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static boolean _receiverselected = false;
	public static String _appstate = "";
	public static String _subnetprefix = "";
	public static int _lastoctet = 0;
	public static boolean _scanning = false;
	public static boolean _scancancelled = false;
	public static boolean _scanfinished = false;
	public static List _scanurls = null;
	BA activityBA;

	/**
	 * Click handler for the scan button. It checks the network, lets the user choose a standard or
	 * advanced scan, queues one request per host of the /24 subnet and starts them as a single
	 * batch. Every exit path returns "", including the cancel paths.
	 */
	public static String _btn_scannetwork_click() throws Exception {
		// A pending task is cancelled first so that it cannot fire while a scan is being set up or
		// running.
		if (mostCurrent._common._pendingtaskid != 0) {
			mostCurrent._common._canceltask(mostCurrent.activityBA, mostCurrent._common._pendingtaskid);
		}
		_scancancelled = false;
		String input = "";
		if (!mostCurrent._common._wifidetected) {
			if (!mostCurrent._common._deviceip.equals("")) {
				if (mostCurrent._common._deviceip.equals("127.0.0.1")) {
					Common.Msgbox("No network connection was detected at all.\n\n(Device IP address is 127.0.0.1)\n\nIf you recently enabled WiFi then you may have returned to this app before it fully connected.  Please EXIT this app, check your WiFi connection, and try again.",
							"", mostCurrent.activityBA);
					return "";
				}
				// Only reached when WiFi is not detected but an IP is known. Proceeding allows a
				// scan over a non-WiFi route.
				int result = Common.Msgbox2("You must be connected to your home network via WiFi in order for this app to work.  Please EXIT THIS APP, check your WiFi connection, and try again.\n\nIf you believe this to be in error or you have configured your router for controlling your DirecTV receiver(s) over WAN (NOT common), you may proceed.",
						"", "Proceed", "Cancel", "", (Bitmap) Common.Null, mostCurrent.activityBA);
				if (result == DialogResponse.CANCEL) {
					return "";
				}
			}
		}
		// With no WiFi and no IP, a network check runs to try to fill in the device IP before it
		// is tested below.
		if (!mostCurrent._common._wifidetected) {
			if (mostCurrent._common._deviceip.equals("")) {
				mostCurrent._common._preparenetworkcheck(mostCurrent.activityBA);
				Common.ToastMessageShow("Checking your network connection...", false);
				mostCurrent._common._checknetwork(mostCurrent.activityBA);
			}
		}
		if (mostCurrent._common._deviceip.equals("127.0.0.1")) {
			Common.Msgbox("No network connection was detected at all.\n\n(Device IP address is 127.0.0.1)\n\nIf you recently enabled WiFi then you may have returned to this app before it fully connected.  Please EXIT this app, check your WiFi connection, and try again.",
					"", mostCurrent.activityBA);
		} else {
			// These are the defaults for a standard scan. Only the advanced path below can change
			// the timeout.
			mostCurrent._common._scandelay = 1500;
			mostCurrent._common._scantimeout = 4500;
			if (mostCurrent._common._deviceip.equals("")) {
				InputDialog dialog = new InputDialog();
				dialog.setHint("Ex:  192.168.1.1");
				int result = dialog.Show("App failed to retrieve this device's IP address using a standard Android call.  This can sometimes happen on custom ROMs.\n\nPlease enter this device's IP address or the IP address of the router below.  The target network must be reachable from this device.",
						"Advanced Scan", "OK", "Cancel", "", mostCurrent.activityBA, (Bitmap) Common.Null);
				if (result == DialogResponse.CANCEL) {
					return "";
				}
				input = dialog.getInput();
			} else {
				int result = Common.Msgbox2("In most cases, standard scanning is recommended.  However, if you have an advanced network configuration or otherwise wish to specify where to look for receivers, choose Advanced Scan.",
						"Scan Type", "Advanced", "Cancel", "Standard", (Bitmap) Common.Null,
						mostCurrent.activityBA);
				if (result == DialogResponse.CANCEL) {
					return "";
				}
				if (result == DialogResponse.POSITIVE) {
					InputDialog dialog = new InputDialog();
					dialog.setHint("Ex:  192.168.1.1");
					dialog.setInput(mostCurrent._common._deviceip);
					int inputResult = dialog.Show("Please enter this device's IP address or the IP address of the router below.\n\nThe target network must be reachable from this device.",
							"Advanced Scan", "OK", "Cancel", "", mostCurrent.activityBA, (Bitmap) Common.Null);
					if (inputResult == DialogResponse.CANCEL) {
						return "";
					}
					input = dialog.getInput();
					if (input.equals("")) {
						Common.ToastMessageShow("Nothing was entered.  Defaulting to standard scan type.", true);
					}
					List timeouts = new List();
					if (!timeouts.IsInitialized()) {
						timeouts.Initialize();
					}
					timeouts.Clear();
					timeouts.Add("1500 ms");
					timeouts.Add("3000 ms");
					timeouts.Add("5000 ms (default)");
					timeouts.Add("10000 ms");
					// Cancelling the list aborts the whole scan. Any other index outside 0 to 3
					// falls to the default case and keeps the 4500 ms timeout.
					int choice = Common.InputList(timeouts, "Desired timeout...", -1, mostCurrent.activityBA);
					if (choice == DialogResponse.CANCEL) {
						return "";
					}
					switch (choice) {
						case 0:
							mostCurrent._common._scantimeout = 1500;
							break;
						case 1:
							mostCurrent._common._scantimeout = 3000;
							break;
						case 2:
							mostCurrent._common._scantimeout = 5000;
							break;
						case 3:
							mostCurrent._common._scantimeout = 10000;
							break;
						default:
							break;
					}
				}
			}
			// Empty input is only fatal when the device IP is also unknown. Otherwise the scan
			// falls back to the device IP.
			if (input.equals("")) {
				if (mostCurrent._common._deviceip.equals("")) {
					Common.ToastMessageShow("Network configuration could not be determined.  Scan cancelled.", true);
					return "";
				}
			}
			String baseIp = mostCurrent._common._deviceip.equals("") ? input : mostCurrent._common._deviceip;
			String scanIp = _normalizeip(!input.equals("") ? input : baseIp);
			if (!_isvalidipv4(scanIp)) {
				Common.Msgbox("The IP address is invalid.  IPV4 address required.\n\nIP: " + scanIp, "Invalid IP address",
						mostCurrent.activityBA);
			} else {
				// "SetupReady" holds only while the confirmation is showing. Both answers reset
				// the state to "Setup".
				_appstate = "SetupReady";
				int result = Common.Msgbox2("In order to scan correctly, this device should be connected to your home WiFi and your receiver(s) should be networked, NAMED and configured to allow external access.  If you have a Genie system with clients, be sure all clients are powered ON before scanning.  If you have problems finding your receivers, please see the FAQs at my website.\n\nFor best results, please keep this device awake while scanning.  Would you like to proceed with the scan?",
						"Ready to go?", "Yes", "", "No", (Bitmap) Common.Null, mostCurrent.activityBA);
				// Only "Yes" starts the scan. "No" is the negative button, and dismissing the
				// dialog also counts as not proceeding.
				if (result != DialogResponse.POSITIVE) {
					_appstate = "Setup";
				} else {
					_appstate = "Setup";
					// Any previously selected receiver is forgotten, because a new scan rebuilds
					// the receiver list.
					mostCurrent._common._receiverip = "";
					mostCurrent._common._receivername = "";
					mostCurrent._common._receiverclientaddr = "";
					mostCurrent._common._receiverindex = 0;
					_receiverselected = false;
					// Log lines go to a file only when logging is enabled and external storage is
					// writable. The log folder is created on demand.
					if (mostCurrent._common._loggingenabled) {
						if (File.getExternalWritable()) {
							if (!File.IsDirectory(File.getDirRootExternal(), "DirecTV_Remote")) {
								File.MakeDir(File.getDirRootExternal(), "DirecTV_Remote");
							}
							mostCurrent._common._logtofile = true;
						} else {
							mostCurrent._common._logtofile = false;
						}
					} else {
						mostCurrent._common._logtofile = false;
					}
					if (input.equals("")) {
						if (mostCurrent._common._logtofile) {
							mostCurrent._common._writelog(mostCurrent.activityBA,
									"Normal scan started based off of IP: " + scanIp);
							mostCurrent._common._writelog(mostCurrent.activityBA,
									"> WiFi Check Disabled: " + BA.ObjectToString(mostCurrent._common._wificheckdisabled));
							mostCurrent._common._writelog(mostCurrent.activityBA,
									"> WiFi Detected: " + BA.ObjectToString(mostCurrent._common._wifidetected));
							mostCurrent._common._writelog(mostCurrent.activityBA, "> Device IP: " + mostCurrent._common._deviceip);
							mostCurrent._common._writelog(mostCurrent.activityBA,
									"> Delay set to " + BA.NumberToString(mostCurrent._common._scandelay) + "ms");
							mostCurrent._common._writelog(mostCurrent.activityBA,
									"> Timeout set to " + BA.NumberToString(mostCurrent._common._scantimeout) + "ms");
						}
						Common.ToastMessageShow("This device's IP address is " + scanIp
								+ "\nScanning network for receivers...", true);
					} else {
						if (mostCurrent._common._logtofile) {
							mostCurrent._common._writelog(mostCurrent.activityBA,
									"Advanced scan started based off of IP: " + scanIp);
							mostCurrent._common._writelog(mostCurrent.activityBA,
									"> WiFi Check Disabled: " + BA.ObjectToString(mostCurrent._common._wificheckdisabled));
							mostCurrent._common._writelog(mostCurrent.activityBA,
									"> WiFi Detected: " + BA.ObjectToString(mostCurrent._common._wifidetected));
							mostCurrent._common._writelog(mostCurrent.activityBA, "> Device IP: " + mostCurrent._common._deviceip);
							mostCurrent._common._writelog(mostCurrent.activityBA,
									"> Delay set to " + BA.NumberToString(mostCurrent._common._scandelay) + "ms");
							mostCurrent._common._writelog(mostCurrent.activityBA,
									"> Timeout set to " + BA.NumberToString(mostCurrent._common._scantimeout) + "ms");
						}
						Common.ToastMessageShow("Advanced scan based off of " + scanIp
								+ "\nScanning network for receivers...", true);
					}
					mostCurrent._lblscanprogress.setText("0%");
					mostCurrent._lblscanprogress.setVisible(true);
					// The scan flags are reset before any request is queued, so handlers for a
					// previous scan's state see a fresh run.
					_scanning = true;
					_scancancelled = false;
					_scanfinished = false;
					_subnetprefix = scanIp.substring(0, scanIp.lastIndexOf(".") + 1);
					_lastoctet = (int) Double.parseDouble(scanIp.substring(scanIp.lastIndexOf(".") + 1, scanIp.length()));
					// Results from any previous scan are cleared so that they cannot mix with the
					// new ones.
					mostCurrent._common._scanips.Clear();
					mostCurrent._common._scanresults.Clear();
					mostCurrent._common._receivers.Clear();
					mostCurrent._listview1.Clear();
					mostCurrent._btn_manual.setVisible(false);
					mostCurrent._lblscantip.setVisible(true);
					mostCurrent._btn_stopscan.setVisible(true);
					mostCurrent._progressbar1.setVisible(true);
					_scanurls.Initialize();
					_scanurls.Clear();
					// Queue every other host of the /24 subnet; from .100 upwards first when the device sits there
					if (_lastoctet < 100) {
						for (int i = 1; i <= 254; i++) {
							String octet = BA.NumberToString(i);
							String url = "http://" + _subnetprefix + octet.trim()
									+ ":8080/info/getLocations";
							// The scanned address itself is skipped. _scanurls and _scanips are
							// always appended together, so their entries stay index-aligned.
							if (!(_subnetprefix + octet.trim()).equals(scanIp)) {
								_scanurls.Add(url);
								mostCurrent._common._scanips.Add(_subnetprefix + octet.trim());
								if (mostCurrent._common._logtofile) {
									mostCurrent._common._writelog(mostCurrent.activityBA,
											"Added IP to queue: " + _subnetprefix + octet.trim());
								}
							}
						}
					} else {
						// Example: for last octet 150, the queue is .100 to .254 without .150,
						// then .1 to .99. That is 253 hosts in total, the same count as the other
						// branch.
						for (int i = 100; i <= 254; i++) {
							String octet = BA.NumberToString(i);
							String url = "http://" + _subnetprefix + octet.trim()
									+ ":8080/info/getLocations";
							if (!(_subnetprefix + octet.trim()).equals(scanIp)) {
								_scanurls.Add(url);
								mostCurrent._common._scanips.Add(_subnetprefix + octet.trim());
								if (mostCurrent._common._logtofile) {
									mostCurrent._common._writelog(mostCurrent.activityBA,
											"Added IP to queue: " + _subnetprefix + octet.trim());
								}
							}
						}
						for (int i = 1; i <= 99; i++) {
							String octet = BA.NumberToString(i);
							String url = "http://" + _subnetprefix + octet.trim()
									+ ":8080/info/getLocations";
							if (!(_subnetprefix + octet.trim()).equals(scanIp)) {
								_scanurls.Add(url);
								mostCurrent._common._scanips.Add(_subnetprefix + octet.trim());
								if (mostCurrent._common._logtofile) {
									mostCurrent._common._writelog(mostCurrent.activityBA,
											"Added IP to queue: " + _subnetprefix + octet.trim());
								}
							}
						}
					}
					if (mostCurrent._common._logtofile) {
						mostCurrent._common._writelog(mostCurrent.activityBA,
								"Scanning " + BA.NumberToString(mostCurrent._common._scanips.getSize())
								+ " IP addresses...");
					}
					// These names must match the subs that the HTTP helper calls back when each
					// URL and the whole job complete. They are set before the download starts so
					// that no response is routed elsewhere.
					mostCurrent._httputils._jobdonesub = "Job_Done";
					mostCurrent._httputils._urldonesub = "Url_Done";
					if (mostCurrent._common._logtofile) {
						String delay = BA.NumberToString(mostCurrent._common._scandelay);
						mostCurrent._common._writelog(mostCurrent.activityBA,
								"Sending HTTP requests to IP addresses in queue. (Delay = " + delay + " / Timeout = "
								+ BA.NumberToString(mostCurrent._common._scantimeout) + ")");
					}
					// "JobScanNetwork" is the job name that the completion callback receives for
					// this batch.
					mostCurrent._httputils._downloadlist(mostCurrent.activityBA, "JobScanNetwork",
							_scanurls);
				}
			}
		}
		return "";
	}
}
