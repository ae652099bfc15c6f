/*
 * Fills a low-fare promotion card from a key-value map. Origin and destination codes become city
 * names, the price is formatted through an HTML-capable string resource, the date gets a weekday
 * label, and an image loads with 3dp rounded corners. The constructor binds views, stores its
 * arguments and fills the card at once, so the map must be complete before construction. The fare
 * button opens a calendar for the same route and date, and the dismiss icon hides the whole card.
 */
package com.zalnolia.talrarix.unility.web.hold_view;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.model.kill.AldaTraCalendarModel;

import app.imageload.ImageLoader;

import app.kill.KillCalendarNavigator;

import java.util.Map;

import app.webpay.WebPayPresenter;

@NBSInstrumented
public class CitySceniceWebViewHolder {

    /**
     * ButterKnife fills these annotated fields from the item view during bind; they stay null
     * until then.
     */
    @BindView(R.id.img_item)
    ImageView img_item;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_end)
    TextView tv_end;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_price)
    TextView tv_price;
    private AppCompatActivity activity;
    /**
     * Read by key: lowPriceOrg, lowPriceDst, lowPrice, lowPriceDate and img. Each value passes
     * through StringUtils2.toSafeString before use.
     */
    private Map<String, ?> params;
    private WebPayPresenter callback;
    View itemView;

    public CitySceniceWebViewHolder(AppCompatActivity activity, View itemView, Map<String, ?> lowPriceInfo, WebPayPresenter callback) {
        // Binding must come first, because bindData reads the view fields that bind fills.
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
        this.activity = activity;
        this.params = lowPriceInfo;
        this.callback = callback;
        bindData();
    }

    private void bindData() {
        tv_start.setText(AppConfigHolder.getInstance().getCityName(StringUtils2.toSafeString(params.get("lowPriceOrg"))));
        tv_end.setText(AppConfigHolder.getInstance().getCityName(StringUtils2.toSafeString(params.get("lowPriceDst"))));
        StringUtils2.toSafeString(params.get("lowPrice"));
        // Html.fromHtml lets the price resource carry markup around the formatted value.
        tv_price.setText(Html.fromHtml(String.format(activity.getString(R.string.price_money), StringUtils2.toSafeString(params.get("lowPrice")))));
        String dateStr = StringUtils2.toSafeString(params.get("lowPriceDate"));
        // The result is the date text, a space, then the weekday label that DateUtils derives from
        // that same text and the app resources.
        tv_date.setText(dateStr + " " + DateUtils.getWeekdayText(dateStr, activity.getResources()));
        ImageLoader.getInstance().loadRounded(activity, StringUtils2.toSafeString(params.get("img")), img_item, DensityUtils2.dp2px(activity, 3.0F));
        itemView.setOnClickListener(v -> onRootClick(v));
    }

    // Swallows clicks on the item itself.
    private static void onRootClick(View v) {

    }

    /**
     * The matching binding class routes both of these buttons here.
     */
    @OnClick({R.id.btn_kill, R.id.img_dissmiss})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_kill:
                // The calendar model carries only origin and destination. The date is passed
                // separately, and the last argument is an empty string.
                AldaTraCalendarModel model = new AldaTraCalendarModel();
                model.org = StringUtils2.toSafeString(params.get("lowPriceOrg"));
                model.dst = StringUtils2.toSafeString(params.get("lowPriceDst"));
                KillCalendarNavigator.navigate(activity, model, StringUtils2.toSafeString(params.get("lowPriceDate")), "");
                break;
            case R.id.img_dissmiss:
                // GONE removes the card from layout, so surrounding views close the gap. Nothing
                // in this class makes it visible again.
                itemView.setVisibility(View.GONE);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
