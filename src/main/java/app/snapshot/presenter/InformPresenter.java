/*
 * Supplies the report-reason choices for a post and sends the chosen complaint to the server.
 * getInformTypes pairs each localized label with a fixed type code, and hasInformed singles out
 * one of those codes. submitInform posts the complaint, then shows a success toast and closes the
 * hosting activity.
 */
package app.snapshot.presenter;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.snapshot.SnapInformTypePresenter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.model.snapshot.SnapInformTypeModel;

import java.util.ArrayList;
import java.util.List;

public class InformPresenter extends SnapInformTypePresenter {
    @Override
    public List<SnapInformTypeModel> getInformTypes() {
        // Eight entries in all. Each label is read through the view's activity, so the view must
        // be attached when this runs. The second argument is the code sent as the complaint type.
        ArrayList<SnapInformTypeModel> models = new ArrayList<>();
        models.add(new SnapInformTypeModel(view.getActivity3().getString(R.string.snap_detail_report5), "有害信息"));
        models.add(new SnapInformTypeModel(view.getActivity3().getString(R.string.snap_detail_report6), "涉黄信息"));
        models.add(new SnapInformTypeModel(view.getActivity3().getString(R.string.snap_detail_report7), "违法信息"));
        models.add(new SnapInformTypeModel(view.getActivity3().getString(R.string.snap_detail_report8), "虚假信息"));
        models.add(new SnapInformTypeModel(view.getActivity3().getString(R.string.snap_detail_report9), "辱骂攻击"));
        models.add(new SnapInformTypeModel(view.getActivity3().getString(R.string.snap_detail_report10), "违规营销"));
        models.add(new SnapInformTypeModel(view.getActivity3().getString(R.string.snap_detail_report11), "涉嫌侵权"));
        models.add(new SnapInformTypeModel(view.getActivity3().getString(R.string.snap_detail_report12), "其他"));
        return models;
    }

    @Override
    public boolean hasInformed(String inform) {
        // True only when the code equals the one given to the eighth and last entry of
        // getInformTypes. Any other code gives false.
        return TextHelper.contentEquals3(inform, "其他");
    }

    @Override
    public void submitInform(String complainType, String topicid, String complainDetail) {
        addSubscription(ServiceApi.getInstance().complainPost(this, complainType, topicid, complainDetail, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap objects) {
                ToastUtils.showWhiteRightToastRes(R.string.panel_snap_menu_report1);
                // The activity is closed only in onSuccess, so the report screen stays open when
                // the call does not succeed.
                getView().getActivity3().finish();
            }
        }));
    }
}
