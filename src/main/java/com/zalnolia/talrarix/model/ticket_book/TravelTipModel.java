/*
 * Title, content and jump link for a travel tip, which can be passed between Android components as
 * a Parcelable or kept as Serializable.
 */
package com.zalnolia.talrarix.model.ticket_book;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TravelTipModel implements Serializable, Parcelable {


  public String content;
  public String title;
  public String jumpUrl;
  public boolean isCanJump = false;

  /**
   * This constructor leaves jumpUrl null; set the field directly when needed.
   */
  public TravelTipModel(String title, String content, boolean isCanJump) {
    this.title = title;
    this.content = content;
    this.isCanJump = isCanJump;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The field order here must match the Parcel constructor exactly. The boolean is written as
    // one byte, 1 or 0.
    dest.writeString(this.content);
    dest.writeString(this.title);
    dest.writeString(this.jumpUrl);
    dest.writeByte((byte) (this.isCanJump ? 1 : 0));
  }

  protected TravelTipModel(Parcel in) {
    this.content = in.readString();
    this.title = in.readString();
    this.jumpUrl = in.readString();
    this.isCanJump = in.readByte() != 0;
  }

  /**
   * Android uses this CREATOR to rebuild instances and arrays from a Parcel.
   */
  public static final Parcelable.Creator<TravelTipModel> CREATOR = new Parcelable.Creator<TravelTipModel>() {
    @Override
    public TravelTipModel createFromParcel(Parcel source) {
      return new TravelTipModel(source);
    }

    @Override
    public TravelTipModel[] newArray(int size) {
      return new TravelTipModel[size];
    }
  };
}
