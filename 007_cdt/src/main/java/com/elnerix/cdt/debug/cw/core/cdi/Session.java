/*
 * Binds one debugger-engine Machine, reached through a CORBA context, to the CDI Targets debugged
 * on it. createCSession fills the launch configuration with debugger defaults and runs the hook
 * clients. It then finds or identifies a Machine and either reuses the Session stored in that
 * Machine's host data or builds a new one, which joins the static m_sessions list and listens for
 * disconnects. Launch and attach both pass through doLaunchExecutable, findContextForExecutable
 * and targetExecutable, while getOrCreateTargetForProcess binds processes reported by the engine
 * to targets. When no target stays active, the session detaches from its Machine under the global
 * start/stop mutex.
 */
package com.elnerix.cdt.debug.cw.core.cdi;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.CWException;
import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWHostData;
import com.elnerix.cdt.debug.cw.CWLaunchConfiguration;
import com.elnerix.cdt.debug.cw.CWLaunchContext;
import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.CWTrace;
import com.elnerix.cdt.debug.cw.CWUICallback;
import com.elnerix.cdt.debug.cw.CorbaListener;
import com.elnerix.cdt.debug.cw.ICorbaContext;
import com.elnerix.cdt.debug.cw.core.BlockListReceiver;
import com.elnerix.cdt.debug.cw.core.CWFileCopyManager;
import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.CWSymbolicsCacheManager;
import com.elnerix.cdt.debug.cw.core.DebugErrorUtils;
import com.elnerix.cdt.debug.cw.core.DebugExceptionHelper;
import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.ICWFileSetInfo;
import com.elnerix.cdt.debug.cw.core.ITargetTaskSupplier;
import com.elnerix.cdt.debug.cw.core.LaunchConfigurationWorkingCopyNonSaveable;
import com.elnerix.cdt.debug.cw.core.SystemExceptionUtils;
import com.elnerix.cdt.debug.cw.core.TargetConnectionLostHandler;
import com.elnerix.cdt.debug.cw.core.cdi.event.ChangedEvent;
import com.elnerix.cdt.debug.cw.core.cdi.event.ChangedEvent2;
import com.elnerix.cdt.debug.cw.core.cdi.event.CreatedEvent;
import com.elnerix.cdt.debug.cw.core.cdi.event.InvalidatedEvent;
import com.elnerix.cdt.debug.cw.core.cdi.event.MemoryChangedEvent;
import com.elnerix.cdt.debug.cw.core.cdi.model.AssociatedExecutable;
import com.elnerix.cdt.debug.cw.core.cdi.model.Breakpoint;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.cdi.model.TargetedExecutable;
import com.elnerix.cdt.debug.cw.core.os.OSProcess;
import com.elnerix.cdt.debug.cw.core.os.OSThread;
import com.elnerix.cdt.debug.cw.core.settings.DownloadData;
import com.elnerix.cdt.debug.cw.core.settings.OtherExecutablesData;
import com.elnerix.cdt.debug.cw.core.settings.SymbolicsData;
import com.elnerix.cdt.debug.cw.core.utils.AddressUtils;
import com.elnerix.cdt.launch.cw.BaseLaunchDelegate;

import cwdbg.Address;
import cwdbg.BlockList;
import cwdbg.BreakpointClass;
import cwdbg.DebugError;
import cwdbg.DebuggerCallbackPackage.EAlertType;
import cwdbg.DebuggerEngine;
import cwdbg.LaunchConfiguration;
import cwdbg.LaunchContext;
import cwdbg.Machine;
import cwdbg.MachineHolder;
import cwdbg.ProcessInfo;
import cwdbg.ProcessSequenceHolder;
import cwdbg.SourceFileInfo;
import cwdbg.SourceFileInfoHelper;
import cwdbg.SymWorld;
import cwdbg.SymWorldHolder;
import cwdbg.TargetHolder;
import cwdbg.ThreadInfo;
import cwdbg.ThreadSequenceHolder;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.debug.core.CDIDebugModel;
import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.ICDIEventManager;
import org.eclipse.cdt.debug.core.cdi.ICDISession;
import org.eclipse.cdt.debug.core.cdi.ICDISessionConfiguration;
import org.eclipse.cdt.debug.core.cdi.event.ICDIEvent;
import org.eclipse.cdt.debug.core.cdi.model.ICDIMemoryBlock;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObject;
import org.eclipse.cdt.debug.core.cdi.model.ICDISharedLibrary;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.ILaunchConfigurationDelegate;
import org.eclipse.debug.core.model.IProcess;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;

/**
 * Implementation of CDI <code>ICDISession</code>.
 * 
 */
public class Session implements ICDISession
{
    /**
     * Creates a session for the given machine.
     * 
     */
    protected Session(ICorbaContext corbaContext, Debugger debugger, ILaunch launch, Machine cwMachine) throws CWException
    {
        // The session joins the static m_sessions list as soon as it is constructed.
        // stopUsingCwMachine is the only place in this class that removes it again, so every
        // session built here stays visible to getSessionsUsingExecutable and to corbaDisconnecting
        // until it has detached from its machine.
        CWTrace.connect.log(this);

        m_cwMachine = cwMachine;
        m_debugger = debugger;
        m_sessions.add(this);

        // manage expressions
        m_exprMgr = new ExpressionManager(this);

        // manage source file location queries
        m_srcMgr = new SourceManager(this);

        // manage data memory
        m_memoryMgr = new MemoryManager(this);

        // With a null context this constructor installs no CORBA listener, leaves m_CorbaContext
        // null and stores no host data on the machine. getSessionForMachine therefore cannot find
        // such a session through its Machine.
        if (corbaContext != null)
        {
            // The listener must be installed first because installCorbaListener stores the context
            // in m_CorbaContext, and getCorbaContext returns that field for the host data built
            // just below. The assert requires that no other Session is already attached to this
            // machine.
            installCorbaListener(corbaContext);
            assert getSessionForMachine(corbaContext, m_cwMachine) == null;
            // attach this session object to the machine so the session
            // can later be looked up from the machine.
            m_cwMachine.SetHostData(CWHostData.createHostData(getCorbaContext(), this));
        }
    }

    /**
     * Mechanism to ensure session start and stop are serialized.
     * 
     */
    private static final Object m_sessionStartStopMutex = new Object();

    /**
     * Code that starts or stops sessions synchronizes on the returned object. stopUsingCwMachine
     * holds it while it clears the machine's host data and leaves m_sessions, so those steps
     * cannot interleave with another start or stop.
     */
    public static Object sessionStartStopMutex()
    {
        return m_sessionStartStopMutex;
    }

    /**
     * Provide session creation for Connections. This may be a NEW connection
     * (hence a new session) or may use a prior connection.
     * 
     * @param corbaContext
     * @param debugger
     * @param launch
     * @param exe
     * @param monitor
     */
    public static Session createCSession(ICorbaContext corbaContext, Debugger debugger, ILaunch launch, File exe, IProgressMonitor monitor) throws IOException, CWException,
            CoreException
    {
        // The stored launch configuration is first widened with the debugger's default
        // preferences, so both the hook clients and the engine see a value for every setting, even
        // one the stored configuration lacks.
        CWTrace.connect.log();

        ILaunchConfigurationWorkingCopy launchConfig = createFullyPopulatedLaunchConfig(debugger, launch.getLaunchConfiguration());

        // When the plug-in debug option ending in /debug/dump/launchconfig is the text true, every
        // attribute of the populated copy is printed to standard output as one "key, value" line
        // per attribute.
        String tracing = Platform.getDebugOption(CWPlugin.getPluginId() + "/debug/dump/launchconfig");
        if (Boolean.parseBoolean(tracing))
        {
            System.out.println("+++ Contents of fully populated working launch config (a superset of what's persisted): \"" + launchConfig.getName() + "\"");
            Iterator<?> iter = launchConfig.getAttributes().entrySet().iterator();
            while (iter.hasNext())
            {
                Map.Entry<?,?> entry = (Map.Entry<?,?>) iter.next();
                System.out.println(entry.getKey() + ", " + entry.getValue());
            }
        }

        // Hook clients run before any machine is looked up. Each hook's CoreException is logged
        // and the remaining hooks still run, so a failing hook does not stop session creation.
        invokeLaunchCodeHookClients(launch, launchConfig, monitor);

        // First asks the engine for a machine that matches the configuration alone. An engine
        // error here yields null instead of an exception, and the code falls through to
        // identification by executable.
        Machine mach = findMachineForLaunchConfig(corbaContext, launchConfig);

        // With no match and an executable, findContextForExecutable identifies the machine with
        // wantTarget false, so no target is created, and the returned info is disposed at once:
        // only the Machine left in the holder is kept. With no match and no executable, mach stays
        // null.
        if (mach == null)
        {
            MachineHolder machine = new MachineHolder();
            if (exe != null)
            {
                CWTargetFileInfo info = findContextForExecutable(debugger, launch, launchConfig, exe.getAbsolutePath(), machine, false, corbaContext, monitor);
                info.dispose();
            }
            mach = machine.value;
        }

        // A machine whose host data already holds a Session is reused, so two launches on the same
        // machine share one session, its target list and its CORBA listener.
        Session existingSession = getSessionForMachine(corbaContext, mach);
        if (existingSession != null)
        {
            // session exists for this machine, use it as per
            // connect with existing process semantics
            return existingSession;
        }

        // create a new session.
        return new Session(corbaContext, debugger, launch, mach);
    }

    /**
     * Throws a CWException instead of returning null, so every caller can use the engine interface
     * without its own null check.
     */
    private static DebuggerEngine getDe(ICorbaContext corbaContext) throws CWException
    {
        DebuggerEngine de = CWCorbaMgr.getDebuggerEngineInterface(corbaContext);
        if (de == null)
        {
            throw new CWException(CWMessages.ErrUnableToGetCWCorbaInterface);
        }
        return de;
    }

