package contract;

import app.mvp.CommonView;

/**
 * 美国航空险详情页
 */
public interface InsuranceDetailsView extends CommonView {

    /**
     * 打开办理页
     */
    void openTravelServiceUS();
}
