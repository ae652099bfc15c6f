/*
 * Presenter contract that loads baggage using a baggage model and a ticket number.
 */
package app.trip.view;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.TravelBaggageModel;

public abstract class BaggagePresenter extends BasePresenter2<BaggageView> {
    public abstract void loadBaggage(TravelBaggageModel baggageModel, String ticketNumber);
}