    /**
     * Returns null both when the engine reports an error and when it finds no machine. The error
     * object is released on both paths, and the callback configuration is released after the call.
     */
    private static Machine findMachineForLaunchConfig(ICorbaContext corbaContext, ILaunchConfiguration launchConfiguration) throws CWException
    {
        CWTrace.connect.log();

        assert null != launchConfiguration;

        // Wraps the Eclipse configuration as an engine-side LaunchConfiguration that the engine
        // queries through callbacks. It has to be released once the engine call returns.
        LaunchConfiguration deConfig = CWLaunchConfiguration.createLaunchConfigurationCallback(corbaContext, launchConfiguration);

        MachineHolder machine = new MachineHolder();
        DebugError err = getDe(corbaContext).IdentifyMachineForLaunchConfig(deConfig, machine);
        if (DebugErrorUtils.containsError(err))
        {
            // Ignore the error, just return null to allow a regular launch
            // to proceed.
            machine.value = null;
        }
        DebugErrorUtils.release(err);

        // cleanup
        deConfig.Release();

        return machine.value;
    }

    /**
     * Enough information to piece together target related objects which can be a
     * fair amount of effort.
     * 
     * 
     */
    public static class CWTargetFileInfo
    {
        /**
         * Engine-side target proxy. dispose releases it only while the connection is reported as
         * ok and then sets the field to null in every case.
         */
        public cwdbg.Target cwTarget;
        /**
         * Symbol world returned by IdentifyExecutable. dispose releases it, and
         * getOrCreateCwTargetForFile releases it directly for the infos it keeps no longer.
         */
        public SymWorld cwSymWorld;
        /**
         * CORBA context of the session or caller that built this info. dispose consults it before
         * any remote release and passes it to dropException.
         */
        public ICorbaContext context;
        public LaunchConfigurationWorkingCopyNonSaveable launchConfig;
        public ILaunch launch;
        /**
         * Reference-counted entries from the symbolics cache and the file copy manager. dispose
         * calls releaseRef on each and clears the field, so a second dispose call releases nothing
         * twice.
         */
        public CWSymbolicsCacheManager.CWCacheEntry cacheReference;
        public CWFileCopyManager.CWCopyEntry copyInfo;
        /**
         * Filled from GetExecutableName when findContextForExecutable creates a bare target, and
         * in getOrCreateTargetForProcess, where a missing engine target gives an empty string.
         */
        public String executableName;
        
        /**
         * List of all source file paths of resources loaded on the board.
         */
        protected List<String> sourceFilePaths = new ArrayList<String>();
        /**
         * Volatile so that the unsynchronized fast path in getSourceFilePaths sees a completed
         * fill. It becomes true only after every path has been added to sourceFilePaths, which is
         * guarded by its own monitor while it is filled and is cleared again by dispose.
         */
        protected volatile boolean sourceFilesRead = false;

        /**
         * Query the source files of resources loaded on the board.
         */
        public String[] getSourceFilePaths() throws CDIException
        {
            // Double-checked read: once the list is filled, callers get a fresh array copy without
            // taking the lock or calling the engine again.
            if(sourceFilesRead)
            {
               return sourceFilePaths.toArray(new String[sourceFilePaths.size()]);
            }

            synchronized(sourceFilePaths)
            {
                // Re-checks under the lock, because another thread may have filled the list while
                // this one was waiting for the monitor.
                if(sourceFilesRead)
                {
                   return sourceFilePaths.toArray(new String[sourceFilePaths.size()]);
                }

                BlockList cwBlockList = null;
                try
                {
                    // The engine returns a BlockList. Each entry decodes to a SourceFileInfo, and
                    // only its filePath is kept. Example: three entries yield a three-element
                    // array of paths in block order.
                    cwBlockList = cwTarget.GetSourceFilesInfo();
                    BlockListReceiver filePathBlockList = new BlockListReceiver(cwBlockList);
                    String[] filePathList = new String[filePathBlockList.size()];

                    for (int i = 0; i < filePathList.length; i++)
                    {
                        SourceFileInfo sourceFileInfo = SourceFileInfoHelper.extract(filePathBlockList.get(i));
                        filePathList[i] = sourceFileInfo.filePath;
                    }
                    // The flag is set only after addAll has finished, so readers on the fast path
                    // never see a partly filled list.
                    sourceFilePaths.addAll(Arrays.asList(filePathList));
                    sourceFilesRead = true;

                    return sourceFilePaths.toArray(new String[sourceFilePaths.size()]);
                }
                catch (SystemException ex)
                {
                    // The flag stays false, so a later call queries the engine again instead of
                    // returning an empty cached result.
                    sourceFilesRead = false;
                    SystemExceptionUtils.packageToCDIException(ex, context);
                }
                catch(Throwable t)
                {
                    // Do nothing, just return the empty array.
                    sourceFilesRead = false;
                }
                finally
                {
                    // The BlockList is disposed on every path, including success, since its paths
                    // have already been copied into the Java list.
                    if (cwBlockList != null)
                    {
                        cwBlockList.Dispose();
                    }
                }
                // Reached only after a failure that did not throw. An empty array, not null, tells
                // the caller that nothing was read.
                return new String[0];
            } // synchronized
        }
        
        /**
         * Releases engine proxies only while the connection is usable, since remote calls over a
         * lost connection fail. CORBA exceptions from Release are dropped through
         * SystemExceptionUtils, and each field is nulled, so calling dispose again does nothing
         * further.
         */
        public void dispose()
        {
            if (cwTarget != null)
            {
                if (context != null && context.isConnectionOk())
                {
                    try
                    {
                        cwTarget.Release();
                    }
                    catch (SystemException e)
                    {
                        SystemExceptionUtils.dropException(e, context);
                    }
                }
                cwTarget = null;
            }
            
            if (cwSymWorld != null)
            {
                if (context.isConnectionOk())
                {
                    try
                    {
                        cwSymWorld.Release();
                    }
                    catch (SystemException e)
                    {
                        SystemExceptionUtils.dropException(e, context);
                    }
                }
                
                cwSymWorld = null;
            }
            
            if (cacheReference != null)
            {
                cacheReference.releaseRef();
                cacheReference = null;
            }
            
            if (copyInfo != null)
            {
                copyInfo.releaseRef();
                copyInfo = null;
            }
            
            // The launch and its configuration are not released here, because this info does not
            // own them. Only the references are cleared.
            launchConfig = null;
            launch = null;
            sourceFilePaths.clear();
        }
    }

