/*
 * Shows a confirmation dialog whose body text comes from the app config's common model in the
 * user's language, with a next button that follows an agreement checkbox. The static show method
 * creates the dialog, stores the PayActionListener and attaches the dialog to the activity.
 * bindContent then sets up the toolbar, picks and renders the message, and registers the checkbox
 * listener. Pressing next calls the listener's onAction and closes the dialog 200 ms later. The
 * back icon logs an event and closes the dialog at once without calling the listener.
 */
package com.zalnolia.talrarix.common.dialogfragment.valid;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.common.DbCommonModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;

import pay.PayActionListener;

import app.network.rx.RxTaskHelper;

@NBSInstrumented
public class BankValidTipFragment extends BaseDialogFragment implements CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.cb_agree_instruction)
    CheckBox cb_agree_instruction;
    @BindView(R.id.tv_msg_info)
    TextView tv_msg_info;
    @BindView(R.id.btn_destory_next)
    Button btn_destory_next;


    /**
     * Optional; when it is null the next button still closes the dialog and only the notification
     * is skipped.
     */
    public PayActionListener callback;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_bank_valid_tip;
    }

    /**
     * The callback is set before showIn, so it is in place before any click can reach onClick; the
     * class simple name is the tag the dialog is shown under.
     */
    public static void show(AppCompatActivity activity, PayActionListener callback) {
        BankValidTipFragment fragment = new BankValidTipFragment();
        fragment.setCallback(callback);
        fragment.showIn(activity, BankValidTipFragment.class.getSimpleName());
    }

    public void setCallback(PayActionListener callback) {
        this.callback = callback;
    }

    @Override
    protected void bindContent() {
        ToolbarUtils.setupDialogWithTitle(hostActivity, this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.bank_valid_title));

        iv_toolbar_back.setOnClickListener(view -> onBackClick(view));
        // English content is the default. Chinese, Japanese and Korean locales replace it, checked
        // in that order, so any other locale keeps content_en.
        DbCommonModel commonModel = AppConfigHolder.getAppConfig().getCommonModel();
        String message_tip = commonModel.content_en;
        if (LocaleUtils.isChineseLocale()) {
            message_tip = commonModel.content_zh;
        } else if (LocaleUtils.isJapaneseLocale()) {
            message_tip = commonModel.content_jn;
        } else if (LocaleUtils.isKoreanLocale()) {
            message_tip = commonModel.content_ko;
        }
        TextLinkUtils.getInstance().setLinkTextUnderlined(hostActivity, tv_msg_info, message_tip, false);
        // Registered after the text is set; until the first check change, the button keeps
        // whatever enabled state the layout gives it.
        cb_agree_instruction.setOnCheckedChangeListener(this);
    }

    private void onBackClick(View view) {
        AnalyticsEvents.trackBankLoginOtherClick();
        dismiss();
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button's enabled state mirrors the checkbox, so next can only be pressed while
        // agreement is checked.
        btn_destory_next.setEnabled(isChecked);
    }

    @OnClick({R.id.btn_destory_next})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_destory_next:
                if (callback != null) {
                    callback.onAction();
                }
                // dismiss shortly after notifying the listener
                RxTaskHelper.subscribeAfterMillis(hostActivity, 200, this::onDelayDismiss);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The Long is the timer's emitted value and is ignored.
     */
    private void onDelayDismiss(Long aLong) throws Exception {
        dismiss();
    }
}
