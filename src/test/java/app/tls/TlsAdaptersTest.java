/*
 * Checks that the app's Conscrypt and BouncyCastle OkHttp platform adapters recognise their
 * providers' sockets and set ALPN protocols on them. The tests run under Robolectric, so OkHttp
 * picks its Android platform. Each test creates an unconnected socket from a provider-backed
 * SSLContext and has the adapter configure it for HTTP/2 and HTTP/1.1. It then reads the protocol
 * list back through the provider's own API.
 */
package app.tls;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;
import org.bouncycastle.jsse.BCSSLSocket;
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider;
import org.conscrypt.Conscrypt;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On the host's Android (Robolectric), where OkHttp takes its Android platform as on a phone. */
@RunWith(RobolectricTestRunner.class)
public class TlsAdaptersTest {
    @BeforeClass
    public static void pickOkHttpPlatform() {
        // As an OkHttp client does before any adapter runs; OkHttp's platform classes can't be
        // initialised starting from ConscryptPlatform.
        Platform.Companion.get();
    }

    @Test
    public void setsAlpnProtocolsOnConscryptSockets() throws Exception {
        ConscryptPlatform platform = new ConscryptPlatform();
        assertTrue(platform.isSupported());
        SSLContext context = SSLContext.getInstance("TLS", Conscrypt.newProvider());
        // Null key managers, trust managers and random source select the provider's defaults,
        // which is enough for a socket that is never connected.
        context.init(null, null, null);
        SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket();
        assertTrue(ConscryptPlatform.Companion.getFactory().matchesSocket(socket));
        platform.configureSocket(socket, "news.example", List.of(Protocol.HTTP_2, Protocol.HTTP_1_1));
        // OkHttp's Protocol values become their ALPN ids in the given order, with "h2" first.
        assertEquals(Arrays.asList("h2", "http/1.1"), Arrays.asList(Conscrypt.getApplicationProtocols(socket)));
        // Nothing is negotiated before the handshake.
        assertNull(platform.getSelectedProtocol(socket));
    }

    @Test
    public void setsAlpnProtocolsOnBouncyCastleSockets() throws Exception {
        BouncyCastlePlatform platform = new BouncyCastlePlatform();
        assertTrue(platform.isSupported());
        SSLContext context = SSLContext.getInstance("TLS", new BouncyCastleJsseProvider());
        context.init(null, null, null);
        SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket();
        assertTrue(BouncyCastlePlatform.Companion.getFactory().matchesSocket(socket));
        // The Conscrypt factory does not claim a BouncyCastle socket.
        assertFalse(ConscryptPlatform.Companion.getFactory().matchesSocket(socket));
        platform.configureSocket(socket, "news.example", List.of(Protocol.HTTP_2, Protocol.HTTP_1_1));
        // BouncyCastle exposes the protocol list through the BCSSLSocket parameters rather than a
        // static helper.
        assertEquals(Arrays.asList("h2", "http/1.1"), Arrays.asList(((BCSSLSocket) socket).getParameters().getApplicationProtocols()));
        assertNull(platform.getSelectedProtocol(socket));
    }
}
