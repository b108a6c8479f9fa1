/*
 * Static helpers for talking to a field device. They convert between device frames, held as Lists
 * of byte values, and app-side text and numbers: coordinates, dates, floats, unsigned 32-bit
 * integers and ASCII text. The @WHOX identification request is built with a length byte and a CRC
 * from _crc16. The reply check hands the device's minimum app version to
 * _versionvalida_firmware_software, which relies on _revisarversion_numeric. Shared state is the
 * single mostCurrent instance; its module references must be assigned before any method that reads
 * _main, _starter or _b4xpages is called. Most methods catch every exception, record it as the
 * last exception, log it and return a fallback value.
 */
package Belvalia.B360;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class modprincipal {
	/**
	 * Single static instance; the static methods reach other modules only through its fields, so
	 * they share whatever those fields hold.
	 */
	private static modprincipal mostCurrent = new modprincipal();
	/**
	 * A code module has no wrapped object, so this accessor always throws.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	/**
	 * These module references start as null; each method that dereferences one needs it assigned
	 * first.
	 */
	public anywheresoftware.b4a.keywords.Common __c = null;
	public dateutils _dateutils = null;
	public Belvalia.B360.main _main = null;
	public Belvalia.B360.modlecturaparametros _modlecturaparametros = null;
	public Belvalia.B360.modidiomas _modidiomas = null;
	public Belvalia.B360.starter _starter = null;
	public Belvalia.B360.comaputilities _comaputilities = null;
	public Belvalia.B360.b4xpages _b4xpages = null;
	public Belvalia.B360.b4xcollections _b4xcollections = null;
	public Belvalia.B360.httputils2service _httputils2service = null;
	public Belvalia.B360.xuiviewsutils _xuiviewsutils = null;
		/**
		 * Fills the progress bar and label of the page registered as
		 * "IDP_Mantenimiento_Historial". Errors, including a page that is missing or of another
		 * type, are only logged, and the method always returns an empty string.
		 */
		public static String  _updateuploadprogress(anywheresoftware.b4a.BA _ba,long _totalbytessent,long _totalbytes) throws Exception{
Belvalia.B360.b4xmantenimientohistorial _fhist = null;
int _progress = 0;
try { new Belvalia.B360.b4xmantenimientohistorial();
// The cast fails if that page id holds a different page class; the catch below absorbs it.
_fhist = (Belvalia.B360.b4xmantenimientohistorial) mostCurrent._b4xpages._getpage(_ba,"IDP_Mantenimiento_Historial");
_progress = 0;
// The multiplication is done in long and the division in double, then rounded up. Example: 1500 of
// 4000 bytes gives 150000 / 4000 = 37.5, so 38.
_progress = (int) (anywheresoftware.b4a.keywords.Common.Ceil(100*_totalbytessent/(double)_totalbytes));
_fhist._apbuploadprogress._setprogress(_progress);
// The label reads, for example, "Upload  1500 / 4000 (38 %)".
_fhist._lblprogreso.setText(BA.ObjectToCharSequence("Upload  "+BA.NumberToString(_totalbytessent)+" / "+BA.NumberToString(_totalbytes)+" ("+BA.NumberToString(_progress)+" %)"));
 } 
       catch (Exception e10) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e10);Common.LogImpl("414811153",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return "";
}
/**
 * Decodes a 5-entry coordinate block starting at _posicion: degrees, whole minutes, fraction high
 * byte, fraction low byte and the cardinal character code. It returns {degrees text, minutes text,
 * "0"/"1"}. _posicion is a signed byte, so the block must start at index 127 or below.
 */
public static String[] _parsecoordinate(anywheresoftware.b4a.BA _ba,String _tipocoordenada,anywheresoftware.b4a.objects.collections.List _buffer,byte _posicion,int _startindex) throws Exception{
String _grados = "";
String _minutosstr = "";
String _ptocardinal = "";
String[] _resultados = null;
_grados = "";
_minutosstr = "";
_ptocardinal = "";
_resultados = new String[(int) (3)];
java.util.Arrays.fill(_resultados,"");
// Each slot is preset to "0", so an exception before the assignments below returns {"0","0","0"}.
try { _resultados[(int) (0)] = BA.NumberToString(0);
_resultados[(int) (1)] = BA.NumberToString(0);
_resultados[(int) (2)] = BA.NumberToString(0);
// Regex.IsMatch tests the whole string, so _tipocoordenada must be exactly "Lat" or "Lon". Any
// other value leaves the cardinal slot empty.
if (mostCurrent.__c.Regex.IsMatch("Lat",_tipocoordenada)) { 
// "0" means N (or E for longitude). Any other character code gives "1".
_ptocardinal = BA.ObjectToString(_iif(_ba,anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar("N"))==(double)(BA.ObjectToNumber(_buffer.Get((int) (_posicion+4)))),"0","1"));
 }else if(mostCurrent.__c.Regex.IsMatch("Lon",_tipocoordenada)) { 
_ptocardinal = BA.ObjectToString(_iif(_ba,anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar("E"))==(double)(BA.ObjectToNumber(_buffer.Get((int) (_posicion+4)))),"0","1"));
 }else {
_ptocardinal = "";
 };
// Degrees are returned as the list element's text, not reformatted.
_grados = BA.ObjectToString(_buffer.Get((int) (_posicion+0)));
// Minutes = whole + (high*256 + low) / 10000, formatted with at least 2 integer digits, exactly 4
// decimals and no grouping. Example: 25, 0x13, 0x88 gives 25 + 5000/10000 = "25.5000".
_minutosstr = anywheresoftware.b4a.keywords.Common.NumberFormat2((BA.ObjectToNumber(_buffer.Get((int) (_posicion+1)))+(BA.ObjectToNumber(_buffer.Get((int) (_posicion+2)))*256+BA.ObjectToNumber(_buffer.Get((int) (_posicion+3))))/(double)10000.0),2,(int) (4),(int) (4),anywheresoftware.b4a.keywords.Common.False);
// 91 y 181 marcan una coordenada desactivada
if ((_grados).equals("91")) { 
_grados = "";};
if ((_grados).equals("181")) { 
_grados = "";};
anywheresoftware.b4a.keywords.Common.LogImpl("414549023","Grados: "+_grados,anywheresoftware.b4a.keywords.Common.Colors.Green);
anywheresoftware.b4a.keywords.Common.LogImpl("414549024","MinutosStr: "+_minutosstr,anywheresoftware.b4a.keywords.Common.Colors.Green);
anywheresoftware.b4a.keywords.Common.LogImpl("414549025","PtoCardinal: "+_ptocardinal,anywheresoftware.b4a.keywords.Common.Colors.Green);
_resultados[(int) (0)] = _grados;
_resultados[(int) (1)] = _minutosstr;
_resultados[(int) (2)] = _ptocardinal;
// Minutes text equal to "00", to "0" after trimming, or to the blank mask is replaced by the
// canonical "00.0000".
if ((_resultados[(int) (1)]).equals("00") || (_resultados[(int) (1)]).trim().equals("0") || (_resultados[(int) (1)]).equals("  .    ")) { 
_resultados[(int) (1)] = "00.0000";};
 } 
       catch (Exception e34) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e34);Common.LogImpl("414549038",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
// The array is returned even after a caught exception, holding whatever had been assigned by then.
if (true) return _resultados;
return new String[3];
}
/**
 * Reads _numbytes entries from _posicion and formats the first six as "yyyy-MM-dd HH:mm:ss".
 * _numbytes below 6 throws and yields " - ". Example: 24, 3, 7, 9, 5, 0 gives "2024-03-07
 * 09:05:00".
 */
