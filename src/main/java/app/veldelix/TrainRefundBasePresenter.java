/*
 * Concrete subclass that inherits everything from TrainRefundBlankPresenter unchanged.
 */
package app.veldelix;

import app.train.TrainRefundBlankPresenter;

public class TrainRefundBasePresenter extends TrainRefundBlankPresenter {
}
