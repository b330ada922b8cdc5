/*
 * Fills the screen with the notes panel, spans the label across it, pins two buttons to the bottom
 * corners and fits the text view between the label and the buttons.
 */
package com.brarivo.directvremote.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

@SuppressWarnings("unused")
public class LS_releasenotes{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
	LayoutBuilder.setScaleRate(0.3);
views.get("panelnotes").vw.setLeft((int)(0d));

views.get("panelnotes").vw.setWidth((int)((1d * width) - (0d)));

views.get("panelnotes").vw.setTop((int)(0d));

views.get("panelnotes").vw.setHeight((int)((1d * height) - (0d)));
views.get("label1").vw.setLeft((int)(0d));

views.get("label1").vw.setWidth((int)((1d * width) - (0d)));
views.get("rnbtnrate").vw.setLeft((int)(5d * scale));

// Height 800, scale 2 and button height 100 give top 800 - 80 - 100 = 620.
views.get("rnbtnrate").vw.setTop((int)((1d * height) - (40d * scale) - views.get("rnbtnrate").vw.getHeight()));
views.get("rnbtnok").vw.setLeft((int)((1d * width) - (5d * scale) - views.get("rnbtnok").vw.getWidth()));

views.get("rnbtnok").vw.setTop((int)((1d * height) - (40d * scale) - views.get("rnbtnok").vw.getHeight()));
views.get("etext").vw.setLeft((int)(5d * scale));

views.get("etext").vw.setWidth((int)((1d * width) - (5d * scale) - (5d * scale)));
// Starts 5 scaled units below label1, whose top this method leaves unchanged.
views.get("etext").vw.setTop((int)((views.get("label1").vw.getTop()) + (views.get("label1").vw.getHeight()) + (5d * scale)));

// Needs rnbtnok placed first: top 620, scale 2 and label bottom 60 give 620 - 10 - 70 = 540.
views.get("etext").vw.setHeight((int)((views.get("rnbtnok").vw.getTop()) - (5d * scale) - ((views.get("label1").vw.getTop()) + (views.get("label1").vw.getHeight()) + (5d * scale))));
}
}
