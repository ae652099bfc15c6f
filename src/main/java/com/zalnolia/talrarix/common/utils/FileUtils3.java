package com.zalnolia.talrarix.common.utils;
public class FileUtils3 {}
