/*
 * Saves, deletes and lists common contacts through the ServiceApi singleton. Each call passes this
 * presenter and a BaseErrorObserver built with (true, true), and the observer's onSuccess drives
 * the view or the adapter. selectContact performs the save, editContact performs the delete, and
 * setContactsAdapter loads the list into the given adapter. Failures go to the base observer
 * handling.
 */
package personcenter.presenter;

import app.api.ServiceApi;
import app.error.ApiErrorException;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.personcenter.CommonContactsPresenter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.Result;
import com.zalnolia.talrarix.personcenter.common.adapter.ContactsAdapter;

import java.util.List;

public class ContactsPresenter extends CommonContactsPresenter {
    @Override
    public void selectContact(CommonContactsModel contact) {
        // HYYW5 is recorded before the request is sent, and HYYW6 is recorded only after the
        // server confirms.
        AnalyticsTracker.trackEventAsync("HYYW5");
        ServiceApi.getInstance().saveContact(this, contact, new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onSuccess(Result result) {
                AnalyticsTracker.trackEventAsync("HYYW6");
                // The activity finishes with a result only once the success dialog's listener
                // fires, not when the request returns.
                DialogUtils.showSimpleDialogWithListener(view.getActivity3(), view.getActivity3().getString(R.string.text_submit_suc), dialog -> {
                    ActivityNavigator.finishWithResult(view.getActivity3());
                });
            }
        });
    }

    @Override
    public void editContact(CommonContactsModel contact) {
        // Deletes by contact id. The server's message is shown, and the same contact object is
        // handed to showSelectedContact after the dialog.
        ServiceApi.getInstance().deleteContact(this, contact.getContactId(), new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onSuccess(Result result) {
                DialogUtils.showSimpleDialogWithListener(view.getActivity3(), result.getMsg(), dialog ->
                {view.showSelectedContact(contact);});
            }
        });
    }

    @Override
    public void setContactsAdapter(ContactsAdapter adapter) {
        ServiceApi api = ServiceApi.getInstance();
        api.queryContacts(this, new BaseErrorObserver<List<CommonContactsModel>>(true, true) {
            @Override
            public void onSuccess(List<CommonContactsModel> models) {
                // A null list and an empty list are both treated as the empty-failed state.
                // Otherwise the adapter's data is replaced by setData2.
                if (models == null || models.size() == 0) {
                    adapter.emptyFailed();
                } else {
                    adapter.setData2(models);
                }
            }

            @Override
            public void onFailure(GatewayException error) {
                // The base failure handling runs first. Only ApiErrorException also moves the
                // adapter to empty-failed, while other gateway errors leave the adapter as it was.
                super.onFailure(error);
                if (error instanceof ApiErrorException) {
                    adapter.emptyFailed();
                }
            }
        });
    }
}
