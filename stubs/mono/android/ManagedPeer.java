// Stand-in for the Mono runtime: the managed object behind a Java peer. It keeps what it was
// made with and each callback it receives, and, like a managed type that overrides nothing,
// runs the Java base class's own method on the peer.
package mono.android;

public class ManagedPeer
{
	public record Call (java.lang.String handler, java.util.List<java.lang.Object> args) {}

	public final java.lang.String typeName;
	public final java.lang.String signature;
	public final java.util.List<java.lang.Object> args;
	public final java.util.List<Call> calls = new java.util.concurrent.CopyOnWriteArrayList<> ();

	ManagedPeer (java.lang.String typeName, java.lang.String signature, java.util.List<java.lang.Object> args)
	{
		this.typeName = typeName;
		this.signature = signature;
		this.args = args;
	}

	void invoke (java.lang.Object peer, java.lang.Class<?> peerClass, Runtime.Method method, java.lang.Object[] args) throws java.lang.Throwable
	{
		calls.add (new Call (method.handler (), java.util.Arrays.asList (args)));
		// The native method n_name forwards the Java method name, which the base class may implement
		java.lang.invoke.MethodHandles.Lookup lookup = java.lang.invoke.MethodHandles.privateLookupIn (peerClass, java.lang.invoke.MethodHandles.lookup ());
		java.lang.String name = method.name ().substring (2);
		java.lang.invoke.MethodType type = java.lang.invoke.MethodType.fromMethodDescriptorString (method.signature (), peerClass.getClassLoader ());
		java.lang.Class<?> base = peerClass.getSuperclass ();
		if (!java.lang.reflect.Modifier.isAbstract (lookup.revealDirect (lookup.findVirtual (base, name, type)).getModifiers ()))
			lookup.findSpecial (base, name, type, peerClass).bindTo (peer).invokeWithArguments (args);
	}
}
