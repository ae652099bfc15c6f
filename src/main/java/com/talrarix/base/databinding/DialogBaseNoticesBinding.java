/*
 * Wraps the inflated dialog_base_notices layout and exposes nine of its child views as final,
 * non-null fields: a confirm button, an agreement checkbox, a close icon, a title bar and its
 * title text, a content text and container, a view_match_parent view and a platform WebView.
 * inflate builds the tree, attaches it to a parent only when asked, and delegates to bind, which
 * resolves every id in a fixed order. The binding exists only if all nine lookups succeed;
 * otherwise bind throws a NullPointerException carrying the resource name of the first missing id.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.R;
import com.talrarix.base.common.layout.TitleBarLayout;
import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.base.common.widget.AirButton;

/**
 * Because every field is resolved in bind and never reassigned, a binding stays tied to the one
 * view tree it was built from.
 */
public final class DialogBaseNoticesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AirButton btnConfirm;

    @NonNull
    public final CheckBox cbAgree;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final TitleBarLayout titleBar;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final MarqueeTextView tvTitle;

    @NonNull
    public final View viewMatchParent;

    /**
     * Typed as android.webkit.WebView rather than MyWebView as in the hazardous dialog binding, so
     * any WebView subclass under web_view satisfies this lookup.
     */
    @NonNull
    public final WebView webView;

    /**
     * Only bind reaches this, after each of the nine lookups has returned a view.
     */
    private DialogBaseNoticesBinding(@NonNull RelativeLayout rootView,
            @NonNull AirButton btnConfirm, @NonNull CheckBox cbAgree, @NonNull ImageView ivClose,
            @NonNull LinearLayout layoutContent, @NonNull TitleBarLayout titleBar,
            @NonNull TextView tvContent, @NonNull MarqueeTextView tvTitle,
            @NonNull View viewMatchParent, @NonNull WebView webView) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.cbAgree = cbAgree;
        this.ivClose = ivClose;
        this.layoutContent = layoutContent;
        this.titleBar = titleBar;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.viewMatchParent = viewMatchParent;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBaseNoticesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with false and then calling addView gives the same attached result as inflating
     * with true, but keeps the value passed to bind equal to the layout root.
     */
    @NonNull
    public static DialogBaseNoticesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_base_notices, parent, false);
        // Needs a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBaseNoticesBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        // Lookups run in the field order below, and the first null exits this block, so at most
        // one id is ever reported.
        missingId: {
            id = R.id.btn_confirm;
            AirButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // The view under cb_agree must be a CheckBox or a subclass, or the assignment throws
            // ClassCastException.
            id = R.id.cb_agree;
            CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
            if (cbAgree == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MarqueeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_match_parent;
            View viewMatchParent = ViewBindings.findChildViewById(rootView, id);
            if (viewMatchParent == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires the view passed to bind to be a RelativeLayout itself, not merely
            // to contain one.
            return new DialogBaseNoticesBinding((RelativeLayout) rootView, btnConfirm, cbAgree,
                    ivClose, layoutContent, titleBar, tvContent, tvTitle, viewMatchParent, webView);
        }
        // Example: if cb_agree were removed from the layout, btn_confirm would be found, the
        // cb_agree lookup would return null, and the exception would name the cb_agree resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
