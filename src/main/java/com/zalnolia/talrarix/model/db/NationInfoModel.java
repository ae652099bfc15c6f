/*
 * Holds nation lists inside a nested NationInfo wrapper for two suffixed fields, _en and _cn; all
 * stay null until set.
 */
package com.zalnolia.talrarix.model.db;

import com.zalnolia.talrarix.model.NationModel;

import java.util.List;

public class NationInfoModel {
    public NationInfoModel() {
    }

    public NationInfo nations_en;
    public NationInfo nations_cn;

    public static class NationInfo {
        public NationInfo() {
        }

        public List<NationModel> nations;
    }
}
