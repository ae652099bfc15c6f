/*
 * List screen on BaseActivity that keeps title-bar views, a ListView with its item list and
 * ItemListAdapter, user details (member name, email, phone, access token, UserInfo) and paging
 * counters as fields. Every method other than the empty constructors is native, bound through
 * fixHelper.fixfunc in static blocks that run as ListActivity, ItemListAdapter and ItemViewHolder
 * are each initialised. ItemListAdapter fills the BaseAdapter contract with native methods, and
 * ItemViewHolder holds twelve row views without behaviour.
 */
package com.neu.airchina.elvelix;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.activity.BaseActivity;
import com.neu.talrarix.model.UserInfo;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.List;
import java.util.Map;

/**
 * 列表界面
 */
@NBSInstrumented
public class ListActivity extends BaseActivity implements TraceFieldInterface
{
    /**
     * Fields without a modifier are package-private, so other classes in com.neu.airchina.elvelix
     * can read and write them directly.
     */
    ActionBar actionBar;
    // 顶部栏
    LinearLayout headerContainer;
    TextView titleText;
    // 返回图标
    ImageView backIcon;

    Resources resources;
    // 列表视图
    ListView itemListView;

    Resources localeResources;
    // 列表数据源
    List<Map<String, Object>> itemList;
    // 列表适配器
    ItemListAdapter itemAdapter;
    String memberName;
    String email;
    String phoneNumber;
    String accessToken;
    String pageTitle;
    // 分页参数
    private int currentPage;
    /**
     * Both paging counters start at 0, because the constructor assigns nothing.
     */
    private int pageSize;
    private LinearLayout contentLayout;
    private UserInfo userInfo;
    private String selectedDate;
    // 点击监听器
    private View.OnClickListener clickListener;
    // 消息处理
    @SuppressLint("HandlerLeak")
    private Handler messageHandler;
    // 接口回调监听
    private WLResponseListener responseListener;

    // 由 fixHelper 为下列编号注册本地方法实现，版本判断永不成立
    static
    {
        // Runs once at class initialisation, before any native method here is called, and passes
        // thirteen ids to fixfunc.
        fixHelper.fixfunc(new int[]{2962, 2963, 2964, 2965, 2966, 2967, 2968, 2969, 2970, 2971, 2972, 2973, 2974});
        if (Build.VERSION.SDK_INT <= 0)
        {
            // The class literal's toString only loads Exists2; its result is discarded.
            Exists2.class.toString();
        }
    }

    public ListActivity()
    {
    }

    /**
     * Native like every other method here: calling it with no bound implementation throws
     * UnsatisfiedLinkError.
     */
    private native void initTitleBar();

    /**
     * The lint suppression covers SimpleDateFormat's locale warning only and does not choose a
     * locale.
     */
    @SuppressLint("SimpleDateFormat")
    public native String formatDate(String dateStr);

    @Override
    protected native void initView();

    @Override
    protected native void initListener();

    @Override
    protected native void initData();

    @Override
    protected native void initOther();

    public native void reloadItems();

    /**
     * A native override, so Android enters the bound implementation directly, and
     * BaseActivity.onCreate runs only if that implementation calls super.
     */
    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onPostCreate(Bundle savedInstanceState);

    @Override
    public native void onPostResume();

    @Override
    public native void onStart();

    @Override
    public native void onStop();

    /**
     * 列表项适配器
     */
    class ItemListAdapter extends BaseAdapter
    {
        static
        {
            // Six ids are registered when this adapter class is initialised, separately from the
            // outer block.
            fixHelper.fixfunc(new int[]{1917, 1918, 1919, 1920, 1921, 1922});
            if (Build.VERSION.SDK_INT <= 0)
            {
                Exists2.class.toString();
            }
        }

        ItemListAdapter()
        {
        }

        /**
         * refreshData is not part of BaseAdapter, so ListView never calls it; only code that holds
         * the adapter can.
         */
        public native void refreshData();

        @Override
        public native int getCount();

        @Override
        public native Object getItem(int position);

        @Override
        public native long getItemId(int position);

        @Override
        public native View getView(int position, View convertView, ViewGroup parent);

        class ItemViewHolder
        {
            /**
             * One ImageView and eleven TextViews for a single row; the holder has no methods of
             * its own.
             */
            ImageView itemIcon;
            TextView itemTitle;
            TextView itemSubtitle;
            TextView itemCode;
            TextView itemNote;
            TextView itemPrice;
            TextView itemDate;
            TextView itemStatus;
            TextView itemTime;
            TextView itemCity;
            TextView itemExtra;
            TextView itemTag;

            static
            {
                // A two-entry id array is passed here even though this holder declares no native
                // methods.
                fixHelper.fixfunc(new int[]{5267, 1});
                if (Build.VERSION.SDK_INT <= 0)
                {
                    Exists2.class.toString();
                }
            }

            ItemViewHolder()
            {
            }
        }
    }
}
