/*
 * Binds the review screen's eleven views into HotelReservationEvaluationActivity's fields and
 * sends taps on the submit button to its no-argument onClick. unbind releases both the fields and
 * the listener.
 */
package com.zalnolia.talrarix.travelservice.hotel_reservation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.talrarix.base.common.ui.imageview.ShapeImageView;

public class HotelReservationEvaluationActivity_ViewBinding implements Unbinder {
    private HotelReservationEvaluationActivity target;

    /**
     * Keeps the submit button so unbind can remove its listener.
     */
    private View view2131362245;

    /**
     * Each lookup throws an IllegalStateException naming the quoted field if the id is absent from
     * source or has the wrong type, so the layout must contain all eleven ids.
     */
    @UiThread
    public HotelReservationEvaluationActivity_ViewBinding(final HotelReservationEvaluationActivity target, View source) {
        this.target = target;

        View view;
        target.ivHotelImage = Utils.findRequiredViewAsType(source, R.id.iv_hotel_image, "field 'ivHotelImage'", ShapeImageView.class);
        target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
        target.tvHotelAddress = Utils.findRequiredViewAsType(source, R.id.tv_hotel_address, "field 'tvHotelAddress'", TextView.class);
        target.tvHotelDesc = Utils.findRequiredViewAsType(source, R.id.tv_hotel_desc, "field 'tvHotelDesc'", TextView.class);
        target.tvHotelTime = Utils.findRequiredViewAsType(source, R.id.tv_hotel_time, "field 'tvHotelTime'", TextView.class);
        target.rbReservationScore = Utils.findRequiredViewAsType(source, R.id.rb_reservation_score, "field 'rbReservationScore'", RatingBar.class);
        target.etReservationContent = Utils.findRequiredViewAsType(source, R.id.et_reservation_content, "field 'etReservationContent'", EditText.class);
        target.tvReservationCount = Utils.findRequiredViewAsType(source, R.id.tv_reservation_count, "field 'tvReservationCount'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvImageCount = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'tvImageCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit_evaluation, "field 'btnSubmitEvaluation' and method 'onClick'");
        target.btnSubmitEvaluation = Utils.castView(view, R.id.btn_submit_evaluation, "field 'btnSubmitEvaluation'", AirButton.class);
        view2131362245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                // The clicked view is not passed on, because onClick takes no argument. The
                // debounced listener drops rapid repeat taps, so a quick double tap starts one
                // upload.
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HotelReservationEvaluationActivity target = this.target;
        // A second unbind throws instead of repeating the clearing, because target is cleared on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHotelImage = null;
        target.tvHotelName = null;
        target.tvHotelAddress = null;
        target.tvHotelDesc = null;
        target.tvHotelTime = null;
        target.rbReservationScore = null;
        target.etReservationContent = null;
        target.tvReservationCount = null;
        target.recyclerView = null;
        target.tvImageCount = null;
        target.btnSubmitEvaluation = null;

        // Detaching the listener drops the button's reference to the activity that the listener
        // captured.
        view2131362245.setOnClickListener(null);
        view2131362245 = null;
    }
}
