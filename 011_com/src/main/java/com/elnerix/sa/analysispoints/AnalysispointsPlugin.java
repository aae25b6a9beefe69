/*
 * Acts as the activator and shared hub of the analysis-points plug-in. start() gathers
 * data-tracepoint factories from the "dataAnalysispoints" extension point, builds the listener
 * list, resets install counts and initializes the tracepoint manager. It then defers to the UI
 * thread to hook a part listener, the disassembly view and the active editor's annotation model.
 * Static helpers build tracepoint attribute maps, find existing tracepoints by line, address or
 * register description, and push new tracepoints into a registrar-provided analysis-point manager
 * service, one native point per core. stop() drops the listener list, so listener methods only
 * work between start and stop.
 */
package com.elnerix.sa.analysispoints;

import com.elnerix.morpho.core.Morpho;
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
import com.elnerix.sa.model.PlatformType;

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

import org.apache.log4j.Logger;
import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.debug.core.model.ICDebugTarget;
import org.eclipse.cdt.debug.internal.ui.CDebugUIUtils;
import org.eclipse.cdt.dsf.debug.internal.ui.disassembly.provisional.IDisassemblyPart;
import org.eclipse.cdt.utils.Addr64;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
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
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.ui.texteditor.IDocumentProvider;
import org.eclipse.ui.texteditor.ITextEditor;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaAddress;
import org.mozilla.interfaces.IsaAnalysispoint;
import org.mozilla.interfaces.IsaAnalysispointsManager;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.service.prefs.BackingStoreException;

public class AnalysispointsPlugin extends AbstractUIPlugin {

	// Variables declaration
	private static Logger LOGGER = Logger
			.getLogger(AnalysispointsPlugin.class);

	public static final String PLUGIN_ID = "com.elnerix.sa.analysispoints";

	/**
	 * Set in the constructor, so getDefault() returns null until the framework instantiates the
	 * class; getPluginId() falls back to PLUGIN_ID in that case.
	 */
	private static AnalysispointsPlugin plugin;

	// map of data trace point extensions
	public static Map<String, IDataTracepointExtension> dataTracepointExtensions = null;

	/**
	 * Serves as both the presentation-model id and the annotation-model id. Line tracepoints store
	 * it under the id attribute, and every lookup method asks the analysis-point manager for
	 * points under this value.
	 */
	public static final String ANNOTATION_MODEL_ID = "com.elnerix.sa.analysispoints.AnalysisModelPresentation";

	/**
	 * Static so getContext() works without an instance; it is assigned in start() before
	 * super.start() runs and stays null until then.
	 */
	public static BundleContext context;
	/**
	 * Created lazily by getAnalysispointManager(); start() already triggers that through
	 * resetAnalysispointsInstallCount().
	 */
	private AnalysispointManager fAnalysispointManager;

	private TracepointManager fTracepointManager;

	/**
	 * Built in start() and set to null in stop(), so adding, removing or reading listeners needs
	 * the plug-in to be started.
	 */
	private ListenerList fTracepointListeners;

	/**
	 * Shared by all callers and created once under the lock on AnalysispointManager.class in
	 * getDefaultLabelProvider().
	 */
	private static DefaultLabelProvider fgDefaultLabelProvider;

	private AnalysisImageDescriptorRegistry fImageDescriptorRegistry;

	/**
	 * Returns the instance-scope preference node named by getPluginId(); savePrefs() flushes that
	 * node.
	 */
	public IEclipsePreferences getPrefs() {
		return (new InstanceScope()).getNode(getPluginId());
	}

	/**
	 * Flushes pending preference changes to the backing store. The shell only decides whether a
	 * dialog is wanted: reportError is passed null and looks up the active workbench shell on its
	 * own.
	 */
	public void savePrefs(Shell shell) {
		try {
			getPrefs().flush();
		} catch (BackingStoreException e) {
			log(e);
			if (shell != null) {
				reportError(null, null,
						UIResourceBundle.AnalysisPoints_failure_saving_prefs, e);
			}
		}
	}

	/**
	 * Records the singleton first, so getDefault() works even if the manager creation below fails.
	 * On MissingResourceException a message is printed and fTracepointManager stays null, so
	 * getTracepointManager() then returns null.
	 */
	public AnalysispointsPlugin() {
		plugin = this;
		try {
			fTracepointManager = new TracepointManager();
		} catch (MissingResourceException e) {
			System.err.println(MessageResourceBundle.AnalysispointsPlugin_1);
		}
	}

	public static AnalysispointsPlugin getDefault() {
		return plugin;
	}

	public static AnalysispointsPlugin getInstance() {
		return getDefault();
	}

