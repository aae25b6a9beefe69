package com.elnerix.core.ide.newprojectwizard;

import com.elnerix.core.ide.wizard.ui.WizardUI;
import com.elnerix.core.ide.wizard.ui.WizardUIPlugin;

import java.io.IOException;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 */
public class NewProjectWizardPlugin extends AbstractUIPlugin {
	/**
	 * The complete plugin identification.
	 */
	public static final String PLUGIN_ID = "com.elnerix.core.ide.newprojectwizard"; //$NON-NLS-1$
	
	public static final String GENERATOR_VERSION = "versionGenerated"; //$NON-NLS-1$


	/** The shared instance. */
	private static NewProjectWizardPlugin plugin;
	
	/**
	 * Filled once on first request. stop() does not clear it.
	 */
	private static WizardInfo[] cachedWizards = null;
	


	/**
	 * The constructor.
	 */
	public NewProjectWizardPlugin() {
		plugin = this;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Loads wizard extensions eagerly at startup, so later lookups do not parse the registry.
		getCachedWizards();
	}

	public WizardInfo[] getCachedWizards() {
		// The load happens under the instance lock, so concurrent first callers trigger only one
		// ExtensionLoader pass.
		synchronized (this) {
			if (cachedWizards == null) {
				cachedWizards = ExtensionLoader.loadWizardExtensions();
			}
		}
		return cachedWizards;
	}

	/**
	 * This method is called when the plug-in is stopped
	 */
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 */
	public static NewProjectWizardPlugin getDefault() {
		return plugin;
	}
	
	/**
	 * Linear search by wizard ID. Returns null when no wizard matches.
	 */
	WizardInfo getWizardInfo(String s) {
		for (WizardInfo wizard : getCachedWizards()) {
			if (wizard.getWizardID().equals(s))
				return wizard;
		}
		return null;
	}
	
	
	/** 
	 * Returns a higher-level information about resources (files/folder) generated
	 * by any of the new project wizard's for a given newly created project
	 */
	public IResource[] getGeneratedFileSet(IProject prj) {
		// Returns the first non-empty set in wizard order. Wizards without a UI are skipped, and
		// an IOException just moves on to the next wizard. Returns null, never an empty array,
		// when nothing is found.
		for (WizardInfo wizard : getCachedWizards()) {
			WizardUI ui = WizardUIPlugin.createWizardUI(wizard.getUIExtensionID());
			if (ui != null) {
				NewProjectCreator creator = new NewProjectCreator(ui, wizard);
				try {
					IResource[] gen = creator.getGeneratedFileSet(prj);
					if (gen != null && gen.length > 0) {
						return gen; //only first
					}
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		return null;
	}
}
