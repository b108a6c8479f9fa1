// Stand-in for the B4X library class B4XTable (outside code): a grid of cells over an in-memory SQLite table "data" (columns c0, c1, ...).
package Belvalia.B360;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class b4xtable extends B4AClass.ImplB4AClass {
    /** A column: Id (= title) keys GetRow and the events, SQLID is its column in "data", CellsLayouts holds
     *  its header cell (0) and the cell of each visible row (1, 2, ...); each cell's view 0 is its label. */
    public static class _b4xtablecolumn {
        public boolean IsInitialized;
        public String Id = "", SQLID = "";
        public Object Title = "";
        public int ColumnType, Width;
        public List CellsLayouts;
        public void Initialize() {
            IsInitialized = true;
            CellsLayouts = new List();
            CellsLayouts.Initialize();
        }
    }

    static final int CELL_COLOR = Color.WHITE;
    public int _column_type_text = 1, _column_type_numbers = 2;
    public Object _mcallback;
    public String _meventname;
    public B4XViewWrapper _mbase;
    public SQL _sql1;
    public List _columns, _visiblerowids;
    public int _rowheight;
    private AbsoluteLayout grid;
    private boolean hasData;

    public String _initialize(BA _ba, Object callback, String eventName) {
        ba = new BA(_ba, this, null, "Belvalia.B360.b4xtable");
        _mcallback = callback;
        _meventname = eventName;
        _columns = new List();
        _columns.Initialize();
        _visiblerowids = new List();
        _visiblerowids.Initialize();
        _rowheight = Common.DipToCurrent(40);
        _sql1 = new SQL();
        _sql1.Initialize("", ":memory:", true);
        return "";
    }

    /**
     * The designer's label and property map are ignored here, and the cells sit in plain scroll
     * views; B4XTable builds its layout from the designer properties, including its search field
     * and paging controls.
     */
    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
        Context ctx = ((View) base).getContext();
        HorizontalScrollView hs = new HorizontalScrollView(ctx);
        ScrollView sv = new ScrollView(ctx);
        grid = new AbsoluteLayout(ctx);
        sv.addView(grid);
        hs.addView(sv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) base).addView(hs, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
        return "";
    }

    /** Adds a column (text or numbers) whose Id is its title. */
    public _b4xtablecolumn _addcolumn(String title, int columnType) {
        _b4xtablecolumn c = new _b4xtablecolumn();
        c.Initialize();
        c.Id = title;
        c.Title = title;
        c.ColumnType = columnType;
        c.SQLID = "c" + _columns.getSize();
        c.Width = Common.DipToCurrent(100);
        _columns.Add(c);
        return c;
    }

    private _b4xtablecolumn col(int i) { return (_b4xtablecolumn) _columns.Get(i); }

    /** Replaces the rows (each an Object[] in column order) and shows them; completes when shown. */
    public Common.ResumableSubWrapper _setdata(List data) {
        StringBuilder defs = new StringBuilder(), marks = new StringBuilder();
        for (int i = 0; i < _columns.getSize(); i++) {
            defs.append(i == 0 ? "" : ", ").append(col(i).SQLID).append(col(i).ColumnType == _column_type_numbers ? " NUMERIC" : " TEXT");
            marks.append(i == 0 ? "?" : ", ?");
        }
        _sql1.ExecNonQuery("DROP TABLE IF EXISTS data");
        _sql1.ExecNonQuery("CREATE TABLE data (" + defs + ")");
        _sql1.BeginTransaction();
        try {
            for (int r = 0; r < data.getSize(); r++)
                _sql1.ExecNonQuery2("INSERT INTO data VALUES (" + marks + ")", Common.ArrayToList((Object[]) data.Get(r)));
            _sql1.TransactionSuccessful();
        } finally {
            _sql1.EndTransaction();
        }
        hasData = true;
        _refresh();
        // The rows are inserted and drawn before this sub returns, so the ResumableSub it hands
        // back is already complete; B4XTable loads the rows with an asynchronous batch and
        // completes later.
        BA.ResumableSub rs = new BA.ResumableSub() { public void resume(BA b, Object[] r) { } };
        Common.ReturnFromResumableSub(rs, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rs);
    }

    private static Object value(Cursor c, int i) {
        switch (c.getType(i)) {
            case Cursor.FIELD_TYPE_INTEGER: return c.getLong(i);
            case Cursor.FIELD_TYPE_FLOAT: return c.getDouble(i);
            case Cursor.FIELD_TYPE_NULL: return null;
            default: return c.getString(i);
        }
    }

    /** The row's values by column Id, in column order. */
    public Map _getrow(long rowId) {
        Map m = new Map();
        m.Initialize();
        Cursor c = _sql1.ExecQuery2("SELECT * FROM data WHERE rowid = ?", new String[]{String.valueOf(rowId)});
        try {
            if (c.moveToFirst()) for (int i = 0; i < _columns.getSize(); i++) m.Put(col(i).Id, value(c, i));
        } finally {
            c.close();
        }
        return m;
    }

    /** The number of rows in "data". */
    public int _getsize() {
        return hasData ? Integer.parseInt(_sql1.ExecQuerySingleResult("SELECT count(*) FROM data")) : 0;
    }

    /** Redraws every row from "data", then raises DataUpdated. */
    public String _refresh() {
        if (!hasData || grid == null) return "";
        _visiblerowids.Clear();
        // Every row of "data" is drawn into one scrolling grid, so VisibleRowIds lists all rows in
        // rowid order; B4XTable shows one page of rows at a time, filtered by its search text.
        Cursor c = _sql1.ExecQuery("SELECT rowid, * FROM data ORDER BY rowid");
        int rows = 0, x = 0;
        try {
            while (c.moveToNext()) {
                _visiblerowids.Add(c.getLong(0));
                rows++;
                for (int i = 0; i < _columns.getSize(); i++) {
                    Object v = value(c, i + 1);
                    cell(i, rows).setText(v == null ? "" : v instanceof Double ? BA.NumberToString((Double) v) : String.valueOf(v));
                }
            }
        } finally {
            c.close();
        }
        for (int i = 0; i < _columns.getSize(); i++) {
            _b4xtablecolumn col = col(i);
            cell(i, 0).setText(BA.ObjectToCharSequence(col.Title));
            for (int r = 0; r < col.CellsLayouts.getSize(); r++) {
                View v = (View) col.CellsLayouts.Get(r);
                v.setLayoutParams(new AbsoluteLayout.LayoutParams(col.Width, _rowheight, x, r * _rowheight));
                v.setVisibility(r <= rows ? View.VISIBLE : View.GONE);
            }
            x += col.Width;
        }
        grid.setLayoutParams(new FrameLayout.LayoutParams(x, (rows + 1) * _rowheight));
        Common.CallSubNew(ba, _mcallback, _meventname + "_DataUpdated");
        return "";
    }

    /** The label of the column's cell at that position (0 = header), made on first use. */
    private TextView cell(final int column, final int position) {
        List cells = col(column).CellsLayouts;
        while (cells.getSize() <= position) {
            final int pos = cells.getSize();
            AbsoluteLayout p = new AbsoluteLayout(grid.getContext());
            TextView t = new TextView(p.getContext());
            t.setGravity(Gravity.CENTER);
            t.setTextColor(pos == 0 ? Color.WHITE : Color.BLACK);
            p.setBackgroundColor(pos == 0 ? 0xFF2B4A6F : CELL_COLOR);
            p.addView(t, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
            // Header cells get no click handlers here, so clicking a title does nothing; B4XTable
            // sorts by that column instead.
            if (pos > 0) {
                p.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) { raise("_CellClicked", column, pos); }
                });
                p.setOnLongClickListener(new View.OnLongClickListener() {
                    public boolean onLongClick(View v) { raise("_CellLongClicked", column, pos); return true; }
                });
            }
            grid.addView(p);
            cells.Add(p);
        }
        return (TextView) ((ViewGroup) cells.Get(position)).getChildAt(0);
    }

    private void raise(String event, int column, int position) {
        Common.CallSubNew3(ba, _mcallback, _meventname + event, col(column).Id, _visiblerowids.Get(position - 1));
    }
}
