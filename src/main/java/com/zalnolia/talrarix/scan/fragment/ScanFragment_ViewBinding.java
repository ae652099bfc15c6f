/*
 * Looks up the fragment's preview and scan-line views in the inflated layout and clears them in
 * unbind. Each lookup throws if the view is missing or has the wrong type.
 */
package com.zalnolia.talrarix.scan.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.camera.view.PreviewView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class ScanFragment_ViewBinding implements Unbinder {
    private ScanFragment target;

    @UiThread
    public ScanFragment_ViewBinding(ScanFragment target, View source) {
        this.target = target;

        target.preview_view=Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'preview_view'", PreviewView.class);

        target.iv_scan_view= Utils.findRequiredViewAsType(source, R.id.iv_scan_view, "field 'iv_scan_view'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ScanFragment target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.preview_view = null;
        target.iv_scan_view = null;
    }
}
