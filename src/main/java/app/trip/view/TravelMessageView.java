/*
 * List view contract for TravelMessageModel items that adds no methods.
 */
package app.trip.view;

import app.travelservice.ListResultView;

import com.zalnolia.talrarix.model.travel.TravelMessageModel;

public interface TravelMessageView extends ListResultView<TravelMessageModel> {
}
