/* Stand-in for the XPCOM Java binding (org.mozilla.xpcom): marks a Java object that may be called from any thread. */
package org.mozilla.xpcom;

public interface IXPCOMThreadsafe {
}
