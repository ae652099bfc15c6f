package com.zalnolia.talrarix.model.mileage_ticket;

import java.util.List;

/**
 * Carries the offered flights together with a list of per-date availability entries.
 */
public class MileageFlightRespModel {

    public List<MileageFlightModel> mMileageFlightModels;

    public List<MileageLowerModel> lowPriceList;
}
