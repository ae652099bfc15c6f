/*
 * Lists the signed-in user's followed flights in a RecyclerView, ten rows per server page, and
 * lets the user open a flight, edit its remark or unfollow it. Each request is built on a
 * ThreadPool worker and sent through WlRequestHelper to the ACElveLix adapter. The response
 * listeners turn each reply into a numbered message that handleMessage2 applies to the adapter and
 * the refresh layout. currentPage and totalPage are shared by the request builders, the refresh
 * hooks and updateLoadMoreModel, which together decide whether load-more stays enabled. The rows
 * and the page count survive recreation through onSaveInstanceState and onViewReady.
 */
package com.neu.airchina.elvelix;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.neu.airchina.activity.BaseFragment;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ThreadPool;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.model.eventbus.FlightDynRefulshModel;
import com.neu.airchina.ui.dialog.ListDialog;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.LoadModel;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows the user's followed flights one page at a time, with a long-press menu to edit a remark or
 * stop following a flight. Requests run on ThreadPool workers and report back as messages, which
 * handleMessage2 applies on the UI side.
 */
public class AttentionFlightListFragment extends BaseFragment implements MessageHandler {
    public static final int REQUEST_CODE = 111;
    @BindView(R.id.recycler_view_flg_fav)
    public RecyclerView recycler_view_flg_fav;
    /**
     * Host activity, set in onViewReady. reloadList, updateRemark and deleteFavFlight call its
     * reloadData before requesting, and handleMessage2 calls its reloadContent for each message it
     * handles.
     */
    private ElveLixFragemntActivity activity;
    @BindView(R.id.easylayout)
    public EasyRefreshLayout easylayout;
    private AttentionFlgAdapter adapter;
    /**
     * Kept in a field so that pull-to-refresh and load-more can dismiss an open long-press menu. A
     * new dialog replaces it on every long press.
     */
    private ListDialog listDialog;
    /**
     * Private message codes, kept apart from 1 (page data) and 2 (failure tip) that handleMessage2
     * also handles.
     */
    private static final int MSG_CANCEL_FOCUS_SUCCESS = 9004;
    private static final int MSG_REMARK_UPDATED = 9005;
    /**
     * Tells handleMessage2 to roll the page counter back after a fetch that produced no rows.
     */
    private static final int MSG_LOAD_MORE_FAILED=34;
    /**
     * Zero-based page index, sent as the currentPage parameter of qryFavFlight. It is advanced
     * before a load-more request and reset to 0 on every refresh.
     */
    private int currentPage = 0;
    /**
     * Page count reported by the server. Load-more stays offered while currentPage + 1 is below
     * it.
     */
    private int totalPage;


    /**
     * Attaches args only when they are non-null, so a null call leaves getArguments() returning
     * null, which onViewReady checks for.
     */
    public static AttentionFlightListFragment newInstance(Bundle args) {
        AttentionFlightListFragment fragment = new AttentionFlightListFragment();
        if (args != null)
            fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_attention_flg_list;
    }

