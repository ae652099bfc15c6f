package app.ecard;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ecard.PrepaidDetailsListModel;

import java.util.List;

/**
 * MVP view contract receiving a list of PrepaidDetailsListModel entries.
 */
public interface PrepaidDetailsListView extends CommonView {
    void showPrepaidDetailsList(List<PrepaidDetailsListModel> list);
}
