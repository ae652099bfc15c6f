/*
 * Stand-in for the maps SDK's Inputtips (completion of typed place names). The service can't be had: each
 * request answers the listener, on the main thread, with no tips and
 * AMapException.CODE_AMAP_SERVICE_NOT_AVAILABLE.
 */
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.ServiceUnavailable;

import java.util.List;

public class Inputtips {

    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final InputtipsListener l = listener;
        ServiceUnavailable.answer(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onGetInputtips(null, AMapException.CODE_AMAP_SERVICE_NOT_AVAILABLE);
                }
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
