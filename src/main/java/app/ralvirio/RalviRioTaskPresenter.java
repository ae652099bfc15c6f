/*
 * Abstract presenter for the task screen. Subclasses submit a task, fill a passed-in LinearLayout
 * from a receive-list model, and set separate loading and refreshing flags. Because it takes
 * Android views directly, implementations change the layout they are given rather than only
 * passing data.
 */
package app.ralvirio;

import android.widget.LinearLayout;

import com.zalnolia.talrarix.model.enjoy_flying.RalviRioModel;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioTaskModel;

import app.mvp.BasePresenter2;

public abstract class RalviRioTaskPresenter extends BasePresenter2<RalviRioTaskView> {

    public abstract void submitTask(RalviRioTaskModel model);

    public abstract void fillReceiveList(LinearLayout layout, RalviRioModel.ReceiveListModel model);

    public abstract void setLoading(boolean loading);

    public abstract void setRefreshing(boolean refreshing);

}
