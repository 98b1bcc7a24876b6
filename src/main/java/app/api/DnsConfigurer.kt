package app.api

import okhttp3.OkHttpClient

// Routes OkHttp name resolution through the shared resolver.
internal object DnsConfigurer : Function1<OkHttpClient.Builder, Unit> {
    /**
     * Every client built by the factory resolves names through one shared instance.
     */
    override fun invoke(builder: OkHttpClient.Builder) {
        builder.dns(ApiClientFactory.defaults)
    }
}
