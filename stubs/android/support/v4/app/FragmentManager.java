// Stand-in for the old support library's FragmentManager: the same as androidx's, which does the work; its
// transactions are the support library's type.
package android.support.v4.app;

public class FragmentManager extends androidx.fragment.app.FragmentManager {

    public FragmentManager() {
    }

    @Override
    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    @Override
    public Fragment findFragmentByTag(String tag) {
        return (Fragment) super.findFragmentByTag(tag);
    }
}
