/*
 * One row of the sign-in ranking, holding the avatar image path, monthly sign-in count, rank, card
 * number and a self flag, all kept as Strings. The rankList sample in TastMainModel has no isMe
 * key.
 */
package com.zalnolia.talrarix.model.sign;

public class TaskPaiHangModel {

    /*
    "imageUrl": "10/11"   //头像路径
	"monthTotal": "20"   //签到次数
	"rankNo": "10"   //排名名次
	"cardNo": "1&1"	   //卡号
	"isMe": "0"   //是否是自己：1是，0不是
     */

    private String monthTotal;
    /**
     * Rank kept as text, so "10" sorts before "9" unless it is parsed first.
     */
    private String rankNo;
    private String cardNo;
    private String imageUrl;
    /**
     * Compare as text, with "1" for the current user and "0" for anyone else.
     */
    private String isMe;

    public String getCardNo() {
        return cardNo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIsMe() {
        return isMe;
    }

    public String getMonthTotal() {
        return monthTotal;
    }

    public String getRankNo() {
        return rankNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsMe(String isMe) {
        this.isMe = isMe;
    }

    public void setMonthTotal(String monthTotal) {
        this.monthTotal = monthTotal;
    }

    public void setRankNo(String rankNo) {
        this.rankNo = rankNo;
    }
}
