package app.mileage.ui;

import com.zalnolia.talrarix.model.MileageSupplyModel;

import app.mvp.CommonView;

import java.util.List;

/**
 * Paging counterpart of the mileage supply view; it receives each page's list and ends the loading
 * state.
 */
public interface MileageSupplyPageView extends CommonView {

    void showMileageSupplies(List<MileageSupplyModel> mileageSupplyList);

    void dismissLoading();

    /**
     * Whether a page load shows the loading dialog; the lists answer false, their load-more row
     * shows it.
     */
    boolean isEnabled();
}
