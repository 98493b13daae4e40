/*
 * Wraps a managed intent service in a Java class that Android can start. The static block links
 * n_onHandleIntent to its managed handler. The constructors activate the managed peer.
 * onHandleIntent does no work of its own and only delegates. The two monodroid methods maintain a
 * list of extra references owned by this peer.
 */
package prinerix;

public class ImagePresetService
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
		mono.android.Runtime.register ("DocmaPix.Droid.Services.ImagePresetService, DocmaPix.Droid", ImagePresetService.class, __md_methods);
	}


	public ImagePresetService (java.lang.String name)
	{
		// The name goes to the superclass and is also the single argument of the managed
		// constructor, whose signature is given as System.String.
		super (name);
		// Only create the managed peer here when not constructed as a subclass
		if (getClass () == ImagePresetService.class)
			mono.android.TypeManager.Activate ("DocmaPix.Droid.Services.ImagePresetService, DocmaPix.Droid", "System.String, mscorlib", this, new java.lang.Object[] { name });
	}


	public ImagePresetService ()
	{
		super ();
		if (getClass () == ImagePresetService.class)
			mono.android.TypeManager.Activate ("DocmaPix.Droid.Services.ImagePresetService, DocmaPix.Droid", "", this, new java.lang.Object[] {  });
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
		// The raw ArrayList accepts any object, and duplicates are kept.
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
