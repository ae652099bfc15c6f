/*
 * Serves the mall order list screen. It fetches a page of store orders for a status, flattens them
 * into header and goods rows for MallListView, builds the five status tabs, and sends cancel and
 * confirm-receipt requests. Every request builds a parameter map, composes the service call with
 * this presenter, filters it through a ResponseValidator on the view, and is registered with
 * addSubscription. Results reach the view only while it is attached.
 */
package mall2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;
import navigatorapi.IndicatorAdapter;
import app.api.ServiceApi;
import navigator.CommonNavigator;
import indicators.LinePagerIndicator;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.user.UserSession;

import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.TextSizePagerTitleView;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.mall.MallListModel;
import com.zalnolia.talrarix.model.mall.StoreOrderBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.MallListView;
import mall.stats.StoreOrderTracker;

import org.json.JSONObject;

public class MallOrderPresenter extends BaseRequestPresenter<MallListView> {

    /**
     * Fetches store orders for one status. beginNum and endNum are passed through unchanged as
     * strings, together with the current member number from UserSession.
     */
    public void loadOrderList(String storeOrderStatus, String beginNum, String endNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeOrderStatus", storeOrderStatus);
        map.put("crmMemberNumber", UserSession.getZiYinNo());
        map.put("beginNum", beginNum);
        map.put("endNum", endNum);
        addSubscription(ServiceApi.getInstance().queryPointPlatformAll(map)
                .compose(this).filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject result) {
                        if (!isViewAttached()) return;
                        // total is the server's "size" value and becomes the first argument of
                        // showMallList in both branches below.
                        int total = result.optInt("size");
                        // Confirmation values reach the view before the list. This response names
                        // its signature field "signStr", not "sign".
                        MallOrderPresenter.this.view.showConfirm(result.optString("timestamp"), result.optString("signStr"), result.optString("appId"));
                        List<StoreOrderBean> list = JsonUtils.parseArrayList(result.optString("infos"), StoreOrderBean.class);
                        // The second argument counts store orders, not rows. Two orders with three
                        // and one goods items give 2 here and six rows from convertToItems. An
                        // empty or missing list still calls showMallList, with 0 and a null list.
                        if (list != null && list.size() > 0) {
                            MallOrderPresenter.this.view.showMallList(total, list.size(), convertToItems(list));
                        } else MallOrderPresenter.this.view.showMallList(total, 0, null);
                    }
                })
        );
    }

    /**
     * Every row, header or goods, is constructed from its StoreOrderBean; goods rows then take
     * their goods item through convertGood. type 0 marks a header and type 1 a goods row.
     * goodsBeanList is iterated directly, so it must be non-null.
     */
    public List<MallListModel> convertToItems(List<StoreOrderBean> list) {
        List<MallListModel> itemList = new ArrayList<>();

        // one header row per store order, followed by one row per goods item
        for (StoreOrderBean storeOrderBean : list) {
            MallListModel mallListModel2 = new MallListModel(storeOrderBean);
            mallListModel2.type = 0;
            itemList.add(mallListModel2);
            for (StoreOrderBean.GoodsBean goodsBean : storeOrderBean.goodsBeanList) {
                MallListModel mallListModel = new MallListModel(storeOrderBean);
                mallListModel.type = 1;
                mallListModel.convertGood(goodsBean);
                itemList.add(mallListModel);
            }
            // Flags the last row added for this order: its final goods row, or the header itself
            // when the order has no goods. For example, order A with two goods and order B with
            // none gives [A header, A goods, A goods*, B header*], with the starred rows flagged.
            itemList.get(itemList.size() - 1).isLastModle = true;
        }

        return itemList;
    }

    /**
     * Builds a navigator with adjust mode on and five tab titles from string resources. The tab
     * position is the index given to the analytics switch and to the caller's listener, so
     * reordering the titles changes both.
     */
    public CommonNavigator buildStatusTabs(Activity activity, CommonNavigator.OnTabSelectListener listener) {
        List<String> titles = new ArrayList<>();
        titles.add(activity.getString(R.string.mall_order_tab_1));
        titles.add(activity.getString(R.string.mall_order_tab_2));
        titles.add(activity.getString(R.string.mall_order_tab_3));
        titles.add(activity.getString(R.string.mall_order_tab_4));
        titles.add(activity.getString(R.string.mall_order_tab_5));
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new IndicatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int itemIndex) {
                TextSizePagerTitleView simplePagerTitleView = new TextSizePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.text_color_7d90a0));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.air_blue));
                simplePagerTitleView.setNormalSize(12);
                simplePagerTitleView.setSelectSize(15);
                // This event fires when the tab is clicked.
                simplePagerTitleView.setText(titles.get(itemIndex));
                // A click first reports the tab's title text to StoreOrderTracker, then runs
                // onTabClick, which logs the per-position event and notifies the listener.
                simplePagerTitleView.setOnClickListener(v -> {
                    StoreOrderTracker.trackStoreOrderClick(titles.get(itemIndex));
                    onTabClick(itemIndex, listener, v);
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The second constructor argument is 2 dp converted to pixels for this activity's
                // density, and the line is colored with colorPrimary.
                LinePagerIndicator indicator = new LinePagerIndicator(context, DensityUtils2.dp2px(activity, 2.0F));
                indicator.setMode(1);
                indicator.setColors(activity.getResources().getColor(R.color.colorPrimary));
                return indicator;
            }

            // Positions 0 to 4 each send their own analytics event, and any other index logs
            // nothing. The listener is notified with itemIndex in every case, after the event
            // call.
            private void onTabClick(int itemIndex, CommonNavigator.OnTabSelectListener listener, View v) {
                switch (itemIndex) {
                    case 0:
                        AnalyticsUtils.trackEventAsync("HY167");
                        break;
                    case 1:
                        AnalyticsUtils.trackEventAsync("HY168");
                        break;
                    case 2:
                        AnalyticsUtils.trackEventAsync("HY169");
                        break;
                    case 3:
                        AnalyticsUtils.trackEventAsync("HY170");
                        break;
                    case 4:
                        AnalyticsUtils.trackEventAsync("HY171");
                        break;
                    default:
                        break;
                }

                listener.onTabSelected(itemIndex);
            }
        });
        return commonNavigator;
    }

    /**
     * Reads order id, store order id and status straight from the list row rather than from a
     * store detail list. A successful cancel shows toast "0".
     */
    public void cancelOrder(MallListModel mallListModel, String cancelReason, String remarkCon) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", mallListModel.orderId);
        map.put("storeOrderId", mallListModel.storeOrderId);
        map.put("storeOrderStatus", mallListModel.storeOrderStatus);
        map.put("cancelReason", cancelReason);
        map.put("remarkCon", remarkCon);
        addSubscription(ServiceApi.getInstance().cancelTemplateActivityOrder(map)
                .compose(this).filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject result) {
                        if (isViewAttached())
                            MallOrderPresenter.this.view.showToast("0");
                    }
                })
        );
    }

    /**
     * Sends the row's store order id and the current member number to confirmReceipt. A successful
     * confirmation shows toast "1", which tells it apart from a cancel.
     */
    public void confirmOrder(MallListModel mallListModel) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeOrderId", mallListModel.storeOrderId);
        map.put("crmMemberNumber", UserSession.getZiYinNo());
        addSubscription(ServiceApi.getInstance().confirmReceipt(map)
                .compose(this).filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject result) {
                        if (isViewAttached())
                            MallOrderPresenter.this.view.showToast("1");
                    }
                })
        );
    }
}
