/*
 * Stand-in for vlayout's DelegateAdapter: one RecyclerView adapter made of sub-adapters, one after another.
 * Positions and view types are mapped to the sub-adapter that owns them; a change in a sub-adapter
 * refreshes the whole list.
 */
package com.alibaba.android.vlayout;

import android.util.Pair;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final boolean hasConsistItemType;
    private final List<Pair<RecyclerView.AdapterDataObserver, Adapter>> adapters =
            new ArrayList<Pair<RecyclerView.AdapterDataObserver, Adapter>>();
    /** Global view type -> the sub-adapter that makes it and the sub-adapter's own view type. */
    private final Map<Integer, Pair<Adapter, Integer>> viewTypes = new HashMap<Integer, Pair<Adapter, Integer>>();
    private final Map<String, Integer> typeKeys = new HashMap<String, Integer>();

    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this.hasConsistItemType = hasConsistItemType;
    }

    public void setAdapters(List<Adapter> subAdapters) {
        for (Pair<RecyclerView.AdapterDataObserver, Adapter> pair : adapters) {
            pair.second.unregisterAdapterDataObserver(pair.first);
        }
        adapters.clear();
        viewTypes.clear();
        typeKeys.clear();
        if (subAdapters != null) {
            for (Adapter adapter : subAdapters) {
                RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeChanged(int positionStart, int itemCount) {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeInserted(int positionStart, int itemCount) {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeRemoved(int positionStart, int itemCount) {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                        notifyDataSetChanged();
                    }
                };
                adapter.registerAdapterDataObserver(observer);
                adapters.add(new Pair<RecyclerView.AdapterDataObserver, Adapter>(observer, adapter));
            }
        }
        notifyDataSetChanged();
    }

    /** The sub-adapter holding the position, with its observer; null when the position is outside the list. */
    public Pair<RecyclerView.AdapterDataObserver, Adapter> findAdapterByPosition(int position) {
        if (position < 0) {
            return null;
        }
        int start = 0;
        for (Pair<RecyclerView.AdapterDataObserver, Adapter> pair : adapters) {
            int count = pair.second.getItemCount();
            if (position < start + count) {
                return pair;
            }
            start += count;
        }
        return null;
    }

    private int offsetOf(Adapter adapter) {
        int start = 0;
        for (Pair<RecyclerView.AdapterDataObserver, Adapter> pair : adapters) {
            if (pair.second == adapter) {
                return start;
            }
            start += pair.second.getItemCount();
        }
        return start;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Pair<RecyclerView.AdapterDataObserver, Adapter> pair : adapters) {
            count += pair.second.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Adapter adapter = findAdapterByPosition(position).second;
        int subType = adapter.getItemViewType(position - offsetOf(adapter));
        // With consistent item types every sub-adapter's type means the same view, so it is kept as
        // it is; otherwise each (sub-adapter, type) pair gets a type of its own.
        String key = hasConsistItemType ? "t" + subType : System.identityHashCode(adapter) + ":" + subType;
        Integer type = typeKeys.get(key);
        if (type == null) {
            type = hasConsistItemType ? subType : typeKeys.size();
            typeKeys.put(key, type);
        }
        viewTypes.put(type, new Pair<Adapter, Integer>(adapter, subType));
        return type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Pair<Adapter, Integer> owner = viewTypes.get(viewType);
        return owner.first.onCreateViewHolder(parent, owner.second);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Adapter adapter = findAdapterByPosition(position).second;
        adapter.onBindViewHolder(holder, position - offsetOf(adapter));
    }

    /** A section of a DelegateAdapter: a plain adapter that also says how its section is laid out. */
    public static abstract class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
