package com.brarivo.directvremote;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Button;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;

public class main extends Activity implements B4AActivity {
    public static main mostCurrent;
    public static boolean _macrorecorddisabled = false;
    public static List _commandqueue = null;
    public static int _commandqueueindex = 0;
    public static long _firmwareversion = 0L;
    public static boolean _searchassistantshown = false;
    public static String _pendingchannel = "";
    public static String _currentview = "";
    public static boolean _hasirblaster = false;
    BA activityBA;

    public static String _btnsendtext_click() throws Exception {
        if (common._vibrateduration != 0) {
            common._vibrate(mostCurrent.activityBA, common._vibrateduration);
        }
        if (mostCurrent._txtsearch.getText().equals("")) {
            Common.Msgbox("Please enter some text first.", "", mostCurrent.activityBA);
        } else {
            new Phone();
            Phone.HideKeyboard(mostCurrent._activity);
            // With no receiver address nothing is sent and no message is shown; the keyboard is
            // still hidden.
            if (!common._receiveraddress.equals("")) {
                if (!_searchassistantshown) {
                    int response = Common.Msgbox2("Please be sure that you are in a DirecTV search screen before proceeding!",
                            "Search Assistant", "Proceed", "Cancel", "", (Bitmap) Common.Null,
                            mostCurrent.activityBA);
                    // -3 is the "Cancel" button of the dialog
                    if (response == -3) {
                        return "";
                    }
                }
                // Set even after "Proceed", so the warning appears at most once while this static
                // field holds.
                _searchassistantshown = true;
                // Clears earlier commands so only this search term is queued.
                _commandqueue.Clear();
                // The text is uppercased, then these symbols are removed; Chr(34) is the double
                // quote. Any other character that _chartocommand maps to an empty command is
                // skipped in the loop below.
                String searchText = mostCurrent._txtsearch.getText().toUpperCase().replace("!", "").replace("$", "")
                        .replace("%", "").replace("^", "").replace("&", "").replace("*", "").replace("_", "")
                        .replace("+", "").replace("=", "").replace("[", "").replace("{", "").replace("]", "")
                        .replace("}", "").replace("\\", "").replace("|", "").replace(";", "").replace(":", "")
                        .replace(BA.ObjectToString(Character.valueOf(Common.Chr(34))), "").replace("<", "")
                        .replace(",", "").replace(">", "").replace("?", "");
                // Truncation happens after stripping, so the 50-character limit applies to the
                // text actually sent.
                if (searchText.length() > 50) {
                    searchText = searchText.substring(0, 50);
                    Common.ToastMessageShow("DirecTV search fields are limited to 50 characters.  Search text has been truncated.",
                            true);
                }
                // Writes the cleaned text back so the box shows exactly what is sent.
                mostCurrent._txtsearch.setText(searchText);
                int lastIndex = searchText.length() - 1;
                for (int charIndex = 0; charIndex <= lastIndex; charIndex++) {
                    String character = BA.ObjectToString(searchText.charAt(charIndex));
                    String command = common._chartocommand(mostCurrent.activityBA, character);
                    if (!command.equals("")) {
                        _commandqueue.Add(command);
                        // Shows the toast and yields only on even indexes, which keeps the UI
                        // responsive without a toast per character.
                        if (charIndex % 2 == 0) {
                            Common.ToastMessageShow("Sending search term to the receiver...", false);
                            Common.DoEvents();
                        }
                    }
                }
                common._textentrymode = true;
                // Reset after the queue is filled and text-entry mode is set, just before sending
                // begins.
                _commandqueueindex = -1;
                _sendcommandqueue();
                return "";
            }
        }
        return "";
    }

