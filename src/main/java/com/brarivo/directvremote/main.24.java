package com.brarivo.directvremote;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;

// This file shows part of the main class: a helper that places one named on-screen control,
// sets its text and visibility, and gives some of the transport buttons their pressed
// and normal images.
public class main extends Activity implements B4AActivity{
/**
 * Every case reads its control from this instance, so it must be set before the method runs. If it
 * is null, any matched target throws a NullPointerException.
 */
public static main mostCurrent;

// Each control is laid out with _h as its width and _w as its height.
public static String  _setcontrolproperties(String _target,int _left,int _top,int _w,int _h,long _iconwh,long _textsize,long _iconsize,long _iconreduction,String _text,boolean _visible) throws Exception{
// Pressed-state image shared by every state list background set below.
BitmapDrawable imgDim = new BitmapDrawable();
// This is loaded on every call before the switch, even for targets that never use it and for names
// that match nothing.
imgDim.Initialize(Common.LoadBitmap(File.getDirAssets(),"btn_east_green_dim.png").getObject());
// The index returned is the position of _target in this list, and each case number depends on that
// position. Inserting or removing a name shifts every later case onto the wrong control. Matching
// is by the whole string, so the numeric suffix in a name such as "Pause-4" is not read here, and
// "VolUp-4" is a separate entry from "Pause-4". A name not in the list falls to the default
// branch.
switch (BA.switchObjectToInt(_target,"NumPad","StatusBar","CCOn","CCOff","Slow","Format-1","Power-0","Stop-7","H_Stop-7","Repeat-6","H_Repeat-6","End-8","H_End-8","Play-11","Rwd-5","Fwd-9","Pause-4","H_Pause-4","Rec-10","H_Rec-10","Active-13","H_Active-13","List-14","H_List-14","Exit-15","H_Exit-15","Up-16","Guide-12","H_Guide-12","Left-18","Right-19","Down-17","Sel-20","Back-21","H_Back-21","Menu-22","Info-23","H_Info-23","Red-24","Green-25","Yellow-26","Blue-27","ChanUp-28","ChanDn-29","Prev-30","#1-31","#2-32","#3-33","#4-34","#5-35","#6-36","#7-37","#8-38","#9-39","Dash-40","#0-41","Enter-42","CallMacro","CallFavs","OnNow","QS","VolUp-4","VolDn-5","Mute-6","Input-9")) {
case 0: {
// For example, _w = 40 and _h = 120 give a control 120 wide and 40 tall. Every case passes the
// pair in this same order.
mostCurrent._btnnumpad.SetLayout(_left,_top,_h,_w);
mostCurrent._btnnumpad.setText(_text);
mostCurrent._btnnumpad.setVisible(_visible);
 break; }
case 1: {
mostCurrent._lbl_control.SetLayout(_left,_top,_h,_w);
mostCurrent._lbl_control.setText(_text);
mostCurrent._lbl_control.setVisible(_visible);
 break; }
case 2: {
mostCurrent._buttonmacro1.SetLayout(_left,_top,_h,_w);
mostCurrent._buttonmacro1.setText(_text);
mostCurrent._buttonmacro1.setVisible(_visible);
 break; }
case 3: {
mostCurrent._buttonmacro2.SetLayout(_left,_top,_h,_w);
mostCurrent._buttonmacro2.setText(_text);
mostCurrent._buttonmacro2.setVisible(_visible);
 break; }
case 4: {
mostCurrent._buttonmacro3.SetLayout(_left,_top,_h,_w);
mostCurrent._buttonmacro3.setText(_text);
mostCurrent._buttonmacro3.setVisible(_visible);
 break; }
case 5: {
mostCurrent._button1.SetLayout(_left,_top,_h,_w);
mostCurrent._button1.setText(_text);
mostCurrent._button1.setVisible(_visible);
 break; }
case 6: {
mostCurrent._button2.SetLayout(_left,_top,_h,_w);
mostCurrent._button2.setText(_text);
mostCurrent._button2.setVisible(_visible);
 break; }
case 7: {
mostCurrent._button3.SetLayout(_left,_top,_h,_w);
mostCurrent._button3.setText(_text);
mostCurrent._button3.setVisible(_visible);
 break; }
// Each "H_" name drives the same control as the plain name just before it (here _button3, as for
// "Stop-7") and also replaces that control's background. The plain case never sets a background,
// so after an "H_" call the state list image stays on the control through later plain calls.
case 8: {
// A fresh bitmap and state list are built on each "H_" call, so repeating a call loads the asset
// again rather than reusing the earlier drawable.
BitmapDrawable imgNorm = new BitmapDrawable();
imgNorm.Initialize(Common.LoadBitmap(File.getDirAssets(),"btn_stop_hrz_norm.png").getObject());
StateListDrawable sld = new StateListDrawable();
sld.Initialize();
// StateListDrawable uses the first entry whose states all match, so this pressed entry must stay
// ahead of the enabled-only one below. If they were swapped, every press on an enabled button
// would match the plain entry and the dim image would never show. No entry covers a disabled
// button, so a disabled button gets no image from this drawable.
sld.AddState2(new int[]{android.R.attr.state_enabled,android.R.attr.state_pressed},imgDim.getObject());
sld.AddState2(new int[]{android.R.attr.state_enabled},imgNorm.getObject());
mostCurrent._button3.setBackground(sld.getObject());
mostCurrent._button3.SetLayout(_left,_top,_h,_w);
mostCurrent._button3.setText(_text);
mostCurrent._button3.setVisible(_visible);
 break; }
case 9: {
mostCurrent._button4.SetLayout(_left,_top,_h,_w);
mostCurrent._button4.setText(_text);
mostCurrent._button4.setVisible(_visible);
 break; }
case 10: {
BitmapDrawable imgNorm = new BitmapDrawable();
imgNorm.Initialize(Common.LoadBitmap(File.getDirAssets(),"btn_repeat_hrz_norm.png").getObject());
StateListDrawable sld = new StateListDrawable();
sld.Initialize();
sld.AddState2(new int[]{android.R.attr.state_enabled,android.R.attr.state_pressed},imgDim.getObject());
sld.AddState2(new int[]{android.R.attr.state_enabled},imgNorm.getObject());
mostCurrent._button4.setBackground(sld.getObject());
mostCurrent._button4.SetLayout(_left,_top,_h,_w);
mostCurrent._button4.setText(_text);
mostCurrent._button4.setVisible(_visible);
 break; }
case 11: {
mostCurrent._button5.SetLayout(_left,_top,_h,_w);
mostCurrent._button5.setText(_text);
mostCurrent._button5.setVisible(_visible);
 break; }
case 12: {
BitmapDrawable imgNorm = new BitmapDrawable();
imgNorm.Initialize(Common.LoadBitmap(File.getDirAssets(),"btn_end_hrz_norm.png").getObject());
StateListDrawable sld = new StateListDrawable();
sld.Initialize();
sld.AddState2(new int[]{android.R.attr.state_enabled,android.R.attr.state_pressed},imgDim.getObject());
sld.AddState2(new int[]{android.R.attr.state_enabled},imgNorm.getObject());
mostCurrent._button5.setBackground(sld.getObject());
mostCurrent._button5.SetLayout(_left,_top,_h,_w);
mostCurrent._button5.setText(_text);
mostCurrent._button5.setVisible(_visible);
 break; }
case 13: {
mostCurrent._button6.SetLayout(_left,_top,_h,_w);
mostCurrent._button6.setText(_text);
mostCurrent._button6.setVisible(_visible);
 break; }
case 14: {
mostCurrent._button7.SetLayout(_left,_top,_h,_w);
mostCurrent._button7.setText(_text);
mostCurrent._button7.setVisible(_visible);
 break; }
case 15: {
mostCurrent._button8.SetLayout(_left,_top,_h,_w);
mostCurrent._button8.setText(_text);
mostCurrent._button8.setVisible(_visible);
 break; }
case 16: {
mostCurrent._button9.SetLayout(_left,_top,_h,_w);
mostCurrent._button9.setText(_text);
mostCurrent._button9.setVisible(_visible);
 break; }
case 17: {
BitmapDrawable imgNorm = new BitmapDrawable();
imgNorm.Initialize(Common.LoadBitmap(File.getDirAssets(),"btn_pause_hrz_norm.png").getObject());
StateListDrawable sld = new StateListDrawable();
sld.Initialize();
sld.AddState2(new int[]{android.R.attr.state_enabled,android.R.attr.state_pressed},imgDim.getObject());
sld.AddState2(new int[]{android.R.attr.state_enabled},imgNorm.getObject());
mostCurrent._button9.setBackground(sld.getObject());
mostCurrent._button9.SetLayout(_left,_top,_h,_w);
mostCurrent._button9.setText(_text);
mostCurrent._button9.setVisible(_visible);
 break; }
case 18: {
mostCurrent._button10.SetLayout(_left,_top,_h,_w);
mostCurrent._button10.setText(_text);
mostCurrent._button10.setVisible(_visible);
 break; }
case 19: {
BitmapDrawable imgNorm = new BitmapDrawable();
imgNorm.Initialize(Common.LoadBitmap(File.getDirAssets(),"btn_rec_hrz_norm.png").getObject());
StateListDrawable sld = new StateListDrawable();
sld.Initialize();
sld.AddState2(new int[]{android.R.attr.state_enabled,android.R.attr.state_pressed},imgDim.getObject());
sld.AddState2(new int[]{android.R.attr.state_enabled},imgNorm.getObject());
mostCurrent._button10.setBackground(sld.getObject());
mostCurrent._button10.SetLayout(_left,_top,_h,_w);
mostCurrent._button10.setText(_text);
mostCurrent._button10.setVisible(_visible);
 break; }
case 20: {
mostCurrent._button11.SetLayout(_left,_top,_h,_w);
mostCurrent._button11.setText(_text);
mostCurrent._button11.setVisible(_visible);
 break; }
case 21: {
BitmapDrawable imgNorm = new BitmapDrawable();
imgNorm.Initialize(Common.LoadBitmap(File.getDirAssets(),"btn_active_hrz_norm.png").getObject());
StateListDrawable sld = new StateListDrawable();
sld.Initialize();
sld.AddState2(new int[]{android.R.attr.state_enabled,android.R.attr.state_pressed},imgDim.getObject());
sld.AddState2(new int[]{android.R.attr.state_enabled},imgNorm.getObject());
mostCurrent._button11.setBackground(sld.getObject());
mostCurrent._button11.SetLayout(_left,_top,_h,_w);
mostCurrent._button11.setText(_text);
mostCurrent._button11.setVisible(_visible);
 break; }
case 22: {
mostCurrent._button12.SetLayout(_left,_top,_h,_w);
mostCurrent._button12.setText(_text);
mostCurrent._button12.setVisible(_visible);
 break; }
case 23: {
BitmapDrawable imgNorm = new BitmapDrawable();
imgNorm.Initialize(Common.LoadBitmap(File.getDirAssets(),"btn_list_hrz_norm.png").getObject());
StateListDrawable sld = new StateListDrawable();
sld.Initialize();
sld.AddState2(new int[]{android.R.attr.state_enabled,android.R.attr.state_pressed},imgDim.getObject());
sld.AddState2(new int[]{android.R.attr.state_enabled},imgNorm.getObject());
mostCurrent._button12.setBackground(sld.getObject());
mostCurrent._button12.SetLayout(_left,_top,_h,_w);
mostCurrent._button12.setText(_text);
mostCurrent._button12.setVisible(_visible);
 break; }
case 24: {
mostCurrent._button13.SetLayout(_left,_top,_h,_w);
mostCurrent._button13.setText(_text);
mostCurrent._button13.setVisible(_visible);
 break; }
case 25: {
BitmapDrawable imgNorm = new BitmapDrawable();
imgNorm.Initialize(Common.LoadBitmap(File.getDirAssets(),"btn_exit_hrz_norm.png").getObject());
StateListDrawable sld = new StateListDrawable();
sld.Initialize();
sld.AddState2(new int[]{android.R.attr.state_enabled,android.R.attr.state_pressed},imgDim.getObject());
sld.AddState2(new int[]{android.R.attr.state_enabled},imgNorm.getObject());
mostCurrent._button13.setBackground(sld.getObject());
mostCurrent._button13.SetLayout(_left,_top,_h,_w);
mostCurrent._button13.setText(_text);
mostCurrent._button13.setVisible(_visible);
 break; }
case 26: {
mostCurrent._button14.SetLayout(_left,_top,_h,_w);
mostCurrent._button14.setText(_text);
mostCurrent._button14.setVisible(_visible);
 break; }
case 27: {
mostCurrent._button15.SetLayout(_left,_top,_h,_w);
mostCurrent._button15.setText(_text);
mostCurrent._button15.setVisible(_visible);
 break; }
case 28: {
BitmapDrawable imgNorm = new BitmapDrawable();
imgNorm.Initialize(Common.LoadBitmap(File.getDirAssets(),"btn_guide_hrz_norm.png").getObject());
StateListDrawable sld = new StateListDrawable();
sld.Initialize();
sld.AddState2(new int[]{android.R.attr.state_enabled,android.R.attr.state_pressed},imgDim.getObject());
sld.AddState2(new int[]{android.R.attr.state_enabled},imgNorm.getObject());
mostCurrent._button15.setBackground(sld.getObject());
mostCurrent._button15.SetLayout(_left,_top,_h,_w);
mostCurrent._button15.setText(_text);
mostCurrent._button15.setVisible(_visible);
 break; }
case 29: {
mostCurrent._button16.SetLayout(_left,_top,_h,_w);
mostCurrent._button16.setText(_text);
mostCurrent._button16.setVisible(_visible);
 break; }
case 30: {
mostCurrent._button17.SetLayout(_left,_top,_h,_w);
mostCurrent._button17.setText(_text);
mostCurrent._button17.setVisible(_visible);
 break; }
case 31: {
mostCurrent._button18.SetLayout(_left,_top,_h,_w);
mostCurrent._button18.setText(_text);
mostCurrent._button18.setVisible(_visible);
 break; }
case 32: {
mostCurrent._button19.SetLayout(_left,_top,_h,_w);
mostCurrent._button19.setText(_text);
mostCurrent._button19.setVisible(_visible);
 break; }
case 33: {
mostCurrent._button20.SetLayout(_left,_top,_h,_w);
mostCurrent._button20.setText(_text);
mostCurrent._button20.setVisible(_visible);
 break; }
case 34: {
BitmapDrawable imgNorm = new BitmapDrawable();
imgNorm.Initialize(Common.LoadBitmap(File.getDirAssets(),"btn_back_hrz_norm.png").getObject());
StateListDrawable sld = new StateListDrawable();
sld.Initialize();
sld.AddState2(new int[]{android.R.attr.state_enabled,android.R.attr.state_pressed},imgDim.getObject());
sld.AddState2(new int[]{android.R.attr.state_enabled},imgNorm.getObject());
mostCurrent._button20.setBackground(sld.getObject());
mostCurrent._button20.SetLayout(_left,_top,_h,_w);
mostCurrent._button20.setText(_text);
mostCurrent._button20.setVisible(_visible);
 break; }
case 35: {
mostCurrent._button21.SetLayout(_left,_top,_h,_w);
mostCurrent._button21.setText(_text);
mostCurrent._button21.setVisible(_visible);
 break; }
case 36: {
mostCurrent._button22.SetLayout(_left,_top,_h,_w);
mostCurrent._button22.setText(_text);
mostCurrent._button22.setVisible(_visible);
 break; }
case 37: {
BitmapDrawable imgNorm = new BitmapDrawable();
imgNorm.Initialize(Common.LoadBitmap(File.getDirAssets(),"btn_info_hrz_norm.png").getObject());
StateListDrawable sld = new StateListDrawable();
sld.Initialize();
sld.AddState2(new int[]{android.R.attr.state_enabled,android.R.attr.state_pressed},imgDim.getObject());
sld.AddState2(new int[]{android.R.attr.state_enabled},imgNorm.getObject());
mostCurrent._button22.setBackground(sld.getObject());
mostCurrent._button22.SetLayout(_left,_top,_h,_w);
mostCurrent._button22.setText(_text);
mostCurrent._button22.setVisible(_visible);
 break; }
case 38: {
mostCurrent._button23.SetLayout(_left,_top,_h,_w);
mostCurrent._button23.setText(_text);
mostCurrent._button23.setVisible(_visible);
 break; }
case 39: {
mostCurrent._button24.SetLayout(_left,_top,_h,_w);
mostCurrent._button24.setText(_text);
mostCurrent._button24.setVisible(_visible);
 break; }
case 40: {
mostCurrent._button25.SetLayout(_left,_top,_h,_w);
mostCurrent._button25.setText(_text);
mostCurrent._button25.setVisible(_visible);
 break; }
case 41: {
mostCurrent._button26.SetLayout(_left,_top,_h,_w);
mostCurrent._button26.setText(_text);
mostCurrent._button26.setVisible(_visible);
 break; }
case 42: {
mostCurrent._button27.SetLayout(_left,_top,_h,_w);
mostCurrent._button27.setText(_text);
mostCurrent._button27.setVisible(_visible);
 break; }
case 43: {
mostCurrent._button28.SetLayout(_left,_top,_h,_w);
mostCurrent._button28.setText(_text);
mostCurrent._button28.setVisible(_visible);
 break; }
case 44: {
mostCurrent._button29.SetLayout(_left,_top,_h,_w);
mostCurrent._button29.setText(_text);
mostCurrent._button29.setVisible(_visible);
 break; }
case 45: {
mostCurrent._button30.SetLayout(_left,_top,_h,_w);
mostCurrent._button30.setText(_text);
mostCurrent._button30.setVisible(_visible);
 break; }
case 46: {
mostCurrent._button31.SetLayout(_left,_top,_h,_w);
mostCurrent._button31.setText(_text);
mostCurrent._button31.setVisible(_visible);
 break; }
case 47: {
mostCurrent._button32.SetLayout(_left,_top,_h,_w);
mostCurrent._button32.setText(_text);
mostCurrent._button32.setVisible(_visible);
 break; }
case 48: {
mostCurrent._button33.SetLayout(_left,_top,_h,_w);
mostCurrent._button33.setText(_text);
mostCurrent._button33.setVisible(_visible);
 break; }
case 49: {
mostCurrent._button34.SetLayout(_left,_top,_h,_w);
mostCurrent._button34.setText(_text);
mostCurrent._button34.setVisible(_visible);
 break; }
case 50: {
mostCurrent._button35.SetLayout(_left,_top,_h,_w);
mostCurrent._button35.setText(_text);
mostCurrent._button35.setVisible(_visible);
 break; }
case 51: {
mostCurrent._button36.SetLayout(_left,_top,_h,_w);
mostCurrent._button36.setText(_text);
mostCurrent._button36.setVisible(_visible);
 break; }
case 52: {
mostCurrent._button37.SetLayout(_left,_top,_h,_w);
mostCurrent._button37.setText(_text);
mostCurrent._button37.setVisible(_visible);
 break; }
case 53: {
mostCurrent._button38.SetLayout(_left,_top,_h,_w);
mostCurrent._button38.setText(_text);
mostCurrent._button38.setVisible(_visible);
 break; }
case 54: {
mostCurrent._button39.SetLayout(_left,_top,_h,_w);
mostCurrent._button39.setText(_text);
mostCurrent._button39.setVisible(_visible);
 break; }
case 55: {
mostCurrent._button40.SetLayout(_left,_top,_h,_w);
mostCurrent._button40.setText(_text);
mostCurrent._button40.setVisible(_visible);
 break; }
case 56: {
mostCurrent._button41.SetLayout(_left,_top,_h,_w);
mostCurrent._button41.setText(_text);
mostCurrent._button41.setVisible(_visible);
 break; }
case 57: {
mostCurrent._btncallmacro.SetLayout(_left,_top,_h,_w);
mostCurrent._btncallmacro.setText(_text);
mostCurrent._btncallmacro.setVisible(_visible);
 break; }
case 58: {
mostCurrent._btnfavchopen.SetLayout(_left,_top,_h,_w);
mostCurrent._btnfavchopen.setText(_text);
mostCurrent._btnfavchopen.setVisible(_visible);
 break; }
case 59: {
mostCurrent._btnonnow.SetLayout(_left,_top,_h,_w);
mostCurrent._btnonnow.setText(_text);
mostCurrent._btnonnow.setVisible(_visible);
 break; }
case 60: {
mostCurrent._btnquicksearch.SetLayout(_left,_top,_h,_w);
mostCurrent._btnquicksearch.setText(_text);
mostCurrent._btnquicksearch.setVisible(_visible);
 break; }
case 61: {
mostCurrent._btnvolup.SetLayout(_left,_top,_h,_w);
mostCurrent._btnvolup.setText(_text);
mostCurrent._btnvolup.setVisible(_visible);
 break; }
case 62: {
mostCurrent._btnvoldn.SetLayout(_left,_top,_h,_w);
mostCurrent._btnvoldn.setText(_text);
mostCurrent._btnvoldn.setVisible(_visible);
 break; }
case 63: {
mostCurrent._btnmute.SetLayout(_left,_top,_h,_w);
mostCurrent._btnmute.setText(_text);
mostCurrent._btnmute.setVisible(_visible);
 break; }
case 64: {
mostCurrent._btninput.SetLayout(_left,_top,_h,_w);
mostCurrent._btninput.setText(_text);
mostCurrent._btninput.setVisible(_visible);
 break; }
// An unmatched target changes no control, and the method still returns normally.
default: {
 break; }
}
;
// This always returns an empty string, so callers learn nothing about whether a control was found.
return "";
}
}
