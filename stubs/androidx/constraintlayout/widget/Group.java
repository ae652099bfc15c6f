// Stand-in for androidx.constraintlayout's Group: its visibility goes to every view it refers to.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Group extends ConstraintHelper {

    public Group(Context context) {
        super(context);
    }

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Group(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyVisibility();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyVisibility();
    }

    /**
     * Only visibility goes to the referenced views here; the library's Group also passes its
     * elevation on.
     */
    private void applyVisibility() {
        if (getParent() == null) {
            return;
        }
        for (int id : getReferencedIds()) {
            View view = findReferenced(id);
            if (view != null) {
                view.setVisibility(getVisibility());
            }
        }
    }
}
