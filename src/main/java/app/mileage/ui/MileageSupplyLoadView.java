package app.mileage.ui;

import com.zalnolia.talrarix.model.MileageSupplyModel;

import app.mvp.CommonView;

import java.util.List;

/**
 * View contract for a screen that shows a loaded list of mileage supplies and then ends its
 * loading state.
 */
public interface MileageSupplyLoadView extends CommonView {

    void showMileageSupplies(List<MileageSupplyModel> mileageSupplyList);

    void dismissLoading();

    /**
     * Whether a page load shows the loading dialog; the lists answer false, their load-more row
     * shows it.
     */
    boolean isEnabled();
}
