/*
 * Shows a tip dialog that slides in from the bottom, with content chosen by one boolean passed to
 * show under the key "hiden". When it is true, bindContent hides tv_image_four and sets
 * tv_iamge_back_name to string resource 2131823939. Otherwise it keeps that view and uses string
 * resource 2131823947. Two views close the dialog, and nothing is reported back.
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

@NBSInstrumented
public class DialogRefundBankTipFragment extends BaseDialogFragment {
	@BindView(R.id.tv_image_four)
	View tv_image_four;
	@BindView(R.id.tv_iamge_back_name)
	TextView tv_iamge_back_name;

	public static void show(AppCompatActivity activity, boolean isAccBank) {
		DialogRefundBankTipFragment dialogRefundBankTipFragment = new DialogRefundBankTipFragment();
		Bundle b = new Bundle();
		b.putBoolean("hiden", isAccBank);
		dialogRefundBankTipFragment.setArguments(b);
		dialogRefundBankTipFragment.showDialog(activity, dialogRefundBankTipFragment.getClass().getSimpleName());
	}

	@Override
	protected void bindContent() {
		windowAnimation = R.style.BottomInOutAnimation;
		// Defaults to false if the argument is absent, which takes the branch that keeps
		// tv_image_four visible.
		boolean isRefundAsAccBank = getArguments().getBoolean("hiden", false);
		if (isRefundAsAccBank) {
			tv_image_four.setVisibility(View.GONE);
			tv_iamge_back_name.setText(2131823939);
		} else {
			tv_iamge_back_name.setText(2131823947);
		}

	}

	@OnClick({2131363314, 2131368120})
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
			case 2131363314:
			case 2131368120:
				dismiss();
				break;
			default:
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_refund_bank_tip;
	}
}
