/*
 * Stretches the dim panel over the full width and height, then centres the option panel without
 * changing its size.
 */
package com.brarivo.directvremote.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_poweroptions{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
	LayoutBuilder.setScaleRate(0.3);
views.get("panelpowerdim").vw.setLeft((int)(0d));

views.get("panelpowerdim").vw.setWidth((int)((1d * width) - (0d)));

views.get("panelpowerdim").vw.setTop((int)(0d));

views.get("panelpowerdim").vw.setHeight((int)((1d * height) - (0d)));
// Left is half the width minus half the panel's width: width 720 and panel width 400 give 360 -
// 200 = 160.
views.get("panelpoweroption").vw.setLeft((int)((0.5d * width) - (views.get("panelpoweroption").vw.getWidth() / 2)));
views.get("panelpoweroption").vw.setTop((int)((0.5d * height) - (views.get("panelpoweroption").vw.getHeight() / 2)));
}
}
