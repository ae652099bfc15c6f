/*
 * Holds one task entry's string fields, a nested jump description and a raw web JSON string, and
 * can be parceled between Android components. Instances come either from the constructor taking a
 * task code and JSON, or from a Parcel through CREATOR. getRouterModel turns webInfoJson into a
 * RouterModel with JsonUtils on first use and caches it. writeToParcel sends that cache along with
 * the strings and jumpInfo. Parceling nests three levels: VelvoLinModel writes a JumpInfoModel,
 * which writes a JumpParamModel.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrarix.base.model.router.RouterModel;
import com.zalnolia.talrarix.common.utils.JsonUtils;

/**
 * 任务列表 获得任务列表.
 */

public class VelvoLinModel implements Parcelable {

    private String taskDesc;
    private String taskType;
    private String orderNo;
    private String ifReceiveTask;
    private String taskCode;
    private String imageUrl;
    private String operName;
    private String coinNum;
    private String taskName;
    private String taskId;
    private JumpInfoModel jumpInfo;
    private String operMethod;
    private String webInfoJson;
    /**
     * Cache for the parsed form of webInfoJson. It stays null until getRouterModel obtains a
     * non-null result or a Parcel supplies one.
     */
    private RouterModel routerModel;

    /**
     * Sets only taskCode and webInfoJson. Every other field, including jumpInfo and routerModel,
     * starts as null until a setter fills it.
     */
    public VelvoLinModel(String taskCode, String webInfoJson) {
        this.taskCode = taskCode;
        this.webInfoJson = webInfoJson;
    }

    public String getCoinNum() {
        return coinNum;
    }

