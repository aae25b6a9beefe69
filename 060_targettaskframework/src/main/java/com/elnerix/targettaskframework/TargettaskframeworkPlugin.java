/*
 * Plugin activator that restores the arrangement data model and the task history from XML files in
 * the plugin state location at start, and writes both back at stop. Problems are reported as
 * transient workspace problem markers, as error dialogs scheduled on the UI thread, or in the
 * plugin log. Log messages go to console views that are looked up by name and created when
 * missing, with preferences deciding whether anything is printed and whether each task provider
 * gets its own console. The instance set by the constructor serves as the shared singleton until
 * stop clears it.
 */
package com.elnerix.targettaskframework;

import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.history.TargetTaskHistoryManager;
import com.elnerix.targettaskframework.model.ITargetTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.MessageFormat;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.XMLMemento;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.ui.progress.UIJob;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 */
public class TargettaskframeworkPlugin extends AbstractUIPlugin {
	// The shared INSTANCE.
	private static TargettaskframeworkPlugin plugin;

	/**
	 * Root tag name of the memento written by saveModel.
	 */
	public final static String TAG_TTF = "TargetTaskFramework";

	/**
	 * Cached plugin state location, shared by getDataModelXML and getHistoryXML and filled lazily
	 * by whichever runs first.
	 */
	private IPath fPath = null;

	 /**
	  * Cached bundle symbolic name, filled on the first getPluginId call that finds a live
	  * instance.
	  */
	 private static String s_pluginID;
	/**
	 * The constructor.
	 */
	public TargettaskframeworkPlugin() {
		// Publishes the instance for getDefault, which restoreModel and restoreHistory call during
		// start.
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The model and history load only after super.start, and both read through getDefault and
		// the state location.
		restoreModel();
		restoreHistory();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Both saves run before super.stop and before the shared instance is cleared, so the state
		// location and getDefault are still usable while writing.
		saveHistory();
		saveModel();
		super.stop(context);
		plugin = null;
	}

