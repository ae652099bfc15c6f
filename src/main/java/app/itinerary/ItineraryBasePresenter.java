/*
 * Abstract presenter that drives a MailingView and can send an itinerary's mailing details or
 * refresh them.
 */
package app.itinerary;

import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.model.ItineraryModel;

import app.mvp.BasePresenter2;

public abstract class ItineraryBasePresenter extends BasePresenter2<MailingView> {

    public abstract void sendMailing(ItineraryModel it, CommonMailingModel mailing);

    public abstract void refresh();
}
