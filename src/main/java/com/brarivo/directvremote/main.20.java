package com.brarivo.directvremote;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.objects.Timer;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
    public static BA processBA;
    BA activityBA;
	
	public static boolean recordingMacro = false;
	public static String lastStatusText = "";
	public static String requestUrl = "";
	public static HttpClientWrapper httpClient = null;
	public static int requestState = 0;
	public static Timer pollTimer = null;
	public static int requestCounter = 0;
	
	 /**
	  * Maps a numeric key code to a command name and sends it over IR or HTTP, or runs the
	  * matching macro. It always returns an empty string.
	  */
	 public static String sendKey(String _aname) throws Exception{
		    String _cmdstring = "";
		    String _tmpstr;
		    common._macro _m;
		    int _i;
		    HttpClientWrapper.HttpUriRequestWrapper _request1;
			
		    // Anything that is not a number is treated as key code 99
		    if (anywheresoftware.b4a.keywords.Common.IsNumber(_aname)==anywheresoftware.b4a.keywords.Common.False) { 
			    	 _aname = BA.NumberToString(99);};
			    // The case number is the position in this list, not the key code: 0 to 42 match
			    // their codes, while 99, 100, 101 and 102 land on cases 43 to 46. Any number not
			    // listed, such as 50 or -1, matches no case, leaves the command empty and sends
			    // nothing.
			    switch (BA.switchObjectToInt((_aname),BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10),BA.NumberToString(11),BA.NumberToString(12),BA.NumberToString(13),BA.NumberToString(14),BA.NumberToString(15),BA.NumberToString(16),BA.NumberToString(17),BA.NumberToString(18),BA.NumberToString(19),BA.NumberToString(20),BA.NumberToString(21),BA.NumberToString(22),BA.NumberToString(23),BA.NumberToString(24),BA.NumberToString(25),BA.NumberToString(26),BA.NumberToString(27),BA.NumberToString(28),BA.NumberToString(29),BA.NumberToString(30),BA.NumberToString(31),BA.NumberToString(32),BA.NumberToString(33),BA.NumberToString(34),BA.NumberToString(35),BA.NumberToString(36),BA.NumberToString(37),BA.NumberToString(38),BA.NumberToString(39),BA.NumberToString(40),BA.NumberToString(41),BA.NumberToString(42),BA.NumberToString(99),BA.NumberToString(100),BA.NumberToString(101),BA.NumberToString(102))) {
				case 0: {
					// Power only goes through the separate power call in HTTP mode with a client
					// pin set. On failure it shows the toast and returns. On success it starts the
					// poll timer and returns, so the generic key request below never fires.
					if (mostCurrent.commonHelper._cachesize==0 && mostCurrent.commonHelper._gennieclientpin.equals("0")==false) {
						boolean _success = mostCurrent.commonHelper._sendpowercommand(mostCurrent.activityBA,"power");
						if (_success==anywheresoftware.b4a.keywords.Common.False) { 
							anywheresoftware.b4a.keywords.Common.ToastMessageShow("POWER is not supported on client receivers!\n\nThis is a limitation of the client receiver and not this app.",anywheresoftware.b4a.keywords.Common.True);
							if (true) return "";
						};
						pollTimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
						if (true) return "";
					}else {
						_cmdstring = "power";
					};
					 break; }
				case 1: {
					_cmdstring = "format";
					 break; }
				case 2: {
					if (mostCurrent.commonHelper._cachesize==0 && mostCurrent.commonHelper._gennieclientpin.equals("0")==false) {
						boolean _success = mostCurrent.commonHelper._sendpowercommand(mostCurrent.activityBA,"poweroff");
						if (_success==anywheresoftware.b4a.keywords.Common.False) { 
							anywheresoftware.b4a.keywords.Common.ToastMessageShow("POWER is not supported on client receivers!\n\nThis is a limitation of the client receiver and not this app.",anywheresoftware.b4a.keywords.Common.True);
							if (true) return "";
						};
						pollTimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
						if (true) return "";
					}else {
						_cmdstring = "poweroff";
					};
					 break; }
				case 3: {
					if (mostCurrent.commonHelper._cachesize==0 && mostCurrent.commonHelper._gennieclientpin.equals("0")==false) {
						boolean _success = mostCurrent.commonHelper._sendpowercommand(mostCurrent.activityBA,"poweron");
						if (_success==anywheresoftware.b4a.keywords.Common.False) { 
							anywheresoftware.b4a.keywords.Common.ToastMessageShow("POWER is not supported on client receivers!\n\nThis is a limitation of the client receiver and not this app.",anywheresoftware.b4a.keywords.Common.True);
							if (true) return "";
						};
						pollTimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
						if (true) return "";
					}else {
						_cmdstring = "poweron";
					};
					 break; }
				case 4: {
					_cmdstring = "pause";
					 break; }
				case 5: {
					_cmdstring = "rew";
					 break; }
				case 6: {
					_cmdstring = "replay";
					 break; }
				case 7: {
					_cmdstring = "stop";
					 break; }
				case 8: {
					_cmdstring = "advance";
					 break; }
				case 9: {
					_cmdstring = "ffwd";
					 break; }
				case 10: {
					_cmdstring = "record";
					 break; }
				case 11: {
					_cmdstring = "play";
					 break; }
				case 12: {
					_cmdstring = "guide";
					 break; }
				case 13: {
					_cmdstring = "active";
					 break; }
				case 14: {
					_cmdstring = "list";
					 break; }
				case 15: {
					_cmdstring = "exit";
					 break; }
				case 16: {
					_cmdstring = "up";
					 break; }
				case 17: {
					_cmdstring = "down";
					 break; }
				case 18: {
					_cmdstring = "left";
					 break; }
				case 19: {
					_cmdstring = "right";
					 break; }
				case 20: {
					_cmdstring = "select";
					 break; }
				case 21: {
					_cmdstring = "back";
					 break; }
				case 22: {
					_cmdstring = "menu";
					 break; }
				case 23: {
					_cmdstring = "info";
					 break; }
				case 24: {
					_cmdstring = "red";
					 break; }
				case 25: {
					_cmdstring = "green";
					 break; }
				case 26: {
					_cmdstring = "yellow";
					 break; }
				case 27: {
					_cmdstring = "blue";
					 break; }
				case 28: {
					_cmdstring = "chanup";
					 break; }
				case 29: {
					_cmdstring = "chandown";
					 break; }
				case 30: {
					_cmdstring = "prev";
					 break; }
				case 31: {
					_cmdstring = "1";
					 break; }
				case 32: {
					_cmdstring = "2";
					 break; }
				case 33: {
					_cmdstring = "3";
					 break; }
				case 34: {
					_cmdstring = "4";
					 break; }
				case 35: {
					_cmdstring = "5";
					 break; }
				case 36: {
					_cmdstring = "6";
					 break; }
				case 37: {
					_cmdstring = "7";
					 break; }
				case 38: {
					_cmdstring = "8";
					 break; }
				case 39: {
					_cmdstring = "9";
					 break; }
				case 40: {
					_cmdstring = "dash";
					 break; }
				case 41: {
					_cmdstring = "0";
					 break; }
				case 42: {
					_cmdstring = "enter";
					 break; }
				case 43: {
					_cmdstring = "";
					 break; }
				case 44: {
					// Macros cannot be nested, so while recording the request is refused before
					// anything is sent.
					if (recordingMacro) { 
						anywheresoftware.b4a.keywords.Common.ToastMessageShow("Record Macro:  Cannot insert a macro into a macro!",anywheresoftware.b4a.keywords.Common.True);
						if (true) return "";
					};
					_tmpstr = mostCurrent.commonHelper._tvhostaddress;
					_m = new common._macro();
					// A user macro named "ccon" overrides the default command
					{
						final int step = 1;
						final int limit = (int) (mostCurrent.commonHelper._macrolist2.getSize()-1);
						_i = 0 ;
						// The loop does not stop at a match, so if several macros carry this name,
						// the last one in the list wins. An empty list gives a limit of -1 and
						// keeps the default.
						for (;_i <= limit ;_i = _i + step ) {
							_m = (common._macro)(mostCurrent.commonHelper._macrolist2.Get(_i));
							if ((_m.aName.toLowerCase()).equals("ccon")) { 
								_tmpstr = _m.aCommand;};
							// Yielding to the message loop on every second item keeps the UI
							// responsive while long macro lists are scanned.
							if (_i%2==0) { 
								anywheresoftware.b4a.keywords.Common.DoEvents();};
						}
					};
					sendMacro(_tmpstr);
					// Clearing the command means only the macro is sent and the shared send step
					// below is skipped.
					_cmdstring = "";
					 break; }
				case 45: {
					if (recordingMacro) { 
						anywheresoftware.b4a.keywords.Common.ToastMessageShow("Record Macro:  Cannot insert a macro into a macro!",anywheresoftware.b4a.keywords.Common.True);
						if (true) return "";
					};
					_tmpstr = mostCurrent.commonHelper._tvport;
					_m = new common._macro();
					// A user macro named "ccoff" overrides the default command
					{
						final int step = 1;
						final int limit = (int) (mostCurrent.commonHelper._macrolist2.getSize()-1);
						_i = 0 ;
						for (;_i <= limit ;_i = _i + step ) {
							_m = (common._macro)(mostCurrent.commonHelper._macrolist2.Get(_i));
							if ((_m.aName.toLowerCase()).equals("ccoff")) { 
								_tmpstr = _m.aCommand;};
							if (_i%2==0) { 
								anywheresoftware.b4a.keywords.Common.DoEvents();};
						}
					};
					sendMacro(_tmpstr);
					_cmdstring = "";
					 break; }
				case 46: {
					// The command is cleared first so this key never reaches the shared send step,
					// whichever branch runs.
					_cmdstring = "";
					if (recordingMacro) { 
						anywheresoftware.b4a.keywords.Common.ToastMessageShow("Record Macro:  Cannot insert a macro into a macro!",anywheresoftware.b4a.keywords.Common.True);
						if (true) return "";
					};
					if (mostCurrent.commonHelper._cachesize==0) { 
						startSlowMotion();
					}else {
						anywheresoftware.b4a.keywords.Common.ToastMessageShow("Sorry... Slow Motion is currently not supported in IR mode.",anywheresoftware.b4a.keywords.Common.True);
						if (true) return "";
					};
					 break; }
			}
