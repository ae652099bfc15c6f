package com.zalnolia.talrarix.common.utils;
public class ResourceUtils2 {}
