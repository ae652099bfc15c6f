/*
 * Dialog asking how to leave the snapshot editor. show112 creates it, stores the callback, puts
 * isDrafts in the arguments and shows it. bindContent then reads isDrafts to choose the exit
 * button's label. Exit reports false to the callback and save reports true, while close and cancel
 * only record an analytics event; each of these dismisses the dialog.
 */
package com.zalnolia.talrarix.find.snapshot.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;

import app.service.Callback;

/**
 * 编辑页退出弹框
 */
@NBSInstrumented
public class SnapshotEditExitDialog extends BaseDialogFragment {

    @BindView(R.id.tv_exit)
    TextView tvExit;

    /**
     * Held in a field, not in the arguments, so it lasts only as long as this instance; when it is
     * null, the checks in onClick skip it.
     */
    private Callback<Boolean> callback;

    /**
     * The callback is set before showDialog so it is already there when a button is clicked.
     */
    public static void show112(AppCompatActivity activity, boolean isDrafts, Callback<Boolean> callback) {
        SnapshotEditExitDialog exitDialog = new SnapshotEditExitDialog();
        exitDialog.setCallback(callback);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDrafts", isDrafts);
        exitDialog.setArguments(bundle);
        exitDialog.showDialog(activity, SnapshotEditExitDialog.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_snapshot_edit_exit;
    }

    @Override
    protected void bindContent() {
        // Sets the base class's window animation field to the bottom animation style.
        windowAnimation = R.style.AnimBottom;

        Bundle bundle = getArguments();
        // When true, the exit button is labeled save-as-draft; when false, it uses the
        // close-article string.
        boolean isDrafts = bundle.getBoolean("isDrafts");
        if (isDrafts) {
            tvExit.setText(R.string.save_as_draft);
        } else {
            tvExit.setText(R.string.dialog_share_article_close_1);
        }
    }

    @OnClick({R.id.tv_exit, R.id.tv_save, R.id.img_close, R.id.tv_cancel})
    public void onClick(View v) {
        // The enter and exit instrumentation calls wrap the whole switch. Each case ends with
        // break, not return, so the exit call always runs.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.img_close:
            case R.id.tv_cancel:
                // Close and cancel record this analytics event and make no callback call.
                AnalyticsUtils.trackEventSimple("FreePhoto", "发布页", "FreePhoto_PostOutPopClick", "取消");
                dismiss();
                break;
            case R.id.tv_exit:
                if (callback != null) {
                    callback.accept(false);
                }
                dismiss();
                break;
            case R.id.tv_save:
                if (callback != null) {
                    callback.accept(true);
                }
                dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setCallback(Callback<Boolean> callback) {
        this.callback = callback;
    }
}
