// Stand-in for the old support library's Fragment: the same as androidx's, which does the work; its managers
// are the support library's type.
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {

    @Override
    public FragmentManager getFragmentManager() {
        return (FragmentManager) super.getFragmentManager();
    }

    @Override
    public FragmentManager getChildFragmentManager() {
        return (FragmentManager) super.getChildFragmentManager();
    }

    @Override
    protected androidx.fragment.app.FragmentManager createChildFragmentManager() {
        return new FragmentManager();
    }
}
