/*
 * Turns an RSE host property key into a readable setting name and keeps its value as it is. Only
 * hosts whose type starts with the shared system-type prefix are handled, and that prefix also
 * starts the Linux application system type id. formatSetting strips the key down to its last
 * dotted segment and spaces out its camel case. It adds a core label when the key holds a numeric
 * segment after the core-number prefix.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.core.ide.rseSettingsCache.IHostSettingsFormatter;

public class HostSettingsFormatter implements IHostSettingsFormatter
{
	class FormattedSetting implements IFormattedSetting
	{
		String name;
		String value;
	
		public FormattedSetting(String name, String value)
		{
			this.name = name;
			this.value = value;
		}
		
		public String getDescription()
		{
			// No description is given; callers always get null.
			return null;
		}

		public String getName()
		{
			return name;
		}

		public String getValue()
		{
			return value;
		}	
	}
	
	public IFormattedSetting formatSetting(String hostType, String propertySet,
			String property, String value)
	{
		
		String coreNumber = null;
		String coreNumberPrefix = "eppc.P4080.";
		// For example, "x.eppc.P4080.2.clockSpeed" yields "2" once the text after the prefix is
		// cut at the next dot. A non-numeric segment clears coreNumber, so no core label is added.
		int index = property.indexOf(coreNumberPrefix);
		if (index != -1 && index < property.length() - 1)
		{
			coreNumber = property.substring(index + coreNumberPrefix.length());
			index = coreNumber.indexOf('.');
			if (index != -1)
				coreNumber = coreNumber.substring(0, index);
			
			try
			{
				Integer.parseInt(coreNumber);
			}
			catch (NumberFormatException e)
			{
				coreNumber = null;
			}
		}
		
		// A key that ends in a dot keeps its full text, because the empty tail is not taken.
		index = property.lastIndexOf('.');
		if (index != -1 && index < property.length() - 1)
			property = property.substring(index + 1);
		
		if (property.length() > 0)
		{
			// Each uppercase letter after the first gets a space before it, so "clockSpeed"
			// becomes "Clock Speed (Core 2)". An empty name skips this step and is returned empty.
			StringBuffer newPropertyName = new StringBuffer();
			newPropertyName.append(Character.toUpperCase(property.charAt(0)));
			for (int i = 1; i < property.length(); i++)
			{
				char c = property.charAt(i);
				if (Character.isUpperCase(c))
					newPropertyName.append(' ');
				newPropertyName.append(c);
			}
			property = newPropertyName.toString();
			
			if (coreNumber != null)
				property += " (Core " + coreNumber + ")";
		}
		
		return new FormattedSetting(property, value);
	}

	public boolean supportsHost(String hostType)
	{
		return hostType.startsWith(
			"com.elnerix.cdt.debug.cw.core.ui.rse.systemtype.");
	}
}
