package app.xray;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

import io.github.aakira.napier.Napier;

import java.util.concurrent.TimeUnit;

public final class XrayChannel {
    public volatile ManagedChannel channel;
    public final String host;
    public final Object lock;
    public final String logTag;
    public final int port;

    public XrayChannel(int port) {
        this.host = "127.0.0.1";
        this.port = port;
        this.logTag = "XrayGrpcChannel";
        this.lock = new Object();
    }

    public final ManagedChannel getChannel() {
        ManagedChannel channel = this.channel;
        if (channel != null && !channel.isShutdown()) {
            return channel;
        }
        synchronized (this.lock) {
            ManagedChannel managedChannel = this.channel;
            // This second check under the lock stops two threads that both saw no channel from
            // each building one.
            if (managedChannel == null || managedChannel.isShutdown()) {
                Napier.INSTANCE.i("Creating gRPC channel to " + this.host + ":" + this.port, (Throwable) null, this.logTag);
                ManagedChannel build = ManagedChannelBuilder.forAddress(this.host, this.port).usePlaintext().intercept(AuthInterceptor.INSTANCE).build();
                this.channel = build;
                return build;
            }
            return managedChannel;
        }
    }

    public final void shutdown() {
        synchronized (this.lock) {
            ManagedChannel managedChannel = this.channel;
            if (managedChannel != null && !managedChannel.isShutdown()) {
                Napier.INSTANCE.i("Shutting down gRPC channel", (Throwable) null, this.logTag);
                try {
                    // awaitTermination reports a timeout by returning false, not by throwing.
                    // shutdownNow runs only if shutdown or the wait throws, for example on
                    // interruption.
                    managedChannel.shutdown().awaitTermination(2L, TimeUnit.SECONDS);
                } catch (Exception e) {
                    Napier.INSTANCE.e("Error shutting down channel: " + e.getMessage(), e, this.logTag);
                    managedChannel.shutdownNow();
                }
            }
            // The field is cleared even when the channel was already shut down.
            this.channel = null;
        }
    }
}
