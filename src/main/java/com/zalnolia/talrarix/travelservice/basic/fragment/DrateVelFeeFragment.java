/*
 * Shows a fee breakdown dialog for a DrateVelDetailsModel. showDrateVelFee stores the model as a
 * parcelable under "detailsModel", and bindContent reads it back from that key to fill three
 * title/content rows. When getMILEAGE is non-empty, the fee and result rows show that value and
 * the coupon row is hidden. Otherwise the rows show getOLD_EMD_FEE, an optional coupon line and
 * getPRODUCT_PRICE. After the first layout pass, the scroll area is capped at two thirds of the
 * screen height, and both clickable views dismiss the dialog.
 */
package com.zalnolia.talrarix.travelservice.basic.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.TextSpanUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.DrateVelDetailsModel;

@NBSInstrumented
public class DrateVelFeeFragment extends BaseDialogFragment {
    @BindView(R.id.cl_upgrade_ticket_fee)
    TitleContentLayout clDrateVelFee;
    @BindView(R.id.cl_coupon_account)
    TitleContentLayout clCouponAccount;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.cl_amount_actually)
    TitleContentLayout clAmountActually;
    /**
     * Set only in bindContent. It stays null when the arguments or the parcelable under
     * "detailsModel" are missing.
     */
    private DrateVelDetailsModel details;

    /**
     * The argument key here must match the one bindContent reads. The dialog is shown with the
     * class's simple name as its tag.
     */
    public static void showDrateVelFee(AppCompatActivity activity, DrateVelDetailsModel detailsModel) {
        DrateVelFeeFragment drateVelFeeFragment = new DrateVelFeeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("detailsModel", detailsModel);
        drateVelFeeFragment.setArguments(bundle);
        drateVelFeeFragment.showIn(activity, DrateVelFeeFragment.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_upgrade_ticket_fee;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void bindContent() {
        // Returning here leaves every row at its layout defaults and skips adding the height-cap
        // listener.
        if (getArguments() == null) return;
        details = getArguments().getParcelable("detailsModel");
        if (details == null) return;
        // The mileage branch wins whenever getMILEAGE is non-empty. In that case the fee, coupon
        // and product price values are not read at all.
        if (StringUtils.isNotEmpty(details.getMILEAGE())) {
            clDrateVelFee.setContentText(TextSpanUtils.formatStringPair(getContext(), "", details.getMILEAGE()));
            ViewUtils3.setViewsVisibility(View.GONE, clCouponAccount);
            clAmountActually.setTitleAndContent(getString(R.string.mileage_price), TextSpanUtils.formatStringPair(getContext(), "", details.getMILEAGE()));
        } else {
            // Here the fee goes in the first argument of formatStringPair, whereas the mileage
            // branch puts its value in the second.
            clDrateVelFee.setContentText(TextSpanUtils.formatStringPair(getContext(), details.getOLD_EMD_FEE(), ""));

            // The coupon row depends only on the amount being non-empty. Its title comes from
            // getORDER_COUPON_NAME, and "- " is passed as the third formatting argument.
            if (StringUtils.isNotEmpty(details.getORDER_COUPON_AMOUNT())) {
                ViewUtils3.setViewsVisibility(View.VISIBLE, clCouponAccount);
                clCouponAccount.setTitleAndContent(details.getORDER_COUPON_NAME(), TextSpanUtils.formatStringTriple(getContext(), details.getORDER_COUPON_AMOUNT(), "", "- "));
            } else {
                // The row is hidden explicitly in both branches, so its visibility never depends
                // on the layout's default.
                ViewUtils3.setViewsVisibility(View.GONE, clCouponAccount);
            }
            clAmountActually.setTitleAndContent(getString(R.string.amount_payable), TextSpanUtils.formatStringPair(getContext(), details.getPRODUCT_PRICE(), ""));
        }
        // The scroll view's height is known only after layout, so the check runs in a global
        // layout listener. The listener removes itself first, so it acts only once.
        nestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                nestedScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The screen height is divided before multiplying, so the cap is rounded down. For
                // example, 2000 gives 666 * 2 = 1332, and 1920 gives 640 * 2 = 1280.
                if (nestedScrollView.getHeight() > (DeviceUtils.getScreenHeight(getActivity()) / 3) * 2) {
                    nestedScrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (DeviceUtils.getScreenHeight(getActivity()) / 3) * 2));
                }
            }
        });
    }

    /**
     * Both ids lead to dismiss. The enter/exit calls wrap the handling, and the binding's listener
     * wraps this call with another enter/exit pair.
     */
    @OnClick({R.id.iv_back, R.id.tv_i_know})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_i_know:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
