/*
 * View contract with two outcomes: a baggage status model, or no baggage.
 */
package app.trip.view;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.BaggageStatusModel;

public interface BaggageView extends CommonView {
    void showBaggageStatus(BaggageStatusModel data);

    void showNoBaggage();
}
