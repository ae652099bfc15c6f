/*
 * View callback that receives a certificate URL and a hard-copy URL together.
 */
package app.carbon.view;

import app.mvp.CommonView;

public interface CarbonOffsetCertificateView extends CommonView {
    void showCertificateResult(String url, String hardCopyUrl);
}
