/*
 * Keeps the registry of system types and of multicore group definitions, and applies those groups
 * to live debug sessions. Built-in types come from the systemRegistration extension point.
 * Imported types and user groups are stored as XML strings in plugin preferences and rebuilt at
 * construction, types first, because groups look up their types by id. The manager listens to
 * debug events. On the first thread of a multicore target it binds the target to a core of a
 * system debug context and installs the DebugGroups of the active definitions (the user's, or one
 * synthesized all-mode group per multicore type). On termination it uninstalls them and reinstalls
 * the ones other targets still use. Group edits are made on working copies, checked by
 * StateValidator and committed through saveSettings. Static helpers migrate launch configurations
 * to RSE hosts and work out which cores a configuration debugs.
 */
package com.elnerix.cdt.debug.cw.core.system.model;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.ICorbaContext;
import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.CWPreferenceConstants;
import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import com.elnerix.cdt.debug.cw.core.ILaunchConfigurationMigrationPresentation;
import com.elnerix.cdt.debug.cw.core.ISerializableSystemDescription;
import com.elnerix.cdt.debug.cw.core.cdi.Session;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData;
import com.elnerix.cdt.debug.cw.core.utils.LaunchUtils;
import com.elnerix.cdt.debug.cw.internal.core.system.MulticoreGroupComponent;
import com.elnerix.cdt.debug.cw.internal.core.system.MulticoreGroupCore;
import com.elnerix.cdt.debug.cw.internal.core.system.MulticoreGroupProcessor;
import com.elnerix.cdt.debug.cw.internal.core.system.MulticoreGroupRoot;
import com.elnerix.cdt.debug.cw.internal.core.system.MulticoreGroupRootProcessor;
import com.elnerix.cdt.debug.cw.internal.core.system.MulticoreGroupRootSystem;
import com.elnerix.cdt.debug.cw.internal.core.system.MulticoreResetComponent;
import com.elnerix.cdt.debug.cw.internal.core.system.SystemDebugComponent;
import com.elnerix.cdt.debug.cw.internal.core.system.SystemDebugCore;
import com.elnerix.cdt.debug.cw.internal.core.system.SystemTypeComponent;
import com.elnerix.cdt.debug.cw.internal.core.system.SystemTypeCore;
import com.elnerix.cdt.debug.cw.internal.core.system.SystemTypeImporterJtag;
import com.elnerix.cdt.debug.cw.internal.core.system.SystemTypeProcessor;
import com.elnerix.cdt.debug.cw.internal.core.system.SystemTypeRootImportedSystem;
import com.elnerix.cdt.launch.cw.BaseLaunchDelegate;
import com.elnerix.core.ide.rseSettingsCache.RSESettingsCachePlugin;

import cwdbg.DebuggerEngine;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.cdi.model.ICDIThread;
import org.eclipse.cdt.debug.internal.core.model.CDebugTarget;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.debug.core.model.IThread;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.rse.core.events.ISystemModelChangeEvent;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.SystemStartHere;
import org.eclipse.swt.widgets.Display;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Restriction warnings are suppressed because the class uses internal CDT types such as
 * CDebugTarget.
 */
@SuppressWarnings("restriction")
public class MulticoreManager implements IDebugEventSetListener
{

    public final static String migrationHelpId = CWPlugin.getPluginId() + ".rse_migration"; //$NON-NLS-1$

    /**
     * Preference keys, XML element and attribute names, and type enum values shared by the store
     * and load methods. Loading looks up these exact strings, so changing a value makes existing
     * saved preferences unreadable or read wrongly.
     */
    private static class Xml
    {
        // preference keys
        private static final String KEY_PREFIX = "com.elnerix.cdt.debug.multicoreManager."; //$NON-NLS-1$

        // global data
        
        private static final String ALL_MODE_KEY = KEY_PREFIX + "allMode"; //$NON-NLS-1$
        private static final String DISABLE_HALT_GROUPS_KEY = KEY_PREFIX + "disableHaltGroups"; //$NON-NLS-1$
        private static final String SMART_SELECT_MODE_KEY = KEY_PREFIX + "smartSelectMode"; //$NON-NLS-1$
        /**
         * GROUPS_KEY and TYPES_KEY each hold a whole XML document as a string preference. Their
         * values are also used as the root element names of those documents by storeGroups and
         * storeImportedTypes.
         */
        private static final String GROUPS_KEY = KEY_PREFIX + "groupsData"; //$NON-NLS-1$
        private static final String TYPES_KEY = KEY_PREFIX + "typesData"; //$NON-NLS-1$
        private static final String GROUP_BREAKPOINTS_KEY = KEY_PREFIX + "groupBreakpoints"; //$NON-NLS-1$

        // enum types
        
        private static final int ENUM_CORE = 0;
        /**
         * Values written in the type attribute. loadImportedType and loadGroup switch on them and
         * throw DataFileCorruptException for anything else. ENUM_SYSTEM is written for kinds the
         * writers do not recognise, but neither loader accepts it when reading back.
         */
        private static final int ENUM_PROCESSOR = 1;
        private static final int ENUM_SYSTEM_IMPORTED = 2;
        private static final int ENUM_SYSTEM = 3;
        /**
         * Never written. When loadImportedType reads it, it throws ImportTypeIncompatibleException
         * so that the enclosing imported root is dropped.
         */
        private static final int XX_DEPRECATED_ENUM_PROCESSOR_INSTANCE = 4;

        // Xml tag names
        private static final String GROUP_ROOT = "group"; //$NON-NLS-1$
        private static final String TYPE_ROOT = "type"; //$NON-NLS-1$

        // Xml Attribute tags
        private static final String TYPE = "type"; //$NON-NLS-1$
        private static final String ENABLED = "enabled"; //$NON-NLS-1$
        private static final String EXPANDED = "expanded"; //$NON-NLS-1$
        private static final String NAME = "name"; //$NON-NLS-1$
        private static final String ID = "id"; //$NON-NLS-1$
        
        // [Xml Attribute tags for Multicore Group Root]
        private static final String CONTEXT_OPERATIONS_ENABLED = "contextOperationsEnabled"; //$NON-NLS-1$
        /**
         * Per-context applicability flags, stored only on root group elements. When one is
         * missing, getAttribute supplies a legacy value: operations is the inverse of
         * softwareOnly, and the halt-group contexts are false.
         */
        private static final String CONTEXT_HALT_GROUPS_FOR_SOFTWARE_BREAKPOINTS_ENABLED = "contextHaltGroupsForSoftwareBreakpointsEnabled"; //$NON-NLS-1$
        private static final String CONTEXT_HALT_GROUPS_FOR_HARDWARE_BREAKPOINTS_ENABLED = "contextHaltGroupsForHardwareBreakpointsEnabled"; //$NON-NLS-1$
        private static final String CONTEXT_HALT_GROUPS_FOR_WATCHPOINTS_ENABLED = "contextHaltGroupsForWatchpointsEnabled"; //$NON-NLS-1$

        // [Xml Attribute tags for Multicore Group Imported Type Root]
        private static final String SYSTEM_JTAG_FILE = "systemJtagConfigFile"; //$NON-NLS-1$
        
        // [Xml Attribute tags for Multicore Group Core]
        private static final String CORE_INDEX = "coreIndex"; //$NON-NLS-1$
        
        // [Xml Attribute tags for Multicore Type Core]
        private static final String CORE_ARCHITECTURE = "coreArchitecture"; //$NON-NLS-1$

        // Xml Attribute tags for Multicore Imported Type
        private static final String IMPORT_CANONICAL_PATH = "importCanonicalPath"; //$NON-NLS-1$
        /**
         * When importTypeId is missing, getAttribute yields null, and loadImportedType rejects the
         * root as incompatible so that it is removed after loading.
         */
        private static final String IMPORT_TYPE_ID = "importTypeId"; //$NON-NLS-1$
        
        // [Xml Attribute tags for Multicore Type Core]
        private static final String CORE_TYPE_ID = "coreId"; //$NON-NLS-1$
        private static final String DEBUGGER_ID = "debuggerId"; //$NON-NLS-1$
        private static final String CORE_PREF_PANEL_NAME = "corePrefPanelName"; //$NON-NLS-1$
        
        // [Xml Attribute tags for Multicore Type Processor]
        private static final String PROCESSOR_FAMILY_NAME = "processorFamilyName"; //$NON-NLS-1$
        /**
         * When this attribute is absent, loadImportedType takes the base id from a registered type
         * with the same name.
         */
        private static final String PROCESSOR_BASE_TYPE_ID = "processorBaseTypeId"; //$NON-NLS-1$
        private static final String TARGET_PROCESSOR_PREF_VALUE = "targetProcessorPrefValue"; //$NON-NLS-1$
        
        // Xml deprecated tag, resolved on load
        private static final String SOFTWARE_ONLY = "softwareOnly"; //$NON-NLS-1$

        // Xml sync group tags; missing ones are resolved on load
        private static final String CORE_SYNC_GROUP_FOR_MULTICORE_OPERATIONS_INDEX = "coreSyncGroupForMulticoreOperationsIndex"; //$NON-NLS-1$
        /**
         * A core element stores its sync group index per context (-1 for none). An imported root
         * stores the number of sync groups per context. On load the root's counts are applied
         * before its children are read, so every core index has an empty list to join.
         */
        private static final String CORE_SYNC_GROUP_FOR_SOFTWARE_BREAKPOINTS_INDEX = "coreSyncGroupForSoftwareBreakpointsIndex"; //$NON-NLS-1$
        private static final String CORE_SYNC_GROUP_FOR_HARDWARE_BREAKPOINTS_INDEX = "coreSyncGroupForHardwareBreakpointsIndex"; //$NON-NLS-1$
        private static final String CORE_SYNC_GROUP_FOR_WATCHPOINTS_INDEX = "coreSyncGroupForWatchpointsIndex"; //$NON-NLS-1$
        private static final String ROOT_SYNC_GROUP_FOR_MULTICORE_OPERATIONS_COUNT = "rootSyncGroupForMulticoreOperationsCount"; //$NON-NLS-1$
        private static final String ROOT_SYNC_GROUP_FOR_SOFTWARE_BREAKPOINTS_COUNT = "rootSyncGroupForSoftwareBreakpointsCount"; //$NON-NLS-1$
        private static final String ROOT_SYNC_GROUP_FOR_HARDWARE_BREAKPOINTS_COUNT = "rootSyncGroupForHardwareBreakpointsCount"; //$NON-NLS-1$
        private static final String ROOT_SYNC_GROUP_FOR_WATCHPOINTS_COUNT = "rootSyncGroupForWatchpointsCount"; //$NON-NLS-1$
        
        /**
         * Fully qualified class name of the root's serializable description. The loader
         * instantiates the class by reflection and lets the new object read its own attributes
         * back from the element.
         */
        private static final String SYSTEM_DESCRIPTION_CLASS = "systemDescriptionClass"; //$NON-NLS-1$
    }

    /**
     * Thrown by the XML readers when a mandatory attribute is missing or a type value is unknown.
     * It carries the localized corrupted-data message. Both load methods catch it together with
     * every other exception: the type loader reports it in a dialog and the group loader logs it.
     */
    private static final class DataFileCorruptException
            extends Exception
    {

        private static final long serialVersionUID = 1L;

        DataFileCorruptException()
        {
            super(CWMessages.ErrCorruptedMulticoreData);
        }
    }

    /**
     * Means that a stored imported system cannot be rebuilt from its saved data. It carries the
     * root so loadImportedTypes can remove it afterwards, and its message names the root's
     * canonical path.
     */
    private static final class ImportTypeIncompatibleException
            extends Exception
    {

        private static final long serialVersionUID = 1L;

        ISystemTypeRootImportedSystem root = null;

        ImportTypeIncompatibleException(ISystemTypeRootImportedSystem root)
        {
            super(MessageFormat.format(CWMessages.ErrImportTypeIncompatible, root.getCanonicalPath()));
            this.root = root;
        }
    }

    /**
     * IMulticoreManagerListener instances told about group changes, all-mode changes and issued
     * multicore operations.
     */
    private final ListenerList listeners = new ListenerList();

    /**
     * Every registered and imported system type, re-sorted by name after each change. getTypes
     * returns this list itself. Compound changes hold its lock, and iterating a synchronized list
     * needs that lock as well.
     */
    private final List<ISystemTypeRoot> systemTypes = Collections.synchronizedList(new ArrayList<ISystemTypeRoot>());

    /**
     * The subset of systemTypes that have more than one core type. modifySystemType keeps the two
     * lists in step, and group creation and all-mode definitions draw only on this subset.
     */
    private final List<ISystemTypeRoot> mcSystemTypes = Collections.synchronizedList(new ArrayList<ISystemTypeRoot>());

    /**
     * Definitions created by the user, sorted by name and persisted under GROUPS_KEY. Its lock
     * guards adding, removing and reinstalling definitions.
     */
    private final List<IMulticoreGroupRoot> userGroupDefinitions = Collections
            .synchronizedList(new ArrayList<IMulticoreGroupRoot>());

    /**
     * One synthesized definition per multicore type, with every node enabled. It is never
     * persisted; it is rebuilt from mcSystemTypes at construction and kept in step by
     * addImportedType and removeImportedType.
     */
    private final List<IMulticoreGroupRoot> allModeGroupDefinitions = Collections
            .synchronizedList(new ArrayList<IMulticoreGroupRoot>());

    /**
     * Refers to either allModeGroupDefinitions or userGroupDefinitions, following the all-mode
     * preference. Target creation and termination synchronize on the list it currently refers to.
     * setAllMode reassigns it while holding the previous list's lock.
     */
    private List<IMulticoreGroupRoot> activeGroupDefinitions;

    /**
     * System debug components for hosts with bound multicore targets. One is added when the first
     * thread of such a target finds no context, and removed once it reports no launch cores.
     */
    private final List<ISystemDebugComponent> debugContexts = Collections
            .synchronizedList(new ArrayList<ISystemDebugComponent>());

    /**
     * For each bound target, the DebugGroups installed for its cores. A group spanning several
     * targets appears in several lists. Termination reinstalls a group only while it is still
     * listed under another target.
     */
    private final Map<IDebugTarget, List<DebugGroup>> targetToDebugGroupMap = new HashMap<IDebugTarget, List<DebugGroup>>();

    /**
     * Importers from system registrations plus the two JTAG config importers, sorted by file
     * description. findImporter matches them by file extension.
     */
    private final List<ISystemTypeImporter> importers = Collections
            .synchronizedList(new ArrayList<ISystemTypeImporter>());

    /**
     * Targets already bound, per launch. Later thread creations of the same target are ignored,
     * and termination handles only targets listed here.
     */
    private final Map<ILaunch, List<IDebugTarget>> knownSessions = new HashMap<ILaunch, List<IDebugTarget>>();

    /**
     * For each context, whether any registered multicore type supports it. Every context gets an
     * entry in the constructor, so lookups never unbox null.
     */
    private final Map<ISystem.Context, Boolean> supports = new HashMap<ISystem.Context, Boolean>(
            ISystem.Context.values().length);

    /**
     * Runnable, run on the display thread, that hands a launch configuration to the first
     * contributed migration presentation. init must be called before run. getHost then returns the
     * host the presentation produced, or null if none was produced.
     */
    private class MigrationPresentation
            implements Runnable
    {

        private ILaunchConfigurationMigrationPresentation presentation;
        private ILaunchConfiguration lc;
        private IHost host;
        private boolean customResolution;
        private CWPreferenceConstants.RseMigrationDetectionBehavior behavior;

        @Override
        public void run()
        {
            // Takes the first contribution whose class can be created and implements the
            // presentation interface. Contributions that fail to load are logged and skipped; if
            // none qualifies, host stays null.
            IConfigurationElement[] elements = Platform
                    .getExtensionRegistry().getExtensionPoint(
                            CWPlugin.getPluginId(),
                            "launchConfigurationMigrationPresentation") //$NON-NLS-1$
                    .getConfigurationElements();
            for (IConfigurationElement element : elements)
            {
                Object obj;
                try
                {
                    obj = element.createExecutableExtension("class"); //$NON-NLS-1$
                }
                catch (CoreException e)
                {
                    CWExceptionLogger.log(e);
                    continue;
                }
                if (obj instanceof ILaunchConfigurationMigrationPresentation)
                {
                    presentation = ((ILaunchConfigurationMigrationPresentation) obj);
                    host = presentation.migrate(lc, customResolution, behavior);
                    return;
                }
            }
        }

        void init(ILaunchConfiguration lc, boolean customResolution,
                CWPreferenceConstants.RseMigrationDetectionBehavior behavior)
        {
            this.lc = lc;
            this.customResolution = customResolution;
            this.behavior = behavior;
        }

        IHost getHost()
        {
            return host;
        }
    }

    /**
     * Volatile so that the double-checked locking in getDefault never hands out a partly
     * constructed manager.
     */
    private static volatile MulticoreManager mgr = null;

    // singleton
    public static MulticoreManager getDefault()
    {
        // If the constructor throws CoreException, the error is logged, mgr stays null and this
        // call returns null. The next call tries to construct the manager again.
        if (mgr == null)
        {
            synchronized (MulticoreManager.class)
            {
                if (mgr == null)
                {
                    try
                    {
                        mgr = new MulticoreManager();
                    }
                    catch (CoreException e)
                    {
                        CWExceptionLogger.log(e);
                    }
                }
            }
        }
        return mgr;
    }

    /**
     * Reacts only to RSE model events whose resource is a CWHost. An event type equal to 1 is
     * passed on as the migrate flag, and null configs means every launch configuration is scanned.
     */
    public static void handleSystemModelResourceChanged(
            ISystemModelChangeEvent event)
    {
        Object resource = event.getResource();
        if (!(resource instanceof CWHost))
        {
            return;
        }
        handleSystemModelResourceChanged((CWHost) resource, event.getEventType() == 1, null, null);
    }

    /**
     * The same for one host: migrate tells that it is new to the model, configs are the launch
     * configs to bring in step (null: all of them).
     */
    public static void handleSystemModelResourceChanged(CWHost host, boolean migrate,
            ILaunchConfiguration[] configs, IProgressMonitor monitor)
    {
        // The host is migrated before the configurations below are rewritten from it, so they
        // receive its migrated state.
        if (migrate)
        {
            // migrate hosts from older releases
            host.migrate();
        }
        // An empty id would equal the empty default read below, and so match every configuration
        // lacking rseSystemId. Returning here keeps those configurations from being rewritten.
        String rseHostId = CWHost.getHostId(host);
        if (rseHostId.length() == 0)
        {
            return;
        }
        try
        {
            if (configs == null)
                configs = DebugPlugin.getDefault().getLaunchManager()
                        .getLaunchConfigurations();
            for (ILaunchConfiguration config : configs)
            {
                // Only configurations whose launch type id carries the launch prefix are
                // considered. Of these, the ones whose rseSystemId names this host are rewritten
                // and saved by handleHostUpdate.
                if (!config.getType().getIdentifier()
                        .startsWith("com.elnerix.cdt.launch.cw")) //$NON-NLS-1$
                {
                    continue;
                }
                if (rseHostId
                        .equals(config
                                .getAttribute(
                                        "com.elnerix.cdt.debug.cw.core.settings.rseSystemId", ""))) { //$NON-NLS-1$ //$NON-NLS-2$
                    handleHostUpdate(host, config);
                }
            }
        }
        catch (CoreException e)
        {
            CWExceptionLogger.log(e);
        }
    }

