/*
 * Positions the views of one layout by setting left, top and width on wrappers looked up by name
 * in the views map; no height is ever set. Seven static methods share one signature: six are named
 * by a size pair and one is general, and each starts by setting LayoutBuilder's scale rate to 0.3.
 * Statements run top to bottom, and later views often read a left, top, width or height that an
 * earlier line just wrote, so reordering lines changes results. Button sizes are kept as text with
 * BA.NumberToString and parsed back with Double.parseDouble at each use, then truncated to int
 * when applied. Every name looked up must be a key of the map, because a missing key yields null
 * and the following .vw access throws NullPointerException.
 */
package com.brarivo.directvremote.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/**
 * Has no fields, so a call depends only on its arguments, on the current geometry of the views in
 * the map, and on the scale rate it passes to LayoutBuilder.
 */
public class LS_quicksearch2 {


/**
 * Gives the margin views a 5*scale inset on each side and right-aligns btnsendtext. The four
 * button groups get a fixed 36*scale width that does not grow with the width argument, and height
 * is never read.
 */
public static void LS_320x480_1(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Every method in this class uses the same 0.3 rate and sets it before moving any view.
double NewScale = .3d;
LayoutBuilder.setScaleRate(NewScale);
//btnsmartsearch
views.get("btnsmartsearch").vw.setLeft((int)((5d) * scale));
// The margin is subtracted twice in double before truncating. At width 320 and scale 1 the width
// is 310, so the right edge is 315. At scale 1.5 the width is (int)305.0 = 305 and the right edge
// is 312, which leaves 8 on the right against 7 on the left.
views.get("btnsmartsearch").vw.setWidth((int)((width*1d) - (5d) * scale-(5d) * scale));
//btnsmartsearch2
views.get("btnsmartsearch2").vw.setLeft((int)((5d) * scale));
views.get("btnsmartsearch2").vw.setWidth((int)((width*1d) - (5d) * scale-(5d) * scale));
//label2
views.get("label2").vw.setLeft((int)((5d) * scale));
views.get("label2").vw.setWidth((int)((width*1d) - (5d) * scale-(5d) * scale));
//label1
views.get("label1").vw.setLeft((int)((5d) * scale));
views.get("label1").vw.setWidth((int)((width*1d) - (5d) * scale-(5d) * scale));
//btnsendtext
views.get("btnsendtext").vw.setWidth((int)(140d * scale));
// Right edge sits 5*scale inside the width. At width 320 and scale 1 the width is 140 and the left
// is (int)(320 - 5 - 140) = 175, so the right edge is 315, matching the views above.
views.get("btnsendtext").vw.setLeft((int)((width*1d) - (5d) * scale-views.get("btnsendtext").vw.getWidth()));
//txtsearch
views.get("txtsearch").vw.setLeft((int)((5d) * scale));
// In this method the box spans the full inset width like the labels and is not shortened to end at
// btnsendtext.
views.get("txtsearch").vw.setWidth((int)((width*1d) - (5d) * scale-(5d) * scale));
//panelminiremote
views.get("panelminiremote").vw.setLeft((int)((width*1d / (double)2) - views.get("panelminiremote").vw.getWidth()/(double)2));
// The gap is negative, -6*scale, so each step along a group is the button width minus 6*scale and
// neighbouring buttons overlap by 6*scale. At scale 1 the gap is -6.
String xxbuttongap = BA.NumberToString(((double)0-((double)6d * scale)));
// Fixed button width of 36*scale. At scale 1, ten buttons at a step of 30 run from 0 to 9*30 + 36
// = 306.
String xxbuttonwidth = BA.NumberToString(((double)36d * scale));
//button90
views.get("button90").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// The first group starts at 0, not at the 5*scale inset used by the text views above.
views.get("button90").vw.setLeft(0);
//button91
views.get("button91").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// The k-th button of this group has left k*(width + gap). At scale 1 that is 1*(36 - 6) = 30.
views.get("button91").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(1d)).intValue()));
//button92
views.get("button92").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// Same step, times 2: at scale 1, 60.
views.get("button92").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(2d)).intValue()));
//button93
views.get("button93").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button93").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(3d)).intValue()));
//button94
views.get("button94").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button94").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(4d)).intValue()));
//button95
views.get("button95").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button95").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(5d)).intValue()));
//button96
views.get("button96").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button96").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(6d)).intValue()));
//button97
views.get("button97").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button97").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(7d)).intValue()));
//button98
views.get("button98").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button98").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(8d)).intValue()));
//button99
views.get("button99").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// The last of the ten: at scale 1 the left is 9*30 = 270 and the right edge is 306.
views.get("button99").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(9d)).intValue()));
//button80
views.get("button80").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// This group starts half a width plus one gap to the right. At scale 1 that is 18 - 6 = 12.
views.get("button80").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap))).intValue()));
//button81
views.get("button81").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// Adds one step to the group's start: at scale 1, 12 + 30 = 42. Each later button in the group
// adds one more step.
views.get("button81").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(1d))).intValue()));
//button82
views.get("button82").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button82").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(2d))).intValue()));
//button83
views.get("button83").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button83").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(3d))).intValue()));
//button84
views.get("button84").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button84").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(4d))).intValue()));
//button85
views.get("button85").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button85").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(5d))).intValue()));
//button86
views.get("button86").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button86").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(6d))).intValue()));
//button87
views.get("button87").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button87").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(7d))).intValue()));
//button88
views.get("button88").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button88").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(8d))).intValue()));
//button89
views.get("button89").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// The tenth of this group: at scale 1, 12 + 9*30 = 282, with its right edge at 318, inside a width
// of 320.
views.get("button89").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(9d))).intValue()));
//button71
views.get("button71").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// Starts one width plus two gaps in, which is another half width plus one gap beyond button80. At
// scale 1: 36 - 12 = 24, which is 12 past button80's 12.
views.get("button71").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d))).intValue()));
//button72
views.get("button72").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// Start plus one step: at scale 1, 24 + 30 = 54.
views.get("button72").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(1d))).intValue()));
//button73
views.get("button73").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button73").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(2d))).intValue()));
//button74
views.get("button74").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button74").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(3d))).intValue()));
//button75
views.get("button75").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button75").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(4d))).intValue()));
//button76
views.get("button76").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button76").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(5d))).intValue()));
//button77
views.get("button77").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button77").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(6d))).intValue()));
//button78
views.get("button78").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button78").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(7d))).intValue()));
//button79
views.get("button79").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// This group has nine buttons. The last, at scale 1, is at 24 + 8*30 = 264.
views.get("button79").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(8d))).intValue()));
//button64
views.get("button64").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// Starts at 1.5 widths plus three gaps, again half a width plus a gap beyond the previous group.
// At scale 1: 54 - 18 = 36.
views.get("button64").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)*1.5d+Double.parseDouble(xxbuttongap)*(3d))).intValue()));
//button65
views.get("button65").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// Start plus one step: at scale 1, 36 + 30 = 66.
views.get("button65").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)*1.5d+Double.parseDouble(xxbuttongap)*(3d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(1d))).intValue()));
//button66
views.get("button66").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button66").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)*1.5d+Double.parseDouble(xxbuttongap)*(3d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(2d))).intValue()));
//button67
views.get("button67").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button67").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)*1.5d+Double.parseDouble(xxbuttongap)*(3d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(3d))).intValue()));
//button68
views.get("button68").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button68").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)*1.5d+Double.parseDouble(xxbuttongap)*(3d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(4d))).intValue()));
//button69
views.get("button69").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button69").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)*1.5d+Double.parseDouble(xxbuttongap)*(3d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(5d))).intValue()));
//button70
views.get("button70").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// Seventh and last of this group: at scale 1, 36 + 6*30 = 216.
views.get("button70").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)*1.5d+Double.parseDouble(xxbuttongap)*(3d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(6d))).intValue()));
//button62
views.get("button62").vw.setWidth(Double.valueOf(Double.parseDouble(xxbuttonwidth)*(double)4).intValue());
// Reads button64's left, so button64 must already be placed above. getLeft returns the truncated
// int. At scale 1 the left is 36 + 18 = 54, so this wide button spans 54 to 198.
views.get("button62").vw.setLeft(Double.valueOf(views.get("button64").vw.getLeft()+Double.parseDouble(xxbuttonwidth)/(double)2).intValue());
//button63
views.get("button63").vw.setWidth(Double.valueOf(Double.parseDouble(xxbuttonwidth)*(double)2).intValue());
// Placed one full width right of button69, which must already be placed. At scale 1 button69 is at
// 36 + 5*30 = 186, so this one spans 222 to 294.
views.get("button63").vw.setLeft(Double.valueOf(views.get("button69").vw.getLeft()+Double.parseDouble(xxbuttonwidth)).intValue());

}
/**
 * Applies the same inset margins and right-aligned btnsendtext as LS_320x480_1, but ends txtsearch
 * at btnsendtext and positions none of the button groups. Height is not read.
 */
