/*
 * Dialog that cannot be canceled and shows upload progress as a percentage. newInstance4 puts
 * flags and the starting progress in the arguments. bindContent dims the background and shows that
 * starting value, and later calls to updateProgress change the text.
 */
package com.zalnolia.talrarix.find.snapshot.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;

/**
 * 投稿进度弹框
 */
public class SnapshotEditPostDialog extends BaseDialogFragment {

    public static SnapshotEditPostDialog newInstance4(int progress) {
        SnapshotEditPostDialog postDialog = new SnapshotEditPostDialog();
        Bundle bundle = new Bundle();
        // The back-press and outside-touch flags are both off and a transparent style name is set,
        // passed as arguments together with the starting progress.
        bundle.putBoolean("cancelable", false);
        bundle.putBoolean("touch_outside", false);
        bundle.putString("style", "transparentDialog");
        bundle.putInt("progress", progress);
        postDialog.setArguments(bundle);
        return postDialog;
    }

    @BindView(R.id.tv_progress)
    TextView tvProgress;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_snapshot_edit_post;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindContent() {
        WindowManager.LayoutParams params = window.getAttributes();
        // 0.6 dims the content behind the dialog to 60 percent.
        params.dimAmount = 0.6f;
        window.setAttributes(params);
        // Without arguments, or without a progress key, the text starts at "0%".
        if (getArguments() != null) {
            int progress = getArguments().getInt("progress", 0);
            updateProgress(progress);
        } else {
            updateProgress(0);
        }
    }

    @SuppressLint("SetTextI18n")
    public void updateProgress(int progress) {
        // A progress of 45 shows "45%". If setText throws, for example when the text view is not
        // bound, the dialog is dismissed.
        try {
            tvProgress.setText(progress + "%");
        } catch (Exception e) {
            dismiss();
        }
    }
}
