/*
 * Scales the layout's views, puts the menu bar at y 0, and stacks eight full-width panels on the
 * same area under it, each reaching the screen bottom. A list view is shrunk to nothing and a
 * waiting panel sits in the centre. Every panel reads the bar's top and height, so the bar is
 * placed before them.
 */
package Belvalia.B360.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmgrupopaneles_mf05 {

	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
// Placement below relies on scaled sizes, so this call has to come before any getWidth or
// getHeight read.
LayoutBuilder.scaleAll(views);
views.get("pnlbar_menu").vw.setTop((int)(0));
views.get("pnlinfo").vw.setWidth((int)((1.00 * width)));
// The panel fills what remains under the bar: height 1280 minus a bar of 120 gives 1160, starting
// at y 120.
views.get("pnlinfo").vw.setHeight((int)((1.00 * height) - (views.get("pnlbar_menu").vw.getHeight())));
views.get("pnlinfo").vw.setTop((int)(views.get("pnlbar_menu").vw.getTop() + (views.get("pnlbar_menu").vw.getHeight())));
views.get("pnlinfo").vw.setLeft((int)(0));
// Zero width and height at the parent's origin, so this view takes up no space once the script has
// run.
views.get("clvinfo").vw.setTop((int)(0));
views.get("clvinfo").vw.setLeft((int)(0));
views.get("clvinfo").vw.setWidth((int)(0));
views.get("clvinfo").vw.setHeight((int)(0));
// Same rectangle as pnlinfo, and each panel after it repeats it, so the panels lie exactly on top
// of each other.
views.get("pnlfotocelula").vw.setWidth((int)((1.00 * width)));
views.get("pnlfotocelula").vw.setHeight((int)((1.00 * height) - (views.get("pnlbar_menu").vw.getHeight())));
views.get("pnlfotocelula").vw.setTop((int)(views.get("pnlbar_menu").vw.getTop() + (views.get("pnlbar_menu").vw.getHeight())));
views.get("pnlfotocelula").vw.setLeft((int)(0));
views.get("pnlcomunicaciones").vw.setWidth((int)((1.00 * width)));
views.get("pnlcomunicaciones").vw.setHeight((int)((1.00 * height) - (views.get("pnlbar_menu").vw.getHeight())));
views.get("pnlcomunicaciones").vw.setTop((int)(views.get("pnlbar_menu").vw.getTop() + (views.get("pnlbar_menu").vw.getHeight())));
views.get("pnlcomunicaciones").vw.setLeft((int)(0));
views.get("pnlgps").vw.setWidth((int)((1.00 * width)));
views.get("pnlgps").vw.setHeight((int)((1.00 * height) - (views.get("pnlbar_menu").vw.getHeight())));
views.get("pnlgps").vw.setTop((int)(views.get("pnlbar_menu").vw.getTop() + (views.get("pnlbar_menu").vw.getHeight())));
views.get("pnlgps").vw.setLeft((int)(0));
views.get("pnlritmos").vw.setWidth((int)((1.00 * width)));
views.get("pnlritmos").vw.setHeight((int)((1.00 * height) - (views.get("pnlbar_menu").vw.getHeight())));
views.get("pnlritmos").vw.setTop((int)(views.get("pnlbar_menu").vw.getTop() + (views.get("pnlbar_menu").vw.getHeight())));
views.get("pnlritmos").vw.setLeft((int)(0));
views.get("pnlpower").vw.setWidth((int)((1.00 * width)));
views.get("pnlpower").vw.setHeight((int)((1.00 * height) - (views.get("pnlbar_menu").vw.getHeight())));
views.get("pnlpower").vw.setTop((int)(views.get("pnlbar_menu").vw.getTop() + (views.get("pnlbar_menu").vw.getHeight())));
views.get("pnlpower").vw.setLeft((int)(0));
views.get("pnltelemandos").vw.setWidth((int)((1.00 * width)));
views.get("pnltelemandos").vw.setHeight((int)((1.00 * height) - (views.get("pnlbar_menu").vw.getHeight())));
views.get("pnltelemandos").vw.setTop((int)(views.get("pnlbar_menu").vw.getTop() + (views.get("pnlbar_menu").vw.getHeight())));
views.get("pnltelemandos").vw.setLeft((int)(0));
views.get("pnlconfigpro").vw.setWidth((int)((1.00 * width)));
views.get("pnlconfigpro").vw.setHeight((int)((1.00 * height) - (views.get("pnlbar_menu").vw.getHeight())));
views.get("pnlconfigpro").vw.setTop((int)(views.get("pnlbar_menu").vw.getTop() + (views.get("pnlbar_menu").vw.getHeight())));
views.get("pnlconfigpro").vw.setLeft((int)(0));
// Halves are taken after the cast, so the panel lands at the true centre only to within a pixel;
// with width 720 and panel width 301 the left edge is 360 - 150 = 210.
views.get("pnlwaiting").vw.setTop((int)((0.5 * height) - (views.get("pnlwaiting").vw.getHeight() / 2)));
views.get("pnlwaiting").vw.setLeft((int)((0.5 * width) - (views.get("pnlwaiting").vw.getWidth() / 2)));
}
}
