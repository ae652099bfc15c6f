// Stand-in for androidx.fragment's FragmentActivity: an activity whose FragmentManager follows its lifecycle,
// and which routes results and permission answers back to the fragment that asked.
package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {

    private FragmentManager fragments;
    private int fragmentState = Fragment.INITIALIZING;
    private final SparseArray<Fragment> askingFragments = new SparseArray<>();
    private int nextFragmentIndex = 1;

    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) {
            fragments = createSupportFragmentManager();
            fragments.attach(this, null);
            fragments.dispatchState(fragmentState);
        }
        return fragments;
    }

    /** The manager this activity keeps; the support library's activity gives its own type. */
    protected FragmentManager createSupportFragmentManager() {
        return new FragmentManager();
    }

    private void dispatchFragments(int state) {
        fragmentState = state;
        if (fragments != null) {
            fragments.dispatchState(state);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dispatchFragments(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        dispatchFragments(Fragment.ACTIVITY_CREATED);
        dispatchFragments(Fragment.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        onResumeFragments();
    }

    /** Brings the fragments to resumed; subclasses hook in after the activity's own resume. */
    protected void onResumeFragments() {
        dispatchFragments(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        dispatchFragments(Fragment.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        dispatchFragments(Fragment.ACTIVITY_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        dispatchFragments(Fragment.INITIALIZING);
        super.onDestroy();
    }

    /**
     * Fragment state is not written into outState here, so after recreation onCreate rebuilds no
     * fragments and only the saved flag is set; the library's FragmentActivity saves its fragments
     * into this bundle and restores them in onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (fragments != null) {
            fragments.stateSaved = true;
        }
    }

    @Override
    public void onBackPressed() {
        if (fragments != null && fragments.popBackStackImmediate()) {
            return;
        }
        super.onBackPressed();
    }

    /** The fragment's index goes into the upper bits of the request code; the result finds it there. */
    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        if (requestCode == -1) {
            startActivityForResult(intent, -1);
            return;
        }
        startActivityForResult(intent, (rememberAsking(fragment) << 16) + (requestCode & 0xFFFF));
    }

    void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        requestPermissions(permissions, (rememberAsking(fragment) << 16) + (requestCode & 0xFFFF));
    }

    private int rememberAsking(Fragment fragment) {
        int index = nextFragmentIndex;
        nextFragmentIndex = nextFragmentIndex % 0x7FFF + 1;
        askingFragments.put(index, fragment);
        return index;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode >> 16;
        if (index != 0) {
            Fragment fragment = askingFragments.get(index);
            askingFragments.remove(index);
            if (fragment != null) {
                fragment.onActivityResult(requestCode & 0xFFFF, resultCode, data);
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int index = requestCode >> 16;
        if (index != 0) {
            Fragment fragment = askingFragments.get(index);
            askingFragments.remove(index);
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode & 0xFFFF, permissions, grantResults);
            }
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
