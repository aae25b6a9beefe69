/*
 * A process-wide registry of data formatters contributed to the plugin's "DataFormatter" extension
 * point. getInstance creates the single instance on first use and runs initialize on it once.
 * initialize instantiates the class attribute of each "DataFormatter" element and keeps the
 * objects that implement IDataFormatter. Formatter names and lookups by name are then served from
 * that list in contribution order.
 */
package com.elnerix.importexportmemory.formatters;

import com.elnerix.importexportmemory.ImportexportmemoryPlugin;
import com.elnerix.importexportmemory.model.IDataFormatter;

import java.util.ArrayList;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

public class DataFormatterManager {

    // singleton manager
    static DataFormatterManager fsManager = null;
    
    public static DataFormatterManager getInstance() {
        if(fsManager == null) {
            fsManager = new DataFormatterManager();
            // The result of initialize is ignored, so the instance is returned even if loading
            // failed and its list is empty or partial. getInstance does not retry, but initialize
            // is public and can be called again.
            fsManager.initialize();
        }
        return fsManager;
    }
    
    private DataFormatterManager() {
    }

    private ArrayList<IDataFormatter> fFormatters = new ArrayList<IDataFormatter>();
    public static String extensionPointID = "DataFormatter";
    
    public boolean initialize() {
        // A non-empty list means loading already happened, so the registry is not scanned twice;
        // an empty list triggers a fresh scan.
        if(fFormatters.size() > 0) { 
            return true;
        }
        
        IConfigurationElement configElements[];
        
        IExtensionPoint extensionPoint = Platform.getExtensionRegistry()
            .getExtensionPoint(
                ImportexportmemoryPlugin.getPluginId() + "." + extensionPointID);
        IExtension[] extensions = extensionPoint.getExtensions();
        Object eLoadedClass;
        // No contributions at all leaves the registry empty and returns false.
        if(extensions.length == 0) {
            return false;
        }
        
        for (int i = 0; i < extensions.length; i++) {

            configElements = extensions[i].getConfigurationElements();
            
            for (int j = 0; j < configElements.length; j++) {
                IConfigurationElement member = configElements[j];
                if (member.getName().equals("DataFormatter")) {
                    // load class specified
                    try {
                        eLoadedClass = member.createExecutableExtension("class");
                        // Objects of other types are silently dropped rather than reported.
                        if (eLoadedClass instanceof IDataFormatter) {
                            fFormatters.add((IDataFormatter)eLoadedClass);
                        }
                    }
                    catch (Exception e) {
                        // The first class that fails to load ends the scan with false; formatters
                        // loaded before it are kept.
                        return false;
                    }
                }
            }
        }
        return true;
    }
    
    public String[] getFormatterNames() {
        String[] names = new String[fFormatters.size()];
        for(int i = 0; i < names.length; i++) {
            names[i] = fFormatters.get(i).getName();
        }
        return names;
    }
    
    public IDataFormatter getFormatter(String name) {
        // A null name returns null here, before compareToIgnoreCase is reached.
        if(name == null) {
            return null;
        }
        
        for (int i = 0; i < fFormatters.size(); i++) {
            // Names are compared ignoring case, and the first formatter registered under a name
            // wins over any later one with the same name.
            if (fFormatters.get(i).getName().compareToIgnoreCase(name) == 0) {
                return fFormatters.get(i);
            }
        }
        return null;
    }
}
