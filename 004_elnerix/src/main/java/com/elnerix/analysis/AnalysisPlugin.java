package com.elnerix.analysis;

import com.elnerix.analysis.analysispoints.AnalysispointManager;
import com.elnerix.analysis.analysispoints.AnalysispointsPartListener;
import com.elnerix.analysis.analysispoints.Tracepoint;
import com.elnerix.analysis.analysispoints.TracepointManager;
import com.elnerix.analysis.analysispoints.model.IAnalysispoint;
import com.elnerix.analysis.analysispoints.model.IAnalysispointManager;
import com.elnerix.analysis.analysispoints.model.ITracepointListener;
import com.elnerix.analysis.analysispoints.ui.AnalysisDisassemblyAnnotationModel;
import com.elnerix.analysis.analysispoints.ui.AnalysisImageDescriptorRegistry;
import com.elnerix.analysis.analysispoints.ui.AnalysisMarkerAnnotationModel;
import com.elnerix.analysis.analysispoints.ui.DefaultLabelProvider;
import com.elnerix.analysis.views.analysispoints.AnalysispointOrganizerManager;
import com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.cdt.debug.core.model.ICDebugTarget;
import org.eclipse.cdt.debug.internal.ui.CDebugUIUtils;
import org.eclipse.cdt.dsf.debug.internal.ui.disassembly.provisional.IDisassemblyPart;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.IAnnotationModelExtension;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.ui.texteditor.IDocumentProvider;
import org.eclipse.ui.texteditor.ITextEditor;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Plug-in activator. The constructor publishes the instance and loads the three resource bundles.
 * start() then builds the listener list, loads tracepoints and registers UI listeners on the
 * display thread. stop() undoes this in reverse.
 */
public class AnalysisPlugin extends AbstractUIPlugin {
	/** The unique ID of this plug-in */
	public static final String ID = "com.elnerix.analysis"; //$NON-NLS-1$
	
	/** The directory, relative to the workspace, where the analysis settings are stored */
	private static final String SA_LOCAL_DIR = ".metadata/.SA/";
	
	// analysispoints info
	public static final String EXTENSION_POINT_ANALYSISPOINTS = "analysispoints"; //$NON-NLS-1$

	/** The object representing this plug-in */
	private static AnalysisPlugin plugin;
	
	/** The internationalized UI resources */
	private static UIResourceBundle uiResourceBundle;
	
	/** The internationalized MSG resources */
	private static MessageResourceBundle messageResourceBundle;
	
	/** The help context bundle */
	private static HelpResourceBundle helpResourceBundle;
	
	/** The Analysispoint Manager representing this plug-in */
	private AnalysispointManager fAnalysispointManager;
	/** The Tracepoint Manager  */
	private TracepointManager fTracepointManager;
	
	/** The listeners for tracepoint changes	 */
	private ListenerList fTracepointListeners;
	
	/** Default viewer label provider */
	private static DefaultLabelProvider fgDefaultLabelProvider;
	
	/** Registry of the image descriptors used by this plug-in */
	private AnalysisImageDescriptorRegistry fImageDescriptorRegistry;

	public AnalysisPlugin() {
		super();
		// Set before anything else, so the static accessors return this instance from here on,
		// including calls made while the bundles load.
		plugin = this;
		try {
			// All three bundles are required. If any one is missing, the catch fails the plug-in
			// start, and the tracepoint manager is never created.
			ResourceBundle bundle = ResourceBundle.getBundle("com.elnerix.analysis.resources.UI"); //$NON-NLS-1$
			uiResourceBundle = new UIResourceBundle(bundle);	
						
			bundle = ResourceBundle.getBundle("com.elnerix.analysis.resources.Messages"); //$NON-NLS-1$
			messageResourceBundle = new MessageResourceBundle(bundle);	
			
			bundle = ResourceBundle.getBundle("com.elnerix.analysis.resources.Help"); //$NON-NLS-1$
			helpResourceBundle = new HelpResourceBundle(bundle);
			
			//create the TracepointManager
			fTracepointManager = new TracepointManager();
			
		} catch (MissingResourceException mre) {
			throw new IllegalStateException("Error loading resource bundles", mre);
		}
	}
	
