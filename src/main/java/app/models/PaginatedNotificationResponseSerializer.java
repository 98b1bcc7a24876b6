package app.models;

import java.util.List;

/**
 * Handles five properties, all optional. Descriptor index i maps to bit 1 << i in seen: items 1,
 * page 2, limit 4, has_more 8, total_pages 16.
 */
public final class PaginatedNotificationResponseSerializer implements g8.g0_2 {
    public static final PaginatedNotificationResponseSerializer INSTANCE;
    public static final g8.i1_2 descriptor;

    static {
        PaginatedNotificationResponseSerializer serializer = new PaginatedNotificationResponseSerializer();
        INSTANCE = serializer;
        // The strings passed to j are the wire keys. Their registration order fixes the indices
        // used in b, c and d.
        g8.i1_2 desc = new g8.i1_2("io.vless.client.data.models.PaginatedNotificationResponse", serializer, 5);
        desc.j("items", true);
        desc.j("page", true);
        desc.j("limit", true);
        desc.j("has_more", true);
        desc.j("total_pages", true);
        descriptor = desc;
    }

    @Override
    public void a() {
    }

    @Override
    public void b(f8.d_2 encoder, Object value) {
        PaginatedNotificationResponse response = (PaginatedNotificationResponse)value;
        e6.j_2.X(encoder, "encoder");
        e6.j_2.X(response, "value");
        g8.i1_2 desc = PaginatedNotificationResponseSerializer.descriptor;
        f8.b_2 output = encoder.c(desc);
        PaginatedNotificationResponseCompanion companion = PaginatedNotificationResponse.Companion;
        // properties still holding their defaults are skipped unless the format asks for them
        boolean encodeItems = output.m(desc);
        List items = response.items;
        if(encodeItems || !e6.j_2.L(items, e7.x_2.b)) {
            d8.b_2 itemsSerializer = PaginatedNotificationResponse.childSerializers[0];
            ((f3.b_2)output).C(desc, 0, itemsSerializer, items);
        }
        // page and limit are omitted at 0, hasMore at false, and totalPages at null. A reader must
        // treat an absent key as that same value.
        boolean encodePage = output.m(desc);
        int page = response.page;
        if(encodePage || page != 0) {
            ((f3.b_2)output).B(1, page, desc);
        }
        boolean encodeLimit = output.m(desc);
        int limit = response.limit;
        if(encodeLimit || limit != 0) {
            ((f3.b_2)output).B(2, limit, desc);
        }
        boolean encodeHasMore = output.m(desc);
        boolean hasMore = response.hasMore;
        if(encodeHasMore || hasMore) {
            ((f3.b_2)output).y(desc, 3, hasMore);
        }
        boolean encodeTotalPages = output.m(desc);
        Integer totalPages = response.totalPages;
        if(encodeTotalPages || totalPages != null) {
            output.j(desc, 4, g8.n0_2.a, totalPages);
        }
        output.b(desc);
    }

    @Override
    public Object c(f8.c_2 decoder) {
        e6.j_2.X(decoder, "decoder");
        g8.i1_2 desc = PaginatedNotificationResponseSerializer.descriptor;
        f8.a input = decoder.c(desc);
        d8.b_2[] childSerializers = PaginatedNotificationResponse.childSerializers;
        input.y();
        List items = null;
        Integer totalPages = null;
        // Properties never read keep these starting values (null, 0, false) and their bit stays
        // clear.
        int seen = 0;
        int page = 0;
        int limit = 0;
        boolean reading = true;
        boolean hasMore = false;
        // Index -1 ends the object. An unknown index throws d8.n. If a key repeats, the later
        // value wins; items and totalPages pass their previous value back into the read.
        while(reading) {
            int index = input.m(desc);
            switch(index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    items = (List)input.u(desc, 0, childSerializers[0], items);
                    seen |= 1;
                    break;
                }
                case 1: {
                    page = input.C(desc, 1);
                    seen |= 2;
                    break;
                }
                case 2: {
                    limit = input.C(desc, 2);
                    seen |= 4;
                    break;
                }
                case 3: {
                    hasMore = input.h(desc, 3);
                    seen |= 8;
                    break;
                }
                case 4: {
                    totalPages = (Integer)input.q(desc, 4, g8.n0_2.a, totalPages);
                    seen |= 16;
                    break;
                }
                default: {
                    throw new d8.n(index);
                }
            }
        }
        input.b(desc);
        // seen travels with the values, so the constructor can tell an absent page from one
        // decoded as 0.
        return new PaginatedNotificationResponse(seen, items, page, limit, hasMore, totalPages);
    }

    @Override
    public d8.b_2[] d() {
        d8.b_2[] childSerializers = PaginatedNotificationResponse.childSerializers;
        // Entries follow descriptor order 0 to 4. Only slot 4 goes through c0, matching the
        // Integer totalPages.
        return new d8.b_2[]{childSerializers[0], g8.n0_2.a, g8.n0_2.a, g8.g_2.a, io.ktor.utils.io.f0_2.c0(g8.n0_2.a)};
    }

    @Override
    public e8.g_2 e() {
        return PaginatedNotificationResponseSerializer.descriptor;
    }
}
