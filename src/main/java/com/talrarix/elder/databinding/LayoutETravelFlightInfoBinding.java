/*
 * Connects the layout_e_travel_flight_info view tree to typed fields. inflate builds the tree from
 * that layout resource and passes the root to bind. bind finds nine child views by id, including a
 * TextLayout from the shared base module, and hands them with the ConstraintLayout root to the
 * private constructor. A missing view makes bind throw before any object exists, so each field of
 * a returned binding refers to a real view in the tree.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.elder.R;

public final class LayoutETravelFlightInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llClassLevel;

    @NonNull
    public final LinearLayout llTaxesFees;

    @NonNull
    public final LinearLayout llTicketFares;

    /**
     * Typed as the custom TextLayout, so the view with this id must be a TextLayout or a subclass
     * of it; otherwise the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final TextLayout tlTicketNumber;

    @NonNull
    public final TextView tvClassLevel;

    @NonNull
    public final TextView tvClassLevelCode;

    @NonNull
    public final TextView tvTaxesFees;

    @NonNull
    public final TextView tvTicketFares;

    @NonNull
    public final TextView tvTicketFaresTitle;

    /**
     * Private, so only bind creates instances, after every lookup has succeeded.
     */
    private LayoutETravelFlightInfoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llClassLevel,
            @NonNull LinearLayout llTaxesFees, @NonNull LinearLayout llTicketFares,
            @NonNull TextLayout tlTicketNumber, @NonNull TextView tvClassLevel,
            @NonNull TextView tvClassLevelCode, @NonNull TextView tvTaxesFees,
            @NonNull TextView tvTicketFares, @NonNull TextView tvTicketFaresTitle) {
        this.rootView = rootView;
        this.llClassLevel = llClassLevel;
        this.llTaxesFees = llTaxesFees;
        this.llTicketFares = llTicketFares;
        this.tlTicketNumber = tlTicketNumber;
        this.tvClassLevel = tvClassLevel;
        this.tvClassLevelCode = tvClassLevelCode;
        this.tvTaxesFees = tvTaxesFees;
        this.tvTicketFares = tvTicketFares;
        this.tvTicketFaresTitle = tvTicketFaresTitle;
    }

    /**
     * Returns the root that bind cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching.
     */
    @NonNull
    public static LayoutETravelFlightInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because addView is called on it without a
     * check.
     */
    @NonNull
    public static LayoutETravelFlightInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only so the inflater can create fitting layout params; the view is
        // attached, if at all, by the explicit addView.
        View root = inflater.inflate(R.layout.layout_e_travel_flight_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in field order, and the first missing id decides the message. For example,
     * if the three LinearLayouts are present but tl_ticket_number is absent, the error names
     * tl_ticket_number. A rootView that is not a ConstraintLayout fails at the cast.
     */
    @NonNull
    public static LayoutETravelFlightInfoBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error message.
        int id;
        // Each failed lookup breaks out of this block with id set to the missing view's id; a
        // successful run returns from inside the block.
        missingId: {
            id = R.id.ll_class_level;
            LinearLayout llClassLevel = ViewBindings.findChildViewById(rootView, id);
            if (llClassLevel == null) {
                break missingId;
            }

            id = R.id.ll_taxes_fees;
            LinearLayout llTaxesFees = ViewBindings.findChildViewById(rootView, id);
            if (llTaxesFees == null) {
                break missingId;
            }

            id = R.id.ll_ticket_fares;
            LinearLayout llTicketFares = ViewBindings.findChildViewById(rootView, id);
            if (llTicketFares == null) {
                break missingId;
            }

            id = R.id.tl_ticket_number;
            TextLayout tlTicketNumber = ViewBindings.findChildViewById(rootView, id);
            if (tlTicketNumber == null) {
                break missingId;
            }

            id = R.id.tv_class_level;
            TextView tvClassLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvClassLevel == null) {
                break missingId;
            }

            id = R.id.tv_class_level_code;
            TextView tvClassLevelCode = ViewBindings.findChildViewById(rootView, id);
            if (tvClassLevelCode == null) {
                break missingId;
            }

            id = R.id.tv_taxes_fees;
            TextView tvTaxesFees = ViewBindings.findChildViewById(rootView, id);
            if (tvTaxesFees == null) {
                break missingId;
            }

            id = R.id.tv_ticket_fares;
            TextView tvTicketFares = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketFares == null) {
                break missingId;
            }

            id = R.id.tv_ticket_fares_title;
            TextView tvTicketFaresTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketFaresTitle == null) {
                break missingId;
            }

            // Only reached when all nine views were found.
            return new LayoutETravelFlightInfoBinding((ConstraintLayout) rootView, llClassLevel, llTaxesFees,
                    llTicketFares, tlTicketNumber, tvClassLevel, tvClassLevelCode, tvTaxesFees, tvTicketFares,
                    tvTicketFaresTitle);
        }
        // The resource name of the failing id goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
