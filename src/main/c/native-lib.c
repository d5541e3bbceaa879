#include <jni.h>
#include <stdlib.h>

/* The reCAPTCHA site key comes from the RECAPTCHA_SITE_KEY setting; empty when it is unset. */
JNIEXPORT jstring JNICALL
Java_com_beldafen_app_LoginActivity_getRecapchaKey(JNIEnv *env, jobject thiz) {
    const char *key = getenv("RECAPTCHA_SITE_KEY");
    return (*env)->NewStringUTF(env, key ? key : "");
}
