// Stand-in for androidx.fragment's FragmentContainerView: a frame that, once attached, adds the fragment
// its layout names (android:name) into itself through its activity's FragmentManager.
package androidx.fragment.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FragmentContainerView extends FrameLayout {

    private String fragmentName;

    public FragmentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fragmentName = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
    }

    /**
     * Unlike the library, which adds the named fragment at once while the view is inflated, this
     * stub adds it only on attach and through commit, so it runs on a later main-loop turn.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Context context = getContext();
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (fragmentName == null || !(context instanceof FragmentActivity)) return;
        try {
            Fragment fragment = (Fragment) Class.forName(fragmentName).getDeclaredConstructor().newInstance();
            fragmentName = null;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(getId(), fragment).commit();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't create fragment " + fragmentName, e);
        }
    }
}
