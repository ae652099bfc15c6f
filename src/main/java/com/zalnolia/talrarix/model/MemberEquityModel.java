/*
 * Describes a member level's rights as a three-level tree: the level holds a list of EquityModel
 * groups, each group holds EquityDetailsModel items, and each item holds RuleModel title and
 * content pairs. All four classes are Serializable so the whole tree can be stored or passed as
 * one object, which requires every type reachable from their fields to be serializable as well. An
 * item can point back to its group through parent, which only setParent assigns.
 */
package com.zalnolia.talrarix.model;

import java.io.Serializable;
import java.util.List;

public class MemberEquityModel implements Serializable {

    private String memberLevel;
    private String levelNameNew;
    private List<EquityModel> memberRightBeanList;

    public String getLevelNameNew() {
        return levelNameNew;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public List<EquityModel> getMemberRightBeanList() {
        return memberRightBeanList;
    }

    public void setLevelNameNew(String levelNameNew) {
        this.levelNameNew = levelNameNew;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setMemberRightBeanList(List<EquityModel> memberRightBeanList) {
        this.memberRightBeanList = memberRightBeanList;
    }

    /**
     * A named group of right items; as a static nested class it holds no reference to an enclosing
     * MemberEquityModel, so it serializes on its own.
     */
    public static class EquityModel implements Serializable {

        private String name;
        private List<EquityDetailsModel> rightBeanList;

        public String getName() {
            return name;
        }

        public List<EquityDetailsModel> getRightBeanList() {
            return rightBeanList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRightBeanList(List<EquityDetailsModel> rightBeanList) {
            this.rightBeanList = rightBeanList;
        }
    }

    public static class EquityDetailsModel implements Serializable {

        private String name;
        private String iconUrl;
        private String iconContent;
        /**
         * Back reference to the owning group. It stays null until setParent is called, since
         * putting an item into a group's rightBeanList does not set it. Java serialization writes
         * a group reached both from its list and from this field only once, so the cycle does not
         * recurse.
         */
        private EquityModel parent;
        private String iconWebUrl;
        private String iconDetailUrl;
        private String iconWords;

        private String iconNewUrl;
        /**
         * Rules attached to this item, each a TITLE and CONTENT pair; null until setRulesBeanList
         * is called.
         */
        private List<RuleModel> rulesBeanList;

        public String getIconContent() {
            return iconContent;
        }

        public String getIconDetailUrl() {
            return iconDetailUrl;
        }

        public String getIconNewUrl() {
            return iconNewUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getIconWebUrl() {
            return iconWebUrl;
        }

        public String getIconWords() {
            return iconWords;
        }

        public String getName() {
            return name;
        }

        public EquityModel getParent() {
            return parent;
        }

        public List<RuleModel> getRulesBeanList() {
            return rulesBeanList;
        }

        public void setIconContent(String iconContent) {
            this.iconContent = iconContent;
        }

        public void setIconDetailUrl(String iconDetailUrl) {
            this.iconDetailUrl = iconDetailUrl;
        }

        public void setIconNewUrl(String iconNewUrl) {
            this.iconNewUrl = iconNewUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setIconWebUrl(String iconWebUrl) {
            this.iconWebUrl = iconWebUrl;
        }

        public void setIconWords(String iconWords) {
            this.iconWords = iconWords;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParent(EquityModel parent) {
            this.parent = parent;
        }

        public void setRulesBeanList(List<RuleModel> rulesBeanList) {
            this.rulesBeanList = rulesBeanList;
        }
    }

    /**
     * Leaf of the tree: one rule holding TITLE and CONTENT strings with no further nesting; its
     * accessors keep the upper-case field names.
     */
    public static class RuleModel implements Serializable {
        private String CONTENT;
        private String TITLE;

        public String getCONTENT() {
            return CONTENT;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }
    }
}
