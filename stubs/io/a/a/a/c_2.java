// Stand-in for the Fabric kit owner (a closed SDK, not served by any registry): it holds the
// executor that kits initialise on.
package io.a.a.a;

import java.util.concurrent.Executor;

public class c_2 {

    private final Executor executor;

    public c_2(Executor executor) {
        this.executor = executor;
    }

    public Executor e() {
        return executor;
    }
}
