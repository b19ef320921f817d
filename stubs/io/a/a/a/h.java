// Stand-in for Fabric's kit initialisation task (a closed SDK, not served by any registry): on the
// given executor it runs the kit's e(), then hands the result to the kit's a(result).
package io.a.a.a;

import io.a.a.a.a.c.l;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Executor;

public class h<Result> {

    private final i<Result> kit;
    private final Collection<l> dependencies = new ArrayList<>();

    public h(i<Result> kit) {
        this.kit = kit;
    }

    public void a(Executor executor, Void... params) {
        executor.execute(() -> kit.a(kit.e()));
    }

    public Collection<l> c() {
        return dependencies;
    }
}