public static void LS_480x320_1(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Same 0.3 rate as every other method, set before any view moves.
double NewScale = .3d;
LayoutBuilder.setScaleRate(NewScale);
//btnsmartsearch
views.get("btnsmartsearch").vw.setLeft((int)((5d) * scale));
// At width 480 and scale 1 the width is 470, so the view ends 5 short of the right edge.
views.get("btnsmartsearch").vw.setWidth((int)((width*1d) - (5d) * scale-(5d) * scale));
//btnsmartsearch2
views.get("btnsmartsearch2").vw.setLeft((int)((5d) * scale));
views.get("btnsmartsearch2").vw.setWidth((int)((width*1d) - (5d) * scale-(5d) * scale));
//label2
views.get("label2").vw.setLeft((int)((5d) * scale));
views.get("label2").vw.setWidth((int)((width*1d) - (5d) * scale-(5d) * scale));
//label1
views.get("label1").vw.setLeft((int)((5d) * scale));
views.get("label1").vw.setWidth((int)((width*1d) - (5d) * scale-(5d) * scale));
//btnsendtext
views.get("btnsendtext").vw.setWidth((int)(140d * scale));
// At width 480 and scale 2 the width is 280 and the left is (int)(480 - 10 - 280) = 190, so the
// right edge is 470.
views.get("btnsendtext").vw.setLeft((int)((width*1d) - (5d) * scale-views.get("btnsendtext").vw.getWidth()));
//txtsearch
views.get("txtsearch").vw.setLeft((int)((5d) * scale));
// Reads btnsendtext's left, so btnsendtext must be placed first. The box ends, up to rounding, at
// the button. Example at width 480, scale 1.5: left (int)7.5 = 7, and width = (int)(262 - 7.5) =
// 254, so the right edge is 261.
views.get("txtsearch").vw.setWidth((int)(views.get("btnsendtext").vw.getLeft() - (5d) * scale));
//panelminiremote
views.get("panelminiremote").vw.setLeft((int)((width*1d / (double)2) - views.get("panelminiremote").vw.getWidth()/(double)2));

}
/**
 * Runs the same statements in the same order as LS_480x320_1: inset margins, right-aligned
 * btnsendtext, a txtsearch that ends at that button, and a centred panelminiremote.
 */
