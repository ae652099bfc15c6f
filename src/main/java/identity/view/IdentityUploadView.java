package identity.view;

import app.mvp.CommonView;

/**
 * Screen of the student identity upload: hears when the valid-period choice and the passenger
 * data have been accepted.
 */
public interface IdentityUploadView extends CommonView {
    void onDialogChoiceSubmitted();

    void onPassengerDataSubmitted();
}
