/*
 * Drives the Bluetooth connection page end to end under Robolectric. open sets the static
 * BleManager2 radio state and beacon list, launches main, passes the password screen and keeps the
 * page in bt; the tests then click real views and check titles, toasts and dialogs through the
 * Start helpers. The beacons and the radio state are static and shared by every test, so open
 * clears the list and the @After hook restores the powered-on radio. A test replies in one of two
 * ways: pin for the PIN input dialog, answer for the latest alert dialog.
 */
package Belvalia.B360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BleManager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** Issue 4: the connection page, scan, PIN handshake and device selection, through the beacon stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConexionBtTest {
    /**
     * Fetched from b4xpages by open; the row, PIN and view helpers all reach the page through it.
     */
    b4xconexionbtpage bt;

    /** Beacons of these models (PIN 1234) in range, the radio in that state, location on; main started and "1234" entered. */
    main open(int radio, String... models) {
        // Every radio check the app makes sees this value until the @After hook sets it back.
        BleManager2.radioState = radio;
        // Cleared first because the static list would still hold the beacons of an earlier test.
        BleManager2.beacons.clear();
        // The address ends in the list size before the add, so the first beacon gets ...:00 and
        // the second ...:01; the row name is B- plus the model.
        for (String m : models) BleManager2.beacons.add(new BleManager2.Beacon("B-" + m, "00:00:00:00:00:0" + BleManager2.beacons.size(), -60, "1234", m));
        main a = Start.launch();
        // Location on and permission granted, so by default a scan gets past the checks that
        // scanNeedsLocationPermissionAndRadio takes away one by one.
        location(a, true);
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ((EditText) a.findViewById(R.id.txtPassword)).setText("1234");
        // Passing the password is what leads on to the connection page, so the page is fetched
        // only after this click.
        Start.click(a.findViewById(R.id.btnCheckPassword));
        bt = (b4xconexionbtpage) b4xpages._getpage(null, "IDP_ConexionBT");
        return a;
    }

    /**
     * Runs after every test, since a test that left another radio state would otherwise hand it to
     * the next one.
     */
    @After public void radioOn() { BleManager2.radioState = BleManager2.STATE_POWERED_ON; }

    static void location(main a, boolean on) {
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /**
     * Unwraps a B4X view to the Android view, so that isShown, isEnabled and clicks work on it.
     */
    static View view(B4XViewWrapper w) { return (View) w.getObject(); }

    /**
     * The list's scroll view holds one container whose children are the beacon rows, so row n is
     * getChildAt(n) of what this returns.
     */
    ViewGroup rows() { return (ViewGroup) ((ViewGroup) bt._clvlistadodispositivosbt._sv.getObject()).getChildAt(0); }

    /** Taps a listed beacon and types the PIN; returns the dialog's OK button. */
    View pin(int row, String pin) {
        // Clicking a row opens the PIN dialog, whose field belongs to the page's pinInputTemplate.
        Start.click(rows().getChildAt(row));
        EditText field = (EditText) bt.pinInputTemplate._textfield1.getObject();
        assertNotEquals(field.getCurrentTextColor(), ((ColorDrawable) field.getBackground()).getColor()); // the typed PIN shows
        field.setText(pin);
        ArrayList<View> ok = new ArrayList<>();
        // Searches from the page's root for the button text, so the dialog must be laid out under
        // that root; the first match is taken.
        view(bt.rootView).findViewsWithText(ok, "OK", View.FIND_VIEWS_WITH_TEXT);
        return ok.get(0);
    }

    /**
     * Clicks a button of the newest alert dialog, such as AlertDialog.BUTTON_POSITIVE.
     */
    static void answer(int button) { Start.click(ShadowAlertDialog.getLatestAlertDialog().getButton(button)); }

    @Test public void scanListsTheBeaconAndThePinOpensItsInfoPage() {
        main a = open(BleManager2.STATE_POWERED_ON, "360");
        Start.click(view(bt._btnbuscardispositivos));
        // The one beacon in range is listed by name and by its RSSI of -60.
        assertEquals("[B-360, -60 dbm]", Start.texts(rows(), new ArrayList<String>()).toString());
        assertTrue(view(bt._anotherprogressbar1._mbase).isShown());
        BleManager2.beacons.get(0).rssi = -45;
        // A new RSSI and one second of looper time show that a running scan updates the row in
        // place rather than adding another.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("[B-360, -45 dbm]", Start.texts(rows(), new ArrayList<String>()).toString());
        Start.click(view(bt._btnstopbuscarbt));
        // Stopping the scan hides the progress bar and enables the search button again.
        assertFalse(view(bt._anotherprogressbar1._mbase).isShown());
        assertTrue(view(bt._btnbuscardispositivos).isEnabled());

        Start.click(pin(0, "1234"));
        assertEquals("Connection accepted", ShadowToast.getTextOfLatestToast());
        assertEquals("IDP_Info", a.getTitle().toString());
        // The connection state records which model is now linked.
        assertEquals(main._dispositivo_360, main._connectionstate);
    }

    @Test public void pinAnswersAndLinkLoss() {
        main a = open(BleManager2.STATE_POWERED_ON, "MF05", "MF08");
        Start.click(view(bt._btnbuscardispositivos));
        View ok = pin(0, "12345");
        // A five-digit PIN keeps OK disabled; clicking it anyway still reaches the page, which
        // answers with its own Too long message.
        assertFalse(ok.isEnabled()); // the template's 0-9999 pattern; the page's own check stands behind it
        Start.click(ok);
        assertEquals("Too long", Start.dialog());

        Start.click(pin(0, "99"));
        // A wrong PIN is refused, and the page stays on the device search.
        assertEquals("PIN error. Connection refused", ShadowToast.getTextOfLatestToast());
        assertEquals("Search devices", a.getTitle().toString());

        Start.click(pin(0, "1234"));
        assertEquals("IDP_Info_MF05", a.getTitle().toString());
        assertEquals(main._dispositivo_mf05, main._connectionstate);
        bt.bleManager.Disconnect();
        // Dropping the link from the manager's side, then running the looper, makes the page
        // handle a lost connection.
        ShadowLooper.idleMainLooper();
        assertEquals("Search devices", a.getTitle().toString());
        assertEquals("Connection to the device lost", ShadowToast.getTextOfLatestToast());
        assertTrue(view(bt._btnbuscardispositivos).isShown() && view(bt._btnbuscardispositivos).isEnabled());

        Start.click(view(bt._btnbuscardispositivos));
        // Row 1 is the MF08: it opens the same MF05 info page, and only the connection state tells
        // the two models apart.
        Start.click(pin(1, "1234"));
        assertEquals("IDP_Info_MF05", a.getTitle().toString());
        assertEquals(main._dispositivo_mf08, main._connectionstate);
    }

    @Test public void scanNeedsLocationPermissionAndRadio() {
        main a = open(BleManager2.STATE_UNSUPPORTED, "360");
        location(a, false);
        Start.click(view(bt._btnbuscardispositivos));
        // With location off the scan stops at this dialog before any permission or radio check, so
        // the stop button never appears.
        assertEquals("Turn on location for the app to work properly.", Start.dialog());
        answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(view(bt._btnstopbuscarbt).isShown());

        location(a, true);
        shadowOf(a.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Start.click(view(bt._btnbuscardispositivos));
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        // Answers the page's own permission request with -1, which is
        // PackageManager.PERMISSION_DENIED.
        a.onRequestPermissionsResult(1, asked, new int[]{-1});
        assertEquals("No permission ...", ShadowToast.getTextOfLatestToast());
        assertFalse(view(bt._btnstopbuscarbt).isShown());

        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Start.click(view(bt._btnbuscardispositivos));
        // Once location and permission both pass, the radio check runs; the unsupported state gets
        // the off dialog and no row is listed.
        assertEquals("Bluetooth is off", Start.dialog());
        assertEquals(0, rows().getChildCount());
    }

    @Test public void radioStatesDeviceSelectionAndBackKey() {
        // No models, so no beacons are in range, and the radio starts off.
        main a = open(BleManager2.STATE_POWERED_OFF);
        assertEquals("Bluetooth off.\nTurn on the device's Bluetooth.", bt._lblinfo.getText());
        assertFalse(view(bt._btnbuscardispositivos).isEnabled());
        // A system STATE_ON broadcast, handled once the looper runs, enables the page without a
        // new launch.
        a.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        ShadowLooper.idleMainLooper();
        assertEquals("Status: Bluetooth enabled.", bt._lblinfo.getText());
        assertTrue(view(bt._btnbuscardispositivos).isEnabled());

        // Not connected, btnInfo opens the device selection; each type opens its info page.
        String[][] choice = {{"MCL360", "IDP_Info"}, {"MF05", "IDP_Info_MF05"}};
        // For each device type the selection page must open the matching info page and set the
        // state; the page then goes back to the connection page for the next round.
        for (String[] c : choice) {
            Start.click(a.findViewById(R.id.btnInfo));
            assertEquals("IDP_SeleccionarDispositivo", a.getTitle().toString());
            // The device buttons are found by their tag under the activity's content view.
            Start.click(a.findViewById(android.R.id.content).findViewWithTag(c[0]));
            assertEquals(c[1], a.getTitle().toString());
            assertEquals(c[0].equals("MF05") ? main._dispositivo_mf05 : main._dispositivo_360, main._connectionstate);
            b4xpages._showpage(null, "IDP_ConexionBT");
        }

        a.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("Exit?", Start.dialog());
        // The back key asks before leaving; the negative answer keeps both the activity and the
        // connection page.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Search devices", a.getTitle().toString());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        ShadowLooper.idleMainLooper();
        // The positive answer closes the activity.
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
    }
}
