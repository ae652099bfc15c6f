package home.view;

import app.mvp.CommonView;
import com.zalnolia.talrarix.model.find.FindItemVisibleModel;
import com.zalnolia.talrarix.model.find.FinditemModel;
import java.util.List;

/**
 * 发现 Tab
 */
public interface FindView extends CommonView {

    /**
     * The header images, all four item lists and a FindItemVisibleModel arrive together in this
     * one call.
     */
    void showFindData(List<String> headerImageList, List<FinditemModel> banners,
                      List<FinditemModel> airCompanys, List<FinditemModel> worldlifes,
                      List<FinditemModel> hotActivitys, FindItemVisibleModel findItemVisibleModel);
}
