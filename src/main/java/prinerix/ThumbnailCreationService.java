/*
 * Lets Android start a managed intent service through a Java class. Loading the class registers
 * the native onHandleIntent handler. Constructing an instance activates the managed counterpart
 * with the same arguments. Each Intent is then forwarded to managed code. A reference list is
 * grown by monodroidAddReference and emptied by monodroidClearReferences.
 */
package prinerix;

public class ThumbnailCreationService
	extends mono.android.app.IntentService
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Registers the native callbacks of this peer with the Mono runtime
	static {
		__md_methods = 
			"n_onHandleIntent:(Landroid/content/Intent;)V:GetOnHandleIntent_Landroid_content_Intent_Handler\n" +
			"";
		// The registration binds the methods in __md_methods to the named managed type before any
		// instance exists.
		mono.android.Runtime.register ("DocmaPix.Droid.Services.ThumbnailCreationService, DocmaPix.Droid", ThumbnailCreationService.class, __md_methods);
	}


	public ThumbnailCreationService (java.lang.String name)
	{
		super (name);
		// Only create the managed peer here when not constructed as a subclass
		if (getClass () == ThumbnailCreationService.class)
			mono.android.TypeManager.Activate ("DocmaPix.Droid.Services.ThumbnailCreationService, DocmaPix.Droid", "System.String, mscorlib", this, new java.lang.Object[] { name });
	}


	public ThumbnailCreationService ()
	{
		super ();
		// When a subclass is being built, activation is left to that subclass, which avoids
		// creating a second managed peer.
		if (getClass () == ThumbnailCreationService.class)
			mono.android.TypeManager.Activate ("DocmaPix.Droid.Services.ThumbnailCreationService, DocmaPix.Droid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onHandleIntent (android.content.Intent intent)
	{
		n_onHandleIntent (intent);
	}

	private native void n_onHandleIntent (android.content.Intent intent);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		// Clearing before any add does nothing, because the list is still null.
		if (refList != null)
			refList.clear ();
	}
}
