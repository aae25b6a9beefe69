package com.elnerix.core.ide.wizard.ui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.xml.sax.SAXException;

/**
 * Loader for the <code>com.elnerix.core.ide.wizard.ui.wizardUI</code>
 * extension point.
 * 
 */
class ExtensionLoader {
	private static final String WIZARD_UI_EXTENSION_NAME = "wizardUI"; //$NON-NLS-1$
	private static final String DOT_FRAGMENT = ".fragment"; //$NON-NLS-1$

	/**
	 * Finds the extension for the wizard id: <code>wizardId</code>.
	 * 
	 * @param wizardId
	 *            The wizard id to load UI info for.
	 * @return A <code>WizardInfo</code> object for loaded extension or
	 *         <code>null</code> if none was loaded.
	 */
	public static WizardInfo loadWizardExtension(String wizardId) {
		IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = extensionRegistry.getExtensionPoint(
				"com.elnerix.core.ide.wizard.ui", WIZARD_UI_EXTENSION_NAME); //$NON-NLS-1$
		IExtension[] extensions = extensionPoint.getExtensions();

		WizardInfo ret = null;

		List<IExtension> additionalExtensions = new ArrayList<IExtension>();

		// The base wizard matches the id exactly. Fragments match the id plus ".fragment", e.g.
		// a.b.fragment for wizard a.b. Fragments are only collected here, so the base loads first
		// whatever the registry order.
		for (IExtension extension : extensions) {
			String id = extension.getUniqueIdentifier();
			// this is the original wizard
			if (id.equals(wizardId)) {
				WizardXMLElement wizardInfo = WizardXMLElement
						.createFromConfigurationElements(extension);
				// Any failure is logged and leaves ret null, so the method returns null and no
				// fragment is applied.
				try {
					ret = new WizardInfo(wizardInfo);
				} catch (WizardException e) {
					Logger.logError("Error loading wizard UI " + wizardId
							+ ": " + e.getMessage(), e);
				} catch (SAXException e) {
					Logger.logError("Error loading wizard UI " + wizardId
							+ ": " + e.getMessage(), e);
				} catch (IOException e) {
					Logger.logError("Error loading wizard UI " + wizardId
							+ ": " + e.getMessage(), e);
				}
			} else if (id.endsWith(DOT_FRAGMENT)) {// these are fragments
				String shortId = id.substring(
						0,
						id.length() - DOT_FRAGMENT.length());
				if (shortId.equals(wizardId)) {
					additionalExtensions.add(extension);
				}
			}
		}

		// fragments are only applied on top of a loaded base wizard
		if (ret != null) {
			// load the fragment information
			for (IExtension extension : additionalExtensions) {
				WizardXMLElement wizardInfoFrag = WizardXMLElement
						.createFromConfigurationElements(extension);
				try {
					// A failing fragment is logged and skipped. The remaining fragments are still
					// applied to the same wizard.
					ret.loadAdditional(wizardInfoFrag);
				} catch (WizardException e) {
					Logger.logError("Error loading wizard UI " + wizardId
							+ ": " + e.getMessage(), e);
				}
			}
		}

		return ret;
	}
}