public static void LS_480x800_1(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The rate is set before any view is positioned.
double NewScale = .3d;
LayoutBuilder.setScaleRate(NewScale);
//btnsmartsearch
views.get("btnsmartsearch").vw.setLeft((int)((5d) * scale));
// At width 480 and scale 1.5 the width is (int)465.0 = 465.
views.get("btnsmartsearch").vw.setWidth((int)((width*1d) - (5d) * scale-(5d) * scale));
//btnsmartsearch2
views.get("btnsmartsearch2").vw.setLeft((int)((5d) * scale));
views.get("btnsmartsearch2").vw.setWidth((int)((width*1d) - (5d) * scale-(5d) * scale));
//label2
views.get("label2").vw.setLeft((int)((5d) * scale));
views.get("label2").vw.setWidth((int)((width*1d) - (5d) * scale-(5d) * scale));
//label1
views.get("label1").vw.setLeft((int)((5d) * scale));
views.get("label1").vw.setWidth((int)((width*1d) - (5d) * scale-(5d) * scale));
//btnsendtext
views.get("btnsendtext").vw.setWidth((int)(140d * scale));
// At width 480 and scale 1 the width is 140 and the left is 335, so the right edge is 475.
views.get("btnsendtext").vw.setLeft((int)((width*1d) - (5d) * scale-views.get("btnsendtext").vw.getWidth()));
//txtsearch
views.get("txtsearch").vw.setLeft((int)((5d) * scale));
// Depends on btnsendtext having been placed above. At width 480 and scale 1 the left is 5 and the
// width is (int)(335 - 5) = 330, so the box ends at 335, exactly where the button begins.
views.get("txtsearch").vw.setWidth((int)(views.get("btnsendtext").vw.getLeft() - (5d) * scale));
//panelminiremote
views.get("panelminiremote").vw.setLeft((int)((width*1d / (double)2) - views.get("panelminiremote").vw.getWidth()/(double)2));

}
/**
 * Pins panelminiremote to the top right and stacks the text views downward from top 0 to its left,
 * each top taken from the previous view's top plus height. The button groups get a width of one
 * tenth of the width less 2*scale. Tops and widths chain, so each view must be placed after the
 * one it reads.
 */