	/**
	 * Returns the singleton Analysispoint Manager.
	 * 
	 * @return the singleton Analysispoint Manager
	 */
	public IAnalysispointManager getAnalysispointManager() {
		// Created on first call. start() and stop() both reach it through
		// resetAnalysispointsInstallCount, so it exists by the end of start().
		if (fAnalysispointManager == null) {
			fAnalysispointManager = new AnalysispointManager();
		}
		
		return fAnalysispointManager;
	}
	
	/**
	 * Returns the singleton Tracepoint Manager.
	 * 
	 * @return the singleton Tracepoint Manager
	 */
	public TracepointManager getTracepointManager() {
		return fTracepointManager;
	}
	
	/**
	 * Disposes the tracepoint manager
	 */
	private void disposeTracepointManager() {
		// The guard lets stop() run even when no manager was created.
		if (getTracepointManager() != null) {
			getTracepointManager().dispose();
		}
	}

	/**
	 * @see org.eclipse.core.runtime.Plugin#start(BundleContext context)
	 */
	@Override
	public void start(BundleContext context) throws Exception {	
		// super.start comes first so the bundle context and preference store are ready for the
		// steps below.
		super.start(context);
				
		// Make sure data source contribution scanned and loaded.
		DataSourceRegistry.getInstance();
		
		//instantiate the analysispoint organizer manager 
		AnalysispointOrganizerManager.getDefault();

		// Create the evenet listeners list
		createTracepointListenersList();
				
		// set the install count of all analysispoint to zero
		resetAnalysispointsInstallCount();
		
		// Load the tracepoints
		initializeTracepoints();
		
		// Force the workspace to be loaded
		AIModel aim = AIModel.getInstance();
		aim.refreshWorkspace();
		
		// since the part listener can only be registered from UI thread
		// make sure it's registered outside of the current thread
		Display.getDefault().asyncExec(new Runnable() {

			@Override
			public void run() {
				// Runs later on the UI thread and needs a workbench window with an active page at
				// that moment.
				IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				if (window == null && PlatformUI.getWorkbench().getWorkbenchWindowCount() > 0) {
					window = PlatformUI.getWorkbench().getWorkbenchWindows()[0];
				}
				IWorkbenchPage page = (window == null) ? null : window.getActivePage();
				if (page == null) {
					return;
				}
				page.addPartListener(
						new AnalysispointsPartListener());

				// need to add listener for Disassembly View if it has been created
				// so that tracepoints can be displayed
				IEditorPart currEdditor = page.getActiveEditor();
				
				// Hooks the disassembly views that were already open when the plug-in started.
				IViewReference[] viewRefs = page.getViewReferences();
				if (viewRefs.length != 0) {
					addDisassemblyListener(viewRefs);
				}
				
				if (currEdditor != null)
				{
					// An editor opened before the part listener was added never reaches that
					// listener, so it gets its annotation model here.
					updateAnnotationModel(currEdditor);
				}
			}
			
		});
	}

	/**
	 * @see org.eclipse.core.runtime.Plugin#stop(BundleContext context)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// The finally block ensures that the engine servers are shut down
		try {
			
			// dispose all event listeners
			disposeTracepointListenersList();	
			
			// reset the analysispoints install count
			resetAnalysispointsInstallCount();

			// Tracepoint Manager
			disposeTracepointManager();	
			
			//clean up AnalysispointOrganizerManager 
			AnalysispointOrganizerManager.getDefault().shutdown();
			
			// Closes the session of every open data source whose file is named
			// analysis_simulator_setup.datasource and sits directly in a project. Other
			// .datasource files are not closed in this loop.
			IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
			IProject[] projects = workspaceRoot.getProjects();
			for (int i = 0; i < projects.length; i++) {
				IResource[] resources = null;
				try {
					// members() throws for closed or missing projects. Those projects leave
					// resources null and are skipped.
					resources = projects[i].members();
				} catch (CoreException e) {
					// do nothing
				}
				if (resources == null) {
					continue;
				}
				for (int j = 0; j < resources.length; j++) {
					String filename = resources[j].getName();
					if (filename.endsWith(".datasource")) {
						if (filename.equals("analysis_simulator_setup.datasource")) {
							// close all DS based engine
							IFile dsFile = (IFile) resources[j];
							String dsFilePath = dsFile.getLocation().toPortableString();
							// Checks the file on disk, because a workspace resource can exist
							// without its local file.
							File f = new File(dsFilePath);
							if (f.exists()) {
								String dsFullPath = dsFile.getFullPath().toString();
								// The registry is keyed by the workspace-relative full path, not
								// by the OS location used for the existence check.
								if (DataSourceRegistry.getInstance().containsByFilePath(dsFullPath))
								{
									DataSourceRegistry.getInstance().getDataSourceFromFullPath(dsFullPath).closeSession();
								}
							}
						}
					}
				}
			}
			
			//terminate DS based engine server
			DataSourceRegistry.getInstance().shutdown();						
		} catch (Exception e) {
			// do nothing
		} finally {
			//terminate recently launched engine server
			EngineServerRegistry.getInstance().shutdownEngines();
		}
		// Reached even when cleanup fails, because the catch above swallows every exception before
		// the engines are shut down.
		super.stop(context);
	}

	/**
	 * Returns the singleton plug-in instance.
	 * 
	 * @return the singleton plug-in instance
	 */
	public static AnalysisPlugin getInstance() {
		return plugin;
	}

