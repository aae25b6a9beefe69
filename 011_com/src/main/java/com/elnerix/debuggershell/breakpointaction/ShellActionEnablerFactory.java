package com.elnerix.debuggershell.breakpointaction;

import org.eclipse.cdt.debug.core.model.ICThread;
import org.eclipse.core.runtime.IAdapterFactory;

/**
 * Hands a Debugger Shell action the means to run commands in the thread that hit the
 * breakpoint: a thread of the debug model adapts to an {@link IShellActionEnabler} of that thread.
 */
public class ShellActionEnablerFactory implements IAdapterFactory {

	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Object adaptableObject, Class<T> adapterType) {
		if (adapterType == IShellActionEnabler.class && adaptableObject instanceof ICThread)
			return (T) new ShellActionEnabler((ICThread) adaptableObject);
		return null;
	}

	public Class<?>[] getAdapterList() {
		return new Class<?>[] { IShellActionEnabler.class };
	}
}
