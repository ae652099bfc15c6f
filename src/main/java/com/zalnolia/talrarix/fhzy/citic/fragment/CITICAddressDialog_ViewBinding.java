/*
 * Connects CITICAddressDialog to its inflated layout. The constructor looks up the title,
 * indicator and pager by id and writes them into the dialog's fields. It also hooks the close and
 * confirm views to the dialog's onClick. unbind undoes all of this and may run only once per
 * instance.
 */
package com.zalnolia.talrarix.fhzy.citic.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.viewpager.CustomViewPager;

public class CITICAddressDialog_ViewBinding implements Unbinder {
	private CITICAddressDialog target;

	private View tvCloseView;
	private View tvConfirmView;

	@UiThread
	public CITICAddressDialog_ViewBinding(final CITICAddressDialog target, View source) {
		this.target = target;

		View view;
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
		// Both views call the same argument-less onClick. The ButterKnife debouncing listener
		// drops a tap that follows too closely on another, and each call is wrapped in
		// instrumentation enter and exit calls.
		view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
		tvCloseView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				NBSActionInstrumentation.onClickEventEnter(p0, this);
				target.onClick();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
		tvConfirmView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				NBSActionInstrumentation.onClickEventEnter(p0, this);
				target.onClick();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		CITICAddressDialog target = this.target;
		// A second unbind finds target already null and throws instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.magicIndicator = null;
		target.viewPager = null;

		// Removing the listeners drops the views' references to the dialog, which the anonymous
		// listeners captured.
		tvCloseView.setOnClickListener(null);
		tvCloseView = null;
		tvConfirmView.setOnClickListener(null);
		tvConfirmView = null;
	}
}