	/**
	 * Returns the UIResourceBundle.
	 * 
	 * @return the UIResourceBundle
	 */
	public static UIResourceBundle getUIResourceBundle() {
		return uiResourceBundle;
	}
	
	/**
	 * Returns the MessageResourceBundle.
	 * 
	 * @return the MessageResourceBundle
	 */
	public static MessageResourceBundle getMessageResourceBundle() {
		return messageResourceBundle;
	}
	
	/**
	 * Returns the HelpResourceBundle.
	 * 
	 * @return the HelpResourceBundle
	 */
	public static HelpResourceBundle getHelpResourceBundle() {
		return helpResourceBundle;
	}
	
	/**
	 * Load and instantiate the existing tracepoints
	 */
	private void initializeTracepoints() {
		TracepointManager trpMgr = getTracepointManager();
 
		trpMgr.initialize();
	}
	
	/*
	 * Get the CT_HOME from the installed plugin
	 */
	public String getCtHome() {
		// Returns "" when neither the environment nor the install layout gives a path. Any other
		// result always ends with '/'.
		String ctHomeDir = "";
		
		// query the environment first
		try {
			// getenv returns null when the variable is unset. Only a SecurityException reaches the
			// catch.
			ctHomeDir = System.getenv("CT_HOME_DEV");
		} catch (Exception e) {
			// do nothing
		}
		
		if ((ctHomeDir != null) && (ctHomeDir.length() > 0)) { 
			//CT_HOME is set, test for trailing slash
			ctHomeDir = Path.fromOSString(ctHomeDir).toPortableString();
			
			if (ctHomeDir.charAt(ctHomeDir.length() - 1) != '/') {
				ctHomeDir = ctHomeDir.concat("/");
			}
			
			PluginLog.outputInfo("Internal CT_HOME=" + ctHomeDir + "\n");
		}
		else { 
			// could not get CT_HOME from system, so derive it from the install address
			// assume that this plugin is in: (CT_HOME)/eclipse/plugins/com.elnerix.analysis_ver
			URL url = AnalysisPlugin.getInstance().getBundle().getEntry("/");
			try {
				url = Platform.resolve(url);
				String pluginPath = Path.fromOSString(url.getFile()).toPortableString();

				// head north of the plugin root this jar is in
				int index = pluginPath.lastIndexOf("/eclipse/plugins/");
				
				if (index != -1) {
					ctHomeDir = pluginPath.substring(0, index);
					
					ctHomeDir = ctHomeDir.concat("/analysis/1.1.0/");
					PluginLog.outputInfo("Internal CT_HOME=" + ctHomeDir + "\n");
				}
				else {
					PluginLog.outputError("Could not resolve CT_HOME\n");
				}				
			}
			catch (IOException e) {
				PluginLog.outputError("Could not resolve CT_HOME\n");
			}
		}
		return ctHomeDir;
	}
	
	/**
	 * Returns current display
	 */
	public static Display getStandardDisplay() {
		// getCurrent is null off the UI thread, so callers on other threads get the default
		// display.
		Display display= Display.getCurrent();
		if (display == null) {
			display= Display.getDefault();
		}
		return display;
	}

