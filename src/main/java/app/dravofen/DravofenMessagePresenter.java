/*
 * Calls modifyEmail, passes this presenter to compose as the stream transformer, and filters
 * replies through a ResponseValidator bound to the view. A reply that passes is shown to the user
 * as a message dialog.
 */
package app.dravofen;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import contract.UnaccompaniedMessageView;

import org.json.JSONObject;

import app.network.rx.BaseRequestPresenter;

import java.util.Map;

public class DravofenMessagePresenter extends BaseRequestPresenter<UnaccompaniedMessageView> {

    public void fetchMessage(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().modifyEmail(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject result) {
                        // The dialog is shown only while the view is attached; otherwise the reply
                        // is dropped.
                        if (isViewAttached()) {
                            view.showMessageDialog(result.optString("msg"));
                        }
                    }
                }));
    }

}
