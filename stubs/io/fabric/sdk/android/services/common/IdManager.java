// Stand-in for Fabric's id provider type (a closed SDK, not served by any registry).
package io.fabric.sdk.android.services.common;

public class IdManager {
}
