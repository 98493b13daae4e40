/*
 * Java activity peer whose lifecycle is handled by a managed type. The static block registers
 * three callbacks: onActivityResult, onCreate and onSaveInstanceState. Each override forwards its
 * arguments unchanged to the matching native method. There is only a parameterless constructor,
 * which activates the managed activity. refList keeps objects reachable on behalf of managed code
 * until they are cleared.
 */
package prinerix;

public class MultiPickerActivity
	extends android.app.Activity
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Registers the native callbacks of this peer with the Mono runtime
	static {
		// Three entries, one per overridden callback. Each entry gives the native name, the JNI
		// signature and the managed handler getter.
		__md_methods = 
			"n_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\n" +
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onSaveInstanceState:(Landroid/os/Bundle;)V:GetOnSaveInstanceState_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("DocmaPix.Droid.Services.MultiPickerActivity, DocmaPix.Droid", MultiPickerActivity.class, __md_methods);
	}


	public MultiPickerActivity ()
	{
		super ();
		// Only create the managed peer here when not constructed as a subclass
		if (getClass () == MultiPickerActivity.class)
			mono.android.TypeManager.Activate ("DocmaPix.Droid.Services.MultiPickerActivity, DocmaPix.Droid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onActivityResult (int requestCode, int resultCode, android.content.Intent data)
	{
		// requestCode, resultCode and data are passed through exactly as Android delivers them;
		// data may be null.
		n_onActivityResult (requestCode, resultCode, data);
	}

	private native void n_onActivityResult (int requestCode, int resultCode, android.content.Intent data);


	@Override
	public void onCreate (android.os.Bundle savedInstanceState)
	{
		// savedInstanceState is null on a first start and is forwarded as it is.
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);


	@Override
	public void onSaveInstanceState (android.os.Bundle outState)
	{
		// outState is filled by the managed handler before Android keeps it.
		n_onSaveInstanceState (outState);
	}

	private native void n_onSaveInstanceState (android.os.Bundle outState);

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
		if (refList != null)
			refList.clear ();
	}
}
