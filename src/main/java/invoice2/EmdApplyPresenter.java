/*
 * Builds and sends electronic invoice requests for a list of apply models, and resends invoice
 * notices, by overriding two hooks of ApplyInvoiceStatusPresenter. loadApplyInvoiceList reads the
 * first model to choose between a multi-ticket parameter map and a single-record one. It posts the
 * map through checkBusiness and, on success, asks the view to show its loading state.
 * submitApplyInvoice sends the notice and shows a toast whose wording follows the model's send
 * type.
 */
package invoice2;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.user.UserSession;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.model.ApplyInvoiceModel;
import com.zalnolia.talrarix.model.ApplyInvoiceModelsWithStatus;
import com.zalnolia.talrarix.model.Result;

import invoice.ApplyInvoiceStatusPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 申请电子发票
 */
public class EmdApplyPresenter extends ApplyInvoiceStatusPresenter {

    @Override
    public void loadApplyInvoiceList(ApplyInvoiceModelsWithStatus applyInvoiceModels) {
        // Nothing is sent when the model list is empty; otherwise the first model's sub code and
        // business number stand for the whole batch.
        if (ListUtils.isNotEmpty(applyInvoiceModels.getApplyInvoiceModels())) {
            ResponseMap paramMap = ResponseMap.empty();
            ApplyInvoiceModel applyInvoiceModel = applyInvoiceModels.getApplyInvoiceModels().get(0);
            final String sub_Code = applyInvoiceModel.getSUB_CODE();

            // Sub codes "2224" and "3224" send every model's amount and ticket as a TICKETS list,
            // with the first model's YWBH used as both ticketNo and register_Number. Any other
            // code sends only the first model's JE, and its YWBH as both EMD_BH and ticketNo.
            if (StringUtils.equalsAny(sub_Code, "2224", "3224")) {
                List<ResponseMap> ticketList = new ArrayList<>();
                // One map is added per model in list order, so three models yield three TICKETS
                // entries.
                for (ApplyInvoiceModel applyInvoice : applyInvoiceModels.getApplyInvoiceModels()) {
                    ResponseMap map = ResponseMap.empty();
                    map.putString("JE", applyInvoice.getJE());
                    map.putString("TICKET", applyInvoice.getTICKET());
                    ticketList.add(map);
                }
                paramMap.putString("userID", UserSession.getUserId());
                paramMap.putString("EMD_LX", sub_Code);
                paramMap.putList("TICKETS", ticketList);
                paramMap.putString("ticketNo", applyInvoiceModel.getYWBH());
                paramMap.putString("register_Number", applyInvoiceModel.getYWBH());
            } else {
                final String emdBh = applyInvoiceModel.getYWBH();
                paramMap.putString("userID", UserSession.getUserId());
                paramMap.putString("EMD_LX", sub_Code);
                paramMap.putString("JE", applyInvoiceModel.getJE());
                paramMap.putString("EMD_BH", emdBh);
                paramMap.putString("ticketNo", emdBh);
            }

            // Only onSuccess is overridden, so failures get BaseErrorObserver's own handling under
            // the two true flags.
            ServiceApi.getInstance().checkBusiness(this, paramMap, new BaseErrorObserver<ResponseMap>(true, true) {
                @Override
                public void onSuccess(ResponseMap responseMap) {
                    view.showLoading6();
                }
            });
        }
    }

    @Override
    public void submitApplyInvoice(ApplyInvoiceModel applyInvoiceModel) {
        ServiceApi.getInstance().sendElectronicMsg(this, applyInvoiceModel, new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onSuccess(Result result) {
                // Send type 0 names both the phone and the email, 1 only the email, and 2 only the
                // phone; any other value shows no toast.
                if (applyInvoiceModel.getSendMsgType() == 0) {
                    // The phone number is formatted together with its area code before it goes
                    // into the message.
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
