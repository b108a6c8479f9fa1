/*
 * Scales the layout, centres both selection buttons horizontally, and places btnseleccionarmf05
 * below btnseleccionar360 with a gap of a tenth of the screen height.
 */
package Belvalia.B360.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmseleccionardispositivo {

	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
views.get("btnseleccionar360").vw.setLeft((int)((0.5 * width) - (views.get("btnseleccionar360").vw.getWidth() / 2)));
views.get("btnseleccionarmf05").vw.setLeft((int)((0.5 * width) - (views.get("btnseleccionarmf05").vw.getWidth() / 2)));
// A button top of 200, button height 100 and screen height 1280 give 200 + 100 + 128 = 428.
views.get("btnseleccionarmf05").vw.setTop((int)(views.get("btnseleccionar360").vw.getTop() + (views.get("btnseleccionar360").vw.getHeight()) + (0.10 * height)));
}
}
