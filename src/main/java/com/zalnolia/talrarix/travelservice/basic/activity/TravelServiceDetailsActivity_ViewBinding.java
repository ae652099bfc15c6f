/*
 * Binds the details screen's fields to views in its layout by id and nulls them on unbind. The
 * group covers the pull-to-refresh container, a status header, a details container, eleven action
 * buttons, a bottom bar, contact and time panels, email and code rows, a prompt view and an
 * extra-description row. Each lookup is required, so the layout must contain every id listed here
 * with a matching view type.
 */
package com.zalnolia.talrarix.travelservice.basic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;
import com.zalnolia.talrarix.common.widget.layout.ContactShowLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderStatusLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTimeLayout;
import com.zalnolia.talrarix.common.widget.layout.WarmPromptView;

public class TravelServiceDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity while bindings are live. unbind sets it to null to mark the bindings as
     * cleared.
     */
    private TravelServiceDetailsActivity target;

    @UiThread
    public TravelServiceDetailsActivity_ViewBinding(TravelServiceDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view cannot be cast to the given class,
        // and the error message names the field.
        target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
        target.orderStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'orderStatusLayout'", OrderStatusLayout.class);
        target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
        // All eleven action buttons are bound as AirButton. Changing a button's type in the layout
        // requires changing the class here and the field type in the activity.
        target.btnCancelOrder = Utils.findRequiredViewAsType(source, R.id.btn_cancel_order, "field 'btnCancelOrder'", AirButton.class);
        target.btnToPay = Utils.findRequiredViewAsType(source, R.id.btn_to_pay, "field 'btnToPay'", AirButton.class);
        target.btnToUse = Utils.findRequiredViewAsType(source, R.id.btn_to_use, "field 'btnToUse'", AirButton.class);
        target.btn_baggage_home_sign_in = Utils.findRequiredViewAsType(source, R.id.btn_baggage_home_sign_in, "field 'btn_baggage_home_sign_in'", AirButton.class);
        target.btn_wuliu_info = Utils.findRequiredViewAsType(source, R.id.btn_wuliu_info, "field 'btn_wuliu_info'", AirButton.class);
        target.btn_agree_produce = Utils.findRequiredViewAsType(source, R.id.btn_agree_produce, "field 'btn_agree_produce'", AirButton.class);
        target.btn_feedback = Utils.findRequiredViewAsType(source, R.id.btn_feedback, "field 'btn_feedback'", AirButton.class);
        target.btnBoardingCode = Utils.findRequiredViewAsType(source, R.id.btn_boarding_code, "field 'btnBoardingCode'", AirButton.class);
        target.btnElectronicInvoice = Utils.findRequiredViewAsType(source, R.id.btn_electronic_invoice, "field 'btnElectronicInvoice'", AirButton.class);
        target.btnUnsubscribe = Utils.findRequiredViewAsType(source, R.id.btn_unsubscribe, "field 'btnUnsubscribe'", AirButton.class);
        target.btnBamboo = Utils.findRequiredViewAsType(source, R.id.btn_bamboo, "field 'btnBamboo'", AirButton.class);

        // The bottom bar is bound as an AppBarLayout, so the view with this id must be that type
        // or a subclass of it.
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", AppBarLayout.class);

        // Contact and time panels are custom layout widgets, bound only by type and id.
        target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'contactLayout'", ContactShowLayout.class);
        target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", OrderTimeLayout.class);

        // Each row container is bound together with its text view, so both the row and its label
        // can be reached through fields.
        target.llSendEmail = Utils.findRequiredViewAsType(source, R.id.ll_send_email, "field 'llSendEmail'", LinearLayout.class);
        target.tvSendEmail = Utils.findRequiredViewAsType(source, R.id.tv_send_email, "field 'tvSendEmail'", TextView.class);

        target.llSendCode = Utils.findRequiredViewAsType(source, R.id.ll_send_code, "field 'llSendCode'", LinearLayout.class);
        target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);

        // The prompt view id is warmPromptView, which differs from the underscore style of the
        // other ids.
        target.warmPromptView = Utils.findRequiredViewAsType(source, R.id.warmPromptView, "field 'warmPromptView'", WarmPromptView.class);
        target.llOrderOtherDesc = Utils.findRequiredViewAsType(source, R.id.ll_order_other_desc, "field 'llOrderOtherDesc'", LinearLayout.class);
        target.tvOrderOtherDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_other_desc, "field 'tvOrderOtherDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelServiceDetailsActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is nulled here, so the activity holds no view
        // references after unbind. A newly bound field needs a matching null line.
        target.easylayout = null;
        target.orderStatusLayout = null;
        target.llDetails = null;

        target.btnCancelOrder = null;
        target.btnToPay = null;
        target.btnToUse = null;
        target.btn_baggage_home_sign_in = null;
        target.btn_wuliu_info = null;
        target.btn_agree_produce = null;
        target.btn_feedback = null;
        target.btnBoardingCode = null;
        target.btnElectronicInvoice = null;
        target.btnUnsubscribe = null;
        target.btnBamboo = null;

        target.bottomLayout = null;

        target.contactLayout = null;
        target.timeLayout = null;

        target.llSendEmail = null;
        target.tvSendEmail = null;

        target.llSendCode = null;
        target.tvSendCode = null;

        target.warmPromptView = null;
        target.llOrderOtherDesc = null;
        target.tvOrderOtherDesc = null;
    }
}