	/**
	 * Lazy creation without synchronization; the first caller creates the manager and later calls
	 * reuse it.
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

	@Override
	public void start(BundleContext context) throws Exception {
		// The context is stored before the superclass starts, so code reached from super.start()
		// can already read it through getContext().
		AnalysispointsPlugin.context = context;
		super.start(context);

		ArmTracepointConstants.init();

		// get the dataAnalysispoints extension point
		dataTracepointExtensions = new HashMap<String, IDataTracepointExtension>();
		// Looks up this plug-in's "dataAnalysispoints" extension point; if it is absent the map
		// stays empty and createDataTracepoint() returns null for every manager name.
		IExtensionRegistry extensionRegitry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = extensionRegitry.getExtensionPoint(
				getUniqueIdentifier(), "dataAnalysispoints");
		if (extensionPoint != null) {
			IExtension[] extensions = extensionPoint.getExtensions();
			for (int i = 0; i < extensions.length; i++) {
				IExtension extension = extensions[i];
				IConfigurationElement[] configElements = extension
						.getConfigurationElements();
				for (int j = 0; j < configElements.length; j++) {
					IConfigurationElement elt = configElements[j];
					String id = elt.getAttribute("id");
					// Only elements with id "McuDataAnalysispoint" are used, and one factory
					// instance is stored under all four manager names. If several such elements
					// exist, the last one processed wins. A CoreException from
					// createExecutableExtension propagates out of start().
					if (id != null && id.equals("McuDataAnalysispoint")) {
						// get the executable extension
						IDataTracepointExtension factory = (IDataTracepointExtension) elt
								.createExecutableExtension("class");
						// register the same factory under each MCU
						// tracepoints manager name
						dataTracepointExtensions.put("Hcs08TracepointsManager",
								factory);
						dataTracepointExtensions.put("Cfv1TracepointsManager",
								factory);
						dataTracepointExtensions.put("DscTracepointsManager",
								factory);
						dataTracepointExtensions.put("S12TracepointsManager",
								factory);
					}
				}
			}
		}

		// The return value is discarded; the call is made only for what getDefault() does on first
		// access.
		AnalysispointOrganizerManager.getDefault();
		// Order here: the listener list comes first, then install counts are reset (which also
		// creates the analysis-point manager), then the tracepoint manager is initialized.
		createTracepointListenersList();
		resetAnalysispointsInstallCount();
		initializeTracepoints();

		Util.refreshWorkspace(2, null);

		// Workbench access is deferred to the UI thread and runs after start() returns. If there
		// is no active window or page at that moment, none of the hooks below are attached by this
		// path.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				IWorkbenchWindow window = getWorkbench()
						.getActiveWorkbenchWindow();
				if (window == null) {
					return;
				}
				IWorkbenchPage page = window.getActivePage();
				if (page == null) {
					return;
				}

				// The part listener covers parts activated later; the existing views and the
				// current editor are handled directly here because they were opened before the
				// listener existed.
				page.addPartListener(new AnalysispointsPartListener());
				IEditorPart currEdditor = page.getActiveEditor();
				IViewReference[] vev = page.getViewReferences();
				if (vev.length != 0) {
					addDisassemblyListener(vev);
				}
				if (currEdditor != null) {
					updateAnnotationModel(currEdditor);
				}
			}
		});
	}

	/**
	 * Any exception while clearing listeners or resetting counts is swallowed, so super.stop()
	 * always runs.
	 */
	public void stop(BundleContext context) throws Exception {
		try {
			disposeTracepointListenersList();
			resetAnalysispointsInstallCount();
		} catch (Exception e) {
		}
		super.stop(context);
	}

	public static BundleContext getContext() {
		return context;
	}




	private void initializeTracepoints() {
		// Initializing tracepoints
		getTracepointManager().initialize();
	}

	/**
	 * Picks the platform's template config from a folder beside the CW_SA_HOME directory and
	 * copies it into the project as SaAnalysispointsManager.apconfig. TYPE_PA and TYPE_ARM share
	 * the generic template, and an unknown type returns before any file is touched. Every
	 * exception, including I/O, is logged rather than thrown.
	 */
	public static void createAnalysispointsConfiguration(String projectPath, PlatformType type) {
		try {
			File srcFile;
			String srcPath = System.getenv("CW_SA_HOME");
			if (type == PlatformType.TYPE_HCS08) {
				srcPath += "/../fsl.configs.sa.analysispointsmanager/SaHcs08AnalysispointsManager.apconfig";
			} else if (type == PlatformType.TYPE_CFv1) {
				srcPath += "/../fsl.configs.sa.analysispointsmanager/SaCfv1AnalysispointsManager.apconfig";
			} else if (type == PlatformType.TYPE_PA || type == PlatformType.TYPE_ARM) {
				srcPath += "/../fsl.configs.sa.analysispointsmanager/SaAnalysispointsManager.apconfig";
			} else if (type == PlatformType.TYPE_DSC) {
				srcPath += "/../fsl.configs.sa.analysispointsmanager/SaDscAnalysispointsManager.apconfig";
			} else if (type == PlatformType.TYPE_S12Z) {
				srcPath += "/../fsl.configs.sa.analysispointsmanager/SaS12AnalysispointsManager.apconfig";
			} else {
				return; // unknown platform
			}

			srcFile = new File(srcPath);
			// The target name is fixed whatever the platform, so an existing file of that name in
			// the project is overwritten.
			File saveFile = new File(projectPath, "/SaAnalysispointsManager.apconfig");

			InputStream in = new FileInputStream(srcFile);
			OutputStream out = new FileOutputStream(saveFile);
			// Transfer bytes from in to out
			byte[] buf = new byte[1024];
			int len;
			// Copies in 1024-byte chunks until read() signals end of stream; for example, a
			// 2500-byte template is written as 1024, 1024 and 452 bytes.
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
			in.close();
			out.close();

			IAnalysispointManager uiManager = AnalysispointsPlugin.getInstance().getAnalysispointManager();
			// The config is pushed to the manager service only when analysis points are disabled
			// in the UI. Inside this branch setIgnoreAll() therefore always receives true, and the
			// copied config is saved with everything ignored.
			if (!uiManager.isEnabled()) {
				IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
				IsaAnalysispointsManager apMan = (IsaAnalysispointsManager) registrar.getServiceByContractID(
						"@elnerix.com/fsl.components.sa.analysispoints.manager;1",
						"{1ebfa71a-5165-4e88-85b6-f7325e3a5f18}");
				apMan.loadConfig(saveFile.getAbsolutePath());
				apMan.setIgnoreAll(!uiManager.isEnabled());
				apMan.saveConfig();
			}
		} catch (Exception e) {
			log(e);
		}
	}

