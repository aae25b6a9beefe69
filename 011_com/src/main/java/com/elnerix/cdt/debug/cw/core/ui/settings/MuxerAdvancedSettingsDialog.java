/*
 * Shows a modal dialog for three muxer launch options (launch the muxer, specify its executable,
 * the executable path) plus an endpoint panel offering TCP/IP or serial. Values move in two
 * stages: loadSettings reads the launch configuration into member fields and fields2Gui copies
 * those fields into the widgets. On OK, gui2Fields copies the widgets back into the fields and
 * sets the flag that lets saveSettings write them. createDialogArea builds the widgets and then
 * loads the stored configuration. okPressed also writes the endpoint panel straight into that
 * configuration when it is a working copy.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.CWTRKMuxerConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.EConnectionProtocol;
import com.elnerix.cdt.debug.cw.core.settings.EConnectionWire;
import com.elnerix.cdt.debug.cw.core.settings.IBuiltinPhysicalConnectionInfo;
import com.elnerix.cdt.debug.cw.core.settings.IPhysicalConnectionType;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.InputFileSelectionBlock;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;
import com.elnerix.swt.CWSwtUtils;
import com.elnerix.swt.widgets.CheckboxGroup;

import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * The Muxer Advanced Settings dialog.
 */
public class MuxerAdvancedSettingsDialog extends Dialog implements ISettingsPersistence
{
    /**
     * These widgets are null until createDialogArea runs and are disposed when the dialog closes.
     */
    private CheckboxGroup m_launchMuxer;
	private CheckboxGroup m_specifyMuxerExe;
	private InputFileSelectionBlock m_muxerExeBlock;


    /**
     * Cached values that outlive the widgets; saveSettings writes these fields, never the widgets
     * directly.
     */
    private boolean m_launchMuxer_setting;
    private boolean m_specifyMuxerExe_setting;
    private String m_muxerExe_setting;
    /**
     * Set only by gui2Fields, so saveSettings does nothing until the user has pressed OK at least
     * once.
     */
    private boolean m_okdAtLeastOnce;

    private ISettingsListener m_listener;

	/**
	 * Holds the constructor's configuration and is replaced on each loadSettings or saveSettings
	 * call; createDialogArea and okPressed use whichever one is current.
	 */
	private ILaunchConfiguration m_configuration = null;
    private MuxerConfigurationEndpoint m_configEndpoint;

    /**
     * Configuration panel which allows the user to choose the endpoint of their
     * muxer connection.
     *
     */
    protected static class MuxerConfigurationEndpoint extends CWTRKMuxerBaseConnection
    {
        private CWTRKBaseConnection m_tcpConfigSubPanel;
        private CWTRKBaseConnection m_serialConfigSubPanel;
        /**
         * Chosen by getSubpanelForPhysicalConnection. It stays null for any wire other than TcpIp
         * or Serial, and saveSettings then writes only the base settings.
         */
        private CWTRKBaseConnection m_currentSubPanel = null;

        /**
         * Create the configuration panel
         * @param listener Listener to set listeners on. Null is prohibited.
         * @param parent Widget to set as parent. Null is prohibited.
         * @param physicalChoices array of wires that presently define a muxer endpoint (TCP/IP and Serial).
         */
        protected MuxerConfigurationEndpoint( ISettingsListener listener, Composite parent,
                                            EConnectionWire[] physicalChoices )
        {
            super(listener, parent, DebuggerUIMessages.MuxerAdvancedSettingsDialog_CWTRK_ProtocolName, physicalChoices, parent.getStyle(), new AbstractDebuggerOptions.CustomizationFlag[]{});

            // A tight grid keeps the single instruction label flush inside the protocol area.
            m_protocolArea.setLayout(CWSwtUtils.makeTight(new GridLayout()));
            Label lab = new Label(m_protocolArea, SWT.CENTER);
            lab.setText(DebuggerUIMessages.CWTRKMuxerSettingsDialog_choose_endpoint);
        }


		public void loadSettings( ILaunchConfiguration config )
        {
            // Both subpanels are loaded whichever one is showing, so switching the wire displays
            // stored values rather than blanks.
            m_tcpConfigSubPanel.loadSettings(config);
            m_serialConfigSubPanel.loadSettings(config);
            super.loadSettings(config);
        }


        public void saveSettings( ILaunchConfigurationWorkingCopy config )
        {
            // The base settings go first; then the selected subpanel writes its fields, and its
            // panel id is recorded as the connection type.
            super.saveSettings(config);
            if (m_currentSubPanel != null)
            {
				try
				{
                    m_currentSubPanel.saveSettings(config);
                    setConnectionType(config, m_currentSubPanel.getPanelId());
				}
				catch( PrefException e )
				{
					// silently log exception and keep going
					CWExceptionLogger.log(e);
				}
				catch(SWTException e2)
				{
				    // setting the combo choice could fail; ignore it
				}
            }
        }


