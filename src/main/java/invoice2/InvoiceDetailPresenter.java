/*
 * Serves the invoice detail screen with three independent requests. submitEmdRequest posts a
 * single-record parameter map through checkBusiness and shows the view's loading state on success.
 * loadInvoiceDetail fetches the issued invoice and hands the first reply's content to the view.
 * sendInvoiceNotice resends the invoice and confirms it with a toast.
 */
package invoice2;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.user.UserSession;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.model.ApplyInvoiceModel;
import com.zalnolia.talrarix.model.Result;

import invoice.ApplyInvoiceDetailPresenter;

import java.util.ArrayList;

public class InvoiceDetailPresenter extends ApplyInvoiceDetailPresenter {

    public void submitEmdRequest(ApplyInvoiceModel applyInvoiceModel) {
        // The business number fills both EMD_BH and ticketNo, and no TICKETS list is built here,
        // whatever the sub code.
        final String emdBh = applyInvoiceModel.getYWBH();
        ResponseMap paramMap = ResponseMap.empty();
        paramMap.putString("userID", UserSession.getUserId());
        paramMap.putString("EMD_LX", applyInvoiceModel.getSUB_CODE());
        paramMap.putString("JE", applyInvoiceModel.getJE());
        paramMap.putString("EMD_BH", emdBh);
        paramMap.putString("ticketNo", emdBh);

        ServiceApi.getInstance().checkBusiness(this, paramMap, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                view.showLoading7();
            }
        });
    }

    public void loadInvoiceDetail(ApplyInvoiceModel invoice) {
        // This call gets the activity as its first argument, where the other requests pass the
        // presenter.
        ServiceApi.getInstance().queryInvoiceInformation(getView().getActivity3(), invoice.getSUB_CODE(), invoice.getYWBH(), invoice.getJE(), new BaseErrorObserver<ArrayList<ResponseMap>>(true, true) {
            @Override
            public void onSuccess(ArrayList<ResponseMap> responseMaps) {
                // An empty reply leaves the view untouched, and only the first element is read.
                if (ListUtils.isNotEmpty(responseMaps)) {
                    ApplyInvoiceModel applyInvoice = responseMaps.get(0).getObject("content", ApplyInvoiceModel.class);
                    // The sub code is taken from the request model and set on the parsed model
                    // before it reaches the view.
                    applyInvoice.setSUB_CODE(invoice.getSUB_CODE());
                    getView().showApplyInvoiceResult(applyInvoice);
                }
            }
        });
    }

    public void sendInvoiceNotice(ApplyInvoiceModel applyInvoiceModel) {
        ServiceApi.getInstance().sendElectronicMsg(this, applyInvoiceModel, new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onSuccess(Result result) {
                // Send type 0 names the phone and the email, 1 only the email, and 2 only the
                // phone; any other value shows nothing.
                if (applyInvoiceModel.getSendMsgType() == 0) {
                    ToastUtils.showTextToast(getView().getActivity3().getString(R.string.invoice_has_send_both, StringUtils2.formatPhone(applyInvoiceModel.getAreaCode(), applyInvoiceModel.getMOBILE_NO()), applyInvoiceModel.getEMAIL()));
                } else if (applyInvoiceModel.getSendMsgType() == 1) {
                    ToastUtils.showTextToast(getView().getActivity3().getString(R.string.invoice_has_send_email, applyInvoiceModel.getEMAIL()));
                } else if (applyInvoiceModel.getSendMsgType() == 2) {
                    ToastUtils.showTextToast(getView().getActivity3().getString(R.string.invoice_has_send_sms, StringUtils2.formatPhone(applyInvoiceModel.getAreaCode(), applyInvoiceModel.getMOBILE_NO())));
                }
            }
        });
    }
}
