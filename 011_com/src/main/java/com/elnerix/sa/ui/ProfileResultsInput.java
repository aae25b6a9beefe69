/*
 * Builds a results table and handles clicks on its cells. initializeConfiguration turns the
 * features of the registered analyzers into column flags and into one column layout per record
 * type. getTableData then scans each open workspace project's ".Analysis Data" folder and emits
 * project, trace-configuration and result records whose cells follow those same flags.
 * executeAction matches the clicked cell's text against the localized labels to open an editor or
 * view, or to start, stop or reset a trace. While opening editors and the log it holds the lock
 * for the launch configuration. The start/stop/reset handler is a static extension, loaded lazily
 * and shared by every instance.
 */
package com.elnerix.sa.ui;

import com.elnerix.morpho.core.Morpho;
import com.elnerix.sa.flatdata.FlatDataPlugin;
import com.elnerix.sa.flatdata.editors.FlatDataProvider;
import com.elnerix.sa.flatdata.resources.UIResourceBundle;
import com.elnerix.sa.model.AnalysisManager;
import com.elnerix.sa.model.IAnalyzer;
import com.elnerix.sa.model.PlatformType;
import com.elnerix.sa.ui.editor.calltree.CallTreeEditorInput;
import com.elnerix.sa.ui.editor.calltree.CallTreeInput;
import com.elnerix.sa.ui.editor.datavisualization.importer.ImportDialog;
import com.elnerix.sa.ui.editor.flatprofiler.FlatProfilerEditorInput;
import com.elnerix.sa.ui.editor.flatprofiler.FlatProfilerInput;
import com.elnerix.sa.ui.editor.flatprofiler.HierarchicalEditorInput;
import com.elnerix.sa.ui.editor.trace.StorageEditorInput;
import com.elnerix.sa.ui.editor.trace.actions.IStartStopResetTrace;
import com.elnerix.sa.ui.utils.DataVisualizationImportUtils;
import com.elnerix.sa.ui.utils.LaunchConfigTraceLock;
import com.elnerix.sa.ui.utils.SaUiUtils;
import com.elnerix.sa.util.ConfigurationUtils;

import java.io.File;
import java.net.URL;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.locks.ReentrantLock;

import javax.swing.event.EventListenerList;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.progress.UIJob;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaArchivePlugin;
import org.mozilla.interfaces.IsaConfiguration;

public class ProfileResultsInput extends FlatDataProvider
{
	final static String	emptyString = "";

	/**
	 * These localized labels are also the cell texts. executeAction finds its branch by searching
	 * the clicked text with indexOf, so a cell whose text contains several labels runs every
	 * matching branch.
	 */
	final static String openFlatProfile = UIResourceBundle.ProfileResultsInput_CriticalCode;
	final static String openTrace = UIResourceBundle.ProfileResultsInput_Trace;
	final static String openTimeline = UIResourceBundle.ProfileResultsInput_Timeline;
	final static String openPerformance = UIResourceBundle.ProfileResultsInput_Performance;
	final static String openDataVisualization = UIResourceBundle.ProfileResultsInput_DataVis ;
	final static String openCallTree =  UIResourceBundle.ProfileResultsInput_CallTree ;
	final static String openLog = UIResourceBundle.ProfileResultsInput_Log;
	/**
	 * Stays null until makeCustomActions runs. setupCustomMenuActions adds this field as it
	 * stands, so the order of those calls matters.
	 */
	private Action m_importDataFromTxtFileAction;
	/**
	 * Identifier for the import action, listed by getMainMenuActions.
	 */
	public final static String importDataFromTxtFileAction = "importDataFromTxt";
	
	/**
	 * getTableData replaces this with a fresh table on each call, so earlier results are never
	 * merged into the new ones.
	 */
	private TableData m_profileResults = null;
	/**
	 * Set by closeProvider. The automatic refresh job checks it to stop rescheduling itself.
	 */
	private boolean m_editorClosed = false;
	/**
	 * When true, executeAction sends trace results to the trace content provider and view instead
	 * of opening the trace editor.
	 */
	private boolean m_hasKTable = false;
	private static Logger LOGGER = Logger.getLogger(ProfileResultsInput.class);
	
	/**
	 * These column flags start false and only initializeConfiguration turns them on.
	 * putProjectLine, getTableData and the layouts all test the same flags in the same order,
	 * which keeps cell counts aligned with columns.
	 */
	boolean showTraceColumn = false;
	boolean showTimelineColumn = false;
	boolean showCriticalCodeColumn = false;
	boolean showPerformanceColumn = false;
	boolean showCallTreeColumn = false;
	/**
	 * Maps an analyzer's architecture name to whether it supports START_STOP. getTableData looks
	 * it up with the platform type string of a running launch.
	 */
	HashMap<String, Boolean> showStartStopReset = new HashMap<String, Boolean>();
	
   
   /**
    * Log file displayer.
    * 
    * From debug log extension point.
    */
    private IDebugLog mDebugLog = null;
	
