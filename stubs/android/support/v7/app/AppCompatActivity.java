// Stand-in for the old support library's AppCompatActivity: the same as androidx's, which does the work; its
// FragmentManager is the support library's type.
package android.support.v7.app;

import android.support.v4.app.FragmentManager;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {

    @Override
    public FragmentManager getSupportFragmentManager() {
        return (FragmentManager) super.getSupportFragmentManager();
    }

    @Override
    protected androidx.fragment.app.FragmentManager createSupportFragmentManager() {
        return new FragmentManager();
    }
}
