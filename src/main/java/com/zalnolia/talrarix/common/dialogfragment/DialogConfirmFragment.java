/*
 * Shows a modal confirm/cancel prompt described by a DialogInfoModel. showDialog creates the
 * fragment and stores the model, a style name and the outside-touch flag in its arguments. It also
 * attaches the callbacks and shows the fragment under the class's simple name as tag. bindContent
 * later reads the model back from those arguments to fill the title, message and button texts. A
 * click on either button first records an analytics event when the model names an error screen,
 * then notifies the ConfirmListener and dismisses; link taps in an HTML message go through
 * onLinkClick to an optional outer listener.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.zalnolia.talrarix.common.utils.AgreementUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.textview.DialogTextView;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;

@NBSInstrumented
public class DialogConfirmFragment extends BaseDialogFragment implements AgreementUtils.OnLinkClickListener {
    @BindView(R.id.tv_info_title)
    TextView tv_info_title;
    @BindView(R.id.tv_msginfo)
    DialogTextView tv_msginfo;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    /**
     * Both callbacks may stay null; every use below checks for null before calling them.
     */
    private ConfirmListener listener;
    /**
     * Filled in bindContent from the model; when it is empty, button clicks send no analytics
     * event.
     */
    private String errorPageName;
    private AgreementUtils.OnLinkClickListener htmlClickListener;

    /**
     * Stores the model under "dialogInfoModel", the key bindContent reads back, so the two must
     * stay in step. The model must be non-null because its isTouchSide field is read here.
     */
    private Bundle buildArguments(DialogInfoModel dialogInfoModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("dialogInfoModel", dialogInfoModel);
        bundle.putString("style", "alertDialog");
        bundle.putBoolean("touch_outside", dialogInfoModel.isTouchSide);
        return bundle;
    }

    public static void showDialog(AppCompatActivity activity, DialogInfoModel dialogInfoModel,
                                  final ConfirmListener listener, AgreementUtils.OnLinkClickListener htmlClickListener) {
        DialogConfirmFragment fragment = new DialogConfirmFragment();
        // Whether back-press or outside cancel is allowed comes from the model's isCancel flag and
        // is set before the fragment is shown.
        fragment.setCancelable(dialogInfoModel.isCancel);
        Bundle bundle = fragment.buildArguments(dialogInfoModel);
        fragment.setArguments(bundle);
        fragment.setListener(listener);
        // A null link listener is not stored, so the field keeps its default null and onLinkClick
        // drops taps.
        if (htmlClickListener != null) fragment.setHtmlClickListener(htmlClickListener);
        fragment.showIn(activity, DialogConfirmFragment.class.getSimpleName());
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void setHtmlClickListener(AgreementUtils.OnLinkClickListener htmlClickListener) {
        this.htmlClickListener = htmlClickListener;
    }

    @Override
    protected int getLayoutId() {
        return 2131559079;
    }

    @Override
    protected void bindContent() {
        widthRatio = 0.75;
        // Requires arguments built by buildArguments; the title, message, button texts and colors
        // are all read from this one model.
        DialogInfoModel model = (DialogInfoModel) getArguments().getSerializable("dialogInfoModel");
        String title = model.title;
        String message = model.content;
        String positiveText = model.confirmString;
        String negativeText = model.cancelString;
        int confirmColor = model.confirmColorId;
        int messageColor = model.getContentHtmlColorId();
        // A null or empty title leaves the title view as the layout declares it; otherwise it is
        // filled and made visible.
        if (!TextUtils.isEmpty(title)) {
            // titleHtmlClick chooses link rendering through AgreementUtils over plain text for the
            // title.
            if (model.titleHtmlClick) {
                AgreementUtils.getInstance().setDefaultLinkText(hostActivity, tv_info_title, title);
            } else {
                tv_info_title.setText(title);
            }
            tv_info_title.setVisibility(View.VISIBLE);
        }
        // In HTML mode the content is rendered with the content color and underline flag, with
        // this fragment as link listener so taps reach onLinkClick.
        if (model.isShowHtml) {
            AgreementUtils.getInstance().setLinkText(hostActivity, tv_msginfo, model.content,
                    messageColor, model.isDelUnderLine(), this);
        } else {
            tv_msginfo.setText(message);
        }
        // Empty button texts keep the labels from the layout.
        if (!TextUtils.isEmpty(positiveText)) {
            tv_confirm.setText(positiveText);
        }
        // confirmColorId is resolved as a color resource; zero or a negative value keeps the
        // layout's color.
        if (confirmColor > 0) {
            tv_confirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor));
        }
        if (!TextUtils.isEmpty(negativeText)) {
            tv_cancle.setText(negativeText);
        }
        // Length is read back from the view after setText, so in HTML mode it counts displayed
        // characters, not markup. A message of 100 or more characters is left-aligned, and a
        // shorter one keeps the layout's gravity.
        if (tv_msginfo.getText().toString().length() >= 100) {
            tv_msginfo.setGravity(Gravity.LEFT);
        }
        errorPageName = StringUtils2.emptyIfBlank(model.ErrorClickScreenName);
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancle})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (!TextUtils.isEmpty(errorPageName)) {
                    try {
                        // The event label is the screen name plus "_Error_PopUp" and the button's
                        // current text, e.g. screen "Pay" with button "OK" gives "Pay_Error_PopUp"
                        // and "OK". Any exception from tracking is swallowed, so the listener and
                        // dismiss still run.
                        AnalyticsTracker.trackEventSimple("Error_Click", errorPageName + "_Error_PopUp",
                                "Error_Click", tv_confirm.getText().toString());
                    } catch (Exception ignored) {
                    }
                }
                if (listener != null) {
                    // The listener runs before dismiss, while the dialog is still attached.
                    listener.onConfirm();
                }
                DialogConfirmFragment.this.dismiss();
                break;
            case R.id.tv_cancle:
                if (!TextUtils.isEmpty(errorPageName)) {
                    try {
                        AnalyticsTracker.trackEventSimple("Error_Click", errorPageName + "_Error_PopUp",
                                "Error_Click", tv_cancle.getText().toString());
                    } catch (Exception ignored) {
                    }
                }
                if (listener != null) {
                    // The cancel path mirrors the confirm path but calls cancel().
                    listener.cancel();
                }
                DialogConfirmFragment.this.dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onLinkClick(String url) {
        if (htmlClickListener != null) {
            htmlClickListener.onLinkClick(url);
        }
    }

    /**
     * Exactly one method is called per button click, just before the dialog dismisses.
     */
    public interface ConfirmListener {
        void onConfirm();

        void cancel();
    }
}