    public String getIfReceiveTask() {
        return ifReceiveTask;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public JumpInfoModel getJumpInfo() {
        return jumpInfo;
    }

    public String getOperMethod() {
        return operMethod;
    }

    public String getOperName() {
        return operName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public RouterModel getRouterModel() {
        // Parses lazily and keeps the first non-null result. setWebInfoJson does not clear the
        // cache, so once a RouterModel is built it reflects the JSON present at that moment. If
        // parsing yields null, the next call parses again.
        if (routerModel == null) {
            routerModel = JsonUtils.fromJson(getWebInfoJson(), RouterModel.class);
        }
        return routerModel;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getWebInfoJson() {
        return webInfoJson;
    }

    public void setCoinNum(String coinNum) {
        this.coinNum = coinNum;
    }

    public void setIfReceiveTask(String ifReceiveTask) {
        this.ifReceiveTask = ifReceiveTask;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJumpInfo(JumpInfoModel jumpInfo) {
        this.jumpInfo = jumpInfo;
    }

    public void setOperMethod(String operMethod) {
        this.operMethod = operMethod;
    }

    public void setOperName(String operName) {
        this.operName = operName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setWebInfoJson(String webInfoJson) {
        this.webInfoJson = webInfoJson;
    }

    /**
     * Writes ten strings, then jumpInfo, operMethod, webInfoJson and routerModel, in the order the
     * Parcel constructor reads them. routerModel is taken from the field rather than through
     * getRouterModel, so if it was never computed a null is sent and the receiving copy parses
     * webInfoJson on demand. writeParcelable also records each nested object's class name, so
     * those classes need their own CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(taskDesc);
        dest.writeString(taskType);
        dest.writeString(orderNo);
        dest.writeString(ifReceiveTask);
        dest.writeString(taskCode);
        dest.writeString(imageUrl);
        dest.writeString(operName);
        dest.writeString(coinNum);
        dest.writeString(taskName);
        dest.writeString(taskId);
        dest.writeParcelable(jumpInfo, flags);
        dest.writeString(operMethod);
        dest.writeString(webInfoJson);
        dest.writeParcelable(routerModel, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors writeToParcel step for step. readParcelable uses the given class loader to resolve
     * the class named in the parcel and returns null where a null was written, so jumpInfo and
     * routerModel may be null after unparceling.
     */
    protected VelvoLinModel(Parcel in) {
        taskDesc = in.readString();
        taskType = in.readString();
        orderNo = in.readString();
        ifReceiveTask = in.readString();
        taskCode = in.readString();
        imageUrl = in.readString();
        operName = in.readString();
        coinNum = in.readString();
        taskName = in.readString();
        taskId = in.readString();
        jumpInfo = in.readParcelable(JumpInfoModel.class.getClassLoader());
        operMethod = in.readString();
        webInfoJson = in.readString();
        routerModel = in.readParcelable(RouterModel.class.getClassLoader());
    }

    /**
     * Android locates this field by the name CREATOR to rebuild a VelvoLinModel, and it delegates
     * to the protected Parcel constructor above.
     */
    public static final Creator<VelvoLinModel> CREATOR = new Creator<VelvoLinModel>() {
        @Override
        public VelvoLinModel createFromParcel(Parcel in) {
            return new VelvoLinModel(in);
        }

        @Override
        public VelvoLinModel[] newArray(int size) {
            return new VelvoLinModel[size];
        }
    };

    /**
     * Describes a jump as a controller string plus a JumpParamModel. Its only constructor is the
     * protected Parcel one, so instances come from CREATOR or from code in this package and
     * subclasses.
     */
    public static  class JumpInfoModel implements Parcelable {

        private JumpParamModel param;
        private String controller;

        public String getController() {
            return controller;
        }

        public JumpParamModel getParam() {
            return param;
        }

        public void setController(String controller) {
            this.controller = controller;
        }

        public void setParam(JumpParamModel param) {
            this.param = param;
        }

        /**
         * param is written before controller, and the Parcel constructor reads them in the same
         * order. A null param is written as a null marker and read back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(param, flags);
            dest.writeString(controller);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        protected JumpInfoModel(Parcel in) {
            param = in.readParcelable(JumpParamModel.class.getClassLoader());
            controller = in.readString();
        }

        public static final Creator<JumpInfoModel> CREATOR = new Creator<JumpInfoModel>() {
            @Override
            public JumpInfoModel createFromParcel(Parcel in) {
                return new JumpInfoModel(in);
            }

            @Override
            public JumpInfoModel[] newArray(int size) {
                return new JumpInfoModel[size];
            }
        };
    }

    /**
     * Holds four share-related strings and URLString, parceled in declaration order. Like
     * JumpInfoModel it is built only from a Parcel, and its CREATOR is what readParcelable in
     * JumpInfoModel finds.
     */
    public static class JumpParamModel implements Parcelable {

        private String shareContent;
        private String shareImageURL;
        private String shareTitle;
        private String shareUrl;
        private String URLString;

        public String getShareContent() {
            return shareContent;
        }

        public String getShareImageURL() {
            return shareImageURL;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getURLString() {
            return URLString;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public void setShareImageURL(String shareImageURL) {
            this.shareImageURL = shareImageURL;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setURLString(String URLString) {
            this.URLString = URLString;
        }

        /**
         * The order here, shareContent through URLString, must match the Parcel constructor below,
         * or values land in the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(shareContent);
            dest.writeString(shareImageURL);
            dest.writeString(shareTitle);
            dest.writeString(shareUrl);
            dest.writeString(URLString);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        protected JumpParamModel(Parcel in) {
            shareContent = in.readString();
            shareImageURL = in.readString();
            shareTitle = in.readString();
            shareUrl = in.readString();
            URLString = in.readString();
        }

        public static final Creator<JumpParamModel> CREATOR = new Creator<JumpParamModel>() {
            @Override
            public JumpParamModel createFromParcel(Parcel in) {
                return new JumpParamModel(in);
            }

            @Override
            public JumpParamModel[] newArray(int size) {
                return new JumpParamModel[size];
            }
        };
    }
}
