// Stand-in for the B4X Localizator library: Spanish texts are the keys; assets/strings.tsv holds their translations.
package Belvalia.B360;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Locale;

public class localizator {
    /** Language code → (Spanish key → text), read from the file's columns (header: es, en, fr, ...). */
    final HashMap<String, HashMap<String, String>> texts = new HashMap<>();
    String language = Locale.getDefault().getLanguage();

    public String _initialize(BA ba) throws Exception {
        // Texts are read here from a tab-separated asset whose first row names the languages;
        // Localizator reads them from a strings.db database asset instead.
        try (BufferedReader r = new BufferedReader(new InputStreamReader(BA.applicationContext.getAssets().open("strings.tsv"), "UTF-8"))) {
            String[] langs = r.readLine().split("\t");
            for (String line; (line = r.readLine()) != null;) {
                String[] cols = line.split("\t");
                for (int i = 1; i < cols.length && i < langs.length; i++) {
                    if (cols[i].isEmpty()) continue;
                    if (!texts.containsKey(langs[i])) texts.put(langs[i], new HashMap<String, String>());
                    texts.get(langs[i]).put(cols[0].replace("\\n", "\n"), cols[i].replace("\\n", "\n"));
                }
            }
        }
        return "";
    }

    public void setLanguage(String lang) { language = lang; }

    public String _localize(String key) {
        HashMap<String, String> m = texts.get(language);
        String t = m == null ? null : m.get(key);
        return t == null ? key : t;
    }

    public void _localizelayout(PanelWrapper panel) { localize(panel.getObject()); }

    void localize(View v) {
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            tv.setText(_localize(String.valueOf(tv.getText())));
            if (v instanceof EditText && tv.getHint() != null) tv.setHint(_localize(tv.getHint().toString()));
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) localize(((ViewGroup) v).getChildAt(i));
    }
}
