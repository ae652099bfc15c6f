/*
 * Callback that receives a payment outcome: parsed data on success or a PayError on failure.
 */
package com.valbedor.mobilepayment;

public interface PayResultListener {

    void onSuccess(JsonUtils jsonUtils);

    void onFailure(PayError payError);

}
