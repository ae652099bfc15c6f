/*
 * Holds one group of trips under a key and a week label, each trip being a ValueBean that a
 * multi-type RecyclerView adapter can render. convert runs once per item to turn airport and city
 * codes into display names and to set the item's key and weekday label. After that, the formatter
 * methods and getFlightInfo build display text from the raw fields. getItemType returns the type
 * field, which picks the item's view type.
 */
package com.zalnolia.talrarix.model.travel;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.util.SpannedTextFactory;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.EnvUtils;

import java.io.Serializable;
import java.util.List;

import app.service.Action;

public class TravelListModel {

    /**
     * key and week label the whole group; each ValueBean has its own key and week fields, which
     * convert fills per item.
     */
    private String key;
    private String week;
    private List<ValueBean> value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    /**
     * Public string fields hold raw values; only convert rewrites some of them in place.
     */
    public static class ValueBean implements Serializable, MultiItemEntity {

        public String ID;
        public String CERTID;//证件号
        public String CERTTYPE;//证件类型
        public String USERID;
        public String TICKETNUMBER;
        public String SURNAME;
        public String GIVENNAME;
        public String DEPARTURECODE;// 出发地
        public String DEPARTUREDATE;// 出发日期
        public String AIRPORTCODE;// 目的地
        public String AIRLINECODE;// 航班号前两位
        public String FLIGHTNUMBER;// 航班号数字部分
        public String COUPONSTATUS;
        public String DEPARTURETIME;// 计划起飞时间
        public String AIRPORTTIME;// 计划到达时间
        public String AIRPORTDATE;
        public String DEPARTURETERMINAL;// 登机楼
        public String ARRIVALTERMINAL;
        public String COUPONNUMBER;
        public String ISINTER;// 是否国际
        public String CLASSOFSERVICE;// 舱位级别
        public String key;

        public String week;
        public String mealName;
        public String isMeal;

        public String MEALTYPE;  //餐食代码
        public String ISMEAL;  // 是否有餐食
        public String HASBAG;    //是否有行李
        public String READ_FLAG;
        public String COLOR;
        public String SECONDLAMP;
        public String AIRCRAFTSTOPARR;
        public String ISFAR;
        public String COUPONSTATUSMSG;
        public String NEW_SEAT;
        public String FLIGHTMODEL;//机型
        public String LCORG;
        public String LCDST;
        public String LCDEPDATE;
        public String FIRSTLAMP;
        public String EXPIREFLAG;
        public String BAGCOUNT;// 已托运件数
        /**
         * View type returned by getItemType; nothing here sets it, so it stays 0 unless a caller
         * assigns it.
         */
        public int type;
        public String IFOPEN;
        public String BAGGAGE;
        public String CABINNAME;             // 舱位级别对应的名称
        public String CKICOUNTER;
        public String OC;
        public String BAG;
        public String EXPRESSFLIGHT;
        public String CKIGAGE;
        public String CO2STATE;
        public String GATE;
        public String SEATNO;
        public String MCAIRLINECODE = "";
        public String MCFLIGHTNUMBER = "";
        public String CARRIERAIRLINECODE = "";
        public String CARRIERFLIGHTNUMBER = "";
        public String FLTSTATUS;
        public String BAGGAGEGUIDEPROMPTPEK;
        public String BAGTAGS;
        public long CHANGE_DATE;
        public String BOARDING_PASS_FLAG;
        public String PLANESIZENAME;
        public String PLANECOMPANYNAME;
        public String FLTTIME;// 飞行时间
        public String FLTDISTANCE;// 里程数
        public String FLIGHTARRPORT;

        /**
         * These four description fields are filled by convert from DEPARTURECODE and AIRPORTCODE
         * and stay null until then.
         */
        public String depCityDesc;// 出发地中文
        public String depAirPortDesc;// 出发地机场中文
        public String arrCityDesc;// 目的地中文
        public String arrAirPortDesc;// 目的地机场中文

        /**
         * Looks up city and airport names through AppConfigHolder.projectConfig() and stores them
         * in the description fields. LCORG and LCDST are replaced in place, so a second call would
         * pass the already-converted names back to getCityName. now must be non-null and in the
         * same format as DEPARTUREDATE: when the two match, week becomes the localized book_today
         * string, otherwise DateUtils.getWeekdayText computes it.
         */
        public void convert(Fragment mContext, String now, String key) {
            // LCDST is converted under LCORG's check, so it is looked up even when LCDST itself is
            // blank.
            if (!StringUtils2.isBlankOrNull(LCORG)) {
                LCORG = AppConfigHolder.projectConfig().getCityName(LCORG);
                LCDST = AppConfigHolder.projectConfig().getCityName(LCDST);
            }
            depCityDesc = AppConfigHolder.projectConfig().getCityName(DEPARTURECODE);
            depAirPortDesc = AppConfigHolder.projectConfig().getAirportName(DEPARTURECODE);
            arrCityDesc = AppConfigHolder.projectConfig().getCityName(AIRPORTCODE);
            arrAirPortDesc = AppConfigHolder.projectConfig().getAirportName(AIRPORTCODE);
            this.key = key;
            if (now.equals(DEPARTUREDATE)) {
                week = mContext.getString(R.string.book_today);
            } else {
                week = DateUtils.getWeekdayText(DEPARTUREDATE, mContext.getResources());
            }
        }

