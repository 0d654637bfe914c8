/*
 * The native bridge jlwjni (libjlwjnil.so): the native side of bririDex.JlwJNI. Each function
 * reads its request from the JlwPICB through its getters, hands the engine eflnl27 the text, word
 * or path and the dictionary tokens, adds the Java objects built from the engine's answer to the
 * Vector, and returns the engine's return code. Text crosses as CP850 bytes.
 */
#include <stdarg.h>
#include <string.h>

#include "bririDex_JlwJNI.h"
#include "eflnl27.h"

#define LX_LDDTGEN 0
#define CALL(type, obj, name, sig, ...) \
  (*env)->Call##type##Method(env, obj, method(env, obj, name, sig), ##__VA_ARGS__)

/* One request: where its answers go and what they are looked up in. */
typedef struct {
  JNIEnv *env;
  jobject picb, out;
  jchar tkns[LX_MAX_ACT_DICTS];
  int n;
} request;

typedef int (*job)(request *r, const char *w, int len);

static jmethodID method(JNIEnv *env, jobject obj, const char *name, const char *sig) {
  jclass c = (*env)->GetObjectClass(env, obj);
  jmethodID m = (*env)->GetMethodID(env, c, name, sig);
  (*env)->DeleteLocalRef(env, c);
  return m;
}

static jobject create(JNIEnv *env, const char *class, const char *sig, ...) {
  va_list args;
  jclass c = (*env)->FindClass(env, class);
  va_start(args, sig);
  jobject obj = (*env)->NewObjectV(env, c, (*env)->GetMethodID(env, c, "<init>", sig), args);
  va_end(args);
  (*env)->DeleteLocalRef(env, c);
  return obj;
}

static jstring string(JNIEnv *env, const char *s, int len) {
  jbyteArray bytes = (*env)->NewByteArray(env, len);
  jstring cp850 = (*env)->NewStringUTF(env, "CP850");
  (*env)->SetByteArrayRegion(env, bytes, 0, len, (const jbyte *)s);
  jstring str = create(env, "java/lang/String", "([BLjava/lang/String;)V", bytes, cp850);
  (*env)->DeleteLocalRef(env, bytes);
  (*env)->DeleteLocalRef(env, cp850);
  return str;
}

static void add(request *r, jobject obj) {
  JNIEnv *env = r->env;
  CALL(Void, r->out, "addElement", "(Ljava/lang/Object;)V", obj);
  (*env)->DeleteLocalRef(env, obj);
}

/* lx_out: each answer as a String. */
static void add_string(void *ctx, const char *s, int len) {
  add(ctx, string(((request *)ctx)->env, s, len));
}

/* Reads the PICB's dict_tkns_ct dictionary tokens into r, no more than its array holds. */
static void tokens(JNIEnv *env, jobject picb, request *r) {
  jcharArray tkns = CALL(Object, picb, "getDict_tkns", "()[C");
  r->n = tkns ? CALL(Short, picb, "getDict_tkns_ct", "()S") : 0;
  if (tkns && r->n > (*env)->GetArrayLength(env, tkns)) r->n = (*env)->GetArrayLength(env, tkns);
  if (r->n > LX_MAX_ACT_DICTS) r->n = LX_MAX_ACT_DICTS;
  if (r->n > 0) (*env)->GetCharArrayRegion(env, tkns, 0, r->n, r->tkns);
}

/* Runs f on each element of the PICB, as CP850 bytes, with the tokens of its dictionaries. */
static jlong run(JNIEnv *env, jobject picb, jobject out, job f) {
  request r = {env, picb, out};
  jobjectArray elements = CALL(Object, picb, "getElements_p", "()[LbririDex/JlwElement;");
  jstring cp850 = (*env)->NewStringUTF(env, "CP850");
  int rc = LX_RC_OK, count = elements ? (*env)->GetArrayLength(env, elements) : 0;
  tokens(env, picb, &r);
  for (int i = 0; i < count; i++) {
    jobject element = (*env)->GetObjectArrayElement(env, elements, i);
    jstring data = CALL(Object, element, "getData_p", "()Ljava/lang/String;");
    jbyteArray bytes = CALL(Object, data, "getBytes", "(Ljava/lang/String;)[B", cp850);
    jbyte *w = (*env)->GetByteArrayElements(env, bytes, NULL);
    rc = f(&r, (const char *)w, (*env)->GetArrayLength(env, bytes));
    (*env)->ReleaseByteArrayElements(env, bytes, w, JNI_ABORT);
    (*env)->DeleteLocalRef(env, bytes);
    (*env)->DeleteLocalRef(env, data);
    (*env)->DeleteLocalRef(env, element);
  }
  return rc;
}

JNIEXPORT jboolean JNICALL Java_bririDex_JlwJNI_nlp_1Initialize(JNIEnv *env, jclass c, jstring path) {
  const char *p = path ? (*env)->GetStringUTFChars(env, path, NULL) : NULL;
  lx_initialize(p);
  if (p) (*env)->ReleaseStringUTFChars(env, path, p);
  return JNI_TRUE;
}

