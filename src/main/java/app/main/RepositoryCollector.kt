/*
 * Suspends while collecting the app repository's event flow into an AppFlowCollector for the app.
 */
package app.main

import app.AppFlowCollector
import app.api.ApiClientFactory
import io.vless.client.App

class RepositoryCollector(private val app: App) {
    suspend fun run() {
        val repo = ApiClientFactory.appRepository

        repo.events.collect(AppFlowCollector(app, 1))
    }
}
