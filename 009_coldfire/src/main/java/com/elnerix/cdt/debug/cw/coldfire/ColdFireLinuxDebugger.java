package com.elnerix.cdt.debug.cw.coldfire;

import com.elnerix.cdt.debug.cw.core.CWSingleFileInfo;
import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.ICWFileSetInfo;

import java.io.IOException;

import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * The ColdFire debugger for Linux class.
 */
public class ColdFireLinuxDebugger extends Debugger
{
	public static final String CWTRK_CW_PROTOCOL_PLUGIN_NAME = "CF Linux CodeWarriorTRK Plugin"; //$NON-NLS-1$

    /**
     * Return the default values for all the launch configuration attributes for this debugger.
     * @param wcopy the launch configuration working copy to hold the attributes.
     */
    @Override
    public void getAllDefaultPrefs(ILaunchConfigurationWorkingCopy wcopy) throws CoreException
    {
        super.getAllDefaultPrefs(wcopy);
        
        ColdFireSettingsData.setDefaultAttrs(wcopy);
    }
    
    public boolean isBareboard()
    {
    	return false;
    }
 
    /** 
     * Returns the executable information for the path.
     * The executable may be a single executable or it may be a pair of GDB and BFLT files.
     * @param fullexepath the path (or names) of the executable.
     * return information on the executable.
     */
    public ICWFileSetInfo getExecutableInfo(String fullexepath){
    	// Anything the bFLT parser does not recognise is treated as a single executable.
    	if ( ! isFlatExecutableFile(fullexepath) ){
    		return new CWSingleFileInfo(fullexepath);
    	}
    	ColdFireFltGdbFilePairInfo info = new ColdFireFltGdbFilePairInfo(fullexepath);
		// A bFLT file with no matching GDB file falls back to single-file info, so callers never
		// get a pair without a GDB path.
		if ( info.getGDBPath() == null ){
			// There is no file pairs.
			return new CWSingleFileInfo(fullexepath);
		}
		return info;	
    }
    
    /**
     * Indicate whether the file of the specified name is flat executable bflt file.
     * @param filename the executable filename
     * @return true/false whether the file is flat executable file.
     */
    private boolean isFlatExecutableFile(String filename){
    	//TODO: Need to cache the parser.
    	Path p = new Path(filename);
    	// The parser is looked up again from the extension registry on every call.
    	IBinaryParser binParser = getBinaryParserById("com.elnerix.coldfire.debugger.cdt.bFLT"); //$NON-NLS-1$
    	if ( binParser != null ){
    		IBinaryParser.IBinaryFile bin = null;
			// A read failure is swallowed and the file counts as not flat.
			try {
				bin = binParser.getBinary(p);
			} catch (IOException e) {
			}
			if ( bin != null ){
				return true;
			}
    	}

    	return false;
    }

    /**
     * Returns an instance of the binary parser with the specified id.
     */
    private IBinaryParser getBinaryParserById(String binaryParserid) {
    	IBinaryParser parser = null;
		 try { 
			 // Returns null when the id is not registered, when no "cextension" element exists, or
			 // when creating the parser fails.
			 IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint("org.eclipse.cdt.core", "BinaryParser"); //$NON-NLS-1$ //$NON-NLS-2$
			 IExtension extension = extensionPoint.getExtension(binaryParserid);
			 if( extension==null) return parser;
			 IConfigurationElement[] elements = extension.getConfigurationElements(); 
			
			 for( IConfigurationElement elem : elements ) {
	    	     if( elem.getName().equalsIgnoreCase("cextension") ) { //$NON-NLS-1$
	    			 // Only the first "cextension" element is used.
	    			 parser = (IBinaryParser)elem.createExecutableExtension("run"); //$NON-NLS-1$
	    			 return parser;
	    		 }
	    	 }
		 } 
		 catch(CoreException e) {
		 }			
		 return parser;
    }
    

	public String getProcessorAttributeKey()
	{
		return ColdFireSettingsData.Processor_Name;
	}
}
