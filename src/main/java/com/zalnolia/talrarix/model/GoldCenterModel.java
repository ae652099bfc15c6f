/*
 * Carries the coin and sign-in center data and lets Android components pass it as a Parcelable.
 * The data covers sign-in counters and flags held as strings, lists of sign-in rules, exchange
 * categories, rank entries and tasks, and the worn and current medal details. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them, because a Parcel
 * holds no field names. The nested SignModel, ExchangeTypeModel and RankModel follow the same
 * pattern with their own CREATOR. The outer constructor passes those creators to
 * createTypedArrayList to rebuild its typed lists.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

import app.item.TitledItem;

public class GoldCenterModel implements Parcelable {

    private String departure;// 出发地
    private String arrive;// 目的地
    private String addCoinNum;
    private String promotionFlag;
    private String ifNewHead;
    private String ifTodySign;// 是否签到 "Y" 或者 "N"
    private String continuousSignNum;// 连续签到次数
    private String signTotalNum;// 累计签到次数
    private String ifOpen;   //是否是签到周期

    public String getAddCoinNum() {
        return addCoinNum;
    }

    public String getArrive() {
        return arrive;
    }

    public String getDeparture() {
        return departure;
    }

    public String getIfOpen() {
        return ifOpen;
    }

    public String getIfTodySign() {
        return ifTodySign;
    }

    public String getPromotionFlag() {
        return promotionFlag;
    }

    /**
     * This getter comes before the remindTime field in the source, but source order has no effect
     * on parcelling; only the order inside the Parcel constructor and writeToParcel counts.
     */
    public String getRemindTime() {
        return remindTime;
    }

    private String remindTime;// 提醒时间
    private List<SignModel> signInfos;// 签到规则信息
    private List<ExchangeTypeModel> productSortInfos;// 兑换专区商品分类
    private List<RankModel> rankList;// 用户排名列表
    /**
     * Elements are parcelled through VelvoLinModel.CREATOR, so that type must provide a Parcelable
     * creator.
     */
    private List<VelvoLinModel> taskList;// 任务列表
    /**
     * Both medal fields go through writeParcelable and readParcelable, which only accept
     * Parcelable values, so GoldMedalModel must implement Parcelable.
     */
    private GoldMedalModel wearedMedalInfo;// 佩戴的勋章信息
    private GoldMedalModel currentMedalInfo;// 当前勋章信息
    private String coinNum;// 币总余额

    public String getContinuousSignNum() {
        return continuousSignNum;
    }

    public GoldMedalModel getCurrentMedalInfo() {
        return currentMedalInfo;
    }

    public String getCoinNum() {
        return coinNum;
    }

    public List<ExchangeTypeModel> getProductSortInfos() {
        return productSortInfos;
    }

    public List<RankModel> getRankList() {
        return rankList;
    }

    public String getSignTotalNum() {
        return signTotalNum;
    }

    public List<SignModel> getSignInfos() {
        return signInfos;
    }

    public List<VelvoLinModel> getTaskList() {
        return taskList;
    }

    public GoldMedalModel getWearedMedalInfo() {
        return wearedMedalInfo;
    }

    public void setAddCoinNum(String addCoinNum) {
        this.addCoinNum = addCoinNum;
    }

    public void setArrive(String arrive) {
        this.arrive = arrive;
    }

    public void setCoinNum(String coinNum) {
        this.coinNum = coinNum;
    }

    public void setContinuousSignNum(String continuousSignNum) {
        this.continuousSignNum = continuousSignNum;
    }

    public void setCurrentMedalInfo(GoldMedalModel currentMedalInfo) {
        this.currentMedalInfo = currentMedalInfo;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public void setIfNewHead(String ifNewHead) {
        this.ifNewHead = ifNewHead;
    }

    public void setIfOpen(String ifOpen) {
        this.ifOpen = ifOpen;
    }

    public void setIfTodySign(String ifTodySign) {
        this.ifTodySign = ifTodySign;
    }

    public void setProductSortInfos(List<ExchangeTypeModel> productSortInfos) {
        this.productSortInfos = productSortInfos;
    }

    public void setPromotionFlag(String promotionFlag) {
        this.promotionFlag = promotionFlag;
    }

    public void setRankList(List<RankModel> rankList) {
        this.rankList = rankList;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public void setSignInfos(List<SignModel> signInfos) {
        this.signInfos = signInfos;
    }

    public void setSignTotalNum(String signTotalNum) {
        this.signTotalNum = signTotalNum;
    }

    public void setTaskList(List<VelvoLinModel> taskList) {
        this.taskList = taskList;
    }

    public void setWearedMedalInfo(GoldMedalModel wearedMedalInfo) {
        this.wearedMedalInfo = wearedMedalInfo;
    }

    public String getIfNewHead() {
        return ifNewHead;
    }

    /**
     * Android looks up this public static field by the name CREATOR when it rebuilds the object.
     * createFromParcel hands the Parcel to the protected constructor. newArray only allocates an
     * array of the requested size whose slots are all null.
     */
    public static final Parcelable.Creator<GoldCenterModel> CREATOR = new Parcelable.Creator<GoldCenterModel>() {
        @Override
        public GoldCenterModel createFromParcel(Parcel parcel) {
            return new GoldCenterModel(parcel);
        }

        @Override
        public GoldCenterModel[] newArray(int size) {
            return new GoldCenterModel[size];
        }
    };

    /**
     * The read order is four typed lists, the worn medal, coinNum, the current medal, and then ten
     * strings from continuousSignNum to ifNewHead. Adding, removing or moving a field here without
     * the same change in writeToParcel shifts every later read onto the wrong value. A list
     * written as null comes back as null from createTypedArrayList rather than as an empty list.
     */
    protected GoldCenterModel(Parcel in) {
        signInfos = in.createTypedArrayList(SignModel.CREATOR);
        productSortInfos = in.createTypedArrayList(ExchangeTypeModel.CREATOR);
        rankList = in.createTypedArrayList(RankModel.CREATOR);
        taskList = in.createTypedArrayList(VelvoLinModel.CREATOR);
        // GoldMedalModel's class loader is supplied so the medal's class can be found when it is
        // rebuilt. A medal that was written as null is read back as null.
        wearedMedalInfo = in.readParcelable(GoldMedalModel.class.getClassLoader());
        coinNum = in.readString();
        // The current medal is read between coinNum and continuousSignNum, mirroring its position
        // in writeToParcel; it is not grouped with the worn medal.
        currentMedalInfo = in.readParcelable(GoldMedalModel.class.getClassLoader());
        continuousSignNum = in.readString();
        signTotalNum = in.readString();
        ifTodySign = in.readString();
        ifOpen = in.readString();
        remindTime = in.readString();
        departure = in.readString();
        arrive = in.readString();
        addCoinNum = in.readString();
        promotionFlag = in.readString();
        ifNewHead = in.readString();
    }

    /**
     * Zero means the flattened content carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor step for step. Each typed list is
        // written element by element through that element's own writeToParcel.
        dest.writeTypedList(signInfos);
        dest.writeTypedList(productSortInfos);
        dest.writeTypedList(rankList);
        dest.writeTypedList(taskList);
        // The incoming flags are handed on to the nested medal writes so they follow the same
        // write mode.
        dest.writeParcelable(wearedMedalInfo, flags);
        dest.writeString(coinNum);
        dest.writeParcelable(currentMedalInfo, flags);
        dest.writeString(continuousSignNum);
        dest.writeString(signTotalNum);
        dest.writeString(ifTodySign);
        dest.writeString(ifOpen);
        dest.writeString(remindTime);
        dest.writeString(departure);
        dest.writeString(arrive);
        dest.writeString(addCoinNum);
        dest.writeString(promotionFlag);
        dest.writeString(ifNewHead);
    }

    /**
     * One sign-in rule entry made of six strings, with the same "Y"-style flags as the outer
     * model. Its fields are parcelled in the order they are declared.
     */
    public static class SignModel implements Parcelable {
        private String ifToday;// 当天签到
        private String coinNum;// 单天签到获取币数
        private String ruleName;// 当前规则
        private String sendDesc;// 单天签到描述
        private String ifSign;// 是否已签到
        private String ruleId;// 规则ID

        public String getCoinNum() {
            return coinNum;
        }

        public String getIfSign() {
            return ifSign;
        }

        public String getIfToday() {
            return ifToday;
        }

        public String getRuleId() {
            return ruleId;
        }

        public String getRuleName() {
            return ruleName;
        }

        public String getSendDesc() {
            return sendDesc;
        }

        public void setCoinNum(String coinNum) {
            this.coinNum = coinNum;
        }

        public void setIfSign(String ifSign) {
            this.ifSign = ifSign;
        }

        public void setIfToday(String ifToday) {
            this.ifToday = ifToday;
        }

        public void setRuleId(String ruleId) {
            this.ruleId = ruleId;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public void setSendDesc(String sendDesc) {
            this.sendDesc = sendDesc;
        }

        /**
         * Reads the six strings in the same order writeToParcel writes them; moving one field
         * changes which value lands in every later field.
         */
        protected SignModel(Parcel in) {
            ifToday = in.readString();
            coinNum = in.readString();
            ruleName = in.readString();
            sendDesc = in.readString();
            ifSign = in.readString();
            ruleId = in.readString();
        }

        /**
         * The outer model uses this creator to rebuild its sign-in rule list from the Parcel.
         */
        public static final Creator<SignModel> CREATOR = new Creator<SignModel>() {
            @Override
            public SignModel createFromParcel(Parcel in) {
                return new SignModel(in);
            }

            @Override
            public SignModel[] newArray(int size) {
                return new SignModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The write order must stay in step with the Parcel constructor above.
            parcel.writeString(ifToday);
            parcel.writeString(coinNum);
            parcel.writeString(ruleName);
            parcel.writeString(sendDesc);
            parcel.writeString(ifSign);
            parcel.writeString(ruleId);
        }
    }

    /**
     * One exchange category. It implements TitledItem, so code that lists titled items can show it
     * through getTitle.
     */
    public static class ExchangeTypeModel implements TitledItem, Parcelable {
        private String imageUrl;// 类型图片
        private String productName;// 类型名称
        private String type;// 类型ID
        private String productDesc;// 商品描述
        private String colorValue;// 商品样式颜色

        public String getColorValue() {
            return colorValue;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public String getProductName() {
            return productName;
        }

        @Nullable
        @Override
        public String getTitle() {
            return productName;
        }

        public String getType() {
            return type;
        }

        public void setColorValue(String colorValue) {
            this.colorValue = colorValue;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setProductDesc(String productDesc) {
            this.productDesc = productDesc;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Reads five strings in the same order writeToParcel writes them.
         */
        protected ExchangeTypeModel(Parcel in) {
            imageUrl = in.readString();
            productName = in.readString();
            type = in.readString();
            productDesc = in.readString();
            colorValue = in.readString();
        }

        /**
         * The outer model uses this creator to rebuild its exchange category list.
         */
        public static final Creator<ExchangeTypeModel> CREATOR = new Creator<ExchangeTypeModel>() {
            @Override
            public ExchangeTypeModel createFromParcel(Parcel in) {
                return new ExchangeTypeModel(in);
            }

            @Override
            public ExchangeTypeModel[] newArray(int size) {
                return new ExchangeTypeModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Kept in the same order as the Parcel constructor: image, name, type, description,
            // colour.
            parcel.writeString(imageUrl);
            parcel.writeString(productName);
            parcel.writeString(type);
            parcel.writeString(productDesc);
            parcel.writeString(colorValue);
        }
    }

    /**
     * One leaderboard row. Every value, including the rank number, the growth total and the
     * current-user flag, is kept as a string. All ten strings are parcelled in declaration order.
     */
    public static class RankModel implements Parcelable {
        private String isMe;// 是否为当前用户
        private String monthTotal;// 当前成长值
        private String imageUrl;// 用户头像URL
        private String pendantUrl;// 用户挂件URL
        private String medalUrl;// 用户勋章URL
        private String cardNo;// 卡号
        private String signintotal;// 签到次数
        private String userId;// 用户ID
        private String rankNo;// 排名
        private String lastAchieveDate;//记录时间

        public String getCardNo() {
            return cardNo;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getIsMe() {
            return isMe;
        }

        public String getLastAchieveDate() {
            return lastAchieveDate;
        }

        public String getMedalUrl() {
            return medalUrl;
        }

        public String getMonthTotal() {
            return monthTotal;
        }

        public String getPendantUrl() {
            return pendantUrl;
        }

        public String getRankNo() {
            return rankNo;
        }

        public String getSignintotal() {
            return signintotal;
        }

        public String getUserId() {
            return userId;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIsMe(String isMe) {
            this.isMe = isMe;
        }

        public void setLastAchieveDate(String lastAchieveDate) {
            this.lastAchieveDate = lastAchieveDate;
        }

        public void setMedalUrl(String medalUrl) {
            this.medalUrl = medalUrl;
        }

        public void setMonthTotal(String monthTotal) {
            this.monthTotal = monthTotal;
        }

        public void setPendantUrl(String pendantUrl) {
            this.pendantUrl = pendantUrl;
        }

        public void setRankNo(String rankNo) {
            this.rankNo = rankNo;
        }

        public void setSignintotal(String signintotal) {
            this.signintotal = signintotal;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Reads the ten strings in the same order writeToParcel writes them; a mismatch would move
         * data between fields, for example a user id ending up in the rank number.
         */
        protected RankModel(Parcel in) {
            isMe = in.readString();
            monthTotal = in.readString();
            imageUrl = in.readString();
            pendantUrl = in.readString();
            medalUrl = in.readString();
            cardNo = in.readString();
            signintotal = in.readString();
            userId = in.readString();
            rankNo = in.readString();
            lastAchieveDate = in.readString();
        }

        /**
         * The outer model uses this creator to rebuild its rank list.
         */
        public static final Creator<RankModel> CREATOR = new Creator<RankModel>() {
            @Override
            public RankModel createFromParcel(Parcel in) {
                return new RankModel(in);
            }

            @Override
            public RankModel[] newArray(int size) {
                return new RankModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Must stay in step with the Parcel constructor, which reads isMe first and
            // lastAchieveDate last.
            parcel.writeString(isMe);
            parcel.writeString(monthTotal);
            parcel.writeString(imageUrl);
            parcel.writeString(pendantUrl);
            parcel.writeString(medalUrl);
            parcel.writeString(cardNo);
            parcel.writeString(signintotal);
            parcel.writeString(userId);
            parcel.writeString(rankNo);
            parcel.writeString(lastAchieveDate);
        }
    }

}
