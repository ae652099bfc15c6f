/*
 * Binds the three tappable views of CITICWorldCardFragment to its onClick. The constructor finds
 * each view by id, keeps a reference to it and attaches a debouncing listener that passes the
 * tapped view on. Each call is wrapped in instrumentation enter and exit calls. unbind detaches
 * the listeners and may run only once.
 */
package com.zalnolia.talrarix.fhzy.citic.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class CITICWorldCardFragment_ViewBinding implements Unbinder {
	private CITICWorldCardFragment target;

	private View dialogBtnClView;
	private View tvRightView;
	private View tvOkView;

	@UiThread
	public CITICWorldCardFragment_ViewBinding(final CITICWorldCardFragment target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.dialog_btn_cl, "method 'onClick'");
		dialogBtnClView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				NBSActionInstrumentation.onClickEventEnter(p0, this);
				// The tapped view is passed through because onClick branches on its id.
				target.onClick(p0);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
		tvRightView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				NBSActionInstrumentation.onClickEventEnter(p0, this);
				target.onClick(p0);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
		tvOkView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				NBSActionInstrumentation.onClickEventEnter(p0, this);
				target.onClick(p0);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		CITICWorldCardFragment target = this.target;
		// target doubles as the bound flag: it is null after the first unbind, so a second call
		// throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// No fragment fields are set by this binding, so only the three listeners need clearing.
		dialogBtnClView.setOnClickListener(null);
		dialogBtnClView = null;
		tvRightView.setOnClickListener(null);
		tvRightView = null;
		tvOkView.setOnClickListener(null);
		tvOkView = null;
	}
}
