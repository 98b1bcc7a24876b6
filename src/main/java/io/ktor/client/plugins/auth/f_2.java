/*
 * Holds the fields of a suspended g_2.d call; invokeSuspend saves the incoming result in f and
 * re-enters g_2.d with this object as its last argument.
 */
package io.ktor.client.plugins.auth;

import g5.k_2;

import java.util.Map;

public final class f_2 extends j7.c_2 {
    public a5.b_2 b;
    public a d;
    public k_2 c;
    public Map e;
    public Object f;
    public int h;
    public final g_2 g;

    public f_2(g_2 outerPlugin, h7.e_2 continuation) {
        super(continuation);
        this.g = outerPlugin;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.f = obj;
        // Sets the sign bit of h and keeps its lower bits, so 3 becomes -2147483645.
        this.h |= Integer.MIN_VALUE;
        return g_2.d(g, null, null, null, this);
    }
}
