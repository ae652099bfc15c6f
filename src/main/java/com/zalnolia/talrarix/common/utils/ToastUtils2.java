package com.zalnolia.talrarix.common.utils;
public class ToastUtils2 {}
