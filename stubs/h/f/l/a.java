// Stand-in for RxHttp's shrunk HTTPS helper (h.f.l.a): the SSL socket factory and trust manager of
// the system's default trust store.
package h.f.l;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class a {
    private a() {
    }

    /** getSslSocketFactory() */
    public static c c() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) trustManager = (X509TrustManager) manager;
            }
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustManager}, null);
            return new c(context.getSocketFactory(), trustManager);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** SSLParams */
    public static final class c {
        public final SSLSocketFactory a;
        public final X509TrustManager b;

        c(SSLSocketFactory factory, X509TrustManager trustManager) {
            a = factory;
            b = trustManager;
        }
    }
}
