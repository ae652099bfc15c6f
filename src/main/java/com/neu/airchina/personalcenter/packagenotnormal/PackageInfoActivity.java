/*
 * Shows the details of one irregular-baggage record across four swipeable pages: basic passenger
 * info, per-bag status with matched flights, bag descriptions, and courier/payment entries. The
 * record arrives either ready-made as a serializable intent extra or from a backend query by name
 * and code. The query runs on a worker thread. Its listener turns the JSON reply into a message
 * for the handler, which hides the loader on the UI thread and either renders the record, shows
 * the server's message, or toasts a network error. The pager and the radio group keep each other
 * in step, and the starting page is picked from the "buttonType" extra.
 */
package com.neu.airchina.personalcenter.packagenotnormal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.SafeClick;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.elvelix.ElveLixListActivity;
import com.neu.talrarix.model.PackageInfoBean;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 行李信息类
 */

@NBSInstrumented
public class PackageInfoActivity extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    private ViewPager viewPager;// viewpaper
    private List<View> pageViews = new ArrayList<>();// 页面集合
    /**
     * Message codes for the handler: a parsed record, a server-side error text, and a transport or
     * non-200 failure.
     */
    private static final int MSG_SHOW_INFO = 1;
    private static final int MSG_SHOW_MESSAGE = 2;
    private static final int MSG_NETWORK_ERROR = 3;
    private PackageInfoBean packageInfo;//行李详细信息

    /**
     * Two checks must pass before the payload is parsed: the envelope's statusCode must be 200,
     * then the inner "resp.code" must equal AppConstants.SUCCESS_CODE. A 200 with another code
     * carries "resp.msg" to the alert path, and anything else counts as a network error. Results
     * go through the handler rather than touching views here.
     */
    private WLResponseListener wlListener = new WLResponseListener() {//返回结果对象
        @Override
        public void onSuccess(WLResponse response) {
            JSONObject json = response.getResponseJSON();
            int statuCode = json.optInt("statusCode");
            if (statuCode == 200) {
                JSONObject respObject = json.optJSONObject("resp");
                if (AppConstants.SUCCESS_CODE.equals(respObject.optString("code"))) {
                    PackageInfoBean bean = JsonUtils.parseObject(respObject.optString("data"), PackageInfoBean.class);
                    Message msg = new Message();// 接收消息的对象
                    msg.obj = bean;
                    msg.what = MSG_SHOW_INFO;
                    handler.sendMessage(msg);
                } else {
                    Message msg = new Message();// 接收消息的对象
                    msg.obj = respObject.optString("msg");
                    msg.what = MSG_SHOW_MESSAGE;
                    handler.sendMessage(msg);
                }
            } else {
                // A non-200 status is treated exactly like a transport failure.
                handler.sendEmptyMessage(MSG_NETWORK_ERROR);
            }
        }

        @Override
        public void onFailure(WLFailResponse response) {
            handler.sendEmptyMessage(MSG_NETWORK_ERROR);
        }
    };

    /**
     * This Handler takes no Looper argument, so it is bound to the thread that builds the
     * activity, which is the main thread. That is why the listener can post to it from any thread.
     */
    private Handler handler = new Handler() {// 接收界面改变消息
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies that arrive after the activity has begun finishing are dropped, so no dialog
            // or toast is raised on a closing screen.
            if (!isFinishing()) {
                hideLoading();// 隐藏进度条
                final String msgStr;
                switch (msg.what) {
                    case MSG_SHOW_INFO:
                        packageInfo = (PackageInfoBean) msg.obj;
                        showPackageInfo();
                        break;
                    case MSG_SHOW_MESSAGE:
                        msgStr = (String) msg.obj;
                        // Confirming the server's error message closes the screen, since there is
                        // no record to show.
                        DialogUtils.showAlert(context, msgStr, new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        });
                        break;
                    case MSG_NETWORK_ERROR:
                        ToastUtil.show(context, getResources().getString(R.string.tip_error_network));
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        View actionBarView = actionBar.getCustomView();
        LinearLayout llBack = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
        final TextView tvTitle = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
        tvTitle.setText(getIntent().getStringExtra("titleName"));
        tvTitle.setVisibility(View.VISIBLE);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // The content view is set here rather than in initView. Every findViewById in
        // showPackageInfo depends on this layout being in place first.
        setContentView(R.layout.activity_package_info);
        Intent intent = getIntent();
        // A record passed in directly is shown at once with no network call. Otherwise "name" and
        // "code" from the intent become the query parameters.
        if (intent.hasExtra("packageInfo")) {
            packageInfo = (PackageInfoBean) intent.getSerializableExtra("packageInfo");
            showPackageInfo();
        } else {
            String lastName = intent.getStringExtra("name");
            String wtNum = intent.getStringExtra("code");
            queryPackageInfo(lastName, wtNum);
        }
    }

    /**
     * 展示包裹信息
     */
    private void showPackageInfo() {
        // With no record there is nothing to render, so the screen closes. This also covers a
        // successful reply whose "data" did not parse.
        if (packageInfo == null) {
            finish();
            return;
        }
        final RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rg_package_info);
        radioGroup.setOnCheckedChangeListener(this);
        viewPager = (ViewPager) findViewById(R.id.vp_package_info);

        final View basicInfoView = View.inflate(context, R.layout.layout_package_basic_info, null);
        View lvStatusView = View.inflate(context, R.layout.layout_only_listview, null);
        View lvColorStatusView = View.inflate(context, R.layout.layout_only_listview, null);
        View lvPayInfoView = View.inflate(context, R.layout.layout_only_listview, null);

        final ListView lvPackageStatus = (ListView) lvStatusView.findViewById(R.id.lv_only_listview);
        ListView lvColorStatus = (ListView) lvColorStatusView.findViewById(R.id.lv_only_listview);
        ListView lvPayInfo = (ListView) lvPayInfoView.findViewById(R.id.lv_only_listview);
        // Lists with no entries keep no adapter and stay empty. The status and description pages
        // share the same baggages list.
        if (packageInfo.baggages != null && packageInfo.baggages.size() > 0) {
            lvPackageStatus.setAdapter(new BaggageStatusAdapter(context, packageInfo.baggages, R.layout.item_package_status));
            lvColorStatus.setAdapter(new BaggageStatusColorAdapter(context, packageInfo.baggages, R.layout.item_package_color_status));
        }
        if (packageInfo.express != null && packageInfo.express.size() > 0) {
            lvPayInfo.setAdapter(new ExpressAdapter(context, packageInfo.express, R.layout.item_package_pay_info));
        }
        // The add order fixes the page indexes: 0 basic info, 1 bag status, 2 descriptions, 3
        // courier info. PageAdapter, onPageSelected, onCheckedChanged and the buttonType switch
        // all rely on this order.
        pageViews.add(basicInfoView);
        pageViews.add(lvStatusView);
        pageViews.add(lvColorStatusView);
        pageViews.add(lvPayInfoView);
        // viewpager适配器
        viewPager.setAdapter(new PageAdapter());
        // viewpager滑动切换监听
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int index) {
                // Moves the radio group to match the page the user swiped to. The programmatic
                // check() is ignored by onCheckedChanged because the button is not pressed, so the
                // two listeners do not bounce off each other.
                NBSActionInstrumentation.onPageSelectedEnter(index, this);
                if (0 == index) {
                    radioGroup.check(R.id.rb_basic_info);
                } else if (1 == index) {
                    radioGroup.check(R.id.rb_package_status);
                } else if (2 == index) {
                    radioGroup.check(R.id.rb_color_status);
                } else if (3 == index) {
                    radioGroup.check(R.id.rb_pay_info);
                    // The courier page has nothing to show without express entries. The user gets
                    // an alert, and confirming it sends the pager back to page 0.
                    if (packageInfo.express == null || packageInfo.express.size() == 0) {
                        DialogUtils.showAlert(context, getResources().getString(R.string.string_nopayinfo_alert), new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                viewPager.setCurrentItem(0);
                            }
                        });
                    }
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // The caller's button decides the opening page: "lockbaggage" opens page 2, "matchInfo"
        // page 1, "expressInfo" page 3, and anything else, including a missing extra, opens page
        // 0. Opening page 3 with no express entries raises the alert above.
        String pageSelectStatus = StringUtil.safe(getIntent().getStringExtra("buttonType"));
        if ("lockbaggage".equals(pageSelectStatus)) {
            viewPager.setCurrentItem(2);
        } else if ("matchInfo".equals(pageSelectStatus)) {
            viewPager.setCurrentItem(1);
        } else if ("expressInfo".equals(pageSelectStatus)) {
            viewPager.setCurrentItem(3);
        } else {
            viewPager.setCurrentItem(0);
        }
        TextView tvPassengerName = (TextView) basicInfoView.findViewById(R.id.tv_passenger_name_info);
        TextView tvRealTrip = (TextView) basicInfoView.findViewById(R.id.tv_real_trip_info);
        TextView tvFamilyPhone01 = (TextView) basicInfoView.findViewById(R.id.tv_family_phone_01_info);
        TextView tvFamilyPhone02 = (TextView) basicInfoView.findViewById(R.id.tv_family_phone_02_info);
        TextView tvTemPhone01 = (TextView) basicInfoView.findViewById(R.id.tv_tem_phone_01_info);
        TextView tvTemPhone02 = (TextView) basicInfoView.findViewById(R.id.tv_tem_phone_02_info);
        TextView tvPortablePhone01 = (TextView) basicInfoView.findViewById(R.id.tv_portable_phone_01_info);
        TextView tvPortablePhone02 = (TextView) basicInfoView.findViewById(R.id.tv_portable_phone_02_info);
        TextView tvApplyDate = (TextView) basicInfoView.findViewById(R.id.tv_apply_date);
        TextView tvRecordStatus = (TextView) basicInfoView.findViewById(R.id.tv_record_status);
        TextView familyAddress = (TextView) basicInfoView.findViewById(R.id.tv_family_address);
        TextView tempAddress = (TextView) basicInfoView.findViewById(R.id.tv_temp_address);

        tvApplyDate.setText(packageInfo.createDate);
        tvRecordStatus.setText(packageInfo.recordStatus);

        //包裹状态信息添加编号(1,2,3,4,5)
        List<PackageInfoBean.BaggageInfo> baggages = packageInfo.baggages;
        List<PackageInfoBean.Express> express = packageInfo.express;
        // Gives each bag a 1-based display number in place on the bean, so the third bag gets "3".
        // Both baggage adapters put this number into their row titles.
        if (baggages != null) {
            int no = 0;
            for (PackageInfoBean.BaggageInfo baggage : baggages) {
                no++;
                baggage.number = no + "";
            }
        }
        tvPassengerName.setText(packageInfo.fname);
        if (packageInfo.flightRoute != null && packageInfo.flightRoute.size() > 0) {
            // Each route is placed on its own line with a trailing newline, so ["A-B", "B-C"]
            // becomes "A-B\nB-C\n".
            StringBuffer sb = new StringBuffer();
            for (String route : packageInfo.flightRoute) {
                sb.append(route + "\n");
            }
            tvRealTrip.setText(sb.toString());
        }
        List<String> foreverTel = packageInfo.foreverTel;
        List<String> tempTel = packageInfo.tempTel;
        List<String> phone = packageInfo.phone;
        // The address and phone rows are only made visible when there is data for them. Each phone
        // list shows at most its first two entries, and any further numbers are not displayed.
        if (!StringUtils.isEmpty(packageInfo.feverAddress)) {
            basicInfoView.findViewById(R.id.rl_family_address).setVisibility(View.VISIBLE);
            familyAddress.setText(packageInfo.feverAddress);
        }
        if (!StringUtils.isEmpty(packageInfo.tempAddress)) {
            basicInfoView.findViewById(R.id.rl_temp_address).setVisibility(View.VISIBLE);
            tempAddress.setText(packageInfo.tempAddress);

        }
        if (foreverTel != null && foreverTel.size() > 0) {
            basicInfoView.findViewById(R.id.rl_family_phone_01).setVisibility(View.VISIBLE);
            tvFamilyPhone01.setText(foreverTel.get(0));
            if (foreverTel.size() > 1) {
                basicInfoView.findViewById(R.id.rl_family_phone_02).setVisibility(View.VISIBLE);
                tvFamilyPhone02.setText(foreverTel.get(1));
            }
        }
        if (tempTel != null && tempTel.size() > 0) {
            basicInfoView.findViewById(R.id.rl_tem_phone_01).setVisibility(View.VISIBLE);
            tvTemPhone01.setText(tempTel.get(0));
            if (tempTel.size() > 1) {
                basicInfoView.findViewById(R.id.rl_tem_phone_02).setVisibility(View.VISIBLE);
                tvTemPhone02.setText(tempTel.get(1));

            }
        }
        if (phone != null && phone.size() > 0) {
            basicInfoView.findViewById(R.id.rl_portable_phone_01).setVisibility(View.VISIBLE);
            tvPortablePhone01.setText(phone.get(0));
            if (phone.size() > 1) {
                basicInfoView.findViewById(R.id.rl_portable_phone_02).setVisibility(View.VISIBLE);
                tvPortablePhone02.setText(phone.get(1));
            }
        }

    }

    /**
     * Serves the four prebuilt views in pageViews. getCount is fixed at 4, matching the number of
     * views added in showPackageInfo.
     */
    class PageAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A view cannot be added while it still has a parent, so any old container is emptied
            // first. This lets the same view be added again when the pager recreates a page.
            ViewGroup viewParent = (ViewGroup) pageViews.get(position).getParent();
            if (viewParent != null) {
                viewParent.removeAllViews();
            }
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and re-instantiate every page whenever the
            // adapter is notified of a change.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The page key returned by instantiateItem is the view itself, so identity comparison
            // is enough.
            return arg0 == arg1;
        }
    }

    @Override
    protected void initOther() {
        pageName = "\u4e0d\u6b63\u5e38\u884c\u674e\u4fe1\u606f\u9875\u9762";
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left://返回
                finish();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only a radio button the user is actually pressing moves the pager. Checks made from
        // onPageSelected are ignored here.
        if (!findViewById(checkedId).isPressed()) {
            return;
        }
        switch (checkedId) {
            case R.id.rb_basic_info:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rb_package_status:
                viewPager.setCurrentItem(1);
                break;
            case R.id.rb_color_status:
                viewPager.setCurrentItem(2);
                break;
            case R.id.rb_pay_info:
                viewPager.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

    //行李状态信息适配器
    private class BaggageStatusAdapter extends BaseListAdapter<PackageInfoBean.BaggageInfo> {

        public BaggageStatusAdapter(Context context, List<PackageInfoBean.BaggageInfo> list, int resourceId) {
            super(context, list, resourceId);
        }

        @Override
        public void bindView(ViewHolder viewHolde, final PackageInfoBean.BaggageInfo baggageInfo) {
            TextView tPackageTitle = (TextView) viewHolde.getView(R.id.tv_package_title);
            // The title combines the bag's display number, assigned in showPackageInfo, with the
            // localized label.
            String packNo = String.format(getResources().getString(R.string.string_package_number), baggageInfo.number) + ": ";
            //包裹序号+标题
            tPackageTitle.setText(packNo);

            TextView tCode = (TextView) viewHolde.getView(R.id.tv_package_code);
            tCode.setText(baggageInfo.baggageNum);

            TextView status = (TextView) viewHolde.getView(R.id.tv_package_status);
            // A colorStatus of "0" hides the status label. Any other value shows the "found" text.
            if ("0".equals(baggageInfo.colorStatus)) {
                status.setVisibility(View.INVISIBLE);
            } else {
                status.setText(getResources().getString(R.string.string_find));
            }

            //匹配信息
            TextView tMatchInfo = (TextView) viewHolde.getView(R.id.tv_match_info);
            // The match title is hidden in both branches. The matched-flight block only appears
            // when flightList has at least one flight.
            if (baggageInfo.flightList == null || baggageInfo.flightList.size() < 1) {
                viewHolde.getView(R.id.tv_match_title).setVisibility(View.GONE);
                tMatchInfo.setVisibility(View.GONE);
            } else {
                viewHolde.getView(R.id.tv_match_title).setVisibility(View.GONE);
                String matchInfo = getString(R.string.matching_information) + getResources().getString(R.string.string_match_info);
                tMatchInfo.setText(matchInfo);
                tMatchInfo.setVisibility(View.VISIBLE);
                LinearLayout flightInfo = (LinearLayout) viewHolde.getView(R.id.ll_flight_info);
                // The row may be reused, so flight views from an earlier binding are cleared
                // before the new ones are added.
                flightInfo.removeAllViews();
                for (int i = 0; i < baggageInfo.flightList.size(); i++) {//航班动态
                    final PackageInfoBean.BaggageFlightInfo flightDetailInfo = baggageInfo.flightList.get(i);
                    View add = View.inflate(context, R.layout.merge_textview_only, null);
                    TextView tvContext = (TextView) add.findViewById(R.id.tv_only);
                    // The first flight is shown as-is, and each later flight is prefixed with the
                    // connecting-to label. A list of three flights gives one plain line and two
                    // "connecting to" lines.
                    if (i >= 1) {
                        String noDirectMatchInfo = getString(R.string.connecting_to) + "  " + flightDetailInfo.flight;
                        tvContext.setText(noDirectMatchInfo);
                    } else {
                        tvContext.setText(flightDetailInfo.flight);
                    }
                    // Tapping a flight opens the flight status list searched by number, passing
                    // the flight's date, carrier code and flight number.
                    tvContext.setOnClickListener(new SafeClick.SafeClickListener() {
                        @Override
                        protected void onSafeClick(View v) {
                            Intent intent = new Intent(BaggageStatusAdapter.this.context, ElveLixListActivity.class);
                            intent.putExtra("org", "Number");//航班查询状态
                            intent.putExtra("dateTime", flightDetailInfo.flightDate);
                            intent.putExtra("companyCode", flightDetailInfo.companyCode);
                            intent.putExtra("number", flightDetailInfo.flightNo);
                            startActivity(intent);

                        }
                    });
                    flightInfo.addView(add);
                }
            }
        }
    }

    private class BaggageStatusColorAdapter extends BaseListAdapter<PackageInfoBean.BaggageInfo> {

        public BaggageStatusColorAdapter(Context context, List<PackageInfoBean.BaggageInfo> list, int resourceId) {
            super(context, list, resourceId);
        }

        @Override
        public void bindView(ViewHolder viewHolde, PackageInfoBean.BaggageInfo baggageInfo) {
            TextView tPackageTitle = (TextView) viewHolde.getView(R.id.tv_package_title);
            String packNo = String.format(getResources().getString(R.string.string_package_no), baggageInfo.number);
            tPackageTitle.setText(packNo);
            //描述信息
            TextView tvDescriptionInfo = (TextView) viewHolde.getView(R.id.tv_description_info);
            String descriptionInfo = String.format(getResources().getString(R.string.string_description), baggageInfo.description);
            tvDescriptionInfo.setText(descriptionInfo);

            //锁定状态
            TextView tLockStatus = (TextView) viewHolde.getView(R.id.tv_color_status);
            // Same "0" rule as the status page: "0" hides the lock label, and any other value
            // shows the "found" text.
            if ("0".equals(baggageInfo.colorStatus)) {
                tLockStatus.setVisibility(View.INVISIBLE);
            } else {
                tLockStatus.setText(getResources().getString(R.string.string_find));
            }
        }
    }

    private class ExpressAdapter extends BaseListAdapter<PackageInfoBean.Express> {

        public ExpressAdapter(Context context, List<PackageInfoBean.Express> list, int resourceId) {
            super(context, list, resourceId);
        }

        @Override
        public void bindView(ViewHolder viewHolde, PackageInfoBean.Express expressInfo) {
            TextView tPackageTitle = (TextView) viewHolde.getView(R.id.tv_package_title);
            // The entry number in the title comes from the positionCounter field inherited from
            // BaseListAdapter.
            String payInfo = String.format(getResources().getString(R.string.string_pay_info), String.valueOf(positionCounter));
            tPackageTitle.setText(payInfo);

            /*快递公司*/
            String mailCo = getString(R.string.express_co) + StringUtils.nullToEmpty(expressInfo.expressCo)
            /*快递单号*/
                    + "\n" + getString(R.string.express_no) + StringUtils.nullToEmpty(expressInfo.expressNo)
            /*包装件数*/
                    + "\n" + getString(R.string.pieces) + StringUtils.nullToEmpty(expressInfo.pieces)
            /*商品描述*/
                    + "\n" + getString(R.string.instructions_package) + StringUtils.nullToEmpty(expressInfo.instructions);
            // The remark line is only appended when additionalInfo is non-empty. Null parts of the
            // other lines are shown as empty text.
            if (!StringUtils.isEmpty(expressInfo.additionalInfo)) {
                /*备注信息*/
                mailCo = mailCo + ("\n" + getString(R.string.additional_info) + StringUtils.nullToEmpty(expressInfo.additionalInfo));
            }
            TextView tPackageCont = (TextView) viewHolde.getView(R.id.tv_package_content);
            tPackageCont.setText(mailCo);
        }
    }

    // -----------------------------------------------数据网络请求部分---------------------------------------------

    /**
     * 查询不正常行李信息
     */
    private void queryPackageInfo(String lastName, String wtNum) {
        // The loader shown here is hidden by the handler once any result message arrives.
        showLoading();
        final Map<String, String> params = new ConcurrentHashMap<String, String>();
        // StringUtil.safe is applied to both parameters before they go into the ConcurrentHashMap,
        // which does not accept null values.
        params.put("wtNum", StringUtil.safe(wtNum));
        params.put("name", StringUtil.safe(lastName));
        // The request runs on its own thread. Its outcome reaches the UI only through wlListener
        // and the handler.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACPayBaggage", "queryDelayBaggage", wlListener, "zh_CN", params);
            }
        });
        thread.start();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps the super call with networkbench agent hooks that mark
        // when the step begins and ends.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Trace unit slot used by the networkbench agent.
     */
    public NBSTraceUnit _nbs_trace;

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
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
