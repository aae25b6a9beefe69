/* Stand-in for the native device tree parser (fdtparser_LinuxX86) that EPPCSystemTypeImporterDtb
 * loads: getSystemDescription reads a flattened device tree blob (the standard .dtb format) and
 * returns the hypervisor system it describes as a com.elnerix.cdt.debug.cw.core.hypervisor.Hypervisor,
 * or null when the file is no device tree or describes no partition.
 *
 * What it reads, in the plainest form the callers need:
 * - a partition: a node whose "compatible" list holds "partition"; its name is its "label" string
 *   (else the node name), its "cpus" the physical cores of its virtual cores, one cell each;
 * - a debug stub: a node below a partition whose "compatible" list holds "debug-stub"; its "vcpus"
 *   are the virtual cores it serves, its "byte-channel" the phandle of the byte channel it talks on;
 * - a byte channel: the node with that "phandle", whose "channel" cell is its channel number. */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define PKG "com/elnerix/cdt/debug/cw/core/hypervisor/"
#define FDT_MAGIC 0xd00dfeed
#define FDT_BEGIN_NODE 1
#define FDT_END_NODE 2
#define FDT_PROP 3
#define FDT_NOP 4
#define FDT_END 9

typedef struct Node {
	const char *name;
	const char **pname;       /* property names */
	const unsigned char **pval; /* property values */
	uint32_t *plen;
	int nprop;
	struct Node **kid;
	int nkid;
} Node;

static uint32_t be32(const unsigned char *p)
{
	return (uint32_t) p[0] << 24 | (uint32_t) p[1] << 16 | (uint32_t) p[2] << 8 | p[3];
}

static void freeNode(Node *n)
{
	int i;
	for (i = 0; i < n->nkid; i++)
		freeNode(n->kid[i]);
	free(n->pname);
	free(n->pval);
	free(n->plen);
	free(n->kid);
	free(n);
}

/* Reads the node that begins at offset *off of the structure block (after its BEGIN_NODE token). */
static Node *readNode(const unsigned char *b, uint32_t size, uint32_t *off, const char *strings, uint32_t nstrings)
{
	Node *n = calloc(1, sizeof(Node));
	const char *name = (const char *) b + *off;
	size_t l = strnlen(name, size - *off);
	if (*off + l >= size)
		goto bad;
	n->name = name;
	*off += (l + 4) & ~3u;
	while (*off + 4 <= size) {
		uint32_t tok = be32(b + *off);
		*off += 4;
		if (tok == FDT_NOP)
			continue;
		if (tok == FDT_END_NODE)
			return n;
		if (tok == FDT_BEGIN_NODE) {
			Node *k = readNode(b, size, off, strings, nstrings);
			if (!k)
				goto bad;
			n->kid = realloc(n->kid, (n->nkid + 1) * sizeof(Node *));
			n->kid[n->nkid++] = k;
		} else if (tok == FDT_PROP && *off + 8 <= size) {
			uint32_t len = be32(b + *off), nameoff = be32(b + *off + 4);
			if (*off + 8 + len > size || nameoff >= nstrings)
				goto bad;
			n->pname = realloc(n->pname, (n->nprop + 1) * sizeof(char *));
			n->pval = realloc(n->pval, (n->nprop + 1) * sizeof(char *));
			n->plen = realloc(n->plen, (n->nprop + 1) * sizeof(uint32_t));
			n->pname[n->nprop] = strings + nameoff;
			n->pval[n->nprop] = b + *off + 8;
			n->plen[n->nprop++] = len;
			*off += (8 + len + 3) & ~3u;
		} else {
			goto bad;
		}
	}
bad:
	freeNode(n);
	return NULL;
}

static int prop(Node *n, const char *name, const unsigned char **val, uint32_t *len)
{
	int i;
	for (i = 0; i < n->nprop; i++)
		if (strcmp(n->pname[i], name) == 0) {
			*val = n->pval[i];
			*len = n->plen[i];
			return 1;
		}
	return 0;
}

/* Whether the node's "compatible" string list holds the string. */
static int compatible(Node *n, const char *what)
{
	const unsigned char *v;
	uint32_t len, i = 0;
	if (!prop(n, "compatible", &v, &len))
		return 0;
	while (i < len) {
		const char *s = (const char *) v + i;
		size_t l = strnlen(s, len - i);
		if (strncmp(s, what, l) == 0 && strlen(what) == l)
			return 1;
		i += l + 1;
	}
	return 0;
}

static Node *byPhandle(Node *n, uint32_t ph)
{
	const unsigned char *v;
	uint32_t len;
	int i;
	if ((prop(n, "phandle", &v, &len) || prop(n, "linux,phandle", &v, &len)) && len == 4 && be32(v) == ph)
		return n;
	for (i = 0; i < n->nkid; i++) {
		Node *f = byPhandle(n->kid[i], ph);
		if (f)
			return f;
	}
	return NULL;
}

/* The nodes below n (n included) whose compatible list holds what, in document order. */
static void collect(Node *n, const char *what, Node ***out, int *count)
{
	int i;
	if (compatible(n, what)) {
		*out = realloc(*out, (*count + 1) * sizeof(Node *));
		(*out)[(*count)++] = n;
	}
	for (i = 0; i < n->nkid; i++)
		collect(n->kid[i], what, out, count);
}

/* ---- the Java objects ---- */

static jobject newObj(JNIEnv *env, const char *cls)
{
	jclass c = (*env)->FindClass(env, cls);
	return c ? (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "()V")) : NULL;
}

static void setField(JNIEnv *env, jobject o, const char *name, const char *sig, jobject v)
{
	jclass c = (*env)->GetObjectClass(env, o);
	(*env)->SetObjectField(env, o, (*env)->GetFieldID(env, c, name, sig), v);
}

