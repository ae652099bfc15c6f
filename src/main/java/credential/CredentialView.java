/*
 * View contract that receives an empty state, a credential list, or one credential's detail, plus
 * a callback to hide loading.
 */
package credential;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.CredentialInfoModel;

import java.util.List;

public interface CredentialView extends CommonView {

    void showCredentialEmpty();

    void showCredentials(List<CredentialInfoModel> credentials);

    void showCredentialDetail(CredentialInfoModel model);

    void hideCredentialLoading();
}
