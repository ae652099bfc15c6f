/*
 * Binds the notice detail screen's title, time and web view into the activity's fields and clears
 * them again on unbind.
 */
package com.zalnolia.talrarix.unility.message.center.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class NoticeDetailsActivity_ViewBinding implements Unbinder {
    private NoticeDetailsActivity target;

    @UiThread
    public NoticeDetailsActivity_ViewBinding(NoticeDetailsActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The web view comes from the web_notice_web_fragment id. Each lookup throws, naming the
        // field, if its id is missing or the view has another type.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_notice_web_fragment, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeDetailsActivity target = this.target;
        // Calling unbind a second time throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTime = null;
        target.webView = null;
    }
}
