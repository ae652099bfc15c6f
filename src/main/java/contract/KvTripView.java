/*
 * View contract for the KV check-in trip list: reports a failed query, the chosen passenger's name
 * and photo, and the trips in groups.
 */
package contract;

import com.zalnolia.talrarix.model.special_serivce.CymeNoModel;

import java.util.List;

import app.travelservice.SpecialServiceTravelView;

/**
 * KV 值机：所选乘机人的行程列表
 */
public interface KvTripView extends SpecialServiceTravelView<CymeNoModel> {

    void onTripQueryFailed(String message);

    void showPassengerInfo(String psrName, String headPhoto);

    void showTrips(List<List<CymeNoModel>> trips);
}
