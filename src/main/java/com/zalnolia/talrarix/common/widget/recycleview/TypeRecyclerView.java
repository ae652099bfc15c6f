/*
 * Shows a list of typed items as a padded list where one row, tracked by its position, is marked
 * selected, and reports taps to a listener after a short delay. setDatas creates the adapter on
 * first use and hands it the items; the selection and listener setters only reach an adapter that
 * already exists, so they must be called after the first setDatas. A tap changes the selection at
 * once, redraws every row, then fires the listener 300 ms later, cancelling any notification still
 * pending from an earlier tap.
 */
package com.zalnolia.talrarix.common.widget.recycleview;

import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.observer.SafeObserver;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils3;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
public class TypeRecyclerView<T extends TypeRecyclerView.TypedItem> extends RecyclerView {

    /**
     * Created lazily by setDatas and null until then, which the other public methods treat as
     * doing nothing or, for getSelectType, as -1.
     */
    private TypeAdapter<T> adapter;

    public TypeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TypeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 15dp on every side with clipping off lets rows scroll through the padded edge instead of
        // being cut at it.
        int padding = DensityUtils3.dpToPx(context, 15f);
        setPadding(padding, padding, padding, padding);
        setClipToPadding(false);
    }

    /**
     * Returns a row position, not a type string; -1 means no data has been set yet.
     */
    public int getSelectType() {
        if (adapter != null) {
            return adapter.getSelectedType();
        }
        return -1;
    }

    public void setDatas(List<T> datas) {
        if (adapter == null) {
            adapter = new TypeAdapter<>();
            setAdapter(adapter);
        }
        adapter.setItems(datas);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        if (adapter != null) {
            adapter.setItemClickListener(listener);
        }
    }

    public void setSelectType(int type) {
        if (adapter != null) {
            adapter.setSelectedType(type);
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(RecyclerHolder holder, T data, int position);
    }

    public interface TypedItem {
        String getType();
    }

    public static class TypeAdapter<T extends TypedItem> extends RecyclerView.Adapter<RecyclerHolder> {
        private List<T> items;
        private Disposable clickDisposable;
        /**
         * Selected row position; it starts at 0, so the first item is marked until another is
         * chosen.
         */
        private int selectedType;
        private OnItemClickListener<T> itemClickListener;

        @NonNull
        @Override
        public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return RecyclerHolder.fromView(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flight_change_type, parent, false));
        }

        private void onItemClick(int position, RecyclerHolder holder, View v) {
            // Cancelling the previous timer means a quick run of taps notifies the listener only
            // for the last one.
            if (clickDisposable != null && !clickDisposable.isDisposed()) {
                clickDisposable.dispose();
            }
            // The tapped position becomes the selected type, and setSelectedType redraws all rows,
            // so the mark moves before the delayed callback runs.
            setSelectedType(position);
            // Notify the listener 300 ms after the selection changes
            clickDisposable = ObservableUtils.subscribeSafely(this,
                    Flowable.timer(300L, TimeUnit.MILLISECONDS),
                    new SafeObserver() {
                        @Override
                        public void onNext(Object o) {
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(holder, items.get(position), position);
                            }
                        }
                    });
        }

        public int getSelectedType() {
            return selectedType;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
            holder.setText(R.id.tvName, items.get(position).getType());
            // Both branches set the icon and the selected flag, so a recycled holder never keeps
            // the previous row's look.
            if (selectedType == position) {
                holder.setVisibility(R.id.imgState, View.VISIBLE);
                holder.getView(R.id.tvName).setSelected(true);
            } else {
                holder.setVisibility(R.id.imgState, View.GONE);
                holder.getView(R.id.tvName).setSelected(false);
            }
            // The lambda captures this bind's position and holder; the next bind of the holder
            // replaces it.
            holder.setOnItemClickListener(v -> onItemClick(position, holder, v));
        }

        @Override
        public int getItemCount() {
            // items must be set before the list lays out; a null list throws here.
            return items.size();
        }

        public void setItems(List<T> items) {
            this.items = items;
        }

        public void setItemClickListener(OnItemClickListener<T> itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public void setSelectedType(int selectedType) {
            this.selectedType = selectedType;
            // Full redraw, since both the old and the new selected row need rebinding.
            notifyDataSetChanged();
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            // Clears the subscriptions registered with this adapter as key, which includes the
            // click timer started by subscribeSafely(this, ...).
            ObservableUtils.disposeAll(this);
            super.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
