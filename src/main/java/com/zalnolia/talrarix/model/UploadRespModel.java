/*
 * Holds only the public string list fs, which stays null until assigned.
 */
package com.zalnolia.talrarix.model;

import java.util.List;

public class UploadRespModel {

    public List<String> fs;

}
