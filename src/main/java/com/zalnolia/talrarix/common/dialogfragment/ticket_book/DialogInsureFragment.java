/*
 * Shows a bottom-anchored dialog whose text contains links. Tapping a link opens a web page in
 * WebViewActivity. Call show to open the dialog; the base class then runs bindContent, which
 * places the window and installs the linked text. Every close or confirm view just dismisses it.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

@NBSInstrumented
public class DialogInsureFragment extends BaseDialogFragment implements TextLinkUtils.OnLinkClickListener {

    @BindView(R.id.tv_insure_detail)
    TextView tv_insure_detail;

    public static void show(AppCompatActivity activity){
        // Hides the activity's soft keyboard before the dialog is added.
        ViewUtils.hideKeyboard(activity);
        new DialogInsureFragment().showIn(activity, DialogInsureFragment.class.getSimpleName());
    }

    @Override
    protected void bindContent() {
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = 2131886335;
        // This fragment is the registered callback, so each link tap ends in onLinkClick.
        TextLinkUtils.getInstance().setLinkTextWithCallback(hostActivity, tv_insure_detail,
                hostActivity.getString(2131825030), this);
    }

    @OnClick({R.id.ivClose, R.id.tv_close, R.id.btnConfirm})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Both case groups call dismiss, so confirm and close currently behave the same.
        switch (v.getId()) {
            case R.id.ivClose:
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.btnConfirm:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onLinkClick(String data) {
        // The link data passed in is not used. The page is always the fixed prefix followed by
        // LocaleUtils' country value, with a title taken from a string resource.
        WebViewActivity.startWithTitle(hostActivity,
                "https://m.booking.example/ac/c/invoke/appInsurance@pg" + LocaleUtils.getCountry(),
                getString(2131821068));
    }

    @Override
    protected int getLayoutId() {
        return 2131559215;
    }
}
