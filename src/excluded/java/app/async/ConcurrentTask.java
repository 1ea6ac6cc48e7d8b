/*
 * Declares one task method that takes a result sink and a continuation.
 */
package app.async;

import results.ResultSink;

import continuations.SuspendLambda;

public interface ConcurrentTask {
    void run(ResultSink cbCompleter, SuspendLambda continuation) throws androidx.concurrent.futures.c_2;
}
