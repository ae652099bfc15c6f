/*
 * Callback that receives a single Android View.
 */
package app.callback2;

import android.view.View;

public interface ViewCallback {
    void accept(View view);
}
