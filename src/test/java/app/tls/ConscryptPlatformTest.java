package app.tls;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import okhttp3.Protocol;
import org.conscrypt.Conscrypt;
import org.junit.Test;

public class ConscryptPlatformTest {
    private static SSLSocket socket(SSLContext context) throws Exception {
        context.init(null, null, null);
        return (SSLSocket) context.getSocketFactory().createSocket();
    }

    @Test
    public void setsAlpnProtocolsOnConscryptSockets() throws Exception {
        ConscryptPlatform platform = new ConscryptPlatform();
        assertTrue(platform.isSupported());
        SSLSocket socket = socket(SSLContext.getInstance("TLS", Conscrypt.newProvider()));
        assertTrue(ConscryptPlatform.Companion.getFactory().matchesSocket(socket));
        platform.configureSocket(socket, "news.example", List.of(Protocol.HTTP_2, Protocol.HTTP_1_1));
        assertEquals(Arrays.asList("h2", "http/1.1"), Arrays.asList(Conscrypt.getApplicationProtocols(socket)));
        assertNull(platform.getSelectedProtocol(socket));

        SSLSocket jdkSocket = socket(SSLContext.getInstance("TLS", "SunJSSE"));
        assertFalse(platform.matchesSocket(jdkSocket));
        platform.configureSocket(jdkSocket, "news.example", List.of(Protocol.HTTP_2));
        assertEquals(0, jdkSocket.getSSLParameters().getApplicationProtocols().length);
        assertNull(platform.getSelectedProtocol(jdkSocket));
    }
}
