// Stand-in for Fabric's kit initialisation callback type (a closed SDK, not served by any registry).
package io.fabric.sdk.android;

public interface InitializationCallback<Result> {
}
