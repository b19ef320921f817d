// Stand-in for Fabric's dependency type (a closed SDK, not served by any registry).
package io.a.a.a.a.c;

public interface l {
}
