/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.core;

public interface IOption extends IBuildObject {
	int BOOLEAN = 0;
	int ENUMERATED = 1;
	int STRING = 2;
	int STRING_LIST = 3;
	int INCLUDE_PATH = 4;
	int PREPROCESSOR_SYMBOLS = 5;
	int LIBRARIES = 6;
	int OBJECTS = 7;
	int INCLUDE_FILES = 8;
	int LIBRARY_PATHS = 9;
	int LIBRARY_FILES = 10;
	int MACRO_FILES = 11;

	IOption getSuperClass();
	IHoldsOptions getParent();
	int getValueType() throws BuildException;
	int getBasicValueType() throws BuildException;
	Object getValue();
	boolean getBooleanValue() throws BuildException;
	String getStringValue() throws BuildException;
	String[] getStringListValue() throws BuildException;
	String[] getBasicStringListValue() throws BuildException;
	String getEnumeratedId(String name) throws BuildException;
	String[] getApplicableValues();
	Object getDefaultValue();
	String[] getIncludePaths() throws BuildException;
	IOptionApplicability getApplicabilityCalculator();
	IHoldsOptions getOptionHolder();
	boolean isExtensionElement();
	void setValue(boolean value) throws BuildException;
	void setValue(String value) throws BuildException;
	void setValue(String[] value) throws BuildException;
}
