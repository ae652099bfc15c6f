/*
 * Abstract presenter bound to CredentialDetailView that declares a refresh and a detail request
 * taking a credential model and a ResponseMap.
 */
package credential;

import app.mvp.BasePresenter2;
import app.net.ResponseMap;

import com.zalnolia.talrarix.model.CredentialInfoModel;

public abstract class CredentialDetailPresenter extends BasePresenter2<CredentialDetailView> {

    public abstract void refreshDetail();

    public abstract void requestDetail(CredentialInfoModel model, ResponseMap map);
}
