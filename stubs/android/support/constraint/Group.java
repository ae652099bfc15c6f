// Stand-in for the old support library's android.support.constraint.Group: the same as androidx.constraintlayout.widget.Group, which does the work.
package android.support.constraint;

import android.content.Context;
import android.util.AttributeSet;

public class Group extends androidx.constraintlayout.widget.Group {

    public Group(Context context) {
        super(context);
    }

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
