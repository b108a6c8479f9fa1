// Stands in for the B4A runtime's Intent object (outside code): wraps android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.Serializable;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    /** An intent with that action and, when uri is not empty, that data. */
    public void Initialize(String action, String uri) {
        setObject(uri.length() == 0 ? new Intent(action) : new Intent(action, Uri.parse(uri)));
    }
    public void AddCategory(String category) { getObject().addCategory(category); }
    public void PutExtra(String name, Object value) {
        if (value instanceof String) getObject().putExtra(name, (String) value);
        else getObject().putExtra(name, (Serializable) value);
    }
    /** Sets the MIME type and keeps the data already set. */
    public void SetType(String type) { getObject().setDataAndType(getObject().getData(), type); }
}
