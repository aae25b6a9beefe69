/*
 * Eclipse UI plug-in activator for analysis points and tracepoints. It keeps the singleton
 * instance, the UI and message resource bundles, the analysis point and tracepoint managers and a
 * tracepoint listener list. start wires data tracepoint factories from the dataAnalysispoints
 * extension point, resets install counts, initializes tracepoints and refreshes the workspace. It
 * then attaches annotation models to the active editor and to open disassembly views on the UI
 * thread. Static factories fill attribute maps for line, address and data tracepoints, and lookups
 * scan the presentation model's points. addTpToXPCOMManager makes sure a project has an .apconfig
 * file and then copies a tracepoint into the registrar's analysis points manager once per core.
 */
package com.elnerix.sa.analysispoints;

import com.elnerix.morpho.core.Morpho;
import com.elnerix.sa.UIResourceBundle;
import com.elnerix.sa.analysispoints.model.IAnalysispoint;
import com.elnerix.sa.analysispoints.model.IAnalysispointManager;
import com.elnerix.sa.analysispoints.model.IDataTracepoint;
import com.elnerix.sa.analysispoints.model.IDataTracepointExtension;
import com.elnerix.sa.analysispoints.model.ITracepoint;
import com.elnerix.sa.analysispoints.model.ITracepointListener;
import com.elnerix.sa.analysispoints.ui.AnalysisDisassemblyAnnotationModel;
import com.elnerix.sa.analysispoints.ui.AnalysisImageDescriptorRegistry;
import com.elnerix.sa.analysispoints.ui.AnalysisMarkerAnnotationModel;
import com.elnerix.sa.analysispoints.ui.DefaultLabelProvider;
import com.elnerix.sa.analysispoints.view.AnalysispointOrganizerManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;
import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.debug.core.model.ICDebugTarget;
import org.eclipse.cdt.debug.internal.ui.CDebugUIUtils;
import org.eclipse.cdt.dsf.debug.internal.ui.disassembly.provisional.IDisassemblyPart;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.resource.ImageDescriptor;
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
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.ui.texteditor.IDocumentProvider;
import org.eclipse.ui.texteditor.ITextEditor;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaAddress;
import org.mozilla.interfaces.IsaAddress32;
import org.mozilla.interfaces.IsaAnalysispoint;
import org.mozilla.interfaces.IsaAnalysispointsManager;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class AnalysispointsPlugin extends AbstractUIPlugin {
	
	/**
	 * Used only by the string-address lookup, to log a hex parse failure at debug level.
	 */
	private static Logger LOGGER = Logger.getLogger(AnalysispointsPlugin.class);
	
	// The plug-in ID
	public static final String PLUGIN_ID = "com.elnerix.sa.analysispoints"; //$NON-NLS-1$

	// The shared instance
	private static AnalysispointsPlugin plugin;
	
	/** Annotation model id for analysis point breakpoints */
	public static final String ANNOTATION_MODEL_ID = "com.elnerix.sa.AnalysisModelPresentation"; //$NON-NLS-1$
	

	// Resource bundles
	private static MessageResourceBundle messageResourceBundle;
	/**
	 * Set in the constructor and shared through static getters; it stays null if the UI bundle
	 * cannot be loaded.
	 */
	private static UIResourceBundle uiResourceBundle;

	// Bundle context
	public static BundleContext context;

	// Analysis point managers
	private AnalysispointManager fAnalysispointManager;
	/**
	 * Created in the constructor inside the same try as the bundles, so a missing bundle leaves it
	 * null and getTracepointManager then returns null.
	 */
	private TracepointManager fTracepointManager;
	/**
	 * Exists only between start and stop: created by createTracepointListenersList and set back to
	 * null by disposeTracepointListenersList, so add, remove and get must be called in that
	 * window.
	 */
	private ListenerList fTracepointListeners;
	
	/**
	 * Static and created lazily by getDefaultLabelProvider, so every caller shares one label
	 * provider.
	 */
	private static DefaultLabelProvider fgDefaultLabelProvider;
	//image registry
	private AnalysisImageDescriptorRegistry fImageDescriptorRegistry;
	
	
	/**
	 * The constructor
	 */
	public AnalysispointsPlugin() {
		// Assigned before anything else so the static accessors work even when the resource
		// bundles below fail to load.
		plugin = this;
		// Load resource bundles
		try {
			// UI resources
			ResourceBundle rb = ResourceBundle
					.getBundle("com.elnerix.sa.analysispoints.resources.UI"); //$NON-NLS-1$
			// The messages bundle is loaded only after this succeeds; a missing UI bundle skips
			// both the messages bundle and the tracepoint manager.
			uiResourceBundle = new UIResourceBundle(rb);

			// Message resources
			rb = ResourceBundle.getBundle("com.elnerix.sa.analysispoints.resources.Messages"); //$NON-NLS-1$
			messageResourceBundle = new MessageResourceBundle(rb);
			// Created here rather than lazily, so initializeTracepoints in start depends on the
			// constructor having completed without a missing-bundle error.
			fTracepointManager = new TracepointManager();
			
		} catch (MissingResourceException x) {
			// Construction carries on after this message, leaving the bundle fields and the
			// tracepoint manager unset.
			System.err.println("Error loading resource bundles"); //$NON-NLS-1$
		}
	}

	/**
	 * Returns the shared instance.
	 */
	public static AnalysispointsPlugin getDefault() {
		// Returns the same instance as getInstance; both return null before the constructor has
		// run.
		return plugin;
	}

	public static AnalysispointsPlugin getInstance() {
		return plugin;
	}

	/**
	 * Created lazily on first call, so the analysis point manager exists as soon as anything asks
	 * for it, even before start.
	 */
	public IAnalysispointManager getAnalysispointManager() {
		if (fAnalysispointManager == null) {
			fAnalysispointManager = new AnalysispointManager();
		}
		return fAnalysispointManager;
	}

	public TracepointManager getTracepointManager() {
		return fTracepointManager;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		// Stored before super.start so getContext already answers during the rest of startup.
		AnalysispointsPlugin.context = context;
		super.start(context);

		// Called only to obtain the organizer manager's default instance early; the returned value
		// is not used.
		AnalysispointOrganizerManager.getDefault();
		// Must come before any code that may register tracepoint listeners, because the list field
		// is null until this call.
		this.createTracepointListenersList();

		// the data tracepoint factories (extension point dataAnalysispoints); the MCU one serves
		// the four MCU analysis points managers
		dataTracepointExtensions = new HashMap<String, IDataTracepointExtension>();
		// Reads the dataAnalysispoints elements contributed under this plug-in's id. Only elements
		// whose id is McuDataAnalysispoint are used, and each one's class is instantiated once. If
		// several such elements exist, each put overwrites the earlier factory, so the last one
		// wins. A CoreException from createExecutableExtension propagates out of start.
		for (IConfigurationElement elt : Platform.getExtensionRegistry().getConfigurationElementsFor(
				getUniqueIdentifier(), "dataAnalysispoints")) { //$NON-NLS-1$
			if ("McuDataAnalysispoint".equals(elt.getAttribute("id"))) { //$NON-NLS-1$ //$NON-NLS-2$
				IDataTracepointExtension factory = (IDataTracepointExtension) elt.createExecutableExtension("class"); //$NON-NLS-1$
				// One factory object is shared by four manager names, so createDataTracepoint
				// finds the same factory for each of them and returns null for any other name.
				dataTracepointExtensions.put(AnalysispointsConstants.HCS08_ANALYSISPOINTS_MANAGER_NAME, factory);
				dataTracepointExtensions.put(AnalysispointsConstants.CFV1_ANALYSISPOINTS_MANAGER_NAME, factory);
				dataTracepointExtensions.put(AnalysispointsConstants.DSC_ANALYSISPOINTS_MANAGER_NAME, factory);
				dataTracepointExtensions.put(AnalysispointsConstants.S12_ANALYSISPOINTS_MANAGER_NAME, factory);
			}
		}

		// Runs before initializeTracepoints, so the tracepoints are set up with their install
		// counts already reset.
		resetAnalysispointsInstallCount();
		initializeTracepoints();

		// Refreshes every resource to full depth with no progress monitor, on the thread that runs
		// start.
		IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
		workspaceRoot.refreshLocal(IResource.DEPTH_INFINITE, null);
		
		// Workbench window, page and editor access is deferred to the UI thread with asyncExec, so
		// it runs after start has returned.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				// Chains through the active window and page without null checks, so both must
				// exist when the runnable runs.
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().addPartListener(new AnalysispointsPartListener());
				//attach the annotation model
				IEditorPart currEdditor=PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
				// The view references of the active page are used to find open disassembly views
				// that need a selection listener.
				IViewReference[] vev=PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getViewReferences();
				// Skips the listener pass when no views are open; addDisassemblyListener would
				// find nothing to do in that case anyway.
				if(0 != vev.length)
				{
					addDisassemblyListener(vev);	
				}
				// Attaches the marker annotation model to an editor that was already open before
				// this plug-in started.
				if(currEdditor!=null)
					updateAnnotationModel(currEdditor);
			}
		});
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.
	 * BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {

		// Disposes the listener list before resetting install counts. Any exception is dropped so
		// that super.stop is still reached.
		try {
			this.disposeTracepointListenersList();
			this.resetAnalysispointsInstallCount();
		} catch (Exception e) {
		}
		// Chain
		super.stop(context);
	}

	/**
	 * Returns the bundle context.
	 */
	public static BundleContext getContext() {
		return context;
	}

	public static MessageResourceBundle getMessageResourceBundle() {
		return messageResourceBundle;
	}

	public static UIResourceBundle getUIResourceBundle() {
		return uiResourceBundle;
	}

	private void initializeTracepoints() {
		// Delegates to the tracepoint manager created in the constructor.
		this.getTracepointManager().initialize();
	}

	/**
	 * Copies the default SaAnalysispointsManager.apconfig into projectPath. When the UI manager is
	 * disabled, it also loads that copy into the registrar's analysis points manager, marks it to
	 * ignore all points and saves it. Any failure, including a missing source file, is printed and
	 * the method returns normally.
	 */
	public static void createAnalysispointsConfiguration(String projectPath) {
		try {

			// When CW_SA_HOME is unset, getenv returns null and the concatenation below yields a
			// path that starts with the text null, so opening the source file fails.
			String srcPath = System.getenv("CW_SA_HOME"); //$NON-NLS-1$

			srcPath += "/../fsl.configs.sa.analysispointsmanager/SaAnalysispointsManager.apconfig"; //$NON-NLS-1$

			File srcFile = new File(srcPath);
			// File(parent, child) resolves the child under the parent even though it starts with a
			// separator, so the copy lands directly in the project folder.
			File saveFile = new File(projectPath,
					"/SaAnalysispointsManager.apconfig"); //$NON-NLS-1$

			// Read the default configuration
			InputStream in = new FileInputStream(srcFile);

			// Save the default configuration
			OutputStream out = new FileOutputStream(saveFile);

			// Transfer bytes from in to out
			byte[] buf = new byte[1024];
			int len;
			// read returns -1 at end of stream, which ends the loop; buffers are copied 1024 bytes
			// at a time.
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
			// Both streams are closed only after a complete copy.
			in.close();
			out.close();

			IAnalysispointManager uiManager = AnalysispointsPlugin
					.getInstance().getAnalysispointManager();
			// Only a disabled manager needs its new configuration updated; an enabled one leaves
			// the copied file as it is.
			if (!uiManager.isEnabled()) {
				IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
				IsaAnalysispointsManager apMan = (IsaAnalysispointsManager) registrar
						.getServiceByContractID(
								"@elnerix.com/fsl.components.sa.analysispoints.manager;1", //$NON-NLS-1$
								"{1ebfa71a-5165-4e88-85b6-f7325e3a5f18}"); //$NON-NLS-1$

				apMan.loadConfig(saveFile.getAbsolutePath());
				// Inside this branch isEnabled() is false, so setIgnoreAll always receives true
				// here.
				apMan.setIgnoreAll(!uiManager.isEnabled());
				apMan.saveConfig();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns the display of the calling thread when it has one, otherwise the default display, so
	 * it works from non-UI threads too.
	 */
	public static Display getStandardDisplay() {
		Display display = Display.getCurrent();
		if (display == null) {
			display = Display.getDefault();
		}
		return display;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.runtime.Plugin#initializeDefaultPreferences(org.eclipse
	 * .jface.preference.IPreferenceStore)
	 */
	protected void initializeDefaultPreferences(IPreferenceStore store) {

		// Default console properties
		PreferenceConverter.setDefault(store,
				"pref_console_info_color", new RGB(0x0, 0x0, //$NON-NLS-1$
						0x0));
		// The console colours default to black for info, blue for warnings, red for errors and
		// green for debug output.
		PreferenceConverter.setDefault(store,
				"pref_console_warning_color", new RGB(0x0, //$NON-NLS-1$
						0x0, 0xff));
		PreferenceConverter.setDefault(store,
				"pref_console_error_color", new RGB(0xff, //$NON-NLS-1$
						0x0, 0x0));
		PreferenceConverter.setDefault(store,
				"pref_console_debug_color", new RGB(0x0, //$NON-NLS-1$
						0xff, 0x0));
		// By default the console is brought to front when an error is written.
		store.setDefault("pref_console_show_on_error", true); //$NON-NLS-1$

		// Page setup
		store.setDefault("pref_page_setup_margin_style", //$NON-NLS-1$
				"Medium"); //$NON-NLS-1$

		// Page setup defaults to a medium margin, landscape orientation, A4 paper and 100 percent
		// scale.
		store.setDefault("pref_page_setup_orientation", //$NON-NLS-1$
				"Landscape"); //$NON-NLS-1$

		store.setDefault("pref_page_setup_paper_format", //$NON-NLS-1$
				"A4"); //$NON-NLS-1$

		store.setDefault("pref_page_setup_scale", "100"); //$NON-NLS-1$ //$NON-NLS-2$

		// Default recent values preferences
		store.setDefault("pref_recent_probe_hostnames", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Falls back to the constant id before the plug-in is constructed; afterwards it reads the
	 * bundle's symbolic name.
	 */
	public static String getPluginId() {
		if (getInstance() == null) {
			return PLUGIN_ID;
		} else {
			return getInstance().getBundle().getSymbolicName();
		}
	}

	public static String getAnnotationModelId() {
		return ANNOTATION_MODEL_ID;
	}

	/**
	 * Another name for getPluginId; start uses it as the namespace of the extension-point lookup.
	 */
	public static String getUniqueIdentifier() {
		return AnalysispointsPlugin.getPluginId();
	}
	
	// Tracepoint listeners methods
	public void addTracepointListener(ITracepointListener listener) {
		// Throws NullPointerException before start or after stop, when the list field is null.
		fTracepointListeners.add(listener);
	}

	public void removeTracepointListener(ITracepointListener listener) {
		fTracepointListeners.remove(listener);
	}

	/**
	 * Returns the listener array from the list, for callers that notify the listeners.
	 */
	public Object[] getTracepointListeners() {
		return fTracepointListeners.getListeners();
	}

	private void createTracepointListenersList() {
		// 1 selects identity comparison of listeners
		this.fTracepointListeners = new ListenerList(1);
	}

	/**
	 * Empties the list before dropping the reference, so holders of the old list see no listeners.
	 */
	private void disposeTracepointListenersList() {
		this.fTracepointListeners.removeAll();
		this.fTracepointListeners = null;
	}
	
	/**
	 * Goes over the analysis points registered under getPluginId, not under the presentation model
	 * id. It resets the install count only of those that are Tracepoint instances. A CoreException
	 * on one point is ignored so the remaining points are still reset. Calling
	 * getAnalysispointManager here also creates the manager if it does not exist yet.
	 */
	protected void resetAnalysispointsInstallCount() {
		IAnalysispointManager bm = getAnalysispointManager();
		IAnalysispoint[] analysispoints = bm.getAnalysispoints(getPluginId());
		for (int i = 0; i < analysispoints.length; i++) {
			if (analysispoints[i] instanceof Tracepoint) {
				try {
					((Tracepoint) analysispoints[i]).resetInstallCount();
				} catch (CoreException e) {
				}
			}
		}
	}
	
	/**
	 * Returns the default label provider for this plug-in.
	 * 
	 * @return the default label provider for this plug-in
	 */
	public static ILabelProvider getDefaultLabelProvider() {
		// Not synchronized; the provider is created on the first call and reused afterwards.
		if (fgDefaultLabelProvider == null) {
			fgDefaultLabelProvider = new DefaultLabelProvider();
		}
		return fgDefaultLabelProvider;
	}
	
	/**
	 * Instantiates the extension class named by classAttribute. When the contributing bundle is
	 * already active it is created directly. Otherwise creation may start that bundle, so it is
	 * wrapped in a busy cursor.
	 */
	public static Object createExtension(final IConfigurationElement element, final String classAttribute) throws CoreException {
		Bundle bundle= Platform.getBundle(element.getContributor().getName());
		if (bundle.getState() == Bundle.ACTIVE) { // if the bundle is already
													// active, do the work
													// without using
													// BusyIndicator
			return element.createExecutableExtension(classAttribute);
		}
		// One-element arrays carry the result and the exception out of the anonymous Runnable,
		// whose code cannot assign the method's local variables.
		final Object[] ret= new Object[1];
		final CoreException[] exc= new CoreException[1];
		// showWhile runs the runnable before it returns, so ret and exc are filled in when the
		// checks below run.
		BusyIndicator.showWhile(null, new Runnable() {
			public void run() {
				try {
					ret[0]= element.createExecutableExtension(classAttribute);
				} catch (CoreException e) {
					exc[0]= e;
				}
			}
		});
		// The CoreException caught inside the runnable is rethrown here, giving the same behaviour
		// as the direct path.
		if (exc[0] != null) {
			throw exc[0];
		}
		return ret[0];
	}
	/**
	 * Returns the active workbench window
	 * 
	 * @return the active workbench window
	 */
	public static IWorkbenchWindow getActiveWorkbenchWindow() {
		// Needs the plug-in instance; returns whatever the workbench reports as the active window,
		// which may be null.
		return getInstance().getWorkbench().getActiveWorkbenchWindow();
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
	 * Returns the image descriptor registry for Analysispoints plugin.
	 * 
	 * @return the image descriptor registry
	 */
	public static AnalysisImageDescriptorRegistry getImageDescriptorRegistry() {
		// The registry belongs to the instance but is reached through the static accessor and is
		// created on first use.
		if (getInstance().fImageDescriptorRegistry == null) {
			getInstance().fImageDescriptorRegistry= new AnalysisImageDescriptorRegistry();
		}
		return getInstance().fImageDescriptorRegistry;
	}	

	/**
	 * Creates an image descriptor for the given path in the analysis points
	 * plugin. The path is relative to the root of the plugin.
	 * 
	 * @param pluginPath
	 *            relative path, is used unchanged when creating the URL
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String pluginPath) {
		// Uses a literal id equal to PLUGIN_ID, so it does not depend on the instance existing.
		return AbstractUIPlugin.imageDescriptorFromPlugin("com.elnerix.sa.analysispoints", pluginPath); //$NON-NLS-1$
	}	
	
	/**
	 * Convenience method to open an error dialog
	 * 
	 * @param shell
	 *            the shell to open the dialog under
	 * @param title
	 *            the dialog title
	 * @param message
	 *            the message
	 * @param s
	 *            the IStatus to use for the dialog details, can be
	 *            <code>null</code>
	 */
	public static void errorDialog(final Shell shell, final String title,
			String message, final IStatus s) {
		// message must be non-null whenever s is non-null, because equals is called on it. When it
		// equals the status text it is cleared, so the dialog shows the text once.
		if (s != null && message.equals(s.getMessage())) {
			// do no repeat message in message details area
			message = null;
		}
		ErrorDialog.openError(shell, title, message, s);
	}	
	
	public static void errorDialog(final Shell shell, final String title,
			String message, final Throwable t) {
		// A CoreException supplies its own status and is not logged. Any other throwable is
		// wrapped in an ERROR status with code 120 and logged before the dialog opens.
		IStatus status;
		if (t instanceof CoreException) {
			status = ((CoreException) t).getStatus();
			if (status != null && message.equals(status.getMessage())) {
				// do no repeat message in message details area
				message = null;
			}
		} else {
			status = new Status(IStatus.ERROR, getUniqueIdentifier(),
					120,
					"Error within Debug UI: ", t);
			log(status);
		}
		ErrorDialog.openError(shell, title, message, status);
	}
	
	/**
	 * Writes to this plug-in's log and needs the shared instance.
	 */
	public static void log(IStatus status) {
		getInstance().getLog().log(status);
	}
	
	public static void log(Throwable e) {
		// log(Throwable) and logErrorMessage both use ERROR severity and code 120.
		log(new Status(IStatus.ERROR, getPluginId(),
				120, "Internal Error", e));
	}
	
	/**
	 * Logs the given (error) message.
	 * 
	 * @param message
	 *            message to log
	 */
	public static void logErrorMessage(String message) {
		log(new Status(IStatus.ERROR, getPluginId(),
				120, message, null));
	}
	
	public static ITracepoint createLineTracepoint(String sourceHandle,
			String fullPath, IResource resource, int lineNumber,
			boolean enabled, String traceAction, boolean register,
			AnalysispointsConstants.TracePointType tp_type) throws CoreException {
		// Builds the marker attributes for a source-line tracepoint. The id attribute is the
		// presentation model identifier, the value that lineAnalysispointExists later queries
		// with.
		HashMap<String, Object> attributes = new HashMap<String, Object>(10);

		attributes.put(
				"com.elnerix.sa.id", //$NON-NLS-1$
				AnalysispointsPlugin.getPresentationModelPluginIdentifier());
		// enabled is autoboxed to a Boolean, and the tracepoint type is stored as the enum's
		// string form.
		attributes.put("lineNumber", new Integer(lineNumber)); //$NON-NLS-1$

		attributes.put(
				"com.elnerix.sa.enabled", //$NON-NLS-1$
				enabled);
		attributes
				.put("com.elnerix.sa.sourceHandle", //$NON-NLS-1$
						sourceHandle);
		attributes.put(
				"com.elnerix.sa.traceAction", //$NON-NLS-1$
				traceAction);
		attributes
				.put("com.elnerix.sa.tracepointType", //$NON-NLS-1$
						tp_type.toString());
		// The full path is stored as the marker's external location. The attribute map is given to
		// the Tracepoint constructor together with the register flag.
		attributes.put("problem.externalLocation", fullPath); //$NON-NLS-1$

		return new Tracepoint(resource,
				attributes, register);
	}
	
	// New version having UUID as parameter
	public static ITracepoint createLineTracepoint(String sourceHandle,
			String fullPath, IResource resource, int lineNumber,
			boolean enabled, String traceAction, boolean register, String uuid)
			throws CoreException {
		// Same attributes as the overload above, but with no tracepoint type. The given uuid is
		// passed on to the Tracepoint constructor.
		HashMap<String, Object> attributes = new HashMap<String, Object>(10);

		attributes.put(
				"com.elnerix.sa.id", //$NON-NLS-1$
				AnalysispointsPlugin.getPresentationModelPluginIdentifier());
		attributes.put("lineNumber", new Integer(lineNumber)); //$NON-NLS-1$

		attributes.put(
				"com.elnerix.sa.enabled", //$NON-NLS-1$
				enabled);
		attributes
				.put("com.elnerix.sa.sourceHandle", //$NON-NLS-1$
						sourceHandle);
		attributes.put(
				"com.elnerix.sa.traceAction", //$NON-NLS-1$
				traceAction);
		attributes.put("problem.externalLocation", fullPath); //$NON-NLS-1$

		return new Tracepoint(resource,
				attributes, register, uuid);
	}
	/** The data tracepoint factory of each analysis points manager that has data tracepoints. */
	public static Map<String, IDataTracepointExtension> dataTracepointExtensions = null;

	/**
	 * A data tracepoint at the address, made by the data tracepoint factory of the manager; null
	 * when the manager has none.
	 */
	public static ITracepoint createDataTracepoint(IResource resource,
			String address, boolean enabled, int traceAction, String module,
			boolean register, AnalysispointsConstants.TracePointType tp_type, String managerName)
			throws CoreException {
		// charStart and charEnd are -1, and the source handle is the resource's toString. The
		// numeric trace action is turned into its name with traceActionName.
		HashMap<String, Object> attributes = new HashMap<String, Object>(10);
		attributes.put("com.elnerix.sa.id", getPluginId()); //$NON-NLS-1$
		attributes.put("charStart", -1); //$NON-NLS-1$
		attributes.put("charEnd", -1); //$NON-NLS-1$
		attributes.put("com.elnerix.sa.address", address); //$NON-NLS-1$
		attributes.put("com.elnerix.sa.enabled", Boolean.valueOf(enabled)); //$NON-NLS-1$
		attributes.put("com.elnerix.sa.traceAction", AnalysispointManagerUtils.traceActionName(traceAction)); //$NON-NLS-1$
		attributes.put("com.elnerix.sa.module", module); //$NON-NLS-1$
		attributes.put("com.elnerix.sa.tracepointType", tp_type.toString()); //$NON-NLS-1$
		attributes.put("com.elnerix.sa.manager", managerName); //$NON-NLS-1$
		attributes.put("com.elnerix.sa.sourceHandle", resource.toString()); //$NON-NLS-1$
		// dataTracepointExtensions is filled in start, so this lookup needs start to have run. A
		// manager name with no factory falls through to return null.
		IDataTracepointExtension factory = dataTracepointExtensions.get(managerName);
		if (factory != null) {
			return factory.createDataTracepoint(resource, attributes, register);
		}
		return null;
	}

	/** The data tracepoint of the type set on the register of that name (its description), or null. */
	public static ITracepoint registerAnalysispointExists(String name,
			AnalysispointsConstants.TracePointType type) throws CoreException {
		// Scans the presentation model's points and considers only IDataTracepoint instances. It
		// returns the first one whose type string matches and whose description equals name; name
		// must not be null.
		Assert.isTrue(name != null);
		IAnalysispoint[] aps = AnalysispointsPlugin.getInstance()
				.getAnalysispointManager().getAnalysispoints(getPresentationModelPluginIdentifier());
		for (int i = 0; i < aps.length; i++) {
			if (!(aps[i] instanceof IDataTracepoint)) {
				continue;
			}
			IDataTracepoint b = (IDataTracepoint) aps[i];
			if (b.getTracepointType().equals(type.toString())) {
				String bDesc = b.getDescription();
				if (bDesc != null && name.equals(bDesc)) {
					return b;
				}
			}
		}
		return null;
	}

	/**
	 * A line tracepoint of the given analysis points manager; the trace action is coded as
	 * AnalysispointManagerUtils.traceActionCode reads it.
	 */
	public static ITracepoint createLineTracepoint(String sourceHandle,
			String fullPath, IResource resource, int lineNumber,
			boolean enabled, int traceAction, boolean register,
			AnalysispointsConstants.TracePointType tp_type, String managerName) throws CoreException {
		// Converts the numeric trace action to its name, delegates to the type-taking line
		// overload, then sets the manager name. A null manager name becomes an empty string.
		ITracepoint tracepoint = createLineTracepoint(sourceHandle, fullPath, resource, lineNumber, enabled,
				AnalysispointManagerUtils.traceActionName(traceAction), register, tp_type);
		tracepoint.setManagerName(managerName != null ? managerName : ""); //$NON-NLS-1$
		return tracepoint;
	}

	/**
	 * An address tracepoint of the given analysis points manager; the trace action is coded as
	 * AnalysispointManagerUtils.traceActionCode reads it.
	 */
	public static ITracepoint createAddressTracepoint(String sourceHandle,
			String fullPath, IResource resource, int disLineNumber,
			int lineNumber, IAddress address, boolean enabled, int traceAction,
			String module, boolean register, AnalysispointsConstants.TracePointType tp_type,
			String managerName) throws CoreException {
		// Turns the IAddress into its hex string and forwards to the string-address overload, so
		// both paths store the same address attribute.
		return createAddressTracepoint(sourceHandle, fullPath, resource, disLineNumber, lineNumber,
				address.toHexAddressString(), enabled, traceAction, module, register, tp_type, managerName);
	}

	public static ITracepoint createAddressTracepoint(String sourceHandle,
			String fullPath, IResource resource, int disLineNumber,
			int lineNumber, String address, boolean enabled, int traceAction,
			String module, boolean register, AnalysispointsConstants.TracePointType tp_type,
			String managerName) throws CoreException {
		// Converts the numeric trace action with traceActionName, builds the tracepoint and then
		// sets the manager name, with null becoming an empty string.
		ITracepoint tracepoint = createAddressTracepoint(sourceHandle, fullPath, resource, disLineNumber, lineNumber,
				address, enabled, AnalysispointManagerUtils.traceActionName(traceAction), module, register, tp_type);
		tracepoint.setManagerName(managerName != null ? managerName : ""); //$NON-NLS-1$
		return tracepoint;
	}

	public static ITracepoint createAddressTracepoint(String sourceHandle,
			String fullPath, IResource resource, int disLineNumber,
			int lineNumber, IAddress address, boolean enabled,
			String traceAction, String module, boolean register,
			AnalysispointsConstants.TracePointType tp_type) throws CoreException {
		// Unlike the line factories, the id attribute here is getPluginId rather than the
		// presentation model identifier.
		HashMap<String, Object> attributes = new HashMap<String, Object>(10);
		attributes.put(
				"com.elnerix.sa.id", //$NON-NLS-1$
				AnalysispointsPlugin.getPluginId());

		attributes.put("charStart", new Integer(-1)); //$NON-NLS-1$
		attributes.put("charEnd", new Integer(-1)); //$NON-NLS-1$
		// The disassembly line number uses a key with its own prefix, separate from the lineNumber
		// attribute.
		attributes.put("com.elnerix.analysis.disLineNumber", disLineNumber); //$NON-NLS-1$

		attributes.put("lineNumber", new Integer(lineNumber)); //$NON-NLS-1$
		attributes
				.put("com.elnerix.sa.address", //$NON-NLS-1$
						address.toHexAddressString());
		attributes.put(
				"com.elnerix.sa.enabled", //$NON-NLS-1$
				enabled);
		attributes
				.put("com.elnerix.sa.sourceHandle", //$NON-NLS-1$
						sourceHandle);

		attributes.put("problem.externalLocation", fullPath); //$NON-NLS-1$

		attributes.put(
				"com.elnerix.sa.traceAction", //$NON-NLS-1$
				traceAction);
		attributes
				.put(
						"com.elnerix.sa.module", //$NON-NLS-1$
						module);
		attributes
				.put("com.elnerix.sa.tracepointType", //$NON-NLS-1$
						tp_type.toString());

		return new Tracepoint(resource,
				attributes, register);
	}
	
	// Used when setting tracepoints from address as hex string
	public static ITracepoint createAddressTracepoint(String sourceHandle,
			String fullPath, IResource resource, int disLineNumber,
			int lineNumber, String address, boolean enabled,
			String traceAction, String module, boolean register,
			AnalysispointsConstants.TracePointType tp_type) throws CoreException {
		// Same attributes as the IAddress overload, except that the address string is stored
		// exactly as given, prefix and case included. addressAnalysispointExists(IAddress)
		// compares strings exactly, so this spelling matters there.
		HashMap<String, Object> attributes = new HashMap<String, Object>(10);
		attributes.put(
				"com.elnerix.sa.id", //$NON-NLS-1$
				AnalysispointsPlugin.getPluginId());

		attributes.put("charStart", new Integer(-1)); //$NON-NLS-1$
		attributes.put("charEnd", new Integer(-1)); //$NON-NLS-1$
		attributes.put("com.elnerix.analysis.disLineNumber", disLineNumber); //$NON-NLS-1$

		attributes.put("lineNumber", new Integer(lineNumber)); //$NON-NLS-1$
		attributes
				.put("com.elnerix.sa.address", //$NON-NLS-1$
						address);
		attributes.put(
				"com.elnerix.sa.enabled", //$NON-NLS-1$
				enabled);
		attributes
				.put("com.elnerix.sa.sourceHandle", //$NON-NLS-1$
						sourceHandle);

		attributes.put("problem.externalLocation", fullPath); //$NON-NLS-1$

		attributes.put(
				"com.elnerix.sa.traceAction", //$NON-NLS-1$
				traceAction);
		attributes
				.put(
						"com.elnerix.sa.module", //$NON-NLS-1$
						module);
		attributes
				.put("com.elnerix.sa.tracepointType", //$NON-NLS-1$
						tp_type.toString());

		return new Tracepoint(resource,
				attributes, register);
	}	
	
	/**
	 * Static synchronized, so it shares the class lock with saveToXPCOMManager and
	 * registerDisassemblyAnnotationModel. Calls from saveToXPCOMManager re-enter the lock, which
	 * Java allows.
	 */
	public static synchronized void addTpToXPCOMManager(ITracepoint newTP,
			IProject inProject) {

		try {
			ArrayList<IFile> configListTP = AnalysispointManagerUtils
					.getAnalysispointsConfigInFolder(inProject);

			// With no configuration in the project, a default one is copied in first. refreshLocal
			// at depth one lets the workspace see the new file before the list is read again.
			if (configListTP.isEmpty()) {
				AnalysispointsPlugin.createAnalysispointsConfiguration(inProject
						.getLocation().toPortableString());
				inProject.refreshLocal(IResource.DEPTH_ONE, null);
				configListTP = AnalysispointManagerUtils
						.getAnalysispointsConfigInFolder(inProject);
			}
			saveToXPCOMManager(newTP, configListTP, inProject.getLocation()
					.toPortableString());
		} catch (Exception e) {
			// Any failure is logged with the exception's message only; the tracepoint is then not
			// added to the manager.
			AnalysispointsPlugin.logErrorMessage(e.getMessage());
		}

	}

	public static synchronized void addTpToXPCOMManager(ITracepoint newTP,
			ILaunchConfiguration config) {

		try {
			// Resolves the project of the launch configuration; with no project the call does
			// nothing.
			IProject inProject = AnalysispointManagerUtils.getProject(config);
			if (inProject != null) {
				ArrayList<IFile> configListTP = AnalysispointManagerUtils
						.getAnalysispointsConfigInFolder(inProject);

				if (configListTP.isEmpty()) {
					AnalysispointsPlugin
							.createAnalysispointsConfiguration(inProject
									.getLocation().toPortableString());
					inProject.refreshLocal(IResource.DEPTH_ONE, null);
					configListTP = AnalysispointManagerUtils
							.getAnalysispointsConfigInFolder(inProject);
				}
				saveToXPCOMManager(newTP, configListTP, inProject.getLocation()
						.toPortableString());
			}
		} catch (Exception e) {
			AnalysispointsPlugin.logErrorMessage(e.getMessage());
		}

	}

	/**
	 * Acts only when newTP is a Tracepoint and at least one configuration file exists. Only the
	 * first file is used, read from the project folder.
	 */
	static synchronized void saveToXPCOMManager(ITracepoint newTP,
			ArrayList<IFile> configListTP, String projectPath) {

		try {
			IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
			IsaAnalysispointsManager apMan = (IsaAnalysispointsManager) registrar
					.getServiceByContractID(
							"@elnerix.com/fsl.components.sa.analysispoints.manager;1", //$NON-NLS-1$
							"{1ebfa71a-5165-4e88-85b6-f7325e3a5f18}"); //$NON-NLS-1$

			if (newTP instanceof Tracepoint) {
				String configFile;
				ArrayList<CoreAnalysispoint> l_coreList = new ArrayList<CoreAnalysispoint>();
				// there is only one Analysispoint configuration
				if (!configListTP.isEmpty()) {

					configFile = configListTP.get(0).getName();
					configFile = projectPath + "/" + configFile; //$NON-NLS-1$

					// Loads the configuration so that the core count and the added points apply to
					// that file.
					apMan.loadConfig(configFile);

					// One registrar point is created per core, numbered from 0. With zero cores
					// the loop is skipped and the tracepoint's core list is left unchanged.
					int noCores = apMan.getMaxNumberOfCores();

					for (short coreId = 0; coreId < noCores; coreId++) {

						// Each core gets its own CoreAnalysispoint, whose uuid names the new
						// registrar point through createEmptyImpl.
						CoreAnalysispoint l_coreAp = new CoreAnalysispoint(
								(Analysispoint) newTP, coreId, newTP.isEnabled()
								);

						IsaAnalysispoint newAp = (IsaAnalysispoint) registrar
								.createInstanceByContractID(
										"@elnerix.com/fsl.components.sa.analyispoint;1", //$NON-NLS-1$
										null,
										"{3c0abe60-21f7-11df-8a39-0800200c9a66}"); //$NON-NLS-1$
						// A fresh empty implementation, keyed by the core point's uuid, is filled
						// in by the setters below.
						newAp.createEmptyImpl(l_coreAp.getUuid());

						// set action
						if (newTP.getTraceAction().equals("start")) //$NON-NLS-1$
							newAp.setAction(0x1);
						else
							newAp.setAction(0x0);

						// set type (address or source reference analysispoints)

						int xpcomType = AnalysispointManagerUtils
								.getTypeAsXPCOMType(newTP.getTracepointType());

						// getTypeAsXPCOMType maps the tracepoint type string to the numeric type
						// the manager stores.
						newAp.setType(xpcomType);

						// metadata fields
						// set address
						String strVal = newTP.getAddress();
						IsaAddress32 newAddr = (IsaAddress32) registrar
								.createInstanceByContractID(
										"@elnerix.com/fsl.components.sa.address32;1", //$NON-NLS-1$
										null,
										"{32886de3-c47c-4a67-81b8-4f3c69c8ccd0}"); //$NON-NLS-1$
						// The address is split into two 16-bit halves. For 0x1234ABCD the prefix
						// is dropped, the upper half is 0x1234 and the lower half is 0xABCD. An
						// empty address stays 0 and 0. Bits above 32 are masked away.
						int valUpper = 0;
						int valLower = 0;
						if (!strVal.equals("")) { //$NON-NLS-1$
							if (strVal.startsWith("0x") || strVal.startsWith("0X")) //$NON-NLS-1$ //$NON-NLS-2$
								strVal = strVal.substring(2);

							// A non-hex address throws NumberFormatException here; the outer catch
							// prints it, and points for earlier cores have already been saved.
							long aValue = Long.parseLong(strVal, 16);
							valUpper = (int) ((aValue >> 16) & (0x0000FFFF));
							valLower = (int) (aValue & (0x0000FFFF));

						}
						newAddr.set(valUpper, valLower);

						newAp.setAddress(newAddr);

						newAp.setEnabled(newTP.isEnabled());
						newAp.setInstalled(newTP.isInstalled());
						newAp.setLine(newTP.getLineNumber());

						newAp.setSource(newTP.getSourceHandle());
						apMan.addAnalysispoint(newAp, coreId);
						// The configuration path is set and the file saved once per core, so each
						// core's point is written before the next one is made.
						apMan.setConfigPath(projectPath);
						apMan.saveConfig();
						l_coreList.add(l_coreAp);
						// The same growing list is set on each pass, so after the loop the
						// tracepoint holds one entry for each core.
						newTP.setCoreList(l_coreList);
					}
					return;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns the identifier of the presentation model.
	 * 
	 * @return Returns the identifier of the presentation model.
	 */
	public static String getPresentationModelPluginIdentifier() {
		// This id is what the lookup methods pass to getAnalysispoints, and what the line
		// factories store as their id attribute.
		return "com.elnerix.sa.analysispoints.AnalysisModelPresentation"; //$NON-NLS-1$
	}
	
	/**
	 * Returns the first tracepoint whose source handle, marker resource and line number all match.
	 * For the tracepoint type, entries that are not ITracepoint are skipped.
	 */
	public static ITracepoint lineAnalysispointExists(String sourceHandle,
			IResource resource, int lineNumber,
			AnalysispointsConstants.AnalysisPointType type) throws CoreException {
		String modelId = getPresentationModelPluginIdentifier();
		IAnalysispointManager manager = AnalysispointsPlugin.getInstance()
				.getAnalysispointManager();
		IAnalysispoint[] analysispoints = manager.getAnalysispoints(modelId);
		for (int i = 0; i < analysispoints.length; i++) {
			if (type == AnalysispointsConstants.AnalysisPointType.ANALYSIS_POINT_TP
					&& !(analysispoints[i] instanceof ITracepoint))
				continue;
			ITracepoint analysispoint = (ITracepoint) analysispoints[i];
			if (sameSourceHandle(sourceHandle,
					analysispoint.getSourceHandle())
					&& (analysispoint.getMarker().getResource()).equals(resource)
					&& analysispoint.getLineNumber() == lineNumber) {
				return analysispoint;
			}
		}
		return null;
	}
	
	/**
	 * A null handle never matches. When both are valid paths they are compared as Path objects, so
	 * normalized spellings such as a doubled separator compare equal. Otherwise plain string
	 * equality decides.
	 */
	private static boolean sameSourceHandle(String handle1, String handle2) {
		if (handle1 == null || handle2 == null)
			return false;

		IPath path1 = new Path(handle1);
		IPath path2 = new Path(handle2);
		if (path1.isValidPath(handle1) && path2.isValidPath(handle2))
			return path1.equals(path2);
		else
			return handle1.equals(handle2);
	}
	
	/**
	 * Matches the stored address string exactly against toHexAddressString. So 0x10 and 0x0010 do
	 * not match here, unlike in the string overload below.
	 */
	public static ITracepoint addressAnalysispointExists(IAddress address,
			AnalysispointsConstants.AnalysisPointType type) throws CoreException {
		Assert.isTrue(address != null);
		String modelId = getPresentationModelPluginIdentifier();
		IAnalysispoint[] aps = AnalysispointsPlugin.getInstance()
				.getAnalysispointManager().getAnalysispoints(modelId);

		String hexAddr = address.toHexAddressString();
		for (int i = 0; i < aps.length; i++) {
			if ((aps[i] instanceof ITracepoint)) {
				if (type == AnalysispointsConstants.AnalysisPointType.ANALYSIS_POINT_TP
						&& !(aps[i] instanceof ITracepoint))
					continue;
				ITracepoint b = (ITracepoint) aps[i];
				String bHexAddr = b.getAddress();
				if (bHexAddr != null && hexAddr.equals(bHexAddr)) {
					return b;
				}
			}

		}

		return null;
	}

	/**
	 * Compares addresses as numbers. The first two characters of both strings are dropped and the
	 * rest is parsed as hex, so 0x0010 matches 0x10. A parse failure on any entry ends the whole
	 * search with null.
	 */
	public static ITracepoint addressAnalysispointExists(String hexAddr)
			throws CoreException {
		String modelId = getPresentationModelPluginIdentifier();
		IAnalysispoint[] aps = AnalysispointsPlugin.getInstance()
				.getAnalysispointManager().getAnalysispoints(modelId);

		BigInteger tHexAddrBig = null, hexAddrBig = null;
		for (int i = 0; i < aps.length; i++) {
			if ((aps[i] instanceof ITracepoint)) {
				if (!(aps[i] instanceof ITracepoint))
					continue;
				ITracepoint t = (ITracepoint) aps[i];
				String tHexAddr = t.getAddress();
				if (tHexAddr != null) {
					try {
						// addresses are hex strings with a two-character prefix
						tHexAddrBig = new BigInteger(tHexAddr.substring(2), 16);
						hexAddrBig = new BigInteger(hexAddr.substring(2), 16);
					} catch (Exception e) {
						e.printStackTrace();
						LOGGER.debug(e.getMessage());
						return null;
					}

					if (tHexAddrBig.equals(hexAddrBig)) {
						return t;
					}
				}
			}

		}

		return null;
	}

	/**
	 * Same exact string comparison as the IAddress overload, using the address's asHexString form.
	 */
	public static ITracepoint addressAnalysispointExists(IsaAddress address,
			AnalysispointsConstants.AnalysisPointType type) throws CoreException {
		Assert.isTrue(address != null);
		String modelId = getPresentationModelPluginIdentifier();
		IAnalysispoint[] aps = AnalysispointsPlugin.getInstance()
				.getAnalysispointManager().getAnalysispoints(modelId);

		String hexAddr = address.asHexString();
		for (int i = 0; i < aps.length; i++) {
			if ((aps[i] instanceof ITracepoint)) {
				if (type == AnalysispointsConstants.AnalysisPointType.ANALYSIS_POINT_TP
						&& !(aps[i] instanceof ITracepoint))
					continue;
				ITracepoint b = (ITracepoint) aps[i];
				String bHexAddr = b.getAddress();
				if (bHexAddr != null && hexAddr.equals(bHexAddr)) {
					return b;
				}
			}

		}

		return null;
	}
	
	/**
	 * Returns the absolute path to the resource with the given plugin
	 * relative path in this plugin, or <code>null</code> if none or if the
	 * plugin is not active.
	 * 
	 * @param path
	 *            plugin relative path
	 * @return file system path or <code>null</code>
	 */
	public static String getPathFromPlugin(String path) {
		// A null path throws IllegalArgumentException, and a bundle that is not active gives null.
		// On an IOException from resolve, the trace is printed and the path of the unresolved
		// entry URL is returned.
		if (path != null) {
			Bundle bundle = Platform.getBundle(PLUGIN_ID);
			if (Bundle.ACTIVE != bundle.getState())
				return null;
            URL pathURL=bundle.getEntry(path);
            
            try {
				pathURL = FileLocator.resolve(pathURL);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return pathURL == null ? null : pathURL.getPath();
		} else {
			throw new IllegalArgumentException();
		}
	}	
	
	/**
	 * Attaches the marker annotation model under the key AnalysispointsAnnotation. This happens
	 * only for text editors whose document provider gives an extensible model, and only when the
	 * editor's file exists on disk, because the model is built from that file.
	 */
	public void updateAnnotationModel(IEditorPart part) {
		IAnnotationModel model = null;
		if (part instanceof ITextEditor) {
			ITextEditor textEditor = (ITextEditor) part;
			IDocumentProvider provider = textEditor.getDocumentProvider();
			if (provider != null) {
				model = provider.getAnnotationModel(textEditor.getEditorInput());
			}
			if (model instanceof IAnnotationModelExtension) {
				//add annotation model
				//set the annotation model key
				File osFile = new File(AnalysispointsPartListener.getPathFromEditor(textEditor).toOSString());
				if(osFile.exists())
				{
					((IAnnotationModelExtension) model).addAnnotationModel("AnalysispointsAnnotation", new AnalysisMarkerAnnotationModel(osFile)); //$NON-NLS-1$
				}
			}
		}
	}
	
	/**
	 * add the disassembly selection listener for each open disassembly view
	 * @param vev
	 */
	protected void addDisassemblyListener(IViewReference[] vev) {
		// Adds a selection listener for the disassembly view id once for each matching reference,
		// so each open disassembly view reference adds one listener.
		for(IViewReference currView : vev)
		{
			if(currView.getId().equals("org.eclipse.cdt.dsf.debug.ui.disassembly.view")) //$NON-NLS-1$
			{
				currView.getPage().addSelectionListener("org.eclipse.cdt.dsf.debug.ui.disassembly.view", new ISelectionListener() { //$NON-NLS-1$
					@Override
	                public void selectionChanged(IWorkbenchPart part,ISelection selection) {
		               
						if(part instanceof IDisassemblyPart)
						{
							// The cast selects the IDisassemblyPart overload of
							// updateAnnotationModel, not the editor overload.
							updateAnnotationModel((IDisassemblyPart)part);
						}
	                }
				});
			}
		}
	}
	
	/**
	 * Registers the disassembly model only when the active debug target has a launch with a launch
	 * configuration whose platform has tracepoints. Any exception is logged with a fixed message.
	 */
	protected void updateAnnotationModel(IDisassemblyPart part) {
		try
		{
			ICDebugTarget target = CDebugUIUtils.getActiveDebugTarget();
			if(target!=null && target.getLaunch()!=null && target.getLaunch().getLaunchConfiguration()!=null && AnalysispointManagerUtils.platformHasTracepoints(target.getLaunch().getLaunchConfiguration()))
			{
				registerDisassemblyAnnotationModel(part);
			}
		}
		catch(Exception e)
		{
			AnalysispointsPlugin.logErrorMessage("Fail to register AnalysispointsDisassemblyAnnotation model"); 
		}
		
	}
	
	/**
	 * The disassembly model is added once per viewer; a viewer that has one keeps it.
	 */
	public static synchronized void registerDisassemblyAnnotationModel(IDisassemblyPart part)
	{
		try
		{
			// The null check on the DisAnalysispointsAnnotation key keeps repeated selection
			// events from adding the model again, and the class lock stops two threads from both
			// adding it.
			IAnnotationModel model = part.getTextViewer().getAnnotationModel();
			if (model instanceof IAnnotationModelExtension
					&& ((IAnnotationModelExtension) model).getAnnotationModel("DisAnalysispointsAnnotation") == null) { //$NON-NLS-1$
				//add annotation model
				//set the annotation model key
			
				((IAnnotationModelExtension) model).addAnnotationModel("DisAnalysispointsAnnotation", new AnalysisDisassemblyAnnotationModel()); //$NON-NLS-1$
			}
		}
		catch (Exception e)
		{
			AnalysispointsPlugin.logErrorMessage("Fail to register AnalysispointsDisassemblyAnnotation model");
		}
	}
	
}
