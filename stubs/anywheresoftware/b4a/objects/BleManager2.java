// Stand-in for the B4A BLE library's BleManager2: a Bluetooth LE radio whose air holds the configured beacons (see Beacon).
package anywheresoftware.b4a.objects;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

/**
 * Imitates a radio whose air holds the static beacons list. Scan2 raises devicefound for each
 * beacon on the handler, once, or every second while duplicates are allowed and it is still the
 * current scan. Connect2 raises connected with the one serial service. WriteData hands bytes to
 * the connected beacon and, when notify is on, raises its reply as dataavailable.
 */
public class BleManager2 {
    public static final int STATE_UNSUPPORTED = 0, STATE_POWERED_OFF = 1, STATE_POWERED_ON = 2;
    /** The radio's state and the beacons in range: set by the start command and the tests. */
    public static int radioState = STATE_POWERED_ON;
    public static final ArrayList<Beacon> beacons = new ArrayList<>();

    /** A beacon (HM-10 style serial service): name, address, RSSI, PIN and model ("360", "MF05", "MF08"). */
    public static class Beacon {
        public static final String SERVICE = "0000ffe0-0000-1000-8000-00805f9b34fb";
        public String name, address, pin, model;
        public double rssi;
        public final BeaconProtocol protocol = new BeaconProtocol();
        public Beacon(String name, String address, double rssi, String pin, String model) {
            this.name = name; this.address = address; this.rssi = rssi; this.pin = pin; this.model = model;
        }
        /** The beacon's answer to a write, or null: "." → "PIN"; "PIN:<pin>\n" → "PIN:OK" (" 05"/" 08" by model) or "PIN:ERROR"; a frame → its protocol's reply. */
        public byte[] answer(byte[] data) {
            String s = new String(data, java.nio.charset.StandardCharsets.UTF_8);
            if (s.equals(".")) return "PIN".getBytes();
            if (s.startsWith("PIN:") && s.endsWith("\n")) {
                if (!s.substring(4, s.length() - 1).equals(pin)) return "PIN:ERROR".getBytes();
                return (model.equals("MF05") ? "PIN:OK 05" : model.equals("MF08") ? "PIN:OK 08" : "PIN:OK").getBytes();
            }
            return protocol.answer(data);
        }
    }

    BA ba;
    String ev;
    Beacon connected;
    boolean notify;
    Runnable scanning;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        ev = eventName.toLowerCase();
        ba.raiseEventFromUI(this, ev + "_statechanged", radioState);
        // Bluetooth switched on or off in the settings: Android broadcasts the new state.
        BA.applicationContext.registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context c, Intent i) {
                int s = i.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                if (s != BluetoothAdapter.STATE_ON && s != BluetoothAdapter.STATE_OFF) return;
                radioState = s == BluetoothAdapter.STATE_ON ? STATE_POWERED_ON : STATE_POWERED_OFF;
                BleManager2.this.ba.raiseEvent(BleManager2.this, ev + "_statechanged", radioState);
            }
        }, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public int getState() { return radioState; }

    public void Scan2(List serviceUUIDs, final boolean allowDuplicates) {
        StopScan();
        final java.util.List<Object> services = serviceUUIDs == null || !serviceUUIDs.IsInitialized() ? null : serviceUUIDs.getObject();
        scanning = new Runnable() {
            public void run() {
                if (scanning != this) return;
                for (Beacon b : new ArrayList<>(beacons)) {
                    if (services != null && !services.contains(Beacon.SERVICE)) continue;
                    // The advertising data map is always empty here, unlike a real scan, which
                    // fills it from the received advertisement.
                    Map adv = new Map();
                    adv.Initialize();
                    ba.raiseEvent(BleManager2.this, ev + "_devicefound", b.name, b.address, adv, b.rssi);
                }
                if (allowDuplicates && scanning == this) BA.handler().postDelayed(this, 1000);
            }
        };
        BA.handler().post(scanning);
    }

    public void StopScan() { scanning = null; }

    public void Connect2(String address, boolean autoConnect) {
        for (final Beacon b : beacons) if (b.address.equals(address)) {
            BA.handler().post(new Runnable() { public void run() {
                connected = b;
                notify = false;
                List services = new List();
                services.Initialize();
                services.Add(Beacon.SERVICE);
                ba.raiseEvent(BleManager2.this, ev + "_connected", services);
            } });
        }
    }

    public void Disconnect() {
        if (connected == null) return;
        connected = null;
        ba.raiseEventFromUI(this, ev + "_disconnected");
    }

    public void SetNotify(String service, String characteristic, boolean enabled) {
        if (connected == null) throw new RuntimeException("Not connected");
        notify = enabled;
    }

    public void WriteData(final String service, final String characteristic, byte[] data) {
        if (connected == null) throw new RuntimeException("Not connected");
        final byte[] reply = connected.answer(data);
        ba.raiseEventFromUI(this, ev + "_writecomplete", characteristic, 0);
        if (reply != null && notify) BA.handler().post(new Runnable() { public void run() {
            Map m = new Map();
            m.Initialize();
            m.Put(characteristic, reply);
            ba.raiseEvent(BleManager2.this, ev + "_dataavailable", service, m);
        } });
    }
}
