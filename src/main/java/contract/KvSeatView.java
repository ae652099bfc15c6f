/*
 * View contract of the KV seat page: the card's passengers, a failed passenger query and the
 * chosen passenger's trips.
 */
package contract;

import com.zalnolia.talrarix.model.special_serivce.CymeNoModel;
import com.zalnolia.talrarix.model.special_serivce.KvSeatModel;

import java.util.List;

import app.mvp.CommonView;

/**
 * KV 值机：会员卡下的乘机人，以及所选乘机人的行程
 */
public interface KvSeatView extends CommonView {

    void showPassengers(List<KvSeatModel> passengers);

    /**
     * Reports a failure with a message instead of an empty list.
     */
    void onPassengerQueryFailed(String message);

    /**
     * Each inner list holds one trip's items, and the call also gets the chosen seat model, the
     * name and the head photo.
     */
    void showSeatTrips(List<List<CymeNoModel>> trips, KvSeatModel seat, String psrName, String headPhoto);
}
