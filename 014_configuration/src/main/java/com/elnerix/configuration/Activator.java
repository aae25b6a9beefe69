/*
 * Plug-in lifecycle class: start records the running instance in a static field and creates the
 * ProfileResourceListener, and stop removes that listener and saves PresentationManager state
 * before clearing the field. Static helpers resolve bundle files to local paths, fetch images and
 * the active shell, and write error statuses to the plug-in log. The logging and shell helpers
 * reach the plug-in through getDefault, so they only work while the plug-in is started.
 */
package com.elnerix.configuration;

import com.elnerix.configuration.ui.presentation.PresentationManager;

import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.elnerix.configuration"; //$NON-NLS-1$

	// The shared instance
	private static Activator plugin;

	/**
	 * Resolves a path inside the named bundle to a local file-system path. The bundle is looked
	 * up, the entry is located with FileLocator.find, and FileLocator.toFileURL turns it into a
	 * file URL, which can mean extracting it to a cache when the bundle is packed. Each failure
	 * logs a localized message and returns null, so callers must handle null.
	 */
	public static String getAbsPath(String file, String bundleName) {
        Bundle bundle = Platform.getBundle(bundleName);
        if (bundle == null) {
            String msg = MessageFormat.format(Messages.getString("Activator.0"), new String[] { bundleName });
            Activator.logError(msg);
            return null;
        }
        URL platFormUrl = FileLocator.find(bundle, new Path(file), null);
        if (platFormUrl == null) {
            String msg = MessageFormat.format(Messages.getString("Activator.1"), new String[] { file, bundleName });
            Activator.logError(msg);
            return null;
        }
        URL localURL;
        try {
            localURL = FileLocator.toFileURL(platFormUrl);
        } catch (IOException e) {
            String msg = MessageFormat.format(Messages.getString("Activator.1"), new String[] { file, bundleName });
            Activator.logError(msg);
            return null;
        }
        return localURL.getFile();
    }

    /**
     * Created in start and uninstalled in stop; it is null before start.
     */
    private ProfileResourceListener resourceListener;

    /**
	 * The constructor
	 */
	public Activator() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext
	 * )
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set before the listener is built, because the listener's constructor imports profiles,
		// and its failures log through getDefault, which would otherwise still return null.
		plugin = this;
		this.resourceListener = new ProfileResourceListener();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext
	 * )
	 */
	public void stop(BundleContext context) throws Exception {
		// Torn down in reverse order of start: the listener is removed and presentation state is
		// saved while getDefault still returns this instance, and only then is the shared instance
		// cleared.
		resourceListener.uninstall();
		PresentationManager.getDefault().persistState();
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

    public IPreferenceStore getPreferenceStore() {
        return super.getPreferenceStore();
    }

    /**
     * Returns the shell of the active workbench window, or null if there is none.
     */
    public static Shell getActiveWorkbenchShell() {
        // Throws NullPointerException if called while the plug-in is not started, because
        // getDefault returns null then.
        IWorkbenchWindow window = Activator.getDefault().getWorkbench().getActiveWorkbenchWindow();
        if (window != null) {
            return window.getShell();
        }
        return null;
    }

	/**
	 * Returns an image descriptor for the image file at the given plug-in
	 * relative path
	 * 
	 * @param path the path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		// The path is taken relative to this plug-in's own bundle.
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

    public static void logErrorException(String msg, Throwable e) {
        // Every logged error uses status code 0; e may be null, which is how logError calls it.
        IStatus status = new Status(IStatus.ERROR, PLUGIN_ID, 0, msg, e);
        Activator.getDefault().getLog().log(status);
    }

    public static void logError(String msg) {
        Activator.logErrorException(msg, null);
    }

    /**
     * Returns the listener created in start, or null before start.
     */
    public ProfileResourceListener getResourceListener_dontUseIfYouAintJUnit() {
        return this.resourceListener;
    }
}
