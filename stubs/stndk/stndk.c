/*
 * Stand-in for libSTNDK, the maker's native tag detector, which can't be had here.
 * It is not the maker's algorithm: it keeps its own plain tag format in the image itself.
 * embed writes the info numbers joined by '&' as ASCII into the start of the first row of the
 * image, ended by a 0 byte; detect reads that row back. Images are cv::Mat addresses, read and
 * written through org.opencv.core.Mat (8-bit images).
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define NOT_FOUND "notFound"

/* Wraps the cv::Mat at addr in an org.opencv.core.Mat and returns the bytes of its first row. */
static jobject wrap(JNIEnv *env, jlong addr, jclass *cls, jint *row_bytes) {
    *cls = (*env)->FindClass(env, "org/opencv/core/Mat");
    jobject mat = (*env)->NewObject(env, *cls, (*env)->GetMethodID(env, *cls, "<init>", "(J)V"), addr);
    jint cols = (*env)->CallIntMethod(env, mat, (*env)->GetMethodID(env, *cls, "cols", "()I"));
    jint channels = (*env)->CallIntMethod(env, mat, (*env)->GetMethodID(env, *cls, "channels", "()I"));
    *row_bytes = cols * channels;
    return mat;
}

/* The wrapper doesn't own the cv::Mat: clear its address so its finalizer frees nothing. */
static void unwrap(JNIEnv *env, jclass cls, jobject mat) {
    (*env)->SetLongField(env, mat, (*env)->GetFieldID(env, cls, "nativeObj", "J"), 0);
}

/* Copies row 0 of the image into a new array of row_bytes bytes. */
static jbyteArray first_row(JNIEnv *env, jclass cls, jobject mat, jint row_bytes) {
    jbyteArray row = (*env)->NewByteArray(env, row_bytes);
    (*env)->CallIntMethod(env, mat, (*env)->GetMethodID(env, cls, "get", "(II[B)I"), 0, 0, row);
    return row;
}

/* The tag in row 0: digits and '&' ended by a 0 byte. Answers a malloc'd string, or NULL. */
static char *read_tag(JNIEnv *env, jlong addr) {
    jclass cls;
    jint row_bytes;
    jobject mat = wrap(env, addr, &cls, &row_bytes);
    jbyteArray row = first_row(env, cls, mat, row_bytes);
    unwrap(env, cls, mat);
    jbyte *bytes = (*env)->GetByteArrayElements(env, row, NULL);
    char *tag = NULL;
    jint end = 0;
    while (end < row_bytes && bytes[end] != 0 && (bytes[end] == '&' || (bytes[end] >= '0' && bytes[end] <= '9'))) {
        end++;
    }
    if (end > 0 && end < row_bytes && bytes[end] == 0) {
        tag = malloc(end + 1);
        memcpy(tag, bytes, end);
        tag[end] = 0;
    }
    (*env)->ReleaseByteArrayElements(env, row, bytes, JNI_ABORT);
    return tag;
}

JNIEXPORT jstring JNICALL Java_com_ixbevex_moduleUtil_stnative_STNative_detect(
        JNIEnv *env, jobject self, jlong img_address, jint mode) {
    char *tag = read_tag(env, img_address);
    jstring result = (*env)->NewStringUTF(env, tag ? tag : NOT_FOUND);
    free(tag);
    return result;
}

/* Answers {orientation, tag}: "0" and the tag when one is found, "notFound" and "" when not. */
JNIEXPORT jobjectArray JNICALL Java_com_ixbevex_moduleUtil_stnative_STNative_detectImage(
        JNIEnv *env, jobject self, jlong img_address, jint mode) {
    char *tag = read_tag(env, img_address);
    jobjectArray result = (*env)->NewObjectArray(env, 2, (*env)->FindClass(env, "java/lang/Object"), NULL);
    (*env)->SetObjectArrayElement(env, result, 0, (*env)->NewStringUTF(env, tag ? "0" : NOT_FOUND));
    (*env)->SetObjectArrayElement(env, result, 1, (*env)->NewStringUTF(env, tag ? tag : ""));
    free(tag);
    return result;
}

JNIEXPORT jlong JNICALL Java_com_ixbevex_moduleUtil_stnative_STNative_embed(
        JNIEnv *env, jobject self, jlong img_address, jintArray info, jlong mask_addr,
        jint width, jint height, jstring tag_subtitle, jstring folder_path, jfloat opacity) {
    jsize count = (*env)->GetArrayLength(env, info);
    jint *numbers = (*env)->GetIntArrayElements(env, info, NULL);
    char *text = calloc(count * 12 + 1, 1);
    size_t length = 0;
    for (jsize i = 0; i < count; i++) {
        length += sprintf(text + length, i == 0 ? "%d" : "&%d", numbers[i]);
    }
    (*env)->ReleaseIntArrayElements(env, info, numbers, JNI_ABORT);

    jclass cls;
    jint row_bytes;
    jobject mat = wrap(env, img_address, &cls, &row_bytes);
    jint written = (jint) length + 1 < row_bytes ? (jint) length + 1 : row_bytes;
    jbyteArray row = (*env)->NewByteArray(env, written);
    (*env)->SetByteArrayRegion(env, row, 0, written, (jbyte *) text);
    (*env)->CallIntMethod(env, mat, (*env)->GetMethodID(env, cls, "put", "(II[B)I"), 0, 0, row);
    unwrap(env, cls, mat);
    free(text);
    return img_address;
}
