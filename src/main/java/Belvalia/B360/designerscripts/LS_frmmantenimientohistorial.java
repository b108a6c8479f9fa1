/*
 * Scales all views of the layout, then centres clvlistadohistorial horizontally: its left becomes
 * width/2 minus half its scaled width, e.g. 360 - 300 = 60.
 */
package Belvalia.B360.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmmantenimientohistorial {

	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
views.get("clvlistadohistorial").vw.setLeft((int)((0.5 * width) - (views.get("clvlistadohistorial").vw.getWidth() / 2)));
}
}
