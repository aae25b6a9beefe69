/*
 * Builds the Simics settings panel of a launch configuration dialog. It lays out three labeled
 * file pickers (executable, model script, add-on), a note and a hide-console checkbox, and copies
 * their values to and from launch configuration attributes. Each load and save first recomputes
 * enablement from three configuration attributes: protocol plugin name, connection type and
 * simulator selection. When the panel is enabled, the three paths are validated and any error is
 * posted to the owning tab. The constructor must build every widget before enableUI runs, and the
 * panel starts disabled.
 */
package com.elnerix.cdt.debug.cw.eppc.ui;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.ISimulatorSelections;
import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.core.settings.CCSGenericConnectionData;
import com.elnerix.cdt.debug.cw.core.ui.CWSwtUtils;
import com.elnerix.cdt.debug.cw.core.ui.InputFileSelectionBlock;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;
import com.elnerix.cdt.debug.cw.core.ui.settings.LaunchConfigurationTab;
import com.elnerix.cdt.debug.cw.eppc.SimicsSettingsData;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Class to implement a settings persistence for the Simics data
 */
public class SimicsSettings extends Composite implements ISettingsPersistence
{
    /**
     * Mirrors the argument of the last enableUI call; loadSettings and saveSettings validate paths
     * only while it is true.
     */
    private boolean m_enabled;

    /**
     * Shown only while the panel is disabled, since enableUI sets its visibility to the inverse of
     * the enabled flag.
     */
    private Label m_disabledLabel;
	
	// Executable path
    private Label m_executablePathLabel;
    private Label m_executablePathLabelExample;
	private InputFileSelectionBlock m_executablePath;

	// Script path
    private Label m_scriptPathLabel;
    private Label m_scriptPathLabelExample;
	private InputFileSelectionBlock m_scriptPath;
	
	// Add-on
    private Label m_addonPathLabel;
    private Label m_addonPathLabelExample;
	private InputFileSelectionBlock m_addonPath;

	/**
	 * Note composite returned by CWSwtUtils.createNote; enableUI sets the enabled state on both
	 * the composite and each of its direct children.
	 */
	private Composite m_note;
    
    @Override
	public String getPanelId()
	{
		// Constant identifier returned on every call, independent of any loaded configuration.
		return "SimicsSettings";
	}
	
    /**
     * Checkbox to hide the Simics console
     */
	private Button m_hideConsole;
    
    /**
     * The tab
     */
    private LaunchConfigurationTab fTab;
	
	/**
	 * @return The name of this settings block
	 */
	public static String getDisplayName()
    {
		return "Simics Settings";
    }

