/*
 * Binds layout_e_travel_program, whose root is a ConstraintLayout, to seven child views: an
 * ImageView, a RecyclerView, four TextViews and a ViewPager. inflate creates the view tree and
 * passes its root to bind. bind then finds each child by id in a fixed order and constructs the
 * binding only when all seven are present. Otherwise it throws a NullPointerException naming the
 * first missing id. The fields never change after construction, and getRoot always returns the
 * same root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talrarix.elder.R;

public final class LayoutETravelProgramBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like the six view fields below it, this is set once in the constructor and is never null,
     * because bind only constructs after finding each view.
     */
    @NonNull
    public final ImageView ivNpQuestion;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvProgramDesc;

    @NonNull
    public final TextView tvProgramName;

    @NonNull
    public final TextView tvProgramTitle;

    @NonNull
    public final TextView tvUnfold;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so the only way to build an instance is through bind, which has checked every
     * argument.
     */
    private LayoutETravelProgramBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivNpQuestion, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvProgramDesc, @NonNull TextView tvProgramName,
            @NonNull TextView tvProgramTitle, @NonNull TextView tvUnfold,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.ivNpQuestion = ivNpQuestion;
        this.recyclerView = recyclerView;
        this.tvProgramDesc = tvProgramDesc;
        this.tvProgramName = tvProgramName;
        this.tvProgramTitle = tvProgramTitle;
        this.tvUnfold = tvUnfold;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutETravelProgramBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the root is neither attached nor
        // given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutETravelProgramBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent supply layout params;
        // attaching happens separately below.
        View root = inflater.inflate(R.layout.layout_e_travel_program, parent, false);
        if (attachToParent) {
            // With a null parent and attachToParent true, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutETravelProgramBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        missingId:
        {
            // Lookups follow this order and stop at the first miss. For example, if tv_unfold is
            // missing and the five views before it are found, id holds R.id.tv_unfold when the
            // block is left, and view_pager is never looked up.
            id = R.id.iv_np_question;
            ImageView ivNpQuestion = ViewBindings.findChildViewById(rootView, id);
            if (ivNpQuestion == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_program_desc;
            TextView tvProgramDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvProgramDesc == null) {
                break missingId;
            }

            id = R.id.tv_program_name;
            TextView tvProgramName = ViewBindings.findChildViewById(rootView, id);
            if (tvProgramName == null) {
                break missingId;
            }

            id = R.id.tv_program_title;
            TextView tvProgramTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProgramTitle == null) {
                break missingId;
            }

            id = R.id.tv_unfold;
            TextView tvUnfold = ViewBindings.findChildViewById(rootView, id);
            if (tvUnfold == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast assumes the root view is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new LayoutETravelProgramBinding((ConstraintLayout) rootView, ivNpQuestion,
                    recyclerView, tvProgramDesc, tvProgramName, tvProgramTitle, tvUnfold,
                    viewPager);
        }
        // Turns the numeric id into its package:type/name resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
