/*
 * Carries one progress snapshot from the download loop to the main thread. There, run() passes
 * bytes read and total length to GatewayRequest.reportProgress.
 */
package app.net;

import app.countdown.CountdownCallback;

public final class ProgressRunnable implements Runnable {
    public final CountdownCallback callback;
    public final long backyesRead;
    public final long contentLength;

    public ProgressRunnable(CountdownCallback callback, long backyesRead, long contentLength) {
        this.callback = callback;
        this.backyesRead = backyesRead;
        this.contentLength = contentLength;
    }

    @Override
    public final void run() {
        GatewayRequest.reportProgress(callback, backyesRead, contentLength);
    }
}