    /**
     * Given an optional (may be null) executable Defines the context in which we want
     * to operate on or work on the specified executable
     * 
     * 
     */
    public static CWTargetFileInfo findContextForExecutable(Debugger debugger, ILaunch launch, ILaunchConfigurationWorkingCopy launchConfiguration, String origPath,
            MachineHolder machine, boolean wantTarget, ICorbaContext corbaContext, IProgressMonitor monitor) throws CWException, CoreException
    /**
     * 
     * @param debugger
     * @param launchConfiguration
     * @param origPath
     * @param machine
     *            (nullable). If a value is already in MachineHolder will NOT attempt to create. Also,
     *            if contains a value, upon exit from the method, will continue
     *            to hold that value.
     * @param wantTarget
     * @return Will always return a context info. May contain a null cwTarget if
     *         could not create one and wantTarget == false.
     */
    {
        // The method returns the info with its target or symbol world in place; the caller then
        // owns that info and must dispose it, as createCSession and doLaunchExecutable do.
        CWTrace.connect.log();

        // result is owned by this method until it is returned. If any step throws, the finally
        // block disposes it and releases whatever copy entry, symbol world or target has been
        // gathered so far.
        CWTargetFileInfo result = new CWTargetFileInfo();
        // An existing non-saveable copy, such as the one createFullyPopulatedLaunchConfig returns,
        // is used as it is; any other working copy is wrapped first.
        if (launchConfiguration instanceof LaunchConfigurationWorkingCopyNonSaveable)
        {
            result.launchConfig = (LaunchConfigurationWorkingCopyNonSaveable) launchConfiguration;
        }
        else
        {
            result.launchConfig = new LaunchConfigurationWorkingCopyNonSaveable(launchConfiguration);
        }
        result.launch = launch;
        result.context = corbaContext;

        DebuggerEngine de = getDe(corbaContext);
        LaunchConfiguration deConfig = null;

        try
        {
            // The total of seven ticks shrinks to three after the optional copy step.
            // Identification and machine lookup then take one tick each, and target creation gets
            // the rest.
            SubMonitor progress = SubMonitor.convert(monitor, 7);

            // Gather data that needs to retrieve data on an executable / target.

            progress.setTaskName(CWMessages.Session_PrepareExecutable);

            // Always "use" the cache to at least identify and determine symbolics name.
            CWSymbolicsCacheManager instance = CWSymbolicsCacheManager.getInstance();

            StringHolder execFile = null;
            if (origPath != null)
            {
                // The check receives the original path, even when the engine will work on a copy.
                instance.checkExecutableFile(launchConfiguration, origPath);
                String finalPath = origPath;
                // When UseExecutableCopy is set, the engine works on a copy from
                // CWFileCopyManager. Its reference is stored in copyInfo at once so that dispose
                // releases it on any later failure.
                if (Session.doCopyExecutable(launchConfiguration))
                {
                    ICWFileSetInfo symPath = debugger.getExecutableInfo(origPath);
                    result.copyInfo = CWFileCopyManager.getInstance().getCopiedInstance(symPath, progress.newChild(1));
                    finalPath = result.copyInfo.getCopyFilename();
                }

                progress.setWorkRemaining(3);

                execFile = new StringHolder();
                StringHolder symFile = new StringHolder();
                SymWorldHolder localSymWorldRef = new SymWorldHolder();

                // The outputs are the resolved executable name, the symbol file name and a symbol
                // world. The symbol world is stored in result before the error check, so the
                // finally block releases it if identification fails.
                DebugError err = de.IdentifyExecutable(finalPath, execFile, symFile, localSymWorldRef);

                progress.worked(1);

                result.cwSymWorld = localSymWorldRef.value;
                // The message is built before the error object is released, because
                // getDEErrorMessage still has to read it.
                if (DebugErrorUtils.containsError(err))
                {
                    String msg = CWMessages.ErrCWIdentifyExecutableCallFailed;
                    msg += "; " + DebugErrorUtils.getDEErrorMessage(err);
                    DebugErrorUtils.release(err);
                    throw new CWException(msg);
                }
                DebugErrorUtils.release(err);
            }

            // Created whether or not an executable was given, since both the machine lookup and
            // target creation need it. The finally block releases it.
            deConfig = CWLaunchConfiguration.createLaunchConfigurationCallback(corbaContext, launchConfiguration);

            // Resolve to a CW Machine target.
            if (machine == null)
            {
                // A null holder is allowed. The engine then fills a fresh holder that the caller
                // never sees.
                machine = new MachineHolder();
            }
            // what does the client want? passed in or just let debugger find (below)?
            if (machine.value == null)
            {
                // let the debugger identify the machine.
                DebugError err;
                BooleanHolder bCanceledByUser = new BooleanHolder(false);
                // With an identified executable, the machine is chosen for that file and its
                // symbol world; otherwise it is chosen from the configuration alone. Unlike
                // findMachineForLaunchConfig, an error here aborts with a CWException that carries
                // the engine's message.
                if (execFile != null)
                {
                    err = de.IdentifyMachineForExecutable(execFile.value, result.cwSymWorld, deConfig, machine, bCanceledByUser);
                }
                else
                {
                    err = de.IdentifyMachineForLaunchConfig(deConfig, machine);
                }
                if (DebugErrorUtils.containsError(err))
                {
                    String msg = CWMessages.ErrUnableToFindCWMachineForTarget;
                    msg += "; " + DebugErrorUtils.getDEErrorMessage(err);
                    DebugErrorUtils.release(err);
                    throw new CWException(msg);
                }
                DebugErrorUtils.release(err);
            }

            progress.worked(1);

            // Cancellation is checked once, between the machine lookup and target creation, so a
            // cancel during target creation is not seen here.
            DebugExceptionHelper.throwIfCanceled(progress);
            // With wantTarget false, cwTarget stays null and result carries only the symbol world
            // and the copy entry.
            if (wantTarget)
            {
                DebugError err = null;
                // With an executable, the target comes through the symbolics cache, which gets
                // result to fill in. With none, the engine creates a bare target for the machine
                // and the executable name is read back from it.
                if (origPath != null)
                {
                    // Get the target through the symbolics cache.
                    err = instance.getTargetForExecutable(corbaContext, origPath, execFile.value, result.cwSymWorld, machine.value, launchConfiguration, deConfig, result, progress.newChild(4));
                }
                else
                {
                    TargetHolder targetRef = new TargetHolder();
                    err = de.CreateTarget(machine.value, deConfig, targetRef);
                    assert result.cwTarget == null;
                    result.cwTarget = targetRef.value;
                    if (result.cwTarget != null)
                    {
                        result.executableName = result.cwTarget.GetExecutableName();
                    }
                }
                // If this throws, result is still set, so the finally block disposes any target
                // that was already stored in it.
                DebugErrorUtils.handleDebugCoreError(err, CWMessages.ErrUnableToCreateCWTarget);
                progress.setTaskName(CWMessages.Session_PrepareExecutable);
            }

            // Clearing result hands ownership to the caller, so the finally block skips dispose on
            // the success path.
            CWTargetFileInfo resultInfo = result;
            result = null;
            return resultInfo;
        }
        finally
        {
            if (result != null)
            {
                result.dispose();
            }
            if (deConfig != null)
            {
                deConfig.Release();
            }
        }
    }

    /**
     * @see org.eclipse.cdt.debug.core.cdi.ICDISession#getTargets()
     */
    @Override
    public ICDITarget[] getTargets()
    {
        // Returns a snapshot of the synchronized list. Targets added or removed later do not
        // change the returned array.
        return m_targets.toArray(new ICDITarget[m_targets.size()]);
    }

    /**
     * Utility method, this result does NOT have to be guarded by the monitor
     * for the target list. That is, no locking is required to call this
     * method; however, the targets returned may already be of dubious value
     * by the time the caller gets it.
     * 
     * @return
     */
    private Target[] getCurrentTargets()
    {
        return m_targets.toArray(new Target[m_targets.size()]);
    }

    /**
     * @see org.eclipse.cdt.debug.core.cdi.ICDISession#setAttribute
     */
    @Override
    public void setAttribute(String key, String value)
    {
        // Stored only in this session's Properties object. getAttribute returns null for a key
        // that was never set.
        props.setProperty(key, value);
    }

    /**
     * @see org.eclipse.cdt.debug.core.cdi.ICDISession#getAttribute
     */
    @Override
    public String getAttribute(String key)
    {
        return props.getProperty(key);
    }

    /**
     * @see org.eclipse.cdt.debug.core.cdi.ICDISession#terminate()
     */
    @Override
    public void terminate() throws CDIException
    {
        CWTrace.connect.log(this);
    }

    /**
     * gets called by Target when the association between a cwdbg.Process and the 
     * target is severed.
     * @param target
     */
    public void debuggingStopped(Target target)
    {
        CWTrace.connect.log(this);
        // The target is removed first, so the empty-list check below already sees the result of
        // the removal.
        forgetTarget(target);

        // When the last target is gone, the connection-lost handler, if one was set, is asked to
        // drop this session asynchronously.
        if (m_targets.isEmpty() && m_targetConnectionLostHandler != null)
        {
            m_targetConnectionLostHandler.asyncRemoveSession(this);
        }

        CWTrace.connect.log(this);
        // With no target left in a state other than terminated, detaching from the Machine is
        // posted to the debug plug-in's async executor instead of running on the caller's thread.
        // stopUsingCwMachine checks isActive again under the mutex, so a target added in the
        // meantime keeps the machine.
        if (!isActive())
        {
            DebugPlugin.getDefault().asyncExec(new Runnable()
            {
                @Override
                public void run()
                {
                        stopUsingCwMachine(false);
                }
            });
            System.gc();
        }
    }

    private void stopUsingCwMachine(boolean terminating)
    {
        CWTrace.connect.log(this);
        /*
         * sync on a global mutex to guard session creation and deletion sequences
         */
        synchronized (sessionStartStopMutex())
        {
            // Runs its body at most once per session, because m_cwMachine is nulled inside. A
            // second call, for example from corbaDisconnecting, finds it null and does nothing.
            if (!isActive() && m_cwMachine != null)
            {
                // Host data is cleared on the machine only while CORBA is still connected, since a
                // remote call over a lost link would fail. Clearing it unlinks the session, so
                // getSessionForMachine stops returning it.
                boolean corbaLost = m_CorbaContext.isConnectionLost();
                if (!corbaLost)
                {
                    try
                    {
                        m_cwMachine.SetHostData(null);
                    }
                    catch (SystemException s)
                    {
                        SystemExceptionUtils.dropException(s, m_CorbaContext);
                    }
                }
                m_cwMachine = null;
                // Leaving m_sessions and detaching the listener ends this session's part in
                // executable lookups and in disconnect callbacks.
                m_sessions.remove(this);

                uninstallCorbaListener();
            }
        }
    }

    /**
     * Get a Process object which corresponds to this session.
     * 
     * @see org.eclipse.cdt.debug.core.cdi.ICDISession#getSessionProcess()
     */
    @Override
    public Process getSessionProcess() throws CDIException
    {
        // The first target in the list stands for the session's process. Before any target has
        // been added, the result is null.
        if (m_targets.size() > 0)
        {
            return m_targets.get(0).getProcess();
        }
        return null;
    }

    /**
     * Get or create the cwdbg target for the given file on this session's machine.
     * @param launch
     * @param launchConfig
     * @param pathString
     * @return
     * @throws CWException
     * @throws CoreException
     */
    private cwdbg.Target getOrCreateCwTargetForFile(ILaunch launch, ILaunchConfigurationWorkingCopy launchConfig, String pathString)
            throws CWException, CoreException
    {
        // The lookup is pinned to this session's machine and always asks for a target. The info is
        // not disposed, so the target reference passes to the caller, who releases it, as
        // targetOtherExecutables does; only the symbol world is released here.
        CWTrace.connect.log(this);

        CWTargetFileInfo info = findContextForExecutable(m_debugger, launch, launchConfig, pathString, new MachineHolder(m_cwMachine), true, m_CorbaContext,
                new NullProgressMonitor());

        cwdbg.Target target = info.cwTarget;
        // Don't keep a reference to the SymWorld.
        info.cwSymWorld.Release();
        return target;
    }

    /**
     * @see org.eclipse.cdt.debug.core.cdi.ICDISession#getEventManager()
     */
    @Override
    public ICDIEventManager getEventManager()
    {
        return m_eventMgr;
    }

    /**
     * Fires MemoryChangedEvent event to the event manager.
     *
     * @param block memory block that changed.
     * @param changedAddrs changed addresses.
     */
    public void fireMemoryChangedEvent(ICDIMemoryBlock block, BigInteger[] changedAddrs)
    {
        // Each fire method wraps its object or objects in events of one kind and hands them to the
        // event manager as one batch. With a null manager, the events are dropped without notice.
        ICDIEvent[] events = new ICDIEvent[1];
        events[0] = new MemoryChangedEvent(block, changedAddrs);
        if (m_eventMgr != null)
        {
            m_eventMgr.fireEvents(events);
        }
    }

