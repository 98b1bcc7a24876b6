/*
 * Flow that wraps a source flow and, when collected, routes upstream items through a
 * DecodingFlowCollector. That collector is set up with the stored charset, TypeInfo and channel.
 * The source's suspension marker passes straight through; any other completion is reported as
 * Unit.
 */
package app.flow;

import app.continuations.Continuation;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.lang.Unit;
import app.typeinfo.TypeInfo;

import io.ktor.utils.io.u_2;

import java.nio.charset.Charset;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CharsetDecodingFlow implements Flow {

    public final int mode;

    public final Flow source;

    public final Charset charset;

    public final TypeInfo decoder;

    public final u_2 channel;

    public CharsetDecodingFlow(Flow source, Charset charset, TypeInfo decoder, u_2 channel, int mode) {

        this.mode = mode;
        this.source = source;
        this.charset = charset;
        this.decoder = decoder;
        this.channel = channel;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {

        // mode 0 keeps variant 0, every other mode selects variant 1
        var collector = new DecodingFlowCollector(
                flowCollector,
                this.charset,
                this.decoder,
                this.channel,
                this.mode == 0 ? 0 : 1
        );

        // Collecting the source drives the whole pipeline; the downstream collector receives only
        // what the wrapping collector emits.
        final var result = this.source.collect(collector, continuation);

        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
