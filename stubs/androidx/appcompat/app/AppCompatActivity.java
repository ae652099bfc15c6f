// Stand-in for androidx.appcompat's AppCompatActivity: a FragmentActivity whose action bar can be a Toolbar
// from the layout, or else, when its theme gives the window an action bar, a Toolbar held in that bar.
package androidx.appcompat.app;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    private ActionBar supportActionBar;
    private AppCompatDelegate delegate;

    public void setSupportActionBar(Toolbar toolbar) {
        supportActionBar = toolbar == null ? null : new ActionBar(toolbar, getTitle());
    }

    public ActionBar getSupportActionBar() {
        if (supportActionBar == null && getActionBar() != null) {
            android.app.ActionBar windowBar = getActionBar();
            supportActionBar = new ActionBar(createDecorToolbar(windowBar.getThemedContext()), windowBar, getTitle());
        }
        return supportActionBar;
    }

    // The Toolbar that the window's action bar holds.
    protected Toolbar createDecorToolbar(Context context) {
        return new Toolbar(context);
    }

    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegate(this);
        }
        return delegate;
    }
}
