package com.elnerix.cdt.debug.cw.core;

import com.elnerix.cdt.debug.cw.core.settings.CoreResetOptions;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemRegistration;

import java.util.ArrayList;
import java.util.List;

/**
 * The reset options of the cores of a processor, as the registered systems (SystemRegistrar)
 * give them.
 */
public class ResetOptions {
	private static final List<ISystemRegistration> s_systems = new ArrayList<ISystemRegistration>();

	public static synchronized void registerSystem(ISystemRegistration system) {
		if (!s_systems.contains(system)) {
			s_systems.add(system);
		}
	}

	/**
	 * Returns the options of the first registered system that knows the processor, or an empty
	 * array.
	 */
	public static synchronized CoreResetOptions[] getResetOptions(String processorName) {
		for (ISystemRegistration system : s_systems) {
			CoreResetOptions[] options = system.getDefaultResetOptions(processorName);
			if (options != null && options.length > 0) {
				return options;
			}
		}
		return new CoreResetOptions[0];
	}
}
