package Belvalia.B360;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
public B4XViewWrapper.XUI xui = null;
public b4xdialog dialog = null;
public b4xdialog alertDialog = null;
public b4xdatetemplate dateTemplate = null;
public b4xinputtemplate inputTemplate = null;
public main mainModule = null;
public starter starterModule = null;
// Applies the app's color scheme to the date template, both dialogs and the input template.
public String  applyColors() throws Exception{
// All fields, including mainModule and starterModule, must be set before this runs; the first
// failing assignment skips every later one, the exception is only logged, and the method still
// returns an empty string.
try {
dateTemplate.weekdayColor = mainModule._color_azul;
dateTemplate.selectedDayColor = mainModule._color_naranja;
dateTemplate.todayColor = mainModule._color_naranja;
dateTemplate._lblmonth.setTextColor(mainModule._color_azul);
dateTemplate._lblyear.setTextColor(mainModule._color_azul);
// The arrow buttons get a transparent background, so only their text shows, colored in the lines
// below.
dateTemplate._btnmonthleft.setColor(__c.Colors.Transparent);
dateTemplate._btnmonthright.setColor(__c.Colors.Transparent);
dateTemplate._btnyearleft.setColor(__c.Colors.Transparent);
dateTemplate._btnyearright.setColor(__c.Colors.Transparent);
dateTemplate._btnmonthleft.setTextColor(mainModule._color_azul);
dateTemplate._btnmonthright.setTextColor(mainModule._color_azul);
dateTemplate._btnyearleft.setTextColor(mainModule._color_azul);
dateTemplate._btnyearright.setTextColor(mainModule._color_azul);
dialog.borderColor = mainModule._color_azul;
dialog.backgroundColor = mainModule._color_fondopantalla;
dialog.titleColor = mainModule._color_azul;
dialog.selectedIndex = (int) (-1);
dialog.buttonColor = mainModule._color_azul;
dialog.accentColor = mainModule._color_naranja;
dialog.dialogStyle = (int) (2);
dialog.dialogPadding = (int) (0);
dialog.cancelable = anywheresoftware.b4a.keywords.Common.True;
dialog.timeoutSeconds = (int) (60);
alertDialog.alertBackgroundColor = xui.Color_ARGB((int) (255),(int) (255),(int) (255),(int) (255));
alertDialog.alertTextColor = xui.Color_ARGB((int) (255),(int) (255),(int) (255),(int) (255));
alertDialog.alertStrokeColor = mainModule._color_azul;
alertDialog.alertStyle = (int) (0);
alertDialog.alertPadding = (int) (10);
alertDialog.alertBorderColor = xui.Color_ARGB((int) (255),(int) (255),(int) (127),(int) (39));
alertDialog.alertTextColor = xui.Color_ARGB((int) (255),(int) (255),(int) (255),(int) (255));
alertDialog.alertButtonColor = mainModule._color_azul;
alertDialog.alertAccentColor = mainModule._color_naranja;
// The title is localized when this runs, so calling it again picks up the current language.
alertDialog.title = starterModule.localizator.localize("Atención");
inputTemplate._textfield1.setTextColor(mainModule._color_azul);
inputTemplate._textfield1.setColor(mainModule._color_azul);
// The input title is cleared here; each use is expected to set its own.
inputTemplate._lbltitle.setText(BA.ObjectToCharSequence(""));
inputTemplate._lbltitle.setTextColor(mainModule._color_azul);
// Alpha 255 makes the panel fully opaque; 242 on each channel gives a light gray.
inputTemplate.panelColor.setColor(__c.Colors.ARGB((int) (255),(int) (242),(int) (242),(int) (242)));
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("46422575", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
}
