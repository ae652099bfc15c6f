/*
 * Describes a lounge and its city for transfer through Android Parcels. The outer model pairs a
 * LobbyInfoBean, itself Parcelable with 16 string fields, with three strings for city name, city
 * code and notice. writeToParcel writes the bean first through writeParcelable and then the
 * strings. The protected Parcel constructors, reached through each CREATOR, read the values back
 * in the same order. A few getters turn null into an empty string, while the rest return the
 * stored value as is.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>
 * 休息室Model
 */

public class TransitLoungeModel implements Parcelable {

    /**
     * Nested lounge details, written and read as a Parcelable, so a null value survives a round
     * trip as null.
     */
    private LobbyInfoBean lobbyInfo;
    //   休息室所属城市名称
    private String cityName;

    //休息室所属城市code
    private String cityCode;
    //  提示说明
    private String notice;

    /**
     * Reads lobbyInfo, then cityName, cityCode and notice. This order must match writeToParcel
     * exactly, or strings land in the wrong fields. The LobbyInfoBean class loader lets the Parcel
     * resolve the stored class name.
     */
    protected TransitLoungeModel(Parcel in) {
        lobbyInfo = in.readParcelable(LobbyInfoBean.class.getClassLoader());
        cityName = in.readString();
        cityCode = in.readString();
        notice = in.readString();
    }

    /**
     * The public static CREATOR lets the Android framework rebuild the model from a Parcel through
     * the protected constructor.
     */
    public static final Creator<TransitLoungeModel> CREATOR = new Creator<TransitLoungeModel>() {
        @Override
        public TransitLoungeModel createFromParcel(Parcel in) {
            return new TransitLoungeModel(in);
        }

        @Override
        public TransitLoungeModel[] newArray(int size) {
            return new TransitLoungeModel[size];
        }
    };

    public String getCityCode() {
        return cityCode;
    }

    /**
     * A null city name is returned as "", so display code can use it directly, but getCityCode has
     * no such fallback.
     */
    public String getCityName() {
        String cityName = this.cityName;
        return cityName == null ? "" : cityName;
    }

    public LobbyInfoBean getLobbyInfo() {
        return lobbyInfo;
    }

