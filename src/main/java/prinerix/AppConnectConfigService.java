/*
 * Java peer for a managed intent service. The static block binds its single native method to the
 * managed type. Each constructor activates the managed counterpart. onHandleIntent passes every
 * Intent it receives to that counterpart through n_onHandleIntent. refList keeps objects reachable
 * for the managed side until they are cleared.
 */
package prinerix;

public class AppConnectConfigService
	extends mono.android.app.IntentService
	implements
		mono.android.IGCUserPeer
{
	/**
	 * One entry per line: native name, JNI signature and managed handler getter, separated by
	 * colons; the final empty string only closes the concatenation.
	 */
	public static final String __md_methods;
	// Registers the native callbacks of this peer with the Mono runtime
	static {
		__md_methods = 
			"n_onHandleIntent:(Landroid/content/Intent;)V:GetOnHandleIntent_Landroid_content_Intent_Handler\n" +
			"";
		mono.android.Runtime.register ("DocmaPix.Droid.Services.AppConnectConfigService, DocmaPix.Droid", AppConnectConfigService.class, __md_methods);
	}


	public AppConnectConfigService (java.lang.String name)
	{
		super (name);
		// Only create the managed peer here when not constructed as a subclass
		if (getClass () == AppConnectConfigService.class)
			mono.android.TypeManager.Activate ("DocmaPix.Droid.Services.AppConnectConfigService, DocmaPix.Droid", "System.String, mscorlib", this, new java.lang.Object[] { name });
	}


	public AppConnectConfigService ()
	{
		super ();
		// An empty signature string selects the managed parameterless constructor.
		if (getClass () == AppConnectConfigService.class)
			mono.android.TypeManager.Activate ("DocmaPix.Droid.Services.AppConnectConfigService, DocmaPix.Droid", "", this, new java.lang.Object[] {  });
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
		// Created on the first add, so a peer that is never given a reference holds no list.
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
