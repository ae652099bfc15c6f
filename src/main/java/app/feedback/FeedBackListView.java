/*
 * View contract that receives a page of feedback entries and whether another page follows.
 */
package app.feedback;

import com.zalnolia.talrarix.model.FeedBackModel;

import app.mvp.CommonView;

import java.util.List;

public interface FeedBackListView extends CommonView {
    void showFeedbacks(List<FeedBackModel> feedbackList, boolean hasNext);
}
