/*
 * Scales the views, places the menu bar at y 0, and stacks five full-width panels on one rectangle
 * that begins under the bar and stops 40 scale units short of the screen bottom. One list view is
 * collapsed to zero size. The bar comes first because each panel's top and height are read from
 * it.
 */
package Belvalia.B360.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmgrupopanelesinforme {

	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
views.get("pnlbar_menu").vw.setTop((int)(0));
views.get("pnlinfoparametros").vw.setWidth((int)((1.00 * width)));
// Screen height minus bar height minus 40*scale: 1280 - 120 - 40*2.0 = 1080, leaving an 80-pixel
// strip below the panel; the cast drops any fraction.
views.get("pnlinfoparametros").vw.setHeight((int)((1.00 * height) - (views.get("pnlbar_menu").vw.getHeight()) - (40.0 * scale)));
views.get("pnlinfoparametros").vw.setTop((int)(views.get("pnlbar_menu").vw.getTop() + (views.get("pnlbar_menu").vw.getHeight())));
views.get("pnlinfoparametros").vw.setLeft((int)(0));
// Moved to the parent's origin with zero width and height, so it occupies no area after this
// script.
views.get("clvinfoparametros").vw.setTop((int)(0));
views.get("clvinfoparametros").vw.setLeft((int)(0));
views.get("clvinfoparametros").vw.setWidth((int)(0));
views.get("clvinfoparametros").vw.setHeight((int)(0));
// Given the same bounds as pnlinfoparametros, as are the panels that follow, so all five overlap
// exactly.
views.get("pnlidentificaciontecnico").vw.setWidth((int)((1.00 * width)));
views.get("pnlidentificaciontecnico").vw.setHeight((int)((1.00 * height) - (views.get("pnlbar_menu").vw.getHeight()) - (40.0 * scale)));
views.get("pnlidentificaciontecnico").vw.setTop((int)(views.get("pnlbar_menu").vw.getTop() + (views.get("pnlbar_menu").vw.getHeight())));
views.get("pnlidentificaciontecnico").vw.setLeft((int)(0));
views.get("pnlcamara").vw.setWidth((int)((1.00 * width)));
views.get("pnlcamara").vw.setHeight((int)((1.00 * height) - (views.get("pnlbar_menu").vw.getHeight()) - (40.0 * scale)));
views.get("pnlcamara").vw.setTop((int)(views.get("pnlbar_menu").vw.getTop() + (views.get("pnlbar_menu").vw.getHeight())));
views.get("pnlcamara").vw.setLeft((int)(0));
views.get("pnlgaleria").vw.setWidth((int)((1.00 * width)));
views.get("pnlgaleria").vw.setHeight((int)((1.00 * height) - (views.get("pnlbar_menu").vw.getHeight()) - (40.0 * scale)));
views.get("pnlgaleria").vw.setTop((int)(views.get("pnlbar_menu").vw.getTop() + (views.get("pnlbar_menu").vw.getHeight())));
views.get("pnlgaleria").vw.setLeft((int)(0));
views.get("pnlestadoalarmas").vw.setWidth((int)((1.00 * width)));
views.get("pnlestadoalarmas").vw.setHeight((int)((1.00 * height) - (views.get("pnlbar_menu").vw.getHeight()) - (40.0 * scale)));
views.get("pnlestadoalarmas").vw.setTop((int)(views.get("pnlbar_menu").vw.getTop() + (views.get("pnlbar_menu").vw.getHeight())));
views.get("pnlestadoalarmas").vw.setLeft((int)(0));
views.get("pnlobservacionesfirma").vw.setWidth((int)((1.00 * width)));
views.get("pnlobservacionesfirma").vw.setHeight((int)((1.00 * height) - (views.get("pnlbar_menu").vw.getHeight()) - (40.0 * scale)));
views.get("pnlobservacionesfirma").vw.setTop((int)(views.get("pnlbar_menu").vw.getTop() + (views.get("pnlbar_menu").vw.getHeight())));
views.get("pnlobservacionesfirma").vw.setLeft((int)(0));
}
}
