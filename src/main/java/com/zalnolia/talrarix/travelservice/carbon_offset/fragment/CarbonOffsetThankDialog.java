/*
 * Shows a thank-you dialog with one line of text that reports either a mileage amount or a money
 * amount, chosen from the arguments that show packs in; the confirm button only closes it.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.common.utils.EnvUtils;
import app.util.PriceFormatter;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;

@NBSInstrumented
public class CarbonOffsetThankDialog extends BaseDialogFragment {

    /**
     * Build the dialog through this method, since it sets the arguments before showIn and
     * bindContent reads them back; the class simple name goes to showIn as well.
     */
    public static void show(AppCompatActivity activity, String payMoney, int payMileage) {
        CarbonOffsetThankDialog dialog = new CarbonOffsetThankDialog();
        Bundle bundle = new Bundle();
        bundle.putString("payMoney", payMoney);
        bundle.putInt("payMileage", payMileage);
        dialog.setArguments(bundle);
        dialog.showIn(activity, CarbonOffsetThankDialog.class.getSimpleName());
    }

    @BindView(R.id.tvContent)
    TextView tvContent;

    @Override
    protected void bindContent() {
        // getArguments is non-null only when the dialog was built through show.
        String payMoney = getArguments().getString("payMoney");
        int payMileage = getArguments().getInt("payMileage");
        // Mileage takes priority whenever it is positive; zero or a negative value falls through
        // to the money text, so a caller with no mileage should pass 0.
        if (payMileage > 0) {
            tvContent.setText(getString(R.string.carbon_offset_thanks, PriceFormatter.formatMileageGlobal(payMileage, "", 1.0F)));
            return;
        }
        // In a Chinese locale "元" is appended, otherwise "CNY" is prefixed, so "12.5" becomes
        // "12.5元" or "CNY12.5"; a null payMoney turns into the text "null" with the same suffix or
        // prefix.
        if (EnvUtils.isChineseLocale()) {
            payMoney = payMoney + "元";
        } else {
            payMoney = "CNY" + payMoney;
        }
        tvContent.setText(getString(R.string.carbon_offset_thanks, payMoney));
    }

    @OnClick(R.id.tvConfirm)
    public void onClick(View view) {
        // The instrumentation enter and exit calls bracket the handler, and the id check keeps any
        // other view routed here from dismissing the dialog.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.tvConfirm) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_carbon_offset_thanks;
    }

}
