/*
 * Shows an exchange catalogue in three tabs and lets the user spend coins on a product. initViews
 * builds an empty pager and a tab strip, then loadExchangeList fetches the three product lists on
 * a worker thread. Response listeners only post message codes, and handleMessage2 ends the loading
 * state and applies each result to the views. Picking a grid item opens a quantity dialog capped
 * by the coin count in the action bar, then a confirmation, then exchangeProduct sends the order;
 * its result rewrites that count and is passed back through setResult. The lifecycle and key
 * overrides report to instrumentation around the base behaviour.
 */
package com.neu.airchina.membercenter.sign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.DialogUtils.DialogCallback;
import com.neu.airchina.common.DialogUtils.DialogSelectCallback;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.zalnolia.talrarix.model.sign.TaskExchangeModel;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.neu.airchina.ui.magicindicator.MagicIndicator;
import com.talrarix.base.common.indicator.ViewPagerHelper;
import navigator.CommonNavigator;
import navigatorapi.IndicatorAdapter;
import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;
import indicators.LinePagerIndicator;
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public class SignupExchangeActivity extends BaseButterknifeActivity implements MessageHandler {
    /**
     * Message code for a successful exchange; the other codes handled here are 1 for a loaded
     * catalogue, 3 for an error with optional text and 4 for a failed request.
     */
    public static final int EXCHANGE_RESULT_WHAT = 99;
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.viewpager_sign_exchange)
    public ViewPager viewpager_sign_exchange;
    @BindView(R.id.tv_sign_up_shop_list)
    public TextView tv_sign_up_shop_list;

    private UserInfo userInfo;
    /**
     * Filled in the order mileage, ticket, service by the load response, which matches the three
     * tab titles by index; it is only appended to by the single load started from initViews.
     */
    private ArrayList<List<TaskExchangeModel>> exchangeLists; //兑换列表
    /**
     * Set in initActionBarView; its text is the coin balance that caps exchange quantities, and it
     * is rewritten after each successful exchange.
     */
    private TextView coinCountView;
    private ExchangePagerAdapter pagerAdapter;
    private int lastSelected;
    private int selectedPage;
    private int pendingRequestId;

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // userInfo has to be non-null here, since both requests read its user id.
        userInfo = UserManager.getInstance().getUserInfo();

        final ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.mileage_prizea));
        titles.add(getString(R.string.flight_prizea));
        titles.add(getString(R.string.service_prizea));
        exchangeLists = new ArrayList<>();
        lastSelected = -1;
        selectedPage = 0;

        // With three tabs, a limit of 3 keeps every page's grid alive while swiping instead of
        // rebuilding it.
        viewpager_sign_exchange.setOffscreenPageLimit(3);
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        // The adapter starts with no pages, so getCount is 0, and receives the real lists only
        // when message 1 is handled.
        pagerAdapter = new ExchangePagerAdapter(new ArrayList<List<TaskExchangeModel>>());
        viewpager_sign_exchange.setAdapter(pagerAdapter);
        // Page changes are only reported to instrumentation; title highlighting comes from
        // ViewPagerHelper.bind below.
        viewpager_sign_exchange.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageSelected(int arg0) {
                NBSActionInstrumentation.onPageSelectedEnter(arg0, this);
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new IndicatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the titles, not from the loaded lists, so all three
                // tabs show before any data arrives.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTitleView = new ColorTransitionPagerTitleView(context);
                colorTitleView.setNormalColor(Color.BLACK);
                colorTitleView.setSelectedColor(getResources().getColor(R.color.red_B100E));
                colorTitleView.setText(titles.get(index));
                colorTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v,this);
                        // index is captured per title, so tapping the second title moves the pager
                        // to page 1.
                        viewpager_sign_exchange.setCurrentItem(index);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                return colorTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setColors(getResources().getColor(R.color.red_B100E));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding ties the indicator to the pager's scrolling and selection, so the title colours
        // and the line follow swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewpager_sign_exchange);

        tv_sign_up_shop_list.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        loadExchangeList();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_sign_up_exchange;
    }

    @Override
    protected int getTitleResId() {
        return R.string.string_duihuan_ku;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * Shows the loading state; the listener only turns the reply into message codes, and every
     * view change happens later in handleMessage2.
     */
    private void loadExchangeList() {
        showLoading();
        Map<String,String> map = new HashMap<>();
        map.put("userId", userInfo.getUserId());
        final WLResponseListener responseListener = new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                JSONObject result = wlResponse.getResponseJSON();
                int statusCode = result.optInt("statusCode");
                if (statusCode == 200) {
                    JSONObject resp = result.optJSONObject("resp");
                    String code = resp.optString("code");
                    // Success needs both a 200 status and the expected resp code. Otherwise the
                    // server's msg is sent with code 3, and optString yields an empty string when
                    // msg is absent.
                    if ("00000000".equals(code)) {
                        // The three arrays are added in tab order; optJSONArray gives null for a
                        // missing key, so a successful reply needs all three arrays present.
                        exchangeLists.add(JsonUtils.parseList(resp.optJSONArray("mileProductInfos")
                                .toString(), TaskExchangeModel.class));
                        exchangeLists.add(JsonUtils.parseList(resp.optJSONArray("ticketProductInfos")
                                .toString(), TaskExchangeModel.class));
                        exchangeLists.add(JsonUtils.parseList(resp.optJSONArray("serviceProductInfos")
                                .toString(), TaskExchangeModel.class));
                        sendEmptyWhat(1);
                    } else {
                        sendWhatWithObject(3, resp.optString("msg"));
                    }
                } else {
                    // A non-200 status sends code 3 with no text, which leads to the generic
                    // failure tip.
                    sendEmptyWhat(3);
                }
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                sendEmptyWhat(4);
            }
        };

        // The request runs on a new thread so the network call stays off the UI thread; results
        // come back only as messages.
        new Thread() {
            public void run() {
                WlRequestHelper.request("ACActivity", "qryAwardedProductInfos",
                        responseListener, "zh_CN", map);
            }
        }.start();
    }


    /**
     * Only the shop-list link is bound here; it opens SignupExchangeListActivity with no extras.
     */
    @OnClick({R.id.tv_sign_up_shop_list})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_sign_up_shop_list:
                Intent intent = new Intent(context, SignupExchangeListActivity.class);
                startActivity(intent);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected View initActionBarView() {
        // Adds the coin balance passed in the coin extra to the base bar, shown in tv_right with a
        // small coin icon on its left.
        View barView = super.initActionBarView();
        //显示剩余兑换币数量
        try {
            // Any exception while finding or filling tv_right is caught and ignored, and the bar
            // view is still returned.
            coinCountView = (TextView) barView.findViewById(R.id.tv_right);
            String count = getIntent().getStringExtra("coin");
            coinCountView.setText(StringUtil.safeString(count));
            coinCountView.setVisibility(View.VISIBLE);
            Drawable coin = ContextCompat.getDrawable(this, R.drawable.sign_coin_small);
            coinCountView.setCompoundDrawablesWithIntrinsicBounds(coin, null, null, null);
        } catch (Exception e) {
            // ignore it
        }
        return barView;
    }

    @Override
    public void handleMessage2(Message msg) {
        // Every message ends the loading state first, including codes not listed below.
        hideLoading();
        switch (msg.what) {
            case 1:
                // Passing the filled list replaces the adapter's empty one; because
                // getItemPosition returns POSITION_NONE, the pager rebuilds all of its pages with
                // the new data.
                pagerAdapter.updatePages(exchangeLists);
                break;
            case EXCHANGE_RESULT_WHAT:
                // msg.obj is the map built in exchangeProduct, with the keys achieveCount and
                // name.
                Map<String,String> resultMap = (Map<String, String>) msg.obj;
                coinCountView.setText(StringUtil.safeString(resultMap.get("achieveCount"))); //更新兑换币剩余数量
                // The new balance goes back as the count extra with RESULT_OK, for a screen that
                // started this one for a result.
                setResult(RESULT_OK, new Intent().putExtra("count", StringUtil.safeString(resultMap.get("achieveCount"))));
                // The dialog title is the product line, such as "Cup * 2"; confirming it does
                // nothing further.
                DialogUtils.showTitledMessage(context, StringUtil.safeString(resultMap.get("name")), getString(R.string.you_get), false, false, new DialogCallback() {
                    @Override
                    public void onConfirm() {

                    }
                });
                break;
            case 3://返回错误提示
                String message = (String) msg.obj;
                // Code 3 carries empty text after a non-200 status or a missing msg, and that case
                // shows the generic failure tip instead.
                if (StringUtils.isEmpty(message)) {
                    message = getString(R.string.common_failed_tip);
                }
                DialogUtils.showMessage(context, message);
                break;
            case 4://网络不好
                DialogUtils.showMessage(context, getString(R.string.rf_net_time_out));
                break;
        }
    }

    /**
     * Sends one exchange order with every value as a string, as the request map needs. The caller
     * computes totalPrice: for example, 3 items at price 100 give productNum "3" and a totalPrice
     * of 300.
     */
    public void exchangeProduct(final String productNum, final String productId, final String totalPrice, final String productName) {
        showLoading();
        final Map<String, String> map = new HashMap<>();
        map.put("userId", userInfo.getUserId());
        map.put("productId", productId);
        map.put("productNum", productNum);
        map.put("totalPrice", totalPrice);
        final WLResponseListener responseListener = new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                JSONObject result = wlResponse.getResponseJSON();
                int statusCode = result.optInt("statusCode");
                if (statusCode == 200) {
                    JSONObject resp = result.optJSONObject("resp");
                    String code = resp.optString("code");
                    if ("00000000".equals(code)) {
                        Map<String, String> resultMap = new HashMap<>();
                        resultMap.put("achieveCount", resp.optString("achieveCount"));
                        // The display name joins product and quantity, so a product named Cup with
                        // productNum "2" becomes "Cup * 2".
                        resultMap.put("name", productName + " * " + productNum);
                        // The cast fits the map to sendWhatWithObject; HashMap already implements
                        // Serializable.
                        sendWhatWithObject(EXCHANGE_RESULT_WHAT, (Serializable) resultMap);
                    } else {
                        sendWhatWithObject(3, resp.optString("msg"));
                    }
                } else {
                    sendEmptyWhat(3);
                }
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                sendEmptyWhat(4);
            }
        };

        new Thread() {
            public void run() {
                WlRequestHelper.request("ACActivity", "doAwardedProduct",
                        responseListener, "zh_CN", map);
            }
        }.start();
    }

    /**
     * GridView的Adapter
     */
    class ExchangeGridAdapter extends BaseListAdapter<TaskExchangeModel> {

        public ExchangeGridAdapter(Activity context, List<TaskExchangeModel> data) {
            super(context, data);
        }

        @Override
        public void bindView(BaseListAdapter.ViewHolder h, List<TaskExchangeModel> data, int position) {
            // Image paths in the model are relative and get the fixed host prefix. Price, name and
            // face value pass through safeString before they are shown.
            TaskExchangeModel item = data.get(position);
            ImageLoader2.display("https://m.carrier.example:9062" + item.getImageUrl(), ((ImageView)h.getView(R.id.iv_sign_up_item_exchange)));
            ((TextView)h.getView(R.id.tv_sign_exchange_conin)).setText(StringUtil.safeString(item.getProductPrice()));
            ((MarqueeTextView)h.getView(R.id.tv_goods_name)).setText(StringUtil.safeString(item.getProductName()));
            ((TextView)h.getView(R.id.tv_coupon_value)).setText(StringUtil.safeString(item.getProductFaceValue()));
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sign_up_exchange;
        }
    }


    /**
     * 分页的Adapter
     */
    class ExchangePagerAdapter extends PagerAdapter {
        /**
         * One inner list per tab; this is the empty list from initViews until updatePages swaps in
         * the loaded lists.
         */
        private List<List<TaskExchangeModel>> pages;

        public ExchangePagerAdapter(List<List<TaskExchangeModel>> pages) {
            this.pages = pages;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes every existing page count as gone on
            // notifyDataSetChanged, so the pager destroys the pages and creates them again from
            // the new lists.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup collection, final int position) {
            // Each page is a fresh inflation holding a grid of that tab's products. It is added to
            // the container and returned as its own key, which isViewFromObject compares by
            // identity.
            View view = LayoutInflater.from(context).inflate(R.layout.item_sign_exchange_pager, null);
            GridView gridView = (GridView) view.findViewById(R.id.gv_sign_up_exchange);
            gridView.setAdapter(new ExchangeGridAdapter(SignupExchangeActivity.this, pages.get(position)));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
                    NBSActionInstrumentation.onItemClickEnter(view,position,this);
                    // This position shadows the page position and indexes the clicked grid cell.
                    final TaskExchangeModel model = (TaskExchangeModel) parent.getItemAtPosition(position);
                    // The maximum quantity is the shown balance divided by the unit price: 250
                    // coins at price 100 allow at most 2 when toNumber yields whole numbers.
                    DialogUtils.showExchangeSelect(SignupExchangeActivity.this, model,
                            StringUtils.toNumber(coinCountView.getText().toString()) / StringUtils.toNumber(model.getProductPrice()),
                            new DialogSelectCallback() {
                        @Override
                        public void onSelected(final int count) {
                            // The order is sent only after confirmation. totalPrice is count times
                            // unit price, so 2 items at 100 send 200.
                            DialogUtils.showConfirmMessage(context, getString(R.string.selcet_exchange), new DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    exchangeProduct(String.valueOf(count), model.getProductId(),
                                            String.valueOf(count * StringUtils.toNumber(model.getProductPrice())), model.getProductName());
                                }
                            });
                        }
                    });
                    NBSActionInstrumentation.onItemClickExit();
                }
            });
            collection.addView(view);
            return view;
        }

        public void updatePages(List<List<TaskExchangeModel>> pages) {
            this.pages = pages;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list reports zero pages.
            return pages != null ? pages.size() : 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            container.removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base setup falls inside the measured span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Start and stop are reported to the state monitor before the base calls run.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
