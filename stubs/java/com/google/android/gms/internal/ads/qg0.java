// Stand-in for the ad SDK's error reporter (shrunk name qg0 in the SDK, which is not available
// here): it keeps the last reported error and where it came from instead of sending them. This is
// a stand-in, not the SDK.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class qg0 {
    private static qg0 instance;
    private Throwable lastError;
    private String lastSource;

    /**
     * Returns the process's reporter.
     */
    public static synchronized qg0 c(Context context) {
        if (instance == null) {
            instance = new qg0();
        }
        return instance;
    }

    /**
     * Reports error, raised in source.
     */
    public synchronized void a(Throwable error, String source) {
        this.lastError = error;
        this.lastSource = source;
    }

    public synchronized Throwable getLastError() {
        return this.lastError;
    }

    public synchronized String getLastSource() {
        return this.lastSource;
    }
}
