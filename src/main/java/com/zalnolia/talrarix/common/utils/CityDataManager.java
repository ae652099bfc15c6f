package com.zalnolia.talrarix.common.utils;
public class CityDataManager { public static CityDataManager getInstance(){return null;} }
