/*
 * Binds DialogPwdFragment to its inflated view. The constructor fills the fragment's five TextView
 * fields and its PayPasswordEditText by id. It also sets a debouncing click listener on iv_close,
 * which forwards to the fragment's onClick between instrumentation enter and exit calls. unbind
 * nulls those fields and removes the listener, and may run only once.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.base.view.PayPasswordEditText;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogPwdFragment_ViewBinding implements Unbinder {
	private DialogPwdFragment target;

	private View closeView;

	@UiThread
	public DialogPwdFragment_ViewBinding(final DialogPwdFragment target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if the id is missing or the view has another type, with the quoted
		// string naming the field; a layout without matching ids therefore fails here, at bind
		// time.
		target.tv_dialog_title = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tv_dialog_title'", TextView.class);
		target.tv_dialog_content = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tv_dialog_content'", TextView.class);
		target.tv_dialog_mileage_amount = Utils.findRequiredViewAsType(source, R.id.tv_dialog_mileage_amount, "field 'tv_dialog_mileage_amount'", TextView.class);
		target.tv_user_mileage = Utils.findRequiredViewAsType(source, R.id.tv_user_mileage, "field 'tv_user_mileage'", TextView.class);
		target.tv_milage_tag = Utils.findRequiredViewAsType(source, R.id.tv_milage_tag, "field 'tv_milage_tag'", TextView.class);
		target.pwd_edit_dialog = Utils.findRequiredViewAsType(source, R.id.pwd_edit_dialog, "field 'pwd_edit_dialog'", PayPasswordEditText.class);
		// Only the close icon gets a click listener; the password field reports through its own
		// finish callback, set in the fragment's bindContent.
		view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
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
		DialogPwdFragment target = this.target;
		// Throws on a second call because the first one clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

target.tv_dialog_title = null;
		target.tv_dialog_content = null;
		target.tv_dialog_mileage_amount = null;
		target.tv_user_mileage = null;
		target.tv_milage_tag = null;
		target.pwd_edit_dialog = null;

		// The constructor always sets closeView, so it is non-null here on the first unbind.
		closeView.setOnClickListener(null);
		closeView = null;
	}
}
