/*
 * Binds the WebView and next-step button of TSAuthIntroActivity by id under a root view, and
 * clears both in unbind. A missing or mistyped view makes the lookup throw.
 */
package com.zalnolia.talrarix.travelservice.auth.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class TSAuthIntroActivity_ViewBinding implements Unbinder {
    private TSAuthIntroActivity activity;

    @UiThread
    public TSAuthIntroActivity_ViewBinding(TSAuthIntroActivity activity, View source) {
        this.activity = activity;
        activity.btnNextStep = Utils.findRequiredViewAsType(source, com.valbedor.mobilepayment.R.id.btn_next_step, "field 'btnNextStep'", AirButton.class);
        activity.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TSAuthIntroActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing activity first makes a second unbind throw instead of running again.
        this.activity = null;
        target.btnNextStep = null;
        target.webView = null;
    }
}
