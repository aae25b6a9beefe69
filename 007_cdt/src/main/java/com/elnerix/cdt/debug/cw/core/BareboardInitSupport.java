/*
 * Works out which reset and initialization options one system type offers under one
 * connection-type extension. It queries a named customization for each flag and returns them
 * together in a plain holder object.
 */
package com.elnerix.cdt.debug.cw.core;

import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;

public class BareboardInitSupport {
	
	public boolean perProcessorReset;
	public boolean perCoreReset;
	public boolean systemReset;
	public boolean runOutOfReset;
	public boolean initTarget;
	
	public static BareboardInitSupport getInitSupport(ConnectionTypeConfigurationExtension ext,
			ISystemTypeRoot systemType) {
		BareboardInitSupport supports = new BareboardInitSupport();
		// We do reset-related stuff only if a system type DOES provide reset.
		// Init target is done regardless.
		supports.systemReset = ext.customizationSupported("enableReset", systemType);
		supports.perProcessorReset = ext.customizationSupported("enablePerProcessorReset", systemType);
		supports.perCoreReset = ext.customizationSupported("enablePerCoreReset", systemType);
		// Run out of reset needs at least one kind of reset. If enableReset,
		// enablePerProcessorReset and enablePerCoreReset are all unsupported, it stays false even
		// when enableRunOutOfReset is supported.
		supports.runOutOfReset = (supports.systemReset ||
				supports.perProcessorReset || supports.perCoreReset) &&
				ext.customizationSupported("enableRunOutOfReset", systemType);
		supports.initTarget = ext.customizationSupported("enableInitTarget", systemType);
		return supports;
	}

}
