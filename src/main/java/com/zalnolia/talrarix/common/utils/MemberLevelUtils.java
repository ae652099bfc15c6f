/*
 * Turns member level ids into numbers and labels. getLevelRank places five known ids from 1 to 5
 * and gives 0 otherwise, and the three predicates compare against that rank. getLevelName maps the
 * same five ids to strings, and any other id falls to the suspended label. getLevelOrder is a
 * separate mapping whose values differ from getLevelRank.
 */
package com.zalnolia.talrarix.common.utils;

import android.content.Context;

import com.valbedor.mobilepayment.R;

public class MemberLevelUtils {

    /**
     * Matching is exact and case sensitive, so null or "platinum" gives 0.
     */
    public static int getLevelRank(String levelId) {
        if ("Lifetime Platinum".equals(levelId)) {
            return 5;
        } else if ("Platinum".equals(levelId)) {
            return 4;
        } else if ("Gold".equals(levelId)) {
            return 3;
        } else if ("Silver".equals(levelId)) {
            return 2;
        } else if ("Normal".equals(levelId)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * True for rank 4 or 5, which means Platinum or Lifetime Platinum.
     */
    public static boolean isPlatinumOrAbove(String levelId) {
        return getLevelRank(levelId) >= 0x4;
    }

    public static boolean isSilver(String levelId) {
        return getLevelRank(levelId) == 0x2;
    }

    public static boolean isGoldOrAbove(String levelId) {
        return getLevelRank(levelId) >= 0x3;
    }

    public static String getLevelName(Context context, String levelId) {
        if ("Lifetime Platinum".equals(levelId)) {
            return context.getString(R.string.member_level_lifetime_platinum);
        } else if ("Platinum".equals(levelId)) {
            return context.getString(R.string.member_level_annual_platinum);
        } else if ("Gold".equals(levelId)) {
            return context.getString(R.string.member_level_altar);
        } else if ("Silver".equals(levelId)) {
            return context.getString(R.string.string_my_account_member_level_1);
        } else if ("Normal".equals(levelId)) {
            return context.getString(R.string.member_level_phoenix);
        } else {
            return context.getString(R.string.member_level_suspended);
        }
    }

    /**
     * Gives Lifetime Platinum 4, Platinum 3, Gold 2, Silver 1 and "Junior" 5. Every other id,
     * "Normal" included, gives 0.
     */
    public static int getLevelOrder(String levelId) {
        if ("Lifetime Platinum".equals(levelId)) {
            return 4;
        } else if ("Platinum".equals(levelId)) {
            return 3;
        } else if ("Gold".equals(levelId)) {
            return 2;
        } else if ("Silver".equals(levelId)) {
            return 1;
        } else if ("Junior".equals(levelId)) {
            return 5;
        } else {
            return 0;
        }
    }
}
