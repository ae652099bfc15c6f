package com.zalnolia.talrarix.model;

import androidx.annotation.DrawableRes;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * List entry for the multi-type quick adapter. Which constructor is used decides whether subTitle
 * is set.
 */
public class MergeServiceModel implements Serializable, MultiItemEntity {
    public String title;
    public String subTitle;
    @DrawableRes
    public int icon;
    public int registerType;
    public int showType;

    /**
     * 常规样式
     *
     * @param title        标题
     * @param icon         图标
     * @param registerType 注册类型
     * @param showType     说明是哪种样式的item
     */
    public MergeServiceModel(String title, int icon, int registerType, int showType) {
        // subTitle stays null in this form.
        this.title = title;
        this.icon = icon;
        this.registerType = registerType;
        this.showType = showType;
    }

    /**
     * 带有子标题的样式
     *
     * @param title        标题
     * @param subTitle     子标题
     * @param icon         图标
     * @param registerType 注册类型
     * @param showType     说明是哪种样式的item
     */
    public MergeServiceModel(String title, String subTitle, int icon, int registerType, int showType) {
        this.title = title;
        this.subTitle = subTitle;
        this.icon = icon;
        this.registerType = registerType;
        this.showType = showType;
    }

    /**
     * The multi-item adapter picks the item layout from this value. showType must equal a type
     * registered with that adapter.
     */
    @Override
    public int getItemType() {
        return showType;
    }

}
