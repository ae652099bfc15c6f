// Stand-in for vlayout's com.alibaba.android.vlayout.DelegateAdapter (see LayoutHelper).
package com.alibaba.android.vlayout;

import android.util.Pair;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One RecyclerView adapter made of several Adapters shown one after another, each laid out by its
 * own LayoutHelper. Changes a sub adapter announces are passed on at its place in the whole list.
 */
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A sub adapter of a DelegateAdapter, with the LayoutHelper that lays out its items. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();

        protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        }
    }

    private final VirtualLayoutManager layoutManager;
    private final boolean hasConsistItemType;
    private final List<Pair<AdapterDataObserver, Adapter>> adapters = new ArrayList<>();
    private final List<LayoutHelper> helpers = new ArrayList<>();
    private int total;

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        this(layoutManager, false);
    }

    /** With hasConsistItemType, sub adapters keep their own view types; else each gets its own range of them. */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this.layoutManager = layoutManager;
        this.hasConsistItemType = hasConsistItemType;
        layoutManager.setDelegateAdapter(this);
    }

    @SuppressWarnings("unchecked")
    public void setAdapters(List<Adapter> newAdapters) {
        for (Pair<AdapterDataObserver, Adapter> pair : adapters) {
            pair.second.unregisterAdapterDataObserver(pair.first);
        }
        adapters.clear();
        helpers.clear();
        if (newAdapters != null) {
            for (Adapter adapter : newAdapters) {
                AdapterDataObserver observer = new AdapterDataObserver(adapter);
                adapter.registerAdapterDataObserver(observer);
                adapters.add(Pair.create(observer, adapter));
                LayoutHelper helper = adapter.onCreateLayoutHelper();
                helpers.add(helper);
            }
        }
        updateRanges();
        notifyDataSetChanged();
    }

    public void addAdapter(Adapter adapter) {
        List<Adapter> list = new ArrayList<>();
        for (Pair<AdapterDataObserver, Adapter> pair : adapters) {
            list.add(pair.second);
        }
        list.add(adapter);
        setAdapters(list);
    }

    public void clear() {
        setAdapters(null);
    }

    public int getAdaptersCount() {
        return adapters.size();
    }

    public Adapter findAdapterByIndex(int index) {
        return index >= 0 && index < adapters.size() ? adapters.get(index).second : null;
    }

    /** The (observer, adapter) pair that shows the item at this position of the whole list, or null. */
    public Pair<AdapterDataObserver, Adapter> findAdapterByPosition(int position) {
        for (Pair<AdapterDataObserver, Adapter> pair : adapters) {
            AdapterDataObserver observer = pair.first;
            if (position >= observer.startPosition && position < observer.startPosition + pair.second.getItemCount()) {
                return pair;
            }
        }
        return null;
    }

    LayoutHelper findLayoutHelperByPosition(int position) {
        for (int i = 0; i < adapters.size(); i++) {
            AdapterDataObserver observer = adapters.get(i).first;
            if (position >= observer.startPosition && position < observer.startPosition + adapters.get(i).second.getItemCount()) {
                return helpers.get(i);
            }
        }
        return null;
    }

    private void updateRanges() {
        int start = 0;
        for (int i = 0; i < adapters.size(); i++) {
            Pair<AdapterDataObserver, Adapter> pair = adapters.get(i);
            pair.first.startPosition = start;
            pair.first.index = i;
            int count = pair.second.getItemCount();
            LayoutHelper helper = helpers.get(i);
            if (helper != null) {
                helper.setItemCount(count);
                helper.setRange(start, start + count - 1);
            }
            start += count;
        }
        total = start;
    }

    @Override
    public int getItemCount() {
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        Pair<AdapterDataObserver, Adapter> pair = findAdapterByPosition(position);
        if (pair == null) {
            return RecyclerView.INVALID_TYPE;
        }
        int subType = pair.second.getItemViewType(position - pair.first.startPosition);
        if (hasConsistItemType) {
            return subType;
        }
        // Each sub adapter gets its own block of view types, so equal types of two adapters stay apart.
        return pair.first.index * 1000 + subType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (hasConsistItemType) {
            for (Pair<AdapterDataObserver, Adapter> pair : adapters) {
                Adapter adapter = pair.second;
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItemViewType(i) == viewType) {
                        return adapter.onCreateViewHolder(parent, viewType);
                    }
                }
            }
            throw new IllegalStateException("No adapter shows view type " + viewType);
        }
        // This stub packs the adapter index and sub type as index * 1000 + type and splits them
        // here; vlayout joins the two with a Cantor pairing instead.
        Adapter adapter = adapters.get(viewType / 1000).second;
        return adapter.onCreateViewHolder(parent, viewType % 1000);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Pair<AdapterDataObserver, Adapter> pair = findAdapterByPosition(position);
        if (pair == null) {
            return;
        }
        int subPosition = position - pair.first.startPosition;
        pair.second.onBindViewHolder(holder, subPosition);
        pair.second.onBindViewHolderWithOffset(holder, subPosition, position);
        LayoutHelper helper = helpers.get(pair.first.index);
        if (helper != null) {
            helper.bindLayoutView(holder.itemView);
        }
    }

    /** Passes a sub adapter's changes on, moved by where its items start in the whole list. */
    protected class AdapterDataObserver extends RecyclerView.AdapterDataObserver {
        /**
         * The observer has no onItemRangeMoved, and the base class ignores moves, so items moved
         * inside a sub adapter are not passed on here as vlayout does.
         */
        int startPosition;
        int index;

        AdapterDataObserver(Adapter adapter) {
        }

        @Override
        public void onChanged() {
            updateRanges();
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(startPosition + positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateRanges();
            notifyItemRangeInserted(startPosition + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateRanges();
            notifyItemRangeRemoved(startPosition + positionStart, itemCount);
        }
    }
}
