// Stand-in for androidx.appcompat's ActionBar, as set from a Toolbar by AppCompatActivity.setSupportActionBar:
// it shows the activity's title in the toolbar unless told not to.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

public class ActionBar {

    private final Toolbar toolbar;
    private final CharSequence title;

    ActionBar(Toolbar toolbar, CharSequence title) {
        this.toolbar = toolbar;
        this.title = title;
        toolbar.setTitle(title);
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        toolbar.setTitle(showTitle ? title : null);
    }
}
