/*
 * Abstract base for an HTTP response that is both a protocol Message and a CoroutineScope.
 * Subclasses provide the call, status, version, header and trailer values, and the body channel.
 * toString combines two of these into a short label.
 */
package app.http;

import app.util.CoroutineScope;

import com.google.android.gms.internal.measurement.C1_2;

import io.ktor.utils.io.ByteReadChannel;

import protocol.Message;
import protocol.ProtocolVersion;
import protocol.StatusCode;

import call.ClientCall;

import time.DateValue;

public abstract class HttpResponseBase implements Message, CoroutineScope {

    public abstract ClientCall getRequest();

    public abstract StatusCode getStatus();

    public abstract ProtocolVersion getVersion();

    public abstract DateValue getHeaders();

    public abstract ByteReadChannel getContent();

    public abstract DateValue getTrailers();

    @Override
    public final String toString() {
        // Yields text like HttpResponse[X, S], where X is whatever C1_2.J(this).o() returns and S
        // is getStatus().
        return "HttpResponse[" + C1_2.J(this).o() + ", " + getStatus() + "]";
    }
}
