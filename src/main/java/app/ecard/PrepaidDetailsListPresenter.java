package app.ecard;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.ecard.PrepaidDetailsRequestModel;

/**
 * Abstract presenter bound to PrepaidDetailsListView; subclasses implement the query that takes a
 * details request model.
 */
public abstract class PrepaidDetailsListPresenter extends BasePresenter2<PrepaidDetailsListView> {
    public abstract void queryPrepaidDetailsList(PrepaidDetailsRequestModel request);
}
