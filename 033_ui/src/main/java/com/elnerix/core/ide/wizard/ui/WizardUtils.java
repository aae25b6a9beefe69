package com.elnerix.core.ide.wizard.ui;

import com.elnerix.core.ide.rseSettingsCache.RSESettingsCachePlugin;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.IProperty;
import org.eclipse.rse.core.model.IPropertySet;
import org.osgi.framework.Bundle;
import org.xml.sax.SAXException;

/**
 * Static methods used by other classes.
 */
public class WizardUtils {

	/**
	 * Name for a special environment variable that holds path to plugin directory.
	 */
	private static final String SPECIAL_VAR_NAME_PLUGIN_RELATIVE = "PLUGIN_DIR"; //$NON-NLS-1$

	/**
	 * Interface for loading of external wizards.
	 */
	public interface IExternalXMLLoader
	{
		/**
		 * Load external wizard from xml.
		 * @param wizardTag
		 * @throws WizardException
		 */
		public void loadExternalXML(WizardXMLElement wizardTag) throws WizardException;
	}
	
	
	/**
	 * Load elements from all XML files in external elements locations.
	 * @param extTagLoader
	 */
	public static void loadExternalElements(File[] extLocations, IExternalXMLLoader extTagLoader)
	{
		if(extLocations == null)
			return;

		// The file is kept so that a later load failure can be logged with its path.
		final class ExtElementInfo
		{
			WizardXMLElement elem;
			File xmlFile;
			int loadOrder;
		}

		//load all XML files in external locations
		ArrayList<ExtElementInfo> extElemList = new ArrayList<ExtElementInfo>();
		for(File location : extLocations)
		{
			File[] xmlFiles = location.listFiles(new XMLFilter());
			if(xmlFiles == null)
				continue;
			for(File xmlFile : xmlFiles)
			{
				try {
					ExtElementInfo ei = new ExtElementInfo();
					ei.xmlFile = xmlFile;
					ei.elem = WizardXMLElement.createFromXMLFile(xmlFile);
					ei.loadOrder = Integer.parseInt(ei.elem.getOptionalAttribute("loadOrder", "0")); //$NON-NLS-1$ //$NON-NLS-2$
					extElemList.add(ei);
				} catch (IOException e) {
					Logger.logError(Messages.getString("WizardInfo_ext_xml_io", xmlFile.getPath()), e); //$NON-NLS-1$
				} catch (SAXException e) {
					Logger.logError(Messages.getString("WizardInfo_ext_xml_sax", xmlFile.getPath()), e); //$NON-NLS-1$
				}
			}
		}

		//sort by loadOrder, higher first
		Collections.sort(extElemList, new Comparator<ExtElementInfo>() {
			@Override
			public int compare(ExtElementInfo e1, ExtElementInfo e2) {
				// Higher loadOrder sorts first. Collections.sort is stable, so files with equal
				// loadOrder keep their directory listing order, and a missing attribute counts as
				// 0.
				return e2.loadOrder-e1.loadOrder;
			}
		});

		//add external elements into official lists
		for(ExtElementInfo extInfo : extElemList)
		{
			WizardXMLElement elem = extInfo.elem;
			try {
				extTagLoader.loadExternalXML(elem);
			} catch (WizardException e) {
				Logger.logError(Messages.getString("WizardInfo_ext_xml_wizard", extInfo.xmlFile.getPath()), e); //$NON-NLS-1$
			}
		}
	}


	/**
	 * Parse and get paths to external elements locations.
	 * @param tagsElem
	 * @return Returns existing external locations, or null if there are none.
	 * @throws WizardException 
	 */
	public static File[] parseExternalLocations(WizardXMLElement tagsElem) throws WizardException
	{
		ArrayList<File> externalLocations = new ArrayList<File>();

		//parse locations
		for(WizardXMLElement elem : tagsElem.getChildren())
		{
			elem.checkTag("externalElementsLocation");  //$NON-NLS-1$
			String path = expandEnvironmentVars(elem.getRequiredAttribute("path"), tagsElem.getBundle());//$NON-NLS-1$
			File file = new File(path);
			if(!file.exists())
			{
				//skip not existing locations
				Logger.logWarning("External elements location "+path+" does not exist");//$NON-NLS-1$ //$NON-NLS-2$
				continue;
			}

			externalLocations.add(file);
		}
		
		// Returns null rather than an empty array. loadExternalElements treats null as nothing to
		// load.
		File[] extLocations = null;
		if(externalLocations.size() > 0)
		{
			extLocations = externalLocations.toArray(new File[ externalLocations.size() ]);
		}
		
		return extLocations;
	}


