package com.zalnolia.talrarix.model;

/*
 **  商务餐
 */
public class TwoCabinMealModel {
}
