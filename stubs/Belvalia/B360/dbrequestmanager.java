// Stand-in for B4A's jRDC2 client class DBRequestManager: sends named DB commands to the jRDC server stand-in and reads back its result table.
package Belvalia.B360;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Wire format (both ends are ours), POST link?method=query2|batch2, DataOutputStream: request =
 * int limit, int nCommands, each {UTF name, int nParams, values}; answer = int nColumns, UTF names,
 * int nRows, values row by row; a value = a tag byte (0 null, 1 String, 2 Integer, 3 Long,
 * 4 Double, 5 byte[]) and its data. A failed command answers HTTP 500 with the error text.
 */
public class dbrequestmanager extends B4AClass.ImplB4AClass {
    Object target;
    String link;

    public String _initialize(BA ba, Object target, String link) {
        this.ba = ba;
        this.target = target;
        this.link = link;
        return "";
    }

    public httpjob _executequery(main._dbcommand cmd, int limit, Object tag) throws IOException {
        return send("query2", limit, new Object[]{cmd}, tag);
    }

    public httpjob _executebatch(List cmds, Object tag) throws IOException {
        return send("batch2", 0, cmds.getObject().toArray(), tag);
    }

    httpjob send(String method, int limit, Object[] cmds, Object tag) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(b);
        out.writeInt(limit);
        out.writeInt(cmds.length);
        for (Object o : cmds) {
            main._dbcommand c = (main._dbcommand) o;
            out.writeUTF(c.Name);
            Object[] p = c.Parameters == null ? new Object[0] : c.Parameters;
            out.writeInt(p.length);
            for (Object v : p) write(out, v);
        }
        httpjob j = new httpjob();
        j._initialize(ba, "DBRequest", target);
        j._tag = tag;
        j._postbytes(link + "?method=" + method, b.toByteArray());
        return j;
    }

    /** Reads the job's table and raises eventName_result(DBResult) on the target, from the message queue. */
    public void _handlejobasync(final httpjob job, final String eventName) {
        BA.handler().post(() -> {
            main._dbresult r = new main._dbresult();
            r.Initialize();
            r.Tag = job._tag;
            r.Columns.Initialize();
            r.Rows.Initialize();
            try (DataInputStream in = new DataInputStream(job._getinputstream().getObject())) {
                int nc = in.readInt();
                for (int i = 0; i < nc; i++) r.Columns.Put(in.readUTF(), i);
                for (int n = in.readInt(); n > 0; n--) {
                    Object[] row = new Object[nc];
                    for (int i = 0; i < nc; i++) row[i] = read(in);
                    r.Rows.Add(row);
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            ((B4AClass) target).getBA().raiseEvent(this, eventName + "_result", r);
        });
    }

    public void _printtable(main._dbresult table) {
        StringBuilder sb = new StringBuilder("Tag: " + table.Tag + ", Columns: " + table.Columns.getSize() + ", Rows: " + table.Rows.getSize());
        for (int i = 0; i < table.Rows.getSize(); i++) sb.append('\n').append(java.util.Arrays.toString((Object[]) table.Rows.Get(i)));
        Common.LogImpl("", sb.toString(), 0);
    }

    public static void write(DataOutputStream out, Object v) throws IOException {
        if (v == null) out.writeByte(0);
        else if (v instanceof Integer || v instanceof Short || v instanceof Byte) { out.writeByte(2); out.writeInt(((Number) v).intValue()); }
        else if (v instanceof Long) { out.writeByte(3); out.writeLong((Long) v); }
        else if (v instanceof Number) { out.writeByte(4); out.writeDouble(((Number) v).doubleValue()); }
        else if (v instanceof byte[]) { out.writeByte(5); out.writeInt(((byte[]) v).length); out.write((byte[]) v); }
        else { out.writeByte(1); byte[] s = String.valueOf(v).getBytes("UTF-8"); out.writeInt(s.length); out.write(s); }
    }

    public static Object read(DataInputStream in) throws IOException {
        byte t = in.readByte();
        if (t == 0) return null;
        if (t == 2) return in.readInt();
        if (t == 3) return in.readLong();
        if (t == 4) return in.readDouble();
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return t == 5 ? b : new String(b, "UTF-8");
    }
}
