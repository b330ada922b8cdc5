package com.brarivo.directvremote;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

public class draggableview
        extends B4AClass.ImplB4AClass
        implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public ConcreteViewWrapper dragView = null;
    public ConcreteViewWrapper companionView = null;
    public PanelWrapper _panel1 = null;
    public int touchStartX = 0;
    public int touchStartY = 0;
    public int _action_down = 0;
    public int _action_move = 0;
    public int _action_up = 0;
    public int originalLeft = 0;
    public int originalTop = 0;
    public boolean moved = false;
    public long touchDownTime = 0L;
    public httputils2service _httputils2service = null;
    public main _main = null;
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

    private void innerInitialize(BA ba)
            throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.brarivo.directvremote.draggableview");
            // The sub table is static, so it is loaded once and shared by every instance.
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
            // In shell mode it returns early, so class_globals is not raised here.
            if (BA.isShellModeRuntimeCheck(this.ba)) {
                this.ba.raiseEvent2(null, true, "CREATE", true, "com.brarivo.directvremote.draggableview", this.ba);
                return;
            }
        }
        // Raised on every _initialize, so re-initializing replaces the panel and wrappers and
        // resets the drag state.
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals()
            throws Exception {
        // Fresh wrappers each time, so a panel from an earlier initialize is not reused.
        dragView = new ConcreteViewWrapper();
        companionView = new ConcreteViewWrapper();
        _panel1 = new PanelWrapper();
        touchStartX = 0;
        touchStartY = 0;
        _action_down = 0;
        _action_move = 0;
        _action_up = 0;
        originalLeft = 0;
        originalTop = 0;
        moved = false;
        touchDownTime = 0L;
        return "";
    }

    public String _setpanelenabled(boolean enabled)
            throws Exception {
        _panel1.setEnabled(enabled);
        return "";
    }

    public String _initialize(BA ba, ActivityWrapper activity, ConcreteViewWrapper target, ConcreteViewWrapper companion)
            throws Exception {
        innerInitialize(ba);

        dragView = target;
        companionView = companion;

        // transparent panel placed over the target view to capture its touches
        _panel1.Initialize(this.ba, "");
        _panel1.setColor(Common.Colors.Transparent);
        // The panel covers the target's bounds as they are now; call _updatelayout after the target
        // is moved or resized elsewhere.
        activity.AddView(_panel1.getObject(), target.getLeft(), target.getTop(), target.getWidth(), target.getHeight());
        // These match Android's MotionEvent ACTION_DOWN, ACTION_UP and ACTION_MOVE codes.
        _action_down = 0;
        _action_move = 2;
        _action_up = 1;

        Reflection reflector = new Reflection();
        reflector.Target = _panel1.getObject();
        reflector.SetOnTouchListener(this.ba, "Panel1_Touch");

        return "";
    }

    public boolean _panel1_touch(Object viewTag, int action, float x, float y, Object motionEvent)
            throws Exception {
        boolean handled = false;
        _panel1.setColor(Common.Colors.Transparent);

        if (dragView.getTag().equals("StatusBar")) {
            // On the status bar, a touch right of _menuleft opens the menu instead of dragging. It
            // returns false because handled is only set once the try body completes.
            if (x > _common._menuleft) {
                Common.CallSubNew(this.ba, _remotedesigner.getObject(), "btnCallMenu_Click");
                return handled;
            }
        }
        // No action filter here: btnCallMenu_Click runs on the down event, and as false is returned,
        // Android sends no further events of that touch.
        if (dragView.getTag().equals("MenuButton")) {
            Common.CallSubNew(this.ba, _remotedesigner.getObject(), "btnCallMenu_Click");
        } else {
            try {
                if (action == _action_down) {
                    touchStartX = (int) x;
                    touchStartY = (int) y;
                    originalLeft = dragView.getLeft();
                    originalTop = dragView.getTop();
                    moved = false;
                    touchDownTime = DateTime.getNow();
                    // the view taken up comes over the others, and its touch panel over it
                    dragView.BringToFront();
                    _panel1.BringToFront();
                } else if (action == _action_up) {
                    // a short tap is treated as a press: put the view back and report it
                    if (DateTime.getNow() - touchDownTime < 150L) {
                        dragView.setLeft(originalLeft);
                        dragView.setTop(originalTop);
                        // The panel must follow every change to the view so later touch
                        // coordinates stay relative to it.
                        _panel1.setLeft(dragView.getLeft());
                        _panel1.setTop(dragView.getTop());
                        switch (BA.switchObjectToInt(companionView.getTag(), "VolUp-4", "VolDn-5", "ChanUp-28", "ChanDn-29", "NullView")) {
                            case 0:
                                companionView.setLeft(dragView.getLeft());
                                companionView.setTop((int) (dragView.getTop() - companionView.getHeight()));
                                break;
                            case 1:
                                companionView.setLeft(dragView.getLeft());
                                companionView.setTop((int) (dragView.getTop() + companionView.getHeight()));
                                break;
                            case 2:
                                companionView.setLeft(dragView.getLeft());
                                companionView.setTop((int) (dragView.getTop() - companionView.getHeight()));
                                break;
                            case 3:
                                companionView.setLeft(dragView.getLeft());
                                companionView.setTop((int) (dragView.getTop() + companionView.getHeight()));
                                break;
                            default:
                                break;
                        }
                        // The status bar cannot be pressed, only moved; the press is answered with
                        // a toast and false.
                        if (dragView.getTag().equals("StatusBar")) {
                            Common.ToastMessageShow("This object can only be moved.", false);
                            return handled;
                        }
                        Common.CallSubNew2(this.ba, _remotedesigner.getObject(), "ViewQuickPress", dragView);
                        return handled;
                    }
                } else if (action == _action_move) {
                    // snap the new position to the grid
                    int newLeft = (int) (dragView.getLeft() + x - touchStartX);
                    int newTop = (int) (dragView.getTop() + y - touchStartY);
                    // x and y are relative to the panel, which moves with the view, so adding the
                    // finger's offset from the down point to the current left gives the new
                    // position. Positions are then snapped down to multiples of _gridx and
                    // _gridy; e.g. left 100, down at x=20, now x=37 gives 117, and a step of
                    // 10 gives 110. Java's % keeps the dividend's sign, so -13 snaps to -10 and
                    // the clamp below fixes it. A zero step throws ArithmeticException, which the
                    // catch block turns into a log line and a toast.
                    dragView.setLeft(newLeft - newLeft % _common._gridx);
                    dragView.setTop(newTop - newTop % _common._gridy);
                    _panel1.setLeft(dragView.getLeft());
                    _panel1.setTop(dragView.getTop());

                    // Compared after snapping, so a drag smaller than one grid step does not count
                    // as moved.
                    if (!moved && (_panel1.getLeft() != originalLeft || _panel1.getTop() != originalTop)) {
                        moved = true;
                    }

                    // keep the view on screen
                    if (dragView.getLeft() < 0) {
                        dragView.setLeft(0);
                        _panel1.setLeft(dragView.getLeft());
                    }
                    // _maxright is used as the right bound and _maxbottom as the bottom
                    // bound. E.g. width 80, bound 720, left 660 gives left 640.
                    if (dragView.getLeft() + dragView.getWidth() > _common._maxright) {
                        dragView.setLeft((int) (_common._maxright - dragView.getWidth()));
                        _panel1.setLeft(dragView.getLeft());
                    }
                    if (dragView.getTop() < 0) {
                        dragView.setTop(0);
                        _panel1.setTop(dragView.getTop());
                    }
                    if (dragView.getTop() + dragView.getHeight() > _common._maxbottom) {
                        dragView.setTop((int) (_common._maxbottom - dragView.getHeight()));
                        _panel1.setTop(dragView.getTop());
                    }

                    switch (BA.switchObjectToInt(companionView.getTag(), "VolUp-4", "VolDn-5", "ChanUp-28", "ChanDn-29", "NullView")) {
                        case 0:
                            companionView.setLeft(dragView.getLeft());
                            companionView.setTop((int) (dragView.getTop() + companionView.getHeight()));
                            break;
                        case 1:
                            companionView.setLeft(dragView.getLeft());
                            companionView.setTop((int) (dragView.getTop() - companionView.getHeight()));
                            break;
                        case 2:
                            companionView.setLeft(dragView.getLeft());
                            companionView.setTop((int) (dragView.getTop() + companionView.getHeight()));
                            break;
                        case 3:
                            companionView.setLeft(dragView.getLeft());
                            companionView.setTop((int) (dragView.getTop() - companionView.getHeight()));
                            break;
                        default:
                            break;
                    }

                    // This runs after the general clamp and can override it: a view whose
                    // companion sits below is pushed up so the companion still fits above
                    // _maxbottom, and one whose companion sits above is kept at least the
                    // companion's height from the top.
                    switch (BA.switchObjectToInt(dragView.getTag(), "StatusBar", "VolUp-4", "VolDn-5", "ChanUp-28", "ChanDn-29")) {
                        case 0:
                            // the status bar stays at the left edge with its companion at its right end
                            dragView.setLeft(0);
                            _panel1.setLeft(dragView.getLeft());
                            companionView.setLeft((int) (dragView.getWidth() - companionView.getWidth()));
                            companionView.setTop(dragView.getTop());
                            break;
                        case 1:
                            // E.g. bottom bound 1000, view height 100, companion 80, top 900 gives
                            // 1080 > 1000, so top becomes 820.
                            if (dragView.getTop() + dragView.getHeight() + companionView.getHeight() > _common._maxbottom) {
                                dragView.setTop((int) (_common._maxbottom - dragView.getHeight() - companionView.getHeight()));
                                _panel1.setTop(dragView.getTop());
                            }
                            companionView.setLeft(dragView.getLeft());
                            companionView.setTop((int) (dragView.getTop() + companionView.getHeight()));
                            break;
                        case 2:
                            if (dragView.getTop() - companionView.getHeight() < 0) {
                                dragView.setTop(companionView.getHeight());
                                _panel1.setTop(dragView.getTop());
                            }
                            companionView.setLeft(dragView.getLeft());
                            companionView.setTop((int) (dragView.getTop() - companionView.getHeight()));
                            break;
                        case 3:
                            if (dragView.getTop() + dragView.getHeight() + companionView.getHeight() > _common._maxbottom) {
                                dragView.setTop((int) (_common._maxbottom - dragView.getHeight() - companionView.getHeight()));
                                _panel1.setTop(dragView.getTop());
                            }
                            companionView.setLeft(dragView.getLeft());
                            companionView.setTop((int) (dragView.getTop() + companionView.getHeight()));
                            break;
                        case 4:
                            if (dragView.getTop() - companionView.getHeight() < 0) {
                                dragView.setTop(companionView.getHeight());
                                _panel1.setTop(dragView.getTop());
                            }
                            companionView.setLeft(dragView.getLeft());
                            companionView.setTop((int) (dragView.getTop() - companionView.getHeight()));
                            break;
                        default:
                            break;
                    }
                }
                handled = true;
            } catch (Exception e) {
                this.ba.setLastException(e);

                Common.Log("Error in touch event: " + BA.ObjectToString(Common.LastException(this.ba)) + "  ((( Remove the toast message! )))");
                Common.ToastMessageShow("Error in touch event...", true);
            }
        }

        return handled;
    }

    public String _updatelayout()
            throws Exception {
        // Realigns the touch panel with the view's current bounds.
        _panel1.SetLayout(dragView.getLeft(), dragView.getTop(), dragView.getWidth(), dragView.getHeight());
        return "";
    }

    public String _setpanelvisible(boolean visible)
            throws Exception {
        _panel1.setVisible(visible);
        return "";
    }

    @Override
    public Object callSub(String subName, Object sender, Object[] args)
            throws Exception {
        // No sub is dispatched here; returning SubNotFound leaves the lookup to the BA.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
