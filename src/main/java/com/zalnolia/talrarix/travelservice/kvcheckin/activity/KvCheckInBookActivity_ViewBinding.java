/*
 * A view binder that copies views found in a root view into the activity's package-visible fields
 * by id. unbind reverses this once.
 */
package com.zalnolia.talrarix.travelservice.kvcheckin.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.TipsView;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleSwitchLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;

public class KvCheckInBookActivity_ViewBinding implements Unbinder {
    private KvCheckInBookActivity target;

    @UiThread
    public KvCheckInBookActivity_ViewBinding(KvCheckInBookActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is missing or the view
        // has another type.
        target.flightLayout = Utils.findRequiredViewAsType(source, R.id.flight_layout, "field 'flightLayout'", TravelServiceFlightLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'contactLayout'", ContactAddLayout.class);
        target.slCheckinBoarding = Utils.findRequiredViewAsType(source, R.id.sl_checkin_boarding, "field 'slCheckinBoarding'", TitleSwitchLayout.class);
        target.tlBoardingHint = Utils.findRequiredViewAsType(source, R.id.tlBoardingHint, "field 'tlBoardingHint'", TipsView.class);
        target.ilRemark = Utils.findRequiredViewAsType(source, R.id.ilRemark, "field 'ilRemark'", TitleInputLayout.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", AirButton.class);
    }

    /**
     * Clears the stored target first, so a second call finds it null and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        KvCheckInBookActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The activity's view fields are nulled so they no longer point at the released views.
        target.flightLayout = null;
        target.recyclerView = null;
        target.contactLayout = null;
        target.slCheckinBoarding = null;
        target.tlBoardingHint = null;
        target.ilRemark = null;
        target.btnSubmit = null;
    }
}
