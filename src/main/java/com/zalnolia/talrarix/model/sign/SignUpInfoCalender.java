/*
 * One day's sign-in reward, holding the coin amount, the coin type code and the claim state code.
 * All three are plain ints, although the sample in the class comment sends them as quoted strings,
 * and the codes follow that comment.
 */
package com.zalnolia.talrarix.model.sign;

public class SignUpInfoCalender {
    /*
    新增返回字段 {
                "coinNum":"10" , // 金币数量
                "coinType":"1" ,  // 金币类型 1：航程币 money_type=1   2：航信金 money_type=3
                "isGain":"1"      // 是否领取 (0：不可领取，1：可领取，2：已领取)
                }

     */

    private int coinNum;
    private int coinType;
    private int isGain;

    public int getCoinNum() {
        return coinNum;
    }

    public int getCoinType() {
        return coinType;
    }

    public int getIsGain() {
        return isGain;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public void setCoinType(int coinType) {
        this.coinType = coinType;
    }

    public void setIsGain(int isGain) {
        this.isGain = isGain;
    }
}
