/*
 * Response holder: one abandonFood menu item plus grouped meal service lists.
 */
package com.zalnolia.talrarix.model;

import java.util.List;

public class MealServiceResModel {

    public MealClickServiceListModel.MealClickServiceModel abandonFood;
    public List<MealServiceListModel> serviceList;
}
