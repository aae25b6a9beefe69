/* Stand-in for the native debug database library (DebugDatabase_LinuxX86) behind the JNI wrappers
 * in com.elnerix.cdt.debug.cw.core.ddd: only the functions the project's callers use.
 *
 * nInitialize reads every *.xml file under the product data folder it is given (see ProductData/).
 * Each file is one data object: its root element's tag is the object's type, its "name" attribute
 * the object's name, and its "product" attribute the products (space separated) it belongs to.
 * The keys of an object are the child elements of its element. A "processor" object describes a
 * processor ("architecture" attribute); a debug context for it hands out the processor object
 * itself or, by type, its child elements as the processor's other data objects. Every handle given
 * out is a new reference that the Java side releases; the data stay until nShutdown. */
#include <jni.h>
#include <ctype.h>
#include <dirent.h>
#include <stdarg.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sys/stat.h>

#define FN(cls, name) JNICALL Java_com_elnerix_cdt_debug_cw_core_ddd_##cls##_##name

typedef struct Elem {
	char *tag, *text;
	char **attr; /* name, value, name, value, ... */
	int nattr;
	struct Elem **kid;
	int nkid;
} Elem;

typedef struct {
	char *path; /* relative to the data folder */
	Elem *root;
} Obj;

static char *dataDir;
static Obj *objs;
static int nobjs;
static char **products;
static int nproducts;
static int loaded;

/* ---- reading the files: elements, attributes, text and comments of XML ---- */

static void freeElem(Elem *e)
{
	int i;
	if (!e)
		return;
	for (i = 0; i < e->nattr * 2; i++)
		free(e->attr[i]);
	for (i = 0; i < e->nkid; i++)
		freeElem(e->kid[i]);
	free(e->attr);
	free(e->kid);
	free(e->tag);
	free(e->text);
	free(e);
}

/* Appends s..end to *buf, replacing the character references and the five predefined entities. */
static void addText(char **buf, size_t *len, const char *s, const char *end)
{
	static const char *ent[] = { "lt;", "<", "gt;", ">", "amp;", "&", "quot;", "\"", "apos;", "'" };
	*buf = realloc(*buf, *len + (end - s) + 1);
	while (s < end) {
		char c = *s++;
		int i;
		if (c == '&') {
			if (*s == '#') {
				char *e;
				long v = s[1] == 'x' ? strtol(s + 2, &e, 16) : strtol(s + 1, &e, 10);
				if (*e == ';' && v > 0 && v < 128) {
					c = (char) v;
					s = e + 1;
				}
			} else {
				for (i = 0; i < 10; i += 2)
					if (strncmp(s, ent[i], strlen(ent[i])) == 0) {
						c = ent[i + 1][0];
						s += strlen(ent[i]);
						break;
					}
			}
		}
		(*buf)[(*len)++] = c;
	}
	(*buf)[*len] = 0;
}

/* Skips a comment, processing instruction or declaration at *p; 1 if one was there, -1 if unclosed. */
static int skipMarkup(const char **p)
{
	const char *close = strncmp(*p, "<!--", 4) == 0 ? "-->" : strncmp(*p, "<?", 2) == 0 ? "?>"
		: strncmp(*p, "<!", 2) == 0 ? ">" : NULL;
	const char *e;
	if (!close)
		return 0;
	e = strstr(*p + 2, close);
	if (!e)
		return -1;
	*p = e + strlen(close);
	return 1;
}

static char *readName(const char **p)
{
	const char *s = *p;
	while (isalnum((unsigned char) **p) || strchr("_-.:", **p))
		(*p)++;
	return *p > s ? strndup(s, *p - s) : NULL;
}

static void skipSpace(const char **p)
{
	while (isspace((unsigned char) **p))
		(*p)++;
}

