// Stand-in for the old support library's AppCompatActivity: the same as androidx's, which does the work; its
// FragmentManager and the Toolbar of its window's action bar are the support library's types.
package android.support.v7.app;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {

    @Override
    public FragmentManager getSupportFragmentManager() {
        return (FragmentManager) super.getSupportFragmentManager();
    }

    @Override
    protected androidx.fragment.app.FragmentManager createSupportFragmentManager() {
        return new FragmentManager();
    }

    @Override
    protected androidx.appcompat.widget.Toolbar createDecorToolbar(Context context) {
        return new Toolbar(context);
    }
}