    @Override
    protected void onViewReady(View view, Bundle savedInstanceState) {
        // The host must be a ElveLixFragemntActivity, or this cast throws. Its touchPoint,
        // reloadData and reloadContent are used below.
        activity = (ElveLixFragemntActivity) hostContext;
        // The isRegistered check is needed because EventBus throws when the same subscriber
        // registers twice, and onViewReady can run again for a new view. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Starts empty on a fresh start. After recreation it is rebuilt from the JSON string that
        // onSaveInstanceState wrote.
        List<Map<String, Object>> flgList = new ArrayList<>();
        if (savedInstanceState != null){
            if (getArguments() != null) totalPage = getArguments().getInt("totlePage", 2);
            flgList = JsonUtils.parseList(savedInstanceState.getString("ScheduledFavFlightList"));
            // The saved value replaces the one just read from the arguments. getInt yields 0 if
            // the key is missing.
            totalPage = savedInstanceState.getInt("totlePage");
        }
        else
            totalPage = 2;

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view_flg_fav.setLayoutManager(manager);
        adapter = new AttentionFlgAdapter(R.layout.item_flight_dyn, flgList, true, hostContext);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(hostContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(hostContext, R.drawable.line_recycler_view));
        recycler_view_flg_fav.addItemDecoration(itemDecoration);
        recycler_view_flg_fav.setAdapter(adapter);
        easylayout.addRefreshListener(new EasyRefreshLayout.RefreshListener() {
            @Override
            public void onEmptyHook() {
                if (listDialog != null) {
                    if (listDialog.isShowing()) {
                        listDialog.dismiss();
                    }
                }
                // The page number is advanced before the request. If the fetch fails,
                // MSG_LOAD_MORE_FAILED steps it back, so the same page is requested again next
                // time.
                currentPage++;
                reloadList();
            }

            @Override
            public void onPullRefresh() {
                if (listDialog != null) {
                    if (listDialog.isShowing()) {
                        listDialog.dismiss();
                    }
                }
                currentPage = 0;
                // Rows are cleared first because a successful fetch appends through addData rather
                // than replacing.
                adapter.setNewData(null);
                reloadList();
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {
                listDialog = new ListDialog(getActivity());
                // Entry 0 edits the remark and entry 1 unfollows the flight; the switch below
                // depends on this order.
                listDialog.setItems(new String[]{getString(R.string.refund_reason_remarks), getString(R.string.btn_cancel_focus)});
                listDialog.setOnItemClickListener(new ListDialog.OnItemClickListener() {
                    @Override
                    public void onClick(View view, int listPosition) {
                        // Ignores taps that arrive after the fragment has been detached.
                        if (AttentionFlightListFragment.this.isAdded()) {
                            switch (listPosition) {
                                case 0:
                                    final Map<String, Object> item = (Map<String, Object>) adapter.getItem(position);
                                    // The current remark prefills the input dialog. The entered
                                    // text goes to updateRemark together with this item and its
                                    // position.
                                    String remark = StringUtil.asString(item.get("remark"));
                                    DialogUtils.showInputDialog(hostContext, remark, new DialogUtils.DialogInputCallback() {
                                        @Override
                                        public void onInput(String content) {
                                            updateRemark(item, position, content);
                                        }
                                    });
                                    break;
                                case 1:
                                    Map<String, Object> itemData = (Map<String, Object>) adapter.getItem(position);
                                    deleteFavFlight(itemData, position);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
                // Opens the menu at the last touch point recorded by the host activity.
                listDialog.showAt(activity.touchPoint);
                // Reports the long click as consumed.
                return true;
            }
        });
        updateLoadMoreModel();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AttentionFlightListFragment.this.isAdded()) {
                    EventTracker.trackEvent(hostContext, "0106000201");
                    Map<String, Object> item = (Map<String, Object>) adapter.getItem(position);
                    // Passes the flight's number, date, route and follow flag as string extras,
                    // each converted through StringUtil.asString, plus the row position.
                    Intent intent = new Intent(hostContext, DetailActivity.class);
                    intent.putExtra("number", StringUtil.asString(item.get("flightNO")));
                    intent.putExtra("dateTime", StringUtil.asString(item.get("flightDate")));
                    intent.putExtra("org", StringUtil.asString(item.get("flightDep")));
                    intent.putExtra("dst", StringUtil.asString(item.get("flightArr")));
                    intent.putExtra("isFocused", StringUtil.asString(item.get("isFav")));
                    intent.putExtra("position", position);
                    intent.putExtra("page", "query");
                    startActivity(intent);
                }
            }
        });
        // Binding to the RecyclerView comes before setEmptyView, which inflates the empty layout
        // into the bound view.
        adapter.bindToRecyclerView(recycler_view_flg_fav);
        adapter.setEmptyView(R.layout.empty_view_text);
    }

    /**
     * Example with totalPage 3: after page 1 loads, 2 < 3 keeps load-more on; after page 2 loads,
     * 3 >= 3 turns it off.
     */
    public void updateLoadMoreModel() {
        // Disable load-more once the last page has been reached
        if (currentPage + 1 >= totalPage) {
            easylayout.setLoadMoreModel(LoadModel.NONE);
        } else {
            easylayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
        }
    }

    /**
     * Replaces the adapter's rows and the page count without touching currentPage or the load-more
     * mode.
     */
    public void setFlightList(List<Map<String, Object>> fav, int totlePage) {
        adapter.setNewData(fav);
        this.totalPage = totlePage;
    }


    /**
     * Handles a refresh event on the main thread. It resets to page 0, clears the rows and fetches
     * again, but skips the reloadData call that reloadList makes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefulsh(FlightDynRefulshModel model) {
        if (isAdded()) {
            currentPage = 0;
            adapter.setNewData(null);
            fetchFavoriteFlights();
        }
    }

    /**
     * Sends an "update" tabOperation carrying the new remark for one flight. On code 00000000, the
     * remark and the position reach handleMessage2 in a Bundle as MSG_REMARK_UPDATED. Every other
     * outcome becomes message 2.
     */
    private void updateRemark(Map<String, Object> item, final int position, final String remark) {
        activity.reloadData();
        final Map<String, Object> flightInfo = item;
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The user is read on the worker thread. With nobody signed in, an empty user_id
                // is sent.
                UserInfo user = UserManager.getInstance().getUserInfo();
                String userId;
                if (user != null) {
                    userId = user.getUserId();
                } else {
                    userId = "";
                }
                Map<String, Object> params = new HashMap<>();
                params.put("user_id", userId);
                params.put("date", StringUtil.asString(flightInfo.get("flightDate")));
                params.put("flightNO", StringUtil.asString(flightInfo.get("flightNO")));
                params.put("org", StringUtil.asString(flightInfo.get("flightDep")));
                params.put("dst", StringUtil.asString(flightInfo.get("flightArr")));
                params.put("operation", "update");
                params.put("remark", remark);
                WlRequestHelper.request("ACElveLix", "tabOperation", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject responseJson = wlResponse.getResponseJSON();
                        try {
                            if (responseJson.optInt("statusCode") == 200) {
                                JSONObject res = responseJson.optJSONObject("resp");
                                String code = res.optString("code");
                                if ("00000000".equals(code)) {
                                    // Keeps the current totalPage when the reply has no totalPage
                                    // field.
                                    totalPage = res.optInt("totalPage", totalPage);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("remark", remark);
                                    bundle.putInt("position", position);
                                    Message message = new Message();
                                    message.setData(bundle);
                                    message.what = MSG_REMARK_UPDATED;
                                    dispatchMessage(message);
                                } else {
                                    // Code 2 carries the server's message. An empty one is
                                    // replaced by the generic failure tip in handleMessage2.
                                    sendWhatWithObject(2, res.optString("msg"));
                                }
                            } else {
                                sendEmptyWhat(2);
                            }
                        } catch (Exception e) {
                            sendEmptyWhat(2);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(2);
                    }
                }, "zh-CN", params);
            }
        });
    }

    /**
     * Entry point for pull-to-refresh and load-more. Callers set currentPage before calling it.
     */
    public void reloadList() {
        activity.reloadData();
        fetchFavoriteFlights();
    }

    /**
     * Requests page currentPage with a page size of 10 and posts the raw list JSON as message 1. A
     * non-success code sends only MSG_LOAD_MORE_FAILED, so no tip is shown. A non-200 status, an
     * exception or a transport failure send MSG_LOAD_MORE_FAILED followed by message 2.
     */
    public void fetchFavoriteFlights() {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                UserInfo user = UserManager.getInstance().getUserInfo();
                String userId;
                if (user != null) {
                    userId = user.getUserId();
                } else {
                    userId = "";
                }
                Map<String, Object> params = new HashMap<>();
                params.put("user_id", userId);
                params.put("currentPage", String.valueOf(currentPage));
                params.put("pageSize", "10");
                params.put("totalRows", "");
                WlRequestHelper.request("ACElveLix", "qryFavFlight", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject responseJson = wlResponse.getResponseJSON();
                        try {
                            if (responseJson.optInt("statusCode") == 200) {
                                JSONObject res = responseJson.optJSONObject("resp");
                                String code = res.optString("code");
                                if ("00000000".equals(code)) {
                                    // A missing totalPage becomes 0, which turns load-more off
                                    // when handleMessage2 next calls updateLoadMoreModel.
                                    totalPage = res.optInt("totalPage");
                                    JSONArray flightArray = res.optJSONArray("ScheduledFavFlightList");
                                    // A missing list throws here and is reported as a failure below
                                    sendWhatWithObject(1, !(flightArray instanceof JSONArray) ? flightArray.toString()
                                            : NBSJSONArrayInstrumentation.toString((JSONArray) flightArray));
                                } else {
                                    sendEmptyWhat(MSG_LOAD_MORE_FAILED);
                                }
                            } else {
                                sendEmptyWhat(MSG_LOAD_MORE_FAILED);
                                sendEmptyWhat(2);
                            }
                        } catch (Exception e) {
                            sendEmptyWhat(MSG_LOAD_MORE_FAILED);
                            sendEmptyWhat(2);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(MSG_LOAD_MORE_FAILED);
                        sendEmptyWhat(2);
                    }
                }, "zh-CN", params);
            }
        });
    }

    /**
     * Unfollows one flight through delFavFlight. On success the list position comes back as
     * MSG_CANCEL_FOCUS_SUCCESS; otherwise the server's message, or an empty one, is sent as
     * message 2.
     */
    private void deleteFavFlight(Map<String, Object> itemData, final int position) {
        activity.reloadData();
        final Map<String, Object> flightInfo = itemData;
        // Unlike the other requests, this one reads the user on the calling thread before the
        // worker starts.
        final UserInfo user = UserManager.getInstance().getUserInfo();
        ThreadPool.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                Map<String, Object> param = new ConcurrentHashMap<>();
                param.put("date", StringUtil.asString(flightInfo.get("flightDate")));
                param.put("flightNO", StringUtil.asString(flightInfo.get("flightNO")));
                param.put("org", StringUtil.asString(flightInfo.get("flightDep")));
                param.put("dst", StringUtil.asString(flightInfo.get("flightArr")));
                if (user == null) {
                    param.put("user_id", "");
                } else {
                    param.put("user_id", user.getUserId());
                }
                WlRequestHelper.request("ACElveLix", "delFavFlight", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        try {
                            // The resp field is read as a string, parsed to a map and rebuilt as a
                            // JSONObject. Any exception during this conversion ends in the catch
                            // below and shows the generic tip.
                            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(JsonUtils.toJsonString(JsonUtils.parseMap(wlResponse.getResponseJSON().optString("resp"))));
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            if (AppConstants.SUCCESS_CODE.equals(code)) {
                                // The position travels as a boxed Integer and is unboxed in
                                // handleMessage2.
                                sendWhatWithObject(MSG_CANCEL_FOCUS_SUCCESS, position);
                            } else {
                                sendWhatWithObject(2, msg);
                            }
                        } catch (Exception e) {
                            sendEmptyWhat(2);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(2);
                    }

                }, "zh-CN", param);
            }
        });
    }

    /**
     * Applies every worker result. Each message, whatever its code, first ends a running
     * pull-refresh or load-more animation. For the failure pair 34 then 2, the first message stops
     * the spinner and the second shows the tip.
     */
    @Override
    public void handleMessage2(Message message) {
        // Replies that arrive after the fragment is detached are dropped, since getString and the
        // views need it attached.
        if (!isAdded()) {
            return;
        }
        activity.reloadContent();
        if (easylayout.isRefreshing()) {
            easylayout.refreshComplete();
        }
        if (easylayout.isLoadingMore()) {
            easylayout.loadMoreComplete(null);
        }
        int what = message.what;
        switch (what) {
            case 1:
                String flgData = (String) message.obj;
                // Appends the page, then re-evaluates load-more against the totalPage that the
                // worker stored.
                adapter.addData(JsonUtils.parseList(flgData));
                updateLoadMoreModel();
                break;
            case 2:
                String str = (String) message.obj;
                if (StringUtils.isEmpty(str))
                    str = getString(R.string.common_failed_tip);
                DialogUtils.showTip(getActivity(), str);
                break;
            case MSG_LOAD_MORE_FAILED:
                // Undoes the increment from onEmptyHook. The clamp covers a failed page-0 fetch: 0
                // - 1 = -1 becomes 0.
                currentPage--;
                if (currentPage < 0) {
                    currentPage = 0;
                }
                updateLoadMoreModel();
                break;
            case MSG_CANCEL_FOCUS_SUCCESS:
                DialogUtils.showTipWithButton(getActivity(), getString(R.string.cancel_focuse_success), getString(R.string.string_confirm_));
                int index = (int) message.obj;
                adapter.remove(index);
                break;
            case MSG_REMARK_UPDATED:
                Bundle bundle = message.getData();
                // -1 marks a Bundle without a position, and such a message changes nothing.
                int adapterPosition = bundle.getInt("position", -1);
                String remark = bundle.getString("remark", "");
                if (adapterPosition >= 0) {
                    Map<String, Object> itemData = (Map<String, Object>) adapter.getItem(adapterPosition);
                    // The row's map is edited in place and then set back, so the adapter redraws
                    // that row.
                    itemData.put("remark", remark);
                    adapter.setData(adapterPosition, itemData);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (adapter != null) {
            // Saves the rows as a JSON array string, which onViewReady parses back with
            // JsonUtils.parseList. Skipped if the view was never set up.
            outState.putString("ScheduledFavFlightList", new JSONArray(adapter.getData()).toString());
        }
        // Stored under the same "totlePage" key that onViewReady reads.
        outState.putInt("totlePage", totalPage);
    }

    @Override
    public void onDestroy() {
        // Pairs with the guarded registration in onViewReady.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
