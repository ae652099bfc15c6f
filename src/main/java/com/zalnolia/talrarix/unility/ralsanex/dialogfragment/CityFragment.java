/*
 * Drives an area picker whose only input is a parent area string passed through the fragment
 * arguments. show stores that string, and bindContent creates the presenter and builds both
 * recycler views around the still empty areas list. onViewReady reads the argument back and starts
 * the load, and results arrive through showNationAreas, which fills the areas list and the main
 * adapter. Search mode, filtering on area names, and item picks are handled inside the fragment,
 * which funnels focus, text, index bar and click events into one instance.
 */
package com.zalnolia.talrarix.unility.ralsanex.dialogfragment;

import android.os.Bundle;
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
import com.zalnolia.talrarix.common.utils.ViewAnimationUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.citypicker.SideIndexBar;
import com.zalnolia.talrarix.model.RalsaNexModel;

import java.util.ArrayList;
import java.util.List;

import nationareapresenter.RalsaNexPresenter;
import ralsanex.RalsaNexView;
import selection.callback.RalsaNexCallback;

/**
 * Bottom-anchored dialog that lists the areas under one parent area, loaded through the presenter,
 * with a letter index and a search overlay. A pick goes to the RalsaNexCallback, if one was set,
 * and the dialog then dismisses itself.
 */
