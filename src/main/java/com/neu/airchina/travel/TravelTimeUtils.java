package com.neu.airchina.travel;

/**
 * 行程的航班动态可以查询时，由 TravelServiceFragment 通过 EventBus 发出的事件；
 * TravelDetailFragment 收到后让行程信息一栏可以点击。
 */
public class TravelTimeUtils {
}
