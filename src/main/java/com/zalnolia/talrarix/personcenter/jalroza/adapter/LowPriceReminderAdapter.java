/*
 * Binds each saved low-price reminder to a list row. A row shows the origin and destination city
 * names, a status or current-price line, and the price range the user set. It also shows the
 * watched departure dates, plus return dates when the trip type is not "0". Prices and dates
 * arrive as comma-separated strings and are split and formatted here.
 */
package com.zalnolia.talrarix.personcenter.jalroza.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.jalroza.LowerReminderListModel;

import java.util.List;

public class LowPriceReminderAdapter extends BaseQuickAdapter<LowerReminderListModel, BaseViewHolder> {

    public LowPriceReminderAdapter(@Nullable List<LowerReminderListModel> data) {
        super(R.layout.adapter_jalroza_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LowerReminderListModel item) {
        ((AirTextView) helper.getView(R.id.tv_orgcitycode)).setText(AppConfigHolder.getAppConfig().getCityName(item.getORG()));
        ((AirTextView) helper.getView(R.id.tv_dstcitycode)).setText(AppConfigHolder.getAppConfig().getCityName(item.getDST()));
        // A done reminder ("1") hides the label and shows a fixed text. Otherwise, a blank current
        // price shows a fallback message, and a present price shows both the label and the price.
        if ("1".equals(item.getIS_DONE())) {
            helper.getView(R.id.tv_label).setVisibility(View.GONE);
            ((AirHtmlFomatTextView) helper.getView(R.id.tv_price)).setText(mContext.getString(R.string.personcenter_24));
        } else {
            if (TextHelper.isBlankOrNull(item.getNOWPRICE())) {
                helper.getView(R.id.tv_label).setVisibility(View.GONE);
                ((AirHtmlFomatTextView) helper.getView(R.id.tv_price)).setText(mContext.getString(R.string.lowerprice_message8));
            } else {
                helper.getView(R.id.tv_label).setVisibility(View.VISIBLE);
                ((AirHtmlFomatTextView) helper.getView(R.id.tv_price)).setText(mContext.getString(R.string.lowerprice_content1, item.getNOWPRICE()));
            }
        }
        // PRICE holds either one bound or two bounds separated by a comma. A null PRICE throws
        // here.
        String[] priceArr = item.getPRICE().split(",");
        // A single value, e.g. "800", is shown as the currency symbol, that amount and the
        // lowerprice_yiinside suffix.
        if (priceArr.length == 1) {
            helper.setText(R.id.tv_reminder_price, mContext.getString(R.string.lowerprice_setregion)
                    + " " + mContext.getString(R.string.pub_rmb_symbol)
                    + priceArr[0]
                    + mContext.getString(R.string.lowerprice_yiinside));
        } else if ("0".equals(priceArr[0]) || priceArr[0].equals(priceArr[1])) {
            // A lower bound of "0" or two equal bounds, e.g. "0,800" or "800,800", show only the
            // second value with the same suffix. Otherwise, e.g. "300,800" shows both amounts
            // joined by a dash.
            helper.setText(R.id.tv_reminder_price, mContext.getString(R.string.lowerprice_setregion)
                    + " " + mContext.getString(R.string.pub_rmb_symbol)
                    + priceArr[1]
                    + mContext.getString(R.string.lowerprice_yiinside));
        } else {
            helper.setText(R.id.tv_reminder_price, mContext.getString(R.string.lowerprice_setregion)
                    + " " + mContext.getString(R.string.pub_rmb_symbol)
                    + priceArr[0] + "-" + mContext.getString(R.string.pub_rmb_symbol)
                    + priceArr[1]);
        }
        // Trip type "0" lists only departure dates. Any other value adds the return dates on a
        // second line.
        if ("0".equals(item.getTRIP_TYPE())) {
            String[] goArry = item.getGODATE().split(",");
            if (goArry.length > 1) {
                // Several dates become a range of the first and last entry. substring(5, 10) keeps
                // characters five to nine, so a yyyy-MM-dd value shows as its MM-dd part, and a
                // shorter string throws.
                helper.setText(R.id.tv_month, mContext.getString(R.string.lowerprice_month, goArry[0].substring(5, 10),
                        goArry[goArry.length - 1].substring(5, 10)));
            } else {
                helper.setText(R.id.tv_month, mContext.getString(R.string.lowerprice_week, goArry[0].substring(5, 10)));
            }
        } else {
            StringBuffer sb = new StringBuffer();
            String[] goArry = item.getGODATE().split(",");
            if (goArry.length > 1) {
                sb.append(mContext.getString(R.string.lowerprice_month, goArry[0].substring(5, 10),
                        goArry[goArry.length - 1].substring(5, 10)));
            } else {
                sb.append(mContext.getString(R.string.lowerprice_week, goArry[0].substring(5, 10)));
            }
            sb.append("\n");
            // BACKDATE is split and trimmed the same way but uses the return-date strings, so it
            // must be non-null whenever the trip type is not "0".
            String[] backArry = item.getBACKDATE().split(",");
            if (backArry.length > 1) {
                sb.append(mContext.getString(R.string.lowerprice_backmonth, backArry[0].substring(5, 10), backArry[backArry.length - 1].substring(5, 10)));
            } else {
                sb.append(mContext.getString(R.string.jalroza_backweek, backArry[0].substring(5, 10)));
            }
            helper.setText(R.id.tv_month, sb.toString());
        }
    }
}
