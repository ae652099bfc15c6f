/*
 * Looks up the WebView with id wv_pdf in the given root view and assigns it to
 * PdfActivity.webView; unbind later clears both that field and the stored target.
 */
package com.zalnolia.talrarix.unility.pdf.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class PdfActivity_ViewBinding implements Unbinder {
    private PdfActivity target;

    @UiThread
    public PdfActivity_ViewBinding(PdfActivity pdfActivity, View view) {
        this.target = pdfActivity;
        // Throws if the layout has no wv_pdf view or if that view is not a WebView.
        pdfActivity.webView = (WebView) Utils.findRequiredViewAsType(view, R.id.wv_pdf, "field 'webView'", WebView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PdfActivity pdfActivity = this.target;
        // The first unbind nulls target, so a second call ends up here and throws.
        if (pdfActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        pdfActivity.webView = null;
    }
}