	/**
	 * Returns the shared INSTANCE.
	 */
	public static TargettaskframeworkPlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns an image descriptor for the image file at the given plug-in
	 * relative path.
	 * 
	 * @param path
	 *            the path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		return AbstractUIPlugin.imageDescriptorFromPlugin("com.elnerix.targettaskframework", path); //$NON-NLS-1$
	}

    private void saveModel() {
		XMLMemento memento = XMLMemento.createWriteRoot(TAG_TTF);
		
		FileWriter writer = null;
		try {
			// Opening the writer truncates the existing file before the proxy has written anything
			// into the memento.
			writer = new FileWriter(getDataModelXML());
			
			ArrangementProxy.getInstance().saveState(memento);
	
			memento.save(writer);
		} catch (IOException e) {
			// Failures are reported as a problem marker rather than thrown, so stop continues to
			// super.stop.
			reportError(TTFMessages.Err_SavingData);
		}
		finally{
			try {
				if(writer != null)
					writer.close();
			} 
			catch (IOException e) {
				reportError(TTFMessages.Err_SavingData);
			}
		}
	}

	private void restoreModel() {
		FileReader reader = null;
		try {
			File modelFile = TargettaskframeworkPlugin.getDefault().getDataModelXML();
			// With no saved file the proxy is left untouched, so a first run starts with an empty
			// model and raises no error.
			if (modelFile.exists()) {
				reader = new FileReader(modelFile); 
				XMLMemento memento = XMLMemento.createReadRoot(reader);

				ArrangementProxy.getInstance().restoreData(memento);
			}
		} catch (FileNotFoundException e) {
		} catch(Exception e){
			// Any other failure, including malformed XML from createReadRoot, is only reported and
			// start goes on.
			getDefault().reportError(TTFMessages.Err_LoadingData);
		}
		finally{
			try {
				if(reader != null)
					reader.close();
			} 
			catch (IOException e) {
				getDefault().reportError(TTFMessages.Err_LoadingData);
			}
		}
	}


	/*
	 * Reports an error as a transient problem marker in the workspace.
	 */
	public void reportError(String message) {
		try {
			
			// The marker is created on the workspace root, so it is not tied to any project or
			// file.
			IMarker marker = ResourcesPlugin.getWorkspace().getRoot()
					.createMarker(IMarker.PROBLEM);
			if (marker.exists()) {
				String errorMessage = MessageFormat.format(TTFMessages.TTF_DetailedError0 ,message );	
				marker.setAttribute(IMarker.MESSAGE, errorMessage);
				marker.setAttribute(IMarker.PRIORITY, IMarker.PRIORITY_HIGH);
				// A transient marker is not persisted, so these problems disappear once the
				// workspace is restarted.
				marker.setAttribute(IMarker.TRANSIENT, true);
			}

		} catch (CoreException e) { }
	}

	/*
	 * The Global log.
	 */

	private static final String CONSOLE = TTFMessages.TargetTaskConsole;

	public void logMessage(String message) {
		// Nothing is printed unless this preference of the debug core plugin is set.
		boolean print =  CWPlugin.getDefault().getPluginPreferences().getBoolean("com.elnerix.cdt.debug.cw.PN_ShowTargetTaskFrameworkLog");
		
		if (print) {
			MessageConsole console = findConsole(CONSOLE);
			MessageConsoleStream out = console.newMessageStream();
			out.println(message);
			try {
				out.flush();
			} catch (Exception e) {
			}
			
		}
	}
	

	/**
	 * A null task means the message is dropped entirely.
	 */
	public void logMessage(String message, ITargetTask targetTask) {
		if (null != targetTask) {
			boolean newConsoleForTaskType = CWPlugin.getDefault().getPluginPreferences().getBoolean("com.elnerix.cdt.debug.cw.PN_OpenNewConsoleForEachTask");
			// When set, the message goes to a console named after the task's provider, so tasks of
			// the same provider share one console, and the show-log preference is not consulted on
			// this path.
			if (newConsoleForTaskType) {
				MessageConsole console = findConsole(targetTask.getProvider().getName());
				MessageConsoleStream out = console.newMessageStream();
				out.println(message);
				try {
					out.flush();
				} catch (Exception e) {
				}
			}
			else
			{
				// Otherwise the task name is merged into the text and the single-argument overload
				// decides, by its own preference, whether to print.
				logMessage( MessageFormat.format(TTFMessages.TTF_DetailedLog, 
												targetTask.getName(), 
												message ));				
			}
		}
	}

	private MessageConsole findConsole(String name) {
		ConsolePlugin plugin = ConsolePlugin.getDefault();
		IConsoleManager conMan = plugin.getConsoleManager();
		IConsole[] existing = conMan.getConsoles();
		// The first console whose name matches exactly is brought to the front and reused, and it
		// is assumed to be a MessageConsole.
		for (int i = 0; i < existing.length; i++)
			if (name.equals(existing[i].getName())) {
				conMan.showConsoleView(existing[i]);
				return (MessageConsole) existing[i];
			}
		// no console found, so create a new one
		MessageConsole myConsole = new MessageConsole(name, null);
		conMan.addConsoles(new IConsole[] { myConsole });
		conMan.showConsoleView(myConsole);
		return myConsole;
	}

	public File getDataModelXML() {
		try {
			if (fPath == null) {
				fPath = getStateLocation();
			}
			// Example: with a state location such as .../plugin-state, the model file is
			// .../plugin-state/TargetTaskFrameworkDataModel.xml.
			return fPath.append("TargetTaskFrameworkDataModel.xml").toFile();
		} catch (Exception e) {
			reportError(TTFMessages.Err_AccessWorkspaceData);
			File file = new File("c:\\temp\\ttfdatamodel.xml");
			return file;
		}
	}

	public static void openError(final String message, final Throwable exception) {
		// The dialog must open on the UI thread, so this static method can be called from any
		// thread and only schedules the work.
		UIJob uiJob = new UIJob("open error") {

			public IStatus runInUIThread(IProgressMonitor monitor) {
				Shell shell = TargettaskframeworkPlugin.getDefault().getWorkbench()
						.getActiveWorkbenchWindow().getShell();
				IStatus status = new Status(IStatus.ERROR, getPluginId(), message, exception);
				ErrorDialog.openError(shell, TTFMessages.ErrorTitle,null,status);

				// The same status is also written to the plugin log, so the error remains after
				// the dialog is closed.
				TargettaskframeworkPlugin.getDefault().getLog().log(status);

				return Status.OK_STATUS;
			}
		};

		// A system job is hidden from the progress views.
		uiJob.setSystem(true);
		uiJob.schedule();
	}
	
	

	
	public static String getPluginId() {
		if (s_pluginID == null) {

			// Without an instance the literal id is returned and nothing is cached, so a later
			// call can still pick up the real symbolic name.
			if (getDefault() == null)
				return "com.elnerix.targettaskframework";

			s_pluginID = getDefault().getBundle().getSymbolicName();
		}

		return s_pluginID;
	}
	


	public File getHistoryXML() {
		try {
			if (fPath == null) {
				fPath = getStateLocation();
			}
			return fPath.append("TargetTaskFrameworkHistory.xml").toFile();
		} catch (Exception e) {
			reportError(TTFMessages.Err_AccessHistoryData);
			// Unlike the model file, there is no fallback path, and restoreHistory checks for this
			// null.
			File file = null;
			return file;
		}
	}

	private void saveHistory() {
		// The history uses a separate root tag and file from the data model.
		XMLMemento memento = XMLMemento.createWriteRoot("TargetTaskFrameworkHistory");
		
		FileWriter writer = null;
		try {
			writer = new FileWriter(getHistoryXML());
			
			TargetTaskHistoryManager.getInstance().saveState(memento);
	
			memento.save(writer);
		} catch (IOException e) {
			reportError(TTFMessages.Err_SavingHistoryData);
		}
		finally{
			try {
				if(writer != null)
					writer.close();
			} 
			catch (IOException e) {
				reportError(TTFMessages.Err_SavingHistoryData);
			}
		}
	}

	private void restoreHistory() {
		FileReader reader = null;
		try {
			File historyFile = TargettaskframeworkPlugin.getDefault().getHistoryXML();
			// A missing or unresolved history file leaves the history manager as it is.
			if (historyFile != null && historyFile.exists()) {
				reader = new FileReader(historyFile); 
				XMLMemento memento = XMLMemento.createReadRoot(reader);

				TargetTaskHistoryManager.getInstance().restoreHistory(memento);
			}
		} catch (FileNotFoundException e) {
			// The history file does not exist
		} catch(Exception e){
			getDefault().reportError(TTFMessages.Err_LoadingHistoryData);
		}
		finally{
			try {
				if(reader != null)
					reader.close();
			} 
			catch (IOException e) {
				getDefault().reportError(TTFMessages.Err_LoadingHistoryData);
			}
		}
	}
	
	/**
	 * Status code attached by log(Throwable) to every wrapped exception.
	 */
	public final static int ERROR = 100;

	public static void log(Throwable t) {		
		// The Throwable is wrapped in an ERROR status with a fixed message, so only the attached
		// exception tells one call from another.
		IStatus status = new Status(IStatus.ERROR, getPluginId(), ERROR,
										TTFMessages.Err_ErrorLoadFromTTF, t);
		TargettaskframeworkPlugin.log(status);
	}
	
	public static void log (IStatus status) {
		// Requires a live instance, because getDefault returns null once stop has run.
		TargettaskframeworkPlugin.getDefault().getLog().log(status);
	}
	
	
}
