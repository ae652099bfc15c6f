/*
 * View contract for feedback details: the presenter pushes the detail list, two kinds of empty
 * state, a page range and the item to select.
 */
package app.feedback;

import com.zalnolia.talrarix.model.FeedBackDetailsModel;

import app.mvp.CommonView;

import java.util.List;

public interface FeedBackDetailsView extends CommonView {
    void showDetails(List<FeedBackDetailsModel> detailsList);

    void showEmpty();

    void setPageRange(int start, int end);

    void selectItem(int position);

    void showEmpty8();
}
