package com.elnerix.core.ide.wizard.ui;

import com.elnerix.core.ide.rseSettingsCache.RSESettingsCachePlugin;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.variables.VariablesPlugin;
import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.IProperty;
import org.eclipse.rse.core.model.IPropertySet;
import org.osgi.framework.Bundle;
import org.xml.sax.SAXException;

/**
 * Utility functions for the wizard framework, including RSE host queries.
 */
public class WizardUtils {
	
	public static interface IExternalXMLLoader {
		public void loadExternalXML(WizardXMLElement elem) throws WizardException;
	}
	
	/**
	 * Loads every .xml file in each directory and hands each root element to loader, highest
	 * loadOrder first. A null array loads nothing. A file that cannot be read or parsed is logged
	 * and skipped. A WizardException from loader is logged and the remaining elements still load.
	 * loadOrder must parse as an int, because NumberFormatException is not caught here.
	 */
	public static void loadExternalElements(File[] elementsLocations, IExternalXMLLoader loader)
	{
		if (elementsLocations != null) {
			class ExtElementInfo {
				int loadOrder;
				WizardXMLElement elem;
				File xmlFile;
			};

			// Create the ExtElementInfo structs so we can sort them.
			ArrayList<ExtElementInfo> list = new ArrayList<ExtElementInfo>();
			// Collections.sort is stable, so elements with equal loadOrder keep the order of the
			// directories and of listFiles within each directory.
			for (File path : elementsLocations) {
				File[] xmlFiles = path.listFiles(new XMLFilter());
				if (xmlFiles == null)
					continue;
				for (File xmlFile : xmlFiles) {
					try {
						ExtElementInfo eei = new ExtElementInfo();
						eei.xmlFile = xmlFile;
						eei.elem = WizardXMLElement.createFromXMLFile(xmlFile);
						// A missing loadOrder counts as 0, so 10 loads before an unmarked file,
						// and an unmarked file before -5.
						eei.loadOrder = Integer.parseInt(eei.elem.getOptionalAttribute("loadOrder", "0"));
						list.add(eei);
					} catch (IOException e) {
						Logger.logError(Messages.getString("WizardInfo_ext_xml_io", new Object[]{xmlFile.getPath()}), e);
					} catch (SAXException e) {
						Logger.logError(Messages.getString("WizardInfo_ext_xml_sax", new Object[]{xmlFile.getPath()}), e);
					}
				}
			}

			// Sort the array so the highest load order elements are first.
			Collections.sort(list, new Comparator<ExtElementInfo>()
			{
				public int compare(ExtElementInfo eei1, ExtElementInfo eei2)
				{
					return eei2.loadOrder - eei1.loadOrder;
				}
			});

			// Loop over all externally loaded elements and parse them in the correct order.
			for (ExtElementInfo eei : list) {
				try {
					loader.loadExternalXML(eei.elem);
				} catch (WizardException e) {
					Logger.logError(Messages.getString("WizardInfo_ext_xml_wizard", new Object[]{eei.xmlFile.getPath()}), e);
				}
			}
		}
	}
	
	/**
	 * Every child must be an externalElementsLocation with a path attribute, or WizardException is
	 * thrown. Paths are expanded with the extension's bundle so ${PLUGIN_DIR} can resolve. Paths
	 * that do not exist are logged and dropped.
	 */
	public static File[] parseExternalLocations(WizardXMLElement extensionsXMLElement) throws WizardException
	{
		ArrayList<File> locationsList = new ArrayList<File>();

		for (WizardXMLElement elem : extensionsXMLElement.getChildren()) {
			elem.checkTag("externalElementsLocation");
			
			String path = elem.getRequiredAttribute("path");
			
			path = expandEnvironmentVars(path, extensionsXMLElement.getBundle());
			
			File pathFile = new File(path);
			if (pathFile.exists()) {
				locationsList.add(pathFile);
			} else {
				Logger.logWarning("External elements location " + path + " does not exist");
			}
		}
		
		// When no location exists this returns null, not an empty array. loadExternalElements
		// treats that as nothing to load.
		File[] list = null;
		if (locationsList.size() > 0) {
			list = new File[locationsList.size()];
			list = locationsList.toArray(list);
		}
		
		return list;
	}
	/**
	 * XMLFilter filters for files ending in ".xml"
	 */
	public static class XMLFilter implements FilenameFilter
	{
        /**
         * Accept files ending in ".xml"
         * @param dir Containing directory
         * @param name Filename
         */
		public boolean accept(File dir, String name) {
			int extindex = name.lastIndexOf('.');
			// extindex > 0 rejects a name that is only ".xml". The comparison ignores case, so
			// "A.XML" is accepted.
			if (extindex > 0) {
				return name.substring(extindex).equalsIgnoreCase(".xml");
			} else {
				return false;
			}
		}
	}
	
