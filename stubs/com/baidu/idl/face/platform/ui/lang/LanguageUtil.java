/*
 * Stand-in for the face SDK's (Baidu) LanguageUtil: the language its screens use.
 */
package com.baidu.idl.face.platform.ui.lang;

public class LanguageUtil {

    public static String currentLanauge;
}
