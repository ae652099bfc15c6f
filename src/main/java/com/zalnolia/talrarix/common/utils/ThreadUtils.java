package com.zalnolia.talrarix.common.utils;
public class ThreadUtils {}
