// Stand-in for the old support library's TextViewCompat: hands on to the framework's TextView.
package android.support.v4.widget;

import android.widget.TextView;

public final class TextViewCompat {

    private TextViewCompat() {
    }

    public static int getMaxLines(TextView textView) {
        return textView.getMaxLines();
    }
}
