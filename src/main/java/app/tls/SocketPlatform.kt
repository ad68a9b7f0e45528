package app.tls

import okhttp3.Protocol

import javax.net.ssl.SSLSocket

/**
 * A TLS provider's way to set and read ALPN protocols on its own sockets.
 */
interface SocketPlatform {
    val isSupported: Boolean

    fun matchesSocket(sslSocket: SSLSocket): Boolean

    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    fun configureSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}
