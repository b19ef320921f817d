// Stand-in for Fabric's kit initialisation callback type (a closed SDK, not served by any registry).
package io.a.a.a;

public interface f<Result> {
}
