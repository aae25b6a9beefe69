package com.elnerix.sa.ui;

import com.elnerix.sa.model.AnalysisManager;
import com.elnerix.sa.trace.configandcollect.model.ITraceStream;
import com.elnerix.sa.trace.configandcollect.model.TraceStreamListenerAdapter;
import com.elnerix.sa.ui.editor.trace.ITraceEditorInput;
import com.elnerix.sa.ui.editor.trace.StorageEditorInput;
import com.elnerix.sa.ui.traceviewer.TraceViewerContentProvider;
import com.elnerix.sa.ui.utils.SaUiUtils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class for the SA UI plugin.
 */
public class SAUIPlugin extends AbstractUIPlugin
{
  public static final String PLUGIN_ID = "com.elnerix.sa.ui";

  //The shared instance
  private static SAUIPlugin plugin;
  private static UIResourceBundle uiResourceBundle;
  private static MessageResourceBundle messageResourceBundle;
  private static HelpResourceBundle helpResourceBundle;

  private static DefaultLabelProvider fgDefaultLabelProvider;

  /**
   * Creates an extension. If the extension plugin has not
   * been loaded a busy cursor will be activated during the duration of
   * the load.
   *
   * @param config  Config element containing the classname information
   * @param classAttribute  Name of the attribute containing the classname
   * @return the element created.
   */
  public static Object createExtension(final IConfigurationElement config, final String classAttribute) throws CoreException {

      // If plugin has been loaded create extension.
      // Otherwise, show busy cursor then create extension.
      Bundle bundle= Platform.getBundle(config.getContributor().getName());
      // When the contributing bundle is already active, creating the class cannot trigger a slow
      // activation, so no busy cursor is shown.
      if (bundle.getState() == Bundle.ACTIVE) {
          return config.createExecutableExtension(classAttribute);
      }

      // One-element arrays let the Runnable hand back its result and exception, because it can
      // only capture final locals and run() cannot throw CoreException.
      final Object[] ret= new Object[1];
      final CoreException[] exc= new CoreException[1];
      BusyIndicator.showWhile(null, new Runnable() {
          public void run() {
              try {
                  ret[0]= config.createExecutableExtension(classAttribute);
              } catch (CoreException e) {
                  exc[0]= e;
              }
          }
       });

      // showWhile runs the Runnable on this thread, so a failure is rethrown here to the caller
      // once the cursor is restored.
      if (exc[0] != null) {
          throw exc[0];
      }

      return ret[0];
  }

  /**
   * Return the shared instance.
   */
  public static SAUIPlugin getDefault()
  {
    return plugin;
  }

  /**
   * Returns the workbench label provider for trace windows.
   */
  public static ILabelProvider getDefaultLabelProvider() {
      // Created on first use and then shared by all callers.
      if (fgDefaultLabelProvider== null)
          fgDefaultLabelProvider= new DefaultLabelProvider();
      return fgDefaultLabelProvider;
  }

  public static HelpResourceBundle getHelpResourceBundle()
  {
    return helpResourceBundle;
  }

  /**
   * Returns the SAUIPlugin default instance's image descriptor for
   * the given relative path.
   * Note: Use <code>getImageDescriptorRegistry()</code> if you
   * need to manage the image object's lifecycle.
   */
  public static ImageDescriptor getImageDescriptor(String path)
  {
    return imageDescriptorFromPlugin(PLUGIN_ID, path);
  }

  /**
   * Answers the SAUIPlugin default image descriptor registry.
   */
  public static SAImageDescriptorRegistry getImageDescriptorRegistry() {
      // The registry lives on the shared instance, so this needs the plugin started; getDefault()
      // is null before start and after stop.
      if (getDefault().fImageDescriptorRegistry == null)
          getDefault().fImageDescriptorRegistry= new SAImageDescriptorRegistry();
      return getDefault().fImageDescriptorRegistry;
  }

  public static MessageResourceBundle getMessageResourceBundle()
  {
    return messageResourceBundle;
  }

  /**
   * Returns the appropriate standard display
   */
  static public Display getStandardDisplay()
  {
    // getCurrent() is null off the UI thread; the default display is used then.
    Display display = Display.getCurrent();
    if (display == null)
    {
      display = Display.getDefault();
    }
    return display;
  }

  public static UIResourceBundle getUIResourceBundle()
  {
    return uiResourceBundle;
  }

  /**
   * Returns the unique identifier for this plug-in manifest file.
   */
  public static String getUniqueIdentifier()
  {
    return PLUGIN_ID;
  }

