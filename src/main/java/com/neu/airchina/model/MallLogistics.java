/*
 * Holds a logistics query result: state, name, number, status name and a list of station-and-time
 * trace entries, all as public text fields.
 */
package com.neu.airchina.model;

import java.util.List;

/*
* 请求物流查询 表单
* */


public class MallLogistics {


    public String state;
    public String logisticName;
    public String logisticsNumber;
    public String LOGISTICS_STATUS_NAME;
    public List<traces> traces;

    public static class traces {

        public String station;
        public String time;

    }


}
