/*
 * Gives Conscrypt-backed sockets the SocketPlatform behaviour. It confirms a socket belongs to
 * Conscrypt, then enables session tickets and sets the ALPN protocol list on it.
 * getSelectedProtocol returns null for other sockets instead of failing. The factory matches only
 * when OkHttp reports Conscrypt support and the socket passes Conscrypt.isConscrypt.
 */
package app.tls

import okhttp3.Protocol

import javax.net.ssl.SSLSocket

import okhttp3.internal.platform.Platform

import org.conscrypt.Conscrypt

class ConscryptPlatform : SocketPlatform {

    override val isSupported: Boolean
        get() = okhttp3.internal.platform.ConscryptPlatform.isSupported

    override fun matchesSocket(sslSocket: SSLSocket) = Conscrypt.isConscrypt(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? = when {
        matchesSocket(sslSocket) -> Conscrypt.getApplicationProtocol(sslSocket)
        else -> null
    }

    override fun configureSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Non-Conscrypt sockets are left untouched.
        if (matchesSocket(sslSocket)) {
            // Session tickets let later connections resume the TLS session.
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(sslSocket, Platform.alpnProtocolNames(protocols).toTypedArray())
        }
    }

    companion object {
        val factory: DeferredSocketPlatform.Factory = object : DeferredSocketPlatform.Factory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                return okhttp3.internal.platform.ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)
            }

            override fun create(sslSocket: SSLSocket): SocketPlatform {
                return ConscryptPlatform()
            }
        }
    }
}