	/**
	 * Returns the standard display to be used. The method first checks, if the
	 * thread calling this method has an associated display. If so, this display
	 * is returned. Otherwise the method returns the default display.
	 * 
	 */
	public static Display getStandardDisplay() {
		Display display;
		display = Display.getCurrent();
		if (display == null) {
			display = Display.getDefault();
		}
		return display;
	}

	/*
	 * (non-Javadoc) Method declared on AbstractUIPlugin.
	 */
	protected void initializeDefaultPreferences(IPreferenceStore store) {

		// Console Colors
		PreferenceConverter.setDefault(store, "pref_console_info_color",
				new RGB(0, 0, 0));
		PreferenceConverter.setDefault(store,
				"pref_console_warning_color", new RGB(0, 0, 255));
		PreferenceConverter.setDefault(store,
				"pref_console_error_color", new RGB(255, 0, 0));
		PreferenceConverter.setDefault(store,
				"pref_console_debug_color", new RGB(0, 255, 0));
		store.setDefault("pref_console_show_on_error", true);

		// Page Setup Margin Preferences
		store.setDefault("pref_page_setup_margin_style",
				"Medium");

		// Page Setup Orientation Preferences
		store.setDefault("pref_page_setup_orientation",
				"Landscape");

		// Page Setup Paper Format Preferences
		store.setDefault("pref_page_setup_paper_format", "A4");

		// Page Setup Scaling Preferences
		store.setDefault("pref_page_setup_scale", "100");

		// Persist recent probe connection settings

		store.setDefault("pref_recent_probe_hostnames", "");

	}

	/**
	 * Returns the bundle's symbolic name once the plug-in instance exists, otherwise the PLUGIN_ID
	 * constant.
	 */
	public static String getPluginId() {
		if (AnalysispointsPlugin.getInstance() == null) {
			return PLUGIN_ID;
		}
		return AnalysispointsPlugin.getInstance().getBundle().getSymbolicName();
	}

	public static String getAnnotationModelId() {
		// the annotation model id is the same as the presentation model id
		return ANNOTATION_MODEL_ID;
	}

	public static String getUniqueIdentifier() {
		return getPluginId();
	}

	/**
	 * Adds the given listener.
	 * 
	 * @param listener
	 *            the listener to be notified
	 */
	public void addTracepointListener(ITracepointListener listener) {
		fTracepointListeners.add(listener);
	}

	/**
	 * Removes the given listener.
	 * 
	 * @param listener
	 *            the listener to be removed
	 */
	public void removeTracepointListener(ITracepointListener listener) {
		fTracepointListeners.remove(listener);
	}

	/**
	 * Returns a collection of tracepoint listeners
	 */
	public Object[] getTracepointListeners() {
		return fTracepointListeners.getListeners();
	}

	/**
	 * Creates the list of tracepoint listeners
	 */
	private void createTracepointListenersList() {
		fTracepointListeners = new ListenerList(1);
	}

	/**
	 * Disposes the list of tracepoint listeners
	 */
	private void disposeTracepointListenersList() {
		// Listeners are removed before the reference is dropped, so holders of the old list see it
		// empty.
		fTracepointListeners.removeAll();
		fTracepointListeners = null;
	}

	/**
	 * Resets trace points' install counts
	 */
	protected void resetAnalysispointsInstallCount() {
		// Queries the manager by getPluginId(), not by the presentation-model id used in the
		// lookups. Only Tracepoint instances are reset, and a CoreException from one is ignored so
		// the rest are still reset.
		IAnalysispointManager bm = getAnalysispointManager();
		IAnalysispoint[] analysispoints = bm
				.getAnalysispoints(getPluginId());
		for (int i = 0; i < analysispoints.length; i++) {
			if (analysispoints[i] instanceof Tracepoint) {
				Tracepoint tp = (Tracepoint) analysispoints[i];
				try {
					tp.resetInstallCount();
				} catch (CoreException e) {
				}
			}
		}
	}

	/**
	 * Returns the shared default label provider
	 */
	public static ILabelProvider getDefaultLabelProvider() {
		// Lazy creation under a lock on AnalysispointManager.class;
		// getAnalysisDisassemblyAnnotationModel() uses the same lock, so the two initializations
		// never run at once.
		synchronized (AnalysispointManager.class) {
			if (fgDefaultLabelProvider == null) {
				fgDefaultLabelProvider = new DefaultLabelProvider();
			}
		}
		return fgDefaultLabelProvider;
	}

