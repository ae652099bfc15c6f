/*
 * Lets the user report a snapshot post by choosing a report type from a three-column grid,
 * optionally writing details, and submitting behind a confirmation dialog. A type click stores its
 * key in the adapter's selectedKey. Both type clicks and text edits call onContentChanged, which
 * enables or disables the submit button from that key and the detail text. The post id arrives as
 * the "data" extra written by start and is sent with the key and text when the user confirms. The
 * lifecycle overrides only bracket the base calls with NBS instrumentation markers.
 */
package com.zalnolia.talrarix.find.snapshot.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.find.snapshot.adapter.SnapInformTypeAdapter;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.snapshot.SnapInformTypeModel;

import watcher.SimpleTextWatcher;

import java.util.ArrayList;

import app.snapshot.SnapInformTypePresenter;
import app.snapshot.SnapInformTypeView;
import app.snapshot.presenter.InformPresenter;

@NBSInstrumented
public class SnapInformActivity extends ActionBarActivity<SnapInformTypePresenter> implements SnapInformTypeView {
    @BindView(R.id.rv_snap_inform_type)
    RecyclerView recyclerView;
    @BindView(R.id.btn_snap_inform_submit)
    Button btnSubmit;
    @BindView(R.id.et_snap_inform_details)
    EditText etSnapInformDetail;
    @BindView(R.id.tv_snap_inform_detail_title)
    TextView tvSnapInformDetailTitle;

    /**
     * Holds selectedKey, which is shared by item clicks, the button check and submission. It stays
     * null until handleIntent creates it.
     */
    SnapInformTypeAdapter typeAdapter;

    /**
     * Runs on a grid item click. onContentChanged runs after selectedKey changes so the button
     * state matches the new type. notifyDataSetChanged then redraws every cell against the new
     * selectedKey.
     */
    private void updateSelectedType(RecyclerHolder holder, SnapInformTypeModel s, int pos) {
        typeAdapter.selectedKey = s.key;
        onContentChanged();
        typeAdapter.notifyDataSetChanged();

        // When presenter.hasInformed is true for the chosen key, the title is an HTML string
        // rendered through Html.fromHtml. Otherwise it is a plain string resource.
        if(presenter.hasInformed(typeAdapter.selectedKey)){
            tvSnapInformDetailTitle.setText(Html.fromHtml(getString(R.string.related_to_snapshot)));
        }else{
            tvSnapInformDetailTitle.setText(R.string.library_details_reported);
        }
    }

    /**
     * The post id travels under the "data" key, which handleIntent reads back into postId.
     */
    public static void start(Context context, String postId) {
        Intent intent = new Intent(context, SnapInformActivity.class);
        intent.putExtra("data", postId);
        context.startActivity(intent);
    }

    String postId;

    /**
     * This method touches the bound views, so it has to run after view binding. typeAdapter is
     * created here, which is why onContentChanged guards against it being null.
     */
    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.library_snapshot);
        postId = intent.getStringExtra("data");
        presenter = new InformPresenter();

        typeAdapter = new SnapInformTypeAdapter();
        typeAdapter.setItemClickListener((holder, data, pos) -> updateSelectedType(holder, data, pos));
        //监听输入框监听
        etSnapInformDetail.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                onContentChanged();
            }
        });
        //禁用换行回车
        ArrayList<InputFilter> filters = new ArrayList<>(Arrays.asList(etSnapInformDetail.getFilters()));
        filters.add(new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Line breaks are removed from each inserted chunk. A pasted "a\nb"
                // becomes "ab".
                return source.toString().replace("\n", "");
            }
        });
        etSnapInformDetail.setFilters(filters.toArray(new InputFilter[filters.size()]));
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        recyclerView.setAdapter(typeAdapter);
    }

    /**
     * Fills the grid with the types returned by presenter.getInformTypes.
     */
    @Override
    protected void refreshData() {
        typeAdapter.setData2(presenter.getInformTypes());
    }

    /**
     * Nothing is sent until the user confirms the dialog, and cancel does nothing. The post id,
     * key and text are read when onConfirm runs, not when the button is pressed.
     */
    @OnClick(R.id.btn_snap_inform_submit)
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.btn_snap_inform_submit) {
            DialogUtils.showConfirm(this, new DialogInfoModel(getString(R.string.is_this_submitted_not_changed), getString(R.string.share_program_no), getString(R.string.common_yes)),new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    presenter.submitInform(postId, typeAdapter.selectedKey, etSnapInformDetail.getText().toString());
                }

                @Override
                public void cancel() {

                }
            });
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_snap_inform;
    }

    /**
     * Activity calls this when the content view is set, before handleIntent has created
     * typeAdapter, hence the null check. If presenter.hasInformed is true for the chosen key, the
     * button needs non-empty detail text. Otherwise it needs only a non-blank selectedKey. For
     * example, a key that has not been informed with empty text enables the button.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (typeAdapter != null) {
            if(presenter.hasInformed(typeAdapter.selectedKey)){
                btnSubmit.setEnabled(!TextHelper.isEmptyOrNullText(etSnapInformDetail.getText()));
            }else {
                btnSubmit.setEnabled(!TextHelper.isBlankOrNull(typeAdapter.selectedKey));
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base creation work falls inside the traced
        // span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
