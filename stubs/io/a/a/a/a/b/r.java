// Stand-in for Fabric's id provider type (a closed SDK, not served by any registry).
package io.a.a.a.a.b;

public class r {
}
