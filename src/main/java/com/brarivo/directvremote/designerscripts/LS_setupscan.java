/*
 * Places the scan progress label exactly over the progress bar by copying its width, top and left;
 * the label keeps its own height.
 */
package com.brarivo.directvremote.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

@SuppressWarnings("unused")
public class LS_setupscan{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
	LayoutBuilder.setScaleRate(0.3);
// progressbar1 must already be positioned, since its current values are read.
views.get("lblscanprogress").vw.setWidth((int)(views.get("progressbar1").vw.getWidth()));
views.get("lblscanprogress").vw.setTop((int)(views.get("progressbar1").vw.getTop()));
views.get("lblscanprogress").vw.setLeft((int)(views.get("progressbar1").vw.getLeft()));
}
}
