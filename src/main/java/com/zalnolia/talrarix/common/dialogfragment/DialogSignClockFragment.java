/*
 * Shows an hour picker as a 24-entry cyclic wheel, preselected from a remind time such as "08:30",
 * and reports the choice through a CancelableCallback. show stores the time and dialog options in
 * the arguments. bindContent takes the text before the colon and sets the wheel position from it.
 * Confirm sends the hour followed by ":00" and cancel calls cancel(); both then close the dialog,
 * and with a null listener either button only closes it.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.CancelableCallback;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.widget.wheelview.WheelView;

import app.itemprovider.ItemProvider;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class DialogSignClockFragment extends BaseDialogFragment {

	@BindView(R.id.tv_sign_clock_every_day)
	TextView tv_sign_clock_every_day;
	@BindView(R.id.tv_cancle)
	TextView tv_cancle;
	@BindView(R.id.tv_confirm)
	TextView tv_confirm;
	@BindView(2131368206)
	WheelView wheelView;

	private CancelableCallback<String> listener;

	public static void show(AppCompatActivity activity, String remindTime, CancelableCallback<String> listener) {
		DialogSignClockFragment dialogSignClockFragment = new DialogSignClockFragment();
		Bundle bundle = new Bundle();
		bundle.putString("remindTime", remindTime);
		bundle.putString("style", "alertDialog");
		bundle.putBoolean("touch_outside", false);
		dialogSignClockFragment.setArguments(bundle);
		dialogSignClockFragment.setListener(listener);
		dialogSignClockFragment.showDialog(activity, dialogSignClockFragment.getClass().getSimpleName());
	}

	@Override
	protected void bindContent() {
		widthRatio = 0.75;
		Bundle arguments = getArguments();
		// Bundle.getString with a default returns "00:00" when the key is missing or holds null,
		// so remindTime is non-null below.
		String remindTime = arguments.getString("remindTime", "00:00");
		// For "08:30", indexOf gives 2 and the text becomes "08". With no colon, indexOf is -1,
		// substring throws, and the whole string is kept.
		try {
			int index = remindTime.indexOf(":");
			remindTime = remindTime.substring(0, index);
		} catch (Exception ex) {
			// do nothing
		}
		wheelView.setCyclic(true);
		wheelView.setLineSpacingMultiplier(2f);
		wheelView.setLabel(getString(2131822509));
		wheelView.setTextSize(18);
		wheelView.setDividerColor(Color.WHITE);

		// Entries are "0" to "23" without padding, so item i sits at position i and the position
		// equals the hour.
		List<String> items = new ArrayList<>();
		for (int i = 0; i < 24; i++) {
			items.add(String.valueOf(i));
		}

		wheelView.setAdapter(new ItemProvider<String>() {
			@Override
			public int getCount() {
				return items.size();
			}

			@Override
			public String getItem(int position) {
				return items.get(position);
			}
		});
		// The hour text becomes the starting position through StringUtils2.parseIntOrZero; "08"
		// from the example above selects the entry "8".
		wheelView.setCurrentItem(StringUtils2.parseIntOrZero(remindTime));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_sign_clock;
	}

    @OnClick({R.id.tv_confirm, R.id.tv_cancle})
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
			case R.id.tv_cancle:
				// Cancel reaches the callback's cancel(); unlike confirm, it passes no value.
				if (listener != null) {
					listener.cancel();
				}
				dismiss();
				break;
			case R.id.tv_confirm:

				if (listener != null) {
				    // The wheel position, not the displayed text, is passed to
				    // DateUtils.padTwoDigits.
				    String clock = DateUtils.padTwoDigits(wheelView.getCurrentItem());
				    // Minutes are fixed at ":00", so only whole hours can be reported.
				    listener.onValue(clock + ":00");
                }
				dismiss();
				break;
			default:
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	public void setListener(CancelableCallback<String> listener) {
		this.listener = listener;
	}
}
