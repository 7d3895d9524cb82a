// Stand-in for the ad SDK's boolean switches (not rebuilt): both background start-up switches are off.
package app.proto.rpc;

public final class bp {
    public static final bp a = new bp(Boolean.FALSE);
    public static final bp b = new bp(Boolean.FALSE);

    public final Object value;

    public bp(Object value) {
        this.value = value;
    }

    public Object e() {
        return value;
    }
}
