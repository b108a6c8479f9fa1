// Stand-in for a beacon's side of the frame protocol (a device that can't be had here): its byte memory and live readings,
// its WHO reply, and its answers to the read, write and telecommand frames that modlecturaparametros builds.
package anywheresoftware.b4a.objects;

import Belvalia.B360.modprincipal;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

public class BeaconProtocol {
    /** Memory by 24-bit address: a read with a byte count returns it, a write frame's data changes it. */
    public final byte[] memory = new byte[0x10000];
    /** Live readings, by read subcommand, answered to a read that asks for no byte count (the status groups). */
    public final HashMap<Integer, byte[]> readings = new HashMap<>();
    /** WHO reply fields: serial, hardware and firmware versions, minimum software and minimum APK. */
    public String serial = "SN360-0001", hw = "3.0", fw = "14.20", minSw = "1.0", minApk = "1.0";
    /** Faults: answer nothing, or answer with a CRC that does not match. */
    public boolean silent, badCrc;
    /** Telecommand frames received: subcommand, then their data. */
    public final ArrayList<byte[]> telecommands = new ArrayList<>();

    public BeaconProtocol() {
        byte[] status1 = new byte[93]; // firmware at 42, hardware at 48, rhythm table version last
        System.arraycopy((fw + "      ").substring(0, 6).getBytes(StandardCharsets.US_ASCII), 0, status1, 42, 6);
        System.arraycopy((hw + "      ").substring(0, 6).getBytes(StandardCharsets.US_ASCII), 0, status1, 48, 6);
        status1[92] = 1;
        readings.put(3, status1);
        readings.put(2, status1); // the MF05/MF08 status read (subcommand 2) answers the same block
        int[][] sizes = {{4, 31}, {5, 13}, {7, 13}, {8, 40}, {13, 8}}; // part 2, extras, GPS, test, SmartBank test
        for (int[] s : sizes) readings.put(s[0], new byte[s[1]]);
    }

    /** The reply to a request frame ("@WHO…" or "@360"/"@MF7"/"@MF8" …, CRC last), or null when it is none or unanswered.
     *  WHO replies start "#WHO" ("#WH8" to an MF08's APKSC08 request), the others "#360". */
    public byte[] answer(byte[] req) {
        try { return reply(req); } catch (Exception e) { throw new RuntimeException(e); }
    }

    private byte[] reply(byte[] req) throws Exception {
        if (silent || req.length < 13 || req[0] != '@' || !modprincipal._verificacrc(null, req)) return null;
        byte[] reply;
        if (new String(req, 1, 3, StandardCharsets.US_ASCII).equals("WHO")) {
            reply = ((new String(req, StandardCharsets.UTF_8).contains(",APKSC08,") ? "#WH8 ," : "#WHO ,") + serial + "," + hw + "," + fw + "," + minSw + "," + minApk + ",00").getBytes(StandardCharsets.UTF_8);
        } else {
            int cmd = req[5], addr = (req[7] & 255) << 16 | (req[8] & 255) << 8 | req[9] & 255, n = req[10] & 255;
            byte[] data = new byte[0];
            if (cmd == 1) data = n > 0 ? java.util.Arrays.copyOfRange(memory, addr, addr + n) : readings.getOrDefault((int) req[6], data);
            else if (cmd == 2) System.arraycopy(req, 11, memory, addr, n);
            else if (cmd == 3) {
                byte[] t = java.util.Arrays.copyOfRange(req, 10, 11 + n);
                t[0] = req[6];
                telecommands.add(t);
                // Its state follows: photocell forced by day or night or left free, emergency, theoretical position from its GPS.
                if (t[0] >= 1 && t[0] <= 3) readings.get(3)[55] = readings.get(5)[4] = (byte) new int[]{0, 4, 5, 0}[t[0]];
                if (t[0] == 5) readings.get(3)[54] = readings.get(5)[3] = t[1];
                if (t[0] == 7) System.arraycopy(readings.get(7), 0, memory, 160, 10);
            }
            else return null;
            reply = new byte[13 + data.length];
            System.arraycopy(req, 0, reply, 0, 10);
            System.arraycopy("#360".getBytes(StandardCharsets.US_ASCII), 0, reply, 0, 4); // every model's replies start "#360"
            reply[10] = 1; // message type: reply
            System.arraycopy(data, 0, reply, 11, data.length);
        }
        reply[4] = (byte) reply.length;
        modprincipal._crc16(null, reply, reply.length - 3, true);
        if (badCrc) reply[reply.length - 1] ^= 0x5A;
        return reply;
    }
}
