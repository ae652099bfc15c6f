/*
 * Shows a password dialog to a logged-in user, with a title, an optional prompt and an optional
 * amount line, and passes a six-character entry to a PasswordListener. show stores its strings in
 * the arguments. bindContent reads them back, decides which amount views to show, wires the
 * PayPasswordEditText finish callback and focuses the field 200 ms later. The window sits near the
 * top of the screen, and dismiss disables the password input before closing on both the
 * completed-entry path and the close-icon path.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.view.PayPasswordEditText;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;

import app.network.rx.RxTaskHelper;

import app.user.UserSession;

@NBSInstrumented
public class DialogPwdFragment extends BaseDialogFragment {

	@BindView(R.id.tv_dialog_title)
	public TextView tv_dialog_title;
	@BindView(R.id.tv_dialog_content)
	public TextView tv_dialog_content;
	@BindView(R.id.tv_dialog_mileage_amount)
	public TextView tv_dialog_mileage_amount;
	@BindView(R.id.tv_user_mileage)
	public TextView tv_user_mileage;
	@BindView(R.id.tv_milage_tag)
	public TextView tv_milage_tag;
	@BindView(R.id.pwd_edit_dialog)
	public PayPasswordEditText pwd_edit_dialog;
	private PasswordListener listener;

	public static void show(AppCompatActivity activity, String title, String prompt, String
			amount, PasswordListener listener) {
		// When the user is not logged in, nothing is shown and the listener is never called.
		if (!UserSession.isLogin()) {
			return;
		}
		DialogPwdFragment dialogPwdFragment = new DialogPwdFragment();
		dialogPwdFragment.setArguments(dialogPwdFragment.buildArguments(title, prompt, amount));
		dialogPwdFragment.setListener(listener);
		dialogPwdFragment.showDialog(activity, dialogPwdFragment.getClass().getSimpleName());
	}

	/**
	 * Besides the three strings, adds a style of "alertDialog" and touch_outside false; this
	 * class's bindContent reads only title, content and mileageAmount.
	 */
	private Bundle buildArguments(String title, String content, String amount) {
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("content", content);
		args.putString("mileageAmount", amount);
		args.putString("style", "alertDialog");
		args.putBoolean("touch_outside", false);
		return args;
	}

	public void setListener(PasswordListener listener) {
		this.listener = listener;
	}

	@Override
	protected void bindContent() {
		widthRatio = 0.8;
		Bundle arguments = getArguments();
		tv_dialog_title.setText(arguments.getString("title"));
		String content = arguments.getString("content");
		String amount = arguments.getString("mileageAmount");
		// Blank or null content hides the prompt view instead of showing empty text.
		if (StringUtils2.isBlankOrNull(content)) {
			tv_dialog_content.setVisibility(View.GONE);
		} else {
			tv_dialog_content.setText(content);
		}
        // Amount cases: a blank amount hides all three amount views. Text starting with string
        // resource 2131825332 is shown verbatim, without the tag and with empty user mileage. "0"
        // shows string resource 2131822205 without the tag. Anything else, for example "120", is
        // shown as is with the tag visible. Both non-prefixed cases fill tv_user_mileage from
        // UserSession.getMileage().
        if (StringUtils2.isBlankOrNull(amount)) {
            tv_dialog_mileage_amount.setVisibility(View.GONE);
			tv_user_mileage.setVisibility(View.GONE);
			tv_milage_tag.setVisibility(View.GONE);
        } else {
			if (amount.startsWith(getString(2131825332))) {
				tv_milage_tag.setVisibility(View.GONE);
				tv_dialog_mileage_amount.setText(amount);
				tv_user_mileage.setText("");
			} else {
				if ("0".equals(amount)) {
					tv_dialog_mileage_amount.setText(2131822205);
					tv_milage_tag.setVisibility(View.GONE);
				} else {
					tv_dialog_mileage_amount.setText(amount);
				}
				tv_user_mileage.setText(getString(2131822970, UserSession.getMileage()));
			}
		}
		pwd_edit_dialog.initViews(2131231189, 1, 2131099800, 2131100245, 14);
		pwd_edit_dialog.setOnTextFinishListener(this::onPasswordEntered);
		// Defers focusing by 200 ms through RxTaskHelper, tied to this fragment; the delayed
		// callback clearInput calls focusInput on the password field.
		RxTaskHelper.subscribeAfterMillis(this, 200, aLong -> clearInput(aLong));
	}

	private void onPasswordEntered(String s) {
		// Finish callbacks with any length other than 6 are ignored. A full entry reaches the
		// listener first, and then the dialog closes.
		if (s.length() == 6) {
			if (listener != null) {
				listener.onPasswordFinished(s);
			}
			dismiss();
		}
	}

	private void clearInput(Long l) throws Exception {
		pwd_edit_dialog.focusInput();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_pwd;
	}

	@Override
	protected void adjustLayoutParams(WindowManager.LayoutParams layoutParams) {
		// verticalMargin is a fraction of the screen height, so with TOP gravity the dialog starts
		// 20% of the way down.
		layoutParams.gravity = Gravity.TOP;
		layoutParams.verticalMargin = 0.2f;
	}

	@Override
	public void dismiss() {
		// Runs before super.dismiss on every close path, so the password field stops taking input
		// before the dialog goes away.
		pwd_edit_dialog.disableInput();
		super.dismiss();
	}

	@OnClick(R.id.iv_close)
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
			case R.id.iv_close:
				// Logs the analytics event asynchronously, then closes without calling the
				// listener.
				AnalyticsTracker.trackEventAsync("HY122");
				dismiss();
				break;
			default:
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	public interface PasswordListener {
		void onPasswordFinished(String s);
	}
}
