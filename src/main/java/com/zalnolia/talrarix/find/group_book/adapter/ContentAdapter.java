/*
 * Renders group-ticket product cards: labels, discount, remaining quantity, route, unit price,
 * image and travel dates. The route text depends on ROUND_TRIP and on parsing ORGDST_DES: "0" is
 * one-way or a three-point open jaw, "1" is a round trip, "2" is a two-leg journey, and "3"
 * decides between round trip and open jaw by comparing the two legs' end points. For "3" it also
 * writes the decision back into the model through setROUND_TRIP_REAL, so binding changes item
 * state. City names come from the shared app config.
 */
package com.zalnolia.talrarix.find.group_book.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.model.ticket_group.GroupProductModel;

import app.imageload.ImageLoader;

import java.math.BigDecimal;
import java.util.List;

public class ContentAdapter extends BaseQuickAdapter<GroupProductModel, BaseViewHolder> {

    public ContentAdapter(@Nullable List<GroupProductModel> data) {
        super(R.layout.item_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupProductModel item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        TextView tv_unit = helper.getView(R.id.tv_unit);
        TextView tv_wayPoint = helper.getView(R.id.tv_wayPoint);
        TextView tv_promotion = helper.getView(R.id.tv_promotion);
        TextView tv_lowestPrice = helper.getView(R.id.tv_lowestPrice);
        TextView tv_special = helper.getView(R.id.tv_special);
        TextView tv_discount = helper.getView(R.id.tv_discount);
        TextView tv_unitPrice = helper.getView(R.id.tv_unitPrice);
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_exclusive = helper.getView(R.id.tv_exclusive);
        if (!TextHelper.isBlankOrNull(item.exclusive)) {
            tv_exclusive.setText(item.exclusive);
            tv_exclusive.setVisibility(View.VISIBLE);
        } else {
            tv_exclusive.setVisibility(View.GONE);
        }
        if (!TextHelper.isBlankOrNull(item.SEAT_CLASS_DES)) {
            tv_lowestPrice.setText(item.SEAT_CLASS_DES);
            tv_lowestPrice.setVisibility(View.VISIBLE);
        } else {
            tv_lowestPrice.setVisibility(View.GONE);
        }
        // With no discount text the view is INVISIBLE, not GONE, so it still takes up its space in
        // the row.
        if (TextHelper.isBlankOrNull(item.DISCOUNT_DES)) {
            tv_discount.setVisibility(View.INVISIBLE);
        } else {
            String DISCOUNT_DES = item.DISCOUNT_DES;
            if (LocaleUtils.isEnglishLocale() || LocaleUtils.isKoreanLocale()) {
                // For English and Korean, the value is read as an "x tenths" discount and turned
                // into a percent off. For example, "8.5" gives 100 - 85 = 15, so the text is
                // "15%". The *100/100 changes nothing after the int cast. A value that is not
                // numeric throws NumberFormatException out of convert.
                int temp = (int) ((100.0 - 10 * Double.parseDouble(DISCOUNT_DES)) * 100 / 100);
                DISCOUNT_DES = temp + "%";
            }
            tv_discount.setText(DISCOUNT_DES + mContext.getString(R.string.off));

            tv_discount.setVisibility(View.VISIBLE);
        }
        if (TextHelper.isBlankOrNull(item.COUNTNUM)) {
            tv_promotion.setVisibility(View.GONE);
        } else {
            // The count is normalised before BigDecimal parses it. compareTo == 1 means strictly
            // above 100: "150" takes the first string, while "100" shows the count through
            // qty_holder.
            String countNum = StringUtils2.toDisplayNumber(item.COUNTNUM);
            BigDecimal decimal = new BigDecimal(countNum);
            BigDecimal decimal2 = new BigDecimal(100);
            if (decimal.compareTo(decimal2) == 1) {
                tv_promotion.setText(mContext.getString(2131821978));
            } else {
                tv_promotion.setText(mContext.getString(R.string.qty_holder, countNum));
            }
            tv_promotion.setVisibility(View.VISIBLE);
        }
        // tv_unit is shown only for type "3", whichever way that type is later classified.
        if (TextHelper.contentEquals3(item.ROUND_TRIP, "3")) {
            tv_unit.setVisibility(View.VISIBLE);
        } else {
            tv_unit.setVisibility(View.GONE);
        }
        // Made visible before the branches because only the unknown-type branch at the end hides
        // it again.
        tv_special.setVisibility(View.VISIBLE);
        String arg0 = AppConfigHolder.getAppConfig().getCityName(item.ORG);
        String arg1 = AppConfigHolder.getAppConfig().getCityName(item.DST);
        if (TextHelper.contentEquals3(item.ROUND_TRIP, "0")) {
            // A one-way description with three dash-separated codes, such as "AAA-BBB-CCC", is an
            // open jaw: the middle code is shown between the ORG and DST city names, while the
            // first and last codes are not used.
            String[] da = StringUtils2.toSafeString(item.ORGDST_DES).split("-");
            if (da.length == 3) {
                String ss2 = AppConfigHolder.getAppConfig().getCityName(da[1]);
                tv_special.setText(mContext.getString(R.string.OpenJawFlow));
                tv_wayPoint.setText(arg0 + "─" + ss2 + "─" + arg1);
            } else {
                tv_special.setText(mContext.getString(R.string.oneWay));
                // Builds "origin [one-way icon] destination". The placeholder text "type" is
                // replaced by the drawable that follows it.
                CharSequence builder = TextBuilderUtils
                        .fromSequence(arg0)
                        .setText(" ")
                        .setText("type")
                        .setDrawableRes(R.drawable.ticket_group_one_way_3, true)
                        .setText(" ")
                        .setText(arg1)
                        .build();
                tv_wayPoint.setText(builder);
            }
        } else if (TextHelper.contentEquals3(item.ROUND_TRIP, "1")) {
            tv_special.setText(mContext.getString(R.string.roundTrip70));
            CharSequence builder = TextBuilderUtils
                    .fromSequence(arg0)
                    .setText(" ")
                    .setText("type")
                    .setDrawableRes(R.drawable.ticket_group_round_trip_3, true)
                    .setText(" ")
                    .setText(arg1)
                    .build();
            tv_wayPoint.setText(builder);
        } else if (TextHelper.contentEquals3(item.ROUND_TRIP, "2")) {
            tv_special.setText(mContext.getString(R.string.ChirpJawFLow));
            try {
                // Expects "leg1|leg2" with leg2 written as "from-to". The text becomes
                // origin─destination/from─to. If there is no second leg or no dash, the exception
                // is swallowed and tv_wayPoint is not set in this pass.
                String[] da = StringUtils2.toSafeString(item.ORGDST_DES).split("\\|");
                String str2 = da[1];
                String f = arg0 + "─" + arg1 + "/" + AppConfigHolder.getAppConfig().getCityName(str2.split("-")[0]) + "─" + AppConfigHolder.getAppConfig().getCityName(str2.split("-")[1]);
                tv_wayPoint.setText(f);
            } catch (Exception e) {
            }
        } else if (TextHelper.contentEquals3(item.ROUND_TRIP, "3")) {
            try {
                // Both legs must be present. For example, "AAA-BBB|BBB-AAA" starts where it ends
                // and ends where it starts, so it is shown as a round trip and marked "1".
                String[] da = StringUtils2.toSafeString(item.ORGDST_DES).split("\\|");
                String f = da[0];
                String b = da[1];
                String[] all1 = f.split("-");
                String[] all2 = b.split("-");
                String first1 = all1[0];
                String last1 = all1[all1.length - 1];
                String first2 = all2[0];
                String last2 = all2[all2.length - 1];
                if (TextHelper.contentEquals3(first1, last2) && TextHelper.contentEquals3(last1, first2)) {
                    String firstName = AppConfigHolder.getAppConfig().getCityName(first1);
                    String lastName = AppConfigHolder.getAppConfig().getCityName(last1);
                    CharSequence builder = TextBuilderUtils
                            .fromSequence(firstName)
                            .setText(" ")
                            .setText("type")
                            .setDrawableRes(R.drawable.ticket_group_round_trip_3, true)
                            .setText(" ")
                            .setText(lastName)
                            .build();
                    tv_wayPoint.setText(builder);

                    tv_special.setText(mContext.getString(R.string.roundTrip70));
                    item.setROUND_TRIP_REAL("1");
                } else {
                    // Anything else, such as "AAA-BBB|CCC-AAA", is shown as every city of leg 1
                    // joined by "─", then "/", then leg 2 the same way, and marked "2".
                    item.setROUND_TRIP_REAL("2");
                    StringBuffer sb1 = new StringBuffer();
                    for (int a = 0; a < all1.length; a++) {
                        final String s = all1[a];
                        String ss = AppConfigHolder.getAppConfig().getCityName(s);
                        if (a != 0) {
                            sb1.append("─");
                            sb1.append(ss);
                        } else {
                            sb1.append(ss);
                        }
                    }
                    StringBuffer sb2 = new StringBuffer();
                    for (int a = 0; a < all2.length; a++) {
                        final String s = all2[a];
                        String ss = AppConfigHolder.getAppConfig().getCityName(s);
                        if (a != 0) {
                            sb2.append("─");
                            sb2.append(ss);
                        } else {
                            sb2.append(ss);
                        }
                    }
                    String ls = sb1.toString() + "/" + sb2.toString();
                    tv_wayPoint.setText(ls);
                    tv_special.setText(mContext.getString(R.string.ChirpJawFLow));
                }
            } catch (Exception e) {
            }
        } else {
            tv_special.setVisibility(View.GONE);
        }
        // Html.fromHtml renders markup in the unit_price format, which is filled with the currency
        // symbol, the price text and the per-person label.
        tv_unitPrice.setText(Html.fromHtml(String.format(mContext.getString(R.string.unit_price), mContext.getString(R.string.RMB), item.PRODUCT_PRICE_DES, mContext.getString(R.string.person))));
        // IMAGE_URL is a path appended to a fixed base address. The corners are rounded with a 3dp
        // radius converted to pixels.
        ImageLoader.getInstance().loadRounded(mContext, "https://m.airline.example:9062" + item.IMAGE_URL, iv_image, DensityUtils2.dp2px(3.0F));
        // TRAVELDATE holds "start#end". With fewer than two parts the date row is hidden, and any
        // parts after the second are ignored.
        String[] time = StringUtils2.toSafeString(item.TRAVELDATE).split("#");
        if (time.length >= 2) {
            tv_date.setText(mContext.getString(R.string.date_hint2, time[0], time[1]));
            tv_date.setVisibility(View.VISIBLE);
        } else {
            tv_date.setVisibility(View.GONE);
        }
    }
}
