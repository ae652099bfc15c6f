/*
 * Wires the fields of ChagneDateMoreTripPayDetials to their views and clears them again, in the
 * form the ButterKnife binder uses. The constructor looks up each required view by id and checks
 * its type. unbind nulls the fields and can run only once per binding.
 */
package com.zalnolia.talrarix.common.widget.changedate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class ChagneDateMoreTripPayDetials_ViewBinding implements Unbinder {
    /**
     * Holds the bound instance until unbind; null afterwards marks the binding as spent.
     */
    private ChagneDateMoreTripPayDetials target;

    @UiThread
    public ChagneDateMoreTripPayDetials_ViewBinding(ChagneDateMoreTripPayDetials target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error that quotes the field description when the id
        // is absent or the view has another type, so the layout must contain all eight ids.
        target.tv_pay_specials_service_name = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_name, "field 'tv_pay_specials_service_name'", TextView.class);
        target.tv_pay_specials_service_pass_name = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_pass_name, "field 'tv_pay_specials_service_pass_name'", TextView.class);
        target.tv_pay_specials_service_pass_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_pass_type, "field 'tv_pay_specials_service_pass_type'", TextView.class);
        // The two certificate fields are checked against AirTextView rather than plain TextView.
        target.tv_pay_specials_service_cert_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_cert_type, "field 'tv_pay_specials_service_cert_type'", AirTextView.class);
        target.tv_pay_specials_service_cert_id = Utils.findRequiredViewAsType(source, R.id.tv_pay_specials_service_cert_id, "field 'tv_pay_specials_service_cert_id'", AirTextView.class);
        target.recycler_view_pay_change_date = Utils.findRequiredViewAsType(source, R.id.recycler_view_pay_change_date, "field 'recycler_view_pay_change_date'", RecyclerView.class);
        target.tv_pay_zhiyin_card_title = Utils.findRequiredViewAsType(source, R.id.tv_pay_zhiyin_card_title, "field 'tv_pay_zhiyin_card_title'", TextView.class);
        target.tv_pay_zhiyin_card = Utils.findRequiredViewAsType(source, R.id.tv_pay_zhiyin_card, "field 'tv_pay_zhiyin_card'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChagneDateMoreTripPayDetials target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binder no longer holds
        // the target.
        this.target = null;

        target.tv_pay_specials_service_name = null;
        target.tv_pay_specials_service_pass_name = null;
        target.tv_pay_specials_service_pass_type = null;
        target.tv_pay_specials_service_cert_type = null;
        target.tv_pay_specials_service_cert_id = null;
        target.recycler_view_pay_change_date = null;
        target.tv_pay_zhiyin_card_title = null;
        target.tv_pay_zhiyin_card = null;
    }
}
