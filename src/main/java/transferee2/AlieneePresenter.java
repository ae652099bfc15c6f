/*
 * Deletes a transferee by calling queryWhiteList with the id and the type "alienee", then reports
 * the deleted id to the view.
 */
package transferee2;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import transferee.TransfereeDeletePresenter;

public class AlieneePresenter extends TransfereeDeletePresenter {

    @Override
    public void deleteTransferee(String transfereeId) {
        ServiceApi.getInstance().queryWhiteList(this, transfereeId, "alienee", new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                view.onDeleteSuccess(transfereeId);
            }
        });
    }
}
