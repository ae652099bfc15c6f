/*
 * Abstract presenter bound to TwoCabinCarView. A subclass implements the car query for one
 * TravelModel trip.
 */
package app.travel;

import com.zalnolia.talrarix.model.TravelModel;

import app.mvp.BasePresenter2;

/**
 * 两舱专车：按行程查询可选车型和须知（交给 TwoCabinCarView）
 */
public abstract class TwoCabinCarPresenter extends BasePresenter2<TwoCabinCarView> {
    public abstract void queryTwoCabinCar(TravelModel travelModel);
}
