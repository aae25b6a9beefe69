/*
 * Provides a single build macro, PlatformNullFile, for any configuration. Its text value is the
 * operating system's null device: NUL when Platform.getOS reports win32, and /dev/null otherwise.
 * One macro object is built per supplier and returned for every configuration, with its value
 * fixed when the supplier is constructed.
 */
package com.elnerix.core.ide.cdt.toolchain;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.macros.BuildMacroException;
import org.eclipse.cdt.managedbuilder.macros.IBuildMacro;
import org.eclipse.cdt.managedbuilder.macros.IBuildMacroProvider;
import org.eclipse.cdt.managedbuilder.macros.IConfigurationBuildMacroSupplier;
import org.eclipse.core.runtime.Platform;

/**
 * This is a "configuration" supplier that provides a
 * PlatformNullFile macro. We have to do this because
 * we can't conditionally define the value as a build 
 * variable based on the platform.
 *
 */
public class PlatformNullFileMacroSupplier implements
		IConfigurationBuildMacroSupplier
{

	private static final String NULL_FILE_MACRO_NAME = "PlatformNullFile";

	private PlatformNullFileMacro nullFileMacro;

	public PlatformNullFileMacroSupplier()
	{
		nullFileMacro = new PlatformNullFileMacro();
	}

	public IBuildMacro getMacro(String name, IConfiguration configuration, IBuildMacroProvider provider)
	{
		// The name must be non-null, and matching is case-sensitive.
		if (name.equals(NULL_FILE_MACRO_NAME)) {
			return nullFileMacro;
		} else {
			return null;
		}
	}

	public IBuildMacro[] getMacros(IConfiguration configuration, IBuildMacroProvider provider)
	{
		// The result is always a one-element array, whatever configuration is asked about.
		IBuildMacro[] macros = new IBuildMacro[1];
		macros[0] = nullFileMacro;
		return macros;
	}

	private class PlatformNullFileMacro implements IBuildMacro	
	{

		String value;

		PlatformNullFileMacro()
		{
			// The OS is read once here, so the value never changes for the life of the supplier.
			if (Platform.getOS().equals("win32")) {
				value = "NUL";
			} else {
				value = "/dev/null";
			}
		}

		public int getValueType()
		{
			return VALUE_TEXT;
		}

		public int getMacroValueType()
		{
			return getValueType();
		}

		public String getName()
		{
			return NULL_FILE_MACRO_NAME;
		}

		public String[] getStringListValue() throws BuildMacroException
		{
			// The macro is text-typed, so it has no list value.
			return null;
		}

		public String getStringValue() throws BuildMacroException
		{
			return value;
		}

	}

}
