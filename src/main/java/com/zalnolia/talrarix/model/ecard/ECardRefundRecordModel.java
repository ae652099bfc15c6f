/*
 * One node of a refund's progress: name, description, finish flag, finish time and step, all raw
 * strings with plain getters and setters. Nothing here orders nodes by step or interprets
 * ifFinish; that is left to whoever reads the list.
 */
package com.zalnolia.talrarix.model.ecard;

public class ECardRefundRecordModel {

    private String nodeName;
    private String nodeDesc;
    private String ifFinish;
    private String finishedTime;
    private String step;

    public String getFinishedTime() {
        return finishedTime;
    }

    public String getIfFinish() {
        return ifFinish;
    }

    public String getNodeDesc() {
        return nodeDesc;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getStep() {
        return step;
    }

    public void setFinishedTime(String finishedTime) {
        this.finishedTime = finishedTime;
    }

    public void setIfFinish(String ifFinish) {
        this.ifFinish = ifFinish;
    }

    public void setNodeDesc(String nodeDesc) {
        this.nodeDesc = nodeDesc;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setStep(String step) {
        this.step = step;
    }
}
