/*
 * Uploads image files together with a map of form fields. On success it shows a confirmation toast
 * and finishes the current activity with a result through ActivityNavigator.
 */
package app.hotel;

import app.api.ServiceApi;
import app.hotel.contract.EvaluationPresenter;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;

import java.io.File;
import java.util.List;

public class HotelUploadPresenter extends EvaluationPresenter {

    @Override
    public void uploadImages(ResponseMap info, List<File> files) {
        ServiceApi.getInstance().uploadFiles(this, info, files, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap result) {
                // On failure neither step runs: the activity stays open and BaseErrorObserver
                // handles the error.
                ToastUtils.showWhiteRightToast(getView().getActivity3().getString(R.string.commit_success));
                ActivityNavigator.finishWithResult(getView().getActivity3());
            }
        });
    }
}
