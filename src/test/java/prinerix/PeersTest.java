/*
 * Robolectric tests for the app's activity and six services, checking that the manifest declares
 * them and that each forwards Android callbacks to its managed peer. Every instance is looked up
 * through TypeManager.peerOf, whose calls list records each callback in order before
 * ManagedPeer.invoke runs the Java base method. That base call is why framework effects, such as
 * saved view state, still show up. Other tests check native method registration, constructor
 * activation, and references kept through IGCUserPeer.
 */
package prinerix;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import java.util.Arrays;
import java.util.List;
import mono.android.IGCUserPeer;
import mono.android.ManagedPeer;
import mono.android.Runtime;
import mono.android.TypeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith (RobolectricTestRunner.class)
public class PeersTest
{
	// Shared by the manifest, started-intent and registration tests, so a new service needs adding
	// only here.
	static final List<java.lang.Class<? extends android.app.Service>> SERVICES = List.of (AppConnectConfigService.class, ExifExtractionService.class,
		ImagePresetService.class, LocationDataService.class, PhotoProcessingService.class, ThumbnailCreationService.class);

	@Test
	public void manifestDeclaresTheActivityAndServices ()
	{
		Context context = RuntimeEnvironment.getApplication ();
		assertEquals ("prinerix.app", context.getPackageName ());
		// resolveActivity returns null when the manifest has no matching component.
		assertNotNull (context.getPackageManager ().resolveActivity (new Intent (context, MultiPickerActivity.class), 0));
		for (java.lang.Class<?> service : SERVICES)
			assertNotNull (service.getName (), context.getPackageManager ().resolveService (new Intent (context, service), 0));
	}

	@Test
	public void activityIsCreatedAndResumed ()
	{
		// setup() drives the activity through create, start and resume.
		ActivityController<MultiPickerActivity> controller = Robolectric.buildActivity (MultiPickerActivity.class,
			new Intent (RuntimeEnvironment.getApplication (), MultiPickerActivity.class)).setup ();
		ManagedPeer peer = TypeManager.peerOf (controller.get ());
		assertEquals ("DocmaPix.Droid.Services.MultiPickerActivity, DocmaPix.Droid", peer.typeName);
		// The no-argument constructor activates with an empty signature, unlike the String
		// constructor checked later.
		assertEquals ("", peer.signature);
		// Activation happens at construction, so onCreate is the first recorded callback.
		assertEquals ("GetOnCreate_Landroid_os_Bundle_Handler", peer.calls.get (0).handler ());
		assertTrue (controller.get ().isResumed ());
	}

	@Test
	public void activityReceivesResults ()
	{
		MultiPickerActivity activity = Robolectric.buildActivity (MultiPickerActivity.class).setup ().get ();
		Intent request = new Intent (Intent.ACTION_PICK);
		Intent data = new Intent ().putExtra ("picked", 3);
		activity.startActivityForResult (request, 7);
		Shadows.shadowOf (activity).receiveResult (request, Activity.RESULT_OK, data);
		// The same Intent is reused with a new request code, so each result maps to the code
		// started just before it.
		activity.startActivityForResult (request, 8);
		Shadows.shadowOf (activity).receiveResult (request, Activity.RESULT_CANCELED, null);
		List<ManagedPeer.Call> calls = TypeManager.peerOf (activity).calls;
		// The last two entries are checked because setup already recorded earlier lifecycle
		// callbacks.
		assertEquals (new ManagedPeer.Call ("GetOnActivityResult_IILandroid_content_Intent_Handler", Arrays.asList (7, Activity.RESULT_OK, data)), calls.get (calls.size () - 2));
		// A cancelled result with null data is still forwarded, with null kept in the argument
		// list.
		assertEquals (Arrays.asList (8, Activity.RESULT_CANCELED, null), calls.get (calls.size () - 1).args ());
	}

	@Test
	public void activitySavesItsState ()
	{
		ActivityController<MultiPickerActivity> controller = Robolectric.buildActivity (MultiPickerActivity.class).setup ();
		Bundle state = new Bundle ();
		// Saving state follows pause, as in a real lifecycle.
		controller.pause ().saveInstanceState (state);
		List<ManagedPeer.Call> calls = TypeManager.peerOf (controller.get ()).calls;
		assertEquals (new ManagedPeer.Call ("GetOnSaveInstanceState_Landroid_os_Bundle_Handler", List.of (state)), calls.get (calls.size () - 1));
		// This key exists only because invoke also ran the Activity's own onSaveInstanceState on
		// the Bundle.
		assertTrue (state.containsKey ("android:viewHierarchyState"));
	}

