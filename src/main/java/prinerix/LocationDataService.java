/*
 * Java peer for a managed intent service. The class-load registration ties n_onHandleIntent to its
 * managed handler, and construction creates the managed object unless a subclass does so. Each
 * Intent is handed straight to managed code. A lazily created list keeps Java objects alive for
 * the managed side between add and clear calls.
 */
package prinerix;

public class LocationDataService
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
		mono.android.Runtime.register ("DocmaPix.Droid.Services.LocationDataService, DocmaPix.Droid", LocationDataService.class, __md_methods);
	}


	public LocationDataService (java.lang.String name)
	{
		super (name);
		// Only create the managed peer here when not constructed as a subclass
		if (getClass () == LocationDataService.class)
			mono.android.TypeManager.Activate ("DocmaPix.Droid.Services.LocationDataService, DocmaPix.Droid", "System.String, mscorlib", this, new java.lang.Object[] { name });
	}


	public LocationDataService ()
	{
		super ();
		if (getClass () == LocationDataService.class)
			mono.android.TypeManager.Activate ("DocmaPix.Droid.Services.LocationDataService, DocmaPix.Droid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onHandleIntent (android.content.Intent intent)
	{
		n_onHandleIntent (intent);
	}

	private native void n_onHandleIntent (android.content.Intent intent);

	/**
	 * Holds strong Java references for the managed object, so they stay reachable while it needs
	 * them.
	 */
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
		// Clearing empties the list but keeps it, so later adds reuse the same instance.
		if (refList != null)
			refList.clear ();
	}
}