	/**
	 * Initialize the customized preference to their default preferences.
	 * 
	 * @param store preference store
	 */
	@Override
	protected void initializeDefaultPreferences(IPreferenceStore store) {			
		// Defaults only; values the user has saved take precedence. The colors are black, blue,
		// red and green.
		PreferenceConverter.setDefault(store, "pref_console_info_color", new RGB(0, 0, 0));
		PreferenceConverter.setDefault(store, "pref_console_warning_color", new RGB(0, 0, 255));
		PreferenceConverter.setDefault(store, "pref_console_error_color", new RGB(255, 0, 0));
		PreferenceConverter.setDefault(store, "pref_console_debug_color", new RGB(0, 255, 0));
		
		store.setDefault("pref_console_show_on_error", true);
		
		store.setDefault("pref_page_setup_margin_style", "Medium");
		store.setDefault("pref_page_setup_orientation", "Landscape");
		store.setDefault("pref_page_setup_paper_format", "A4");
		store.setDefault("pref_page_setup_scale", "100");
		
		store.setDefault("pref_recent_probe_hostnames", "");
	}

	/**
	 * Returns the unique identifier for this plugin.
	 * 
	 * @return the unique identifier for this plugin
	 */
	public static String getPluginId() {
		// Before an instance exists, the constant ID stands in for the bundle's symbolic name.
		if (getInstance() == null) {
			return ID;
		}
		return getInstance().getBundle().getSymbolicName();
	}
	
	/**
	 * Same as {@link #getPluginId()}.
	 * @return The plug-in's unique identifier
	 */
	public static String getUniqueIdentifier() {
		return getPluginId();
	}

	/**
	 * Adds a listener to tracepoints.
	 * 
	 * @param listener
	 */
	public void addTracepointListener(ITracepointListener listener) {
		// Valid only between start() and stop(). The list is created in start() and set to null in
		// stop(), so calls outside that window throw NullPointerException.
		fTracepointListeners.add(listener);
	}

	/**
	 * Removes a listener from tracepoints.
	 * 
	 * @param listener
	 */
	public void removeTracepointListener(ITracepointListener listener) {
		fTracepointListeners.remove(listener);
	}
	
	/**
	 * Returns tracepoint listeners.
	 * 
	 * @return listeners
	 */
	public Object[] getTracepointListeners() {
		return fTracepointListeners.getListeners();
	}
	 
	/**
	 * Creates a list of tracepoint listeners.
	 */
	private void createTracepointListenersList() {
		// Must run before initializeTracepoints and before any listener is added.
		fTracepointListeners = new ListenerList(1);
	}	
	
	/**
	 * Dispose all of the tracepoint listeners
	 */
	private void disposeTracepointListenersList() {
		// Cleared and then dropped, so listener calls fail until start() runs again.
		fTracepointListeners.removeAll();
		fTracepointListeners = null;
	}
	
	/**
	 * Reset the install count of all analysispoints to zero
	 */
	protected void resetAnalysispointsInstallCount() {
		// Runs at both start and stop. Only Tracepoint instances carry a count, and a failed reset
		// is ignored so the remaining points are still reset.
		IAnalysispointManager manager = getAnalysispointManager();
		IAnalysispoint[] analysispoints = manager.getAnalysispoints(getPluginId());
		
		for (int j = 0; j < analysispoints.length; j++) {
			if (analysispoints[j] instanceof Tracepoint) {
				try {
					((Tracepoint)analysispoints[j]).resetInstallCount();
				} catch (CoreException ce) {
					// do nothing
				}
			}
		}
	}
	
	/**
	 * Returns a default label provider for viewers.
	 */
	public static ILabelProvider getDefaultLabelProvider() {
		// One provider shared by all callers, created on first use and never disposed here.
		if (fgDefaultLabelProvider == null) {
			fgDefaultLabelProvider = new DefaultLabelProvider();
		}
		return fgDefaultLabelProvider;
	}	
	
