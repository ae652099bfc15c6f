/*
 * Handles the button that asks to open a credit payment service. A click logs two analytics events
 * and then checks walletInfo.ifAuthed. When it equals "1", the account id and current user id go
 * to the presenter's openCreditPay. Otherwise a two-button dialog appears, and its confirm leads
 * to a second alert whose confirm asks the presenter to open a redirect URL. The constructor only
 * binds and stores state, so nothing happens until the button is pressed.
 */
package com.zalnolia.talrarix.unility.web.hold_view;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.wallet.WalletInfoModel;

import java.util.HashMap;
import java.util.Map;

import app.user.UserSession;

import app.webpay.WebPayPresenter;

@NBSInstrumented
public class CreditOpenWebViewHolder {

    private final AppCompatActivity activity;
    private final WebPayPresenter callback;
    /**
     * The same object reference is read on each click, so changes made to it after construction
     * are seen.
     */
    private final WalletInfoModel walletInfo;

    public CreditOpenWebViewHolder(AppCompatActivity activity, View itemView, WalletInfoModel walletInfo, WebPayPresenter callback) {
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.walletInfo = walletInfo;
        this.callback = callback;
    }


    private void showAuthDialog() {
        DialogInfoModel model = new DialogInfoModel(activity.getString(R.string.please_first_open_wallet), activity.getString(R.string.Cancel), activity.getString(R.string.go_open_wallet), activity.getString(R.string.confirm));
        // The dialog's confirm opens nothing itself; it chains into showConfirmDialog, and cancel
        // does nothing.
        DialogUtils.showConfirm(activity, model, new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                showConfirmDialog();
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void submitCreditOpen() {
        // Any value other than "1" sends the user down the dialog path instead of the request.
        if (!TextHelper.contentEquals3(walletInfo.ifAuthed, "1")) {
            showAuthDialog();
        } else {
            // The map has two entries, accountId from the wallet model and userId from the
            // session, and is passed to the presenter as built.
            Map<String, Object> params = new HashMap<>();
            params.put("accountId", walletInfo.accountId);
            params.put("userId", UserSession.getUserId());
            callback.openCreditPay(params);
        }
    }

    private void showConfirmDialog() {
        String confirmBtn = activity.getString(R.string.open_wallet_now);
        DialogInfoModel model = new DialogInfoModel(activity.getString(R.string.not_open_wallet_can_not_use_iwallet), true, confirmBtn, activity.getString(R.string.later));
        // The onConfirm method reference runs only when the alert's callback fires.
        DialogUtils.showAlertWithCallback(activity, model, this::onConfirm);
    }

    private void onConfirm() {
        callback.openRedirectUrl();
    }

    @OnClick(R.id.btn_doing)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_doing:
                // Both events are logged before the authorisation check, so they count every
                // press, including presses that end in a dialog.
                AnalyticsUtils.trackEventAsync("QBKEY68");
                AnalyticsUtils.trackEventAsync("QB37");
                submitCreditOpen();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
