package app.phonechange;

import app.mvp.CommonView;

/**
 * View that receives the updated phone number once the SMS code is accepted.
 */
public interface PhoneUpdateView extends CommonView {
    void onPhoneUpdated(String phone);
}
