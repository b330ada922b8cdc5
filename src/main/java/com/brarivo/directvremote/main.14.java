package com.brarivo.directvremote;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;

import de.amberhome.quickaction.ActionItem;
import de.amberhome.quickaction.QuickAction;
import de.amberhome.quickaction.QuickAction3D;

/**
 * Activity hosting the remote; the static helpers below act on the live instance through
 * mostCurrent.
 */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;

	public QuickAction quickAction = null;
	public QuickAction3D currentActions = null;
	public QuickAction3D remoteLayouts = null;
	public QuickAction3D moreActions = null;
	public common _common = null;

// Loads a built-in remote layout when the custom one is not available.
public static String  _loadfallbacklayout(int _style) throws Exception{
 if (mostCurrent._common._logenabled) {
 Common.Log("Custom Remote:  Fallback to " + BA.NumberToString(_style));
 }
 // Styles 3 and 4 load plain custom layouts but reuse the Comp and Mid button maps. Any other
 // style loads nothing and still returns an empty string.
 switch (_style) {
 case 0: {
 mostCurrent._activity.LoadLayout("Remote_Compact", mostCurrent.activityBA);
 // Width equal to height counts as portrait. The Phone/Tablet cutoff is the height: under 399 dip
 // in landscape, under 650 dip in portrait. For example, a 360x640 dip portrait screen gets Phone,
 // and 400x700 gets Tablet.
 if (mostCurrent._activity.getWidth() > mostCurrent._activity.getHeight()) {
 if (mostCurrent._activity.getHeight() < Common.DipToCurrent(399)) {
 _loadremotelayout("Phone", "Comp", "Land");
 break;
 }
 _loadremotelayout("Tablet", "Comp", "Land");
 break;
 }
 if (mostCurrent._activity.getHeight() < Common.DipToCurrent(650)) {
 _loadremotelayout("Phone", "Comp", "Port");
 break;
 }
 _loadremotelayout("Tablet", "Comp", "Port");
 break;
 }
 case 1: {
 // Unlike the other styles, no layout file is loaded here; _loadscrollingremote is called instead.
 _loadscrollingremote();
 if (mostCurrent._activity.getWidth() > mostCurrent._activity.getHeight()) {
 if (mostCurrent._activity.getHeight() < Common.DipToCurrent(399)) {
 _loadremotelayout("Phone", "Scroll", "Land");
 break;
 }
 _loadremotelayout("Tablet", "Scroll", "Land");
 break;
 }
 if (mostCurrent._activity.getHeight() < Common.DipToCurrent(650)) {
 _loadremotelayout("Phone", "Scroll", "Port");
 break;
 }
 _loadremotelayout("Tablet", "Scroll", "Port");
 break;
 }
 case 2: {
 mostCurrent._activity.LoadLayout("Remote_Mid", mostCurrent.activityBA);
 if (mostCurrent._activity.getWidth() > mostCurrent._activity.getHeight()) {
 if (mostCurrent._activity.getHeight() < Common.DipToCurrent(399)) {
 _loadremotelayout("Phone", "Mid", "Land");
 break;
 }
 _loadremotelayout("Tablet", "Mid", "Land");
 break;
 }
 if (mostCurrent._activity.getHeight() < Common.DipToCurrent(650)) {
 _loadremotelayout("Phone", "Mid", "Port");
 break;
 }
 _loadremotelayout("Tablet", "Mid", "Port");
 break;
 }
 case 3: {
 mostCurrent._activity.LoadLayout("Remote_Custom_Comp_Plain", mostCurrent.activityBA);
 if (mostCurrent._activity.getWidth() > mostCurrent._activity.getHeight()) {
 if (mostCurrent._activity.getHeight() < Common.DipToCurrent(399)) {
 _loadremotelayout("Phone", "Comp", "Land");
 break;
 }
 _loadremotelayout("Tablet", "Comp", "Land");
 break;
 }
 if (mostCurrent._activity.getHeight() < Common.DipToCurrent(650)) {
 _loadremotelayout("Phone", "Comp", "Port");
 break;
 }
 _loadremotelayout("Tablet", "Comp", "Port");
 break;
 }
 case 4: {
 mostCurrent._activity.LoadLayout("Remote_Custom_Plain", mostCurrent.activityBA);
 if (mostCurrent._activity.getWidth() > mostCurrent._activity.getHeight()) {
 if (mostCurrent._activity.getHeight() < Common.DipToCurrent(399)) {
 _loadremotelayout("Phone", "Mid", "Land");
 break;
 }
 _loadremotelayout("Tablet", "Mid", "Land");
 break;
 }
 if (mostCurrent._activity.getHeight() < Common.DipToCurrent(650)) {
 _loadremotelayout("Phone", "Mid", "Port");
 break;
 }
 _loadremotelayout("Tablet", "Mid", "Port");
 break;
 }
 default:
 break;
 }
 return "";
}