public static String  _bytestodatetime(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _buffer,byte _posicion,int _numbytes) throws Exception{
byte[] _bytesfecha = null;
int _i = 0;
try { _bytesfecha = new byte[_numbytes];
;
{
final int step3 = 1;
final int limit3 = (int) (_numbytes-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
// Values above 127 wrap to negative bytes here. The And with 0xff below restores 0..255 before
// formatting.
_bytesfecha[_i] = (byte) (BA.ObjectToNumber(_buffer.Get((int) (_posicion+_i))));
 }
};
// año (desde 2000), mes, día, hora, minuto, segundo
if (true) return BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.And(_bytesfecha[(int) (0)],(int) (0xff))+2000)+"-"+_padleft(_ba,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.And(_bytesfecha[(int) (1)],(int) (0xff))),(int) (2),"0")+"-"+_padleft(_ba,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.And(_bytesfecha[(int) (2)],(int) (0xff))),(int) (2),"0")+" "+_padleft(_ba,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.And(_bytesfecha[(int) (3)],(int) (0xff))),(int) (2),"0")+":"+_padleft(_ba,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.And(_bytesfecha[(int) (4)],(int) (0xff))),(int) (2),"0")+":"+_padleft(_ba,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.And(_bytesfecha[(int) (5)],(int) (0xff))),(int) (2),"0");
 } 
       catch (Exception e17) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e17);Common.LogImpl("414417960",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
// Fallback text for any failure, such as an index beyond the list or too few bytes.
if (true) return " - ";
return "";
}
/**
 * Builds a float from four list entries. _readfloat and _floattobytes are inverses: bytes from
 * _floattobytes placed in the list read back as the same float.
 */
public static float  _readfloat(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _buffer,int _startindex,int _numbytes) throws Exception{
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
byte[] _b = null;
int _i = 0;
try { _bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_b = new byte[_numbytes];
;
{
final int step3 = 1;
final int limit3 = (int) (_numbytes-1);
// The index _startindex+3-_i assumes _numbytes is 4. Then b(0) = buffer(start+3) and so on, down
// to b(3) = buffer(start).
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
// los bytes del float llegan en orden inverso
_b[_i] = (byte) (BA.ObjectToNumber(_buffer.Get((int) (_startindex+3-_i))));
 }
};
// Returns 0 on any failure.
if (true) return _bc.FloatsFromBytes(_b)[(int) (0)];
 } 
       catch (Exception e10) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e10);Common.LogImpl("413828109",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
if (true) return (float) (0);
return 0f;
}
/**
 * Copies _numbytes entries from _startindex and decodes them as ASCII. It returns "" if the list
 * is too short.
 */
