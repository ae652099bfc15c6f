/*
 * Top-level response for the task and sign-in screen. It holds the result code and message, an
 * exchange flag and a coin total, plus lists of exchange products, tasks, ranking rows, exchange
 * info strings and floating coins, shaped like the sample in the class comment. Scalars are
 * Strings, and a code of "0" means success per that sample, so check it before reading the lists,
 * which stay null until set.
 */
package com.zalnolia.talrarix.model.sign;

import java.util.List;

public class TastMainModel {

    /*
    {
    "code": "0", //0：成功，其他失败
    "msg": "错误信息",//msg
    "exchangeFlag":"1",//兑换标志：0：可兑换，1：已兑换本月兑换，2：暂未到兑换时间，3：积分不足，4：今日已签到，5：今日已领取，6：签到次数不足7
    "totalCount":"80",//航程币
   "ProductInfos":[{
      "productId":"1",//产品ID
      "productName":"商品1",//产品名称
      "productCode":"701",//产品编号，702不可兑换
      "productImg":"",//产品图片
      "pointsCost":"100",//需要消耗的积分
    },
    ...
    ],
    "exchangeInfo":["16","67"],
    "taskList": [{
     "taskId": "10/11",//id
     "taskType": "ck_index.html",//类型
     "taskName": "10/11",//活动名称
    "taskDesc": "20",//描述
    "redirectUrl": "http://www.baidu.com/ck_app.html",//跳转页面
    "urlParmas": "urlParmas",//Sting类型
    "clsName": "WebBrowserActivity",//跳转类
    "imageUrl": "10&11",//活动图片
    "coinNum": "0",//任务完成所得的金币数量
    "ifReceiveTask": "0"//0 是没有领取，1 是代表已经领取
    },
    ...
    ]
    "rankList": [{
    "cardNo": "1&1",//卡号
      "imageUrl": "10/11",//头像路径
      "monthTotal": "20",//签到次数
      "rankNo": "10"//排名名次
       },
      ...
      ],
       "coinCollect": [{
      "id": "1",
      "desc": "我是描述我是描述",
      "coin_count": "10",
      "startX": "300",
      "startY": "400",
      "min": "5",
      "max": "10",
      "speed": "5"
        }]
    }
     */

    private String code;
    private String msg;
    /**
     * Compare as text against codes 0 to 6 from the sample, where only "0" means exchange is
     * allowed.
     */
    private String exchangeFlag;
    /**
     * Keeps the upper-case P of the ProductInfos key in the sample.
     */
    private List<TaskExchangeModel> ProductInfos;//兑换商品列表
    private List<TaskListModel> taskList;
    /**
     * Plain strings such as "16" and "67" in the sample, and nothing here parses them.
     */
    private List<String> exchangeInfo;
    private List<TaskPaiHangModel> rankList;
    /**
     * Fully qualified because the element type is the TaskCoinModel in package model, not the
     * TaskCoinModel in this sign package.
     */
    private List<com.zalnolia.talrarix.model.TaskCoinModel> coinCollect;
    /**
     * Coin total kept as text, "80" in the sample, so parse it before comparing it with
     * pointsCost.
     */
    private String totalCount;

    public String getCode() {
        return code;
    }

    public List<com.zalnolia.talrarix.model.TaskCoinModel> getCoinCollect() {
        return coinCollect;
    }

    public String getExchangeFlag() {
        return exchangeFlag;
    }

    public List<String> getExchangeInfo() {
        return exchangeInfo;
    }

    public String getMsg() {
        return msg;
    }

    public List<TaskExchangeModel> getProductInfos() {
        return ProductInfos;
    }

    public List<TaskPaiHangModel> getRankList() {
        return rankList;
    }

    public List<TaskListModel> getTaskList() {
        return taskList;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCoinCollect(List<com.zalnolia.talrarix.model.TaskCoinModel> coinCollect) {
        this.coinCollect = coinCollect;
    }

    public void setExchangeFlag(String exchangeFlag) {
        this.exchangeFlag = exchangeFlag;
    }

    public void setExchangeInfo(List<String> exchangeInfo) {
        this.exchangeInfo = exchangeInfo;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setProductInfos(List<TaskExchangeModel> productInfos) {
        // Needs no this qualifier, because the parameter name differs from the field in the case
        // of its first letter.
        ProductInfos = productInfos;
    }

    public void setRankList(List<TaskPaiHangModel> rankList) {
        this.rankList = rankList;
    }

    public void setTaskList(List<TaskListModel> taskList) {
        this.taskList = taskList;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
