/*
 * View contract for showing mailing information and plain text messages.
 */
package app.itinerary;

import com.zalnolia.talrarix.model.CommonMailingModel;

import app.mvp.CommonView;

public interface MailingView extends CommonView {

    void showMailingInfo(CommonMailingModel m);

    void showMessage(String message);
}
