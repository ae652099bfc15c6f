/*
 * View contract for adding a ticket during a date change, covering a verification dialog and the
 * found tickets.
 */
package contract;

import app.mvp.CommonView;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;

import java.util.List;

/**
 * 改期：添加客票
 */
public interface ChangeDateAddTravelView extends CommonView {

    /**
     * The dialog gets the country code, number and ticket together with an error text.
     */
    void showVerifyDialog(String countryCode, String number, String ticket, String errorText);

    /**
     * The card type and number come with the ticket list.
     */
    void showTicketList(List<ChangeDateTravelModel> list, String cardType, String cardNo);
}