    public static String _btnsmartsearch_click() throws Exception {
        if (common._vibrateduration != 0) {
            common._vibrate(mostCurrent.activityBA, common._vibrateduration);
        }
        Common.Msgbox("Be sure to select a search type after the main search menu is opened for you before sending a search term to the receiver!",
                "Search Assistant", mostCurrent.activityBA);
        _searchassistantshown = true;
        String command = "menu down select";
        if (_firmwareversion > 17745L) {
            command = "menu select";
            if (common._debugmode) {
                common._debugmessage(mostCurrent.activityBA, "HD GUI was detected...");
            }
        }
        // These overrides run after the HD check, so they take precedence over it; firmware
        // 1362–16999 and an unknown firmware (0) both end up with "menu select".
        command = _firmwareversion > 1361L && _firmwareversion < 17000L ? "menu select" : command;
        command = _firmwareversion == 0L ? "menu select" : command;
        // a user macro named "search" overrides the default key sequence
        common._macro macro = new common._macro();
        int lastIndex = common._macros.getSize() - 1;
        // The loop never breaks, so if several macros are named "search" in any letter case, the
        // last one in the list wins.
        for (int index = 0; index <= lastIndex; index++) {
            macro = (common._macro) common._macros.Get(index);
            command = macro.aName.toLowerCase().equals("search") ? macro.aCommand : command;
        }
        _runmacro(command);
        Common.ToastMessageShow("Be sure to select a search type after the main search menu is opened for you before sending a search term to the receiver!",
                true);
        return "";
    }

    public static String _btnsmartsearch2_click() throws Exception {
        if (common._vibrateduration != 0) {
            common._vibrate(mostCurrent.activityBA, common._vibrateduration);
        }
        _searchassistantshown = true;
        String command = "menu down down select";
        // The ranges overlap and each later check overwrites the earlier one. For example, 2241
        // matches all three ranges and ends with "menu down select down select", while 2100 gets
        // "menu down select select".
        if (_firmwareversion > 1361L && _firmwareversion < 17000L) {
            command = "menu down select select";
            if (common._debugmode) {
                common._debugmessage(mostCurrent.activityBA, "HD GUI was detected...");
            }
        }
        if (_firmwareversion > 2020L && _firmwareversion < 2242L) {
            command = "menu down select select";
            if (common._debugmode) {
                common._debugmessage(mostCurrent.activityBA,
                        "HR2x firmware detected.  Search location changed.");
            }
        }
        if (_firmwareversion > 2240L && _firmwareversion < 17000L) {
            command = "menu down select down select";
            if (common._debugmode) {
                common._debugmessage(mostCurrent.activityBA,
                        "Genie firmware detected.  Search location changed.");
            }
        }
        // Unknown firmware (0) falls back to the same sequence as the HR2x range.
        command = _firmwareversion == 0L ? "menu down select select" : command;
        // a user macro named "searchdvr" overrides the default key sequence
        common._macro macro = new common._macro();
        int lastIndex = common._macros.getSize() - 1;
        for (int index = 0; index <= lastIndex; index++) {
            macro = (common._macro) common._macros.Get(index);
            command = macro.aName.toLowerCase().equals("searchdvr") ? macro.aCommand : command;
            // Yields to the UI on every other macro so a long macro list does not freeze the
            // screen.
            if (index % 2 == 0) {
                Common.DoEvents();
            }
        }
        _runmacro(command);
        return "";
    }

    public static String _btnsubmitch_click() throws Exception {
        if (common._vibrateduration != 0) {
            common._vibrate(mostCurrent.activityBA, common._vibrateduration);
        }
        if (!mostCurrent._txtnewchnum.getText().equals("") && !mostCurrent._txtnewchname.getText().equals("")) {
            new Phone();
            Phone.HideKeyboard(mostCurrent._activity);
            common._favorite favorite = new common._favorite();
            favorite.aName = mostCurrent._txtnewchname.getText();
            favorite.aChannel = mostCurrent._txtnewchnum.getText();
            // A disabled channel-number field means the channel comes from _pendingchannel, not
            // from the typed text.
            if (!mostCurrent._txtnewchnum.getEnabled()) {
                favorite.aChannel = _pendingchannel;
            }
            common._favorites.Add(favorite);
            mostCurrent._listviewfavchan.AddSingleLine2(favorite.aName, favorite.aChannel);
            mostCurrent._paneladdchdialog.setVisible(false);
            mostCurrent._panelfav.setVisible(true);
            Common.DoEvents();
            _currentview = "FAV";
            // Saved only after the list and the view have been updated.
            common._savefavorites(mostCurrent.activityBA, "");
        } else {
            Common.Msgbox("Please enter a channel number and name.", "", mostCurrent.activityBA);
        }
        return "";
    }

