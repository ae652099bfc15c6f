/*
 * Queries the saved addresses and shows the parsed addressList to the view.
 */
package app.ticket.presenter;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.ticket_book.UsAddressModel;

import app.api.ServiceApi;
import app.input.UsAddressView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class UsAddressPresenter extends BasePresenter2<UsAddressView> {
    public void loadUsAddresses(Map<String, Object> bodyMap) {
        addSubscription(ServiceApi.getInstance().queryAddress(bodyMap)
                .compose(RxTransformers.transformWithAllowedCodes("00000002"))
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject json) {
                        // addressList is read as a string and parsed into UsAddressModel items; a
                        // missing key hands optString's empty string to the parser.
                        ArrayList<UsAddressModel> addresses = JsonUtils.parseArrayList(json.optString("addressList"), UsAddressModel.class);
                        view.showUsAddresses(addresses);
                    }
                }));
    }
}
