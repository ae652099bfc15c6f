/*
 * View contract that shows either a loaded contact address model or an address error message.
 */
package app.contactaddress;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ContactAddressModel;

public interface ContactAddressView extends CommonView {
    void showAddressError(String error);

    void showContactAddress(ContactAddressModel model);
}
