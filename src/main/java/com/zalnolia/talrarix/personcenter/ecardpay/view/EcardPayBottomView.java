/*
 * Bottom pay bar for an e-card order, showing the total amount line, a see-detail label and a
 * confirm label. It inflates its layout into itself and binds the three labels through
 * ButterKnife. Callers configure it either with setCallbacks, which gives a dialog and a pay
 * listener, or with setOrderInfo, which gives the order and an activity. The detail label opens
 * the fee-detail dialog when an activity is held and otherwise dismisses the held dialog, while
 * the confirm label calls payListener.onAction.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.ecard.ECardOrderModel;
import com.zalnolia.talrarix.personcenter.ecardpay.fragment.EcardFeeDetailFragment;

import pay.PayActionListener;

@NBSInstrumented
public class EcardPayBottomView extends RelativeLayout {
    @BindView(R.id.tv_pay_info)
    TextView tv_pay_info;
    @BindView(R.id.tv_see_detail)
    TextView tv_see_detail;
    @BindView(R.id.tv_pay_confirm)
    TextView tv_pay_confirm;

    private AppCompatActivity activity;
    private DialogFragment dialogFragment;
    private PayActionListener payListener;
    private ECardOrderModel orderModel;

    public EcardPayBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }


    public EcardPayBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attributeSet) {
        // Passing this as the root with attachment returns this view, so the background set below
        // applies to the bar itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_ecard_pay_bottom, this);
        ButterKnife.bind(this, view);
        view.setBackgroundResource(R.drawable.background_ecard_pay_bottom_view);
    }


    /**
     * Returns this so the call can be chained with showDetailIcon.
     */
    public EcardPayBottomView setCallbacks(DialogFragment dialogFragment, PayActionListener payListener) {
        this.dialogFragment = dialogFragment;
        this.payListener = payListener;
        return this;
    }

    /**
     * Overwrites any listener from setCallbacks, and activity must implement PayActionListener or
     * the cast throws. Whichever setter runs last decides who gets onAction.
     */
    public void setOrderInfo(ECardOrderModel orderModel, AppCompatActivity activity) {
        this.activity = activity;
        this.payListener = (PayActionListener) activity;
        this.orderModel = orderModel;
        // The order's recharge total feeds setPriceInfo, so the bar's text matches the order set
        // here.
        setPriceInfo(orderModel.getRechargeTotalMoney());
    }

    public EcardPayBottomView showDetailIcon() {
        tv_see_detail.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_black_arrow, 0);
        return this;
    }

    @OnClick({R.id.tv_see_detail, R.id.tv_pay_confirm})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
        switch (view.getId()) {
            case R.id.tv_see_detail:
                // Without setOrderInfo, setCallbacks must have supplied the dialog that is
                // dismissed in the else branch.
                if (activity != null)
                    EcardFeeDetailFragment.show(activity, orderModel);
                else
                    dialogFragment.dismiss();
                break;

            case R.id.tv_pay_confirm:
                payListener.onAction();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    public void setPriceInfo(String prices) {
        // prices goes in as the second format argument, after the total label, and the formatted
        // result is parsed as HTML so markup in the string resource is rendered.
        String context = String.format(getContext().getString(R.string.string_pay_info), getContext().getString(R.string.string_total_ecardname_space), prices);
        tv_pay_info.setText(Html.fromHtml(context));
    }

}
