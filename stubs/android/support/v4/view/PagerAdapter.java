// Stand-in for the old support library's PagerAdapter: the same as androidx's, which does the work.
package android.support.v4.view;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
