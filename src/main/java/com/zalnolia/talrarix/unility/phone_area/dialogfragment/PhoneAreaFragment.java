/*
 * Bottom-anchored dialog that lets the user pick a nation or area and reports the chosen
 * NationModel to a NationCallback. bindContent fills nationList from the presenter and puts a
 * default entry in front. It then wires two RecyclerViews: the full list with a side letter index,
 * and a results list that is rebuilt on every edit of et_search. Focusing the search box enters
 * search mode, and cancel leaves it. Picking an item in either list calls the callback, hides the
 * keyboard and dismisses the dialog.
 */
package com.zalnolia.talrarix.unility.phone_area.dialogfragment;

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
import com.zalnolia.talrarix.common.citypicker.adapter.PhoneAreaAdapter;
import com.zalnolia.talrarix.common.citypicker.adapter.PhoneAreaSearchAdapter;
import com.zalnolia.talrarix.common.citypicker.decoration.DividerItemDecoration;
import com.zalnolia.talrarix.common.citypicker.decoration.SelectionDecorationNation;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewAnimationUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.common.widget.citypicker.SideIndexBar;

import java.util.ArrayList;
import java.util.List;

import phonearea.PhoneAreaPresenter;
import selection.callback.NationCallback;

@NBSInstrumented
public class PhoneAreaFragment extends MvpDialogFragment<PhoneAreaPresenter>
        implements View.OnFocusChangeListener, TextWatcher, SideIndexBar.OnIndexChangedListener,
        BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_clear_data)
    ImageView iv_clear_data;// 一键清除输入框
    @BindView(R.id.tv_cancel_search)
    TextView tv_cancel_search;// 取消搜索
    @BindView(R.id.tv_overlay)
    TextView tv_overlay;//字母提示  A B C D ....
    @BindView(R.id.rl_search_view)
    RelativeLayout rl_search_view;//包含et_search以下的搜索框布局
    @BindView(R.id.recyclerview_nation)
    RecyclerView recyclerview_nation;//国家地区列表
    @BindView(R.id.recyclerview_search)
    RecyclerView recyclerview_search;//搜索结果
    @BindView(R.id.slideindexbar_ralsanex)
    SideIndexBar slideindexbar_ralsanex;//链接到 tv_overlay 的侧边字母列表
    @BindView(R.id.rl_search_content)
    RelativeLayout rl_search_content;
    /**
     * 国家地区列表数据
     */
    private final List<NationModel> nationList = new ArrayList<>();
    /**
     * 搜索结果数据
     */
    private final List<NationModel> searchResults = new ArrayList<>();
    /**
     * 国家地区适配器
     */
    private PhoneAreaAdapter nationAdapter;
    /**
     * 搜索适配器
     */
    private PhoneAreaSearchAdapter searchAdapter;
    /**
     * Stays null when show is given no callback; a selection then only dismisses the dialog.
     */
    private NationCallback callback;

    /**
     * Each call creates a new fragment and shows it with the class's simple name as tag.
     */
    public static void show(AppCompatActivity activity, NationCallback callback) {
        PhoneAreaFragment fragment = new PhoneAreaFragment();
        if (callback != null) {
            fragment.setSelectionListener(callback);
        }
        fragment.showIn(activity, PhoneAreaFragment.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_city_picker;
    }

    @Override
    protected void bindContent() {
        // Anchors the dialog to the bottom of the window and picks the down-in/down-out animation
        // style.
        window.setGravity(Gravity.BOTTOM); // 设置对话框显示位置
        windowAnimation = R.style.AnimationDownInDownOutPicker;
        presenter = new PhoneAreaPresenter();
        ToolbarUtils.setupDialogWithTitle(hostActivity, this,
                toolbar, iv_toolbar_back, tv_toolbar_title,
                getString(R.string.title_phone_nation_area));
        et_search.setOnFocusChangeListener(this);
        et_search.addTextChangedListener(this);

        // The default model is inserted at index 0 after the presenter's entries, so it heads the
        // list and is also scanned by search. The list must be filled before setupRecyclerViews,
        // because the decoration and the adapter receive this same list instance.
        nationList.addAll(presenter.getNationList());
        nationList.add(0, NationModel.Companion.defaultModel());
        setupRecyclerViews();
    }

    private void setupRecyclerViews() {
        // 国家地区列表  适配器
        LinearLayoutManager manager = new LinearLayoutManager(hostActivity);
        recyclerview_nation.setLayoutManager(manager);
        recyclerview_nation.setHasFixedSize(true);
        // Decorations are added at explicit indices 0 and 1, so the section decoration built from
        // nationList is drawn before the divider.
        recyclerview_nation.addItemDecoration(new SelectionDecorationNation(hostActivity, nationList), 0);
        recyclerview_nation.addItemDecoration(new DividerItemDecoration(), 1);
        nationAdapter = new PhoneAreaAdapter(hostActivity, this,
                nationList, manager);
        recyclerview_nation.setAdapter(nationAdapter);
        nationAdapter.setOnItemClickListener(this);
        // 搜索结果  适配器
        recyclerview_search.setLayoutManager(new LinearLayoutManager(hostActivity));
        recyclerview_search.setHasFixedSize(true);
        searchAdapter = new PhoneAreaSearchAdapter(searchResults);
        recyclerview_search.setAdapter(searchAdapter);
        // Both adapters report clicks to this fragment, so one onItemClick serves the full list
        // and the results alike.
        searchAdapter.setOnItemClickListener(this);
        // 侧边字母控件加入顶部状态栏高度
        slideindexbar_ralsanex.setNavigationBarHeight(DeviceUtils.getNavBarHeight(hostActivity));
        // 设置关联的字母提示  设置索引监听
        slideindexbar_ralsanex.setOverlayTextView(tv_overlay).setOnIndexChangedListener(this);
    }

    /**
     * Clear only empties the text, which fires afterTextChanged and empties the results; cancel
     * also leaves search mode.
     */
    @OnClick({R.id.iv_clear_data, R.id.tv_cancel_search})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_cancel_search:
                et_search.setText("");
                setSearchMode(true);
                break;
            case R.id.iv_clear_data:
                et_search.setText("");
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 设置|解除  搜索模式
     *
     * @param b 设置为对话框常规显示
     */
    private void setSearchMode(boolean b) {
        // true drops focus, hides the keyboard, shows the toolbar, hides cancel and the results,
        // and sets a 10dp top margin. false hides the toolbar, shows cancel and the results, and
        // uses the status bar height as the top margin.
        if (b) {
            // Focus must be cleared: onFocusChange reacts only to gaining focus, so a later tap on
            // the box can enter search mode again.
            et_search.clearFocus();
            ViewUtils.hideKeyboardFrom(et_search);
            toolbar.setVisibility(View.VISIBLE);
            tv_cancel_search.setVisibility(View.GONE);
            // 设置搜索框到合适大小
            ViewUtils2.setMargins(rl_search_view, DensityUtils2.dpToPx(15.0F),
                    DensityUtils2.dpToPx(10.0F), DensityUtils2.dpToPx(15.0F), 0);
            rl_search_content.setVisibility(View.GONE);
            ViewAnimationUtils.animateView(rl_search_content, 300L);
        } else {
            toolbar.setVisibility(View.GONE);
            tv_cancel_search.setVisibility(View.VISIBLE);
            rl_search_content.setVisibility(View.VISIBLE);
            // 设置搜索框到合适大小
            ViewUtils2.setMargins(rl_search_view, DensityUtils2.dpToPx(15.0F),
                    DeviceUtils.getStatusBarHeightOrDefault(), DensityUtils2.dpToPx(15.0F), 0);
        }
    }

    /**
     * 右边侧边字母选择监听
     */
    @Override
    public void onIndexChanged(String index, int position) {
        // Scrolling is delegated to the adapter by index letter, and the bar's position argument
        // is ignored.
        nationAdapter.scrollToSortPosition(index);
    }

    /**
     * 国家地区列表/搜索结果  列表条目点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        onNationItemSelected(adapter, position);
    }

    public void onNationItemSelected(BaseQuickAdapter adapter, int position) {
        // The item is read from whichever adapter raised the click, so the same code resolves
        // entries from the full list and from the results.
        NationModel nation = (NationModel) adapter.getItem(position);
        if (callback != null) {
            callback.onNationSelected(nation);
        }
        // 隐藏 搜索框键盘
        ViewUtils.hideKeyboardFrom(et_search);
        dismiss();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus changes nothing; leaving search mode is done by cancel or by a selection.
        if (hasFocus) {
            setSearchMode(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ViewUtils.hideKeyboardFrom(et_search);
    }

    /**
     * Only afterTextChanged does any work; these two callbacks are required by TextWatcher.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString();
        // Results are cleared on every edit, so blank input leaves an empty list and hides the
        // clear button.
        searchResults.clear();
        if (StringUtils2.isBlankOrNull(str)) {
            iv_clear_data.setVisibility(View.INVISIBLE);
        } else {
            iv_clear_data.setVisibility(View.VISIBLE);
            for (int i = 0; i < nationList.size(); i++) {
                NationModel item = nationList.get(i);
                // 特殊标识字符# 找查询是去除
                String itemStr = item.findCode.replace("#", "");
                if (itemStr.contains(str)) {
                    searchResults.add(item);
                }
            }
        }
        // Runs on both branches, so the results view always shows the cleared or refilled list.
        searchAdapter.replaceData(searchResults);
    }

    /**
     * Replaces any earlier callback; show calls this before the dialog is displayed.
     */
    public void setSelectionListener(NationCallback listener) {
        this.callback = listener;
    }
}
