/*
 * Shows a bottom-anchored dialog listing nations, with a letter index bar and a search box that
 * swaps in a filtered list. bindContent fills the nations list from the presenter and puts a
 * default entry at its head. Only then does it build the recycler views, because the main adapter
 * and the section decoration are both constructed around that same list. Focusing the search field
 * enters search mode, typing refilters searchResults (the list the search adapter was built with),
 * and the cancel button clears the text and leaves search mode. A tap in either list goes through
 * selectItem, which reports the model to the optional NationCallback and dismisses the dialog.
 */
package com.zalnolia.talrarix.unility.nation.dialogfragment;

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

import com.talrarix.base.model.common.NationModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.MvpDialogFragment;
import com.zalnolia.talrarix.common.citypicker.adapter.NationAdapter;
import com.zalnolia.talrarix.common.citypicker.adapter.NationSearchAdapter;
import com.zalnolia.talrarix.common.citypicker.decoration.DividerItemDecoration;
import com.zalnolia.talrarix.common.citypicker.decoration.SelectionDecorationNation;
import com.zalnolia.talrarix.common.utils.ViewAnimationUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.citypicker.SideIndexBar;

import java.util.ArrayList;
import java.util.List;

import nationpresenter.NationPresenter;
import selection.callback.NationCallback;