public static void LS_800x480_1(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The rate is set before the sizes below are computed.
double NewScale = .3d;
LayoutBuilder.setScaleRate(NewScale);
// A gap of -2*scale makes neighbours overlap by 2*scale.
String xxbuttongap = BA.NumberToString(((double)0-((double)2d * scale)));
// At width 800 and scale 1 the width is 80 - 2 = 78 and each step is 76, so button99 sits at 684
// and ends at 762.
String xxbuttonwidth = BA.NumberToString((((double)(width*1d))/ ((double)10)-((double)2d * scale)));
// Reads the panel's current width, which this method never changes, before the panel moves. At
// width 800, scale 1 and a panel 300 wide this gives 495, so views of that width from left 0 stop
// 5 short of the panel at 500.
String xxPanelWidth = BA.NumberToString((((double)(width*1d))-views.get("panelminiremote").vw.getWidth()-((double)5d * scale)));
//panelminiremote
views.get("panelminiremote").vw.setTop((int)(0d));
// Right-aligns the panel flush with the width: at width 800 a panel 300 wide gets left 500.
views.get("panelminiremote").vw.setLeft((int)((width*1d) - views.get("panelminiremote").vw.getWidth()));
//btnsmartsearch
views.get("btnsmartsearch").vw.setTop((int)(0d));
views.get("btnsmartsearch").vw.setLeft((int)(0d));
// Text of the panel-side width, truncated toward zero when applied.
views.get("btnsmartsearch").vw.setWidth(Double.valueOf(xxPanelWidth).intValue());
//btnsmartsearch2
views.get("btnsmartsearch2").vw.setTop((int)(views.get("btnsmartsearch").vw.getTop() + views.get("btnsmartsearch").vw.getHeight()));
views.get("btnsmartsearch2").vw.setLeft((int)(0d));
views.get("btnsmartsearch2").vw.setWidth(Double.valueOf(xxPanelWidth).intValue());
//label2
views.get("label2").vw.setTop((int)(views.get("btnsmartsearch2").vw.getTop() + views.get("btnsmartsearch2").vw.getHeight()));
views.get("label2").vw.setLeft((int)(0));
views.get("label2").vw.setWidth(Double.valueOf(xxPanelWidth).intValue());
//label1
views.get("label1").vw.setTop((int)(views.get("label2").vw.getTop() + views.get("label2").vw.getHeight()-((double)5d * scale)));
views.get("label1").vw.setLeft((int)(0));
views.get("label1").vw.setWidth(Double.valueOf(xxPanelWidth).intValue());
//btnsendtext
views.get("btnsendtext").vw.setTop((int)(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()));
// Puts the button's right edge on label1's right edge, using the button width as it stands, since
// none is set here. With label1 at 0 and width 495 and a button 140 wide, the left is 355.
views.get("btnsendtext").vw.setLeft((int)(views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth() - views.get("btnsendtext").vw.getWidth()));
//txtsearch
views.get("txtsearch").vw.setTop((int)(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()));
views.get("txtsearch").vw.setLeft((int)(0d));
views.get("txtsearch").vw.setWidth((int)((double)views.get("btnsendtext").vw.getLeft()-(double)10d * scale - (double)0));
//button90
views.get("button90").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// The first group starts at 0 while the text views above are also at left 0. Tops for the buttons
// are not set here.
views.get("button90").vw.setLeft(0);
//button91
views.get("button91").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// Step is 78 - 2 = 76 at width 800 and scale 1.
views.get("button91").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(1d)).intValue()));
//button92
views.get("button92").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button92").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(2d)).intValue()));
//button93
views.get("button93").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button93").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(3d)).intValue()));
//button94
views.get("button94").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button94").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(4d)).intValue()));
//button95
views.get("button95").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button95").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(5d)).intValue()));
//button96
views.get("button96").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button96").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(6d)).intValue()));
//button97
views.get("button97").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button97").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(7d)).intValue()));
//button98
views.get("button98").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button98").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(8d)).intValue()));
//button99
views.get("button99").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// Tenth button: 9*76 = 684.
views.get("button99").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(9d)).intValue()));
//button80
views.get("button80").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// Half a width plus one gap: at width 800 and scale 1, 39 - 2 = 37.
views.get("button80").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap))).intValue()));
//button81
views.get("button81").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button81").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(1d))).intValue()));
//button82
views.get("button82").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button82").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(2d))).intValue()));
//button83
views.get("button83").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button83").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(3d))).intValue()));
//button84
views.get("button84").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button84").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(4d))).intValue()));
//button85
views.get("button85").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button85").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(5d))).intValue()));
//button86
views.get("button86").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button86").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(6d))).intValue()));
//button87
views.get("button87").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button87").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(7d))).intValue()));
//button88
views.get("button88").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button88").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(8d))).intValue()));
//button89
views.get("button89").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// Last of this group: 37 + 684 = 721, ending at 799.
views.get("button89").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(9d))).intValue()));
//button71
views.get("button71").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// One width plus two gaps: 78 - 4 = 74.
views.get("button71").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d))).intValue()));
//button72
views.get("button72").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button72").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(1d))).intValue()));
//button73
views.get("button73").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button73").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(2d))).intValue()));
//button74
views.get("button74").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button74").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(3d))).intValue()));
//button75
views.get("button75").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button75").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(4d))).intValue()));
//button76
views.get("button76").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button76").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(5d))).intValue()));
//button77
views.get("button77").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button77").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(6d))).intValue()));
//button78
views.get("button78").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button78").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(7d))).intValue()));
//button79
views.get("button79").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// Ninth and last of this group: 74 + 8*76 = 682.
views.get("button79").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(8d))).intValue()));
//button64
views.get("button64").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// 1.5 widths plus three gaps: 117 - 6 = 111.
views.get("button64").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)*1.5d+Double.parseDouble(xxbuttongap)*(3d))).intValue()));
//button65
views.get("button65").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button65").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)*1.5d+Double.parseDouble(xxbuttongap)*(3d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(1d))).intValue()));
//button66
views.get("button66").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button66").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)*1.5d+Double.parseDouble(xxbuttongap)*(3d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(2d))).intValue()));
//button67
views.get("button67").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button67").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)*1.5d+Double.parseDouble(xxbuttongap)*(3d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(3d))).intValue()));
//button68
views.get("button68").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button68").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)*1.5d+Double.parseDouble(xxbuttongap)*(3d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(4d))).intValue()));
//button69
views.get("button69").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button69").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)*1.5d+Double.parseDouble(xxbuttongap)*(3d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(5d))).intValue()));
//button70
views.get("button70").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// Seventh: 111 + 6*76 = 567.
views.get("button70").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)*1.5d+Double.parseDouble(xxbuttongap)*(3d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(6d))).intValue()));
//button62
views.get("button62").vw.setWidth(Double.valueOf(Double.parseDouble(xxbuttonwidth)*(double)4).intValue());
// Reads button64's truncated left, which is 111, plus 39, giving 150.
views.get("button62").vw.setLeft(Double.valueOf(views.get("button64").vw.getLeft()+Double.parseDouble(xxbuttonwidth)/(double)2).intValue());
//button63
views.get("button63").vw.setWidth(Double.valueOf(Double.parseDouble(xxbuttonwidth)*(double)2).intValue());
// button69 is at 111 + 5*76 = 491, so this one spans 569 to 725.
views.get("button63").vw.setLeft(Double.valueOf(views.get("button69").vw.getLeft()+Double.parseDouble(xxbuttonwidth)).intValue());

}
/**
 * Runs the same statements in the same order as LS_480x320_1 and LS_480x800_1, with no button
 * groups.
 */
