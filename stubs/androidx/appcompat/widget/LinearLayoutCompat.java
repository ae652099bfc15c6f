// Stand-in for androidx.appcompat's LinearLayoutCompat: the framework's LinearLayout does the work.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Subclasses LinearLayout here; androidx's LinearLayoutCompat extends ViewGroup directly.
 */
public class LinearLayoutCompat extends android.widget.LinearLayout {

    public LinearLayoutCompat(Context context) {
        super(context);
    }

    public LinearLayoutCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
