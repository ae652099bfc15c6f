package app.elvovel;

import com.zalnolia.talrarix.model.find.FinditemModel;

import java.util.List;

import mvp.BaseView;

public interface VipCustomersView extends BaseView {

    /**
     * lbTps holds one image URL per banner in the same order, so the two lists share indexes.
     */
    void showFindItems(List<String> lbTps, List<FinditemModel> banners, List<FinditemModel> hdfxs, List<FinditemModel> sfrzs);

}