	/**
	 * Creates an extension. If the extension plugin has not
	 * been loaded a busy cursor will be activated during the duration of
	 * the load.
	 * 
	 * @param element the config element defining the extension
	 * @param classAttribute the name of the attribute carrying the class
	 * @return the extension object
	 * @throws CoreException which is rethrown from
	 *   IConfigurationElement.createExecutableExtension
	 */
	public static Object createExtension(final IConfigurationElement element, final String classAttribute) throws CoreException {
		// If plug-in has been loaded create extension.
		// Otherwise, show busy cursor then create extension.
		String pluginId = element.getContributor().getName();
		Bundle bundle= Platform.getBundle(pluginId);
		// For an active bundle the extension is created directly. Otherwise creating it may start
		// the bundle, so a busy cursor is shown meanwhile.
		if (bundle.getState() == Bundle.ACTIVE) {
			return element.createExecutableExtension(classAttribute);
		} else {
			// One-element arrays carry the result and the exception out of the Runnable, because
			// locals it uses must be final.
			final Object[]  ret = new Object[1];
			final CoreException[] exc = new CoreException[1];
			// With a null display, SWT uses the current display. Off the UI thread it runs the
			// Runnable without a busy cursor.
			BusyIndicator.showWhile(null, new Runnable() {
				public void run() {
					try {
						ret[0] = element.createExecutableExtension(classAttribute);
					} catch (CoreException e) {
						exc[0] = e;
					}
				}
			});
			// The creation failure is rethrown to the caller as if no Runnable were involved.
			if (exc[0] != null)
				throw exc[0];
			return ret[0];
	
		}
	}
	/**
	 * Returns the active workbench window
	 * 
	 * @return the active workbench window
	 */
	public static IWorkbenchWindow getActiveWorkbenchWindow() {
		return AnalysisPlugin.getInstance().getWorkbench().getActiveWorkbenchWindow();
	}

	/**
	 * Returns the active workbench shell or <code>null</code> if none
	 * 
	 * @return the active workbench shell or <code>null</code> if none
	 */
	public static Shell getActiveWorkbenchShell() {
		IWorkbenchWindow window = getActiveWorkbenchWindow();
		if (window != null) {
			return window.getShell();
		}
		return null;
	}
	
	/**
	 * Returns the shared image descriptor registry, creating it on first use.
	 * 
	 * @return The shared image descriptor registry
	 */
	public static AnalysisImageDescriptorRegistry getImageDescriptorRegistry() {
		if (AnalysisPlugin.getInstance().fImageDescriptorRegistry == null) {
			AnalysisPlugin.getInstance().fImageDescriptorRegistry = new AnalysisImageDescriptorRegistry();
		}		
		return AnalysisPlugin.getInstance().fImageDescriptorRegistry;
	}
	
	/**
	 * Convenience method to open an exception dialog if the status contains
	 * different text than exception message. Caller must be executed in
	 * UI thread.
	 * 
	 * @param shell Shell to parent the error dialog.
	 * @param title Dialog title.
	 * @param message Message describing the error.
	 * @param s Exception status for cause.
	 */			
	public static void errorDialog(Shell shell, String title, String message, IStatus s) {
		if (s != null) { 
			// Drops the message when it repeats the status text, so the dialog does not show it
			// twice. message must not be null when s is non-null.
			if (message.equals(s.getMessage())) {
				message = null;
			}
		}
		ErrorDialog.openError(shell, title, message, s);
	}
	
	/**
	 * Convenience method to open an exception dialog if the exception has
	 * different message. Caller must be executed in UI thread. 
	 *
	 * @param shell Shell to parent the error dialog.
	 * @param title Dialog title.
	 * @param message Message describing the error.
	 * @param t Throwable object for cause.
	 */			
	public static void errorDialog(Shell shell, String title, String message, Throwable t) {
		IStatus status;
		if (t instanceof CoreException) {
			status = ((CoreException)t).getStatus();
			if (status != null) {
				if (message.equals(status.getMessage())) {
					message = null;
				}
			}
		} else {
			// Non-core throwables are wrapped in an ERROR status with code 120 and logged. A
			// CoreException is shown but not logged.
			status = new Status(IStatus.ERROR, getUniqueIdentifier(),120, "Error within Debug UI: ", t); //$NON-NLS-1$
			log(status);
		}
		
		ErrorDialog.openError(shell, title, message, status);
	}
	
	/**
	 * Writes the given status to the log file.
	 * 
	 * @param status the status to log
	 */
	public static void log(IStatus status) {
		getInstance().getLog().log(status);
	}
	
