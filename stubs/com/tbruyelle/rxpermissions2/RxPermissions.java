// Stand-in for RxPermissions' com.tbruyelle.rxpermissions2.RxPermissions (the library is not served by Maven Central).
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks the user for runtime permissions through a headless fragment and emits the answer as a
 * Permission. Permissions already granted are answered at once, without asking.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Unlike RxPermissions, which counts every permission as granted below Android 6.0, this
     * always calls checkSelfPermission, which Android 6.0 added.
     */
    public boolean isGranted(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One Permission for all: granted when each is granted; rationale when any asks for one. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        // With no permissions this emits one granted Permission with an empty name, where
        // RxPermissions throws IllegalArgumentException.
        return Observable.just(permissions).flatMap(requested -> {
            List<String> missing = new ArrayList<>();
            for (String permission : requested) {
                if (!isGranted(permission)) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(new Permission(TextUtils.join(", ", requested), true, false));
            }
            return requestFragment().request(missing.toArray(new String[0])).map(results -> {
                boolean granted = true;
                boolean rationale = false;
                for (Permission p : results) {
                    granted &= p.granted;
                    rationale |= p.shouldShowRequestPermissionRationale;
                }
                return new Permission(TextUtils.join(", ", requested), granted, rationale);
            });
        });
    }

    private PermissionsFragment requestFragment() {
        FragmentManager manager = activity.getFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }

    /** The headless fragment that receives the system's answer. */
    public static class PermissionsFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private PublishSubject<List<Permission>> pending;

        Observable<List<Permission>> request(String[] permissions) {
            PublishSubject<List<Permission>> subject = PublishSubject.create();
            // Only one request is held, so a second one before the answer replaces pending and the
            // first subject never emits; RxPermissions keeps a subject per permission.
            pending = subject;
            requestPermissions(permissions, REQUEST_CODE);
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || pending == null) {
                return;
            }
            List<Permission> results = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                results.add(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
            }
            PublishSubject<List<Permission>> subject = pending;
            pending = null;
            subject.onNext(results);
            subject.onComplete();
        }
    }
}
