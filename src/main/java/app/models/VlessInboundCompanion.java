/*
 * Hands out the VlessInboundSerializer singleton through serializer().
 */
package app.models;

import kotlinx.serialization.KSerializer;

public final class VlessInboundCompanion {
    public final KSerializer serializer() {
        return VlessInboundSerializer.INSTANCE;
    }
}
