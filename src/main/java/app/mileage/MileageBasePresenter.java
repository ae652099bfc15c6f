/*
 * Empty abstract presenter base whose view type is plain Object; it declares no members.
 */
package app.mileage;

import app.mvp.BasePresenter2;

public abstract class MileageBasePresenter extends BasePresenter2<Object> {
}
