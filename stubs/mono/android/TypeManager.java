// Stand-in for the Mono runtime: creates the managed peer of each Java peer that activates one.
package mono.android;

public class TypeManager
{
	private static final java.util.Map<java.lang.Object, ManagedPeer> peers = java.util.Collections.synchronizedMap (new java.util.WeakHashMap<> ());

	public static void Activate (java.lang.String typeName, java.lang.String signature, java.lang.Object instance, java.lang.Object[] args)
	{
		peers.put (instance, new ManagedPeer (typeName, signature, java.util.Arrays.asList (args)));
	}

	public static ManagedPeer peerOf (java.lang.Object instance)
	{
		return peers.get (instance);
	}
}
