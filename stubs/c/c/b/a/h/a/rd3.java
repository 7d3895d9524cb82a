// Stand-in for an ad SDK message type (not rebuilt).
package c.c.b.a.h.a;

public interface rd3 {
}
