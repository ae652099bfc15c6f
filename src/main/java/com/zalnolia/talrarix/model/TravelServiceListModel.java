/*
 * Turns a server reply of grouped TravelModel lists into one flat list for display. initData walks
 * the nested msg groups, and it fills the owner's name and photo either from the local session or
 * from the first record. It also tags every TravelModel with its group and its position in that
 * group. Only photo, names and the flat list travel through the Parcel. msg and msgDesc do not, so
 * a rebuilt copy already has its list and initData returns at once.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrarix.base.model.user.UserInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.user.UserSession;

public class TravelServiceListModel implements Parcelable {

    /**
     * Gson fills this from the JSON key "msg", or from "content" when that key is used instead.
     */
    @SerializedName(alternate = "content", value = "msg")
    private ArrayList<ArrayList<TravelModel>> msg;
    private String msgDesc;
    private String photo;

    public String givenname;
    public String surname;


    /**
     * Stays null until initData, setList or the Parcel constructor sets it. initData uses null
     * here as its "not yet built" flag.
     */
    private ArrayList<TravelModel> list;

    public String getGivenname() {
        return givenname;
    }


    public ArrayList<TravelModel> getList() {
        return list;
    }

    public String getMsgDesc() {
        return msgDesc;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSurname() {
        return surname;
    }

    //通过返回的数据，来转化为用于Item显示的数据。
    public void initData(int mRegisterType, boolean isCurrentUser) {
        // The list is built only once. Later calls return at once, even with different arguments.
        // If msg is null, the list is left empty.
        if (list != null) {
            return;
        }
        // The photo is replaced with the session head URL only when a UserInfo exists. Otherwise
        // it keeps the value that was parsed.
        if (isCurrentUser) {//当前用户，在本地去拿到名字
            UserInfo user = UserSession.getUserInfo();
            if (user != null) {
                photo = user.getHeadUrl();
            }
            givenname = UserSession.getLocalizedName();
            surname = "";
        } else {//名字取自返回数据
            // This runs before the null check on msg. A null msg, an empty outer or first list, or
            // a null first model throws, the exception is ignored, and the name fields keep their
            // earlier values.
            try {
                givenname = msg.get(0).get(0).getGivenname();
                surname = msg.get(0).get(0).getSurname();
            } catch (Exception ignored) {
            }
        }
        // The list is created before msg is checked, so even a null msg leaves a non-null empty
        // list, and every later call returns early.
        list = new ArrayList<>();
        if (msg == null) {
            return;
        }
        for (ArrayList<TravelModel> models : msg) {
            if (models != null && models.size() > 0) {
                for (int i = 0; i < models.size(); i++) {
                    TravelModel temp = models.get(i);
                    // Only a register type of 0 or less is replaced. A stored 0 becomes
                    // mRegisterType, while a stored 2 is kept.
                    if (temp.getRegisterType() <= 0) {
                        temp.setRegisterType(mRegisterType);
                    }
                    // Every model in a group receives the same group list object and its own index
                    // in it, so each model can reach its fellow segments. Null or empty groups add
                    // nothing.
                    temp.setJointTravelModelsIndex(i);
                    temp.setJointTravelModels(models);
                    list.add(temp);
                }
            }
        }
    }

    public void setGivenname(String givenname) {
        this.givenname = givenname;
    }

    public void setList(ArrayList<TravelModel> list) {
        this.list = list;
    }

    public void setMsgDesc(String msgDesc) {
        this.msgDesc = msgDesc;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * msg and msgDesc are not written. After the trip through a Parcel they are null, and the
     * already-built list is all that remains.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.photo);
        dest.writeString(this.givenname);
        dest.writeString(this.surname);
        dest.writeTypedList(this.list);
    }

    public TravelServiceListModel() {

    }

    /**
     * Reads the same four values in the order writeToParcel wrote them.
     */
    protected TravelServiceListModel(Parcel in) {
        this.photo = in.readString();
        this.givenname = in.readString();
        this.surname = in.readString();
        this.list = in.createTypedArrayList(TravelModel.CREATOR);
    }

    public static final Parcelable.Creator<TravelServiceListModel> CREATOR = new Parcelable
            .Creator<TravelServiceListModel>() {
        @Override
        public TravelServiceListModel createFromParcel(Parcel source) {
            return new TravelServiceListModel(source);
        }

        @Override
        public TravelServiceListModel[] newArray(int size) {
            return new TravelServiceListModel[size];
        }
    };
}
