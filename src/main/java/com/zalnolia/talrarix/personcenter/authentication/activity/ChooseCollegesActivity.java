/*
 * Lists the colleges passed in from AuthenticationActivity, filters them as the user types a name,
 * and opens a web page for the tapped college. handleIntent does all the setup. It reads the list
 * from the intent and attaches an adapter whose scroll listener drives the title bar views. It
 * also installs the item-click and text-change handlers. The full list stays in collegesList, and
 * every filter pass rebuilds the shown list from it.
 */
package com.zalnolia.talrarix.personcenter.authentication.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.net.ResponseMap;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.model.CollegesModel;
import com.zalnolia.talrarix.personcenter.authentication.adapter.ChooseCollegesAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.user.UserSession;

import watcher.SimpleTextWatcher;

import java.util.ArrayList;

@NBSInstrumented
public class ChooseCollegesActivity extends ActionBarActivity {
    @BindView(R.id.et_university_name)
    EditText etUniversityName;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_parent)
    LinearLayout titleParent;
    @BindView(R.id.title_content)
    TextView titleContent;

    /**
     * Full list from the intent. It is never modified, so clearing the search restores it.
     */
    private ArrayList<CollegesModel> collegesList;

    /**
     * The list travels as a Parcelable extra under "collegesModels", the key that handleIntent
     * reads back.
     */
    public static void start(Context context, ArrayList<CollegesModel> collegesList) {
        Intent intent = new Intent(context, ChooseCollegesActivity.class);
        intent.putExtra("collegesModels", collegesList);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.title_student_information);
        // This is null if the activity is started without that extra, which start always adds.
        collegesList = intent.getParcelableArrayListExtra("collegesModels");
        // The bound views are used here, so binding must already have happened when handleIntent
        // runs.
        final ChooseCollegesAdapter adapter = new ChooseCollegesAdapter(new TitleScrollListener<>(titleParent, titleContent));
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
        adapter.setData2(collegesList);
        // A tap gathers the user's identity and contact fields from the session, plus the
        // college's code and its start and end values. It serialises them into a query string and
        // opens the web page with that string appended.
        adapter.setItemClickListener((holder, item, pos) -> {
            String ziyinNo = UserSession.getZiYinNo();
            String credentialNum = UserSession.getCredentialNum();
            String cnLastName = UserSession.getCnLastName();
            String cnFirstName = UserSession.getCnFirstName();
            String lastName = UserSession.getLastName();

            String firstName = UserSession.getFirstName();
            String mId = UserSession.getMId();
            String userID = UserSession.getUserId();
            String userPhone = UserSession.getPhone();
            String schoolCode = item.getSCHOOL_CODE();
            String start = item.getJOIN_SELECT_START();
            String end = item.getJOIN_SELECT_END();
            ResponseMap empty = ResponseMap.empty()
                    .putString("ziYinNo", ziyinNo)
                    .putString("credentialNum", credentialNum)
                    .putString("CNLastName", cnLastName)
                    .putString("CNFirstName", cnFirstName)
                    .putString("LastName", lastName)
                    .putString("FirstName", firstName)
                    .putString("mId", mId)
                    .putString("userId", userID)
                    .putString("phone", userPhone)
                    .putString("schoolcode", schoolCode)
                    .putString("start", start)
                    .putString("end", end);
            String query = empty.toQueryString();
            WebViewActivity.startWithUrl(self(), "https://m.carrier.example/ac/c/invoke/sayoung/application@pg?" + query);
        });

        etUniversityName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // A null or empty search text shows the full list again.
                if (s == null || StringUtils.isEmptyOrNull(s.toString())) {
                    adapter.setData2(collegesList);
                } else {
                    // Keeps colleges whose name contains the typed text anywhere,
                    // case-sensitively. With names "Tech Institute" and "Art College", typing
                    // "Tech" leaves one item and "tech" leaves none. Deleting characters widens
                    // the result, since each pass starts from collegesList.
                    ArrayList<CollegesModel> newList = new ArrayList<>();
                    for (CollegesModel model : collegesList) {
                        if(model.getSCHOOL_NAME().contains(s.toString())){
                            newList.add(model);
                        }
                    }
                    adapter.setData2(newList);
                }
            }
        });
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_choose_college;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end marker follows it, bracketing the base
        // setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