;
			// An empty command, as from code 99, is neither recorded nor sent.
			if (_cmdstring.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
				if (recordingMacro) { 
					// Each recorded command is followed by a space, so the recording reads as
					// space-separated command names.
					lastStatusText = lastStatusText+_cmdstring+" ";
					anywheresoftware.b4a.keywords.Common.ToastMessageShow("Record Macro:  "+_cmdstring,anywheresoftware.b4a.keywords.Common.False);
				};
				// With no device name the key is still recorded but nothing is sent.
				if (mostCurrent.commonHelper._devicename.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
					// The notification service is stopped before a key goes out, and only when
					// both flags are set.
					if (mostCurrent.commonHelper._onnownotification && mostCurrent.commonHelper._notificationicon) { 
						mostCurrent.commonHelper._stopnotificationservice(mostCurrent.activityBA);
					};
					// A non-zero value selects IR mode; otherwise the key is sent over HTTP
					if (mostCurrent.commonHelper._cachesize!=0) { 
						mostCurrent.commonHelper._sendircommand(mostCurrent.activityBA,_cmdstring,(int) (1),mostCurrent.commonHelper._cachesize);
					}else {
						// The counter becomes the HTTP task id. It runs 1 to 88 on the first pass,
						// then 88 + 1 = 89 resets it to 50, so later ids cycle through 50 to 88.
						requestCounter = (int) (requestCounter+1);
						if (requestCounter==89) { 
							requestCounter = (int) (50);};
						// The request state is set before the request starts, so it already reads
						// 1 while the call is in flight.
						requestState = (int) (1);
						// A pin of "0" means no client address, and the URL omits the clientAddr
						// parameter.
						switch (BA.switchObjectToInt(mostCurrent.commonHelper._gennieclientpin,"0")) {
						case 0: {
							requestUrl = "http://"+mostCurrent.commonHelper._genieclientname+":8080/remote/processKey?key="+_cmdstring;
							 break; }
						default: {
							requestUrl = "http://"+mostCurrent.commonHelper._genieclientname+":8080/remote/processKey?key="+_cmdstring+"&clientAddr="+mostCurrent.commonHelper._gennieclientpin;
							 break; }
						}
;
						_request1 = new HttpClientWrapper.HttpUriRequestWrapper();
						_request1.InitializeGet(requestUrl);
						// The timeout is 10000 ms, which is 10 seconds.
						_request1.setTimeout((int) (10000));
						httpClient.Execute(processBA, _request1, requestCounter);
					};
				};
			};
		return "";
		}
}
