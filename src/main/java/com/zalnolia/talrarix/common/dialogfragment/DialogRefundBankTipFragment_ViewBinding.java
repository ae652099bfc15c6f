/*
 * Attaches DialogRefundBankTipFragment to its view tree. The constructor fills tv_image_four as a
 * plain View and tv_iamge_back_name as a TextView. It then puts a debouncing listener on two
 * views, calling the fragment's onClick between instrumentation enter and exit calls. unbind
 * clears the fields and listeners and throws if called again.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogRefundBankTipFragment_ViewBinding implements Unbinder {
	private DialogRefundBankTipFragment target;

	/**
	 * okView and closeView are kept only so unbind can remove the listeners set in the
	 * constructor.
	 */
	private View okView;
	private View closeView;

	@UiThread
	public DialogRefundBankTipFragment_ViewBinding(final DialogRefundBankTipFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView returns an untyped View, matching the field's declared View type, so
		// this lookup has no type check and fails only if the id is missing.
		target.tv_image_four = Utils.findRequiredView(source, R.id.tv_image_four, "field 'tv_image_four'");
		target.tv_iamge_back_name = Utils.findRequiredViewAsType(source, R.id.tv_iamge_back_name, "field 'tv_iamge_back_name'", TextView.class);
		view = Utils.findRequiredView(source, 2131363314, "method 'onClick'");
		okView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				target.onClick(v);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		view = Utils.findRequiredView(source, 2131368120, "method 'onClick'");
		closeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				target.onClick(v);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		DialogRefundBankTipFragment target = this.target;
		// The null check makes unbind single-use: the first call clears target and any later call
		// throws IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

target.tv_image_four = null;
		target.tv_iamge_back_name = null;

		okView.setOnClickListener(null);
		okView = null;
		closeView.setOnClickListener(null);
		closeView = null;
	}
}
