package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.core.ide.rseSettingsCache.IHostSettingsFormatter;

public class HostSettingsFormatter implements IHostSettingsFormatter {
	
	static class FormattedSetting implements IFormattedSetting {
		public FormattedSetting(String name, String value) {
			this.name = name;
			this.value = value;
		}
		
		public String getDescription() {
			return null;
		}
		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}
		
		String name;
		String value;
	}
	
	/**
	 * For example, "eppc.P4080.3.jtagClockSpeed" becomes the name "jtag Clock Speed (Core 3)".
	 * Only the text after the last period is shown.
	 */
	public IFormattedSetting formatSetting(String hostType, String propertySetName, String property, String value) {

		String coreNumber = null;
	    String coreNumberPrefix = "eppc.P4080.";
	    final String coreNumberDelimiter = ".";
	    
	    // is this a target property that references a core?
	    int index = property.indexOf(coreNumberPrefix);
	    // If the prefix ends the string, the core number is empty, and parseInt rejects it.
	    if (index != -1 && index < property.length() - 1) {
	    	// yes, so parse out the core number
		    coreNumber = property.substring(index + coreNumberPrefix.length());
		    index = coreNumber.indexOf(coreNumberDelimiter);
		    if (index != -1) {
		    	coreNumber = coreNumber.substring(0, index);
		    }
		    // is the parsed value really a number?
		    try {
		    	// The parse only validates. The core number is shown as written, so a leading zero
		    	// is kept.
		    	Integer.parseInt(coreNumber);
		    }
		    catch (NumberFormatException e)
		    {
		    	// no, so it was just a periodic accident
		    	coreNumber = null;
		    }
	    }
	    
	    // get the last token after the last period, if any
	    index = property.lastIndexOf('.');
	    // A trailing period leaves the property whole.
	    if (index != -1 && index < property.length() - 1) {
	    	property = property.substring(index + 1);
	    }
	    String result = addSpaces(property);
	    
	    // tack the core number to the end, if any
	    if (coreNumber != null) {
	    	result += " (Core " + coreNumber + ")";
	    }
	    
		return new FormattedSetting(result, value);
	}
	
	// Adds a space before each capital expression in the given string
	// and removes any extra white space.
    public static String addSpaces(String property)
    {
        // For example, "MaxTCKSpeed" becomes "Max TCK Speed", and "core_id" becomes "core id".
        // Whitespace and underscores between groups collapse into one space.
        StringBuilder buf = new StringBuilder();
        property = property.trim();
        int i = 0;
        int n = property.length();
        while (i < n) {
	        int end = getGroup(property, i);
	        buf.append(property.substring(i, end));
	        if (end == n) {
	        	break;
	        }
	        i = end;
	        buf.append(' ');
	        while (i < n) {
	        	char ch = property.charAt(i);
	        	if (!Character.isWhitespace(ch) && ch != '_')
	        		break;
	        	++i;
	        }
        }
        return buf.toString(); 
    }

    private static int getGroup(String s, int i) {
        // The last character is a group of its own, which also keeps charAt(i + 1) below in range.
        if (i + 1 == s.length()) {
        	return i + 1;
        }
        char c1 = s.charAt(i);
        if (Character.isDigit(c1)) {
            i++;
            // A run of digits forms one group.
            for (int n = s.length(); i < n && Character.isDigit(s.charAt(i)); i++);
            return i;
        } 
        char c2 = s.charAt(i + 1);
        if (Character.isLowerCase(c2)) {
            i += 2;
            for (int n = s.length(); i < n && Character.isLowerCase(s.charAt(i)); i++);
            return i;
        } 
        // A lowercase character followed by a non-lowercase one is a group of one.
        if (Character.isDigit(c1) || Character.isLowerCase(c1)) {
            return i + 1;
        } else {
            // This is a capital run. When a lowercase letter follows, the last capital is left to
            // head the next word, so "TCKSpeed" yields "TCK".
            i += 2;
            int n = s.length();
            for (; i < n; i++) {
                // the last capital before a lower case letter starts the next group
                if (Character.isLowerCase(s.charAt(i))) {
                    i--;
                    break;
                }
                if (!Character.isUpperCase(s.charAt(i))) {
                    break;
                }
            }
            return i;
        }
        
    }	
	
	public boolean supportsHost(String hostType) {
		return hostType.startsWith("com.elnerix.cdt.debug.cw.core.ui.rse.systemtype.");
	}
}
