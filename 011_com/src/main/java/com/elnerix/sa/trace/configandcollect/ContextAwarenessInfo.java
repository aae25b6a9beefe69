package com.elnerix.sa.trace.configandcollect;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWLaunchConfiguration;
import com.elnerix.cdt.debug.cw.core.settings.OSAwarenessData;
import com.elnerix.cdt.debug.cw.core.settings.OtherExecutablesData;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;

/** 
* This class contains the context awareness details read from a launch configuration.
*/
public class ContextAwarenessInfo {

    //Cache the launch configuration
    private final ILaunchConfiguration fLaunchConfig;

    /**
     * Construct to be used to get information from the launch configuration
     * @param launchConfig launch configuration to use
     * 
     */
    public ContextAwarenessInfo(ILaunchConfiguration launchConfig) {
        // The launch configuration must not be null. Both getters read from it on every call and
        // cache nothing.
        fLaunchConfig = launchConfig;
    }

    //Other Executable info.  Represents one entry in the collection
    public static class OtherExecInfo {

        //Members
        private final String fExecPath;
        private final boolean fHasDebugInfo;

        /**
         * Construct a other executable info
         * @param execPath path to the executable
         * @param hasDebugInfo true if that executable contains debugging information
         * 
         */
        public OtherExecInfo(String execPath, boolean hasDebugInfo) {
            fExecPath = execPath;
            fHasDebugInfo = hasDebugInfo;
        }

        /**
         * Return the exec-path path
         * @return the exec path
         * 
         */
        public String getExecPath() {
            return fExecPath;
        }

        /**
         * Return if this executable contain debugging information
         * @return <code>true</code> if the executable contain debugging information, <code>false</code> otherwise
         * 
         */
        public boolean getHasDebugInfo() {
            return fHasDebugInfo;
        }
    }

    /**
     * Return list of other executable paths
     * @return a list of OtherExecPath
     * 
     */
    public List<OtherExecInfo> getOtherExecutables() {

        // Returns an empty list when the attributes are missing or their sizes differ. Returns
        // null when reading them throws CoreException, so callers must handle both cases.
        try {
            //The list to return
            List<OtherExecInfo> outInfo = new ArrayList<OtherExecInfo>();

            //Retrieve the paths and debugging info
            List<String> otherExecs = fLaunchConfig.getAttribute(
                    OtherExecutablesData.File_Path,
                    OtherExecutablesData.Default_File_Path);
            List<String> hasDebugs = fLaunchConfig.getAttribute(
                    OtherExecutablesData.Debug, OtherExecutablesData.Default_Debug);

            if (otherExecs == null || hasDebugs == null) {
                Activator.logError("Internal error"); //$NON-NLS-1$
                return outInfo;
            }

            //The size should be the same, for this it is an internal error
            if (otherExecs.size() != hasDebugs.size()) {
                Activator
                        .logError("Unexpected size difference in other executables data"); //$NON-NLS-1$
                return outInfo;
            }

            //Iterate though all
            for (int index = 0; index < otherExecs.size(); index++) {
                String execPath = otherExecs.get(index);
                // Only "true", in any case, gives true. Any other text, or null, gives false.
                boolean hasDebug = Boolean.parseBoolean(hasDebugs.get(index));

                //Macro replace this path
                execPath = CWLaunchConfiguration.substituteMacros(execPath,
                        fLaunchConfig);

                //Construct this entry
                OtherExecInfo execInfo = new OtherExecInfo(execPath, hasDebug);
                outInfo.add(execInfo);
            }

            return outInfo;

        } catch (CoreException ex) {
            CWExceptionLogger.log(ex);
        }
        return null;
    }

    /**
     * Returns the name of the OS or Bareboard
     * @return the name of OS or Bareboard if there is no OS
     */
    public String getOSName() {
        // "Bareboard" is returned both when no target OS is set and when reading the attribute
        // fails.
        try {
            return fLaunchConfig.getAttribute(OSAwarenessData.Target_OS,
                    "Bareboard"); //$NON-NLS-1$
        } catch (CoreException e) {
            CWExceptionLogger.log(e);
            return "Bareboard"; //$NON-NLS-1$
        }
    }
}
