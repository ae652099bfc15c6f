package app.mileage2;

import app.mileage.MileageBasePresenter;

/**
 * Adds nothing of its own. All behaviour comes from MileageBasePresenter.
 */
public class MileageIncreaseDefaultPresenter extends MileageBasePresenter {

}