public static String  _readasciistring(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _buffer,int _startindex,int _numbytes) throws Exception{
byte[] _b = null;
int _i = 0;
try { _b = new byte[_numbytes];
;
{
final int step3 = 1;
final int limit3 = (int) (_numbytes-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_b[_i] = (byte) (BA.ObjectToNumber(_buffer.Get((int) (_startindex+_i))));
 }
};
if (true) return anywheresoftware.b4a.keywords.Common.BytesToString(_b,(int) (0),_b.length,"ASCII");
 } 
       catch (Exception e8) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e8);Common.LogImpl("414352396",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
if (true) return "";
return "";
}
public static String  _readuint32(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _buffer,int _startindex,int _numbytes) throws Exception{
try { // little-endian: el byte menos significativo va primero
// The sum is computed in doubles, so values up to 4294967295 do not overflow. Example: 0x10, 0x27,
// 0, 0 gives 16 + 39*256 = "10000". _inttobytes produces this layout.
if (true) return BA.NumberToString(BA.ObjectToNumber(_buffer.Get((int) (_startindex+3)))*65536.0*256.0+BA.ObjectToNumber(_buffer.Get((int) (_startindex+2)))*65536.0+BA.ObjectToNumber(_buffer.Get((int) (_startindex+1)))*256.0+BA.ObjectToNumber(_buffer.Get(_startindex)));
 } 
       catch (Exception e3) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e3);Common.LogImpl("413762564",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
if (true) return "";
return "";
}
/**
 * Computes the CRC over buffer indexes 0.._bufferlen inclusive. Callers pass length-3, which
 * covers everything except the final two bytes. With _aniadircheck set and more than 3 bytes, the
 * CRC overwrites those two bytes in place, so the caller must reserve them. Example: the nine
 * ASCII bytes "123456789" with _bufferlen 8 return 0x4B37.
 */
public static int  _crc16(anywheresoftware.b4a.BA _ba,byte[] _buffer,int _bufferlen,boolean _aniadircheck) throws Exception{
int[] _buf = null;
long _crc = 0L;
long _lsb = 0L;
int _i = 0;
int _j = 0;
// Bytes are copied as unsigned 0..255 values so that the XOR below works on the real byte value.
try { _buf = new int[_buffer.length];
;
{
final int step3 = 1;
final int limit3 = (int) (_buf.length-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_buf[_i] = anywheresoftware.b4a.keywords.Common.Bit.And(_buffer[_i],(int) (0xff));
 }
};
// An oversized length is clamped so the loop stays inside the array.
if (_buf.length<_bufferlen) { 
_bufferlen = _buf.length-1;};
_crc = 0L;
_lsb = 0L;
// CRC-16 Modbus: valor inicial 0xFFFF, polinomio 0xA001
_crc = (long) (65535);
{
final int step12 = 1;
final int limit12 = _bufferlen;
// Each byte is XORed into the low half of the register, then shifted out bit by bit.
for (_i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12))) {
_crc = anywheresoftware.b4a.keywords.Common.Bit.Xor((int) (_crc),_buf[_i]);
{
final int step14 = 1;
final int limit14 = (int) (7);
for (_j = (int) (0) ; (step14 > 0 && _j <= limit14) || (step14 < 0 && _j >= limit14); _j = ((int)(0 + _j + step14))) {
_lsb = (long) (anywheresoftware.b4a.keywords.Common.Bit.And((int) (_crc),(int) (1)));
// Masking with 65534 and halving is a one-bit right shift. The final And keeps the register within
// 15 bits before the polynomial is applied.
_crc = (long) (anywheresoftware.b4a.keywords.Common.Bit.And((int) (anywheresoftware.b4a.keywords.Common.Bit.And((int) (_crc),(int) (65534))/(double)2),(int) (32767)));
if (_lsb>0) { 
_crc = (long) (anywheresoftware.b4a.keywords.Common.Bit.Xor((int) (_crc),(int) (40961)));
 };
 }
};
 }
};
// el CRC se escribe en los dos últimos bytes: primero el alto, luego el bajo
if (_aniadircheck==anywheresoftware.b4a.keywords.Common.True && _buffer.length>3) { 
_buffer[_buffer.length-2] = (byte) (_crc/(double)256);
_buffer[_buffer.length-1] = (byte) (_crc%256);
 };
// The returned CRC is 0..65535. _verificacrc compares it with the received pair.
if (true) return (int) (_crc);
 } 
       catch (Exception e43) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e43);Common.LogImpl("413959214",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
if (true) return (int) (0);
return 0;
}
/**
 * Goes through BA.ObjectToNumber, so numeric strings such as "5000" are accepted. The fraction is
 * truncated toward zero.
 */
public static int  _toint(anywheresoftware.b4a.BA _ba,Object _obj) throws Exception{
if (true) return (int) (BA.ObjectToNumber(_obj));
return 0;
}
/**
 * Same conversion as _toint, narrowed to float.
 */
public static float  _tofloat(anywheresoftware.b4a.BA _ba,Object _obj) throws Exception{
if (true) return (float) (BA.ObjectToNumber(_obj));
return 0f;
}
/**
 * Inverse of _parsecoordinate. Degrees lose "º" and spaces, and minutes split on '.' or ','. The
 * fraction is stored in ten-thousandths: "12.5000" and "12.5" both give 12, 0x13, 0x88, and "12"
 * gives 12, 0, 0.
 */
