/*
 * Concrete subclass that inherits everything from TrainBlankPresenter unchanged.
 */
package app.veldelix;

import app.train.TrainBlankPresenter;

public class TrainChangeBasePresenter extends TrainBlankPresenter {
}
