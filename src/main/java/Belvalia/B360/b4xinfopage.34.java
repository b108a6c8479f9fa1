package Belvalia.B360;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class b4xinfopage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public b4xdrawer _drawer = null;
    public static class _equipamiento {
        public boolean IsInitialized;
        public boolean Bluetooth;
        public boolean GPS;
        public boolean Irda;

        public boolean Ais;
        public boolean Gsm;
        public boolean Iridium;
        public boolean Radio;

        public boolean Consola;

        /**
         * Marks the record initialized and clears every equipment flag to false.
         */
        public void Initialize() {
            IsInitialized = true;
            Bluetooth = false;
            GPS = false;
            Irda = false;
            Ais = false;
            Gsm = false;
            Iridium = false;
            Radio = false;
            Consola = false;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public main _main = null;

    // Close request: while the app prepares to close or the drawer is open, the drawer is
    // toggled or closed and the page stays; otherwise the page may close.
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        public ResumableSub_B4XPage_CloseRequest(b4xinfopage parent) {
            this.parent = parent;
        }

        b4xinfopage parent;

        @Override
        public void resume(
                BA ba, Object[] result) throws Exception {

            // Each case sets the next state before breaking, so the loop steps through states
            // until a case returns; break only leaves the switch.
            while (true) {
                switch (state) {
                    case -1:
                        // Reached only if resumed after finishing; it yields null instead of a
                        // boolean.
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        break;
                    case 1:
                        // if
                        state = 4;
                        if (parent._main._preparandocerrar) {
                            state = 3;
                        }
                        break;
                    case 3:
                        state = 4;
                        // Toggles rather than closes, so a closed drawer is opened while closing
                        // is being prepared.
                        parent._drawer._setopen(Common.Not(parent._drawer._getopen()));
                        // False keeps the page open, and the drawer check at state 4 never runs on
                        // this path.
                        Common.ReturnFromResumableSub(this, Common.False);
                        return;
                    case 4:
                        // if
                        state = 7;
                        if (parent._drawer._getopen()) {
                            state = 6;
                        }
                        break;
                    case 6:
                        state = 7;
                        parent._drawer._setopen(Common.False);
                        Common.ReturnFromResumableSub(this, Common.False);
                        return;
                    case 7:
                        state = -1;
                        // True is returned only when closing is not being prepared and the drawer
                        // is shut.
                        Common.ReturnFromResumableSub(this, Common.True);
                        return;
                }
            }

        }
    }
}
