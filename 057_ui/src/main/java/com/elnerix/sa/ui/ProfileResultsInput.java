/*
 * Builds the workspace's profiling-results table as a three-level tree of project, trace
 * configuration and result, and carries out the actions behind its rows. getTableData scans each
 * open project for top-level trace-configuration files and a results folder, and nests every
 * result whose name contains a configuration's name under that configuration. executeAction tests
 * action strings by substring to open the flat-profile, trace or timeline editors, or to write
 * start/stop flags into a data producer's configuration. The static startStopActions map links the
 * two: executeAction and launch-termination events write it, and getTableData reads it to pick
 * each row's button. Launch and debug listeners redraw the table, and opening a trace may first
 * show a dropped-messages warning dialog.
 */
package com.elnerix.sa.ui;

import com.elnerix.morpho.core.Morpho;
import com.elnerix.sa.flatdata.FlatDataPlugin;
import com.elnerix.sa.flatdata.editors.FlatDataProvider;
import com.elnerix.sa.ui.editor.flatprofiler.FlatProfilerEditorInput;
import com.elnerix.sa.ui.editor.flatprofiler.FlatProfilerInput;
import com.elnerix.sa.ui.editor.trace.StorageEditorInput;
import com.elnerix.sa.ui.utils.Mutex;
import com.elnerix.sa.util.ConfigurationUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.event.EventListenerList;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.ILaunchesListener2;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaArchivePlugin;
import org.mozilla.interfaces.IsaBoolAttribute;
import org.mozilla.interfaces.IsaConfigAttribute;
import org.mozilla.interfaces.IsaConfiguration;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaPlugin;

/**
 * Profile results provider.
 */
public class ProfileResultsInput extends FlatDataProvider
{
    /**
     * Constructor.
     */
    public ProfileResultsInput()
    {
        
        // Icon file names come from the UI resource bundle. Each one becomes an SWT Image once,
        // here, and is then kept in public fields that the getters and getTableData hand out.
        String startTraceIcon = FlatDataPlugin.getUIResourceBundle().getString("results.start_trace.iconfile"); //$NON-NLS-1$
        String stopTraceIcon = FlatDataPlugin.getUIResourceBundle().getString("results.stop_trace.iconfile"); //$NON-NLS-1$
        String resetTraceIcon = FlatDataPlugin.getUIResourceBundle().getString("results.reset_trace.iconfile"); //$NON-NLS-1$

        startTraceImage = FlatDataPlugin.getImageDescriptor(startTraceIcon).createImage();
        stopTraceImage = FlatDataPlugin.getImageDescriptor(stopTraceIcon).createImage();
        resetTraceImage = FlatDataPlugin.getImageDescriptor(resetTraceIcon).createImage();
        
        listenerList = new EventListenerList();
        // startAutomaticRefreshJob is protected and called from the constructor, so a subclass
        // override runs before that subclass's own field initializers.
        startAutomaticRefreshJob();
        // This is only a placeholder table; getTableData replaces it with a freshly built one on
        // every call.
        m_profileResults = new TableData(this, 0);

        // Kept in a field because the termination handler below reads the debug targets through
        // it.
        launchManager = DebugPlugin.getDefault().getLaunchManager();

        // Adding, removing or changing a launch redraws the table, because getTableData works out
        // each trace row's button from the current debug targets.
        launchManager.addLaunchListener(new ILaunchesListener2()
        {
            public void launchesRemoved(ILaunch[] launches)
            {
                getDrawer().refresh();
            }

            public void launchesAdded(ILaunch[] launches)
            {
                getDrawer().refresh();
            }

            public void launchesChanged(ILaunch[] launches)
            {
                getDrawer().refresh();
            }

            // On termination, each terminated target's launch-configuration name has its
            // start/stop entry reset to false, so the next table shows the "Stop" label for that
            // name. The table is redrawn once after all targets are handled.
            public void launchesTerminated(ILaunch[] launches)
            {
                // Scans every debug target the manager holds, not only those in the launches
                // argument, so targets that terminated earlier are reset again as well.
                IDebugTarget[] targets = launchManager.getDebugTargets();
                for( IDebugTarget target : targets )  
                {
                    if( target.isTerminated() )
                    {
                        ILaunch launch = target.getLaunch();
                        
                        ILaunchConfiguration lc = launch.getLaunchConfiguration();
                        String launchName = lc.getName();
                        // Only names already present in startStopActions are overwritten.
                        updateStartStopButtonState(launchName);

                    }
                }
                
                getDrawer().refresh();
            }
        });
        
        // Suspend and resume change which targets getTableData counts as tracing, so those two
        // event kinds redraw the table and all other kinds are ignored.
        DebugPlugin.getDefault().addDebugEventListener(new IDebugEventSetListener()
        {

            public void handleDebugEvents(DebugEvent[] events)
            {
               for( DebugEvent event : events)
               {
                   int eventKind = event.getKind();
                   // The check runs per event, so a set holding three SUSPEND events causes three
                   // refreshes.
                   if( eventKind == DebugEvent.SUSPEND || eventKind == DebugEvent.RESUME)
                   {
                       
                       getDrawer().refresh();
                   }
               }

            }
            
        });
        
       
    }

