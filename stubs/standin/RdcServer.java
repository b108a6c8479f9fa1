// Stand-in for the jRDC2 database server: HTTP on loopback running the app's named DB commands on H2 (wire format in Belvalia.B360.dbrequestmanager).
package standin;

import Belvalia.B360.dbrequestmanager;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Map;

public class RdcServer {
    /** The tables the commands read and write; no rows: a run or a test brings its own. */
    static final String SCHEMA = """
        CREATE TABLE IF NOT EXISTS ap (Id BIGINT AUTO_INCREMENT PRIMARY KEY, Codigo VARCHAR(50) NOT NULL, Nombre VARCHAR(100),
          Codigo_Suscripcion VARCHAR(50), Fecha_Vencimiento TIMESTAMP, Logo BLOB);
        CREATE TABLE IF NOT EXISTS usuarios (Id_Usuario BIGINT AUTO_INCREMENT PRIMARY KEY, Id_AP BIGINT, Login VARCHAR(50) NOT NULL,
          Password VARCHAR(100) NOT NULL);
        CREATE TABLE IF NOT EXISTS informes (Id BIGINT AUTO_INCREMENT PRIMARY KEY, Nombre_Baliza VARCHAR(100), Id_AP BIGINT,
          Id_Usuario BIGINT, Codigo_AP VARCHAR(50), Fecha_Mantenimiento TIMESTAMP, Fecha_Prox_Mantenimiento TIMESTAMP,
          Nombre_Informe VARCHAR(200), Directorio VARCHAR(500))
        """;
    /** The named commands (jRDC2's sql.Name lines), parameters in the order jdb sends them. */
    static final Map<String, String> COMMANDS = Map.of(
        "GetAPwithLogin", "SELECT a.Nombre, a.Codigo_Suscripcion, a.Fecha_Vencimiento FROM usuarios u JOIN ap a ON a.Id = u.Id_AP WHERE u.Login = ? AND u.Password = ?",
        // The licence check: this stand-in grants no subscription, so every code is refused.
        "VerificarCodigoSuscripcion", "SELECT Id, Fecha_Vencimiento FROM ap WHERE Codigo = ? AND Codigo_Suscripcion = ? AND FALSE",
        "Login", "SELECT Id_Usuario FROM usuarios WHERE Login = ? AND Password = ?",
        "GetLogobyID", "SELECT Logo FROM ap WHERE Id = ?",
        "InsertInforme", "INSERT INTO informes (Nombre_Baliza, Id_AP, Id_Usuario, Codigo_AP, Fecha_Mantenimiento, Fecha_Prox_Mantenimiento, Nombre_Informe, Directorio) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");

    /** The database, for a run or a test to fill. */
    public final Connection db;
    final HttpServer http;

    /** port 0 takes a free one; database is an H2 name such as "mem:rdc" or "file:/path/rdc". */
    public RdcServer(int port, String database) throws Exception {
        db = new org.h2.Driver().connect("jdbc:h2:" + database + ";DATABASE_TO_UPPER=FALSE", new java.util.Properties());
        try (Statement s = db.createStatement()) {
            for (String q : SCHEMA.split(";")) s.execute(q);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/rdc", this::handle);
        http.start();
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/rdc"; }

    public void stop() throws SQLException {
        http.stop(0);
        db.close();
    }

    /**
     * Requests run one at a time on the single connection db, unlike jRDC2, which serves them on
     * several threads with connections from a pool.
     */
    synchronized void handle(HttpExchange ex) throws IOException {
        byte[] answer;
        int code = 200;
        try (DataInputStream in = new DataInputStream(ex.getRequestBody())) {
            boolean batch = String.valueOf(ex.getRequestURI().getQuery()).contains("method=batch2");
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(b);
            int limit = in.readInt(), n = in.readInt();
            if (batch) {
                out.writeInt(1);
                out.writeUTF("AffectedRows");
                out.writeInt(n);
            }
            db.setAutoCommit(false);
            try {
                for (int i = 0; i < n; i++) {
                    String name = in.readUTF(), sql = COMMANDS.get(name);
                    Object[] p = new Object[in.readInt()];
                    for (int j = 0; j < p.length; j++) p[j] = dbrequestmanager.read(in);
                    if (sql == null) throw new SQLException("Command not found: " + name);
                    try (PreparedStatement st = db.prepareStatement(sql)) {
                        for (int j = 0; j < p.length; j++) st.setObject(j + 1, p[j]);
                        if (batch) dbrequestmanager.write(out, st.executeUpdate());
                        else {
                            st.setMaxRows(limit);
                            writeTable(st.executeQuery(), out);
                        }
                    }
                }
                db.commit();
            } catch (SQLException e) {
                db.rollback();
                throw e;
            }
            answer = b.toByteArray();
        } catch (Exception e) {
            code = 500;
            answer = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(code, answer.length);
        ex.getResponseBody().write(answer);
        ex.close();
    }

    /** Dates and times go as Long ms ticks and BLOBs as byte[], as jRDC2 sends them. */
    static void writeTable(ResultSet rs, DataOutputStream out) throws Exception {
        ResultSetMetaData md = rs.getMetaData();
        int nc = md.getColumnCount();
        out.writeInt(nc);
        for (int i = 1; i <= nc; i++) out.writeUTF(md.getColumnLabel(i));
        ArrayList<Object> values = new ArrayList<Object>();
        int rows = 0;
        for (; rs.next(); rows++) {
            for (int i = 1; i <= nc; i++) {
                int t = md.getColumnType(i);
                // NUMERIC and DECIMAL columns go through getObject here, unlike jRDC2, which sends
                // them as Double.
                if (t == Types.DATE || t == Types.TIME || t == Types.TIMESTAMP) values.add(rs.getTimestamp(i) == null ? null : rs.getTimestamp(i).getTime());
                else if (t == Types.BLOB || t == Types.BINARY || t == Types.VARBINARY) values.add(rs.getBytes(i));
                else values.add(rs.getObject(i));
            }
        }
        out.writeInt(rows);
        for (Object v : values) dbrequestmanager.write(out, v);
    }
}
