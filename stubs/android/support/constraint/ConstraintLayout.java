// Stand-in for the old support library's android.support.constraint.ConstraintLayout: the same as androidx.constraintlayout.widget.ConstraintLayout, which does the work.
package android.support.constraint;

import android.content.Context;
import android.util.AttributeSet;

public class ConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
