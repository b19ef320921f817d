// Stand-in for Fabric's dependency type (a closed SDK, not served by any registry).
package io.fabric.sdk.android.services.concurrency;

public interface Task {
}