@NBSInstrumented
public class CityFragment extends MvpDialogFragment<RalsaNexPresenter>
        implements RalsaNexView, View.OnFocusChangeListener, TextWatcher,
        SideIndexBar.OnIndexChangedListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_clear_data)
    ImageView iv_clear_data;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.recyclerview_search)
    RecyclerView recyclerview_search;
    @BindView(R.id.recyclerview_city)
    RecyclerView recyclerview_city;
    @BindView(R.id.slideindexbar_city)
    SideIndexBar slideindexbar_city;
    @BindView(R.id.tv_overlay)
    TextView tv_overlay;
    @BindView(R.id.tv_cancel_search)
    TextView tv_cancel_search;

    @BindView(R.id.rl_search_view)
    RelativeLayout rl_search_view;
    @BindView(R.id.rl_search_content)
    RelativeLayout rl_search_content;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    private RalsaNexAdapter adapter;
    private RalsaNexSearchAdapter searchAdapter;

    /**
     * Backing list for the main adapter and the section decoration. It is empty when they are
     * built, is filled later by showNationAreas, and is read by the search loop.
     */
    private List<RalsaNexModel> areas = new ArrayList<>();
    /**
     * Cleared and refilled on each edit, then handed to the search adapter, which was built with
     * this same list.
     */
    private List<RalsaNexModel> searchResults = new ArrayList<>();
    /**
     * Stays null unless show receives a callback or setListener is called; onItemClick checks for
     * null before reporting.
     */
    private RalsaNexCallback listener;

    /**
     * Stores the parent area under the key "parentArea", which onViewReady reads back; a null
     * value is stored as null.
     */
    private Bundle createArguments(String parentArea) {
        Bundle args = new Bundle();
        args.putString("parentArea", parentArea);
        return args;
    }

    private void initRecyclerViews() {
        LinearLayoutManager manager = new LinearLayoutManager(hostActivity);
        recyclerview_city.setLayoutManager(manager);
        recyclerview_city.setHasFixedSize(true);
        // The section decoration is inserted at index 0 and the divider at index 1, so
        // RecyclerView applies the section decoration first.
        SelectionDecorationRalsaNex decoration = new SelectionDecorationRalsaNex(hostActivity, areas);
        recyclerview_city.addItemDecoration(decoration, 0);
        recyclerview_city.addItemDecoration(new DividerItemDecoration(), 1);
        adapter = new RalsaNexAdapter(areas, manager);
        recyclerview_city.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        LinearLayoutManager searchManager = new LinearLayoutManager(hostActivity);
        recyclerview_search.setLayoutManager(searchManager);
        recyclerview_search.setHasFixedSize(true);
        searchAdapter = new RalsaNexSearchAdapter(searchResults);
        recyclerview_search.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(this);

        // The index bar gets the navigation bar height from DeviceUtils, and the chained call
        // registers this fragment for letter changes.
        slideindexbar_city.setNavigationBarHeight(DeviceUtils.getNavBarHeight(hostActivity));
        slideindexbar_city.setOverlayTextView(tv_overlay).setOnIndexChangedListener(this);
    }

    /**
     * Arguments are set before the dialog is shown so onViewReady can read them; a null callback
     * is skipped, and the class simple name is used as the tag.
     */
    public static void show(AppCompatActivity activity, String parentArea, RalsaNexCallback l) {
        CityFragment fragment = new CityFragment();
        fragment.setArguments(fragment.createArguments(parentArea));
        if (l != null) fragment.setListener(l);
        fragment.showDialog(activity, CityFragment.class.getSimpleName());
    }

    // true leaves search mode and brings the toolbar back, false enters it
    private void switchSearchMode(boolean enabled) {
        if (enabled) {
            // Focus is cleared before the keyboard hides; onFocusChange ignores focus loss, so
            // this does not re-enter search mode.
            et_search.clearFocus();
            ViewUtils.hideKeyboardFrom(et_search);
            toolbar.setVisibility(View.VISIBLE);
            tv_cancel_search.setVisibility(View.GONE);
            // Normal mode uses 15 dp side margins and a 10 dp top margin below the toolbar.
            ViewUtils2.setMargins(rl_search_view, DensityUtils2.dp2px(15f),
                    DensityUtils2.dp2px(10f), DensityUtils2.dp2px(15f), 0);
            rl_search_content.setVisibility(View.GONE);
            ViewAnimationUtils.animate(rl_search_content, 300L);
        } else {
            // With the toolbar hidden, the search box's top margin becomes the status bar height
            // so it sits below the status bar.
            toolbar.setVisibility(View.GONE);
            tv_cancel_search.setVisibility(View.VISIBLE);
            rl_search_content.setVisibility(View.VISIBLE);
            ViewUtils2.setMargins(rl_search_view, DensityUtils2.dp2px(15f), DeviceUtils.getStatusBarHeightOrDefault(),
                    DensityUtils2.dp2px(15f), 0);
        }
    }

    @Override
    public void onIndexChanged(String letter, int perLetterCount) {
        // The main adapter scrolls to the tapped letter's section; perLetterCount is not used.
        adapter.scrollToSortPosition(letter);
    }

    public void setListener(RalsaNexCallback listener) {
        this.listener = listener;
    }

    //region TextWatcher & OnFocusChangeListener

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Rebuilds the matches on every edit. A blank query leaves the list empty and hides the
        // clear icon; otherwise each area whose areaName contains the query is kept in areas
        // order. String.contains is case-sensitive, so for example "gate" matches an areaName of
        // "Northgate" but "north" does not.
        String query = s.toString();
        searchResults.clear();
        if (TextHelper.isBlankOrNull(query)) {
            iv_clear_data.setVisibility(View.INVISIBLE);
        } else {
            iv_clear_data.setVisibility(View.VISIBLE);
            for (int i = 0; i < areas.size(); i++) {
                RalsaNexModel model = areas.get(i);
                if (model.areaName.contains(query)) {
                    searchResults.add(model);
                }
            }
        }
        // This also runs for a blank query, so clearing the text empties the displayed results.
        searchAdapter.replaceData(searchResults);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus enters search mode; only the cancel button leaves it.
        if (hasFocus) {
            switchSearchMode(false);
        }
    }
    //endregion

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the dialog pauses.
        ViewUtils.hideKeyboardFrom(et_search);
    }

    @Override
    protected int getLayoutId() {
        return 2131559303;
    }

    @Override
    protected void bindContent() {
        // Anchors the dialog window to the bottom of the screen and sets the window animation
        // resource used by the base dialog.
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = 2131886335;
        // The presenter is created here, before onViewReady uses it to load areas.
        presenter = new RalsaNexPresenter();
        ToolbarUtils.setupDialogWithTitle(hostActivity, this, toolbar,
                iv_toolbar_back, tv_toolbar_title, getString(2131822962));
        et_search.setOnFocusChangeListener(this);
        et_search.addTextChangedListener(this);
        // The lists are built around the empty areas list; their rows appear only after
        // showNationAreas runs.
        initRecyclerViews();
    }

    @Override
    protected void onViewReady() {
        // Reads the value stored by createArguments in show; it is null if show was given a null
        // parent area.
        String parentArea = getArguments().getString("parentArea");
        // Starts loading the areas under the parent area; the result comes back through the
        // RalsaNexView method showNationAreas.
        presenter.loadNationAreas(parentArea);
    }

    @Override
    public void showNationAreas(List<RalsaNexModel> areas) {
        // The parameter shadows the field. The entries are appended to the field first, so the
        // search loop and the section decoration see them, and then the same entries go to the
        // main adapter through replaceData; for example, a first load of three areas leaves three
        // entries in the field.
        this.areas.addAll(areas);
        adapter.replaceData(areas);
    }

    @OnClick({R.id.iv_clear_data, R.id.tv_cancel_search})
    public void onClick(View v) {
        // Instrumentation enter and exit bracket the whole click handling.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_clear_data:
                // Setting empty text fires afterTextChanged, which empties the results and hides
                // this icon; search mode stays on.
                et_search.setText("");
                break;
            case R.id.tv_cancel_search:
                // The text is cleared before leaving search mode, so the result list starts empty
                // the next time search opens.
                et_search.setText("");
                switchSearchMode(true);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    //region BaseQuickAdapter.OnItemClickListener
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter argument is whichever list was tapped, so position indexes its own data; row
        // 0 of the search list is the first match, not areas index 0.
        RalsaNexModel model = (RalsaNexModel) adapter.getItem(position);
        if (listener != null) listener.onRalsaNexSelected(model);
        // The keyboard is hidden before dismissing, after the callback has received the pick.
        ViewUtils.hideKeyboardFrom(et_search);
        dismiss();
    }
    //endregion

}
