/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.macros;

public interface IConfigurationBuildMacroSupplier {
	IBuildMacro getMacro(String macroName, org.eclipse.cdt.managedbuilder.core.IConfiguration configuration, IBuildMacroProvider provider);
	IBuildMacro[] getMacros(org.eclipse.cdt.managedbuilder.core.IConfiguration configuration, IBuildMacroProvider provider);
}
