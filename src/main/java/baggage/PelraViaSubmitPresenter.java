/*
 * Overrides the travel submission with a single raw request whose argument map starts empty. On
 * success it shows the registration number returned by the server as a message on the view.
 */
package baggage;

import app.pelravia.PelraViaTravelPresenter;

import app.net.BaseErrorObserver;
import app.net.ResponseMap;

import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.PelraViaModel;
import com.zalnolia.talrarix.model.TravelModel;

import app.api.ServiceApi;

public class PelraViaSubmitPresenter extends PelraViaTravelPresenter {

    @Override
    public void submitPelraViaTravel(TravelModel travelModel,
                                          PelraViaModel pelraViaModel,
                                          CommonContactsModel contactsModel) {
        ResponseMap args = ResponseMap.empty();
        // Success shows the registerNumber string from the response; failures go through
        // BaseErrorObserver and nothing is shown by this override.
        ServiceApi.getInstance().sendRawRequest(this, args,
                new BaseErrorObserver<ResponseMap>(true, true) {
                    @Override
                    public void onSuccess(ResponseMap responseMap) {
                        view.showMessage(responseMap.getString("registerNumber"));
                    }
                });
    }
}
