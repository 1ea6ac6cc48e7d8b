/*
 * A two-argument coroutine lambda that reports whether a value is already present or the channel's
 * h() check holds. create copies the channel into a fresh instance and stores the first argument,
 * then invoke runs that instance's body once; the body never suspends.
 */
package app.io.body;

import H4.G_2;

import app.ui.common.AnalyticsUtils;

import io.ktor.utils.io.t_2;

public final class ChannelNotEmptyCheck extends O4.i implements X4.n_2 {
    public Object value;
    public final t_2 channel;

    public ChannelNotEmptyCheck(t_2 channel, M4.c_2 continuation) {
        super(2, continuation);
        this.channel = channel;
    }

    @Override
    public final M4.c_2 create(Object obj, M4.c_2 continuation) {
        ChannelNotEmptyCheck channelNotEmptyCheck = new ChannelNotEmptyCheck(this.channel, continuation);
        channelNotEmptyCheck.value = obj;
        return channelNotEmptyCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChannelNotEmptyCheck) create(obj, (M4.c_2) obj2)).invokeSuspend(G_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object current = this.value;
        N4.a suspended = N4.a.COROUTINE_SUSPENDED;
        AnalyticsUtils.throwOnFailure(obj);
        // For example, a null value with h() false gives FALSE, while any non-null value gives
        // TRUE without calling h().
        return Boolean.valueOf(current != null || this.channel.h());
    }
}
