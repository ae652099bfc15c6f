/*
 * Wraps the refund fee content item, whose root is a single TextLayout. That same view is returned
 * by getRoot and exposed as tlFee. inflate creates the view unattached, adds it to the parent when
 * asked, and bind checks for null and casts.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.elder.R;

public final class ItemERefundRecordDetailsFeeContentBinding implements ViewBinding {
    @NonNull
    private final TextLayout rootView;

    /**
     * The same object as rootView, because the fee layout is the root itself.
     */
    @NonNull
    public final TextLayout tlFee;

    private ItemERefundRecordDetailsFeeContentBinding(@NonNull TextLayout rootView,
            @NonNull TextLayout tlFee) {
        this.rootView = rootView;
        this.tlFee = tlFee;
    }

    @Override
    @NonNull
    public TextLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemERefundRecordDetailsFeeContentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemERefundRecordDetailsFeeContentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_e_refund_record_details_fee_content, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemERefundRecordDetailsFeeContentBinding bind(@NonNull View rootView) {
        // Null is rejected explicitly because the annotation does not guard at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is done; a root of another type fails this cast with ClassCastException.
        TextLayout tlFee = (TextLayout) rootView;

        return new ItemERefundRecordDetailsFeeContentBinding((TextLayout) rootView, tlFee);
    }
}
