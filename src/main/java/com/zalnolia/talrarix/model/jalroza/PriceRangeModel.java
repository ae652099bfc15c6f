package com.zalnolia.talrarix.model.jalroza;

//低价提醒价格限度
public class PriceRangeModel{
}
