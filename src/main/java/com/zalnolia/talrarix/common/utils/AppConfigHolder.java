package com.zalnolia.talrarix.common.utils;
public class AppConfigHolder { public static AppConfigHolder getInstance(){return null;} public static AppConfigHolder getAppConfig(){return null;} public static AppConfigHolder projectConfig(){return null;} }
