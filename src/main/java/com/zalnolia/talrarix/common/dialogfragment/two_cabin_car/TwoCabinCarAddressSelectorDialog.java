/*
 * Lets the user drill down a tree of address levels built from raw maps, and hands the chosen path
 * back as code and name beans. The indicator shows one tab per picked level, plus a placeholder
 * tab for the level still open, and selectedIndex says which level the list is showing. Tapping a
 * row goes through selectModel. It cuts off deeper picks, then either opens the next level or, on
 * a node without children, reports the whole path to the listener and dismisses. Tapping a
 * non-blank tab jumps back to that level with its pick marked.
 */
package com.zalnolia.talrarix.common.dialogfragment.two_cabin_car;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import navigator.CommonNavigator;
import app.viewpager.indicator.NavigatorTitleAdapter;
import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.talrarix.base.model.common.ChinaAddressModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.LogUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.TwoCabinCarModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TwoCabinCarAddressSelectorDialog extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.rec_data)
    RecyclerView recData;

    /**
     * One tab title per level: the picked names, then the placeholder for the open level, padded
     * with empty strings to at least three entries.
     */
    private List<String> titles;
    /**
     * Top level of the tree, built in bindContent from the "aireInfo" argument.
     */
    private ArrayList<ChinaAddressModel> rootModels;
    /**
     * Picked node per level from the top, so entry i is the pick on level i; a new pick on a lower
     * level discards every later entry.
     */
    private ArrayList<ChinaAddressModel> selectedModels;
    /**
     * Level shown in the list, from 0 up to selectedModels.size(); the upper end means that level
     * has no pick yet.
     */
    private int selectedIndex = 0;
    private ArrayList<TwoCabinCarModel.TwoAddressBean> twoAddressBeans;
    private NavigatorTitleAdapter titleAdapter;
    private String placeholderTitle;
    private OnAddressSelectedListener listener;
    private CommonNavigator navigator;
    private AddressAdapter addressAdapter;

    /**
     * Returns the pick on the level being shown, or null when that level is still open, that is
     * when selectedIndex equals selectedModels.size().
     */
    @Nullable
    private ChinaAddressModel getSelectedModel() {
        if (selectedIndex + 1 <= selectedModels.size()) {
            return selectedModels.get(selectedIndex);
        } else {
            return null;
        }
    }

    /**
     * Copies each picked node's code and name, in top-down order, into the list sent to the
     * listener.
     */
    private ArrayList<TwoCabinCarModel.TwoAddressBean> toTwoAddressBeans(ArrayList<ChinaAddressModel> selectedModels) {
        ArrayList<TwoCabinCarModel.TwoAddressBean> temp = new ArrayList<>();
        for (ChinaAddressModel m : selectedModels) {
            temp.add(new TwoCabinCarModel.TwoAddressBean(m.getCode(),m.getName()));
        }
        return temp;
    }

    /**
     * Example from a fresh dialog: picking a province with children at level 0 leaves
     * selectedModels [province], titles [province, placeholder, ""] and selectedIndex 1. Picking a
     * city with children then gives titles [province, city, placeholder] and index 2. Picking a
     * region without children reports all three and dismisses.
     */
    private void selectModel(ChinaAddressModel choseModel) {
        // Drops the pick on this level and every deeper one, since they belonged to the previous
        // branch.
        if (selectedIndex < selectedModels.size()) {
            for (int i = selectedModels.size() - 1; i >= selectedIndex; i--) {
                selectedModels.remove(i);
            }
        }
        // Titles are trimmed from the same index, so the name added next lands on the current tab.
        for (int i = titles.size()-1; i >= selectedIndex; i--) {
            titles.remove(i);
        }
        titles.add(choseModel.getName());
        selectedModels.add(choseModel);
        if (ListUtils.isNotEmpty(choseModel.getListS())) {
            selectedIndex++;
            titles.add(placeholderTitle);
            // With only one level picked, an empty tab keeps the row at three tabs; blank tabs
            // ignore clicks.
            if (titles.size() < 3) {
                titles.add("");
            }
            titleAdapter.setTitles(titles);
            navigator.notifyDataSetChanged();
            // Moves the indicator to the newly opened tab and lists the chosen node's children
            // with nothing marked.
            navigator.onPageSelected(selectedIndex);
            addressAdapter.updateSelection(choseModel.getListS(), selectedIndex, null);
        } else {
            // The leaf branch does not refresh the tabs because the dialog closes right away.
            listener.onAddressSelected(toTwoAddressBeans(selectedModels));
            dismiss();
        }
    }

    /**
     * Level 0 lists the root nodes; any other level lists the children of the pick one level up.
     */
    private List<ChinaAddressModel> getCurrentModels() {
        if (selectedIndex == 0) {
            return rootModels;
        } else {
            return selectedModels.get(selectedIndex - 1).getListS();
        }
    }

    // Returns an empty list as soon as one name of the path has no match on its level.
    private ArrayList<ChinaAddressModel> matchAddressPath(ArrayList<TwoCabinCarModel.TwoAddressBean> pathNames, List<ChinaAddressModel> source) {
        // Walks the tree one level per bean, matching by name only and descending into the matched
        // node's children; e.g. beans [A, B] give [nodeA, nodeB] when B is among A's children.
        ArrayList<ChinaAddressModel> selectedModels = new ArrayList<>();
        for (TwoCabinCarModel.TwoAddressBean name : pathNames) {
            boolean matched = false;
            for (ChinaAddressModel model : source) {
                if (TextHelper.areEqual(name.getName(), model.getName())) {
                    source = model.getListS();
                    selectedModels.add(model);
                    matched = true;
                    break;
                }
            }
            if (!matched) {
                return new ArrayList<>();
            }
        }
        return selectedModels;
    }

    /**
     * Both lists travel in the arguments bundle as Serializable values under "data" and
     * "aireInfo"; the listener is set on the fragment instance itself.
     */
    public static void show(AppCompatActivity act, @Nullable ArrayList<TwoCabinCarModel.TwoAddressBean> twoAddressBeans,
                               ArrayList<HashMap> allDataAirWinSelection,
                               OnAddressSelectedListener listener) {
        TwoCabinCarAddressSelectorDialog frg = new TwoCabinCarAddressSelectorDialog();
        Bundle args = new Bundle();
        args.putSerializable("data", twoAddressBeans);
        args.putSerializable("aireInfo", allDataAirWinSelection);

        frg.setArguments(args);
        frg.setOnAddressSelectedListener(listener);
        frg.showIn(act, TwoCabinCarAddressSelectorDialog.class.getSimpleName());
    }

    @Override
    protected void bindContent() {
        // Without arguments the method returns before any view or adapter is set up.
        if (getArguments() == null) {
            return;
        }
        twoAddressBeans = (ArrayList<TwoCabinCarModel.TwoAddressBean>) getArguments().getSerializable("data");
        rootModels = convertToModels((ArrayList<HashMap>) getArguments().getSerializable("aireInfo"));
        // A preset path is matched against the tree; if any name fails to match, the dialog opens
        // as if nothing was preset.
        if (ListUtils.isNotEmpty(twoAddressBeans)) {
            selectedModels = matchAddressPath(twoAddressBeans, rootModels);
        } else {
            selectedModels = new ArrayList<>();
        }
        placeholderTitle = getString(R.string.please_select);
        titles = new ArrayList<>();
        if (ListUtils.isNotEmpty(selectedModels)) {
            for (ChinaAddressModel model : selectedModels) {
                titles.add(model.getName());
            }
            // With a matched path the deepest picked level is shown, listing its siblings with the
            // pick marked; e.g. a three-level path gives titles [A, B, C], selectedIndex 2 and B's
            // children in the list.
            selectedIndex = selectedModels.size() - 1;
        } else {
            // With nothing preset there is one placeholder tab and two empty ones, and level 0 is
            // shown.
            titles.add(placeholderTitle);
            titles.add("");
            titles.add("");
        }
        navigator = new CommonNavigator(getActivity());
        navigator.setAdjustMode(true);
        titleAdapter = new NavigatorTitleAdapter(titles);
        navigator.setAdapter(titleAdapter);
        magicIndicator.setNavigator(navigator);
        // windowAnimation is kept by BaseDialogFragment; here it gets this dialog's style.
        windowAnimation = R.style.exchange_detail_window;
        addressAdapter = new AddressAdapter();
        recData.setAdapter(addressAdapter);
        recData.setLayoutManager(new LinearLayoutManager(getActivity()));
        titleAdapter.setTitleClickListener(new NavigatorTitleAdapter.TitleClickListener() {
            @Override
            public void onTitleClicked(@NonNull ScaleTransitionPagerTitleView pagerTitleView, int index) {
                // Only non-blank titles respond, so the empty padding tabs do nothing, while the
                // placeholder tab reopens its level.
                if (!TextHelper.isBlankOrNull(titles.get(index))) {
                    selectedIndex = index;
                    // No pager is attached, so the indicator is moved by hand to the clicked tab
                    // with zero scroll offset.
                    navigator.onPageSelected(selectedIndex);
                    navigator.onPageScrolled(selectedIndex, 0f, 0);
                    // Shows that level's choices with its earlier pick marked; deeper picks stay
                    // until a new row is chosen.
                    addressAdapter.updateSelection(getCurrentModels(), selectedIndex,
                            getSelectedModel());
                }
            }
        });
        addressAdapter.setItemClickListener(new RecyclerAdapter.ItemClickListener<ChinaAddressModel>() {
            @Override
            public void onItemClick(RecyclerHolder vh, ChinaAddressModel item, int position) {
                selectModel(item);
            }
        });
        navigator.onPageSelected(selectedIndex);
        addressAdapter.updateSelection(getCurrentModels(), selectedIndex, getSelectedModel());
    }

    /**
     * Recursively turns maps with "code", "name" and "listS" keys into models. A map whose values
     * have the wrong type throws on the cast, is logged and left out, while its siblings are still
     * converted. Children are set only when the "listS" list is not empty.
     */
    public ArrayList<ChinaAddressModel> convertToModels(List<? extends Map> infoList) {
        ArrayList<ChinaAddressModel> infoModels = new ArrayList<>();
        if (ListUtils.isNotEmpty(infoList)) {
            for (Map item : infoList) {
                try {
                    ChinaAddressModel info = new ChinaAddressModel();
                    info.setCode((String) item.get("code"));
                    info.setName((String) item.get("name"));
                    List subAreaList = (List) item.get("listS");
                    if (ListUtils.isNotEmpty(subAreaList)) {
                        info.setListS(convertToModels(subAreaList));
                    }
                    infoModels.add(info);
                } catch (Exception e) {
                    LogUtils2.logException(e);
                }
            }
        }
        return infoModels;
    }

    /**
     * Cancel and close both dismiss without calling the listener.
     */
    @OnClick({R.id.btn_cancel, R.id.iv_close})
    public void onClick() {
        dismiss();
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_select_address_two;
    }

    public interface OnAddressSelectedListener {
        void onAddressSelected(ArrayList<TwoCabinCarModel.TwoAddressBean> models);
    }

    /**
     * List adapter for one level; a row is marked when its name equals the selected model's name,
     * not by code.
     */
    public static class AddressAdapter extends CommonAdapter<ChinaAddressModel> {
        int selectedIndex;
        @Nullable
        ChinaAddressModel selectedModel;

        @Override
        protected void convertItem(RecyclerHolder holder, ChinaAddressModel item, int position) {
            holder.setText(R.id.tv_title, item.getName());
            // Both branches set the icon and the background, because recycled holders keep the
            // look of the row they showed before.
            if (selectedModel != null && TextHelper.areEqual(item.getName(), selectedModel.getName())) {
                holder.setVisibility(R.id.iv_select, View.VISIBLE);
                holder.itemView.setBackgroundResource(R.color.info_pop_select_bg);
            } else {
                holder.setVisibility(R.id.iv_select, View.GONE);
                holder.itemView.setBackgroundResource(R.color.main_bg);
            }
        }

        @Override
        protected int getLayoutId3() {
            return R.layout.item_select_address_pop_two;
        }

        /**
         * Stores the marking state before handing over the new list, so rows bound during the
         * refresh see the new pick.
         */
        public void updateSelection(List<ChinaAddressModel> data, int selectedIndex, ChinaAddressModel selectedModel) {
            this.selectedIndex = selectedIndex;
            this.selectedModel = selectedModel;
            super.setData2(data);
        }

    }
}
