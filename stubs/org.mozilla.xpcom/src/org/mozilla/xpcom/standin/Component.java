/*
 * Stand-in for the native XPCOM components: the base of the plain Java components of the stand-in
 * runtime. queryInterface answers every org.mozilla.interfaces interface that the object implements,
 * by the IID constant (..._IID) the interface declares; others fail with NS_NOINTERFACE, as calls on a
 * native component do.
 */
package org.mozilla.xpcom.standin;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;

import org.mozilla.interfaces.nsISupports;
import org.mozilla.xpcom.XPCOMException;

public abstract class Component implements nsISupports {

	public nsISupports queryInterface(String iid) {
		if (iid != null && implementsIID(getClass(), iid, new HashSet<Class<?>>()))
			return this;
		throw XPCOMErrors.exception(XPCOMException.NS_NOINTERFACE, "No interface " + iid + " on " + getClass().getSimpleName(), this);
	}

	private static boolean implementsIID(Class<?> c, String iid, Set<Class<?>> seen) {
		for (; c != null; c = c.getSuperclass()) {
			for (Class<?> i : c.getInterfaces()) {
				if (!seen.add(i))
					continue;
				for (Field f : i.getDeclaredFields()) {
					try {
						if (Modifier.isStatic(f.getModifiers()) && f.getName().endsWith("_IID")
								&& iid.equalsIgnoreCase((String) f.get(null)))
							return true;
					} catch (Exception e) {
						// not an IID constant
					}
				}
				if (implementsIID(i, iid, seen))
					return true;
			}
		}
		return false;
	}
}
