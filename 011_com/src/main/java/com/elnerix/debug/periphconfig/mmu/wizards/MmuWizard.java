package com.elnerix.debug.periphconfig.mmu.wizards;

import com.elnerix.debug.periphconfig.mmu.Messages;
import com.elnerix.debug.periphconfig.wizards.PeripheralConfiguratorWizard;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

public class MmuWizard extends PeripheralConfiguratorWizard
{
    public static final String EXTENSION_POINT_WIZARD_NAME = "com.elnerix.debugger.periphconfig.mmu.MMUConfigurator";
	public static final String EXTENSION_POINT_ELEMENT_NAME = "wizard_name";
	public static final String EXTENSION_POINT_ATTRIBUTE_NAME = "name";
	public static final String WIZARD_DEFAULT_NAME = "MMUConfigurator";
	
	public MmuWizard()
	{
		super();
	}

	/**
     * Default string used in the creation of a new MMU Configurator state file.
     * <p>
     * The configurator name is taken from the single extension of the wizard extension point
     * if one is present, otherwise the default name is used.
     * </p>
     * <p>Example line:</p>
     * <p>Project1_MPC5XXX.tgt,MPC5XXX,
     * </p>
     * @param paramTargetSettingsFilePathRelativeToProject project relative file path of the .tgt file
     * @return the contents of a MMU Configurator state file
     */
    public String getInitialStateFileContents(String paramTargetSettingsFilePathRelativeToProject)
	{
		String strMmuConfigName = WIZARD_DEFAULT_NAME;
		// Null when no such extension point is declared, which leaves the default name in place.
		IExtensionPoint xtPoint = Platform.getExtensionRegistry().getExtensionPoint(EXTENSION_POINT_WIZARD_NAME);
        if (xtPoint != null)
		{			
			IExtension[] xtList = xtPoint.getExtensions();
	        // With zero or several contributing extensions, the default name is kept, since no
	        // single extension decides it.
	        if (xtList.length == 1)
			{
            	IExtension xt = xtList[0];
            	IConfigurationElement[] elements = xt.getConfigurationElements();
	            for (IConfigurationElement ce : elements)
	            {
	            	if (ce.getName().equals(EXTENSION_POINT_ELEMENT_NAME))
	            	{
	            		// If several wizard_name elements exist, the last one wins. A missing name
	            		// attribute gives null, which is written out as the text "null".
	            		strMmuConfigName = ce.getAttribute(EXTENSION_POINT_ATTRIBUTE_NAME);
	            	}
	            }
	        }
		}
		// One comma-separated record ending in a comma and a newline. For example,
		// "Project1_MPC5XXX.tgt" with no extension yields
		// "Project1_MPC5XXX.tgt,MMUConfigurator,\n".
		return paramTargetSettingsFilePathRelativeToProject+","+strMmuConfigName+",\n";
	}
	
    /*
     * Add our notebook pages to the wizard.
     */
    public void addPages()
    {
    	addPage(new MmuWizardPage(m_selection));
    }

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.IWizard#getWindowTitle()
	 */
	public String getWindowTitle()
	{
		 return Messages.MmuWizard_Window_Title;
	}
}
