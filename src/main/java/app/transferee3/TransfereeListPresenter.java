/*
 * showAddedTransferee records an analytics event, deletes the transferee through
 * deleteAlieneeInfos, and then reports it to the view. save queries the transferee list and puts
 * the user's own record first, flagged as myself, ahead of the others. It fills any blank
 * credential validity type with "0" and passes both the raw response and the built list to the
 * view.
 */
package app.transferee3;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.transferee2.TransfereeSelectPresenter;

import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.TransfereeListModel;
import com.zalnolia.talrarix.model.TransfereeModel;

import java.util.ArrayList;
import java.util.List;

public class TransfereeListPresenter extends TransfereeSelectPresenter {

    @Override
    public void showAddedTransferee(TransfereeModel transferee) {
        AnalyticsUtils.trackEventAsync("HY34E");
        // view.onSelected runs only after the server confirms the deletion.
        ServiceApi.getInstance().deleteAlieneeInfos(this, transferee, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                view.onSelected(transferee);
            }
        });
    }

    @Override
    public void save() {
        ServiceApi.getInstance().queryNewAlieneeInfos(this, new BaseErrorObserver<TransfereeListModel>(true, true) {
            @Override
            public void onSuccess(TransfereeListModel response) {
                List<TransfereeModel> transferees = new ArrayList<>();
                // A response without the user's own record would make setMyself throw here.
                TransfereeModel myself = response.getOneselfInfo();
                myself.setMyself(true);
                transferees.add(myself);
                transferees.addAll(response.getAlieneeInfoInfos());
                // Models are changed in place, so the defaults apply to the same objects the view
                // receives.
                for (TransfereeModel transferee : transferees) {
                    for (TransfereeModel.CredentialInfo credentialInfo : transferee.getCredentialInfos()) {
                        // A credential whose validityType is empty or null gets "0" before
                        // display.
                        if (StringUtils.isEmptyOrNull(credentialInfo.getValidityType())) {
                            credentialInfo.setValidityType("0");
                        }
                    }
                }
                view.showTransfereeList(response, transferees);
            }
        });
    }
}
