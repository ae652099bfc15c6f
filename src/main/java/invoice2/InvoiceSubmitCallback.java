/*
 * Handles the reply to a single electronic invoice submission. Errors go through the presenter's
 * notice and confirm checks before the default handling, and the confirm dialog's listener reruns
 * the submission through submitSingleInvoice. On other failures and on success it records
 * analytics events that depend on whether the model's change value is "1" and on its invoice type.
 * On success it also opens the result screen when the reply holds contents, marks the demand and
 * history screens for refresh, and finishes the activity.
 */
package invoice2;

import app.error.ApiErrorException;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.ApplyInvoiceModel;
import com.zalnolia.talrarix.model.ApplyInvoiceModelsWithStatus;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.personcenter.invoice.activity.InvoiceApplySuccessActivity;
import com.zalnolia.talrarix.personcenter.invoice.activity.InvoiceDemandActivity;
import com.zalnolia.talrarix.personcenter.invoice.activity.InvoiceHistoryActivity;

import java.util.List;

class InvoiceSubmitCallback extends BaseErrorObserver<ResponseMap> {
    final InvoiceApplyPresenter presenter;
    final ApplyInvoiceModel model;
    /**
     * Holds the flag given to the constructor. It goes into the success screen's status and is
     * handed back to submitSingleInvoice on confirm.
     */
    final boolean modifyInvoice;

    InvoiceSubmitCallback(InvoiceApplyPresenter presenter, boolean isDialog, boolean isFailureAlert, ApplyInvoiceModel model, boolean modifyInvoice) {
        super(isDialog, isFailureAlert);
        this.presenter = presenter;
        this.model = model;
        this.modifyInvoice = modifyInvoice;
    }

    @Override
    public void onFailure(GatewayException e) {
        if (e instanceof ApiErrorException) {
            ApiErrorException apiErrorException = (ApiErrorException) e;
            if (presenter.handleNoticeCode(apiErrorException)) {
                return;
            }
            if (presenter.isConfirmCode(apiErrorException)) {
                DialogUtils.showConfirm(presenter.getView().getActivity3(),
                        new DialogInfoModel(apiErrorException.getMessage(), false, false), new InvoiceSubmitConfirmCallback(this));
                return;
            }
        }
        super.onFailure(e);

        // Failure analytics are recorded only when the change value is "1", after the default
        // error handling; notice and confirm codes return before reaching this point.
        if (StringUtils.contentEquals2(model.getChange(), "1")) {
            AnalyticsTracker.trackEventWithValue("DZFP6", e.getMessage());
            // The error message is prefixed with a label chosen by whether INVOICE_TYPE is "0".
            AnalyticsTracker.trackEventWithValue("DZFP20", ("0".equals(model.getINVOICE_TYPE()) ? "个人 " : "企业 ") + e.getMessage());
        }
    }

    @Override
    public void onSuccess(ResponseMap responseMap) {
        // A change value of "1" logs one set of page and key events and any other value logs a
        // different set. Only the second set records the personal or company label.
        if (StringUtils.contentEquals2(model.getChange(), "1")) {
            AnalyticsTracker.onPageBegin("DZFP7");
            AnalyticsTracker.onPageEnd("DZFP7");
            AnalyticsTracker.trackEventAsync("DZFPKEY12");
        } else {
            AnalyticsTracker.onPageBegin("DZFP6");
            AnalyticsTracker.onPageEnd("DZFP6");
            AnalyticsTracker.trackEventWithValue("DZFP20", "0".equals(model.getINVOICE_TYPE()) ? presenter.getView().getActivity3().getString(R.string.personal) : presenter.getView().getActivity3().getString(R.string.company));
            AnalyticsTracker.trackEventAsync("DZFPKEY11");
        }

        AnalyticsTracker.trackCustomEvent(7);
        final List<ResponseMap> responseList = responseMap.getResponseList("contents");
        // With no contents the result screen is skipped, but the refresh flags are still set and
        // the activity still finishes; otherwise only the first entry's PDF link is used.
        if (ListUtils.isNotEmpty(responseList)) {
            InvoiceApplySuccessActivity.launch(presenter.getView().getActivity3(), new ApplyInvoiceModelsWithStatus(model, modifyInvoice),
                    responseList.get(0).getMap("content").getString("PDF_URL"));
        }
        InvoiceDemandActivity.needRefresh = true;
        InvoiceHistoryActivity.needRefresh = true;
        presenter.getView().getActivity3().finish();
    }
}
