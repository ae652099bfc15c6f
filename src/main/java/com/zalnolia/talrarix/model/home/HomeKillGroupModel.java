/*
 * Groups a list of GroupKillBean items from HomePageLocalModel with a countdown and a tuanCount,
 * both kept as strings. The list is set only through the constructor, which stores the given
 * reference directly. countdown and tuanCount start null and are filled by their setters.
 */
package com.zalnolia.talrarix.model.home;

import java.util.List;

public class HomeKillGroupModel {
    public List<HomePageLocalModel.SeckillGroupInfoBean.GroupKillBean> mGroupKillBeans;
    public String countdown;
    public String tuanCount;

    public HomeKillGroupModel(List<HomePageLocalModel.SeckillGroupInfoBean.GroupKillBean> groupKillBeans) {
        this.mGroupKillBeans = groupKillBeans;
    }

    public String getCountdown() {
        return countdown;
    }

    public String getTuanCount() {
        return tuanCount;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    public void setTuanCount(String tuanCount) {
        this.tuanCount = tuanCount;
    }
}