        public void createSubpanels( ISettingsListener listener, Composite parent )
        {
            // loadSettings dereferences both of these fields, so they must be created before it is
            // called.
            m_tcpConfigSubPanel = new CWTRKMuxerTcpIpConnection(listener, parent, SWT.NONE);
            m_serialConfigSubPanel = new CWTRKMuxerSerialConnection(listener, parent, SWT.NONE);
        }


        public Composite getSubpanelForPhysicalConnection( IPhysicalConnectionType phy )
        {
            m_currentSubPanel = null;

            // The cast assumes every offered connection type is an IBuiltinPhysicalConnectionInfo;
            // any other kind throws ClassCastException here.
            EConnectionWire wire = ((IBuiltinPhysicalConnectionInfo)phy).getWire();
            if (wire.equals(EConnectionWire.TcpIp))
            {
                m_currentSubPanel = m_tcpConfigSubPanel;
            }
            else if (wire.equals(EConnectionWire.Serial))
            {
                m_currentSubPanel = m_serialConfigSubPanel;
            }

            return m_currentSubPanel;
        }


        public String getProtocolName()
        {
            return "CodeWarrior TRK"; //$NON-NLS-1$
        }


        public EConnectionProtocol getConnectionProtocol()
        {
            return EConnectionProtocol.CWTRK;
        }


        public String getPanelId()
        {
            return "CWTRK Muxer Advanced Settings Physical Connection"; //$NON-NLS-1$
        }
    }


