/*
 * Holds the fields of a suspended g_2.c call; invokeSuspend saves the incoming result in f and
 * re-enters g_2.c with this object as its last argument.
 */
package io.ktor.client.plugins.auth;

import f5.y0_2;

public final class b_2 extends j7.c_2 {
    public g_2 b;
    public y0_2 c;
    public a5.b_2 d;
    public l5.d_2 e;
    public Object f;
    public int h;
    public final g_2 g;

    public b_2(g_2 outerPlugin, h7.e_2 continuation) {
        super(continuation);
        this.g = outerPlugin;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.f = obj;
        // Sets the sign bit of h and keeps its lower bits, so 3 becomes -2147483645.
        this.h |= Integer.MIN_VALUE;
        return g_2.c(g, null, null, null, null, this);
    }
}
