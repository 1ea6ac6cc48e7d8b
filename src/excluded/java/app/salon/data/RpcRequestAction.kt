/*
 * Provides function objects with the shape of a Postgrest RPC request configuration block. The
 * companion holds eighteen shared instances built with indices 0 to 17, which callers reuse
 * instead of allocating new objects.
 */
package app.salon.data

import io.github.jan.supabase.postgrest.query.request.RpcRequestBuilder

// No-op request configuration blocks passed to RPC calls.
class RpcRequestAction(private val index: Int) : Function1<RpcRequestBuilder, Any?> {
    /**
     * Returns Unit without touching the builder, so the request keeps whatever settings it already
     * had.
     */
    override fun invoke(builder: RpcRequestBuilder) = Unit
    companion object {
        val ACTION_0 = RpcRequestAction(0); val ACTION_1 = RpcRequestAction(1)
        val ACTION_2 = RpcRequestAction(2); val ACTION_3 = RpcRequestAction(3)
        val ACTION_4 = RpcRequestAction(4); val ACTION_5 = RpcRequestAction(5)
        val ACTION_6 = RpcRequestAction(6); val ACTION_7 = RpcRequestAction(7)
        val ACTION_8 = RpcRequestAction(8); val ACTION_9 = RpcRequestAction(9)
        val ACTION_10 = RpcRequestAction(10); val ACTION_11 = RpcRequestAction(11)
        val ACTION_12 = RpcRequestAction(12); val ACTION_13 = RpcRequestAction(13)
        val ACTION_14 = RpcRequestAction(14); val ACTION_15 = RpcRequestAction(15)
        val ACTION_16 = RpcRequestAction(16); val ACTION_17 = RpcRequestAction(17)
    }
}
