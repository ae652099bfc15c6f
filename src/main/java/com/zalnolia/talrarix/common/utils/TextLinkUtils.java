package com.zalnolia.talrarix.common.utils;
public class TextLinkUtils { public static TextLinkUtils getInstance(){return null;} }
