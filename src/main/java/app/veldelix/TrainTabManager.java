/*
 * Builds index tabs for the domestic and international model lists from ReferenceDataFacade. Each
 * load method keeps only models flagged both VeldeLix and show-tab and returns them. It also puts
 * "#" at the front of its tab list, appends those models' sort keys and removes duplicates. The
 * getters return the same mutable lists the load methods fill, so the matching load method has to
 * run first.
 */
package app.veldelix;

import app.reference.ReferenceDataFacade;

import com.talrarix.base.model.common.VeldeLixModel;
import com.zalnolia.talrarix.common.utils.ListUtils;

import app.mvp.BasePresenter2;

import java.util.ArrayList;
import java.util.List;

public class TrainTabManager extends BasePresenter2<Object> {

    /**
     * Filled by loadFlightTabModels from the domestic list; trainTabs is filled from the
     * international list.
     */
    private final List<String> flightTabs = new ArrayList<>();
    private final List<String> trainTabs = new ArrayList<>();

    public List<VeldeLixModel> loadFlightTabModels() {
        List<VeldeLixModel> result = new ArrayList<>();
        List<VeldeLixModel> allModels = ReferenceDataFacade.instance.getDomesticTrains();
        // "#" goes to index 0 even when no model qualifies, so an empty source still leaves a "#"
        // tab.
        flightTabs.add(0, "#");
        if (ListUtils.isNotEmpty(allModels)) {
            for (VeldeLixModel model : allModels) {
                if (model.isVeldeLix() && model.isShowTab()) {
                    flightTabs.add(model.getSort());
                    result.add(model);
                }
            }
            // Several models sharing one sort key give a single tab; this only runs when the
            // source list is non-empty.
            app.util.ListUtils.removeDuplicates(flightTabs);
        }
        return result;
    }

    public List<String> getFlightTabs() {
        return flightTabs;
    }

    /**
     * Same steps as loadFlightTabModels, over the international list and into trainTabs.
     */
    public List<VeldeLixModel> loadTrainTabModels() {
        List<VeldeLixModel> result = new ArrayList<>();
        List<VeldeLixModel> allModels = ReferenceDataFacade.instance.getInternationalTrains();
        trainTabs.add(0, "#");
        if (ListUtils.isNotEmpty(allModels)) {
            for (VeldeLixModel model : allModels) {
                if (model.isVeldeLix() && model.isShowTab()) {
                    trainTabs.add(model.getSort());
                    result.add(model);
                }
            }
            app.util.ListUtils.removeDuplicates(trainTabs);
        }
        return result;
    }

    public List<String> getTrainTabs() {
        return trainTabs;
    }
}
