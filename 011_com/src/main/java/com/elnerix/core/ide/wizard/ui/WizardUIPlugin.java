package com.elnerix.core.ide.wizard.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the wizard page engine: builds the UI of a wizard from its wizardUI extension.
 */
public class WizardUIPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.elnerix.core.ide.wizard.ui"; //$NON-NLS-1$

	private static WizardUIPlugin plugin;

	public WizardUIPlugin() {
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static WizardUIPlugin getDefault() {
		return plugin;
	}

	/**
	 * Loads the wizardUI extension with the given id, with its fragments, and returns a new UI
	 * on it; null when there is no id or no such extension could be loaded.
	 */
	public static WizardUI createWizardUI(String id) {
		if (id == null)
			return null;
		WizardInfo info = ExtensionLoader.loadWizardExtension(id);
		return info != null ? new WizardUI(info) : null;
	}
}
