// Stand-in for the ad SDK's load failure (not rebuilt).
package app.proto.rpc;

public final class s40 extends Exception {

    public s40(String message, Throwable cause) {
        super(message, cause);
    }

    public static s40 a(String message, Throwable cause) {
        return new s40(message, cause);
    }
}
