/*
 * Holds a member level, given as a code plus display names in Japanese, English and Chinese, and
 * the rights attached to that level. The rights form a tree: a list of named groups, each with its
 * own list of entries carrying a name and an icon URL. Every accessor stores and returns values as
 * given, so missing names read as null and lists come back without copying.
 */
package com.neu.talrarix.model;

import java.util.List;

//国航权益
public class UserEquityReqModel {

    /**
     * levelNameJP : 金智俊卡银卡会员
     * levelNameEN : VIP Silver Card Members
     * memberLevel : FP
     * levelNameZH : VIP银卡会员
     */

    private String levelNameJP;
    private String levelNameEN;
    private String memberLevel;
    private String levelNameZH;
    /**
     * Null until set; code that iterates it must check for null first.
     */
    private List<MemberRightBeanListBean> memberRightBeanList;

    public String getLevelNameJP() {
        return levelNameJP;
    }

    public void setLevelNameJP(String levelNameJP) {
        this.levelNameJP = levelNameJP;
    }

    public String getLevelNameEN() {
        return levelNameEN;
    }

    public void setLevelNameEN(String levelNameEN) {
        this.levelNameEN = levelNameEN;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getLevelNameZH() {
        return levelNameZH;
    }

    public void setLevelNameZH(String levelNameZH) {
        this.levelNameZH = levelNameZH;
    }

    public List<MemberRightBeanListBean> getMemberRightBeanList() {
        return memberRightBeanList;
    }

    public void setMemberRightBeanList(List<MemberRightBeanListBean> memberRightBeanList) {
        this.memberRightBeanList = memberRightBeanList;
    }

    /**
     * Static nested, so instances need no enclosing model; one instance is one named group of
     * rights.
     */
    public static class MemberRightBeanListBean {
        /**
         * name : 优先服务
         */

        private String name;
        /**
         * Returned as stored, so edits made through getRightBeanList change this group's entries.
         */
        private List<RightBeanListBean> rightBeanList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<RightBeanListBean> getRightBeanList() {
            return rightBeanList;
        }

        public void setRightBeanList(List<RightBeanListBean> rightBeanList) {
            this.rightBeanList = rightBeanList;
        }

        /**
         * Leaf of the tree: it holds only display text and an icon URL, with no list of its own.
         */
        public static class RightBeanListBean {
            /**
             * name : 国航指定座位丨优先选座
             */

            private String iconUrl;
            private String name;

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
