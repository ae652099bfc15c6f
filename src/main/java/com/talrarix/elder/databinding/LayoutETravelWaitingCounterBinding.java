/*
 * Binds layout_e_travel_waiting_counter, whose root is a LinearLayout, to two TextView fields.
 * inflate inflates the layout and then calls bind. bind finds both children by id and returns the
 * binding, or throws a NullPointerException naming the first missing id. getRoot always returns
 * the same LinearLayout.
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

public final class LayoutETravelWaitingCounterBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView ivWaitingCounter;

    @NonNull
    public final TextView tvWaitingCounter;

    /**
     * Private, so every instance comes from bind after both views have been found.
     */
    private LayoutETravelWaitingCounterBinding(@NonNull LinearLayout rootView,
            @NonNull TextView ivWaitingCounter, @NonNull TextView tvWaitingCounter) {
        this.rootView = rootView;
        this.ivWaitingCounter = ivWaitingCounter;
        this.tvWaitingCounter = tvWaitingCounter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutETravelWaitingCounterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutETravelWaitingCounterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is done separately below.
        View root = inflater.inflate(R.layout.layout_e_travel_waiting_counter, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutETravelWaitingCounterBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        missingId:
        {
            // iv_waiting_counter is looked up first, so if both ids are missing, the error names
            // it.
            id = R.id.iv_waiting_counter;
            TextView ivWaitingCounter = ViewBindings.findChildViewById(rootView, id);
            if (ivWaitingCounter == null) {
                break missingId;
            }

            id = R.id.tv_waiting_counter;
            TextView tvWaitingCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitingCounter == null) {
                break missingId;
            }

            // If the inflated root is not a LinearLayout, this cast throws ClassCastException.
            return new LayoutETravelWaitingCounterBinding((LinearLayout) rootView, ivWaitingCounter,
                    tvWaitingCounter);
        }
        // Converts the failing id to its package:type/name resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
