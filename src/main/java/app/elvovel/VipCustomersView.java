package app.elvovel;

import com.zalnolia.talrarix.model.find.FinditemModel;

import java.util.List;

import app.mvp.CommonView;

public interface VipCustomersView extends CommonView {

    /**
     * lbTps holds one image URL per banner in the same order, so the two lists share indexes.
     */
    void showFindItems(List<String> lbTps, List<FinditemModel> banners, List<FinditemModel> hdfxs, List<FinditemModel> sfrzs);

}
