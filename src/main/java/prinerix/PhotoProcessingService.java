/*
 * Java peer of a managed intent service. The static block registers n_onHandleIntent with the
 * runtime. Each constructor activates the managed object only when the class is exactly this one.
 * onHandleIntent delegates every Intent to managed code. monodroidAddReference and
 * monodroidClearReferences manage a list that keeps Java objects reachable for the managed peer.
 */
package prinerix;

public class PhotoProcessingService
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
		mono.android.Runtime.register ("DocmaPix.Droid.Services.PhotoProcessingService, DocmaPix.Droid", PhotoProcessingService.class, __md_methods);
	}


	public PhotoProcessingService (java.lang.String name)
	{
		// The superclass constructor must finish before activation, because the managed peer is
		// attached to this object once it is built.
		super (name);
		// Only create the managed peer here when not constructed as a subclass
		if (getClass () == PhotoProcessingService.class)
			mono.android.TypeManager.Activate ("DocmaPix.Droid.Services.PhotoProcessingService, DocmaPix.Droid", "System.String, mscorlib", this, new java.lang.Object[] { name });
	}


	public PhotoProcessingService ()
	{
		super ();
		if (getClass () == PhotoProcessingService.class)
			mono.android.TypeManager.Activate ("DocmaPix.Droid.Services.PhotoProcessingService, DocmaPix.Droid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onHandleIntent (android.content.Intent intent)
	{
		// No Java-side processing happens here; the result comes entirely from the managed
		// handler.
		n_onHandleIntent (intent);
	}

	private native void n_onHandleIntent (android.content.Intent intent);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created lazily, so a peer that is never given a reference allocates nothing.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