	/**
	 * Base constructor.
	 *
	 * @param parentShell
	 */
	protected MuxerAdvancedSettingsDialog( Shell parentShell, ISettingsListener listener, ILaunchConfiguration config )
	{
		// The listener and configuration are only stored here; no widgets exist until
		// createDialogArea runs.
		super(parentShell);
		m_listener = listener;
		m_configuration = config;
	}


	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent)
	{
	    // The cached values are reset to defaults before loadSettings overwrites them from the
	    // configuration. A null configuration leaves these defaults in the fields but does not
	    // push them into the widgets.
	    m_launchMuxer_setting = false;
	    m_specifyMuxerExe_setting = false;
	    m_muxerExe_setting = "";  //$NON-NLS-1$
	    
	    Composite container = (Composite)super.createDialogArea(parent);

		container.setLayout( new GridLayout( 1, false ));

        GridData gdata_container = new GridData();
        
        // A width hint of 350 fixes the dialog width so that long file paths do not widen it.
        gdata_container.widthHint = 350;
        gdata_container.heightHint = SWT.DEFAULT;
        container.setLayoutData(gdata_container);
		
		m_launchMuxer = new CheckboxGroup(container, SWT.CHECK);
		m_launchMuxer.getGroup().setLayout( new GridLayout( 1, false ) ); // has to be grid to allow rows to stretch
	    m_launchMuxer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		m_launchMuxer.setText(DebuggerUIMessages.CWTRKMuxerSettingsDialog_launch);
		
		// The executable group is nested in the launch group, so unchecking the launch box governs
		// it as well.
		m_specifyMuxerExe = new CheckboxGroup(m_launchMuxer.getGroup(), SWT.CHECK);
		m_specifyMuxerExe.getGroup().setLayout(new FillLayout());
	    GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        gd.verticalIndent = 10;
        gd.horizontalIndent = 5;
        gd.heightHint = 90;
		m_specifyMuxerExe.setLayoutData(gd);
		m_specifyMuxerExe.setText(DebuggerUIMessages.CWTRKMuxerSettingsDialog_specify_muxer);
		
        m_muxerExeBlock = new InputFileSelectionBlock(DebuggerUIMessages.CWTRKMuxerSettingsDialog_executable_file,
                "", false, null, null);
        m_muxerExeBlock.createControlInCheckboxGroup(m_specifyMuxerExe);
        // The single filter pattern offers files of any name in the browse dialog.
        m_muxerExeBlock.initialize("", false, new String[]{DebuggerUIMessages.Initialization_all_files}, new String[]{"*.*"});

        // Only TCP/IP and serial are offered, matching the two wires that
        // getSubpanelForPhysicalConnection maps to subpanels.
        EConnectionWire[] wires = new EConnectionWire[]{ EConnectionWire.TcpIp, EConnectionWire.Serial };
        m_configEndpoint = new MuxerConfigurationEndpoint(m_listener, m_launchMuxer.getGroup(), wires);

		// loadSettings runs only after the endpoint panel exists; otherwise its null check would
		// skip the endpoint's settings.
		loadSettings(m_configuration);

		return container;
	}


    /**
     *  Function: fields2Gui
     *    Load up GUI widgets from internal memory.
     */
    public void fields2Gui()
    {
        // The null checks let loadSettings call this method before createDialogArea has built any
        // widgets; the fields are still updated.
        if (m_launchMuxer != null)
            m_launchMuxer.setSelection(m_launchMuxer_setting);
        if (m_specifyMuxerExe != null)
            m_specifyMuxerExe.setSelection(m_specifyMuxerExe_setting);
        if (m_muxerExeBlock != null)
            m_muxerExeBlock.setFilePath(m_muxerExe_setting);
    }


    /**
     *  Function: gui2Fields
     *      Move data from GUI widgets to member variables.
     *      This method should look at all the GUI widgets and save their values;
     *      it should be done only at the point where the dialog transfers control to the caller.
     */
    public void gui2Fields()
    {
        // These reads assume live widgets, so this method is only valid while the dialog is open,
        // as in okPressed before super.okPressed closes it.
        m_launchMuxer_setting = m_launchMuxer.getSelection();
        m_specifyMuxerExe_setting = m_specifyMuxerExe.getSelection();
        m_muxerExe_setting = m_muxerExeBlock.getFilePath();
        m_okdAtLeastOnce = true;
    }


	protected Control createContents(Composite parent)
	{
		// The OK button exists only after super.createContents has created the button bar.
		Control contents = super.createContents(parent);

		// connect the OK button to the settings listener
		Button okButton = getButton( IDialogConstants.OK_ID );
		if( okButton != null ){
		    // A press on OK is also reported to the settings listener.
		    okButton.addSelectionListener( m_listener.getSelectionListener());
		}
		else {
		    // This branch is reached only when okButton is null, so with assertions enabled it
		    // always throws AssertionError.
		    assert( okButton != null );
		}
		
		return contents;
	}


	public void saveSettings( ILaunchConfigurationWorkingCopy config )
	{
	    if (!m_okdAtLeastOnce) {
	    	// don't alter the config object if the OK button was never pressed
	    	return;
	    }
        // The endpoint writes its attributes before the three muxer attributes below.
        if (m_configEndpoint != null)
            m_configEndpoint.saveSettings(config);
        config.setAttribute(CWTRKMuxerConnectionData.Launch_Muxer, m_launchMuxer_setting);
        config.setAttribute(CWTRKMuxerConnectionData.Specify_Muxer_Executable, m_specifyMuxerExe_setting);
        config.setAttribute(CWTRKMuxerConnectionData.Muxer_Executable, m_muxerExe_setting);
        // The saved copy becomes the configuration that a later createDialogArea or okPressed
        // uses.
        m_configuration = config;
	}


	public void loadSettings( ILaunchConfiguration config )
	{
		// A null configuration leaves both the fields and the widgets untouched.
		if (config == null)
			return;

		try
		{
			if (m_configEndpoint != null)
			    m_configEndpoint.loadSettings(config);
            // Missing attributes fall back to false, false and an empty path.
            m_launchMuxer_setting = config.getAttribute(CWTRKMuxerConnectionData.Launch_Muxer, false);
            m_specifyMuxerExe_setting = config.getAttribute(CWTRKMuxerConnectionData.Specify_Muxer_Executable, false);
            m_muxerExe_setting = config.getAttribute(CWTRKMuxerConnectionData.Muxer_Executable, ""); //$NON-NLS-1$
		}
		catch( Throwable e )
		{
			// silently log exception and keep going
			CWExceptionLogger.log(e);
		}
		// If an attribute read throws partway through, the earlier fields hold new values while
		// the later ones keep their old values, and fields2Gui still shows them all.
		m_configuration = config;
        fields2Gui();
	}


	/* (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell newShell)
	{
		super.configureShell(newShell);
		newShell.setText( DebuggerUIMessages.CWTRKMuxerSettingsDialog_title_bar );
	}

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#okPressed()
     * 
     * Stores the dialog's current values and writes the endpoint settings into the
     * launch configuration if it is a working copy.
     */
    @Override
    protected void okPressed()
    {
        // gui2Fields must run first, because it captures the widget values and sets the flag that
        // later saveSettings calls depend on.
        gui2Fields();
        // A configuration that is not a working copy gets no endpoint write here; its endpoint
        // settings reach a configuration only through a later saveSettings call.
        if (m_configuration instanceof ILaunchConfigurationWorkingCopy)
        {
            m_configEndpoint.saveSettings((ILaunchConfigurationWorkingCopy)m_configuration);
        }
        // Calling super.okPressed closes the dialog and disposes the widgets, so every widget read
        // must happen before this line.
        super.okPressed();
    }

	public String getProtocolName()
	{
		return DebuggerUIMessages.MuxerAdvancedSettingsDialog_CWTRK_ProtocolName;
	}


    public EConnectionProtocol getConnectionProtocol()
    {
        return EConnectionProtocol.CWTRK;
    }


    public String getPanelId()
    {
        // This id differs from the endpoint panel's id, which carries an extra Physical Connection
        // suffix.
        return "CWTRK Muxer Advanced Settings"; //$NON-NLS-1$
    }
   
}
