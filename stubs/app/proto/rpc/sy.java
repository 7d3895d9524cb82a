// Stand-in for the ad SDK's mediation adapter list (not rebuilt).
package app.proto.rpc;

public final class sy {
}
