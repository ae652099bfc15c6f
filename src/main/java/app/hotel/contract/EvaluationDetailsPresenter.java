/*
 * Abstract presenter for EvaluationDetailsView that loads one review by its registerNumber.
 */
package app.hotel.contract;

import app.mvp.BasePresenter2;

public abstract class EvaluationDetailsPresenter extends BasePresenter2<EvaluationDetailsView> {
    public abstract void loadEvaluation(String registerNumber);
}
