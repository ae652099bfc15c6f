/*
 * Shows a dialog that lets the user pick a background image and returns the choice to the host
 * activity. show() stores the current background on a new instance before displaying it, so
 * bindContent() can build the adapter with that selection already known. onViewReady() asks the
 * presenter for the available backgrounds, and the presenter's reply arrives through
 * showSnapBgs(), which fills the adapter. Tapping the confirm text in the toolbar reads the
 * adapter's selected URL and passes it to the host's saveBackground().
 */
package com.zalnolia.talrarix.find.snapshot.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.MvpDialogFragment;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.find.snapshot.activity.SnapPersonInfoActivity;
import com.zalnolia.talrarix.find.snapshot.adapter.SnapBgAdapter;
import com.zalnolia.talrarix.model.snapshot.SnapBgModel;

import java.util.HashMap;
import java.util.List;

import app.snapshot.SnapBgView;
import app.snapshot.presenter.SnapBgPresenter;

@NBSInstrumented
public class SnapBgFragment extends MvpDialogFragment<SnapBgPresenter> implements SnapBgView {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private SnapBgAdapter adapter;
    /**
     * Background that is currently in use, handed to the adapter so it can start with it selected;
     * it stays empty unless setCurrentBg() runs before the views are bound.
     */
    private String currentBg = "";


    /**
     * The host must be a SnapPersonInfoActivity, otherwise the cast throws ClassCastException.
     */
    private void submitBackground() {
        ((SnapPersonInfoActivity) hostActivity).saveBackground(adapter.getSelectedUrl());
    }


    private void initAdapter() {
        adapter = new SnapBgAdapter(currentBg);
        recycler_view.setAdapter(adapter);
    }


    /**
     * The background has to be set before showIn(), because the adapter reads currentBg only once,
     * when the content is bound.
     */
    public static void show(AppCompatActivity activity, String currentBg) {
        SnapBgFragment fragment = new SnapBgFragment();
        fragment.setCurrentBg(currentBg);
        fragment.showIn(activity, SnapBgFragment.class.getSimpleName());
    }


    public void setCurrentBg(String currentBg) {
        this.currentBg = currentBg;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_snap_bg;
    }

    @Override
    protected void bindContent() {
        ToolbarUtils.setupToolbarWithSubtitle(hostActivity, toolbar, iv_toolbar_back, tv_right, getString(R.string.confirm),
                tv_toolbar_title, "更换背景图");
        initAdapter();
        // The presenter is created here, and onViewReady() depends on it to start the fetch.
        presenter = new SnapBgPresenter();
    }

    @Override
    protected void onViewReady() {
        HashMap<String, Object> map = new HashMap<>();
        // The request is sent with an empty parameter map, and the result comes back through
        // showSnapBgs().
        presenter.fetchSnapBackgrounds(map);
    }

    @OnClick({R.id.tv_right})
    public void onClick(View view) {
        // The instrumentation enter and exit calls bracket the switch so that the whole handler is
        // recorded as one click.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_right:
                submitBackground();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public void showSnapBgs(List<SnapBgModel> models) {
        // The adapter's data is replaced with each result that arrives, so a later response
        // overwrites an earlier one rather than adding to it.
        adapter.replaceData(models);
    }
}
