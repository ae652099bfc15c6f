// Stand-in for the old support library's android.support.v7.widget.AppCompatButton: the same as androidx.appcompat.widget.AppCompatButton, which does the work.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatButton extends androidx.appcompat.widget.AppCompatButton {

    public AppCompatButton(Context context) {
        super(context);
    }

    public AppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
