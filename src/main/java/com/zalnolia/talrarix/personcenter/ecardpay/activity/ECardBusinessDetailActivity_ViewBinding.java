/*
 * Connects ECardBusinessDetailActivity's @BindView fields to the views of its layout and releases
 * them later. The constructor looks up each id in the given root view and assigns the cast result
 * directly into the activity's package-visible fields. unbind drops the activity reference, nulls
 * every field and works only once.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class ECardBusinessDetailActivity_ViewBinding implements Unbinder {
    private ECardBusinessDetailActivity target;

    @UiThread
    public ECardBusinessDetailActivity_ViewBinding(ECardBusinessDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent from source or belongs to a view of a
        // different class; the quoted field name is what that error message reports.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        target.tv_business_total = Utils.findRequiredViewAsType(source, R.id.tv_business_total, "field 'tv_business_total'", TextView.class);
        target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", AirHtmlTextView.class);
        target.tv_request_no = Utils.findRequiredViewAsType(source, R.id.tv_request_no, "field 'tv_request_no'", AirHtmlTextView.class);
        target.tv_recharge_amount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amount, "field 'tv_recharge_amount'", AirHtmlTextView.class);
        target.tv_card_type = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tv_card_type'", AirHtmlTextView.class);
        target.tv_business_date = Utils.findRequiredViewAsType(source, R.id.tv_business_date, "field 'tv_business_date'", AirHtmlTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ECardBusinessDetailActivity target = this.target;
        // The reference is cleared before the fields are, so a second unbind reaches this check
        // and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity holds no reference to the old view tree.
        target.iv_toolbar_back = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;

        target.tv_business_total = null;
        target.tv_order_type = null;
        target.tv_request_no = null;
        target.tv_recharge_amount = null;
        target.tv_card_type = null;
        target.tv_business_date = null;
    }
}