	/**
	 * Log the throwable as an internal error
	 * 
	 * @param e the throwable from which to log the error
	 */
	public static void log(Throwable e) {
		log(new Status(IStatus.ERROR, getPluginId(), 120, "Internal Error", e));
	}
	
	/**
	 * Log the message as an error in our internal log file
	 * 
	 * @param message the message to log
	 */
	public static void logErrorMessage(String message) {
		log(new Status(IStatus.ERROR, getPluginId(), 120, message, null));
	}
	
	/**
	 * Return the project given a launch configuration
	 * 
	 * @param config the launch configuration of which to get the project
	 * @return the project
	 */
	public synchronized static IProject getProject(ILaunchConfiguration config) {
		String project_name = "";
		IProject proj = null;
		try {
			// Any failure is logged and returns null, including a config without a project
			// attribute if lookup throws.
			project_name = config.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", "");
			proj = ResourcesPlugin.getWorkspace().getRoot().getProject(project_name);
		} catch (Exception e) {
			logErrorMessage(e.getMessage());
		}
		return proj;
	}
		
	/*
	 * This is to add the analysispoints annotation model to the editor's annotation model
	 * and get analysispoints displayed in the editor and also be able to add tracepoint by ruler
	 */
	public void updateAnnotationModel(IEditorPart part)
	{
		IAnnotationModel model = null;
		if (part instanceof ITextEditor) {
			ITextEditor textEditor = (ITextEditor) part;
			IDocumentProvider provider = textEditor.getDocumentProvider();
			if (provider != null) {
				model = provider.getAnnotationModel(textEditor.getEditorInput());
			}
			
			if (model instanceof IAnnotationModelExtension) {
				// The marker model is attached only when the editor's path exists as a file on
				// disk.
				File osFile = new File(AnalysispointsPartListener.getPathFromEditor(textEditor).toOSString());
				
				if (osFile.exists()) {
					((IAnnotationModelExtension)model).addAnnotationModel(
							"AnalysispointsAnnotation",
							new AnalysisMarkerAnnotationModel(osFile));
				}
			}
		}
	}

	public synchronized static boolean platformHasTriggerPoints(ILaunchConfiguration config) {
		// Only CFv1 and HCS08 report trigger points. A config whose processor cannot be read maps
		// to TYPE_INVALID and gives false.
		ConfigType plat = checkProcessor(getProcessorName(config));
		boolean ret = false;
		if ((plat == ConfigType.TYPE_CFv1) ||
			(plat == ConfigType.TYPE_HCS08)) {
			ret = true;
		}
		return ret;
	}
	
	public synchronized static boolean platformHasTriggerPoints(IProject project) {
		boolean ret = false;
		if (project != null) {
			ConfigType plat = getPlatformType(project);
			if ((plat == ConfigType.TYPE_CFv1) ||
				(plat == ConfigType.TYPE_HCS08)) {
				ret = true;
			}
		}
		return ret;
	}
	
	/*
	 * Returns a ConfigType object given a project.
	 */
	public synchronized static ConfigType getPlatformType(IProject project) {
		ConfigType ret = ConfigType.TYPE_INVALID;
		
		if (project == null)
			return ret;
		
		// Obtain a handle of launch manager
		ILaunchManager manager = DebugPlugin.getDefault().getLaunchManager();
		// Obtain all launch configurations
		try {
			// The first launch configuration naming this project decides. With several matches,
			// the launch manager's order picks one. No match leaves TYPE_INVALID.
			for (ILaunchConfiguration awrEach : manager.getLaunchConfigurations()) {
				if (awrEach
						.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", "")
						.equals(project.getName())) {

					ret = checkProcessor(getProcessorName(awrEach));
					break;
				}

			}
		} catch (CoreException e) {
			ret = ConfigType.TYPE_INVALID;
		}			
		
		return ret;
	}
	
	public synchronized static IProject getProjectFromEditor(ITextEditor editor)
	{	
		IResource res = editor.getEditorInput().getAdapter(IResource.class);
		if (res != null) {
			return res.getProject();
		}
		return null;
	}
	
