package app.network

import okhttp3.Dns
import java.net.InetAddress

/** The resolver every API client's engine uses: the system one. */
class ClientDefaults : Dns {
    override fun lookup(hostname: String): List<InetAddress> = Dns.SYSTEM.lookup(hostname)
}
