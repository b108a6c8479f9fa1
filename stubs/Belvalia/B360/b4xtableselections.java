// Stand-in for the B4X library class B4XTableSelections (outside code): highlights the selected row of a b4xtable.
package Belvalia.B360;

import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class b4xtableselections extends B4AClass.ImplB4AClass {
    public int _mode_single_line_permanent = 1;
    public int _mode;
    private static final int SELECTION_COLOR = 0xFFFFA040;
    public b4xtable _mtable;
    private long selected = -1;

    public String _initialize(BA _ba, b4xtable table) {
        ba = new BA(_ba, this, null, "Belvalia.B360.b4xtableselections");
        _mtable = table;
        return "";
    }

    public String _setmode(int mode) { _mode = mode; return ""; }

    /** Selects the clicked cell's row and repaints the visible rows. */
    public String _cellclicked(String columnId, long rowId) {
        // In this stub only the single-line permanent mode changes the selection, and any other
        // mode just repaints; B4XTableSelections also handles its other selection modes.
        if (_mode == _mode_single_line_permanent) selected = rowId;
        _refresh();
        return "";
    }

    public String _refresh() {
        if (_mtable == null) return "";
        for (int i = 0; i < _mtable._columns.getSize(); i++) {
            b4xtable._b4xtablecolumn c = (b4xtable._b4xtablecolumn) _mtable._columns.Get(i);
            for (int r = 0; r < _mtable._visiblerowids.getSize() && r + 1 < c.CellsLayouts.getSize(); r++) {
                long id = ((Number) _mtable._visiblerowids.Get(r)).longValue();
                ((View) c.CellsLayouts.Get(r + 1)).setBackgroundColor(id == selected ? SELECTION_COLOR : b4xtable.CELL_COLOR);
            }
        }
        return "";
    }
}
