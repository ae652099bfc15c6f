/*
 * Pairs a list of invoice titles with a tips string and carries both through a Parcel. Each list
 * element is handled by CommonInvoiceTitleModel.CREATOR.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommonInvoiceTitleModelWithTips implements Parcelable {

    private List<CommonInvoiceTitleModel> infos;
    private String tips;

    public List<CommonInvoiceTitleModel> getInfos() {
        return infos;
    }

    public String getTips() {
        return tips;
    }

    public void setInfos(List<CommonInvoiceTitleModel> infos) {
        this.infos = infos;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a null list as a length of -1, and createTypedArrayList turns
        // that back into null. So a null infos survives the round trip as null, not as an empty
        // list.
        dest.writeTypedList(this.infos);
        dest.writeString(this.tips);
    }

    /**
     * This is the only declared constructor, so no no-argument constructor exists for other code.
     */
    protected CommonInvoiceTitleModelWithTips(Parcel in) {
        this.infos = in.createTypedArrayList(CommonInvoiceTitleModel.CREATOR);
        this.tips = in.readString();
    }

    public static final Creator<CommonInvoiceTitleModelWithTips> CREATOR = new Creator<CommonInvoiceTitleModelWithTips>() {
        @Override
        public CommonInvoiceTitleModelWithTips createFromParcel(Parcel source) {
            return new CommonInvoiceTitleModelWithTips(source);
        }

        @Override
        public CommonInvoiceTitleModelWithTips[] newArray(int size) {
            return new CommonInvoiceTitleModelWithTips[size];
        }
    };
}
