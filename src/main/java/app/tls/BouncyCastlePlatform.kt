/*
 * Adapts Bouncy Castle JSSE sockets to SocketPlatform so that ALPN can be set before the handshake
 * and read after it. Support depends on OkHttp's own Bouncy Castle check. The factory matches a
 * socket only when that check passes and the socket is a BCSSLSocket.
 */
package app.tls

import okhttp3.Protocol

import javax.net.ssl.SSLSocket

import okhttp3.internal.platform.Platform

import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastlePlatform : SocketPlatform {

    override val isSupported: Boolean
        get() = okhttp3.internal.platform.BouncyCastlePlatform.isSupported

    override fun matchesSocket(sslSocket: SSLSocket) = sslSocket is BCSSLSocket

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        when (val protocol = (sslSocket as BCSSLSocket).applicationProtocol) {
            // Null and empty both mean no protocol was negotiated, and both map to null.
            null, "" -> null
            else -> protocol
        }

    override fun configureSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (matchesSocket(sslSocket)) {
            val socket = sslSocket as BCSSLSocket
            // The parameters are read, changed and then assigned back through the setter, so the
            // new ALPN list is applied to the socket.
            val parameters = socket.parameters
            // alpnProtocolNames turns OkHttp Protocol values into ALPN identifier strings.
            parameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            socket.parameters = parameters
        }
    }

    companion object {
        val factory: DeferredSocketPlatform.Factory = object : DeferredSocketPlatform.Factory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                return okhttp3.internal.platform.BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket
            }

            override fun create(sslSocket: SSLSocket): SocketPlatform {
                return BouncyCastlePlatform()
            }
        }
    }
}
