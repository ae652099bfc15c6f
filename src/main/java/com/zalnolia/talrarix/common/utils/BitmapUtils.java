package com.zalnolia.talrarix.common.utils;
public class BitmapUtils {}
