/* Stand-in for the FlexLM licence library (FlexLib and FlexLib11) behind the JNI wrappers in
 * com.elnerix.core.ide.license.flexlm: it always refuses. A session opens on a readable licence
 * file, but no feature is ever licensed: every expiration query and checkout answers LM_NOFEATURE.
 * The host ids are the machine's own: its Ethernet addresses, no disk serial number, no dongle.
 * Only the functions the project's callers use, for both classes. */
#include <jni.h>
#include <dirent.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define LM_NOFEATURE (-16) /* IFlexLib: feature doesn't exist in key or has expired */
#define SESSIONS 16

static int open_[SESSIONS]; /* handle n is open_[n - 1] */

static jint initialize(JNIEnv *env, jstring path)
{
	const char *p = path ? (*env)->GetStringUTFChars(env, path, NULL) : NULL;
	FILE *f = p ? fopen(p, "r") : NULL;
	int i;
	if (p)
		(*env)->ReleaseStringUTFChars(env, path, p);
	if (!f)
		return 0;
	fclose(f);
	for (i = 0; i < SESSIONS; i++)
		if (!open_[i]) {
			open_[i] = 1;
			return i + 1;
		}
	return 0;
}

static void terminate(jint h)
{
	if (h > 0 && h <= SESSIONS)
		open_[h - 1] = 0;
}

/* The Ethernet addresses of the machine, 12 hex digits each, space separated, quoted when more than one. */
static jstring hostIds(JNIEnv *env)
{
	char ids[1024] = "", line[64];
	int n = 0;
	DIR *d = opendir("/sys/class/net");
	struct dirent *de;
	while (d && (de = readdir(d))) {
		char file[512], id[13];
		FILE *f;
		int i, k = 0;
		if (de->d_name[0] == '.' || strcmp(de->d_name, "lo") == 0)
			continue;
		snprintf(file, sizeof file, "/sys/class/net/%s/address", de->d_name);
		if (!(f = fopen(file, "r")))
			continue;
		if (fgets(line, sizeof line, f))
			for (i = 0; line[i] && k < 12; i++)
				if (line[i] != ':' && line[i] != '\n')
					id[k++] = line[i];
		fclose(f);
		id[k] = 0;
		if (k != 12 || strcmp(id, "000000000000") == 0 || strlen(ids) + 14 >= sizeof ids)
			continue;
		if (n++)
			strcat(ids, " ");
		strcat(ids, id);
	}
	if (d)
		closedir(d);
	if (n > 1) {
		memmove(ids + 1, ids, strlen(ids) + 1);
		ids[0] = '"';
		strcat(ids, "\"");
	}
	return (*env)->NewStringUTF(env, ids);
}

#define FLEXLIB(cls) \
JNIEXPORT jint JNICALL Java_com_elnerix_core_ide_license_flexlm_##cls##_initializeNative(JNIEnv *env, jclass c, jstring path) \
	{ return initialize(env, path); } \
JNIEXPORT void JNICALL Java_com_elnerix_core_ide_license_flexlm_##cls##_terminateNative(JNIEnv *env, jclass c, jint h) \
	{ terminate(h); } \
JNIEXPORT jstring JNICALL Java_com_elnerix_core_ide_license_flexlm_##cls##_getDefaultHostIDNative(JNIEnv *env, jclass c, jint h) \
	{ return hostIds(env); } \
JNIEXPORT jstring JNICALL Java_com_elnerix_core_ide_license_flexlm_##cls##_getDiskIDNative(JNIEnv *env, jclass c, jint h) \
	{ return (*env)->NewStringUTF(env, "DISK_SERIAL_NUM="); } \
JNIEXPORT jstring JNICALL Java_com_elnerix_core_ide_license_flexlm_##cls##_getDongleIDNative(JNIEnv *env, jclass c, jint h) \
	{ return (*env)->NewStringUTF(env, ""); } \
JNIEXPORT jint JNICALL Java_com_elnerix_core_ide_license_flexlm_##cls##_getExpirationNative(JNIEnv *env, jclass c, jstring feature, jstring version, jint h) \
	{ return LM_NOFEATURE; } \
JNIEXPORT jint JNICALL Java_com_elnerix_core_ide_license_flexlm_##cls##_checkoutNative(JNIEnv *env, jclass c, jint h, jstring feature, jstring version, jint count) \
	{ return LM_NOFEATURE; }

FLEXLIB(FlexLib)
FLEXLIB(FlexLib11)
