/*
 * View contract that receives the transferee list model plus a separate list of added transferees,
 * and is told of selections.
 */
package app.transferee2;

import com.zalnolia.talrarix.model.TransfereeListModel;
import com.zalnolia.talrarix.model.TransfereeModel;

import java.util.List;

import app.mvp.CommonView;

public interface TransfereeListView extends CommonView {

    void showTransfereeList(TransfereeListModel listModel, List<TransfereeModel> addList);

    void onSelected(TransfereeModel model);

}
