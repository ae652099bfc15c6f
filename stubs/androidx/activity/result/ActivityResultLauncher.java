// Stand-in for androidx.activity's ActivityResultLauncher: starts what its contract describes; the result
// comes back to the callback it was registered with.
package androidx.activity.result;

import androidx.core.app.ActivityOptionsCompat;

public abstract class ActivityResultLauncher<I> {

    public void launch(I input) {
        launch(input, null);
    }

    /** Starts it with the given options (the transition animation); null starts it plainly. */
    public abstract void launch(I input, ActivityOptionsCompat options);

    public abstract void unregister();
}