    @Override
    public String getName() 
    {
        // Fixed display name that does not come from the resource bundle.
        return "Profile Results"; //$NON-NLS-1$
    }
    
    /**
     * Sets the entry to false only when the name is already a key. An unknown name adds nothing,
     * and getTableData also reads a missing entry as false.
     */
    private void updateStartStopButtonState(String launchName)
    {
        if(startStopActions.containsKey(launchName))
        {
            startStopActions.put(launchName,false);
        }
        
    }

    /**
     * Dispatches a row action. Each branch is a separate if that tests whether action contains a
     * keyword, so a string holding several keywords runs every matching branch in order: flat
     * profile, trace or timeline, then start/stop/reset. Every branch uses parameter as the key
     * for its per-launch-config mutex, and also as a file path or as a name searched for among
     * result files.
     */
    public void executeAction(String action, String parameter)
    {
        if(action.indexOf(openFlatProfile)>=0)
        {
            try
            {
                // The mutex is held while the editor input is built and the editor opened, and the
                // finally block releases it on every exit path.
                Mutex.getInstanceByLaunchConfig(parameter).acquire();
                // parameter goes to FlatProfilerInput unchanged; the result rows in getTableData
                // pair this same action string with the result's .flatprofiler path.
                IEditorInput input = new FlatProfilerEditorInput(new FlatProfilerInput(parameter), "Flat Profiler"); //$NON-NLS-1$
                // The editor is chosen by its string ID inside the active window's active page.
                PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(input,"com.elnerix.sa.ui.editor.flatprofiler.FlatProfilerEditor"); //$NON-NLS-1$
            }
            catch(PartInitException ex)
            {
                // A failed editor initialization is only logged; the finally block still releases
                // the mutex.
                ex.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            finally
            {
                Mutex.getInstanceByLaunchConfig(parameter).release();
            }
        }    
 
        // Trace and timeline share the same StorageEditorInput setup and differ only in the editor
        // ID and in the dropped-messages warning.
        if(action.indexOf(openTrace)>=0 ||(action.indexOf(openTimeline)>=0))
        {
            try {
                Mutex.getInstanceByLaunchConfig(parameter).acquire();

                // Splits parameter as a path: ".../results/run1.cfg" gives the directory
                // ".../results" and the base name "run1". replaceFirst treats its first argument
                // as a regular expression, so the leading dot matches any character.
                IPath configFilePath = new Path(parameter);
                
                StorageEditorInput editorInput = new StorageEditorInput(configFilePath
                        .removeLastSegments(1).toOSString(), configFilePath
                        .lastSegment().replaceFirst(
                                "." + configFilePath.getFileExtension(), "")); //$NON-NLS-1$ //$NON-NLS-2$

                // When no workbench window is active, window is null. Both null cases end in the
                // early return below, and the finally block still releases the mutex after it.
                IWorkbenchWindow window = SAUIPlugin.getDefault()
                        .getWorkbench().getActiveWorkbenchWindow();

                IWorkbenchPage p = null;
                if (window != null) {
                    p = window.getActivePage();
                }
                if (p == null)
                    return;

                try {
                    // Only the trace editor gets the warning check; the timeline branch opens its
                    // editor directly.
                    if(action.indexOf(openTrace)>=0)
                    {
                        Display display = window.getShell().getDisplay();
                        // The warning's file path is rebuilt from the editor input rather than
                        // taken from parameter, so it always uses the bundle's storage extension
                        // and a forward-slash separator.
                        final String storageConfig = editorInput.getStorageDirectory() + '/'+ editorInput.getBaseFileName() + "."
                                + FlatDataPlugin.getUIResourceBundle().getString("storage.file_extension");
                        if (!display.isDisposed()) 
                        {
                            // asyncExec queues the check to run later on the UI thread rather than
                            // inside this call, so the editor opens without waiting for it.
                            display.asyncExec(new Runnable(){
                                public void run()
                                {
                                    // The preference is read when the runnable runs, so a "do not
                                    // show again" choice made in an earlier dialog is respected.
                                    boolean notShowMessage = SAUIPlugin.getNotShowTraceWarningsPreference();
                                    if(!notShowMessage)
                                    {
                                        ShowDroppedMessagesWarning(storageConfig);
                                    }
                                }
                                
                            });
                        }
                        
                        // The final true activates the editor once it is open.
                        p.openEditor(editorInput,
                                "com.elnerix.sa.ui.traceEditor", true); //$NON-NLS-1$                    
                    }
                    else
                    {
                        p.openEditor(editorInput,
                                "com.elnerix.sa.ui.traceTimelineEditor", true); //$NON-NLS-1$                    
                    }
                } catch (PartInitException pie) {
                    // A failed editor open is logged and ends the call; the outer finally still
                    // releases the mutex.
                    pie.printStackTrace();
                    return;
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            finally
            {
                Mutex.getInstanceByLaunchConfig(parameter).release();
            }
        }

        // Start, stop and reset first need the project that owns the results; here parameter is a
        // name that some result file's name contains.
        if(action.indexOf(startTraceAction)>=0 || action.indexOf(stopTraceAction)>=0 || action.indexOf(resetTraceAction)>=0){

            IProject destProject = null;
            
            //find the project whose results folder holds a file named after the launch config
            String storageDir = FlatDataPlugin.getUIResourceBundle().getString("storage.results_directory");
            
            // Scans each open project's top-level folder named like the results directory,
            // ignoring case. The loop never breaks, so when several projects match, the last one
            // in iteration order is kept.
            IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
            for (IProject proj : projects) 
            {
                if (proj.isOpen()) 
                {
                    try 
                    {
                        IResource[] resources = proj.members();
                        for (IResource resource : resources) 
                        {
                            if (resource.getType() == IResource.FOLDER
                                    && resource.getName().equalsIgnoreCase(storageDir)) 
                            {
                                IResource[] files = ((IFolder) resource).members();
                                for (IResource file : files) 
                                {
                                    String fileName = file.getName();
                                    // This is a substring test, so a parameter "run" also matches
                                    // a file named "rerun1".
                                    int index = fileName.indexOf(parameter);
                                    if( index >= 0)
                                    {
                                        destProject = proj;//What if two projects has the same result name?
                                    }
                                }
                            }
                        }
                    } catch (CoreException e) {
                        // A project whose members cannot be read is logged and skipped, and the
                        // search continues.
                        e.printStackTrace();
                    }
                }
            }
            // With no owning project nothing is changed and the mutex is never touched.
            if(destProject == null){
                return;
            }


            // Passes the active shell, the owning project, parameter and a fixed producer name to
            // ConfigurationUtils. The producer's trace-target plugin then supplies the
            // configuration whose flags are set below.
            IsaDataProducer dataProducer = ConfigurationUtils.getDataProducer(PlatformUI
                    .getWorkbench().getActiveWorkbenchWindow().getShell(), destProject, parameter, "ARM Haps Trace");
            IsaPlugin ttPlugin = ConfigurationUtils.getTraceTargetPluginFromProducer(dataProducer);
            IsaConfiguration configuration = ConfigurationUtils.getIsaConfigurationFromIsaPlugin(ttPlugin);

            // A null configuration ends the action before any flag or map entry changes.
            if(configuration == null)
            {
                return;
            }

            //Start Trace
            if(action.indexOf(startTraceAction)>=0){
                try 
                {
                    // Both flags are written while the per-parameter mutex is held: StopTrace is
                    // cleared before StartTrace is set.
                    Mutex.getInstanceByLaunchConfig(parameter).acquire();
                    ConfigurationUtils.setBoolAttrValue(configuration, "General config:StopTrace", false);
                    ConfigurationUtils.setBoolAttrValue(configuration, "General config:StartTrace", true);
                } 
                catch (Exception e) 
                {
                    // Any failure while writing is logged, and the map entry below is still
                    // updated.
                    e.printStackTrace();
                }
                finally
                {
                    Mutex.getInstanceByLaunchConfig(parameter).release();
                }
                
                // Stores false so the next table shows the "Stop" label for this name.
                startStopActions.put(parameter, false);
            }

            //Stop Trace
            if(action.indexOf(stopTraceAction)>=0){
                try 
                {
                    Mutex.getInstanceByLaunchConfig(parameter).acquire();
                    // The mirror of start: StopTrace is set and StartTrace cleared, under the same
                    // mutex.
                    ConfigurationUtils.setBoolAttrValue(configuration, "General config:StopTrace", true);
                    ConfigurationUtils.setBoolAttrValue(configuration, "General config:StartTrace", false);
                } 
                catch (Exception e) 
                {
                    e.printStackTrace();
                }
                finally
                {
                    Mutex.getInstanceByLaunchConfig(parameter).release();
                }
                
                // Stores true so the next table offers "Start" for this name.
                startStopActions.put(parameter, true);
            }

            //Reset Trace: no action is taken
            if(action.indexOf(resetTraceAction)>=0){
            }
        }
    }
    
    /**
     * Check if the trace file has dropped messages,show the warning before loading the trace file
     * @param configFile the configuration file
     */
    private void ShowDroppedMessagesWarning(String configFile)
    {
        // Creates an archive plugin through the Morpho registrar from a contract ID and an
        // interface ID; its loadConfig then reads configFile into a configuration.
        IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
        IsaArchivePlugin isaPlugin = (IsaArchivePlugin) registrar.createInstanceByContractID(
                "@elnerix.com/fsl.components.sa.archiveplugin;1", null,
                "{9901f73a-6380-4832-9d9a-c74ac8934df9}");
        
        IsaConfiguration config = isaPlugin.loadConfig(configFile);
        
        // A file that yields no configuration produces no warning, and the trace editor opens
        // regardless.
        if(config == null)
        {
            return;
        }
        
        final String programTraceStr = FlatDataPlugin.getUIResourceBundle().getString(
        "storage.cb.program_trace"); //$NON-NLS-1$

        final String rollOverStr = FlatDataPlugin.getUIResourceBundle().getString(
        "storage.attr.program_trace.roll_over"); //$NON-NLS-1$
        
        // The attribute key joins the program-trace group and its roll-over attribute with ":",
        // both names from the UI bundle. This is the same "group:name" form as the "General
        // config:..." keys in executeAction.
        IsaConfigAttribute configAttr = config.getAttribute(programTraceStr + ":" + rollOverStr);

        // A configuration without this attribute shows no warning.
        if( configAttr != null ){

            // queryInterface returns the attribute's boolean view, selected by interface ID.
            IsaBoolAttribute programTraceRollOverAttr = 
                (IsaBoolAttribute)configAttr.queryInterface("{35f70b7e-83a8-4697-b7a0-cf8566dcac7f}");

            // The assert fires only when assertions are enabled; the null check below covers
            // normal runs.
            assert(programTraceRollOverAttr != null);
            if(programTraceRollOverAttr == null)
            {
                return;
            }
            // A true roll-over value is taken to mean that messages were dropped.
            boolean droppedMessages  = programTraceRollOverAttr.getValue();
            
            if(droppedMessages)
            {
                //Show warning message
                
                IWorkbenchWindow window = SAUIPlugin.getDefault()
                        .getWorkbench().getActiveWorkbenchWindow();
                // The checkbox starts from the stored preference, which is normally false here
                // because the dialog only appears while that preference is off.
                TraceWarningsDialog msg = new TraceWarningsDialog(window.getShell(), 
                        SAUIPlugin.getMessageResourceBundle().getString("title.traceWarning"), 
                        SAUIPlugin.getMessageResourceBundle().getString("warning.droppedPackets"),
                        SAUIPlugin.getNotShowTraceWarningsPreference());
                
                // JFace dialogs block on open by default, so open returns only after the modal
                // dialog closes and the checkbox value is final when read.
                msg.open();
                boolean result = msg.getDoNotShowAgain();
                // The value is written back even when unchecked; once it is true, later trace
                // opens skip the warning.
                SAUIPlugin.setNotShowTraceWarningsPreference(result);
            }
            
        }
    }

    /**
     * Returns the profile results table data.
     */
    public TableData getTableData(int id) 
    {
        // Clear the table data
        m_profileResults = new TableData(this, 0, 2);

        // The table was just replaced with a new one. Timestamps use a 12-hour clock with an AM/PM
        // marker, and the formatter is created on each call.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd hh:mm:ss aaa"); //$NON-NLS-1$

        try 
        {
            // The whole workspace is first refreshed from disk so that result files written
            // outside the workbench appear. A CoreException here or later abandons the remaining
            // projects but still returns the rows built so far.
            ResourcesPlugin.getWorkspace().getRoot().refreshLocal(IResource.DEPTH_INFINITE, null);
            // currentDisplayIndex numbers rows across all projects in display order;
            // parantTraceCfgIndex holds the index of the current project row.
            int currentDisplayIndex = 0;
            int parantTraceCfgIndex = 0;
            String storageDir = FlatDataPlugin.getUIResourceBundle().getString("storage.results_directory"); //$NON-NLS-1$
            String extension = FlatDataPlugin.getUIResourceBundle().getString("storage.file_extension"); //$NON-NLS-1$
            String traceCfgExtension = FlatDataPlugin.getUIResourceBundle().getString("storage.trace_cfg_extension");

            // These record names must equal the keys registered in initializeConfiguration, which
            // reads the same bundle entries.
            String projectRecordName = FlatDataPlugin.getUIResourceBundle().getString("misc.project_record.name"); //$NON-NLS-1$
            String traceConfigRecordName = FlatDataPlugin.getUIResourceBundle().getString("misc.traceCfg_record.name"); //$NON-NLS-1$
            String resultRecordName = FlatDataPlugin.getUIResourceBundle().getString("misc.result_record.name"); //$NON-NLS-1$

            IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
            for (IProject proj : projects) 
            {
                // The lists are recreated for each project, so one project's results never attach
                // to another project's trace configurations.
                Vector<IResource> configurationFiles = new Vector<IResource>();
                Vector<IResource> traceCfgFiles = new Vector<IResource>();
                if (proj.isOpen()) 
                {
                    IResource[] resources = proj.members();

                    for (IResource resource : resources) 
                    {
                        // The results folder name is matched ignoring case. Only its direct files
                        // with the result extension are taken, and that extension comparison is
                        // case sensitive.
                        if (resource.getType() == IResource.FOLDER
                                && resource.getName().equalsIgnoreCase(storageDir)) 
                        {

                            IResource[] files = ((IFolder) resource).members();

                            for (IResource file : files) 
                            {
                                if (file.getType() == IResource.FILE
                                        && file.getFileExtension() != null && file.getFileExtension().equals(extension)) 
                                {
                                    configurationFiles.add(file);
                                }
                            }
                        }
                        else if( resource.getType() == IResource.FILE 
                                && resource.getFileExtension() != null && resource.getFileExtension().equals(traceCfgExtension))
                        {
                            // Trace-configuration files are taken only from the project's top
                            // level, never from subfolders.
                            traceCfgFiles.add(resource);
                            
                        }
                    }
                }

                
                // A project without trace-configuration files gets no rows, even if its results
                // folder holds results.
                if( traceCfgFiles.isEmpty() == false )
                {
                    // Add the first table record
                    long projectLastModified = 0;
                    
                    // The project row takes the current index and parent -1 but is appended only
                    // after all its children. For example: project 0, configuration 1 (parent 0),
                    // results 2 and 3 (parent 1); records end up in the order 2, 3, 1, 0, and the
                    // next project starts at 4.
                    TableRecordData record = new TableRecordData(this, currentDisplayIndex, -1,
                            projectRecordName, ""); //$NON-NLS-1$
                    // Every row gets five cells, one for each column configured in
                    // initializeConfiguration; the project row fills only the name.
                    record.cells.add(new TableCellData(this, proj.getName(), -1));
                    record.cells.add(new TableCellData(this, "", -1)); //$NON-NLS-1$
                    record.cells.add(new TableCellData(this, "", -1)); //$NON-NLS-1$
                    record.cells.add(new TableCellData(this, "", -1)); //$NON-NLS-1$
                    parantTraceCfgIndex = currentDisplayIndex;
                    ++currentDisplayIndex;
                    

                    int parantCfgFilesIndex = parantTraceCfgIndex;
                    for( IResource traceCfgName : traceCfgFiles ){
                        
                        // Removes the first ".ext" occurrence from the file name, so "boardA.tcfg"
                        // gives "boardA". That name is then matched against launch configurations,
                        // the start/stop map and result names.
                        String tracecfgNameStr = traceCfgName.getName().replace("." + traceCfgName.getFileExtension() , "");
                        ILaunchManager mgr = DebugPlugin.getDefault().getLaunchManager();
                        IDebugTarget[] targets = mgr.getDebugTargets();
                        boolean isTracingState = false;
                        // The row counts as tracing when any debug target whose
                        // launch-configuration name equals the trace name, ignoring case, is
                        // suspended. Running targets, and targets without a launch configuration,
                        // leave it false.
                        if( (targets != null) && (targets.length > 0) )
                        {
                            for( IDebugTarget target  : targets )
                            {
                                
                                ILaunchConfiguration lc = target.getLaunch().getLaunchConfiguration();
                                if ( lc != null)
                                {
                                    String launchName = lc.getName();
                                    if( launchName.equalsIgnoreCase(tracecfgNameStr) && target.isSuspended()==true )
                                    {
                                        isTracingState = true;
                                    }
                                }
                            }
                        }  
                        //Init the start stop button
                        boolean bStartAction = false;
                        
                        // A missing key makes get return null. Unboxing that null throws
                        // NullPointerException, which the empty catch swallows, so a name never
                        // seen keeps false and gets the "Stop" label.
                        if(!startStopActions.isEmpty())
                        { 
                            try{
                                bStartAction = startStopActions.get(tracecfgNameStr); 
                            }catch(Exception e){
                                
                            }
                        }
                           
                        
                        // Add the records for the trace configuration file.
                        TableRecordData traceConfigRecord = new TableRecordData(this, currentDisplayIndex, parantTraceCfgIndex, true, traceConfigRecordName, ""); //$NON-NLS-1$
                        TableCellData traceCfgCell = new TableCellData( this, tracecfgNameStr, -1 );
                        traceConfigRecord.cells.add(traceCfgCell);
                        
                        String traceActionName="";
                        
                        // The action text is filled only while tracing: true in the map gives
                        // "Start Trace" and false gives "Stop Trace"; otherwise the text stays
                        // empty.
                        if(isTracingState)
                        {
                            traceActionName = bStartAction? startTrace : stopTrace;
                        }
                        
                        // cell format 3 shows a button, 4 plain text
                        TableCellData cell = new TableCellData(this,traceActionName,
                                isTracingState?3:4,bStartAction?"Start":"Stop",tracecfgNameStr,bStartAction?startTraceImage:stopTraceImage);
                        // The button cell carries the trace name as its parameter. Its label,
                        // "Start" or "Stop", equals startTraceAction or stopTraceAction, the
                        // keywords executeAction looks for.
                        traceConfigRecord.cells.add(cell);
                        
                        traceConfigRecord.cells.add(new TableCellData(this, "", -1)); //$NON-NLS-1$
                        traceConfigRecord.cells.add(new TableCellData(this, "", -1)); //$NON-NLS-1$
                        traceConfigRecord.cells.add(new TableCellData(this, "", -1)); //$NON-NLS-1$
                        // results hang under this trace configuration record
                        parantCfgFilesIndex = currentDisplayIndex;
                        // parantCfgFilesIndex now points at this configuration row, so the results
                        // below use it as their parent.
                        ++currentDisplayIndex;
                        
                        
                        // Every result file in the project is checked against every trace
                        // configuration, so a result whose name contains two configuration names
                        // is listed under both.
                        for( IResource flatProfileFileResource : configurationFiles ){
                            
                        
                            // The flat-profile path is the result location with its extension
                            // swapped: ".../run1.x" becomes ".../run1.flatprofiler". Whether that
                            // file exists is not checked.
                            File configFile = new File( (flatProfileFileResource
                                    .getLocation()).removeFileExtension()
                                    .addFileExtension("flatprofiler").toOSString()); //$NON-NLS-1$
                        
                        
                            long fileLastModified = flatProfileFileResource
                                    .getLocalTimeStamp();
                            projectLastModified = Math.max(projectLastModified, fileLastModified);
                        
                            // Add the records for this storage configuration file.
                            
                            String resultName = flatProfileFileResource.getName()
                                    .replace("." + flatProfileFileResource.getFileExtension(), ""); //$NON-NLS-1$ //$NON-NLS-2$
                            
                            // Keeps only results whose name contains the trace name: trace
                            // "boardA" keeps "boardA" and "boardA_run2" but not "boardB".
                            if( resultName.equals(tracecfgNameStr)== false && resultName.contains(tracecfgNameStr) == false )
                                continue;
                        
                            TableRecordData resultRecord = new TableRecordData(this, currentDisplayIndex, parantCfgFilesIndex, resultRecordName, ""); //$NON-NLS-1$
                            
                            // Add the cells for this record.
                            resultRecord.cells.add(new TableCellData(this, resultName, -1));
                            // The trace and timeline cells both carry the result file's path, and
                            // the flat-profile cell carries the .flatprofiler path. Each is paired
                            // with the action string that executeAction tests.
                            resultRecord.cells.add(new TableCellData(this, openTrace, -1, flatProfileFileResource.getLocation().toOSString()));
                            resultRecord.cells.add(new TableCellData(this, openTimeline, -1, flatProfileFileResource.getLocation().toOSString()));
                            resultRecord.cells.add(new TableCellData(this, openFlatProfile, -1, configFile.getPath()));
                            // The time column shows the result file's local time stamp in the
                            // format defined above.
                            resultRecord.cells.add(new TableCellData(this, dateFormat
                                    .format(new Date(flatProfileFileResource
                                            .getLocalTimeStamp())), -1));
                        
                            ++currentDisplayIndex;
                            
                            // Results are appended as soon as they are built, ahead of their
                            // configuration row.
                            m_profileResults.records.add(resultRecord);
                        }
                        // The configuration row follows its results.
                        m_profileResults.records.add(traceConfigRecord);
                    }
                    // The project row follows all of its configurations.
                    m_profileResults.records.add(record);
                }
            }
        } catch (CoreException e) {
            e.printStackTrace();
        }

        return m_profileResults;
    }

    /**
     * Returns the start trace image.
     */
    public Image getStartTraceImage() {
        return startTraceImage;
    }
    
    public Image getStopTraceImage() {
        return stopTraceImage;
    }
    
    /**
     * The button texts are the constants "Start Trace" and "Stop Trace", the same strings
     * getTableData puts in tracing rows' action cells.
     */
    public String getStartTraceBtnText() {
        return startTrace;
    }
    
    public String getStopTraceBtnText() {
        return stopTrace;
    }
    

    /**
     * Closes the provider.
     */
    public void closeProvider() 
    {
        // nothing to be done
    }

    /**
     * Returns a list of actions for the menu popup.
     */
    public Vector<String> getMainMenuActions() 
    {
        // A new list is built on every call, so no caller shares it with another.
        Vector<String> actions = new Vector<String>();

        actions.add("refresh"); //$NON-NLS-1$
        actions.add("expandAll"); //$NON-NLS-1$
        actions.add("collapseAll"); //$NON-NLS-1$

        return actions;
    }

    /**
     * Initializes the table view configuration used for the table provider.
     */
    @SuppressWarnings("boxing")
    @Override
    public void initializeConfiguration() 
    {
        // The map is replaced rather than cleared. Its keys are record names from the bundle,
        // which must equal the names getTableData gives its rows.
        tableRecordsConfigurations = new HashMap<String, TableRecordConfiguration>();
        com.elnerix.sa.flatdata.UIResourceBundle bundle = FlatDataPlugin.getUIResourceBundle();
        String resultsName = bundle.getString("results.name"); //$NON-NLS-1$
        String resultsTrace = bundle.getString("results.trace"); //$NON-NLS-1$
        String resultsTimeLine = bundle.getString("results.time_line"); //$NON-NLS-1$
        String resultsFlatProfile = bundle.getString("results.flat_profile"); //$NON-NLS-1$
        String resultsTime = bundle.getString("results.time"); //$NON-NLS-1$
        String projectTableRecordConfigName = bundle.getString("misc.project_record.name"); //$NON-NLS-1$
        String traceCfgTableRecordConfigName = bundle.getString("misc.traceCfg_record.name");
        String resultTableRecordConfigName = bundle.getString("misc.result_record.name"); //$NON-NLS-1$

        // Each configuration has the same five columns in the same order as the cells added in
        // getTableData: name, trace, timeline, flat profile, time.
        TableRecordConfiguration record = new TableRecordConfiguration(this, projectTableRecordConfigName,
                false, false);
        record.cells.add(new TableCellConfiguration(this, resultsName, false, false, 150, 0, true));
        record.cells.add(new TableCellConfiguration(this, resultsTrace, false, false, 150, 0, false));
        record.cells.add(new TableCellConfiguration(this, resultsTimeLine, false, false, 0, 0, false));
        record.cells.add(new TableCellConfiguration(this, resultsFlatProfile, false, false, 0, 0, false));
        record.cells.add(new TableCellConfiguration(this, resultsTime, false, false, 150, 0, true));
        
        
        TableRecordConfiguration traceConfigRecord = new TableRecordConfiguration(this, traceCfgTableRecordConfigName, false, false);
        traceConfigRecord.cells.add(new TableCellConfiguration(this, resultsName, false, false, 150, 0, true));
        // Only the trace column of trace-configuration rows is configured with the "button" kind,
        // matching the button cell built for those rows.
        traceConfigRecord.cells.add(new TableCellConfiguration(this, resultsTrace, false, false, 150, 0, false,false,true,"button")); //$NON-NLS-1$
        traceConfigRecord.cells.add(new TableCellConfiguration(this, resultsTimeLine, false, false, 0, 0, false));
        traceConfigRecord.cells.add(new TableCellConfiguration(this, resultsFlatProfile, false, false, 0, 0, false));
        traceConfigRecord.cells.add(new TableCellConfiguration(this, resultsTime, false, false, 150, 0, true));

        TableRecordConfiguration resultTableConfig = new TableRecordConfiguration(this, resultTableRecordConfigName, false, false);
        resultTableConfig.cells.add(new TableCellConfiguration(this, resultsName, false, false, 150, 0, true));
        resultTableConfig.cells.add(new TableCellConfiguration(this, resultsTrace, false, false, 150, 0, false));
        // Result rows differ from the other two kinds only in the numeric arguments of the
        // timeline and flat-profile columns, the two columns that hold actions for results.
        resultTableConfig.cells.add(new TableCellConfiguration(this, resultsTimeLine, false, false, 45, 0, false));
        resultTableConfig.cells.add(new TableCellConfiguration(this, resultsFlatProfile, false, false, 57, 0, false));
        resultTableConfig.cells.add(new TableCellConfiguration(this, resultsTime, false, false, 150, 0, true));


        // Each configuration is keyed by its own name field.
        tableRecordsConfigurations.put(record.name, record);
        tableRecordsConfigurations.put(traceConfigRecord.name, traceConfigRecord);
        tableRecordsConfigurations.put(resultTableConfig.name, resultTableConfig);
    }

    /**
     * Starts the automatic refresh job.
     */
    protected void startAutomaticRefreshJob()
    {
        // Note: currently, the automatic refresh is disabled for results.
    }
    /**
     * A modal dialog that shows a trace warning with a "do not show again" check box.
     */
    public class TraceWarningsDialog extends Dialog
    {
    
        //  The title of the dialog.
        private String m_title = ""; //$NON-NLS-1$
        
        //  The  message of this dialog.
        private String m_message = ""; //$NON-NLS-1$
        
        // message text component.
        private Text m_messageText = null;
        
        //do not show the message again check box.
        private Button m_doNotShowAgainCheckbox = null;

        // do not show the message again check box value.
        private boolean m_doNotShowAgain = false;

        /**
         * Constructor.
         * 
         * @param parent parent component.
         * @param title dialog title.
         * @param message the dialog message.
         * @param defaultSelection initial state of the check box.
         */
        public TraceWarningsDialog(Shell parent, String title, String message, boolean defaultSelection)
        {
           // This is an inner class, so each dialog holds a reference to the enclosing provider.
           super(parent);
            
           m_title = title;
           m_message = message;
           // Stored before any widget exists, so createDialogArea can preselect the checkbox from
           // it.
           m_doNotShowAgain = defaultSelection;

        }

       
        /**
         * Create the OK button.
         */
        @Override
        protected void createButtonsForButtonBar(Composite parent) 
        {
            // create OK button.
            createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        }

        /**
         * Gets the check box value if checked.
         * @return true, if checked.
         */
        public boolean getDoNotShowAgain()
        {
            // Holds the last checkbox change, so read it after open returns.
            return m_doNotShowAgain;
        }
        /**
         * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
         */
        @Override
        protected Control createDialogArea(Composite parent)
        {
            // If attaching help fails, the error is logged and the dialog is still built.
            try
            {
                // Attach a help context Id to the parent View Composite
                PlatformUI
                        .getWorkbench()
                        .getHelpSystem()
                        .setHelp(parent,
                                "view_profile_results");  //$NON-NLS-1$
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
           
            // The shell exists by the time the dialog area is created, so the title is set on it
            // here.
            parent.getShell().setText(m_title);
            parent.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL
                    | GridData.GRAB_VERTICAL | GridData.FILL_BOTH));
            
            // The parent uses a two-column grid; the single composite below fills the first
            // column.
            GridLayout gl = new GridLayout();
            gl.numColumns = 2;
            gl.makeColumnsEqualWidth = false;
            parent.setLayout(gl);

            // Setup the composite that contains the message and the check box.
            final Composite buttonsComposite = new Composite(parent,
                    SWT.NONE);
            buttonsComposite.setLayout(new GridLayout());
            buttonsComposite.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL
                    | GridData.GRAB_VERTICAL | GridData.FILL_BOTH));

            // Create the message text.
            m_messageText = new Text(buttonsComposite, SWT.MULTI | SWT.READ_ONLY);
            // Giving the read-only text the composite's background makes it look like a label.
            m_messageText.setBackground(buttonsComposite.getBackground());
            GridData data1 = new GridData(GridData.FILL_HORIZONTAL
                    | GridData.VERTICAL_ALIGN_BEGINNING);
            m_messageText.setLayoutData(data1);
            m_messageText.setText(m_message);
            
            //add separator line between text and check box
            
            Label sepparator = new Label(buttonsComposite, SWT.SEPARATOR|SWT.HORIZONTAL);
            sepparator.setBackground(buttonsComposite.getBackground());
            GridData datas = new GridData(GridData.FILL_HORIZONTAL
                    | GridData.VERTICAL_ALIGN_BEGINNING);
            sepparator.setLayoutData(datas);
            
            m_doNotShowAgainCheckbox = new Button(buttonsComposite, SWT.CHECK | SWT.LEFT);
            GridData data2 = new GridData(GridData.FILL_HORIZONTAL
                    | GridData.VERTICAL_ALIGN_BEGINNING);
            m_doNotShowAgainCheckbox.setLayoutData(data2);
            m_doNotShowAgainCheckbox.setText(SAUIPlugin.getMessageResourceBundle().getString("msg.doNotShowAgain"));
            // The checkbox starts from the constructor's value. The listener keeps
            // m_doNotShowAgain in step, so the choice survives after close disposes the widgets.
            m_doNotShowAgainCheckbox.setSelection(m_doNotShowAgain);
            m_doNotShowAgainCheckbox.addSelectionListener(new SelectionListener()
            {
              
                public void widgetSelected(SelectionEvent e)
                {
                    m_doNotShowAgain = m_doNotShowAgainCheckbox.getSelection();
                }
                // Default selection is ignored; only widgetSelected updates the flag.
                public void widgetDefaultSelected(SelectionEvent e)
                {
                }
                
            });
            // The parent itself is returned as the dialog area.
            return parent;
        }
        
       
    }
    
