/*
 * Adds a transferee by posting params through addAlieneeInfos and notifies the view once the
 * request succeeds.
 */
package transferee2;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;

public class TransfereeSubmitPresenter extends transferee.TransfereeAddPresenter {

    @Override
    public void addTransferee(ResponseMap params) {
        ServiceApi.getInstance().addAlieneeInfos(this, params, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                view.onAddSuccess();
            }
        });
    }
}
