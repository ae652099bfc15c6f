/*
 * Serializable holder of three public String fields with no methods or checks.
 */
package com.zalnolia.talrarix.model;

import java.io.Serializable;

public class ChildToAdtModel implements Serializable {

    public String NewParentMemberNum;
    public String OldParentMemberNum;
    public String OperDate;
}