/* Parses the element that starts at *p ('<'); NULL if it is not well formed. */
static Elem *parseElem(const char **p)
{
	Elem *e = calloc(1, sizeof(Elem));
	size_t len = 0;
	(*p)++;
	if (!(e->tag = readName(p)))
		goto bad;
	for (;;) {
		char q, *name;
		const char *v;
		size_t vlen = 0;
		skipSpace(p);
		if (strncmp(*p, "/>", 2) == 0) {
			*p += 2;
			return e;
		}
		if (**p == '>')
			break;
		if (!(name = readName(p)))
			goto bad;
		e->attr = realloc(e->attr, (e->nattr + 1) * 2 * sizeof(char *));
		e->attr[e->nattr * 2] = name;
		e->attr[e->nattr * 2 + 1] = NULL;
		e->nattr++;
		skipSpace(p);
		if (**p != '=')
			goto bad;
		(*p)++;
		skipSpace(p);
		q = **p;
		if (q != '"' && q != '\'')
			goto bad;
		v = ++(*p);
		while (**p && **p != q)
			(*p)++;
		if (!**p)
			goto bad;
		addText(&e->attr[e->nattr * 2 - 1], &vlen, v, *p);
		(*p)++;
	}
	(*p)++;
	e->text = calloc(1, 1);
	for (;;) {
		int m;
		if (!**p)
			goto bad;
		if (strncmp(*p, "</", 2) == 0) {
			char *end;
			*p += 2;
			end = readName(p);
			m = end && strcmp(end, e->tag) == 0;
			free(end);
			skipSpace(p);
			if (!m || **p != '>')
				goto bad;
			(*p)++;
			break;
		}
		if ((m = skipMarkup(p)) < 0)
			goto bad;
		if (m)
			continue;
		if (**p == '<') {
			Elem *k = parseElem(p);
			if (!k)
				goto bad;
			e->kid = realloc(e->kid, (e->nkid + 1) * sizeof(Elem *));
			e->kid[e->nkid++] = k;
		} else {
			const char *s = *p;
			while (**p && **p != '<')
				(*p)++;
			addText(&e->text, &len, s, *p);
		}
	}
	/* the value of an element is its text without the surrounding white space */
	while (len > 0 && isspace((unsigned char) e->text[len - 1]))
		e->text[--len] = 0;
	{
		size_t lead = strspn(e->text, " \t\r\n");
		memmove(e->text, e->text + lead, len - lead + 1);
	}
	return e;
bad:
	freeElem(e);
	return NULL;
}

static Elem *parseFile(const char *file)
{
	FILE *f = fopen(file, "rb");
	char *buf;
	const char *p;
	long n;
	int m;
	Elem *root = NULL;
	if (!f)
		return NULL;
	fseek(f, 0, SEEK_END);
	n = ftell(f);
	rewind(f);
	buf = malloc(n + 1);
	buf[fread(buf, 1, n, f)] = 0;
	fclose(f);
	p = buf;
	for (;;) {
		skipSpace(&p);
		if ((m = skipMarkup(&p)) < 0)
			break;
		if (m)
			continue;
		if (*p == '<')
			root = parseElem(&p);
		break;
	}
	free(buf);
	return root;
}

/* ---- the loaded data ---- */

static const char *attrOf(Elem *e, const char *name)
{
	int i;
	for (i = 0; i < e->nattr; i++)
		if (strcmp(e->attr[i * 2], name) == 0)
			return e->attr[i * 2 + 1];
	return NULL;
}

static Elem *kidOf(Elem *e, const char *tag)
{
	int i;
	for (i = 0; tag && i < e->nkid; i++)
		if (strcmp(e->kid[i]->tag, tag) == 0)
			return e->kid[i];
	return NULL;
}

/* Whether the space separated list holds the word. */
static int listHas(const char *list, const char *word)
{
	size_t n = strlen(word);
	while (list && *list) {
		size_t k;
		list += strspn(list, " \t\r\n");
		k = strcspn(list, " \t\r\n");
		if (k == n && strncmp(list, word, n) == 0)
			return 1;
		list += k;
	}
	return 0;
}

