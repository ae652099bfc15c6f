/*
 * Holds typed references to the refund fee title item: its constraint-layout root, three text
 * views and a divider view. inflate creates the layout unattached, attaches it when asked, and
 * hands it to bind. bind casts the root, looks up each child by id in a fixed order, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.elder.R;

public final class ItemERefundRecordDetailsFeeTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, since bind takes it from the root.
     */
    @NonNull
    public final ConstraintLayout infLayout;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvFee;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View viewLine;

    private ItemERefundRecordDetailsFeeTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout infLayout, @NonNull TextView tvCount, @NonNull TextView tvFee,
            @NonNull TextView tvName, @NonNull View viewLine) {
        this.rootView = rootView;
        this.infLayout = infLayout;
        this.tvCount = tvCount;
        this.tvFee = tvFee;
        this.tvName = tvName;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemERefundRecordDetailsFeeTitleBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemERefundRecordDetailsFeeTitleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_e_refund_record_details_fee_title, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemERefundRecordDetailsFeeTitleBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of the wrong type fails with
        // ClassCastException before the missing-id check.
        ConstraintLayout inf = (ConstraintLayout) rootView;

        int id;
        // Ids are checked in order: tv_count, tv_fee, tv_name, view_line; if both tv_fee and
        // view_line were missing, only tv_fee would be reported.
        missingId: {
            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_fee;
            TextView tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new ItemERefundRecordDetailsFeeTitleBinding((ConstraintLayout) rootView, inf, tvCount,
                    tvFee, tvName, viewLine);
        }
        // Reached only by a break, with id set to the missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
