/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.core.cdtvariables;

public interface ICdtVariable {
	int VALUE_TEXT = 1;
	int VALUE_TEXT_LIST = 2;
	int VALUE_PATH_FILE = 3;
	int VALUE_PATH_FILE_LIST = 4;
	int VALUE_PATH_DIR = 5;

	String getName();
	int getValueType();
	String getStringValue() throws CdtVariableException;
}