public static byte[]  _encodecoordinate(anywheresoftware.b4a.BA _ba,String _strgrados,String _strminutos,String _ptocardinal) throws Exception{
// Five zero bytes by default, so a caught exception returns a partly filled or all-zero block.
byte[] _buffer = null;
String[] _minutos = null;
_buffer = new byte[(int) (5)];
;
try { _strgrados = _strgrados.replace("º","");
_strgrados = _strgrados.replace(" ","");
// Both fields must be numeric to be encoded. Otherwise the disabled marker below is written.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_strgrados) && anywheresoftware.b4a.keywords.Common.IsNumber(_strminutos)) { 
_strminutos = _strminutos.replace(".","#");
_strminutos = _strminutos.replace(",","#");
_minutos = new String[(int) (0)];
java.util.Arrays.fill(_minutos,"");
_minutos = mostCurrent.__c.Regex.Split("#",_strminutos);
// Casting to byte keeps the low 8 bits. 181 is stored as -75, and readers recover 181 with an And
// 0xff.
_buffer[(int) (0)] = (byte) (Double.parseDouble(_strgrados));
// Minutes without a separator have no fraction: it counts as 0. The fraction is in ten-thousandths
// of a minute, so it is padded (and cut) to four digits.
if (_minutos.length==1) { 
_minutos = new String[]{_minutos[(int) (0)],"0"};};
_minutos[(int) (1)] = (_minutos[(int) (1)]+"0000").substring((int) (0),(int) (4));
// Padding then cutting truncates extra digits: "12.123456" keeps the fraction "1234".
_buffer[(int) (1)] = (byte) (Double.parseDouble(_minutos[(int) (0)]));
// High byte of the ten-thousandths fraction. The next line stores the remainder modulo 256.
_buffer[(int) (2)] = (byte) (anywheresoftware.b4a.keywords.Common.Floor(_toint(_ba,_minutos[(int) (1)])/(double)256));
_buffer[(int) (3)] = (byte) (Double.parseDouble(_minutos[(int) (1)])%256);
// Stores the character code of the first character of _ptocardinal.
_buffer[(int) (4)] = (byte) (anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_ptocardinal)));
 }else {
// grados no numéricos: 91 (latitud) o 181 (longitud) desactivan la coordenada
if ((_ptocardinal).equals("N") || (_ptocardinal).equals("S")) { 
_buffer[(int) (0)] = (byte) (Double.parseDouble("91"));
 }else {
_buffer[(int) (0)] = (byte) (Double.parseDouble("181"));
 };
_buffer[(int) (1)] = (byte) (0);
_buffer[(int) (2)] = (byte) (0);
_buffer[(int) (3)] = (byte) (0);
_buffer[(int) (4)] = (byte) (anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_ptocardinal)));
 };
 } 
       catch (Exception e27) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e27);Common.LogImpl("414483494",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
// The block is laid out as _parsecoordinate expects to read it.
if (true) return _buffer;
return null;
}
/**
 * Changes only the decimal separator, so text that already uses the accepted one comes back
 * unchanged.
 */
public static String  _normalizedecimalseparator(anywheresoftware.b4a.BA _ba,String _texto) throws Exception{
try { // usa el separador decimal que acepta la configuración regional
// Probes which separator IsNumber accepts. If "1,5" is not a number, "12,5" becomes "12.5".
if (anywheresoftware.b4a.keywords.Common.IsNumber("1,5")) { 
if (true) return _texto.replace(".",",");
 }else {
if (true) return _texto.replace(",",".");
 };
 } 
       catch (Exception e9) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e9);Common.LogImpl("413303839",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
if (true) return _texto;
return "";
}
public static String  _totext(anywheresoftware.b4a.BA _ba,Object _obj) throws Exception{
if (true) return BA.ObjectToString(_obj);
return "";
}
/**
 * Unlike most methods here, this one has no catch, so an ill-formed language or region tag or a
 * formatting failure propagates to the caller.
 */
