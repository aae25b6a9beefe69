package com.elnerix.core.ide.cdt.toolchain;

import org.eclipse.cdt.managedbuilder.macros.IConfigurationBuildMacroSupplier;

/**
 * A tool chain's configuration macro supplier whose macros are also offered as string variables
 * (see {@link BuildMacroProvider}).
 */
public interface ConfigurationMacroSupplier extends IConfigurationBuildMacroSupplier {
}
