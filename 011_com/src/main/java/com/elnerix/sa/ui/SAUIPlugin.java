/*
 * Plug-in activator for the SA user interface and a hub of static helpers around it. start
 * publishes the instance returned by getDefault. Once the UI thread runs, it registers a workspace
 * resource listener and a part listener. stop clears the instance and disposes the lazily created
 * trace content provider. Streams given to registerForAutoView report back through one shared
 * listener, which shows the main view with the archived file selected and may open the trace
 * editor. The view, close and editor helpers queue their work on the UI thread and return at once.
 */
package com.elnerix.sa.ui;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.sa.config.Activator;
import com.elnerix.sa.model.AnalysisManager;
import com.elnerix.sa.trace.configandcollect.model.ITraceStream;
import com.elnerix.sa.trace.configandcollect.model.TraceStreamListenerAdapter;
import com.elnerix.sa.ui.editor.trace.ITraceEditorInput;
import com.elnerix.sa.ui.editor.trace.StorageEditorInput;
import com.elnerix.sa.ui.traceviewer.TraceViewerContentProvider;
import com.elnerix.sa.ui.utils.SaUiUtils;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public class SAUIPlugin extends AbstractUIPlugin {
	public static final String PLUGIN_ID = "com.elnerix.sa.ui";

	//The shared instance.
	private static SAUIPlugin plugin;
	
	private static HelpResourceBundle helpResourceBundle;

	// The plug-in bundle context.
	public static BundleContext context;
    	
	/**
	 * Created on first request by getDefaultLabelProvider and shared after that.
	 */
	private static DefaultLabelProvider fgDefaultLabelProvider;
	private SAImageDescriptorRegistry fImageDescriptorRegistry;


	
	
	public static Object createExtension(final IConfigurationElement element, final String classAttribute) throws CoreException {
		// If plugin has been loaded create extension.
		// Otherwise, show busy cursor then create extension.
		final String pluginId = element.getContributor().getName();
		final Bundle bundle = Platform.getBundle(pluginId);
		if (bundle.getState() == Bundle.ACTIVE) {
			return element.createExecutableExtension(classAttribute);
		}

		// One-element arrays let the anonymous Runnable hand back its result and exception,
		// because it cannot assign local variables; a caught CoreException is rethrown after
		// showWhile returns.
		final Object[] ret = new Object[1];
		final CoreException[] exc = new CoreException[1];
		// showWhile runs the Runnable synchronously, so ret and exc are filled before they are
		// read.
		BusyIndicator.showWhile(null, new Runnable() {
			@Override
			public void run() {
				try {
					ret[0] = element.createExecutableExtension(classAttribute);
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
	

	/**
	 * Returns the shared instance.
	 */
	public static SAUIPlugin getDefault() {
		return plugin;
	}
		
	public String getSALocalSettingsDir() {
	    // Example on Windows: an instance path of /C:/ws/ gives /C:/ws/.metadata/.SA/. Dropping
	    // the leading slash gives C:/ws/.metadata/.SA/, and the separators then become
	    // backslashes.
	    String saPropertiesLocation = Platform.getInstanceLocation().getURL().getPath() + ".metadata/.SA/";
	    if (saPropertiesLocation.startsWith("/") && Platform.OS_WIN32.equals(Platform.getOS())) {
	    	saPropertiesLocation = saPropertiesLocation.substring(1);
	    }
	    
	    saPropertiesLocation = saPropertiesLocation.replace("/", File.separator);
	    
	    File saSettingsDir = new File(saPropertiesLocation);
		// mkdir makes only the final .SA level, and the returned path keeps its trailing
		// separator.
		if (!saSettingsDir.exists()) {
		    saSettingsDir.mkdir();
		}
		
		return saPropertiesLocation;

	}
    
	public static ILabelProvider getDefaultLabelProvider() {
		if (fgDefaultLabelProvider == null) {
			fgDefaultLabelProvider = new DefaultLabelProvider();
		}
		return fgDefaultLabelProvider;
	}	
	
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	
	public static SAImageDescriptorRegistry getImageDescriptorRegistry() {
		// Requires the plug-in to have started, since the registry is stored on the shared
		// instance.
		if (SAUIPlugin.getDefault().fImageDescriptorRegistry == null) {
			SAUIPlugin.getDefault().fImageDescriptorRegistry = new SAImageDescriptorRegistry();
		}
		return SAUIPlugin.getDefault().fImageDescriptorRegistry;
	}
	
	public static Display getStandardDisplay() {
		// Prefers the calling UI thread's display and falls back to the default display from other
		// threads.
		Display display= Display.getCurrent();
		if (display == null) {
			display= Display.getDefault();
		}
		return display;
	}	
	
	public static String getUniqueIdentifier() {
		return PLUGIN_ID;
	}
	
    public static HelpResourceBundle getHelpResourceBundle() {
    	return helpResourceBundle;
    }

    /**
     * One listener object serves every registered stream and removes itself from each stream when
     * that stream terminates.
     */
    private TraceStreamListenerAdapter listener = new TraceStreamListenerAdapter() {
		
    	@Override
		public void savingFinished(ITraceStream stream) {
			// show the main view with the archived file selected
			showMainView(stream.getDataProducerArchiveFile());
			
			// open the editor if only one analyzer is supported
			try {
				// The main view is shown in every case, but the trace editor opens only when the
				// analyzer for the stream's launch supports exactly one entry.
				if(AnalysisManager.getDefault().getAnalyzer(stream.getLaunch()).supports().size() == 1) {
					showEditor(stream.getDataProducerArchiveFile());
				}
			} catch (CoreException e) {
				e.printStackTrace();
			}
		}
		
		@Override
		public void streamTerminated(ITraceStream stream) {
			stream.removeListener(this);
		}
	};



	
	
	/**
	 * Constructor.
	 */
	public SAUIPlugin() {
		super();
	}

	
	/**
	 * This method is called upon plug-in activation.
	 * @see org.eclipse.core.runtime.Plugin#start()
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set before the UI work is queued, so getDefault returns this instance to code reached
		// from that work.
		plugin = this;
		
		// Deferred to the UI thread, where the workspace and workbench windows are read.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				ResourcesPlugin.getWorkspace().addResourceChangeListener(new SaResourceChangedListener());		
				IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				// With no active window yet, falls back to the first open window; the part
				// listener is added only if that window has an active page.
				if (window == null && PlatformUI.getWorkbench().getWorkbenchWindows().length > 0) {
					window = PlatformUI.getWorkbench().getWorkbenchWindows()[0];
				}
				if (window != null && window.getActivePage() != null) {
					window.getActivePage().addPartListener(new SaPartListener());
				}
			}
		});
	}

	
	/**
	 * This method is called when the plug-in is stopped.
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared first, so getDefault returns null while shutdown continues.
		plugin = null;
		
		if (m_traceContentProvider != null) {
			m_traceContentProvider.dispose();
		}
		
		super.stop(context);
	}
	
	private static TraceViewerContentProvider m_traceContentProvider;
	public static TraceViewerContentProvider getTraceContentProvider() {
		if (m_traceContentProvider == null) {
			m_traceContentProvider = new TraceViewerContentProvider();
		}
		return m_traceContentProvider;
	}
	
	public static String getLaunchConfigFromTraceContentProvider() {
		if(m_traceContentProvider != null) {
			return m_traceContentProvider.getLaunchConfigNameFromDpArchive();
		}
		return null;
	}
	
	// id of the current view, used by showView() and closeView()
	private static String m_viewID = "";
	
	public static void setViewID(String id){
		m_viewID = id;
	}
	public static String getViewID(){
		return m_viewID;
	}
	public static void showView() {
		showView(m_viewID, null);
	}
	
	public static void showView(final String viewId, final IFile selection) {
		// A null or empty id is ignored; otherwise the work is queued on the UI thread and this
		// returns at once.
		if ((viewId != null) && !viewId.isEmpty()) {
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
			        try {
			            IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			            if (workbenchWindow != null) {
			                IWorkbenchPage page = workbenchWindow.getActivePage();
			                if (page != null) {
			                	FlatDataView v;
			                	// The shown view must be a FlatDataView, since it is cast to
			                	// receive the selection; a null selection is passed through as is.
			                	v = (FlatDataView)page.showView(viewId);
			                	v.setSelection(selection);
			                }
			            }
			        } catch (PartInitException e) {
			        	// the view could not be shown; ignore
			        }
				}
		    });
		}
	}

	public static void showMainView(IFile selection) {
		showView("com.elnerix.sa.ui.FlatDataView", selection);
	}
	
	public static void closeView() {
		// The check reads m_viewID now, but findView reads it again on the UI thread, so a
		// setViewID in between changes which view is hidden.
		if ((m_viewID != null) && !m_viewID.isEmpty()) {
			Display.getDefault().asyncExec(new Runnable() {
				
				@Override
				public void run() {
					IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
					if (workbenchWindow != null) {
						IWorkbenchPage page = workbenchWindow.getActivePage();
						if (page != null) {
							IViewPart v;
							v = (IViewPart)page.findView(m_viewID);
							if (v != null) {
								page.hideView(v);
							}
						}
					}
						
				}
			});
		}
	}



	public static void showEditor(final IFile archivedTraceConfigFile) { 
		if ((archivedTraceConfigFile != null) && archivedTraceConfigFile.exists()) {
			Display.getDefault().asyncExec(new Runnable() {
				
				@Override
				public void run() {
					try {
						IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
						if (workbenchWindow != null) {
							IWorkbenchPage page = workbenchWindow.getActivePage();
							if (page != null) {
								
								IPath path = archivedTraceConfigFile.getLocation();
							
								// getLocation is null when the file has no local file-system
								// location, and then no editor opens.
								if (path != null) {
									ITraceEditorInput editorInput;
									// Built from the parent folder as an OS path plus the base
									// name derived from the file name. For /ws/proj/run1.cfg on a
									// Unix-like system, the folder is /ws/proj and run1.cfg goes
									// to getBaseNameFromConfig.
									editorInput = new StorageEditorInput(path.removeLastSegments(1).toOSString(), SaUiUtils.getBaseNameFromConfig(path.lastSegment()));		
							
									page.openEditor(editorInput, "com.elnerix.sa.ui.traceEditor", true);
								}
							}
						}
					} catch (PartInitException e) {
						Activator.log(e);
					}
			        
				}
			});
		}
	}
	
	public boolean getAutoViewSetting(ILaunch launch) {
		// Stays true when the attribute is absent or reading the configuration fails; the failure
		// is logged.
		boolean result = true; // default is true
		try {
			result = launch.getLaunchConfiguration().getAttribute("com.elnerix.sa.launch.ui.ENABLE_ANALYSIS_AUTOVIEW", true);
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
		}
		return result;
	}
	
	/**
	 * Each call adds the shared listener to the given stream, which then opens views when its
	 * saving finishes.
	 */
	public void registerForAutoView(ITraceStream stream) {
		stream.addListener(listener);
	}
}
