/*
 * Fills a streamSettings JSON object for one connection. It adds sockopt only for a server whose
 * platform string contains "linux", then writes network and security. It then adds a
 * security-specific settings object and a transport-specific settings object, each chosen by exact
 * string match on tls and net.
 */
package app.config.json

import app.bundle.ConfigLambda
import app.bundle.HostRuleLambda
import app.bundle.ServerJsonLambda
import app.ui.CallbackLambda
import io.ktor.http.Parameters
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/**
 * Заполняет streamSettings: sockopt, network, security и настройки транспорта.
 */
internal class StreamSettingsBlock(
    private val isServer: Boolean,
    private val pt: String,
    private val net: String,
    private val tls: String,
    private val sni: String,
    private val fp: String,
    private val realityPbk: Parameters,
    private val host: String,
    private val alpn: String,
    private val cert: String,
    private val pathOrServiceName: String,
) : (JsonObjectBuilder) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(container: JsonObjectBuilder) {
        if (isServer && pt.contains("linux")) {
            // Uses the shared SocketMark instance, which writes mark 255.
            container.putJsonObject("sockopt", ConfigBlocks.SocketMark as JsonObjectBuilder.() -> Unit)
        }

        container.put("network", net)

        container.put("security", tls)
        // Any tls value other than "reality" or "tls" is still written as security but adds no
        // settings object.
        if (tls == "reality") {
            container.putJsonObject("realitySettings", ConfigLambda(sni, fp, realityPbk, host, alpn, 3) as JsonObjectBuilder.() -> Unit)
        } else if (tls == "tls") {
            container.putJsonObject("tlsSettings", ServerJsonLambda(fp, cert, sni, alpn, 1) as JsonObjectBuilder.() -> Unit)
        }

        // Each transport check is independent; a net value outside ws, grpc, xhttp and splithttp
        // adds no transport settings.
        if (net == "ws") {
            container.putJsonObject("wsSettings", UserWsBlock(pathOrServiceName, 1, host))
        }
        if (net == "grpc") {
            container.putJsonObject("grpcSettings", HostRuleLambda(pathOrServiceName, 5) as JsonObjectBuilder.() -> Unit)
        }
        if (net == "xhttp" || net == "splithttp") {
            container.putJsonObject("xhttpSettings", CallbackLambda(pathOrServiceName, host, realityPbk, 9))
        }
    }
}
