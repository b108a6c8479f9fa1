/*
 * Scales every view of the layout as a group, then centres five named views horizontally within
 * the given width, keeping their scaled sizes and vertical positions.
 */
package Belvalia.B360.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmconexionbt {

	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
// Left edge is width/2 minus half the scaled view width, using integer halving: width 720 and view
// width 301 give 360 - 150 = 210.
views.get("imgwatermark").vw.setLeft((int)((0.5 * width) - (views.get("imgwatermark").vw.getWidth() / 2)));
views.get("clvlistadodispositivosbt").vw.setLeft((int)((0.5 * width) - (views.get("clvlistadodispositivosbt").vw.getWidth() / 2)));
views.get("btninfo").vw.setLeft((int)((0.5 * width) - (views.get("btninfo").vw.getWidth() / 2)));
views.get("btnstopbuscarbt").vw.setLeft((int)((0.5 * width) - (views.get("btnstopbuscarbt").vw.getWidth() / 2)));
views.get("btnbuscardispositivos").vw.setLeft((int)((0.5 * width) - (views.get("btnbuscardispositivos").vw.getWidth() / 2)));
}
}
