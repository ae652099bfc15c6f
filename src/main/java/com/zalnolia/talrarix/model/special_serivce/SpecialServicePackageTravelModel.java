/*
 * Adds two string flags to the inherited segment model and has no behavior of its own.
 */
package com.zalnolia.talrarix.model.special_serivce;

/**
 * 套餐航段
 */
public class SpecialServicePackageTravelModel extends SpecialServiceTravelModel {
    public String cfFirstSegmentFlag;//首航段标志
    public String buyFlag; //购买标志
}
