/*
 * Fills a cabin picker inside the given item view: a title plus a paging view whose pages come
 * either from the flight cabin list, one cabin per page, or from the train cabin list, two cabins
 * per page through CabinTrainHolder. A click on a page or slot goes through a select method. That
 * method stores the chosen PelraVelModel in selectedCabin, refreshes the markers on every holder
 * and then notifies SelectionListener; getSelectedCabin reads that shared state. The first cabin
 * is selected while the constructor runs, so the listener fires before the caller holds a
 * reference to this holder.
 */
package com.zalnolia.talrarix.travelservice.air_train.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.indicator.MyViewAdapter;
import com.zalnolia.talrarix.common.widget.viewpager.WrapContentHeightViewPager;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketTrainCabinModel;

import java.util.ArrayList;
import java.util.List;

import pelravel.PelraVelHolder;

public class CabinInfoHolder {
    @BindView(R.id.tv_title)
    TextView tv_title;          // 标题
    @BindView(R.id.view_pager)
    WrapContentHeightViewPager view_pager;

    /**
     * Must be non-null: every selection calls it, including the initial one made inside the
     * constructor.
     */
    private SelectionListener listener;
    private AppCompatActivity activity;
    /**
     * Null only until the constructor's initial selection; after that it holds the last chosen
     * cabin.
     */
    private PelraVelModel selectedCabin = null;

    /**
     * 构造方法
     *
     * @param activity activity
     * @param itemView view
     * @param isFlight 是否为机票
     * @param model    舱位列表
     * @param info     选择的航班
     * @param listener 监听回调
     */
    public CabinInfoHolder(AppCompatActivity activity, View itemView, boolean isFlight
            , TicketTrainCabinModel model, TicketFlightInfoModel info, SelectionListener listener) {
        // Must run first, because every later line in the constructor reads tv_title or
        // view_pager.
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        this.activity = activity;

        if (isFlight) {
            // One PelraVelHolder per cabin, in page order, so a list index equals a cabin index in
            // updateCabinSelection.
            List<PelraVelHolder> holders = new ArrayList<>();
            // 航班
            tv_title.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_ticket_main, 0, 0, 0);
            tv_title.setText(R.string.select_ticket_box);
            List<PelraVelModel> FFCabins = model.FFCabins;
            List<View> pagerViews = new ArrayList<>();
            for (int i = 0; i < FFCabins.size(); i++) {
                PelraVelModel cabin = FFCabins.get(i);
                View view = View.inflate(itemView.getContext(), R.layout.layout_ticket_cabin, null);
                holders.add(new PelraVelHolder(activity, view, cabin, info));
                // Copied into an effectively final local so the click lambda captures this page's
                // own index.
                int position = i;
                view.setOnClickListener(v -> onCabinClicked(holders, cabin, position, v));
                view_pager.putChildView(view, i);
                view_pager.setWrapIndex(i);
                pagerViews.add(view);
            }
            MyViewAdapter myViewAdapter = new MyViewAdapter(pagerViews);
            view_pager.setAdapter(myViewAdapter);
            // The limit equals the cabin count, which covers every page on either side of the
            // current one.
            view_pager.setOffscreenPageLimit(FFCabins.size());
            // Assumes at least one flight cabin. It preselects the first, which also fires the
            // listener.
            selectCabin(holders, FFCabins.get(0), 0);
        } else {
            tv_title.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_ticket_train, 0, 0, 0);
            tv_title.setText(R.string.trian_seat);
            List<CabinTrainHolder> holders = new ArrayList<>();
            List<View> childViews = new ArrayList<>();
            List<PelraVelModel> trainFFCabins = model.trainFFCabins;
            // Steps by two, so cabins 2k and 2k+1 share page k. With five cabins, i takes 0, 2 and
            // 4, giving three pages; the last page has only one filled slot.
            for (int i = 0; i < trainFFCabins.size(); i += 2) {
                View view = View.inflate(itemView.getContext(), R.layout.layout_train_cabin, null);
                childViews.add(view);
                // The callback receives an absolute cabin index (position or position + 1), which
                // indexes trainFFCabins directly.
                holders.add(new CabinTrainHolder(view, trainFFCabins, i, index -> onTrainCabinClicked(trainFFCabins, holders, index)));
                view_pager.putChildView(view, i / 2);
            }
            MyViewAdapter myViewAdapter = new MyViewAdapter(childViews);
            view_pager.setAdapter(myViewAdapter);
            view_pager.setOffscreenPageLimit(trainFFCabins.size());
            // Preselects cabin 0, the first slot of page 0. Like the flight branch, this needs a
            // non-empty list.
            selectTrainCabin(trainFFCabins, holders, 0);
        }
    }

    /***************************************************** 选中数据 开始 *****************************************************/
    private void updateCabinSelection(List<PelraVelHolder> holders, int cabinIndex) {
        PelraVelHolder cabinHolder;
        for (int i = 0; i < holders.size(); i++) {
            cabinHolder = holders.get(i);
            // Only the holder at cabinIndex shows its arrow; all the others hide theirs.
            cabinHolder.setArrowVisible(cabinIndex == i);
        }
        listener.onSelectionChanged();
    }

    /**
     * Maps the flat cabin index onto each holder's two slots. For example, cabinIndex 3 marks the
     * second slot of holder 1 (3 == 1*2+1) and leaves every other slot unmarked.
     */
    private void updateTrainSelection(List<CabinTrainHolder> holders, int cabinIndex) {
        CabinTrainHolder trainHolder;
        for (int i = 0; i < holders.size(); i++) {
            trainHolder = holders.get(i);
            trainHolder.setSelectedState(cabinIndex == i * 2, cabinIndex == (i * 2 + 1));
        }
        listener.onSelectionChanged();
    }

    /**
     * Receives a raw List from the lambda; the clicked view is not used.
     */
    private void onCabinClicked(List holders, PelraVelModel model, int index, View view) {
        selectCabin(holders, model, index);
    }

    private void onTrainCabinClicked(List cabins, List holders, int cabinIndex) {
        selectTrainCabin(cabins, holders, cabinIndex);
    }

    private void selectCabin(List<PelraVelHolder> holders, PelraVelModel model, int index) {
        selectedCabin = model;
        updateCabinSelection(holders, index);
    }

    /**
     * cabinIndex must lie inside cabins, or get throws IndexOutOfBoundsException before any marker
     * changes.
     */
    private void selectTrainCabin(List<PelraVelModel> cabins, List<CabinTrainHolder> holders, int cabinIndex) {
        selectedCabin = cabins.get(cabinIndex);
        updateTrainSelection(holders, cabinIndex);
    }

    /**
     * Holds the cabin from the last selection. During the first onSelectionChanged, which the
     * constructor fires, the caller has no reference to this holder yet.
     */
    public PelraVelModel getSelectedCabin() {
        return selectedCabin;
    }
    /***************************************************** 选中数据 结束 *****************************************************/

    public interface SelectionListener {
        void onSelectionChanged();
    }
}
