// Stand-in for the old support library's android.support.v7.widget.AppCompatCheckBox: the same as android.widget.CheckBox, which does the work.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatCheckBox extends android.widget.CheckBox {

    public AppCompatCheckBox(Context context) {
        super(context);
    }

    public AppCompatCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
