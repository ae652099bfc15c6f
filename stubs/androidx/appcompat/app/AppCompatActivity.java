// Stand-in for androidx.appcompat's AppCompatActivity: a FragmentActivity whose action bar can be a Toolbar
// from the layout.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    private ActionBar supportActionBar;
    private AppCompatDelegate delegate;

    public void setSupportActionBar(Toolbar toolbar) {
        supportActionBar = toolbar == null ? null : new ActionBar(toolbar, getTitle());
    }

    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }

    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegate(this);
        }
        return delegate;
    }
}