	/**
	 * getStartStopTrace must run first so the shared handler exists before it is linked to this
	 * instance. Because the handler is static, the most recently constructed instance becomes its
	 * profiler results. createLogView sets mDebugLog here, before initializeConfiguration and
	 * getTableData test it to add the log column.
	 */
	public ProfileResultsInput() 
	{
		getStartStopTrace();
		if (startStopTrace != null)
		{
			startStopTrace.setProfilerResults(this);
		}
		
		String iconPathStartTrace = "icons/traceStart.ico";
		String iconPathStopTrace = "icons/traceStop.ico";
		String iconPathResetTrace = "icons/traceReset.ico";
		
		// Each instance creates its own SWT images for the start, stop and reset buttons from the
		// icons in the FlatDataPlugin bundle.
		startTraceImage = FlatDataPlugin.getImageDescriptor(iconPathStartTrace).createImage();
		stopTraceImage = FlatDataPlugin.getImageDescriptor(iconPathStopTrace).createImage();
		resetTraceImage = FlatDataPlugin.getImageDescriptor(iconPathResetTrace).createImage();
		listenerList = new EventListenerList();
		// Gives m_profileResults an empty value until the first getTableData call builds the real
		// table.
		m_profileResults = new TableData(0);
		createLogView();
		
	}

	
			
	
	@Override
	public String getName() 
	{
		return UIResourceBundle.ProfileResultsInput_3;
	}

	/**
	 * Expects makeCustomActions to have run already, because the same action object goes into both
	 * the form toolbar and the menu.
	 */
	public void setupCustomMenuActions(Form form, MenuManager menuManager)
	{
	        form.getToolBarManager().add(m_importDataFromTxtFileAction);
		    menuManager.add(m_importDataFromTxtFileAction);	
	}
	
	/**
	 * The shell of the active window is captured now, not when the action runs, and the dialog is
	 * parented to it. The action opens ImportDialog and, on OK, imports the chosen text file into
	 * the chosen project for the chosen platform.
	 */
	public void makeCustomActions() 
	{
		final Shell localShell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		m_importDataFromTxtFileAction = new Action() 
		{
			public void run() 
			{
				ImportDialog importDlg = new ImportDialog(localShell);
			    File file = null; 
				try
				{				
				    int res = importDlg.open();				
			        if(res == Window.OK)
			        {
			            IProject project = importDlg.getProject();
			            file = importDlg.getFile();
			            
			            String platform = importDlg.getPlatformName();
			            // A missing file is thrown on purpose, so that it reaches the same error
			            // dialog as failures during the import.
			            if(file == null)
			                throw new RuntimeException(UIMessages.DataVisualizationImport_4);
			            
			            DataVisualizationImportUtils.importDataFromTxt(project, file.getAbsolutePath(), platform);
			        }
				}
			    catch (Throwable ex)
			    {
			    	Status status = new Status(IStatus.ERROR, "com.elnerix.sa.ui", ex.getLocalizedMessage(), ex);
			    	// file is still null when no file was returned or the dialog itself failed,
			    	// and the message then shows the text "null".
			    	String text = MessageFormat.format(UIMessages.DataVisualizationImport_3, (file != null)? file.getAbsolutePath() : "null"); //$NON-NLS-1$
			    	SAErrorDialog.showErrorDialog(UIMessages.DataVisualizationImport_2, text, status);
			    }
			    }
		};
		
		m_importDataFromTxtFileAction.setText(UIMessages.DataVisualizationImport_0);
		m_importDataFromTxtFileAction.setToolTipText(UIMessages.DataVisualizationImport_1);
		// The icon comes from the com.elnerix.sa.flatdata bundle, not from this class's own
		// plugin.
		URL importUrl = FileLocator.find(Platform.getBundle("com.elnerix.sa.flatdata"), new Path("icons/bar-chart-icon.png"), null);
		m_importDataFromTxtFileAction.setImageDescriptor(ImageDescriptor.createFromURL(importUrl));
	}
	
		
	/**
	 * cellValue is the clicked cell's text and action is the path stored with that cell. The
	 * checks are separate ifs, not else-ifs. configFilePath swaps the extension:
	 * ".../run1.flatprofiler" becomes ".../run1.config", and a config path maps to itself.
	 */
	public void executeAction(String cellValue, String action)
	{		
		IPath configFilePath = new Path(action).removeFileExtension().addFileExtension("config");
		if (cellValue.indexOf(openCallTree) >= 0)
		{
			// Locks by the action path while the editor opens. The finally block releases the lock
			// even when creating the input or opening the editor throws.
			LaunchConfigTraceLock.getInstanceByLaunchConfig(action).lock();
			try {
				IEditorInput editorInput = new CallTreeEditorInput(new CallTreeInput(action), UIResourceBundle.ProfileResultsInput_CallTree);
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(editorInput, "com.elnerix.sa.ui.callTreeEditor");
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				LaunchConfigTraceLock.getInstanceByLaunchConfig(action).unlock();
			}
		}
		// One lock covers both the flat-profile and the performance case. A PartInitException is
		// caught outside the inner finally, so the lock is already released when it is printed.
		if (cellValue.indexOf(openFlatProfile) >= 0 || cellValue.indexOf(openPerformance) >= 0)
		{
			try
			{
				ReentrantLock lock = LaunchConfigTraceLock.getInstanceByLaunchConfig(action);
				lock.lock();
				try {
				    IEditorInput editorInput = null;
					if (cellValue.indexOf(openFlatProfile) >= 0)
					{
						// Derives the coverage file beside the profile: "/x/run1.flatprofiler"
						// becomes "/x/run1.fileCov". replace removes every occurrence of
						// ".flatprofiler" in the path, not only the suffix.
						String fileCoverage = action.replace(".flatprofiler", "");
						fileCoverage = fileCoverage + "." + "fileCov";
						FlatProfilerInput criticalCodeInput = new FlatProfilerInput(action, false, false, true);
						FlatProfilerInput fileCovInput = new FlatProfilerInput(fileCoverage, false, true, false);
						editorInput = new FlatProfilerEditorInput(criticalCodeInput, fileCovInput, UIResourceBundle.ProfileResultsInput_CriticalCode);
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(editorInput, "com.elnerix.sa.ui.editor.flatprofiler.FlatProfilerEditor");
					}
					else if (cellValue.indexOf(openPerformance) >= 0)
					{
						editorInput = new HierarchicalEditorInput(new FlatProfilerInput(action, true, false, false), UIResourceBundle.ProfileResultsInput_Performance);
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(editorInput, "com.elnerix.sa.ui.editor.flatprofiler.HierarchicalEditor");
					}
				} finally {
					lock.unlock();
				}
			} catch (PartInitException e) {
				e.printStackTrace();
			}	
		}
		if (cellValue.indexOf(openTrace) >= 0 || cellValue.indexOf(openTimeline) >= 0 ||
				cellValue.indexOf(openDataVisualization) >= 0)
		{
			ReentrantLock lock = LaunchConfigTraceLock.getInstanceByLaunchConfig(action);
			lock.lock();
			try {
				// The storage input gets the folder of the config file and the base name of the
				// config file, and the action path is kept as well.
				StorageEditorInput editorInput = new StorageEditorInput(configFilePath.removeLastSegments(1).toOSString(), SaUiUtils.getBaseNameFromConfig(configFilePath.lastSegment()), action); 
				IWorkbenchWindow window = SAUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow();
			
				IWorkbenchPage p = null;

				if (window != null)
				{
					p = window.getActivePage();
				}

				// With no active window or page the method returns here. The finally block still
				// unlocks, but the log, start/stop and reset checks below are skipped.
				if (p == null)
				{
					return;
				}
				try 
				{   
					if (cellValue.indexOf(openTrace) >= 0)
					{
						editorInput.setTypeInput(openTrace);
						// Here the trace goes to the shared trace content provider for the
						// workspace file at the config location, then the view is shown.
						if (m_hasKTable)
						{
							IFile configFile = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(configFilePath);
							SAUIPlugin.getTraceContentProvider().setContent(configFile);
							SAUIPlugin.showView();	
						}
						else
						{
							p.openEditor(editorInput, "com.elnerix.sa.ui.traceEditor", true);
						}
					}
					else if (cellValue.indexOf(openTimeline) >= 0)
					{
						editorInput.setTypeInput(openTimeline);
						p.openEditor(editorInput, "com.elnerix.sa.ui.traceTimelineEditor", true);  		 	 					 			
					}
					else
					{  
						editorInput.setTypeInput(openDataVisualization);
						p.openEditor(editorInput, "com.elnerix.sa.ui.editor.datavisualization.DataVisualizationEditor", true);
					}
				} 
				catch (PartInitException pie) 
				{
					pie.printStackTrace();
					// Returning after a failed open also skips every later check. The outer
					// finally releases the lock.
					return;
				}	
			} finally {
				lock.unlock();
			}
		}
		
		// Open the log file for the trace execution.
		if (cellValue.indexOf(openLog) >= 0)
		{
			ReentrantLock lock = LaunchConfigTraceLock.getInstanceByLaunchConfig(action);
			lock.lock();
			try
			{
				// Log cells store the config location, so the log path replaces its extension:
				// "/x/run1.config" becomes "/x/run1.dbglog". getTableData only adds log cells
				// while mDebugLog is non-null.
				String logPath = configFilePath.removeFileExtension().toOSString() + "." + "dbglog";
				mDebugLog.show(logPath, openLog);
			}
			catch (PartInitException e)
			{
				e.printStackTrace();
			}
			finally
			{
				lock.unlock();
			}
		}
		// startTraceAction and stopTraceAction are the same resource strings as the button labels,
		// so the label text is what is matched here. Both choices go to one call, which leaves the
		// start-or-stop decision to the handler. getTableData only builds these buttons when
		// startStopTrace is non-null.
		if (cellValue.indexOf(startTraceAction) >=0 || cellValue.indexOf(stopTraceAction) >= 0)
		{
			startStopTrace.startStopTrace(action);
		}
		if (cellValue.indexOf(resetTraceAction) >= 0)
		{
			startStopTrace.resetTrace(action);
		}
	}
	
