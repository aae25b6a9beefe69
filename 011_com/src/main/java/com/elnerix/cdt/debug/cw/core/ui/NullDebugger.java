/*
 * Debugger whose identifying queries all answer with the literal "null", namely the processor
 * attribute key, the architecture name list and the preference panel name, while its architecture
 * is fixed as Starcore.
 */
package com.elnerix.cdt.debug.cw.core.ui;

import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.debug.core.ICDIDebugger2;

public class NullDebugger extends Debugger implements ICDIDebugger2 {

    @Override
	public String getProcessorAttributeKey()
    {
        return "null";
    }

	public List<String> getArchitectureNames() {
	       // A new one-element list is built on each call, so a caller that changes it does not
	       // affect later results.
	       List<String> architectures = new ArrayList<String>();
	        architectures.add("null");
	        return architectures;
	    }

	@Override
	public ECoreArchitecture getArchitecture() {
		return ECoreArchitecture.Starcore;  // an arbitrary selection
	}
	
    @Override
	public String getPrefPannelName()
    {
    	return "null";
    }

}
