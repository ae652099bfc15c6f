/*
 * Drives the credential list and edit screens. cardType is the only state: loadCredentials fills
 * it from a certificate query and checkInputValid later reads it, so validation depends on
 * loadCredentials having completed. The other methods delete a credential, fetch the member's
 * credentials for display, and build the list of credential types offered in the edit model.
 */
package app.credential3;

import androidx.annotation.Nullable;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.error.ApiErrorException;
import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.model.CredentialEditModel;
import com.zalnolia.talrarix.model.CredentialInfoModel;
import com.zalnolia.talrarix.model.CredentialListModel;
import com.zalnolia.talrarix.model.Result;

import credential.CredentialEditPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CredentialListPresenter extends CredentialEditPresenter {

    /**
     * Starts empty, which is treated as not yet loaded; it is set from the "type" field of the
     * certificate response.
     */
    private String cardType = "";

    @Override
    public void loadCredentials() {
        // Once cardType is non-blank the request is skipped and the view is updated directly, so
        // the query repeats only while responses leave the type blank.
        if (!StringUtils2.isBlankOrNull(cardType)) {
            getView().showCredentialEmpty();
            return;
        }
        Map<String, Object> requestModel = new HashMap<>();
        requestModel.put("mId", UserSession.getMId());
        requestModel.put("userId", UserSession.getUserId());
        requestModel.put("ifCard", "1");
        addSubscription(ServiceApi.getInstance().switchCertificate(requestModel).compose(RxTransformers.defaultFlowableTransformer()).compose(RxTransformers.responseTransformer()).subscribeWith(new ApiObserver<JSONObject>(view) {
            @Override
            public void onNext(JSONObject jsonObject) {
                // optString yields an empty string when "type" is absent, which leaves the next
                // loadCredentials call free to query again.
                cardType = jsonObject.optString("type");
                getView().showCredentialEmpty();
            }
        }));
    }

    @Override
    public void deleteCredential(final CredentialInfoModel model) {
        ServiceApi.getInstance().deleteCredential(this, model.getId(), new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onSuccess(Result data) {
                view.showCredentialDetail(model);
            }
        });
    }

    @Override
    public void saveCredentials() {
        ServiceApi.getInstance().queryCredentials(this, new BaseErrorObserver<CredentialListModel>(true, true) {
            @Override
            public void onSuccess(CredentialListModel data) {
                view.showCredentials(data.getMemberInfos());
            }

            @Override
            public void onFailure(GatewayException exception) {
                // API errors only hide the loading indicator, while any other gateway failure
                // shows its message as a toast.
                if (exception instanceof ApiErrorException)
                    view.hideCredentialLoading();
                else ToastUtils.showToast(exception.getMessage());
            }
        });
    }

    @Override
    public CredentialEditModel buildEditModel(List<CredentialInfoModel> list, @Nullable CredentialInfoModel target) {
        List<String> temp = new ArrayList<>();
        for (CredentialInfoModel infoModel : list) {
            // Only entries whose type matches "C" are collected, so temp holds one "C" per such
            // entry.
            if (StringUtils.equalsSequence(infoModel.getCredentialType(), "C"))
                temp.add(infoModel.getCredentialType());
        }
        // With a target, one "C" is added and then the first occurrence of the target's type is
        // removed. Example: types [C, B] and a target of type C give [C], then [C, C], then [C].
        if (target != null) {
            temp.add("C");
            temp.remove(target.getCredentialType());
        }
        return new CredentialEditModel(temp, target);
    }

    @Override
    public boolean checkInputValid() {
        // True only when the last loaded card type is exactly "1"; an unloaded or blank cardType
        // gives false.
        return StringUtils2.textEquals(cardType, "1");
    }
}
