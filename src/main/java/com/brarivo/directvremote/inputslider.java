/*
 * Builds a horizontal or vertical slider inside a panel loaded from the "SliderPanel" layout, with
 * a coloured track and pointer, step buttons, move buttons, two checkboxes and a value label, and
 * reports user actions to a host module by calling subs whose names start with a caller-chosen
 * prefix. _initialize must run first: it sets up the runtime, positions the controls, attaches the
 * pointer to the track and computes the track length that all position maths depends on. Position
 * is kept as a fraction in _value; touches on the track and the step buttons both end in
 * _setvalue, which moves the pointer, refreshes the label and raises _ValueChanged and
 * _PosChanged. _getcurrentvalue maps that fraction onto the host's min/max range, rounded to one
 * decimal. Track length is recomputed whenever the bar or pointer is resized along the slider's
 * axis.
 */
package com.brarivo.directvremote;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

public class inputslider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded by reflection once and then shared by every instance.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Pointer position as a fraction of the track; 0 is the start (left or top), and touch input
     * is clamped so it stays within 0..1.
     */
    public double _value = 0;
    public boolean _isvertical = false;
    /**
     * Bounds of the user-facing value range that _getcurrentvalue and _setnormalizedvalue map the
     * fraction onto.
     */
    public int _minposition = 0;
    public int _maxposition = 0;
    /**
     * Usable travel in pixels: bar length minus pointer length along the slider axis, so the
     * pointer never runs past the bar's end.
     */
    public int _tracksize = 0;
    public int _offset = 0;
    public PanelWrapper _barbg = null;
    public PanelWrapper _ptr = null;
    /**
     * Event subs are found by appending names such as "_ValueChanged" to this prefix and calling
     * them on _eventmodule.
     */
    public String _eventprefix = "";
    public Object _eventmodule = null;
    public String _version = "";
    /**
     * Left edge that centres the panel in its parent; used whenever a caller passes -1 as the left
     * position.
     */
    public int _defaultleft = 0;
    public anywheresoftware.b4a.objects.PanelWrapper _panelslider = null;
    public anywheresoftware.b4a.objects.LabelWrapper _labelsize = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblsizelabel = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _close1 = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _closebutton = null;
    public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkvisible = null;
    public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkaspect = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _btnbumpup = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _btnbumpdown = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _btnmoveup = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _btnmovedown = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _btnmoveleft = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _btnmoveright = null;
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

private void  innerInitialize(BA _ba) throws Exception{
        if (ba == null) {
            // The BA is created only once per instance; a second call skips setup and just reruns
            // class_globals.
            ba = new BA(_ba, this, htSubs, "com.brarivo.directvremote.inputslider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
            // In shell mode only the CREATE event is raised and the method returns before
            // class_globals runs.
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "com.brarivo.directvremote.inputslider", ba);
                return;
            }
        }
		
        // Runs _class_globals, which resets every field to its default and creates fresh,
        // uninitialised view wrappers.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Maps a touch on the track to a fraction. The touch coordinate is scaled from bar pixels to track
 * pixels, clamped to 0..tracksize, then divided by tracksize. Example: bar width 300, pointer 30,
 * so tracksize 270; x = 150 gives 150 * 270 / 300 = 135, and 135 / 270 = 0.5. Actions other than
 * down (0) and move (2) are ignored.
 */
public String  _barbg_touch(int _action,float _x,float _y) throws Exception{
 // action 0 = touch down, 2 = touch move
if (_action == 0) {
 if (_isvertical) {
  _setvalue(Common.Min(Common.Max(0.0, _y * ((double) _tracksize / _barbg.getHeight())), _tracksize) / _tracksize);
 } else {
  _setvalue(Common.Min(Common.Max(0.0, _x * ((double) _tracksize / _barbg.getWidth())), _tracksize) / _tracksize);
 }
}
if (_action == 2) {
 if (_isvertical) {
  _setvalue(Common.Min(Common.Max(0.0, _y * ((double) _tracksize / _barbg.getHeight())), _tracksize) / _tracksize);
 } else {
  _setvalue(Common.Min(Common.Max(0.0, _x * ((double) _tracksize / _barbg.getWidth())), _tracksize) / _tracksize);
 }
}
return "";
 }
