package Belvalia.B360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        assertTrue(copyright.getText().toString().startsWith("V. " + main._appkey + " "));
    }
}