    // check for whether migration (via import into an RSE system) is necessary:
    //      if this config is not rse enabled,
    //      and there is a non-empty fsl system type
    public static boolean needsRseMigration(ILaunchConfiguration config)
            throws CoreException
    {
        // The system type test goes through getSystemTypeNameForMigration. A configuration whose
        // stored type is empty or "(AutoDetect)" still needs migration when it yields a processor
        // name.
        if (config != null
                && !config
                        .hasAttribute("com.elnerix.cdt.debug.cw.core.settings.rseSystemId") //$NON-NLS-1$
                && getSystemTypeNameForMigration(config).length() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Maps reuseSystems onto one of the two smart-migration behaviours, which are passed on to the
     * migration presentation.
     */
    public void migrateToRse(ILaunchConfiguration[] configArray,
            boolean reuseSystems) throws CoreException
    {
        migrateToRse(
                configArray,
                reuseSystems ? CWPreferenceConstants.RseMigrationDetectionBehavior.DO_SMART_MIGRATION_WITH_REUSE
                        : CWPreferenceConstants.RseMigrationDetectionBehavior.DO_SMART_MIGRATION_WITHOUT_REUSE);
    }

    /**
     * Same batch migration, with the show-dialog behaviour.
     */
    public void migrateToRse(ILaunchConfiguration[] configArray)
            throws CoreException
    {
        migrateToRse(configArray, CWPreferenceConstants.RseMigrationDetectionBehavior.DO_SHOW_DIALOG);
    }

    /**
     * Configurations holding the legacy rseSystem attribute are converted directly, by copying
     * that value into rseSystemId. The others are migrated as one batch. The first may involve the
     * presentation. Each later one first takes the first host's settings by reverseApply, is then
     * refreshed from the host, and is saved with the host id. If the first migration yields no
     * host, the rest of the batch is left as it was.
     */
    private void migrateToRse(ILaunchConfiguration[] configArray,
            CWPreferenceConstants.RseMigrationDetectionBehavior behavior) throws CoreException
    {
        List<ILaunchConfiguration> configs = new ArrayList<ILaunchConfiguration>();
        for (ILaunchConfiguration config : configArray)
        {
            if (config
                    .hasAttribute("rseSystem")) //$NON-NLS-1$
            {
                ILaunchConfigurationWorkingCopy wc = config.getWorkingCopy();
                migrateToRse0(wc, wc.getAttribute(
                        "rseSystem", "")); //$NON-NLS-1$ //$NON-NLS-2$
            }
            else
            {
                configs.add(config);
            }
        }
        if (configs.size() == 0)
        {
            return;
        }
        // customResolution is true only for the first configuration of the batch; the later ones
        // reuse its host without a presentation.
        IHost host = migrateToRse(configs.get(0), true, behavior);
        if (host == null)
        {
            return;
        }
        // subsequent migrations will reuse the host from the first
        for (int i = 1; i < configs.size(); i++)
        {
            ILaunchConfiguration config = configs.get(i);
            ((CWHost) host).reverseApply(config);
            ILaunchConfigurationWorkingCopy wc = config.getWorkingCopy();
            handleHostUpdate((CWHost) host, wc);
            migrateToRse0(wc, CWHost.getHostId(host));
        }
    }

    // return the rse host as a hint to the user;
    // in many application, the return can be ignored.
    public IHost migrateToRse(ILaunchConfiguration lc) throws CoreException
    {
        return migrateToRse(lc, false, CWPreferenceConstants.RseMigrationDetectionBehavior.DO_SHOW_DIALOG);
    }

    /**
     * Tries, in order: the legacy rseSystem key; a host requested by the wizard attribute; an
     * existing CWHost whose application would leave the configuration unchanged; and finally the
     * interactive presentation. The host found is applied to the configuration and its id saved.
     * Returns null when nothing needs migrating, the legacy key was used, or the presentation
     * produced no host.
     */
    public IHost migrateToRse(ILaunchConfiguration lc,
            boolean customResolution, CWPreferenceConstants.RseMigrationDetectionBehavior behavior)
            throws CoreException
    {
        // [NOTE]:(1)case 0: not a CW config
        if (!needsRseMigration(lc))
        {
            return null;
        }
        ILaunchConfigurationWorkingCopy wc = lc.getWorkingCopy();
        // [NOTE]:(1)case 1: handle legacy rse_system key
        if (wc.hasAttribute("rseSystem")) //$NON-NLS-1$
        {
            migrateToRse0(
                    wc,
                    wc.getAttribute(
                            "rseSystem", "")); //$NON-NLS-1$ //$NON-NLS-2$
            return null;
        }
        String systemTypeName = getSystemTypeNameForMigration(wc);
        if (systemTypeName.length() == 0)
        {
            return null;
        }
        // [NOTE]:(1)case 2: handle missing import: fail the migration
        String fslSystemTypeId = null;
        // The stored name must match the name of a known type; the first match by name supplies
        // the type id.
        for (ISystemTypeRoot type : getDefault().getTypes())
        {
            if (systemTypeName.equals(type.getName()))
            {
                fslSystemTypeId = type.getId();
                break;
            }
        }
        if (fslSystemTypeId == null)
        {
            // attempt to import a fresh copy
            Status status = null;
                try
                {
                    getDefault().importSystemType(systemTypeName);
                }
                catch (IOException e)
                {
                    status = new Status(Status.ERROR, CWPlugin.getPluginId(),
                            MessageFormat.format(
                                    CWMessages.RseMigration_failedJtagConfigFileImport,
                                    systemTypeName), e);
                }
                catch (SystemTypeImporter.ImportException e)
                {
                    // do nothing: status stays null
                }
            // An IOException from the import selects the import-failure message; in every other
            // case the unknown-system message is used. Either way the migration ends with this
            // CoreException.
            if (status == null)
                {
                    status = new Status(
                            Status.ERROR,
                            CWPlugin.getPluginId(),
                            MessageFormat
                                    .format(CWMessages.RseMigration_unknownSystem,
                                            systemTypeName));
                }
            throw new CoreException(status);
        }
        
        // From here on the configuration names its type by id. migrateToExistingRemoteSystem
        // compares every attribute with a copy that handleHostUpdate has rewritten, and that copy
        // holds the id form.
        wc.setAttribute(BaseInitializationData.SystemType, fslSystemTypeId);

        IHost host = shareMulticoreRemoteSystem(wc);

        // [NOTE]:(1)case 3: try and find already-created rse mc system that matches
        // try each candidate for a reasonably complete and matching (best try)
        if (host == null)
        {
            // Reached only when no host was requested. Each existing CWHost is tried before the
            // user is involved.
            host = migrateToExistingRemoteSystem(wc);

            // [NOTE]:(1)case 4: if no such remote system exists, attempt to migrate with user interaction
            if (host == null)
            {
                MigrationPresentation migrationPresentation = new MigrationPresentation();
                migrationPresentation.init(wc, customResolution, behavior);
                // syncExec blocks until the presentation has run on the display thread, so its
                // host can be read on the next line.
                Display.getDefault().syncExec(migrationPresentation);
                host = migrationPresentation.getHost();
                if (host == null)
                {
                    // the Cancel button was hit: no further action
                    return null;
                }
            }

        }
        // Applies the host's connection settings to the configuration, then records the host id in
        // rseSystemId and saves.
        handleHostUpdate((CWHost) host, wc);
        migrateToRse0(wc, CWHost.getHostId(host));

        return host;
    }

    /**
     * Uses the stored system type unless it is empty or "(AutoDetect)"; in those cases the
     * processor name from the debugger data is used. Callers treat an empty result as nothing to
     * migrate.
     */
    public static String getSystemTypeNameForMigration(ILaunchConfiguration config)
            throws CoreException
    {
        String systemTypeName = config.getAttribute(
                BaseInitializationData.SystemType, ""); //$NON-NLS-1$
        if (!(systemTypeName.length() > 0 && !systemTypeName
                .equals("(AutoDetect)"))) //$NON-NLS-1$
        {
            systemTypeName = DebuggerCommonData.getProcessorName(config);
        }
        return systemTypeName;
    }

    /**
     * Writes the given key into rseSystemId and saves. Callers pass either a host id or the legacy
     * rseSystem value unchanged.
     */
    private static void migrateToRse0(ILaunchConfigurationWorkingCopy wc,
            String rseSystemKey) throws CoreException
    {
        wc.setAttribute("com.elnerix.cdt.debug.cw.core.settings.rseSystemId", //$NON-NLS-1$
                rseSystemKey);
        LaunchUtils.saveLaunchConfig(wc, true);
    }

    /**
     * Handles a host named in the wizard attribute. No attribute gives null. An empty or "none"
     * request creates a new host from the configuration. A named request reuses that cached host:
     * the host's system type id is copied in, and its connection type writes its settings back.
     * The finally block removes the attribute in every case, including errors, so each request is
     * used once.
     */
    private static IHost shareMulticoreRemoteSystem(
            ILaunchConfigurationWorkingCopy wc)
    {
        // for the Choose Existing Remote System case, migrate silently
        try
        {
            if (!wc.hasAttribute("com.elnerix.cdt.debug.cw.core.settings.wizardRequestedSystem")) //$NON-NLS-1$
            {
                return null;
            }
            String requestedSystem = wc
                    .getAttribute(
                            "com.elnerix.cdt.debug.cw.core.settings.wizardRequestedSystem", ""); //$NON-NLS-1$ //$NON-NLS-2$
            // if this string is empty or none, that means: create a copy
            if (requestedSystem.equals("") || requestedSystem.equals("none")) { //$NON-NLS-1$ //$NON-NLS-2$
                return CWHost.create(wc);
            }
            // A name the settings cache does not know gives null, and the caller then goes on to
            // search existing hosts.
            CWHost host = (CWHost)(RSESettingsCachePlugin.getHost(requestedSystem));
            if (host == null)
            {
                return null;
            }
            // copy the system type, to ensure the existence of the proper rse system type
            wc.setAttribute(BaseInitializationData.SystemType,
                    host.getSystemTypeRoot().getId());
            ConnectionTypeManager.createConnectionType(host).reverseApply(wc,
                    host);
            return host;
        }
        catch (CoreException e)
        {
            CWExceptionLogger.log(e);
            return null;
        }
        finally
        {
            wc.removeAttribute("com.elnerix.cdt.debug.cw.core.settings.wizardRequestedSystem"); //$NON-NLS-1$
        }
    }

    /**
     * Completes the configuration with the debugger's default preferences. Then, for each CWHost,
     * it applies that host to a copy and compares all attributes. The first host whose application
     * changes nothing is taken, and its connection settings are written back into the
     * configuration. Hosts that fail to apply are logged and skipped.
     */
    private static IHost migrateToExistingRemoteSystem(
            ILaunchConfiguration config) throws CoreException
    {
        ILaunchConfigurationWorkingCopy wc = config.getWorkingCopy();
        // The debugger is created from the configuration. If creation fails, the assertion is
        // logged and the defaults step is skipped.
        Debugger dbg = LaunchUtils.createDebugger(wc);
        CWExceptionLogger.logAssert(dbg != null, "internal error"); //$NON-NLS-1$
        if (dbg != null)
        {
            // defaults starts as a copy of wc, is filled with every default preference of the
            // debugger, and is then passed with wc to addMissingPrefs.
            ILaunchConfigurationWorkingCopy defaults = wc.getWorkingCopy();
            dbg.getAllDefaultPrefs(defaults);
            Debugger.addMissingPrefs(wc, defaults);
        }
        for (IHost host : SystemStartHere.getConnections())
        {
            if (host instanceof CWHost)
            {
                CWHost cwhost = (CWHost) host;
                // wc must carry the candidate's id, because handleHostUpdate writes rseSystemId
                // into the copy. Without this every comparison would differ on that attribute.
                wc.setAttribute("com.elnerix.cdt.debug.cw.core.settings.rseSystemId", //$NON-NLS-1$
                        CWHost.getHostId(host));
                ILaunchConfigurationWorkingCopy hostWc = wc.getWorkingCopy();
                try
                {
                    handleHostUpdate((CWHost) host, hostWc);
                }
                catch (CoreException e)
                {
                    CWExceptionLogger.log(e);
                    continue;
                }
                // Attribute maps are compared as a whole, so any setting the host would change
                // rules that host out.
                if (hostWc.getAttributes().equals(wc.getAttributes()))
                {
                    ConnectionTypeManager.createConnectionType(cwhost)
                            .reverseApply(wc, cwhost);
                    return host;
                }
            }
        }
        return null;
    }

    /**
     * Resolves the configuration's system type by id first. Failing that, it resolves by name,
     * after replacing "(AutoDetect)" with the processor name. Example: a stored "(AutoDetect)" and
     * a processor name equal to a type's name select that type. Gives an empty list when nothing
     * matches or an attribute cannot be read.
     */
    public static List<ISystemTypeCore> getDebuggedCores(
            ILaunchConfiguration config)
    {
        List<ISystemTypeCore> debuggedCores = new ArrayList<ISystemTypeCore>();
        ISystemTypeRoot system;
        try
        {
            String fslSystemTypeId = config.getAttribute(
                    BaseInitializationData.SystemType, ""); //$NON-NLS-1$
            system = getDefault().getSystemTypeRoot(fslSystemTypeId);
            if (system == null)
            {
                if(fslSystemTypeId.equals("(AutoDetect)")) { //$NON-NLS-1$
                    fslSystemTypeId = DebuggerCommonData.getProcessorName(config);
                }
                for (ISystemTypeRoot type : getDefault().getTypes())
                {
                    if (fslSystemTypeId.equals(type.getName()))
                    {
                        fslSystemTypeId = type.getId();
                        system = getDefault().getSystemTypeRoot(fslSystemTypeId);
                        break;
                    }
                }
            }
            if (system != null)
                getDebuggedCores(config, debuggedCores, system);
            return debuggedCores;
        }
        catch (CoreException e)
        {
            CWExceptionLogger.log(e);
            return Collections.emptyList();
        }
    }

    /*
     * Gets the debugged cores of the system type with the given id,
     * without matching system type names.
     */
    public static List<ISystemTypeCore> getDebuggedCores(
            ILaunchConfiguration config, String fslSystemTypeId)
    {
        List<ISystemTypeCore> debuggedCores = new ArrayList<ISystemTypeCore>();
        
        try {
            ISystemTypeRoot system = getDefault().getSystemTypeRoot(fslSystemTypeId);
            
            if (system != null)
                getDebuggedCores(config, debuggedCores, system);
            return debuggedCores;
        }
        catch (CoreException e)
        {
            CWExceptionLogger.log(e);
            return Collections.emptyList();
        }
    }
    
    /**
     * In SMP mode, SMP_Cores holds core indices as decimal strings, and indices at or beyond the
     * core count are dropped. Otherwise a single-core type always yields its one core, and a
     * multicore type yields the core at Core_Index when it is in range. For example, with 4 cores,
     * Core_Index -1 or 4 leaves the list empty.
     */
    private static void getDebuggedCores(ILaunchConfiguration config, List<ISystemTypeCore> debuggedCores,
            ISystemTypeRoot system) throws CoreException {
    	List<ISystemTypeCore> cores = system.getCoreTypes();
        boolean smp = config.getAttribute(
                BaseInitializationData.SMP,
                false);
        if (smp)
        {
            List<?> debuggedCoreIndices = config
                    .getAttribute(
                            BaseInitializationData.SMP_Cores,
                            BaseInitializationData.Default_SMP_Cores);
            for (Object index : debuggedCoreIndices)
            {
                // Example: SMP_Cores ["0", "3"] on a type with 2 cores adds only core 0.
                int i = Integer.valueOf((String) index);
                if (i < cores.size())
                {
                    debuggedCores.add(cores.get(i));
                }
            }
        }
        else
        {
            if (cores.size() == 1)
            {
                debuggedCores.add(cores.get(0));
            }
            else
            {
                int debuggedCoreIndex = config.getAttribute(
                        BaseInitializationData.Core_Index, -1);
                if (-1 < debuggedCoreIndex && debuggedCoreIndex < cores.size()) {
                    debuggedCores.add(cores.get(debuggedCoreIndex));
                }
            }
        }
    }

    /**
     * True for a core type itself, or for any node whose getCoreTypes list is not empty.
     */
    public static boolean isKnownDevice(ISystemTypeComponent node)
    {
        if ((node instanceof ISystemTypeCore)
                || (node.getCoreTypes().size() > 0))
        {
            return true;
        }
        return false;
    }

    /**
     * Applies the host to a working copy and reports whether that changed anything. Gives false
     * when the configuration has no host or the update fails.
     */
    private static boolean needsHostUpdate(ILaunchConfiguration config)
    {
        CWHost host = CWHost.getHost(config);
        if (host == null)
        {
            return false;
        }
        ILaunchConfigurationWorkingCopy wc;
        try
        {
            wc = config.getWorkingCopy();
            MulticoreManager.handleHostUpdate(host, wc);
        }
        catch (CoreException e)
        {
            CWExceptionLogger.log(e);
            return false;
        }
        return !wc.contentsEqual(config);
    }

    /**
     * Rewrites the configuration from the host: the host id, the host's system type id (empty when
     * it has none), then whatever the connection type applies. The result is saved. A host without
     * a connection type is an error.
     */
    public static void handleHostUpdate(CWHost host, ILaunchConfiguration config)
            throws CoreException
    {
        IConnectionType ct = ConnectionTypeManager.createConnectionType(host);
        if (ct == null)
        {
            throw new CoreException(new Status(Status.ERROR, CWPlugin
                    .getPluginId(),
                    "Missing connection type in RSE host: " + host.getAliasName())); //$NON-NLS-1$
        }
        ILaunchConfigurationWorkingCopy wc = config.getWorkingCopy();
        String rseHostId = CWHost.getHostId(host);
        wc.setAttribute("com.elnerix.cdt.debug.cw.core.settings.rseSystemId", rseHostId); //$NON-NLS-1$
        ISystemTypeRoot fslSystemType = host.getSystemTypeRoot();
        wc.setAttribute(BaseInitializationData.SystemType,
                fslSystemType != null ? host.getSystemTypeRoot().getId() : ""); //$NON-NLS-1$
        ct.performApply(host, wc);
        LaunchUtils.saveLaunchConfig(wc, true);
    }

    /**
     * Puts the multicore defaults into the plug-in's default preferences (the preference
     * initializer calls it, so they hold before the manager exists): the same values the
     * constructor sets.
     */
    public static void initDefaults(org.eclipse.core.runtime.preferences.IEclipsePreferences store)
    {
        store.putBoolean(Xml.ALL_MODE_KEY, true);
        store.putBoolean(Xml.DISABLE_HALT_GROUPS_KEY, true);
        store.putBoolean(Xml.SMART_SELECT_MODE_KEY, true);
        store.putBoolean(Xml.GROUP_BREAKPOINTS_KEY, false);
    }

    /**
     * Builds the whole registry. Contribution classes that fail to load make the constructor
     * throw, which getDefault logs.
     */
    private MulticoreManager() throws CoreException
    {
        // Every context starts unsupported, so that modifySystemType can set a flag as soon as any
        // multicore type supports the context.
        for (ISystem.Context context : ISystem.Context.values())
        {
            supports.put(context, false);
        }

        // The all-mode default must be set before getAllMode is read below to choose the active
        // list.
        getPrefs().setDefault(Xml.ALL_MODE_KEY, true);
        activeGroupDefinitions = getAllMode() ? allModeGroupDefinitions
                : userGroupDefinitions;

        getPrefs().setDefault(Xml.DISABLE_HALT_GROUPS_KEY, true);

        getPrefs().setDefault(Xml.SMART_SELECT_MODE_KEY, true);

        getPrefs().setDefault(Xml.GROUP_BREAKPOINTS_KEY, false);

        // Each systemRegistration contribution supplies built-in types and importers.
        // createExecutableExtension throws CoreException out of the constructor when a class
        // cannot be created.
        IConfigurationElement[] elements = Platform
                .getExtensionRegistry()
                .getExtensionPoint(CWPlugin.getPluginId(), "systemRegistration") //$NON-NLS-1$
                .getConfigurationElements();
        for (IConfigurationElement element : elements)
        {
            Object obj = element.createExecutableExtension("class"); //$NON-NLS-1$
            if (obj instanceof ISystemRegistration)
            {
                ISystemRegistration sysreg = (ISystemRegistration) obj;
                synchronized (systemTypes)
                {
                    for (ISystemTypeRoot systemType : sysreg.getSystemTypes())
                    {
                        modifySystemType(systemType, true);
                    }
                    // Both lists are sorted after each contribution, so findType's position
                    // lookups see name order.
                    sortTypes(systemTypes);
                    sortTypes(mcSystemTypes);
                }
                for (ISystemTypeImporter importer : sysreg
                        .getSystemTypeImporters())
                {
                    importers.add(importer);
                }
            }
        }
        importers.add(SystemTypeImporterJtag.createDotCfgImporter());
        importers.add(SystemTypeImporterJtag.createDotTxtImporter());
        // Importers are ordered by description. The filter names and extensions offered for import
        // follow this same order.
        Collections.sort(importers, new Comparator<ISystemTypeImporter>()
        {

            public int compare(ISystemTypeImporter lhs, ISystemTypeImporter rhs)
            {
                return lhs.getFileDescription().compareTo(
                        rhs.getFileDescription());
            }
        });

        // Order matters here. Imported types must be registered before group definitions are
        // loaded, because groups resolve their types by id. The all-mode definitions are
        // synthesized from the final multicore type list.
        loadImportedTypes();
        loadUserGroupDefinitions();
        setAllModeGroupDefinitions();

        // The listener is registered last, so debug events reach the manager only once its lists
        // are built.
        DebugPlugin debugPlugin = DebugPlugin.getDefault();
        debugPlugin.addDebugEventListener(this);
    }

    private void setAllModeGroupDefinitions()
    {
        for (ISystemTypeRoot type : mcSystemTypes)
        {
            addAllModeGroupDefinition(type);
        }
    }

    /**
     * Builds a new reset component over the type, named after it. The manager returns it without
     * keeping it.
     */
    public IMulticoreResetComponent createResetDefinition(ISystemTypeRoot type) {
        IMulticoreResetComponent resetDefinition = (IMulticoreResetComponent) SystemConfigurationComponentFactory.createNew(MulticoreResetComponent.getFactory(), type, type.getName());
        return resetDefinition;
    }

    /**
     * Creates a group over the whole type and enables every node by iterating the new root, so all
     * cores fall in one group. The name is the type name plus a fixed suffix and is not made
     * unique.
     */
    private void addAllModeGroupDefinition(ISystemTypeRoot type) {
        IMulticoreGroupRoot groupDefinition = (IMulticoreGroupRoot) SystemConfigurationComponentFactory
                .createNew(MulticoreGroupRoot.getFactory(), type, type
                        .getName()
                        + ": Synthesized All Mode Group"); //$NON-NLS-1$
        for (ISystemConfigurationComponent node : groupDefinition)
        {
            ((MulticoreGroupComponent) node).setEnabled(true);
        }
        allModeGroupDefinitions.add(groupDefinition);
    }

    /**
     * Removes the first definition whose type is this exact object. Returning straight after
     * remove also avoids continuing a loop over the list just changed.
     */
    private void removeAllModeGroupDefinition(ISystemTypeRoot type) {
        // remove the single magic group definition for this type
        for (IMulticoreGroupRoot groupDefinition : allModeGroupDefinitions)
        {
            if (groupDefinition.getType() == type)
            {
                allModeGroupDefinitions.remove(groupDefinition);
                return;
            }
        }
    }

    /**
     * Returns the live synchronized list; code that iterates it must hold its lock, as with any
     * synchronized list.
     */
    public List<ISystemTypeRoot> getTypes()
    {
        return systemTypes;
    }

    /**
     * Live list as well, holding only types with more than one core type.
     */
    public List<ISystemTypeRoot> getMulticoreTypes()
    {
        return mcSystemTypes;
    }

    /**
     * Commits edited working copies. Copies without a source become new definitions. Modified
     * copies, or every copy when force is set, rewrite their source. The sources of removedGroups
     * are dropped. All DebugGroups of modified and removed sources are uninstalled first, in one
     * step, so a halt during uninstall aborts the save before any definition changes. Install
     * failures are collected and thrown only after listeners were notified and the groups stored.
     */
    public void saveSettings(
        List<ISystemConfigurationWorkingCopy> workingCopies,
        List<ISystemConfigurationWorkingCopy> removedGroups, boolean force)
        throws InstallationException
    {
        if (workingCopies == null)
            workingCopies = new ArrayList<ISystemConfigurationWorkingCopy>();
        if (removedGroups == null)
            removedGroups = new ArrayList<ISystemConfigurationWorkingCopy>();

        List<ISystemConfigurationWorkingCopy> newGroups = new ArrayList<ISystemConfigurationWorkingCopy>();
        List<ISystemConfigurationWorkingCopy> modifiedGroups = new ArrayList<ISystemConfigurationWorkingCopy>();
        List<DebugGroup> modifiedAndRemovedDebugGroups = new ArrayList<DebugGroup>();
        for (ISystemConfigurationWorkingCopy wc : workingCopies)
        {
            // saveNonStateSettings runs for every copy, including unmodified ones that are
            // otherwise skipped.
            wc.saveNonStateSettings();
            // No source means the copy was built by createNew, as createGroup does.
            if (wc.getSource() == null)
            {
                newGroups.add(wc);
            }
            else if (force || wc.getModified())
            {
                modifiedAndRemovedDebugGroups
                    .addAll(((IMulticoreGroupRoot)wc.getSource()).getDebugGroups());
                modifiedGroups.add(wc);
            }
        }
        // Removed copies must have a source, since their DebugGroups are read from it.
        for (ISystemConfigurationWorkingCopy wc : removedGroups)
        {
            modifiedAndRemovedDebugGroups
                .addAll(((IMulticoreGroupRoot)wc.getSource()).getDebugGroups());
        }

        // Nothing to commit, so nothing is uninstalled, notified or stored; saveNonStateSettings
        // has already run.
        if (newGroups.size() == 0 && modifiedGroups.size() == 0
                && removedGroups.size() == 0) return;

        try
        {
            // Uninstalling everything up front means no group is half-updated if the engine
            // refuses.
            DebugGroup.uninstallAll(modifiedAndRemovedDebugGroups);
        }
        catch (DebugException e)
        {
            throw new InstallationException(e.getMessage());
        }
        catch (DebugGroup.HaltDuringUninstallException e)
        {
            // A halt during uninstall is reported with the name of the definition that owns the
            // halted group.
            throw new InstallationException(
                CWMessages.ErrMulticoreGroupsFailure_haltGroupHalted
                    + "\n\n\t"
                    + e.debugGroup.getGroup().getName()
                    + "\n");
        }

        for (ISystemConfigurationWorkingCopy removedWorkingCopy : removedGroups)
        {
            IMulticoreGroupRoot source = (IMulticoreGroupRoot) removedWorkingCopy.getSource();
            if (source != null) removeGroupDefinition(source);
        }
        // When the caller passed a list, it is emptied here.
        removedGroups.clear();

        // Install failures are gathered, one line per definition in the form: Unable to install
        // "name" : message.
        StringBuilder failures = new StringBuilder();

        for (ISystemConfigurationWorkingCopy wc : modifiedGroups)
        {
            // saveSettings writes the copy's state into its source. The source is then removed and
            // re-added, so its DebugGroups are rebuilt from the new state and the list is
            // re-sorted.
            wc.saveSettings();
            IMulticoreGroupRoot source = (IMulticoreGroupRoot) wc.getSource();
            removeGroupDefinition(source);
            try
            {
                addGroupDefinition(source);
            }
            catch (Exception e)
            {
                failures.append("Unable to install \"");//$NON-NLS-1$
                failures.append(source.getName() + "\" : ");//$NON-NLS-1$
                failures.append(e.getLocalizedMessage() + "\n");//$NON-NLS-1$
            }
        }

        for (ISystemConfigurationWorkingCopy wc : newGroups)
        {
            // The new definition is created from the copy and set as the copy's source, so saving
            // the same working copy again counts as a modification.
            IMulticoreGroupRoot source = (IMulticoreGroupRoot) SystemConfigurationComponentFactory
                    .createCopy(
                            MulticoreManager
                                    .getFactory(IMulticoreGroupComponent.class),
                            wc.getCopy());
            wc.setSource(source);
            try
            {
                addGroupDefinition(source);
            }
            catch (Exception e)
            {
                failures.append("Unable to install \"");//$NON-NLS-1$
                failures.append(source.getName() + "\" : ");//$NON-NLS-1$
                failures.append(e.getLocalizedMessage() + "\n");//$NON-NLS-1$
            }
        }

        // Listeners are notified and the groups stored even when some installs failed, so partial
        // success is kept.
        notifyGroupsChanged();

        if (failures.length() > 0)
        {
            throw new InstallationException(failures.toString());
        }
    }

    /**
     * Adds the definition, re-sorts by name, then installs it on live targets. If installation
     * throws, the definition stays in the list.
     */
    private void addGroupDefinition(IMulticoreGroupRoot groupDefinition)
            throws CoreException, CDIException
    {
        synchronized (userGroupDefinitions)
        {
            userGroupDefinitions.add(groupDefinition);
            sortGroups(userGroupDefinitions);
            // Called while the list lock is held, so no target creation or termination can see the
            // definition half-installed only when they also hold this lock, which they do when the
            // user list is active.
            enableGroupDefinition(groupDefinition);
        }
    }

    /**
     * For each live context of the definition's type, collects the active cores that have a
     * target. It builds one DebugGroup on the engine of the first such core's session, installs
     * it, and records it on every one of those cores and in their targets' lists. Install failures
     * are gathered and thrown once every context was processed. A group whose install failed is
     * still recorded.
     */
    private void enableGroupDefinition(IMulticoreGroupRoot groupDefinition)
            throws CoreException, CDIException
    {
        // Position i of the active list corresponds to position i of the context's getAllCores
        // list.
        Boolean[] activeCores = groupDefinition.getActiveList();
        List<CDIException> cdiExceptions = new ArrayList<CDIException>();
        for (ISystemDebugComponent debugContext : debugContexts)
        {
            if (debugContext.getType() != groupDefinition.getType())
            {
                continue;
            }
            List<ISystemDebugComponent> debugCores = debugContext
                    .getAllCores();
            List<SystemDebugCore> activeDebugCores = new ArrayList<SystemDebugCore>();
            for (int i = 0, n = activeCores.length; i < n; i++)
            {
                if (activeCores[i])
                {
                    SystemDebugCore debugCore = (SystemDebugCore) debugCores
                            .get(i);
                    if (debugCore.getTarget() != null)
                    {
                        activeDebugCores.add(debugCore);
                    }
                }
            }
            // A context with no connected active core gets no DebugGroup.
            if (activeDebugCores.size() == 0) continue;
            CDebugTarget cDebugTarget = (CDebugTarget) activeDebugCores.get(0)
                .getTarget();
            Session session = (Session) cDebugTarget.getCDISession();
            ICorbaContext corbaContext = session.getCorbaContext();
            // The engine of the first connected active core's session serves the one group for all
            // of this context's active cores.
            DebuggerEngine de = CWCorbaMgr.getCoreCheckedDebuggerEngineInterface(corbaContext);
            DebugGroup debugGroup = new DebugGroup(de, corbaContext,
                groupDefinition, debugContext);

            try {
                debugGroup.install();
            } catch (CDIException e) {
                // if we can't install this group it means that
                // it is not valid or the engine is questionable,
                // so we report it to the caller.
                cdiExceptions.add(e);
            }

            for (ISystemDebugComponent activeDebugCore : activeDebugCores)
            {
                SystemDebugCore debugCore = (SystemDebugCore)activeDebugCore;
                debugCore.addDebugGroup(debugGroup);
                // Each target must already have a list here; handleThreadCreateEvent creates it
                // when it binds the target.
                targetToDebugGroupMap.get(debugCore.getTarget()).add(debugGroup);
            }
        }
        
        // One failure is thrown with its own message. Several give a message starting with two
        // blank lines, followed by one indented dash line per failure.
        int n = cdiExceptions.size();
        if (n < 1) // no exceptions
            ;
        else if (n == 1) // throw one
            throw new CDIException(extractMessage(cdiExceptions.get(0)));
        else { // throw many
            String message = "\n\n";
            
            for (CDIException e : cdiExceptions) {
                message += "  - " + extractMessage(e) + "\n";
            }
            throw new CDIException(message);
        }
    }

    /**
     * Appends the detail text in brackets when there is one. For example, message "Install failed"
     * and detail "busy" give "Install failed[busy]".
     */
    private String extractMessage(CDIException e) {
        String msg = e.getLocalizedMessage();
        String details = e.getDetailMessage();
        
        if (details.length() > 0) msg += "[" + details + "]";
        
        return msg;
    }
    
    /**
     * Uninstalls before removing, so the definition's DebugGroups are still reachable through it.
     */
    private void removeGroupDefinition(IMulticoreGroupRoot groupDefinition)
    {
        synchronized (userGroupDefinitions)
        {
            disableGroupDefinition(groupDefinition);
            userGroupDefinitions.remove(groupDefinition);
        }
    }

    /**
     * Works on a snapshot of the definition's DebugGroups. Each group is dropped from every
     * target's list, uninstalled with failures only logged, and disposed even when the uninstall
     * failed.
     */
    private void disableGroupDefinition(IMulticoreGroupRoot groupDefinition)
    {
        List<DebugGroup> debugGroups = new ArrayList<DebugGroup>();
        debugGroups.addAll(groupDefinition.getDebugGroups());
        for (List<DebugGroup> targetGroups : targetToDebugGroupMap.values())
        {
            targetGroups.removeAll(debugGroups);
        }
        for (DebugGroup debugGroup : debugGroups)
        {
            try
            {
                debugGroup.uninstall();
            }
            catch (CDIException e)
            {
                CWExceptionLogger.log(e);
            }
            debugGroup.dispose();
        }
    }

    /**
     * A thread's creation binds its target. Termination of a thread or of a target unbinds the
     * target. handleTargetTerminateEvent ignores targets it does not know, so a second termination
     * for the same target does nothing.
     */
    public void handleDebugEvents(DebugEvent[] events)
    {
        for (DebugEvent event : events)
        {
            Object source = event.getSource();
            if (source instanceof IThread)
            {
                IThread thread = (IThread) source;
                switch (event.getKind())
                {
                case DebugEvent.CREATE:
                    try
                    {
                        // Errors are logged so that one failing event does not stop the rest of
                        // the batch.
                        handleThreadCreateEvent(thread.getDebugTarget());
                    }
                    catch (CoreException e)
                    {
                        CWExceptionLogger.log(e);
                    }
                    break;
                case DebugEvent.TERMINATE:
                    handleTargetTerminateEvent(thread.getDebugTarget());
                    break;
                }
            }
            else if (source instanceof IDebugTarget)
            {
                IDebugTarget debugTarget = (IDebugTarget) source;
                switch (event.getKind())
                {
                case DebugEvent.TERMINATE:
                    handleTargetTerminateEvent(debugTarget);
                    break;
                }
            }
        }
    }

    /**
     * On the first thread of a target whose host has a multicore type, finds or creates the system
     * debug context and the target's core, and attaches the target. It records the target, then
     * installs every active definition of that type that includes the core. A definition already
     * installed through another core of the same context is reinstalled.
     */
    private void handleThreadCreateEvent(IDebugTarget target)
            throws CoreException
    {
        synchronized (activeGroupDefinitions)
        {
            // [NOTE]: we assume the first thread creation is
            //      where the debug component must be connected;
            //      the subsequent ones can be ignored.
            ILaunch launch = target.getLaunch();
            // Only the first creation per target gets past this check; further threads of a bound
            // target return here.
            List<IDebugTarget> knownTargets = knownSessions.get(launch);
            if (knownTargets != null && knownTargets.contains(target))
            {
                return;
            }
            // The new list is stored in knownSessions only after binding succeeds, so a target
            // that returns early is tried again on its next thread creation.
            if (knownTargets == null)
            {
                knownTargets = new ArrayList<IDebugTarget>();
            }
            ILaunchConfiguration config = launch.getLaunchConfiguration();
            CWHost host = CWHost.getHost(config);
            // Configurations without a CWHost are not multicore sessions for this manager.
            if (host == null)
            {
                return;
            }
            // return at this point only if single-core
            ISystemTypeRoot systemTypeRoot = host.getSystemTypeRoot();
            // Types with one core, and hosts with no board (Linux applications), have no groups
            // to install, so the target is not recorded in knownSessions either.
            if (systemTypeRoot == null || systemTypeRoot.getCoreTypes().size() < 2)
            {
                return;
            }

            // Looks for the target's core in a live context for this host; null means no context
            // exists yet.
            SystemDebugCore core = findCore(config, target);
            SystemDebugComponent system;
            if (core != null)
            {
                // perhaps check for assumption that it can be just one target?
                // in cdi, perhaps just one target per session     
                //[NOTE]: in case of crash-modality,
                //      the target is not yet removed from its core yet;
                //      not clear that this assertion still holds in that case.
            		if (core.getTarget() != null)
	                {
	                    // A core already holding a target keeps it, and this target is not bound.
	                    // The assertion runs only when assertions are enabled.
	                    assert (!core.getTarget().getLaunch().isTerminated());
	                    return;
	                }
                system = (SystemDebugComponent) core.getRoot();
            }
            else
            {
                // The new context is registered before the second lookup, so findCore can find the
                // core in it.
                system = SystemDebugComponent.create(null, systemTypeRoot, host);
                if (system != null)
                    debugContexts.add(system);
                core = findCore(config, target);
                assert (core != null);
            }
            if (system != null && core != null)
            {
                // Attaching the target happens before any group is installed, so group
                // installation sees the core connected.
                system.targetAdded(core.getType(), target);
                knownTargets.add(target);
                knownSessions.put(launch, knownTargets);
                List<DebugGroup> targetDebugGroups = targetToDebugGroupMap
                        .get(target);
                if (targetDebugGroups == null)
                {
                    targetDebugGroups = new ArrayList<DebugGroup>();
                    targetToDebugGroupMap.put(target, targetDebugGroups);
                }
                // Position of the core in the context's flattened core list, which is also its
                // index into each definition's active list.
                int allCoreIndex = system.getAllCores().indexOf(core);
                for (IMulticoreGroupRoot groupDefinition : activeGroupDefinitions)
                {
                    if (system.getType() != groupDefinition.getType())
                    {
                        continue;
                    }
                    // Definitions that leave this core inactive are skipped.
                    if (!groupDefinition.getActiveList()[allCoreIndex])
                    {
                        continue;
                    }

                    // A definition's existing group for this context is found by scanning the
                    // groups held by the context's cores.
                    DebugGroup debugGroup = null;
                    // [NOTE]: need to find group only among cores,
                    // using the groups particular to this spawned system
                    // get debugGroup corresponding to groupDefinition among
                    // debugGroups of (spawned) system
                    for (ISystemDebugComponent coreIter : system.getAllCores())
                    {
                        SystemDebugCore thisCore = (SystemDebugCore)coreIter;
                        for (DebugGroup thisDebugGroup : thisCore
                                .getDebugGroups())
                        {
                            if (thisDebugGroup.getGroup() == groupDefinition)
                            {
                                debugGroup = thisDebugGroup;
                                break;
                            }
                        }
                        if (debugGroup != null) break;
                    }
                    // A new group is built on the debugger engine of this target's own session.
                    boolean newGroup = (debugGroup == null);
                    if (newGroup)
                    {
                        CDebugTarget cDebugTarget = (CDebugTarget) target;
                        Session session = (Session) cDebugTarget
                                .getCDISession();
                        ICorbaContext corbaContext = session.getCorbaContext();
                        DebuggerEngine de = CWCorbaMgr.getCoreCheckedDebuggerEngineInterface(corbaContext);
                        debugGroup = new DebugGroup(de, corbaContext,
                                groupDefinition, system);
                    }
                    try
                    {
                        // an existing group is reinstalled
                        if (!newGroup)
                            debugGroup.uninstall();
                        debugGroup.install();
                    }
                    catch (CDIException e)
                    {
                        CWExceptionLogger.log(e);
                    }
                    // Added to the target's list even when the install failed, so termination
                    // still uninstalls it.
                    targetDebugGroups.add(debugGroup);
                }
            }
        }
    }

    /**
     * Collects the cores the configuration debugs in the host's live context. A single core is
     * returned directly. With several, the core whose index equals the CDI target's process id is
     * chosen; for example, SMP cores 0 and 2 and a target with process id 2 give core 2. No cores
     * gives null.
     */
    private SystemDebugCore findCore(ILaunchConfiguration config,
            IDebugTarget target)
    {
        Target cdiTarget;
        List<SystemDebugCore> cores = findCores(config);
        if (cores.size() > 1)
        {
            cdiTarget = ((Target) target.getAdapter(ICDITarget.class));
        }
        else
        {
            cdiTarget = null;
        }
        for (SystemDebugCore core : cores)
        {
            if ((cores.size() == 1) || 
                (cdiTarget.getProcessID() == core.getIndex()))
            {
                return core;
            }
        }
        return null;
    }

    /**
     * Runs the same unbinding as a terminate event, for callers that end a target as part of a
     * restart.
     */
    public void targetTerminatedForRestart(IDebugTarget target)
    {
        handleTargetTerminateEvent(target);
    }

    /**
     * Uninstalls every group the target took part in, detaches the target from its core, and drops
     * the context once it has no launch cores. It then forgets the target, and its launch when no
     * targets remain. Finally each affected group still listed under another target is installed
     * again, and the rest are disposed.
     */
    private void handleTargetTerminateEvent(IDebugTarget target)
    {
        synchronized (activeGroupDefinitions)
        {
            // Targets that were never bound, such as those of single-core hosts, are ignored here.
            List<IDebugTarget> knownTargets = knownSessions.get(target.getLaunch());
            if (knownTargets == null || !knownTargets.contains(target))
            {
                return;
            }

            // The core is found by the target itself among live contexts, not through the
            // configuration.
            SystemDebugCore core = (SystemDebugCore) findCore(target);
            
            if (core == null)
            {
                return;
            }

            List<DebugGroup> affectedGroups = targetToDebugGroupMap
                    .get(target);
            for (DebugGroup debugGroup : affectedGroups) {
                try {
                    debugGroup.uninstall();
                } catch (CDIException e) {
                    CWExceptionLogger.log(e);
                }
            }
            
            SystemDebugComponent system = (SystemDebugComponent) core.getRoot();
            // Detaching happens after the uninstalls, while the core still carries the target.
            system.targetRemoved(core.getType(), target);

            // A context stays registered while it still reports launch cores.
            if (system.getLaunchCores().size() == 0)
                debugContexts.remove(system);

            // [NOTE]: the termination of this target does not necessarily
            //      terminate the entire launch; the launch is only
            //      forgotten once none of its targets remain
            targetToDebugGroupMap.remove(target);
            // The launch is kept while other targets of it are still bound.
            knownTargets.remove(target);
            if (knownTargets.isEmpty()){
                knownSessions.remove(target.getLaunch());
            }

            // The terminated target's map entry is already gone, so the scan below sees only the
            // remaining targets.
            for (DebugGroup debugGroup : affectedGroups)
            {
                // we can only re-install the affected group if it has other
                // associated targets
                boolean active = false;
                for (IDebugTarget debugTarget : targetToDebugGroupMap.keySet())
                {
                    if (targetToDebugGroupMap.get(debugTarget).contains(
                            debugGroup))
                    {
                        active = true;
                        break;
                    }
                }
                if (active)
                {
                    try
                    {
                        debugGroup.install();
                    }
                    catch (CDIException e)
                    {
                        CWExceptionLogger.log(e);
                    }
                }
                else
                {
                    // A group no other target uses is disposed rather than reinstalled.
                    debugGroup.dispose();
                }
            }
        }
    }

    /**
     * Finds an already imported root whose stored file name equals the name part of the resolved
     * path; directories are ignored. For example, board.cfg imported from two folders matches the
     * same type. An empty type list gives null before the path is resolved.
     */
    public static ISystemTypeRootImportedSystem getSystemType(String path,
            List<ISystemTypeRoot> existingTypes,
            List<ISystemTypeImporter> importers) throws IOException
    {
        if (existingTypes.size() < 1) return null;
        // resolveFile may throw IOException, which is passed to the caller.
        File file = SystemTypeImporter.resolveFile(path);
        synchronized (existingTypes)
        {
            for (ISystemTypeComponent type : existingTypes)
            {
                if (type instanceof SystemTypeRootImportedSystem)
                {
                    SystemTypeRootImportedSystem importedType = 
                        (SystemTypeRootImportedSystem)type;
                    if (importedType == null) continue;
                    String f = importedType.getFilename();
                    if ((f != null) && (f.equals(file.getName())))
                    {
                        return importedType;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Registers the type, re-sorts, persists all imported types and adds its all-mode definition,
     * all under the systemTypes lock.
     */
    public void addImportedType(ISystemTypeRootImportedSystem type)
    {
        synchronized (systemTypes) // list synchronization
        {
            modifySystemType(type, true);
            sortTypes(systemTypes);
            sortTypes(mcSystemTypes);
            storeImportedTypes();

            addAllModeGroupDefinition(type);
        }
    }

    /**
     * Order of clean-up: user groups over the type are uninstalled and dropped; launch
     * configurations naming the type are given an empty system type and saved; then the type
     * leaves the lists, the imported types are persisted, and its all-mode definition is removed.
     */
    public void removeImportedType(ISystemTypeRootImportedSystem type)
    {
        // remove groups associated with root;
        // violates the ChangeManager approach, but preserves
        // the existing paradigm for updating preference
        List<IMulticoreGroupRoot> removedGroups = getGroupsForType(type);
        for (IMulticoreGroupRoot removedGroup : removedGroups)
        {
            removeGroupDefinition(removedGroup);
        }

        // Launch configurations for Optional Systems
        List<ILaunchConfiguration> configs = getLaunchConfigurationsForType(type);
        // Configurations are matched by a SystemType equal to the type's name, through
        // getLaunchConfigurationsForType. A save failure is logged, and the next configuration is
        // still processed.
        for (ILaunchConfiguration config : configs)
        {
            ILaunchConfigurationWorkingCopy wc = null;
            try
            {
                wc = config.getWorkingCopy();
                wc.setAttribute(BaseInitializationData.SystemType, ""); //$NON-NLS-1$
                wc.doSave();
            }
            catch (CoreException e)
            {
                CWExceptionLogger.log(e);
            }
        }

        // The list changes and the persistence happen under the same lock as additions.
        synchronized (systemTypes) // list synchronization
        {
            modifySystemType(type, false);
            storeImportedTypes();
            
            removeAllModeGroupDefinition(type);
        }
    }

    /**
     * Adding a type sets a context's flag once any multicore type supports that context. Removing
     * a type recomputes only the contexts the removed type supported: the flag is cleared, then
     * set again if a remaining multicore type supports the context. Example: A and B both support
     * watchpoints; removing A leaves the flag true because of B. Single-core types only enter or
     * leave systemTypes.
     */
    private void modifySystemType(ISystemTypeRoot type, boolean add)
    {
        if (add)
        {
            systemTypes.add(type);
            // The multicore list and the support flags only consider types with more than one core
            // type.
            if (type.getCoreTypes().size() > 1)
            {
                mcSystemTypes.add(type);
                for (ISystem.Context context : ISystem.Context.values())
                {
                    // A flag that is already true is never cleared while types are being added.
                    if (!supports.get(context))
                    {
                        supports.put(context, type.supports(context));
                    }
                }
            }
        }
        else
        {
            systemTypes.remove(type);
            if (type.getCoreTypes().size() > 1)
            {
                mcSystemTypes.remove(type);
                // The label lets a match move straight on to the next context once support is
                // confirmed.
                contextLoop: for (ISystem.Context context : ISystem.Context
                        .values())
                {
                    if (supports.get(context) && type.supports(context))
                    {
                        supports.put(context, false);
                        for (ISystemTypeComponent t : mcSystemTypes)
                        {
                            if (t.supports(context))
                            {
                                supports.put(context, true);
                                continue contextLoop;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Serializes only the imported roots, with their whole subtrees, into one indented XML
     * document. It stores that document as a string under TYPES_KEY and saves the preferences.
     * Built-in types are not written, since registrations rebuild them. Failures are logged, not
     * thrown.
     */
    private void storeImportedTypes()
    {
        try
        {
            Document doc = DocumentBuilderFactory.newInstance()
                    .newDocumentBuilder().newDocument();
            Element element = doc.createElement(Xml.TYPES_KEY);
            doc.appendChild(element);
            // Iterates without taking the list's lock; the callers in this class already hold it.
            for (ISystemTypeComponent type : systemTypes)
            {
                if (type instanceof SystemTypeRootImportedSystem)
                {
                    storeImportedType(doc, element, type);
                }
            }
            Transformer transformer = TransformerFactory.newInstance()
                    .newTransformer();
            transformer.setOutputProperty(OutputKeys.METHOD, "xml"); //$NON-NLS-1$
            transformer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            StreamResult streamResult = new StreamResult(outputStream);
            transformer.transform(new DOMSource(doc), streamResult);
            // The ByteArrayOutputStream is decoded with the platform default charset here.
            getPrefs().setValue(Xml.TYPES_KEY, outputStream.toString());
            savePrefs();
        }
        catch (Exception e)
        {
            CWExceptionLogger.log(e);
        }
    }

    /**
     * Writes the common expanded, name and id attributes, then the attributes of the specific
     * kind, then recurses into the children, so the XML nesting mirrors the type tree.
     */
    private void storeImportedType(Document doc, Element parent,
            ISystemTypeComponent type) throws Exception
    {
        Element element = doc.createElement(Xml.TYPE_ROOT);
        setBooleanAttribute(element, Xml.EXPANDED, type.getExpanded());
        element.setAttribute(Xml.NAME, type.getName());
        element.setAttribute(Xml.ID, type.getId());
        // The order of the instanceof tests decides the written kind for objects that match more
        // than one.
        if (type instanceof SystemTypeCore)
        {
            setIntegerAttribute(element, Xml.TYPE, Xml.ENUM_CORE);
            SystemTypeCore typeCore = (SystemTypeCore) type;
            element.setAttribute(Xml.CORE_TYPE_ID, typeCore.getTypeId());
            element.setAttribute(Xml.DEBUGGER_ID, typeCore.getDebuggerId());
            setIntegerAttribute(element, Xml.CORE_INDEX,
                    typeCore.getIndex());
            element.setAttribute(Xml.CORE_PREF_PANEL_NAME,
                    typeCore.getPrefPanelName());
            // [Xml Attribute tags for Multicore Type Core]
            element.setAttribute(Xml.CORE_ARCHITECTURE,
                    typeCore.getArchitecture().toString());
            // Each core's position in its root's sync group list, per context. The loader treats
            // -1 as belonging to no group.
            setIntegerAttribute(element,
                    Xml.CORE_SYNC_GROUP_FOR_MULTICORE_OPERATIONS_INDEX,
                    typeCore.getSyncGroupIndex(ISystem.Context.Operations));
            setIntegerAttribute(element,
                    Xml.CORE_SYNC_GROUP_FOR_SOFTWARE_BREAKPOINTS_INDEX,
                    typeCore
                            .getSyncGroupIndex(ISystem.Context.HaltGroupsForSoftwareBreakpoints));
            setIntegerAttribute(element,
                    Xml.CORE_SYNC_GROUP_FOR_HARDWARE_BREAKPOINTS_INDEX,
                    typeCore
                            .getSyncGroupIndex(ISystem.Context.HaltGroupsForHardwareBreakpoints));
            setIntegerAttribute(element,
                Xml.CORE_SYNC_GROUP_FOR_WATCHPOINTS_INDEX,
                typeCore
                        .getSyncGroupIndex(ISystem.Context.HaltGroupsForWatchpoints));
        }
        else if (type instanceof SystemTypeImportedProcessor)
        {
            setIntegerAttribute(element, Xml.TYPE, Xml.ENUM_PROCESSOR);
            SystemTypeImportedProcessor processorType = (SystemTypeImportedProcessor) type;
            element.setAttribute(Xml.PROCESSOR_FAMILY_NAME,
                    processorType.getFamily());
            element.setAttribute(Xml.TARGET_PROCESSOR_PREF_VALUE,
                    processorType.getTargetProcessorPrefValue());
            element.setAttribute(Xml.PROCESSOR_BASE_TYPE_ID, processorType.getBaseTypeId());
        }
        else if (type instanceof SystemTypeRootImportedSystem)
        {
            setIntegerAttribute(element, Xml.TYPE, Xml.ENUM_SYSTEM_IMPORTED);
            ISystemTypeRootImportedSystem typeImported = 
                (ISystemTypeRootImportedSystem)type;
            element.setAttribute(Xml.IMPORT_CANONICAL_PATH,
                    typeImported.getCanonicalPath());
            
            // data from parsing and import (like tree selections)
            ISerializableSystemDescription systemDescription = 
                typeImported.getSystemDescription();
            // The description is optional. Without one, the class attribute is omitted, and the
            // loader reads the missing attribute as an empty string.
            if (systemDescription != null) {
                element.setAttribute(Xml.SYSTEM_DESCRIPTION_CLASS,
                    systemDescription.getClass().getName());
                systemDescription.saveDescription(doc, element);
            }
            // The loader accepts a root only when importTypeId is present. The sync group counts
            // written next let the cores' indices be resolved when the data is read back.
            element.setAttribute(Xml.IMPORT_TYPE_ID, typeImported.getImportTypeId());

            // [NOTE]:
            // these refs to the old processor element can be ignored,
            // as they are internal to, and will be restored within,
            // the imported system.
            
            setIntegerAttribute(element,
                    Xml.ROOT_SYNC_GROUP_FOR_MULTICORE_OPERATIONS_COUNT,
                    typeImported.getSyncGroups().get(ISystem.Context.Operations).size());
            setIntegerAttribute(element,
                    Xml.ROOT_SYNC_GROUP_FOR_SOFTWARE_BREAKPOINTS_COUNT,
                    typeImported.getSyncGroups().get(ISystem.Context.HaltGroupsForSoftwareBreakpoints).size());
            setIntegerAttribute(element,
                    Xml.ROOT_SYNC_GROUP_FOR_HARDWARE_BREAKPOINTS_COUNT, typeImported
                            .getSyncGroups()
                            .get(ISystem.Context.HaltGroupsForHardwareBreakpoints)
                            .size());
            setIntegerAttribute(element,
                    Xml.ROOT_SYNC_GROUP_FOR_WATCHPOINTS_COUNT, typeImported
                            .getSyncGroups()
                            .get(ISystem.Context.HaltGroupsForWatchpoints)
                            .size());
        }
        else
        {
            // assert false: valid, but not handled yet
            setIntegerAttribute(element, Xml.TYPE, Xml.ENUM_SYSTEM);
        }
        // The element is attached before its children are written, so each child's element nests
        // under it.
        parent.appendChild(element);
        for (ISystemTypeComponent child : type.getChildren())
        {
            storeImportedType(doc, element, child);
        }
    }

    /**
     * Holds a target with its system debug component and group component. Its fields are final,
     * and only the manager can construct it.
     */
    public static class Context
    {

        public final IDebugTarget target;
        public final SystemDebugComponent system;
        public final MulticoreGroupComponent group;

        private Context(IDebugTarget target, SystemDebugComponent system,
                        MulticoreGroupComponent group)
        {
            this.target = target;
            this.system = system;
            this.group = group;
        }
    }

    /**
     * Returns the target's first DebugGroup whose definition applies to multicore operations, or
     * null when the target is unbound or none of its groups applies.
     */
    public DebugGroup findContext(IDebugTarget target)
    {
        List<DebugGroup> debugGroups = targetToDebugGroupMap.get(target);
        if (debugGroups == null) return null;
        for (DebugGroup debugGroup : debugGroups)
        {
            // [question]: do we really want to limit these groups to
            //      the ones representing active contexts, or groups
            //      associated with this target, regardless?
            if (debugGroup.getGroup().getApplicable(ISystem.Context.Operations))
            {
                return debugGroup;
            }            
        }
        return null;
    }

    /**
     * Asks each live context in turn, under the list's lock, and returns the first core that holds
     * this target.
     */
    public ISystemDebugComponent findCore(IDebugTarget target)
    {
        synchronized (debugContexts)
        {
            for (ISystemDebugComponent system : debugContexts)
            {
                SystemDebugCore core = ((SystemDebugComponent) system)
                        .findCore(target);
                if (core != null) return core;
            }
        }
        return null;
    }

    /*
     * Finds the core of the debug target that owns the given CDI thread.
     */
    public ISystemDebugComponent findCore(ICDIThread cdiThread)
    {
        // Walks the launches of every process known to the launch manager and skips terminated
        // ones. Launches without a process are not visited.
        for (IProcess process :
             DebugPlugin.getDefault().getLaunchManager().getProcesses())
        {
            ILaunch launch = process.getLaunch();
            if (launch.isTerminated()) continue;
            for (IDebugTarget debugTarget : launch.getDebugTargets())
            {
                try
                {
                    for (IThread thread : debugTarget.getThreads())
                    {
                        // Threads are compared by the identity of their CDI adapter, so only the
                        // very same CDI thread object matches.
                        if (thread.getAdapter(ICDIThread.class) == cdiThread)
                        {
                            return findCore(debugTarget);
                        }
                    }
                }
                catch (DebugException e)
                {
                    CWExceptionLogger.log(e);
                }
            }
        }
        return null;
    }

    /**
     * Carries the name or index string that matched nothing.
     */
    public class UnknownItemException
            extends Exception
    {

        private static final long serialVersionUID = 1L;

        public String item;

        UnknownItemException(String item)
        {
            this.item = item;
        }
    }

    /**
     * Carries the string naming a type that exists but was not imported.
     */
    public class TypeNotImportedException
            extends Exception
    {

        private static final long serialVersionUID = 1L;

        public String item;

        TypeNotImportedException(String item)
        {
            this.item = item;
        }
    }

    /**
     * Thrown when a requested group name already belongs to a user group.
     */
    public class GroupNameNotUniqueException
            extends Exception
    {

        private static final long serialVersionUID = 1L;
    }

    /**
     * Thrown when the overlap check finds a core enabled in conflicting groups.
     */
    public class CannotEnableSameCoreInMultipleGroupsException
            extends Exception
    {

        private static final long serialVersionUID = 1L;
    }

    /**
     * Carries a message listing the groups that could not be uninstalled or installed.
     */
    public class InstallationException
            extends Exception
    {

        private static final long serialVersionUID = 1L;

        public InstallationException(String message)
        {
            super(message);
        }
    }

    /**
     * Resolves the multicore type by position or by name and rejects a name that findGroup already
     * resolves. When the name is empty it derives one with createUniqueName; for example, type "Q"
     * with groups "Q" and "Q (1)" gives "Q (2)". The result is committed through saveSettings,
     * together with copies of every existing definition.
     */
    public MulticoreGroupComponent createGroup(String typeNameOrIndex,
            String name) throws UnknownItemException,
            GroupNameNotUniqueException, InstallationException
    {
        synchronized (mcSystemTypes)
        {
            ISystemTypeComponent type = findType(mcSystemTypes, typeNameOrIndex);
            if (type == null)
            {
                throw new UnknownItemException(typeNameOrIndex);
            }
            synchronized (userGroupDefinitions)
            {
                // findGroup also tries the name as an index path, so a name such as "0" counts as
                // taken whenever a group exists at position 0.
                if (findGroup(userGroupDefinitions, name) != null)
                {
                    throw new GroupNameNotUniqueException();
                }
                if (name.length() == 0)
                {
                    name = createUniqueName(userGroupDefinitions, type
                            .getName());
                }
                // Every existing definition is passed as an unmodified copy, so saveSettings only
                // acts on the new one.
                List<ISystemConfigurationWorkingCopy> workingCopies = new ArrayList<ISystemConfigurationWorkingCopy>(
                        userGroupDefinitions.size());
                for (IMulticoreGroupRoot userGroupDefinition : userGroupDefinitions)
                {
                    workingCopies
                        .add(SystemConfigurationWorkingCopyFactory
                            .createCopy(
                                MulticoreManager
                                    .getFactory(IMulticoreGroupComponent.class),
                                userGroupDefinition));
                }
                IMulticoreGroupRoot newGroup = 
                    (IMulticoreGroupRoot) SystemConfigurationComponentFactory
		    .createNew(MulticoreGroupRoot.getFactory(), type, name);
                workingCopies
                        .add(SystemConfigurationWorkingCopyFactory
                                .createNew(newGroup));
                // saveSettings installs the new definition, notifies listeners and stores the
                // groups, or throws InstallationException.
                saveSettings(workingCopies, null, false);
                return (MulticoreGroupComponent) newGroup;
            }
        }
    }

    /**
     * Orders by name with String.compareTo, which compares character codes, so "Zeta" sorts before
     * "alpha".
     */
    private static void sortGroups(List<IMulticoreGroupRoot> groups)
    {
        Collections.sort(groups, new Comparator<IMulticoreGroupComponent>()
        {

            public int compare(IMulticoreGroupComponent lhs,
                    IMulticoreGroupComponent rhs)
            {
                return lhs.getName().compareTo(rhs.getName());
            }
        });
    }

    /**
     * Name order keeps the position indices used by findType stable between calls that do not add
     * or remove types.
     */
    private static void sortTypes(List<ISystemTypeRoot> types)
    {
        Collections.sort(types, new Comparator<ISystemTypeRoot>()
        {

            public int compare(ISystemTypeRoot lhs, ISystemTypeRoot rhs)
            {
                return lhs.getName().compareTo(rhs.getName());
            }
        });
    }

    /**
     * Renames the live definition in place and re-sorts it. Unlike the other edits, it does not go
     * through saveSettings.
     */
    public void renameGroup(String groupNameOrIndex, String name)
            throws UnknownItemException, GroupNameNotUniqueException
    {
        synchronized (userGroupDefinitions)
        {
            IMulticoreGroupComponent group = (IMulticoreGroupComponent) findGroup(
                    userGroupDefinitions, groupNameOrIndex);
            if (group == null)
            {
                throw new UnknownItemException(groupNameOrIndex);
            }
            if (findGroup(userGroupDefinitions, name) != null)
            {
                throw new GroupNameNotUniqueException();
            }
            // The uniqueness check above used the same findGroup lookup, including index paths.
            group.setName(name);
            sortGroups(userGroupDefinitions);
        }
    }

    /**
     * Copies every definition, moves each named copy from the kept list to the removal list, then
     * commits both lists. Names and indices are resolved against the shrinking kept list, so after
     * position 0 is taken, the next "0" names what was position 1. An unknown item throws before
     * anything is saved.
     */
    public void removeGroups(String[] groupNamesOrIndices)
            throws UnknownItemException, InstallationException
    {
        synchronized (userGroupDefinitions)
        {
            List<ISystemConfigurationWorkingCopy> workingCopies = new ArrayList<ISystemConfigurationWorkingCopy>(
                    userGroupDefinitions.size());
            for (IMulticoreGroupRoot userGroupDefinition : userGroupDefinitions)
            {
                workingCopies
                        .add(SystemConfigurationWorkingCopyFactory.createCopy(
                                MulticoreManager
                                        .getFactory(IMulticoreGroupComponent.class),
                                userGroupDefinition));
            }
            List<ISystemConfigurationWorkingCopy> removeGroups = new ArrayList<ISystemConfigurationWorkingCopy>(
                    groupNamesOrIndices.length);
            for (String groupNameOrIndex : groupNamesOrIndices)
            {
                ISystemConfigurationWorkingCopy group = (ISystemConfigurationWorkingCopy) findGroup(
                        workingCopies, groupNameOrIndex);
                if (group == null)
                {
                    throw new UnknownItemException(groupNameOrIndex);
                }
                workingCopies.remove(group);
                removeGroups.add(group);
            }
            saveSettings(workingCopies, removeGroups, false);
        }
    }

    /**
     * Commits the removal of copies of every definition, with no kept list.
     */
    public void removeAllGroups() throws InstallationException
    {
        synchronized (userGroupDefinitions)
        {
            List<ISystemConfigurationWorkingCopy> removeGroups = new ArrayList<ISystemConfigurationWorkingCopy>(
                    userGroupDefinitions.size());
            for (IMulticoreGroupRoot userGroupDefinition : userGroupDefinitions)
            {
                removeGroups
                        .add(SystemConfigurationWorkingCopyFactory.createCopy(
                                MulticoreManager
                                        .getFactory(IMulticoreGroupComponent.class),
                                userGroupDefinition));
            }
            saveSettings(null, removeGroups, false);
        }
    }

    /**
     * Every argument is resolved and checked first, so one unknown name or one type that was not
     * imported throws before anything is removed.
     */
    public void removeImportedTypes(String[] fileNamesOrIndices)
            throws UnknownItemException, TypeNotImportedException
    {
        synchronized (systemTypes)
        {
            List<SystemTypeRootImportedSystem> types = new ArrayList<SystemTypeRootImportedSystem>(
                    fileNamesOrIndices.length);
            for (String fileNameOrIndex : fileNamesOrIndices)
            {
                ISystemTypeComponent type = findType(systemTypes,
                        fileNameOrIndex);
                if (type == null)
                {
                    throw new UnknownItemException(fileNameOrIndex);
                }
                if (!(type instanceof SystemTypeRootImportedSystem))
                {
                    throw new TypeNotImportedException(fileNameOrIndex);
                }
                types.add((SystemTypeRootImportedSystem) type);
            }
            // Each removal also clears the type's groups and launch configuration references.
            for (ISystemTypeRootImportedSystem type : types)
            {
                removeImportedType(type);
            }
        }
    }

    /**
     * The imported roots are collected first, because removeImportedType changes systemTypes and
     * so cannot run while that list is being iterated.
     */
    public void removeAllImportedTypes()
    {
        synchronized (systemTypes)
        {
            List<SystemTypeRootImportedSystem> types = 
                new ArrayList<SystemTypeRootImportedSystem>(systemTypes.size());
            for (ISystemTypeComponent type : systemTypes)
            {
                if (type instanceof SystemTypeRootImportedSystem)
                {
                    types.add((SystemTypeRootImportedSystem) type);
                }
            }
            for (SystemTypeRootImportedSystem type : types)
            {
                removeImportedType(type);
            }
        }
    }

    /**
     * Sets every node of every definition copy to the flag. If the overlap check then finds a core
     * enabled in conflicting groups, it throws and nothing is saved.
     */
    public void enableAllElements(boolean enabled)
            throws CannotEnableSameCoreInMultipleGroupsException,
            MulticoreManager.InstallationException
    {
        synchronized (userGroupDefinitions)
        {
            List<ISystemConfigurationWorkingCopy> wcs = new ArrayList<ISystemConfigurationWorkingCopy>(
                    userGroupDefinitions.size());
            for (IMulticoreGroupRoot userGroupDefinition : userGroupDefinitions)
            {
                ISystemConfigurationWorkingCopy wc = SystemConfigurationWorkingCopyFactory
                        .createCopy(MulticoreManager
                                .getFactory(IMulticoreGroupComponent.class),
                                userGroupDefinition);
                wcs.add(wc);
                for (ISystemConfigurationComponent node : wc.getCopy())
                {
                    ((MulticoreGroupComponent) node).setEnabled(enabled);
                }
            }
            // getDisableHaltGroups decides whether two groups sharing a core conflict outright or
            // only when their roots overlap.
            if (StateValidator.checkForOverlap(wcs, getDisableHaltGroups()))
            {
                throw new CannotEnableSameCoreInMultipleGroupsException();
            }
            saveSettings(wcs, null, false);
        }
    }

    /**
     * Indices are dotted paths into the copies; for example, "1.0.2" is group 1, its child 0, and
     * that child's child 2. With smart select, the change spreads to descendants and ancestors
     * through IntuitiveEnabler; otherwise only the named node changes. An unknown path throws
     * before anything is validated or saved.
     */
    public void enableElements(String[] indices, boolean enable)
            throws UnknownItemException,
            CannotEnableSameCoreInMultipleGroupsException,
            MulticoreManager.InstallationException
    {
        synchronized (userGroupDefinitions)
        {
            List<ISystemConfigurationWorkingCopy> wcs = 
                new ArrayList<ISystemConfigurationWorkingCopy>(userGroupDefinitions.size());
            for (IMulticoreGroupRoot userGroupDefinition : userGroupDefinitions)
            {
                ISystemConfigurationWorkingCopy wc = SystemConfigurationWorkingCopyFactory
                        .createCopy(MulticoreManager
                                .getFactory(IMulticoreGroupComponent.class),
                                userGroupDefinition);
                wcs.add(wc);
            }
            for (String index : indices)
            {
                ISystemConfigurationComponent element = findGroupNode(wcs,
                        index);
                if (element == null)
                {
                    throw new UnknownItemException(index);
                }
                if (getSmartSelectMode())
                {
                    new IntuitiveEnabler(element, enable);
                }
                else
                {
                    ((IMulticoreGroupComponent) element).setEnabled(enable);
                }
            }
            if (StateValidator.checkForOverlap(wcs, getDisableHaltGroups()))
            {
                throw new CannotEnableSameCoreInMultipleGroupsException();
            }
            saveSettings(wcs, null, false);
        }
    }

	/**
	 * Sets one context's applicability on every definition copy, then validates and commits like
	 * the enable methods.
	 */
	public void enableContextForAllGroups(ISystem.Context context, boolean enable)
			throws CannotEnableSameCoreInMultipleGroupsException,
			MulticoreManager.InstallationException
	{
        synchronized (userGroupDefinitions)
        {
            List<ISystemConfigurationWorkingCopy> wcs = new ArrayList<ISystemConfigurationWorkingCopy>(
                    userGroupDefinitions.size());
            for (IMulticoreGroupRoot userGroupDefinition : userGroupDefinitions)
            {
                ISystemConfigurationWorkingCopy wc = SystemConfigurationWorkingCopyFactory
                        .createCopy(MulticoreManager
                                .getFactory(IMulticoreGroupComponent.class),
                                userGroupDefinition);
                wcs.add(wc);
                IMulticoreGroupRoot element = (IMulticoreGroupRoot)wc.getCopy();
                element.setApplicable(context, enable);
            }
            if (StateValidator.checkForOverlap(wcs, getDisableHaltGroups()))
            {
                throw new CannotEnableSameCoreInMultipleGroupsException();
            }
            saveSettings(wcs, null, false);
        }
	}

	/**
	 * Same as enableContextForAllGroups, but only for the definitions named by index paths.
	 */
	public void enableContext(
		ISystem.Context context, String[] indices, boolean enable)
            throws UnknownItemException,
            CannotEnableSameCoreInMultipleGroupsException,
            MulticoreManager.InstallationException
    {
        synchronized (userGroupDefinitions)
        {
            List<ISystemConfigurationWorkingCopy> wcs = new ArrayList<ISystemConfigurationWorkingCopy>(
                    userGroupDefinitions.size());
            for (IMulticoreGroupRoot userGroupDefinition : userGroupDefinitions)
            {
                ISystemConfigurationWorkingCopy wc = SystemConfigurationWorkingCopyFactory
                        .createCopy(MulticoreManager
                                .getFactory(IMulticoreGroupComponent.class),
                                userGroupDefinition);
                wcs.add(wc);
            }
            for (String index : indices)
            {
                ISystemConfigurationComponent element = findGroupNode(wcs,
                        index);
                if (element == null)
                {
                	throw new UnknownItemException(index);
                }
                // The node is used as a group root, so each path is expected to name a top-level
                // group.
                IMulticoreGroupRoot groupElement = (IMulticoreGroupRoot)element;
                groupElement.setApplicable(context, enable);
            }
            if (StateValidator.checkForOverlap(wcs, getDisableHaltGroups()))
            {
                throw new CannotEnableSameCoreInMultipleGroupsException();
            }
            saveSettings(wcs, null, false);
        }
    }

    /**
     * An argument that Integer.decode accepts and that is in range selects by position; decode
     * reads decimal, 0x hex and leading-zero octal, so "010" is position 8. Anything else,
     * including an out-of-range number, is searched by exact name.
     */
    private static ISystemTypeComponent findType(List<ISystemTypeRoot> types,
            String typeNameOrIndex)
    {
        try
        {
            int index = Integer.decode(typeNameOrIndex);
            if (index >= 0 && index < types.size())
            {
                return types.get(index);
            }
        }
        catch (NumberFormatException e)
        {
        } // not an index: look up by name
        // Only top-level types are searched by name.
        for (ISystemTypeComponent type : types)
        {
            if (type.getName().equals(typeNameOrIndex))
            {
                return type;
            }
        }
        return null;
    }

    /**
     * Tries the argument as an index path first and keeps the result only when it is a root. A
     * path that reaches a child, or that finds nothing, falls back to comparing top-level names.
     */
    private static ISystemConfigurationComponent findGroup(
            List<? extends ISystemConfigurationRoot> groups,
            String groupNameOrIndex)
    {
        ISystemConfigurationComponent found = findGroupNode(groups,
                groupNameOrIndex);
        if (found != null)
        {
            if (found instanceof ISystemConfigurationRoot)
            {
                return found;
            }
        }
        for (ISystemConfigurationComponent group : groups)
        {
            if (groupNameOrIndex.equals(group.getName()))
            {
                return group;
            }
        }
        return null;
    }

    /**
     * Splits the argument at dots and decodes each part with Integer.decode. Any part that fails,
     * including an empty part from "1..2" or a trailing dot, makes the whole lookup return null.
     * Example: "2.1" gives the list [2, 1].
     */
    private static ISystemConfigurationComponent findGroupNode(
            List<? extends ISystemConfigurationComponent> groups, String index)
    {
        List<Integer> indices = new ArrayList<Integer>();
        int start = 0;
        int end = index.indexOf("."); //$NON-NLS-1$
        String subString;
        while (true)
        {
            if (end != -1)
            {
                subString = index.substring(start, end);
            }
            else
            {
                subString = index.substring(start);
            }
            try
            {
                indices.add(Integer.decode(subString));
            }
            catch (NumberFormatException e)
            {
                indices.clear();
                break;
            }
            if (end == -1)
            {
                break;
            }
            // The search resumes after the dot just consumed.
            start = end + 1;
            end = index.indexOf(".", start); //$NON-NLS-1$
        }
        if (indices.isEmpty())
        {
            return null;
        }
        return findGroupNodes(groups, indices);
    }

    /**
     * Looks through a working copy to its copy, so the lookups and validators treat working copies
     * and definitions alike.
     */
    private static ISystemConfigurationComponent adapt(
            ISystemConfigurationComponent object)
    {
        if (object instanceof ISystemConfigurationWorkingCopy)
        {
            return ((ISystemConfigurationWorkingCopy) object).getCopy();
        }
        return object;
    }

    /**
     * Consumes the index list from the front, one tree level per index. Each index must be in
     * range at its level. An index left over below a node without children gives null.
     */
    private static ISystemConfigurationComponent findGroupNodes(
            List<? extends ISystemConfigurationComponent> groups,
            List<Integer> indices)
    {
        int index = indices.remove(0);
        if (index >= 0 && index < groups.size())
        {
            ISystemConfigurationComponent found = adapt(groups.get(index));
            if (indices.isEmpty())
            {
                return found;
            }
            if (found.hasChildren())
            {
                return findGroupNodes(found.getChildren(), indices);
            }
        }
        return null;
    }

    /**
     * Refuses the launch if any live context's host disallows the configuration's host, or if a
     * core the configuration would debug already has a target whose launch is still running.
     */
    @Deprecated
    public void checkCanLaunch(ILaunch launch) throws CoreException
    {
        ILaunchConfiguration config = launch.getLaunchConfiguration();
        if (config == null)
        {
            CWExceptionLogger.logAssert(false, "internal error"); //$NON-NLS-1$
            return;
        }

        // Each live context's host is asked about the configuration's host; the first error
        // message becomes the exception.
        for (ISystemDebugComponent debugContext : debugContexts)
        {
            String err = debugContext.getHost().disallowConnection(
                    CWHost.getHost(config));
            if (err != null) {
                throw Debugger
                        .newSessionCreationException(err);
            }
        }
        // A core whose target belongs to a terminated launch does not block a new launch.
        for (SystemDebugCore core : findCores(config))
        {
            IDebugTarget existingTarget = core.getTarget();
            if (existingTarget != null
                    && !existingTarget.getLaunch().isTerminated())
            {
                throw Debugger
                        .newSessionCreationException(CWMessages.ErrCoreAlreadyConnected);
            }
        }
    }
    
    /**
     * Uses the first live context whose host name equals the configuration's host name, and maps
     * each debugged core type to that context's core of the same type. The result is empty when no
     * such context exists.
     */
    private List<SystemDebugCore> findCores(ILaunchConfiguration config)
    {
        synchronized (debugContexts)
        {
            List<SystemDebugCore> debuggedCores = new ArrayList<SystemDebugCore>();
            CWHost host = CWHost.getHost(config);
            if (host != null)
            {
                for (ISystemDebugComponent system : debugContexts)
                {
                    // Hosts are compared by name, not by object identity.
                    if (!system.getHost().getName().equals(host.getName()))
                    {
                        continue;
                    }
                    List<ISystemTypeCore> debuggedCoreTypes = getDebuggedCores(config);
                    List<ISystemDebugComponent> allCores = system.getAllCores();
                    for (ISystemTypeCore debuggedCoreType : debuggedCoreTypes)
                    {
                        for (ISystemDebugComponent core : allCores)
                        {
                            if (core.getType() == debuggedCoreType)
                            {
                                debuggedCores.add((SystemDebugCore)core);
                                break;
                            }
                        }
                    }
                    // Only the first context with a matching host name is searched.
                    break;
                }
            }
            return debuggedCores;
        }    	
    }

    /**
     * The plugin's legacy Preferences store; values reach disk only through savePrefs.
     */
    private static Preferences getPrefs()
    {
        return CWPlugin.getDefault().getPluginPreferences();
    }

    private static void savePrefs()
    {
        CWPlugin.getDefault().savePluginPreferences();
    }

    /**
     * A present attribute is returned as it is. Missing attributes get legacy defaults: an empty
     * description class; operations applicability as the inverse of softwareOnly; halt-group
     * applicability false; and null for the attributes older data lacks, which callers treat as a
     * reason to rebuild or skip. Any other missing attribute raises DataFileCorruptException.
     */
    private static String getAttribute(Element element, String tag)
            throws Exception
    {
        if (element.hasAttribute(tag))
        {
            return element.getAttribute(tag);
        }
        // handle legacy Groups tags
        if (Xml.SYSTEM_DESCRIPTION_CLASS.equals(tag))
        {
            return "";
        }
        // Old group data had a softwareOnly flag instead of per-context flags.
        if (Xml.CONTEXT_OPERATIONS_ENABLED.equals(tag))
        {
            // DOM getAttribute returns an empty string for a missing attribute, and that parses as
            // false, so with neither tag present the result is "true".
            String result = element.getAttribute(Xml.SOFTWARE_ONLY);
            if (result != null)
            {
                return Boolean.parseBoolean(result) ? Boolean.FALSE.toString()
                        : Boolean.TRUE.toString();
            }
            return Boolean.TRUE.toString();
        }
        // Old data had no halt-group contexts, so they default to off.
        if (Xml.CONTEXT_HALT_GROUPS_FOR_SOFTWARE_BREAKPOINTS_ENABLED.equals(tag) ||
            Xml.CONTEXT_HALT_GROUPS_FOR_HARDWARE_BREAKPOINTS_ENABLED.equals(tag) ||
            Xml.CONTEXT_HALT_GROUPS_FOR_WATCHPOINTS_ENABLED.equals(tag))
        {
            return Boolean.FALSE.toString();
        }
        // handle legacy Importtypes tags
        if (Xml.IMPORT_TYPE_ID.equals(tag) ||
            Xml.PROCESSOR_FAMILY_NAME.equals(tag))
        {
            return null;
        }
        // Null tells loadGroup there is no legacy file to re-import.
        if (Xml.SYSTEM_JTAG_FILE.equals(tag))
        {
            return null;
        }
        if (Xml.PROCESSOR_BASE_TYPE_ID.equals(tag))
        {
            return null;
        }
        // cause rebuild rather than leak exception
        throw new DataFileCorruptException();
    }

    /**
     * Anything but a case-insensitive "true" reads as false, including a null legacy default, as
     * Boolean.parseBoolean does.
     */
    private static boolean getBooleanAttribute(Element element, String tag)
            throws Exception
    {
        return Boolean.parseBoolean(getAttribute(element, tag));
    }

    private static void setBooleanAttribute(Element element, String tag,
            boolean value) throws Exception
    {
        element.setAttribute(tag, Boolean.toString(value));
    }

    /**
     * Reads the attribute directly, so a missing one arrives as an empty string and gets the
     * legacy values below. A present but non-numeric value throws NumberFormatException.
     */
    private static int getIntegerAttribute(Element element, String tag)
            throws Exception
    {
        String result = element.getAttribute(tag);
        if (result.length() == 0)
        {
            // handle legacy Groups tags
            if (Xml.ROOT_SYNC_GROUP_FOR_MULTICORE_OPERATIONS_COUNT.equals(tag))
            {
                // Example: a legacy root with softwareOnly "true" gets 0 operations sync groups
                // and its cores get index -1, so no core joins one. With softwareOnly absent, the
                // root gets 1 group and each core gets index 0, which puts every core in it.
                result = element.getAttribute(Xml.SOFTWARE_ONLY);
                if (result.length() != 0)
                {
                    return Boolean.parseBoolean(result) ? 0 : 1;
                }
                return 1; // legacy data has multicore ops
            }
            if (Xml.ROOT_SYNC_GROUP_FOR_SOFTWARE_BREAKPOINTS_COUNT.equals(tag) ||
                Xml.ROOT_SYNC_GROUP_FOR_HARDWARE_BREAKPOINTS_COUNT.equals(tag) ||
                Xml.ROOT_SYNC_GROUP_FOR_WATCHPOINTS_COUNT.equals(tag))
            {
                return 0;
            }
            // Kept consistent with the root count above: index 0 exists only when the root gets
            // one group.
            if (Xml.CORE_SYNC_GROUP_FOR_MULTICORE_OPERATIONS_INDEX
                    .equals(tag))
            {
                result = element.getAttribute(Xml.SOFTWARE_ONLY);
                if (result.length() != 0)
                {
                    return Boolean.parseBoolean(result) ? -1 : 0;
                }
                return 0;
            }
            // Old data had no halt-group sync groups, and -1 makes loadSyncGroup skip the core.
            if (Xml.CORE_SYNC_GROUP_FOR_SOFTWARE_BREAKPOINTS_INDEX.equals(tag)
                || Xml.CORE_SYNC_GROUP_FOR_HARDWARE_BREAKPOINTS_INDEX.equals(tag)
                || Xml.CORE_SYNC_GROUP_FOR_WATCHPOINTS_INDEX.equals(tag))
            {
                return -1; // legacy data has no sync groups
            }
            throw new DataFileCorruptException();
        }
        return Integer.parseInt(result);
    }

    private static void setIntegerAttribute(Element element, String tag,
            int value) throws Exception
    {
        element.setAttribute(tag, Integer.toString(value));
    }

    /**
     * Matches the text from the last dot as a pattern with "*" in front: "board.cfg" looks for
     * "*.cfg". The comparison is case-sensitive, and a name without a dot finds no importer.
     */
    private ISystemTypeImporter findImporter(String filename)
    {
        int pos = filename.lastIndexOf("."); //$NON-NLS-1$
        if (pos == -1)
        {
            return null;
        }
        String extension = "*" + filename.substring(pos); //$NON-NLS-1$
        for (ISystemTypeImporter importer : importers)
        {
            if (importer.getFileExtension().equals(extension))
            {
                return importer;
            }
        }
        return null;
    }

    /**
     * Parses TYPES_KEY, rebuilds each imported root and registers it, then removes the roots that
     * proved incompatible. Any other exception ends loading at that point. Every error becomes a
     * status, and the statuses are shown together in one dialog later on the display thread.
     */
    private void loadImportedTypes()
    {
        String typesData = getPrefs().getString(Xml.TYPES_KEY);
        if (typesData == null || typesData.length() == 0) return;
        final List<IStatus> errors = new ArrayList<IStatus>();
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // The disallow-doctype-decl feature makes the parse fail on any DOCTYPE, so no DTD or
            // entity declared there is processed.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); //$NON-NLS-1$
            DocumentBuilder builder = factory.newDocumentBuilder();
            // DefaultHandler ignores warnings and recoverable errors and rethrows fatal ones.
            builder.setErrorHandler(new DefaultHandler());
            NodeList groupNodes = builder.parse(
                new InputSource(new StringReader(typesData)))
                .getDocumentElement().getChildNodes();
            // Incompatible roots are collected here instead of stopping the loop.
            List<ISystemTypeRootImportedSystem> incompatibleRoots = new ArrayList<ISystemTypeRootImportedSystem>();
            synchronized (systemTypes)
            {
                for (int i = 0, n = groupNodes.getLength(); i < n; i++)
                {
                    try
                    {
                        Object type = loadImportedType(groupNodes.item(i),
                                null, null);
                        // Only roots are registered; their sub-elements were attached as children
                        // while loading.
                        if (type instanceof SystemTypeRootImportedSystem)
                        {
                            modifySystemType((ISystemTypeRoot) type, true);
                        }
                    }
                    catch (ImportTypeIncompatibleException e)
                    {
                        // The incompatible root is removed after the loop, which also clears it
                        // from launch configs and groups that name it. The error is collected for
                        // the dialog instead of stopping the loop.
                        incompatibleRoots.add(e.root);
                        errors.add(new Status(IStatus.ERROR, CWPlugin
                                .getPluginId(), e.getLocalizedMessage()));
                    }
                }
                // Sorting happens once, after all roots are registered.
                sortTypes(systemTypes);
                sortTypes(mcSystemTypes);
                // Incompatible roots were never added to the lists. removeImportedType is called
                // for its clean-up of the groups and launch configurations that name them.
                for (ISystemTypeRootImportedSystem incompatibleRoot : incompatibleRoots)
                {
                    removeImportedType(incompatibleRoot);
                }
            }
        }
        catch (Exception e)
        {
            errors.add(new Status(IStatus.ERROR, CWPlugin.getPluginId(), e
                    .getLocalizedMessage()));
        }
        // Errors from both the per-root catch and the outer catch reach the dialog.
        if (errors.size() > 0)
        {
            // asyncExec runs the dialog later on the display thread. The errors list is read there
            // and cleared once the modal dialog has closed.
            Display.getDefault().asyncExec(new Runnable() {
                @Override
                public void run() {
                    IStatus status;
                    String errorMessage;
                    if (errors.size() == 1) {
                        errorMessage = CWMessages.LoadImportedSystemTypesErrorMessage;
                        status = (errors.get(0));
                    } else {
                        errorMessage = CWMessages.LoadImportedSystemTypesMultipleErrorMessage;
                        status = new MultiStatus(CWPlugin.getPluginId(),
                                -1,
                                errors.toArray(new Status[errors.size()]),
                                errorMessage, null);
                    }
                    ErrorDialog.openError(
                            Display.getDefault().getActiveShell(),
                            CWMessages.LoadImportedSystemTypesErrorTitle,
                            CWMessages.LoadImportedSystemTypesErrorMessage,
                            status);
                    errors.clear();
                }
            });
        }
    }

    /**
     * Rebuilds one type element and its subtree. root carries the enclosing imported system down,
     * so cores can join its sync groups. Non-element and non-type nodes give null.
     */
    private Object loadImportedType(Node node, ISystemTypeRoot root,
            ISystemTypeComponent parent) throws Exception
    {
        if (node.getNodeType() != Node.ELEMENT_NODE)
        {
            return null;
        }
        Element element = (Element) node;
        // Element names are compared without regard to case.
        if (!Xml.TYPE_ROOT.equalsIgnoreCase(element.getNodeName()))
        {
            return null;
        }
        // type
        int systemTypeEnum = getIntegerAttribute(element, Xml.TYPE);
        // type name
        String name = getAttribute(element, Xml.NAME);

        // The deprecated kind is checked before the id is read, and it rejects the whole enclosing
        // root.
        if (systemTypeEnum == Xml.XX_DEPRECATED_ENUM_PROCESSOR_INSTANCE)
        {
            throw new ImportTypeIncompatibleException((ISystemTypeRootImportedSystem)root);
        }
        // unique id
        String id = getAttribute(element, Xml.ID);
        // expanded/collapsed in treeview data structure
        boolean expanded = getBooleanAttribute(element, Xml.EXPANDED);

        // top-level tree container for the imported components
        SystemTypeComponent type = null;

        switch (systemTypeEnum)
        {
        case Xml.ENUM_CORE:
            // debugger Id
            String coreId = getAttribute(element, Xml.CORE_TYPE_ID);
            String debuggerId = getAttribute(element, Xml.DEBUGGER_ID);
            String prefPanelName = getAttribute(element,
                    Xml.CORE_PREF_PANEL_NAME);
            int index = getIntegerAttribute(element, Xml.CORE_INDEX);

            // valueOf throws IllegalArgumentException for an unknown architecture name. That
            // exception is not caught per root, so it ends loading of the remaining types.
            ECoreArchitecture arch = 
                ECoreArchitecture.valueOf(getAttribute(element, Xml.CORE_ARCHITECTURE));
            type = SystemTypeCoreFactory.createCore(name, arch, id, expanded, coreId,
                debuggerId, prefPanelName, index);
            // The root's sync group counts were loaded before its children, so each stored index
            // has a list to land in.
            loadSyncGroup(element, root,
                    Xml.CORE_SYNC_GROUP_FOR_MULTICORE_OPERATIONS_INDEX,
                    ISystem.Context.Operations, (ISystemTypeCore) type);
            loadSyncGroup(element, root,
                    Xml.CORE_SYNC_GROUP_FOR_SOFTWARE_BREAKPOINTS_INDEX,
                    ISystem.Context.HaltGroupsForSoftwareBreakpoints,
                    (ISystemTypeCore) type);
            loadSyncGroup(element, root,
                    Xml.CORE_SYNC_GROUP_FOR_HARDWARE_BREAKPOINTS_INDEX,
                    ISystem.Context.HaltGroupsForHardwareBreakpoints,
                    (ISystemTypeCore) type);
            loadSyncGroup(element, root,
                Xml.CORE_SYNC_GROUP_FOR_WATCHPOINTS_INDEX,
                    ISystem.Context.HaltGroupsForWatchpoints,
                    (ISystemTypeCore) type);
            break;
        case Xml.ENUM_PROCESSOR:
            // processor
            String familyName = getAttribute(element,
                    Xml.PROCESSOR_FAMILY_NAME);
            // A missing family name marks older data, and the whole enclosing root is rejected as
            // incompatible.
            if (familyName == null) // do a partial rebuild
            {
                throw new ImportTypeIncompatibleException((ISystemTypeRootImportedSystem)root);
            }
            String targetProcessorPrefValue = getAttribute(element,
                    Xml.TARGET_PROCESSOR_PREF_VALUE);
            String baseTypeId = getAttribute(element,
                Xml.PROCESSOR_BASE_TYPE_ID);
            // Without a stored base id, the first type in systemTypes with the same name supplies
            // it. Further matches only log a warning, and no match leaves the id empty.
            if (baseTypeId == null) 
            {
                for (ISystemTypeRoot cur : systemTypes) {
                    if (cur.getName().equals(name)) {
                        if (baseTypeId == null) baseTypeId = cur.getId();
                        else 
                          CWExceptionLogger.logWarning("Imported base processor type ambiguous");
                    }
                }
            }
            type =
                SystemTypeProcessorFactory.createImportedProcessor(familyName, name,
                    id, baseTypeId != null ? baseTypeId : "", expanded, targetProcessorPrefValue);
            break;
        case Xml.ENUM_SYSTEM_IMPORTED:
            String canonicalPath = getAttribute(element, Xml.IMPORT_CANONICAL_PATH);
            
            // attributes from parsing and import (like tree selections)
            ISerializableSystemDescription systemDescription = null;
            String sysDescriptionClass = 
                getAttribute(element, Xml.SYSTEM_DESCRIPTION_CLASS);
            // An empty class name means the root has no description. A named class that cannot be
            // found or instantiated makes the method return null, so the root is skipped instead
            // of failing.
            if (sysDescriptionClass.length() > 0) {
                try
                {
                    // The class is loaded by name and instantiated through its no-argument
                    // constructor.
                    Class<?> c = Class.forName(sysDescriptionClass);
                    Object obj = null;
                    try
                    {
                        obj = c.newInstance();
                    }
                    catch (InstantiationException e)
                    {
                        CWExceptionLogger.log(e);
                    }
                    CWExceptionLogger.logAssert(
                        obj instanceof ISerializableSystemDescription,
                        "Loading an invalid system description serializable class");
                    if (obj instanceof ISerializableSystemDescription) {
                        systemDescription = 
                            (ISerializableSystemDescription)obj;
                        systemDescription.loadDescription(element);
                    }
                }
                catch (ClassNotFoundException e)
                {
                    CWExceptionLogger.log(e);
                }
                if (systemDescription == null) 
                    return null;
            }
            String importTypeId = getAttribute(element, Xml.IMPORT_TYPE_ID);
            
            type = (SystemTypeComponent) SystemTypeImportedSystemFactory.create(name, id, expanded,
                canonicalPath, systemDescription, importTypeId != null ? importTypeId : "");

            // A missing importTypeId marks an older root. The root is still created, so the
            // exception can carry it for removal.
            if (importTypeId != null) // root OK
            {
                loadSyncGroupCount(element,
                        Xml.ROOT_SYNC_GROUP_FOR_MULTICORE_OPERATIONS_COUNT,
                        ISystem.Context.Operations, (ISystemTypeRoot) type);
                loadSyncGroupCount(element,
                        Xml.ROOT_SYNC_GROUP_FOR_SOFTWARE_BREAKPOINTS_COUNT,
                        ISystem.Context.HaltGroupsForSoftwareBreakpoints,
                        (ISystemTypeRoot) type);
                loadSyncGroupCount(element,
                        Xml.ROOT_SYNC_GROUP_FOR_HARDWARE_BREAKPOINTS_COUNT,
                        ISystem.Context.HaltGroupsForHardwareBreakpoints,
                        (ISystemTypeRoot) type);
                loadSyncGroupCount(element,
                    Xml.ROOT_SYNC_GROUP_FOR_WATCHPOINTS_COUNT,
                        ISystem.Context.HaltGroupsForWatchpoints,
                        (ISystemTypeRoot) type);
            }
            else {
                throw new ImportTypeIncompatibleException((ISystemTypeRootImportedSystem)type);
            }
            // a root for the non-leaf types
            root = (ISystemTypeRoot)type;
            break;
        default:
            // mal-formed or invalid data file
            throw new DataFileCorruptException();
        }
        // Children are loaded in document order; whitespace text nodes return null and are
        // skipped.
        NodeList childNodes = element.getChildNodes();
        for (int i = 0, n = childNodes.getLength(); i < n; i++)
        {
            Object child = loadImportedType(childNodes.item(i), root, type);
            if (child != null)
            {
                type.addChild((SystemTypeComponent) child);
            }
        }
        return type;
    }

    /**
     * Appends that many empty sync groups for the context; for example, a count of 2 creates the
     * lists at positions 0 and 1, which the cores then fill.
     */
    private void loadSyncGroupCount(Element element, String xmlKey,
            ISystem.Context context, ISystemTypeRoot root) throws Exception
    {
        int syncGroupCount = getIntegerAttribute(element, xmlKey);
        List<List<ISystemTypeCore>> syncGroups = root.getSyncGroups().get(
                context);
        for (int i = 0; i < syncGroupCount; i++)
        {
            syncGroups.add(new ArrayList<ISystemTypeCore>());
        }
    }

    /**
     * Adds the core to the sync group at its stored index, where -1 means none. The index must be
     * below the count loaded for the root, or get throws.
     */
    private void loadSyncGroup(Element element, ISystemTypeRoot root,
            String xmlKey, ISystem.Context context, ISystemTypeCore core)
            throws Exception
    {
        int syncGroupIndex = getIntegerAttribute(element, xmlKey);
        if (syncGroupIndex == -1) return;
        List<List<ISystemTypeCore>> syncGroups = root.getSyncGroups().get(
                context);
        List<ISystemTypeCore> syncGroup = syncGroups.get(syncGroupIndex);
        syncGroup.add(core);
    }

    /**
     * Must run after the imported types are loaded, because each group resolves its type by id
     * among systemTypes. Groups whose type is unknown come back null and are dropped. Any
     * exception ends the loading of the remaining groups and is only logged.
     */
    private void loadUserGroupDefinitions()
    {
        String groupsData = getPrefs().getString(Xml.GROUPS_KEY);
        if (groupsData == null || groupsData.length() == 0) return;
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); //$NON-NLS-1$
            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setErrorHandler(new DefaultHandler());
            NodeList groupNodes = builder
                    .parse(new InputSource(new StringReader(groupsData)))
                    .getDocumentElement().getChildNodes();
            // Loaded groups are only added to the user list here; they are installed later, when
            // targets appear.
            synchronized (userGroupDefinitions)
            {
                for (int i = 0, imax = groupNodes.getLength(); i < imax; i++)
                {
                    IMulticoreGroupRoot group = (IMulticoreGroupRoot) loadGroup(
                            groupNodes.item(i), null);
                    if (group != null)
                    {
                        userGroupDefinitions.add(group);
                    }
                }
                sortGroups(userGroupDefinitions);
            }
        }
        catch (Exception e)
        {
            CWExceptionLogger.log(e);
        }
    }

    /**
     * parent is null for root elements, and only those read the context flags. Processor and
     * imported-system nodes are resolved by the stored type id; core nodes are resolved by name
     * and index under their parent's type.
     */
    private IMulticoreGroupComponent loadGroup(Node node,
            MulticoreGroupComponent parent) throws Exception
    {
        if (node.getNodeType() != Node.ELEMENT_NODE)
        {
            return null;
        }
        Element element = (Element) node;
        if (!Xml.GROUP_ROOT.equalsIgnoreCase(element.getNodeName()))
        {
            return null;
        }
        // type
        int systemTypeEnum = getIntegerAttribute(element, Xml.TYPE);
        // enabled state
        boolean enabled = getBooleanAttribute(element, Xml.ENABLED);
        // expanded/collapsed in treeview data structure
        boolean expanded = getBooleanAttribute(element, Xml.EXPANDED);
        // context impacted
        Map<ISystem.Context,Boolean> contexts = null;
        // Context applicability belongs to the root group only.
        if (parent == null)
        {
            contexts = new HashMap<ISystem.Context,Boolean>(
                    ISystem.Context.values().length);
            contexts.put(ISystem.Context.Operations, 
            		getBooleanAttribute(element, Xml.CONTEXT_OPERATIONS_ENABLED));
            contexts.put(ISystem.Context.HaltGroupsForSoftwareBreakpoints,
            		getBooleanAttribute(element, Xml.CONTEXT_HALT_GROUPS_FOR_SOFTWARE_BREAKPOINTS_ENABLED));
            contexts.put(ISystem.Context.HaltGroupsForHardwareBreakpoints,
            		getBooleanAttribute(element, Xml.CONTEXT_HALT_GROUPS_FOR_HARDWARE_BREAKPOINTS_ENABLED));
            contexts.put(ISystem.Context.HaltGroupsForWatchpoints,
            		getBooleanAttribute(element, Xml.CONTEXT_HALT_GROUPS_FOR_WATCHPOINTS_ENABLED));
        }
        // type name
        String name = getAttribute(element, Xml.NAME);
        // unique id
        String id = getAttribute(element, Xml.ID);

        // top-level tree container
        MulticoreGroupComponent groupSystem = null;

        // The kind decides both how the type is resolved and which group component class is built.
        switch (systemTypeEnum)
        {
        case Xml.ENUM_CORE:
            // a core Group must have a processor Type parent
            if (!(parent.getType() instanceof SystemTypeProcessor))
            {
                throw new DataFileCorruptException();
            }
            // core index (not id, for some reason)
            int coreIndex = getIntegerAttribute(element, Xml.CORE_INDEX);
            // Core groups are matched to core types by name and index, because the stored id of a
            // core is not used for the lookup.
            ISystemTypeCore coreType = findCoreType(parent, name, coreIndex);
            if (coreType == null) {
                throw new DataFileCorruptException();
            }
            groupSystem = new MulticoreGroupCore(parent, coreType, enabled);
            break;
        case Xml.ENUM_PROCESSOR: // cores will be added as children
            // Processor nodes resolve by id anywhere in the type tree, using findSystemById.
            synchronized (systemTypes)
            {
                // [NOTE]: tree order of Processors, Systems is determined at restore time.
                ISystemTypeComponent systemType = findSystemById(systemTypes,
                        id);
                // An unknown id, or an id of another kind, drops this element and its whole
                // subtree without an error.
                if (systemType == null || !(systemType instanceof SystemTypeProcessor))
                {
                    return null;
                }
                // A processor at the top becomes a root with context flags; a nested one becomes a
                // plain processor node.
                if (parent == null) {
                    groupSystem = 
                        new MulticoreGroupRootProcessor(expanded, name, systemType,
                            enabled, contexts);
                }
                else {
                    groupSystem = new MulticoreGroupProcessor(parent, expanded,
                        systemType, enabled);
                }
            }
            break;
        case Xml.ENUM_SYSTEM_IMPORTED: // cores will be added as children
            // fetch JTAG-defined system path
            String filename = getAttribute(element, Xml.SYSTEM_JTAG_FILE);
            // [NOTE]: if filename was null, do a partial rebuild
            //      since the refs will be broken, anyway.
            //      Otherwise, refer to the import list to resolve the
            //      filename-id pair
            if (filename != null && filename.length() > 0)
            {
                try
                {
                    ISystemTypeRoot type = 
                        SystemTypeImporter.importSystemType(filename,
                            systemTypes, systemTypes, importers);
                    // Re-importing a legacy file may register a new type before the id lookup
                    // below. Import failures are only logged, and the lookup decides the outcome.
                    if (type != null)
                    {
                        modifySystemType(type, true);
                        sortTypes(systemTypes);
                        sortTypes(mcSystemTypes);
                    }
                }
                catch (IOException e) {
                    CWExceptionLogger.log(e);
                }
                catch (SystemTypeImporter.ImportException e) {
                    CWExceptionLogger.log(e);
                }
            }
            // The id must still match a known type after any re-import; otherwise the group is
            // dropped.
            ISystemTypeComponent systemType = findSystemById(systemTypes, id);
            if (systemType == null) {
                // group may not be representing a known, loaded type
                return null;
            }
            groupSystem = new MulticoreGroupRootSystem(expanded, name, systemType, enabled, contexts);
            break;
        default:
            throw new DataFileCorruptException();
        }

        // Children are attached after this node exists, because core lookups need the parent's
        // type.
        NodeList childNodes = element.getChildNodes();
        IMulticoreGroupComponent childSystem = null;
        for (int i = 0, n = childNodes.getLength(); i < n; i++)
        {
            childSystem = loadGroup(childNodes.item(i), groupSystem);
            if (childSystem != null)
            {
                groupSystem.addChild(childSystem);
            }
        }
        return groupSystem;
    }

    /**
     * Depth-first search: each node is checked before its subtree, so an id present at several
     * levels resolves to the first node reached in list order.
     */
    private static ISystemTypeComponent findSystemById(
            List<? extends ISystemTypeComponent> systems, String id)
    {
        for (ISystemTypeComponent system : systems)
        {
            if (system.getId().equals(id))
            {
                return system;
            }
            ISystemTypeComponent descendant = findSystemById(system
                    .getChildren(), id);
            if (descendant != null)
            {
                return descendant;
            }
        }
        return null;
    }

    /**
     * Matches a child of the processor type by case-insensitive name and exact index. Every child
     * compared is treated as a core type.
     */
    private ISystemTypeCore findCoreType(IMulticoreGroupComponent processorNode,
            String name, int index)
    {
        for (ISystemTypeComponent multicoreTypeSystem : 
            	processorNode.getType().getChildren())
        {
            if ((multicoreTypeSystem.getName().equalsIgnoreCase(name)) &&
            		((ISystemTypeCore)multicoreTypeSystem).getIndex() == index)
            {
                return (ISystemTypeCore)multicoreTypeSystem;
            }
        }
        return null;
    }

    /**
     * Reads the preference whose default the constructor sets to true.
     */
    public boolean getAllMode()
    {
        return getPrefs().getBoolean(Xml.ALL_MODE_KEY);
    }

    /**
     * Does nothing when the mode is unchanged. Otherwise it saves the preference, tears down every
     * installed group of the current set, switches the active list and installs the new set. The
     * first install failure is logged and stops the installs of the rest. Listeners are told in
     * every case.
     */
    public void setAllMode(boolean enabled)
    {
        if (getAllMode() == enabled) return;
        getPrefs().setValue(Xml.ALL_MODE_KEY, enabled);
        savePrefs();

        // The lock is the list being replaced; the assignment below changes which list later
        // callers lock.
        synchronized (activeGroupDefinitions)
        {
            for (IMulticoreGroupRoot groupDefinition : activeGroupDefinitions)
            {
                disableGroupDefinition(groupDefinition);
            }
            activeGroupDefinitions = enabled ? allModeGroupDefinitions
                    : userGroupDefinitions;
            for (IMulticoreGroupRoot groupDefinition : activeGroupDefinitions)
            {
                try
                {
                    enableGroupDefinition(groupDefinition);
                }
                catch (Exception e)
                {
                    CWExceptionLogger.log(e);
                    break;
                }
            }
        }
        // Listeners are notified outside the lock.
        for (Object listener : getDefault().listeners.getListeners())
        {
            ((IMulticoreManagerListener) listener).allModeChanged(enabled);
        }
    }

    /**
     * Halt groups count as disabled unless some multicore type supports a halt-group context and
     * the preference is off. With no such type the result is true, whatever the preference says.
     */
    public boolean getDisableHaltGroups()
    {
        if (supportsHaltGroups()
                && !getPrefs().getBoolean(Xml.DISABLE_HALT_GROUPS_KEY))
        {
            return false;
        }
        return true;
    }

    /**
     * Stores the preference only; getDisableHaltGroups can still report true when no type supports
     * halt groups.
     */
    public void setDisableHaltGroups(boolean enabled)
    {
        getPrefs().setValue(Xml.DISABLE_HALT_GROUPS_KEY, enabled);
        savePrefs();
    }

    /**
     * Read by enableElements to choose between IntuitiveEnabler and changing a single node.
     */
    public boolean getSmartSelectMode()
    {
        return getPrefs().getBoolean(Xml.SMART_SELECT_MODE_KEY);
    }

    public void setSmartSelectMode(boolean enabled)
    {
        getPrefs().setValue(Xml.SMART_SELECT_MODE_KEY, enabled);
        savePrefs();
    }

    /**
     * True if at least one of the three halt-group contexts is supported by some multicore type.
     */
    public boolean supportsHaltGroups()
    {
        if (!supports.get(ISystem.Context.HaltGroupsForSoftwareBreakpoints) &&
                !supports.get(ISystem.Context.HaltGroupsForHardwareBreakpoints) &&
                !supports.get(ISystem.Context.HaltGroupsForWatchpoints))
        {
            return false;
        }
        return true;
    }

    /**
     * Returns the live user list, not the active one, so in all mode it still holds the user's
     * groups.
     */
    public List<IMulticoreGroupRoot> getGroups()
    {
        return userGroupDefinitions;
    }

    /**
     * Listeners run before the store, and the store rewrites the whole GROUPS_KEY document.
     */
    public void notifyGroupsChanged()
    {
        for (Object listener : listeners.getListeners())
        {
            ((IMulticoreManagerListener) listener).groupsChanged();
        }
        storeGroups();
    }

    public void notifyMulticoreOperationIssued(IMulticoreOperation op)
    {
        for (Object listener : listeners.getListeners())
        {
            ((IMulticoreManagerListener) listener).multicoreOperationIssued(op);
        }
    }

    /**
     * Same serialization as storeImportedTypes, applied to the user definitions only; all-mode
     * definitions are never stored.
     */
    private void storeGroups()
    {
        try
        {
            Document doc = DocumentBuilderFactory.newInstance()
                    .newDocumentBuilder().newDocument();
            Element element = doc.createElement(Xml.GROUPS_KEY);
            doc.appendChild(element);
            // Iterates the user list without taking its lock here.
            for (IMulticoreGroupComponent groupSystem : userGroupDefinitions)
            {
                storeGroup(doc, element, groupSystem);
            }
            Transformer transformer = TransformerFactory.newInstance()
                    .newTransformer();
            transformer.setOutputProperty(OutputKeys.METHOD, "xml"); //$NON-NLS-1$
            transformer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            StreamResult streamResult = new StreamResult(outputStream);
            transformer.transform(new DOMSource(doc), streamResult);
            getPrefs().setValue(Xml.GROUPS_KEY, outputStream.toString());
            savePrefs();
        }
        catch (Exception e)
        {
            CWExceptionLogger.log(e);
        }
    }

    /**
     * Writes the enabled state, then root-only context flags, then name, the type's id and the
     * kind, then the children. Cores are later resolved by name plus index, and processors and
     * systems by the id.
     */
    private void storeGroup(Document doc, Element parent,
            IMulticoreGroupComponent groupSystem) throws Exception {
        Element element = doc.createElement(Xml.GROUP_ROOT);
        setBooleanAttribute(element, Xml.ENABLED, groupSystem.getEnabled());
        if (groupSystem instanceof IMulticoreGroupRoot)
        {
            IMulticoreGroupRoot root = (IMulticoreGroupRoot)groupSystem;
            setBooleanAttribute(element, Xml.CONTEXT_OPERATIONS_ENABLED,
                    root.getApplicable(ISystem.Context.Operations));
    		setBooleanAttribute(element, Xml.CONTEXT_HALT_GROUPS_FOR_SOFTWARE_BREAKPOINTS_ENABLED,
    				root.getApplicable(ISystem.Context.HaltGroupsForSoftwareBreakpoints));
    		setBooleanAttribute(element, Xml.CONTEXT_HALT_GROUPS_FOR_HARDWARE_BREAKPOINTS_ENABLED,
    				root.getApplicable(ISystem.Context.HaltGroupsForHardwareBreakpoints));
    		setBooleanAttribute(element, Xml.CONTEXT_HALT_GROUPS_FOR_WATCHPOINTS_ENABLED,
    				root.getApplicable(ISystem.Context.HaltGroupsForWatchpoints));
        }
        setBooleanAttribute(element, Xml.EXPANDED, groupSystem.getExpanded());
        element.setAttribute(Xml.NAME, groupSystem.getName());
        // The id written is the type's id, not the group's, because loadGroup resolves types by
        // it.
        element.setAttribute(Xml.ID, groupSystem.getType().getId());
        ISystemTypeComponent type = groupSystem.getType();
        if (type instanceof ISystemTypeCore)
        {
            setIntegerAttribute(element, Xml.TYPE, Xml.ENUM_CORE);
            setIntegerAttribute(element, Xml.CORE_INDEX,
                ((ISystemTypeCore)type).getIndex());
        }
        else if (type instanceof ISystemTypeProcessor)
        {
            setIntegerAttribute(element, Xml.TYPE, Xml.ENUM_PROCESSOR);
        }
        else if (type instanceof ISystemTypeRootImportedSystem)
        {
            setIntegerAttribute(element, Xml.TYPE, Xml.ENUM_SYSTEM_IMPORTED);
        }
        else
        {
            // assert false: currently no other use case: OK
            setIntegerAttribute(element, Xml.TYPE, Xml.ENUM_SYSTEM);
        }
        parent.appendChild(element);
        for (ISystemConfigurationComponent child : groupSystem
                .getChildren())
        {
            storeGroup(doc, element, (IMulticoreGroupComponent) child);
        }
    }

    /**
     * An enabled node is always allowed. Otherwise the method copies every definition, enables the
     * copy whose definition is the node itself (compared by identity), and runs the overlap check
     * on the copies. The live definitions are left unchanged.
     */
    public boolean canEnable(IMulticoreGroupComponent node)
    {
        if (node.getEnabled()) return true;
        synchronized (userGroupDefinitions)
        {
            List<IMulticoreGroupRoot> groupsWorkingCopy = new ArrayList<IMulticoreGroupRoot>(
                    userGroupDefinitions.size());
            for (IMulticoreGroupRoot group : userGroupDefinitions)
            {
                IMulticoreGroupRoot groupWorkingCopy = 
                    (IMulticoreGroupRoot)SystemConfigurationComponentFactory.
                        createCopy(MulticoreGroupRoot.getFactory(), group);
                groupsWorkingCopy.add(groupWorkingCopy);
                if (group == node)
                {
                    (
                        (MulticoreGroupComponent) groupWorkingCopy
                    )
                        .setEnabled(true);
                }
            }
            // No overlap means the node may be enabled.
            return !StateValidator.checkForOverlap(groupsWorkingCopy, getDisableHaltGroups());
        }
    }

    /**
     * Static checks run on proposed group sets before they are committed.
     */
    public static class StateValidator
    {

        /**
         * One enabled core node together with its core type. Two entries conflict when they have
         * the same core type under the same parent. When halt groups are not disabled, they also
         * need their root groups to overlap according to MulticoreGroupRoot.overlaps.
         */
        private static class CoreEntry
        {
            SystemTypeCore coreType;
            IMulticoreGroupComponent node;

            CoreEntry(SystemTypeCore coreType, IMulticoreGroupComponent node)
            {
                this.coreType = coreType;
                this.node = node;
            }

            /**
             * This two-argument equals is an overload, not an override, so the HashSet keeps
             * identity equality and never merges entries; conflicts are found by the explicit scan
             * instead.
             */
            public boolean equals(Object obj, boolean disableHaltGroups)
            {
                if (!(obj instanceof CoreEntry))
                {
                    return false;
                }
                CoreEntry rhs = (CoreEntry) obj;
                if (coreType.getParent() == rhs.coreType.getParent() &&
                    coreType == rhs.coreType &&
                     (disableHaltGroups ||
                      ((MulticoreGroupRoot) node.getRoot())
                        .overlaps((MulticoreGroupRoot) rhs.node.getRoot())))
                {
                    return true;
                }
                return false;
            }
        }

        /**
         * Walks the enabled nodes depth-first, collecting core nodes, and returns true on the
         * first core that conflicts with one already collected. Example: two groups that both
         * enable core 0 of the same processor overlap when halt groups are disabled.
         */
        public static boolean checkForOverlap(
                List<? extends ISystemConfigurationRoot> groups,
                boolean disableHaltGroups)
        {
            Set<CoreEntry> coreEntries = new HashSet<CoreEntry>();
            return checkForOverlap(groups, coreEntries, disableHaltGroups);
        }

        private static boolean checkForOverlap(
                List<? extends ISystemConfigurationComponent> nodes,
                Set<CoreEntry> coreEntries,
                boolean disableHaltGroups)
        {
            nodeLoop: for (ISystemConfigurationComponent node : nodes)
            {
                IMulticoreGroupComponent groupNode = 
                    (IMulticoreGroupComponent) MulticoreManager.adapt(node);
                // A disabled node stops the descent, so the cores below it are never counted.
                if (!groupNode.getEnabled()) continue;
                ISystemTypeComponent type = node.getType();
                if (type instanceof SystemTypeCore)
                {
                    CoreEntry newEntry = new CoreEntry((SystemTypeCore) type,
                            groupNode);
                    for (CoreEntry coreEntry : coreEntries)
                    {
                        if (newEntry.equals(coreEntry, disableHaltGroups))
                        {
                            return true;
                        }
                    }
                    coreEntries.add(newEntry);
                }
                else
                {
                    if (checkForOverlap(node.getChildren(), coreEntries, disableHaltGroups))
                        return true;
                }
            }
            return false;
        }

        /**
         * Compares only the top-level names, case-sensitively.
         */
        public static boolean checkForDuplicateName(
                List<? extends ISystemConfigurationComponent> groups)
        {
            Set<String> names = new HashSet<String>();
            for (ISystemConfigurationComponent system : groups)
            {
                String systemName = system.getName();
                if (names.contains(systemName))
                {
                    return true;
                }
                names.add(systemName);
            }
            return false;
        }

        /**
         * When halt groups are on, looks at each group's active cores. For every halt-group
         * context the group applies to, the sync group of its first active core must contain every
         * active core, or the result is true. An empty sync group skips that context. Example:
         * cores 0 and 1 active, with core 0 in the watchpoint sync group {0, 2}, give true because
         * core 1 is outside it.
         */
        public static boolean checkForAsyncHaltGroups(
                List<IMulticoreGroupRoot> groups)
        {
            // With halt groups disabled, no group can be out of sync.
            if (getDefault().getDisableHaltGroups())
            {
                return false;
            }
            for (IMulticoreGroupComponent group : groups)
            {
                IMulticoreGroupCore[] activeCores = ((IMulticoreGroupRoot) group)
                        .getActiveCores();
                if (activeCores.length == 0)
                {
                    continue;
                }
                ISystemTypeRoot rootType = (ISystemTypeRoot) activeCores[0]
                        .getRoot().getType();
                ISystemTypeCore coreType = (ISystemTypeCore) activeCores[0].getType();
                for (ISystem.Context context : ISystem.HALT_GROUP_CONTEXTS) {
                    if (!group.getApplicable(context)) continue;
                    List<ISystemTypeCore> syncGroup =
                        rootType.getSyncGroup(context, coreType);
                    if (syncGroup.size() == 0)
                    {
                        continue;
                    }
                    for (IMulticoreGroupCore activeCore : activeCores)
                    {
                        if (!syncGroup.contains(activeCore.getType()))
                        {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }

    public void addListener(IMulticoreManagerListener listener)
    {
        listeners.add(listener);
    }

    public void removeListener(IMulticoreManagerListener listener)
    {
        listeners.remove(listener);
    }

    /**
     * Imports against the full type list and registers the result, which also persists it and
     * synthesizes its all-mode group.
     */
    public ISystemTypeRootImportedSystem importSystemType(String path) throws IOException, SystemTypeImporter.ImportException
    {
        ISystemTypeRootImportedSystem result = importSystemType(path, systemTypes);
        addImportedType(result);
        return result;
    }

    /**
     * Passes types as the list to import against, with the manager's systemTypes and importers;
     * the result is not registered here.
     */
    public ISystemTypeRootImportedSystem importSystemType(String path, List<ISystemTypeRoot> types) throws IOException, SystemTypeImporter.ImportException {
        return SystemTypeImporter.importSystemType(path, types, systemTypes, importers);
    }

    /**
     * The leading "*.*" entry lines up with the all-files name in getTypeImporterFilterNames, so
     * the two lists pair by position; index 1 holds the first importer's extension and its
     * description.
     */
    public List<String> getTypeImporterFilterExtensions()
    {
        if (importers.size()==0) return Collections.emptyList();
        List<String> results = new ArrayList<String>(importers.size() + 1);
        results.add("*.*"); //$NON-NLS-1$
        for (ISystemTypeImporter importer : importers)
        {
            results.add(importer.getFileExtension());
        }
        return results;
    }

    /**
     * Same order as the extensions list, so a dialog can pair names and patterns by position.
     */
    public List<String> getTypeImporterFilterNames()
    {
        if (importers.size()==0) return Collections.emptyList();
        List<String> results = new ArrayList<String>(importers.size() + 1);
        results.add(CWMessages.MulticoreManager_AllFilesExtension);
        for (ISystemTypeImporter importer : importers)
        {
            results.add(importer.getFileDescription());
        }
        return results;
    }

    /**
     * Types are compared by identity; only top-level user definitions are checked.
     */
    public boolean hasGroupsForType(ISystemTypeComponent type)
    {
        for (IMulticoreGroupComponent system : userGroupDefinitions){
            if (system.getType() == type) return true;
        }
        return false;
    }

    /**
     * Same identity test, collecting every matching definition.
     */
    private List<IMulticoreGroupRoot> getGroupsForType(ISystemTypeComponent type)
    {
        List<IMulticoreGroupRoot> result = new ArrayList<IMulticoreGroupRoot>();
        for (IMulticoreGroupRoot groupDefinition : userGroupDefinitions)
        {
            if (groupDefinition.getType() == type)
            {
                result.add(groupDefinition);
            }
        }
        return result;
    }

    /**
     * Matches configurations whose SystemType equals the type's name; configurations whose
     * attribute cannot be read are logged and skipped.
     */
    public boolean hasLaunchConfigurationsForType(ISystemTypeComponent source)
    {
        String sourceName = source.getName();
        for (ILaunchConfiguration config : BaseLaunchDelegate.getCWLaunchConfigs())
        {
            String key = BaseInitializationData.SystemType;
            String defaultValue = ""; //$NON-NLS-1$
            String systemTypeValue;
            try
            {
                systemTypeValue = config.getAttribute(key, defaultValue);
            }
            catch (CoreException e)
            {
                CWExceptionLogger.log(e);
                continue;
            }
            if (systemTypeValue.equals(sourceName))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any user group sits on an imported root; with no imported roots it returns false
     * at once.
     */
    public boolean hasGroupsForAnyImportedType()
    {
        List<SystemTypeRootImportedSystem> importedTypes = new ArrayList<SystemTypeRootImportedSystem>();
        for (ISystemTypeComponent type : getTypes())
        {
            if (type instanceof SystemTypeRootImportedSystem)
            {
                importedTypes.add((SystemTypeRootImportedSystem) type);
            }
        }
        if (importedTypes.size() == 0) return false;
        for (IMulticoreGroupComponent group : userGroupDefinitions)
        {
            if (importedTypes.contains(group.getType()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects the configurations whose SystemType equals the type's name; unreadable ones are
     * logged and skipped.
     */
    private List<ILaunchConfiguration> getLaunchConfigurationsForType(
            ISystemTypeComponent source)
    {
        List<ILaunchConfiguration> configs = new ArrayList<ILaunchConfiguration>();
        String sourceName = source.getName();
        for (ILaunchConfiguration config : 
            BaseLaunchDelegate.getCWLaunchConfigs())
        {
            String key = BaseInitializationData.SystemType;
            String defaultValue = ""; //$NON-NLS-1$
            String systemTypeValue;
            try
            {
                systemTypeValue = config.getAttribute(
                        key, 
                        defaultValue);
            }
            catch (CoreException e)
            {
                CWExceptionLogger.log(e);
                continue;
            }
            if (systemTypeValue.equals(sourceName))
            {
                configs.add(config);
            }
        }
        return configs;
    }

    /**
     * True when some configuration's SystemType equals the name of any imported root.
     */
    public boolean hasLaunchConfigurationsForAnyImportedType()
    {
        List<String> importedNames = new ArrayList<String>();
        for (ISystemTypeComponent type : getTypes())
        {
            if (type instanceof SystemTypeRootImportedSystem)
            {
                importedNames.add(type.getName());
            }
        }
        if (importedNames.size() == 0)
        {
            return false;
        }
        for (ILaunchConfiguration config : BaseLaunchDelegate.getCWLaunchConfigs())
        {
            String key = BaseInitializationData.SystemType;
            String defaultValue = ""; //$NON-NLS-1$
            String systemTypeValue;
            try
            {
                systemTypeValue = config.getAttribute(
                        key, defaultValue);
            }
            catch (CoreException e)
            {
                CWExceptionLogger.log(e);
                continue;
            }
            for (String importedName : importedNames)
            {
                if (systemTypeValue.equals(importedName))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Collects the configurations whose SystemType equals the name of an imported root; with none
     * imported, the empty list is returned at once.
     */
    public List<ILaunchConfiguration> getLaunchConfigurationsForAnyImportedType()
    {
        List<ILaunchConfiguration> configs = new ArrayList<ILaunchConfiguration>();
        List<String> importedNames = new ArrayList<String>();
        for (ISystemTypeComponent type : getTypes())
        {
            if (type instanceof SystemTypeRootImportedSystem)
            {
                importedNames.add(type.getName());
            }
        }
        if (importedNames.size() == 0)
        {
            return configs;
        }
        for (ILaunchConfiguration config : 
            BaseLaunchDelegate.getCWLaunchConfigs())
        {
            String key = BaseInitializationData.SystemType;
            String defaultValue = ""; //$NON-NLS-1$
            String systemTypeValue;
            try
            {
                systemTypeValue = config.getAttribute(
                        key, defaultValue);
            }
            catch (CoreException e)
            {
                CWExceptionLogger.log(e);
                continue;
            }
            for (String importedName : importedNames)
            {
                if (systemTypeValue.equals(importedName))
                {
                    configs.add(config);
                }
            }
        }
        return configs;
    }

    /**
     * Searches the whole type tree for a core type with this debugger id.
     */
    public boolean hasDebuggerId(String debuggerId)
    {
        return hasDebuggerId0(debuggerId, systemTypes);
    }

    /**
     * Core types are compared directly; any other node is searched through its children.
     */
    private static boolean hasDebuggerId0(String debuggerId,
            List<? extends ISystemTypeComponent> types)
    {
        for (ISystemTypeComponent type : types)
        {
            if (type instanceof SystemTypeCore)
            {
                if (((SystemTypeCore) type).getDebuggerId().equals(
                        debuggerId))
                    return true;
            }
            else if (hasDebuggerId0(debuggerId, type.getChildren()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the flag maintained by modifySystemType.
     */
    public boolean supports(ISystem.Context context)
    {
        return supports.get(context);
    }

    /**
     * Only the group component interface has a factory here; any other class gives null.
     */
    public static ISystemConfigurationComponent.IFactory getFactory(
            Class<?> adapter)
    {
        if (adapter == IMulticoreGroupComponent.class)
        {
            return MulticoreGroupComponent.getFactory();
        }
        return null;
    }

    /**
     * Returns baseName when it is free; otherwise it appends " (n)" for the first free n from 1
     * upward. Names are compared case-sensitively and only at the top level of the list.
     */
    public static String createUniqueName(
            List<? extends ISystemConfigurationComponent> components,
            String baseName)
    {
        String name = baseName;
        int index = 1;
        while (true)
        {
            boolean unique = true;
            for (ISystemConfigurationComponent component : components)
            {
                if (component.getName().equals(name))
                {
                    unique = false;
                    break;
                }
            }
            if (unique) break;
            name = baseName + " (" + index++ + ")"; //$NON-NLS-1$ //$NON-NLS-2$
        }
        return name;
    }

    /**
     * Applies an enable change the way a tree of check boxes does, all within the constructor. The
     * nodes yielded by iterating the node get the flag. Then the nodes from its reverseIterator
     * are walked as ancestors: enabling always enables them, while disabling leaves an ancestor
     * enabled if any of its children still is. The optional visitors see the start node, the
     * descendants and each changed ancestor.
     */
    public static class IntuitiveEnabler
    {

        public IntuitiveEnabler(ISystemConfigurationComponent node,
                boolean enable)
        {
            this(node, enable, null, null);
        }

        public IntuitiveEnabler(ISystemConfigurationComponent node,
                boolean enable, IVisitor additionalAncestorVisitor,
                IVisitor additionalDescendantVisitor)
        {
            // The descendant visitor sees the start node before the loop below.
            if (additionalDescendantVisitor != null)
            {
                additionalDescendantVisitor.visit(node);
            }
            // Each node is adapted first, so working copies are changed through their copy.
            for (ISystemConfigurationComponent descendant : node)
            {
                descendant = MulticoreManager.adapt(descendant);
                ((IMulticoreGroupComponent) descendant).setEnabled(enable);
                if (additionalDescendantVisitor != null)
                {
                    additionalDescendantVisitor.visit(descendant);
                }
            }
            // Ancestors are visited after the descendants have changed, so the children test sees
            // the new states.
            Iterator<ISystemConfigurationComponent> iter = node
                    .reverseIterator();
            while (iter.hasNext())
            {
                ISystemConfigurationComponent ancestor = MulticoreManager
                        .adapt(iter.next());
                // an ancestor stays enabled while any of its children is enabled
                if (!enable)
                {
                    // Example: disabling core 1 of a processor whose core 0 is still enabled
                    // leaves the processor enabled, and its ancestors are then checked the same
                    // way.
                    boolean unchanged = false;
                    for (ISystemConfigurationComponent child : ancestor
                            .getChildren())
                    {
                        if (((IMulticoreGroupComponent) MulticoreManager
                                .adapt(child)).getEnabled())
                        {
                            unchanged = true;
                            break;
                        }
                    }
                    if (unchanged)
                    {
                        continue;
                    }
                }
                ((IMulticoreGroupComponent) ancestor).setEnabled(enable);
                if (additionalAncestorVisitor != null)
                {
                    additionalAncestorVisitor.visit(ancestor);
                }
            }
        }

        /**
         * Callback for each node the enabler touches.
         */
        public static interface IVisitor
        {
            public void visit(ISystemConfigurationComponent node);
        }
    }

    /**
     * Stored only; isMulticoreGroupFiltering reads it back.
     */
    public void setGroupBPMode(boolean enabled)
    {
        getPrefs().setValue(Xml.GROUP_BREAKPOINTS_KEY, enabled);
        savePrefs();
    }

    public boolean getGroupBPMode()
    {
        return getPrefs().getBoolean(Xml.GROUP_BREAKPOINTS_KEY);
    }

    /**
     * Finds the core through the target's current thread and returns its first group that applies
     * to multicore operations. Gives null when there is no current thread, no core, or no such
     * group.
     */
    public DebugGroup getDebugGroup(ICDITarget cdiTarget) throws CDIException
    {
        ICDIThread cdiThread = cdiTarget.getCurrentThread();
        if (cdiThread != null)
        {
            SystemDebugCore core = (SystemDebugCore) findCore(cdiThread);
            if (core == null)
            {
                return null;
            }
            // Only groups recorded on the core itself are searched.
            for (DebugGroup debugGroup : core.getDebugGroups())
            {
                if (debugGroup.getGroup().getApplicable(ISystem.Context.Operations))
                {
                    return debugGroup;
                }
            }
        }
        return null;
    }
 
    /**
     * Returns whether the given cdi targets/threads are in the same group
     * with respect to multicore enablement.  That is, if only one of the two
     * threads is in a group, then this fails.  If both groups exist, they must
     * be equal.
     */
    public boolean targetsInSameGroup(ICDITarget tg1, ICDITarget tg2)
            throws CDIException
    {
        // no need to do checks unless we have groups and multi-core
        if (!isMulticoreGroupFiltering()) return true;
        // Example: tg1 in group G and tg2 in no group give false; both in no group give true.
        DebugGroup currentGroup = getDebugGroup(tg2);
        DebugGroup initialGroup = getDebugGroup(tg1);
        if (currentGroup == null && initialGroup == null) return true;
        if (currentGroup == null || initialGroup == null) return false;
        return currentGroup.equals(initialGroup);
    }

    /**
     * Returns whether or not filtering of breakpoints by multicore is necessary.
     * That is that group filtering should only be done if group breakpoint
     * mode is on and multi-core enablement is not set to all mode which in that
     * configuration has only one group of all cores.
     */
    public boolean isMulticoreGroupFiltering()
    {
        if (getGroupBPMode() && !getAllMode())
            return true;
        else
            return false;
    }

    /**
     * Matches only top-level types by id; nested components need findSystemById.
     */
    public ISystemTypeRoot getSystemTypeRoot(String id)
    {
        for (ISystemTypeRoot root : systemTypes)
            if (root.getId().equals(id))
                return root;
        return null;
    }

}
