/*
 * View contract with one callback receiving a list of UsAddressModel entries.
 */
package app.input;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ticket_book.UsAddressModel;

import java.util.List;

public interface UsAddressView extends CommonView {

    void showUsAddresses(List<UsAddressModel> usAddresses);
}