	/**
	 *  to make a new project line, with the right number of blank cells
	 */
	private void putProjectLine(TableRecordData projectData, String projectName)
	{
		// The name cell comes first, then one blank cell per enabled column in the same order as
		// the project layout. The last-modified cell is added later, by getTableData, once every
		// result of the project has been seen.
		projectData.cells.add(new TableCellData(projectName, -1));
		
		if(this.showTraceColumn)
			projectData.cells.add(new TableCellData("", -1));
		if(this.showTimelineColumn)
			projectData.cells.add(new TableCellData("", -1));
		if(this.showCriticalCodeColumn)
			projectData.cells.add(new TableCellData("", -1));
		if(this.showPerformanceColumn)
			projectData.cells.add(new TableCellData("", -1));
		if(this.showCallTreeColumn)
			projectData.cells.add(new TableCellData("", -1));
		if(mDebugLog != null)
			projectData.cells.add(new TableCellData("", -1));
	}
	
	/**
	 * retrieve the view provided so as to show log files
	 */
	public void createLogView()
	{  
		// If the extension point is missing, mDebugLog stays null and no log column appears
		// anywhere. Each contribution that yields an IDebugLog overwrites the previous one, so the
		// last one wins. A CoreException ends the loop and keeps whatever was found before it.
		IExtensionPoint ep = Platform.getExtensionRegistry().getExtensionPoint("com.elnerix.sa.ui.debugLogContributor");
		
		if(ep != null)
		{
			IConfigurationElement[] config = Platform.getExtensionRegistry().getConfigurationElementsFor("com.elnerix.sa.ui.debugLogContributor");
		
			try {
				for (IConfigurationElement e : config) {
					final Object o = e.createExecutableExtension("class");
					if (o instanceof IDebugLog) {	            
						mDebugLog = (IDebugLog) o;
					}
				}
			} catch (CoreException ex) {
				ex.printStackTrace();
			}
		}
	}
	
	
	/**
	 * Traverse all projects in the current workspace and collect, for each project,
	 * the <b>*.config</b> and <b>*.dpconfig</b> files of its analysis data folder.
     * Return a TableData with all collected data to be displayed in the UI.
	 */
	public synchronized TableData getTableData(int id)
	{	
		// A new table is built on every call, and synchronized stops two calls from filling it at
		// the same time. The date pattern uses a 12-hour clock with an AM/PM marker.
		m_profileResults = new TableData(0, 2);
		SimpleDateFormat sd = new SimpleDateFormat("yyyy.MM.dd hh:mm:ss aaa");
		try //do Analysis folder, project descriptions and description of component files
		{
			SaUiUtils.refreshWorkspace(2, null);		
			// Project and trace-configuration records get sequential ids. Result records are
			// created with id -1 but still advance the counter. For example, a project takes 0,
			// its first trace configuration 1, two results use up 2 and 3, and the next trace
			// configuration gets 4.
			int record_id = 0, traceConfigRecord_id=0;	
			for(IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects())
			{
				Map<IResource, Boolean> configFiles = new LinkedHashMap<IResource, Boolean>();
				Vector<IResource> traceConfigFiles = new Vector<IResource>();
                boolean hasOnlyRawTrace = false;

				if (!project.isOpen())
				{
					continue; // do nothing;
				}
				IResource analysisFolder = null;
				// Takes the first folder whose name equals ".Analysis Data", ignoring case.
				// Projects without one are skipped.
				for (IResource resource : project.members())
	            {
	                if (resource.getType() == IResource.FOLDER
	                        && resource.getName().equalsIgnoreCase(".Analysis Data"))
	                {
	                    analysisFolder = resource;
	                    break;
	                }
	            }
				// perhaps there isn't an Analysis Data folder
				if(analysisFolder == null)
				{
					LOGGER.debug("[getTableData]: Project '" + project.getName() + "' doesn't have a '" + ".Analysis Data" + "' folder.");
					continue;
				}
				
				// get all the configuration files of the Analysis Data folder
				for(IResource configFile : ((IFolder)analysisFolder).members())
				{
					if(configFile.getType() == IResource.FILE)
					{
						if(configFile.toString().endsWith("dpconfig"))
								configFiles.put(configFile, true);

						else if(configFile.toString().endsWith("config"))
						{
							String configFileName = configFile.getLocation().lastSegment().replace(".config", "");
							
							// For example, ".../run1.config" is checked against
							// ".../run1.dpconfig" in the same folder.
							String analysisDataPath = configFile.getLocation().removeLastSegments(1).append(configFileName).addFileExtension("dpconfig").toOSString();
							File analysisFile = new File(analysisDataPath);
								if(!analysisFile.exists())
									configFiles.put(configFile, false);
						}						
					}
				}
				
				traceConfigFiles = ConfigurationUtils.getTargetConfigsInProject(project);
                // no trace configuration: list the results under the project itself
				if (traceConfigFiles.isEmpty() && !configFiles.isEmpty())
                {
                    // The project stands in as the only trace configuration, and hasOnlyRawTrace
                    // keeps its full name. Since traceConfig then equals the project name, every
                    // listed file passes the match test below.
                    traceConfigFiles.add(project);
                    hasOnlyRawTrace = true;
                }
				
				// A project with neither trace configurations nor config files adds no rows at
				// all.
				if (!traceConfigFiles.isEmpty())
	            {
					// Holds the newest timestamp among the project's matching results. If it stays
					// 0, the project's time cell is left blank.
					long lastModified	= 0;
					// get project configurations to display
					TableRecordData projectData = new TableRecordData(record_id, -1, "project", "", false, null);
					putProjectLine(projectData,project.getName());
					traceConfigRecord_id = record_id;
					record_id++;
					
					// get trace configurations to display
					for(IResource traceConfigFile : traceConfigFiles)
				    {
						String traceConfig;
					
						if (!hasOnlyRawTrace)
						{
							// Strips the extension from the name, so "cfgA.launch" becomes "cfgA".
							// replace removes every occurrence of ".launch", not only the suffix.
							traceConfig = traceConfigFile.getName().replace("." + traceConfigFile.getFileExtension(), "");
						}
						else
						{
							traceConfig = traceConfigFile.getName();
						}
						
				 		boolean isProcessRunning = false;
						String pt = "";
						// A launch counts as running when a debug target whose
						// launch-configuration name matches traceConfig, ignoring case, is
						// suspended. pt is overwritten for each target that has a launch
						// configuration, so it ends up holding the platform type of the last such
						// target.
						ILaunchManager m = DebugPlugin.getDefault().getLaunchManager();
						IDebugTarget[] targets = m.getDebugTargets();
						if (targets != null && targets.length > 0) 
						{
							for (IDebugTarget target : targets) 
							{
								ILaunchConfiguration lc = target.getLaunch().getLaunchConfiguration();
								if (lc != null) 
								{
									
									String name = lc.getName();
									try
									{
									     pt = PlatformType.getPlatformType(lc).toString(); 
									} 
									catch (Exception e) 
									{
										e.printStackTrace();
									}
									if (name.equalsIgnoreCase(traceConfig)) 
									{
										if (target.isSuspended()) 
										{
											isProcessRunning = true;
										}
									}
								}
							}
						}	
																												                      
						TableRecordData traceConfigData = new TableRecordData(record_id, traceConfigRecord_id, true, "trace configuration", "", true);
						traceConfigData.cells.add(new TableCellData(traceConfig, -1));
						// A start or stop button plus a reset button appear only when the launch
						// is running, its platform type is mapped to true in showStartStopReset,
						// and the handler supports this configuration. canStart picks the label,
						// action and image: true gives start, false gives stop. canReset enables
						// the reset cell. Every other case gets two blank cells of type 4 instead.
						if (isProcessRunning && showStartStopReset.containsKey(pt))
						{
							if (showStartStopReset.get(pt).booleanValue())
							{
								boolean supportsStopStart = startStopTrace != null && startStopTrace.isStartStopSupported(traceConfig);
								if (supportsStopStart)
								{
									boolean canStart = startStopTrace.isStartAction(traceConfig);
									boolean canReset = startStopTrace.existsTraceToBeReset(traceConfig);
									traceConfigData.cells.add(new TableCellData(canStart? startTrace : stopTrace, 3, 
											canStart? startTraceAction : stopTraceAction,
													traceConfig, canStart? startTraceImage : stopTraceImage));
									// NOTE: we do not handle case when neither of the buttons is available 
									
									traceConfigData.cells.add(new TableCellData(resetTrace, 3, 
											canReset, resetTraceAction, traceConfig, resetTraceImage));
								}
								else
								{
									traceConfigData.cells.add(new TableCellData("", 4, "", "", null));
									traceConfigData.cells.add(new TableCellData("", 4, "", "", null));
								}
							}
							else
							{
								traceConfigData.cells.add(new TableCellData("", 4, "", "", null));
								traceConfigData.cells.add(new TableCellData("", 4, "", "", null));
							}
						}
						else
						{
							traceConfigData.cells.add(new TableCellData("", 4, "", "", null));
							traceConfigData.cells.add(new TableCellData("", 4, "", "", null));
						}
						
						// have some empty columns to fill out because of the start and reset columns
						traceConfigData.cells.add(new TableCellData("", -1));
						traceConfigData.cells.add(new TableCellData("", -1));
						
						// Results of this trace configuration use this id as their parent.
						int traceCfgIndex = record_id;
						record_id++;
						// get result of the trace
						for(Map.Entry<IResource, Boolean> configFileEntry : configFiles.entrySet())
						{
							IResource configFile = configFileEntry.getKey();
							String targetName = "";
							boolean dtoUsed = false;
							// These defaults apply to ".dpconfig" files and to any file whose
							// loading throws. A dpconfig sets only the target name, so program
							// trace counts as used, data trace as unused, and both modes stay
							// empty.
							boolean ptoUsed = true;
							String ptoMode = "";
							String dtoMode = "";
							String filename = "";
							try{
							if (configFile.toString().endsWith("dpconfig"))
							{
								IsaConfiguration cnf = ConfigurationUtils.getProducerConfig(configFile.getLocation().toOSString());
								targetName = ConfigurationUtils.getEnumAttrValue(cnf, "General Config:Target Name");
								filename = configFile.getName().replace(".dpconfig", "");
							}
							else if (configFile.toString().endsWith("config"))
							{
								// A plain ".config" is loaded through the archive plugin created
								// by the component registrar. Its program-trace and data-trace
								// settings then drive the column choices below.
								IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
								IsaArchivePlugin archiver = (IsaArchivePlugin) registrar.createInstanceByContractID("@elnerix.com/fsl.components.sa.archiveplugin;1", null, "{9901f73a-6380-4832-9d9a-c74ac8934df9}");
								IsaConfiguration cnf = archiver.loadConfig(configFile.getLocation().toOSString());
								targetName = ConfigurationUtils.getEnumAttrValue(cnf, "General Config:Target Name");
								ptoUsed = ConfigurationUtils.getBoolAttrValue(cnf, "Program Trace:Enabled");
								ptoMode = ConfigurationUtils.getEnumAttrValue(cnf, "Program Trace:Type");
								dtoUsed = ConfigurationUtils.getBoolAttrValue(cnf, "Data Trace:Enabled");
								dtoMode = ConfigurationUtils.getEnumAttrValue(cnf, "Data Trace:Type");
								filename = configFile.getName().replace(".config", "");
							}
						} catch (Exception e)
						{
							e.printStackTrace();
                        }
						// A file matches this trace configuration when its simplified base name
						// equals traceConfig, when traceConfig is the project name (the raw-trace
						// case), or when its target is "PA". "PA" files are therefore listed under
						// every trace configuration of the project.
						String result = SaUiUtils.getBaseNameFromConfig(configFile.getName().toString()); 
							result = SaUiUtils.simplifiedFileName(result, false);
							if ((result.equals(traceConfig))||(traceConfig.equals(project.getName()))||(targetName.equals("PA")))
							{
								lastModified = Math.max(lastModified, configFile.getLocalTimeStamp());

								// The result record has id -1 and this trace configuration as its
								// parent, and it carries the file itself.
								TableRecordData resultData = new TableRecordData(-1, traceCfgIndex, "result", "", configFileEntry.getValue().booleanValue(), (IFile) configFile);
								resultData.cells.add(new TableCellData(filename, -1));
								
								// Trace and Timeline columns
								if ((!targetName.equals(UIConstants.STORAGE_HCS08_TARGET) && !targetName.equals(UIConstants.STORAGE_CFV1_TARGET) && !targetName.equals("DSC") && !targetName.equals(UIConstants.STORAGE_56xx_TARGET))
										|| !ptoMode.equals("Sampling"))
								{
									if(this.showTraceColumn)
										resultData.cells.add(new TableCellData(openTrace, -1, configFile.getLocation().toOSString()));
									
									// Program trace off with data trace in "Sampling" yields a
									// data-visualization cell. It is added whether or not
									// showTimelineColumn is set.
									if (!ptoUsed && dtoUsed && dtoMode.equals("Sampling"))	//DATA VISUALISATION
									{
										resultData.cells.add(new TableCellData(openDataVisualization, -1, configFile.getLocation().toOSString()));
									}
									else if (ptoUsed)
									{
										if(this.showTimelineColumn)
											resultData.cells.add(new TableCellData(openTimeline, -1, configFile.getLocation().toOSString()));
									}
									else
									{
										if(this.showTimelineColumn)
											resultData.cells.add(new TableCellData("", -1));
									}
								}
								else
								{
									if(this.showTraceColumn)
										resultData.cells.add(new TableCellData("", -1));
									if(this.showTimelineColumn)
										resultData.cells.add(new TableCellData("", -1));
								}
								
								// Flat profile, performance, call tree
								if ((targetName.equals(UIConstants.STORAGE_HCS08_TARGET) || targetName.equals(UIConstants.STORAGE_CFV1_TARGET) || targetName.equals("DSC") || 
										targetName.equals("S12Z")) && ((ptoMode.equals("Overwrite")) || (dtoUsed)) || 
										targetName.equals(UIConstants.STORAGE_56xx_TARGET))
								{
									resultData.cells.add(new TableCellData("", -1));
									resultData.cells.add(new TableCellData("", -1));
									resultData.cells.add(new TableCellData("", -1));
								}
								else if (targetName.equals("DSC"))
									{    
										
										IPath p = configFile.getLocation().removeLastSegments(1);
										String savePath = p.toOSString();
      		                            if(this.showCriticalCodeColumn)
      		                            {
      		                            	String flatProfilerFileName = SaUiUtils.getBaseNameFromConfig(configFile.getName().toString()) + "." + "flatprofiler";
      		                            	resultData.cells.add(new TableCellData(openFlatProfile, -1, savePath + '/' + flatProfilerFileName));
      		                            }
										resultData.cells.add(new TableCellData("", -1));
										resultData.cells.add(new TableCellData("", -1));
									}
									else if (!ptoUsed && dtoUsed)
									{
     		                            resultData.cells.add(new TableCellData("", -1));
     		                            resultData.cells.add(new TableCellData("", -1));
									}
									else
									{
										// The analysis files sit next to the config file, for
										// example "<folder>/run1.flatprofiler", "run1.perf" and
										// "run1.calltree". They are joined with '/' onto the
										// OS-form folder.
										IPath p = configFile.getLocation().removeLastSegments(1);
										String dirName = p.toOSString();
										if(this.showCriticalCodeColumn)
										{
											String flatProfilerFileName = SaUiUtils.getBaseNameFromConfig(configFile.getName().toString()) + "." + "flatprofiler";
											resultData.cells.add(new TableCellData(openFlatProfile, -1, dirName + '/' + flatProfilerFileName)); 
										}
										// Performance and call tree are offered only when program
										// trace is not in "Sampling" mode.
										if (!ptoMode.equals("Sampling"))
										{
											if(this.showPerformanceColumn)
											{
												String perfFileName = SaUiUtils.getBaseNameFromConfig(configFile.getName().toString()) + "." + "perf";
												resultData.cells.add(new TableCellData(openPerformance, -1, dirName + '/' + perfFileName));
											}
											if(this.showCallTreeColumn)
											{
												String callTreeFileName = SaUiUtils.getBaseNameFromConfig(configFile.getName().toString()) + "." + "calltree";
												resultData.cells.add(new TableCellData(openCallTree, -1, dirName + '/' + callTreeFileName));
											}
										}
										else
										{
											if(this.showPerformanceColumn)
												resultData.cells.add(new TableCellData("", -1));
											if(this.showCallTreeColumn)
												resultData.cells.add(new TableCellData("", -1));
										}
									}
								
								if (mDebugLog != null)
								{
									// The log cell stores the config location, and executeAction
									// turns it into the ".dbglog" path.
									resultData.cells.add(new TableCellData(openLog, -1, configFile.getLocation().toOSString()));									
								}

								resultData.cells.add(new TableCellData(sd.format(new Date(configFile.getLocalTimeStamp())), -1));
								record_id++;

								// A result is added before its trace-configuration record, and
								// trace configurations before their project. Children therefore
								// come before parents in records, and parent ids tie them
								// together.
								m_profileResults.records.add(resultData);
							}
						}
						m_profileResults.records.add(traceConfigData);
				    }
					if(lastModified == 0)
					{
						projectData.cells.add(new TableCellData("", -1));
					}
					else
					{
						projectData.cells.add(new TableCellData(sd.format(new Date(lastModified)), -1));
					}
					m_profileResults.records.add(projectData);
	            }
			 }
		} catch (CoreException e) 
		{
		    e.printStackTrace();
		}
		return m_profileResults;
	}
	
