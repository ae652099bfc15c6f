/*
 * Lists the signed-in member's saved contacts and lets the user add, edit or delete them. Tapping
 * a row either opens that contact for editing or hands it back to the calling screen, depending on
 * the "method" extra. Each resume runs loadContacts, which sends the query on a background thread;
 * the query and delete listeners turn the server replies into message codes and post them to the
 * handler. The handler hides the loading indicator, updates contactList and switches between the
 * list and the empty layout. A delete first records the pressed row in selectedPosition and fills
 * deleteParams, so the handler can drop that same row when the server reports success.
 */
package com.neu.airchina.memberservice.contact;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.SerializableMap;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.register.LoginActivity;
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

/**
 * 常用联系人
 *
 */
@SuppressLint("HandlerLeak")
@NBSInstrumented
public class CommonContactActivity extends BaseActivity {

    /**
     * Clickable row that opens the add-contact screen; its listener is attached in initData.
     */
    private RelativeLayout contactContainer;

    private ListView contactListView;

    private LinearLayout noInfoLayout;

    private ScrollView contactScrollView;

    /**
     * Copied from the "method" extra. "personal" makes a row tap open the edit screen and shows
     * the arrow icon; any other value, null included, puts the screen in pick mode, where a tap
     * returns the contact.
     */
    private String method = "";

    private ContactAdapter contactAdapter;

    /**
     * Backing list shared with ContactAdapter. A successful load replaces it whole and a
     * successful delete removes one entry. Each map carries server fields such as contactLastName,
     * contactFirstName, contactPhone, contactId and type.
     */
    private List<Map<String, Object>> contactList = new ArrayList<Map<String, Object>>();

    /**
     * Holds only "mId", which is overwritten with the current user id on every load.
     */
    private Map<String, Object> queryParams = new HashMap<String, Object>();

    /**
     * Filled in the dialog's onConfirm just before deleteContact runs; the keys stay in the map
     * and are overwritten by the next delete.
     */
    private Map<String, Object> deleteParams = new HashMap<String, Object>();

    /**
     * These four codes only have meaning inside the handler below, which reacts to each one.
     */
    private static final int MSG_LOAD_SUCCESS = 1001;

    private static final int MSG_LOAD_EMPTY = 1002;

    private static final int MSG_DELETE_SUCCESS = 1003;

    private static final int MSG_DELETE_FAILURE = 1004;

    /**
     * Built on the main thread, so messages posted from the request threads are handled there.
     * Every message first hides the loading indicator that loadContacts or deleteContact showed.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            switch (msg.what) {
                case MSG_LOAD_SUCCESS:
                    // msg.obj is the list that queryListener parsed from the reply.
                    contactList = (List<Map<String, Object>>) msg.obj;
                    if (contactAdapter != null) {
                        // The adapter reads the contactList field on each call, so replacing the
                        // list here and notifying is enough to show the new rows.
                        contactAdapter.notifyDataSetChanged();
                        // The views only switch while the adapter exists, and the adapter is
                        // created in initListener.
                        noInfoLayout.setVisibility(View.GONE);
                        contactScrollView.setVisibility(View.VISIBLE);
                    }
                    break;
                case MSG_LOAD_EMPTY:
                    // Reached on request failure, a non-200 status and a nonzero business code
                    // alike, so a network error also shows the no-info toast and the empty layout.
                    ToastUtil.showToast(context, getResources().getString(R.string.common_have_no_info));
                    noInfoLayout.setVisibility(View.VISIBLE);
                    contactScrollView.setVisibility(View.GONE);
                    break;
                case MSG_DELETE_SUCCESS:
                    // 删除页面数据
                    if (selectedPosition != -1 && selectedPosition < contactList.size()) {
                        // The bounds check covers a list that changed between confirming and the
                        // reply. With 3 rows and selectedPosition 2, the third row is removed; if
                        // a reload left only 2 rows, nothing is removed.
                        contactList.remove(selectedPosition);
                    }
                    if (contactAdapter != null) {
                        contactAdapter.notifyDataSetChanged();
                    }
                    ToastUtil.showToast(context, getResources().getString(R.string.del_success));
                    break;
                case MSG_DELETE_FAILURE:
                    ToastUtil.showToast(context, getResources().getString(R.string.del_error));
                    break;
            }
        }
    };

    /**
     * Only posts messages to the handler and touches no views, so the thread it is called on does
     * not matter to the UI.
     */
    private WLResponseListener queryListener = new WLResponseListener() {

        @Override
        public void onFailure(WLFailResponse arg0) {
            handler.sendEmptyMessage(MSG_LOAD_EMPTY);
        }

        @Override
        public void onSuccess(WLResponse arg0) {
            JSONObject json = arg0.getResponseJSON();
            // Success needs both a transport statusCode of 200 and a resp.code of 0; anything else
            // counts as an empty result.
            if (json.optInt("statusCode") == 200) {
                JSONObject response = json.optJSONObject("resp");
                int code = response.optInt("code");
                if (code == 0) {
                    // ConnectPersonInfos arrives as a JSON string and is parsed here into maps, so
                    // the handler only has to assign the list.
                    List<Map<String, Object>> list = JsonUtils.parseList(response.optString("ConnectPersonInfos"));
                    handler.sendMessage(handler.obtainMessage(MSG_LOAD_SUCCESS, list));
                } else {
                    handler.sendEmptyMessage(MSG_LOAD_EMPTY);
                }
            } else {
                handler.sendEmptyMessage(MSG_LOAD_EMPTY);
            }
        }
    };

