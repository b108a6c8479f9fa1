/*
 * After the group scaling, lblconfigpro is centred horizontally; the centring uses its already
 * scaled width, so the two calls must stay in this order.
 */
package Belvalia.B360.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmmenulateral_mf05 {

	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
views.get("lblconfigpro").vw.setLeft((int)((0.5 * width) - (views.get("lblconfigpro").vw.getWidth() / 2)));
}
}
