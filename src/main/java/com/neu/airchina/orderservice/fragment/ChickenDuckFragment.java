/*
 * Shows one pager page's dish list, requested with mealId 3, and records the user's pick in
 * TwoMealsActivity's static selection with type 3. On the first visible hint with no dishes,
 * loadMeals posts a loading event and runs the request on a new thread. Its callback stores the
 * list and signals the handler, which hides loading and then either builds the adapter or shows an
 * error toast. Once dishes are loaded, visibility only triggers a redraw when the shared selection
 * may belong to another page. Row taps replace or clear that shared selection and redraw this
 * list.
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
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.WlRequestHelper;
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

import org.json.JSONObject;

/**
 * 类描述：鸡鸭
 */
@NBSInstrumented
public class ChickenDuckFragment extends Fragment {

    /**
     * Dish rows from the response, each a map read for IMAGEURL, EAT_NAME and EAT_DES, and on
     * booking also for MEAL_CLASS and EAT_CODE. An empty list counts as not loaded, so each
     * visible hint requests again. The whole list is replaced from the request callback.
     */
    private List<Map<String, Object>> meals = new ArrayList<>();
    private ListView listView;

    /**
     * MSG_LOAD_DONE builds the list and MSG_LOAD_ERROR shows a toast. MSG_START, sent when the
     * server returns no dishes, reaches the default branch and only hides loading.
     */
    protected static final int MSG_START = 0x0001;
    protected static final int MSG_LOAD_DONE = 0x0002;
    protected static final int MSG_LOAD_ERROR = 0x0003;

