/*
 * setAdapter links the adapter back through attach, so adapter.refresh() can call rebuildTags, and
 * clears the selection. rebuildTags removes all views and creates one tag per item. It restores
 * each tag's selected state from selectedList and wires a tap that toggles it. Selection is kept
 * by position: it survives refresh but not setAdapter. After a refresh, a kept position marks
 * whichever item is now at that position.
 */
package com.zalnolia.talrarix.common.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Set;
import java.util.TreeSet;

/**
 * FlowLayout of tags from a BaseFlowAdapter. A tap reports the tag to the OnTagClickListener and
 * toggles its selection (the view's selected state); getSelectedList holds the selected
 * positions, and the OnSelectListener hears every change.
 */
public class TagFlowLayout extends FlowLayout {
    private BaseFlowAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;
    /**
     * TreeSet keeps positions ascending; getSelectedList hands out a copy, so callers cannot
     * change this set.
     */
    private final Set<Integer> selectedList = new TreeSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(BaseFlowAdapter<?> adapter) {
        this.adapter = adapter;
        // attach is called on the adapter directly, so a null adapter throws here.
        adapter.attach(this);
        selectedList.clear();
        rebuildTags();
    }

    public BaseFlowAdapter<?> getAdapter() {
        return adapter;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void rebuildTags() {
        removeAllViews();
        if (adapter == null) return;
        // The raw type lets createView take the wildcard-typed item; the unchecked warnings this
        // causes are suppressed.
        BaseFlowAdapter raw = adapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = raw.createView(this, i, raw.getItem(i));
            final int position = i;
            tag.setSelected(selectedList.contains(i));
            tag.setOnClickListener(v -> onTagTapped(v, position));
            addView(tag);
        }
    }

    private void onTagTapped(View view, int position) {
        // remove returns true only when the position was selected, so one call both tests and
        // deselects.
        if (selectedList.remove(position)) {
            view.setSelected(false);
        } else {
            selectedList.add(position);
            view.setSelected(true);
        }
        // The select listener gets a copy and is called before the tag click listener. The boolean
        // returned by onTagClick is ignored.
        if (onSelectListener != null) {
            onSelectListener.onSelected(getSelectedList());
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(view, position, this);
        }
    }

    public Set<Integer> getSelectedList() {
        return new TreeSet<>(selectedList);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}
