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
    @Test
    public void setsAlpnProtocolsOnConscryptSockets() throws Exception {
        ConscryptPlatform platform = new ConscryptPlatform();
        assertTrue(platform.isSupported());
        SSLContext context = SSLContext.getInstance("TLS", Conscrypt.newProvider());
        context.init(null, null, null);
        SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket();
        assertTrue(ConscryptPlatform.Companion.getFactory().matchesSocket(socket));
        platform.configureSocket(socket, "news.example", List.of(Protocol.HTTP_2, Protocol.HTTP_1_1));
        assertEquals(Arrays.asList("h2", "http/1.1"), Arrays.asList(Conscrypt.getApplicationProtocols(socket)));
        // Nothing is negotiated before the handshake.
        assertNull(platform.getSelectedProtocol(socket));
    }
}
