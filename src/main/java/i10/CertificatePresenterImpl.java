package i10;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.register.view.SimpleView;

/**
 * Uploads the credential photo and sends it with the entered name, ID and contact details for
 * manual verification. A successful reply ends in onComplete.
 */
public class CertificatePresenterImpl extends BasePresenter2<SimpleView> {

    /**
     * validSource 3 also sends the old credential type and number; 2 and 6 only mark the type.
     */
    public void submitCertificate(int validSource, String userName, String cardType, String cardNo, String phoneNo,
                                  String email, String countryCode, String imagePath, String oldCardType, String oldCardNo) {
        addSubscription(ServiceApi.getInstance().runChainedRequest(view, validSource, userName, cardType, cardNo, phoneNo,
                email, countryCode, imagePath, oldCardType, oldCardNo, new BaseErrorObserver<ResponseMap>(true, true) {
                    @Override
                    public void onSuccess(ResponseMap result) {
                        if (isViewAttached()) {
                            view.onComplete();
                        }
                    }
                }));
    }
}