static int byPath(const void *a, const void *b)
{
	return strcmp(*(char *const *) a, *(char *const *) b);
}

/* Collects the paths of the .xml files under dir/rel. */
static void scan(const char *rel, char ***list, int *n)
{
	char dir[4096];
	DIR *d;
	struct dirent *de;
	snprintf(dir, sizeof dir, "%s/%s", dataDir, rel);
	if (!(d = opendir(dir)))
		return;
	while ((de = readdir(d))) {
		char sub[4096], full[8200];
		struct stat st;
		size_t l = strlen(de->d_name);
		if (de->d_name[0] == '.')
			continue;
		snprintf(sub, sizeof sub, "%s%s%s", rel, *rel ? "/" : "", de->d_name);
		snprintf(full, sizeof full, "%s/%s", dataDir, sub);
		if (stat(full, &st) != 0)
			continue;
		if (S_ISDIR(st.st_mode)) {
			scan(sub, list, n);
		} else if (l > 4 && strcmp(de->d_name + l - 4, ".xml") == 0) {
			*list = realloc(*list, (*n + 1) * sizeof(char *));
			(*list)[(*n)++] = strdup(sub);
		}
	}
	closedir(d);
}

static void unload(void)
{
	int i;
	for (i = 0; i < nobjs; i++) {
		free(objs[i].path);
		freeElem(objs[i].root);
	}
	for (i = 0; i < nproducts; i++)
		free(products[i]);
	free(objs);
	free(products);
	free(dataDir);
	objs = NULL;
	products = NULL;
	dataDir = NULL;
	nobjs = nproducts = loaded = 0;
}

static void load(const char *dir, int trace)
{
	char **files = NULL;
	int nfiles = 0, i;
	struct stat st;
	unload();
	dataDir = strdup(dir);
	if (stat(dir, &st) != 0 || !S_ISDIR(st.st_mode)) {
		if (trace)
			fprintf(stderr, "DebugDatabase: no data folder %s\n", dir);
		return;
	}
	scan("", &files, &nfiles);
	qsort(files, nfiles, sizeof(char *), byPath);
	objs = calloc(nfiles + 1, sizeof(Obj));
	for (i = 0; i < nfiles; i++) {
		char full[4096];
		Elem *root;
		const char *prod;
		snprintf(full, sizeof full, "%s/%s", dataDir, files[i]);
		if (!(root = parseFile(full))) {
			fprintf(stderr, "DebugDatabase: %s is not well formed, left out\n", full);
			free(files[i]);
			continue;
		}
		objs[nobjs].path = files[i];
		objs[nobjs++].root = root;
		/* the products are the names that the objects' product lists hold, in order of appearance */
		for (prod = attrOf(root, "product"); prod && *prod;) {
			size_t k;
			int j;
			prod += strspn(prod, " \t\r\n");
			k = strcspn(prod, " \t\r\n");
			for (j = 0; k && j < nproducts; j++)
				if (strlen(products[j]) == k && strncmp(products[j], prod, k) == 0)
					break;
			if (k && j == nproducts) {
				products = realloc(products, (nproducts + 1) * sizeof(char *));
				products[nproducts++] = strndup(prod, k);
			}
			prod += k;
		}
	}
	free(files);
	loaded = 1;
	if (trace)
		fprintf(stderr, "DebugDatabase: %d data objects, %d products from %s\n", nobjs, nproducts, dir);
}

static Obj *processorNamed(const char *name)
{
	int i;
	for (i = 0; name && i < nobjs; i++) {
		const char *n = attrOf(objs[i].root, "name");
		if (strcmp(objs[i].root->tag, "processor") == 0 && n && strcmp(n, name) == 0)
			return &objs[i];
	}
	return NULL;
}

/* ---- handles ---- */

