package app.models;

/**
 * Always returns the shared static VlessInboundSerializer.INSTANCE rather than a new serializer.
 */
public final class VlessInboundCompanion {
    public final d8.b_2 serializer() {
        return VlessInboundSerializer.INSTANCE;
    }
}
