/*
 * Binds the coupon rules item layout, exposing its LinearLayout root and one TextView. inflate
 * builds the tree and passes the root to bind, which finds the text view or throws naming its id.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.elder.R;

public final class ItemECouponRulesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView text;

    private ItemECouponRulesBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemECouponRulesBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToParent false, so the returned root is
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemECouponRulesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated item as the return value. Attaching, when requested, is done on
        // the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_e_coupon_rules, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemECouponRulesBinding bind(@NonNull View rootView) {
        int id;
        // A missing text view breaks out of the block to the exception, with id still set to
        // R.id.text.
        missingId: {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The cast requires the root of the layout to be a LinearLayout. Otherwise it throws
            // ClassCastException.
            return new ItemECouponRulesBinding((LinearLayout) rootView, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
