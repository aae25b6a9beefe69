package com.elnerix.sa.ui.traceviewer.models;

import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.mozilla.interfaces.IsaDataAccessor;

/**
 * Gets the data accessor of a trace: the named data producer is found, the configurations given
 * are set on its plug-ins, and its data is collected.
 */
public interface ITraceEventModelInitializer {

	/**
	 * Attribute values to set on one plug-in of the data producer: attribute unique names
	 * ("Block:Attribute") to their values as text.
	 */
	public static class TraceConfigStruct {
		public final String pluginName;
		public final Map<String, String> configAttribs;

		public TraceConfigStruct(String pluginName, Map<String, String> configAttribs) {
			this.pluginName = pluginName;
			this.configAttribs = configAttribs;
		}
	}

	/**
	 * @return the data accessor of the collected trace, or null when cancelled
	 */
	IsaDataAccessor initialize(IProgressMonitor monitor, TraceConfigStruct[] configurations);
}