static void setLong(JNIEnv *env, jobject o, const char *name, jlong v)
{
	jclass c = (*env)->GetObjectClass(env, o);
	(*env)->SetLongField(env, o, (*env)->GetFieldID(env, c, name, "J"), v);
}

/* The cells of a property as a long[]; an empty array when the property is absent. */
static jlongArray cells(JNIEnv *env, Node *n, const char *name)
{
	const unsigned char *v;
	uint32_t len = 0, i;
	jlongArray a;
	if (!prop(n, name, &v, &len))
		len = 0;
	a = (*env)->NewLongArray(env, len / 4);
	for (i = 0; a && i < len / 4; i++) {
		jlong c = be32(v + i * 4);
		(*env)->SetLongArrayRegion(env, a, i, 1, &c);
	}
	return a;
}

static jobject stub(JNIEnv *env, Node *root, Node *s)
{
	jobject o = newObj(env, PKG "Stub");
	const unsigned char *v;
	uint32_t len;
	if (!o)
		return NULL;
	setField(env, o, "vcpus", "[J", cells(env, s, "vcpus"));
	if (prop(s, "byte-channel", &v, &len) && len == 4) {
		Node *ch = byPhandle(root, be32(v));
		const unsigned char *cv;
		uint32_t cl;
		if (ch && prop(ch, "channel", &cv, &cl) && cl == 4) {
			jobject bc = newObj(env, PKG "Stub$ByteChannel");
			if (!bc)
				return NULL;
			setLong(env, bc, "channel", be32(cv));
			setField(env, o, "bc", "L" PKG "Stub$ByteChannel;", bc);
		}
	}
	return o;
}

static jobject partition(JNIEnv *env, Node *root, Node *p)
{
	jobject o = newObj(env, PKG "Partition");
	const unsigned char *v;
	uint32_t len, i;
	char name[256];
	Node **stubs = NULL;
	int nstubs = 0, k;
	jlongArray cpus, vcpus;
	jobjectArray sa;
	jclass sc = (*env)->FindClass(env, PKG "Stub");
	if (!o || !sc)
		return NULL;
	if (prop(p, "label", &v, &len) && len > 0)
		snprintf(name, sizeof name, "%.*s", (int) strnlen((const char *) v, len), v);
	else
		snprintf(name, sizeof name, "%.*s", (int) strcspn(p->name, "@"), p->name);
	setField(env, o, "name", "Ljava/lang/String;", (*env)->NewStringUTF(env, name));
	cpus = cells(env, p, "cpus");
	setField(env, o, "cpus", "[J", cpus);
	setLong(env, o, "vcpu_size", (*env)->GetArrayLength(env, cpus));
	vcpus = (*env)->NewLongArray(env, (*env)->GetArrayLength(env, cpus));
	for (i = 0; vcpus && i < (uint32_t) (*env)->GetArrayLength(env, cpus); i++) {
		jlong n = i;
		(*env)->SetLongArrayRegion(env, vcpus, i, 1, &n);
	}
	setField(env, o, "vcpus", "[J", vcpus);
	for (k = 0; k < p->nkid; k++)
		collect(p->kid[k], "debug-stub", &stubs, &nstubs);
	sa = (*env)->NewObjectArray(env, nstubs, sc, NULL);
	for (k = 0; sa && k < nstubs; k++)
		(*env)->SetObjectArrayElement(env, sa, k, stub(env, root, stubs[k]));
	free(stubs);
	setField(env, o, "stubs", "[L" PKG "Stub;", sa);
	return o;
}

JNIEXPORT jobject JNICALL Java_com_elnerix_cdt_debug_cw_eppc_EPPCSystemTypeImporterDtb_getSystemDescription(
		JNIEnv *env, jobject self, jstring fileName)
{
	const char *path = fileName ? (*env)->GetStringUTFChars(env, fileName, NULL) : NULL;
	FILE *f = path ? fopen(path, "rb") : NULL;
	unsigned char *b = NULL;
	long size = 0;
	Node *root = NULL, **parts = NULL;
	int nparts = 0, i;
	jobject hv = NULL;
	if (path)
		(*env)->ReleaseStringUTFChars(env, fileName, path);
	if (!f)
		return NULL;
	fseek(f, 0, SEEK_END);
	size = ftell(f);
	rewind(f);
	b = malloc(size > 0 ? size : 1);
	if (size >= 40 && fread(b, 1, size, f) == (size_t) size && be32(b) == FDT_MAGIC && be32(b + 4) <= (uint32_t) size) {
		uint32_t st = be32(b + 8), sz = be32(b + 36), str = be32(b + 12), strsz = be32(b + 32), off = 4;
		if (st + sz <= (uint32_t) size && str + strsz <= (uint32_t) size && sz >= 4 && be32(b + st) == FDT_BEGIN_NODE)
			root = readNode(b + st, sz, &off, (const char *) b + str, strsz);
	}
	fclose(f);
	if (root)
		collect(root, "partition", &parts, &nparts);
	if (nparts) {
		jclass pc = (*env)->FindClass(env, PKG "Partition");
		jobjectArray pa = pc ? (*env)->NewObjectArray(env, nparts, pc, NULL) : NULL;
		hv = pa ? newObj(env, PKG "Hypervisor") : NULL;
		for (i = 0; hv && i < nparts; i++)
			(*env)->SetObjectArrayElement(env, pa, i, partition(env, root, parts[i]));
		if (hv)
			setField(env, hv, "partitions", "[L" PKG "Partition;", pa);
	}
	free(parts);
	if (root)
		freeNode(root);
	free(b);
	return hv;
}