public static String  _formatnumberlocale(anywheresoftware.b4a.BA _ba,String _language,String _country,double _number) throws Exception{
anywheresoftware.b4j.object.JavaObject _locale = null;
anywheresoftware.b4j.object.JavaObject _nf = null;
_locale = new anywheresoftware.b4j.object.JavaObject();
// Locale.Builder lets language and region be set separately before build().
_locale.InitializeNewInstance("java.util.Locale$Builder",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_locale = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _locale.RunMethodJO("setLanguage",new Object[]{(Object)(_language)}).RunMethodJO("setRegion",new Object[]{(Object)(_country)}).RunMethod("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_nf = new anywheresoftware.b4j.object.JavaObject();
// A number instance uses the locale's grouping and separators. For example, "en" and "US" format
// 1234.5 as "1,234.5".
_nf = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _nf.InitializeStatic("java.text.NumberFormat").RunMethod("getNumberInstance",new Object[]{_locale.getObject()}));
if (true) return BA.ObjectToString(_nf.RunMethod("format",new Object[]{(Object)(_number)}));
return "";
}
/**
 * Records the sync flag as the text "True" or "False" in sdat.bin under _rutabase.
 * _leer_ficherosincro reads it back.
 */
public static String  _escribir_ficherosincro(anywheresoftware.b4a.BA _ba,String _rutabase,boolean _sincronizado) throws Exception{
// The old file is deleted before the new content is written.
try { if (mostCurrent.__c.File.Exists(_rutabase,"sdat.bin")) { 
mostCurrent.__c.File.Delete(_rutabase,"sdat.bin");
 };
if (_sincronizado) { 
mostCurrent.__c.File.WriteString(_rutabase,"sdat.bin","True");
 }else {
mostCurrent.__c.File.WriteString(_rutabase,"sdat.bin","False");
 };
 } 
       catch (Exception e11) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e11);Common.LogImpl("414614543",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return "";
}
/**
 * Returns the four bytes reversed from ByteConverter's order, the order _readfloat reverses back.
 * It returns null on failure.
 */
public static byte[]  _floattobytes(anywheresoftware.b4a.BA _ba,Object _obj) throws Exception{
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
float[] _b = null;
byte[] _out = null;
try { _bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_b = new float[(int) (1)];
_b[(int) (0)] = (float) (BA.ObjectToNumber(_obj));
_out = new byte[(int) (4)];
;
_out = _bc.FloatsToBytes(_b);
// devuelve los bytes en orden inverso
if (true) return new byte[]{_out[(int) (3)],_out[(int) (2)],_out[(int) (1)],_out[(int) (0)]};
 } 
       catch (Exception e10) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e10);Common.LogImpl("413893651",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return null;
}
/**
 * Both values are evaluated by the caller before the call, so neither branch is lazy. The result
 * is an Object that callers convert.
 */
public static Object  _iif(anywheresoftware.b4a.BA _ba,boolean _condicion,Object _valoratrue,Object _valorafalse) throws Exception{
if (true) return ((Object)((_condicion?_valoratrue:_valorafalse)));
return null;
}
/**
 * Process-level globals hook; this module declares none.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Reads a report's summary from a ';'-separated CSV in the folder _ruta. It returns {name, date,
 * fpm, sync flag "1"/"0"}. If no CSV is found or anything fails, it returns {"-","-","-","0"}.
 */
public static String[]  _leer_datoshistorialinforme(anywheresoftware.b4a.BA _ba,String _ruta) throws Exception{
String[] _lineaparseada = null;
String _archivocsv = "";
anywheresoftware.b4a.objects.collections.List _csvlistfile = null;
String _nombrearchivo = "";
String[] _partesruta = null;
anywheresoftware.b4a.objects.StringUtils _csvutils1 = null;
int _i = 0;
String _intstr = "";
String _nombre = "";
String _fpmstr = "";
String _datetime = "";
try { _lineaparseada = new String[(int) (0)];
java.util.Arrays.fill(_lineaparseada,"");
_archivocsv = "";
_csvlistfile = new anywheresoftware.b4a.objects.collections.List();
_nombrearchivo = "";
// el nombre del archivo es el último tramo de la ruta
_partesruta = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_ruta);
// Example: ".../informe001" gives the name "informe001".
_nombrearchivo = _partesruta[_partesruta.length-1];
// Tries "informe001.csv" first, then the name without its last three characters ("informe.csv"). A
// name shorter than three characters throws in substring and yields the default array.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_ruta,_nombrearchivo+".csv")) { 
_archivocsv = _nombrearchivo+".csv";
 }else if(anywheresoftware.b4a.keywords.Common.File.Exists(_ruta,_nombrearchivo.substring((int) (0),_nombrearchivo.length()-3)+".csv")) { 
_archivocsv = _nombrearchivo.substring((int) (0),_nombrearchivo.length()-3)+".csv";
 }else {
if (true) return new String[]{"-","-","-","0"};
 };
_intstr = "-";
_nombre = "-";
_fpmstr = "-";
_csvlistfile.Initialize();
_csvutils1 = new anywheresoftware.b4a.objects.StringUtils();
// Each list element is a String array holding one row's cells.
_csvlistfile = _csvutils1.LoadCSV(_ruta,_archivocsv,BA.ObjectToChar(";"));
{
final int step27 = 1;
final int limit27 = (int) (_csvlistfile.getSize()-1);
for (_i = (int) (0) ; (step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27); _i = ((int)(0 + _i + step27))) {
// Rows are matched by substring and the first match wins. A key containing "nInt" takes
// precedence, later rows overwrite earlier values, and a row with fewer than two cells throws.
_lineaparseada = (String[])(_csvlistfile.Get(_i));
if (_lineaparseada[(int) (0)].contains("nInt")) { 
_intstr = _lineaparseada[(int) (1)];
 }else if(_lineaparseada[(int) (0)].contains("nombrebaliza")) { 
_nombre = _lineaparseada[(int) (1)];
 }else if(_lineaparseada[(int) (0)].contains("fpm")) { 
_fpmstr = _lineaparseada[(int) (1)];
 };
 }
};
// An empty name value shows as "--". A missing key stays "-".
_nombre = BA.ObjectToString(_iif(_ba,(_nombre).equals(""),(Object)("--"),(Object)(_nombre)));
_datetime = "";
if ((_intstr).equals("-") == false) { 
mostCurrent.__c.DateTime.setDateFormat("dd/MM/yyyy HH:mm:ss");
_datetime = mostCurrent.__c.DateTime.Date((long) (Double.parseDouble(_intstr)));
 }else {
_datetime = "-";
 };
// The nInt value is treated as a tick count in milliseconds. The last slot is "1" only when
// sdat.bin contains "True".
if (true) return new String[]{_nombre,_datetime,_fpmstr,BA.ObjectToString(_iif(_ba,_leer_ficherosincro(_ba,_ruta),(Object)("1"),(Object)("0")))};
 } 
       catch (Exception e34) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e34);Common.LogImpl("414680120",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
if (true) return new String[]{"-","-","-","0"};
return null;
}
/**
 * Returns true only when sdat.bin exists and its whole content is exactly "True". A missing file,
 * other content or a read error gives false.
 */
