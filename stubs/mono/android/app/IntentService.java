// Stand-in for the Mono runtime: the Java base of the managed intent services.
package mono.android.app;

public abstract class IntentService
	extends android.app.IntentService
{
	public IntentService ()
	{
		super (null);
	}


	public IntentService (java.lang.String name)
	{
		super (name);
	}
}
