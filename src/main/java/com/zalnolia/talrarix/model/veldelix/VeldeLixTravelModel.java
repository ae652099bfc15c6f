/*
 * Builds a two-leg journey, one air leg and one train leg, from two VeldeLixModel endpoints and a
 * date, and decides which mode starts the trip. Types are "1" for air and "2" for train, and each
 * code is taken from the matching air or train value of its endpoint. Both dates start equal and
 * can be changed separately through their setters; getDate maps a leg position to the right one.
 */
package com.zalnolia.talrarix.model.veldelix;

import com.talrarix.base.model.common.VeldeLixModel;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.io.Serializable;

public class VeldeLixTravelModel implements Serializable {
    private String startType = "1", endType = "2", startCode, endCode, airDate, trainDate, startCityName, endCityName;

    private String flag = "0";

    private int type = -1;

    public VeldeLixTravelModel(VeldeLixModel model1, VeldeLixModel model2, String date) {
        String start = model1.getPar();
        String end = model2.getPar();
        // st starts as "2" when model1 is a train point, or when it is a VeldeLix point with a
        // non-blank train par and either trainFirst equal to "1" or a blank airport code;
        // otherwise st is "1".
        String st = (model1.isTrain() || (model1.isVeldeLix() && ((TextHelper.contentEquals3(model1.getTrainFirst(), "1") && !TextHelper.isBlankOrNull(model1.getTrainPar()))
                || (TextHelper.isBlankOrNull(model1.getAirportCode()) && !TextHelper.isBlankOrNull(model1.getTrainPar()))))) ? "2" : "1";
        // the end type always ends up opposite to the start type
        String et;
        // If the end cannot use the mode opposite to st, st flips instead. Example: model1 is
        // plain air, so st is "1"; model2 has a blank train par, so et becomes "1" and st becomes
        // "2", and the trip starts by train.
        if (TextHelper.contentEquals3(st, "1")) {
            if (!TextHelper.isBlankOrNull(model2.getTrainPar())) {
                et = "2";
            } else {
                et = "1";
                st = "2";
            }
        } else if (TextHelper.isBlankOrNull(model2.getAirPar())) {
            et = "2";
            st = "1";
        } else {
            et = "1";
        }
        start = TextHelper.contentEquals3(st, "1") ? model1.getAirPar() : model1.getTrainPar();
        end = TextHelper.contentEquals3(et, "1") ? model2.getAirPar() : model2.getTrainPar();
        this.startType = st;
        this.endType = et;
        this.startCode = start;
        this.endCode = end;
        this.airDate = date;
        this.trainDate = date;
        this.startCityName = model1.getCityName();
        this.endCityName = model2.getCityName();
        // flag is "0" only when isChina holds for both models. Otherwise, when one side's
        // chinaAreaType is -1, type copies the other side's value; if neither is -1, type stays
        // -1.
        if (model1.isChina() && model2.isChina()) {
            flag = "0";
        } else {
            flag = "1";
            if (model1.chinaAreaType() == -1) {
                type = model2.chinaAreaType();
            } else if (model2.chinaAreaType() == -1) {
                type = model1.chinaAreaType();
            }
        }
    }

    public String getAirDate() {
        return airDate;
    }

    public int getChinaType() {
        return type;
    }

    /**
     * Position 0 is the first leg; any other position gives the second leg's date.
     */
    public String getDate(int position) {
        if (isStartAir()) {
            return position == 0 ? airDate : trainDate;
        } else {
            return position == 0 ? trainDate : airDate;
        }
    }

    public String getEndCityName() {
        return endCityName;
    }

    public String getEndCode() {
        return endCode;
    }

    public String getEndType() {
        return endType;
    }

    public String getFlag() {
        return flag;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public String getStartCode() {
        return startCode;
    }

    public String getStartType() {
        return startType;
    }

    public String getTrainDate() {
        return trainDate;
    }

    public boolean isStartAir() {
        return TextHelper.contentEquals3(startType, "1");
    }

    public void setAirDate(String airDate) {
        this.airDate = airDate;
    }

    public void setTrainDate(String trainDate) {
        this.trainDate = trainDate;
    }
}
