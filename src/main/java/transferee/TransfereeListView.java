/*
 * View callbacks for a transferee list page; success and failure both pass back the page number
 * and page size.
 */
package transferee;

import com.zalnolia.talrarix.model.toolkit.transferee.ToolkitTransfereeListModel;

import app.mvp.CommonView;

import java.util.ArrayList;

public interface TransfereeListView extends CommonView {

    void onLoadSuccess(ArrayList<ToolkitTransfereeListModel> entries, int pageNum, int pageSize);

    void onLoadFailed(Throwable throwable, int pageNum, int pageSize);
}
