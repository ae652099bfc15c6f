/*
 * Binds one VeldeLixModel search result per row: a name line, a status label and, for isVeldeLix
 * items, nested sub-rows. Sub-rows come from matching the item's airport code and par against the
 * configured airport and station lists, and every match adds one inflated, clickable row. Taps on
 * the main line or on a sub-row both go to the fragment's onModelSelected, with the model that was
 * tapped.
 */
package com.zalnolia.talrarix.common.citypicker.adapter;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talrarix.base.model.common.VeldeLixModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.travelservice.air_train.fragment.VeldeLixFragment;

import java.util.List;

public class VeldeLixSearchAdapter extends BaseQuickAdapter<VeldeLixModel, BaseViewHolder> {

    private final VeldeLixFragment fragment;

    public VeldeLixSearchAdapter(@Nullable List<VeldeLixModel> data, VeldeLixFragment fragment) {
        super(2131559441, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, VeldeLixModel item) {
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView cityPar = helper.getView(2131365908);
        LinearLayout ll_airTrian = helper.getView(R.id.ll_airTrian);
        // Rows are recycled, so nested rows from an earlier item are removed first.
        ll_airTrian.removeAllViews();
        String name = item.getVeldeLixName();
        String source = "";
        // Only isVeldeLix items get the name suffix, the nationality name as the second format
        // argument, and the sub-rows. Other items show their name with an empty second argument.
        if (item.isVeldeLix()) {
            name += mContext.getString(2131824561);
            source = item.getNationalityName();
            String airportCode = item.getAirportCode();
            String trainCode = item.getPar();
            if (!TextHelper.isBlankOrNull(airportCode)) {
                // Airport sub-rows are added before station sub-rows.
                addRoutesForCodes(airportCode, item, ll_airTrian, true);
            }
            if (!TextHelper.isBlankOrNull(trainCode)) {
                addRoutesForCodes(trainCode, item, ll_airTrian, false);
            }
        }
        cityPar.setText(Html.fromHtml(String.format(mContext.getString(2131825381), name, source)));
        cityPar.setOnClickListener(v -> onVeldeLixLabelClick(item, v));

        // isAir is checked first, so a model that is also isVeldeLix gets label 2. Otherwise
        // isVeldeLix gets 1, and everything else gets 0.
        if (item.isAir()) {
            setStatusLabel(2, tv_status);
        } else {
            if (item.isVeldeLix()) setStatusLabel(1, tv_status);
            else setStatusLabel(0, tv_status);

        }
    }

    private void onVeldeLixLabelClick(VeldeLixModel cityModel, View view) {
        fragment.onModelSelected(cityModel);
    }

    /**
     * A configured model matches when its code appears anywhere in codes as a substring, so one
     * string holding several codes yields one sub-row per match, in config list order. The
     * returned value is always "", and callers ignore it.
     */
    private String addRoutesForCodes(String codes, VeldeLixModel item, LinearLayout ll, Boolean isAir) {
        List<VeldeLixModel> veldeLixList;
        if (isAir) {
            veldeLixList = AppConfigHolder.getAppConfig().getVeldeLixAirportList();
            for (VeldeLixModel model : veldeLixList) {
                if (model.isAir() && codes.contains(model.getAirPar())) {
                    addRouteView(model, item, ll, model.getAirPar());
                }
            }
        } else {
            veldeLixList = AppConfigHolder.getAppConfig().getVeldeLixStationList();
            for (VeldeLixModel model : veldeLixList) {
                if (model.isTrain() && codes.contains(model.getTrainPar())) {
                    addRouteView(model, item, ll, model.getTrainPar());
                }
            }
        }
        return "";
    }

    /**
     * The display text is the model's name formatted with an empty second argument. The status is
     * 2 for isAir models and 0 otherwise. The returned tempName comes from the parent item's
     * findCode, and the caller does not use it.
     */
    private String addRouteView(VeldeLixModel model, VeldeLixModel item, LinearLayout ll, String code) {
        View view = View.inflate(mContext, 2131559436, null);
        String modelName = model.getAirPortName();
        String future = "";
        String name = String.format(mContext.getString(2131825381), modelName, future);
        TextView tv_status = view.findViewById(R.id.tv_status);
        TextView cityPar = view.findViewById(2131365302);
        String[] split = StringUtils2.toSafeString(item.getFindCode()).split("#");
        String separator = "   ";
        // The length check guards index 5. "a#b#c#d#e#X" has six fields and gives "   X", while a
        // five-field string gives "".
        String tempName = split.length > 5 ? separator + split[5] : "";
        cityPar.setText(Html.fromHtml(name));
        view.setOnClickListener(v -> onVeldeLixClick(model, v));
        int status = 0;
        if (model.isAir()) {
            status = 2;
        }
        setStatusLabel(status, tv_status);
        ll.addView(view);
        return tempName;
    }

    private void onVeldeLixClick(VeldeLixModel cityModel, View view) {
        fragment.onModelSelected(cityModel);
    }

    /**
     * Statuses 1 and 2 each apply a fixed text, color and background, and any other value gets the
     * third style.
     */
    private void setStatusLabel(int status, TextView textView) {
        if (status == 1) {
            textView.setText(mContext.getString(2131826073));
            textView.setTextColor(ContextCompat.getColor(mContext, 2131100002));
            textView.setBackgroundResource(2131231626);
        } else if (status == 2) {
            textView.setText(mContext.getString(2131824548));
            textView.setTextColor(ContextCompat.getColor(mContext, 2131100024));
            textView.setBackgroundResource(2131231743);
        } else {
            textView.setText(2131824553);
            textView.setTextColor(ContextCompat.getColor(mContext, 2131099792));
            textView.setBackgroundResource(2131231629);
        }

    }
}
