/*
 * Wraps the check-in passenger selection item, whose layout exposes only its root linear layout.
 * inflate creates the view without attaching it, attaches it to the parent when asked, and bind
 * checks for null and casts the root.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrarix.elder.R;

public final class ItemEPopCheckinSelectPassangerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemEPopCheckinSelectPassangerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEPopCheckinSelectPassangerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEPopCheckinSelectPassangerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here, so the returned view is the item root, not the parent.
        View root = inflater.inflate(R.layout.item_e_pop_checkin_select_passanger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEPopCheckinSelectPassangerBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so a null view is rejected here
        // with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new ItemEPopCheckinSelectPassangerBinding((LinearLayout) rootView);
    }
}
