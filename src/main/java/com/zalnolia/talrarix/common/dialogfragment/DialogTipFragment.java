/*
 * Shows a one-button tip dialog whose title, message and button text come from a DialogInfoModel.
 * showTip stores the model in the arguments. bindContent reads it back and turns null strings into
 * empty ones before use. Every bound click (the button, the close image and the view with id
 * 2131368120) simply dismisses the dialog.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.AgreementUtils;
import com.zalnolia.talrarix.common.utils.SafeStringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.textview.DialogTextView;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;

@NBSInstrumented
public class DialogTipFragment extends BaseDialogFragment {

    @BindView(R.id.tv_tip)
    DialogTextView tv_tip;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_know)
    Button btn_know;

    @Override
    protected int getLayoutId() {
        return 2131559163;
    }

    /**
     * An instance method only because showTip calls it on the new fragment; it reads no instance
     * state.
     */
    private Bundle createArguments(DialogInfoModel tipModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("dialogInfoModel", tipModel);
        return bundle;
    }

    public static void showTip(AppCompatActivity activity, DialogInfoModel tipModel) {
        DialogTipFragment dialogFragment = new DialogTipFragment();
        dialogFragment.setArguments(dialogFragment.createArguments(tipModel));
        dialogFragment.showIn(activity, DialogTipFragment.class.getSimpleName());
    }

    @Override
    protected void bindContent() {
        windowAnimation = 2131886335;
        Bundle b = getArguments();
        DialogInfoModel dialogMessageInfo = (DialogInfoModel) b.getSerializable("dialogInfoModel");
        // emptyIfNull means a null title sets empty text on the title view instead of passing
        // null.
        String title = SafeStringUtils.emptyIfNull(dialogMessageInfo.title);
        String tip = SafeStringUtils.emptyIfNull(dialogMessageInfo.content);
        String btnText = SafeStringUtils.emptyIfNull(dialogMessageInfo.confirmString);
        tv_title.setText(title);
        boolean isHtml = dialogMessageInfo.isShowHtml;
        // HTML content goes to AgreementUtils along with the host activity instead of being set
        // directly.
        if (isHtml) {
            AgreementUtils.getInstance().setDefaultLinkText(hostActivity, tv_tip, tip);
        } else {
            tv_tip.setText(tip);
        }
        // btnText is already non-null here, so only the empty check matters. An empty
        // confirmString leaves the button's layout text.
        if (!StringUtils.isEmpty(btnText)) {
            btn_know.setText(btnText);
        }
    }

    @OnClick({R.id.img_close, R.id.btn_know, 2131368120})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();
        // All three bound ids lead to the same dismiss. Any other id falls through with no action.
        if (id == R.id.btn_know || id == R.id.img_close || id == 2131368120) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
