package app.ecard;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.ecard.PrepaidDetailsRequestModel;

/**
 * Abstract presenter bound to PrepaidDetailsView. Subclasses implement two queries, one taking a
 * request model and one taking a card number with start and end date strings.
 */
public abstract class PrepaidDetailsPresenter extends BasePresenter2<PrepaidDetailsView> {
    public abstract void queryPrepaidDetail(PrepaidDetailsRequestModel request);

    public abstract void queryPrepaidList(String cardNo, String startDate, String endDate);
}