        /**
         * Maps ISFAR "C" to travel_flight_status_45 and "F" to travel_flight_status_44; any other
         * value gives an empty string.
         */
        public String formatISFAR(Context mContext) {
            if (StringUtils.contentEquals2(ISFAR, "C")) {
                return mContext.getString(R.string.travel_flight_status_45);
            } else if (StringUtils.contentEquals2(ISFAR, "F")) {
                return mContext.getString(R.string.travel_flight_status_44);
            }
            return "";
        }

        /**
         * Same mapping as formatISFAR, applied to AIRCRAFTSTOPARR.
         */
        public String formatAIRCRAFTSTOPARR(Context mContext) {
            if (StringUtils.contentEquals2(AIRCRAFTSTOPARR, "C")) {
                return mContext.getString(R.string.travel_flight_status_45);
            } else if (StringUtils.contentEquals2(AIRCRAFTSTOPARR, "F")) {
                return mContext.getString(R.string.travel_flight_status_44);
            }
            return "";
        }

        @Override
        public int getItemType() {
            return type;
        }

        /**
         * Builds the flight line as one span: an optional airline-code prefix, the number from
         * getMcFlightNum, then the cabin segment and, when present, a clickable express-flight
         * label and icon.
         */
        public SpannableStringBuilder getFlightInfo(Context context, boolean following, Action clickExpessFlight) {
            SpannedTextFactory.SpanBuilder2 flightBuilder = SpannedTextFactory.create("");
            // IFOPEN equal to "Y" takes precedence and forces the literal code "CA" whatever
            // MCAIRLINECODE holds; otherwise MCAIRLINECODE is used only when not blank, and with
            // neither there is no prefix.
            if ("Y".equals(IFOPEN)) {
                flightBuilder.appendAirLineCode("CA");
            } else if (!StringUtils2.isBlankOrNull(MCAIRLINECODE)) {
                flightBuilder.appendAirLineCode(MCAIRLINECODE);
            }
            flightBuilder.setText(getMcFlightNum());

            // The cabin segment is " | " plus CABINNAME; when following is true CLASSOFSERVICE is
            // appended right after it with no separator. With an empty CABINNAME neither is shown,
            // even if following is true.
            if (StringUtils.isNotEmpty(CABINNAME)) {
                flightBuilder.setText(" | ").setText(CABINNAME);
                if (following) {
                    flightBuilder.setText(CLASSOFSERVICE);
                }
            }

            // One ClickableSpan instance is attached to both the label and the question icon, so
            // tapping either runs clickExpessFlight; that Action must be non-null whenever
            // EXPRESSFLIGHT is non-empty, or the tap throws a NullPointerException.
            if (StringUtils.isNotEmpty(EXPRESSFLIGHT)) {
                ClickableSpan expessFlight = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        NBSActionInstrumentation.onClickEventEnter(widget, this);
                        clickExpessFlight.run();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                };
                // In a Chinese locale the label is the fixed text "expressFlight" carrying an
                // arrow drawable; other locales show the express_flight string with no arrow.
                if (EnvUtils.isChineseLocale()) {
                    flightBuilder.setText(" ").setText("expressFlight")
                            .setDrawableRes(R.drawable.cai_jiu_ic_arrow_right, true).setClickSpan(expessFlight);
                } else {
                    flightBuilder.setText(" ").setText(context.getString(R.string.express_flight)).setClickSpan(expessFlight);
                }
                // The trailing icon is added for every locale, sized to 14dp converted to pixels.
                flightBuilder.setText(" ").setText("expressFlightIcon")
                        .setDrawableRes(R.drawable.cai_ic_question, true, DensityUtils.dpToPx(14.0F)).setClickSpan(expessFlight);
            }
            return flightBuilder.build();
        }

        /**
         * Joins MCAIRLINECODE and MCFLIGHTNUMBER after emptyIfBlank with no separator;
         * getCarrierFlightNum and getFlightNum do the same for their pairs.
         */
        public String getMcFlightNum() {
            return StringUtils2.emptyIfBlank(MCAIRLINECODE) + StringUtils2.emptyIfBlank(MCFLIGHTNUMBER);
        }

        public String getCarrierFlightNum() {
            return StringUtils2.emptyIfBlank(CARRIERAIRLINECODE) + StringUtils2.emptyIfBlank(CARRIERFLIGHTNUMBER);
        }

        public String getFlightNum() {
            return StringUtils2.emptyIfBlank(AIRLINECODE) + StringUtils2.emptyIfBlank(FLIGHTNUMBER);
        }
    }

}