	/**
	 * If the contributing bundle is already active, the extension is created directly. Otherwise
	 * creation runs inside BusyIndicator.showWhile so a busy cursor shows while the bundle
	 * activates. The one-element arrays carry the result and the CoreException out of the
	 * Runnable, and the exception is rethrown on the caller's thread.
	 */
	public static Object createExtension(
			final IConfigurationElement element, final String classAttribute)
			throws CoreException {
		Bundle bundle = Platform
				.getBundle(element.getContributor().getName());
		if (bundle.getState() == Bundle.ACTIVE) {
			return element.createExecutableExtension(classAttribute);
		}

		final Object[] ret = new Object[1];
		final CoreException[] exc = new CoreException[1];
		BusyIndicator.showWhile(null, new Runnable() {
			public void run() {
				try {
					ret[0] = element
							.createExecutableExtension(classAttribute);
				} catch (CoreException e) {
					exc[0] = e;
				}
			}
		});
		if (exc[0] != null) {
			throw exc[0];
		}
		return ret[0];

	}

	public static IWorkbenchWindow getActiveWorkbenchWindow() {
		return AnalysispointsPlugin.getInstance().getWorkbench()
				.getActiveWorkbenchWindow();
	}

	public static Shell getActiveWorkbenchShell() {
		IWorkbenchWindow window = getActiveWorkbenchWindow();
		if (window != null) {
			return window.getShell();
		}
		return null;
	}

	/**
	 * Lazily creates the registry on the singleton; the plug-in instance must already exist.
	 */
	public static AnalysisImageDescriptorRegistry getImageDescriptorRegistry() {
		if (getInstance().fImageDescriptorRegistry == null) {
			getInstance().fImageDescriptorRegistry = new AnalysisImageDescriptorRegistry();
		}
		return getInstance().fImageDescriptorRegistry;
	}

	public static ImageDescriptor getImageDescriptor(String pluginPath) {
		return imageDescriptorFromPlugin(PLUGIN_ID, pluginPath);
	}

	/**
	 * Drops the message when it matches the status message, so the dialog does not show the same
	 * text twice; a non-null status needs a non-null message.
	 */
	public static void errorDialog(Shell shell, String title, String message,
			IStatus s) {
		if (s != null && message.equals(s.getMessage())) {
			message = null;
		}
		ErrorDialog.openError(shell, title, message, s);
	}

	/**
	 * Fills in a missing shell and title, and reuses the status of a CoreException when there is
	 * one. Any other throwable is wrapped in an ERROR status with code 120. The status is always
	 * logged, but the dialog opens only when a shell was found; with no workbench window the error
	 * is just logged.
	 */
	public static void reportError(Shell shell, String dialogTitle,
			String message, Throwable t) {
		if (shell == null) {
			shell = getActiveWorkbenchShell();
		}
		if (dialogTitle == null) {
			dialogTitle = UIResourceBundle.analysis_errordialog_title;
		}
		IStatus status = null;
		if (t instanceof CoreException) {
			status = ((CoreException) t).getStatus();
			// With a CoreException status present, the message must not be null here.
			if (status != null && message.equals(status.getMessage())) {
				message = null;
			}
		}
		if (status == null) {
			status = new Status(IStatus.ERROR, getUniqueIdentifier(),
					120,
					"Error within Debug UI: ", t);
		}
		log(status);
		if (shell != null) {
			ErrorDialog.openError(shell, dialogTitle, message, status);
		}
	}

	/**
	 * Writes to the plug-in's log and to the log4j logger, which receives only the status message
	 * at error level.
	 */
	public static void log(IStatus status) {
		getInstance().getLog().log(status);
		LOGGER.error(status.getMessage());
	}

	/**
	 * Uses the same code 120 as reportError and logErrorMessage, so all entries from this plug-in
	 * carry it.
	 */
	public static void log(Throwable e) {
		log(new Status(IStatus.ERROR, getPluginId(),
				120,
				"Internal Error", e));
	}

	public static void logErrorMessage(String message) {
		log(new Status(IStatus.ERROR, getPluginId(),
				120, message,
				null));
	}

	/**
	 * Builds a marker-style attribute map for a source-line tracepoint and passes it with the
	 * register flag to the Tracepoint constructor. The id attribute is the presentation-model id,
	 * and the full path is kept under "problem.externalLocation".
	 */
	public static ITracepoint createLineTracepoint(String sourceHandle,
			String fullPath, IResource resource, int lineNumber,
			boolean enabled, int traceAction, boolean register,
			AnalysispointsConstants.TracePointType tp_type, String managerName)
			throws CoreException {
		HashMap<String, Object> attributes = new HashMap<String, Object>(10);
		attributes.put("com.elnerix.sa.id",
				getPresentationModelPluginIdentifier());
		attributes.put("lineNumber", new Integer(lineNumber));
		attributes.put("com.elnerix.sa.enabled", new Boolean(enabled));
		attributes.put("com.elnerix.sa.sourceHandle", sourceHandle);
		attributes.put("com.elnerix.sa.traceAction", traceAction);
		attributes.put("com.elnerix.sa.tracepointType", tp_type.toString());
		attributes.put("com.elnerix.sa.manager", managerName);
		attributes.put("problem.externalLocation", fullPath);
		return new Tracepoint(resource, attributes, register);
	}

	/**
	 * Converts the address to its hex string and delegates to the string overload.
	 */
	public static ITracepoint createAddressTracepoint(String sourceHandle,
			String fullPath, IResource resource, int disLineNumber,
			int lineNumber, IAddress address, boolean enabled, int traceAction,
			String module, boolean register, AnalysispointsConstants.TracePointType tp_type,
			String managerName) throws CoreException {
		return createAddressTracepoint(sourceHandle, fullPath, resource,
				disLineNumber, lineNumber, address.toHexAddressString(),
				enabled, traceAction, module, register, tp_type, managerName);
	}

