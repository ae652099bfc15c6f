/*
 * Shows a bottom dialog that summarizes a two-part purchase: the total price, and for each leg its
 * route text, amount and coupon count, all read from a MelvoTiaModel in the arguments. The static
 * show method builds the dialog, hands it the arguments and uses the calling activity as its pay
 * listener. bindContent then fills the views, and onClick either dismisses or notifies the
 * listener and dismisses. Route text for the two legs is the cross product of the slash-separated
 * departure and arrival names, taken in opposite directions.
 */
package com.zalnolia.talrarix.find.double_subcard.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.NullSafeUtils;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.melvotia.MelvoTiaModel;

@NBSInstrumented
public class DialogDoubleDetailFragment extends BaseDialogFragment {

    @BindView(R.id.tv_pay_info)
    TextView tv_pay_info;
    @BindView(R.id.tv_pay_confirm)
    TextView tv_pay_confirm;
    @BindView(R.id.tv_ticket_price)
    TextView tv_ticket_price;
    @BindView(R.id.tv_travel_city)
    AirHtmlTextView tv_travel_city;
    @BindView(R.id.tv_airport_price)
    AirHtmlTextView tv_airport_price;
    @BindView(R.id.tv_coupon_number)
    AirHtmlTextView tv_coupon_number;
    @BindView(R.id.tv_travel_city_two)
    AirHtmlTextView tv_travel_city_two;
    @BindView(R.id.tv_airport_price_two)
    AirHtmlTextView tv_airport_price_two;
    @BindView(R.id.tv_coupon_number_two)
    AirHtmlTextView tv_coupon_number_two;

    private OnPayConfirmListener listener;

    @Override
    protected void bindContent() {
        // The window is pinned to the bottom and given the base dialog animation before any
        // content is filled.
        window.setGravity(Gravity.BOTTOM);
        animationStyle = R.style.DialogBaseAnimation;

        // Arguments must carry a "melvoTiaModel" parcelable; a missing bundle or model throws
        // here. The pay button stays disabled unless "isButtonClickable" is true.
        Bundle bundle = getArguments();
        MelvoTiaModel model = bundle.getParcelable("melvoTiaModel");
        boolean isButtonClickable = bundle.getBoolean("isButtonClickable", false);
        // The html label combines the actual-amount text with the RMB-prefixed product price;
        // tv_ticket_price shows the same price without the label.
        String price_name = String.format(getString(R.string.string_big_br_red), getString(R.string.amount_actually), getString(R.string.string_rmb) + model.PRODUCT_PRICE);
        tv_ticket_price.setText(getString(R.string.string_rmb) + model.PRODUCT_PRICE);
        tv_pay_info.setText(Html.fromHtml(price_name));
        tv_pay_confirm.setEnabled(isButtonClickable);

        // Amounts get a space after the currency text, while coupon counts get the unit text
        // appended directly with no space.
        tv_airport_price.setTextContent(getString(R.string.string_rmb) + " " + model.FIRST_AMOUNT);
        tv_airport_price_two.setTextContent(getString(R.string.string_rmb) + " " + model.SECOND_AMOUNT);

        tv_coupon_number.setTextContent(model.FIRST_NUM + getString(R.string.zhang));
        tv_coupon_number_two.setTextContent(model.SECOND_NUM + getString(R.string.zhang));

        String city = NullSafeUtils.safeString(model.DEPNAME);
        String city_two = NullSafeUtils.safeString(model.ARRNAME);
        // When either name is empty, both route views keep their layout text; the prices and
        // counts above are already set.
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(city_two)) {
            return;
        }

        String[] citys_first = city.split("/");
        String[] citys_second = city_two.split("/");
        StringBuffer result = new StringBuffer();
        // Joins every departure-arrival pair with " , " and skips the separator before the first
        // pair. For DEPNAME "A/B" and ARRNAME "C", result is "A - C , B - C".
        for (int i = 0; i < citys_first.length; i++) {

            for (int j = 0; j < citys_second.length; j++) {
                //避免两个数组下标为0时候，还要插入“，”。
                if (i == 0 && j == 0) {
                } else {
                    result.append(" , ");
                }

                result.append(citys_first[i] + " - " + citys_second[j]);
            }
        }

        StringBuffer result_two = new StringBuffer();
        // Same pairing reversed for the second leg; with the names above it yields "C - A , C -
        // B".
        for (int i = 0; i < citys_second.length; i++) {

            for (int j = 0; j < citys_first.length; j++) {
                //避免两个数组下标为0时候，还要插入“，”。
                if (i == 0 && j == 0) {
                } else {
                    result_two.append(" , ");
                }

                result_two.append(citys_second[i] + " - " + citys_first[j]);
            }
        }
        tv_travel_city.setTextContent(result.toString());
        tv_travel_city_two.setTextContent(result_two.toString());

    }


    @OnClick({R.id.iv_close_dialog, R.id.tv_pay_confirm, R.id.tv_see_detail, R.id.view_match_parent})
    public void onClick(View view) {
        // The enter and exit instrumentation calls bracket the whole switch, so every path reaches
        // exit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_close_dialog:
            // Tapping outside the card, the close icon or the detail link only dismisses the
            // dialog.
            case R.id.view_match_parent:
            case R.id.tv_see_detail:
                dismissDialog();
                break;
            case R.id.tv_pay_confirm:
                // With no listener set, the pay button still dismisses.
                if (listener != null) {
                    listener.onPayConfirm();
                }
                dismissDialog();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public static void show(AppCompatActivity activity, Bundle bundle) {
        DialogUtils.prepareDialog(activity);
        DialogDoubleDetailFragment myInfoCouponDialog = new DialogDoubleDetailFragment();
        myInfoCouponDialog.setArguments(bundle);
        // The activity must implement OnPayConfirmListener, or this cast throws before the dialog
        // is shown.
        myInfoCouponDialog.setListener((OnPayConfirmListener) activity);
        myInfoCouponDialog.showDialog(activity, DialogDoubleDetailFragment.class.getSimpleName());
    }

    public void setListener(OnPayConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Called when the pay button is tapped, just before the dialog dismisses itself.
     */
    public interface OnPayConfirmListener {
        void onPayConfirm();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_double_detail;
    }

}
