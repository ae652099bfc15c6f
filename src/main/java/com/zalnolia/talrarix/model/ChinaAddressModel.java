/*
 * Node of a name-and-code tree that can be passed through an Android Parcel. Each node carries its
 * own name and code plus an optional list of child nodes of the same type, which are written and
 * read recursively through the shared CREATOR. The name and code getters turn null into an empty
 * string, while the child list is returned as held.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChinaAddressModel implements Parcelable {
    /**
     * Used by the platform and by createTypedArrayList below to rebuild single nodes and arrays of
     * nodes from a parcel.
     */
    public static final Creator<ChinaAddressModel> CREATOR = new Creator<ChinaAddressModel>() {
        @Override
        public ChinaAddressModel createFromParcel(Parcel in) {
            return new ChinaAddressModel(in);
        }

        @Override
        public ChinaAddressModel[] newArray(int size) {
            return new ChinaAddressModel[size];
        }
    };
    private String name;
    private String code;
    private List<ChinaAddressModel> listS;


    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ChinaAddressModel> getListS() {
        return listS;
    }

    public void setListS(List<ChinaAddressModel> listS) {
        this.listS = listS;
    }

    public ChinaAddressModel() {
    }

    public ChinaAddressModel(String name, String code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Reads in the same order writeToParcel writes (name, code, children), so changing one order
     * without the other corrupts every read after that point.
     */
    protected ChinaAddressModel(Parcel in) {
        name = in.readString();
        code = in.readString();
        listS = in.createTypedArrayList(ChinaAddressModel.CREATOR);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeTypedList(listS);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
