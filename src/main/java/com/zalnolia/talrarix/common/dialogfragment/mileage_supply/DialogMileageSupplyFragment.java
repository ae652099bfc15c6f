/*
 * Shows a bottom dialog that offers two ways to submit missing mileage details: by photo upload or
 * by manual input. A click on either option logs two analytics events, opens the matching activity
 * and then dismisses the dialog. Cancel logs one event and dismisses, and close only dismisses.
 * The generated binding class routes every click to onClick.
 */
package com.zalnolia.talrarix.common.dialogfragment.mileage_supply;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.fhzy.mileage_supplement.activity.MileageSupplyImageActivity;
import com.zalnolia.talrarix.fhzy.mileage_supplement.activity.MileageSupplyInputActivity;

/**
 * 选择常旅客信息补录方式
 */
@NBSInstrumented
public class DialogMileageSupplyFragment extends BaseDialogFragment {

    /**
     * Builds a new instance on each call and shows it with the simple class name as the tag, so
     * all showings share one tag.
     */
    public static void showChooser(AppCompatActivity activity) {
        DialogMileageSupplyFragment mileageSupplyFragment = new DialogMileageSupplyFragment();
        mileageSupplyFragment.showIn(activity, DialogMileageSupplyFragment.class.getSimpleName());
    }

    @Override
    protected void bindContent() {
        // Sets only the window animation style; layout and content come from getLayoutId and the
        // layout resource.
        windowAnimation = R.style.BottomSlideUpAnim;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_mileage_supply_choose;
    }

    /**
     * Each branch starts its activity from getActivity() before it calls dismiss(), so the host
     * activity is still attached when the activity is started.
     */
    @OnClick({R.id.tv_photo_upload, R.id.tv_manual_input, R.id.tv_cancel,R.id.iv_close})
    public void onClick(View v) {
        // Every path must reach the matching exit hook at the end, so a new case should break
        // rather than return.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_photo_upload:
                // 照片上传补登
                AnalyticsUtils.trackEventAsync("HY144");
                AnalyticsEvents.trackMileageFillPopUpClick("照片上传补登");
                MileageSupplyImageActivity.start(getActivity());
                dismiss();
                break;
            case R.id.tv_manual_input:
                // 手动录入信息补登
                AnalyticsUtils.trackEventAsync("HY145");
                AnalyticsEvents.trackMileageFillPopUpClick("手动录入信息补登");
                MileageSupplyInputActivity.launch(getActivity());
                dismiss();
                break;
            case R.id.tv_cancel:
                AnalyticsEvents.trackMileageFillPopUpClick("取消");
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