JNIEXPORT jlong JNICALL Java_bririDex_JlwJNI_nlp_1Activate(JNIEnv *env, jobject self, jobject picb,
                                                          jobject dict) {
  jstring path = CALL(Object, picb, "getDict_names_p", "()Ljava/lang/String;");
  const char *p = (*env)->GetStringUTFChars(env, path, NULL);
  unsigned short token;
  int rc = lx_activate(p, &token);
  (*env)->ReleaseStringUTFChars(env, path, p);
  if (rc == LX_RC_OK) {
    CALL(Void, dict, "setDictToken", "(C)V", (jchar)token);
    CALL(Void, dict, "setDictionaryPath", "(Ljava/lang/String;)V", path);
    CALL(Void, dict, "setDictType", "(C)V", (jchar)LX_LDDTGEN);
    CALL(Void, picb, "setServ_area_p", "(S)V", (jshort)1);
  }
  return rc;
}

JNIEXPORT jlong JNICALL Java_bririDex_JlwJNI_nlp_1Deactivate(JNIEnv *env, jobject self, jobject picb) {
  request r = {env, picb};
  int rc = LX_RC_OK;
  tokens(env, picb, &r);
  for (int i = 0; i < r.n; i++)
    if (lx_deactivate(r.tkns[i]) != LX_RC_OK) rc = LX_BAD_DICT_TKN;
  return rc;
}

/* lx_out: a JlwDict for each dictionary file, named by the file's name, in the engine's code page. */
static void add_dict(void *ctx, const char *path, int len) {
  request *r = ctx;
  JNIEnv *env = r->env;
  jobject dict = create(env, "bririDex/JlwDict", "(Ljava/lang/String;J)V",
                        (*env)->NewStringUTF(env, strrchr(path, '/') + 1), (jlong)850);
  CALL(Void, dict, "setDictionaryPath", "(Ljava/lang/String;)V", (*env)->NewStringUTF(env, path));
  add(r, dict);
}

JNIEXPORT jlong JNICALL Java_bririDex_JlwJNI_nlp_1FindDicts(JNIEnv *env, jobject self, jobject picb,
                                                           jobject dicts) {
  request r = {env, picb, dicts};
  return lx_find_dicts(add_dict, &r);
}

/* Each word that no dictionary knows, as a JlwWord of the PICB's lexi with its offset. */
static int verify(request *r, const char *text, int len) {
  JNIEnv *env = r->env;
  jobject lexi = CALL(Object, r->picb, "getLexi", "()LbririDex/JlwLexi;");
  for (int at = 0, n; (at = lx_word(text, len, at, &n)) >= 0; at += n) {
    if (lx_known(r->tkns, r->n, text + at, n)) continue;
    jbyteArray word = (*env)->NewByteArray(env, n);
    (*env)->SetByteArrayRegion(env, word, 0, n, (const jbyte *)text + at);
    add(r, create(env, "bririDex/JlwWord", "(LbririDex/JlwLexi;[BJ)V", lexi, word, (jlong)at));
    (*env)->DeleteLocalRef(env, word);
  }
  return LX_RC_OK;
}

/* A JlwElement for each word: its data, length, and whether a dictionary knows it. */
static int elements(request *r, const char *text, int len) {
  JNIEnv *env = r->env;
  for (int at = 0, n; (at = lx_word(text, len, at, &n)) >= 0; at += n) {
    jobject element = create(env, "bririDex/JlwElement", "(Ljava/lang/String;)V",
                             string(env, text + at, n));
    CALL(Void, element, "setData_len", "(S)V", (jshort)n);
    CALL(Void, element, "setRc", "(S)V",
         (jshort)(lx_known(r->tkns, r->n, text + at, n) ? LX_RC_OK : LX_WORD_NOT_FOUND));
    add(r, element);
  }
  return LX_RC_OK;
}

static int spell_aid(request *r, const char *w, int len) {
  return lx_spell_aid(r->tkns, r->n, w, len, add_string, r);
}

static int synonyms(request *r, const char *w, int len) {
  return lx_entry(r->tkns, r->n, w, len, 1, add_string, r);
}

static int forms(request *r, const char *w, int len) {
  return lx_entry(r->tkns, r->n, w, len, 0, add_string, r);
}

static int compound(request *r, const char *w, int len) {
  return lx_compound(r->tkns, r->n, w, len, add_string, r);
}

JNIEXPORT jlong JNICALL Java_bririDex_JlwJNI_nlp_1SpellVerify(JNIEnv *env, jobject self,
                                                             jobject picb, jobject out) {
  return run(env, picb, out, verify);
}

JNIEXPORT jlong JNICALL Java_bririDex_JlwJNI_nlp_1DataElementCreation(JNIEnv *env, jobject self,
                                                                     jobject picb, jobject out) {
  return run(env, picb, out, elements);
}

JNIEXPORT jlong JNICALL Java_bririDex_JlwJNI_nlp_1SpellAid(JNIEnv *env, jobject self, jobject picb,
                                                          jobject out) {
  return run(env, picb, out, spell_aid);
}

JNIEXPORT jlong JNICALL Java_bririDex_JlwJNI_nlp_1SynonymAid(JNIEnv *env, jobject self,
                                                            jobject picb, jobject out) {
  return run(env, picb, out, synonyms);
}

JNIEXPORT jlong JNICALL Java_bririDex_JlwJNI_nlp_1GIF(JNIEnv *env, jobject self, jobject picb,
                                                     jobject out) {
  return run(env, picb, out, forms);
}

JNIEXPORT jlong JNICALL Java_bririDex_JlwJNI_nlp_1CompundWord(JNIEnv *env, jobject self,
                                                             jobject picb, jobject out) {
  return run(env, picb, out, compound);
}
