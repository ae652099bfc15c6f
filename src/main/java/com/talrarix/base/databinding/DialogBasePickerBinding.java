/*
 * Binds the dialog_base_picker layout: a RelativeLayout root holding a title bar with title text,
 * cancel and confirm texts, a content container and a WheelView. The single-argument inflate
 * delegates to the three-argument one, which inflates, optionally attaches, and calls bind. bind
 * finds each of the seven ids in sequence and returns a binding only when none is missing. A
 * missing id surfaces as a NullPointerException whose message names the resource, raised before
 * any binding object exists.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.talrarix.base.common.widget.wheel.WheelView;

/**
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once there.
 */
public final class DialogBasePickerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final TitleBarLayout titleBar;

    /**
     * 取消
     */
    @NonNull
    public final TextView tvCancel;

    /**
     * 确定
     */
    @NonNull
    public final TextView tvConfirm;

    /**
     * tv_title is one id resource shared by several layouts in this package, but each binding
     * gives it its own type; here it must be a MarqueeTextView.
     */
    @NonNull
    public final MarqueeTextView tvTitle;

    @NonNull
    public final View viewMatchParent;

    /**
     * 滚轮
     */
    @NonNull
    public final WheelView wheelView;

    private DialogBasePickerBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout layoutContent, @NonNull TitleBarLayout titleBar,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
            @NonNull MarqueeTextView tvTitle, @NonNull View viewMatchParent,
            @NonNull WheelView wheelView) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.titleBar = titleBar;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
        this.viewMatchParent = viewMatchParent;
        this.wheelView = wheelView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves attaching to the caller through getRoot().
     */
    @NonNull
    public static DialogBasePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBasePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the returned view is the layout's own root, which bind needs; true would
        // return parent instead.
        View root = inflater.inflate(R.layout.dialog_base_picker, parent, false);
        // Requires parent to be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBasePickerBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        // Each null lookup leaves the block early with id naming the missing view for the message
        // below.
        missingId: {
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

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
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

            // The view under wheel_view must be a WheelView or a subclass, or this assignment
            // throws ClassCastException.
            id = R.id.wheel_view;
            WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
            if (wheelView == null) {
                break missingId;
            }

            // Reaching this line means all seven views were found; the cast still requires
            // rootView itself to be a RelativeLayout.
            return new DialogBasePickerBinding((RelativeLayout) rootView, layoutContent, titleBar,
                    tvCancel, tvConfirm, tvTitle, viewMatchParent, wheelView);
        }
        // Example: with wheel_view missing, the six earlier lookups pass, id stays
        // R.id.wheel_view, and getResourceName turns it into the package:type/entry text appended
        // to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
