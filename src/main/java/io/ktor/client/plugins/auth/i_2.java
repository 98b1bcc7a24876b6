/*
 * Holds one static x9.a returned by b2.a.a for the name io.ktor.client.plugins.auth.Auth.
 */
package io.ktor.client.plugins.auth;

public abstract class i_2 {
    public static final x9.a a_2 = b2.a.a("io.ktor.client.plugins.auth.Auth");
}
