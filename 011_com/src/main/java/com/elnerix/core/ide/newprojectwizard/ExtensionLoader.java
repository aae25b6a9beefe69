/*
 * Reads every extension of this plugin's new-project-wizard extension point and turns them into
 * WizardInfo objects in two passes. The first pass sorts each extension's single child element
 * into one of two groups. It becomes a wizard, built with the contributor's name, or a fragment
 * when its wizardExtensionID ends in ".fragment". The second pass merges each fragment into the
 * wizards whose ID matches. Load errors are logged per extension, so one bad contribution does not
 * stop the rest.
 */
package com.elnerix.core.ide.newprojectwizard;

import com.elnerix.core.ide.wizard.ui.WizardException;
import com.elnerix.core.ide.wizard.ui.WizardXMLElement;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;

class ExtensionLoader {
	private static final String NEW_PROJECT_WIZARDS_EXTENSION_NAME = "newProjectWizard"; //$NON-NLS-1$
	private static final String DOT_FRAGMENT = ".fragment"; //$NON-NLS-1$

	/**
	 * Load and create WizardInfo objects for all defined new project wizards.
	 * 
	 * @return WizardInfo objects for all of the defined new project wizard
	 *         extensions.
	 */
	public static WizardInfo[] loadWizardExtensions() {
		ArrayList wizards = new ArrayList();

		IExtension[] elements;
		ArrayList fragments;

		elements = Platform.getExtensionRegistry().getExtensionPoint(NewProjectWizardPlugin.PLUGIN_ID, NEW_PROJECT_WIZARDS_EXTENSION_NAME)
				.getExtensions();
		fragments = new ArrayList();

		for (IExtension extension : elements) {
			String wizardID = extension.getContributor().getName();

			WizardXMLElement element = WizardXMLElement.createFromConfigurationElements(extension);
			try {
				WizardXMLElement[] wels = element.getChildren();
				// Extensions with zero or several child elements are skipped without any log
				// entry.
				if (wels.length == 1) {
					WizardXMLElement wel = wels[0];
					if (!wel.getOptionalAttribute("wizardExtensionID", new String()).endsWith(DOT_FRAGMENT)) //$NON-NLS-1$
						wizards.add(new WizardInfo(wels[0], wizardID));
					else
						fragments.add(wels[0]);
				}
			} catch (WizardException ex) {
				Logger.logError(Messages.getString("ExtensionLoader_loadexception", new Object[] { wizardID }), ex); //$NON-NLS-1$
			}
		}

		// Fragments are merged only after every extension has been sorted, so the order in which
		// wizards and fragments are contributed does not matter. A fragment with no matching
		// wizard is dropped silently.
		for (Iterator iter = fragments.iterator(); iter.hasNext();) {
			WizardXMLElement wel = (WizardXMLElement) iter.next();
			String s = wel.getOptionalAttribute("wizardExtensionID", new String()); //$NON-NLS-1$
			// Strips the suffix, e.g. "foo.fragment" becomes "foo", and compares it with each
			// wizard ID; every matching wizard receives the fragment's elements.
			s = s.substring(0, s.length() - DOT_FRAGMENT.length());
			for (Iterator wizIter = wizards.iterator(); wizIter.hasNext();) {
				WizardInfo wizard = (WizardInfo) wizIter.next();
				if (wizard.getWizardID().equals(s)) {
					try {
						wizard.loadAdditionallElements(wel);
					} catch (WizardException ex) {
						Logger.logError(Messages.getString("ExtensionLoader_loadexception", new Object[] { s + DOT_FRAGMENT }), ex); //$NON-NLS-1$
					}
				}
			}
		}

		return (WizardInfo[]) wizards.toArray(new WizardInfo[wizards.size()]);
	}
}
