/*
 * Handles the reply to a batch invoice request from InvoiceApplyPresenter. A notice code closes
 * the page through the presenter. A confirm code opens a dialog whose listener resubmits the same
 * batch, and other errors go to the default handling. Success opens the result screen with the
 * first reply's PDF link, flags the demand and history screens to refresh, and finishes the
 * activity.
 */
package invoice2;

import app.error.ApiErrorException;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;

import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.ApplyInvoiceModel;
import com.zalnolia.talrarix.model.ApplyInvoiceModelsWithStatus;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.personcenter.invoice.activity.InvoiceApplySuccessActivity;
import com.zalnolia.talrarix.personcenter.invoice.activity.InvoiceDemandActivity;
import com.zalnolia.talrarix.personcenter.invoice.activity.InvoiceHistoryActivity;

import java.util.List;

class InvoiceBatchCallback extends BaseErrorObserver<List<ResponseMap>> {
    /**
     * These fields are package-visible so InvoiceBatchConfirmCallback can resubmit with the same
     * presenter, batch and lead model.
     */
    final InvoiceApplyPresenter presenter;
    final ApplyInvoiceModelsWithStatus status;
    final ApplyInvoiceModel model;

    InvoiceBatchCallback(InvoiceApplyPresenter presenter, boolean isDialog, boolean isFailureAlert, ApplyInvoiceModelsWithStatus status, ApplyInvoiceModel model) {
        super(isDialog, isFailureAlert);
        this.presenter = presenter;
        this.status = status;
        this.model = model;
    }

    @Override
    public void onFailure(GatewayException e) {
        if (e instanceof ApiErrorException) {
            ApiErrorException apiErrorException = (ApiErrorException) e;
            // The notice code is checked before the confirm code, so a title that matches the
            // first never reaches the second.
            if (presenter.handleNoticeCode(apiErrorException)) {
                return;
            }
            if (presenter.isConfirmCode(apiErrorException)) {
                DialogUtils.showConfirm(presenter.getView().getActivity3(),
                        new DialogInfoModel(apiErrorException.getMessage(), false, false), new InvoiceBatchConfirmCallback(this));
                return;
            }
        }
        super.onFailure(e);
    }

    @Override
    public void onSuccess(List<ResponseMap> responseMaps) {
        String pdfUrl = "";
        // The link is taken from the first reply whatever the list's size; a missing map or key
        // leaves it empty.
        if (ListUtils.isNotEmpty(responseMaps)) {
            try {
                pdfUrl = responseMaps.get(0).getMap("content").getString("PDF_URL");
            } catch (Exception ignore) {}
        }
        InvoiceApplySuccessActivity.launch(presenter.getView().getActivity3(), status, pdfUrl);
        InvoiceDemandActivity.needRefresh = true;
        InvoiceHistoryActivity.needRefresh = true;
        presenter.getView().getActivity3().finish();
    }
}
