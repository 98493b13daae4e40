/*
 * Java peer that forwards intent-service work to a managed type registered with the Mono runtime.
 * Registration in the static block must run before the native method can be called, and it runs
 * when the class loads. Each constructor then activates the matching managed constructor, but only
 * for this exact class. Each Intent reaches managed code unchanged through n_onHandleIntent.
 */
package prinerix;

public class ExifExtractionService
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
		// The first argument names the managed type and its assembly, which receive the calls
		// listed in __md_methods.
		mono.android.Runtime.register ("DocmaPix.Droid.Services.ExifExtractionService, DocmaPix.Droid", ExifExtractionService.class, __md_methods);
	}


	public ExifExtractionService (java.lang.String name)
	{
		super (name);
		// Only create the managed peer here when not constructed as a subclass
		if (getClass () == ExifExtractionService.class)
			mono.android.TypeManager.Activate ("DocmaPix.Droid.Services.ExifExtractionService, DocmaPix.Droid", "System.String, mscorlib", this, new java.lang.Object[] { name });
	}


	public ExifExtractionService ()
	{
		super ();
		if (getClass () == ExifExtractionService.class)
			mono.android.TypeManager.Activate ("DocmaPix.Droid.Services.ExifExtractionService, DocmaPix.Droid", "", this, new java.lang.Object[] {  });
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
		// The null check covers a clear that arrives before any add.
		if (refList != null)
			refList.clear ();
	}
}