    /**
     * Fires ChangedEvent event to the event manager.
     *
     * @param object Object generating the event.
     */
    public void fireChangedEvent(ICDIObject object)
    {
            ICDIEvent[] events = new ICDIEvent[1];
        events[0] = new ChangedEvent(object);
        if (m_eventMgr != null)
        {
            m_eventMgr.fireEvents(events);
        }
    }
    
    /**
     * Fires InvalidatedEvent event to the event manager.
     *
     * @param object Object generating the event.
     */
    public void fireInvalidatedEvent(ICDIObject object)
    {
        ICDIEvent[] events = new ICDIEvent[1];
        events[0] = new InvalidatedEvent(object);
        if (m_eventMgr != null)
        {
            m_eventMgr.fireEvents(events);
        }
    }

    public void fireInvalidatedEvent(ICDIObject[] objects)
    {
        ICDIEvent[] events = new ICDIEvent[objects.length];
        // An empty array returns before anything is fired.
        if (objects.length == 0)
            return;
        int i = 0;
        for (ICDIObject object : objects){
            events[i] = new InvalidatedEvent(object);
            i++;
        }
        if (m_eventMgr != null)
        {
            m_eventMgr.fireEvents(events);
        }
    }

    /**
     * Fires ChangedEvent2 event to the event manager.
     *
     * @param object Object generating the event.
     */
    public void fireChangedEvent2(ICDIObject object)
    {
        ICDIEvent[] events = new ICDIEvent[1];
        events[0] = new ChangedEvent2(object);
        if (m_eventMgr != null)
        {
            m_eventMgr.fireEvents(events);
        }
    }
    
    public void fireChangedEvent(ICDIObject[] objects)
    {
        // Unlike the invalidated variant, an empty array still reaches fireEvents, as an empty
        // batch.
        ICDIEvent[] events = new ICDIEvent[objects.length];
        int i = 0;
        for (ICDIObject object : objects){
            events[i] = new ChangedEvent(object);
            i++;
        }
        if (m_eventMgr != null)
        {
            m_eventMgr.fireEvents(events);
        }
    }

    /**
     * @see org.eclipse.cdt.debug.core.cdi.ICDISession#getConfiguration()
     */
    @Override
    public ICDISessionConfiguration getConfiguration()
    {
        return m_sessionConfig;
    }

    /**
     * This is a config item of the session.
     */
    static class SessionConfiguration extends SessionObject implements ICDISessionConfiguration
    {

        SessionConfiguration(Session session)
        {
            super(session);
        }

        /**
         * The session is terminated on exit unless a target is restarting.
         */
        @Override
        public boolean terminateSessionOnExit()
        {
            // Delegates to the owning session's isRestarting, which checks every target under the
            // target list's lock.
            boolean doTerm = !m_session.isRestarting();

            // log when the session is not to be terminated.
            CWExceptionLogger.logAssert(doTerm, "do not terminate on exit request");

            return doTerm;
        }
    }

