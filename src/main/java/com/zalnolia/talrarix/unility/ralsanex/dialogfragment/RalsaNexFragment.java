/*
 * Shows a dialog pinned to the bottom of the screen that lists the top-level areas loaded by the
 * presenter, with no parent area to pass. The user can filter by substring search or jump through
 * the list with a side index bar. Tapping an entry in either list sends it to the callback and
 * closes the dialog. bindContent sets up the window, presenter, listeners and both lists before
 * onViewReady starts the load. showNationAreas then fills allAreas, which the main adapter, the
 * section decoration and the search filter all read.
 */
package com.zalnolia.talrarix.unility.ralsanex.dialogfragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.MvpDialogFragment;
import com.zalnolia.talrarix.common.citypicker.adapter.RalsaNexAdapter;
import com.zalnolia.talrarix.common.citypicker.adapter.RalsaNexSearchAdapter;
import com.zalnolia.talrarix.common.citypicker.decoration.DividerItemDecoration;
import com.zalnolia.talrarix.common.citypicker.decoration.SelectionDecorationRalsaNex;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewAnimationUtils;
import com.zalnolia.talrarix.common.widget.citypicker.SideIndexBar;
import com.zalnolia.talrarix.model.RalsaNexModel;

import java.util.ArrayList;
import java.util.List;

import selection.callback.RalsaNexCallback;
import ralsanex.RalsaNexListView;
import presenter.RalsaNexPresenter;

/**
 * One instance acts as the presenter's list view and as the listener for focus, text, index-bar
 * and item-tap events from both lists.
 */
