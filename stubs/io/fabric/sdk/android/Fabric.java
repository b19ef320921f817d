// Stand-in for the Fabric kit owner (a closed SDK, not served by any registry): it holds the
// executor that kits initialise on.
package io.fabric.sdk.android;

import java.util.concurrent.Executor;

public class Fabric {

    private final Executor executor;

    public Fabric(Executor executor) {
        this.executor = executor;
    }

    public Executor getExecutorService() {
        return executor;
    }
}
