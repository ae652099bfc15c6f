package com.zalnolia.talrarix.common.utils;
public class MediaUtils {}
