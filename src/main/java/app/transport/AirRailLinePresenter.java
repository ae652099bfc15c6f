/*
 * Queries air-rail transport lines for a travel model and flattens the four line groups in the
 * response into one list for the view. Groups are appended in a fixed order: MS, TS, MR, then TR.
 * Each bus/train entry in the first two groups is tagged with pick type S, and each entry in the
 * last two with R. Entries are changed in place, so the tagged objects are the ones held by the
 * response model.
 */
package app.transport;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.common.utils.LogUtils2;
import com.zalnolia.talrarix.model.AirRailTransportExtraModel;
import com.zalnolia.talrarix.model.AirRailTransportListModel;
import com.zalnolia.talrarix.model.AirRailTransportModel;
import com.zalnolia.talrarix.model.TravelModel;

import java.util.ArrayList;
import java.util.List;

import transport.TransportView;
import transport.TravelPresenter;

public class AirRailLinePresenter extends TravelPresenter {
    @Override
    public void loadTravel(TravelModel travelModel) {
        ServiceApi.getInstance().queryTrainLineInfo(this,travelModel, new BaseErrorObserver<AirRailTransportExtraModel>(true, true) {
            @Override
            public void onSuccess(AirRailTransportExtraModel airRailTransportExtraModel) {
                // The list starts empty, so if all four groups are null or empty the view still
                // gets an empty list, not null.
                List<AirRailTransportModel> list = new ArrayList<>();
                // Null and empty groups are both skipped. The log line only records that this
                // group had lines.
                if (airRailTransportExtraModel.getLineInfoMS() != null && airRailTransportExtraModel.getLineInfoMS().size() > 0) {
                    LogUtils2.i("LineInfoMS");
                    for (AirRailTransportModel airRailTransportModel : airRailTransportExtraModel.getLineInfoMS()) {
                        for (AirRailTransportListModel model : airRailTransportModel.getBusAndTrainInfoList()) {
                            model.setPickType("S");
                        }
                        // Each line model is added after its entries are tagged, so list order
                        // follows group order, then response order within a group.
                        list.add(airRailTransportModel);
                    }
                }
                if (airRailTransportExtraModel.getLineInfoTS() != null && airRailTransportExtraModel.getLineInfoTS().size() > 0) {
                    LogUtils2.i("LineInfoTS");
                    for (AirRailTransportModel airRailTransportModel : airRailTransportExtraModel.getLineInfoTS()) {
                        for (AirRailTransportListModel model : airRailTransportModel.getBusAndTrainInfoList()) {
                            model.setPickType("S");
                        }
                        list.add(airRailTransportModel);
                    }
                }
                // Example: MS with two lines, TS null, MR with one line and TR empty give a list
                // of three. The first two lines' entries carry S and the third's carry R.
                if (airRailTransportExtraModel.getLineInfoMR() != null && airRailTransportExtraModel.getLineInfoMR().size() > 0) {
                    LogUtils2.i("LineInfoMR");
                    for (AirRailTransportModel airRailTransportModel : airRailTransportExtraModel.getLineInfoMR()) {
                        for (AirRailTransportListModel model : airRailTransportModel.getBusAndTrainInfoList()) {
                            model.setPickType("R");
                        }
                        list.add(airRailTransportModel);
                    }
                }
                if (airRailTransportExtraModel.getLineInfoTR() != null && airRailTransportExtraModel.getLineInfoTR().size() > 0) {
                    LogUtils2.i("LineInfoTR");
                    for (AirRailTransportModel airRailTransportModel : airRailTransportExtraModel.getLineInfoTR()) {
                        for (AirRailTransportListModel model : airRailTransportModel.getBusAndTrainInfoList()) {
                            model.setPickType("R");
                        }
                        list.add(airRailTransportModel);
                    }
                }
                // The second argument passes the response's IfCTUTrain value through unchanged.
                view.showTransports(list,airRailTransportExtraModel.getIfCTUTrain());
            }
        });
    }
}