	/**
	 * Stores charStart and charEnd as -1 so the marker has no character range, and keeps the
	 * disassembly line apart from the source line number. The id attribute here is getPluginId().
	 */
	public static ITracepoint createAddressTracepoint(String sourceHandle,
			String fullPath, IResource resource, int disLineNumber,
			int lineNumber, String address, boolean enabled, int traceAction,
			String module, boolean register, AnalysispointsConstants.TracePointType tp_type,
			String managerName) throws CoreException {
		HashMap<String, Object> attributes = new HashMap<String, Object>(10);
		attributes.put("com.elnerix.sa.id", getPluginId());
		attributes.put("charStart", -1);
		attributes.put("charEnd", -1);
		attributes.put("com.elnerix.analysis.disLineNumber",
				new Integer(disLineNumber));
		attributes.put("lineNumber", new Integer(lineNumber));
		attributes.put("com.elnerix.sa.address", address);
		attributes.put("com.elnerix.sa.enabled", new Boolean(enabled));
		attributes.put("com.elnerix.sa.sourceHandle", sourceHandle);
		attributes.put("problem.externalLocation", fullPath);
		attributes.put("com.elnerix.sa.traceAction", traceAction);
		attributes.put("com.elnerix.sa.module", module);
		attributes.put("com.elnerix.sa.tracepointType", tp_type.toString());
		attributes.put("com.elnerix.sa.manager", managerName);
		return new Tracepoint(resource, attributes, register);
	}

	/**
	 * Sets the source handle to the resource's toString() and picks the factory registered in
	 * start() under managerName. For example, "S12TracepointsManager" yields the
	 * McuDataAnalysispoint factory. Any other name returns null and creates nothing.
	 */
	public static ITracepoint createDataTracepoint(IResource resource,
			String address, boolean enabled, int traceAction, String module,
			boolean register, AnalysispointsConstants.TracePointType tp_type, String managerName)
			throws CoreException {
		HashMap<String, Object> attributes = new HashMap<String, Object>(10);
		attributes.put("com.elnerix.sa.id", getPluginId());
		attributes.put("charStart", -1);
		attributes.put("charEnd", -1);
		attributes.put("com.elnerix.sa.address", address);
		attributes.put("com.elnerix.sa.enabled", new Boolean(enabled));
		attributes.put("com.elnerix.sa.traceAction", traceAction);
		attributes.put("com.elnerix.sa.module", module);
		attributes.put("com.elnerix.sa.tracepointType", tp_type.toString());
		attributes.put("com.elnerix.sa.manager", managerName);
		attributes.put("com.elnerix.sa.sourceHandle", resource.toString());

		// look up the data tracepoint factory registered for this manager
		IDataTracepointExtension factory = dataTracepointExtensions
				.get(managerName);
		if (factory != null) {
			return factory.createDataTracepoint(resource, attributes, register);
		}
		return null;
	}

	/**
	 * Like the other overloads, this is a synchronized static method, so it serializes with them
	 * and with saveToXPCOMManager. It finds the project's config files and lets saveToXPCOMManager
	 * add the tracepoint to every core the loaded config reports; failures are logged.
	 */
	public synchronized static void addTpToXPCOMManager(ITracepoint newTP,
			IProject inProject) {
		try {
			ArrayList<IFile> configListTP = AnalysispointManagerUtils
					.getAnalysispointsConfigInFolder(inProject);
			saveToXPCOMManager(newTP, configListTP, inProject.getLocation()
					.toPortableString());
		} catch (Exception e) {
			AnalysispointsPlugin.log(e);
		}
	}

	/**
	 * Adds the tracepoint only on the cores selected by the usedcores bit mask below numcores.
	 */
	public synchronized static void addTpToXPCOMManager(ITracepoint newTP,
			IProject inProject, int numcores, long usedcores) {
		try {
			ArrayList<IFile> configListTP = AnalysispointManagerUtils
					.getAnalysispointsConfigInFolder(inProject);
			saveToXPCOMManager(newTP, configListTP, inProject.getLocation()
					.toPortableString(), numcores, usedcores);
		} catch (Exception e) {
			AnalysispointsPlugin.log(e);
		}
	}

	/**
	 * Resolves the project from the launch configuration; when none is found nothing is added.
	 */
	public synchronized static void addTpToXPCOMManager(ITracepoint newTP,
			ILaunchConfiguration config, int numcores, long usedcores) {
		try {
			IProject inProject = AnalysispointManagerUtils.getProject(config);
			if (inProject != null) {
				ArrayList<IFile> configListTP = AnalysispointManagerUtils
						.getAnalysispointsConfigInFolder(inProject);
				saveToXPCOMManager(newTP, configListTP, inProject.getLocation()
						.toPortableString(), numcores, usedcores);
			}
		} catch (Exception e) {
			AnalysispointsPlugin.log(e);
		}
	}

