package com.elnerix.core.ide.disassembler;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/** The disassembler plug-in; its log takes the errors of the disassemble action. */
public class DisassemblerPlugin extends Plugin {

	private static DisassemblerPlugin plugin;

	public DisassemblerPlugin() {
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static DisassemblerPlugin getDefault() {
		return plugin;
	}
}
