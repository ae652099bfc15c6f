/*
 * Saves, deletes and lists electronic invoice titles through ServiceApi. The structure matches the
 * contacts presenter: a save finishes the activity after a dialog, a delete reports the server
 * message and then shows the title, and a list load fills or empties the adapter.
 */
package personcenter.presenter;

import app.api.ServiceApi;
import app.error.ApiErrorException;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.model.CommonInvoiceTitleModel;
import com.zalnolia.talrarix.model.Result;
import com.zalnolia.talrarix.personcenter.common.adapter.InvoiceTitleAdapter;

import java.util.List;

public class InvoiceTitlePresenter extends app.personcenter.InvoiceTitlePresenter {
    @Override
    public void selectInvoiceTitle(CommonInvoiceTitleModel invoiceTitle) {
        // Mutates the caller's model by forcing type 1 before it is sent, so the object keeps that
        // type afterwards.
        invoiceTitle.setINVOICE_TYPE(1);
        ServiceApi.getInstance().saveElectronicInvoice(this, invoiceTitle, new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onSuccess(Result result) {
                DialogUtils.showSimpleDialogWithListener(view.getActivity3(), view.getActivity3().getString(R.string.text_submit_suc), dialog -> {
                    // Finishing with a result is deferred to the dialog listener, so the screen
                    // stays open until the user dismisses the dialog.
                    ActivityNavigator.finishWithResult(view.getActivity3());
                });
            }
        });
    }

    @Override
    public void editInvoiceTitle(CommonInvoiceTitleModel invoiceTitle) {
        ServiceApi.getInstance().deleteElectronicInvoice(this, invoiceTitle, new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onSuccess(Result result) {
                // The dialog text is the server's message rather than a local string, unlike the
                // save path.
                DialogUtils.showSimpleDialogWithListener(view.getActivity3(), result.getMsg(), dialog ->
                {
                    view.showInvoiceTitle(invoiceTitle);
                });
            }
        });
    }

    @Override
    public void setInvoiceTitleAdapter(InvoiceTitleAdapter adapter) {
        ServiceApi api = ServiceApi.getInstance();
        api.selectElectronicInvoice(this, new BaseErrorObserver<List<CommonInvoiceTitleModel>>(true,true) {
            @Override
            public void onSuccess(List<CommonInvoiceTitleModel> models) {
                // A null or empty result both go to emptyFailed, and a non-empty one replaces the
                // adapter data.
                if (models == null || models.size() == 0) {
                    adapter.emptyFailed();
                } else {
                    adapter.setData2(models);
                }
            }

            @Override
            public void onFailure(GatewayException error) {
                // After the default handling, only ApiErrorException clears the adapter to
                // empty-failed.
                super.onFailure(error);
                if (error instanceof ApiErrorException) {
                    adapter.emptyFailed();
                }
            }
        });
    }
}