public static boolean  _leer_ficherosincro(anywheresoftware.b4a.BA _ba,String _rutabase) throws Exception{
try { if (anywheresoftware.b4a.keywords.Common.File.Exists(_rutabase,"sdat.bin")) { 
if (true) return (mostCurrent.__c.File.ReadString(_rutabase,"sdat.bin")).equals("True");
 };
 } 
       catch (Exception e8) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e8);Common.LogImpl("414745618",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static byte[]  _buildwhorequest(anywheresoftware.b4a.BA _ba) throws Exception{
String _codigoapk = "";
byte[] _bytes = null;
try { _codigoapk = "";
if (mostCurrent._main._connectionstate==mostCurrent._main._dispositivo_360) { 
_codigoapk = "APKSC36";
 }else if(mostCurrent._main._connectionstate==mostCurrent._main._dispositivo_mf05) { 
_codigoapk = "APKSC07";
 }else if(mostCurrent._main._connectionstate==mostCurrent._main._dispositivo_mf08) { 
_codigoapk = "APKSC08";
 };
_bytes = new byte[(int) (0)];
;
// The trailing "00" reserves the two bytes that _crc16 overwrites. Example: with version "1.2.3"
// the frame is 22 bytes long.
_bytes = ("@WHOX,"+_codigoapk+","+mostCurrent._main._vversionsoftware+",00").getBytes("UTF8");
// longitud de la trama en el byte 4; el CRC ocupa los dos últimos bytes
_bytes[(int) (4)] = (byte) (_bytes.length);
// Passing length-3 covers every byte up to the reserved pair. The length byte must be set before
// this call because it is part of the CRC.
_crc16(_ba,_bytes,_bytes.length-3,anywheresoftware.b4a.keywords.Common.True);
if (true) return _bytes;
 } 
       catch (Exception e15) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e15);Common.LogImpl("414090261",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return null;
}
/**
 * Prepends _relleno (longitudtotal - text length) times. It never truncates. Example: ("7", 2,
 * "0") gives "07". A multi-character _relleno makes the result longer than _longitudtotal.
 */
public static String  _padleft(anywheresoftware.b4a.BA _ba,String _texto,int _longitudtotal,String _relleno) throws Exception{
int _padding = 0;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _i = 0;
_padding = 0;
_padding = (int) (_longitudtotal-_texto.length());
if (_padding>0) { 
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
{
final int step4 = 1;
final int limit4 = _padding;
for (_i = (int) (1) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_sb.Append(_relleno);
 }
};
if (true) return _sb.ToString()+_texto;
 }else {
if (true) return _texto;
 };
return "";
}
/**
 * Appends _caracter _veces times. A count of 0 or less returns _texto unchanged.
 */
public static String  _appendrepeated(anywheresoftware.b4a.BA _ba,String _texto,int _veces,String _caracter) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _i = 0;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
{
final int step3 = 1;
final int limit3 = _veces;
for (_i = (int) (1) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_sb.Append(_caracter);
 }
};
if (true) return _texto+_sb.ToString();
return "";
}
/**
 * Appends _padstr once per missing character. Example: ("ab", "-", 5) gives "ab---". Longer input
 * is returned unchanged.
 */
public static String  _padright_cadena(anywheresoftware.b4a.BA _ba,String _input,String _padstr,int _length) throws Exception{
int _i = 0;
try { if ((_length>_input.length())) { 
{
final int step3 = 1;
final int limit3 = (int) ((_length-_input.length()));
for (_i = (int) (1) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_input = _input+_padstr;
 }
};
 };
 } 
       catch (Exception e9) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e9);Common.LogImpl("413565966",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
if (true) return _input;
return "";
}
/**
 * Starts the wait with a null parent. Because _pause is void, its caller cannot wait for it: the
 * call returns at the first Sleep, and the remaining checks run later from the message loop.
 */
public static void  _pause(anywheresoftware.b4a.BA _ba,int _timebms) throws Exception{
ResumableSub_Pause rsub = new ResumableSub_Pause(null,_ba,_timebms);
rsub.resume((_ba.processBA == null ? _ba : _ba.processBA), null);
}
/**
 * State machine for the pause. State 0 sets the deadline, 1 tests it, 3 and 5 yield with Sleep(0)
 * and loop back to 1, 4 finishes and -1 ends.
 */
public static class ResumableSub_Pause extends BA.ResumableSub {
public ResumableSub_Pause(Belvalia.B360.modprincipal parent,anywheresoftware.b4a.BA _ba,int _timebms) {
this.parent = parent;
this._ba = _ba;
this._timebms = _timebms;
}
Belvalia.B360.modprincipal parent;
anywheresoftware.b4a.BA _ba;
int _timebms;
/**
 * Deadline in ticks: the time at start plus _timebms milliseconds.
 */
long _t = 0L;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_t = anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_timebms;
if (true) break;

case 1:
// espera activa hasta que pase el tiempo indicado
this.state = 4;
// The loop body breaks at once, so this acts as a single test that sends control to state 3 while
// the deadline has not passed.
while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_t) {
this.state = 3;
if (true) break;
}
if (true) break;