    /**
     * Iterating a synchronized list requires holding the list's own monitor, as done here, so a
     * concurrent add or remove cannot disturb the loop.
     */
    public boolean isRestarting()
    {
        synchronized (m_targets)
        {
            for (Target target : m_targets)
            {
                if (target.isRestarting())
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A session counts as active while any target has a termination state other than terminated.
     * An empty target list means inactive.
     */
    private boolean isActive()
    {
        synchronized (m_targets)
        {
            for (Target target : m_targets)
            {
                if (target.getTerminationState() != Target.ETerminationState.terminated)
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * All live sessions.
     */
    private static List<Session> m_sessions = Collections.synchronizedList(new ArrayList<Session>());

    /**
     * Collects every registered session that has at least one target reporting use of the given
     * engine target. The array is empty when no session matches.
     */
    public static synchronized Session[] getSessionsUsingExecutable(cwdbg.Target cwTarget)
    {
        ArrayList<Session> sessions = new ArrayList<Session>();
        for (Session session : m_sessions)
        {
            if (session.isUsingExecutable(cwTarget))
            {
                sessions.add(session);
            }
        }
        return sessions.toArray(new Session[sessions.size()]);
    }

    private boolean isUsingExecutable(cwdbg.Target cwTarget)
    {
        synchronized (m_targets)
        {
            for (Target target : m_targets)
            {
                if (target.isUsingExecutable(cwTarget))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Set when the connection to the debugger engine is lost.
     */
    private volatile boolean m_deDied = false;

    /**
     * @return
     */
    public boolean didDEDie()
    {
        // Set only by corbaDisconnected and never cleared, so once it is true it stays true for
        // the life of the session.
        return m_deDied;
    }

    /**
     * If desired by the managers, update the current managers.
     */
    public void updateManagers()
    {
        // Each manager updates only when it has opted into auto-update. A CDIException from one
        // manager stops the remaining updates and is discarded.
        try
        {
            if (m_exprMgr.isAutoUpdate())
            {
                m_exprMgr.update();
            }
            if (m_srcMgr.isAutoUpdate())
            {
                m_srcMgr.update();
            }
            if (m_memoryMgr.isAutoUpdate())
            {
                m_memoryMgr.update();
            }
        }
        catch (CDIException e)
        {
        }
    }

    /**
     * Get the MemoryManager for this session.
     *
     * @return MemoryManager
     */
    public MemoryManager getMemoryManager()
    {
        return m_memoryMgr;
    }

    /**
     * Get the ExpressionManager for this session.
     *
     * @return ExpressionManager
     */
    public ExpressionManager getExpressionManager()
    {
        return m_exprMgr;
    }

    /**
     * Get the SourceManager for this session.
     *
     * @return SourceManager
     */
    public SourceManager getSourceManager()
    {
        return m_srcMgr;
    }

    /**
     * Given a cwdbg.Machine, a session exists for this host.
     * Get its existing session object
     * @param context
     * @param cwMachine
     * @return
     */
    public static Session getSessionForMachine(ICorbaContext context, Machine cwMachine)
    {
        // Reads the object the Session constructor stored on the machine. A stored object that is
        // not a Session is logged as an assertion and treated as no session.
        Object obj = CWHostData.extractObject(context, cwMachine);
        if (obj == null)
        {
            return null;
        }
        else if (obj instanceof Session)
        {
            return (Session) obj;
        }
        else
        {
            CWExceptionLogger.logAssert(false, "Not expected session found in machine host data");
        }
        return null;
    }

    /**
     * Given a cwdbg.Machine, a session exists for this host.
     * Get its existing session object for the current context.
     * @param cwMachine
     * @return
     */
    public static Session getSessionForMachine(Machine cwMachine)
    {
        // Uses CWCorbaMgr.getCurrentContext() as the context for the host-data lookup.
        return getSessionForMachine(CWCorbaMgr.getCurrentContext(), cwMachine);
    }

    /**
     * First asks Target for a target already bound to the process. Otherwise the process's machine
     * must have a session, and that session binds or creates a target for the process.
     */
    public static Target getTargetForCwProcess(ICorbaContext c, cwdbg.Process cwProcess)
    {
        Target target = null;

        // first see if a target already exists for this process
        target = Target.getTargetForcwProcess(c, cwProcess);
        if (target == null)
        {
            // search for session, and their targets to find it
            Session session = Session.getSessionForMachine(c, cwProcess.GetMachine());
            assert session != null;

            target = session.getOrCreateTargetForProcess(cwProcess);
        }
        return target;
    }
    /*
     * Given a newly created process, create the appropriate target for it.
     */
    private Target getOrCreateTargetForProcess(cwdbg.Process cwProcess)
    {
        Target target = null;
        // The process's launch context maps to the Target that launched it. When it maps to none,
        // the target most recently accepted by setLastLauchedTarget is used.
        LaunchContext ctx = cwProcess.GetLaunchContext();

        target = CWLaunchContext.getTarget(getCorbaContext(), ctx);
        if (target == null)
        {
            // no target is known for the launch context, so just
            // use the most recent target created.
            target = m_lastLaunchedTarget;
        }

        // A target without a process is still waiting for its first one, and this process is bound
        // to it. If the process was launched from a different engine target, that target becomes
        // the host target first, and the local reference is released after the hand-over.
        if (target.getCwdbgProcess() == null)
        {
            // initially right after launch, the target and process are one and the same.
            if (!target.hasSameLaunchTarget(cwProcess))
            {
                cwdbg.Target targetFile = cwProcess.GetLaunchTarget();

                // synchronize the target on the client with the target on the server.
                target.setCwdbgHostTarget(targetFile);

                if (targetFile != null)
                {
                    targetFile.Release();
                }
            }
            target.setCwdbgProcess(cwProcess);
        }
        else
        {
            // construct the target information for a new target.
            CWTargetFileInfo targetInfo = new CWTargetFileInfo();

            // A target that already has a process gets a new sibling Target for this process. The
            // sibling shares the found target's launch, configuration and symbol world, takes its
            // engine target from the process's launch target, and gets an empty executable name
            // when there is none.
            targetInfo.context = getCorbaContext();
            targetInfo.launchConfig = target.getCWTargetFileInfo().launchConfig;
            targetInfo.launch = target.getCWTargetFileInfo().launch;

            targetInfo.cwSymWorld = target.getCwdbgSymWorld();
            targetInfo.cwTarget = cwProcess.GetLaunchTarget();
            String exeName = targetInfo.cwTarget != null ? targetInfo.cwTarget.GetExecutableName() : "";
            targetInfo.executableName = exeName;
            
            target = new Target(this, targetInfo);
            // The new Target now holds the info, so the local reference is cleared.
            targetInfo = null;

            target.setCwdbgProcess(cwProcess);

            try
            {
                final Target finalTarget = target; // For inner-class access
                // The platform debug target is built in a system job scheduled ten milliseconds
                // later, not on this thread. The Target is added to m_targets right away, so
                // lookups find it before the job has run.
                Job job = new Job("CDI target creation")
                {
                    @Override
                    protected IStatus run(IProgressMonitor monitor)
                    {
                        try
                        {
                            ILaunchConfiguration lc = finalTarget.getLaunchConfiguration(); 
                            BaseLaunchDelegate ld = BaseLaunchDelegate.getLaunchDelegate(lc.getType());
                            
                            IBinaryParser.IBinaryObject binaryFile = null;
                            
                            // A binary object is looked up only for a non-empty executable name;
                            // otherwise the debug target is created without one.
                            if (exeName.length() != 0)
                                binaryFile = ld.retrieveBinaryObject(lc, new Path(exeName));
                            
                            // Associate a platform debug model target with the process.
                            IProcess mainProcess = null; 
                            // Get the process that the new target will be attached to
                            Process process = finalTarget.getProcess();
                            // An IProcess is registered with the launch only when the Target
                            // returns a java.lang.Process; otherwise the debug target gets a null
                            // process.
                            if (process != null)
                            {
                                mainProcess = DebugPlugin.newProcess(finalTarget.getLaunch(), process, ld.renderProcessLabel(finalTarget), null);
                            }
                            
                            ICProject cproject = BaseLaunchDelegate.getCProject(lc);
                            
                            IDebugTarget coreTarget = CDIDebugModel.newDebugTarget(finalTarget.getLaunch(), cproject.getProject(), finalTarget,
                                    ld.renderTargetLabel(finalTarget), mainProcess, binaryFile, true, true, null, false);
                            finalTarget.setStateResumed();
                            finalTarget.setPlatformModelTarget(coreTarget);
                        }
                        catch (CoreException exc)
                        {
                            // A CoreException is logged and the job still returns OK, so the job
                            // framework reports no error status.
                            CWExceptionLogger.log(exc);
                        }

                        return Status.OK_STATUS;
                    }
                };
                job.setSystem(true);
                job.schedule(10);
            }
            catch (Throwable exc)
            {
                CWExceptionLogger.log(exc);
            }

            m_targets.add(target);
        }

        return target;
    }

    /**
     * create a top level process and watch it...this is initial launch for a host
     * @param launch
     * @param exeFile
     * @param arguments
     * @param workingDirectory
     * @param environment
     * @param monitor
     * @return
     * @throws CoreException
     */
    public Target launchExecutable(ILaunch launch, IBinaryParser.IBinaryObject exeFile, String[] arguments, File workingDirectory, Properties environment, IProgressMonitor monitor, ICProject project, boolean debug)
            throws CWException, CoreException
    {
        // Bundles the arguments, working directory, environment and debug flag, so that launch and
        // attach share the single path through doLaunchExecutable.
        CWTrace.connect.log(this);

        DownloadOrConnectArgs args = new DownloadOrConnectArgs(debug, arguments, workingDirectory, environment);

        return doLaunchExecutable(launch, exeFile, args, monitor, project);
    }

    public Target attachToProcess(OSProcess attachProcess, ILaunch launch, ILaunchConfiguration launchConfiguration, IBinaryParser.IBinaryObject exeFile, IProgressMonitor monitor, ICProject project) throws CWException, CoreException
    {
        CWTrace.connect.log(this);
        
        AttachArgs args = new AttachArgs(attachProcess);
        // The launch configuration type identifier decides whether this session is marked as a
        // connect or an attach session. Any other type leaves both flags as they were.
        if (launchConfiguration.getType().getIdentifier().equals("com.elnerix.cdt.launch.cw.connect"))
           m_connect = true;
        else if (launchConfiguration.getType().getIdentifier().equals("com.elnerix.cdt.launch.cw.attach"))
           m_attach = true;
        return doLaunchExecutable(launch, exeFile, args, monitor, project);
    }
    
    /**
     * Empty base type. targetExecutable picks the launch kind by testing the concrete subclass
     * with instanceof.
     */
    private abstract class LaunchArgs
    {
    }
    
    private class DownloadOrConnectArgs extends LaunchArgs
    {
        boolean debug;
        String[] arguments;
        File workingDirectory;
        Properties environment;
        
        DownloadOrConnectArgs(boolean dbg, String[] args, File wd, Properties env)
        {
            debug = dbg;
            arguments = args;
            workingDirectory = wd;
            environment = env;
        }
    }

    private class AttachArgs extends LaunchArgs
    {
        OSProcess attachProcess;
        
        AttachArgs(OSProcess p)
        {
            attachProcess = p;
        }
    }
    
    /**
     * Launch an executable.
     * @param launch
     * @param exeFile
     * @param args
     * @param monitor
     * @param project
     * @return
     * @throws CoreException
     */
    private Target doLaunchExecutable(ILaunch launch, IBinaryParser.IBinaryObject exeFile, LaunchArgs args, IProgressMonitor monitor, ICProject project)
            throws CWException, CoreException
    {
        CWTrace.connect.log(this);

        // Two ticks: one for finding the context and one for creating the target.
        SubMonitor progress = SubMonitor.convert(monitor, 2);
        progress.setTaskName(CWMessages.Session_LaunchExecutable);

        String exePath = null;
        if (exeFile != null)
        {
            // A null binary leaves exePath null. findContextForExecutable then skips
            // identification and creates a bare target for the machine.
            exePath = exeFile.getPath().makeAbsolute().toFile().getAbsolutePath();
        }

        Target icditarget = null;

        CWTargetFileInfo targetInfo = null;

        try
        {
            // Each launch rebuilds the populated configuration from the launch's stored one, in
            // the same way createCSession does.
            ILaunchConfigurationWorkingCopy launchConfiguration = Session.createFullyPopulatedLaunchConfig(m_debugger, launch.getLaunchConfiguration());

            targetInfo = findContextForExecutable(m_debugger, launch, launchConfiguration, exePath, new MachineHolder(m_cwMachine), true, m_CorbaContext, progress.newChild(1));

            // targetInfo is now owned by the new target
            icditarget = targetExecutable(launch, launchConfiguration, exeFile, project, targetInfo, args, progress.newChild(1));
            targetInfo = null;
            return icditarget;
        }
        finally
        {
            if (targetInfo != null)
            {
                targetInfo.dispose();
            }
        }
    }

    private Target targetExecutable(ILaunch launch, ILaunchConfigurationWorkingCopy launchConfiguration, IBinaryParser.IBinaryObject exeFile, ICProject project, CWTargetFileInfo targetInfo, LaunchArgs args,
            IProgressMonitor monitor) throws CWException, CoreException
    {
        CWTrace.connect.log(this);

        // Refuses a second launch while the last launched target is still live but has no process
        // yet.
        if (currentlyLaunching())
        {
            throw new CWException(CWMessages.ErrAlreadyDebugging);
        }

        Target newTarget;
        // Attach creates the Target with the chosen process id. Download or connect creates it
        // without one and then sets the arguments, working directory and environment before any
        // process exists. Either way the Target joins m_targets immediately.
        if (args instanceof AttachArgs)
        {
            newTarget = new Target(this, targetInfo, ((AttachArgs)args).attachProcess.getProcessID());
            m_targets.add(newTarget);
        }
        else if (args instanceof DownloadOrConnectArgs)
        {
            newTarget = new Target(this, targetInfo);

            m_targets.add(newTarget);

            DownloadOrConnectArgs dorcArgs = (DownloadOrConnectArgs) args;
            // "initializes" the argument list before actual processes are created.
            try
            {
                newTarget.setArguments(dorcArgs.arguments);
                if (dorcArgs.workingDirectory != null)
                {
                    // The working directory is also remembered on the session, because
                    // prepareDownloadTasks falls back to it when given no directory.
                    m_workingDirectory = dorcArgs.workingDirectory.getAbsolutePath();
                    newTarget.setWorkingDirectory(m_workingDirectory);
                }
            }
            catch (CDIException e)
            {
                throw new CWException(e.getMessage());
            }

            newTarget.setEnvironment(dorcArgs.environment);
        }
        else
        {
            throw new CWException("internal error");
        }

        // If the other executables cannot be targeted, the new Target is marked failed and stopped
        // before the exception propagates. A CDIException is rewrapped as a CWException that keeps
        // only its message.
        try
        {
            targetOtherExecutables(getDe(m_CorbaContext), newTarget, launch, launchConfiguration, project);
        }
        catch (CWException e)
        {
            newTarget.processFailed();
            newTarget.debuggingStopped(true);
            throw e;
        }
        catch (CDIException e)
        {
            newTarget.processFailed();
            newTarget.debuggingStopped(true);
            throw new CWException(e.getMessage());
        }
        // setLastLauchedTarget repeats the launching check under the session lock. If another
        // launch got there first, the target is stopped with debuggingStopped(false) and
        // ErrAlreadyDebugging is reported.
        if (!setLastLauchedTarget(newTarget))
        {
            newTarget.processFailed();
            newTarget.debuggingStopped(false);
            throw new CWException(CWMessages.ErrAlreadyDebugging);
        }

        return newTarget;
    }

    /**
     * Returns true if currently starting a target/process.
     * @return
     * @throws CWException
     */
    private boolean currentlyLaunching() throws CWException
    {
        // Reads the field once into a local so that both checks see the same target. Example: a
        // live target with no process gives true; a terminated target, one already bound to a
        // process, or no target at all gives false.
        Target target = m_lastLaunchedTarget;
        if (target != null && !target.isTerminated())
        {
            if (target.getCwdbgProcess() == null)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 
     * @param target
     * @return whether able to mark this target as "the current launch".
     * @throws CWException
     */
    public synchronized boolean setLastLauchedTarget(Target target) throws CWException
    {
        // Synchronized on the session, so among callers of this method the check and the
        // assignment happen as one step.
        if (currentlyLaunching())
        {
            return false;
        }

        m_lastLaunchedTarget = target;
        return true;
    }

    /**
     * number counts the resetComplete calls still expected, and obj is the monitor whose waiters
     * are woken when that count reaches zero.
     */
    public static class ResetNotificationData
    {
        public long  number;
        public Object obj;
    }

    /**
     * Static and keyed by launch context. Within this class, every access goes through the three
     * static synchronized methods below, which lock the Session class.
     */
    static Map<LaunchContext, ResetNotificationData> resetNotificationMap = new HashMap<LaunchContext, ResetNotificationData>();

    public static synchronized void waitForResetComplete(LaunchContext ctx, ResetNotificationData notificationData)
    {
        // A second registration for the same context replaces the first, whose waiters are then
        // not woken by this map.
        resetNotificationMap.put(ctx, notificationData);
    }
    /**
     * Quit waiting for reset to be complete.
     * To be called as term condition is set, so that a resetComplete message doesn't
     * notify of reset complete to stale data that has been released.
     * @param ctx
     */
    public static synchronized void quitWaitForResetComplete(LaunchContext ctx)
    {
        resetNotificationMap.remove(ctx);
    }

    public static synchronized void resetComplete(LaunchContext ctx, DebugError cwErr)
    {
        // Example: with number at 2, the first call leaves 1; the second reaches 0, removes the
        // entry and calls notifyAll on obj. An unregistered context is only checked for errors.
        ResetNotificationData notificationData = resetNotificationMap.get(ctx);
        if (notificationData != null)
        {
            notificationData.number--;
            if (notificationData.number == 0)
            {
                resetNotificationMap.remove(ctx);
                synchronized (notificationData.obj)
                {
                    notificationData.obj.notifyAll();
                }
            }
        }
        // Error handling is independent of the countdown. A reset error shows an error dialog
        // unless it was a cancel, and an error object is released here.
        if (DebugErrorUtils.containsError(cwErr))
        {
            // show the error dialog manually
            String errorMsg = DebugErrorUtils.getDEErrorMessage(cwErr, CWMessages.ErrResetFailed);
            if (!DebugErrorUtils.isCanceledError(cwErr))
            {
                CWUICallback.OKDialog(EAlertType.AT_ERROR, CWMessages.ErrResetFailed, errorMsg, true);
            }
            DebugErrorUtils.release(cwErr);
        }
    }
    /**
     * A new breakpoint has been added, to which target should it be associated?
     * @param cwBkpt
     * @param bpTarget (may be null, in which case the breakpoint is
     *          added to all targets)
     */
    public void notifyBreakpointAdded(BreakpointClass cwBkpt, Target bpTarget)
    {
        // Works on a snapshot, so target callbacks run without the list lock held. A given target
        // stops the loop at its match, while null sends the breakpoint to every current target.
        Target[] currentTargets = getCurrentTargets();

        for (Target currentTarget : currentTargets)
        {
            if (bpTarget != null)
            {
                if (bpTarget.equals(currentTarget))
                {
                    currentTarget.notifyBreakpointAdded(cwBkpt);
                    break;
                }
            }
            else
            {
                currentTarget.notifyBreakpointAdded(cwBkpt);
            }
        }
    }

    /**
     * A breakpoint install notice is received from the DE.
     * @param cwBkpt
     */
    public void notifyBreakpointInstalled(BreakpointClass cwBkpt)
    {
        Target[] currentTargets = getCurrentTargets();

        for (Target target : currentTargets)
        {
            // Each target looks up the Breakpoint attached to the engine breakpoint in its own
            // CORBA context. Only the target that owns that Breakpoint forwards the install notice
            // to its breakpoint manager.
            Breakpoint bkpt = (Breakpoint) CWHostData.extractObject(target.getCorbaContext(), cwBkpt);
            if (bkpt != null && target == bkpt.getTarget())
            {
                target.getBreakpointManager().notifyBreakpointInstalled(cwBkpt);
            }
        }
    }

    /**
     * A breakpoint uninstall notice is received from the DE.
     * @param cwBkpt
     */
    public void notifyBreakpointUninstalled(BreakpointClass cwBkpt)
    {
        Target[] currentTargets = getCurrentTargets();
        for (Target target : currentTargets)
        {
            Breakpoint bkpt = (Breakpoint) CWHostData.extractObject(target.getCorbaContext(), cwBkpt);
            if (bkpt != null)
            {
                if (target == bkpt.getTarget())
                {
                    target.getBreakpointManager().notifyBreakpointUninstalled(cwBkpt);
                }
            }
        }
    }

    public Debugger getDebugger()
    {
        return m_debugger;
    }

    private void targetOtherExecutables(DebuggerEngine de, Target process, ILaunch launch, ILaunchConfigurationWorkingCopy launchConfiguration, ICProject cProject) throws CDIException, CoreException,
            CWException
    {
        // A non-empty Host App Path attribute is turned into an engine target on this machine and
        // stored as the Target's host target. The local reference is released afterwards.
        String hostAppPath = launchConfiguration.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Host App Path", "");
        if (hostAppPath.length() > 0)
        {
            cwdbg.Target hostAppTarget = getOrCreateCwTargetForFile(launch, launchConfiguration, hostAppPath);
            if (hostAppTarget != null)
            {
                // set the cw proxy in the Target for later use.
                process.setCwdbgHostTarget(hostAppTarget);
                // Caller owns it.
                hostAppTarget.Release();
            }
        }

        // The two lists are parallel: entry i of Debug holds the true or false text for entry i of
        // File_Path. Debug therefore needs at least as many entries as File_Path, or get(i)
        // throws.
        @SuppressWarnings("unchecked")
        List<String> executables = launchConfiguration.getAttribute(OtherExecutablesData.File_Path, Collections.emptyList());
        @SuppressWarnings("unchecked")
        List<String> doDebug = launchConfiguration.getAttribute(OtherExecutablesData.Debug, Collections.emptyList());

        if (executables.size() > 0)
        {
            // First pass: a CreatedEvent is built for each listed path after macro substitution,
            // wrapping a TargetedExecutable when the path is flagged for debugging and an
            // AssociatedExecutable otherwise. All the events are fired as one batch.
            ICDIEvent[] events = new CreatedEvent[executables.size()];
            int i = 0;
            for (String executable : executables)
            {
                ICDISharedLibrary cdiSharedLib = null;
                executable = CWLaunchConfiguration.substituteMacros(executable, launchConfiguration);
                if (Boolean.parseBoolean(doDebug.get(i)))
                {
                    // executable to be debugged
                    cdiSharedLib = new TargetedExecutable(process, executable);
                }
                else
                {
                    // This executable is not being debugged, so return
                    // the associated executable.
                    cdiSharedLib = new AssociatedExecutable(process, executable, launchConfiguration);
                }
                events[i++] = new CreatedEvent(cdiSharedLib);
            }

            if (m_eventMgr != null)
            {
                m_eventMgr.fireEvents(events);
            }

            // Second pass, after the events: only flagged executables get an engine target, which
            // is added to the Target's other executables and then released. Example: paths [a, b]
            // with flags [true, false] fire two events and create one engine target, for a.
            i = 0;
            for (String executable : executables)
            {
                boolean loadSymbolcs = Boolean.parseBoolean(doDebug.get(i++));
                if (loadSymbolcs)
                {
                    executable = CWLaunchConfiguration.substituteMacros(executable, launchConfiguration);

                    cwdbg.Target cwTarget = getOrCreateCwTargetForFile(launch, launchConfiguration, executable);
                    CWExceptionLogger.logAssert(cwTarget != null, "The DE should have created the cwdbg.Target by this point.");
                    if (cwTarget != null)
                    {
                        // Add this executable to the current list and
                        // Release the Target--we aren't doing anything with it.
                        process.addOtherExecutable(cwTarget);
                        cwTarget.Release();
                    }
                }
            }
        }
    }

    public boolean loadSymbolics(Target process, ILaunchConfiguration launchConfig, String filename)
    {
        Address addr = AddressUtils.getCorbaAddr(BigInteger.valueOf(-1), 4095);
        // Asks the Target's engine process for symbolics of the file. A returned engine target is
        // recorded as another executable and released, giving true; a null result gives false.
        cwdbg.Target cwTarget = process.getCwdbgProcess().TargetSymbolics(filename, addr);

        if (cwTarget != null)
        {
            // Add this executable to the current list and
            // Release the Target--we aren't doing anything with it.
            process.addOtherExecutable(cwTarget);
            cwTarget.Release();

            return true;
        }

        return false;
    }

    /**
     * Get the CWDBG Machine
     * @return the CWDBG Machine
     */
    public Machine getCWMachine()
    {
        return m_cwMachine;
    }

    /**
     * Get the threads associated with a process
     * @param process
     * @return
     */
    public OSThread[] getTargetThreads(OSProcess process)
    {
        // Returns an empty array when the session has no machine or the engine reports an error.
        // Otherwise it builds one OSThread per ThreadInfo, each tied to the given process.
        OSThread[] result = new OSThread[0];
        if (m_cwMachine != null)
        {
            ThreadSequenceHolder threads = new ThreadSequenceHolder();
            DebugError err = m_cwMachine.GetThreadList(process.getProcessID(), threads);
            if (DebugErrorUtils.containsError(err))
            {
                DebugErrorUtils.release(err);
                return result;
            }
            DebugErrorUtils.release(err);
            result = new OSThread[threads.value.length];
            int i = 0;
            for (ThreadInfo thread : threads.value)
            {
                result[i++] = new OSThread(process, thread.threadId);
            }
        }
        return result;
    }

    /**
     * Get the process list associated with this machine
     * @return
     */
    public OSProcess[] getTargetProcesses()
    {
        // Same pattern as getTargetThreads: an empty array without a machine or on an error,
        // otherwise one OSProcess per ProcessInfo with its id and name.
        OSProcess[] result = new OSProcess[0];
        if (m_cwMachine != null)
        {
            ProcessSequenceHolder processes = new ProcessSequenceHolder();
            DebugError err = m_cwMachine.GetProcessList(processes);
            if (DebugErrorUtils.containsError(err))
            {
                DebugErrorUtils.release(err);
                return result;
            }
            DebugErrorUtils.release(err);
            result = new OSProcess[processes.value.length];
            int i = 0;
            for (ProcessInfo process : processes.value)
            {
                result[i++] = new OSProcess(process.processId, process.name);
            }
        }
        return result;
    }

    /**
     * Get processes in a flat list this protocol knows about.
     * @return
     */
    public OSProcess[] getProtocolProcesses() throws CWException
    {
        // The engine returns a single comma-separated string of alternating ids and names.
        // Example: "12,init,40,sh" splits into four parts and yields OSProcess(12, init) and
        // OSProcess(40, sh). Fewer than two parts give an empty array, and a non-numeric id makes
        // parseInt throw.
        OSProcess[] result = new OSProcess[0];
        if (m_cwMachine != null)
        {
            StringHolder stringHolder = new StringHolder();
            DebugError err = m_cwMachine.GetProtocolProcessList(stringHolder);
            if (DebugErrorUtils.containsError(err))
            {
                DebugErrorUtils.release(err);
                return new OSProcess[0];
            }
            DebugErrorUtils.release(err);
            String processData[] = stringHolder.value.split(",");
            if (processData.length > 1)
            {
                // everything returned should be a pair of items--process id and name
                result = new OSProcess[processData.length / 2];
                int resultIndex = 0;
                for (int i = 0; i < processData.length; i++)
                {
                    int processID = Integer.parseInt(processData[i]);
                    i++;
                    result[resultIndex] = new OSProcess(processID, processData[i]);
                    resultIndex++;
                }
            }
        }
        return result;
    }

    /**
     * For the given launch configuration, is there an active target for it?
     * @param configuration
     * @return
     */
    public boolean hasTargetForLaunchConfiguration(ILaunchConfiguration configuration)
    {
        // Compares each target's launch configuration with equals while holding the list lock, and
        // stops at the first match.
        synchronized (m_targets)
        {
            for (Target target : m_targets)
            {
                if (target.getLaunchConfiguration().equals(configuration))
                    return true;
            }
        }
        return false;
    }

    /**
     * Remove the target from this session.
     * @param t
     */
    private void forgetTarget(Target t)
    {
        m_targets.remove(t);
    }

    /**
     * Get the Target with the given process ID
     * @param processID
     * @return the Target with the given process ID
     */
    public Target getTargetByProcessID(long processID)
    {
        // Returns the first target whose process id matches, or null when none does.
        synchronized (m_targets)
        {
            for (Target target : m_targets)
            {
                if (target.getProcessID() == processID)
                    return target;
            }

        }
        return null;
    }
    
    private void installCorbaListener(ICorbaContext corbaContext)
    {
        // Meant to run once per session: the asserts require that no listener and no context were
        // set before and that the given context is not null.
        assert m_CorbaListener == null;
        assert m_CorbaContext == null && corbaContext != null;
        m_CorbaContext = corbaContext;

        // On disconnected, the targets are told and the listener detaches itself. On
        // disconnecting, live targets are told and every registered session stops using its
        // machine.
        m_CorbaListener = new CorbaListener()
        {
            @Override
            public void disconnected()
            {
                corbaDisconnected();

                // we don't care anymore because the session is dead
                uninstallCorbaListener();
            }

            @Override
            public void disconnecting()
            {
                corbaDisconnecting();
            }
        };

        m_CorbaListener.attach(m_CorbaContext);
    }

    private void uninstallCorbaListener()
    {
        // A second call finds the field null and does nothing, so both the listener's own callback
        // and stopUsingCwMachine may call this.
        if (m_CorbaListener != null)
        {
            m_CorbaListener.detach();
            m_CorbaListener = null;
        }
    }
    private void corbaDisconnected()
    {
        // From here on didDEDie reports true. Each target in a snapshot is notified, so the list
        // lock is not held during the callbacks.
        m_deDied = true;
        Target[] copy = getCurrentTargets();
        for (Target t : copy)
        {
            t.corbaDisconnected();
        }
    }
    
    public ICorbaContext getCorbaContext()
    {
       return m_CorbaContext; 
    }

    private void corbaDisconnecting()
    {
       // Targets that are already terminated are skipped. A CDIException from one target is
       // logged, and the remaining targets are still notified.
       for (ICDITarget t : getTargets())
       {
           try
           {
               if (!t.isTerminated())
               {
                   ((Target)t).corbaDisconnecting();
               }
           }
           catch (CDIException e)
           {
               CWExceptionLogger.log(e);
           }
       }
       
       // Every registered session, not just this one, is asked to release its machine. The array
       // copy lets stopUsingCwMachine remove sessions from m_sessions during the loop, and each
       // call still detaches only a session with no active target.
       for (Session s : m_sessions.toArray(new Session[0]))
       {
           s.stopUsingCwMachine(true);
       }
    }
    
    /**
     * Should we copy the executable for symbolics and download operations?
     * @param lc (not null)
     * @return Should a copy be used?
     */
    static boolean doCopyExecutable(ILaunchConfiguration lc)
    {
        try
        {
            // A configuration that cannot be read counts as no copy, and the exception is logged.
            return lc.getAttribute(SymbolicsData.UseExecutableCopy, false);
        }
        catch (CoreException e)
        {
            CWExceptionLogger.log(e);
        }

        return false;
    }

    public static LaunchConfigurationWorkingCopyNonSaveable createFullyPopulatedLaunchConfig(Debugger debugger, ILaunchConfiguration launch) throws CoreException
    {
        // Two working copies are made from the same configuration: defaults receives the
        // debugger's default preferences, and addMissingPrefs is given both. The result is wrapped
        // as the non-saveable type that findContextForExecutable uses without wrapping it again.
        ILaunchConfigurationWorkingCopy wcopy = launch.getWorkingCopy();
        ILaunchConfigurationWorkingCopy defaults = launch.getWorkingCopy();
        debugger.getAllDefaultPrefs(defaults);
        Debugger.addMissingPrefs(wcopy, defaults);
        return new LaunchConfigurationWorkingCopyNonSaveable(wcopy);
    }
    
    public boolean isBareboard()
    {
        return getDebugger().isBareboard();
    }

    /**
     * Run all registered launch code hook clients in debug mode.
     */
    public static void invokeLaunchCodeHookClients(ILaunch launch, ILaunchConfiguration launchConfig, IProgressMonitor monitor)
    {
        // A null hook array leaves the monitor untouched. Otherwise each hook gets one tick and
        // runs in debug mode, a CoreException from one hook is logged without stopping the rest,
        // and done is called even if a hook throws.
        ILaunchConfigurationDelegate[] hooks = BaseLaunchDelegate.getLaunchCodeHookClients();
        if (hooks != null)
        {
            monitor.beginTask(CWMessages.Session_PrepareLaunch, hooks.length);
            try
            {
                for (ILaunchConfigurationDelegate hook : hooks)
                {
                    try
                    {
                        hook.launch(launchConfig, ILaunchManager.DEBUG_MODE, launch, new SubProgressMonitor(monitor, 1));
                    }
                    catch (CoreException e)
                    {
                        CWExceptionLogger.log(e);
                    }
                }
            }
            finally
            {
                monitor.done();
            }
        }
    }


    /**
     * Set by attachToProcess from the configuration type and never reset, so the session keeps its
     * mark for its whole life.
     */
    private boolean m_attach = false;
    private boolean m_connect = false;


    public boolean isAttachSession()
    {
        return m_attach;
    }


    public boolean isConnectSession()
    {
        return m_connect;
    }
    
    
    public boolean isAttachOrConnectSession()
    {
        // True when either the attach flag or the connect flag is set.
        if (!m_attach && !m_connect)
           return false;
        return true;
    }

    private Debugger m_debugger;
    private ExpressionManager m_exprMgr;
    private SourceManager m_srcMgr;
    private MemoryManager m_memoryMgr;
    /**
     * The most recent target accepted by setLastLauchedTarget. currentlyLaunching reads it, and
     * getOrCreateTargetForProcess falls back to it.
     */
    private Target m_lastLaunchedTarget;
    /**
     * Field initializers run before the constructor body, so the event manager and the session
     * configuration already exist when the constructor creates its managers.
     */
    EventManager m_eventMgr = new EventManager(this);
    SessionConfiguration  m_sessionConfig = new SessionConfiguration(this);
    /**
     * Nulled by stopUsingCwMachine. After that, the thread and process queries return empty
     * arrays.
     */
    private Machine m_cwMachine;
    private Properties props = new Properties();
    /**
     * Synchronized list. Loops over it hold its monitor, while getTargets and getCurrentTargets
     * take array snapshots.
     */
    private List<Target> m_targets = Collections.synchronizedList(new ArrayList<Target>());
    private CorbaListener m_CorbaListener = null;
    private ICorbaContext m_CorbaContext = null;
    private String m_workingDirectory;
    /**
     * Paths of exported task scripts, added by prepareDownloadTasks and deleted by
     * cleanupDownloadCldeFiles.
     */
    private List<String> m_downloadCldeFiles = new ArrayList<String>();
    private TargetConnectionLostHandler m_targetConnectionLostHandler;


    /**
     * Remove all generated scripts from a download operation.
     * 
     */
    public void cleanupDownloadCldeFiles()
    {
        // Only existing regular files are deleted, and a failed delete is logged as a warning. The
        // list is cleared in every case, so failed files are not tried again.
        for (int i = 0; i < m_downloadCldeFiles.size(); ++i)
        {
           File f = new File(m_downloadCldeFiles.get(i));
           if (f.exists() && f.isFile())
           {
              if (!f.delete())
              {
                 CWPlugin.logWarning("File " + f.getAbsolutePath() + " couldn't be deleted!");
              }
           }
        }
        m_downloadCldeFiles.clear();
    }


    /**
     * Gather the download tasks specified by the launch configuration and prepares them for later
     * execution (by writing a CLDE command file).
     * 
     * @param config the launch configuration containing the download task data
     * @param subsequentLaunch indicator whether this is a subsequent launch to the initial launch
     * @param workingDirectory directory for the exported scripts; the session's working directory is used if empty
     * @throws CWException 
     * @throws CoreException 
     */
    public void prepareDownloadTasks(ILaunchConfiguration config, boolean subsequentLaunch, String workingDirectory) throws CWException, CoreException
    {
        CWTrace.connect.log(this);
        
        // Nothing is prepared unless Execute_Tasks is true in the configuration.
        boolean executeTasks = config.getAttribute(DownloadData.Execute_Tasks, false);
        if (executeTasks)
        {
           // Four parallel lists indexed by task: name, type, the run-on-initial-launch flag and
           // the run-on-later-launch flag.
           @SuppressWarnings("unchecked")
           List<String> taskNames = config.getAttribute(DownloadData.Task_Names, Collections.emptyList());
           @SuppressWarnings("unchecked")
           List<String> taskTypes = config.getAttribute(DownloadData.Task_Types, Collections.emptyList());
           @SuppressWarnings("unchecked")
           List<String> initialLaunches = config.getAttribute(DownloadData.Task_Initial_Launches, Collections.emptyList());
           @SuppressWarnings("unchecked")
           List<String> successiveRuns = config.getAttribute(DownloadData.Task_Successive_Runs, Collections.emptyList());
           List<ITargetTaskSupplier> suppliersList = new ArrayList<ITargetTaskSupplier>();

           // Every extension of targetTaskSupplier is instantiated, and objects that are not
           // ITargetTaskSupplier are ignored.
           IExtensionRegistry registry = Platform.getExtensionRegistry();
           IExtensionPoint ep = registry.getExtensionPoint(CWPlugin.getPluginId(), "targetTaskSupplier");
           IConfigurationElement[] elements = ep.getConfigurationElements();
           Object obj;
           for (IConfigurationElement element: elements)
           {
               obj = element.createExecutableExtension("class");
               if (obj instanceof ITargetTaskSupplier)
               {
                   ITargetTaskSupplier supplier = (ITargetTaskSupplier)obj;
                   suppliersList.add(supplier);
               }
           }
           
           ITargetTaskSupplier supplierForCurrentTask;
           boolean executeThisTask, initial, successive, taskExistsInWorkspace, executeFlashProgrammingTasks = true;
           // The flash-programming warning is shown at most once per call, and only when this
           // preference is set.
           boolean displayFpWarning = CWPlugin.getDefault().getPluginPreferences().getBoolean("com.elnerix.cdt.debug.cw.PN_ShowConfirmationBeforeFpAtLaunch");  
           String currentTaskName, currentTaskType, taskProvider, exportFile, message, explanation;
           int result;
           
           for (int i = 0; i < taskNames.size(); ++i)
           {
               currentTaskName = taskNames.get(i);
               currentTaskType = taskTypes.get(i);
               initial = Boolean.parseBoolean(initialLaunches.get(i));
               successive = Boolean.parseBoolean(successiveRuns.get(i));
               
               // Example: initial true and successive false runs only when subsequentLaunch is
               // false; when both are true, the task runs on every launch.
               executeThisTask = (initial && !subsequentLaunch) || (successive && subsequentLaunch);

               if (executeThisTask)
               {
                  // Tasks typed ___CLDE_SCRIPT___ are skipped here. Every other task is exported
                  // by the first supplier whose task list contains its name.
                  if (!currentTaskType.equals("___CLDE_SCRIPT___"))
                  {
                     supplierForCurrentTask = null;
                     taskExistsInWorkspace = false;
                     for (int j = 0; j < suppliersList.size(); ++j)
                     {
                         List<String> ttfTasksList = suppliersList.get(j).getCldeTargetTaskList();
                         if (ttfTasksList.contains(currentTaskName))
                         {
                             taskExistsInWorkspace = true;
                             supplierForCurrentTask = suppliersList.get(j);
                             break;
                         }
                     }
                     
                     // Ensure that task provider is the task type specified in the launch configuration.
                     if(taskExistsInWorkspace && supplierForCurrentTask != null)
                     {
                         taskProvider = supplierForCurrentTask.getProviderForTask(currentTaskName);
                         // When the configured type differs from the supplier's provider, a dialog
                         // is shown: a nonzero result skips this task, and zero aborts with a
                         // CWException.
                         if(!currentTaskType.equals(taskProvider))
                         {
                         	Formatter m = new Formatter();
                         	m.format(CWMessages.ErrDownloadInvalidTargetTaskProvider,
                                     currentTaskName, taskProvider, currentTaskType);
                             message = m.toString();
                             explanation = CWMessages.QstDownloadContinueDebugSession;
                             result = CWUICallback.YesNoDialog(EAlertType.AT_ERROR, message, explanation);
                             if(result != 0)
                             {
                                 continue;
                             }
                             else
                             {
                                 throw new CWException(m.toString());
                             }
                         }
                         
                         IStatus status = supplierForCurrentTask.validateTask(currentTaskName);
                         // The status is compared by identity with Status.OK_STATUS, so any other
                         // status object goes through the same skip-or-abort dialog.
                         if(status != Status.OK_STATUS)
                         {
                             message = status.getMessage();
                             explanation = CWMessages.QstDownloadContinueDebugSession;
                             result = CWUICallback.YesNoDialog(EAlertType.AT_ERROR, message, explanation);
                             if(result != 0)
                             {
                                 continue;
                             }
                             else
                             {
                                 throw new CWException(message);
                             }
                         }
                         
                         // For flash-programming providers, the first warning decides: result 0
                         // skips this task and all later flash tasks, -1 aborts, and any other
                         // value continues the launch.
                         if(supplierForCurrentTask.providerHandlesFlashProgramming(taskProvider)) 
                         {
                             if(!executeFlashProgrammingTasks)
                             {
                                 continue;
                             }
                             else if(displayFpWarning)
                             {
                                 displayFpWarning = false;
                                 Formatter m = new Formatter();
                                 m.format(CWMessages.WrnDownloadUsingFlashProgrammingTask);
                                 message = m.toString();
                                 explanation = CWMessages.QstDownloadContinueFlashProgramming;
                                 result = CWUICallback.YesNoCancelDialog(EAlertType.AT_WARNING, message, explanation);
                                 if(result == 0)
                                 {
                                     executeFlashProgrammingTasks = false;
                                     continue;
                                 }
                                 else if(result == -1)
                                 {
                                     throw new CWException(m.toString());
                                 }
                                 // otherwise continue on with launch sequence
                             }
                         }
                         
                         // Fall back to the session's working directory.
                         if (workingDirectory == null || workingDirectory.length() == 0)
                         {
                            // The fallback is written back into the parameter, so later tasks in
                            // the same call use it without checking again.
                            workingDirectory = m_workingDirectory;
                         }
                         // Example: working directory w and task init give w/init.tcl on a system
                         // whose separator is a slash.
                         exportFile = workingDirectory + File.separatorChar + currentTaskName + ".tcl";
                         if (supplierForCurrentTask.exportTargetTaskToCldeScript(currentTaskName, exportFile, config.getName()))
                         {
                             // Only successful exports are recorded, so cleanup deletes only files
                             // this method asked a supplier to write.
                             m_downloadCldeFiles.add(exportFile);
                         }
                         else
                         {
                        	 Formatter m = new Formatter();
                        	 m.format(CWMessages.ErrDownloadTargetTasksCldeExportFailed,
                        			 currentTaskName, workingDirectory);
                             message = m.toString();
                             explanation = CWMessages.QstDownloadContinueDebugSession;
                             result = CWUICallback.YesNoDialog(EAlertType.AT_ERROR, message, explanation);
                             if(result != 0)
                             {
                                 continue;
                             }
                             else
                             {
                                 throw new CWException(m.toString());
                             }
                         }
                     }
                     else
                     {
                    	 // A task name that no supplier lists goes through the same
                    	 // continue-or-abort dialog.
                    	 Formatter m = new Formatter();
                		 m.format(CWMessages.ErrDownloadTargetTaskNotFound, currentTaskName);
                         message = m.toString();
                         explanation = CWMessages.QstDownloadContinueDebugSession;
                         result = CWUICallback.YesNoDialog(EAlertType.AT_ERROR, message, explanation);
                         if(result != 0)
                         {
                             continue;
                         }
                         else
                         {
                             throw new CWException(m.toString());
                         }
                     }
                  }
               }
           }
        }
    }


    public void setTargetConnectionLostHandler(TargetConnectionLostHandler tgConnLosthandler)
    {
        // Without a handler, debuggingStopped skips the removal request when the last target goes.
        m_targetConnectionLostHandler = tgConnLosthandler;
    }


    public TargetConnectionLostHandler getTargetConnectionLostHandler()
    {
       return m_targetConnectionLostHandler;
    }
}
