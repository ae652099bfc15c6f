/*
 * Shows a bottom-sliding dialog with one save action and two other views that only close it. show
 * stores the SaveListener on the fragment, and clicking tv_save_to_photo calls onSaveRequested and
 * then dismisses. No arguments Bundle is set, so bindContent only sets the window animation.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;

@NBSInstrumented
public class DialogSaveToPhotoFragment extends BaseDialogFragment {
	private SaveListener listener;

	public static void show(AppCompatActivity activity, SaveListener listener) {
		DialogSaveToPhotoFragment dialogSaveToPhotoFragment = new DialogSaveToPhotoFragment();
		dialogSaveToPhotoFragment.setListener(listener);
		dialogSaveToPhotoFragment.showDialog(activity, dialogSaveToPhotoFragment.getClass().getSimpleName());
	}

	@Override
	protected void bindContent() {
		windowAnimation = R.style.BottomInOutAnimation;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_save_to_photo;
	}

	@OnClick({R.id.tv_save_to_photo, 2131365520, 2131368120})
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
			case 2131368120:
			case 2131365520:
				dismiss();
				break;
			// show must be given a non-null listener: it is called directly here, so null would
			// throw NullPointerException on this click. It runs before dismiss, while the dialog
			// is still shown.
			case R.id.tv_save_to_photo:
				listener.onSaveRequested();
				dismiss();
				break;
			default:
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	public void setListener(SaveListener listener) {
		this.listener = listener;
	}

	public interface SaveListener {
		void onSaveRequested();
	}
}