case 3:
this.state = 1;
// Sleep(0) yields to the message loop; execution continues in state 5, which returns to the
// deadline test.
anywheresoftware.b4a.keywords.Common.Sleep((_ba.processBA == null ? _ba : _ba.processBA),this,(int) (0));
this.state = 5;
return;
case 5:
this.state = 1;
;
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Validates a WHO reply held in _rxbuffer. It returns true only when the reply has at least six
 * comma-separated fields and the app version meets the minimum APK version in field 5. An
 * incompatible device gets a localized message box and false.
 */
public static boolean  _procesar_trama_respuesta_who(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _rxbuffer) throws Exception{
byte[] _bytestrama = null;
int _i = 0;
String _datosbaliza = "";
String[] _campos = null;
String _strserial = "";
String _strfirmware = "";
String _strsoftware = "";
String _bufferconfirm = "";
String _strswmin = "";
String _strapkmin = "";
try { // el byte 4 de la trama indica su longitud
// The list must hold at least as many entries as this length byte says, or the copy throws and the
// method returns false.
_bytestrama = new byte[(int) (BA.ObjectToNumber(_rxbuffer.Get((int) (4))))];
;
{
final int step3 = 1;
final int limit3 = (int) (_bytestrama.length-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_bytestrama[_i] = (byte) (BA.ObjectToNumber(_rxbuffer.Get(_i)));
 }
};
// Fields after the header: serial, two version fields, minimum software version and minimum APK
// version.
_bufferconfirm = anywheresoftware.b4a.keywords.Common.BytesToString(_bytestrama,(int) (0),_bytestrama.length,"UTF8");
_campos = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_bufferconfirm);
if (_campos.length>5) { 
_strserial = _campos[(int) (1)];
_strfirmware = _campos[(int) (2)];
_strsoftware = _campos[(int) (3)];
_strswmin = _campos[(int) (4)];
_strapkmin = _campos[(int) (5)];
_datosbaliza = _strserial+"\n"+"vHw: "+_strfirmware+"\n"+"vFw: "+_strsoftware+"\n"+"vMinSw: "+_strswmin+"\n"+"vMinApk: "+_strapkmin+"\n";
// Only the minimum APK field is compared, against this app's _vversionsoftware. The message box is
// asynchronous, so false is returned without waiting for it to close.
if (anywheresoftware.b4a.keywords.Common.Not(_versionvalida_firmware_software(_ba,mostCurrent._main._vversionsoftware,_strapkmin))) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._starter._localizatorhelper._localize("Baliza no compatible con este software. Póngase en contacto con su proveedor.")+"\n\n"+_datosbaliza),BA.ObjectToCharSequence(mostCurrent._starter._localizatorhelper._localize("Atención")),(_ba.processBA == null ? _ba : _ba.processBA));
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
// Replies with six fields or fewer are rejected without a message.
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 } 
       catch (Exception e33) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e33);Common.LogImpl("415007794",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Keeps only digits and dots. Example: "v1.2.3-beta" becomes "1.2.3". On failure it returns the
 * input unchanged.
 */
public static String  _revisarversion_numeric(anywheresoftware.b4a.BA _ba,String _inversion) throws Exception{
String _cleaned = "";
int _i = 0;
String _ch = "";
try { _cleaned = "";
{
final int step3 = 1;
final int limit3 = (int) (_inversion.length()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_ch = _inversion.substring(_i,_i+1);
// Each single character is tested on its own, so signs and letters are dropped.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_ch) || (_ch).equals(".")) { 
_cleaned = _cleaned+_ch;};
 }
};
if (true) return _cleaned;
 } 
       catch (Exception e12) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e12);Common.LogImpl("414942221",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
if (true) return _inversion;
return "";
}
/**
 * Stores the value little-endian. Example: 10000 becomes 0x10, 0x27, 0, 0, which _readuint32 reads
 * back as "10000" for non-negative values.
 */
public static byte[]  _inttobytes(anywheresoftware.b4a.BA _ba,int _dato32) throws Exception{
byte[] _bytes = null;
try { _bytes = new byte[(int) (4)];
;
// little-endian: bytes(0) es el byte menos significativo
_bytes[(int) (3)] = (byte) (anywheresoftware.b4a.keywords.Common.Bit.ShiftRight(_dato32,24));
_bytes[(int) (2)] = (byte) (anywheresoftware.b4a.keywords.Common.Bit.ShiftRight(_dato32,16));
_bytes[(int) (1)] = (byte) (anywheresoftware.b4a.keywords.Common.Bit.ShiftRight(_dato32,8));
_bytes[(int) (0)] = (byte) (_dato32);
// Negative input keeps its two's-complement bytes.
if (true) return _bytes;
 } 
       catch (Exception e7) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e7);Common.LogImpl("413697033",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return null;
}
/**
 * Checks a frame whose last two bytes carry the CRC, high byte first, as _crc16 writes them. An
 * array shorter than two bytes throws and gives false.
 */
