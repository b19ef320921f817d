// Stand-in for Fabric's kit initialisation task (a closed SDK, not served by any registry): on the
// given executor it runs the kit's doInBackground(), then hands the result to its onPostExecute.
package io.fabric.sdk.android;

import io.fabric.sdk.android.services.concurrency.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Executor;

public class InitializationTask<Result> {

    private final Kit<Result> kit;
    private final Collection<Task> dependencies = new ArrayList<>();

    public InitializationTask(Kit<Result> kit) {
        this.kit = kit;
    }

    public void executeOnExecutor(Executor executor, Void... params) {
        executor.execute(() -> kit.onPostExecute(kit.doInBackground()));
    }

    public Collection<Task> getDependencies() {
        return dependencies;
    }
}
