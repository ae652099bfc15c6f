/*
 * Declares a contacts list screen with an empty-state layout. Its lifecycle callbacks, list
 * loading and refreshing, and the nested adapter's methods are all native, and the class's static
 * initializers bind them through fixHelper.fixfunc at class initialization. The fields carry the
 * shared state: the contact rows as string-keyed maps, a pending and a selected contact, a
 * selection key, a Handler and two Worklight response listeners.
 */
package com.neu.airchina.memberservice;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
 * On the class, this suppression covers every Handler declared anywhere inside it, including in
 * the nested types.
 */
@SuppressLint("HandlerLeak")
@NBSInstrumented
public class CommonContactActivity extends BaseActivity implements TraceFieldInterface {
    private RelativeLayout rootLayout;
    private ScrollView scrollView;
    private LinearLayout emptyLayout;
    private ListView listView;
    private ContactAdapter adapter;
    private List<Map<String, Object>> contacts;
    private Map<String, Object> pendingContact;
    private Map<String, Object> selectedContact;
    private String selectedKey;
    /**
     * Unlike the other fields, this one is package-private, so other classes in this package can
     * read and replace it directly.
     */
    UserInfo userInfo;
    private Handler handler;
    private WLResponseListener loadListener;
    private WLResponseListener saveListener;
    private static int lastIndex;

    static {
        // Binds the native method bodies supplied by the hotfix runtime.
        fixHelper.fixfunc(new int[]{10935, 10936, 10937, 10938, 10939, 10940, 10941, 10942, 10943, 10944, 10945, 10946,
                10947});
        // Static and set to -1 only here, so all instances of this screen share one value that no
        // valid list position can equal.
        lastIndex = -1;
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private native void refreshContacts();

    private native void loadContacts();

    /**
     * Android calls these overrides in its lifecycle order, while BaseActivity decides when the
     * init hooks below run.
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
    protected native void initOther();

    @Override
    protected native void initView();

    @Override
    protected native void initListener();

    @Override
    protected native void initData();

    @Override
    protected native void onResume();

    /**
     * Being an inner class, the adapter needs a live CommonContactActivity to construct it; the
     * constructor keeps that instance in the activity field.
     */
    class ContactAdapter extends BaseAdapter {
        CommonContactActivity activity;

        static {
            fixHelper.fixfunc(new int[]{18610, 18611, 18612, 18613, 18614});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists2.class.toString();
            }
        }

        ContactAdapter() {
            activity = CommonContactActivity.this;
        }

        @Override
        public native int getCount();

        @Override
        public native Object getItem(int position);

        @Override
        public native long getItemId(int position);

        @SuppressLint("InflateParams")
        @Override
        public native View getView(int position, View convertView, ViewGroup parent);

        /**
         * This holder is itself an inner class of the adapter, so creating one needs an adapter
         * instance, and its own static block runs only on its first use.
         */
        class ContactViewHolder {
            TextView nameView;
            ImageView avatarView;
            TextView phoneView;
            ContactAdapter adapter;

            static {
                fixHelper.fixfunc(new int[]{15454, 1});
                if (Build.VERSION.SDK_INT <= 0) {
                    Exists2.class.toString();
                }
            }

            ContactViewHolder() {
            }
        }
    }
}
