/*
 * Defines the simulator connection type, adding a tab with logging and speed controls on top of
 * the bareboard connection type. Values edited there live in an RSE property set. performApply
 * copies them into the launch configuration under keys that start with Base, where
 * PrefsBlockProvider reads them, and reverseApply copies them back. performApply also stores the
 * connection type id, and canDoReverseApply allows a reverse apply only when that stored id
 * matches. A configuration must therefore have been applied through this type before it can be
 * read back.
 */
package com.elnerix.cdt.debug.cw.dsc.rse;

import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.AbstractPhysicalConnectionPanel;
import com.elnerix.cdt.debug.cw.core.ui.system.rse.ConnectionTypeBareboard;
import com.elnerix.cdt.debug.cw.core.ui.system.rse.ControlContainer;
import com.elnerix.cdt.debug.cw.core.ui.system.rse.PropertyControl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Simulator connection type
 */
public class ConnectionTypeSimulator extends ConnectionTypeBareboard
{
	/**
	 * The property set that holds both simulator properties on the RSE host.
	 */
	public static final String PROPERTY_SET_NAME_DSC_SIMULATOR = "cw.dbg.ct.bareboard.dsc.simulator";

    /* CW Shadowed preference attribute for connection type name */
    private static final String NAME_ATTR = "com.elnerix.cdt.debug.cw.CW_SHADOWED_PREF.Embedded Initialization.simulator";
    
    public static final String SPEED = "Simulator Speed";
    public static final String SPEED_TIP = "Simulator Speed";
    
    /**
     * Must match the Base prefix in PrefsBlockProvider, or the launch configuration keys written
     * here would not be the ones it reads.
     */
    private final static String Base = "com.elnerix.cdt.debug.cw.dsc.settings.simulator.";
    
    /** Simulator to write to external log window */
    public static final RsePropertyDefinition<Boolean> LOGGING = new RsePropertyDefinition(
            RseResources.LOGGING_LABEL, RseResources.LOGGING_TIP,
            PROPERTY_SET_NAME_DSC_SIMULATOR, "logData", false);

    /**
     * Stored as a string that defaults to "Low", one of the three choices offered in the combo.
     */
    public static final RsePropertyDefinition<String> SIMULATOR_SPEED = new RsePropertyDefinition(
            SPEED, SPEED_TIP, 
            PROPERTY_SET_NAME_DSC_SIMULATOR, "speed", "Low" );
    
	/**
	 * The choices offered by the speed combo.
	 */
	private static final String[] SIMULATOR_SPPED = {"Low", "Medium", "High"};

	/**
	 * The tab content for the simulator. It owns the two property controls and moves their values
	 * between the RSE property set and the launch configuration.
	 */
	private class MyControlContainer extends ControlContainer
	{
		private PropertyControl logging = new PropertyControl(LOGGING);
		private PropertyControl speed;
		
		
		private AbstractPhysicalConnectionPanel panel;
        private SimulatorConnectionPanel connectionPanel;
        
	    public MyControlContainer(ControlContainer tab)
	    {
	    	super("GDI", "", null);
			logging.enableButtonControl(LOGGING);
			
			speed = new PropertyControl(SIMULATOR_SPEED);
			speed.enableComboControl(SIMULATOR_SPEED, SIMULATOR_SPPED, true);
           	
			add(logging);
			add(speed);
		}

		public Control createControl(Composite parent, int style)
		{
			Composite panel = new Composite(parent, SWT.NONE);
			// Two columns with zero margins, so the controls line up flush with the surrounding
			// tab.
			GridLayout gridLayout = new GridLayout(2, false);
			gridLayout.marginHeight = 0;
			gridLayout.marginWidth = 0;
			panel.setLayout(gridLayout);
			
			// Speed is created before logging, so the speed control comes first in the two-column
			// grid.
			speed.createControl(panel);
			logging.createControl(panel);
			
			return panel;
		}
		
		public void dispose()
		{
			if (panel != null) 
			{
				panel.dispose();
				panel = null;
			}

			super.dispose();
		}

	    
	    /**
		 * @see com.elnerix.cdt.debug.cw.core.ui.system.rse.ControlContainer#performApply(org.eclipse.rse.core.model.IPropertySetContainer, org.eclipse.debug.core.ILaunchConfigurationWorkingCopy)
		 */
	    @Override
        public void performApply(IPropertySetContainer psc,
        	    ILaunchConfigurationWorkingCopy lc) throws CoreException 
        {
  		    super.performApply(psc, lc);

		    boolean logON = (Boolean) RsePropertyDefinition.getPropertyValue( psc, LOGGING );
		    
			// Set the cw properties directly in launch config
			//
	        lc.setAttribute( NAME_ATTR, "Simulator" );
	        
	        // For example, the key becomes
	        // "com.elnerix.cdt.debug.cw.dsc.settings.simulator.logData", which
	        // PrefsBlockProvider reads.
	        lc.setAttribute(Base + LOGGING.getKey(), logON);
	        
	        // Read back as a String and written under Base plus the definition key, the same
	        // scheme used for logging.
	        String speedValue = (String) RsePropertyDefinition.getPropertyValue( psc, SIMULATOR_SPEED );
	        lc.setAttribute(Base + SIMULATOR_SPEED.getKey(), speedValue);
	     
	        // Need to save connection type into launch configuration so we can restore connection type attributes in reverseApply
	        //
	        lc.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", ConnectionTypeSimulator.this.getConfig().getId());
        }
        
	    /**
		 * @see com.elnerix.cdt.debug.cw.core.ui.system.rse.ControlContainer#reverseApply(org.eclipse.debug.core.ILaunchConfiguration, org.eclipse.rse.core.model.IPropertySetContainer)
		 */
		public void reverseApply(ILaunchConfiguration config, IPropertySetContainer host) throws CoreException 
	    {
	        // Each value falls back to the definition's default when the launch configuration
	        // lacks the key, so a configuration with no simulator keys gives logging off and speed
	        // "Low".
	        super.reverseApply(config, host);

	        RsePropertyDefinition.setPropertyValue(host, LOGGING, 
	                config.getAttribute(Base + LOGGING.getKey(), ((Boolean) LOGGING.getDefaultValue()).booleanValue()));
	        
	        RsePropertyDefinition.setPropertyValue(host, SIMULATOR_SPEED, 
	                config.getAttribute(Base + SIMULATOR_SPEED.getKey(), (String) SIMULATOR_SPEED.getDefaultValue()));
	        		
		}
	    
	}
	
	/**
	 * Lets the bareboard base add its controls first, then appends the simulator container to the
	 * same tab.
	 */
	protected void initConnectionControl(ControlContainer tab) 
	{
		super.initConnectionControl(tab);
		
		MyControlContainer simulatorControl = new MyControlContainer(tab);
		tab.add(simulatorControl);
	}
	
	@Override
	public boolean canDoReverseApply(ILaunchConfiguration config, ConnectionTypeConfigurationExtension cfgext)
			throws CoreException 
	{
        // Both conditions must hold, and super is asked first. The stored id is read with a
        // default of "", so a configuration never applied through performApply has no stored id to
        // match.
        return super.canDoReverseApply(config, cfgext) && 
		cfgext.getId().equals( config.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", "" ));
	}
}
