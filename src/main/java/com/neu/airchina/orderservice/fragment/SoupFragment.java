/*
 * Loads the soup rows for meal id 4 and lets the user tick one, storing the pick in
 * TwoMealsActivity's static selectedMealType and selectedMeal, which the other meal lists share.
 * When the fragment becomes visible with no rows, loadMeals posts a loading event, queries
 * qryMealById on a new thread and signals the handler from the response listener. The handler
 * closes the loading state, then installs the adapter or shows the server-busy toast. Each adapter
 * row computes its check from type 4 plus the saved position, and clicking a row rewrites the
 * shared selection and redraws the list.
 */
package com.neu.airchina.orderservice.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.adapter.BaseListAdapter.ViewHolder;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.model.eventbus.FragmentProcessModel;
import com.neu.airchina.orderservice.TwoMealsActivity;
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
import org.json.JSONObject;

/**
 * 推荐汤
 */
@NBSInstrumented
public class SoupFragment extends Fragment {
    /**
     * Message codes for the handler below; any code other than MSG_LOAD_DONE or MSG_SERVER_BUSY
     * only closes the loading state.
     */
    protected static final int MSG_INIT = 1;
    protected static final int MSG_LOAD_DONE = 2;
    protected static final int MSG_SERVER_BUSY = 3;
    public NBSTraceUnit nbsTraceUnit;
    /**
     * Assigned in onAttach; the adapter and the toast both depend on it, so nothing that uses it
     * may run before attachment.
     */
    private Context context;
    private ListView listView;
    // 推荐口味——汤
    private List<Map<String, Object>> mealList = new ArrayList<>();
    /**
     * With no Looper passed in, this handler runs on the thread that constructs the fragment,
     * which lets the worker-thread listener hand results back to the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A detached fragment ignores late results, and the loading-finished event is not
            // posted either.
            if (getActivity() == null) {
                return;
            }
            // This runs for every accepted message, success or error, so the loading indicator
            // started in loadMeals is always closed here.
            EventBus.getDefault().post(new FragmentProcessModel(false));
            switch (msg.what) {
                case MSG_LOAD_DONE:
                    // An existing adapter is kept as is, so only the first successful load
                    // installs one.
                    if (listView.getAdapter() == null) {
                        listView.setAdapter(new SoupMealAdapter(context, mealList, R.layout.item_two_meal));
                    }
                    break;
                case MSG_SERVER_BUSY:
                    ToastUtil.show(context, getResources().getString(R.string.tip_error_server_busy));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.neu.airchina.orderservice.fragment.SoupFragment");
        // The layout is inflated without a parent; the container is passed only to the tracing
        // call.
        View view = View.inflate(getActivity(), R.layout.layout_only_listview, null);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.neu.airchina.orderservice.fragment.SoupFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView) view.findViewById(R.id.lv_only_listview);
        // If rows are already present when the view is recreated, the adapter is rebuilt from them
        // without another request.
        if (mealList != null && mealList.size() > 0) {
            listView.setAdapter(new SoupMealAdapter(context, mealList, R.layout.item_two_meal));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mealList == null || mealList.size() == 0) {
                loadMeals();
            } else {
                // When the current selection belongs to another list (type other than 4), the rows
                // are rebound to clear the checks here, once the adapter has been set.
                if (TwoMealsActivity.selectedMealType != 4 && !TwoMealsActivity.selectedMeal.isEmpty()
                        && listView.getAdapter() != null) {
                    ((BaseListAdapter) listView.getAdapter()).notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Relies on getArguments() being non-null; orgCity falls back to a non-null string through
     * toNonNullString when it is absent.
     */
    private void loadMeals() {
        EventBus.getDefault().post(new FragmentProcessModel(true));

        Map invocationData = new ConcurrentHashMap<>();
        // Requesting mealId 4 means the rows are read back below under the key "4".
        invocationData.put("mealId", "4");
        invocationData.put("orgCity", StringUtil.toNonNullString(getArguments().getString("orgCity")));
        // A new thread is started on each call, and the listener reports back only through handler
        // messages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACSerOrder", "qryMealById", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject json = wlResponse.getResponseJSON();
                        // A bad status, a non-success code or an empty list sends the server-busy
                        // message, and the list stays empty.
                        if (json.optInt("statusCode") != 200) {
                            handler.sendEmptyMessage(MSG_SERVER_BUSY);
                            return;
                        }
                        // Rows live under resp; its code must match AppConstants.SUCCESS_CODE
                        // before the list is parsed.
                        json = json.optJSONObject("resp");
                        if (AppConstants.SUCCESS_CODE.equals(json.optString("code"))) {
                            // The parsed list replaces mealList on the callback's thread before
                            // the handler is told to show it.
                            mealList = JsonUtils.toMapList(json.optString("4"));
                            if (mealList.size() > 0) {
                                handler.sendEmptyMessage(MSG_LOAD_DONE);
                                return;
                            }
                        }
                        handler.sendEmptyMessage(MSG_SERVER_BUSY);
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // A transport failure is reported the same way as a bad response: a busy
                        // toast and an empty list, which the next visible call retries.
                        handler.sendEmptyMessage(MSG_SERVER_BUSY);
                    }
                }, "zh_CN", invocationData);
            }
        }).start();
    }

    /**
     * The instrumentation hooks wrap the superclass call so the traced span includes the
     * framework's lifecycle work.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    /**
     * Sends the pause and the fragment's visibility to the instrumentation before pausing.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.neu.airchina.orderservice.fragment.SoupFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.neu.airchina.orderservice.fragment.SoupFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.neu.airchina.orderservice.fragment.SoupFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.neu.airchina.orderservice.fragment.SoupFragment");
    }

    /**
     * Adapter for the soup rows; at most one row shows as checked, decided by the selection that
     * is shared across the meal lists.
     */
    private class SoupMealAdapter extends BaseListAdapter<Map<String, Object>> {

        public SoupMealAdapter(Context context, List<Map<String, Object>> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        public void bindView(ViewHolder holder, final Map<String, Object> item) {
            ImageView ivImage = (ImageView) holder.getView(R.id.iv_meal_image);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_meal_title);
            TextView tvContent = (TextView) holder.getView(R.id.tv_meal_content);
            final CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_meal);
            // Taken from positionCounter at bind time. It is saved as a string in checkPosition and
            // later matched as a string.
            final int position = positionCounter - 1;

            ImageLoader2.load(StringUtil.toNonNullString(item.get("IMAGEURL")), ivImage);

            tvTitle.setText(StringUtil.toNonNullString(item.get("EAT_NAME")));
            tvContent.setText(StringUtil.toNonNullString(item.get("EAT_DES")));
            // Only a type 4 selection can check a row here. With checkPosition "0", the row bound
            // at position 0 is checked and the rest are unchecked; any other type leaves every row
            // unchecked.
            if (TwoMealsActivity.selectedMealType == 4) {
                if ((position + "").equals(StringUtil.toNonNullString(TwoMealsActivity.selectedMeal.get("checkPosition")))) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            } else {
                checkBox.setChecked(false);
            }
            // Clicks anywhere on the row toggle it, based on the checked state from the most
            // recent bind.
            holder.getView(R.id.view_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (!checkBox.isChecked()) {
                        // Claiming type 4 takes the selection away from any other list, since
                        // there is a single shared slot.
                        TwoMealsActivity.selectedMealType = 4;
                        // The selected map is the same object as the row in mealList, so adding
                        // checkPosition also changes that row.
                        TwoMealsActivity.selectedMeal = item;
                        TwoMealsActivity.selectedMeal.put("checkPosition", position + "");
                    } else {
                        // Clearing sets type 0 and a fresh empty map, which the other lists read
                        // as nothing selected.
                        TwoMealsActivity.selectedMealType = 0;
                        TwoMealsActivity.selectedMeal = new HashMap<>();
                    }
                    // Redrawing all rows keeps a single check in the list, moving it from the old
                    // row to the new one.
                    SoupMealAdapter.this.notifyDataSetChanged();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

}
