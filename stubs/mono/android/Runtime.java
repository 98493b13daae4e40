// Stand-in for the Mono runtime: keeps each peer's table of native callbacks, binds them through
// the JNI library libmonostub (stubs/monostub.c) and hands every call to the peer's managed peer.
package mono.android;

public class Runtime
{
	public record Method (java.lang.String name, java.lang.String signature, java.lang.String handler) {}
	public record Registration (java.lang.String managedType, java.util.List<Method> methods) {}

	public static final java.util.Map<java.lang.Class<?>, Registration> registered = new java.util.concurrent.ConcurrentHashMap<> ();

	static {
		java.lang.System.loadLibrary ("monostub");
	}

	public static void register (java.lang.String managedType, java.lang.Class<?> nativeClass, java.lang.String methods)
	{
		java.util.List<Method> entries = new java.util.ArrayList<> ();
		for (java.lang.String line : methods.split ("\n")) {
			if (line.isEmpty ())
				break;
			java.lang.String[] parts = line.split (":", 3);
			entries.add (new Method (parts [0], parts [1], parts [2]));
			// The library picks its function by the shape of the signature, each class name as L
			bind (nativeClass, parts [0], parts [1], parts [1].replaceAll ("L[^;]*;", "L"));
		}
		registered.put (nativeClass, new Registration (managedType, entries));
	}

	private static native void bind (java.lang.Class<?> nativeClass, java.lang.String name, java.lang.String signature, java.lang.String shape);

	// Called by the library with the peer and the arguments of the native method that is running
	static void dispatch (java.lang.Object peer, java.lang.Object[] args) throws java.lang.Throwable
	{
		java.lang.StackWalker.StackFrame frame = java.lang.StackWalker.getInstance (java.lang.StackWalker.Option.RETAIN_CLASS_REFERENCE)
			.walk (frames -> frames.filter (java.lang.StackWalker.StackFrame::isNativeMethod).findFirst ()).get ();
		for (Method method : registered.get (frame.getDeclaringClass ()).methods ())
			if (method.name ().equals (frame.getMethodName ()))
				TypeManager.peerOf (peer).invoke (peer, frame.getDeclaringClass (), method, args);
	}
}