public String  _btnbump_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
// The same handler serves both step buttons, so the pressed button is taken from the event sender
// and told apart by its tag.
_b = new anywheresoftware.b4a.objects.ButtonWrapper();_b.setObject((Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// Tag "<" maps to case 0 (step down) and ">" to case 1 (step up); any other tag does nothing.
switch (BA.switchObjectToInt(_b.getTag(),"<",">")) {
case 0: {
 // Steps are 0.1 in range units, not in fraction units. Example: min 0, max 10, fraction 0.5 gives
 // current 5.0; "<" passes 4.9, which becomes fraction 0.49. The step is skipped once the value
 // has reached the bound.
 if (_getcurrentvalue() > _minposition) {
  _setnormalizedvalue(_getcurrentvalue() - 0.1);
 }
 break;
}
case 1: {
 if (_getcurrentvalue() < _maxposition) {
  _setnormalizedvalue(_getcurrentvalue() + 0.1);
 }
 break;
}
default:
 break;
}
return "";
 }
public String  _btnclose_click() throws Exception{
_panelslider.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The host is notified only if it defines the sub, so hosts that don't care about hiding need no
// handler.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_eventmodule,_eventprefix+"_SliderHidden")) {
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_eventmodule,_eventprefix+"_SliderHidden");
}
return "";
 }
public String  _btnmove_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();_b.setObject((Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// Forwards the pressed button's tag to the host's _Move sub; the direction is whatever the layout
// put in the tag.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_eventmodule,_eventprefix+"_Move",_b.getTag());
return "";
 }
public String  _chkaspect_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_eventmodule,_eventprefix+"_AspectCheckChanged",(Object)(_checked));
return "";
 }
public String  _chkaspect_enabled(boolean _enabled) throws Exception{
_chkaspect.setEnabled(_enabled);
return "";
 }
public String  _chkvisible_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_eventmodule,_eventprefix+"_ViewCheckChanged",(Object)(_checked));
return "";
 }
/**
 * Resets all state and creates new, uninitialised wrappers; _initialize has to initialise or load
 * them before they are used.
 */
