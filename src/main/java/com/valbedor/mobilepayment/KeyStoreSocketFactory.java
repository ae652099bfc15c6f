package com.valbedor.mobilepayment;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * HTTPS socket factory that trusts the certificates of the given keystore. An empty keystore
 * leaves the check to the system CA store.
 */
public class KeyStoreSocketFactory extends SSLSocketFactory {

    public KeyStoreSocketFactory(KeyStore truststore) throws Exception {
        super(createContext(truststore).getSocketFactory());
    }

    private static SSLContext createContext(KeyStore truststore) throws Exception {
        TrustManager[] trustManagers = null;
        if (truststore.size() > 0) {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(truststore);
            trustManagers = factory.getTrustManagers();
        }
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, trustManagers, null);
        return context;
    }
}