    /** The launch manager reference. */
    private ILaunchManager launchManager = null;

    /** The profile results table data. */
    private TableData m_profileResults = null;
    
    /** The start trace icon image. */
    public Image startTraceImage;
    
    /** The stop trace icon image. */
    public Image stopTraceImage;
    
    /** The reset trace icon image. */
    public Image resetTraceImage;

    /** The open flat profile action. */
    static final String openFlatProfile = "Flat Profile"; //$NON-NLS-1$

    /** The open trace action. */
    static final String openTrace = "Trace"; //$NON-NLS-1$

    /** The open trace timeline action. */
    static final String openTimeline = "Timeline"; //$NON-NLS-1$

    /** The start trace action. */
    static final String startTrace = "Start Trace"; //$NON-NLS-1$

    /** The stop trace action. */
    static final String stopTrace = "Stop Trace"; //$NON-NLS-1$
    
    /** The reset trace action. */
    static final String resetTrace = "Reset"; //$NON-NLS-1$

    /** The empty string button. */
    static final String emptyString = ""; //$NON-NLS-1$
    
    /**
     * Keywords that executeAction matches by substring. "Start" and "Stop" also equal the button
     * labels set in getTableData.
     */
    static final String startTraceAction = "Start";
    
    static final String stopTraceAction = "Stop";
    
    /**
     * A "Reset" action goes through the project search and the configuration lookup but changes no
     * flag and no map entry.
     */
    static final String resetTraceAction = "Reset";
    
    /**
     * Public and static, so every provider instance shares it. Keys are trace or launch
     * configuration names; true means the next button offers Start, and false means Stop.
     */
    public static Map<String,Boolean> startStopActions = new HashMap<String, Boolean>();
    
    

}