public String  _class_globals() throws Exception{
_value = 0;
_isvertical = anywheresoftware.b4a.keywords.Common.False;
_minposition = (int) (0);
_maxposition = (int) (0);
_tracksize = (int) (0);
_offset = (int) (0);
_barbg = new anywheresoftware.b4a.objects.PanelWrapper();
_ptr = new anywheresoftware.b4a.objects.PanelWrapper();
_eventprefix = "";
_eventmodule = new Object();
_version = "";
_defaultleft = 0;
_panelslider = new anywheresoftware.b4a.objects.PanelWrapper();
_labelsize = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsizelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_close1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_closebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_chkvisible = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chkaspect = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_btnbumpup = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnbumpdown = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnmoveup = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnmovedown = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnmoveleft = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnmoveright = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public boolean  _isaspectchecked() throws Exception{
return (_chkaspect.getChecked());
}
public int  _getslidersheight() throws Exception{
return (_panelslider.getHeight());
}
public float  _getvalue() throws Exception{
return (float) (_value);
}
public float  _getcurrentvalue() throws Exception{
// Linear map of the fraction onto min..max, rounded to one decimal. Example: min 10, max 60,
// fraction 0.25 gives 10 + 0.25 * 50 = 22.5.
return (float) (anywheresoftware.b4a.keywords.Common.Round2(_minposition+(_value*(_maxposition-_minposition)),(int) (1)));
}
public String  _getversion() throws Exception{
return _version;
}
/**
 * Returns false without building anything if the parent is neither an activity layout nor a
 * ViewGroup. The _left argument of -1 centres the panel. Orientation follows the panel's shape:
 * vertical only when it is taller than wide.
 */
public boolean  _initialize(BA _ba,Object _module,String _prefix,Object _parent,int _left,int _top,int _w,int _h) throws Exception{
innerInitialize(_ba);
_version = "1.01";
_eventprefix = _prefix;
_eventmodule = _module;
_barbg.Initialize(ba,"BarBG");
_ptr.Initialize(ba,"Ptr");
_barbg.setColor(Colors.Blue);
_ptr.setColor(Colors.Yellow);
if (_w>=_h) {
_isvertical = anywheresoftware.b4a.keywords.Common.False;
} else {
_isvertical = anywheresoftware.b4a.keywords.Common.True;
}
// Activity and panel parents take the same steps, apart from a 34 versus 30 dip close button and a
// 60 versus 50 dip inset for the up-step button.
if (_parent instanceof BALayout) {
ActivityWrapper _a = new ActivityWrapper();
_a.setObject((BALayout)(_parent));
_a.LoadLayout("SliderPanel",ba);
// Centres the panel horizontally in the parent. Example: parent width 720, panel width 600 gives
// left 60.
_defaultleft = (int) ((_a.getWidth()/(double)2)-(_w/(double)2));
if (_left==-1) _left = _defaultleft;
_panelslider.SetLayout(_left,_top,_w,_h);
_close1.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)));
_btnbumpdown.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)));
_btnbumpup.SetLayout((int) (_panelslider.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)));
// The bar starts 2 dip right of the down-step button and is 32 dip tall at a top of 76 dip. Its
// width is the panel width minus both step buttons and 84 dip of margins.
_panelslider.AddView((View)(_barbg.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))+_btnbumpdown.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76)),(int) (_panelslider.getWidth()-_btnbumpdown.getWidth()-_btnbumpup.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
} else {
if (!(_parent instanceof ViewGroup)) {
anywheresoftware.b4a.keywords.Common.Log("Invalid Parent, Must be Activity or Panel");
return anywheresoftware.b4a.keywords.Common.False;
}
PanelWrapper _p = new PanelWrapper();
_p.setObject((ViewGroup)(_parent));
_p.LoadLayout("SliderPanel",ba);
_defaultleft = (int) ((_p.getWidth()/(double)2)-(_w/(double)2));
if (_left==-1) _left = _defaultleft;
_panelslider.SetLayout(_left,_top,_w,_h);
_close1.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_btnbumpdown.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)));
_btnbumpup.SetLayout((int) (_panelslider.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)));
_panelslider.AddView((View)(_barbg.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))+_btnbumpdown.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76)),(int) (_panelslider.getWidth()-_btnbumpdown.getWidth()-_btnbumpup.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
}
_lblsizelabel.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_lblsizelabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_labelsize.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_labelsize.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// Both size labels are 50 dip wide and right-aligned 80 dip in from the panel's right edge, with
// the value label stacked directly under its caption.
_lblsizelabel.setLeft((int) (_panelslider.getWidth()-_lblsizelabel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))));
_lblsizelabel.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_labelsize.setLeft((int) (_panelslider.getWidth()-_labelsize.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))));
_labelsize.setTop((int) (_lblsizelabel.getTop()+_lblsizelabel.getHeight()));
// The two checkboxes stack to the right of the close button.
_chkvisible.SetLayout((int) (_close1.getLeft()+_close1.getWidth()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_chkaspect.SetLayout((int) (_close1.getLeft()+_close1.getWidth()),(int) (_chkvisible.getTop()+_chkvisible.getHeight()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
// The move-right button sits 6 dip from the panel's right edge, with move-left 6 dip to its left,
// both in a row below the move-up button.
_btnmoveright.setLeft((int) (_w-_btnmoveright.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
_btnmoveright.setTop((int) (_btnmoveup.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (11))));
_btnmoveleft.setLeft((int) (_btnmoveright.getLeft()-_btnmoveleft.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
_btnmoveleft.setTop((int) (_btnmoveup.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (11))));
// Up and down start at the middle of the move-left button, which places them roughly over the gap
// between left and right, at 5 dip from the top and bottom edges.
_btnmoveup.setLeft((int) (_btnmoveleft.getLeft()+_btnmoveleft.getWidth()/(double)2));
_btnmoveup.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_btnmovedown.setLeft((int) (_btnmoveleft.getLeft()+_btnmoveleft.getWidth()/(double)2));
_btnmovedown.setTop((int) (_h-_btnmovedown.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
// The pointer takes the bar's full cross size, and its length along the axis is 2 dip less. It
// must be added before the track length is computed, because that calculation subtracts the
// pointer's size.
if (_isvertical) {
_barbg.AddView((View)(_ptr.getObject()),(int) (0),(int) (0),_barbg.getWidth(),(int) (_barbg.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
} else {
_barbg.AddView((View)(_ptr.getObject()),(int) (0),(int) (0),_barbg.getHeight(),(int) (_barbg.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
}
_value = (double) (0.0);
if (_isvertical) {
_updatetrackheight();
// Until _setmaxposition is called, the upper bound is the track length in pixels, so the
// displayed value starts out as a pixel offset.
_maxposition = _tracksize;
} else {
// Horizontal bars measure travel along their width.
_updatetrackwidth();
_maxposition = _tracksize;
}
return anywheresoftware.b4a.keywords.Common.True;
}
public boolean  _ispanelvisible() throws Exception{
return _panelslider.getVisible();
}
/**
 * Takes a fraction, not a range value. The pointer offset is fraction times tracksize, so 0.5 on a
 * 270 px track puts it at 135 px. The label then shows the range value, and the host receives the
 * range value through _ValueChanged and the raw fraction through _PosChanged.
 */
public String  _setvalue(double _value1) throws Exception{
_value = _value1;
// the pointer moves along the track according to the orientation
if (_isvertical) {
_ptr.setTop((int) (_tracksize*_value1));
} else {
_ptr.setLeft((int) (_value1*_tracksize));
}
_labelsize.setText(BA.ObjectToCharSequence(_getcurrentvalue()));
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_eventmodule,_eventprefix+"_ValueChanged")) {
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_eventmodule,_eventprefix+"_ValueChanged",(Object)(_getcurrentvalue()));
}
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_eventmodule,_eventprefix+"_PosChanged")) {
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_eventmodule,_eventprefix+"_PosChanged",(Object)(_value));
}
return "";
 }
public String  _panelslider_click() throws Exception{
return "";
 }
public String  _setbarbgbackgroundimage(CanvasWrapper.BitmapWrapper _b) throws Exception{
_barbg.SetBackgroundImage((android.graphics.Bitmap)(_b.getObject()));
return "";
 }
/**
 * Moves or resizes the track bar itself, not the outer panel. Track length is recomputed only when
 * the size along the slider axis changes; the pointer is not moved to match.
 */
public String  _setpanellayout(int _left,int _top,int _width,int _height) throws Exception{
// -1 leaves the corresponding dimension unchanged
if (_left!=-1) _barbg.setLeft(_left);
if (_top!=-1) _barbg.setTop(_top);
if (_width!=-1) {
_barbg.setWidth(_width);
if (!_isvertical) _updatetrackwidth();
}
if (_height!=-1) {
_barbg.setHeight(_height);
if (_isvertical) _updatetrackheight();
}
return "";
 }
public String  _setoffset(int _val) throws Exception{
_offset = _val;
return "";
 }
public String  _updatetrackwidth() throws Exception{
// Assumes the pointer has already been sized; a pointer wider than the bar gives a negative track
// length.
_tracksize = (int) (_barbg.getWidth()-_ptr.getWidth());
return "";
 }
public String  _updatetrackheight() throws Exception{
_tracksize = (int) (_barbg.getHeight()-_ptr.getHeight());
return "";
 }
public String  _setmaxposition(int _value1) throws Exception{
// Replaces the default upper bound set by _initialize; the pointer is not moved, so the next
// displayed value uses the new range.
_maxposition = _value1;
return "";
 }
public String  _setminposition(int _minpos) throws Exception{
_minposition = _minpos;
return "";
 }
public String  _setptrbackgroundimage(CanvasWrapper.BitmapWrapper _b) throws Exception{
_ptr.SetBackgroundImage((android.graphics.Bitmap)(_b.getObject()));
return "";
 }
public String  _setvalueandupdate(double _value1) throws Exception{
// Delegates to _setvalue, so the pointer, the label and both host events all update.
_value = _value1;
_setvalue(_value1);
return "";
 }
/**
 * Same -1 convention as _setpanellayout; resizing the pointer along the axis shortens or lengthens
 * the track, because the track is the bar minus the pointer.
 */
public String  _setptrlayout(int _left,int _top,int _width,int _height) throws Exception{
// -1 leaves the corresponding dimension unchanged
if (_left!=-1) _ptr.setLeft(_left);
if (_top!=-1) _ptr.setTop(_top);
if (_width!=-1) {
_ptr.setWidth(_width);
if (!_isvertical) _updatetrackwidth();
}
if (_height!=-1) {
_ptr.setHeight(_height);
if (_isvertical) _updatetrackheight();
}
return "";
 }
public String  _setnormalizedvalue(double _value1) throws Exception{
// Converts a range value to a fraction: it is rounded to one decimal, then (value - min) / (max -
// min). Example: min 10, max 60, 35 gives 25 / 50 = 0.5. Input is not clamped, so a value above
// max gives a fraction above 1.
_setvalueandupdate(((anywheresoftware.b4a.keywords.Common.Round2(_value1,(int) (1))-_minposition)/(double)(_maxposition-_minposition)));
return "";
 }
public String  _showpanel(boolean _visible,int _left,int _top) throws Exception{
// A left of -1 means the centred default computed in _initialize.
if (_left==-1) _left = _defaultleft;
if (_visible) {
_panelslider.setLeft(_left);
_panelslider.setTop(_top);
_panelslider.setVisible(_visible);
} else {
// Hiding ignores the position arguments and raises _SliderHidden just as the close button does.
_panelslider.setVisible(_visible);
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_eventmodule,_eventprefix+"_SliderHidden")) {
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_eventmodule,_eventprefix+"_SliderHidden");
}
}
return "";
 }
public String  _setaspectchecked(boolean _value1) throws Exception{
_chkaspect.setChecked(_value1);
return "";
 }
public String  _setvisiblechecked(boolean _value1) throws Exception{
_chkvisible.setChecked(_value1);
return "";
 }
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
// Records the sender so Sender lookups inside handlers work, then reports SubNotFound instead of
// handling the call here.
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
