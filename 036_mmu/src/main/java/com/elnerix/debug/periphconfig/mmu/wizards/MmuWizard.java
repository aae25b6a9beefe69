/*
 * Builds the first contents of a new MMU configuration file and adds the one page that collects
 * its details. The configurator name is read from the extension registry each time the contents
 * are built. The default name stays in place if the extension point is missing, has other than
 * exactly one extension, or has no element of the expected name.
 */
package com.elnerix.debug.periphconfig.mmu.wizards;

import com.elnerix.debug.periphconfig.wizards.PeripheralConfiguratorWizard;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * The wizard for MMU configurators.
 * It determines the configurator name written to the initial state file from the
 * EXTENSION_POINT_WIZARD_NAME extension point.
 * The default name is {@link #WIZARD_DEFAULT_NAME} if EXTENSION_POINT_WIZARD_NAME extension point is not available.
 */
public class MmuWizard extends PeripheralConfiguratorWizard
{
    public static final String EXTENSION_POINT_WIZARD_NAME = "com.elnerix.debugger.periphconfig.mmu.MMUConfigurator";
    public static final String EXTENSION_POINT_ELEMENT_NAME = "wizard_name";
    public static final String EXTENSION_POINT_ATTRIBUTE_NAME = "name";

    public static final String WIZARD_DEFAULT_NAME = "MMUConfigurator";

    public String getInitialStateFileContents(String targetName)
    {
        String wizardName = WIZARD_DEFAULT_NAME;

        // Determine wizard name from plug-in
        IExtensionRegistry registry = Platform.getExtensionRegistry();
        IExtensionPoint assocExtPoint = registry.getExtensionPoint(EXTENSION_POINT_WIZARD_NAME);
        if (assocExtPoint != null)
        {
            IExtension[] extensions = assocExtPoint.getExtensions();

            // Only a single extension is read; zero extensions or several leave the default name
            // in place.
            if (extensions.length == 1)
            {
                IExtension extension = extensions[0];
                IConfigurationElement[] elements = extension.getConfigurationElements();
                for (IConfigurationElement element : elements)
                {
                    // If several elements match, each overwrites the name, so the last one read
                    // wins.
                    if (element.getName().equals(EXTENSION_POINT_ELEMENT_NAME))
                    {
                        wizardName = element.getAttribute(EXTENSION_POINT_ATTRIBUTE_NAME);
                    }
                }
            }
        }
        // The contents are one comma-separated line. For example, target "cortex" with the default
        // name gives "cortex,MMUConfigurator,\n", with a trailing comma before the newline.
        String initialStateFileContents = targetName + "," + wizardName + ",\n";
        return initialStateFileContents;
    }

    public void addPages()
    {
        // The page gets the selection held in m_selection, which the base wizard provides.
        MmuWizardPage page = new MmuWizardPage(m_selection);
        addPage(page);
    }
}
