/*
 * Binds the electronic-invoice send screen's phone and email inputs and its two toggle text views
 * onto the target activity. It also routes clicks on both toggles and the send button to the
 * target's single onClickView method. The constructor looks up each view in the source by id and
 * keeps the three clickable views in fields so unbind can later detach their listeners. unbind
 * clears the target's view fields and removes all three listeners.
 */
package com.neu.airchina.wallet.electronicinvoice;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class ElectronicInvoiceSendActivity_ViewBinding<T extends ElectronicInvoiceSendActivity> extends
		BaseButterknifeActivity_ViewBinding<T> {

	/**
	 * These three references exist only so unbind can remove the click listeners; for the send
	 * button this is the only reference kept, because the target gets no field for it.
	 */
	private View emailCheckView;
	private View phoneCheckView;
	private View sendButtonView;

	@UiThread
	public ElectronicInvoiceSendActivity_ViewBinding(final T target, View source) {
		super(target, source);

		// The required lookup throws if the id is absent or the view has another type, and the
		// description string names the field in that error.
		target.et_ele_send_phone = Utils.findRequiredViewAsType(source, R.id.et_ele_send_phone, "field 'et_ele_send_phone'", EditText.class);
		target.et_ele_send_email = Utils.findRequiredViewAsType(source, R.id.et_ele_send_email, "field 'et_ele_send_email'", EditText.class);
		View view;
		view = Utils.findRequiredView(source, R.id.cb_ele_invoice_send_email, "field 'cb_ele_invoice_send_email' and method 'onClickView'");
		target.cb_ele_invoice_send_email = Utils.castView(view, R.id.cb_ele_invoice_send_email, "field 'cb_ele_invoice_send_email'", TextView.class);
		emailCheckView = view;
		// The debouncing listener suppresses rapid repeated clicks, and the monitoring enter and
		// exit calls bracket the call into the target.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				target.onClickView(v);
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		view = Utils.findRequiredView(source, R.id.cb_ele_invoice_send_phone, "field 'cb_ele_invoice_send_phone' and method 'onClickView'");
		target.cb_ele_invoice_send_phone = Utils.castView(view, R.id.cb_ele_invoice_send_phone, "field 'cb_ele_invoice_send_phone'", TextView.class);
		phoneCheckView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				target.onClickView(v);
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		// The send button is looked up only to attach its listener.
		view = Utils.findRequiredView(source, R.id.btn_ele_invoice_send, "method 'onClickView'");
		sendButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				target.onClickView(v);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}


	@Override
	public void unbind() {
		ElectronicInvoiceSendActivity target = (ElectronicInvoiceSendActivity) this.target;

		super.unbind();

		target.et_ele_send_phone = null;
		target.et_ele_send_email = null;
		target.cb_ele_invoice_send_email = null;
		target.cb_ele_invoice_send_phone = null;

		// The listeners are cleared because each anonymous listener holds the target, so a view
		// that outlives the activity would otherwise keep it reachable.
		emailCheckView.setOnClickListener(null);
		emailCheckView = null;
		phoneCheckView.setOnClickListener(null);
		phoneCheckView = null;
		sendButtonView.setOnClickListener(null);
		sendButtonView = null;
	}
}
