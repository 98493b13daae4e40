// Stand-in for the Mono runtime: the interface through which its GC bridge keeps objects
// reachable from a Java peer.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);
	void monodroidClearReferences ();
}
