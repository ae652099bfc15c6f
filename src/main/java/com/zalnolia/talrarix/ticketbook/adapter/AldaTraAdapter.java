/*
 * Binds flash-sale ticket rows and runs a per-second countdown on each bound row. Each row shows
 * the first FFJ segment's route, trip type, travel dates, price and image. The countdown reads
 * ACTIVITY_START_MI and ACTIVITY_END_MI as remaining seconds and picks one of three states:
 * counting down to the start, counting down to the end, or ended. A start countdown hands over to
 * an end countdown when it completes. Two adapter-wide observer fields hold the latest start and
 * end countdowns, and each new countdown disposes the one it replaces.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.model.kill.AldaTraModel;

import app.imageload.ImageLoader;

import io.reactivex.observers.DisposableObserver;

import app.network.rx.RxTransformers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

public class AldaTraAdapter extends BaseQuickAdapter<AldaTraModel, BaseViewHolder> {

    /**
     * Used for strings, image loading and registering each countdown subscription.
     */
    private AppCompatActivity activity;
    /**
     * Latest start countdown across all rows; the next start countdown or a bind in the later
     * states disposes whatever this still references.
     */
    private DisposableObserver<Long> startCountdown;
    /**
     * Latest end countdown across all rows, replaced the same way by startEndCountdown.
     */
    private DisposableObserver<Long> endCountdown;


    public AldaTraAdapter(AppCompatActivity activity, List<AldaTraModel> data) {
        super(R.layout.item_ticket_kill, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, AldaTraModel item) {
        TextView tvTip = helper.getView(2131366504);
        ImageView ivImg = helper.getView(R.id.mTicketComIv);
        TextView tvLocation = helper.getView(R.id.mTicketComStartTv);
        TextView tvTrip = helper.getView(R.id.mTicketComEndTv);
        TextView price = helper.getView(R.id.mItemTicketModuleRule);
        TextView tvDate = helper.getView(R.id.mTicketComStatusTv);

        // The tip header appears only above the first row.
        if (helper.getAdapterPosition() == 0) {
            tvTip.setVisibility(View.VISIBLE);
        } else {
            tvTip.setVisibility(View.GONE);
        }

        // Only the first FFJ entry is shown; an empty list throws IndexOutOfBoundsException here.
        AldaTraModel.FFJBean fFJBean = item.FFJ.get(0);
        String tripType = "";
        // Only "OW" gets the location icon and no suffix; any other value, null included, gets the
        // round-trip label and icon.
        if ("OW".equals(fFJBean.round_trip)) {
            tripType = "";
            tvTrip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location, 0, 0, 0);
        } else {
            tripType = activity.getString(R.string.movement_barrel_way_trip);
            tvTrip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_go_and_back, 0, 0, 0);
        }
        tvLocation.setText(AppConfigHolder.getAppConfig().getCityName(fFJBean.org));
        String stair = AppConfigHolder.getAppConfig().getCityName(fFJBean.dst);
        // The format string takes the destination city name, then the trip label, and the result
        // is parsed as HTML.
        tvTrip.setText(Html.fromHtml(String.format(mContext.getString(R.string.notification_deadline), stair, tripType)));

        tvDate.setText(String.format(mContext.getString(R.string.realTimeTravel), fFJBean.godate, fFJBean.backenddate));
        // The price text is assembled from the currency string, the segment price and the
        // discount-rate string, then parsed as HTML.
        price.setText(Html.fromHtml(String.format(activity.getString(R.string.ticket_count_three), activity.getString(R.string.rmb), fFJBean.price, activity.getString(R.string.discount_rate))));
        ImageLoader.getInstance().loadSimple(activity, "https://m.airline.example:9062" + StringUtils2.toSafeString(item.ACTIVITY_URL), ivImg);
        /**
         * 倒计时
         */
        TextView countdownTv = helper.getView(R.id.secKillTimeTv);
        showActivityCountdown(countdownTv, item);
    }

    private void showActivityCountdown(TextView tv, AldaTraModel model) {
        // parseInt throws on null or non-numeric text, and both values are parsed before
        // branching, so a bad end value fails even when the start branch would apply.
        int killStartRemaining = Integer.parseInt(model.ACTIVITY_START_MI);
        int killEndRemaining = Integer.parseInt(model.ACTIVITY_END_MI);

        // Example: start 30 and end 90 gives the start countdown; start 0 and end 90 gives the end
        // countdown; both at or below 0 shows the ended text.
        if (killStartRemaining > 0) {
            tv.setBackgroundResource(R.drawable.bg_kill_time_start);
            startStartCountdown(tv, killStartRemaining, killEndRemaining, model);
        } else if (killEndRemaining > 0) {
            // Clears a start countdown that may still be running; startEndCountdown disposes the
            // old end countdown itself.
            if (startCountdown != null) {
                startCountdown.dispose();
            }
            startEndCountdown(tv, killEndRemaining);
        } else {
            if (startCountdown != null) {
                startCountdown.dispose();
            }
            if (endCountdown != null) {
                endCountdown.dispose();
            }
            tv.setText(R.string.ticket_book_activity_end);
        }
    }

    /**
     * Sets the prefixed text and the ending background, then ticks once per second from
     * remainingSec down to 0 and shows the ended text on completion.
     */
    private void startEndCountdown(final TextView view, final int remainingSec) {
        if (endCountdown != null && !endCountdown.isDisposed()) {
            endCountdown.dispose();
        }
        view.setText(activity.getString(R.string.ticket_book_ticket_count_down, TimeFormatUtils.formatDuration(remainingSec, mContext)));
        view.setBackgroundResource(R.drawable.bg_kill_time_ending);
        // intervalRange emits 0..remainingSec with no initial delay, and the map turns those into
        // remainingSec..0. Example: 3 emits 3, 2, 1, 0, then completes about 3 seconds later. The
        // first tick replaces the prefixed text with the bare duration.
        DisposableObserver<Long> disposable = endCountdown = Observable.intervalRange(0L, remainingSec + 1, 0L, 1L, TimeUnit.SECONDS)
                .map((disposable1) -> remainingSec - disposable1)
                .compose(RxTransformers.defaultObservableTransformer())
                .subscribeWith(new DisposableObserver<Long>() {
                    // Errors are swallowed, so the text keeps its last value and the ended text is
                    // never shown.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        view.setText(activity.getString(R.string.ticket_book_activity_end));
                    }

                    @Override
                    public void onNext(Long remainingSec) {
                        view.setText(TimeFormatUtils.formatDuration(remainingSec, mContext));
                    }
                });

        ObservableUtils.addDisposable(activity, disposable);
    }

    /**
     * killEndRemaining is the value read at bind time. The end countdown starts from it, less this
     * countdown's duration, once this one finishes.
     */
    private void startStartCountdown(final TextView view, final int remainingSec, final int killEndRemaining, final AldaTraModel model) {
        // Disposes only a start countdown that is still live before starting another.
        if (startCountdown != null && !startCountdown.isDisposed()) {
            startCountdown.dispose();
        }

        // Uses the start-prefixed string; the immediate first tick replaces it with the bare
        // duration.
        view.setText(activity.getString(R.string.ticket_book_ticket_count_down_start, TimeFormatUtils.formatDuration(remainingSec, mContext)));

        // Uses the same remainingSec+1 range as the end countdown, so 0 is the last value emitted.
        DisposableObserver<Long> disposable = startCountdown = Observable.intervalRange(0L, remainingSec + 1, 0L, 1L, TimeUnit.SECONDS)
                .map((disposable1) -> remainingSec - disposable1)
                .compose(RxTransformers.defaultObservableTransformer())
                .subscribeWith(new DisposableObserver<Long>() {
                    // An error here also skips the hand-over, so no end countdown starts.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Writes "0" back so a later rebind of this item takes the end-countdown
                        // branch instead of restarting this one.
                        model.ACTIVITY_START_MI = "0";
                        // Here remainingSec is the method parameter, not onNext's. Example: end 90
                        // and start 30 give an end countdown from 60.
                        startEndCountdown(view, killEndRemaining - remainingSec);
                    }

                    @Override
                    public void onNext(Long remainingSec) {
                        view.setText(TimeFormatUtils.formatDuration(remainingSec, mContext));
                    }
                });

        ObservableUtils.addDisposable(activity, disposable);
    }
}
