/*
 * Wraps company lists in a nested CompanyInfo holder for each of two suffixed fields, _cn and _en;
 * the class never populates them.
 */
package com.zalnolia.talrarix.model.db;

import com.zalnolia.talrarix.model.CompanyModel;

import java.util.List;

public class CompanyInfoModel {
    public CompanyInfoModel() {
    }

    public CompanyInfo companys_cn;
    public CompanyInfo companys_en;

    public static class CompanyInfo {
        public CompanyInfo() {
        }

        public List<CompanyModel> companys;
    }

}
