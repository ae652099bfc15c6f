/*
 * View that shows a list of transferees, each one a TransfereeModel.
 */
package ticket.view;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.TransfereeModel;

import java.util.List;

public interface TransfereeListView extends CommonView {

    void showTransfereeList(List<TransfereeModel> list);

}
