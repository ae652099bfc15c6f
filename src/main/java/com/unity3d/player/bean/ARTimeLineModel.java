package com.unity3d.player.bean;

import java.io.Serializable;

/**
 * AR时间轴节点
 */
public class ARTimeLineModel implements Serializable {
    // 节点图标名
    public String stateImageName;
    // 节点显示的位置信息
    public String locationInfo;
    // 传给 Unity 的目的地描述
    public String unityDes;
    // 1 当前步骤，0 下一步
    public int state;
}
