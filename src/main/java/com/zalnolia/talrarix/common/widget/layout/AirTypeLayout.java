/*
 * Overlay panel that lists type options in a three-column grid, marks the selected one and reports
 * a tap to the host after a short delay. Tapping an item updates selectedType and rebinds every
 * row. It then starts a 300 ms timer that hides the panel and passes the tapped model to the
 * callback. Tapping the background only hides the panel. The panel starts hidden, so the host
 * makes it visible, supplies data with setTypeDatas and sets the receiver with setAirCallback.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.net.ResponseCallback;
import io.reactivex.disposables.Disposable;
import app.observer.SafeObserver;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.TypeModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;

public class AirTypeLayout extends LinearLayout {
    @BindView(R.id.air_rv_type)
    RecyclerView airRvType;
    @BindView(R.id.air_view_type_bg)
    View airViewTypeBg;

    private CommonAdapter<TypeModel> adapter;
    private ResponseCallback<TypeModel> callback;

    /**
     * Read during binding to decide which row shows the selected marker.
     */
    private String selectedType;
    /**
     * Pending hide-and-report timer, kept so that a new tap or detaching from the window can
     * cancel it.
     */
    private Disposable disposable;

    public AirTypeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AirTypeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.layout_air_type, this, true);
        ButterKnife.bind(this);

        adapter = new CommonAdapter<TypeModel>() {
            @Override
            protected int getLayoutId3() {
                return R.layout.item_type_text;
            }

            @Override
            protected void convertItem(RecyclerHolder holder, TypeModel item, int position) {
                holder.setText(R.id.air_tv_type, item.getContent());
                // Both branches set the marker and the selected state, because rows are recycled
                // and may still carry a previous item's state.
                if (StringUtils.contentEquals2(selectedType, item.getType())) {
                    holder.setVisibility(R.id.air_view_selected, VISIBLE);
                    holder.getView(R.id.air_tv_type).setSelected(true);
                } else {
                    holder.setVisibility(R.id.air_view_selected, GONE);
                    holder.getView(R.id.air_tv_type).setSelected(false);
                }
            }
        };
        adapter.setItemClickListener(this::onTypeClick);

        airRvType.setLayoutManager(new GridLayoutManager(getContext(), 3));
        airRvType.setAdapter(adapter);

        setVisibility(GONE);
        airViewTypeBg.setOnClickListener(this::onBackgroundClick);
    }

    private void onTypeClick(RecyclerHolder holder, TypeModel model, int postion) {
        setSelectType(model.getType());

        // Cancelling the earlier timer means quick repeated taps report only the last tapped
        // model, 300 ms after that tap.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Registered against this view, so disposeAll on detach also covers it.
        disposable = ObservableUtils.subscribeSafely(this, Flowable.timer(300L, TimeUnit.MILLISECONDS), new SafeObserver<Long>() {
            @Override
            public void onNext(Long num) {
                setVisibility(GONE);
                if (callback != null) {
                    // When no callback is set, the panel still hides.
                    callback.onResult(model);
                }
            }
        });
    }

    private void onBackgroundClick(View view) {
        setVisibility(View.GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Releases any other subscriptions registered against this view through ObservableUtils
        // before the view leaves the window.
        ObservableUtils.disposeAll(this);
        super.onDetachedFromWindow();
    }

    public void setAirCallback(ResponseCallback<TypeModel> callback) {
        this.callback = callback;
    }

    public void setAirViewTypeBg(@DrawableRes int id) {
        airViewTypeBg.setBackgroundResource(id);
    }

    public void setSelectType(String type) {
        selectedType = type;
        // Rebinds all rows so the marker moves from the old selection to the new one.
        adapter.notifyDataSetChanged();
    }

    public void setTypeDatas(List<TypeModel> list) {
        adapter.setData2(list);
    }
}
