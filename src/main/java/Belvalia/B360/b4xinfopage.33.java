package Belvalia.B360;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Page holding the rhythm table. Columns named by _col_* are addressed by their header text.
 */
public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	public B4XViewWrapper.XUI _xui = null;
	/**
	 * Set after a numeric rhythm edit has been stored.
	 */
	public boolean _dirty = false;
	public b4xdialog _dialog = null;
	public b4xinputtemplate _inputtemplate = null;

	public String _col_numero = "";
	public String _col_nombre = "";
	public String _col_periodo = "";
	public String _col_duty = "";
	public String _col_tdest = "";
	public b4xtable _b4xtritmos = null;
	public main _main = null;
	public modlecturaparametros _modlecturaparametros = null;
	public starter _starter = null;

	/**
	 * Long click on a cell of the rhythm table: edits the name or one light/dark time of the row,
	 * then stores the new period, duty cycle and minimum light time of the row.
	 */
	public static class ResumableSub_B4XTRitmos_CellLongClicked extends BA.ResumableSub {
		int limit104;
		int step104;
		Map _row = null;
		int _ritmo = 0;
		String _item = "";
		int _result = 0;
		String _res = "";
		float _auxf = 0.0F;
		float _auxrevision = 0.0F;
		int _auxrevisionint = 0;
		String _pos = "";
		Map _filaritmos = null;
		float _sumaoscuridad = 0.0F;
		float _sumaluz = 0.0F;
		float _sumatotal = 0.0F;
		float _tdestmin = 0.0F;
		String _intstr = "";
		int _duty = 0;
		int _i = 0;
		b4xinfopage parent;
		String _columnid;
		long _rowid;

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								break;
							case 0:
								state = 1;
								continue;
							case 1:
								state = 3;
								// From here on, any exception goes to case 99, which logs it and
								// ends the sub without refreshing the table.
								catchState = 99;
								continue;
							case 3:
								state = 4;
								catchState = 99;
								_row = new Map();
								_row = parent._b4xtritmos._getrow(_rowid);
								// The rhythm number decides whether the row is editable through
								// this dialog at all.
								_ritmo = (int) BA.ObjectToNumber(_row.Get(parent._col_numero));
								continue;
							case 4:
								state = 7;
								if (_ritmo >= 7) {
									state = 6;
								}
								continue;
							case 6:
								// rhythms from 7 on are handled as a plain click
								state = 7;
								parent._b4xtritmos_cellclicked(_columnid, _rowid);
								break;
							case 7:
								state = 10;
								// Number, period, duty and minimum-time columns are derived or
								// fixed, so a long click on them falls back to the plain click
								// handler.
								if (_columnid.equals("  ") || _columnid.equals(parent._col_numero) || _columnid.equals(parent._col_periodo) || _columnid.equals(parent._col_duty) || _columnid.equals(parent._col_tdest)) {
									state = 9;
								}
								continue;
							case 9:
								// computed columns are not editable
								state = 10;
								parent._b4xtritmos_cellclicked(_columnid, _rowid);
								break;
							case 10:
								state = 11;
								_item = BA.ObjectToString(_row.Get(_columnid));
								parent._inputtemplate._initialize(ba);
								// Text color and background are both set to the same value.
								parent._inputtemplate._textfield1.setTextColor(main._color_azul);
								parent._inputtemplate._textfield1.setColor(main._color_azul);
								parent._inputtemplate._lbltitle.setText(BA.ObjectToCharSequence(""));
								parent._inputtemplate._lbltitle.setTextColor(main._color_azul);
								parent._inputtemplate._text = _item;
								parent._inputtemplate._mbase.setColor(Colors.ARGB(255, 242, 242, 242));
								continue;
							case 11:
								state = 97;
								if (_columnid.equals(parent._col_nombre)) {
									state = 13;
								} else {
									state = 25;
								}
								continue;
							case 13:
								state = 14;
								parent._dialog._title = _columnid + " " + starter._localizator._translate("(15 car. m\u00e1x.)");
								parent._inputtemplate._regexpattern = "^([A-Za-z0-9]){1,15}$";
								// Execution pauses here until the dialog closes. Case 101 then
								// picks up the result.
								Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
								state = 101;
								break;
							case 14:
								state = 23;
								if (_result == B4XViewWrapper.XUI.DialogResponse_Positive) {
									state = 16;
								}
								continue;
							case 16:
								state = 17;
								modlecturaparametros._initialized = true;
								_res = parent._inputtemplate._text;
								continue;
							case 17:
								state = 22;
								if (_res.length() > 15) {
									state = 19;
								}
								continue;
							case 19:
								state = 22;
								_res = _res.substring(0, 14);
								continue;
							case 22:
								state = 23;
								// The name is stored in C2. Length is limited to 15 by the pattern
								// above before it gets here.
								parent._b4xtritmos._sql1.ExecNonQuery2("UPDATE data SET C2 = ? WHERE RowId = ?", Common.ArrayToList(new Object[]{_res, _rowid}));
								continue;
							case 23:
								state = 97;
								continue;
							case 25:
								state = 26;
								parent._dialog._title = _columnid + " " + starter._localizator._translate("(m\u00faltiplos de 0.05)");
								parent._inputtemplate._configurefornumbers(true, false);
								parent._inputtemplate._regexpattern = "\\d?\\d.?\\d?\\d?";
								Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
								state = 102;
								break;
							case 26:
								state = 96;
								if (_result == B4XViewWrapper.XUI.DialogResponse_Positive) {
									state = 28;
								}
								continue;
							case 28:
								state = 29;
								modlecturaparametros._initialized = true;
								_auxf = (float) Double.parseDouble(parent._inputtemplate._text);
								_auxrevision = _auxf;
								// (int) truncates, so the value is rounded down to a step. For
								// example, 0.37 / 0.05 = 7.4, which gives 7 steps, and case 31
								// then stores 7 * 0.05 = 0.35. An exact 0.40 gives 8.0 == 8 and is
								// kept.
								_auxrevisionint = (int) Common.Round2(_auxrevision / 0.05, 2);
								// Parsing throws on text that is not a number, which goes to the
								// handler in case 99.
								continue;
							case 29:
								// values that are not multiples of 0.05 are rounded down to one
								state = 32;
								if (Common.Round2(_auxrevision / 0.05, 2) != _auxrevisionint) {
									state = 31;
								}
								continue;
							case 31:
								state = 32;
								_auxf = (float) (_auxrevisionint * 0.05);
								continue;
							case 32:
								state = 37;
								// Numeric entries are capped at 20.
								if (_auxf > 20.0F) {
									state = 34;
								}
								continue;
							case 34:
								state = 37;
								_auxf = 20.0F;
								continue;
							case 37:
								state = 38;
								_pos = "";
								continue;
							case 38:
								state = 87;
								// Each column in this list maps to c6 upwards in the same order,
								// so index k gives c(6+k). For example, "3FO" is index 5 and maps
								// to c11, and "12FO" maps to c29.
								switch (BA.switchObjectToInt(_columnid, "1FL", "1FO", "2FL", "2FO", "3FL", "3FO", "4FL", "4FO", "5FL", "5FO", "6FL", "6FO", "7FL", "7FO", "8FL", "8FO", "9FL", "9FO", "10FL", "10FO", "11FL", "11FO", "12FL", "12FO")) {
									case 0:
										state = 40;
										continue;
									case 1:
										state = 42;
										continue;
									case 2:
										state = 44;
										continue;
									case 3:
										state = 46;
										continue;
									case 4:
										state = 48;
										continue;
									case 5:
										state = 50;
										continue;
									case 6:
										state = 52;
										continue;
									case 7:
										state = 54;
										continue;
									case 8:
										state = 56;
										continue;
									case 9:
										state = 58;
										continue;
									case 10:
										state = 60;
										continue;
									case 11:
										state = 62;
										continue;
									case 12:
										state = 64;
										continue;
									case 13:
										state = 66;
										continue;
									case 14:
										state = 68;
										continue;
									case 15:
										state = 70;
										continue;
									case 16:
										state = 72;
										continue;
									case 17:
										state = 74;
										continue;
									case 18:
										state = 76;
										continue;
									case 19:
										state = 78;
										continue;
									case 20:
										state = 80;
										continue;
									case 21:
										state = 82;
										continue;
									case 22:
										state = 84;
										continue;
									case 23:
										state = 86;
										continue;
									default:
										continue;
								}
							case 40:
								state = 87;
								_pos = "c6";
								continue;
							case 42:
								state = 87;
								_pos = "c7";
								continue;
							case 44:
								state = 87;
								_pos = "c8";
								continue;
							case 46:
								state = 87;
								_pos = "c9";
								continue;
							case 48:
								state = 87;
								_pos = "c10";
								continue;
							case 50:
								state = 87;
								_pos = "c11";
								continue;
							case 52:
								state = 87;
								_pos = "c12";
								continue;
							case 54:
								state = 87;
								_pos = "c13";
								continue;
							case 56:
								state = 87;
								_pos = "c14";
								continue;
							case 58:
								state = 87;
								_pos = "c15";
								continue;
							case 60:
								state = 87;
								_pos = "c16";
								continue;
							case 62:
								state = 87;
								_pos = "c17";
								continue;
							case 64:
								state = 87;
								_pos = "c18";
								continue;
							case 66:
								state = 87;
								_pos = "c19";
								continue;
							case 68:
								state = 87;
								_pos = "c20";
								continue;
							case 70:
								state = 87;
								_pos = "c21";
								continue;
							case 72:
								state = 87;
								_pos = "c22";
								continue;
							case 74:
								state = 87;
								_pos = "c23";
								continue;
							case 76:
								state = 87;
								_pos = "c24";
								continue;
							case 78:
								state = 87;
								_pos = "c25";
								continue;
							case 80:
								state = 87;
								_pos = "c26";
								continue;
							case 82:
								state = 87;
								_pos = "c27";
								continue;
							case 84:
								state = 87;
								_pos = "c28";
								continue;
							case 86:
								state = 87;
								_pos = "c29";
								continue;
							case 87:
								state = 88;
								// The edited time is stored rounded to two decimals before the row
								// is read back for the totals below.
								parent._b4xtritmos._sql1.ExecNonQuery2("UPDATE data SET " + _pos + " = ? WHERE RowId = ?", Common.ArrayToList(new Object[]{Common.Round2(_auxf, 2), _rowid}));
								_filaritmos = new Map();
								_filaritmos = parent._b4xtritmos._getrow(_ritmo);
								_sumaoscuridad = (float) (BA.ObjectToNumber(_filaritmos.Get("1FO")) + BA.ObjectToNumber(_filaritmos.Get("2FO")) + BA.ObjectToNumber(_filaritmos.Get("3FO")) + BA.ObjectToNumber(_filaritmos.Get("4FO")) + BA.ObjectToNumber(_filaritmos.Get("5FO")) + BA.ObjectToNumber(_filaritmos.Get("6FO")) + BA.ObjectToNumber(_filaritmos.Get("7FO")) + BA.ObjectToNumber(_filaritmos.Get("8FO")) + BA.ObjectToNumber(_filaritmos.Get("9FO")) + BA.ObjectToNumber(_filaritmos.Get("10FO")) + BA.ObjectToNumber(_filaritmos.Get("11FO")) + BA.ObjectToNumber(_filaritmos.Get("12FO")));
								_sumaluz = (float) (BA.ObjectToNumber(_filaritmos.Get("1FL")) + BA.ObjectToNumber(_filaritmos.Get("2FL")) + BA.ObjectToNumber(_filaritmos.Get("3FL")) + BA.ObjectToNumber(_filaritmos.Get("4FL")) + BA.ObjectToNumber(_filaritmos.Get("5FL")) + BA.ObjectToNumber(_filaritmos.Get("6FL")) + BA.ObjectToNumber(_filaritmos.Get("7FL")) + BA.ObjectToNumber(_filaritmos.Get("8FL")) + BA.ObjectToNumber(_filaritmos.Get("9FL")) + BA.ObjectToNumber(_filaritmos.Get("10FL")) + BA.ObjectToNumber(_filaritmos.Get("11FL")) + BA.ObjectToNumber(_filaritmos.Get("12FL")));
								_sumatotal = _sumaoscuridad + _sumaluz;
								// 1000 is the starting value for the minimum search. If no light
								// time is above zero it stays 1000 and is stored as such in C5.
								_tdestmin = 1000.0F;
								_intstr = "";
								// The duty cycle is the light share of the full period in whole
								// percent. For example, 3.0 light and 1.0 dark give a period of
								// 4.0 and a duty of 75.
								_duty = (int) Common.Round((double) (_sumaluz * 100.0F) / _sumatotal);
								continue;
							case 88:
								state = 103;
								step104 = 1;
								limit104 = 12;
								_i = 1;
								continue;
							case 90:
								state = 91;
								_intstr = BA.NumberToString(_i);
								continue;
							case 91:
								// shortest non-zero light time
								state = 94;
								// Zero light times are skipped, so empty steps never become the
								// minimum. Ties keep the same value.
								if (BA.ObjectToNumber(_filaritmos.Get(_intstr + "FL")) <= _tdestmin && BA.ObjectToNumber(_filaritmos.Get(_intstr + "FL")) > 0.0) {
									state = 93;
								}
								continue;
							case 93:
								state = 94;
								_tdestmin = (float) BA.ObjectToNumber(_filaritmos.Get(_intstr + "FL"));
								continue;
							case 94:
								state = 104;
								continue;
							case 95:
								state = 96;
								// Period, duty and minimum light time are written to C3, C4 and C5
								// after the loop, so they always reflect the row as just updated.
								parent._b4xtritmos._sql1.ExecNonQuery2("UPDATE data SET C3 = ? WHERE RowId = ?", Common.ArrayToList(new Object[]{Common.Round2(_sumatotal, 2), _rowid}));
								parent._b4xtritmos._sql1.ExecNonQuery2("UPDATE data SET C4 = ? WHERE RowId = ?", Common.ArrayToList(new Object[]{Common.Round2(_duty, 2), _rowid}));
								parent._b4xtritmos._sql1.ExecNonQuery2("UPDATE data SET C5 = ? WHERE RowId = ?", Common.ArrayToList(new Object[]{Common.Round2(_tdestmin, 2), _rowid}));
								// Set only on a confirmed numeric edit. A name edit does not mark
								// the page as changed.
								parent._dirty = true;
								continue;
							case 96:
								state = 97;
								continue;
							case 97:
								state = 100;
								parent._b4xtritmos._refresh();
								continue;
							case 99:
								state = 100;
								catchState = 0;
								Common.LogImpl("46946958", BA.ObjectToString(Common.LastException(ba)), 0);
								continue;
							case 100:
								state = -1;
								catchState = 0;
								continue;
							// The dialog result comes back as os[0] when the wait resumes. It is
							// kept in _result and control returns to the check in case 14 (or case
							// 26 for the numeric dialog).
							case 101:
								state = 14;
								_result = (Integer) os[0];
								continue;
							case 102:
								state = 26;
								_result = (Integer) os[0];
								continue;
							case 103:
								state = 95;
								// Runs _i from 1 to 12 inclusive, one pass per light/dark pair.
								if (step104 > 0 && _i <= limit104 || step104 < 0 && _i >= limit104) {
									state = 90;
								}
								continue;
							case 104:
								state = 103;
								_i = _i + step104;
								continue;
							default:
								continue;
						}
						// A break in any case lands here and leaves resume. After the dialog waits
						// this sub is resumed later, but after cases 6 and 9 nothing resumes it,
						// so the table is not refreshed there.
						return;
					}
				} catch (Exception e) {
					// With no handler active (catchState 0) the exception propagates to the
					// caller. Otherwise resume restarts at the handler state.
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

}
