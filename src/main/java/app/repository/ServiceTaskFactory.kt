/*
 * Runs one of two owner tasks chosen by kind, returning Any? so both results fit one function
 * type.
 */
package app.repository

import app.api.ApiClientFactory
import app.features.UnleashFeatureRepository

internal class ServiceTaskFactory(
    private val owner: AppRepository,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Kind 0 logs out and yields Unit; every other kind builds a client from the owner's
        // server config and returns a feature repository over it.
        if (kind == 0) {
            owner.logout(); return Unit
        }
        val cfg = owner.serverConfig
        val client = ApiClientFactory.launch(cfg.baseUrl, cfg.timeoutMillis, ConfigBlock.PLATFORM_CLIENT)
        return UnleashFeatureRepository(client)
    }
}