	@Test
	public void servicesHandleStartedIntents ()
	{
		for (java.lang.Class<? extends android.app.Service> type : SERVICES) {
			Intent intent = new Intent (RuntimeEnvironment.getApplication (), type).putExtra ("photo", type.getSimpleName ());
			// IntentService hands the intent to its worker looper, so every looper is idled before
			// onHandleIntent can have run.
			android.app.Service service = Robolectric.buildService (type, intent).create ().startCommand (0, 1).get ();
			for (Looper looper : ShadowLooper.getAllLoopers ())
				Shadows.shadowOf (looper).idle ();
			List<ManagedPeer.Call> calls = TypeManager.peerOf (service).calls;
			// Exactly one call is expected, since onHandleIntent is the only method registered for
			// each service.
			assertEquals (List.of (new ManagedPeer.Call ("GetOnHandleIntent_Landroid_content_Intent_Handler", List.of (intent))), calls);
			assertEquals (type.getSimpleName (), ((Intent) calls.get (0).args ().get (0)).getStringExtra ("photo"));
		}
	}

	@Test
	public void peersRegisterAndActivateTheirManagedPeers () throws java.lang.Exception
	{
		// Class.forName runs the static initializer, which registers the native callbacks before
		// the map is read.
		assertEquals (3, Runtime.registered.get (java.lang.Class.forName ("prinerix.MultiPickerActivity")).methods ().size ());
		for (java.lang.Class<?> service : SERVICES) {
			java.lang.Class.forName (service.getName ());
			Runtime.Registration registration = Runtime.registered.get (service);
			assertEquals ("DocmaPix.Droid.Services." + service.getSimpleName () + ", DocmaPix.Droid", registration.managedType ());
			assertEquals (List.of (new Runtime.Method ("n_onHandleIntent", "(Landroid/content/Intent;)V", "GetOnHandleIntent_Landroid_content_Intent_Handler")), registration.methods ());
		}
		// The String constructor activates with a System.String signature and passes the name
		// through as the argument.
		ManagedPeer named = TypeManager.peerOf (new PhotoProcessingService ("photos"));
		assertEquals ("System.String, mscorlib", named.signature);
		assertEquals (List.of ("photos"), named.args);
		assertEquals (List.of (), TypeManager.peerOf (new PhotoProcessingService ()).args);
		// Instances of subclasses are never activated, so peerOf returns null for them.
		assertNull (TypeManager.peerOf (new PhotoProcessingService () {}));
		assertNull (TypeManager.peerOf (new MultiPickerActivity () {}));
	}

	@Test
	public void referencesStayUntilCleared () throws java.lang.Exception
	{
		for (IGCUserPeer peer : new IGCUserPeer[] { new MultiPickerActivity (), new AppConnectConfigService (), new ExifExtractionService (),
				new ImagePresetService (), new LocationDataService (), new PhotoProcessingService (), new ThumbnailCreationService () }) {
			// References left from earlier runs are cleared first.
			peer.monodroidClearReferences ();
			java.lang.ref.WeakReference<java.lang.Object> kept = add (peer);
			java.lang.System.gc ();
			// The object is reachable only through the peer, so surviving GC shows the peer holds
			// it.
			assertNotNull (kept.get ());
			peer.monodroidClearReferences ();
			// System.gc is only a request, so it is retried up to 50 times, about half a second in
			// total.
			for (int i = 0; i < 50 && kept.get () != null; i++) {
				java.lang.System.gc ();
				java.lang.Thread.sleep (10);
			}
			assertNull (kept.get ());
		}
	}

	// The only strong reference is kept by the peer once this returns, so the WeakReference
	// reflects the peer's hold alone.
	static java.lang.ref.WeakReference<java.lang.Object> add (IGCUserPeer peer)
	{
		java.lang.Object object = new java.lang.Object ();
		peer.monodroidAddReference (object);
		return new java.lang.ref.WeakReference<> (object);
	}
}
