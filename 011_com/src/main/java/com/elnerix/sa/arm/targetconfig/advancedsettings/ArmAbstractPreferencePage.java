package com.elnerix.sa.arm.targetconfig.advancedsettings;

import com.elnerix.sa.arm.targetconfig.settingsmanager.ArmUiTargetSettingsManager;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.resource.ImageDescriptor;

/** 
 * <b><u>Description:</u></b><br>
 * <code>ArmAbstractPreferencePage</code> is an abstract class common for all
 * preference pages for the different advanced settings.
 * (ETM options, DWT options, ETB / ITM options). 
 */
public abstract class ArmAbstractPreferencePage 
	extends PreferencePage 
{
	// fields ------------------------------------------------------------------
	
    /** a reference to the target settings manager */
    protected ArmUiTargetSettingsManager m_SettingsManager = null;
    
	// methods -----------------------------------------------------------------
    
    public ArmAbstractPreferencePage() 
    {
    	// This constructor and the title-only one leave the manager null until setSettingsManager
    	// is called.
    	super();
    	
        // JFace requires this before the page control is created; calling it in every constructor
        // hides the Restore Defaults and Apply buttons on all subclasses.
        noDefaultAndApplyButton();
    }
    
    /**
     * @param settingsManager a reference to the manager
     */
    public ArmAbstractPreferencePage(ArmUiTargetSettingsManager settingsManager) 
    {
        super();
        
        // Checked only when assertions are enabled; otherwise a null manager is stored as given.
        assert(settingsManager != null);
        
        noDefaultAndApplyButton();
        this.m_SettingsManager = settingsManager;
    }
    
    /**
     * @param title the title of the preference page
     * @param settingsManager a reference to the manager
     */
    public ArmAbstractPreferencePage(String title, ArmUiTargetSettingsManager settingsManager) 
    {
        super(title);
        
        assert(settingsManager != null);
        
        noDefaultAndApplyButton();
        this.m_SettingsManager = settingsManager;
    }

    /**
     * @param title the title of the preference page
     */
    public ArmAbstractPreferencePage(String title) 
    {
        super(title);
        
        noDefaultAndApplyButton();
    }

    /**
     * @param title the title of the preference page
     * @param image the preference page icon
     * @param settingsManager a reference to the manager
     */
    public ArmAbstractPreferencePage(String title, ImageDescriptor image, ArmUiTargetSettingsManager settingsManager) 
    {
        super(title, image);
        
        assert(settingsManager != null);
        
        noDefaultAndApplyButton();
        this.m_SettingsManager = settingsManager;
    }

    /**
     * Loads the setting values from the settings manager into the UI.
     */
    public abstract void loadConfigFromManager();

    /**
     * @return the settings manager
     */
    public ArmUiTargetSettingsManager getSettingsManager() 
    {
		// May be null if no manager was passed to a constructor or set since.
		return m_SettingsManager;
	}

    /**
     * @param settingsManager the settings manager to set
     */
	public void setSettingsManager(ArmUiTargetSettingsManager settingsManager) 
	{
		this.m_SettingsManager = settingsManager;
	}
}