	private static final String SPECIAL_VAR_NAME_PLUGIN_RELATIVE = "PLUGIN_DIR";
	public static String replaceVariableWithValue(String fromString, String varName, String value)
	{
		// Each search resumes after the inserted value, so a value that contains varName is not
		// replaced again. Example: "${A}/${A}" with "${A}" -> "x" gives "x/x".
		for (int startIndex = fromString.indexOf(varName); startIndex != -1;
				startIndex = fromString.indexOf(varName, startIndex + value.length())) {
			String begin = fromString.substring(0, startIndex);
			String end = fromString.substring(startIndex + varName.length());
			fromString = begin + value + end;
		}
		return fromString;
	}
	/**
	 * Finds the '}' closing the "${" whose '$' is at braceIndex, or -1 if none. Scanning starts at
	 * braceIndex + 1, so the opening '{' is read while prev is still 0 and is not counted. Only a
	 * '{' right after '$' opens a nested level, but every '}' closes one. Example: in "${A${B}}"
	 * with braceIndex 0 this returns 7, not 6.
	 */
	public static int getMatchingEndBrace(String fromString, int braceIndex)
	{
		char prev = 0;
		int count = 0;
		int index = braceIndex + 1;
		while (index < fromString.length()) {
			char c = fromString.charAt(index++);
			switch (c) {
				case '{':
					if (prev == '$') {
						count++;
					}
					break;
				case '}':
					if (count == 0) {
						return index - 1;
					}
					count--;
					break;
			}
			prev = c;
		}
		return -1;
	}
	private final static String ECLIPSE_VARIABLE_PREFIX = "eclipse:";
    /**
     * Expands each ${NAME} in a path. ${eclipse:TEXT} passes TEXT through the Eclipse string
     * variable manager, so TEXT may itself hold ${...} references. Anything else is read from the
     * process environment. PLUGIN_DIR, when the environment does not define it, becomes the
     * file-system path of the bundle root. An unresolved name stays in the string literally and
     * the scan moves past it.
     */
    private static String expandEnvironmentVars (String pathString, Bundle b) {
    	int index = pathString.indexOf("${");
    	while (index != -1) {
    		int matchingBrace = getMatchingEndBrace(pathString, index);
    		if (matchingBrace == -1) {
    			return pathString;
    		}
    		if (index + 2 == matchingBrace) {
    			// Empty environment variable. Skip it.
    			index = pathString.indexOf("${", matchingBrace);
    			continue;
    		}
    		String varName = pathString.substring(index+2, matchingBrace);
    		String value = null;
    		if (varName.startsWith(ECLIPSE_VARIABLE_PREFIX)) {
    			String eclipseVarName = varName.substring(ECLIPSE_VARIABLE_PREFIX.length());
    			try {
					// TEXT is substituted as it stands, so "eclipse:${x}" resolves ${x}. On
					// CoreException value stays null and the full "eclipse:..." name is then
					// looked up in the environment.
					value = VariablesPlugin.getDefault().getStringVariableManager().performStringSubstitution(eclipseVarName);
				} catch (CoreException e) {
					e.printStackTrace();
				}
    		} else if (varName.indexOf('{') != -1) {
    			// An environment variable seems to exist inside this environment var. We can't resolve it before we know the value of the variable that contains it.
    			// To make this simple, we'll just say that the var isn't found and abort.
    			return pathString;
    		}
    		if (value == null) {
    			value = System.getenv(varName);
    		}
    		if (b != null) {
	    		if (value == null && varName.equals(SPECIAL_VAR_NAME_PLUGIN_RELATIVE)) {
	    			URL modelURL = b.getEntry("/");
	    			try {
	    				// The bundle entry URL can only be turned into a file path through a file
	    				// URL. An empty path or an IOException leaves the variable unexpanded.
	    				URL fileURL = FileLocator.toFileURL(modelURL);
	    				value = fileURL.getPath();
	        			if (value.equals("")) {
	        				value = null;
	        			}
	    			} catch (IOException e) {}
	    		}
    		}
    		if (value != null) {
    			// Every occurrence of the same ${NAME} is replaced in one pass, so later copies
    			// are not looked up again.
    			pathString = replaceVariableWithValue(pathString, "${" + varName + "}", value);
    			// Continue searching right after the substituted value
    			matchingBrace = index + value.length();
    		}
    		// Example: "${H}/x" with H=/h gives "/h/x", and the next search starts at 0 + 2. The
    		// inserted value is never rescanned, so a value containing "${" stays literal.
    		index = pathString.indexOf("${", matchingBrace);
    	}
    	return pathString;
    }
    
