package talvevio.view;

import com.zalnolia.talrarix.model.TalveVioModel;

import java.util.List;

import app.mvp.CommonView;

/**
 * View that shows the TalveVioModel list and the row whose give status changed.
 */
public interface TalveVioSelectView extends CommonView {
    void showTalveVioList(List<TalveVioModel> data);
    void showGiveStatusChanged(int position);
}
