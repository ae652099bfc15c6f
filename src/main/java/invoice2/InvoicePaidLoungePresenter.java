/*
 * Runs a paid-lounge list request before the invoice type is shown, and the request's outcome
 * decides what happens next. On success the view is asked to show the invoice type with the same
 * arguments that were passed in. On an API error whose title matches one code, the error detail is
 * parsed as JSON and its "content" list opens a multiple-selection list screen in place of the
 * normal error handling.
 */
package invoice2;

import app.api.ServiceApi;
import app.error.ApiErrorException;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;

import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.InvoiceListPaidLoungeModel;
import com.zalnolia.talrarix.model.InvoiceTypeModel;
import com.zalnolia.talrarix.model.Result;
import com.zalnolia.talrarix.personcenter.invoice.activity.InvoiceMultipleDradeRaListActivity;

import invoice.InvoiceTypePresenter;

import java.util.ArrayList;

public class InvoicePaidLoungePresenter extends InvoiceTypePresenter {

    @Override
    public void loadInvoiceType(InvoiceTypeModel data, String transactionId, String ifForScnic) {
        addSubscription(ServiceApi.getInstance().getPaidLoungeList(this, transactionId, ifForScnic, new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onFailure(GatewayException error) {
                if (error instanceof ApiErrorException) {
                    ApiErrorException apiError = (ApiErrorException) error;
                    // Only this title code leads to the list screen; any other ApiErrorException
                    // falls through to the base error handling below.
                    if (StringUtils.contentEquals2(apiError.getTitle(), "00000002")) {
                        ResponseMap detail = ResponseMap.fromJson(apiError.getDetail());
                        try {
                            // A parse failure is swallowed, and an empty or missing list is
                            // skipped, so both cases fall through to the base error handling.
                            ArrayList<InvoiceListPaidLoungeModel> list = detail.getObjectList("content", InvoiceListPaidLoungeModel.class);
                            if (ListUtils.isNotEmpty(list)) {
                                InvoiceMultipleDradeRaListActivity.start(InvoicePaidLoungePresenter.this.view.getActivity3(), list);
                                return;
                            }
                        } catch (Exception e) {
                        }
                    }
                    // Reached only for ApiErrorException; other GatewayException types leave the
                    // method without calling the base handler.
                    super.onFailure(error);
                }
            }

            @Override
            public void onSuccess(Result value) {
                view.showInvoiceType(data, transactionId, ifForScnic);
            }
        }));
    }
}
