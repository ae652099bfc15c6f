/*
 * Pairs an optional key with a text value, exposes that text through three interfaces and carries
 * both across Android Parcels. getContent, getShowContent and getTitle all return the same content
 * field, so one string serves as content, display text and title. The key exists only as a public
 * field and as the first value in the parcel.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.ui.ShowContentProvider;

import com.talrarix.base.model.common.ContentModel;

public class PopModel implements ShowContentProvider, Parcelable, ContentModel {
    public String key;
    public String content;

    /**
     * Leaves key null; the two-argument constructor is the one that sets a key.
     */
    public PopModel(String content) {
        this.content = content;
    }

    @Nullable
    @Override
    public String getContent() {
        return content;
    }

    @Nullable
    @Override
    public String getShowContent() {
        return content;
    }

    @Nullable
    @Override
    public String getTitle() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Key and content go into the parcel in that order, and the parcel constructor reads them back in the same order.
     * The two must stay in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.content);
    }

    public PopModel(String key, String content) {
        this.key = key;
        this.content = content;
    }

    /**
     * For an object built with the one-argument constructor, the parcel carries a null key, and
     * this constructor reads it back as null.
     */
    protected PopModel(Parcel in) {
        this.key = in.readString();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<PopModel> CREATOR = new Parcelable.Creator<PopModel>() {
        @Override
        public PopModel createFromParcel(Parcel source) {
            return new PopModel(source);
        }

        @Override
        public PopModel[] newArray(int size) {
            return new PopModel[size];
        }
    };
}
