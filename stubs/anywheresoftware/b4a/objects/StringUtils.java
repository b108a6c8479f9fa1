// Stands in for the B4A runtime's StringUtils (outside code): CSV reading.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.util.ArrayList;

/**
 * Only LoadCSV is here; B4A's StringUtils also has SaveCSV, EncodeBase64 and DecodeBase64, among
 * others.
 */
public class StringUtils {
    /** Each row of the file as a String[]; fields may be quoted ("" stands for a quote inside). */
    public List LoadCSV(String dir, String fileName, char separator) throws Exception {
        String text = File.ReadString(dir, fileName);
        List rows = new List();
        rows.Initialize();
        ArrayList<String> row = new ArrayList<String>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false, any = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            any = true;
            if (quoted) {
                if (c != '"') field.append(c);
                else if (i + 1 < text.length() && text.charAt(i + 1) == '"') field.append(text.charAt(++i));
                else quoted = false;
            } else if (c == '"') quoted = true;
            else if (c == separator) {
                row.add(field.toString());
                field.setLength(0);
            } else if (c == '\n' || c == '\r') {
                if (c == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n') i++;
                row.add(field.toString());
                rows.Add(row.toArray(new String[0]));
                row.clear();
                field.setLength(0);
                any = false;
            } else field.append(c);
        }
        if (any) {
            row.add(field.toString());
            rows.Add(row.toArray(new String[0]));
        }
        return rows;
    }
}
