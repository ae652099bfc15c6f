/*
 * Lets the user pick one or more evaluation tags for a trip and posts them together with the
 * trip's identifying fields. EvaluateTagAdapter shows the tags from evaluateItems in a
 * TagFlowLayout, and the layout's selection callback toggles the submit button. On submit, the
 * selected indices are mapped back into evaluateItems. This builds a comma-separated list of tag
 * types for the request and a list of tag texts for analytics. The presenter drives the loading
 * state and the error toasts. On success the presenter is cast to TravelDetailsActivity to refresh
 * the page before the sheet closes.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.ServiceApi;
import app.mvp.CommonView;
import app.network.rx.RxTransformers;
import app.prompt.PromptType;
import app.user.UserSession;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.widget.flowlayout.TagFlowLayout;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;
import com.zalnolia.talrarix.travel.activity.TravelDetailsActivity;

import evaluate.EvaluateTagAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.subscribers.DisposableSubscriber;
import org.json.JSONObject;

import org.reactivestreams.Subscription;
/**
 * 评价
 */
public class TravelDetailsEvaluateDialog extends BaseBottomSheet {

    @BindView(R.id.flow_layout_flight_daynamic)
    TagFlowLayout flow_layout_flight_daynamic;

    @BindView(R.id.bt_dialog_conn_travel_submit)
    Button bt_dialog_conn_travel_submit;

    /**
     * The tag adapter displays this same list, so the flow layout's selected positions index
     * straight into it.
     */
    private List<TravelDetailsModel.EvaluateBean.EvaluateInfoBean> evaluateItems;

    /**
     * Supplies the trip fields copied into the request; each one is passed through
     * TextHelper.emptyIfBlank.
     */
    private TravelDetailsQryModel query;

    /**
     * Must be a TravelDetailsActivity, because the success path casts it to call refreshData and
     * any other CommonView throws ClassCastException there.
     */
    private CommonView presenter;

    public TravelDetailsEvaluateDialog(@NonNull AppCompatActivity activity, TravelDetailsQryModel query, List<TravelDetailsModel.EvaluateBean.EvaluateInfoBean> evaluateItems, CommonView presenter) {
        super(activity);
        this.query = query;
        this.evaluateItems = evaluateItems;
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_bottom_sheet_evaluate_layout;
    }

    @Override
    protected int getTitleResId() {
        return R.string.M311003;
    }

    @Override
    protected void prepareContent() {

        EvaluateTagAdapter evaluateTagAdapter = new EvaluateTagAdapter(activity, evaluateItems);
        flow_layout_flight_daynamic.setAdapter(evaluateTagAdapter);
        bt_dialog_conn_travel_submit.setText(R.string.M314004);
        // Every selection change re-runs updateSubmitState, so submit stays enabled only while
        // some tag is selected.
        flow_layout_flight_daynamic.setOnSelectListener(this::updateSubmitState);

    }

    @OnClick(R.id.bt_dialog_conn_travel_submit)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_dialog_conn_travel_submit:
                Set<Integer> selectedList = flow_layout_flight_daynamic.getSelectedList();
                StringBuffer stringBuffer = new StringBuffer();
                StringBuffer stringBufferInfo = new StringBuffer();
                // A comma follows every entry, in the set's iteration order. For example,
                // positions 0 and 2 with types A and C give "A,C," before the trailing comma is
                // cut.
                for (Integer i : selectedList) {
                    stringBuffer.append(evaluateItems.get(i).getTYPE());
                    stringBuffer.append(",");

                    stringBufferInfo.append(evaluateItems.get(i).getINFO());
                    stringBufferInfo.append(",");
                }
                // Drops the trailing comma. This needs at least one selected tag, because on an
                // empty buffer deleteCharAt(-1) throws StringIndexOutOfBoundsException.
                stringBufferInfo.deleteCharAt(stringBufferInfo.length() - 1);
                AnalyticsUtils.trackEventWithValue("XCE1", stringBufferInfo.toString());

                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                Map<String, Object> requestMap = new HashMap<>();
                // The user id comes from the current session, not from the query.
                requestMap.put("userId", UserSession.getUserId());
                requestMap.put("ticketNumber", TextHelper.emptyIfBlank(query.ticketNumber));
                requestMap.put("couponNumber", TextHelper.emptyIfBlank(query.couponNumber));
                requestMap.put("departName", TextHelper.emptyIfBlank(query.departName));
                requestMap.put("arrivalName", TextHelper.emptyIfBlank(query.arrivalName));
                requestMap.put("airlineCode", TextHelper.emptyIfBlank(query.airlineCode));
                requestMap.put("flightNumber", TextHelper.emptyIfBlank(query.flightNumber));
                requestMap.put("departDate", TextHelper.emptyIfBlank(query.departDate));
                requestMap.put("evaluateType", stringBuffer.toString());

                // Loading is shown on subscription and hidden in doFinally, which covers success,
                // error and cancellation.
                ServiceApi.getInstance().doTripEvaluation(requestMap).compose(RxTransformers.defaultFlowableTransformer())
                        .doOnSubscribe(this::showLoading)
                        .doFinally(this::hideLoading)
                        .subscribeWith(new DisposableSubscriber<JSONObject>() {
                            @Override
                            public void onNext(JSONObject json) {
                                if (json != null) {
                                    if ("00000000".equals(json.optString("code"))) {
                                        //成功标示为 00000000
                                        ToastUtils.showIconToast(R.drawable.ic_toast_check, "成功");
                                        ((TravelDetailsActivity) presenter).refreshData();
                                        // The page is refreshed before the sheet closes.
                                        dismiss();
                                    } else {
                                        // A non-success code keeps the sheet open and toasts the
                                        // server's msg; a null body toasts an empty string.
                                        presenter.showTipDialog(PromptType.TOAST, json.optString("msg"));
                                    }
                                } else {
                                    presenter.showTipDialog(PromptType.TOAST, "");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                presenter.showTipDialog(PromptType.TOAST, e.getMessage());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
        }
    }


    /**
     * Takes a raw Set so it fits the flow layout's select listener as a method reference; a null
     * set and an empty set both disable submit.
     */
    private void updateSubmitState(Set selectSet) {
        if (selectSet != null && selectSet.size() > 0) {
            bt_dialog_conn_travel_submit.setEnabled(true);
        } else {
            bt_dialog_conn_travel_submit.setEnabled(false);
        }
    }

    /**
     * Matches doOnSubscribe's consumer signature; the subscription itself is not used.
     */
    private void showLoading(Subscription disposable) throws Exception {
        presenter.showLoading();
    }

    private void hideLoading() throws Exception {
        presenter.hideLoading();
    }
}
