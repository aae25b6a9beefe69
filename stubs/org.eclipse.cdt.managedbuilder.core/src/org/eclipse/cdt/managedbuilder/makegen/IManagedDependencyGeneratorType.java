/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.makegen;

public interface IManagedDependencyGeneratorType {
	int TYPE_NODEPS = 0;
	int TYPE_COMMAND = 1;
	int TYPE_INDEXER = 2;
	int TYPE_EXTERNAL = 3;
	int TYPE_CUSTOM = 6;
	int TYPE_BUILD_COMMANDS = 6;
	int TYPE_PREBUILD_COMMANDS = 7;

	int getCalculatorType();
}