	/**
	 * Shared by every instance. getStartStopTrace loads it at most once successfully.
	 */
	private static IStartStopResetTrace	startStopTrace;
	private static String ID_START_STOP_RESET_TRACE = "startStopResetTrace";
	private static String ID = "id";
	private static String SA_START_STOP_RESET_TRACE = "SaStartStopResetTrace";
	private static String CLASS = "class";
	
	
	
	/**
	 * Instantiates the first configuration element of the startStopResetTrace extension point
	 * whose id is "SaStartStopResetTrace". Once set, the handler is reused. After a failure it
	 * stays null, the error is logged, and the next constructor tries again.
	 */
	private static void getStartStopTrace()
	{
		if(startStopTrace != null)
			return;	
		try 
		{
			// Take the first matching contribution
			IExtensionPoint ep = Platform.getExtensionRegistry().getExtensionPoint("com.elnerix.sa.ui", ID_START_STOP_RESET_TRACE);
			if (ep != null)
			{
				IExtension[] extensions = ep.getExtensions();
				for (int i = 0; i < extensions.length; i ++)
				{
					IExtension extension = extensions[i];
					IConfigurationElement[] elements = extension.getConfigurationElements();
					for (int j = 0; j < elements.length; j ++)
					{
						IConfigurationElement elt = elements[j];
						String value = elt.getAttribute(ID);
						if (value != null && value.equals(SA_START_STOP_RESET_TRACE))
						{
							startStopTrace = (IStartStopResetTrace) elt.createExecutableExtension(CLASS);
							return;
						}
					}
				}
			}
	
		} 
		catch (CoreException e) 
		{
			LOGGER.error(UIMessages.StartStopTraceError, e);
		}
	}

