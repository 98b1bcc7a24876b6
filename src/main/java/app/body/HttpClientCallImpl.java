/*
 * Wraps a delegate and forwards its a(), b(), c() and d() calls to it. The constructor picks the
 * source of a channel from the delegate's runtime type, which must be c_2, d_2, e_2 or r5.a. That
 * channel is stored once. Each call to e() passes the channel, the call context, the delegate's
 * current a() value and the listener to i_2.g0.
 */
package app.body;

import a6.i_2;

import h7.j_2;

import io.ktor.utils.io.b0_2;
import io.ktor.utils.io.t_2;
import io.ktor.utils.io.u_2;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import app.url.o;
import app.url.x_2;

import app.parcel.ParcelException;

import r5.c_2;
import r5.d_2;
import r5.e_2;
import r5.f_2;

import w7.z_2;

public final class HttpClientCallImpl extends e_2 {

    public final f_2 delegate;

    public final j_2 callContext;

    public final p7.f_2 listener;

    public final u_2 channel;

    public HttpClientCallImpl(f_2 delegate, Job callContext, p7.f_2 listener) {
        super();
        this.delegate = delegate;
        this.callContext = callContext;
        this.listener = listener;
        u_2 channel;
        // Obtain a readable channel for every supported kind of content
        if (delegate instanceof c_2) {
            channel = z_2.a(((c_2) delegate).e());
        } else if (delegate instanceof d_2) {
            channel = (u_2) t_2.b.getValue();
        } else if (delegate instanceof e_2) {
            channel = ((e_2) delegate).e();
        } else if (delegate instanceof r5.a) {
            channel = b0_2.b(GlobalScope.INSTANCE, callContext, true, new BodyWriter(this, null)).c;
        } else {
            // A delegate of any other type fails construction here, so channel is always set on an
            // object that exists.
            throw new ParcelException();
        }
        this.channel = channel;
    }

    @Override
    public final Long a() {
        return this.delegate.a();
    }

    @Override
    public final p5.f_2 b() {
        return this.delegate.b();
    }

    @Override
    public final o c() {
        return this.delegate.c();
    }

    @Override
    public final x_2 d() {
        return this.delegate.d();
    }

    @Override
    public final u_2 e() {
        // a() is read again on each call rather than cached at construction.
        Long a2 = this.delegate.a();
        return i_2.g0(this.channel, this.callContext, a2, this.listener);
    }
}
