/*
 * Binds one search result per row with a status label and a clickable name line. A par of seven or
 * more characters is treated as several codes joined by '|'. Each of those codes is looked up in
 * the app config and gets its own inflated, clickable sub-row, while the main line gets an extra
 * suffix string and the false status style. Taps on the main line or on a sub-row both go to the
 * AirPortSelectListener, with the item or the looked-up model respectively.
 */
package com.zalnolia.talrarix.common.citypicker.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talrarix.base.model.common.AirPortModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;

import java.util.List;

import selection.callback.AirPortSelectListener;

public class AirportSearchAdapter extends BaseQuickAdapter<AirPortModel, BaseViewHolder> {

    private final AirPortSelectListener listener;

    public AirportSearchAdapter(@Nullable List<AirPortModel> data, final AirPortSelectListener listener) {
        super(2131559435, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AirPortModel item) {
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView cityPar = helper.getView(2131365908);
        LinearLayout ll_airport = helper.getView(R.id.ll_airport);
        // Rows are recycled, so sub-rows added for an earlier item must be removed before new ones
        // are added.
        ll_airport.removeAllViews();
        String par = item.par;
        String name = item.cityName;
        if (par.length() >= 7) {
            // The '|' is escaped because split takes a regex. For example, "AAA|BBB" yields AAA
            // and BBB, which gives two sub-rows.
            String[] split = par.split("\\|");
            for (String s : split) {
                // Each sub-row's click selects this looked-up model, not the row's own item.
                AirPortModel airPortModel = AppConfigHolder.getAppConfig().getAirportByCode(s);
                String airPortName = airPortModel.cityName;
                String text = String.format(mContext.getString(2131825381), airPortName, s);
                View view = View.inflate(mContext, 2131560128, null);
                TextView tv_par = view.findViewById(2131365293);
                view.setOnClickListener(v -> onAirportClick(airPortModel, v));
                ll_airport.addView(view);
                ViewGroup.LayoutParams layoutParams = tv_par.getLayoutParams();
                //这里设置高度
                layoutParams.height = DensityUtils2.dpToPx(55.0F);
                tv_par.setLayoutParams(layoutParams);
                tv_par.setText(Html.fromHtml(text));
            }
            // In the multi-code branch, par is replaced by three spaces plus the sixth
            // '#'-separated field of findCode, so the individual codes appear only in the
            // sub-rows.
            String[] split1 = StringUtils2.toSafeString(item.findCode).split("#");
            String separator = "   ";
            name = name + mContext.getString(2131820861);
            par = separator + split1[5];
            setStatusStyle(tv_status, false);
        } else {
            // A single code with cityType "1" gets the same findCode suffix appended to it; both
            // single-code branches use the true status style.
            if ("1".equals(item.cityType)) {
                String[] split = StringUtils2.toSafeString(item.findCode).split("#");
                String separator = "   ";
                par += separator + split[5];
                setStatusStyle(tv_status, true);
            } else {
                setStatusStyle(tv_status, true);
            }
        }

        // The formatted result is parsed as HTML, so any markup in the format string is rendered
        // rather than shown as text.
        cityPar.setText(Html.fromHtml(String.format(mContext.getString(2131825381), name, par)));

        cityPar.setOnClickListener(v -> this.onAirportLabelClick(item, v));
    }

    private void onAirportLabelClick(AirPortModel cityModel, View view) {
        listener.onAirPortSelected(cityModel);
    }

    private void onAirportClick(AirPortModel cityModel, View view) {
        listener.onAirPortSelected(cityModel);
    }

    /**
     * true and false each apply a fixed set of label text, text color and background; multi-code
     * rows are the only ones given false.
     */
    private void setStatusStyle(TextView textView, boolean flag) {
        if (flag) {
            textView.setText(2131824546);
            textView.setTextColor(ContextCompat.getColor(mContext, 2131099756));
            textView.setBackgroundResource(2131231660);
        } else {
            textView.setText(mContext.getString(2131826073));
            textView.setTextColor(ContextCompat.getColor(mContext, 2131100002));
            textView.setBackgroundResource(2131231626);
        }
    }
}
