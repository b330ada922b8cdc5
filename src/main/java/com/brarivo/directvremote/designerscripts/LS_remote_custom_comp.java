/*
 * Gives the settings panel and the list view the same bounds, starting at the top-left corner and
 * spanning the full width and height passed in.
 */
package com.brarivo.directvremote.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_remote_custom_comp{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
	LayoutBuilder.setScaleRate(0.3);
views.get("panelsettings").vw.setLeft((int)(0d));

views.get("panelsettings").vw.setWidth((int)((1d * width) - (0d)));

views.get("panelsettings").vw.setTop((int)(0d));

views.get("panelsettings").vw.setHeight((int)((1d * height) - (0d)));
// The list is sized exactly like the panel, so the list covers the panel; the scale argument is
// not used.
views.get("svlist").vw.setLeft((int)(0d));

views.get("svlist").vw.setWidth((int)((1d * width) - (0d)));

views.get("svlist").vw.setTop((int)(0d));

views.get("svlist").vw.setHeight((int)((1d * height) - (0d)));
}
}