@NBSInstrumented
public class NationFragment extends MvpDialogFragment<NationPresenter>
        implements View.OnFocusChangeListener, TextWatcher,
        SideIndexBar.OnIndexChangedListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_clear_data)
    ImageView iv_clear_data;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.recyclerview_search)
    RecyclerView recyclerview_search;
    @BindView(R.id.recyclerview_nation)
    RecyclerView recyclerview_nation;
    @BindView(R.id.slideindexbar_ralsanex)
    SideIndexBar slideindexbar_ralsanex;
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

    private NationAdapter adapter;
    private NationSearchAdapter searchAdapter;
    /**
     * Backing list for the main adapter and the section decoration, both of which receive it in
     * initRecyclerViews; the search loop in afterTextChanged also reads it.
     */
    private List<NationModel> nations = new ArrayList<>();
    /**
     * Cleared and refilled on every text change, then handed to the search adapter, which was
     * constructed with this same list.
     */
    private List<NationModel> searchResults = new ArrayList<>();
    /**
     * Stays null unless show or setListener supplies one; selectItem checks for null, so a pick
     * still dismisses the dialog without a listener.
     */
    private NationCallback listener;

    /**
     * Needs the bound views and an already filled nations list, so bindContent calls it last.
     */
    private void initRecyclerViews() {
        LinearLayoutManager manager = new LinearLayoutManager(hostActivity);
        recyclerview_nation.setLayoutManager(manager);
        recyclerview_nation.setHasFixedSize(true);
        SelectionDecorationNation decoration = new SelectionDecorationNation(hostActivity, nations);
        decoration.setType("nation");
        // The section decoration is inserted at index 0 and the divider at index 1, so
        // RecyclerView applies the section decoration first.
        recyclerview_nation.addItemDecoration(decoration, 0);
        recyclerview_nation.addItemDecoration(new DividerItemDecoration(), 1);
        adapter = new NationAdapter(hostActivity, this, nations, manager);
        recyclerview_nation.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        LinearLayoutManager searchManager = new LinearLayoutManager(hostActivity);
        recyclerview_search.setLayoutManager(searchManager);
        recyclerview_search.setHasFixedSize(true);
        searchAdapter = new NationSearchAdapter(searchResults);
        recyclerview_search.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(this);

        // The index bar is given the navigation bar height from DeviceUtils, and the chained call
        // registers this fragment for letter changes.
        slideindexbar_ralsanex.setNavigationBarHeight(
                DeviceUtils.getNavBarHeight(hostActivity));
        slideindexbar_ralsanex.setOverlayTextView(tv_overlay).setOnIndexChangedListener(this);
    }

    /**
     * A null listener is skipped, leaving the field null; the dialog is shown with the class
     * simple name as its tag.
     */
    public static void show(AppCompatActivity activity, NationCallback listener) {
        NationFragment fragment = new NationFragment();
        if (listener != null) fragment.setListener(listener);
        fragment.showDialog(activity, NationFragment.class.getSimpleName());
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
            // Normal mode uses 15 dp side margins and a 10 dp top margin below the visible
            // toolbar.
            ViewUtils2.setMargins(
                    rl_search_view, DensityUtils2.dp2px(15f),
                    DensityUtils2.dp2px(10f), DensityUtils2.dp2px(15f), 0);
            rl_search_content.setVisibility(View.GONE);
            ViewAnimationUtils.animate(rl_search_content, 300L);
        } else {
            // Search mode hides the toolbar, so the search box's top margin becomes the status bar
            // height from DeviceUtils, keeping it below the status bar.
            toolbar.setVisibility(View.GONE);
            tv_cancel_search.setVisibility(View.VISIBLE);
            rl_search_content.setVisibility(View.VISIBLE);
            ViewUtils2.setMargins(
                    rl_search_view, DensityUtils2.dp2px(15f),
                    DeviceUtils.getStatusBarHeightOrDefault(), DensityUtils2.dp2px(15f), 0);
        }
    }

    @Override
    public void onIndexChanged(String letter, int perLetterCount) {
        // Only the letter is used: the main adapter scrolls to that letter's section, and
        // perLetterCount is ignored.
        adapter.scrollToSortPosition(letter);
    }

    public void selectItem(BaseQuickAdapter adapter, int position) {
        // The adapter argument is whichever list was tapped, so position indexes that adapter's
        // own data, not nations; for example, row 0 of the search list is the first match, not the
        // default entry at nations index 0.
        NationModel nationModel = (NationModel) adapter.getItem(position);
        if (listener != null) listener.onNationSelected(nationModel);
        // The keyboard is hidden before dismissing so it does not stay up over the host.
        ViewUtils.hideKeyboardFrom(et_search);
        dismiss();
    }

    public void setListener(NationCallback listener) {
        this.listener = listener;
    }

    //region TextWatcher & OnFocusChangeListener

    @Override
    public void afterTextChanged(Editable s) {
        // Rebuilds the matches from scratch on every edit. A blank query leaves searchResults
        // empty and hides the clear icon; otherwise each nation whose findCode contains the query,
        // after every '#' is removed, is kept in nations order. String.contains is case-sensitive,
        // and a query containing '#' can never match because those characters are stripped first.
        String query = s.toString();
        searchResults.clear();
        if (TextHelper.isBlankOrNull(query)) {
            iv_clear_data.setVisibility(View.INVISIBLE);
        } else {
            iv_clear_data.setVisibility(View.VISIBLE);
            for (int i = 0; i < nations.size(); i++) {
                NationModel model = nations.get(i);
                // For example, a findCode of "#AB" is compared as "AB", so the query "B" matches
                // and "#A" does not.
                if (model.findCode.replace("#", "").contains(query)) {
                    searchResults.add(model);
                }
            }
        }
        // This also runs in the blank case, so clearing the text empties the displayed results.
        searchAdapter.replaceData(searchResults);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus enters search mode; losing focus does nothing, so only the cancel button
        // leaves search mode.
        if (hasFocus) {
            switchSearchMode(false);
        }
    }
    //endregion

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the dialog pauses, so it is not left open.
        ViewUtils.hideKeyboardFrom(et_search);
    }

    @Override
    protected int getLayoutId() {
        return 2131559364;
    }

    @Override
    protected void bindContent() {
        // Anchors the dialog window to the bottom of the screen and sets the window animation
        // resource read by the base dialog.
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = 2131886335;
        // The presenter must exist before getNationList is called below.
        presenter = new NationPresenter();
        ToolbarUtils.setupDialogWithTitle(hostActivity, this, toolbar,
                iv_toolbar_back, tv_toolbar_title, getString(2131822965));
        et_search.setHint(2131825023);
        et_search.setOnFocusChangeListener(this);
        et_search.addTextChangedListener(this);
        nations.addAll(presenter.getNationList());
        // The default model is inserted at index 0 after the presenter's list is added, so it is
        // always the first row and the first candidate in a search.
        nations.add(0, NationModel.Companion.defaultModel());
        // Built last because the adapter and decoration take the already filled nations list.
        initRecyclerViews();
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
                // The text is cleared before leaving search mode, so the result list is empty the
                // next time search mode opens.
                et_search.setText("");
                switchSearchMode(true);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    //region BaseQuickAdapter.OnItemClickListener
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both adapters register this fragment, so taps in the main list and the search list both
        // go through selectItem.
        selectItem(adapter, position);
    }
    //endregion

}
