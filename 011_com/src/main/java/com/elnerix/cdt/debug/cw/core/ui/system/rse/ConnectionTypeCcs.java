/*
 * Abstract base for CCS bareboard connection types that maps an RSE connection's property sets to
 * launch-configuration attributes and back. performApply picks an ApplyContext, writes its
 * connection type id and panel name, lets the superclass apply, then runs ccsPerformApply. Reverse
 * apply and canDoReverseApply read those attributes back through contexts that subclasses can
 * override. getFslSystemTypeForReverseApply resolves a system type id from a configuration through
 * a chain of fallbacks. disallowConnection rejects a second connection only when it has the same
 * type and the subclass judges it to reach the same device.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWLaunchConfiguration;
import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.core.settings.CCSCommonConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.ConnectionTypeInfos;
import com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.CWHostBareboard;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRootImportedSystem;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.cdt.debug.cw.core.system.model.SystemTypeImporter;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;

import java.io.IOException;
import java.text.MessageFormat;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;

public abstract class ConnectionTypeCcs extends ConnectionTypeBareboard
{
    /** Property set name */
    public static final String PROPERTY_SET_NAME_CCS = "cw.dbg.ct.ccs";  

    /**
     * Returns null when the proposed connection may coexist with the existing one, or the
     * device-in-use message otherwise. Each check returns null early, so the message comes back
     * only when both connections share a type id, their CCS server settings are equivalent, and
     * disallowConnection0 reports a clash.
     */
    public String disallowConnection(IPropertySetContainer existing, IPropertySetContainer proposed)
    {
        // A container compared with itself never conflicts.
        if (existing == proposed)
            return null;

        String ctid1 = CWHost.getProperty(existing, ID); 
        String ctid2 = CWHost.getProperty(proposed, ID);
        // Connections of different types never conflict, whatever their other settings.
        if (!ctid1.equals(ctid2))
            return null;

        // ctid1.equals(ctid2)
        if (!CcsServerControl.checkConnectionForCcsManualServerEquivalence(existing, proposed))
            return null;
        
        if (!disallowConnection0(existing, proposed))
            return null;
        
        return CWMessages.ErrDeviceAlreadyInUse;
    }
    /**
     * Subclass hook reached only after both type ids match and the server settings are equivalent;
     * true means the two connections address the same device.
     */
    protected abstract boolean disallowConnection0(IPropertySetContainer c1, IPropertySetContainer c2);

    /**
     * The CCS advanced control goes after the superclass's controls, and it is initialized before
     * being added to the tab.
     */
    protected void initAdvancedControl(ControlContainer tab)
    {
        super.initAdvancedControl(tab);
        CcsBaseControl c = createCcsAdvancedControl();
        c.init();
        tab.add(c);
    }

    /**
     * Same pattern as the advanced tab: superclass controls first, then an initialized CCS server
     * control.
     */
    protected void initConnectionControl(ControlContainer tab)
    {
        super.initConnectionControl(tab);
        CcsServerControl c = createCcsServerControl();
        c.init();
        tab.add(c);
    }

    /**
     * Factory methods that subclasses can override to supply specialized controls.
     */
    protected CcsAdvancedControl createCcsAdvancedControl() { return new CcsAdvancedControl(this); }
    protected CcsServerControl createCcsServerControl()     { return new CcsServerControl(this);   }

    /**
     * With no launch config or form yet, every key counts as customizable; otherwise the config
     * decides for the form's CW system type.
     */
    protected boolean customizationSupported(String key)
    {
        if (getConfig() == null || getForm() == null)
            return true;
        
        if (getConfig().customizationSupported(key, getForm().getCWSystemType()))
            return true;

        return false;
    }

    /**
     * Pairs a connection type id with a preferences panel name, the two values written to and
     * matched against the launch config's connection-type attributes; the no-argument constructor
     * gives the generic CCS pair.
     */
    public class ApplyContext
    {
        private String connectionTypeId;
        private String prefPanelName;
        ApplyContext() 
        { 
            this("com.elnerix.cdt.debug.cw.core.settings.CCSConnection.Generic", ConnectionTypeInfos.ccs_generic_conTypeInfo.getCwPanelName());
        }
        ApplyContext(String connectionTypeId, String prefPanelName) 
        { 
            // Both values are later written as attributes and compared with equals, so callers are
            // expected to pass non-null values.
            CWExceptionLogger.logAssert(connectionTypeId != null && prefPanelName != null,  "internal error");
            this.connectionTypeId = connectionTypeId;
            this.prefPanelName = prefPanelName;
        }
        public String getConnectionTypeId() { return connectionTypeId; }
        String getPrefPanelName() { return prefPanelName; }
        /**
         * Builds a launch-config attribute key from this context's panel name and a short key
         * through SPN, so the same short key, such as JTAGConfigFile, is stored per panel; keys
         * starting with the package prefix are flagged by the assertion.
         */
        String commonKey(String key)
        {
            // don't set other packages in common
            CWExceptionLogger.logAssert(!key.startsWith("com.elnerix"),  "illegal common key"); 
            return CCSCommonConnectionData.SPN(getPrefPanelName(), key);
        }
    }

    // =======================================================
    // performApply
    // =======================================================
    public final void performApply(IPropertySetContainer connection, ILaunchConfigurationWorkingCopy config) throws CoreException
    {
        // The context is chosen first because both the attributes written here and ccsPerformApply
        // use it; the method is final, so subclasses customize only through getPerformApplyContext
        // and ccsPerformApply.
        ApplyContext c = getPerformApplyContext(connection);
        config.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", c.getConnectionTypeId());
        config.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type CW Panel", c.getPrefPanelName());
        // The superclass apply runs between the connection-type attributes and the CCS-specific
        // ones.
        super.performApply(connection, config);

        ccsPerformApply(c, connection, config);
    }
    /**
     * By default every connection applies with the generic context.
     */
    protected ApplyContext getPerformApplyContext(IPropertySetContainer connection) { return new ApplyContext(); }
    /**
     * Records whether the connection's system was imported from a JTAG config file. The cast
     * requires the connection to be a CWHostBareboard.
     */
    protected void ccsPerformApply(ApplyContext c, IPropertySetContainer connection, ILaunchConfigurationWorkingCopy config) throws CoreException
    {
        ISystemTypeRoot systemRoot = ((CWHostBareboard)connection).getSystemTypeRoot();
        String jtagConfigFile = "";
        {
            if (systemRoot instanceof ISystemTypeRootImportedSystem)
            {
                ISystemTypeRootImportedSystem importedSystemTypeRoot = (ISystemTypeRootImportedSystem) systemRoot;
                boolean jtagConfigFileSelected = importedSystemTypeRoot.getImportTypeId().equals("com.elnerix.cdt.debug.cw.core.system.import.jtag");
                if (jtagConfigFileSelected)
                    jtagConfigFile = importedSystemTypeRoot.getCanonicalPath();
            }
        }
        // multiCoreDebug is true exactly when a path was found: an imported jtag system at path P
        // gives true and P, while any other root gives false and "".
        config.setAttribute(c.commonKey("multiCoreDebug"),   jtagConfigFile.length() > 0);
        config.setAttribute(c.commonKey("JTAGConfigFile"),  jtagConfigFile);
    }

    // =======================================================
    // reverseApply
    // =======================================================
    protected ApplyContext getReverseApplyContext(ILaunchConfiguration config) throws CoreException
    {
        // Missing attributes default to "", so a never-applied configuration yields a context with
        // an empty id and panel name.
        String id = config.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", "");
        String prefPanel = config.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type CW Panel", "");
        return new ApplyContext(id, prefPanel);
    }
    /**
     * True as soon as any candidate context from getCanDoReverseApplyContexts matches; an empty
     * array gives false.
     */
    public final boolean canDoReverseApply(ILaunchConfiguration config, ConnectionTypeConfigurationExtension cd) throws CoreException
    {
        ApplyContext[] contexts = getCanDoReverseApplyContexts();
        for (ApplyContext c : contexts)
                if (ccsCanDoReverseApply(c, config, cd))
                    return true;
        return false;
    }
    /**
     * Superclass state is restored first, then the CCS hook runs with a context rebuilt from the
     * config's stored attributes.
     */
    public final void reverseApply(ILaunchConfiguration config, IPropertySetContainer connection) throws CoreException
    {
        super.reverseApply(config, connection);
        ccsReverseApply(getReverseApplyContext(config), config, connection);
    }
    /**
     * Does nothing by default; subclasses restore CCS-specific settings here.
     */
    protected void ccsReverseApply(ApplyContext reverseApplyContext, ILaunchConfiguration config, IPropertySetContainer connection){}
    
    /**
     * By default the only candidate is the generic context.
     */
    protected ApplyContext[] getCanDoReverseApplyContexts()
    {
        return new ApplyContext[]{ new ApplyContext() };
    }
    /**
     * A context matches only when the superclass accepts the config and both stored attributes
     * equal the context's id and panel name exactly.
     */
    protected boolean ccsCanDoReverseApply(ApplyContext c, ILaunchConfiguration config, ConnectionTypeConfigurationExtension cd) throws CoreException
    {
        if (!super.canDoReverseApply(config, cd))
            return false;

        if (!c.getConnectionTypeId().equals(config.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", "")))
            return false;

        if (!c.getPrefPanelName().equals(config.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type CW Panel", "")))
            return false;

        return true;
    }
    
    public final String getFslSystemTypeForReverseApply(ILaunchConfiguration config) throws CoreException     
    {
        // Uses the same context as reverseApply, so panel-scoped keys read here match those
        // written by performApply.
        ApplyContext c = getReverseApplyContext(config);
        return ccsGetFslSystemTypeForReverseApply(c, config);
    }
    
    /**
     * Starts from the SystemType attribute, replacing the "(AutoDetect)" marker with the processor
     * name. When the config needs RSE migration and has a JTAG config file, that file is imported
     * and its id returned. Otherwise the value is tried as an id, then as a type name, then as a
     * file in the config's project to import, and finally the processor name is matched against
     * type names; if nothing matches, the processor name is returned as is.
     */
    protected String ccsGetFslSystemTypeForReverseApply(ApplyContext c, ILaunchConfiguration config) throws CoreException
    {
        String systemId = config.getAttribute(BaseInitializationData.SystemType, "");
        
        if (systemId.equals("(AutoDetect)"))
            systemId = DebuggerCommonData.getProcessorName(config);
        
        if (MulticoreManager.needsRseMigration(config))
        {
            // Read with the panel-scoped key, the same one ccsPerformApply wrote the path under.
            String jtagConfigFile = config.getAttribute(c.commonKey("JTAGConfigFile"), "");
            if (jtagConfigFile.length() > 0)
            {
                // Macros in the stored path are expanded before it is handed to the importer.
                jtagConfigFile = CWLaunchConfiguration.substituteMacros(jtagConfigFile, config);
                try
                {
                    ISystemTypeRoot systemRoot = MulticoreManager.getDefault().importSystemType(jtagConfigFile);
                    return systemRoot.getId();
                }
                catch (IOException e)
                {
                    // An I/O failure while importing stops the resolution and is reported with the
                    // path in the message.
                    throw new CoreException(new Status(IStatus.ERROR, CWDebugUIPlugin.getPluginId(),
                            MessageFormat.format(DebuggerUIMessages.RseMigration_failedJtagConfigFileImport, jtagConfigFile), e));
                }
                catch (SystemTypeImporter.ImportException e)
                {
                    // NOTE: If the import fails because the system already exists re-use the existing system
                    if (e instanceof SystemTypeImporter.AlreadyExistsException)
                    {
                        return ((SystemTypeImporter.AlreadyExistsException) e).existingSystem.getId();
                    }
                    
                    throw new CoreException(new Status(IStatus.ERROR, CWDebugUIPlugin.getPluginId(),
                            MessageFormat.format(DebuggerUIMessages.RseMigration_failedJtagConfigFileImport, jtagConfigFile), e));
                }                
            }
        }

        // A value that is not a known id is treated as a display name; the first type with that
        // name supplies its id.
        if (MulticoreManager.getDefault().getSystemTypeRoot(systemId) == null)
        {
            for (ISystemTypeRoot root : MulticoreManager.getDefault().getTypes())
            {
                if (root.getName().equals(systemId))
                {
                    systemId = root.getId();
                    break;
                }
            }
        }
        
        ISystemTypeRoot systemRoot = MulticoreManager.getDefault().getSystemTypeRoot(systemId);
        if (systemRoot == null) 
        {
            // A null file means the configuration is not stored in the workspace, so no project
            // lookup happens.
            IFile configFile = config.getFile();
            if (configFile != null)
            {
                IProject project = configFile.getProject();
                // Here systemId is used as a path relative to the configuration's project.
                IResource systemResource = project.findMember(systemId);
                if (systemResource instanceof IFile)
                {
                    // Found a resource in this project, try to import it
                    try
                    {
                        systemRoot = MulticoreManager.getDefault().importSystemType(((IFile) systemResource).getFullPath().toString()); 
                    }
                    catch (SystemTypeImporter.AlreadyExistsException e)
                    {
                        // An already-imported system is reused; the other import failures leave
                        // systemRoot null so the name-based fallback below runs.
                        systemRoot = e.existingSystem;
                    }
                    catch (IOException e)
                    {
                    }
                    catch (SystemTypeImporter.ImportException e)
                    {
                    }
                }
            }
        }
                    
        if (systemRoot == null)
        {
            // if not found as an imported system 
            // automatically detect by using its name
            systemId = DebuggerCommonData.getProcessorName(config);

            // The first type whose name equals the processor name supplies the id.
            for (ISystemTypeRoot root : MulticoreManager.getDefault().getTypes())
            {
                if (systemId.equals(root.getName()))
                {
                    systemId = root.getId();
                    systemRoot = MulticoreManager.getDefault().getSystemTypeRoot(systemId);
                    break;
                }
            }
        }
        
        // Can be an unresolved processor name when no type matched any of the attempts above.
        return systemId;
    }
}
