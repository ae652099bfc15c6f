/*
 * Shows a list of meals fetched for meal id 1 and lets the user check one of them. The choice is
 * recorded in static fields of TwoMealsActivity that other meal lists also read. When the fragment
 * becomes visible with an empty list, loadMeals posts a loading event on EventBus and runs the
 * request on a new thread. The response callback stores the parsed rows in mealList and signals
 * the handler, which ends the loading state and then either installs the adapter or shows a
 * server-busy toast. The adapter works out each row's checked state from the shared selection, and
 * a row click rewrites that selection and rebinds every row.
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
 * 推荐海鲜
 */
@NBSInstrumented
public class SeaFoodFragment extends Fragment {
    /**
     * Message codes sent from the response listener to the handler below; only MSG_LOAD_DONE and
     * MSG_SERVER_BUSY have their own case there.
     */
    protected static final int MSG_INIT = 1;
    protected static final int MSG_LOAD_DONE = 2;
    protected static final int MSG_SERVER_BUSY = 3;
    public NBSTraceUnit nbsTraceUnit;
    /**
     * Set in onAttach and used both for building the adapter and for the toast, so it is null
     * until the fragment is attached.
     */
    private Context context;
    private ListView listView;
    /**
     * Starts empty so the first visible call triggers a load; the response callback replaces it
     * wholesale on its own thread before the handler reads it.
     */
    private List<Map<String, Object>> mealList = new ArrayList<>();
    /**
     * Created with no Looper argument, so messages run on the Looper of the thread that builds the
     * fragment; this is how results from the request thread reach the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A message that arrives after the fragment has been detached is dropped here, before
            // the end-of-loading event is posted.
            if (getActivity() == null) {
                return;
            }
            // Every message that passes the check above, whatever its code, ends the loading state
            // that loadMeals started.
            EventBus.getDefault().post(new FragmentProcessModel(false));
            switch (msg.what) {
                case MSG_LOAD_DONE:
                    // The adapter is installed only once; a later load result does not replace an
                    // adapter that is already set.
                    if (listView.getAdapter() == null) {
                        listView.setAdapter(new SeaFoodMealAdapter(context, mealList, R.layout.item_two_meal));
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
                "com.neu.airchina.orderservice.fragment.SeaFoodFragment");
        // Inflated with no parent, so the container only reaches the instrumentation call; the
        // list view itself is looked up in onViewCreated.
        View view = View.inflate(getActivity(), R.layout.layout_only_listview, null);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.neu.airchina.orderservice.fragment.SeaFoodFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView) view.findViewById(R.id.lv_only_listview);
        // When the view is rebuilt after rows have already loaded, the adapter is restored
        // directly and no new request is made.
        if (mealList != null && mealList.size() > 0) {
            listView.setAdapter(new SeaFoodMealAdapter(context, mealList, R.layout.item_two_meal));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    /**
     * Loading is driven from here: each time the page becomes visible with no rows, a new request
     * starts, so a failed or empty load is tried again on the next visit.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mealList == null || mealList.size() == 0) {
                loadMeals();
            } else {
                // A selection made elsewhere (any type other than 1) must clear the checkboxes
                // here, so the rows are rebound once the adapter has been set.
                if (TwoMealsActivity.selectedMealType != 1 && !TwoMealsActivity.selectedMeal.isEmpty()
                        && listView.getAdapter() != null) {
                    ((BaseListAdapter) listView.getAdapter()).notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * getArguments() must return a Bundle here; a missing orgCity key becomes a non-null string
     * through toNonNullString, and the result comes back only as handler messages.
     */
    private void loadMeals() {
        EventBus.getDefault().post(new FragmentProcessModel(true));
        Map invocationData = new ConcurrentHashMap<>();
        // mealId 1 selects this list, and the response rows are read below under the same key "1".
        invocationData.put("mealId", "1");
        invocationData.put("orgCity", StringUtil.toNonNullString(getArguments().getString("orgCity")));
        // Each call issues the request from a fresh thread; the listener never touches views and
        // hands all UI work to the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACSerOrder", "qryMealById", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject json = wlResponse.getResponseJSON();
                        // A non-200 status shows the busy message. A non-success code or an empty
                        // list sends MSG_INIT, which only ends the loading state.
                        if (json.optInt("statusCode") != 200) {
                            handler.sendEmptyMessage(MSG_SERVER_BUSY);
                            return;
                        }
                        // The payload sits under resp; its code must equal
                        // AppConstants.SUCCESS_CODE, and the rows arrive as a JSON string under
                        // the key that matches the requested mealId.
                        json = json.optJSONObject("resp");
                        if (AppConstants.SUCCESS_CODE.equals(json.optString("code"))) {
                            mealList = JsonUtils.toMapList(json.optString("1"));
                            if (mealList.size() > 0) {
                                handler.sendEmptyMessage(MSG_LOAD_DONE);
                                return;
                            }
                        }
                        handler.sendEmptyMessage(MSG_INIT);
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        handler.sendEmptyMessage(MSG_SERVER_BUSY);
                    }
                }, "zh_CN", invocationData);
            }
        }).start();
    }

    /**
     * The tracing calls bracket the superclass call so that the instrumentation covers the
     * framework's own work in this step.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // Reports the pause together with the current visibility before the framework pauses the
        // fragment.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.neu.airchina.orderservice.fragment.SeaFoodFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.neu.airchina.orderservice.fragment.SeaFoodFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.neu.airchina.orderservice.fragment.SeaFoodFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.neu.airchina.orderservice.fragment.SeaFoodFragment");
    }

    /**
     * Binds each meal map to an item_two_meal row and keeps at most one row checked, using the
     * static selection in TwoMealsActivity that other meal lists share.
     */
    private class SeaFoodMealAdapter extends BaseListAdapter<Map<String, Object>> {

        public SeaFoodMealAdapter(Context context, List<Map<String, Object>> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        public void bindView(ViewHolder holder, final Map<String, Object> item) {
            ImageView ivImage = (ImageView) holder.getView(R.id.iv_meal_image);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_meal_title);
            TextView tvContent = (TextView) holder.getView(R.id.tv_meal_content);
            final CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_meal);
            // One less than the base adapter's positionCounter at bind time; the same number is
            // stored as text under checkPosition when the row is clicked.
            final int position = positionCounter - 1;

            ImageLoader2.load(StringUtil.toNonNullString(item.get("IMAGEURL")), ivImage);

            tvTitle.setText(StringUtil.toNonNullString(item.get("EAT_NAME")));
            tvContent.setText(StringUtil.toNonNullString(item.get("EAT_DES")));
            // A row is checked only when the selection belongs to this list (type 1) and its
            // stored position matches. For example, after the row bound as 2 is clicked,
            // checkPosition holds "2" and only that row binds as checked.
            if (TwoMealsActivity.selectedMealType == 1) {
                if ((position + "").equals(StringUtil.toNonNullString(TwoMealsActivity.selectedMeal.get("checkPosition")))) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            } else {
                checkBox.setChecked(false);
            }
            // The whole row acts as the toggle, judged by the checkbox state set during the last
            // bind.
            holder.getView(R.id.view_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (!checkBox.isChecked()) {
                        // Selecting here replaces whatever was chosen in any other list, because
                        // the type and the meal are single static fields.
                        TwoMealsActivity.selectedMealType = 1;
                        // The item map itself is stored and then receives the checkPosition entry,
                        // so the row in mealList carries that entry too.
                        TwoMealsActivity.selectedMeal = item;
                        TwoMealsActivity.selectedMeal.put("checkPosition", position + "");
                    } else {
                        // Unchecking resets the shared selection to type 0 with an empty map,
                        // which the other lists treat as no selection.
                        TwoMealsActivity.selectedMealType = 0;
                        TwoMealsActivity.selectedMeal = new HashMap<>();
                    }
                    // Rebinding every row makes the checks follow the new selection, so a row that
                    // was checked before is cleared.
                    SeaFoodMealAdapter.this.notifyDataSetChanged();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

}
