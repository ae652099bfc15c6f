/*
 * View contract receiving itinerary models to list, plus a separate callback for an empty result.
 */
package app.dravofen.view;

import com.zalnolia.talrarix.model.special_serivce.SpecialServiceUmTravelModel;

import java.util.List;

import app.mvp.CommonView;

public interface RegisterView extends CommonView {

    void showItineraryList(List<SpecialServiceUmTravelModel> models);

    void onLoadEmpty();
}
