/*
 * Connects the layout_e_travel_flight_enjoy view tree to typed fields. inflate builds the tree
 * from that layout resource and hands the root to bind. bind looks up thirteen child views by id
 * and passes them, with the ConstraintLayout root, to the private constructor. bind throws before
 * construction if any lookup fails, so every public field of a returned binding holds a real view
 * from that one tree. The fields are public and final, so callers read and change the views
 * directly and never re-look them up.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.elder.R;

/**
 * Holds one fixed reference per bound view, and none of them changes after construction, so a
 * binding stays tied to the tree it was made from.
 */
public final class LayoutETravelFlightEnjoyBinding implements ViewBinding {
    /**
     * This is the layout's own root, kept private and reached through getRoot; it is the view a
     * caller places on screen or into a parent.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView clBaggage;

    @NonNull
    public final CardView clClassSeat;

    @NonNull
    public final CardView clMeals;

    @NonNull
    public final ImageView ivClassSeat;

    @NonNull
    public final TextView tvBaggageAllowanceContent;

    @NonNull
    public final TextView tvBaggageAllowanceTitle;

    @NonNull
    public final TextView tvClassSeatContent;

    @NonNull
    public final TextView tvClassSeatDesc;

    @NonNull
    public final TextView tvClassSeatTitle;

    @NonNull
    public final TextView tvMealsContent;

    @NonNull
    public final TextView tvMealsTitle;

    @NonNull
    public final TextView tvTravelEnjoyTitle;

    @NonNull
    public final CardView viewTravelEnjoyEmpty;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null.
     */
    private LayoutETravelFlightEnjoyBinding(@NonNull ConstraintLayout rootView, @NonNull CardView clBaggage,
            @NonNull CardView clClassSeat, @NonNull CardView clMeals, @NonNull ImageView ivClassSeat,
            @NonNull TextView tvBaggageAllowanceContent, @NonNull TextView tvBaggageAllowanceTitle,
            @NonNull TextView tvClassSeatContent, @NonNull TextView tvClassSeatDesc,
            @NonNull TextView tvClassSeatTitle, @NonNull TextView tvMealsContent, @NonNull TextView tvMealsTitle,
            @NonNull TextView tvTravelEnjoyTitle, @NonNull CardView viewTravelEnjoyEmpty) {
        this.rootView = rootView;
        this.clBaggage = clBaggage;
        this.clClassSeat = clClassSeat;
        this.clMeals = clMeals;
        this.ivClassSeat = ivClassSeat;
        this.tvBaggageAllowanceContent = tvBaggageAllowanceContent;
        this.tvBaggageAllowanceTitle = tvBaggageAllowanceTitle;
        this.tvClassSeatContent = tvClassSeatContent;
        this.tvClassSeatDesc = tvClassSeatDesc;
        this.tvClassSeatTitle = tvClassSeatTitle;
        this.tvMealsContent = tvMealsContent;
        this.tvMealsTitle = tvMealsTitle;
        this.tvTravelEnjoyTitle = tvTravelEnjoyTitle;
        this.viewTravelEnjoyEmpty = viewTravelEnjoyEmpty;
    }

    /**
     * Returns the same ConstraintLayout that bind cast from its argument, narrowing the plain View
     * type that ViewBinding declares.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container until a caller
     * adds it somewhere.
     */
    @NonNull
    public static LayoutETravelFlightEnjoyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because parent.addView below runs without a
     * null check.
     */
    @NonNull
    public static LayoutETravelFlightEnjoyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view; adding is done separately just below.
        View root = inflater.inflate(R.layout.layout_e_travel_flight_enjoy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a view is missing the exception comes after the root
        // has already been added to parent.
        return bind(root);
    }

    /**
     * The ids are checked in a fixed order, and the check stops at the first one not found. For
     * example, if cl_baggage and cl_class_seat exist but cl_meals does not, id is left at
     * R.id.cl_meals and the message names that resource. The cast to ConstraintLayout expects
     * rootView to be this layout's root; any other view type fails with ClassCastException.
     */
    @NonNull
    public static LayoutETravelFlightEnjoyBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error message.
        int id;
        // On a failed lookup, the labeled block jumps straight to the error code below, with id
        // still holding the id that failed. On success, the return inside means control never
        // reaches the code after the block.
        missingId: {
            id = R.id.cl_baggage;
            CardView clBaggage = ViewBindings.findChildViewById(rootView, id);
            if (clBaggage == null) {
                break missingId;
            }

            id = R.id.cl_class_seat;
            CardView clClassSeat = ViewBindings.findChildViewById(rootView, id);
            if (clClassSeat == null) {
                break missingId;
            }

            id = R.id.cl_meals;
            CardView clMeals = ViewBindings.findChildViewById(rootView, id);
            if (clMeals == null) {
                break missingId;
            }

            id = R.id.iv_class_seat;
            ImageView ivClassSeat = ViewBindings.findChildViewById(rootView, id);
            if (ivClassSeat == null) {
                break missingId;
            }

            id = R.id.tv_baggage_allowance_content;
            TextView tvBaggageAllowanceContent = ViewBindings.findChildViewById(rootView, id);
            if (tvBaggageAllowanceContent == null) {
                break missingId;
            }

            id = R.id.tv_baggage_allowance_title;
            TextView tvBaggageAllowanceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBaggageAllowanceTitle == null) {
                break missingId;
            }

            id = R.id.tv_class_seat_content;
            TextView tvClassSeatContent = ViewBindings.findChildViewById(rootView, id);
            if (tvClassSeatContent == null) {
                break missingId;
            }

            id = R.id.tv_class_seat_desc;
            TextView tvClassSeatDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvClassSeatDesc == null) {
                break missingId;
            }

            id = R.id.tv_class_seat_title;
            TextView tvClassSeatTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvClassSeatTitle == null) {
                break missingId;
            }

            id = R.id.tv_meals_content;
            TextView tvMealsContent = ViewBindings.findChildViewById(rootView, id);
            if (tvMealsContent == null) {
                break missingId;
            }

            id = R.id.tv_meals_title;
            TextView tvMealsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMealsTitle == null) {
                break missingId;
            }

            id = R.id.tv_travel_enjoy_title;
            TextView tvTravelEnjoyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTravelEnjoyTitle == null) {
                break missingId;
            }

            id = R.id.view_travel_enjoy_empty;
            CardView viewTravelEnjoyEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewTravelEnjoyEmpty == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned a view.
            return new LayoutETravelFlightEnjoyBinding((ConstraintLayout) rootView, clBaggage, clClassSeat, clMeals,
                    ivClassSeat, tvBaggageAllowanceContent, tvBaggageAllowanceTitle, tvClassSeatContent,
                    tvClassSeatDesc, tvClassSeatTitle, tvMealsContent, tvMealsTitle, tvTravelEnjoyTitle,
                    viewTravelEnjoyEmpty);
        }
        // Turns the numeric id into its resource name, so the message shows a readable id and not
        // a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException, not a resource exception, when the layout lacks one
        // of the required views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
