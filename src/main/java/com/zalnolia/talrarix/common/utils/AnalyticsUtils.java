package com.zalnolia.talrarix.common.utils;
public class AnalyticsUtils extends AnalyticsTracker { public static AnalyticsUtils getInstance(){return null;} public static EventBuilder builder(){return null;} public static EventBuilder builderFrom(String s){return null;} }
