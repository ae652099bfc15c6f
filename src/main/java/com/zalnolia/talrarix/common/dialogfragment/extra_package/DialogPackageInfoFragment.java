/*
 * Shows a baggage allowance dialog whose content is chosen by the baggageType argument. show packs
 * the allowance and type strings into the arguments, and bindContent reads them back and picks one
 * of two renderers. The calculator type gets fixed carry-on text and image with the kg label
 * hidden. Any other type gets text that depends on whether the type is kilogram-based, plus a
 * large kg figure built from the allowance. The close icon dismisses the dialog.
 */
package com.zalnolia.talrarix.common.dialogfragment.extra_package;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.model.extra_package.GarreTraPriceModel;

/**
 * 行李信息
 */
@NBSInstrumented
public class DialogPackageInfoFragment extends BaseDialogFragment {

    @BindView(R.id.tv_dialog_trips)
    TextView tv_dialog_trips;
    @BindView(R.id.tv_pkg_info)
    TextView tv_pkg_info;
    @BindView(R.id.iv_image_show)
    ImageView iv_image_show;
    @BindView(R.id.tv_kg)
    TextView tv_kg;



    /**
     * Compared against baggageType in bindContent to select the fixed content; it is a mutable
     * static, so assigning it changes that choice for every instance.
     */
    public static String pelraViaType = "EXCESS_BAGGAGE_CALCULATOR";

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_package_info;
    }

    private void showBaggageDetail(String baggageAllow, String baggageType) {
        // Kilogram-type baggage shows a fixed title and per-dimension limits; any other type
        // formats baggageAllow into the title and shows a limit on the sum of the three
        // dimensions.
        if (StringUtils.contentEquals2(baggageType, GarreTraPriceModel.KG)) {
            tv_dialog_trips.setText(getString(R.string.kg25_baggage));
            tv_pkg_info.setText("A<=100cm,B<=60cm,C<=40cm");
        } else {
            tv_dialog_trips.setText(String.format(getString(R.string.ticket_book_6), baggageAllow));
            tv_pkg_info.setText("60CM \u2264 A + B + C \u2264 158CM");
        }
        // For example, baggageAllow "23" shows "23" followed by a line break and "kg", built with
        // a 0.7 relative size; a null or empty value clears the label.
        if (StringUtils.isNotEmpty(baggageAllow))
            tv_kg.setText(TextBuilderUtils.fromSequence(baggageAllow).setText("\nkg").setRelativeSize(0.7f).build());
        else
            tv_kg.setText("");
    }

    public static void show(AppCompatActivity hostActivity, String baggageAllow, String baggageType){

        DialogPackageInfoFragment fragment = new DialogPackageInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("baggageAllow", baggageAllow);
        bundle.putString("baggageType", baggageType);
        bundle.putString("style", "alertDialog");
        fragment.setArguments(bundle);

        fragment.showIn(hostActivity, DialogPackageInfoFragment.class.getSimpleName());
    }

    /**
     * Both parameters are ignored here because the content is fixed.
     */
    private void showDefaultBaggage(String baggageAllow, String baggageType) {
        tv_dialog_trips.setText(getString(R.string.common_info_81));
        tv_pkg_info.setText("A\u2264100cm,B\u226460cm,C\u226440cm");
        // The kg label is hidden because this view shows no allowance figure.
        tv_kg.setVisibility(View.GONE);
        iv_image_show.setImageResource(R.drawable.img_b7bf_carry);
    }

    @Override
    protected void bindContent() {
        // Set at the start of binding, before the argument reads and view updates.
        widthRatio = 0.8;
        String baggageAllow = getArguments().getString("baggageAllow");
        String baggageType = getArguments().getString("baggageType");
        // Any baggageType other than pelraViaType falls through to the detail view, including
        // null.
        if (StringUtils.contentEquals2(baggageType, pelraViaType)) {
            // 超额行李计算器类型，展示固定内容
            showDefaultBaggage(baggageAllow, baggageType);
        } else {
            //展示详细内容
            showBaggageDetail(baggageAllow, baggageType);
        }
    }

    @OnClick(R.id.iv_dialog_close)
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.iv_dialog_close) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