    public String getNotice() {
        return notice;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setLobbyInfo(LobbyInfoBean lobbyInfo) {
        this.lobbyInfo = lobbyInfo;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so this returns zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the bean first, then the three strings in the order the constructor reads them.
        dest.writeParcelable(lobbyInfo, flags);
        dest.writeString(cityName);
        dest.writeString(cityCode);
        dest.writeString(notice);
    }

    /**
     * Lounge details in which every value, including status and dates, is kept as unparsed text.
     */
    public static class LobbyInfoBean implements Parcelable {

        /**
         * Identifier stored as text, which getLobbyId hands back typed as Object rather than
         * String.
         */
        private String lobbyId;
        //      休息室名称
        private String lobbyName;
        //      休息室服务时间
        private String lobbyServiceTime;
        //      休息室对外联系电话
        private String phone;
        //      语言类型
        private String languageType;
        //      指定检查口前往什么登机门
        private String neargate;
        //      主要展示的图片
        private String lobbyPic;
        //      服务始发地
        private String departure;
        //      地区
        private String region;
        //      提供的服务
        private String serviceFacility;
        //休息室所属航站楼
        private String terminal;
        //休息室地址
        private String lobbyAddress;
        //            创建时间
        private String createTime;
        //  状态
        private String isValid;
        //        导航图
        private String mapImageUrl;
        //        服务日期
        private String serviceDate;

        /**
         * Reads the 16 strings in the same sequence that writeToParcel writes them, so any new
         * field needs the same slot in both methods.
         */
        protected LobbyInfoBean(Parcel in) {
            lobbyId = in.readString();
            lobbyName = in.readString();
            lobbyServiceTime = in.readString();
            phone = in.readString();
            languageType = in.readString();
            neargate = in.readString();
            lobbyPic = in.readString();
            departure = in.readString();
            region = in.readString();
            serviceFacility = in.readString();
            terminal = in.readString();
            lobbyAddress = in.readString();
            createTime = in.readString();
            isValid = in.readString();
            mapImageUrl = in.readString();
            serviceDate = in.readString();
        }

        /**
         * Framework entry point for rebuilding a LobbyInfoBean, which the outer constructor
         * reaches through readParcelable.
         */
        public static final Creator<LobbyInfoBean> CREATOR = new Creator<LobbyInfoBean>() {
            @Override
            public LobbyInfoBean createFromParcel(Parcel in) {
                return new LobbyInfoBean(in);
            }

            @Override
            public LobbyInfoBean[] newArray(int size) {
                return new LobbyInfoBean[size];
            }
        };

        public String getCreateTime() {
            return createTime;
        }

        public String getDeparture() {
            return departure;
        }

        /**
         * Declared as Object although the field is a String, so callers must cast before using
         * String methods, while setIsValid still takes a String.
         */
        public Object getIsValid() {
            return isValid;
        }

        public String getLanguageType() {
            return languageType;
        }

        public String getLobbyAddress() {
            return lobbyAddress;
        }

        /**
         * Like getIsValid, this returns the String id typed as Object.
         */
        public Object getLobbyId() {
            return lobbyId;
        }

        /**
         * Returns "" for a null name so callers can display it without a check.
         */
        public String getLobbyName() {
            String lobbyName = this.lobbyName;
            return lobbyName == null ? "" : lobbyName;
        }

        public String getLobbyPic() {
            return lobbyPic;
        }

        public String getLobbyServiceTime() {
            return lobbyServiceTime;
        }

        public String getMapImageUrl() {
            return mapImageUrl;
        }

        public String getNeargate() {
            return neargate;
        }

        public String getPhone() {
            return phone;
        }

        public String getRegion() {
            return region;
        }

        public String getServiceDate() {
            return serviceDate;
        }

        public String getServiceFacility() {
            // Facilities also fall back to "" on null, while lobbyPic and most other getters
            // return null as stored.
            String serviceFacility = this.serviceFacility;
            return serviceFacility == null ? "" : serviceFacility;
        }

        public String getTerminal() {
            return terminal;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeparture(String departure) {
            this.departure = departure;
        }

        public void setIsValid(String isValid) {
            this.isValid = isValid;
        }

        public void setLanguageType(String languageType) {
            this.languageType = languageType;
        }

        public void setLobbyAddress(String lobbyAddress) {
            this.lobbyAddress = lobbyAddress;
        }

        public void setLobbyId(String lobbyId) {
            this.lobbyId = lobbyId;
        }

        public void setLobbyName(String lobbyName) {
            this.lobbyName = lobbyName;
        }

        public void setLobbyPic(String lobbyPic) {
            this.lobbyPic = lobbyPic;
        }

        public void setLobbyServiceTime(String lobbyServiceTime) {
            this.lobbyServiceTime = lobbyServiceTime;
        }

        public void setMapImageUrl(String mapImageUrl) {
            this.mapImageUrl = mapImageUrl;
        }

        public void setNeargate(String neargate) {
            this.neargate = neargate;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setServiceDate(String serviceDate) {
            this.serviceDate = serviceDate;
        }

        public void setServiceFacility(String serviceFacility) {
            this.serviceFacility = serviceFacility;
        }

        public void setTerminal(String terminal) {
            this.terminal = terminal;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the 16 strings in order, which must mirror the Parcel constructor.
            dest.writeString(lobbyId);
            dest.writeString(lobbyName);
            dest.writeString(lobbyServiceTime);
            dest.writeString(phone);
            dest.writeString(languageType);
            dest.writeString(neargate);
            dest.writeString(lobbyPic);
            dest.writeString(departure);
            dest.writeString(region);
            dest.writeString(serviceFacility);
            dest.writeString(terminal);
            dest.writeString(lobbyAddress);
            dest.writeString(createTime);
            dest.writeString(isValid);
            dest.writeString(mapImageUrl);
            dest.writeString(serviceDate);
        }
    }
}