	/**
	 * Constructor
	 * 
	 * @param listener The parent settings listener, which is also the launch configuration tab
	 * @param parent The parent Composite where the settings UI should live
	 * @param swtstyle The SWT style (SWT.NULL etc)
	 */
	public SimicsSettings(ISettingsListener listener, Composite parent, int swtstyle)
	{
        super(parent,swtstyle);
        // The cast requires the listener to be a LaunchConfigurationTab; any other
        // ISettingsListener throws ClassCastException here. fTab is where checkValid posts its
        // error messages.
        fTab = (LaunchConfigurationTab)listener;

        this.setLayout(new GridLayout(1,false));

        // Every following widget is created in this one composite, so the creation order below is
        // the top-to-bottom order on screen.
        Composite labeledComposite = new Composite(this, SWT.NONE);
        {
            RowLayout layout = new org.eclipse.swt.layout.RowLayout(SWT.VERTICAL);
            // A vertical RowLayout with wrap off keeps a single column, and fill gives the
            // controls a common width.
            layout.wrap = false;
            layout.fill = true;
            layout.justify = true;
        	layout.marginLeft = 5;
        	layout.marginTop = 0;
        	layout.marginRight = 5;
        	layout.marginBottom = 5;
            layout.spacing = 5;
            labeledComposite.setLayout(layout);
        }
        m_disabledLabel = new Label (labeledComposite, SWT.NONE);        
        m_disabledLabel.setText("This panel is only enabled if the Connection is set to \"CCS - Generic\" in the Connection tab                       \nand the Simulator/Emulator option is set to \"Simics\" in the EPPC tab.");
        setBold(m_disabledLabel);

        m_executablePathLabel = new Label(labeledComposite, SWT.NONE);
        m_executablePathLabel.setText("Path to simics executable");
        setBold(m_executablePathLabel);

        m_executablePathLabelExample = new Label(labeledComposite, SWT.NONE);
        m_executablePathLabelExample.setText("Example: [Linux] <SimicsInstallDir>/simics-4.2.N/bin/simics" +
        		                     "\n[Windows] <SimicsInstallDir>\\Simics 4.2.N\\x86-win32\\bin\\simics-common.exe");
		// Each picker receives the tab's modify and selection listeners, so typing or browsing
		// notifies the tab.
		m_executablePath = new InputFileSelectionBlock("Simics Executable:  ", "", 
				false, listener.getModifyListener(), listener.getSelectionListener());
		m_executablePath.createControl(labeledComposite);

        m_scriptPathLabel = new Label(labeledComposite, SWT.NONE);
        m_scriptPathLabel.setText("Path to model script");
        setBold(m_scriptPathLabel);

        m_scriptPathLabelExample = new Label(labeledComposite, SWT.NONE);
        m_scriptPathLabelExample.setText("Example: [Linux] <SimicsInstallDir>/simics-p4080-4.2.preN/targets/p4080-simple/p4080-simple-linux-common.simics" +
                						 "\n[Windows] <SimicsInstallDir>\\Model Library P4080 4.2.preN\\targets\\p4080-simple\\p4080-simple-linux-common.simics");  
		m_scriptPath = new InputFileSelectionBlock("Model/Startup Script:", "", 
				false, listener.getModifyListener(), listener.getSelectionListener());
		m_scriptPath.createControl(labeledComposite);
		
        m_addonPathLabel = new Label(labeledComposite, SWT.NONE);
        m_addonPathLabel.setText("Path to CodeWarrior add-on");
        setBold(m_addonPathLabel);
        
		m_addonPathLabelExample = new Label(labeledComposite, SWT.NONE);
		m_addonPathLabelExample.setText("Example: [Linux]  <SimicsInstallDir>/simics-4.2.N/bin/libp4080iss.so" +
							   			"\n[Windows]  <SimicsInstallDir>\\Simics 4.2.N\\x86-win32\\bin\\libp4080iss.dll");
		m_addonPath = new InputFileSelectionBlock("CodeWarrior Add-on:", "", 
				false, listener.getModifyListener(), listener.getSelectionListener());
		m_addonPath.createControl(labeledComposite);
		
		m_note = CWSwtUtils.createNote(labeledComposite, 
				"Simics must be installed on the same machine the ccssim2 server resides. So the above file paths" + 
				"\nhave to match the appropriate Windows/Linux format if the ccssim2 server is remote.");
		
		// The checkbox holds the inverse of the Cw_Debug attribute: checked means Cw_Debug is
		// saved as false.
		m_hideConsole = new Button(labeledComposite,SWT.CHECK);
		m_hideConsole.setText("Hide Simics Console");
		m_hideConsole.setSelection(false);
		m_hideConsole.addSelectionListener(listener.getSelectionListener());
        
		// Disable ourselves at startup because of enablement rules
		enableUI(false);
    }
    
    /**
     * DTor
     */
    @Override
    public void dispose() 
    {
        super.dispose();
    }
    
    /**
     * Load the settings from the given attributes
     * @param configuration the launch configuration to load into the UI
     */
    public void loadSettings(ILaunchConfiguration configuration)
    {
    	// Enablement is computed before reading so that m_enabled is current when validation runs
    	// at the end.
    	detectEnabled(configuration);
    	
    	// Load
        try
        {
            // Missing attributes default to empty strings, which checkValid then reports when the
            // panel is enabled.
            String path = configuration.getAttribute(SimicsSettingsData.Executable_Path, "");
            m_executablePath.setFilePath(path);

            path = configuration.getAttribute(SimicsSettingsData.Script_Path, "");
            m_scriptPath.setFilePath(path);
                       
            path = configuration.getAttribute(SimicsSettingsData.Addon_Path, "");
            m_addonPath.setFilePath(path);
            
            // A missing attribute falls back to Default_Cw_Debug. For example, Cw_Debug true
            // leaves the checkbox cleared, and false checks it.
            Boolean cw_debug = configuration.getAttribute(SimicsSettingsData.Cw_Debug, SimicsSettingsData.Default_Cw_Debug.booleanValue());
            m_hideConsole.setSelection(!cw_debug);
        }
        catch (CoreException exc)
        {
            // A CoreException skips the remaining reads, so fields after the failing attribute
            // keep whatever they showed before.
            CWExceptionLogger.log(exc);
        }
        
        //validate the file paths so that user can not launch debug without all file paths filled in
        if (m_enabled)
        {
        	// Here validation only posts an error message to the tab; loading finishes the same
        	// way whether or not the paths pass.
        	checkValid();
        }
    }
    
