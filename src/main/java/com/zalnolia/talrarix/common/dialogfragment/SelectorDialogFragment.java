/*
 * Shows a titled single-choice list of ContentModel items in a dialog, with an optional side
 * letter index. The static show methods put title, data, preselected position and letters into the
 * argument bundle, set the callback on the instance, and show the dialog. bindContent reads those
 * arguments back, sizes the list, and either sets up or hides the index bar before handing the
 * data to SelectorAdapter. Tapping a row reports the item and its position, then dismisses.
 * Choosing a letter scrolls to the first row whose title equals it. The callback is not in the
 * bundle, so an instance recreated from its arguments has none.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.common.ContentModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.adapter.SelectorAdapter;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.layout.SideIndexBar;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;

import java.util.ArrayList;

@NBSInstrumented
public class SelectorDialogFragment<T extends ContentModel> extends BaseDialogFragment implements SideIndexBar.SideIndexBarListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_selector)
    RecyclerView recyclerView;
    @BindView(R.id.sideIndexBar)
    SideIndexBar sideIndexBar;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.tv_overlay)
    TextView tv_overlay;
    @BindView(R.id.title_parent)
    LinearLayout titleParent;
    /**
     * Created in bindContent, so it is null before the view is bound.
     */
    private SelectorAdapter<T>  adapter;
    private SelectorDialogFragment.ItemSelectListener<T> callback;

    /**
     * -1 when shown without a position or when the argument is missing.
     */
    private int selectorPosition;
    private String letters;

    /**
     * Passes empty letters, so bindContent hides the index bar and turns off the title scroll
     * listener.
     */
    public static <T extends ContentModel> void showWithPosition(
            AppCompatActivity activity, CharSequence title,
            ArrayList<T> data, int selectPosition,
            ItemSelectListener<T> callback) {
        showWithLetters(activity, title, data, selectPosition, "", callback);
    }


    /**
     * All three show methods end here. The list goes in with putSerializable, so its elements must
     * be serializable when the bundle is saved. The tag is the simple class name, so every
     * instance shares it.
     */
    public static <T extends ContentModel> void showWithLetters(
            AppCompatActivity activity, CharSequence title,
            ArrayList<T> data, int selectPosition, String letters,
            ItemSelectListener<T> callback) {
        SelectorDialogFragment<T> fragment = new SelectorDialogFragment<>();
        Bundle bundle = new Bundle();
        bundle.putCharSequence("title", title);
        bundle.putSerializable("data", data);
        bundle.putInt("selectorPosition", selectPosition);
        bundle.putString("letters", letters);
        fragment.setArguments(bundle);
        fragment.setCallback(callback);
        fragment.showDialog(activity, SelectorDialogFragment.class.getSimpleName());

    }

    public static <T extends ContentModel> void showWithoutPosition(
            AppCompatActivity activity, CharSequence title,
            ArrayList<T> data, ItemSelectListener<T> callback) {
        // -1 is the same default that bindContent uses when the position argument is missing.
        showWithLetters(activity, title, data, -1, "", callback);
    }


    /**
     * The cast to T is unchecked and relies on the adapter returning items from the list it was
     * given. Dismissal happens even when no callback is set.
     */
    private void onItemSelected(RecyclerHolder holder, ContentModel info, int position) {
        if (callback != null) {
            callback.onSelect((T) info, position);
        }
        dismiss();
    }

    public void setCallback(ItemSelectListener<T> callback) {
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_selector;
    }

    @Override
    protected void bindContent() {
        // Created before the arguments are read; it is turned off below when there are no letters.
        TitleScrollListener titleScrollListener = new TitleScrollListener<T>(titleParent, titleContent);
        adapter = new SelectorAdapter<>(titleScrollListener);
        adapter.setItemClickListener(this::onItemSelected);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Minimum height is two 56dp rows plus 10dp. At density 2 that is 112*2+20 = 244px.
        recyclerView.setMinimumHeight(DensityUtils.dpToPx(56.0F) * 2 + DensityUtils.dpToPx(10.0F));
        recyclerView.setAdapter(adapter);
        // Without arguments the list stays empty and the title keeps its layout text.
        if (getArguments() != null) {
            tvTitle.setText(getArguments().getCharSequence("title"));
            ArrayList<T> data = (ArrayList<T>) getArguments().getSerializable("data");
            selectorPosition = getArguments().getInt("selectorPosition", -1);
            letters = getArguments().getString("letters");
            // With seven or more items, both list and index bar are fixed at seven rows plus 10dp,
            // which is 112*7+20 = 804px at density 2. With six or fewer, the layout's own height
            // is kept.
            if(data != null && data.size()>6){
                recyclerView.getLayoutParams().height = DensityUtils.dpToPx(56.0F) * 7 + DensityUtils.dpToPx(10.0F);
                sideIndexBar.getLayoutParams().height = DensityUtils.dpToPx(56.0F) * 7 + DensityUtils.dpToPx(10.0F);
            }
            // Null or empty letters remove the index bar entirely, so onLetterChanged is never
            // registered.
            if (StringUtils.isEmptyOrNull(letters)) {
                titleScrollListener.setEnabled(false);
                sideIndexBar.setVisibility(View.GONE);
            } else {
                sideIndexBar.setLetters(letters);
                sideIndexBar.setTextDialog(tv_overlay);
                sideIndexBar.setOnLetterChangedListener(this);
            }
            adapter.setSelectedPosition(selectorPosition);
            adapter.setData2(data);
            // Scrolls to the preselected row so it is visible when the dialog opens.
            recyclerView.scrollToPosition(selectorPosition);
        }
    }

    @Override
    public void onLetterChanged(String s, int letterPosition) {
        // Linear search over the adapter data. Only the first title equal to the letter is used,
        // and no match leaves the scroll where it is.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (StringUtils.equalsText(adapter.getData().get(i).getTitle(), s)) {
                recyclerView.scrollToPosition(i);
                break;
            }
        }
    }

    @OnClick({R.id.view_match_parent, R.id.iv_close})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The background view and the close icon both just dismiss; other ids fall through. The
        // exit call always runs after the switch.
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.view_match_parent:
                dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }



    /**
     * position is the row index the adapter reported for the tapped item.
     */
    public interface ItemSelectListener<T> {
        /**
         * 选中的回调
         */
        void onSelect(T item, int position);
    }
}
