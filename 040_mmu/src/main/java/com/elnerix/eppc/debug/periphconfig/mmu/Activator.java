package com.elnerix.eppc.debug.periphconfig.mmu;

/**
 * The MMU configurator plug-in of Power Architecture targets; its activator is the configurator
 * itself (MmuConfigurator).
 */
public final class Activator {
	private static final String PLUGIN_ID = "com.elnerix.eppc.debug.periphconfig.mmu"; //$NON-NLS-1$

	private Activator() {
	}

	public static String getPluginId() {
		return PLUGIN_ID;
	}
}
