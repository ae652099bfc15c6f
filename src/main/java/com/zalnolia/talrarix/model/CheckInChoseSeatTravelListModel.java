/*
 * Turns a response's grouped travel entries into one flat list of CheckInChoseSeatTravelModel
 * items, and supplies the passenger name and photo shown with them. unionList arrives as groups of
 * ResponseMap. initData walks each group once, converts the entries by their unionFlag, and
 * records each entry's position and its group's size. The name and photo getters choose between
 * member-session values written by initData and values set directly.
 */
package com.zalnolia.talrarix.model;

import android.content.Context;

import app.net.ResponseMap;

import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceSeatTravelModel;

import app.common.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;

import app.user.UserSession;

public class CheckInChoseSeatTravelListModel implements Serializable {

    private ArrayList<ArrayList<ResponseMap>> unionList;
    private ArrayList<CheckInChoseSeatTravelModel> list;
    private String psrName;
    public String givenname;
    public String surname;
    private String photo;
    private String headPhoto;

    /**
     * photo, filled from the user session for members in initData, takes precedence over headPhoto
     * as set through setHeadPhoto.
     */
    public String getHeadPhoto() {
        return StringUtils.firstNonEmpty(photo, headPhoto);
    }

    public ArrayList<CheckInChoseSeatTravelModel> getList() {
        return list;
    }

    /**
     * Joins surname and givenname with no separator, so "A" and "B" give "AB", and falls back to
     * psrName when that join is empty. For a member after initData, surname is "", so the
     * localized session name is used alone.
     */
    public String getPsrName() {
        return StringUtils.firstNonEmpty(
                StringUtils.toStringSafe(surname) + StringUtils.toStringSafe(givenname),
                psrName
        );
    }

    public ArrayList<ArrayList<ResponseMap>> getUnionList() {
        return unionList;
    }

    /**
     * Flattens unionList into list. If unionList is null, the list is left empty.
     */
    public void initData(Context context, boolean isMember) {
        //控制只允许实例化一次
        if (list != null) {
            return;
        }
        // Because of the guard above, member data is applied only on the first call, and not at
        // all if setList already supplied a list.
        if (isMember) {
            photo = UserSession.getHeadUrl();
            givenname = UserSession.getLocalizedName();
            surname = "";
        }
        list = new ArrayList<>();
        if (unionList == null) {
            return;
        }
        for (ArrayList<ResponseMap> jointTravelModels : unionList) {
            if (jointTravelModels == null || jointTravelModels.size() <= 0) {
                continue;
            }
            for (int index = 0; index < jointTravelModels.size(); index++) {
                CheckInChoseSeatTravelModel checkInChoseSeatTravelModel = new CheckInChoseSeatTravelModel();
                ResponseMap responseMap = jointTravelModels.get(index);
                // A "payseat" entry gets type 2 and a SpecialServiceSeatTravelModel, and a
                // "checkin" entry gets type 1 and a CheckInTravelModel, each parsed by turning the
                // map back into JSON. Other flags set no type.
                String unionFlag = responseMap.getString("unionFlag");
                if (StringUtils.textEquals(unionFlag, "payseat")) {
                    checkInChoseSeatTravelModel.setType(2);
                    checkInChoseSeatTravelModel.setSeatTravelModel(
                            JsonUtils.fromJson(responseMap.toJsonString(), SpecialServiceSeatTravelModel.class));
                } else if (StringUtils.textEquals(unionFlag, "checkin")) {
                    checkInChoseSeatTravelModel.setType(1);
                    checkInChoseSeatTravelModel.setCheckInTravelModel(
                            JsonUtils.fromJson(responseMap.toJsonString(), CheckInTravelModel.class));
                }
                // Index and size count the original group before filtering. In a group of three
                // whose middle entry has an unknown flag, the two kept entries carry indices 0 and
                // 2, both with size 3.
                checkInChoseSeatTravelModel.setJointTravelModelsIndex(index);
                checkInChoseSeatTravelModel.setJointTravelModelsSize(jointTravelModels.size());
                if (checkInChoseSeatTravelModel.getType() > 0) {
                    list.add(checkInChoseSeatTravelModel);
                }
            }
        }
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setList(ArrayList<CheckInChoseSeatTravelModel> list) {
        this.list = list;
    }

    public void setPsrName(String psrName) {
        this.psrName = psrName;
    }

    public void setUnionList(ArrayList<ArrayList<ResponseMap>> unionList) {
        this.unionList = unionList;
    }

}
