/*
 * Connects the layout_e_travel_flight_status view tree to typed fields. inflate builds the tree
 * from that resource and passes the root to bind. bind finds a RecyclerView, a TextLayout and two
 * TextViews by id and gives them to the private constructor. Any missing view makes bind throw, so
 * a returned binding always holds all four.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.elder.R;

public final class LayoutETravelFlightStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only the RecyclerView itself is bound here; this class sets no adapter on it.
     */
    @NonNull
    public final RecyclerView rvFlightProgress;

    /**
     * The view with this id must be a TextLayout, or the assignment in bind fails with
     * ClassCastException.
     */
    @NonNull
    public final TextLayout tlFlightReason;

    @NonNull
    public final TextView tvFlightStatus;

    @NonNull
    public final TextView tvStatusDesc;

    /**
     * Private, so instances come only from bind once all four lookups have succeeded.
     */
    private LayoutETravelFlightStatusBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvFlightProgress, @NonNull TextLayout tlFlightReason,
            @NonNull TextView tvFlightStatus, @NonNull TextView tvStatusDesc) {
        this.rootView = rootView;
        this.rvFlightProgress = rvFlightProgress;
        this.tlFlightReason = tlFlightReason;
        this.tvFlightStatus = tvFlightStatus;
        this.tvStatusDesc = tvStatusDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutETravelFlightStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true for attachToParent with a null parent fails at addView.
     */
    @NonNull
    public static LayoutETravelFlightStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens only in the explicit addView.
        View root = inflater.inflate(R.layout.layout_e_travel_flight_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in the order rv_flight_progress, tl_flight_reason, tv_flight_status,
     * tv_status_desc, and the first one missing is reported. rootView must be a ConstraintLayout
     * for the cast at the end.
     */
    @NonNull
    public static LayoutETravelFlightStatusBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.rv_flight_progress;
            RecyclerView rvFlightProgress = ViewBindings.findChildViewById(rootView, id);
            if (rvFlightProgress == null) {
                break missingId;
            }

            id = R.id.tl_flight_reason;
            TextLayout tlFlightReason = ViewBindings.findChildViewById(rootView, id);
            if (tlFlightReason == null) {
                break missingId;
            }

            id = R.id.tv_flight_status;
            TextView tvFlightStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvFlightStatus == null) {
                break missingId;
            }

            id = R.id.tv_status_desc;
            TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusDesc == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view.
            return new LayoutETravelFlightStatusBinding((ConstraintLayout) rootView, rvFlightProgress, tlFlightReason,
                    tvFlightStatus, tvStatusDesc);
        }
        // Converts the failed id to its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
