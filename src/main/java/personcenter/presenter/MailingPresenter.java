/*
 * Saves, deletes and lists mailing addresses through ServiceApi, reporting results to the view or
 * to a MailingAdapter. A save reports the resulting address id back to the view, and the list
 * arrives wrapped in a CommonMailingListModel.
 */
package personcenter.presenter;

import app.api.ServiceApi;
import app.error.ApiErrorException;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.CommonMailingListModel;
import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.model.Result;
import com.zalnolia.talrarix.personcenter.common.adapter.MailingAdapter;

public class MailingPresenter extends app.personcenter.MailingPresenter {
    @Override
    public void selectMailing(CommonMailingModel mailing) {
        ServiceApi.getInstance().saveAddress(this, mailing, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap map) {
                // A blank or null address id means a new address, so the id is taken from the "ID"
                // entry of the response map. For example, id "" with a response ID of "88" reports
                // "88", while an existing id "12" is reported as "12".
                if (TextHelper.isBlankOrNull(mailing.getAddressId())) {
                    view.saveMailing(mailing, view.getActivity3().getString(R.string.text_submit_suc), map.getString("ID"));
                } else {
                    view.saveMailing(mailing, view.getActivity3().getString(R.string.text_submit_suc), mailing.getAddressId());
                }
            }
        });
    }

    @Override
    public void editMailing(CommonMailingModel mailing) {
        ServiceApi.getInstance().deleteMailingAddress(this, mailing, new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onSuccess(Result result) {
                // The deleted address and the server message go to the view together, with no
                // dialog shown first.
                view.showMailing(mailing, result.getMsg());
            }
        });
    }

    @Override
    public void setMailingAdapter(MailingAdapter adapter) {
        ServiceApi api = ServiceApi.getInstance();
        api.queryAddresses(this, new BaseErrorObserver<CommonMailingListModel>(true, true) {
            @Override
            public void onSuccess(CommonMailingListModel model) {
                // getAddressInfos is read up to three times; null or empty becomes emptyFailed,
                // and anything else replaces the adapter data.
                if (model.getAddressInfos() == null || model.getAddressInfos().size() == 0) {
                    adapter.emptyFailed();
                } else {
                    adapter.setData2(model.getAddressInfos());
                }
            }

            @Override
            public void onFailure(GatewayException error) {
                // Only ApiErrorException empties the adapter, after the default failure handling.
                super.onFailure(error);
                if (error instanceof ApiErrorException) {
                    adapter.emptyFailed();
                }
            }
        });
    }
}
