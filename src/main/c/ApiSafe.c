/* libApiSafe: hex HMAC-SHA256 of uri + raw_data, keyed with application_sn. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <openssl/hmac.h>

JNIEXPORT jstring JNICALL Java_com_soltalor_apisafe_ApiSafe_getApiSignature(
    JNIEnv *env, jclass cls, jstring raw_data, jstring application_sn, jstring uri)
{
    const char *raw = (*env)->GetStringUTFChars(env, raw_data, NULL);
    const char *key = (*env)->GetStringUTFChars(env, application_sn, NULL);
    const char *path = (*env)->GetStringUTFChars(env, uri, NULL);
    size_t path_len = strlen(path), raw_len = strlen(raw);
    unsigned char *msg = malloc(path_len + raw_len + 1), md[32];
    char hex[65];
    memcpy(msg, path, path_len);
    memcpy(msg + path_len, raw, raw_len);
    HMAC(EVP_sha256(), key, strlen(key), msg, path_len + raw_len, md, NULL);
    for (int i = 0; i < 32; i++) {
        sprintf(hex + 2 * i, "%02x", md[i]);
    }
    free(msg);
    (*env)->ReleaseStringUTFChars(env, raw_data, raw);
    (*env)->ReleaseStringUTFChars(env, application_sn, key);
    (*env)->ReleaseStringUTFChars(env, uri, path);
    return (*env)->NewStringUTF(env, hex);
}
