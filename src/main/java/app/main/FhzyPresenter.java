package app.main;

import io.reactivex.disposables.Disposable;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;

import com.talrarix.base.model.common.AppChangeModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.FhzyMileageModel;
import com.zalnolia.talrarix.model.FhzyModel;
import com.zalnolia.talrarix.model.ZhiYinMileageModel;

import home.view.BaseFhzyPresenter;
import home.view.FhzyView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one subscription per repeating request, so a reload replaces the earlier request instead
 * of adding another.
 */
public class FhzyPresenter extends BaseFhzyPresenter {
    private Disposable fhzySubscription;
    private Disposable mileageSubscription;

    @Override
    public void attachView(FhzyView view) {
        super.attachView(view);
        // Listens for AppChangeModel events from the moment the view attaches.
        requestData(AppChangeModel.class, appChangeModel -> onAppChange(appChangeModel));
    }

    private void onAppChange(AppChangeModel appChangeModel) throws Exception {
        // Ignored once the view is detached, or when the change is not a logout.
        if (!isViewAttached() || !appChangeModel.isLogout()) return;
        view.refreshUserInfo();
    }

    @Override
    public void loadFhzy() {
        // The earlier homepage request is disposed before a new one starts, so at most one is held
        // at a time.
        if (fhzySubscription != null && !fhzySubscription.isDisposed()) fhzySubscription.dispose();
        fhzySubscription = ServiceApi.getInstance().getPhoenixHomePage(this,
                new BaseErrorObserver<FhzyModel>(false, false) {
                    @Override
                    public void onSuccess(FhzyModel model) {
                        // goodsList is parsed into mall models before the view receives the data.
                        model.setZhiyinMallModels(JsonUtils.parseArrayList(model.getGoodsList(), FhzyModel.ZhiyinMallModel.class));
                        view.bindData(model);
                    }
                });
    }

    @Override
    public void loadZhiyinMileage() {
        // Same replacement rule as loadFhzy.
        if (mileageSubscription != null && !mileageSubscription.isDisposed())
            mileageSubscription.dispose();
        mileageSubscription = ServiceApi.getInstance().getAvailableUnavailableMileage(this, new BaseErrorObserver<ZhiYinMileageModel>(false, false) {
            @Override
            public void onSuccess(ZhiYinMileageModel zhiYinMileageModel) {
                view.setMileageInfo(zhiYinMileageModel);
            }
        });
    }

    @Override
    public List<FhzyMileageModel> getMileageItems() {
        List<FhzyMileageModel> fhzyMileageModels = new ArrayList<>();
        fhzyMileageModels.add(new FhzyMileageModel(R.string.fhzy_baoming, R.drawable.fhzy_bg_mileage1, R.string.fhzy_drives_to));
        fhzyMileageModels.add(new FhzyMileageModel(R.string.fhzy_dingshoufukuan, R.drawable.fhzy_bg_mileage_ff, R.string.fhzy_drives_ff));
        fhzyMileageModels.add(new FhzyMileageModel(R.string.fhzy_fuwu, R.drawable.fhzy_bg_mileage2, R.string.fhzy_hzjf));
        fhzyMileageModels.add(new FhzyMileageModel(R.string.fhzy_dingwei, R.drawable.fhzy_bg_mileage_dw, R.string.fhzy_drives_dw));
        fhzyMileageModels.add(new FhzyMileageModel(R.string.fhzy_liangyuan, R.drawable.fhzy_bg_mileage_yl, R.string.fhzy_drives_yl));
        return fhzyMileageModels;
    }

    @Override
    public void loadMallPoints() {
        // The reply is not used; the no-op observer only completes the call.
        ServiceApi.getInstance().insertActivityByType(this, BaseErrorObserver.createNoOp());
    }
}
