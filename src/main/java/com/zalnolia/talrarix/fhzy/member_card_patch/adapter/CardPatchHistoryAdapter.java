/*
 * Binds card reissue history rows, where each row is a map of server fields. convert reads four
 * keys as strings and sets the level text from the level and reissue flag. It writes the apply
 * time with two leading spaces, then styles the status badge. formatLevel maps five fixed English
 * level names to entries of a localized string array, and bindStatusStyle maps status codes to one
 * of three badge looks.
 */
package com.zalnolia.talrarix.fhzy.member_card_patch.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talrarix.base.model.user.UserInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;

import java.util.List;
import java.util.Map;

public class CardPatchHistoryAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    /**
     * Used for string, string-array and colour lookups while binding rows.
     */
    private Context context;

    /**
     * The userInfo argument is not stored or read by the adapter.
     */
    public CardPatchHistoryAdapter(int layoutResId, @Nullable List<Map<String, Object>> data, Context context, UserInfo userInfo) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        // All four values pass through StringUtils2.toSafeString before being compared with string
        // literals.
        String reissueFlag = StringUtils2.toSafeString(item.get("REISSUE_FLAG"));
        String userLevel = StringUtils2.toSafeString(item.get("USER_LEVEL"));
        String time = StringUtils2.toSafeString(item.get("APPLY_TIME"));
        String status = StringUtils2.toSafeString(item.get("RECARD_STATUS"));
        helper.setText(R.id.tv_cz_card_level, formatLevel(userLevel, reissueFlag))
                .setText(R.id.tv_cz_time, "  " + time);
        TextView statusView = helper.getView(R.id.tv_cz_status);
        // The status view is styled separately because, besides text, it needs a colour,
        // background and icon.
        bindStatusStyle(context, status, statusView);
    }

    /**
     * The reissue flag "2.0" appends the card_patch suffix, and any other flag shows the bare
     * level. For example, with level "Gold" and a non-English locale, flag "2.0" gives
     * levelName[2] plus the suffix, and flag "1.0" gives levelName[2] alone. Matching is exact and
     * case-sensitive, so "gold" yields "--".
     */
    private String formatLevel(String level, String reissueFlag) {
        if ("2.0".equals(reissueFlag)) {
            // In the English locale the raw level is used unchecked, so an unknown level still
            // gives "<level> <suffix>" rather than "--".
            if (LocaleUtils.isEnglishLocale()) {
                return level + " " + context.getString(R.string.card_patch);
            }
            // Indexes 0 to 4 follow the order Normal, Silver, Gold, Platinum, Lifetime Platinum,
            // so the array resource needs at least five entries.
            String[] levelName = context.getResources().getStringArray(R.array.airchinamiles_level);
            if ("Normal".equals(level)) {
                return levelName[0] + context.getString(R.string.card_patch);
            } else if ("Silver".equals(level)) {
                return levelName[1] + context.getString(R.string.card_patch);
            } else if ("Gold".equals(level)) {
                return levelName[2] + context.getString(R.string.card_patch);
            } else if ("Platinum".equals(level)) {
                return levelName[3] + context.getString(R.string.card_patch);
            } else if ("Lifetime Platinum".equals(level)) {
                return levelName[4] + context.getString(R.string.card_patch);
            } else {
                return "--";
            }
        } else {
            // Same index mapping as the reissue branch, without the suffix.
            String[] levelName = context.getResources().getStringArray(R.array.airchinamiles_level);
            if ("Normal".equals(level)) {
                return levelName[0];
            } else if ("Silver".equals(level)) {
                return levelName[1];
            } else if ("Gold".equals(level)) {
                return levelName[2];
            } else if ("Platinum".equals(level)) {
                return levelName[3];
            } else if ("Lifetime Platinum".equals(level)) {
                return levelName[4];
            } else {
                return "--";
            }
        }
    }

    /**
     * Every branch sets all four properties: text, colour, background and icon. Row views are
     * recycled, so each bind must overwrite whatever an earlier row left. Green marks ChangedCard;
     * blue marks Mailed, Processed, Mailing, Open, WAIT and PASS; orange marks REJECT, InProcess,
     * PassFailed and ReportedLoss.
     */
    private void bindStatusStyle(Context context, String status, TextView statusView) {
        if ("ChangedCard".equals(status)) {
            statusView.setText(context.getString(R.string.airchinacard_recard_ChangedCard));
            statusView.setTextColor(ContextCompat.getColor(context, R.color.common_green));
            statusView.setBackgroundResource(R.drawable.shape_corners_4_green_stroke_fff4);
            statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_status_correct_green_10, 0, 0, 0);
        } else if ("Mailed".equals(status)) {
            statusView.setText(context.getString(R.string.airchinacard_recard_mailed));
            statusView.setTextColor(ContextCompat.getColor(context, R.color.common_blue));
            statusView.setBackgroundResource(R.drawable.shape_corners_4_blue_stroke_e6f5);
            statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iocn_status_ing_blue_10, 0, 0, 0);
        } else if ("Processed".equals(status)) {
            statusView.setText(context.getString(R.string.airchinacard_recard_Processed));
            statusView.setTextColor(ContextCompat.getColor(context, R.color.common_blue));
            statusView.setBackgroundResource(R.drawable.shape_corners_4_blue_stroke_e6f5);
            statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iocn_status_ing_blue_10, 0, 0, 0);
        } else if ("Mailing".equals(status)) {
            statusView.setText(context.getString(R.string.airchinacard_recard_mailing));
            statusView.setTextColor(ContextCompat.getColor(context, R.color.common_blue));
            statusView.setBackgroundResource(R.drawable.shape_corners_4_blue_stroke_e6f5);
            statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iocn_status_ing_blue_10, 0, 0, 0);
        } else if ("Open".equals(status)) {
            statusView.setText(context.getString(R.string.airchinacard_recard_open));
            statusView.setTextColor(ContextCompat.getColor(context, R.color.common_blue));
            statusView.setBackgroundResource(R.drawable.shape_corners_4_blue_stroke_e6f5);
            statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iocn_status_ing_blue_10, 0, 0, 0);
        } else if ("WAIT".equals(status)) {
            statusView.setText(context.getString(R.string.airchinacard_recard_wait));
            statusView.setTextColor(ContextCompat.getColor(context, R.color.common_blue));
            statusView.setBackgroundResource(R.drawable.shape_corners_4_blue_stroke_e6f5);
            statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iocn_status_ing_blue_10, 0, 0, 0);
        } else if ("PASS".equals(status)) {
            statusView.setText(context.getString(R.string.airchinacard_recard_pass));
            statusView.setTextColor(ContextCompat.getColor(context, R.color.common_blue));
            statusView.setBackgroundResource(R.drawable.shape_corners_4_blue_stroke_e6f5);
            statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iocn_status_ing_blue_10, 0, 0, 0);
        } else if ("REJECT".equals(status)) {
            statusView.setText(context.getString(R.string.airchinacard_recard_reject));
            statusView.setTextColor(ContextCompat.getColor(context, R.color.common_orange));
            statusView.setBackgroundResource(R.drawable.shape_corners_4_orange_stroke_fff5);
            statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iocn_status_failure_orange_10, 0, 0, 0);
        } else if ("InProcess".equals(status)) {
            statusView.setText(context.getString(R.string.airchinacard_recard_InProcess));
            statusView.setTextColor(ContextCompat.getColor(context, R.color.common_orange));
            statusView.setBackgroundResource(R.drawable.shape_corners_4_orange_stroke_fff5);
            statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iocn_status_failure_orange_10, 0, 0, 0);
        } else if ("PassFailed".equals(status)) {
            statusView.setText(context.getString(R.string.airchinacard_recard_passFailed));
            statusView.setTextColor(ContextCompat.getColor(context, R.color.common_orange));
            statusView.setBackgroundResource(R.drawable.shape_corners_4_orange_stroke_fff5);
            statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iocn_status_failure_orange_10, 0, 0, 0);
        } else if ("ReportedLoss".equals(status)) {
            statusView.setText(context.getString(R.string.airchinacard_recard_reportedLoss));
            statusView.setTextColor(ContextCompat.getColor(context, R.color.common_orange));
            statusView.setBackgroundResource(R.drawable.shape_corners_4_orange_stroke_fff5);
            statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iocn_status_failure_orange_10, 0, 0, 0);
        } else {
            statusView.setText(context.getString(R.string.airchinacard_recard_wait));
            statusView.setTextColor(ContextCompat.getColor(context, R.color.common_blue));
            statusView.setBackgroundResource(R.drawable.shape_corners_4_blue_stroke_e6f5);
            statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iocn_status_ing_blue_10, 0, 0, 0);
        }
    }
}
