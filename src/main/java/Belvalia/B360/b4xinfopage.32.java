package Belvalia.B360;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public b4xconexionbtpage _conexionbtpage = null;
	public boolean _autopositionapplied = false;
	public int _leer_test_b360 = 0;
	public main _main = null;
	public modlecturaparametros _modlecturaparametros = null;
	public starter _starter = null;

	public static class ResumableSub_EnviarTrama_EsperarRespuesta extends BA.ResumableSub {
		Common.ResumableSubWrapper _rswho = null;
		long _exittime = 0L;
		boolean _salir = false;
		boolean _estramawho = false;
		boolean _res = false;
		Belvalia.B360.b4xinfopage parent;
		byte[] _trama;

		public ResumableSub_EnviarTrama_EsperarRespuesta(Belvalia.B360.b4xinfopage parent, byte[] Trama) {
			this.parent = parent;
			this._trama = Trama;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								Common.ReturnFromResumableSub(this, null);
								break;
							case 0:
								state = 1;
								continue;
							case 1:
								state = 40;
								// Any exception from here on jumps to state 39, which logs it and
								// completes with false rather than propagating.
								catchState = 39;
								state = 3;
								continue;
							case 3:
								state = 4;
								catchState = 39;
								_rswho = new Common.ResumableSubWrapper();
								_exittime = 0L;
								_salir = false;
								continue;
							case 4:
								state = 9;
								if (_trama == null) {
									state = 6;
								}
								continue;
							case 6:
								state = 9;
								Common.ReturnFromResumableSub(this, false);
								break;
							case 9:
								state = 10;
								// Clear the buffer before sending so that bytes left from an
								// earlier exchange cannot satisfy the end-of-frame check below.
								parent._conexionbtpage._bufferrecepcion.Clear();
								_salir = false;
								parent._conexionbtpage._ble_escrituraparametros(_trama);
								// The deadline is absolute, in milliseconds. It is measured from
								// after the write, so the time spent sending does not count
								// against it.
								_exittime = DateTime.getNow() + main._max_retardo_comunicaciones;
								_estramawho = false;
								continue;
							case 10:
								// Frames starting with "@WHO" get a longer timeout
								state = 13;
								// A non-null frame shorter than four bytes throws here. The
								// handler in state 39 then logs it and completes with false.
								if (Common.Asc(BA.ObjectToChar("@")) == _trama[0]
										&& Common.Asc(BA.ObjectToChar("W")) == _trama[1]
										&& Common.Asc(BA.ObjectToChar("H")) == _trama[2]
										&& Common.Asc(BA.ObjectToChar("O")) == _trama[3]) {
									state = 12;
								}
								continue;
							case 12:
								state = 13;
								// Replaces the default deadline: now + 3500 ms, whatever
								// main._max_retardo_comunicaciones is.
								_exittime = DateTime.getNow() + 3500L;
								_estramawho = true;
								continue;
							case 13:
								state = 37;
								if (!_salir) {
									state = 15;
								}
								continue;
							case 15:
								state = 16;
								continue;
							case 16:
								// 35 is '#', the end-of-frame marker
								state = 23;
								// A reply is only checked once it holds a '#' and more than 5
								// bytes. If the check fails, polling continues until the deadline.
								if (parent._conexionbtpage._bufferrecepcion.IndexOf(35) >= 0
										&& parent._conexionbtpage._bufferrecepcion.getSize() > 5) {
									state = 18;
								}
								continue;
							case 18:
								state = 19;
								continue;
							case 19:
								state = 22;
								if (parent._verificar_trama(_trama)) {
									state = 21;
								}
								continue;
							case 21:
								state = 22;
								Common.LogImpl("48650779", "Trama verificada con \u00e9xito", 0);
								_salir = true;
								Common.ReturnFromResumableSub(this, true);
								break;
							case 22:
								state = 23;
								continue;
							case 23:
								state = 36;
								// The deadline is tested on every pass, including passes where a
								// reply arrived but failed verification.
								if (DateTime.getNow() > _exittime) {
									state = 25;
								}
								continue;
							case 25:
								state = 26;
								continue;
							case 26:
								state = 35;
								if (_estramawho) {
									state = 28;
								}
								continue;
							case 28:
								state = 29;
								// An "@WHO" frame that times out is not a plain failure. The
								// result of the minimum-firmware check decides what is logged.
								_rswho = parent._validarfwminimo_desde_b360();
								Common.WaitFor("complete", ba, this, _rswho);
								state = 41;
								break;
							case 29:
								state = 34;
								if (_res) {
									state = 31;
									continue;
								}
								state = 33;
								continue;
							case 31:
								state = 34;
								Common.LogImpl("48650793", "Dispositivo antiguo. Fw v\u00e1lido", 0);
								Common.ReturnFromResumableSub(this, true);
								break;
							case 33:
								state = 34;
								Common.LogImpl("48650796", "Dispositivo antiguo. Fw no v\u00e1lido", 0);
								_salir = true;
								Common.ReturnFromResumableSub(this, true);
								break;
							case 34:
								state = 35;
								continue;
							case 35:
								state = 36;
								_salir = true;
								Common.LogImpl("48650803",
										"Salimos por Timeout. ExitTime: " + BA.NumberToString(_exittime) + " < "
										+ BA.NumberToString(DateTime.getNow()), 0);
								Common.ReturnFromResumableSub(this, false);
								break;
							case 36:
								state = 13;
								// Polls every 200 ms. The sleep yields to the message loop, so
								// received bytes can reach the buffer between checks.
								Common.Sleep(ba, this, 200);
								state = 42;
								break;
							case 37:
								state = 40;
								Common.ReturnFromResumableSub(this, false);
								break;
							case 39:
								state = 40;
								catchState = 0;
								Common.LogImpl("48650811", BA.ObjectToString(Common.LastException(ba)), 0);
								Common.ReturnFromResumableSub(this, false);
								break;
							case 40:
								state = -1;
								catchState = 0;
								continue;
							case 41:
								state = 29;
								// Result of _validarfwminimo_desde_b360, read once it completes.
								_res = (Boolean) result[0];
								continue;
							case 42:
								state = 13;
								continue;
							default:
								continue;
						}
						return;
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	/**
	 * Builds a remote-command frame for Subcomando with DatosIn and sends it. On success it parses
	 * the reply and optionally re-reads the device state. Controls stay disabled for the whole
	 * exchange.
	 */
	public static class ResumableSub_ENVIAR_TELEMANDO extends BA.ResumableSub {
		byte[] _tramaout = null;
		Common.ResumableSubWrapper _rs = null;
		boolean _res = false;
		Belvalia.B360.b4xinfopage parent;
		byte _subcomando;
		boolean _actualizarestado;
		byte[] _datosin;

		public ResumableSub_ENVIAR_TELEMANDO(Belvalia.B360.b4xinfopage parent, byte Subcomando, boolean ActualizarEstado, byte[] DatosIn) {
			this.parent = parent;
			this._subcomando = Subcomando;
			this._actualizarestado = ActualizarEstado;
			this._datosin = DatosIn;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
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
								state = 31;
								catchState = 30;
								state = 3;
								continue;
							case 3:
								state = 4;
								catchState = 30;
								// Disabled before anything can throw. Both the normal end (state
								// 28) and the exception path (state 30) enable them again.
								parent._habilitarcontroles(false);
								_tramaout = modlecturaparametros._montartrama_escrituradispositivo_general(ba,
										main._comando_telemando, _subcomando, _datosin, 0);
								_rs = new Common.ResumableSubWrapper();
								_rs = parent._enviartrama_esperarrespuesta(_tramaout);
								Common.WaitFor("complete", ba, this, _rs);
								state = 32;
								break;
							case 4:
								state = 28;
								if (_res) {
									state = 6;
									continue;
								}
								state = 23;
								continue;
							case 6:
								state = 7;
								continue;
							case 7:
								state = 14;
								// Parses the reply left in the shared receive buffer by
								// _enviartrama_esperarrespuesta. State is only re-read when
								// parsing succeeds.
								if (parent._procesar_trama_respuesta(parent._conexionbtpage._bufferrecepcion)) {
									state = 9;
								}
								continue;
							case 9:
								state = 10;
								continue;
							case 10:
								state = 13;
								if (_actualizarestado) {
									state = 12;
								}
								continue;
							case 12:
								state = 13;
								parent._leer_estado();
								continue;
							case 13:
								state = 14;
								continue;
							case 14:
								state = 21;
								// Reached whether or not the reply parsed, so the success message
								// depends only on the send result.
								if (_subcomando == main._subcomando_telemando_grabar_fecha_mantenimiento) {
									state = 16;
									continue;
								}
								if (_subcomando == main._subcomando_telemando_auto_posicion) {
									state = 18;
									continue;
								}
								state = 20;
								continue;
							case 16:
								state = 21;
								Common.MsgboxAsync(BA.ObjectToCharSequence(starter.localizatorHelper.translate("Fecha mantenimiento grabada en baliza.")),
										BA.ObjectToCharSequence("OK"), ba);
								continue;
							case 18:
								state = 21;
								// Set only after a verified send of the auto-position subcommand.
								parent._autopositionapplied = true;
								Common.MsgboxAsync(BA.ObjectToCharSequence(starter.localizatorHelper.translate("Telemando procesado con \u00e9xito.")),
										BA.ObjectToCharSequence("OK"), ba);
								continue;
							case 20:
								state = 21;
								Common.MsgboxAsync(BA.ObjectToCharSequence(starter.localizatorHelper.translate("Telemando procesado con \u00e9xito.")),
										BA.ObjectToCharSequence("OK"), ba);
								continue;
							case 21:
								state = 28;
								continue;
							case 23:
								state = 24;
								continue;
							case 24:
								// Reset and pairing commands get no error message
								state = 27;
								if (_subcomando != main._subcomando_telemando_reset
										&& _subcomando != main._subcomando_telemando_emparejar_smartbank) {
									state = 26;
								}
								continue;
							case 26:
								state = 27;
								Common.MsgboxAsync(BA.ObjectToCharSequence(starter.localizatorHelper.translate("El telemando no se ha procesado correctamente.")),
										BA.ObjectToCharSequence(starter.localizatorHelper.translate("Error")),
										ba);
								continue;
							case 27:
								state = 28;
								continue;
							case 28:
								state = 31;
								parent._habilitarcontroles(true);
								continue;
							case 30:
								state = 31;
								catchState = 0;
								// The exception path only logs. No message box is shown.
								parent._habilitarcontroles(true);
								Common.LogImpl("49764905", BA.ObjectToString(Common.LastException(ba)), 0);
								continue;
							case 31:
								state = -1;
								catchState = 0;
								continue;
							case 32:
								state = 4;
								_res = (Boolean) result[0];
								continue;
							default:
								continue;
						}
						return;
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}

	/**
	 * On panel open, waits 300 ms and then runs the test read if a BLE link exists. Closing does
	 * nothing.
	 */
	public static class ResumableSub_Drawer_StateChanged extends BA.ResumableSub {
		Belvalia.B360.b4xinfopage parent;
		boolean _open;

		public ResumableSub_Drawer_StateChanged(Belvalia.B360.b4xinfopage parent, boolean Open) {
			this.parent = parent;
			this._open = Open;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						break;
					case 0:
						state = 1;
						continue;
					case 1:
						state = 8;
						if (_open) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						Common.LogImpl("47143426", "Abierto panel", -3355444);
						Common.Sleep(ba, this, 300);
						state = 9;
						break;
					case 4:
						state = 7;
						// The connection is checked after the wait, so a link dropped during the
						// delay skips the read.
						if (parent._conexionbtpage._ble_conectado) {
							state = 6;
						}
						continue;
					case 6:
						state = 7;
						parent._leer_test(parent._leer_test_b360);
						continue;
					case 7:
						state = 8;
						continue;
					case 8:
						state = -1;
						continue;
					case 9:
						state = 4;
						continue;
					default:
						continue;
				}
				return;
			}
		}
	}

	/**
	 * On gaining focus, selects all text in the combo editor. Losing focus does nothing.
	 */
	public static class ResumableSub_cmbFotoModoFuncionamiento_FocusChanged extends BA.ResumableSub {
		JavaObject _jo = null;
		Belvalia.B360.b4xinfopage parent;
		boolean _hasfocus;

		public ResumableSub_cmbFotoModoFuncionamiento_FocusChanged(Belvalia.B360.b4xinfopage parent, boolean HasFocus) {
			this.parent = parent;
			this._hasfocus = HasFocus;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						break;
					case 0:
						state = 1;
						continue;
					case 1:
						state = 4;
						if (_hasfocus) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						_jo = new JavaObject();
						// The sender is captured before Sleep, because B4X's Sender is only valid
						// until the first wait.
						_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), Common.Sender(ba));
						// The 40 ms delay lets the focus change settle before the selection is
						// made.
						Common.Sleep(ba, this, 40);
						state = 5;
						break;
					case 4:
						state = -1;
						continue;
					case 5:
						// Select the whole text of the combo box editor
						state = 4;
						_jo.RunMethodJO("getEditor", (Object[]) Common.Null).RunMethod("selectAll", (Object[]) Common.Null);
						continue;
					default:
						continue;
				}
				return;
			}
		}
	}

	/**
	 * Keeps the long-click handler's locals across waits. ColumnId and RowId identify the clicked
	 * cell.
	 */
	public static class ResumableSub_B4XTRitmos_CellLongClicked extends BA.ResumableSub {
		int limit104;
		int step104;
		Map _row = null;
		int _ritmo = 0;
		String _item = "";
		int _result = 0;
		String _res = "";
		float _auxf = 0f;
		float _auxrevision = 0f;
		int _auxrevisionint = 0;
		String _pos = "";
		Map _filaritmos = null;
		float _sumaoscuridad = 0f;
		float _sumaluz = 0f;
		float _sumatotal = 0f;
		float _tdestmin = 0f;
		String _intstr = "";
		int _duty = 0;
		int _i = 0;
		Belvalia.B360.b4xinfopage parent;
		String _columnid;
		long _rowid;

		public ResumableSub_B4XTRitmos_CellLongClicked(Belvalia.B360.b4xinfopage parent, String ColumnId, long RowId) {
			this.parent = parent;
			this._columnid = ColumnId;
			this._rowid = RowId;
		}
	}
}
