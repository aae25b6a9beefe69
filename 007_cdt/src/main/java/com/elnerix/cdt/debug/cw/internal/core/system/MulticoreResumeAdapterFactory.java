/*
 * Creates a new MulticoreResume for each CThread adapted to IMulticoreResume, so each adapter
 * looks up the thread's debug group afresh; every other request returns null.
 */
package com.elnerix.cdt.debug.cw.internal.core.system;

import com.elnerix.cdt.debug.cw.core.system.model.IMulticoreResume;

import org.eclipse.cdt.debug.internal.core.model.CThread;
import org.eclipse.core.runtime.IAdapterFactory;

/**
 * AdapterFactory for MulticoreResume operations.
 * 
 */
public class MulticoreResumeAdapterFactory implements IAdapterFactory
{
	public Object getAdapter(Object adaptableObject, Class adapterType) {
		if (adapterType.equals (IMulticoreResume.class) && adaptableObject instanceof CThread) 
			return new MulticoreResume((CThread)adaptableObject);
		
		return null;
	}
	
	public Class[] getAdapterList() {
		return new Class[] {IMulticoreResume.class};
	}
	
}
