/*
 * JNI side of com.lantelor.superchm.model.ChmBook, over chmlib.
 * The chmFile handle lives in ChmBook.pid.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <chm_lib.h>

struct enum_context {
	JNIEnv *env;
	jobject list;
	jmethodID add;
	jclass entryClass;
	jmethodID entryInit;
	jfieldID flags, length, path, space, start;
};

static struct chmFile *get_handle(JNIEnv *env, jobject self)
{
	jclass cls = (*env)->GetObjectClass(env, self);
	jfieldID pid = (*env)->GetFieldID(env, cls, "pid", "J");
	return (struct chmFile *) (intptr_t) (*env)->GetLongField(env, self, pid);
}

static void set_handle(JNIEnv *env, jobject self, struct chmFile *h)
{
	jclass cls = (*env)->GetObjectClass(env, self);
	jfieldID pid = (*env)->GetFieldID(env, cls, "pid", "J");
	(*env)->SetLongField(env, self, pid, (jlong) (intptr_t) h);
}

JNIEXPORT jint JNICALL Java_com_lantelor_superchm_model_ChmBook_nativeOpen(JNIEnv *env, jobject self, jstring file)
{
	const char *path = (*env)->GetStringUTFChars(env, file, NULL);
	struct chmFile *h = chm_open(path);
	(*env)->ReleaseStringUTFChars(env, file, path);
	if (h == NULL)
		return -1;
	set_handle(env, self, h);
	return 0;
}

static int add_entry(struct chmFile *h, struct chmUnitInfo *ui, void *context)
{
	struct enum_context *c = context;
	JNIEnv *env = c->env;
	jobject entry = (*env)->NewObject(env, c->entryClass, c->entryInit);
	jstring path = (*env)->NewStringUTF(env, ui->path);
	(*env)->SetIntField(env, entry, c->flags, ui->flags);
	(*env)->SetLongField(env, entry, c->length, (jlong) ui->length);
	(*env)->SetObjectField(env, entry, c->path, path);
	(*env)->SetIntField(env, entry, c->space, ui->space);
	(*env)->SetLongField(env, entry, c->start, (jlong) ui->start);
	(*env)->CallBooleanMethod(env, c->list, c->add, entry);
	(*env)->DeleteLocalRef(env, path);
	(*env)->DeleteLocalRef(env, entry);
	return CHM_ENUMERATOR_CONTINUE;
}

JNIEXPORT jobject JNICALL Java_com_lantelor_superchm_model_ChmBook_nativeLoadEntries(JNIEnv *env, jobject self, jobject list, jlong pid)
{
	struct enum_context c;
	c.env = env;
	c.list = list;
	c.add = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, list), "add", "(Ljava/lang/Object;)Z");
	c.entryClass = (*env)->FindClass(env, "com/lantelor/superchm/model/ChmEntry");
	c.entryInit = (*env)->GetMethodID(env, c.entryClass, "<init>", "()V");
	c.flags = (*env)->GetFieldID(env, c.entryClass, "flags", "I");
	c.length = (*env)->GetFieldID(env, c.entryClass, "length", "J");
	c.path = (*env)->GetFieldID(env, c.entryClass, "path", "Ljava/lang/String;");
	c.space = (*env)->GetFieldID(env, c.entryClass, "space", "I");
	c.start = (*env)->GetFieldID(env, c.entryClass, "start", "J");
	chm_enumerate((struct chmFile *) (intptr_t) pid, CHM_ENUMERATE_ALL, add_entry, &c);
	return list;
}

JNIEXPORT jbyteArray JNICALL Java_com_lantelor_superchm_model_ChmBook_nativeLoadPage(JNIEnv *env, jobject self, jstring path,
		jint flags, jint space, jlong length, jlong start, jlong pid)
{
	struct chmUnitInfo ui;
	const char *p = (*env)->GetStringUTFChars(env, path, NULL);
	unsigned char *buf;
	LONGINT64 got;
	jbyteArray ret = NULL;

	memset(&ui, 0, sizeof(ui));
	strncpy(ui.path, p, CHM_MAX_PATHLEN);
	(*env)->ReleaseStringUTFChars(env, path, p);
	ui.flags = flags;
	ui.space = space;
	ui.length = (LONGUINT64) length;
	ui.start = (LONGUINT64) start;

	buf = malloc(length > 0 ? (size_t) length : 1);
	if (buf == NULL)
		return NULL;
	got = chm_retrieve_object((struct chmFile *) (intptr_t) pid, &ui, buf, 0, length);
	if (got == length) {
		ret = (*env)->NewByteArray(env, (jsize) length);
		if (ret != NULL)
			(*env)->SetByteArrayRegion(env, ret, 0, (jsize) length, (jbyte *) buf);
	}
	free(buf);
	return ret;
}

JNIEXPORT void JNICALL Java_com_lantelor_superchm_model_ChmBook_nativeClose(JNIEnv *env, jobject self)
{
	struct chmFile *h = get_handle(env, self);
	if (h != NULL)
		chm_close(h);
	set_handle(env, self, NULL);
}
