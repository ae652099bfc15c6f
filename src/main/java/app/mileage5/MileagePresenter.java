/*
 * Abstract presenter bound to MileageView, leaving requestMileage for subclasses to implement.
 */
package app.mileage5;

import app.mvp.BasePresenter2;

public abstract class MileagePresenter extends BasePresenter2<MileageView> {

    public abstract void requestMileage();
}
