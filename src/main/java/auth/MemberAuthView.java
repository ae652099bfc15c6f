package auth;

import app.mvp.CommonView;

/**
 * View of the identity check: the next step once the member's auth type is known, the credential
 * number, the result of a face or eID check and the end of the flow.
 */
public interface MemberAuthView extends CommonView {
    void startFaceOrIdentity();

    void onCredentialNumChanged(String credential);

    void onCertificationDone(String source, boolean showToast);

    void finishValid();

    void onValidPassed();

    void showErrorDialog(String msg);
}