	/**
	 * Filter for XML files.
	 */
	public static class XMLFilter implements FilenameFilter
	{
		@Override
		public boolean accept(File dir, String fileName)
		{
			int pos = fileName.lastIndexOf('.');
			
			// pos > 0 rejects names that start with the dot, such as ".xml". The extension check
			// ignores case, so "a.XML" passes.
			if(pos > 0) {
				String ext = fileName.substring(pos);
				return ext.equalsIgnoreCase(".xml"); //$NON-NLS-1$
			}
			
			return false;
		}		
	}
	

	/**
     * Replace ${NAME} environment variables in values.
     * ${PLUGIN_DIR} falls back to the root directory of the given bundle.
     */
    private static String expandEnvironmentVars(String str, Bundle bundle)
    {
    	final String VAR_START = "${";  //$NON-NLS-1$
    	final String VAR_END = "}"; //$NON-NLS-1$

    	//find variables, replace with values
		String str2 = str;
		int varStart = str2.indexOf(VAR_START);
		while(varStart != -1)
		{
			int varEnd = str2.indexOf(VAR_END, varStart);
			if(varEnd == -1) break;//var not ended
			
			// An empty "${}" is kept literally, and the search moves past it.
			if(varStart+VAR_START.length() == varEnd) {
				//var is empty "${}"
				varStart = str2.indexOf(VAR_START, varEnd);
				continue;
			}

			String env = str2.substring(varStart+VAR_START.length(), varEnd);
			// A '{' inside the name, as in "${A${B}}", stops all further expansion, so the rest of
			// the string is returned as it is.
			if(env.indexOf('{') != -1) break;//symbol { cannot be there 

			//get variable value
			String envValue = System.getenv(env);
			
			//This isn't normal env var, no value. Check if it is special var that points to installation dir.
			if(bundle != null && envValue == null){
				// PLUGIN_DIR falls back to the bundle root only when no real environment variable
				// of that name exists. An environment value takes precedence.
				if(env.equals(SPECIAL_VAR_NAME_PLUGIN_RELATIVE)){
					URL bundleRootURL = bundle.getEntry("/");
					try {
						// An IOException or an empty path leaves envValue null, so the variable
						// stays in the string literally.
						envValue = FileLocator.toFileURL(bundleRootURL).getPath();
						if(envValue.equals("")) envValue = null;
					} catch (IOException e) {
						//Ignore
					}
				}
			}
			
			//replace variable
			if(envValue != null) {
				String varString = VAR_START+env+VAR_END;
				// This replaces every occurrence of the same variable, not only the one found
				// here.
				str2 = replaceVariableWithValue(str2,varString,envValue);
				//set pos to the end of the var value
				varEnd = varStart + envValue.length();
			}

			// An unresolved variable is left in place, and searching continues from its closing
			// brace.
			varStart = str2.indexOf(VAR_START, varEnd);
		}
		
		return str2;
	}

	
	public static String replaceVariableWithValue(String sourceString,String variableToFind,String newValue)
	{
		String sourceStringLocal = sourceString;
		
		int indexVar = sourceStringLocal.indexOf(variableToFind);
		while(indexVar != -1)
		{
			String start = sourceStringLocal.substring(0, indexVar);
			String end = sourceStringLocal.substring(indexVar+variableToFind.length());
			sourceStringLocal = start+newValue+end;
			// Searching continues after the inserted text, so a newValue that contains
			// variableToFind does not loop forever.
			indexVar = sourceStringLocal.indexOf(variableToFind,indexVar+newValue.length());
		}
		
		return sourceStringLocal;
	}


