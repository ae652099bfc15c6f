/*
 * View contract to show or close a credential detail page, show an error state, or show a toast
 * message.
 */
package credential;

import app.mvp.CommonView;

public interface CredentialDetailView extends CommonView {

    void closeDetailPage();

    void showDetailPage();

    void showDetailError();

    void showDetailToast(String message);
}