@NBSInstrumented
public class RalsaNexFragment extends MvpDialogFragment<RalsaNexPresenter>
        implements RalsaNexListView, View.OnFocusChangeListener, TextWatcher,
        SideIndexBar.OnIndexChangedListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * These fields are filled by RalsaNexFragment_ViewBinding and set back to null by its unbind,
     * so they are only usable while the view is bound.
     */
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_clear_data)
    ImageView iv_clear_data;
    @BindView(R.id.tv_cancel_search)
    TextView tv_cancel_search;
    @BindView(R.id.tv_overlay)
    TextView tv_overlay;

    @BindView(R.id.rl_search_view)
    RelativeLayout rl_search_view;
    @BindView(R.id.recyclerview_nation)
    RecyclerView recyclerview_nation;
    @BindView(R.id.recyclerview_search)
    RecyclerView recyclerview_search;
    @BindView(R.id.slideindexbar_ralsanex)
    SideIndexBar slideindexbar_ralsanex;
    @BindView(R.id.rl_search_content)
    RelativeLayout rl_search_content;

    /**
     * The callback stays null if show() gets none; onItemClick guards against that.
     */
    private RalsaNexCallback callback;
    private RalsaNexAdapter nationAdapter;
    private RalsaNexSearchAdapter searchAdapter;
    /**
     * Every area delivered by the presenter collects here. The section decoration and the main
     * adapter are given this same list object, and search scans it.
     */
    private List<RalsaNexModel> allAreas = new ArrayList<>();
    /**
     * Refilled on each text change and backing the search adapter.
     */
    private List<RalsaNexModel> searchResults = new ArrayList<>();

    @Override
    protected void bindContent() {
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = 2131886335;

        // The presenter is created here, so onViewReady's load only works once bindContent has
        // run.
        this.presenter = new RalsaNexPresenter();
        ToolbarUtils.setupDialogWithTitle(hostActivity, this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(2131822965));
        // Gaining focus enters search mode, and each edit re-runs the filter.
        this.et_search.setOnFocusChangeListener(this);
        this.et_search.addTextChangedListener(this);
        // nationAdapter is created here, and showNationAreas needs it before any data arrives.
        setupRecyclerViews();
    }

    @Override
    protected void onViewReady() {
        // Unlike the province dialog, this needs no arguments, because the load takes no parent
        // area.
        presenter.loadNationAreas();
    }

    @Override
    protected int getLayoutId() {
        return 2131559364;
    }

    /**
     * The clear and cancel buttons share this handler. Both empty the field, and only cancel also
     * leaves search mode.
     */
    @OnClick({R.id.iv_clear_data, R.id.tv_cancel_search})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_clear_data:
                // The empty text triggers afterTextChanged, which empties the results and hides
                // the clear icon.
                et_search.setText("");
                break;
            case R.id.tv_cancel_search:
                et_search.setText("");
                setSearchMode(true);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus is ignored here, because search mode is left only through cancel.
        if (hasFocus) {
            setSearchMode(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Keeps each area whose areaName contains the typed text, in allAreas order. For example, "ra"
     * matches any name containing those two letters in that order. Blank text leaves the results
     * empty and hides the clear icon.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String search = s.toString();
        // Each edit restarts the filter from the full list rather than from the previous matches.
        searchResults.clear();
        if (StringUtils2.isEmpty(search)) {
            iv_clear_data.setVisibility(View.INVISIBLE);
        } else {
            iv_clear_data.setVisibility(View.VISIBLE);
            for (int i = 0; i < allAreas.size(); i++) {
                RalsaNexModel area = allAreas.get(i);
                if (area.areaName.contains(search))
                    searchResults.add(area);
            }
        }
        // This runs for blank text too, so deleting the query empties the search list.
        searchAdapter.replaceData(searchResults);
    }

    // true leaves search mode and shows the toolbar again; false enters search mode
    private void setSearchMode(boolean visible) {
        if (visible) {
            // Dropping focus here lets a later tap on the field fire onFocusChange(true) and
            // re-enter search mode.
            et_search.clearFocus();
            ViewUtils.hideKeyboardFrom(et_search);
            toolbar.setVisibility(View.VISIBLE);
            tv_cancel_search.setVisibility(View.GONE);
            ViewUtils2.setMargins(rl_search_view, DensityUtils2.dp2px(15.0F), DensityUtils2.dp2px(10.0F), DensityUtils2.dp2px(15.0F), 0);
            rl_search_content.setVisibility(View.GONE);
            ViewAnimationUtils.animate(rl_search_content, 300L);
        } else {
            toolbar.setVisibility(View.GONE);
            tv_cancel_search.setVisibility(View.VISIBLE);
            rl_search_content.setVisibility(View.VISIBLE);
            // With the toolbar hidden, the top margin becomes the status-bar height instead of the
            // 10dp used below the toolbar.
            ViewUtils2.setMargins(rl_search_view, DensityUtils2.dp2px(15.0F), DeviceUtils.getStatusBarHeightOrDefault(), DensityUtils2.dp2px(15.0F), 0);
        }
    }

    @Override
    public void onIndexChanged(String index, int position) {
        // The side bar's position argument is not used; only the index text is.
        nationAdapter.scrollToSortPosition(index);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item comes from the adapter that fired, so a tap in the filtered list returns the
        // filtered entry.
        RalsaNexModel ralsaNexModel = (RalsaNexModel) adapter.getItem(position);
        if (null != callback)
            callback.onRalsaNexSelected(ralsaNexModel);
        ViewUtils.hideKeyboardFrom(et_search);
        dismiss();

    }

    public void setListener(RalsaNexCallback listener) {
        this.callback = listener;
    }

    public static void show(final AppCompatActivity activity, final RalsaNexCallback callback) {
        // No arguments are set, matching onViewReady, which reads none.
        RalsaNexFragment fragment = new RalsaNexFragment();
        if (null != callback)
            fragment.setListener(callback);
        fragment.showDialog(activity, RalsaNexFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden on every pause so it does not linger.
        ViewUtils.hideKeyboardFrom(et_search);
    }

    /*************************************************initialization************************************************/

    private void setupRecyclerViews() {
        setupRalsaNexData();
        setupSearchAreaData();
    }

    private void setupRalsaNexData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);
        recyclerview_nation.setLayoutManager(layoutManager);
        recyclerview_nation.setHasFixedSize(true);
        // The section decoration is added at index 0 and the divider at index 1, which fixes their
        // drawing order.
        recyclerview_nation.addItemDecoration(new SelectionDecorationRalsaNex(hostActivity, allAreas), 0);
        recyclerview_nation.addItemDecoration(new DividerItemDecoration(), 1);

        nationAdapter = new RalsaNexAdapter(allAreas, layoutManager);
        recyclerview_nation.setAdapter(nationAdapter);
        nationAdapter.setOnItemClickListener(this);
    }

    private void setupSearchAreaData() {
        recyclerview_search.setLayoutManager(new LinearLayoutManager(hostActivity));
        recyclerview_search.setHasFixedSize(true);
        searchAdapter = new RalsaNexSearchAdapter(searchResults);
        recyclerview_search.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(this);

        // The index bar is given the navigation-bar height, and the chained call then registers
        // this fragment for index changes.
        slideindexbar_ralsanex.setNavigationBarHeight(DeviceUtils.getNavBarHeight(hostActivity));
        slideindexbar_ralsanex.setOverlayTextView(tv_overlay)
                .setOnIndexChangedListener(this);
    }

    /*************************************************Mvp build************************************************/

    @Override
    public void showNationAreas(List<RalsaNexModel> nations) {
        // Adds the new areas to allAreas and hands the adapter this call's list.
        allAreas.addAll(nations);
        nationAdapter.replaceData(nations);
    }
}
