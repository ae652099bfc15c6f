/*
 * Shows a bank-card tip dialog whose only action is closing. show stores a single "hiden" flag in
 * the arguments. bindContent sets a bottom slide animation style; when the flag is true, it also
 * replaces the third text with the dyna_bank_tip_hide string and removes the fourth view. Both
 * bound click views simply dismiss.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;

/**
 * 银行卡获取提示弹窗
 */
@NBSInstrumented
public class DialogBankTipFragment extends BaseDialogFragment {
    @BindView(R.id.tv_image_four)
    TextView tv_image_four;

    @BindView(R.id.tv_image_three)
    TextView tv_image_three;

    /**
     * hiden is the only argument. When it is false, the layout's texts are left as they are.
     */
    public static void show(AppCompatActivity activity,boolean hiden) {
        DialogBankTipFragment dialogBankTipFragment = new DialogBankTipFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("hiden",hiden);
        dialogBankTipFragment.setArguments(bundle);
        dialogBankTipFragment.showIn(activity, DialogBankTipFragment.class.getSimpleName());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_bank_tip;
    }

    @Override
    protected void bindContent() {
        windowAnimation = R.style.BottomInAndOutStyle;
        // The default of false also covers arguments that lack the key. GONE takes the fourth view
        // out of the layout instead of leaving a blank gap.
        if (getArguments().getBoolean("hiden",false)){
            tv_image_three.setText(R.string.dyna_bank_tip_hide);
            tv_image_four.setVisibility(View.GONE);
        }
    }

    /**
     * The close image and the view with id 2131368120 both lead to the same dismiss.
     */
    @OnClick({R.id.img_close, 2131368120})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.img_close:
            case 2131368120:
                dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
