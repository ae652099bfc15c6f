/*
 * Carries one person's toolbox permission record as plain strings: identity fields, per-feature
 * authorization flags, a market unit code and name, and audit times and operators. It can pass
 * through an Android Parcel. writeToParcel and the Parcel constructor must visit the fields in one
 * shared sequence, and that sequence differs from the declaration order below. CREATOR ties the
 * constructor to the framework.
 */
package com.zalnolia.talrarix.model.toolkit;

import android.os.Parcel;
import android.os.Parcelable;

public class TookitFunctionPermissionModel implements Parcelable {

    public String id;
    public String nameCn;
    public String accountType; //帐户类型
    public String employeeNo; //工号
    public String vipCard;
    public String mobileNo;
    public String leditTime;
    public String createTime;
    public String deleteTime;
    public String status;
    public String dealType;
    public String infochangeAuth;//队员信息变更权限
    public String kvseatAuth;//kv报座位权限
    public String couponAuth;//开票升舱券权限
    public String changeAuth;//工具箱改签权限
    public String recipientAuth;//收件人信息管理权限
    public String marketUnitNo;//工具箱公司编码权限
    public String marketUnitName;//公司名字
    public String dravofenAuth;///无陪开票权限
    public String enterOperator;//录入操作人
    public String leditOperator;//更新操作人
    public String deleteOperator;//删除操作人

    /**
     * Leaves every field null; callers fill the public fields directly.
     */
    public TookitFunctionPermissionModel() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dealType);
        dest.writeString(this.accountType);
        dest.writeString(this.id);
        dest.writeString(this.nameCn);
        dest.writeString(this.vipCard);
        dest.writeString(this.mobileNo);
        dest.writeString(this.employeeNo);
        dest.writeString(this.status);
        dest.writeString(this.marketUnitNo);
        dest.writeString(this.marketUnitName);
        dest.writeString(this.changeAuth);
        dest.writeString(this.couponAuth);
        dest.writeString(this.infochangeAuth);
        dest.writeString(this.recipientAuth);
        dest.writeString(this.kvseatAuth);
        dest.writeString(this.dravofenAuth);
        dest.writeString(this.enterOperator);
        dest.writeString(this.leditOperator);
        dest.writeString(this.deleteOperator);
        dest.writeString(this.createTime);
        dest.writeString(this.leditTime);
        dest.writeString(this.deleteTime);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them, and a null string that
     * was written comes back as null.
     */
    protected TookitFunctionPermissionModel(Parcel in) {
        this.dealType = in.readString();
        this.accountType = in.readString();
        this.id = in.readString();
        this.nameCn = in.readString();
        this.vipCard = in.readString();
        this.mobileNo = in.readString();
        this.employeeNo = in.readString();
        this.status = in.readString();
        this.marketUnitNo = in.readString();
        this.marketUnitName = in.readString();
        this.changeAuth = in.readString();
        this.couponAuth = in.readString();
        this.infochangeAuth = in.readString();
        this.recipientAuth = in.readString();
        this.kvseatAuth = in.readString();
        this.dravofenAuth = in.readString();
        this.enterOperator = in.readString();
        this.leditOperator = in.readString();
        this.deleteOperator = in.readString();
        this.createTime = in.readString();
        this.leditTime = in.readString();
        this.deleteTime = in.readString();
    }

    /**
     * Android uses this to rebuild single instances and arrays from a Parcel; newArray only
     * allocates, leaving each slot null.
     */
    public static final Creator<TookitFunctionPermissionModel> CREATOR = new Creator<TookitFunctionPermissionModel>() {
        @Override
        public TookitFunctionPermissionModel createFromParcel(Parcel source) {
            return new TookitFunctionPermissionModel(source);
        }

        @Override
        public TookitFunctionPermissionModel[] newArray(int size) {
            return new TookitFunctionPermissionModel[size];
        }
    };
}