	public static Object query(Object ctx, String criterion) {

		// A null ctx matches neither type and reaches ctx.toString() in the else branch.
		if(ctx instanceof IHost)
			return RseUtils.queryRseHost((IHost)ctx, criterion);
		else if(ctx instanceof Page.WizardTreeItem)
			return Page.WizardTreeItem.query((Page.WizardTreeItem)ctx, criterion);
		else
			throw new IllegalArgumentException(String.format("Unsupported %s target type.", ctx.toString()));
	}
	
	
	public static final class RseUtils {
		private static final String RSE_CRITERION1 = "id";

		private static final String RSE_CRITERION2 = "name";

		private static final String RSE_CRITERION3 = "systemTypeId";

		private static final String EQ_MACRO_SEP4 = "systemTypeProperty:";
		private static final int EQ_MACRO_SEP4_LEN = EQ_MACRO_SEP4.length();

		private static final String EQ_MACRO_SEP5 = "property(";
		private static final int EQ_MACRO_SEP5_LEN = EQ_MACRO_SEP5.length();
		
		private static final String EQ_MACRO_SEP6 = "):";
		private static final int EQ_MACRO_SEP6_LEN = EQ_MACRO_SEP6.length();

		public static String queryRseHost(IHost ctx, String criterion) {

			// Exact names are checked first, then the property(...) form, then the
			// systemTypeProperty: form. Anything else throws IllegalArgumentException.
			if(RSE_CRITERION1.equals(criterion)) {
			    String hostID = RSESettingsCachePlugin.getHostID(ctx);
				return hostID;
			}
			else if (RSE_CRITERION2.equals(criterion)) {
				return ctx.getName();
			}
			else if (RSE_CRITERION3.equals(criterion)) {
				return ctx.getSystemType().getId();
			}
			else
			{
				//expected form is property(propSetName):propName
				String[] PropSetAndPropNames = new String[2];
				if(parseHostForPropSetAndPropNames(criterion,PropSetAndPropNames))
				{
					IHost host = ctx;
					IPropertySet propSet = host.getPropertySet(PropSetAndPropNames[0]);
					if(propSet == null) return null;
					IProperty prop = propSet.getProperty(PropSetAndPropNames[1]);
					if(prop == null) return null;
					else return prop.getValue();
				} else {
					String sysTypePropName = parseForSystemTypePropertyName(criterion);
					if(sysTypePropName != null)
					{
						IHost host = ctx;
						return host.getSystemType().getProperty(sysTypePropName);

					} else {
						throw new IllegalArgumentException(String.format("Unsupported %s criterion.", criterion));
					}
				}
			}
		}
		
		private static boolean parseHostForPropSetAndPropNames(String criterion, String[] output)
		{
			int index = criterion.indexOf(EQ_MACRO_SEP5);
			if(index != -1)
			{
				// "):" is searched from the start of the criterion. For "property(set):name", the
				// set is "set" and the property is "name". Both must be non-empty.
				int endSepIndex = criterion.indexOf(EQ_MACRO_SEP6);
				if(endSepIndex != -1)
				{
					if(endSepIndex > (index+EQ_MACRO_SEP5_LEN))
					{
						String propSetName = criterion.substring(index+EQ_MACRO_SEP5_LEN,endSepIndex);
						output[0] = propSetName;
						
						// The property name is everything after "):" and may contain further
						// colons.
						String tmp = criterion.substring(endSepIndex+EQ_MACRO_SEP6_LEN);
						if(tmp.length() > 0)
						{
							String propName = tmp;

							output[1] = propName;

							return true;
						}
					}
				}
			}
			
			return false;
		}

		private static String parseForSystemTypePropertyName(String criterion) {
			//expected form is prefix:propNamePart
			String prefix = EQ_MACRO_SEP4;
			if(criterion.indexOf(prefix) != -1 ){
				// The name is taken after the prefix length. For example, "systemTypeProperty:foo"
				// gives "foo".
				String propName = criterion.substring(EQ_MACRO_SEP4_LEN);
				if(propName.length() > 0) return propName;
			}
			return null;
		}
	}
}
