package app.mileage.ui;

import com.zalnolia.talrarix.model.MileageSupplyModel;

import app.mvp.CommonView;

import java.util.List;

/**
 * Refresh counterpart of the mileage supply view; it receives the refreshed list and ends the
 * loading state.
 */
public interface MileageSupplyRefreshView extends CommonView {

    void showMileageSupplies(List<MileageSupplyModel> mileageSupplyList);

    void dismissLoading();

    /**
     * Whether a page load shows the loading dialog; the lists answer false, their load-more row
     * shows it.
     */
    boolean isEnabled();
}
