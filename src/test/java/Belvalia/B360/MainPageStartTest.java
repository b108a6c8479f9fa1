package Belvalia.B360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainPageStartTest {
    @Test public void startShowsMainPageWithPasswordAndCopyright() {
        main a = Start.launch();
        assertEquals("MainPage", a.getTitle().toString());
        assertTrue(((EditText) a.findViewById(R.id.txtPassword)).isShown());
        TextView copyright = a.findViewById(R.id.lblCopyright);
        assertTrue(copyright.isShown());
        assertTrue(copyright.getText().toString().startsWith("V. " + main._appversion + " "));
        // The designer script scales the layout once (rate 0.3, mdpi): the 80 dip language button is 80 × s wide.
        View esp = a.findViewById(R.id.btnLanguajeESP), root = (View) esp.getParent();
        // For a 480 × 800 root, s = 1 + 0.3 × (1280 / 800 − 1) = 1.18, so 80 × s = 94.4 and the
        // cast truncates it to 94.
        double s = 1 + 0.3 * ((root.getWidth() + root.getHeight()) / 800.0 - 1);
        assertEquals((int) (80 * s), esp.getWidth());
    }

    @Test public void numberFormattedForALocale() throws Exception {
        // With "en" and "US", the comma groups thousands and the dot marks decimals, so 1234.5
        // becomes "1,234.5".
        assertEquals("1,234.5", modprincipal._formatnumberlocale(null, "en", "US", 1234.5));
    }
}
