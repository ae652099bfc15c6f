/*
 * View that receives feedback history rows through the generic showList callback.
 */
package app.feedback;

import com.zalnolia.talrarix.model.FeedBackHisModel;

import app.travelservice.ListResultView;

public interface FeedBackHisView extends ListResultView<FeedBackHisModel> {
}
