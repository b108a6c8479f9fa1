/*
 * Drives the main page the way a user would, on one launched activity. A wrong password raises an
 * error dialog, clears the field and stays on MainPage. The French button switches the language
 * and confirms it in a French toast, and the video link starts an ACTION_VIEW intent. The right
 * password then moves to the device search page. Because the steps share the activity, the
 * language chosen before logging in is the one that the search page's labels show.
 */
package Belvalia.B360;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 3: the main page's password, language and links, in the app as main starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    @Test public void passwordLanguageAndLink() {
        main a = Start.launch();
        EditText password = a.findViewById(R.id.txtPassword);
        password.setText("4321");
        Start.click(a.findViewById(R.id.btnCheckPassword));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Wrong Password", shadowOf(d).getMessage().toString());
        assertEquals("Error", shadowOf(d).getTitle().toString());
        // A wrong try empties the field, so the next attempt starts blank.
        assertEquals("", password.getText().toString());
        assertEquals("MainPage", a.getTitle().toString());

        Start.click(a.findViewById(R.id.btnLanguajeFRA));
        assertEquals("Changement de langue effectué", ShadowToast.getTextOfLatestToast());

        Start.click(a.findViewById(R.id.lnkYoutube));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID", i.getDataString());

        // The French chosen above still holds after the page change: the Bluetooth page's info
        // label and scan button are checked in French below.
        password.setText("1234");
        Start.click(a.findViewById(R.id.btnCheckPassword));
        assertEquals("Search devices", a.getTitle().toString());
        b4xconexionbtpage bt = (b4xconexionbtpage) b4xpages._getpage(null, "IDP_ConexionBT");
        assertEquals("Appuyez sur « SCANNER » pour rechercher des balises.", bt._lblinfo.getText());
        assertEquals("SCANNER", bt._btnbuscardispositivos.getText());
    }
}
