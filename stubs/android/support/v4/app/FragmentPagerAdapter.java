// Stand-in for the old support library's FragmentPagerAdapter: the same as androidx's, which does the work.
package android.support.v4.app;

public abstract class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    public FragmentPagerAdapter(androidx.fragment.app.FragmentManager fm) {
        super(fm);
    }
}
