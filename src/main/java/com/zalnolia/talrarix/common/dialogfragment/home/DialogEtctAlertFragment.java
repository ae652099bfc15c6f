/*
 * Shows a home-page survey prompt built from a HomeNoticeModel. showDialog requires the host
 * activity to implement SurveyListener. It tracks the first popupInfo entry's CONTENT, stores the
 * model under "dialogInfoModel", and shows the dialog. bindContent fills the title, the content
 * and both button labels from that first entry. onClick records the tapped button's label; for the
 * evaluate button it also hands the model's surveyInfo map to the listener, and then dismisses.
 */
package com.zalnolia.talrarix.common.dialogfragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToastUtils2;
import com.zalnolia.talrarix.model.home.HomeNoticeModel;

import java.util.List;
import java.util.Map;

/**
 * 首页问卷调查弹窗
 */
@NBSInstrumented
public class DialogEtctAlertFragment extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_go_evaluate)
    Button btn_go_evaluate;

    /**
     * Receives the model's surveyInfo when the evaluate button is tapped. It is set from the host
     * activity in showDialog.
     */
    public SurveyListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.view_dialog_etct_alert;
    }

    private Bundle buildArguments(HomeNoticeModel single) {
        Bundle args = new Bundle();
        args.putSerializable("dialogInfoModel", single);
        args.putString("style", "alertDialog");
        return args;
    }

    /**
     * Tracking is skipped when popupInfo is empty. The cast to SurveyListener throws
     * ClassCastException if the activity does not implement it.
     */
    public static void showDialog(AppCompatActivity activity, HomeNoticeModel single) {
        List<HomeNoticeModel.PopupModel> popupInfo = single.popupInfo;
        if (ListUtils.isNotEmpty(popupInfo)) {
            ToastUtils2.trackHomePopUpView(popupInfo.get(0).CONTENT);
        }

        DialogEtctAlertFragment fragment = new DialogEtctAlertFragment();
        // The listener lives only in this field and is not part of the arguments Bundle.
        fragment.setListener((SurveyListener) activity);
        fragment.setArguments(fragment.buildArguments(single));
        fragment.showIn(activity, DialogEtctAlertFragment.class.getSimpleName());
    }

    /**
     * Callback that takes the model's surveyInfo map unchanged.
     */
    public interface SurveyListener {
        void onSurveyInfo(Map<String, Object> single);
    }

    public void setListener(SurveyListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindContent() {
        widthRatio = 0.8;
        // Sets the window animation style for the base dialog class to apply.
        windowAnimation = R.style.dialog_bottom_in_out;

        HomeNoticeModel single = (HomeNoticeModel) getArguments().getSerializable("dialogInfoModel");
        List<HomeNoticeModel.PopupModel> model = single.popupInfo;
        // Only the first popupInfo entry is shown; with an empty list, the layout keeps its own
        // default texts.
        if (ListUtils.isNotEmpty(model)) {
            HomeNoticeModel.PopupModel popupModel = model.get(0);
            tv_title.setText(StringUtils2.toSafeString(popupModel.TITLE));
            tv_content.setText(StringUtils2.toSafeString(popupModel.CONTENT));
            // The labels are crossed: btn_cancel shows CONFIRMBUTTON and btn_go_evaluate shows
            // POPUPBUTTON.
            btn_cancel.setText(StringUtils2.toSafeString(popupModel.CONFIRMBUTTON));
            btn_go_evaluate.setText(StringUtils2.toSafeString(popupModel.POPUPBUTTON));
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_go_evaluate})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()){
            case R.id.btn_cancel:
                // Tracks the label currently on the button, which is the text set in bindContent.
                ToastUtils2.trackHomePopUpClick(btn_cancel.getText().toString());
                break;
            case R.id.btn_go_evaluate:
                // With no listener, an evaluate tap is neither tracked nor forwarded; it only
                // dismisses.
                if (listener != null) {
                    ToastUtils2.trackHomePopUpClick(btn_go_evaluate.getText().toString());
                    HomeNoticeModel arguments = (HomeNoticeModel) getArguments().getSerializable("dialogInfoModel");
                    listener.onSurveyInfo(arguments.surveyInfo);
                }
                break;
            default:
                break;
        }
        // Reached for both buttons, so every tap closes the dialog.
        dismiss();    //dismiss弹框消失
        NBSActionInstrumentation.onClickEventExit();
    }
}
