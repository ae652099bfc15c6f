/*
 * Wires the three clickable views of DialogSaveToPhotoFragment to its onClick. Each view is looked
 * up by id, stored and given a debouncing listener that wraps the call in instrumentation enter
 * and exit calls. The fragment has no bound fields, so unbind only checks that it has not run
 * before and removes the three listeners.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogSaveToPhotoFragment_ViewBinding implements Unbinder {
	private DialogSaveToPhotoFragment target;

	private View saveView;
	private View cancelView;
	private View closeView;

	@UiThread
	public DialogSaveToPhotoFragment_ViewBinding(final DialogSaveToPhotoFragment target, View source) {
		this.target = target;

		View view;
		// The view must exist in source, or the lookup throws; the text "method 'onClick'" is what
		// that error reports.
		view = Utils.findRequiredView(source, R.id.tv_save_to_photo, "method 'onClick'");
		saveView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				target.onClick(v);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		view = Utils.findRequiredView(source, 2131365520, "method 'onClick'");
		cancelView = view;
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
		DialogSaveToPhotoFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target before touching the views makes any later unbind throw
		// IllegalStateException.
		this.target = null;

saveView.setOnClickListener(null);
		saveView = null;
		cancelView.setOnClickListener(null);
		cancelView = null;
		closeView.setOnClickListener(null);
		closeView = null;
	}
}
