// Stand-in for androidx.drawerlayout's DrawerLayout, which ImmersionBar looks for around a content view: the
// app has no drawer, so it holds its children as a FrameLayout does.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
