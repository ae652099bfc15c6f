/*
 * Stand-in for the mobile-platform client's WLProcedureInvocationData: which adapter procedure to call and
 * with what parameters.
 */
package com.worklight.wlclient.api;

public class WLProcedureInvocationData {

    private final String adapterName;
    private final String procedureName;
    private Object[] parameters;

    public WLProcedureInvocationData(String adapterName, String procedureName) {
        this.adapterName = adapterName;
        this.procedureName = procedureName;
    }

    public String getAdapterName() {
        return adapterName;
    }

    public String getProcedureName() {
        return procedureName;
    }

    public Object[] getParameters() {
        return parameters;
    }

    public void setParameters(Object[] parameters) {
        this.parameters = parameters;
    }
}
