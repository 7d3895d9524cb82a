// Stand-in for an ad SDK message class (not rebuilt).
package c.c.b.a.h.a;

public final class hh3 {
}
