/*
 * Gives dialog code typed, non-null access to the views of the dialog_base_hazardous_gui layout: a
 * continue button, a close icon, a title text, a bottom bar, two content containers and a
 * MyWebView. inflate creates the view tree, adds it to a parent only when asked, and hands it to
 * bind. bind looks up all eight ids in turn and constructs the binding only when each is present.
 * A lookup that returns null stops the search and raises a NullPointerException naming that id's
 * resource, so the binding never carries null fields.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.R;
import com.talrarix.base.common.widget.AirButton;
import com.talrarix.base.web.view.MyWebView;

/**
 * The constructor is private, so instances come only from bind, either directly on an
 * already-inflated view or through an inflate overload.
 */
public final class DialogBaseHazardousGuiBinding implements ViewBinding {
    /**
     * Private and reached through getRoot; its RelativeLayout type is why bind casts the view it
     * receives.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AirButton btnContinue;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final ImageView ivCloseDialog;

    @NonNull
    public final LinearLayout llBottom;

    /**
     * A RelativeLayout found by id among the descendants, separate from rootView, which bind never
     * looks up by id.
     */
    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewMatchParent;

    /**
     * Declared as MyWebView, so the view under web_view must be that class or a subclass for the
     * lookup's assignment to succeed.
     */
    @NonNull
    public final MyWebView webView;

    private DialogBaseHazardousGuiBinding(@NonNull RelativeLayout rootView,
            @NonNull AirButton btnContinue, @NonNull FrameLayout flContent,
            @NonNull ImageView ivCloseDialog, @NonNull LinearLayout llBottom,
            @NonNull RelativeLayout rlContent, @NonNull TextView tvTitle,
            @NonNull View viewMatchParent, @NonNull MyWebView webView) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.flContent = flContent;
        this.ivCloseDialog = ivCloseDialog;
        this.llBottom = llBottom;
        this.rlContent = rlContent;
        this.tvTitle = tvTitle;
        this.viewMatchParent = viewMatchParent;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating detached with no parent; the caller must add getRoot() to a window
     * or container itself.
     */
    @NonNull
    public static DialogBaseHazardousGuiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBaseHazardousGuiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False here keeps the returned view the layout's own root even when parent is given,
        // which bind needs; parent only supplies the root's layout params.
        View root = inflater.inflate(R.layout.dialog_base_hazardous_gui, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBaseHazardousGuiBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        // Each failed lookup jumps past the return to the error path, leaving id set to the id
        // that was missing.
        missingId: {
            id = R.id.btn_continue;
            AirButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.iv_close_dialog;
            ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseDialog == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.rl_content;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_match_parent;
            View viewMatchParent = ViewBindings.findChildViewById(rootView, id);
            if (viewMatchParent == null) {
                break missingId;
            }

            id = R.id.web_view;
            MyWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only once all eight lookups have returned non-null views, matching the
            // constructor's @NonNull parameters.
            return new DialogBaseHazardousGuiBinding((RelativeLayout) rootView, btnContinue,
                    flContent, ivCloseDialog, llBottom, rlContent, tvTitle, viewMatchParent,
                    webView);
        }
        // If the layout lacked web_view, the seven earlier lookups would pass and id would still
        // be R.id.web_view when control leaves the block, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
