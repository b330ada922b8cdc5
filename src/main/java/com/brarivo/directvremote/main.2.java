package com.brarivo.directvremote;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity {
    static boolean afterFirstLayout;
    public static main mostCurrent;
    public static WeakReference<Activity> previousOne;
    public static BA processBA;
    static boolean isFirst = true;
    public static boolean _recordingmacro = false;
    public static String _setupmessage = "";
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // A queued resume is dropped when another instance became current or this one was
            // collected; the weak reference keeps a pending message from holding a finished
            // activity.
            if (main.mostCurrent != null && main.mostCurrent == activity.get()) {
                main.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                main.processBA.raiseEvent(main.mostCurrent._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int i) {
            boolean z = false;
            // A null or true result from activity_keypress counts as consumed; only an explicit
            // false lets the key through.
            Boolean b = (Boolean) main.processBA.raiseEvent2(main.this._activity, false, "activity_keypress", false, i);
            if (b != null && !b) {
                // 4 is the back key: close the activity when the event did not consume it
                if (i == 4) {
                    main.this.finish();
                    z = true;
                }
            } else {
                z = true;
            }
            // True tells the caller the key was handled, so the default key handling is skipped.
            return z;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            main.processBA.raiseEvent(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    private static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Polling stops once the first layout has been handled or no instance is current.
            if (!main.afterFirstLayout && main.mostCurrent != null) {
                // A width of zero means the layout has not been measured yet, so this retries
                // every 5 ms.
                if (main.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // The measured size is written back into the layout params, fixing the root
                    // layout at its first measured size.
                    main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
                    main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
                    main.afterFirstLayout = true;
                    main.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
    public ButtonWrapper _button17 = null;
    public ButtonWrapper _button18 = null;
    public ButtonWrapper _button19 = null;
    public ButtonWrapper _button20 = null;
    public ButtonWrapper _button21 = null;
    public ButtonWrapper _button22 = null;
    public ButtonWrapper _button23 = null;
    public ButtonWrapper _button24 = null;
    public ButtonWrapper _button25 = null;
    public ButtonWrapper _button26 = null;
    public ButtonWrapper _button27 = null;
    public ButtonWrapper _button28 = null;
    public ButtonWrapper _button29 = null;
    public ButtonWrapper _button30 = null;
    public ButtonWrapper _button31 = null;
    public ButtonWrapper _button32 = null;
    public ButtonWrapper _button33 = null;
    public ButtonWrapper _button34 = null;
    public ButtonWrapper _button35 = null;
    public ButtonWrapper _button36 = null;
    public ButtonWrapper _button37 = null;
    public ButtonWrapper _button38 = null;
    public ButtonWrapper _button39 = null;
    public ButtonWrapper _button40 = null;
    public ButtonWrapper _button41 = null;
    public ButtonWrapper _btncallmacro = null;
    public ButtonWrapper _btnfavchopen = null;
    public ButtonWrapper _btnonnow = null;
    public ButtonWrapper _btnquicksearch = null;
    public ButtonWrapper _btnvolup = null;
    public ButtonWrapper _btnvoldn = null;
    public ButtonWrapper _btnmute = null;
    public ButtonWrapper _btninput = null;
    public ButtonWrapper _buttonmini13 = null;
    public ImageViewWrapper _imgpowerunknown = null;
    public ImageViewWrapper _imgpoweron = null;
    public ImageViewWrapper _imgpoweroff = null;
    public ButtonWrapper _rnbtnok = null;
    public ButtonWrapper _rnbtnrate = null;
    public PanelWrapper _panelnotes = null;
    public ScrollViewWrapper _scrollview = null;
    public EditTextWrapper _etext = null;
    public ButtonWrapper _btncancelpoweroption = null;
    public PanelWrapper _panelpowerdim = null;
    public PanelWrapper _panelpoweroption = null;
    public httputils2service _httputils2service = null;
    public common _common = null;
    public notificationservice _notificationservice = null;
    public prefs _prefs = null;
    public vrservice _vrservice = null;
    public httputilsservice _httputilsservice = null;
    public httputils _httputils = null;
    public macroblasterservice _macroblasterservice = null;
    public macroblaster _macroblaster = null;
    public statemanager _statemanager = null;
    public favsguide _favsguide = null;
    public gdservice _gdservice = null;
    public gd _gd = null;
    public arrangelists _arrangelists = null;
    public remotedesigner _remotedesigner = null;
    public commsstatus _commsstatus = null;
    public killfromnotification _killfromnotification = null;
    public quickvol _quickvol = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The process-wide BA and device scale are set up only for the first instance in the
        // process.
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "com.brarivo.directvremote",
                    "com.brarivo.directvremote.main");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            // Only one instance is kept: an older instance left paused (not finishing) is closed
            // when a new one is created.
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (main).");
                activity.finish();
            }
        }
        // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView or
        // Android throws.
        getWindow().requestFeature(1);
        mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // The flag is reset so WaitForLayout runs the first-layout setup again for this instance.
        afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    private void afterFirstLayout() {
        // Another instance may have become current during the layout wait; then this one skips
        // setup.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "com.brarivo.directvremote",
                    "com.brarivo.directvremote.main");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // View ids restart from zero for each new activity layout.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "com.brarivo.directvremote.main", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // activity_create sees isFirst as true only once per process.
            isFirst = false;
            // Handlers run by activity_create may have changed the current instance, so this is
            // checked again.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // invalidateOptionsMenu exists only from API 11, so it is called by reflection to
                // rebuild the menu from items added during activity_create.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false when no items were added means no options menu is shown.
        boolean z = false;
        super.onCreateOptionsMenu(menu);
        if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (item.addToBar) {
                            // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, used only for items
                            // marked addToBar.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The click event name is lower-cased to match how handler names are looked up.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            z = true;
        }
        return z;
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, z);
        }
    }

    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        boolean z = true;
        // The handler lookup is cached per instance, so activity_keypress is checked once.
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // the back key is handled asynchronously on newer API levels
            if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return z;
            }
            if (new HandleKeyDelayed().runDirectly(kc)) {
                return z;
            }
        }
        // Keys not consumed by activity_keypress, or all keys when it does not exist, get the
        // default handling.
        z = super.onKeyDown(kc, event);
        return z;
    }

    @Override
    public boolean onKeyUp(int i, KeyEvent event) {
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean b = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, i);
            // As with key presses, a null result is treated as consumed.
            if (b == null || b) {
                return true;
            }
        }
        return super.onKeyUp(i, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the intent that first started the
        // activity.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null when pause comes before the first layout completed, so no pause event
        // is raised then.
        if (_activity != null) {
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            processBA.setActivityPaused(true);
            mostCurrent = null;
            // A paused instance that is not finishing is remembered so a later onCreate can finish
            // it.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first resume activityBA is still null; activity_resume is then raised from
        // afterFirstLayout instead.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        processBA.onActivityResult(requestCode, resultCode, intent);
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    public static boolean isAnyActivityVisible() {
        // Non-short-circuit ORs evaluate every flag; the result is true when any listed activity
        // has a current instance.
        boolean z = false | mostCurrent != null | prefs.mostCurrent != null | favsguide.mostCurrent != null
                | arrangelists.mostCurrent != null;
        return remotedesigner.mostCurrent != null | z | killfromnotification.mostCurrent != null;
    }

    public static String _ac_click(int item, int resource) throws Exception {
        // Item indices follow the order of entries in the main action menu.
        switch (item) {
            case 0:
                mostCurrent._stylesmenu.Show(mostCurrent._btncallmenu.getObject());
                break;
            case 1:
                {
                    _setup_click();
                    break;
                }
            case 2:
                {
                    // Foreground mode is switched off before opening options or list arrangement.
                    if (mostCurrent._common._foregroundmode) {
                        mostCurrent._common._setforegroundmode(mostCurrent.activityBA, false);
                    }
                    _options_click();
                    break;
                }
            case 3:
                {
                    if (mostCurrent._common._foregroundmode) {
                        mostCurrent._common._setforegroundmode(mostCurrent.activityBA, false);
                    }
                    _orglists_click();
                    break;
                }
            case 4:
                mostCurrent._moremenu.Show(mostCurrent._btncallmenu.getObject());
                break;
            default:
                break;
        }
        return "";
    }

    public static String _ac_dismiss() throws Exception {
        return "";
    }

    public static String _acmore_click(int item, int resource) throws Exception {
        switch (item) {
            case 0:
                {
                    _rundirectvapp_click();
                    break;
                }
            case 1:
                {
                    _sendsdhdswap_click();
                    break;
                }
            case 2:
                {
                    _rebootreceiver_click();
                    break;
                }
            case 3:
                {
                    _prefbackup_click();
                    break;
                }
            case 4:
                {
                    _exitapp_click();
                    break;
                }
            default:
                break;
        }
        return "";
    }

    public static String _acmore_dismiss() throws Exception {
        return "";
    }

    public static String _acstyles_click(int item, int resource) throws Exception {
        // Item indices and style numbers differ: item 1 applies style 2 and item 2 applies style
        // 1.
        switch (item) {
            case 0:
                {
                    _applystyle(0);
                    break;
                }
            case 1:
                {
                    _applystyle(2);
                    break;
                }
            case 2:
                {
                    _applystyle(1);
                    break;
                }
            case 3:
                {
                    main.mostCurrent._common._showtopic(main.mostCurrent.activityBA, 12);
                    break;
                }
            case 4:
                {
                    // a macro recording in progress is only abandoned when the user confirms
                    if (_recordingmacro) {
                        int response = Common.Msgbox2(_setupmessage,
                                "Recording new macro", "OK", "", "NO", (Bitmap) Common.Null,
                                main.mostCurrent.activityBA);
                        // Declining leaves the recording running and skips the designer.
                        if (response == DialogResponse.NEGATIVE) {
                            break;
                        }
                    }
                    // Pending UI messages are processed so the dialog closes before the designer
                    // opens.
                    Common.DoEvents();
                    _recordingmacro = false;
                    // The free-version notice is informational only; the designer opens either
                    // way.
                    if (main.mostCurrent._common._isfreeversion) {
                        Common.Msgbox("Please note that you may design your very own remote interface using the free version but you can only *use it* in the pro version.",
                                main.mostCurrent._common._apptitle, main.mostCurrent.activityBA);
                    }
                    _openremotedesigner();
                    break;
                }
            default:
                break;
        }
        return "";
    }

    public static String _acstyles_dismiss() throws Exception {
        return "";
    }
}