enum { H_OBJ, H_ELEM, H_ATTR, H_TREE, H_ITER, H_CTX, H_PROD, H_PROC };

typedef struct {
	int kind;
	Obj *obj;        /* H_OBJ, H_CTX, H_PROC */
	Elem *elem;      /* H_OBJ (the object's element), H_ELEM, H_TREE */
	const char *str; /* H_ATTR (its value), H_PROD (its name) */
	int of, pos, n;  /* H_ITER: the kind of handle each item becomes, the next one, their number */
	void **item;     /* H_ITER: Obj* for H_OBJ and H_PROC, Elem* for H_ELEM, char* for H_PROD */
} Ref;

#define REF(h) ((Ref *) (intptr_t) (h))
#define HANDLE(r) ((jlong) (intptr_t) (r))

static jlong newRef(int kind, Obj *obj, Elem *elem, const char *str)
{
	Ref *r = calloc(1, sizeof(Ref));
	r->kind = kind;
	r->obj = obj;
	r->elem = elem ? elem : obj ? obj->root : NULL;
	r->str = str;
	return HANDLE(r);
}

static void addItem(Ref *it, void *item)
{
	it->item = realloc(it->item, (it->n + 1) * sizeof(void *));
	it->item[it->n++] = item;
}

/* An iterator handle over the items added, or 0 when there are none. */
static jlong iterOrZero(Ref *it)
{
	if (it->n)
		return HANDLE(it);
	free(it);
	return 0;
}

static Ref *newIter(int of)
{
	Ref *it = calloc(1, sizeof(Ref));
	it->kind = H_ITER;
	it->of = of;
	return it;
}

static void release(jlong h)
{
	if (h) {
		free(REF(h)->item);
		free(REF(h));
	}
}

static jlong next(jlong h)
{
	Ref *it = REF(h);
	void *item;
	if (!h || it->pos >= it->n)
		return 0;
	item = it->item[it->pos++];
	if (it->of == H_ELEM)
		return newRef(H_ELEM, NULL, item, NULL);
	if (it->of == H_PROD)
		return newRef(H_PROD, NULL, NULL, item);
	return newRef(it->of, item, NULL, NULL);
}

/* ---- JNI ---- */

static char *jstr(JNIEnv *env, jstring s)
{
	const char *c;
	char *r;
	if (!s)
		return NULL;
	c = (*env)->GetStringUTFChars(env, s, NULL);
	r = strdup(c);
	(*env)->ReleaseStringUTFChars(env, s, c);
	return r;
}

static jstring str(JNIEnv *env, const char *s)
{
	return s ? (*env)->NewStringUTF(env, s) : NULL;
}

static void fail(JNIEnv *env, const char *fmt, ...)
{
	char msg[1024];
	va_list ap;
	jclass c = (*env)->FindClass(env, "com/elnerix/cdt/debug/cw/core/ddd/DDDException");
	va_start(ap, fmt);
	vsnprintf(msg, sizeof msg, fmt, ap);
	va_end(ap);
	if (c)
		(*env)->ThrowNew(env, c, msg);
}

/* The element of an object's key; throws DDDException when there is no such key. */
static Elem *keyOf(JNIEnv *env, jlong obj, jstring key)
{
	char *k = jstr(env, key);
	Elem *e = obj && k ? kidOf(REF(obj)->elem, k) : NULL;
	if (!e)
		fail(env, "no key %s in data object %s", k ? k : "(null)", obj ? REF(obj)->obj->path : "(null)");
	free(k);
	return e;
}

static jboolean boolOf(JNIEnv *env, Elem *e)
{
	const char *t = e->text;
	if (!strcasecmp(t, "true") || !strcasecmp(t, "yes") || !strcmp(t, "1"))
		return JNI_TRUE;
	if (!strcasecmp(t, "false") || !strcasecmp(t, "no") || !strcmp(t, "0"))
		return JNI_FALSE;
	fail(env, "%s is not a boolean: %s", e->tag, t);
	return JNI_FALSE;
}

