/*
 * Serializable holder of ten public String fields with no methods. Callers read and write the
 * fields directly, and the _CN fields sit beside the plain name fields.
 */
package com.zalnolia.talrarix.model;

import java.io.Serializable;

public class TalveVioModel implements Serializable {

    public String fwdEndDate;
    public String evtaLorNum;
    public String fwdLastName;
    public String fwdStartDate;
    public String evtaLorId;
    public String fwdFirstName_CN;
    public String fwdRelStatus;
    public String fwdAllowCancelDate;
    public String fwdFirstName;
    public String fwdLastName_CN;

}
