/*
 * Groups shared static instances with three w5.a keys built from fixed names; each instance also
 * starts with its own empty list.
 */
package io.ktor.client.plugins.auth;

import java.util.ArrayList;
import java.util.List;

public final class h_2 {
    public static final g_2 b = new g_2();

    public static final y5.c_2 e = new y5.c_2();

    public static final w5.a c = new w5.a("auth-request");
    public static final w5.a f = new w5.a("ProviderVersionAttributeKey");
    public static final w5.a d = new w5.a("DigestAuth");
    public final List a = new ArrayList<>();
}
