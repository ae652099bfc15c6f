/*
 * Loads the wallet transaction list and single transaction details for a BusinessListView. The
 * list response holds months, each with its account entries. parseBusinessList flattens them into
 * one list in which a header item, built from the month name, precedes that month's entries. The
 * detail request merges dates from a list row passed in by the caller into the fetched detail.
 */
package wallet;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.wallet.view.BusinessListView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.wallet.BusinessDetailModel;
import com.zalnolia.talrarix.model.wallet.BusinessListModel;
import com.zalnolia.talrarix.model.wallet.BusinessListStickModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public class BusinessListPresenter extends BasePresenter2<BusinessListView> {


    /**
     * Calls queryWalletOrderDetail. The row's createDate always replaces the fetched createDate.
     * The row's successDate is used only when the response's successDate is blank or null per
     * TextHelper.
     */
    public void loadBusinessDetailStick(Map<String, Object> params, final BusinessListStickModel stickModel) {
        addSubscription(ServiceApi.getInstance().queryWalletOrderDetail(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject object) {
                        BusinessDetailModel detailModel = JsonUtils.parseObject(object.optString("orderDetails"), BusinessDetailModel.class);
                        detailModel.setCreateDate(stickModel.createDate);
                        if (TextHelper.isBlankOrNull(detailModel.successDate)) {
                            detailModel.setSuccessDate(stickModel.successDate);
                        }
                        view.showBusinessDetail(detailModel);
                    }
                }));

    }

    /**
     * Calls queryNewAccountDetail and leaves all parsing to parseBusinessList.
     */
    public void loadBusinessList(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().queryNewAccountDetail(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject object) {
                        parseBusinessList(object);
                    }
                }));

    }

    /**
     * Example: months A with two entries, B with none and C with one give [A header, a1, a2, C
     * header, c1]; B is dropped. When resultInfos is empty and the no-entries rule below adds
     * nothing, the view receives an empty list.
     */
    private void parseBusinessList(JSONObject object) {
        List<BusinessListStickModel> list = new ArrayList<>();
        BusinessListModel businessListModel = JsonUtils.parseObject(!(object instanceof JSONObject) ? object.toString()
                : NBSJSONObjectInstrumentation.toString(object), BusinessListModel.class);
        // isParsed records whether any month had entries. stickModel keeps the first month with a
        // non-blank name among those with no entries, and it is added only when isParsed stays
        // false.
        boolean isParsed = false;
        BusinessListStickModel stickModel = null;
        if (ListUtils.isNotEmpty(businessListModel.resultInfos)) {
            for (BusinessListModel.ResultInfosBean resultInfosBean : businessListModel.resultInfos) {
                List<BusinessListStickModel> stickModels = resultInfosBean.accountInfos;
                if (ListUtils.isNotEmpty(stickModels)) {
                    isParsed = true;
                    // A month that has entries but a blank name adds its entries without a header.
                    if (!TextHelper.isBlankOrNull(resultInfosBean.month)) {
                        list.add(new BusinessListStickModel(resultInfosBean.month));
                    }

                    list.addAll(stickModels);
                } else {
                    if (!TextHelper.isBlankOrNull(resultInfosBean.month) && stickModel == null) {
                        stickModel = new BusinessListStickModel(resultInfosBean.month);
                    }
                }
            }
        }
        // 所有月份都没有明细时，只显示第一个月份标题
        if (!isParsed && stickModel != null) {
            list.add(stickModel);
        }
        view.showBusinessList(list);
    }
}
