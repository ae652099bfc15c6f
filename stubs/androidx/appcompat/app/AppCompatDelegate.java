// Stand-in for androidx.appcompat's AppCompatDelegate: here it only finds views in its activity's or
// dialog's window.
package androidx.appcompat.app;

import android.view.View;
import android.view.Window;

public class AppCompatDelegate {

    private final Window window;

    AppCompatDelegate(android.app.Activity activity) {
        this.window = activity.getWindow();
    }

    AppCompatDelegate(android.app.Dialog dialog) {
        this.window = dialog.getWindow();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) window.findViewById(id);
    }
}
