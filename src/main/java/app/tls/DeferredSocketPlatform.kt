package app.tls

import javax.net.ssl.SSLSocket

/**
 * Holds the factory by which a socket platform is made for the first socket it matches.
 */
class DeferredSocketPlatform private constructor() {
    interface Factory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean

        fun create(sslSocket: SSLSocket): SocketPlatform
    }
}