    private WLResponseListener deleteListener = new WLResponseListener() {

        @Override
        public void onFailure(WLFailResponse arg0) {
            handler.sendEmptyMessage(MSG_DELETE_FAILURE);
        }

        @Override
        public void onSuccess(WLResponse arg0) {
            JSONObject json = arg0.getResponseJSON();
            // Unlike the query, only the presence of "resp" is checked here, not statusCode.
            if (json.has("resp")) {
                JSONObject response = json.optJSONObject("resp");
                int code = response.optInt("code");
                if (code == 0) {
                    handler.sendEmptyMessage(MSG_DELETE_SUCCESS);
                } else {
                    handler.sendEmptyMessage(MSG_DELETE_FAILURE);
                }
            } else {
                handler.sendEmptyMessage(MSG_DELETE_FAILURE);
            }
        }
    };

    /**
     * Refreshed by every loadContacts call; the delete confirmation reads its user id, so it
     * belongs to whichever user was fetched last.
     */
    UserInfo userInfo;

    @Override
    protected void initView() {
        // Sets the title and shows the back area of the custom action bar, which closes the
        // screen.
        View view = actionBar.getCustomView();
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_actionbar_title);
        tvTitle.setText(getResources().getString(R.string.pcv_userd_contact));
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        layout.setVisibility(View.VISIBLE);
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // Sets the layout and looks up the views. initData attaches listeners to contactContainer
        // and contactListView, so they must be found before it runs.
        setContentView(R.layout.layout_activity_common_contact);
        contactListView = (ListView) findViewById(R.id.lv_contact);
        contactContainer = (RelativeLayout) findViewById(R.id.layout_common_contact);
        noInfoLayout = (LinearLayout) findViewById(R.id.ll_have_no_info);
        contactScrollView =(ScrollView) findViewById(R.id.sv_common_contact);
        // May be null when the extra is absent; every comparison uses "personal".equals(method),
        // so null simply means pick mode.
        method = getIntent().getStringExtra("method");
        contactAdapter = new ContactAdapter();
        contactListView.setAdapter(contactAdapter);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // 重新请求接口获取联系人数据
        loadContacts();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void initData() {
        // 添加常用联系人
        contactContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The event label depends on whether the recorded page trail contains
                // "PersonalFragment".
                String EventName = AppConfig.pageTrail.contains("PersonalFragment") ? "个人中心-添加联系人": "凤凰知音-添加联系人";
                EventTracker.onEventWithLabel(context, "051101A", EventName);
                Intent intent = new Intent(context, AddCommonContactActivity.class);
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // 联系人列表点击事件
        contactListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // getItemAtPosition returns the adapter's getItem, which is the map at that index
                // in contactList.
                @SuppressWarnings("unchecked")
                Map<String, Object> map = (Map<String, Object>) parent.getItemAtPosition(position);
                SerializableMap netUtils =  new SerializableMap();
                netUtils.setMap(map);
                if ("personal".equals(method)) { // 个人中心，进入联系人详情页面
                    EventTracker.onEvent(context, "051102");
                    Intent intent = new Intent(context, EditCommonContactActivity.class);
                    intent.putExtra("data", netUtils);
                    startActivity(intent);
                } else { // 预订选择乘机人,乘机人使用常用联系人
                    // In pick mode the raw map goes back under "contact". The cast means the map
                    // type returned by JsonUtils.parseList must be Serializable.
                    Intent intent = new Intent();
                    intent.putExtra("contact", (Serializable) map);
                    setResult(RESULT_OK, intent);
                    CommonContactActivity.this.finish();
                }
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        // 长按删除联系人
        contactListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                @SuppressWarnings("unchecked")
                final Map<String, Object> contact = (Map<String, Object>) parent.getItemAtPosition(position);
                // Nothing is changed until the user confirms in this dialog.
                DialogUtils.showConfirmDialog(context, getResources().getString(R.string.message_center_delete), new DialogUtils.DialogCallback() {

                    @Override
                    public void onConfirm() {
                        // 确定删除联系人
                        selectedPosition = position;
                        // 删除联系人
                        deleteParams.put("contactId", contact.get("contactId"));
                        deleteParams.put("type", contact.get("type"));
                        // Uses the user fetched by the last loadContacts as the owner id of the
                        // deletion.
                        deleteParams.put("mid", userInfo.getUserId());
                        deleteContact();
                    }
                });

                // Returning true consumes the long press so the item click does not also fire.
                return true;
            }
        });
    }

    private void loadContacts() {
        userInfo = UserManager.getInstance().getUserInfo();
        // With no user, no loading is shown and the login screen opens; when this screen resumes
        // afterwards, onResume calls loadContacts again.
        if (userInfo != null) { // 判断是否登录

            showLoading();

            queryParams.put("mId", userInfo.getUserId());

            // Each call starts a new thread so the request does not block the main thread; the
            // result returns only through queryListener and the handler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 查询常用联系人接口 category,procedureName,listener,Language,param
                    WlRequestHelper.request("ACContact", "qryContacts", queryListener, "zh_CN", queryParams);
                }
            }).start();
        } else { // 未登录，跳转到登录页面
            AppConstants.loginFromPage = "常用联系人";
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Static, so it is shared by every instance. onConfirm sets it and the MSG_DELETE_SUCCESS
     * branch reads it; -1 means no row was chosen.
     */
    private static int selectedPosition = -1;

    /**
     * Needs deleteParams and selectedPosition set first, which onConfirm does right before calling
     * it.
     */
    private void deleteContact() {

        showLoading();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // 删除常用联系人接口 category,procedureName,listener,Language,param
                WlRequestHelper.request("ACContact", "delContact", deleteListener, "zh_CN", deleteParams);
            }
        }).start();
    }

    @Override
    protected void initOther() {
        // 埋点统计
        pageName = "机票预订-选择联系人页面";
        pageName = "0511";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing calls wrap the lifecycle methods; each pairs a begin or start hook with the
        // super call and an end hook.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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

    /** 常用联系人适配器 */
    class ContactAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list reports zero rows instead of throwing.
            return contactList == null ? 0 : contactList.size();
        }

        @Override
        public Object getItem(int position) {
            // Assumes a valid position; the list view only asks for indexes below getCount.
            return contactList == null ? null : contactList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the index, so ids shift once a row above is deleted.
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A row view is inflated only the first time; recycled views reuse the holder stored
            // in their tag, so findViewById is not repeated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_item_common_contact, null);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_contact_name);
                holder.phoneText = (TextView) convertView.findViewById(R.id.tv_contact_phone);
                holder.editIcon = (ImageView) convertView.findViewById(R.id.iv_edit);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The guard skips filling when the list is empty, though getCount is then 0 and no
            // rows are requested.
            if (contactList != null && contactList.size() > 0) {
                final Map<String, Object> contact = contactList.get(position);

                // Every contact map must hold contactLastName, contactFirstName and contactPhone,
                // because toString is called on each value directly.
                String familyName = contact.get("contactLastName").toString(); // 姓
                String givenName = contact.get("contactFirstName").toString(); // 名

                // 设置联系人姓名
                holder.nameText.setText(familyName + givenName);
                // 设置联系人电话
                holder.phoneText.setText(StringUtils.formatPhone(contact.get("contactPhone").toString()));

                // Only the icon differs between modes; the icon's click always opens the edit
                // screen.
                if ("personal".equals(method)) {
                    holder.editIcon.setImageResource(R.drawable.ic_blue_arrow_l);
                } else {
                    holder.editIcon.setImageResource(R.drawable.edit_perseon_info);
                }

                // 编辑联系人信息
                holder.editIcon.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        SerializableMap netUtils =  new SerializableMap();
                        netUtils.setMap(contact);
                        Intent intent = new Intent(context, EditCommonContactActivity.class);
                        intent.putExtra("data", netUtils);
                        startActivity(intent);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
            return convertView;
        }

        /**
         * Caches the three child views of a row so getView can refill them without searching the
         * layout again.
         */
        class ViewHolder {

            TextView nameText;

            TextView phoneText;

            ImageView editIcon;
        }
    }

    public NBSTraceUnit nbsTraceUnit;

}
