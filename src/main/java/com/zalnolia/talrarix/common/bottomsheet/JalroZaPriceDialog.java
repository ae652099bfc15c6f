/*
 * Lets the user pick a price threshold from a fixed list of prices on a range seek bar in a bottom
 * sheet. The constructor parses the price strings into prices and builds tick labels from the
 * first and last entries. prepareContent sets the bar's steps and range, snaps every change to the
 * nearest listed price and preselects the price two thirds along. The arrow buttons step one price
 * down or up, and submit passes the first price and the chosen one to the optional listener. Each
 * snap or arrow step logs an analytics event keyed by the price's index.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.seekbar.range.OnRangeChangedListener;
import com.zalnolia.talrarix.common.widget.seekbar.range.RangeSeekBar;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class JalroZaPriceDialog extends BaseBottomSheet {

    @BindView(R.id.seek_bar_low_reminder)
    RangeSeekBar seek_bar_low_reminder;

    @BindView(R.id.tv_text_low_reminder_hint_gray)
    TextView tv_text_low_reminder_hint_gray;

    @BindView(R.id.tv_text_low_reminder_hint)
    AirTextView tv_text_low_reminder_hint;

    /**
     * Holds only two labels, one for each end of the bar.
     */
    String[] tickLabels;
    String eventKey;

    /**
     * Keeps the order of the arguments. The first entry becomes the bar's minimum and the last its
     * maximum, and snapping compares neighbours in order, so the list is expected to ascend.
     */
    int[] prices;
    private PriceSelectListener priceListener;
    private String grayHintArg;
    private String label;

    public JalroZaPriceDialog(@NonNull AppCompatActivity activity, String label,
                                  String[] priceArgs, String eventKey,
                                  String grayHintArg) {
        super(activity);
        this.eventKey = eventKey;
        // priceArgs needs at least one entry, because index 0 and index length-1 are both read
        // below.
        prices = new int[priceArgs.length];
        this.grayHintArg = grayHintArg;
        this.label = label;
        for (int i = 0; i < priceArgs.length; i++) {
            prices[i] = TextHelper.parseIntOrZero(priceArgs[i]);
        }
        tickLabels = new String[2];
        // The labels use the raw argument strings rather than the parsed ints, each prefixed with
        // the currency symbol.
        tickLabels[0] = activity.getString(R.string.txt_currency_symbol_2) + priceArgs[0];
        tickLabels[1] = activity.getString(R.string.txt_currency_symbol_2) + priceArgs[priceArgs.length - 1];
    }


    /**
     * Positions 0 to 9 each log their own event code with eventKey as the value. Any other
     * position logs nothing, so a list of more than ten prices goes untracked above index 9.
     */
    private void logPriceEvent(int position) {
        if (position == 0) {
            AnalyticsUtils.trackEventWithValue("DJB12", eventKey);
        } else if (position == 1){
            AnalyticsUtils.trackEventWithValue("DJB13", eventKey);
        } else if (position == 2) {
            AnalyticsUtils.trackEventWithValue("DJB14", eventKey);
        } else if (position == 3) {
            AnalyticsUtils.trackEventWithValue("DJB15", eventKey);
        } else if (position == 4) {
            AnalyticsUtils.trackEventWithValue("DJB16", eventKey);
        } else if (position == 5) {
            AnalyticsUtils.trackEventWithValue("DJB17", eventKey);
        } else if (position == 6) {
            AnalyticsUtils.trackEventWithValue("DJB18", eventKey);
        } else if (position == 7) {
            AnalyticsUtils.trackEventWithValue("DJB19", eventKey);
        } else if (position == 8) {
            AnalyticsUtils.trackEventWithValue("DJB20", eventKey);
        } else if (position == 9) {
            AnalyticsUtils.trackEventWithValue("DJB21", eventKey);
        }
    }


    @Override
    protected void prepareContent() {
        // When grayHintArg is blank or null, the gray hint keeps whatever text the layout gives
        // it.
        if (!TextHelper.isBlankOrNull(grayHintArg)) {
            tv_text_low_reminder_hint_gray.setText(activity.getString(R.string.txt_discount_below_price_hint, grayHintArg));
        }
        seek_bar_low_reminder.setTickMarkTextArray(tickLabels);
        // n prices give n-1 steps between the first and the last price.
        seek_bar_low_reminder.setSteps(prices.length - 1);
        // The "#" pattern shows the indicator value with no decimal places, after the currency
        // symbol.
        seek_bar_low_reminder.setIndicatorTextDecimalFormat(getContext().getString(R.string.txt_currency_symbol_2) + "#");
        seek_bar_low_reminder.setRange(prices[0], prices[prices.length - 1]);
        seek_bar_low_reminder.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Snaps the value to the nearest price. With {300,500,800}, 420 snaps to 500 and
                // 400 ties to 300, because ties go to the lower price. A value at or above the
                // last price snaps to the last price.
                for (int i = 1; i < prices.length; i++) {
                    // Because of the i == last test, the final pair handles any value past the top
                    // price, so with two or more prices the loop always ends in a branch. A value
                    // below the first price compares a negative distance and snaps to the first
                    // price. With a single price the loop body never runs.
                    if (leftValue < prices[i] || i == prices.length - 1) {
                        if (leftValue - prices[i - 1] > prices[i] - leftValue) {
                            //更靠近下标为i的位置
                            logPriceEvent(i);
                            // Each snap also logs the chosen index and rewrites the hint with that
                            // price, in addition to moving the bar.
                            seek_bar_low_reminder.setProgress(prices[i]);
                            tv_text_low_reminder_hint.setText(Html.fromHtml(activity.getString(R.string.txt_reduce_bellow_price,
                                    String.valueOf(prices[i]))));
                        } else {
                            //更靠近下标为i-1的位置
                            logPriceEvent(i - 1);
                            seek_bar_low_reminder.setProgress(prices[i - 1]);
                            tv_text_low_reminder_hint.setText(Html.fromHtml(activity.getString(R.string.txt_reduce_bellow_price,
                                    String.valueOf(prices[i - 1]))));
                        }
                        return;
                    }
                }
            }

            @Override
            public void onRangeChanging(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        //默认选中2/3处的价格
        int position = 2 * (prices.length - 1) / 3;
        // Integer division picks the starting index: 4 prices give 2*3/3 = 2, 5 prices give 8/3 =
        // 2, and one price gives 0.
        seek_bar_low_reminder.setProgress(prices[position]);
        tv_text_low_reminder_hint.setText(Html.fromHtml(activity.getString(R.string.txt_reduce_bellow_price, String.valueOf(prices[position]))));
    }


    @OnClick({R.id.iv_arrow_left, R.id.iv_arrow_right, R.id.bt_dialog_conn_travel_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow_left:
                for (int i = prices.length - 1; i > 0; i--) {
                    // The progress is cast to int and must equal a listed price exactly. The loop
                    // stops at index 1, so the left arrow does nothing at the lowest price or at a
                    // value between two prices.
                    if ((int) seek_bar_low_reminder.getLeftSeekBar().getProgress() == prices[i]) {
                        if (i >= 1) {
                            logPriceEvent(i - 1);
                            seek_bar_low_reminder.setProgress(prices[i - 1]);
                            tv_text_low_reminder_hint.setText(Html.fromHtml(activity.getString(R.string.txt_reduce_bellow_price,
                                    String.valueOf(prices[i - 1]))));
                        }
                        break;
                    }
                }
                break;
            case R.id.iv_arrow_right:
                // The loop stops before the last index, so the right arrow does nothing at the
                // highest price or at a value between two prices.
                for (int i = 0; i < prices.length - 1; i++) {
                    if ((int) seek_bar_low_reminder.getLeftSeekBar().getProgress() == prices[i]) {
                        if (i < prices.length - 1) {
                            logPriceEvent(i + 1);
                            seek_bar_low_reminder.setProgress(prices[i + 1]);
                            tv_text_low_reminder_hint.setText(Html.fromHtml(activity.getString(R.string.txt_reduce_bellow_price,
                                    String.valueOf(prices[i + 1]))));
                        }
                        break;
                    }
                }
                break;
            case R.id.bt_dialog_conn_travel_submit:
                // Reads the chosen price back from the bar as an int and sends it after the first
                // listed price. For example, prices {300,500,800} at 500 send "300" and "500".
                int twoPrice = (int) seek_bar_low_reminder.getLeftSeekBar().getProgress();
                if (priceListener != null) {
                    priceListener.onPriceSelected(String.valueOf(prices[0]), String.valueOf(twoPrice));
                }
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_sheet_low_reminder_price;
    }

    /**
     * Returns this for chaining. Without a listener, submit only dismisses the sheet.
     */
    public JalroZaPriceDialog setPriceSelectListener(PriceSelectListener listener) {
        priceListener = listener;
        return this;
    }

    public interface PriceSelectListener {
        void onPriceSelected(String firstPrice, String secondPrice);
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_dialog_low_reminder;
    }
}