	/**
	 * Acts only on Tracepoint instances and only when the project has a config file; the first
	 * file in the list is used. The config is loaded into the manager service, and for each core
	 * count it reports a CoreAnalysispoint and a new native analysis point keyed by that core's
	 * UUID are made. The point is filled from the tracepoint, added under the core id, and the
	 * config is saved once after the loop.
	 */
	synchronized static void saveToXPCOMManager(ITracepoint newTP,
			ArrayList<IFile> configListTP, String projectPath) {
		try {
			IcwRegistrar registrar = Morpho.getInstance()
					.getRegistrar();
			IsaAnalysispointsManager apMan = (IsaAnalysispointsManager) registrar
					.getServiceByContractID(
							"@elnerix.com/fsl.components.sa.analysispoints.manager;1",
							"{1ebfa71a-5165-4e88-85b6-f7325e3a5f18}");

			String configFile;
			if (newTP instanceof Tracepoint) {
				ArrayList<CoreAnalysispoint> l_coreList = new ArrayList<CoreAnalysispoint>();

				if (!configListTP.isEmpty()) {
					configFile = configListTP.get(0).getName();
					configFile = projectPath + '/' + configFile;
					AnalysispointManagerUtils.checkApConfigFile(configFile);
					apMan.loadConfig(configFile);
					int noCores = apMan.getMaxNumberOfCores();
					for (short coreId = 0; coreId < noCores; coreId++) {
						CoreAnalysispoint l_coreAp = new CoreAnalysispoint(
								(Analysispoint) newTP, coreId,
								newTP.isEnabled());
						IsaAnalysispoint newAp = (IsaAnalysispoint) registrar
								.createInstanceByContractID(
										"@elnerix.com/fsl.components.sa.analyispoint;1",
										null,
										"{3c0abe60-21f7-11df-8a39-0800200c9a66}");

						newAp.createEmptyImpl(l_coreAp.getUuid());

						newTP.populateIsaAnalysispoint(newAp, registrar);

						apMan.addAnalysispoint(newAp, coreId);
						l_coreList.add(l_coreAp);
						// The same list object is passed on every iteration, so after the loop the
						// tracepoint's core list holds one entry per core added.
						newTP.setCoreList(l_coreList);
					}

					apMan.saveConfig();
				}
			}
		} catch (Exception e) {
			AnalysispointManagerUtils.handleApException(e);
		}
	}

	/**
	 * Same flow as the overload above, but cores come from the caller. Core c is used only when
	 * bit c of usedCores is set; for example, numCores 4 and usedCores 10 (binary 1010) add the
	 * point to cores 1 and 3 only. The config path is set to the project before saving.
	 */
	synchronized static void saveToXPCOMManager(ITracepoint newTP,
			ArrayList<IFile> configListTP, String projectPath, int numCores,
			long usedCores) {
		try {
			IcwRegistrar registrar = Morpho.getInstance()
					.getRegistrar();
			IsaAnalysispointsManager apMan = (IsaAnalysispointsManager) registrar
					.getServiceByContractID(
							"@elnerix.com/fsl.components.sa.analysispoints.manager;1",
							"{1ebfa71a-5165-4e88-85b6-f7325e3a5f18}");

			String configFile;
			if (newTP instanceof Tracepoint) {
				ArrayList<CoreAnalysispoint> l_coreList = new ArrayList<CoreAnalysispoint>();

				if (!configListTP.isEmpty()) {
					configFile = configListTP.get(0).getName();
					configFile = projectPath + '/' + configFile;
					AnalysispointManagerUtils.checkApConfigFile(configFile);
					apMan.loadConfig(configFile);
					for (short coreId = 0; coreId < numCores; coreId++) {
						// only cores whose bit is set in the usedCores mask
						if ((usedCores & (1L << coreId)) != 0L) {
							CoreAnalysispoint l_coreAp = new CoreAnalysispoint(
									(Analysispoint) newTP, coreId,
									newTP.isEnabled());
							IsaAnalysispoint newAp = (IsaAnalysispoint) registrar
									.createInstanceByContractID(
											"@elnerix.com/fsl.components.sa.analyispoint;1",
											null,
											"{3c0abe60-21f7-11df-8a39-0800200c9a66}");

							newAp.createEmptyImpl(l_coreAp.getUuid());

							newTP.populateIsaAnalysispoint(newAp, registrar);

							apMan.addAnalysispoint(newAp, coreId);
							l_coreList.add(l_coreAp);
							newTP.setCoreList(l_coreList);
						}
					}
					apMan.setConfigPath(projectPath);
					apMan.saveConfig();
				}
			}
		} catch (Exception e) {
			AnalysispointManagerUtils.handleApException(e);
		}
	}

	/**
	 * Returns the plug-in id of the subclass of
	 * <code>AnalysispointPresentation</code>.
	 * 
	 * @return a plug-in id
	 */
	public static String getPresentationModelPluginIdentifier() {
		return ANNOTATION_MODEL_ID;
	}

