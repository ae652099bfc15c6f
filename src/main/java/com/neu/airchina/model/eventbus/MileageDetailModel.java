/*
 * Holds one boolean that is fixed at construction, has no setter, and is read through
 * getIsLoadProcess.
 */
package com.neu.airchina.model.eventbus;

public class MileageDetailModel {
    private boolean isLoadProcess;

    public MileageDetailModel(boolean isLoadProcess) {
        this.isLoadProcess = isLoadProcess;
    }

    public boolean getIsLoadProcess() {
        return isLoadProcess;
    }
}
