/*
 * Three public option lists, one per trip kind; each stays null until assigned.
 */
package com.zalnolia.talrarix.model.mileage_ticket;

import com.zalnolia.talrarix.model.ticket_book.CommonSelectModel;

import java.io.Serializable;
import java.util.List;

public class MileageAirModel implements Serializable {

    public List<CommonSelectModel> OW;// 单程
    public List<CommonSelectModel> RT;// 往返
    public List<CommonSelectModel> MT;// 多程

}
