/*
 * Shows a summary dialog for an extra package order. bindContent reads a Map from the fragment's
 * arguments and writes its values into three HTML text views. A tap on the close icon, the
 * background view or the button dismisses the dialog. bindContent needs the arguments bundle and
 * the three view fields to be set first; otherwise it throws a NullPointerException.
 */
package com.zalnolia.talrarix.common.dialogfragment.extra_package;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.NullSafeUtils;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

import java.util.Map;

//额外购买详情的弹窗
@NBSInstrumented
public class DialogExtraPackageDetailFragment extends BaseDialogFragment {
    /**
     * Filled from the "packageMapInfo" argument in bindContent; bound by the generated _ViewBinding
     * class.
     */
    @BindView(R.id.tv_package_fee)
    AirHtmlTextView tv_package_fee;

    @BindView(R.id.tv_use_coupon)
    AirHtmlTextView tv_use_coupon;

    @BindView(R.id.tv_reality_pay)
    AirHtmlTextView tv_reality_pay;



    @Override
    protected int getLayoutId() {
        return R.layout.dialog_extra_package_order;
    }

    @Override
    protected void bindContent() {
        windowAnimation = R.style.DialogBaseAnimation;
        // The raw, unchecked cast throws ClassCastException if the argument isn't a Map, and an
        // absent key gives null, which fails on the first get below.
        Map packageMap = (Map) getArguments().getSerializable("packageMapInfo");
        tv_package_fee.setTextContent(NullSafeUtils.getString(packageMap.get("")));
        tv_use_coupon.setTextContent(NullSafeUtils.getString(packageMap.get("")));
        // Of the three rows, only the coupon row takes its title from the map as well as its
        // content.
        tv_use_coupon.setTextTitle(NullSafeUtils.getString(packageMap.get("")));
        tv_reality_pay.setTextContent(NullSafeUtils.getString(packageMap.get("")));
    }

    @OnClick({R.id.iv_close_dialog, R.id.view_match_parent, R.id.btn_know})
    public void onClick(View v) {
        // The enter and exit calls bracket the whole switch, so the exit call runs after
        // dismissDialog for all three ids.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            // The close icon, the full-size background view and the got-it button dismiss the dialog.
            case R.id.iv_close_dialog:
            case R.id.view_match_parent:
            case R.id.btn_know:
                dismissDialog();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


}