public static boolean  _verificacrc(anywheresoftware.b4a.BA _ba,byte[] _bytes) throws Exception{
int _crccalc = 0;
int _bytealto = 0;
int _bytebajo = 0;
int _crcrecibido = 0;
// Covers every byte before the CRC pair, the same range _buildwhorequest signs.
try { _crccalc = _crc16(_ba,_bytes,_bytes.length-3,anywheresoftware.b4a.keywords.Common.False);
_bytealto = _bytes[_bytes.length-2];
_bytebajo = _bytes[_bytes.length-1];
if (_bytealto<0) { 
_bytealto = anywheresoftware.b4a.keywords.Common.Bit.And((int) (0xff),_bytealto);};
if (_bytebajo<0) { 
_bytebajo = anywheresoftware.b4a.keywords.Common.Bit.And((int) (0xff),_bytebajo);};
// Bytes are unsigned first, so 0x4B and 0x37 combine to 0x4B37, matching the 0..65535 value _crc16
// returns.
_crcrecibido = _bytebajo+_bytealto*256;
if (_crcrecibido<0) { 
_crcrecibido = anywheresoftware.b4a.keywords.Common.Bit.And((int) (0xffff),_crcrecibido);};
if (true) return _crccalc==_crcrecibido;
 } 
       catch (Exception e12) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e12);Common.LogImpl("414024735",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Compares dotted versions part by part, as numbers, with up to four parts; missing parts count as
 * 0. It returns true when the current version is equal to or above the minimum, and true when no
 * minimum is known. Example: "2.1.0" against "2.1.3" is false, and "2.10" against "2.9" is true.
 */
public static boolean  _versionvalida_firmware_software(anywheresoftware.b4a.BA _ba,String _firmwareactual,String _versionminima) throws Exception{
String _mincleaned = "";
String _currcleaned = "";
String[] _minnums = null;
String[] _currnums = null;
String[] _min = null;
int _maj2 = 0;
int _min2 = 0;
int _pat2 = 0;
int _bui2 = 0;
try { // sin versión mínima se usa la del tipo de dispositivo
if ((_versionminima).equals("")) { 
if (mostCurrent._main._connectionstate==mostCurrent._main._dispositivo_360) { 
_versionminima = mostCurrent._main._cte_firmware_minimo_valido_b360;
 }else if(mostCurrent._main._connectionstate==mostCurrent._main._dispositivo_mf05) { 
_versionminima = mostCurrent._main._cte_firmware_minimo_valido_mf07;
 }else if(mostCurrent._main._connectionstate==mostCurrent._main._dispositivo_mf08) { 
_versionminima = mostCurrent._main._cte_firmware_minimo_valido_mf08;
 }else {
_versionminima = "";
 };
 };
// Both versions are cleaned first, so prefixes such as "v" do not break parsing.
_mincleaned = _revisarversion_numeric(_ba,_versionminima);
_currcleaned = _revisarversion_numeric(_ba,_firmwareactual.trim());
// An empty current version makes the major-part parse throw, which gives false.
_currnums = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_currcleaned);
_maj2 = (int) (Double.parseDouble(_currnums[(int) (0)]));
// Missing minor, patch and build parts default to 0.
_min2 = _currnums.length>1 ? _toint(_ba,_currnums[(int) (1)]) : 0;
_pat2 = _currnums.length>2 ? _toint(_ba,_currnums[(int) (2)]) : 0;
_bui2 = _currnums.length>3 ? _toint(_ba,_currnums[(int) (3)]) : 0;
// An empty minimum skips every comparison, so the method returns true.
if (anywheresoftware.b4a.keywords.Common.Not(_mincleaned.trim().equals(""))) { 
_minnums = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_mincleaned);
_min = new String[(int) (4)];
java.util.Arrays.fill(_min,"");
// The minimum is padded to four parts with "0". A minimum with more than four parts leaves the
// slots empty, and parsing them throws, which gives false.
if (_minnums.length==1) { 
_min[(int) (0)] = _minnums[(int) (0)];
_min[(int) (1)] = BA.NumberToString(0);
_min[(int) (2)] = BA.NumberToString(0);
_min[(int) (3)] = BA.NumberToString(0);
 }else if(_minnums.length==2) { 
_min[(int) (0)] = _minnums[(int) (0)];
_min[(int) (1)] = _minnums[(int) (1)];
_min[(int) (2)] = BA.NumberToString(0);
_min[(int) (3)] = BA.NumberToString(0);
 }else if(_minnums.length==3) { 
_min[(int) (0)] = _minnums[(int) (0)];
_min[(int) (1)] = _minnums[(int) (1)];
_min[(int) (2)] = _minnums[(int) (2)];
_min[(int) (3)] = BA.NumberToString(0);
 }else if(_minnums.length==4) { 
_min[(int) (0)] = _minnums[(int) (0)];
_min[(int) (1)] = _minnums[(int) (1)];
_min[(int) (2)] = _minnums[(int) (2)];
_min[(int) (3)] = _minnums[(int) (3)];
 };
if (_min.length>=3) { 
// Each later test runs only when all higher parts are equal, so the first smaller part decides.
if (_maj2<Double.parseDouble(_min[(int) (0)])) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;}
else if((_maj2==Double.parseDouble(_min[(int) (0)])) && (_min2<Double.parseDouble(_min[(int) (1)]))) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;}
else if((_maj2==Double.parseDouble(_min[(int) (0)])) && (_min2==Double.parseDouble(_min[(int) (1)])) && (_pat2<Double.parseDouble(_min[(int) (2)]))) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;}
else if((_maj2==Double.parseDouble(_min[(int) (0)])) && (_min2==Double.parseDouble(_min[(int) (1)])) && (_pat2==Double.parseDouble(_min[(int) (2)])) && (_bui2<Double.parseDouble(_min[(int) (3)]))) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
 };
 };
// Reached when no part is below the minimum, including an exact match.
if (true) return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e49) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e49);Common.LogImpl("414876751",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
}