	/**
	 * Created in the constructor and handed out through the getters, and also used for the button
	 * cells in getTableData.
	 */
	public Image startTraceImage;
    public Image stopTraceImage;
    public Image resetTraceImage;
        

	static final String startTrace = UIResourceBundle.StartStopTrace_start;
	static final String stopTrace  = UIResourceBundle.StartStopTrace_stop;
	static final String resetTrace = UIResourceBundle.ResetTrace;
	
	
	/**
	 * These use the same resources as the labels above. The action name of a button therefore
	 * equals its label, and executeAction matches on that text.
	 */
	final static String startTraceAction = UIResourceBundle.StartStopTrace_start;
	final static String stopTraceAction = UIResourceBundle.StartStopTrace_stop;
	final static String resetTraceAction = UIResourceBundle.ResetTrace;
	
	
	public Image getStartTraceImage()
	{
		 return startTraceImage;
	}

	public Image getStopTraceImage()
	{
		 return stopTraceImage;
	}
	
	public String getStartTraceBtnText()
	{
		return startTrace;
	}
	
	public String getStopTraceBtnText()
	{
		return stopTrace;
	}
	
	/**
	 * Flags are combined across analyzers with OR through hasFeature, so one supporting analyzer
	 * is enough. For example, if A supports TRACE and B supports TIMELINE, both columns are shown.
	 * Calling this again never turns a flag off. With no analyzers every column is shown, but
	 * showStartStopReset stays empty, so no start/stop buttons appear.
	 */
	public void initializeConfiguration()
	{
		List<IAnalyzer> analyzers = AnalysisManager.getDefault().getAllAnalyzers();
		boolean isListEmpty = true;
		if(analyzers.size() > 0)
		{
			isListEmpty = false;
			for(IAnalyzer analyzer:analyzers)
			{
				this.showTraceColumn = hasFeature(analyzer, this.showTraceColumn, IAnalyzer.Feature.TRACE);
				this.showTimelineColumn = hasFeature(analyzer, this.showTimelineColumn, IAnalyzer.Feature.TIMELINE);
				this.showCriticalCodeColumn = hasFeature(analyzer, this.showCriticalCodeColumn, IAnalyzer.Feature.CRITICAL_CODE);
				this.showPerformanceColumn = hasFeature(analyzer, this.showPerformanceColumn, IAnalyzer.Feature.PERFORMANCE);
				this.showCallTreeColumn = hasFeature(analyzer, this.showCallTreeColumn, IAnalyzer.Feature.CALL_TREE);
				this.showStartStopReset.put(analyzer.getArchName(), analyzer.supports(IAnalyzer.Feature.START_STOP));
			}
		}
		
		if(isListEmpty)
		{
			this.showTraceColumn = true;
			this.showTimelineColumn = true;
			this.showCriticalCodeColumn = true;
			this.showPerformanceColumn = true;
			this.showCallTreeColumn = true;
		}
		
		// The three layouts are keyed by the same type strings that getTableData gives its
		// records. Their column order (name, optional columns, log, time) matches the order in
		// which rows add their cells. mDebugLog must already be set, which the constructor does
		// through createLogView.
		tableRecordsConfigurations = new HashMap<String, TableRecordConfiguration>();
		String results_name = UIResourceBundle.results_name;
		String results_trace = UIResourceBundle.results_trace;
		String results_time_line = UIResourceBundle.results_time_line;
		String results_flat_profile = UIResourceBundle.results_flat_profile;
		String results_performance = UIResourceBundle.results_performance;
		String results_time = UIResourceBundle.results_time;
		String results_call_tree = UIResourceBundle.results_call_tree;
		String results_log = UIResourceBundle.ProfileResultsInput_Log;
		
		String name = "project";

		TableRecordConfiguration projectConfiguration = new TableRecordConfiguration(name,false,false);
		projectConfiguration.cells.add(new TableCellConfiguration(results_name, false, false, 150, 0, true));
		if(this.showTraceColumn)
			projectConfiguration.cells.add(new TableCellConfiguration(results_trace, false, false, 0, 0, false));
		if(this.showTimelineColumn)
			projectConfiguration.cells.add(new TableCellConfiguration(results_time_line, false, false, 0, 0, false));
		if(this.showCriticalCodeColumn)
			projectConfiguration.cells.add(new TableCellConfiguration(results_flat_profile, false, false, 0, 0, false));
		if(this.showPerformanceColumn)
			projectConfiguration.cells.add(new TableCellConfiguration(results_performance, false, false, 0, 0, false));
		if(this.showCallTreeColumn)
			projectConfiguration.cells.add(new TableCellConfiguration(results_call_tree, false, false, 0, 0, false));
		
		if (mDebugLog != null)
			projectConfiguration.cells.add(new TableCellConfiguration(results_log, false, false, 45, 0, false));
			
		projectConfiguration.cells.add(new TableCellConfiguration(results_time, true, true, 150, 0, true));
		
		String resultConfigName = "trace configuration";
		TableRecordConfiguration traceConfigConfiguration = new TableRecordConfiguration(resultConfigName,false,false);
		traceConfigConfiguration.cells.add(new TableCellConfiguration(results_name, false, false, 150, 0, true));
		if(this.showTraceColumn)
			traceConfigConfiguration.cells.add(new TableCellConfiguration(results_trace, false, false, 150, 0, false, false, true, "button"));
		if(this.showTimelineColumn)
			traceConfigConfiguration.cells.add(new TableCellConfiguration(results_time_line, false, false, 0, 0, false));
		if(this.showCriticalCodeColumn)
			traceConfigConfiguration.cells.add(new TableCellConfiguration(results_flat_profile, false, false, 0, 0, false));
		if(this.showPerformanceColumn)
			traceConfigConfiguration.cells.add(new TableCellConfiguration(results_performance, false, false, 0, 0, false));
		if(this.showCallTreeColumn)
			traceConfigConfiguration.cells.add(new TableCellConfiguration(results_call_tree, false, false, 0, 0, false));
		
		if (mDebugLog != null)
			traceConfigConfiguration.cells.add(new TableCellConfiguration(results_log, false, false, 45, 0, false));
			
		
		traceConfigConfiguration.cells.add(new TableCellConfiguration(results_time, false, false, 150, 0, true));
		
		String configName = "result";
		TableRecordConfiguration configuration = new TableRecordConfiguration(configName,false,false);
		configuration.cells.add(new TableCellConfiguration(results_name, false, false, 120, 0, true));
		if(this.showTraceColumn)
			configuration.cells.add(new TableCellConfiguration(results_trace, false, false, 55, 0, false));		
		if(this.showTimelineColumn)
			configuration.cells.add(new TableCellConfiguration(results_time_line, false, false, 65, 0, false));
		if(this.showCriticalCodeColumn)
			configuration.cells.add(new TableCellConfiguration(results_flat_profile, false, false, 85, 0, false));
		if(this.showPerformanceColumn)
			configuration.cells.add(new TableCellConfiguration(results_performance, false, false, 85, 0, false));
		if(this.showCallTreeColumn)
			configuration.cells.add(new TableCellConfiguration(results_call_tree, false, false, 72, 0, false));
			
		if (mDebugLog != null)
			configuration.cells.add(new TableCellConfiguration(results_log, false, false, 45, 0, false));
		
		configuration.cells.add(new TableCellConfiguration(results_time, true, true, 150,  0, true));
		
		tableRecordsConfigurations.put(projectConfiguration.name, projectConfiguration);
		tableRecordsConfigurations.put(traceConfigConfiguration.name, traceConfigConfiguration);
		tableRecordsConfigurations.put(configuration.name, configuration);
	}
	
