package com.zalnolia.talrarix.common.utils;
public class ClipboardUtils2 {}
