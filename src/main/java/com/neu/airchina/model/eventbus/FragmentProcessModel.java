/*
 * Holds one boolean that is fixed at construction, has no setter, and is read through
 * getIsLoadProcess.
 */
package com.neu.airchina.model.eventbus;

public class FragmentProcessModel {
    private boolean isLoadProcess;

    public FragmentProcessModel(boolean isLoadProcess) {
        this.isLoadProcess = isLoadProcess;
    }

    public boolean getIsLoadProcess() {
        return isLoadProcess;
    }
}
