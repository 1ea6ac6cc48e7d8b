/*
 * A flow that, when collected, wraps the downstream collector in a TransformingFlowCollector
 * carrying the charset, params and channel, then collects the upstream flow through it. Only the
 * mode passed to the collector differs between the two branches.
 */
package app.io.body;

import H4.G_2;

import io.ktor.utils.io.t_2;

import java.nio.charset.Charset;

public final class TextDecodeFlow implements F6.g {
    /**
     * 0 passes mode 0 to the collector; every other value, such as 5 or -1, passes mode 1.
     */
    public final int mode;
    public final F6.j_2 upstream;
    public final Charset charset;
    public final A4.a params;
    public final t_2 channel;

    public TextDecodeFlow(F6.j_2 flow, Charset charset, A4.a params, t_2 channel, int i) {
        this.mode = i;
        this.upstream = flow;
        this.charset = charset;
        this.params = params;
        this.channel = channel;
    }

    @Override
    public final Object collect(F6.h_2 flowCollector, M4.c_2 continuation) {
        switch (this.mode) {
            case 0: {
                t_2 channel = this.channel;
                Charset charset = this.charset;
                A4.a params = this.params;
                TransformingFlowCollector transformingFlowCollector = new TransformingFlowCollector(flowCollector, charset, params, channel, 0);
                Object collect = this.upstream.collect(transformingFlowCollector, continuation);
                // A suspended upstream collect returns COROUTINE_SUSPENDED, which is passed up so
                // the caller suspends too; any finished result becomes the unit value.
                return collect != N4.a.COROUTINE_SUSPENDED ? G_2.a : collect;
            }
            default: {
                t_2 channel = this.channel;
                Charset charset = this.charset;
                A4.a params = this.params;
                TransformingFlowCollector transformingFlowCollector = new TransformingFlowCollector(flowCollector, charset, params, channel, 1);
                Object collect = this.upstream.collect(transformingFlowCollector, continuation);
                return collect != N4.a.COROUTINE_SUSPENDED ? G_2.a : collect;
            }
        }
    }
}
