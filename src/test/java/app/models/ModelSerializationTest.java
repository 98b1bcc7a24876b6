/*
 * Checks the serializable models from Java through their generated serializers: an invoice page
 * round-trips, SessionInfo's serializer is found by class lookup, and a token response without
 * refresh_token is refused. All use Json.Default, which throws on unknown keys and missing
 * required fields.
 */
package app.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import org.junit.Test;

public class ModelSerializationTest {
    private static final Json JSON = Json.Default;

    @Test
    public void invoicePageDecodesAndEncodesBackUnchanged() {
        String page = "{\"items\":[{\"_id\":\"inv1\",\"amount\":\"5\",\"status\":\"paid\","
                + "\"payment\":{\"method\":\"cryptomus\",\"currency\":\"USDT\"},\"referral_processed\":true},"
                + "{\"_id\":\"inv2\"}],\"page\":2,\"has_more\":true}";
        // The companion hands back a raw KSerializer, so the decoded value needs a cast.
        KSerializer serializer = PaginatedInvoiceResponse.Companion.serializer();
        PaginatedInvoiceResponse decoded = (PaginatedInvoiceResponse) JSON.decodeFromString(serializer, page);

        assertEquals(2, decoded.page);
        assertNull(decoded.totalPages);
        Invoice first = decoded.items.get(0);
        assertEquals(InvoiceStatus.PAID, first.status);
        assertEquals("USDT", first.payment.currency);
        assertTrue(first.referralProcessed);
        // inv2 carries only an id, so the rest fall back to defaults: status CREATED and an empty
        // username.
        assertEquals(InvoiceStatus.CREATED, decoded.items.get(1).status);
        assertEquals("", decoded.items.get(1).username);
        // Parsed trees are compared, so key order does not matter. The round trip matches because
        // Json.Default omits properties left at their default, such as inv2's status and the
        // absent total pages.
        assertEquals(JSON.parseToJsonElement(page), JSON.parseToJsonElement(JSON.encodeToString(serializer, decoded)));
    }

    @Test
    public void reflectiveLookupFindsTheModelsOwnSerializer() {
        // Looking up by Java class finds the generated serializer by reflection; a null user_agent
        // is accepted.
        SessionInfo session = (SessionInfo) JSON.decodeFromString(SerializersKt.serializer(SessionInfo.class),
                "{\"_id\":\"s1\",\"state\":\"ended\",\"user_agent\":null,\"last_ip\":\"10.0.0.1\"}");
        assertEquals(SessionState.ENDED, session.state);
        assertEquals("10.0.0.1", session.lastIp);
    }

    @Test
    public void missingRequiredFieldIsRefused() {
        MissingFieldException e = assertThrows(MissingFieldException.class, () ->
                JSON.decodeFromString(CreateTokenResponse.Companion.serializer(), "{\"access_token\":\"a\",\"token_type\":\"Bearer\"}"));
        // The exception must name exactly the missing field.
        assertEquals(java.util.List.of("refresh_token"), e.getMissingFields());
    }
}