    /**
     * The hosting activity, stored in onAttach and used for the adapter and for toasts.
     */
    private Context context;
    /**
     * Built with the fragment on the thread that creates the pager pages, so it handles messages
     * on that thread's looper. This lets the request callback hand results to view code.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages arriving after the fragment is detached are ignored. For all others,
            // loading is hidden first, because every message ends a request.
            if (getActivity() != null) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new FragmentProcessModel(false));
                switch (msg.what) {
                    case MSG_LOAD_DONE:
                        // The adapter is created once, from the meals list as it stands after the
                        // first successful load. Any later message leaves it in place.
                        if (listView.getAdapter() == null) {
                            listView.setAdapter(new ChickenDuckMealAdapter(context, meals, R.layout.item_two_meal));
                        }
                        break;
                    case MSG_LOAD_ERROR:
                        ToastUtil.show(context, getResources().getString(R.string.tip_error_server_busy));
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.neu.airchina.orderservice.fragment.ChickenDuckFragment");
        View root = View.inflate(getActivity(), R.layout.layout_only_listview, null);
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), container, "com.neu.airchina.orderservice.fragment.ChickenDuckFragment");
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView) view.findViewById(R.id.lv_only_listview);
        // When the view is rebuilt after a successful load, the rows appear at once without
        // another request.
        if (meals != null && meals.size() > 0) {
            listView.setAdapter(new ChickenDuckMealAdapter(context, meals, R.layout.item_two_meal));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs each time the pager makes this page current. With no dishes, the page requests
        // them. With dishes, it redraws only if another page owns a non-empty selection, so a tick
        // left from an earlier pick here is cleared.
        if (isVisibleToUser) {
            if (meals == null || meals.size() == 0) {
                //第一次加载
                loadMeals();
            } else {
                if (TwoMealsActivity.selectedMealType != 3 && !TwoMealsActivity.selectedMeal.isEmpty() && listView.getAdapter() != null) {
                    //刷新订单选中
                    ((BaseListAdapter) listView.getAdapter()).notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 加载菜品信息
     */
    private void loadMeals() {
        // Shows loading in TwoMealsActivity until the handler's next message posts false.
        org.greenrobot.eventbus.EventBus.getDefault().post(new FragmentProcessModel(true));
        // mealId 3 matches this page's selectedMealType and the response key read below. orgCity
        // comes from the arguments the activity passed.
        Map params = new ConcurrentHashMap<>();
        params.put("mealId", "3");
        params.put("orgCity", StringUtil.valueOf(getArguments().getString("orgCity")));
        // Each call starts a new thread for the request. Results reach the views only through
        // handler messages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACSerOrder", "qryMealById", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject responseJSON = wlResponse.getResponseJSON();
                        // Only statusCode 200, the success code and a non-empty list send
                        // MSG_LOAD_DONE. An empty list sends MSG_START and any other outcome
                        // sends MSG_LOAD_ERROR.
                        if (responseJSON.optInt("statusCode") == 200) {
                            JSONObject resp = responseJSON.optJSONObject("resp");
                            if (AppConstants.SUCCESS_CODE.equals(resp.optString("code"))) {
                                // The dish list sits under key 3 in resp, matching mealId. It
                                // replaces meals before the handler is signalled, so the handler
                                // builds its adapter from the new list.
                                meals = JsonUtils.toMapList(resp.optString("3"));
                                if (meals.size() > 0) {
                                    handler.sendEmptyMessage(MSG_LOAD_DONE);
                                } else {
                                    handler.sendEmptyMessage(MSG_START);
                                }
                            } else {
                                handler.sendEmptyMessage(MSG_LOAD_ERROR);
                            }
                        } else {
                            handler.sendEmptyMessage(MSG_LOAD_ERROR);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        handler.sendEmptyMessage(MSG_LOAD_ERROR);
                    }

                }, "zh_CN", params);
            }
        }).start();
    }

    /**
     * Binds one row per dish and turns a tap into the shared selection for this page.
     */
    private class ChickenDuckMealAdapter extends BaseListAdapter<Map<String, Object>> {
        public ChickenDuckMealAdapter(Context context, List<Map<String, Object>> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        public void bindView(BaseListAdapter.ViewHolder holder, final Map<String, Object> item) {
            final ImageView iv_meal_image = (ImageView) holder.getView(R.id.iv_meal_image);
            TextView tv_meal_title = (TextView) holder.getView(R.id.tv_meal_title);
            TextView tv_meal_content = (TextView) holder.getView(R.id.tv_meal_content);
            final CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_meal);

            // The row's index is the inherited positionCounter minus one at bind time. The click
            // listener captures it, so checkPosition holds the value from when the row was last
            // bound.
            final int position = positionCounter - 1;

            String imageUrl = StringUtil.valueOf(item.get("IMAGEURL"));
            ImageLoader2.display(imageUrl, iv_meal_image);
            tv_meal_title.setText(StringUtil.valueOf(item.get("EAT_NAME")));
            tv_meal_content.setText(StringUtil.valueOf(item.get("EAT_DES")));

            // A row is ticked only when this page owns the selection (type 3) and the row's index
            // matches checkPosition. The stored map itself is not compared. Example: a tap on the
            // row bound with position 1 stores type 3 and checkPosition "1", and on redraw only
            // that row is ticked. After a pick on the type-2 page, every row here is drawn
            // unticked.
            if (TwoMealsActivity.selectedMealType == 3) {
                if (("" + position).equals(StringUtil.valueOf(TwoMealsActivity.selectedMeal.get("checkPosition")))) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            } else {
                checkBox.setChecked(false);
            }
            holder.getView(R.id.view_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Tapping an unticked row makes it the selection with type 3 and writes its
                    // index as checkPosition into the row map itself. Tapping the ticked row
                    // resets the selection to a new empty map with type 0, which blocks booking.
                    // notifyDataSetChanged then rebinds every row so the ticks follow the new
                    // state.
                    if (!checkBox.isChecked()) {
                        TwoMealsActivity.selectedMealType = 3;
                        TwoMealsActivity.selectedMeal = item;
                        TwoMealsActivity.selectedMeal.put("checkPosition", "" + position);
                    } else {
                        TwoMealsActivity.selectedMealType = 0;
                        TwoMealsActivity.selectedMeal = new HashMap<String, Object>();
                    }
                    notifyDataSetChanged();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    public NBSTraceUnit _nbs_trace;

    /**
     * This and the remaining lifecycle overrides wrap the super calls in tracing calls and change
     * nothing else.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.neu.airchina.orderservice.fragment.ChickenDuckFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.neu.airchina.orderservice.fragment.ChickenDuckFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.neu.airchina.orderservice.fragment.ChickenDuckFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.neu.airchina.orderservice.fragment.ChickenDuckFragment");
    }
}
