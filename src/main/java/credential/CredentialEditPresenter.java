/*
 * Abstract presenter bound to CredentialView. It declares loading, saving and deleting
 * credentials, and a boolean input-validity check. It also builds an edit model from the full
 * credential list together with the current entry.
 */
package credential;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.CredentialEditModel;
import com.zalnolia.talrarix.model.CredentialInfoModel;

import java.util.List;

public abstract class CredentialEditPresenter extends BasePresenter2<CredentialView> {

    public abstract CredentialEditModel buildEditModel(
            List<CredentialInfoModel> credentials, CredentialInfoModel current);

    public abstract void saveCredentials();

    public abstract void deleteCredential(CredentialInfoModel current);

    public abstract boolean checkInputValid();

    public abstract void loadCredentials();

}
