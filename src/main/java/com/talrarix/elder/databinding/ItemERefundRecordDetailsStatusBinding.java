/*
 * Holds typed references to the refund record status item: a constraint-layout root with a status
 * image, title and description texts, and top and bottom views. inflate creates the layout
 * unattached, attaches it when asked, and calls bind. bind finds each child by id in a fixed order
 * and throws a NullPointerException naming the first missing id, then casts the root.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.elder.R;

public final class ItemERefundRecordDetailsStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final View viewTop;

    private ItemERefundRecordDetailsStatusBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivStatus, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
            @NonNull View viewBottom, @NonNull View viewTop) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.viewBottom = viewBottom;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemERefundRecordDetailsStatusBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemERefundRecordDetailsStatusBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_e_refund_record_details_status, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemERefundRecordDetailsStatusBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block with id holding the failing view id; the ids
        // are tried as iv_status, tv_desc, tv_title, view_bottom, then view_top.
        missingId: {
            id = R.id.iv_status;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            id = R.id.view_top;
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // The root cast runs only after all five lookups succeed, so a missing child is
            // reported before a wrong root type.
            return new ItemERefundRecordDetailsStatusBinding((ConstraintLayout) rootView, ivStatus,
                    tvDesc, tvTitle, viewBottom, viewTop);
        }
        // getResourceName turns the failing id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
