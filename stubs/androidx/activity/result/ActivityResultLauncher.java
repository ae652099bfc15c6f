// Stand-in for androidx.activity's ActivityResultLauncher: starts what its contract describes; the result
// comes back to the callback it was registered with.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {

    public abstract void launch(I input);

    public abstract void unregister();
}