    public static String _button_click() throws Exception {
        ButtonWrapper wrapper = new ButtonWrapper();
        if (common._vibrateduration != 0) {
            common._vibrate(mostCurrent.activityBA, common._vibrateduration);
        }
        wrapper.setObject((Button) Common.Sender(mostCurrent.activityBA));
        // Tags "100" and "101" open submenu 0 and send nothing; an empty tag means the button has
        // no command.
        if (!wrapper.getTag().equals("100") && !wrapper.getTag().equals("101")) {
            if (wrapper.getTag().equals("")) {
                Common.ToastMessageShow("Button not programmed!", true);
            } else {
                _sendcommand(BA.ObjectToString(wrapper.getTag()));
                // Only tag "0" refreshes status, and only in network mode with automatic status
                // on.
                if (wrapper.getTag().equals("0")) {
                    if (!common._irmode) {
                        if (common._autostatus) {
                            common._refreshstatus(mostCurrent.activityBA, "1");
                        }
                    }
                }
            }
        } else {
            common._showsubmenu(mostCurrent.activityBA, 0);
        }
        return "";
    }

    public static String _button_longclick() throws Exception {
        ButtonWrapper wrapper = new ButtonWrapper();
        wrapper.setObject((Button) Common.Sender(mostCurrent.activityBA));
        // Long clicks do something only for tags 0, 6 and 15. Tag 6 is checked before
        // _macrorecorddisabled, so its submenu still opens while recording is disabled.
        if (wrapper.getTag().equals("0") || wrapper.getTag().equals("6") || wrapper.getTag().equals("15")) {
            if (wrapper.getTag().equals("6")) {
                if (common._vibrateduration != 0) {
                    common._vibrate(mostCurrent.activityBA, common._vibrateduration);
                }
                common._showsubmenu(mostCurrent.activityBA, 13);
            } else if (_macrorecorddisabled) {
                Common.ToastMessageShow("Record Macro:  Temporarily disabled!", true);
            } else if (wrapper.getTag().equals("15")) {
                if (common._vibrateduration != 0) {
                    common._vibrate(mostCurrent.activityBA, common._vibrateduration);
                }
                _longclicktag15();
            } else {
                _longclicktag0();
            }
        }
        return "";
    }

    // Removes every character except digits and '.'
    public static String _keepdigitsanddots(String text)
            throws Exception {
        // Strips codes 0–45, 47 and 58–255, which leaves only '.' (46) and the digits '0'–'9'
        // (48–57), so "12-3a.4" becomes "123.4".
        for (int code = 0; code <= 45; code++) {
            text = text.replace(BA.ObjectToString(Character.valueOf(Common.Chr(code))), "");
        }
        String result = text.replace(BA.ObjectToString(Character.valueOf(Common.Chr(47))), "");
        for (int code = 58; code <= 255; code++) {
            result = result.replace(BA.ObjectToString(Character.valueOf(Common.Chr(code))), "");
        }
        return result;
    }

    public static String _checkir() throws Exception {
        // Cleared first so the flag reflects only this detection.
        _hasirblaster = false;
        if (common._detectirblaster(mostCurrent.activityBA) != 0) {
            _hasirblaster = true;
            Common.Msgbox("This device has a built-in IR blaster!\n\nIf you do not have networked DirecTV receivers then you may use IR instead but please note that the Mini-Guide and On Now notification require networked receivers in order to work.\n\nIf the scan does not pick up any networked receivers then please press the [Manual Setup] button to add IR-controlled receivers.",
                    "IR detected!", mostCurrent.activityBA);
        }
        return "";
    }
}
