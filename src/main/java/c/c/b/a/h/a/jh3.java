/*
 * Message type with int, string and further typed fields; one shared default instance is
 * registered with kc3 at class load, and u serves operations by index.
 */
package c.c.b.a.h.a;

public final class jh3 extends kc3 implements rd3 {
  private static final jh3 zzb;
  private int zzd;
  private int zze;
  private int zzh;
  private String zzf = "";
  private oc3 zzg = lc3.f;
  private sc3 zzi = zd3.f;
  private ib3 zzj = ib3.d;

  public static jh3 z() {
    return zzb;
  }

  static {
    jh3 defaultInstance = new jh3();
    zzb = defaultInstance;
    // Runs once at class load, so z() always returns this registered instance.
    kc3.p(jh3.class, defaultInstance);
  }

  // Answers the generated-message operations, selected by a 1-based method index.
  @Override
  public final Object u(int i, Object obj, Object obj2) {
    // Shifting by one maps index 1 to case 0; index 2 and unlisted indices return null.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new ae3(zzb, "", new Object[]{"", "", "", "", "", "", hh3.class, ""});
      case 3:
        return new jh3();
      case 4:
        return new ih3();
      case 5:
        return zzb;
      default:
        return null;
    }
  }

}
