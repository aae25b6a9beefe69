/* Stand-in for the native support library (CWNative_LinuxX86) that CWPlugin loads at start, before
 * any connection to the debugger engine: no native method of the project's code binds to it, so it
 * only has to load. */
#include <jni.h>
