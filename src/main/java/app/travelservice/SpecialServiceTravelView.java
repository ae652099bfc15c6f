/*
 * View contract for editing grouped special-service travel entries: it shows groups as models or
 * as maps, swaps or deletes entries, toggles edit mode, shows prompts and exposes a title.
 */
package app.travelservice;

import com.zalnolia.talrarix.model.special_serivce.SpecialServiceTravelModel;

import app.mvp.CommonView;

import java.util.List;
import java.util.Map;

public interface SpecialServiceTravelView<E extends SpecialServiceTravelModel> extends CommonView {

    void showGroupedModels(List<List<E>> groupedModels);

    void showGroupedMaps(List<List<Map<String, Object>>> mapList);

    void exchangeTravel(E travelModel,E other);

    void deleteTravel(E travelModel);

    String getTravelTitle();

    void setEditable(boolean editable);

    void showPrompt(String title, String content);
}