public static void LS_800x1280_1(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The rate is set before any view moves.
double NewScale = .3d;
LayoutBuilder.setScaleRate(NewScale);
//btnsmartsearch
views.get("btnsmartsearch").vw.setLeft((int)((5d) * scale));
// At width 800 and scale 2 the width is 780, from 10 to 790.
views.get("btnsmartsearch").vw.setWidth((int)((width*1d) - (5d) * scale-(5d) * scale));
//btnsmartsearch2
views.get("btnsmartsearch2").vw.setLeft((int)((5d) * scale));
views.get("btnsmartsearch2").vw.setWidth((int)((width*1d) - (5d) * scale-(5d) * scale));
//label2
views.get("label2").vw.setLeft((int)((5d) * scale));
views.get("label2").vw.setWidth((int)((width*1d) - (5d) * scale-(5d) * scale));
//label1
views.get("label1").vw.setLeft((int)((5d) * scale));
views.get("label1").vw.setWidth((int)((width*1d) - (5d) * scale-(5d) * scale));
//btnsendtext
views.get("btnsendtext").vw.setWidth((int)(140d * scale));
// At width 800 and scale 2 the width is 280 and the left is (int)(800 - 10 - 280) = 510.
views.get("btnsendtext").vw.setLeft((int)((width*1d) - (5d) * scale-views.get("btnsendtext").vw.getWidth()));
//txtsearch
views.get("txtsearch").vw.setLeft((int)((5d) * scale));
// With btnsendtext at 510 and scale 2, the box starts at 10 and is 500 wide, so it ends at 510,
// where the button begins.
views.get("txtsearch").vw.setWidth((int)(views.get("btnsendtext").vw.getLeft() - (5d) * scale));
//panelminiremote
views.get("panelminiremote").vw.setLeft((int)((width*1d / (double)2) - views.get("panelminiremote").vw.getWidth()/(double)2));

}
/**
 * Sizes the four button groups from the part of the width right of panelminiremote's current left,
 * which this method does not set. No text view is moved here.
 */