	/**
	 * Returns true if the flag is already set or the analyzer supports the feature.
	 */
	private boolean hasFeature(IAnalyzer analyzer, boolean flag, IAnalyzer.Feature feature)
	{
		if(flag || analyzer.supports(feature))
			return true;
		else
			return false;
	}
	
	/**
	 * The refresh job sees this flag on its next run and stops rescheduling.
	 */
	public void closeProvider() {
		m_editorClosed = true;
	}
	
	/***
	 *  Actions shown in the main menu
	 *  */
	public Vector<String> getMainMenuActions()
	{
	    // Only the first identifier names an action defined here. The others are passed on as
	    // plain identifiers.
	    Vector<String> actions = new Vector<String>();
	    actions.add(importDataFromTxtFileAction);
	    actions.add("refresh");
	    actions.add("expandAll");
	    actions.add("collapseAll");
	    return actions;
	}
	
	// Reschedules itself until the editor is closed
	protected void startAutomaticRefreshJob() 
	{
		// This job runs on the UI thread. Each run returns OK and, while the provider is open,
		// schedules the next run 500 ms later. After closeProvider the chain ends at its next run.
		UIJob job = new UIJob(UIResourceBundle.ProfileResultsInput_21) 
		{
			public IStatus runInUIThread(IProgressMonitor monitor) 
			{
			    if (!m_editorClosed)
			        schedule(500);
			        
				return Status.OK_STATUS;
			}
		};
		job.schedule();
	}
}
