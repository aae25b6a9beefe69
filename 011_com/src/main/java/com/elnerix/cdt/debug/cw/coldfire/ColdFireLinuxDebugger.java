/*
 * Describes the ColdFire Linux debugger, a non-bare-board debugger for the same ColdFire
 * architecture that adds only the processor settings defaults. Its main logic decides how an
 * executable is presented. getExecutableInfo asks the bFLT binary parser, found through the
 * Eclipse extension registry, whether it can read the file. If it can, the file is paired with a
 * neighbouring .gdb file when one exists.
 */
package com.elnerix.cdt.debug.cw.coldfire;

import com.elnerix.cdt.debug.cw.core.CWSingleFileInfo;
import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import com.elnerix.cdt.debug.cw.core.ICWFileSetInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * The CodeWarrior debugger for ColdFire Linux targets.
 */
public class ColdFireLinuxDebugger extends Debugger {

    public static final String CWTRK_CW_PROTOCOL_PLUGIN_NAME = "CF Linux CodeWarriorTRK Plugin";
    
    @Override
    public void getAllDefaultPrefs(ILaunchConfigurationWorkingCopy workingCopy) throws CoreException {
        super.getAllDefaultPrefs(workingCopy);
        ColdFireSettingsData.setDefaultAttrs(workingCopy);
    }

    public boolean isBareboard() {
        return false;
    }

    /**
     * Falls back to single-file info in two cases: the file is not a flat binary, or it is one but
     * no file named exePath plus ".gdb" exists. For example, "/opt/app" is paired only when
     * "/opt/app.gdb" is present. The existence check is made once, when the pair is built.
     */
    public ICWFileSetInfo getExecutableInfo(String exePath)
	{
		ICWFileSetInfo result = null;
		if (!isFlatExecutableFile(exePath))
		{
           	result = new CWSingleFileInfo(exePath);
		}
		else
		{			
			ColdFireFltGdbFilePairInfo pair = new ColdFireFltGdbFilePairInfo(exePath);
			if (pair.getGDBPath() == null)
			{
				// we don't have a GDB file
				result = new CWSingleFileInfo(exePath);				
			}
			else
			{
				// found a pair of files
				result = pair;
			}
		}	
		return result;
	}
	
	/**
	 * Returns true only if the bFLT parser is registered and returns a binary for the path. A read
	 * error is treated the same as an unrecognised file.
	 */
	private boolean isFlatExecutableFile(String executable)
	{	
	    Path p = new Path(executable);
	    IBinaryParser b = null;
	    IBinaryParser.IBinaryFile bin = null;
	    b = getBinaryParserById("com.elnerix.coldfire.debugger.cdt.bFLT");
	    if ( b != null ) {
	    	try {
				bin = b.getBinary( p );
			} 
	    	catch (IOException e) {
			}
	    	if ( bin != null ) {
	            return true; // we can parse it so we return true
	        }
	    }
	    
	    return false;
	}
	
	/**
	 * Looks up the extension with this id under the CDT BinaryParser extension point and
	 * instantiates the class named by the run attribute of its first cextension element. Each call
	 * creates a new parser instance. A missing extension or a failed creation yields null.
	 */
	private IBinaryParser getBinaryParserById(String id) {
        IBinaryParser parser = null;
        try {
        	IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint("org.eclipse.cdt.core", "BinaryParser");
            IExtension extension = extensionPoint.getExtension(id);
            if (extension != null) {
            	IConfigurationElement[] elements = extension.getConfigurationElements();
                for (IConfigurationElement element : elements) {                    
                    if (element.getName().equalsIgnoreCase("cextension")) { //$NON-NLS-1$
                        parser = (IBinaryParser) element.createExecutableExtension("run"); //$NON-NLS-1$
                        break;
                    }
                }
            }
        } catch (CoreException e) {
        }
        return parser;
    }
	
	public List<String> getArchitectureNames() {
        List<String> architectures = new ArrayList<String>();
        architectures.add("ColdFireLinux");
        return architectures;       
    }
    
    public ECoreArchitecture getArchitecture() {
        return ECoreArchitecture.Coldfire;
    } 
    
	public String getPrefPannelName() {
	    return "CF Debugger";
	}
    public String getProcessorAttributeKey() {
        return ColdFireSettingsData.Processor_Name;
    }
}