public static void LS_1280x800_1(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The rate is set before the sizes below are computed.
double NewScale = .3d;
LayoutBuilder.setScaleRate(NewScale);
// A gap of -2*scale, so the step is the width minus 2*scale.
String xxbuttongap = BA.NumberToString(((double)0-((double)2d * scale)));
// At width 1280, a panel left of 480 and scale 1 this is 800/10 - 10 = 70, with a step of 68. A
// panel left equal to the width gives -10*scale, and a left of 0 gives width/10 - 10*scale.
String xxbuttonwidth = BA.NumberToString((((double)(width*1d)-views.get("panelminiremote").vw.getLeft())/ ((double)10)-((double)10d * scale)));
//button90
views.get("button90").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// Groups still start at 0: only their size, not their position, follows the panel's left.
views.get("button90").vw.setLeft(0);
//button91
views.get("button91").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// At the example sizes the step is 70 - 2 = 68.
views.get("button91").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(1d)).intValue()));
//button92
views.get("button92").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button92").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(2d)).intValue()));
//button93
views.get("button93").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button93").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(3d)).intValue()));
//button94
views.get("button94").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button94").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(4d)).intValue()));
//button95
views.get("button95").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button95").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(5d)).intValue()));
//button96
views.get("button96").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button96").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(6d)).intValue()));
//button97
views.get("button97").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button97").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(7d)).intValue()));
//button98
views.get("button98").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button98").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(8d)).intValue()));
//button99
views.get("button99").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// Tenth: 9*68 = 612, ending at 682.
views.get("button99").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(9d)).intValue()));
//button80
views.get("button80").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// 35 - 2 = 33 at the example sizes.
views.get("button80").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap))).intValue()));
//button81
views.get("button81").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button81").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(1d))).intValue()));
//button82
views.get("button82").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button82").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(2d))).intValue()));
//button83
views.get("button83").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button83").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(3d))).intValue()));
//button84
views.get("button84").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button84").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(4d))).intValue()));
//button85
views.get("button85").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button85").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(5d))).intValue()));
//button86
views.get("button86").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button86").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(6d))).intValue()));
//button87
views.get("button87").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button87").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(7d))).intValue()));
//button88
views.get("button88").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button88").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(8d))).intValue()));
//button89
views.get("button89").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// Last of this group: 33 + 612 = 645.
views.get("button89").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(9d))).intValue()));
//button71
views.get("button71").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// 70 - 4 = 66.
views.get("button71").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d))).intValue()));
//button72
views.get("button72").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button72").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(1d))).intValue()));
//button73
views.get("button73").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button73").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(2d))).intValue()));
//button74
views.get("button74").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button74").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(3d))).intValue()));
//button75
views.get("button75").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button75").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(4d))).intValue()));
//button76
views.get("button76").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button76").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(5d))).intValue()));
//button77
views.get("button77").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button77").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(6d))).intValue()));
//button78
views.get("button78").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button78").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(7d))).intValue()));
//button79
views.get("button79").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// Ninth: 66 + 8*68 = 610.
views.get("button79").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(8d))).intValue()));
//button64
views.get("button64").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// 105 - 6 = 99.
views.get("button64").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)*1.5d+Double.parseDouble(xxbuttongap)*(3d))).intValue()));
//button65
views.get("button65").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button65").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)*1.5d+Double.parseDouble(xxbuttongap)*(3d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(1d))).intValue()));
//button66
views.get("button66").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button66").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)*1.5d+Double.parseDouble(xxbuttongap)*(3d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(2d))).intValue()));
//button67
views.get("button67").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button67").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)*1.5d+Double.parseDouble(xxbuttongap)*(3d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(3d))).intValue()));
//button68
views.get("button68").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button68").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)*1.5d+Double.parseDouble(xxbuttongap)*(3d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(4d))).intValue()));
//button69
views.get("button69").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button69").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)*1.5d+Double.parseDouble(xxbuttongap)*(3d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(5d))).intValue()));
//button70
views.get("button70").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// Seventh: 99 + 6*68 = 507.
views.get("button70").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)*1.5d+Double.parseDouble(xxbuttongap)*(3d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(6d))).intValue()));
//button62
views.get("button62").vw.setWidth(Double.valueOf(Double.parseDouble(xxbuttonwidth)*(double)4).intValue());
// Must follow button64's placement: 99 + 35 = 134.
views.get("button62").vw.setLeft(Double.valueOf(views.get("button64").vw.getLeft()+Double.parseDouble(xxbuttonwidth)/(double)2).intValue());
//button63
views.get("button63").vw.setWidth(Double.valueOf(Double.parseDouble(xxbuttonwidth)*(double)2).intValue());
// button69 is at 99 + 5*68 = 439, so this one spans 509 to 649.
views.get("button63").vw.setLeft(Double.valueOf(views.get("button69").vw.getLeft()+Double.parseDouble(xxbuttonwidth)).intValue());

}
/**
 * Stretches panelsearchentry across the full width at the top left and sizes the four button
 * groups from one tenth of the width less 2*scale, the same formulas as LS_800x480_1. No text view
 * is moved here.
 */
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The same 0.3 rate is set here before anything is moved.
double NewScale = .3d;
LayoutBuilder.setScaleRate(NewScale);
//panelsearchentry
views.get("panelsearchentry").vw.setWidth((int)((width*1d)));
views.get("panelsearchentry").vw.setLeft(0);
views.get("panelsearchentry").vw.setTop(0);
// A gap of -2*scale: at scale 1.5 that is -3.
String xxbuttongap = BA.NumberToString(((double)0-((double)2d * scale)));
// At width 480 and scale 1.5 this is 48 - 3 = 45, with a step of 42, so button99 sits at 378 and
// ends at 423.
String xxbuttonwidth = BA.NumberToString((((double)(width*1d))/ ((double)10)-((double)2d * scale)));
//button90
views.get("button90").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// The first group starts flush at 0, like panelsearchentry.
views.get("button90").vw.setLeft(0);
//button91
views.get("button91").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// At the example sizes the left is 42.
views.get("button91").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(1d)).intValue()));
//button92
views.get("button92").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button92").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(2d)).intValue()));
//button93
views.get("button93").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button93").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(3d)).intValue()));
//button94
views.get("button94").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button94").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(4d)).intValue()));
//button95
views.get("button95").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button95").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(5d)).intValue()));
//button96
views.get("button96").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button96").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(6d)).intValue()));
//button97
views.get("button97").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button97").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(7d)).intValue()));
//button98
views.get("button98").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button98").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(8d)).intValue()));
//button99
views.get("button99").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// Tenth: 9*42 = 378.
views.get("button99").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(9d)).intValue()));
//button80
views.get("button80").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// 22.5 - 3 = 19.5, which truncates to 19.
views.get("button80").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap))).intValue()));
//button81
views.get("button81").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// 19.5 + 42 = 61.5, which becomes 61. The fraction is kept until each left is truncated, so it
// does not build up along the group.
views.get("button81").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(1d))).intValue()));
//button82
views.get("button82").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button82").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(2d))).intValue()));
//button83
views.get("button83").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button83").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(3d))).intValue()));
//button84
views.get("button84").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button84").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(4d))).intValue()));
//button85
views.get("button85").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button85").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(5d))).intValue()));
//button86
views.get("button86").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button86").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(6d))).intValue()));
//button87
views.get("button87").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button87").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(7d))).intValue()));
//button88
views.get("button88").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button88").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(8d))).intValue()));
//button89
views.get("button89").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// Last: 19.5 + 378 = 397.5, which becomes 397.
views.get("button89").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)/(double)2+Double.parseDouble(xxbuttongap)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(9d))).intValue()));
//button71
views.get("button71").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// 45 - 6 = 39.
views.get("button71").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d))).intValue()));
//button72
views.get("button72").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button72").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(1d))).intValue()));
//button73
views.get("button73").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button73").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(2d))).intValue()));
//button74
views.get("button74").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button74").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(3d))).intValue()));
//button75
views.get("button75").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button75").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(4d))).intValue()));
//button76
views.get("button76").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button76").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(5d))).intValue()));
//button77
views.get("button77").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button77").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(6d))).intValue()));
//button78
views.get("button78").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button78").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(7d))).intValue()));
//button79
views.get("button79").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// Ninth: 39 + 8*42 = 375.
views.get("button79").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap)*(2d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(8d))).intValue()));
//button64
views.get("button64").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// 67.5 - 9 = 58.5, which becomes 58.
views.get("button64").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)*1.5d+Double.parseDouble(xxbuttongap)*(3d))).intValue()));
//button65
views.get("button65").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button65").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)*1.5d+Double.parseDouble(xxbuttongap)*(3d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(1d))).intValue()));
//button66
views.get("button66").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button66").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)*1.5d+Double.parseDouble(xxbuttongap)*(3d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(2d))).intValue()));
//button67
views.get("button67").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button67").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)*1.5d+Double.parseDouble(xxbuttongap)*(3d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(3d))).intValue()));
//button68
views.get("button68").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button68").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)*1.5d+Double.parseDouble(xxbuttongap)*(3d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(4d))).intValue()));
//button69
views.get("button69").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
views.get("button69").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)*1.5d+Double.parseDouble(xxbuttongap)*(3d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(5d))).intValue()));
//button70
views.get("button70").vw.setWidth(Double.valueOf(xxbuttonwidth).intValue());
// Seventh: 58.5 + 252 = 310.5, which becomes 310.
views.get("button70").vw.setLeft((Double.valueOf((Double.parseDouble(xxbuttonwidth)*1.5d+Double.parseDouble(xxbuttongap)*(3d)+(Double.parseDouble(xxbuttonwidth)+Double.parseDouble(xxbuttongap))*(6d))).intValue()));
//button62
views.get("button62").vw.setWidth(Double.valueOf(Double.parseDouble(xxbuttonwidth)*(double)4).intValue());
// Adds to button64's already truncated left of 58, not 58.5: 58 + 22.5 = 80.5, which becomes 80.
views.get("button62").vw.setLeft(Double.valueOf(views.get("button64").vw.getLeft()+Double.parseDouble(xxbuttonwidth)/(double)2).intValue());
//button63
views.get("button63").vw.setWidth(Double.valueOf(Double.parseDouble(xxbuttonwidth)*(double)2).intValue());
// button69 is at (int)(58.5 + 210) = 268, so this one is at 268 + 45 = 313.
views.get("button63").vw.setLeft(Double.valueOf(views.get("button69").vw.getLeft()+Double.parseDouble(xxbuttonwidth)).intValue());

}
}
