package com.zalnolia.talrarix.common.utils;
public class ResourceHelper { public static ResourceHelper getInstance(){return null;} }
