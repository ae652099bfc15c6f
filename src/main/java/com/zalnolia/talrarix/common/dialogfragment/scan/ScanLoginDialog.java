/*
 * Asks the user to agree or decline and reports the answer to an AgreementCallback as the string
 * "AGREE" or "DISAGREE". The confirm button gives "AGREE". The disagree button, the toolbar back
 * icon and the hardware back key give "DISAGREE". Each of these paths calls the callback directly,
 * so show must have set it before any of them can fire.
 */
package com.zalnolia.talrarix.common.dialogfragment.scan;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;

import listener.AgreementCallback;

@NBSInstrumented
public class ScanLoginDialog extends BaseDialogFragment {

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;

    private AgreementCallback agreementCallback;

    /**
     * Hides the soft keyboard first, then creates a fresh instance, stores the callback on it and
     * shows it under the class's simple name as tag. The callback lives only in a field, not in
     * the arguments.
     */
    public static void show(AppCompatActivity activity, AgreementCallback agreementCallback) {
        ViewUtils.hideKeyboard(activity);
        ScanLoginDialog fragment = new ScanLoginDialog();
        fragment.setAgreementCallback(agreementCallback);
        fragment.showIn(activity, ScanLoginDialog.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_scan_login;
    }

    @Override
    protected void bindContent() {
        // Sets the base class's animation style field, attaches the toolbar to the host activity,
        // and then sets the title text.
        windowAnimation = R.style.DialogOnOffAnim;
        ToolbarUtils.setupToolbar((hostActivity), toolbar);
        tv_toolbar_title.setText(getString(R.string.scan_login_1));
    }

    @OnClick({R.id.tv_confirm, R.id.tv_disagree, R.id.iv_toolbar_back})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Neither branch dismisses the dialog here; it only reports the answer.
        switch (v.getId()) {
            case R.id.tv_confirm:
                agreementCallback.onScanResult("AGREE");
                break;
            case R.id.tv_disagree:
            case R.id.iv_toolbar_back:
                agreementCallback.onScanResult("DISAGREE");
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // The back key returns true on both its down and its up event, so nothing else handles it.
        // The callback fires only on ACTION_UP, which gives exactly one "DISAGREE" per press. Any
        // other key returns false and passes through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                agreementCallback.onScanResult("DISAGREE");
            }
            return true;
        } else {
            return false;
        }
    }

    public void setAgreementCallback(AgreementCallback agreementCallback) {
        this.agreementCallback = agreementCallback;
    }
}
