/*
 * Asks for an email address and sends the trip details to it. onTextChange keeps the submit button
 * enabled only while the edit text reports valid content, and onViewClick validates again before
 * adding the address to the caller's params map and calling sendTripDetailEmail. The presenter
 * shows the loading state around the request and shows any failure toast. On success an alert
 * appears whose callback dismisses the sheet.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.ServiceApi;
import app.mvp.CommonView;
import app.network.rx.RxTransformers;
import app.prompt.PromptType;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.widget.edittext.BaseAirEditText;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;

import org.reactivestreams.Subscription;
import java.util.Map;

import io.reactivex.subscribers.DisposableSubscriber;
import org.json.JSONObject;

public class SendTravelEmailsDialog extends BaseBottomSheet implements BaseAirEditText.TextChangeListener {

    @BindView(R.id.et_view_dialog_sheet)
    public AirEditText et_view_dialog_sheet;

    @BindView(R.id.iv_dialog_sheet_checkin_tips)
    public View iv_dialog_sheet_checkin_tips;

    @BindView(R.id.bt_dialog_conn_travel_submit)
    public Button bt_dialog_conn_travel_submit;

    /**
     * Request parameters supplied by the caller; onViewClick writes the entered address into this
     * same map under emailAddr.
     */
    private Map<String, Object> params;

    private CommonView presenter;

    public SendTravelEmailsDialog(@NonNull AppCompatActivity activity, Map<String, Object> params, CommonView presenter) {
        super(activity);
        this.params = params;
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_bottom_sheet_send_email_drawer;
    }

    @Override
    public void onFirstMenuClick(int viewId) {

    }

    @Override
    public void onSecondMenuClick(int viewId) {

    }

    @Override
    protected int getTitleResId() {
        return R.string.T_CHG_000470;
    }

    @Override
    protected void prepareContent() {
        iv_dialog_sheet_checkin_tips.setVisibility(View.GONE);
        et_view_dialog_sheet.setMenuButtonClickLis(SendTravelEmailsDialog.this);
    }

    @Override
    public void onTextChange(int viewId, String editStr) {
        // Re-evaluated on every text change, so an address that becomes invalid disables submit
        // again.
        bt_dialog_conn_travel_submit.setEnabled(et_view_dialog_sheet.isContentValid());
    }

    @OnClick(R.id.bt_dialog_conn_travel_submit)
    public void onViewClick(View view) {
        // Validates again at click time; when validation fails nothing is sent.
        if (!et_view_dialog_sheet.validateContent()) return;
        params.put("emailAddr", et_view_dialog_sheet.getContentText());
        // showLoading runs on subscription and hideLoading runs in doFinally, so the loading state
        // clears after success, error or cancellation.
        ServiceApi.getInstance().sendTripDetailEmail(params).compose(RxTransformers.defaultFlowableTransformer())
                .doOnSubscribe(this::showLoading)
                .doFinally(this::hideLoading)
                .subscribeWith(new DisposableSubscriber<JSONObject>() {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        if (jsonObject != null) {
                            // Only code 00000200 counts as success here; any other code toasts the
                            // server's msg, and a null body toasts an empty string.
                            if ("00000200".equals(jsonObject.optString("code"))) {
                                AnalyticsUtils.trackEvent("XCSUCCESS");
                                AnalyticsUtils.trackEvent("XCD3");
                                DialogInfoModel dialogInfoModel = new DialogInfoModel(activity.getString(R.string.S_CHG_000021),
                                        activity.getString(R.string.T_CHG_000468));
                                // Both success events are recorded before the alert, and the sheet
                                // closes only through the alert's callback.
                                DialogUtils.showAlertWithCallback(activity, dialogInfoModel, this::dismissDialog);
                            } else {
                                AnalyticsUtils.trackEvent("XCFAILURE");
                                AnalyticsUtils.trackEventWithValue("XCD4", jsonObject.optString("msg"));
                                presenter.showTipDialog(PromptType.TOAST, jsonObject.optString("msg"));
                            }
                        } else {
                            presenter.showTipDialog(PromptType.TOAST, "");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request or parsing errors surface as a toast carrying the exception
                        // message.
                        presenter.showTipDialog(PromptType.TOAST, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Wraps dismiss so it can be passed as a method reference from inside the
                    // anonymous subscriber.
                    private void dismissDialog() {
                        dismiss();
                    }
                });
    }

    /**
     * The signature matches doOnSubscribe's consumer; the subscription argument is ignored.
     */
    private void showLoading(Subscription disposable) throws Exception {
        presenter.showLoading();
    }

    private void hideLoading() throws Exception {
        presenter.hideLoading();
    }
}
