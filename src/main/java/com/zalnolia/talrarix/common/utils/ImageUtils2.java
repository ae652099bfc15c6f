package com.zalnolia.talrarix.common.utils;
public class ImageUtils2 {}
