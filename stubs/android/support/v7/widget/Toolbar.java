// Stand-in for the old support library's android.support.v7.widget.Toolbar: the same as androidx.appcompat.widget.Toolbar, which does the work.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends androidx.appcompat.widget.Toolbar {

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
