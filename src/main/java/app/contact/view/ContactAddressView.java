/*
 * View contract for showing a list of contact addresses, or a separate state when there are none.
 */
package app.contact.view;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ContactAddressModel;

import java.util.List;

public interface ContactAddressView extends CommonView {

    void showContactAddresses(List<ContactAddressModel> contacts);

    void showNoAddress();

}
