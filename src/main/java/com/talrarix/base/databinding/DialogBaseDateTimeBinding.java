/*
 * Gives dialog code typed references to the views of the dialog_base_date_time layout: a date
 * picker, a time picker, a title bar with its title text, cancel and confirm texts and a content
 * container. Both inflate overloads end in bind, which looks up eight required ids in a fixed
 * order and builds the binding only when every one is found. The first id that cannot be found is
 * turned into its resource name and thrown as a NullPointerException, so a layout missing any of
 * these views fails at bind time rather than on first use. Once built, the binding never changes
 * which views it holds.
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
import com.talrarix.base.common.widget.picker.DatePickerView;
import com.talrarix.base.common.widget.picker.TimePickerView;

/**
 * The constructor is private, so instances come only from bind, either directly on an
 * already-inflated view or through one of the inflate methods.
 */
public final class DialogBaseDateTimeBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, whose return type is narrowed from ViewBinding's View
     * to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DatePickerView datePickerView;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final TimePickerView timePickerView;

    @NonNull
    public final TitleBarLayout titleBar;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final MarqueeTextView tvTitle;

    @NonNull
    public final View viewMatchParent;

    /**
     * Only bind calls this, after every lookup has returned a view, so none of the arguments is
     * null.
     */
    private DialogBaseDateTimeBinding(@NonNull RelativeLayout rootView,
            @NonNull DatePickerView datePickerView, @NonNull LinearLayout layoutContent,
            @NonNull TimePickerView timePickerView, @NonNull TitleBarLayout titleBar,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
            @NonNull MarqueeTextView tvTitle, @NonNull View viewMatchParent) {
        this.rootView = rootView;
        this.datePickerView = datePickerView;
        this.layoutContent = layoutContent;
        this.timePickerView = timePickerView;
        this.titleBar = titleBar;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
        this.viewMatchParent = viewMatchParent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, nothing is attached and the root's XML layout params have no container to be
     * resolved against; the caller adds getRoot() somewhere itself.
     */
    @NonNull
    public static DialogBaseDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBaseDateTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the returned view the layout's own root even when parent is
        // given, which bind needs; with true, inflate would return parent instead. Parent is still
        // used to build the root's layout params.
        View root = inflater.inflate(R.layout.dialog_base_date_time, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBaseDateTimeBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this labeled block with id still holding the id that was
        // not found; reaching the return means all eight views exist.
        missingId: {
            id = R.id.date_picker_view;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and returns null when no view has the id. A view of another class
            // under this id fails with ClassCastException when assigned here.
            DatePickerView datePickerView = ViewBindings.findChildViewById(rootView, id);
            if (datePickerView == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.time_picker_view;
            TimePickerView timePickerView = ViewBindings.findChildViewById(rootView, id);
            if (timePickerView == null) {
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

            // The cast requires the root element to be a RelativeLayout; binding any other view
            // whose children carry these ids throws ClassCastException.
            return new DialogBaseDateTimeBinding((RelativeLayout) rootView, datePickerView,
                    layoutContent, timePickerView, titleBar, tvCancel, tvConfirm, tvTitle,
                    viewMatchParent);
        }
        // Example: if tv_confirm is absent, the first five lookups succeed, id still holds
        // R.id.tv_confirm, and getResourceName gives its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