    /**
     * Save the settings from the UI into the launch configuration.
     * When the panel is enabled, the file paths are checked to be non-empty and free of quote
     * characters; otherwise an error message is shown in the launch configuration dialog.
     * @param configuration the launch configuration to save into from the UI
     */
    public void saveSettings(ILaunchConfigurationWorkingCopy configuration)
    {
    	// The attributes are read from the working copy, so connection or simulator changes other
    	// tabs made to that copy decide enablement here.
    	detectEnabled(configuration);
    	//validate the file paths so that user can not launch debug without all file paths filled in
    	if (m_enabled)
        {
	    	checkValid();
        }
    	
    	// Values are written whether or not they passed validation or the panel is enabled, so
    	// disabled fields still round-trip their contents.
    	configuration.setAttribute(SimicsSettingsData.Executable_Path, m_executablePath.getFilePath());
    	configuration.setAttribute(SimicsSettingsData.Script_Path, m_scriptPath.getFilePath());
    	configuration.setAttribute(SimicsSettingsData.Addon_Path, m_addonPath.getFilePath());
    	// Inverted again to match loadSettings: a checked box stores false.
    	configuration.setAttribute(SimicsSettingsData.Cw_Debug, !m_hideConsole.getSelection());
    }
    
    /**
     * The emptiness check runs before the quote check, so only the first failing rule is reported.
     * For example, an empty add-on path together with a script path containing a quote yields only
     * the empty-field message. A true result sets no message and does not clear an earlier one.
     */
    private boolean checkValid()
    {
    	if (    m_executablePath.getFilePath().length()   == 0 ||
    		    m_addonPath.getFilePath().length()        == 0 ||
    		    m_scriptPath.getFilePath().length()       == 0)
		{
    		fTab.setPanelErrorMsg("File paths cannot be empty fields in the Simics tab");
			return false;
		}
    	// A double-quote in any one of the three paths fails the check.
    	if (   ( m_executablePath.getFilePath().contains("\""))
    		|| ( m_addonPath.getFilePath().contains("\"") )
    		|| ( m_scriptPath.getFilePath().contains("\"") ) )
    	{
    		fTab.setPanelErrorMsg("File paths cannot contain \" character in the Simics tab");
    		return false;
    	}
    	return true;
    }

    
    /**
     * On CoreException, the values not yet read stay null. equalsIgnoreCase on null returns false,
     * so a failed read disables the panel.
     */
    private void detectEnabled(ILaunchConfiguration configuration)
    {
    	String str = null;
		String pluginName = null;
		String connectionName = null;
		try
		{
			str = configuration.getAttribute(BaseInitializationData.Simulator, "");

			// The keys are literal strings. All three values must match their expected names
			// case-insensitively for the panel to be enabled.
			pluginName = configuration.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Protocol Plugin Name", "");
			connectionName = configuration.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", "");
		}
		catch (CoreException e)
		{
			CWExceptionLogger.log(e);
		}
    	// All three conditions are required: the CCS EPPC protocol plugin, the generic CCS
    	// connection type and the Simics simulator selection.
    	enableUI("CCS EPPC Protocol Plugin".equalsIgnoreCase(pluginName) && 
    			CCSGenericConnectionData.conTypeInfo.getId().equalsIgnoreCase(connectionName) && 
    			ISimulatorSelections.SIMULATOR_SIMICS.equalsIgnoreCase(str)  );
    }
    
    //sets widgets to be bold.
    private void setBold(Label label)
    {
    	// Only fonts described by exactly one FontData entry are made bold; a null font or a
    	// multi-entry font leaves the label unchanged.
    	Font font = label.getFont();
    	
    	FontData fontDataArr[] = null;
    	if(font!=null){  		
        	fontDataArr = font.getFontData();
        	if((fontDataArr!=null)&&(fontDataArr.length == 1))
        	{
        		fontDataArr[0].setStyle(SWT.BOLD); // set style to bold        		  		
	        	// A new Font is created for each label this is called on.
	        	Font boldFont = new Font(label.getDisplay(),fontDataArr[0]);
	        	label.setFont(boldFont);
        	}
    	} 
    }

	/**
	 * Synchronized on this panel, so concurrent calls apply their full enable or disable sequences
	 * one after another.
	 */
	private synchronized void enableUI(boolean enabled)
    {
		m_disabledLabel.setVisible(!enabled);
        m_executablePathLabel.setEnabled(enabled);
        m_executablePathLabelExample.setEnabled(enabled);
        m_executablePath.setEnabled(enabled);
        m_scriptPathLabel.setEnabled(enabled);
        m_scriptPathLabelExample.setEnabled(enabled);
        m_scriptPath.setEnabled(enabled);
        m_addonPathLabel.setEnabled(enabled);
        m_addonPathLabelExample.setEnabled(enabled);
        m_addonPath.setEnabled(enabled);
        m_note.setEnabled(enabled);
        // Children of the note are also updated, so the text inside it shows the same enabled
        // state as the rest of the panel.
        for (Control c : m_note.getChildren())
        {
        	c.setEnabled(enabled);
        }
		m_hideConsole.setEnabled(enabled);
		
		// The flag is stored only after every widget has been updated.
		m_enabled = enabled;
		// Re-lays out this composite and all its descendants with cached sizes flushed, so the
		// change in the disabled label's visibility is reflected on screen.
		layout(true, true);

    }
    
}
