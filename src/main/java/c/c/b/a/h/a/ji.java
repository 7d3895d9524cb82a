/*
 * Binder interface with one request-taking call and four no-argument calls.
 */
package c.c.b.a.h.a;

import android.os.IInterface;
import c.c.b.a.a.a0.a.r2;

public interface ji extends IInterface {
  void Z(r2 parcelableRequest);

  void b();

  void c();

  void d();

  void e();
}
