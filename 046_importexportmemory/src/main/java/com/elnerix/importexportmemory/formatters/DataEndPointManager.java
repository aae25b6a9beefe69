/*
 * Builds a list of data endpoint implementations contributed through the plugin's "DataFormatter"
 * extension point. initialize walks every extension and instantiates the class attribute of each
 * "DataEndPoint" element, keeping only the objects that implement IDataEndPoint. getEndpointNames
 * and getEndpoint then answer from that list in contribution order, so initialize must run first
 * or both see an empty list. Each instance keeps its own list.
 */
package com.elnerix.importexportmemory.formatters;

import com.elnerix.importexportmemory.ImportexportmemoryPlugin;
import com.elnerix.importexportmemory.model.IDataEndPoint;

import java.util.ArrayList;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

public class DataEndPointManager {

    private ArrayList<IDataEndPoint> fEndpoints;
    public static String extensionPointID = "DataFormatter";
    
    public DataEndPointManager() {
        fEndpoints = new ArrayList<IDataEndPoint>();
    }
    
    public boolean initialize() {
        // Once anything has been loaded, later calls return true without scanning again; a call
        // that loaded nothing scans again next time.
        if(fEndpoints.size() > 0) { 
            return true;
        }
        
        IConfigurationElement configElements[];
        
        IExtensionPoint extensionPoint = Platform.getExtensionRegistry()
            .getExtensionPoint(
                ImportexportmemoryPlugin.getPluginId() + "." + extensionPointID);
        IExtension[] extensions = extensionPoint.getExtensions();
        Object eLoadedClass;
        // With no contributions the method reports false and the list stays empty.
        if(extensions.length == 0) {
            return false;
        }
        
        for (int i = 0; i < extensions.length; i++) {

            configElements = extensions[i].getConfigurationElements();
            
            for (int j = 0; j < configElements.length; j++) {
                IConfigurationElement member = configElements[j];
                if (member.getName().equals("DataEndPoint")) {
                    // load class specified
                    try {
                        eLoadedClass = member.createExecutableExtension("class");
                        // A contributed class that is not an IDataEndPoint is skipped without any
                        // error.
                        if (eLoadedClass instanceof IDataEndPoint) {
                            fEndpoints.add((IDataEndPoint)eLoadedClass);
                        }
                    }
                    catch (Exception e) {
                        // The first failure ends the scan with false, but endpoints added before
                        // it stay in the list, so the next call sees a non-empty list and returns
                        // true.
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public String[] getEndpointNames() {
        String[] names = new String[fEndpoints.size()];
        for(int i = 0; i < names.length; i++) {
            names[i] = fEndpoints.get(i).getName();
        }
        return names;
    }
    
    public IDataEndPoint getEndpoint(String name) {
        for (int i = 0; i < fEndpoints.size(); i++) {
            // Matching ignores case and returns the first endpoint in contribution order; null
            // means no endpoint has that name.
            if (fEndpoints.get(i).getName().compareToIgnoreCase(name) == 0) {
                return fEndpoints.get(i);
            }
        }
        return null;
    }
}
