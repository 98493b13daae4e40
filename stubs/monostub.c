/*
 * Stand-in for the Mono runtime: binds the peers' native methods with RegisterNatives and hands
 * each call, with the peer and its arguments, to mono.android.Runtime.dispatch.
 */
#include <jni.h>
#include <string.h>

static jclass runtime;
static jmethodID dispatch;

static void call (JNIEnv *env, jobject peer, jobject args[], int count)
{
	jobjectArray array = (*env)->NewObjectArray (env, count, (*env)->FindClass (env, "java/lang/Object"), NULL);
	for (int i = 0; i < count; i++)
		(*env)->SetObjectArrayElement (env, array, i, args [i]);
	(*env)->CallStaticVoidMethod (env, runtime, dispatch, peer, array);
}

static jobject box (JNIEnv *env, jint value)
{
	jclass integer = (*env)->FindClass (env, "java/lang/Integer");
	return (*env)->CallStaticObjectMethod (env, integer, (*env)->GetStaticMethodID (env, integer, "valueOf", "(I)Ljava/lang/Integer;"), value);
}

static void object_v (JNIEnv *env, jobject peer, jobject a)
{
	call (env, peer, (jobject []) { a }, 1);
}

static void int_int_object_v (JNIEnv *env, jobject peer, jint a, jint b, jobject c)
{
	call (env, peer, (jobject []) { box (env, a), box (env, b), c }, 3);
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass cls, jclass target, jstring name, jstring signature, jstring shape)
{
	if (runtime == NULL) {
		runtime = (*env)->NewGlobalRef (env, cls);
		dispatch = (*env)->GetStaticMethodID (env, cls, "dispatch", "(Ljava/lang/Object;[Ljava/lang/Object;)V");
	}
	const char *s = (*env)->GetStringUTFChars (env, shape, NULL);
	void *function = !strcmp (s, "(L)V") ? (void *) object_v : !strcmp (s, "(IIL)V") ? (void *) int_int_object_v : NULL;
	(*env)->ReleaseStringUTFChars (env, shape, s);
	JNINativeMethod method = { (char *) (*env)->GetStringUTFChars (env, name, NULL), (char *) (*env)->GetStringUTFChars (env, signature, NULL), function };
	if (function == NULL)
		(*env)->ThrowNew (env, (*env)->FindClass (env, "java/lang/UnsupportedOperationException"), method.signature);
	else
		(*env)->RegisterNatives (env, target, &method, 1);
	(*env)->ReleaseStringUTFChars (env, name, method.name);
	(*env)->ReleaseStringUTFChars (env, signature, method.signature);
}