	public static ConfigType checkProcessor(String processorName) {
		// A null name, which getProcessorName returns on any failure, maps to TYPE_INVALID.
		if (processorName == null) {
			return ConfigType.TYPE_INVALID;
		}

		// we need to check type PA before we look it up in the platformMap
		// since we are doing a text search for "P40" instead of an exact name match.
		if (processorName.indexOf("P40") >= 0) {
			return ConfigType.TYPE_PA;
		}
		
		//lookup the platform type
		ConfigType type = ConfigType.platformMap.get(processorName);

		// if we didn't find the processor, the type is invalid
		if (type != null) {
			return type;
			
		} else {
			return ConfigType.TYPE_INVALID;
		}
	}
	
	/*
	 * Return the processor given a launch configuration
	 */
	public synchronized static String getProcessorName(ILaunchConfiguration config) {
		String newProcessorName = null;
		try {
			// Any exception is printed and yields null.
			newProcessorName = DebuggerCommonData.getProcessorName(config);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newProcessorName;
	}
	
	protected void addDisassemblyListener(IViewReference[] viewRefs) {
		IViewReference currView;
		for(int i=0; i<viewRefs.length; i++) {
			currView = viewRefs[i];
			// The listener is keyed to the view id, so it fires only for selections in the
			// disassembly view.
			if (currView.getId().equals("org.eclipse.cdt.dsf.debug.ui.disassembly.view")) {
				currView.getPage().addSelectionListener("org.eclipse.cdt.dsf.debug.ui.disassembly.view", new ISelectionListener(){

					@Override
					public void selectionChanged(IWorkbenchPart part,
							ISelection selection) {
						if (part instanceof IDisassemblyPart) {
							// Runs on every selection change in that view, not just once.
							updateAnnotationModel((IDisassemblyPart)part);
						}
					}
					
				} );
			}
		}
	}
	
	protected void updateAnnotationModel(IDisassemblyPart part) {
		try {
			ICDebugTarget target = CDebugUIUtils.getActiveDebugTarget();
			// Registered only when the active debug target's launch configuration reports trigger
			// points.
			if (target != null && target.getLaunch() != null 
					&& target.getLaunch().getLaunchConfiguration() != null
					&& platformHasTriggerPoints(target.getLaunch().getLaunchConfiguration()) ) {
				
				registerDisassemblyAnnotationModel(part);
				
			}
		} catch (Exception e) {
			logErrorMessage("Fail to register AnalysispointsDisassemblyAnnotation model");
		}
	}
	
	public synchronized static void registerDisassemblyAnnotationModel(IDisassemblyPart part) {
		try{
			IAnnotationModel model;
			// Any failure here, such as a missing viewer, is logged instead of thrown.
			model = part.getTextViewer().getAnnotationModel();
			if (model instanceof IAnnotationModelExtension
					&& ((IAnnotationModelExtension)model).getAnnotationModel("DisAnalysispointsAnnotation") == null) {
				((IAnnotationModelExtension)model).addAnnotationModel(
						"DisAnalysispointsAnnotation",
						new AnalysisDisassemblyAnnotationModel());
			}
		} catch (Exception e) {
			logErrorMessage("Fail to register AnalysispointsDisassemblyAnnotation model");
		}
	}
	
	/*
	 * Return the path to the directory in the workspace metadata used to store analysis settings,
	 * creating it if it does not exist.
	 */
	public String getSALocalSettingsDir() {
		//get the location of the SA dir
		String saPropertiesLocation = Platform.getInstanceLocation().getURL().getPath() + SA_LOCAL_DIR;

		//if we are running under Windows, then strip the leading slash
		 String osType = System.getProperty("os.name");
		// On Windows the URL path looks like /C:/ws/.metadata/.SA/. The leading slash is stripped
		// to give C:/ws/.metadata/.SA/, which File accepts.
		if (osType != null) {
			if (osType.startsWith("Windows")) {
				if (saPropertiesLocation.startsWith("/")) {
					saPropertiesLocation = saPropertiesLocation.substring(1);	
				}
			}
		}       

		File saSettingsDir = new File(saPropertiesLocation);
		if (!saSettingsDir.exists()) {
			// mkdir creates only the last level, so .metadata must already exist. The path is
			// returned whether or not creation succeeded.
			saSettingsDir.mkdir();
		}
		
		return saPropertiesLocation;
	}
}
