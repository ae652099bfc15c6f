/*
 * Carries one public int, the tab index, which stays zero until it is assigned.
 */
package com.neu.airchina.model.eventbus;

public class HomePageModel {

    /** 要跳转的Tab */
    public int page;

}
