/*
 * Declares a list screen with checkable rows. Every method, including each lifecycle callback and
 * each method of the nested adapter, has a native body that the static initializers register
 * through fixHelper.fixfunc when each class is first initialized. The Java side fixes only the
 * signatures and the shared state: rows are lists of string-keyed maps, selections are hash sets
 * of those maps, and two Worklight response listeners are held as fields.
 */
package com.neu.airchina.memberservice;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.model.UserInfo;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class ChooseOpportunityActivity extends BaseActivity implements TraceFieldInterface {
    private int mode;
    private String cardNumber;
    private String searchKey;
    private String queryText;
    /**
     * Silences lint's warning that a Handler created here can keep a reference to this activity
     * after the activity is gone.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler;
    private RelativeLayout rootLayout;
    private ScrollView scrollView;
    private RadioGroup radioGroup;
    private ListView listView;
    private OpportunityAdapter adapter;
    private TextView summaryView;
    /**
     * Each row is a map from field name to value, so any code reading it must know the keys and
     * cast the Object values itself.
     */
    private List<Map<String, Object>> allItems;
    private List<Map<String, Object>> filteredItems;
    private List<Map<String, Object>> sourceItems;
    private List<Map<String, Object>> resultItems;
    private List<String> codes;
    private List<String> names;
    private List<String> labels;
    private List<String> values;
    private AirportManager dataSource;
    private UserInfo userInfo;
    /**
     * HashSet compares maps by their entries, so two separate maps with equal contents count as
     * one element, and changing a map after adding it alters its hash, so contains and remove may
     * then fail to find it.
     */
    private HashSet<Map<String, Object>> selectedItems;
    private HashSet<Map<String, Object>> checkedItems;
    private HashSet<Map<String, Object>> pendingItems;
    private WLResponseListener loadListener;
    private WLResponseListener saveListener;
    private String filterKey;
    private int pageSize;
    private int pageOffset;
    private int totalCount;
    private static int lastIndex;

    static {
        // Binds the native method bodies supplied by the hotfix runtime.
        fixHelper.fixfunc(new int[]{1337, 1338, 1339, 1340, 1341, 1342, 1343, 1344, 1345, 1346, 1347, 1348, 1349, 1350,
                1351, 1352, 1353, 1354, 1355, 1356, 1357});
        // -1 is below every valid list position, so it cannot collide with a real index; because
        // the field is static, all instances share it, and only class initialization resets it.
        lastIndex = -1;
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private native void showItems(List<Map<String, Object>> items);

    private native List<Map<String, Object>> filterItems(List<Map<String, Object>> items);

    private native boolean isChecked(Map<String, Object> item);

    private native String buildKey(String item1, String item2);

    private native int findIndex(List<Map<String, Object>> list, String key);

    /**
     * Android drives these overrides in its fixed order (onCreate, onStart, onPostCreate,
     * onResume, onPostResume, then onStop and onDestroy), so their native bodies run in that
     * sequence.
     */
    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onStart();

    @Override
    public native void onStop();

    @Override
    public native void onPostCreate(Bundle savedInstanceState);

    @Override
    public native void onPostResume();

    @Override
    public native void onBackPressed();

    /**
     * These override hooks of BaseActivity, so BaseActivity's own code decides when and in what
     * order they run.
     */
    @Override
    protected native void initOther();

    @Override
    protected native void initView();

    @Override
    protected native void initListener();

    @Override
    protected native void initData();

    @Override
    protected native void onResume();

    @Override
    protected native void onDestroy();

    private native void refreshView();

    private native void selectItem(Map<String, Object> item);

    private native void handleItemSelection(AdapterView<?> adapterView, View view, int position, boolean checked);

    /**
     * As a non-static inner class, the adapter can only be built with an enclosing activity
     * instance, which the constructor also copies into the activity field.
     */
    class OpportunityAdapter extends BaseAdapter {
        private List<Map<String, Object>> items;
        ChooseOpportunityActivity activity;

        static {
            // A nested class is initialized separately from its outer class, so this registration
            // runs only when the adapter class is first used, not when the activity class loads.
            fixHelper.fixfunc(new int[]{18015, 18016, 18017, 18018, 18019, 18020, 18021, 18022});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists2.class.toString();
            }
        }

        OpportunityAdapter() {
            activity = ChooseOpportunityActivity.this;
        }

        /**
         * Holds one row's checkbox, icon, two text views and layout; it has no logic of its own,
         * so getView decides which views it points to.
         */
        class OpportunityViewHolder {
            CheckBox checkBox;
            ImageView iconView;
            TextView subtitleView;
            TextView titleView;
            RelativeLayout rowLayout;
            OpportunityViewHolder() {
            }
        }

        /**
         * ListView calls getCount, getItem, getItemId and getView while it lays out rows, so all
         * four must read the same backing list.
         */
        @Override
        public native int getCount();

        @Override
        public native Object getItem(int position);

        @Override
        public native long getItemId(int position);

        @Override
        @SuppressLint("InflateParams")
        public native View getView(int position, View convertView, ViewGroup parent);

        public native List<Map<String, Object>> getItems();

        public native void setItems(List<Map<String, Object>> items);

        public native void select(int position);
    }
}