/* DebugDatabase */

JNIEXPORT void FN(DebugDatabase, nInitialize)(JNIEnv *env, jobject self, jstring path, jint traceLevel)
{
	char *p = jstr(env, path);
	load(p ? p : "", traceLevel);
	free(p);
}

JNIEXPORT void FN(DebugDatabase, nShutdown)(JNIEnv *env, jobject self)
{
	unload();
}

JNIEXPORT jboolean FN(DebugDatabase, nInitialized)(JNIEnv *env, jobject self)
{
	return loaded ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jlong FN(DebugDatabase, nCreateDebugContext)(JNIEnv *env, jobject self, jstring cpu)
{
	char *c = jstr(env, cpu);
	Obj *o = processorNamed(c);
	free(c);
	return o ? newRef(H_CTX, o, NULL, NULL) : 0;
}

JNIEXPORT jlong FN(DebugDatabase, nGetDataObject)(JNIEnv *env, jobject self, jlong ctx, jstring type)
{
	char *t = jstr(env, type);
	Elem *e = NULL;
	if (ctx && t) {
		Elem *root = REF(ctx)->obj->root;
		e = strcmp(root->tag, t) == 0 ? root : kidOf(root, t);
	}
	free(t);
	return e ? newRef(H_OBJ, REF(ctx)->obj, e, NULL) : 0;
}

JNIEXPORT jlong FN(DebugDatabase, nGetGlobalDataObject)(JNIEnv *env, jobject self, jstring type, jstring name)
{
	char *t = jstr(env, type), *n = jstr(env, name);
	jlong h = 0;
	int i;
	for (i = 0; t && n && !h && i < nobjs; i++) {
		const char *on = attrOf(objs[i].root, "name");
		if (strcmp(objs[i].root->tag, t) == 0 && on && strcmp(on, n) == 0)
			h = newRef(H_OBJ, &objs[i], NULL, NULL);
	}
	free(t);
	free(n);
	return h;
}

JNIEXPORT jlong FN(DebugDatabase, nGetGlobalDataObjectSet)(JNIEnv *env, jobject self, jstring type, jlong product)
{
	char *t = jstr(env, type);
	Ref *it = newIter(H_OBJ);
	int i;
	for (i = 0; t && i < nobjs; i++)
		if (strcmp(objs[i].root->tag, t) == 0
				&& (!product || listHas(attrOf(objs[i].root, "product"), REF(product)->str)))
			addItem(it, &objs[i]);
	free(t);
	return iterOrZero(it);
}

JNIEXPORT jlong FN(DebugDatabase, nGetExplicitDataObject)(JNIEnv *env, jobject self, jstring path)
{
	char *p = jstr(env, path);
	const char *rel = p;
	jlong h = 0;
	int i;
	size_t dl = dataDir ? strlen(dataDir) : 0;
	/* a path is relative to the data folder, or absolute inside it */
	if (p && dl && strncmp(p, dataDir, dl) == 0 && p[dl] == '/')
		rel = p + dl + 1;
	for (i = 0; rel && !h && i < nobjs; i++)
		if (strcmp(objs[i].path, rel) == 0)
			h = newRef(H_OBJ, &objs[i], NULL, NULL);
	free(p);
	return h;
}

JNIEXPORT jboolean FN(DebugDatabase, nQueryKeyValueBool)(JNIEnv *env, jobject self, jlong obj, jstring key)
{
	Elem *e = keyOf(env, obj, key);
	return e ? boolOf(env, e) : JNI_FALSE;
}

JNIEXPORT jstring FN(DebugDatabase, nQueryKeyValueString)(JNIEnv *env, jobject self, jlong obj, jstring key)
{
	Elem *e = keyOf(env, obj, key);
	return e ? str(env, e->text) : NULL;
}

JNIEXPORT jlong FN(DebugDatabase, nQueryKeyComplex)(JNIEnv *env, jobject self, jlong obj, jstring key)
{
	char *k = jstr(env, key);
	Elem *e = !obj ? NULL : !k ? REF(obj)->elem : kidOf(REF(obj)->elem, k);
	free(k);
	return e ? newRef(H_ELEM, NULL, e, NULL) : 0;
}

/* ProductManager, products and processors */

JNIEXPORT jlong FN(ProductManager, nGetProduct)(JNIEnv *env, jobject self, jstring name)
{
	char *n = jstr(env, name);
	jlong h = 0;
	int i;
	for (i = 0; n && !h && i < nproducts; i++)
		if (strcmp(products[i], n) == 0)
			h = newRef(H_PROD, NULL, NULL, products[i]);
	free(n);
	return h;
}

JNIEXPORT jlong FN(ProductManager, nGetProductIterator)(JNIEnv *env, jobject self)
{
	Ref *it = newIter(H_PROD);
	int i;
	for (i = 0; i < nproducts; i++)
		addItem(it, products[i]);
	return iterOrZero(it);
}

JNIEXPORT jlong FN(ProductManager, nGetProcessorIterator)(JNIEnv *env, jobject self, jstring architecture)
{
	char *a = jstr(env, architecture);
	Ref *it = newIter(H_PROC);
	int i;
	for (i = 0; a && i < nobjs; i++) {
		const char *oa = attrOf(objs[i].root, "architecture");
		if (strcmp(objs[i].root->tag, "processor") == 0 && oa && strcmp(oa, a) == 0)
			addItem(it, &objs[i]);
	}
	free(a);
	return iterOrZero(it);
}

JNIEXPORT void FN(ProductIterator, nRelease)(JNIEnv *env, jobject self, jlong h) { release(h); }
JNIEXPORT jlong FN(ProductIterator, nNext)(JNIEnv *env, jobject self, jlong h) { return next(h); }

JNIEXPORT void FN(ProductInformation, nRelease)(JNIEnv *env, jobject self, jlong h) { release(h); }

JNIEXPORT jstring FN(ProductInformation, nGetName)(JNIEnv *env, jobject self, jlong h)
{
	return h ? str(env, REF(h)->str) : NULL;
}

JNIEXPORT jlong FN(ProductInformation, nGetProcessorIterator)(JNIEnv *env, jobject self, jlong h)
{
	Ref *it = newIter(H_PROC);
	int i;
	for (i = 0; h && i < nobjs; i++)
		if (strcmp(objs[i].root->tag, "processor") == 0 && listHas(attrOf(objs[i].root, "product"), REF(h)->str))
			addItem(it, &objs[i]);
	return iterOrZero(it);
}

JNIEXPORT void FN(ProcessorIterator, nRelease)(JNIEnv *env, jobject self, jlong h) { release(h); }
JNIEXPORT jlong FN(ProcessorIterator, nNext)(JNIEnv *env, jobject self, jlong h) { return next(h); }

JNIEXPORT void FN(ProcessorDescription, nRelease)(JNIEnv *env, jobject self, jlong h) { release(h); }

JNIEXPORT jstring FN(ProcessorDescription, nGetName)(JNIEnv *env, jobject self, jlong h)
{
	return h ? str(env, attrOf(REF(h)->obj->root, "name")) : NULL;
}

JNIEXPORT jlong FN(ProcessorDescription, nGetDataObject)(JNIEnv *env, jobject self, jlong h)
{
	return h ? newRef(H_OBJ, REF(h)->obj, NULL, NULL) : 0;
}

JNIEXPORT void FN(DebugContext, nRelease)(JNIEnv *env, jobject self, jlong h) { release(h); }

/* Data objects, their elements, attributes and trees */

JNIEXPORT void FN(DataObject, nRelease)(JNIEnv *env, jobject self, jlong h) { release(h); }

JNIEXPORT jstring FN(DataObject, nGetFileName)(JNIEnv *env, jobject self, jlong h)
{
	return h ? str(env, REF(h)->obj->path) : NULL;
}

JNIEXPORT jstring FN(DataObject, nGetProperty)(JNIEnv *env, jobject self, jlong h)
{
	return h ? str(env, attrOf(REF(h)->elem, "name")) : NULL;
}

JNIEXPORT void FN(DataObjectIterator, nRelease)(JNIEnv *env, jobject self, jlong h) { release(h); }
JNIEXPORT jlong FN(DataObjectIterator, nNext)(JNIEnv *env, jobject self, jlong h) { return next(h); }

JNIEXPORT void FN(DataElement, nRelease)(JNIEnv *env, jobject self, jlong h) { release(h); }

JNIEXPORT jstring FN(DataElement, nGetName)(JNIEnv *env, jobject self, jlong h)
{
	return h ? str(env, REF(h)->elem->tag) : NULL;
}

JNIEXPORT jstring FN(DataElement, nStringValue)(JNIEnv *env, jobject self, jlong h)
{
	return h ? str(env, REF(h)->elem->text) : NULL;
}

JNIEXPORT jboolean FN(DataElement, nBoolValue)(JNIEnv *env, jobject self, jlong h)
{
	return h ? boolOf(env, REF(h)->elem) : JNI_FALSE;
}

JNIEXPORT jint FN(DataElement, nLongValue)(JNIEnv *env, jobject self, jlong h)
{
	Elem *e = h ? REF(h)->elem : NULL;
	char *end;
	long v = e ? strtol(e->text, &end, 0) : 0;
	if (e && (end == e->text || *end))
		fail(env, "%s is not a number: %s", e->tag, e->text);
	return (jint) v;
}

JNIEXPORT jlong FN(DataElement, nGetAttribute)(JNIEnv *env, jobject self, jlong h, jstring name)
{
	char *n = jstr(env, name);
	const char *v = h && n ? attrOf(REF(h)->elem, n) : NULL;
	free(n);
	return v ? newRef(H_ATTR, NULL, NULL, v) : 0;
}

JNIEXPORT jlong FN(DataElement, nGetTree)(JNIEnv *env, jobject self, jlong h)
{
	return h && REF(h)->elem->nkid ? newRef(H_TREE, NULL, REF(h)->elem, NULL) : 0;
}

JNIEXPORT void FN(DataAttribute, nRelease)(JNIEnv *env, jobject self, jlong h) { release(h); }

JNIEXPORT jstring FN(DataAttribute, nStringValue)(JNIEnv *env, jobject self, jlong h)
{
	if (!h) {
		fail(env, "no such attribute");
		return NULL;
	}
	return str(env, REF(h)->str);
}

JNIEXPORT void FN(DataElementIterator, nRelease)(JNIEnv *env, jobject self, jlong h) { release(h); }
JNIEXPORT jlong FN(DataElementIterator, nNext)(JNIEnv *env, jobject self, jlong h) { return next(h); }

JNIEXPORT void FN(DataTree, nRelease)(JNIEnv *env, jobject self, jlong h) { release(h); }

JNIEXPORT jlong FN(DataTree, nFindElement)(JNIEnv *env, jobject self, jlong h, jstring name)
{
	char *n = jstr(env, name);
	Elem *e = h ? kidOf(REF(h)->elem, n) : NULL;
	free(n);
	return e ? newRef(H_ELEM, NULL, e, NULL) : 0;
}

JNIEXPORT jlong FN(DataTree, nGetElementIterator)(JNIEnv *env, jobject self, jlong h)
{
	Ref *it = newIter(H_ELEM);
	int i;
	for (i = 0; h && i < REF(h)->elem->nkid; i++)
		addItem(it, REF(h)->elem->kid[i]);
	return iterOrZero(it);
}
