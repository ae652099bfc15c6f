/*
 * Describes one selection step by its direction and query type.
 */
package com.zalnolia.talrarix.model.veldelix;

import java.io.Serializable;

public class VeldeLixSelectModel implements Serializable {
    private int qryType;
    private boolean isGo = true;

    public VeldeLixSelectModel(boolean isGo, int qryType) {
        this.isGo = isGo;
        this.qryType = qryType;
    }

    /**
     * A qryType of 1 means isAir and 2 means isTrain; any other value, such as 0, makes isNoLimit
     * true.
     */
    public boolean isAir() {
        return qryType == 1;
    }

    public boolean isGo() {
        return isGo;
    }

    public boolean isNoLimit() {
        return !isAir() && !isTrain();
    }

    public boolean isTrain() {
        return qryType == 2;
    }
}
