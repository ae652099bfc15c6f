/*
 * Shows a top-anchored dialog for removing a saved bank card and, on confirm, picks one of three
 * outcomes based on the card passed in. show() stores the BusinessBankModel in the arguments and
 * takes the host activity as the WalletCancelCallback; confirmCancel later reads the card back
 * under the same key. A card with autoRepayment "1", or one whose bank list size is 1, gets a
 * second confirm dialog whose cancel button calls onKeepBank and closes this dialog. Any other
 * card calls onKeepBank and closes at once. Analytics calls are made along each path, and
 * exceptions from the label trackers are swallowed.
 */
package com.zalnolia.talrarix.personcenter.wallet.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.pay.BusinessBankModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.MvpDialogFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToastUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;

@NBSInstrumented
public class DialogWalletCancelFragment extends MvpDialogFragment {

    @BindView(R.id.ll_view)
    LinearLayout ll_view;

    /**
     * Set by show() from the host activity; confirmCancel falls back to the current activity if it
     * is still null, and every keep path calls onKeepBank on it.
     */
    private WalletCancelCallback callback;

    private void trackDeleteCard(String bankName) {
        // The label is "A::" plus the bank name plus a fixed action suffix; a null bank name
        // becomes the text "null" through string concatenation. Exceptions are caught so a failing
        // tracker never stops the dialog flow.
        try {
            ToastUtils2.trackDeleteCardConversionClick("A::" + bankName + "_B::删除银行卡");
        } catch (Exception e) {
            // tracking failures are ignored
        }
    }

    private void trackCancelAction(String bankName, String action) {
        // Same label shape as trackDeleteCard, with the caller's action text as the suffix; for
        // example, bank "X" and action "Y" give "A::X_B::Y".
        try {
            ToastUtils2.trackDeleteCardConfirmClick("A::" + bankName + "_B::" + action);
        } catch (Exception e) {
            // tracking failures are ignored
        }
    }

    /**
     * The key must match the one confirmCancel reads, and the model has to be Serializable to go
     * into the Bundle this way.
     */
    private Bundle createArguments(BusinessBankModel businessBankModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("businessBankModel", businessBankModel);
        return bundle;
    }

    /**
     * The cast throws ClassCastException if hostActivity does not implement WalletCancelCallback,
     * so only such activities can call this. The fragment is shown with its simple class name as
     * the tag.
     */
    public static void show(AppCompatActivity hostActivity, BusinessBankModel businessBankModel) {
        DialogWalletCancelFragment walletCancelFragment = new DialogWalletCancelFragment();
        Bundle bundle = walletCancelFragment.createArguments(businessBankModel);
        walletCancelFragment.setArguments(bundle);
        walletCancelFragment.setCallback((WalletCancelCallback) hostActivity);
        walletCancelFragment.showIn(hostActivity, DialogWalletCancelFragment.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wallet_cancel;
    }

    @Override
    protected void bindContent() {
        // 计算弹层适配
        window.setGravity(Gravity.TOP);
        // Uses top gravity plus a top margin of top bar height minus 15dp. For example, a 200px
        // top bar at density 3 gives 200 - 45 = 155px.
        int topBarHeight = DeviceUtils.getTopBarHeight();
        float paddingTop = 15.0F;
        ViewUtils2.setMargins(ll_view, 0, topBarHeight - DensityUtils2.dp2px(paddingTop), 0, 0);
    }

    public void setCallback(WalletCancelCallback callback) {
        this.callback = callback;
    }

    @OnClick({R.id.tv_confirm, R.id.img_close})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Confirm runs the branching logic; close only dismisses, without calling the callback.
        switch (v.getId()) {
            case R.id.tv_confirm:
                confirmCancel();
                break;
            case R.id.img_close:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void confirmCancel() {
        // 获取银行卡
        BusinessBankModel bankModel = (BusinessBankModel) getArguments().getSerializable("businessBankModel");
        // Fallback for when the field was never set, such as after the system recreates the
        // fragment without going through show().
        if (callback == null && getActivity() instanceof WalletCancelCallback) {
            callback = (WalletCancelCallback) getActivity();
        }
        // A missing card model makes confirm do nothing, and the dialog stays open.
        if (bankModel != null) {
            AnalyticsTracker.trackEventAsync("QBKEY63");
            AnalyticsTracker.trackEventAsync("QB28");
            trackDeleteCard(bankModel.bankName);
            // autoRepayment is compared as text with "1", and this check takes priority over the
            // bank list size check.
            if (StringUtils2.textEquals(bankModel.autoRepayment, "1")) {
                DialogInfoModel dilogInfo = new DialogInfoModel(getString(R.string.wallet_cancel_setting_confirm),
                        getString(R.string.personalcenter_continue_cancel), getString(R.string.wallet_cancel_setting),
                        getString(R.string.button_go));
                // The second dialog is shown over the host activity while this one stays open.
                // Confirming there only records analytics; choosing cancel calls onKeepBank and
                // dismisses this dialog too.
                DialogUtils.showConfirm(hostActivity, dilogInfo, new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        AnalyticsTracker.trackEventAsync("QB30");
                        trackCancelAction(bankModel.bankName, "继续删除");
                    }

                    @Override
                    public void cancel() {
                        AnalyticsTracker.trackEventAsync("QB29");
                        trackCancelAction(bankModel.bankName, "我再想想");
                        callback.onKeepBank();
                        dismiss();
                    }
                });
                ToastUtils2.trackDeleteCardConfirmView();
            } else if (bankModel.getBankListSize() == 1) {
                DialogInfoModel dilogInfo = new DialogInfoModel(getString(R.string.personalcenter_delete_this),
                        getString(R.string.personalcenter_continue_cancel), getString(R.string.wallet_cancel_setting),
                        getString(R.string.button_go));
                DialogUtils.showConfirm(hostActivity, dilogInfo, new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        trackCancelAction(bankModel.bankName, "继续删除");
                    }

                    @Override
                    public void cancel() {
                        trackCancelAction(bankModel.bankName, "我再想想");
                        callback.onKeepBank();
                        dismiss();
                    }
                });
                ToastUtils2.trackDeleteCardConfirmView();
            } else {
                // When neither condition holds, onKeepBank is called straight away and the dialog
                // closes without asking again.
                callback.onKeepBank();
                dismiss();
            }
        }
    }

    /**
     * Implemented by the host activity; onKeepBank is the only signal this dialog sends back.
     */
    public interface WalletCancelCallback {
        void onKeepBank();
    }
}
