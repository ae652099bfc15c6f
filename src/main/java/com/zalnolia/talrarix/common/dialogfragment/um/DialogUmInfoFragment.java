/*
 * Collects a gender and a birthday in a dialog and hands both to a listener. showInfoDialog puts
 * the travel model into the arguments Bundle, keeps the listener in a field and shows the dialog.
 * bindContent then reads the model back and limits the birthday picker to a range measured from
 * the departure date. It also presets and hides the gender and birthday inputs the model already
 * carries. Confirming passes the radio choice and the picker text to the listener, but only when a
 * birthday is present.
 */
package com.zalnolia.talrarix.common.dialogfragment.um;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.textview.OneUMDateTextView;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceUmTravelModel;

@NBSInstrumented
public class DialogUmInfoFragment extends BaseDialogFragment {

    /**
     * The model travels through the arguments Bundle, so it must be Serializable. The listener is
     * held only in a field and is not part of the saved arguments.
     */
    public static void showInfoDialog(AppCompatActivity activity, SpecialServiceUmTravelModel umModel, OnUmInfoConfirmListener listener) {
        DialogUmInfoFragment dialog = new DialogUmInfoFragment();
        dialog.setArguments(dialog.buildArguments(umModel));
        dialog.setConfirmListener(listener);
        dialog.showIn(activity, DialogConfirmFragment.class.getSimpleName());
    }

    private Bundle buildArguments(SpecialServiceUmTravelModel umModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("umModel", umModel);
        return bundle;
    }

    public void setConfirmListener(OnUmInfoConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @BindView(R.id.tv_info_title) TextView tv_info_title;
    @BindView(R.id.tv_confirm) TextView tv_confirm;
    @BindView(R.id.tv_cancle) TextView tv_cancle;
    @BindView(R.id.tv_select_date) OneUMDateTextView tv_select_date;
    @BindView(R.id.rb_sex_women) RadioButton rb_sex_women;
    @BindView(R.id.rg_sex) RadioGroup rg_sex;

    private OnUmInfoConfirmListener confirmListener;

    @Override
    protected int getLayoutId() {
        return 2131559231;
    }

    @Override
    protected void bindContent() {
        // Sets the window's dim amount to zero so the content behind the dialog is not darkened.
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.0f;
        window.setAttributes(params);
        // bindContent relies on the arguments built by showInfoDialog; a dialog created any other
        // way has no model to read here.
        SpecialServiceUmTravelModel umModel = (SpecialServiceUmTravelModel) getArguments().getSerializable("umModel");

        String endDate = umModel.departuredate;
        // Both bounds are measured back from the departure date: one is five years before it, the
        // other is the day after the date eighteen years before it. For departure year Y the two
        // arguments therefore cover from just after Y−18 up to Y−5, with the eighteen-year value
        // passed first.
        String startDate = DateUtils.addYears(endDate, -5);
        String age18 = DateUtils.addYears(endDate, -18);
        age18 = DateUtils.getNextDay(age18);
        tv_select_date.setDialogArgs((AppCompatActivity) getActivity(), age18, startDate);

        // A known gender is preset and its radio group hidden with GONE, so it takes no space. Any
        // non-blank value not matched to "M" selects the women button.
        if (!TextHelper.isBlankOrNull(umModel.gender)) {
            if (TextHelper.contentEquals3(umModel.gender, "M")) {
                rg_sex.check(R.id.rb_sex_man);
            } else {
                rg_sex.check(R.id.rb_sex_women);
            }
            rg_sex.setVisibility(View.GONE);
        }

        // A known birthday is written into the picker and hidden with INVISIBLE, which keeps its
        // space in the layout. The text is still read back on confirm.
        if (!TextHelper.isBlankOrNull(umModel.birthday)) {
            tv_select_date.setContentText(umModel.birthday);
            tv_select_date.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancle})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_confirm:
                String umBirthDay = tv_select_date.getContentText();
                // With no listener or a blank birthday the tap does nothing and the dialog stays
                // open.
                if (confirmListener != null && !TextHelper.isBlankOrNull(umBirthDay)) {
                    confirmListener.onConfirm(getGender(), tv_select_date.getContentText());
                    dismiss();
                }
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Returns "M" whenever the women button is unchecked, including when no button is checked at
     * all.
     */
    public String getGender() {
        return rb_sex_women.isChecked() ? "F" : "M";
    }

    public interface OnUmInfoConfirmListener {
        void onConfirm(String gender, String uaBirthDay);
    }


}