    /**
     * Perform the same function as the var() markup, only generically, with an Object target to query
     * 
     * @param target Object to be queried. Valid types: IHost, Page.WizardTreeItem
     * @param criterion Property to be queried
     * @return the variable or property value
     */
    public static Object query(Object target, String criterion)
    {
    	// Query the criterion based on the target type
    	if (target instanceof IHost) {
    		return RseUtils.queryRseHost((IHost) target, criterion);
    	}
    	else if (target instanceof Page.WizardTreeItem) {
    		return Page.WizardTreeItem.query((Page.WizardTreeItem) target, criterion);
    	}
    	else {
    		throw new IllegalArgumentException(String.format("Unsupported %s target type.", target.toString()));
    	}
    }
    
    /**
     * Sub-utility class to contain RSE-specific utilities
     */
    public static final class RseUtils
    {
        /**
         * <p>
         * Supported Wizard-Centric Enhancement Criteria<br>
         * -------------------------------------<br>
         * id - RSE Id (internal, unique)<br>
         * name - User-specified connection name)<br>
         * systemTypeId - RSE System Type Connection reference<br>
         * property(&lt;property set name&gt;):&lt;property name&gt;<br>
         * systemTypeProperty:&lt;property name&gt;<br>
         * </p>
         * 
         * Note:<br>
         * RSE Host objects can get RSE system properties from the following sources:
         * 1) Directly from the {@link IHost}<br>
         * 2) Indirectly from the connection RSE system via the {@link IHost}<br> 
         * Generate macros for these as well.
         */
        private static final String RSE_CRITERION1 = "id";
        private static final String RSE_CRITERION2 = "name";
        private static final String RSE_CRITERION3 = "systemTypeId";
        private static final String EQ_MACRO_SEP4 = "systemTypeProperty:";
        private static final int EQ_MACRO_SEP4_LEN = EQ_MACRO_SEP4.length();
        private static final String EQ_MACRO_SEP5 = "property(";
        private static final int EQ_MACRO_SEP5_LEN = EQ_MACRO_SEP5.length();
        private static final String EQ_MACRO_SEP6 = "):";
        private static final int EQ_MACRO_SEP6_LEN = EQ_MACRO_SEP6.length();
        
        /**
         * Any host that is not one of the three debugger connection system types, including null,
         * yields null before the criterion is examined, so an unsupported criterion only throws
         * for those hosts. Exact names are matched first, then "property(set):name", then
         * "systemTypeProperty:name".
         */
        public static String queryRseHost(IHost host, String criterion)
        {
        	// Initialize return value
        	String result = null;
        	
        	// Only debugger connections are valid for Wizard Criterion
        	if (!isConnectionConfiguration(host)) {
        		return result;
        	}
        	
            if (RSE_CRITERION1.equals(criterion)) {
            	// RSE Id
                result = RSESettingsCachePlugin.getHostID(host);
            }
            else if (RSE_CRITERION2.equals(criterion)) {
            	// User-specified connection name
                result = host.getName();
            }
            else if (RSE_CRITERION3.equals(criterion)) {
            	// RSE System Type Id
                result = host.getSystemType().getId();
            }
            else {
            	// Parse generic criterion for property set names and property names
            	String[] propNamePair = new String[2];
            	if (parseHostForPropSetAndPropNames(criterion, propNamePair)) {
            		
            		// Get the property set
                	IPropertySet propSet = host.getPropertySet(propNamePair[0]);
                	// When the host lacks the set, the set of the same name on the linked RSE
                	// system is used. When the host has the set but not the property, the linked
                	// system's whole set replaces it, so the property is then read only from that
                	// set.
                	if (propSet == null){
                		IHost rseSystem = getRSESystemConfig(host);
                		if (rseSystem == null){
                			return null;
                		}
                		propSet = rseSystem.getPropertySet(propNamePair[0]);
                		if (propSet == null){
                			return null;
                		}
                	}
                	else{
                		// Override
                        if (propSet.getProperty(propNamePair[1]) == null) {
                    		IHost rseSystem = getRSESystemConfig(host);
                    		if (rseSystem != null) {
                    			IPropertySet tempSet = rseSystem.getPropertySet(propNamePair[0]);
                    			if (tempSet != null) {
                    				propSet = tempSet;
                    			}
                    		}
                        }
                	}
                		
                	// Get the property value for this set
                	IProperty prop = propSet.getProperty(propNamePair[1]);
                	if (prop == null) {
                		return null;
                	}
                	else {
                		result = prop.getValue();
                	}
            	}
            	
            	// Otherwise, parse for a system configuration type property
            	else {
            		String propName = parseForSystemTypePropertyName(criterion);
            		
            		// Return the property value for the system configuration type
                    if (propName != null) {
                    	// The host's own system type takes precedence. The linked RSE system's
                    	// type is only the fallback.
                    	result = host.getSystemType().getProperty(propName);
                        if (result != null) {
                        	return result;
                        }
                        IHost rseSystem = getRSESystemConfig(host);
                        if (rseSystem == null) {
                        	return null;
                        }
                        IRSESystemType sysType = rseSystem.getSystemType();
                        if (sysType == null) {
                        	return null;
                        }
                        result = sysType.getProperty(propName);
                     }
                    
                    // Fail if we can't parse the criteria
                    else {
                		throw new IllegalArgumentException(String.format("Unsupported %s criterion.", criterion));
                    }
            	}
            }
            
            return result;
        }
        
