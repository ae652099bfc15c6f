package com.zalnolia.talrarix.common.utils.download;
public class JsonDownloader {}
