package com.zalnolia.talrarix.common.utils.span;
public class URLSpanNoUnderline {}
