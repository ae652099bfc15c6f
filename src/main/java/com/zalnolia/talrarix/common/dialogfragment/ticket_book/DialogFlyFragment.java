/*
 * Shows a booking-rules dialog for a binding offer: a rules web page, a title and agreement text
 * chosen by offer type, and a book button usable only while the agreement box is checked. show
 * packs the model and the formatted rules address into the arguments and keeps the callback in a
 * field. bindContent reads the model back, fills the texts and starts loading the page. Pressing
 * book runs the callback, every handled click closes the dialog, and onDestroy tears the web view
 * down.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.ticket_book.FlyBindingModel;

import pay.PayActionListener;
import app.webview.WebViewHelper;

@NBSInstrumented
public class DialogFlyFragment extends BaseDialogFragment implements CompoundButton.OnCheckedChangeListener {

    @BindView(2131367559)
    TextView tv_title;
    @BindView(2131362304)
    CheckBox cb_agree_instruction;
    @BindView(2131362146)
    Button btn_go_book;
    @BindView(com.valbedor.mobilepayment.R.id.web_view)
    WebView web_view;
    @BindView(2131364243)
    ProgressBar progress_loading;

    /**
     * Kept only in a field, not in the arguments. It is invoked once when book is pressed, before
     * the dialog is dismissed.
     */
    private PayActionListener callback;

    /**
     * The address template takes the region as its first placeholder and model.id as its second,
     * by position. The result is stored as a WebViewModel under "webviewInfo", and the model
     * itself under "flyModel" for bindContent.
     */
    private Bundle buildArguments(FlyBindingModel model) {
        Bundle bundle = new Bundle();
        String statementUrl = "https://m.airline.example/ac/c/invoke/flyBindingRules@pg?lang=%1$s&id=%2$s&type=1";
        statementUrl = String.format(statementUrl, LocaleUtils.getRegion(), model.id);
        bundle.putSerializable("webviewInfo", new WebViewModel(statementUrl));
        bundle.putSerializable("flyModel", model);
        return bundle;
    }

    /**
     * The book click skips the callback when it is null, as it is after the dialog is recreated.
     */
    public static void show(AppCompatActivity activity, FlyBindingModel model, PayActionListener callback) {
        DialogFlyFragment fragment = new DialogFlyFragment();
        fragment.setArguments(fragment.buildArguments(model));
        fragment.setCallback(callback);
        fragment.showDialog(activity, DialogFlyFragment.class.getSimpleName());
    }

    /**
     * The helper receives this fragment as well as the web view and progress bar, and the
     * fragment's arguments carry the page set by buildArguments.
     */
    private void loadRulesPage() {
        WebViewHelper.loadWebPage(web_view, this, progress_loading);
    }

    @OnClick({2131363314, 2131368120, 2131362145, 2131362146})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            // Three ids share the plain close path with no other action.
            case 2131362145:
            case 2131363314:
            case 2131368120:
                dismiss();
                break;
            case 2131362146:
                // The callback runs before dismiss is called.
                if (callback != null) {
                    callback.onAction();
                }
                dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setCallback(PayActionListener callback) {
        this.callback = callback;
    }

    @Override
    protected void bindContent() {
        windowAnimation = 2131886335;

        FlyBindingModel model = (FlyBindingModel) getArguments().getSerializable("flyModel");
        // The e-card check comes first, so a model that is both an e-card sale and a student VIP
        // gets the e-card texts. The e-card title appends a suffix to the name, while the student
        // VIP title is the bare name. Any other model keeps the layout's title and gets a generic
        // agreement text.
        if (model.isEcardSale()) {
            String name = StringUtils2.toSafeString(model.acivity_Name);
            tv_title.setText(name + getString(2131825275));
            cb_agree_instruction.setText(getString(2131825646) + name + " " + getString(2131825278));
        } else if (model.isStudentVip()) {
            String name = StringUtils2.toSafeString(model.acivity_Name);
            tv_title.setText(name);
            cb_agree_instruction.setText(getString(2131825646) + name + " " + getString(2131825278));
        } else {
            cb_agree_instruction.setText(getString(2131825646) + getString(2131824933));
        }
        // The listener is attached after the texts are set. Until the first check change, the book
        // button's enabled state comes from the layout.
        cb_agree_instruction.setOnCheckedChangeListener(this);
        loadRulesPage();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps booking tied to the agreement: unchecking the box disables the button again.
        btn_go_book.setEnabled(isChecked);
    }

    @Override
    protected int getLayoutId() {
        return 2131559213;
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before super.onDestroy runs.
        WebViewHelper.destroyWebView(web_view);
        super.onDestroy();
    }
}