/**
 * Every menu is a new object, so calling this again replaces the old menus rather than adding
 * items to them.
 */
public static String  _createactionmenus() throws Exception{
 mostCurrent.quickAction = new QuickAction();
 mostCurrent.currentActions = new QuickAction3D();
 mostCurrent.remoteLayouts = new QuickAction3D();
 mostCurrent.moreActions = new QuickAction3D();
 // quickAction and currentActions share the "AC" event prefix, so their item clicks reach the same
 // handlers. The styles and more menus have prefixes of their own.
 mostCurrent.quickAction.Initialize(main.processBA, "AC");
 mostCurrent.currentActions.Initialize(main.processBA, "AC", 1);
 mostCurrent.remoteLayouts.Initialize(main.processBA, "ACStyles", 1);
 mostCurrent.moreActions.Initialize(main.processBA, "ACMore", 1);
 // Item ids equal the loop index 0-4, so the default case never runs.
 for (int i = 0; i <= 4; i++) {
 ActionItem item = new ActionItem();
 BitmapDrawable drawable = new BitmapDrawable();
 String icon;
 String title;
 switch (i) {
 case 0:
 icon = "ic_menu_agenda.png";
 title = "Remote Style";
 break;
 case 1:
 icon = "ic_menu_search.png";
 title = "Setup / Scan";
 break;
 case 2:
 icon = "ic_menu_prefs.png";
 title = "Options / Help";
 break;
 case 3:
 if (!mostCurrent._common._isfreeversion) {
 icon = "ic_menu_edit.png";
 title = "List Organizer";
 break;
 }
 icon = "ic_menu_edit.png";
 title = "List Organizer (PRO)";
 break;
 case 4:
 icon = "ic_menu_more.png";
 title = "More";
 break;
 default:
 icon = "";
 title = "";
 break;
 }
 drawable.Initialize(Common.LoadBitmap(Common.File.getDirAssets(), icon).getObject());
 item.Initialize(i, title, drawable.getObject());
 item.setSelected(true);
 mostCurrent.currentActions.AddActionItem(item);
 }
 // The active remote style is marked with a trailing "<"
 String compact;
 String scrolling;
 String midSize;
 String memote;
 // Style values 0, 1, 2 and 999 map to cases 0-3, so 999 marks MEmote. Any other value leaves
 // every entry unmarked.
 switch (BA.switchObjectToInt(mostCurrent._common._remotestyle, 0, 1, 2, 999)) {
 case 0:
 compact = "Compact Remote <";
 scrolling = "Scrolling Remote";
 midSize = "Mid-Size Remote";
 memote = "MEmote";
 break;
 case 1:
 compact = "Compact Remote";
 scrolling = "Scrolling Remote <";
 midSize = "Mid-Size Remote";
 memote = "MEmote";
 break;
 case 2:
 compact = "Compact Remote";
 scrolling = "Scrolling Remote";
 midSize = "Mid-Size Remote <";
 memote = "MEmote";
 break;
 case 3:
 compact = "Compact Remote";
 scrolling = "Scrolling Remote";
 midSize = "Mid-Size Remote";
 memote = "MEmote <";
 break;
 default:
 compact = "Compact Remote";
 scrolling = "Scrolling Remote";
 midSize = "Mid-Size Remote";
 memote = "MEmote";
 break;
 }
 // Item ids here are menu positions, not style values. Id 1 is Mid-Size and id 2 is Scrolling,
 // while style 1 is Scrolling and style 2 is Mid-Size.
 ActionItem compactItem = new ActionItem();
 compactItem.Initialize(0, compact, (Drawable) Common.Null);
 mostCurrent.remoteLayouts.AddActionItem(compactItem);
 ActionItem midSizeItem = new ActionItem();
 midSizeItem.Initialize(1, midSize, (Drawable) Common.Null);
 mostCurrent.remoteLayouts.AddActionItem(midSizeItem);
 ActionItem scrollingItem = new ActionItem();
 scrollingItem.Initialize(2, scrolling, (Drawable) Common.Null);
 mostCurrent.remoteLayouts.AddActionItem(scrollingItem);
 ActionItem memoteItem = new ActionItem();
 // Free and paid builds add the same ids. Only the MEmote title changes, and the Designer entry is
 // identical in both.
 if (!mostCurrent._common._isfreeversion) {
 memoteItem.Initialize(3, memote, (Drawable) Common.Null);
 mostCurrent.remoteLayouts.AddActionItem(memoteItem);
 ActionItem designerItem = new ActionItem();
 designerItem.Initialize(4, "[Remote Designer]", (Drawable) Common.Null);
 mostCurrent.remoteLayouts.AddActionItem(designerItem);
 } else {
 memoteItem.Initialize(3, "MEmote (PRO)", (Drawable) Common.Null);
 mostCurrent.remoteLayouts.AddActionItem(memoteItem);
 ActionItem designerItem = new ActionItem();
 designerItem.Initialize(4, "[Remote Designer]", (Drawable) Common.Null);
 mostCurrent.remoteLayouts.AddActionItem(designerItem);
 }
 // The More menu always holds ids 0-4 in this order. Free builds only get "(PRO)" appended to
 // three of the titles.
 if (!mostCurrent._common._isfreeversion) {
 ActionItem schedulerItem = new ActionItem();
 schedulerItem.Initialize(0, "Launch DirecTV Scheduler", (Drawable) Common.Null);
 mostCurrent.moreActions.AddActionItem(schedulerItem);
 } else {
 ActionItem schedulerItem = new ActionItem();
 schedulerItem.Initialize(0, "Launch DirecTV Scheduler (PRO)", (Drawable) Common.Null);
 mostCurrent.moreActions.AddActionItem(schedulerItem);
 }
 if (!mostCurrent._common._isfreeversion) {
 ActionItem resolutionItem = new ActionItem();
 resolutionItem.Initialize(1, "Toggle SD/HD Resolution", (Drawable) Common.Null);
 mostCurrent.moreActions.AddActionItem(resolutionItem);
 } else {
 ActionItem resolutionItem = new ActionItem();
 resolutionItem.Initialize(1, "Toggle SD/HD Resolution (PRO)", (Drawable) Common.Null);
 mostCurrent.moreActions.AddActionItem(resolutionItem);
 }
 ActionItem rebootItem = new ActionItem();
 rebootItem.Initialize(2, "Reboot Receiver", (Drawable) Common.Null);
 mostCurrent.moreActions.AddActionItem(rebootItem);
 if (!mostCurrent._common._isfreeversion) {
 ActionItem backupItem = new ActionItem();
 backupItem.Initialize(3, "Create & Restore Backups", (Drawable) Common.Null);
 mostCurrent.moreActions.AddActionItem(backupItem);
 } else {
 ActionItem backupItem = new ActionItem();
 backupItem.Initialize(3, "Create & Restore Backups (PRO)", (Drawable) Common.Null);
 mostCurrent.moreActions.AddActionItem(backupItem);
 }
 ActionItem exitItem = new ActionItem();
 exitItem.Initialize(4, "Exit App", (Drawable) Common.Null);
 mostCurrent.moreActions.AddActionItem(exitItem);
 return "";
}
}