        /**
         * The linked system is named by the rseSystemId property in the host's "cw.dbg.conn" set.
         * Null when the set is absent or the id is not in the cache.
         */
        private static IHost getRSESystemConfig(IHost connectionConfig) {
        	IPropertySet debugConnectionProperties = connectionConfig.getPropertySet("cw.dbg.conn");
        	
        	if (debugConnectionProperties != null){
        		String rseID = debugConnectionProperties.getProperty("rseSystemId").getValue();
        		IHost result = RSESettingsCachePlugin.getHost(rseID);
        		if (result != null){
        			return result;
        		}
        	}
        	
        	return null;
        }
        
    	private static boolean isConnectionConfiguration(IHost connectionConfig) {

    		if (connectionConfig != null){
    			String sysTypeID = connectionConfig.getSystemType().getId();
        		if (sysTypeID.equals("com.elnerix.cdt.debug.cw.core.ui.rse.systemtype.bareboard.hardware")){
        			return true;
        		}
        		if (sysTypeID.equals("com.elnerix.cdt.debug.cw.core.ui.rse.systemtype.application.linuxtrk")){
        			return true;
        		}
        		if (sysTypeID.equals("com.elnerix.cdt.debug.cw.core.ui.rse.systemtype.bareboard.trk")){
        			return true;
        		}
        	}	

        	return false;
    	}

    	
        /**
         * Parse for property set and property names from the criterion string in the following format:
         * property(<property set name>):<property name>
         * If the criterion format matches then the passed array of property names will be filled
         * with the parsed names.
         * @param criterion Target query criterion
         * @param propNames Array for the parsed result (index 0: property set name  1: property name)
         * @return true if the criterion format was matched, false otherwise.
         */
        private static boolean parseHostForPropSetAndPropNames(String criterion, String[] propNames)
        {
        	// Example: "property(Set):Name" gives {"Set", "Name"}. The set name must be non-empty.
        	// When the property name is empty this returns false, but propNames[0] has already
        	// been written.
        	boolean result = false;
        	
        	// Does this match the format?
            int macroStart = criterion.indexOf(EQ_MACRO_SEP5);
            if (macroStart != -1) {
            	
            	// Yes. Ok...
                int macroEnd = criterion.indexOf(EQ_MACRO_SEP6);
                if (macroEnd != -1 && macroEnd > (macroStart + EQ_MACRO_SEP5_LEN) ) {
                	
                	// Now parse out the names
                	propNames[0] = criterion.substring(macroStart + EQ_MACRO_SEP5_LEN, macroEnd);
                    String propName = criterion.substring(macroEnd + EQ_MACRO_SEP6_LEN);
                	
                	// Make sure we have valid names
                    if (propName.length() > 0) {
                    	propNames[1] = propName;
                    	 result = true;
                    }
                }
            }
            
            return result;
        }
        
        /**
         * Parse for system configuration type property name from the criterion string 
         * in the following format: systemTypeProperty:<property name>
         * @param criterion Target query criterion
         * @return Result of the parse, or null if the criterion format was not matched.
         */
        private static String parseForSystemTypePropertyName(String criterion)
        {
        	String result = null;
        	
        	// Does this match the format?
            int macroStart = criterion.indexOf(EQ_MACRO_SEP4);
            if (macroStart != -1) {
            	
            	// Yes. Ok...
               String propName = criterion.substring(EQ_MACRO_SEP4_LEN);
               
               // Make sure we have a valid property name
               if (propName.length() > 0) {
            	   result = propName;
               }
            }
            
            return result;
        }
    }
}
