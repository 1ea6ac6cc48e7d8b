/*
 * Sends log records to Android's Log class, choosing the priority from the level's ordinal.
 * Without a throwable it calls the two-argument methods; with one it calls the three-argument
 * methods, except at the assert level. An Exception raised on the Android path is caught, and the
 * same record goes to the fallback writer.
 */
package app.logging;

import app.util.CreateRoomParamsCompanion;

import android.util.Log;

public final class AndroidLogWriter extends LogWriter {
    public final FallbackLogWriter fallback = new FallbackLogWriter();

    public AndroidLogWriter(LogConfig logConfig) {
    }

    // Level ordinals map onto Android's priorities from verbose up to assert.
    @Override
    public final void log(LogLevel logLevel, String str, String str2, Throwable th) {
        try {
            if (th == null) {
                switch (logLevel.ordinal()) {
                    case 0:
                        // Android takes the tag first, so the arguments are passed in the reverse
                        // of this method's message-then-tag order.
                        Log.v(str2, str);
                        break;
                    case 1:
                        Log.d(str2, str);
                        break;
                    case 2:
                        Log.i(str2, str);
                        break;
                    case 3:
                        Log.w(str2, str);
                        break;
                    case 4:
                        Log.e(str2, str);
                        break;
                    case 5:
                        Log.println(Log.ASSERT, str2, str);
                        break;
                    default:
                        throw new CreateRoomParamsCompanion(0);
                }
            } else {
                switch (logLevel.ordinal()) {
                    case 0:
                        Log.v(str2, str, th);
                        break;
                    case 1:
                        Log.d(str2, str, th);
                        break;
                    case 2:
                        Log.i(str2, str, th);
                        break;
                    case 3:
                        Log.w(str2, str, th);
                        break;
                    case 4:
                        Log.e(str2, str, th);
                        break;
                    case 5:
                        // Log.println has no throwable overload, so the stack trace text is
                        // appended to the message after a newline.
                        Log.println(Log.ASSERT, str2, str + '\n' + Log.getStackTraceString(th));
                        break;
                    default:
                        throw new CreateRoomParamsCompanion(0);
                }
            }
        } catch (Exception e) {
            // An Exception here is not rethrown; the fallback writer receives the same level,
            // message, tag and throwable.
            this.fallback.log(logLevel, str, str2, th);
        }
    }
}
