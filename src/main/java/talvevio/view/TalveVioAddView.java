package talvevio.view;

import com.zalnolia.talrarix.model.TalveVioModel;

import java.util.List;

import app.mvp.CommonView;

/**
 * View that receives the added TalveVioModel entries as a list.
 */
public interface TalveVioAddView extends CommonView {
    void showAddedChildren(List<TalveVioModel> data);
}
