package com.zalnolia.talrarix.model.mall;

import java.io.Serializable;
import java.util.List;

/**
 * 商城物流: status, carrier, tracking number and the tracking steps.
 */
public class MallLogisticsModel implements Serializable {

    private String logistics_STATUS_NAME;
    private String logisticName;
    private String logisticsNumber;
    private List<TracesBean> traces;

    public String getLogistics_STATUS_NAME() {
        return logistics_STATUS_NAME;
    }

    public String getLogisticName() {
        return logisticName;
    }

    public String getLogisticsNumber() {
        return logisticsNumber;
    }

    public List<TracesBean> getTraces() {
        return traces;
    }

    /**
     * 物流节点: the time and the station text of one step.
     */
    public static class TracesBean implements Serializable {
        private String time;
        private String station;

        public String getTime() {
            return time;
        }

        public String getStation() {
            return station;
        }
    }
}
