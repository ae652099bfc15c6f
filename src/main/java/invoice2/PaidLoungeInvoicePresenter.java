/*
 * Starts paid-lounge invoicing for one list entry by handing a parameter map to
 * InvoiceHelper.selectDradeRa. A SERTYPE of "3224" sends the register number and the fee with code
 * "3224". Every other type sends the user ID and the register number with code "2224".
 */
package invoice2;

import app.net.ResponseMap;
import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.InvoiceListPaidLoungeModel;

import app.invoice.InvoiceHelper;

/**
 * Description: 候机厅开票
 *
 */
public class PaidLoungeInvoicePresenter extends invoice.PaidLoungeInvoicePresenter {

    @Override
    public void loadPaidLoungeInvoices(InvoiceListPaidLoungeModel invoiceListPaidLoungeModel) {
        ResponseMap paramMap = ResponseMap.empty();
        // Only the "3224" path sends an amount, and only the other path sends the user ID.
        if (StringUtils2.contentEquals3(invoiceListPaidLoungeModel.getSERTYPE(), "3224")) {
            paramMap.putString("registerNumber", invoiceListPaidLoungeModel.getREGISTERNUMBER());
            paramMap.putString("JE", invoiceListPaidLoungeModel.getFEE());
            InvoiceHelper.selectDradeRa(this, getView().getActivity3(), paramMap, "3224");
        } else {
            paramMap.putString("userId", UserSession.getUserId());
            paramMap.putString("registerNumber", invoiceListPaidLoungeModel.getREGISTERNUMBER());
            InvoiceHelper.selectDradeRa(this, getView().getActivity3(), paramMap, "2224");
        }
    }
}
