/*
 * Empty holder type marked for instrumentation, with no fields or methods.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.viewholder;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ECardDetailViewHoler {
}
