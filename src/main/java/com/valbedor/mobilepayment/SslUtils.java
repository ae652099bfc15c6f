/*
 * Supplies the TLS pieces that HttpUtils passes to OkHttp: a socket factory and the platform's
 * default X509 trust manager. The factory's SSL context uses a custom trust manager whose server
 * check looks up the default trust manager and delegates to it, so server certificates are
 * validated against the system trust store. getDefaultTrustManager returns null instead of
 * throwing when the platform does not offer exactly one X509 trust manager. In that case the
 * server check rejects every certificate.
 */
package com.valbedor.mobilepayment;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtils {

    public static SSLSocketFactory createSslSocketFactory() {
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, createTrustManagers(), new SecureRandom());
            return sc.getSocketFactory();
        } catch (Exception e) {
            // Failure to obtain or initialize the context is rethrown as a RuntimeException, which
            // HttpUtils.createClient catches and turns into a null client.
            throw new RuntimeException(e);
        }
    }

    private static TrustManager[] createTrustManagers() {
        return new TrustManager[]{
                new X509TrustManager() {
                    public void checkClientTrusted(X509Certificate[] chain, String authType) {
                    }

                    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                        // 交由系统默认的信任管理器校验服务端证书
                        X509TrustManager defaultManager = getDefaultTrustManager();
                        if (defaultManager == null) {
                            throw new CertificateException("No default trust manager");
                        }
                        defaultManager.checkServerTrusted(chain, authType);
                    }

                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }
                }
        };
    }

    public static X509TrustManager getDefaultTrustManager(){
        X509TrustManager x509TrustManager = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust anchors.
            factory.init((KeyStore) null);

            TrustManager[] trustManagers = factory.getTrustManagers();
            // Exactly one X509TrustManager is required. Anything else throws here, is caught below
            // and makes the method return null.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            x509TrustManager = (X509TrustManager) trustManagers[0];
        }catch (Exception e){
            e.printStackTrace();
        }
        return  x509TrustManager;
    }
}