	/**
	 * Scans the manager's points under the presentation-model id and returns the first whose
	 * source handle, marker resource and line number all match, or null. With ANALYSIS_POINT_TP,
	 * points that are not tracepoints are skipped.
	 */
	public static ITracepoint lineAnalysispointExists(String sourceHandle,
			IResource resource, int lineNumber, AnalysispointsConstants.AnalysisPointType type)
			throws CoreException {
		String modelId = getPresentationModelPluginIdentifier();
		IAnalysispointManager manager = AnalysispointsPlugin.getInstance()
				.getAnalysispointManager();
		IAnalysispoint[] analysispoints = manager.getAnalysispoints(modelId);
		for (int i = 0; i < analysispoints.length; i++) {
			if (type == AnalysispointsConstants.AnalysisPointType.ANALYSIS_POINT_TP) {
				if (!(analysispoints[i] instanceof ITracepoint)) {
					continue;
				}
			}
			ITracepoint analysispoint = (ITracepoint) analysispoints[i];

			if (sameSourceHandle(sourceHandle, analysispoint.getSourceHandle())) {
				if (analysispoint.getMarker().getResource().equals(resource)) {
					if (analysispoint.getLineNumber() == lineNumber) {
						return analysispoint;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Either handle null means no match. When both strings are valid paths they are compared as
	 * Path objects, so "src//main.c" equals "src/main.c"; otherwise plain string equality is used.
	 */
	private static boolean sameSourceHandle(String handle1, String handle2) {
		if (handle1 == null || handle2 == null) {
			return false;
		}
		IPath path1 = new Path(handle1);
		IPath path2 = new Path(handle2);
		if (path1.isValidPath(handle1) && path2.isValidPath(handle2)) {
			return path1.equals(path2);
		} else {
			return handle1.equals(handle2);
		}
	}

	/**
	 * Non-tracepoints and tracepoints with a null or empty address are skipped. Each stored hex
	 * string is parsed into an Addr64 and compared with the given address, and the first match is
	 * returned.
	 */
	public static ITracepoint addressAnalysispointExists(IAddress address,
			AnalysispointsConstants.AnalysisPointType type) throws CoreException {
		Assert.isTrue(address != null);
		String modelId = getPresentationModelPluginIdentifier();
		IAnalysispoint[] aps = AnalysispointsPlugin.getInstance()
				.getAnalysispointManager().getAnalysispoints(modelId);
		for (int i = 0; i < aps.length; i++) {
			if (!(aps[i] instanceof ITracepoint)) {
				continue;
			}
			if (type == AnalysispointsConstants.AnalysisPointType.ANALYSIS_POINT_TP) {
				if (!(aps[i] instanceof ITracepoint)) {
					continue;
				}
			}
			ITracepoint t = (ITracepoint) aps[i];
			String tHexAddr = t.getAddress();
			if (tHexAddr != null && tHexAddr.length() != 0) {
				IAddress addr = new Addr64(tHexAddr);
				if (addr != null && addr.equals(address)) {
					return t;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the tracepoint of the given project that is set at the given
	 * address.
	 * 
	 * @param hexAddr
	 *            hex address String
	 * @param project
	 *            Project
	 * @return a tracepoint at the given address in the given project or
	 *         <code>null</code> if there is none or an address cannot be
	 *         parsed
	 * @exception CoreException
	 *                if retrieving tracepoint attributes fails
	 */

	public static ITracepoint addressAnalysispointExists(String hexAddr,
			IProject project) throws CoreException {
		String modelId = getPresentationModelPluginIdentifier();
		IAnalysispoint[] aps = AnalysispointsPlugin.getInstance()
				.getAnalysispointManager().getAnalysispoints(modelId);
		BigInteger tHexAddrBig = null;
		BigInteger hexAddrBig = null;
		for (int i = 0; i < aps.length; i++) {
			if (!(aps[i] instanceof ITracepoint)) {
				continue;
			}
			if (!(aps[i].getMarker().getResource().getProject().equals(project))) {
				continue;
			}

			ITracepoint t = (ITracepoint) aps[i];
			String tHexAddr = t.getAddress();
			if (tHexAddr == null || tHexAddr.isEmpty()) {
				continue;
			}

			try {
				// Both strings lose their first two characters and are parsed as base 16, so case
				// and leading zeros do not matter: "0x00001A2b" and "0x1a2b" both give 6699. A
				// parse failure on either side is logged and ends the whole search with null.
				tHexAddrBig = new BigInteger(tHexAddr.substring(2), 16);
				hexAddrBig = new BigInteger(hexAddr.substring(2), 16);
			} catch (Exception e) {
				AnalysispointsPlugin.log(e);
				return null;
			}

			if (tHexAddrBig.equals(hexAddrBig)) {
				return t;
			}
		}
		return null;
	}

	/**
	 * Matches on the tracepoint type string and on hex text. The stored address loses a leading
	 * "0x" and is then compared as a plain string with asHexString(), so case and leading zeros
	 * matter here. For example, a stored "0x1000" matches "1000".
	 */
	public static ITracepoint addressAnalysispointExists(IsaAddress address,
			AnalysispointsConstants.TracePointType type) throws CoreException {
		Assert.isTrue(address != null);
		String modelId = getPresentationModelPluginIdentifier();
		IAnalysispoint[] aps = AnalysispointsPlugin.getInstance()
				.getAnalysispointManager().getAnalysispoints(modelId);
		String hexAddr = address.asHexString();
		for (int i = 0; i < aps.length; i++) {
			if (!(aps[i] instanceof ITracepoint)) {
				continue;
			}
			ITracepoint b = (ITracepoint) aps[i];
			if (b.getTracepointType().equals(type.toString())) {
				String bHexAddr = b.getAddress();
				if (bHexAddr != null && bHexAddr.startsWith("0x") && bHexAddr.length() > 2) {
					bHexAddr = bHexAddr.substring(2);
				}
				if (bHexAddr != null && hexAddr.equals(bHexAddr)) {
					return b;
				}
			}
		}
		return null;
	}

	/**
	 * Searches only data tracepoints of the given type and returns the first whose description
	 * equals the name exactly.
	 */
	public static ITracepoint registerAnalysispointExists(String name,
			AnalysispointsConstants.TracePointType type) throws CoreException {
		Assert.isTrue(name != null);
		String modelId = getPresentationModelPluginIdentifier();
		IAnalysispoint[] aps = AnalysispointsPlugin.getInstance()
				.getAnalysispointManager().getAnalysispoints(modelId);

		for (int i = 0; i < aps.length; i++) {
			if (!(aps[i] instanceof IDataTracepoint)) {
				continue;
			}
			IDataTracepoint b = (IDataTracepoint) aps[i];
			if (b.getTracepointType().equals(type.toString())) {
				String bDesc = b.getDescription();
				// TODO: use real register name here, not from description
				if (bDesc != null && name.equals(bDesc)) {
					return b;
				}
			}
		}
		return null;
	}

	/**
	 * A null path throws IllegalArgumentException, and an inactive bundle gives null. Otherwise
	 * the bundle entry is resolved through FileLocator and its path part returned. If resolving
	 * fails, it is logged and the path of the unresolved URL is returned.
	 */
	public static String getPathFromPlugin(String path) {
		if (path == null) {
			throw new IllegalArgumentException();
		}
		final Bundle bundle = Platform.getBundle(AnalysispointsPlugin.PLUGIN_ID);
		// if the bundle is not active then there is no path
		if (Bundle.ACTIVE != bundle.getState()) {
			return null;
		}

		// look for the entry in the bundle
		URL pathURL = bundle.getEntry(path);

		try {
			pathURL = FileLocator.resolve(pathURL);
		} catch (IOException e) {
			AnalysispointsPlugin.log(e);
		}

		return (pathURL == null) ? null : pathURL.getPath();
	}

	/**
	 * Works only for text editors whose annotation model supports child models. When the editor's
	 * file exists on disk, a new AnalysisMarkerAnnotationModel for that file is attached under the
	 * key "AnalysispointsAnnotation".
	 */
	public void updateAnnotationModel(IEditorPart part) {
		IAnnotationModel model = null;
		if (part instanceof ITextEditor) {
			final ITextEditor textEditor = (ITextEditor) part;
			final IDocumentProvider provider = textEditor.getDocumentProvider();
			if (provider != null) {
				model = provider.getAnnotationModel(textEditor.getEditorInput());
			}
			if (model instanceof IAnnotationModelExtension) {
				File osFile = new File(AnalysispointsPartListener
						.getPathFromEditor(textEditor).toOSString());
				if (osFile.exists()) {

					AnalysisMarkerAnnotationModel analysisModel = new AnalysisMarkerAnnotationModel(
							osFile);
					((IAnnotationModelExtension) model).addAnnotationModel(
							"AnalysispointsAnnotation", analysisModel);
				}
			}

		}

	}

	/**
	 * Each matching disassembly view reference adds one selection listener on its page. Every
	 * later selection in that view re-attaches the shared disassembly annotation model.
	 */
	protected void addDisassemblyListener(IViewReference[] vev) {
		for (IViewReference currView : vev) {
			if (currView.getId().equals(
					"org.eclipse.cdt.dsf.debug.ui.disassembly.view")) {
				currView.getPage().addSelectionListener(
						"org.eclipse.cdt.dsf.debug.ui.disassembly.view",
						new ISelectionListener() {
							@Override
							public void selectionChanged(IWorkbenchPart part,
									ISelection selection) {
								if (part instanceof IDisassemblyPart) {
									updateAnnotationModel((IDisassemblyPart) part);
								}
							}
						});
			}
		}
	}

	/**
	 * The model is attached only when an active debug target has a launch with a launch
	 * configuration; any exception is reduced to a fixed logged message.
	 */
	protected void updateAnnotationModel(IDisassemblyPart part) {
		try {
			ICDebugTarget target = CDebugUIUtils.getActiveDebugTarget();
			if (target != null && target.getLaunch() != null
					&& target.getLaunch().getLaunchConfiguration() != null) {
				registerDisassemblyAnnotationModel(part);
			}
		} catch (Exception e) {
			AnalysispointsPlugin
					.logErrorMessage(MessageResourceBundle.AnalysispointsPlugin_0);
		}
	}

	/**
	 * A single instance is shared by every disassembly part, created lazily under the lock on
	 * AnalysispointManager.class.
	 */
	private static AnalysisDisassemblyAnnotationModel amod = null;

	private static AnalysisDisassemblyAnnotationModel getAnalysisDisassemblyAnnotationModel() {
		synchronized (AnalysispointManager.class) {
			if (amod == null) {
				amod = new AnalysisDisassemblyAnnotationModel();
			}
		}
		return amod;
	}

	/**
	 * Attaches the shared disassembly model under "DisAnalysispointsAnnotation" when the viewer's
	 * model supports child models. This method locks the plug-in class, while the getter locks
	 * AnalysispointManager.class, and failures are only logged.
	 */
	public static synchronized void registerDisassemblyAnnotationModel(
			IDisassemblyPart part) {
		try {
			IAnnotationModel model = part.getTextViewer()
					.getAnnotationModel();
			if (model instanceof IAnnotationModelExtension) {
				((IAnnotationModelExtension) model)
						.addAnnotationModel(
								"DisAnalysispointsAnnotation",
								AnalysispointsPlugin
										.getAnalysisDisassemblyAnnotationModel());
			}
		} catch (Exception e) {
			AnalysispointsPlugin.logErrorMessage(MessageResourceBundle.AnalysispointsPlugin_21);
		}
	}

}
