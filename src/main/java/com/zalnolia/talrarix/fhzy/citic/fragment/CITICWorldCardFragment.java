/*
 * Confirmation dialog with optional cancel and confirm callbacks: callers chain setCancelCallback
 * and setConfirmCallback, then call showAlert. Views dialog_btn_cl and tv_ok run the confirm
 * callback, tv_right runs the cancel callback, and each of these taps then dismisses the dialog.
 */
package com.zalnolia.talrarix.fhzy.citic.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;

@NBSInstrumented
public class CITICWorldCardFragment extends BaseDialogFragment {

	private WorldCardCallback cancelCallback;
	private WorldCardCallback confirmCallback;

	public interface WorldCardCallback {
		void call();
	}

	/**
	 * Arguments are set in the constructor, so every instance carries the style "alertDialog"
	 * before it is shown.
	 */
	public CITICWorldCardFragment() {
		Bundle bundle = new Bundle();
		bundle.putString("style", "alertDialog");
		setArguments(bundle);
	}

	public void showAlert(FragmentManager manager) {
		// Tagged with AlertDialog's simple name rather than this class's own.
		show(manager, AlertDialog.class.getSimpleName());
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_citic_fill_in_some_card;
	}

	@Override
	protected void bindContent() {
		// widthRatio comes from the base class; setting it to 0.8 is the only setup done here.
		widthRatio = 0.8;
	}

	@OnClick({R.id.dialog_btn_cl, R.id.tv_right, R.id.tv_ok})
	protected void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		switch (view.getId()) {
			case R.id.dialog_btn_cl:
			case R.id.tv_ok:
				// Callbacks are optional, and each one runs before the dialog is dismissed.
				if (confirmCallback != null) {
					confirmCallback.call();
				}
				dismiss();
				break;
			case R.id.tv_right:
				if (cancelCallback != null) {
					cancelCallback.call();
				}
				dismiss();
				break;
			default:
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * Setters return this so that they can be chained before showAlert.
	 */
	public CITICWorldCardFragment setCancelCallback(WorldCardCallback callback) {
		this.cancelCallback = callback;
		return this;
	}

	public CITICWorldCardFragment setConfirmCallback(WorldCardCallback callback) {
		this.confirmCallback = callback;
		return this;
	}

}
