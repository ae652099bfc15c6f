/*
 * Binds each passenger record map to an item_opportunity row, showing the name, credential,
 * frequent-flyer number, checked state and an edit icon. The constructor loads the credential type
 * lookup list once. bindItem reads the hosting activity's intent extras on every bind to decide
 * whether the edit icon shows and which departure date the expiry check uses. Taps on the edit
 * icon go to the supplied OnEditClickListener with the record map and its current adapter
 * position.
 */
package com.neu.airchina.bookticket.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.ListUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ValidateUtil;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BookOpportunityAdapter extends BaseQuickAdapter {
    private Activity activity;
    private OnEditClickListener listener;
    /**
     * Lookup list replaced in the constructor; getNameByCode uses it to turn a credentialType code
     * into a display name.
     */
    private List<Map<String, Object>> credentialTypes = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder helper, final Object item) {
        // Unchecked cast, so the adapter's data must hold only maps.
        bindItem(helper, (Map<String, Object>) item);
    }

    public BookOpportunityAdapter(@Nullable List<Map<String, Object>> data, Activity activity, OnEditClickListener listener) {
        super(R.layout.item_opportunity, data);
        this.activity = activity;
        credentialTypes = AirportManager.getInstance(activity).getCredentialTypes();
        this.listener = listener;
    }

    protected void bindItem(final BaseViewHolder holder, final Map<String, Object> map) {
        final CheckBox checkBox = holder.getView(R.id.cb_item);
        holder.setVisible(R.id.cb_item, true);
        Intent intent = activity.getIntent();
        String intentStr = intent.getStringExtra("registerType");
        final ImageView editView = holder.getView(R.id.iv_edit);
        // A registerType extra of "2" makes the icon INVISIBLE, so it keeps its layout space.
        if ("2".equals(intentStr)) {
            editView.setVisibility(View.INVISIBLE);
        } else {
            editView.setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_name, joinName(StringUtil.asString(map.get("lastName")), StringUtil.asString(map.get("firstName"))));

        // Shown as "<type name>: <id>"; without credentialId the text is cleared so a recycled row
        // does not keep another passenger's number.
        if (map.containsKey("credentialId")) {
            String crid_type = map.get("credentialType").toString();
            String credentialId = map.get("credentialId").toString();
            holder.setText(R.id.tv_card_no, ListUtils.getNameByCode(credentialTypes, crid_type) + ": " + credentialId);
        } else {
            holder.setText(R.id.tv_card_no, "");
        }
        checkBox.setVisibility(View.VISIBLE);
        editView.setImageResource(R.drawable.edit_perseon_info);
        //乘机人信息过期失效时，更改背景颜色
        holder.setBackgroundRes(R.id.layout_bg, R.drawable.list_item_bg);
        // The background was reset just above, so recycled rows drop an earlier gray; only type
        // "2" records with a non-empty valid date are checked.
        if ("2".equals(map.get("type"))) {
            String validTime = StringUtil.asString(map.get("valid"));
            if (!StringUtils.isEmpty(validTime)) {
                String departDate = intent.getStringExtra("start_off_date");
                String currentDate = DateUtils.getCurrentDate(DateUtils.DATE_PATTERN);
                // A departure date before today is replaced by today.
                if(DateUtils.compareDate(departDate, currentDate) < 0){
                    departDate = currentDate;
                }
                //出发日期（不早于今天）与有效日期比较
                if(DateUtils.compareDate(departDate, validTime) == 1){
                    holder.setBackgroundColor(R.id.layout_bg, activity.getResources().getColor(R.color.tv_gray));
                } else {
                    holder.setBackgroundRes(R.id.layout_bg, R.drawable.list_item_bg);
                }
            }
        }

        String cardNo = StringUtil.asString(map.get("frequentlyerNO"));
        // The member number is shown as "<label>:<number>" only for type "CA" with a non-empty
        // number; otherwise the view is hidden.
        if ("CA".equals(StringUtil.asString(map.get("frequentFlyerType")))
                && !StringUtils.isEmpty(cardNo)) {
            String cardNoText =
                    activity.getResources().getString(R.string.string_card_num);
            holder.setText(R.id.tv_member_num_oppo,
                    cardNoText + ":" + cardNo);
            holder.setVisible(R.id.tv_member_num_oppo, true);
        } else {
            holder.setGone(R.id.tv_member_num_oppo, false);
        }

        editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The position is read at click time, so it reflects moves made after binding;
                // fromItem is always true from here.
                listener.onEditClick(map, holder.getAdapterPosition(), true);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Only a checked value of "1" ticks the box.
        checkBox.setChecked("1".equals(StringUtil.asString(map.get("checked"))));
    }

    /**
     * Receives the record map, its adapter position and whether the tap came from a list row.
     */
    public interface OnEditClickListener {
        void onEditClick(Map<String, Object> map, int pos, boolean fromItem);
    }

    /**
     * Joins last and first name. "ZHANG" and "SAN" become "ZHANG/SAN" when both are English,
     * ignoring spaces. If the first already contains "/" or the second is empty, the parts are
     * concatenated, as are non-English names.
     */
    private String joinName(String first, String second) {
        if (first.contains("/") ||
                StringUtils.isEmpty(second)) {
            return first + second;
        }
        if (ValidateUtil.isEnglish(first.replace(" ", "")) &&
                ValidateUtil.isEnglish(second.replace(" ", ""))) {
            return first + "/" + second;
        }
        return first + second;
    }
}
