/*
 * Shows a dialog with the fee breakdown of an e-card order passed in through the arguments. show()
 * puts the order model into the arguments, and bindContent reads it back to fill in the title, a
 * "price × quantity" line and the bottom pay bar. Both the close icon and the confirm button
 * simply dismiss the dialog.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.ecard.ECardOrderModel;
import com.zalnolia.talrarix.model.ecard.ECardRechargeModel;
import com.zalnolia.talrarix.personcenter.ecardpay.view.EcardPayBottomView;

import app.passenger.CodeTypes;

import pay.PayActionListener;

/**
 * @description     费用明细
 */
@NBSInstrumented
public class EcardFeeDetailFragment extends BaseDialogFragment {


    @BindView(R.id.tv_fee_info)
    AirHtmlTextView tv_fee_info;

    @BindView(R.id.layout_bottom)
    EcardPayBottomView layout_bottom;


    private Bundle buildArgs(ECardOrderModel orderModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("feeDetail", orderModel);
        return bundle;
    }

    public static void show(AppCompatActivity activity, ECardOrderModel orderModel) {
        EcardFeeDetailFragment fragment = new EcardFeeDetailFragment();
        fragment.setArguments(fragment.buildArgs(orderModel));
        fragment.showDialog(activity, EcardFeeDetailFragment.class.getSimpleName());
    }

    @Override
    protected void bindContent() {
        // The window animation is assigned here, before the rest of the content is bound.
        windowAnimation = R.style.BagInfoDialog;
        ECardOrderModel info = (ECardOrderModel) getArguments().getSerializable("feeDetail");
        // The title is chosen by card type: cards that pass CodeTypes.isCode0E get the child-fee
        // title, and all others get the product-fee title.
        String titleStr = CodeTypes.isCode0E(info.getCardType()) ? getString(R.string.ecard_fee_childfee) 
                : getString(R.string.ecard_fee_productfee_title);
        tv_fee_info.setTextTitle(titleStr);
        ECardRechargeModel productInfo = info.getProductInfo();
        // The content line joins a label, the recharge amount of the product, " × " and the number
        // of recharges; an amount of 100 and a count of 3 read "<label>100 × 3".
        titleStr = getString(R.string.ecard_fee_productfee_content) + productInfo.getRechargeMoney();
        tv_fee_info.setTextContent(titleStr + " × " + info.getRechargeNumber());
        // The host activity is cast to PayActionListener, so this dialog may only be shown from an
        // activity that implements it, or a ClassCastException is thrown. The bar shows its detail
        // icon and the order's total amount.
        layout_bottom.setCallbacks(this, (PayActionListener) hostActivity).showDetailIcon()
                .setPriceInfo(info.getRechargeTotalMoney());
    }

    @OnClick({R.id.iv_close, R.id.confirm_btn})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_close:
            // Confirm and close fall through to the same branch, so confirming does nothing more
            // than closing.
            case R.id.confirm_btn:
                dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ecard_fee_detail;
    }

}