  /* (non-Javadoc)
   * This static method gets the value of the PREF_NOT_SHOW_TRACE_WARNINGS
   * preference.
   * @return the value of the not-show trace warnings preference
   */
  public static synchronized boolean getNotShowTraceWarningsPreference()
  {
    Preferences store = SAUIPlugin.getDefault().getPluginPreferences();
    // An absent key reads as false; a stored int above zero means warnings are not shown.
    if (!store.contains(UIConstants.PREF_NOT_SHOW_TRACE_WARNINGS))
    {
      return false;
    }
    else if (store.getInt(UIConstants.PREF_NOT_SHOW_TRACE_WARNINGS) > 0)
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /* (non-Javadoc)
   * This static method sets the value of the PREF_NOT_SHOW_TRACE_WARNINGS
   * preference.
   * @param newValue is the value to set the not-show trace warnings preference to
   */
   public static synchronized void setNotShowTraceWarningsPreference(boolean newValue)
   {
     Preferences store = SAUIPlugin.getDefault().getPluginPreferences();
     // Stored as 1 or 0 to match the above-zero test in the getter, and saved at once.
     int value = 0;
     if (newValue)
       value = 1;
     store.setValue(UIConstants.PREF_NOT_SHOW_TRACE_WARNINGS, value);
     SAUIPlugin.getDefault().savePluginPreferences();
    }

  private SAImageDescriptorRegistry fImageDescriptorRegistry;

  /**
   * Create the SAUIPlugin instance.
   */
  public SAUIPlugin()
  {
    try
    {
      // All three bundles load when the instance is built, before start; if any one is missing the
      // plug-in fails to start.
      ResourceBundle resourceBundle = ResourceBundle.getBundle("com.elnerix.sa.ui.resources.UI");
      uiResourceBundle = new UIResourceBundle(resourceBundle);
      resourceBundle = ResourceBundle.getBundle("com.elnerix.sa.ui.resources.Messages");
      messageResourceBundle = new MessageResourceBundle(resourceBundle);
      resourceBundle = ResourceBundle.getBundle("com.elnerix.sa.ui.resources.Help");
      helpResourceBundle = new HelpResourceBundle(resourceBundle);
    } catch (MissingResourceException Err)
    {
      throw new IllegalStateException("Error loading resource bundles", Err);
    }
  }

  @Override
    public void start(BundleContext context) throws Exception {
    super.start(context);
    // Published only after super.start succeeds and cleared before super.stop, so getDefault() is
    // null outside the active period.
    plugin= this;
  }

  @Override
    public void stop(BundleContext context) throws Exception {
    plugin= null;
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
    if (m_traceContentProvider != null) {
      return m_traceContentProvider.getLaunchConfigNameFromDpArchive();
    }
    return null;
  }

  // id of the view that showView() shows; none until setViewID
  private static String m_viewID = ""; //$NON-NLS-1$

  /**
   * A null or empty id makes showView() do nothing.
   */
  public static void setViewID(String id) {
    m_viewID = id;
  }

  public static void showView() {
    showView(m_viewID, null);
  }

  /**
   * Shows the Profile Results view (a FlatDataView) of the given id on the UI thread and selects
   * the file in it; nothing for a null or empty id.
   */
  public static void showView(final String viewId, final IFile selection) {
    if ((viewId != null) && !viewId.isEmpty()) {
      Display.getDefault().asyncExec(new Runnable() {
        public void run() {
          try {
            IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
            if (workbenchWindow != null) {
              IWorkbenchPage page = workbenchWindow.getActivePage();
              if (page != null) {
                FlatDataView v = (FlatDataView) page.showView(viewId);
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
    showView("com.elnerix.sa.ui.FlatDataView", selection); //$NON-NLS-1$
  }

  /**
   * Opens the trace editor on the archived trace configuration, on the UI thread; nothing when
   * the file does not exist.
   */
  public static void showEditor(final IFile archivedTraceConfigFile) {
    if ((archivedTraceConfigFile != null) && archivedTraceConfigFile.exists()) {
      Display.getDefault().asyncExec(new Runnable() {
        public void run() {
          try {
            IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
            if (workbenchWindow != null) {
              IWorkbenchPage page = workbenchWindow.getActivePage();
              IPath path = archivedTraceConfigFile.getLocation();
              if (page != null && path != null) {
                ITraceEditorInput editorInput = new StorageEditorInput(path.removeLastSegments(1).toOSString(),
                    SaUiUtils.getBaseNameFromConfig(path.lastSegment()));
                page.openEditor(editorInput, "com.elnerix.sa.ui.traceEditor", true); //$NON-NLS-1$
              }
            }
          } catch (PartInitException e) {
            getDefault().getLog().log(e.getStatus());
          }
        }
      });
    }
  }

  /**
   * Serves every stream passed to registerForAutoView: when a stream has saved its data, the
   * Profile Results view shows the archive, and the trace editor opens on it when the launch's
   * analyzer supports a single feature; the listener leaves a stream when it terminates.
   */
  private final TraceStreamListenerAdapter m_autoViewListener = new TraceStreamListenerAdapter() {
    @Override
    public void savingFinished(ITraceStream stream) {
      showMainView(stream.getDataProducerArchiveFile());
      try {
        if (AnalysisManager.getDefault().getAnalyzer(stream.getLaunch()).supports().size() == 1) {
          showEditor(stream.getDataProducerArchiveFile());
        }
      } catch (CoreException e) {
        getLog().log(e.getStatus());
      }
    }

    @Override
    public void streamTerminated(ITraceStream stream) {
      stream.removeListener(this);
    }
  };

  public void registerForAutoView(ITraceStream stream) {
    stream.addListener(m_autoViewListener);
  }
}
