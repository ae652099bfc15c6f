/*
 * Abstract presenter for a TransitLoungeView; subclasses implement the single request, which takes
 * one trip.
 */
package lounge;

import com.zalnolia.talrarix.model.TravelModel;

import app.mvp.BasePresenter2;

/**
 * 中转休息室：按行程查询休息室信息
 */
public abstract class TransitLoungeBasePresenter extends BasePresenter2<TransitLoungeView> {
    public abstract void requestTransitLounge(TravelModel travelModel);
}
