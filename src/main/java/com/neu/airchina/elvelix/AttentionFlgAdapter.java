/*
 * Binds flight records, given as maps of strings to objects, into list rows through
 * BaseQuickAdapter. convert casts each item and hands it to bindFlightItem. attentionMode decides
 * whether a row shows a follow toggle or the flight date and remark. Every row then gets flight
 * number, company, airports, planned times with status and day-difference styling, and a status
 * icon and background chosen from flightStatusFlag.
 */
package com.neu.airchina.elvelix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.SpanUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.travel.view.DrawableOnTopCirCleTextView;
import com.zalnolia.talrarix.R;

import java.util.List;
import java.util.Map;

public class AttentionFlgAdapter extends BaseQuickAdapter {
	
	/**
	 * False shows the follow toggle with a click listener; true shows the date and the remark
	 * instead.
	 */
	private boolean attentionMode;
	private final Context context;
	private final Resources resources;

	@SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Raw cast; an item that is not a Map throws ClassCastException.
        bindFlightItem(helper,(Map) item);
    }

	public AttentionFlgAdapter(int layoutResId, @Nullable List<Map<String, Object>> data,
			boolean attentionModes, Context contexts) {
		super(layoutResId,data);
		attentionMode = attentionModes;
		context = contexts;
		resources = context.getResources();
	}

	@SuppressLint("NewApi")
	protected void bindFlightItem(final BaseViewHolder holder, final Map<String, Object> item) {
		// The first ten characters are used as the date and the trimmed rest as the time; a
		// shorter value throws StringIndexOutOfBoundsException.
		final String departTimePlan = StringUtil.valueOf(item.get("flightDeptimePlan"));
		final String flightDepDate = departTimePlan.substring(0, 10);
		if ( !attentionMode ){
			holder.getView(R.id.tv_item_flight_dynamic_list_attention).setVisibility(View.VISIBLE);
			// isFav "0" shows the toggle unselected with the attention text, and any other value
			// shows it selected with the focused text. After that, canFavFlag "0" forces the
			// selected state without changing the text.
			if("0".equals(StringUtil.valueOf(item.get("isFav")))){
				((TextView) holder.getView(R.id.tv_item_flight_dynamic_list_attention)).setSelected(false);
                ((TextView) holder.getView(R.id.tv_item_flight_dynamic_list_attention)).setText(R.string.attention_string);
			}else {
				((TextView) holder.getView(R.id.tv_item_flight_dynamic_list_attention)).setSelected(true);
                ((TextView) holder.getView(R.id.tv_item_flight_dynamic_list_attention)).setText(R.string.flight_dynamic_string_focused);
			}

			// 判断是否能关注
			if("0".equals(StringUtil.valueOf(item.get("canFavFlag"))))
			{
				((TextView) holder.getView(R.id.tv_item_flight_dynamic_list_attention)).setSelected(true);
			}
            // Taps on the toggle are reported through the adapter's item-child click listener, not
            // the row click.
            holder.addOnClickListener(R.id.tv_item_flight_dynamic_list_attention);
		} else {
			((TextView) holder.getView(R.id.tv_item_flight_dyn_flt_date)).setText(DateUtils.getDisplayDate(flightDepDate, context));
			//备注
			if(StringUtils.isEmpty(StringUtil.valueOf(item.get("remark")))){
				// An empty remark hides both the remark and its title.
				holder.getView(R.id.tv_flg_dyn_remark).setVisibility(View.GONE);
				holder.getView(R.id.tv_flight_remark_title).setVisibility(View.GONE);
			}else {
				holder.getView(R.id.tv_flg_dyn_remark).setVisibility(View.VISIBLE);
				holder.getView(R.id.tv_flight_remark_title).setVisibility(View.VISIBLE);
			}
		}

		String classTypeStr = "";
		// Only the key's presence is checked; the text is then "| " followed by flightModel and
		// modelType with no space between them.
		if (item.containsKey("modelType")) {
			classTypeStr = "| " + StringUtil.valueOf(item.get("flightModel")) + StringUtil.valueOf(item.get("modelType"));
		}
		// The flight number is wrapped in a colored font tag and followed by the company name
		// looked up from its code, then classTypeStr, all separated by spaces.
		Spanned fltNum = Html.fromHtml(
				String.format("<font  color=\"#B1000E\">%1$s</font> %2$s %3$s",
						StringUtil.valueOf(item.get("flightNO")),
						AirportManager.getInstance(context)
								.getCompanyName(StringUtil.valueOf(item.get("companyName"))),
						classTypeStr
				)
		);


		// The airport name comes from its code, and the terminal is appended directly with no
		// separator.
		String flightDep = AirportManager.getInstance(mContext).getAirportName(StringUtil.valueOf(item.get("flightDep")))
				+ StringUtil.valueOf(item.get("flightTerminal"));
		String flightArr = AirportManager.getInstance(mContext).getAirportName(StringUtil.valueOf(item.get("flightArr")))
				+ StringUtil.valueOf(item.get("flightHTerminal"));


		((TextView) holder.getView(R.id.tv_item_flight_dyn_flt_num)).setText(fltNum);
		((TextView) holder.getView(R.id.tv_item_flight_dyn_flt_dep_airport)).setText(flightDep);
		((TextView) holder.getView(R.id.tv_item_flight_dyn_flt_arr_airport)).setText(flightArr);

		// Sets the same three views again through the holder and also fills the remark text.
		holder.setText(R.id.tv_item_flight_dyn_flt_num,fltNum)
				.setText(R.id.tv_item_flight_dyn_flt_dep_airport,flightDep)
				.setText(R.id.tv_item_flight_dyn_flt_arr_airport,flightArr)
				.setText(R.id.tv_flg_dyn_remark, StringUtil.valueOf(item.get("remark")));

		((DrawableOnTopCirCleTextView)holder.getView(R.id.tv_item_flight_dyn_flt_status)).setText(
				StringUtil.valueOf(item.get("flightStatus")));


		// The arrival plan is split the same way: the first ten characters are the date and the
		// rest is the time.
		final String arriTimePlan = StringUtil.valueOf(item.get("flightArrtimePlan"));
		// 到达天数差
		String dayDiff = DateUtils.getDayDiff(flightDepDate, arriTimePlan.substring(0, 10));
		// 起飞时间状态
		String departTimePlanStr = departTimePlan.substring(10, departTimePlan.length()).trim();
		// The departure status goes after the time, and the range from the time's length to the
		// end is passed to SpanUtils.getColorSizeSpan with gray and size 10.
		if (item.containsKey("departTimeStatus")) {
			final String departTimeStr = departTimePlanStr + item.get("departTimeStatus");
			holder.setText(R.id.tv_item_flight_dyn_flt_dep_time,SpanUtils.getColorSizeSpan(context,
					departTimeStr,departTimePlanStr.length(),departTimeStr.length(),
					ContextCompat.getColor(context,R.color.text_gray),10
			));
		} else {
			 ((TextView) holder.getView(R.id.tv_item_flight_dyn_flt_dep_time)).setText(departTimePlanStr);
		}

		// 到达时间状态
		String arriTimePlanStr = arriTimePlan.substring(10, arriTimePlan.length()).trim();
		if (item.containsKey("arrivateTimeStatus")) {
			// The arrival status is put before the time, so the styled range starts at 0 and ends
			// at the status length.
			arriTimePlanStr = item.get("arrivateTimeStatus") + arriTimePlanStr;
			String arriTimeStatus = StringUtil.valueOf(item.get("arrivateTimeStatus"));
			if (StringUtils.isEmpty(dayDiff)) {
				 holder.setText(R.id.tv_item_flight_dyn_flt_arr_time,SpanUtils.getColorSizeSpan(context,arriTimePlanStr,0,
						 arriTimeStatus.length(), ContextCompat.getColor(context,R.color.text_gray),10));
			} else {
				// Day-difference case: a two-character status, time 10:15 and dayDiff +1 give a
				// nine-character text. Gray and 10 dp apply to 0–2, and black and 10 dp to 7–9.
				String arrTime = arriTimePlanStr + dayDiff;
				SpannableString flightArrTime = new SpannableString(arrTime);
				flightArrTime.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_gray)), 0, arriTimeStatus.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				flightArrTime.setSpan(new AbsoluteSizeSpan(10, true), 0, arriTimeStatus.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				flightArrTime.setSpan(new AbsoluteSizeSpan(10, true), arrTime.length() - dayDiff.length(), arrTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				flightArrTime.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black)), arrTime.length() - dayDiff.length(), arrTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				 holder.setText(R.id.tv_item_flight_dyn_flt_arr_time,flightArrTime);
			}
		} else if (StringUtils.isEmpty(dayDiff)) {
			 // With no status and an empty dayDiff, the plain time is shown; otherwise only the
			 // dayDiff suffix gets black and size 10.
			 holder.setText(R.id.tv_item_flight_dyn_flt_arr_time, arriTimePlanStr);
		} else {
			 String arrTime = arriTimePlanStr + dayDiff;
			 holder.setText(R.id.tv_item_flight_dyn_flt_arr_time,SpanUtils.getColorSizeSpan(context,arrTime,
					 arriTimePlanStr.length(), arrTime.length(), ContextCompat.getColor(context,R.color.black), 10));
		}

		String flight_status = StringUtil.valueOf(item.get("flightStatusFlag"));
		// 0 and 1 give the alternate icon on red, 2 plan on blue, 3 alternate on yellow, 4 fly on
		// blue and 5 arrive on green. Any other value, including empty, leaves the icon and
		// background as they were.
		switch (flight_status) {
			case "0":
				((DrawableOnTopCirCleTextView)holder.getView(R.id.tv_item_flight_dyn_flt_status)).setImageSrc(R.drawable.alternate);
				((DrawableOnTopCirCleTextView)holder.getView(R.id.tv_item_flight_dyn_flt_status))
						.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_flight_dyn_red));
				break;
			case "1":
				((DrawableOnTopCirCleTextView)holder.getView(R.id.tv_item_flight_dyn_flt_status)).setImageSrc(R.drawable.alternate);
				((DrawableOnTopCirCleTextView)holder.getView(R.id.tv_item_flight_dyn_flt_status))
						.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_flight_dyn_red));
				break;
			case "2":
				((DrawableOnTopCirCleTextView)holder.getView(R.id.tv_item_flight_dyn_flt_status)).setImageSrc(R.drawable.plan);
				((DrawableOnTopCirCleTextView)holder.getView(R.id.tv_item_flight_dyn_flt_status))
						.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_flight_dyn_blue));
				break;
			case "3":
				((DrawableOnTopCirCleTextView)holder.getView(R.id.tv_item_flight_dyn_flt_status)).setImageSrc(R.drawable.alternate);
				((DrawableOnTopCirCleTextView)holder.getView(R.id.tv_item_flight_dyn_flt_status))
						.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_flight_dyn_yellow));
				break;
			case "4":
				((DrawableOnTopCirCleTextView)holder.getView(R.id.tv_item_flight_dyn_flt_status)).setImageSrc(R.drawable.fly);
				((DrawableOnTopCirCleTextView)holder.getView(R.id.tv_item_flight_dyn_flt_status))
						.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_flight_dyn_blue));
				break;
			case "5":
				((DrawableOnTopCirCleTextView)holder.getView(R.id.tv_item_flight_dyn_flt_status)).setImageSrc(R.drawable.arrive);
				((DrawableOnTopCirCleTextView)holder.getView(R.id.tv_item_flight_dyn_flt_status))
						.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_flight_dyn_green));
				break;

			default:
				break;
		}

	}
}
