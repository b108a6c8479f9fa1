package Belvalia.B360;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;

    /**
     * State machine behind SaveAs. Its fields keep the locals alive across the wait. It returns
     * True after the copy and False when no document was chosen.
     */
    public static class ResumableSub_SaveAs extends BA.ResumableSub {
        public ResumableSub_SaveAs(Belvalia.B360.b4xinfopage parent, anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _source,String _mimetype,String _title) {
            this.parent = parent;
            this._source = _source;
            this._mimetype = _mimetype;
            this._title = _title;
        }
        Belvalia.B360.b4xinfopage parent;
        anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _source;
        String _mimetype;
        String _title;
        anywheresoftware.b4a.objects.IntentWrapper _intent = null;
        String _methodname = "";
        Object[] _args = null;
        anywheresoftware.b4a.objects.IntentWrapper _result = null;
        anywheresoftware.b4j.object.JavaObject _jo = null;
        anywheresoftware.b4j.object.JavaObject _ctxt = null;
        anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;

        // Asks the user for a target document, then copies the source stream into it.
        @Override
		public void resume(BA ba, Object[] result) throws Exception{

            // States run back to back. A break goes on to the state just set, and only a return
            // leaves resume.
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this,null);
                        return;
                    case 0:
                        this.state = 1;
                        this._intent = new anywheresoftware.b4a.objects.IntentWrapper();
                        this._intent.Initialize("android.intent.action.CREATE_DOCUMENT","");
                        this._intent.AddCategory("android.intent.category.OPENABLE");
                        this._intent.PutExtra("android.intent.extra.TITLE",_title);
                        this._intent.SetType(_mimetype);
                        parent.startForResult(_intent);
                        Common.WaitFor("ion_event", ba, this, null);
                        // When ion_event fires, resume is called again with that event's data, and
                        // the flow continues at case 5.
                        this.state = 5;
                        return;
                    case 5:
                        this.state = 1;
                        // result[0] is the event method name and result[1] is its argument array.
                        this._methodname = (String) result[0];
                        this._args = (Object[]) result[1];
                        break;
                    case 1:
                        this.state = 4;
                        // -1 is Android's RESULT_OK. Any other code, such as a cancel, goes to
                        // state 4 and returns False.
                        if (-1== (double)(BA.ObjectToNumber(_args[0]))) { 
                            this.state = 3;
                        };
                        break;
                    case 3:
                        this.state = 4;
                        this._result = new anywheresoftware.b4a.objects.IntentWrapper();
                        // args[1] is the returned Intent, and its data Uri points to the document
                        // the user created.
                        this._result.setObject((android.content.Intent)(_args[(int) (1)]));
                        this._jo = new anywheresoftware.b4j.object.JavaObject();
                        this._jo.setObject((java.lang.Object)(_result.getObject()));
                        this._ctxt = new anywheresoftware.b4j.object.JavaObject();
                        this._out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
                        this._out.setObject((java.io.OutputStream)(_ctxt.InitializeContext(ba).RunMethodJO("getContentResolver",(Object[])(Common.Null)).RunMethod("openOutputStream",new Object[]{_jo.RunMethod("getData",(Object[])(Common.Null))})));
                        File.Copy2((java.io.InputStream)(_source.getObject()), (java.io.OutputStream)(_out.getObject()));
                        // Closing the output finishes the document. The source stream is left open
                        // here.
                        _out.Close();
                        Common.ReturnFromResumableSub(this,Common.True);
                        return;
                    case 4:
                        this.state = -1;
                        Common.ReturnFromResumableSub(this,Common.False);
                        return;
                }
            }
        }
    }

    /**
     * Holds the locals of Proceso_Ajuste_EnRitmos across its waits.
     */
    public static class ResumableSub_Proceso_Ajuste_EnRitmos
            extends BA.ResumableSub {
        public ResumableSub_Proceso_Ajuste_EnRitmos(
                b4xinfopage parent) {
            this.parent = parent;
        }

        b4xinfopage
                parent;
        boolean _salir = false;
        int _res = 0;
        boolean _primeravez = false;
        boolean _realizandoajustecandelas_10en10 = false;
        boolean _realizandoajustecandelas_1en1 = false;
        int _result = 0;
    }
}
