/*
 * Connects DialogPickerFragment to its inflated layout. The constructor looks up the wheel and
 * title views into the fragment's public fields. It then attaches a ButterKnife debouncing click
 * listener to three views, each forwarding to the fragment's onClick between instrumentation enter
 * and exit calls. unbind reverses all of this and can succeed only once per binding.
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
import com.zalnolia.talrarix.common.widget.wheelview.WheelView;

public class DialogPickerFragment_ViewBinding implements Unbinder {
	private DialogPickerFragment target;

	/**
	 * Kept only so unbind can detach the listeners set here; non-null from construction until
	 * unbind.
	 */
	private View confirmView;
	private View cancelView;
	private View closeView;

	@UiThread
	public DialogPickerFragment_ViewBinding(final DialogPickerFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView and findRequiredViewAsType throw if the id is absent from source or the
		// view has another type; the quoted text names the field or method in that error.
		target.wheelView = Utils.findRequiredViewAsType(source, 2131368207, "field 'wheelView'", WheelView.class);
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
		confirmView = view;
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
		DialogPickerFragment target = this.target;
		// A second unbind throws, because the first one nulled target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

target.wheelView = null;
		target.tv_title = null;

		// Removing the listeners drops the anonymous listener objects, which hold the fragment as
		// their captured target.
		confirmView.setOnClickListener(null);
		confirmView = null;
		cancelView.setOnClickListener(null);
		cancelView = null;
		closeView.setOnClickListener(null);
		closeView = null;
	}
}
