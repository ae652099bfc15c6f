/*
 * Shows a task dialog built from a DialogInfoModel and a coin count. show packs both into the
 * fragment arguments and stores the confirm callback directly on the instance. bindContent later
 * reads the arguments back to fill the title, coin text, message and confirm button. Tapping
 * confirm runs the callback and then dismisses; the other bound view only dismisses.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.widget.textview.DialogTextView;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;

@NBSInstrumented
public class DialogTaskFragment extends BaseDialogFragment {

    @BindView(R.id.tv_info_title)
    TextView tv_info_title;
    @BindView(R.id.tv_msginfo)
    DialogTextView tv_msginfo;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_task_coin_num)
    TextView tv_task_coin_num;

    /**
     * Held as a plain field, not in the arguments, so a fragment rebuilt from its arguments alone
     * has no callback. onClick checks it for null.
     */
    private ConfirmListener confirmCallback;

    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * confirmCallback runs when the confirm button is tapped; coinNum is the coin count the task
     * gives.
     */
    public static void show(AppCompatActivity activity, DialogInfoModel dialogInfoModel, String coinNum, ConfirmListener confirmCallback) {
        DialogTaskFragment fragment = new DialogTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dialogInfoModel", dialogInfoModel);
        bundle.putString("coinNum", coinNum);
        fragment.setArguments(bundle);
        fragment.confirmCallback = confirmCallback;
        fragment.showDialog(activity, DialogTaskFragment.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return 2131559033;
    }

    @Override
    protected void bindContent() {
        widthRatio = 0.75d;
        Bundle b = getArguments();
        // Requires the arguments set by show(). Both b and the model are dereferenced without null
        // checks.
        DialogInfoModel dialogMessageModel = (DialogInfoModel) b.getSerializable("dialogInfoModel");
        boolean isShowHtml = dialogMessageModel.isShowHtml;
        String title = dialogMessageModel.title;
        String confirmString = dialogMessageModel.confirmString;
        // The title view is made visible only when a title is present; otherwise it keeps its
        // layout visibility.
        if (!TextUtils.isEmpty(title)) {
            tv_info_title.setText(title);
            tv_info_title.setVisibility(View.VISIBLE);
        }
        String coinNum = b.getString("coinNum");
        // The coin count string is substituted into a formatted string resource.
        String text = getString(2131822684, coinNum);
        tv_task_coin_num.setText(text);

        // When isShowHtml is set, the content goes to TextLinkUtils along with the host activity
        // instead of being set directly.
        if (isShowHtml) {
            TextLinkUtils.getInstance().setDefaultLinkText(hostActivity, tv_msginfo, dialogMessageModel.content);
        } else {
            tv_msginfo.setText(dialogMessageModel.content);
        }
        if (!TextUtils.isEmpty(confirmString)) {
            tv_confirm.setText(confirmString);
        }
        // confirmColorId is resolved as a color resource. A value of 0 or below keeps the layout's
        // color.
        if (dialogMessageModel.confirmColorId > 0) {
            tv_confirm.setTextColor(ContextCompat.getColor(getContext(), dialogMessageModel.confirmColorId));
        }
    }

    @OnClick({R.id.tv_confirm, 2131363317})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int i = view.getId();
        if (i == R.id.tv_confirm) {
            // The callback runs before dismiss, so it fires while the dialog is still showing.
            if (confirmCallback != null) {
                confirmCallback.onConfirm();
            }

            dismiss();
        } else if (i == 2131363317) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
