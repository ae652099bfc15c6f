/*
 * Serializable holder for a product id and a related recproductId string, filled through setters
 * or the one-argument constructor.
 */
package com.zalnolia.talrarix.model.ticket_group;

import java.io.Serializable;

public class FenvaRaModel implements Serializable{

    public String productId;
    public String recproductId;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRecproductId(String recproductId) {
        this.recproductId = recproductId;
    }

    public FenvaRaModel(){

    }

    /**
     * Leaves recproductId null until its setter runs.
     */
    public FenvaRaModel(String productId){
        this.productId=productId;
    }
}
