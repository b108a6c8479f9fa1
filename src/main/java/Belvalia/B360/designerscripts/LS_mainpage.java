/*
 * Scales all views, then centres panel2 and btnlanguajeeng horizontally; both use scaled widths,
 * so scaling has to run first.
 */
package Belvalia.B360.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_mainpage {

	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
		views.get("panel2").vw.setLeft((int)((0.5 * width) - (views.get("panel2").vw.getWidth() / 2)));
views.get("btnlanguajeeng").vw.setLeft((int)((0.5 * width) - (views.get("btnlanguajeeng").vw.getWidth() / 2)));
}
}
