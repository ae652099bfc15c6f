/*
 * View contract that shows a mailing model with its delivery type, and saves one together with a
 * mailing style.
 */
package app.personcenter;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.CommonMailingModel;

public interface MailingView extends CommonView {
    void showMailing(CommonMailingModel mailing, String deliveryType);

    void saveMailing(CommonMailingModel mailing, String deliveryType, String mailingStyle);
}
