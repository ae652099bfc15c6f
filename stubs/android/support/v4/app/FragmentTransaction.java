// Stand-in for the old support library's FragmentTransaction: the same as androidx's, which does the work.
package android.support.v4.app;

/**
 * Only these five calls return the support type; inherited ones such as addToBackStack give
 * androidx's type, unlike the support library.
 */
public class FragmentTransaction extends androidx.fragment.app.FragmentTransaction {

    protected FragmentTransaction(androidx.fragment.app.FragmentManager manager) {
        super(manager);
    }

    @Override
    public FragmentTransaction add(int containerViewId, androidx.fragment.app.Fragment fragment) {
        super.add(containerViewId, fragment);
        return this;
    }

    @Override
    public FragmentTransaction add(int containerViewId, androidx.fragment.app.Fragment fragment, String tag) {
        super.add(containerViewId, fragment, tag);
        return this;
    }

    @Override
    public FragmentTransaction replace(int containerViewId, androidx.fragment.app.Fragment fragment) {
        super.replace(containerViewId, fragment);
        return this;
    }

    @Override
    public FragmentTransaction remove(androidx.fragment.app.Fragment fragment) {
        super.remove(fragment);
        return this;
    }

    @Override
    public FragmentTransaction show(androidx.fragment.app.Fragment fragment) {
        super.show(fragment);
        return this;
    }

    @Override
    public FragmentTransaction hide(androidx.fragment.app.Fragment fragment) {
        super.hide(fragment);
        return this;
    }
}
