/*
 * Shows a modal JFace dialog of advanced CCS connection settings and keeps those settings in
 * private fields that move between a launch configuration and the widgets. loadSettings reads the
 * selected physical connection's attributes into the *_setting fields. createDialogArea then
 * builds the widgets and fills them through fields2Gui; many widgets are built only when the
 * customization flags for the CCS protocol and the current wire ask for them. Pressing OK copies
 * widget state back through gui2Fields and marks the dialog as confirmed. saveSettings then writes
 * the cached values for every physical connection of the parent, and writes nothing if OK was
 * never pressed. enableDisableControls keeps dependent controls in step with their checkboxes.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.settings.CCSCommonConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.EConnectionProtocol;
import com.elnerix.cdt.debug.cw.core.settings.EConnectionWire;
import com.elnerix.cdt.debug.cw.core.settings.IBuiltinPhysicalConnectionInfo;
import com.elnerix.cdt.debug.cw.core.ui.CWVerifyListeners;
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
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Acts both as the JFace dialog and as the ISettingsPersistence for the same settings, so the
 * cached *_setting fields are the one shared state: load and save work on them even when no
 * widgets exist.
 */
public class CCSAdvancedSettingsDialog extends Dialog implements ISettingsPersistence {

    /**
     * Widget references are assigned only in createDialogArea. m_useRemoteCCS, m_serverIPAddr,
     * m_portNum, m_specifyCCSExe, m_ccsExeBlock and m_ccsTimeout are always created; every other
     * widget is created only when its option applies, so it may stay null and each use of it is
     * null-checked.
     */
    private CheckboxGroup                                   m_useRemoteCCS;
    private CheckboxGroup                                   m_enableCoreTck;
    private Text                                            m_serverIPAddr;
    private Text                                            m_portNum;
    private CheckboxGroup                                   m_specifyCCSExe;
    private InputFileSelectionBlock                         m_ccsExeBlock;
    private CheckboxGroup                                   m_specifyJtagFile;
    private InputFileSelectionBlock                         m_jtagFileBlock;
    private Text                                            m_ccsTimeout;
    private Text                                            m_chainTck;
    private Text                                            m_coreTck;
    private Text                                            m_memReadDelay;
    private Text                                            m_memWriteDelay;
    private Text                                            m_tapMemBuff;
    private Button                                          m_forceShellDownload;
    private Button                                          m_asyncMulticoreControl;
    private Button                                          m_disableFastDownload;
    private Button                                          m_enableTapMemBuff;
    private Button                                          m_32bitDataBus;
    private Button                                          m_disableSyncClocking;
    private Button                                          m_enableJtagTests;
    private Combo                                           m_jtagInterface;

    /**
     * The Composite passed to the constructor, cast to CCSConnection. It supplies the selected
     * physical connection, used for the wire and by loadSettings, and the full list of physical
     * connections that saveSettings writes to.
     */
    private CCSConnection                                   m_parent;

    /**
     * Cached setting values: filled by loadSettings, pushed into widgets by fields2Gui, read back
     * by gui2Fields and written by saveSettings. Numeric values are held as strings to match the
     * Text widgets and are converted to int only on save.
     */
    private boolean                                         m_useRemoteCCS_setting;
    private boolean                                         m_specifyCCSExe_setting;
    /**
     * Holds the selection of the JTAG config file checkbox group, as fields2Gui and gui2Fields
     * show, and is stored under ATTR_multiCore_setting.
     */
    private boolean                                         m_multiCore_setting;
    private String                                          m_serverIPAddr_setting;
    private String                                          m_portNum_setting;
    private String                                          m_ccsExe_setting;
    private String                                          m_ccsTimeout_setting;
    private String                                          m_jtagFile_setting;
    private boolean                                         m_enableCoreTck_setting;
    private String                                          m_coreTck_setting;
    private String                                          m_chainTck_setting;
    private String                                          m_memReadDelay_setting;
    private String                                          m_memWriteDelay_setting;
    private String                                          m_tapMemBuff_setting;
    private boolean                                         m_forceShellDownload_setting;
    private boolean                                         m_asyncMulticoreControl_setting;
    private boolean                                         m_disableFastDownload_setting;
    private boolean                                         m_enableTapMemBuff_setting;
    private boolean                                         m_32bitDataBus_setting;
    private boolean                                         m_disableSyncClocking_setting;
    private boolean                                         m_enableJtagTests_setting;
    /**
     * Index into the m_jtagInterface combo: 0 is the base interface entry and 1 the Aurora entry,
     * in the order they are added.
     */
    private int                                             m_jtagInterface_setting;
    /**
     * Set by gui2Fields. Until it is true, saveSettings writes nothing, so opening and cancelling
     * the dialog leaves the configuration untouched.
     */
    private boolean                                         m_okdAtLeastOnce;
    private ISettingsListener                               m_listener;
    /**
     * Customization flags given by the caller; optionWanted checks them to decide which optional
     * widgets createDialogArea builds.
     */
    private AbstractDebuggerOptions.CustomizationFlag[]     m_opts;

    /**
     * Attribute name suffixes. Each one is passed to CCSCommonConnectionData.SPN together with a
     * physical connection's attribute base to form the configuration key. Load and save use the
     * same pairs, so renaming a suffix stops earlier saved values from being read.
     */
    static private final String                             ATTR_use_remote_ccs                                   = "useRemoteCCS";
    static private final String                             ATTR_specify_ccs_exe                                  = "specifyCCSExe";
    static private final String                             ATTR_multiCore_setting                                = "multiCoreDebug";
    static private final String                             ATTR_server_ip_addr                                   = "CCSIPAddress";
    static private final String                             ATTR_port_num                                         = "CCSPortNumber";
    static private final String                             ATTR_ccs_exe                                          = "CCSExeName";
    static private final String                             ATTR_jtag_config_file                                 = "JTAGConfigFile";
    static private final String                             ATTR_ccs_timeout                                      = "CCSTimeOut";
    static private final String                             ATTR_specifySpeedTCK                                  = "specifySpeedTCK";
    static private final String                             ATTR_speedTCK                                         = "speedTCK";
    static private final String                             ATTR_chainSpeedTCK                                    = "chainSpeedTCK";
    static private final String                             ATTR_memRdDelay                                       = "memRdDelay";
    static private final String                             ATTR_memWtDelay                                       = "memWtDelay";
    static private final String                             ATTR_tapMemBuffer                                     = "tapMemBuffer";
    static private final String                             ATTR_forceShellDownload                               = "forceShellDownload";
    static private final String                             ATTR_asyncMulticoreControl                            = "asyncMulticore";
    static private final String                             ATTR_disableFastDownload                              = "noFastDownload";
    static private final String                             ATTR_enableTapMemBuff                                 = "useMemBuffer";
    static private final String                             ATTR_32BitDataBus_setting                             = "dataBus32";
    static private final String                             ATTR_disableSyncClocking                              = "disableSyncClock";
    static private final String                             ATTR_enableJtagTests                                  = "jtagTests";
    static private final String                             ATTR_jtagInterface                                    = "jtagInterface";

    /**
     * Used as the loaded default when no TAP buffer attribute exists, and as the saved value when
     * the cached text is empty. It has the same shape that gui2Fields produces with 0x%08X: ten
     * characters holding eight hex digits.
     */
    static private final String                             TAPMEMBUFF_DEFAULT                                    = "0x00000000";

    /**
     * The parent Composite must be a CCSConnection, or the cast throws ClassCastException. No
     * widgets are built here; that happens in createDialogArea when the dialog opens.
     */
    protected CCSAdvancedSettingsDialog( Shell parentShell, Composite parent, ISettingsListener listener,
                                         AbstractDebuggerOptions.CustomizationFlag[] opts ) {
        super(parentShell);
        m_parent = (CCSConnection) parent;
        m_listener = listener;
        m_opts = opts;
    }

    /**
     * Delegates to CustomizationFlag.containsFlags with the CCS protocol fixed, so every decision
     * about an optional widget depends only on the constructor's flags, the option asked for and
     * the current wire.
     */
    private boolean optionWanted( Enum<?> opt, EConnectionWire wire ) {
        return AbstractDebuggerOptions.CustomizationFlag.containsFlags(m_opts, opt, EConnectionProtocol.CCS, wire);
    }

    @Override
    protected Control createDialogArea( Composite parent ) {

        // The base dialog area is reused but given a width hint of 350 pixels and a single-column
        // grid, so each part below stacks as one row.
        Composite dialogArea = (Composite) super.createDialogArea(parent);
        GridData gridData = new GridData(350, SWT.DEFAULT);
        dialogArea.setLayoutData(gridData);
        dialogArea.setLayout(new GridLayout(1, false));

        // The wire of the currently selected physical connection drives every optionWanted check
        // below. Its info must implement IBuiltinPhysicalConnectionInfo, or this cast throws.
        EConnectionWire wire = ( (IBuiltinPhysicalConnectionInfo) m_parent.getSelectedPhysicalConnection().info ).getWire();

        // Part 1: Remote CCS Usage

        Composite composite = new Composite(dialogArea, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        composite.setLayout(new GridLayout(2, false));

        // Selecting or clearing the remote CCS group reruns enableDisableControls, which disables
        // the CCS executable group while remote CCS is selected.
        m_useRemoteCCS = new CheckboxGroup(composite, SWT.SHADOW_NONE);
        m_useRemoteCCS.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        m_useRemoteCCS.setText(DebuggerUIMessages.CCSSettingsDialog_use_remote_ccs);
        m_useRemoteCCS.setToolTipText(DebuggerUIMessages.CCSSettingsDialog_use_remote_ccs_tooltip);
        m_useRemoteCCS.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected( SelectionEvent e ) {
                enableDisableControls();
            }
        });

        // The IP address text lives inside the remote CCS checkbox group. The port sits in a
        // separate group in the second column of the same two-column composite.
        m_useRemoteCCS.getGroup().setLayoutData(new GridData(GridData.FILL_BOTH));
        m_useRemoteCCS.getGroup().setLayout(new GridLayout(2, false));
        Label label = new Label(m_useRemoteCCS.getGroup(), SWT.NONE);
        label.setLayoutData(new GridData());
        label.setText(DebuggerUIMessages.CCSSettingsDialog_server_ip_addr);
        m_serverIPAddr = new Text(m_useRemoteCCS.getGroup(), SWT.BORDER);
        m_serverIPAddr.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        m_serverIPAddr.setData(label.getText());
        m_serverIPAddr.setToolTipText(DebuggerUIMessages.CCSSettingsDialog_server_ip_addr_tooltip);

        Group group = new Group(composite, SWT.SHADOW_ETCHED_IN);
        group.setLayout(new GridLayout());
        group.setLayoutData(new GridData());
        group.setText(DebuggerUIMessages.CCSSettingsDialog_port_num);
        m_portNum = new Text(group, SWT.BORDER);
        // The port field is sized for about six characters, and the s_numeric verify listener can
        // reject edits before they reach the text.
        m_portNum.setLayoutData(new GridData(Utils.getTextSizeInPixels(m_portNum, 6), SWT.DEFAULT));
        m_portNum.addVerifyListener(CWVerifyListeners.s_numeric);
        m_portNum.setData(group.getText());
        m_portNum.setToolTipText(DebuggerUIMessages.CCSSettingsDialog_port_num_tooltip);

        // Part 2: CCS Executable
        composite = new Composite(dialogArea, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        composite.setLayout(new GridLayout(1, false));
        m_specifyCCSExe = new CheckboxGroup(composite, SWT.SHADOW_NONE);
        m_specifyCCSExe.getGroup().setLayout(new FillLayout());
        m_specifyCCSExe.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
        m_specifyCCSExe.setText(DebuggerUIMessages.CCSSettingsDialog_specify_ccs_exe);
        m_specifyCCSExe.setToolTipText(DebuggerUIMessages.CCSSettingsDialog_specify_ccs_exe_tooltip);
        // The file block starts empty and is filled later from m_ccsExe_setting by fields2Gui; its
        // file dialog offers all files through the *.* pattern.
        m_ccsExeBlock = new InputFileSelectionBlock(DebuggerUIMessages.CCSSettingsDialog_ccs_executable_file,
                                                    "", false, //$NON-NLS-1$
                                                    null, null);
        m_ccsExeBlock.createControlInCheckboxGroup(m_specifyCCSExe);
        m_ccsExeBlock.initialize("", false, //$NON-NLS-1$
                                 new String[] { DebuggerUIMessages.Initialization_all_files },
                                 new String[] { "*.*" } //$NON-NLS-1$
                                 );
        m_ccsExeBlock.setToolTipText(DebuggerUIMessages.CCSSettingsDialog_ccs_executable_file_tooltip);

        // Part 3: JTAG Config File

        if ( !optionWanted(CCSConnection.Opts.OptBdmInterface, wire) )
        {
            composite = new Composite(dialogArea, SWT.NONE);
            composite.setLayoutData(new GridData(GridData.FILL_BOTH));
            composite.setLayout(new GridLayout(1, false));
            m_specifyJtagFile = new CheckboxGroup(composite, SWT.SHADOW_NONE);
            m_specifyJtagFile.getGroup().setLayout(new FillLayout());
            m_specifyJtagFile.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
            m_specifyJtagFile.setText(DebuggerUIMessages.CCSSettingsDialog_specify_jtag_config_file);
            m_specifyJtagFile.setToolTipText(DebuggerUIMessages.CCSSettingsDialog_specify_jtag_config_file_tooltip);
            m_jtagFileBlock = new InputFileSelectionBlock(DebuggerUIMessages.CCSSettingsDialog_jtag_config_file,
                                                          "", false, //$NON-NLS-1$
                                                          null, null);
            m_jtagFileBlock.createControlInCheckboxGroup(m_specifyJtagFile);
            m_jtagFileBlock.initialize("", false, //$NON-NLS-1$
                                       new String[] { DebuggerUIMessages.Initialization_all_files },
                                       new String[] { "*.*" } //$NON-NLS-1$
                                       );
            m_jtagFileBlock.setToolTipText(DebuggerUIMessages.CCSSettingsDialog_jtag_config_file_tooltip);
        }

        // Part 4: JTAG Settings

        Composite composite4R = new Composite(dialogArea, SWT.NONE);
        composite4R.setLayoutData(new GridData(GridData.FILL_BOTH));
        composite4R.setLayout(CWSwtUtils.makeTight(new GridLayout(2, false)));

        // The clock speed widgets are skipped entirely when the Aurora option applies, which
        // leaves m_chainTck, m_enableCoreTck and m_coreTck null.
        if ( !optionWanted(CCSConnection.Opts.OptAuroraInterface, wire) )
        {
            composite = new Composite(composite4R, SWT.NONE);
            composite.setLayoutData(new GridData());
            composite.setLayout(new GridLayout(1, false));

            group = new Group(composite, SWT.SHADOW_ETCHED_IN);
            group.setLayoutData(new GridData());
            group.setLayout(new GridLayout(1, false));
            String clock_speeds_label = null;
            // Label choice: with the single-core option, BDM gives the BDM clock speed text and
            // any other case gives the JTAG clock speed text. Without the single-core option, the
            // plural forms are chosen the same way.
            if ( optionWanted(CCSConnection.Opts.OptSingleCore, wire) ) {
                clock_speeds_label = optionWanted(CCSConnection.Opts.OptBdmInterface, wire) ? DebuggerUIMessages.CCSSettingsDialog_bdm_clock_speed
                        : DebuggerUIMessages.CCSSettingsDialog_jtag_clock_speed;
            } else {
                clock_speeds_label = optionWanted(CCSConnection.Opts.OptBdmInterface, wire)
                        ? DebuggerUIMessages.CCSSettingsDialog_bdm_clock_speeds
                        : DebuggerUIMessages.CCSSettingsDialog_jtag_clock_speeds;
            }
            group.setText(clock_speeds_label);

            composite = new Composite(group, SWT.NONE);
            composite.setLayoutData(new GridData(GridData.FILL_BOTH));
            composite.setLayout(new GridLayout(2, false));

            // With a single core, only one unlabeled chain TCK field is shown and the core TCK
            // checkbox group is never created, so the core TCK values keep their loaded state.
            if ( optionWanted(CCSConnection.Opts.OptSingleCore, wire) )
            {
                m_chainTck = new Text(composite, SWT.BORDER);
                m_chainTck.setLayoutData(new GridData(Utils.getTextSizeInPixels(m_chainTck, 15), SWT.DEFAULT));
                m_chainTck.addVerifyListener(CWVerifyListeners.s_numeric);
            }
            else {
                // With several cores, the chain TCK field gets a default label, and the core TCK
                // field is nested in a checkbox group whose selection is saved under
                // ATTR_specifySpeedTCK.
                label = new Label(composite, SWT.NONE);
                label.setText(DebuggerUIMessages.CCSSettingsDialog_default);
                m_chainTck = new Text(composite, SWT.BORDER);
                m_chainTck.setLayoutData(new GridData(Utils.getTextSizeInPixels(m_chainTck, 15), SWT.DEFAULT));
                m_chainTck.addVerifyListener(CWVerifyListeners.s_numeric);
                m_chainTck.setData(label.getText());
                m_chainTck.setToolTipText(DebuggerUIMessages.CCSSettingsDialog_default_tooltip);

                m_enableCoreTck = new CheckboxGroup(group, SWT.NONE);
                m_enableCoreTck.setLayoutData(new GridData());
                m_enableCoreTck.setText(DebuggerUIMessages.CCSSettingsDialog_enable_core_tck);
                m_enableCoreTck.getGroup().setLayout(new GridLayout());

                m_coreTck = new Text(m_enableCoreTck.getGroup(), SWT.BORDER);
                m_coreTck.addVerifyListener(CWVerifyListeners.s_numeric);
                m_coreTck.setData(m_enableCoreTck.getText());
                // Width is derived from the checkbox label's character count plus 10, passed to
                // Utils.getTextSizeInPixels as for the other fields.
                m_coreTck.setLayoutData(new GridData(Utils.getTextSizeInPixels(m_coreTck, DebuggerUIMessages.CCSSettingsDialog_enable_core_tck.length() + 10),
                                                   SWT.DEFAULT));
                m_coreTck.setToolTipText(DebuggerUIMessages.CCSSettingsDialog_core_tck_tooltip);
                m_enableCoreTck.setToolTipText(DebuggerUIMessages.CCSSettingsDialog_enable_core_tck_tooltip);
            }
        }

        // Part 5: CCS Timeout

        composite = new Composite(composite4R, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        composite.setLayout(new GridLayout(1, false));
        group = new Group(composite, SWT.SHADOW_ETCHED_IN);
        gridData = new GridData();
        gridData.verticalAlignment = SWT.TOP;
        gridData.horizontalAlignment = SWT.RIGHT | SWT.FILL;
        gridData.grabExcessHorizontalSpace = true;
        group.setLayoutData(gridData);
        group.setLayout(new GridLayout(2, false));
        group.setText(DebuggerUIMessages.CCSSettingsDialog_ccs_timeout);
        // The timeout is kept as text and saved as a string. The TCK and delay values, by
        // contrast, are converted to int by saveSettings.
        m_ccsTimeout = new Text(group, SWT.BORDER);
        m_ccsTimeout.setLayoutData(new GridData(Utils.getTextSizeInPixels(m_ccsTimeout, 6), SWT.DEFAULT));
        m_ccsTimeout.addVerifyListener(CWVerifyListeners.s_numeric);
        m_ccsTimeout.setData(group.getText());
        m_ccsTimeout.setToolTipText(DebuggerUIMessages.CCSSettingsDialog_ccs_timeout_tooltip);
        label = new Label(group, SWT.NONE);
        label.setLayoutData(new GridData());
        label.setText(DebuggerUIMessages.CCSSettingsDialog_seconds);

        // Part 6: Download Mechanism

        composite = new Composite(dialogArea, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        composite.setLayout(new GridLayout(2, false));

        // Each download option checkbox exists only when its own flag is wanted for this wire. An
        // absent checkbox leaves its cached boolean as it was loaded, and that value is saved
        // unchanged.
        if ( optionWanted(CCSConnection.Opts.OptForceShellDownload, wire) )
        {
            m_forceShellDownload = new Button(composite, SWT.CHECK);
            m_forceShellDownload.setText(DebuggerUIMessages.CCSSettingsDialog_force_shell_download);
        }

        if ( optionWanted(CCSConnection.Opts.OptAsyncMulticoreControl, wire) )
        {
            m_asyncMulticoreControl = new Button(composite, SWT.CHECK);
            m_asyncMulticoreControl.setText(DebuggerUIMessages.CCSSettingsDialog_asynch_multicore_control);
        }

        if ( optionWanted(CCSConnection.Opts.OptDisableFastDownload, wire) )
        {
            m_disableFastDownload = new Button(composite, SWT.CHECK);
            m_disableFastDownload.setText(DebuggerUIMessages.CCSSettingsDialog_disable_fast_download);
            m_disableFastDownload.setToolTipText(DebuggerUIMessages.CCSSettingsDialog_disable_fast_download_tooltip);
        }

        // The JTAG tests checkbox needs both the JTAG tests flag and the absence of the BDM flag.
        if ( !optionWanted(CCSConnection.Opts.OptBdmInterface, wire) && optionWanted(CCSConnection.Opts.OptJtagTests, wire) )
        {
            m_enableJtagTests = new Button(composite, SWT.CHECK);
            m_enableJtagTests.setText(DebuggerUIMessages.CCSSettingsDialog_enable_jtag_tests);
        }

        if ( optionWanted(CCSConnection.Opts.Opt32BitDataBus, wire) )
        {
            m_32bitDataBus = new Button(composite, SWT.CHECK);
            m_32bitDataBus.setText(DebuggerUIMessages.CCSSettingsDialog_32bit_data_bus);
        }

        // Part 7: TAP memory buffer

        composite = new Composite(dialogArea, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        composite.setLayout(new GridLayout(2, false));

        // The TAP memory buffer checkbox and its text are created together, which
        // enableDisableControls relies on when it reads m_enableTapMemBuff whenever m_tapMemBuff
        // is non-null. The text uses the s_hex verify listener, since the value is kept in hex.
        if ( optionWanted(CCSConnection.Opts.OptTapMemBuf, wire) )
        {
            m_enableTapMemBuff = new Button(composite, SWT.CHECK);
            m_enableTapMemBuff.setText(DebuggerUIMessages.CCSSettingsDialog_tap_mem_buff);
            // Toggling the checkbox reruns enableDisableControls, so the buffer address field is
            // enabled only while the checkbox is checked.
            m_enableTapMemBuff.addSelectionListener(new SelectionAdapter() {

                @Override
                public void widgetSelected( SelectionEvent e ) {
                    enableDisableControls();
                }
            });

            m_tapMemBuff = new Text(composite, SWT.BORDER);
            m_tapMemBuff.addVerifyListener(CWVerifyListeners.s_hex);
            m_tapMemBuff.setLayoutData(new GridData(Utils.getTextSizeInPixels(m_ccsTimeout, 25), SWT.DEFAULT));
            m_tapMemBuff.setData(m_enableTapMemBuff.getText());
        }

        // Part 8: Memory Delays

        composite = new Composite(dialogArea, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        composite.setLayout(new GridLayout(2, false));

        // The read and write delay fields are built as a pair under one flag, so either both exist
        // or both are null.
        if ( optionWanted(CCSConnection.Opts.OptMemReadWriteDelay, wire) )
        {
            label = new Label(composite, SWT.NONE);
            label.setText(DebuggerUIMessages.CCSSettingsDialog_mem_read_delay);
            m_memReadDelay = new Text(composite, SWT.BORDER);
            m_memReadDelay.setLayoutData(new GridData(Utils.getTextSizeInPixels(m_memReadDelay, 6), SWT.DEFAULT));
            m_memReadDelay.addVerifyListener(CWVerifyListeners.s_numeric);
            m_memReadDelay.setData(label.getText());

            label = new Label(composite, SWT.NONE);
            label.setText(DebuggerUIMessages.CCSSettingsDialog_mem_write_delay);
            m_memWriteDelay = new Text(composite, SWT.BORDER);
            m_memWriteDelay.setLayoutData(new GridData(Utils.getTextSizeInPixels(m_memWriteDelay, 6), SWT.DEFAULT));
            m_memWriteDelay.addVerifyListener(CWVerifyListeners.s_numeric);
            m_memWriteDelay.setData(label.getText());
        }

        // Part 9: BDM stuff (also shown in JUnit tests).

        composite = new Composite(dialogArea, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        composite.setLayout(new GridLayout(2, false));

        // The synchronous clocking checkbox is built for the BDM option and, whatever the wire,
        // whenever CWPlugin.inJunitTests() reports true.
        if ( optionWanted(CCSConnection.Opts.OptBdmInterface, wire) || CWPlugin.inJunitTests() )
        {
            m_disableSyncClocking = new Button(composite, SWT.CHECK);
            m_disableSyncClocking.setText(DebuggerUIMessages.CCSSettingsDialog_disable_synchronous_clocking);
        }

        // Part Extra: Connection Type

        composite = new Composite(dialogArea, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        composite.setLayout(new GridLayout(2, false));

        if ( optionWanted(CCSConnection.Opts.OptJtagInterface, wire) )
        {
            Label labelConnType = new Label(composite, SWT.NONE);
            labelConnType.setLayoutData(new GridData());
            labelConnType.setText(DebuggerUIMessages.CCSSettingsDialog_jtag_interface);

            // A read-only drop-down, so only the two added entries can be chosen; their order
            // defines the index stored in m_jtagInterface_setting.
            m_jtagInterface = new Combo(composite, SWT.DROP_DOWN | SWT.READ_ONLY);
            m_jtagInterface.setLayoutData(new GridData());
            m_jtagInterface.add(DebuggerUIMessages.CCSSettingsDialog_jtag_interface_base);
            m_jtagInterface.add(DebuggerUIMessages.CCSSettingsDialog_jtag_interface_aurora);

            m_jtagInterface.setData(labelConnType.getText());
        }

        // Widgets are filled from the cached settings before enable states are applied, because
        // enableDisableControls reads the checkbox selections. loadSettings must already have run,
        // since SWT Text.setText rejects a null string.
        fields2Gui();
        enableDisableControls();

        // Done
        return dialogArea;
    }

    /**
     * Copies cached settings into whichever widgets exist. The always-present widgets are set
     * without checks, so calling this before createDialogArea throws NullPointerException;
     * optional widgets are skipped when null.
     */
    public void fields2Gui() {

        m_useRemoteCCS.setSelection(m_useRemoteCCS_setting);
        m_serverIPAddr.setText(m_serverIPAddr_setting);
        m_portNum.setText(m_portNum_setting);
        m_specifyCCSExe.setSelection(m_specifyCCSExe_setting);
        m_ccsExeBlock.setFilePath(m_ccsExe_setting);
        if ( m_specifyJtagFile != null ) {
            // The JTAG file checkbox group reflects m_multiCore_setting, the same field that
            // gui2Fields fills from it.
            m_specifyJtagFile.setSelection(m_multiCore_setting);
            m_jtagFileBlock.setFilePath(m_jtagFile_setting);
        }
        m_ccsTimeout.setText(m_ccsTimeout_setting);
        if ( m_enableCoreTck != null ) {
            m_enableCoreTck.setSelection(m_enableCoreTck_setting);
            m_coreTck.setText(m_coreTck_setting);
        }
        if ( m_chainTck != null ) {
            m_chainTck.setText(m_chainTck_setting);
        }
        if ( m_forceShellDownload != null ) {
            m_forceShellDownload.setSelection(m_forceShellDownload_setting);
        }
        if ( m_asyncMulticoreControl != null ) {
            m_asyncMulticoreControl.setSelection(m_asyncMulticoreControl_setting);
        }
        if ( m_disableFastDownload != null ) {
            m_disableFastDownload.setSelection(m_disableFastDownload_setting);
        }
        if ( m_disableSyncClocking != null ) {
            m_disableSyncClocking.setSelection(m_disableSyncClocking_setting);
        }
        if ( m_enableJtagTests != null ) {
            m_enableJtagTests.setSelection(m_enableJtagTests_setting);
        }
        if ( m_32bitDataBus != null ) {
            m_32bitDataBus.setSelection(m_32bitDataBus_setting);
        }
        if ( m_enableTapMemBuff != null ) {
            m_enableTapMemBuff.setSelection(m_enableTapMemBuff_setting);
        }
        if ( m_tapMemBuff != null ) {
            m_tapMemBuff.setText(m_tapMemBuff_setting);
        }
        if ( m_memReadDelay != null ) {
            m_memReadDelay.setText(m_memReadDelay_setting);
        }
        if ( m_memWriteDelay != null ) {
            m_memWriteDelay.setText(m_memWriteDelay_setting);
        }
        if ( m_jtagInterface != null ) {
            // Combo.select ignores an index outside the item range, so an unknown stored value
            // leaves no entry selected.
            m_jtagInterface.select(m_jtagInterface_setting);
        }

    }

    @Override
    protected Control createContents( Composite parent ) {
        Control control = super.createContents(parent);
        Button okButton = getButton(IDialogConstants.OK_ID);
        if ( okButton != null )
            okButton.addSelectionListener(m_listener.getSelectionListener());
        else
            assert okButton == null;
        return control;
    }

    @Override
    public void saveSettings( ILaunchConfigurationWorkingCopy configuration ) {
        // Returning early keeps the configuration's attributes as they are until OK has been
        // pressed in this dialog instance, even if loadSettings already ran.
        if ( !m_okdAtLeastOnce ) {
            return; // Do not save, user never confirmed the dialog.
        }

        // Values are written for every physical connection of the parent, not only for the
        // selected one that loadSettings read, so after OK all connections get the same settings.
        PhysicalConnection[] physConns = m_parent.getPhysicalConnections();

        for ( int i = 0; i < physConns.length; i++ )
        {
            PhysicalConnection physConn = physConns[i];
            // Each connection's own attribute base is paired with every suffix through SPN, so the
            // keys differ from one connection to the next only as far as their bases do.
            String attrBase = physConn.info.getAttributeNameBase();

            configuration.setAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_use_remote_ccs), m_useRemoteCCS_setting);
            configuration.setAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_server_ip_addr), m_serverIPAddr_setting);
            configuration.setAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_port_num), m_portNum_setting);
            configuration.setAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_specify_ccs_exe), m_specifyCCSExe_setting);
            configuration.setAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_ccs_exe), m_ccsExe_setting);
            configuration.setAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_multiCore_setting), m_multiCore_setting);
            configuration.setAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_jtag_config_file), m_jtagFile_setting);
            configuration.setAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_ccs_timeout), m_ccsTimeout_setting);
            configuration.setAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_specifySpeedTCK), m_enableCoreTck_setting);
            // An empty numeric text is stored as 0; otherwise the text is parsed with
            // Integer.parseInt, so "1000" becomes 1000. Text that is not a plain decimal int makes
            // parseInt throw NumberFormatException, which this method does not catch.
            configuration.setAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_speedTCK),
                    m_coreTck_setting.length() == 0 ? 0 : Integer.parseInt(m_coreTck_setting));
            configuration.setAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_chainSpeedTCK),
                    m_chainTck_setting.length() == 0 ? 0 : Integer.parseInt(m_chainTck_setting));
            configuration.setAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_memRdDelay),
                    m_memReadDelay_setting.length() == 0 ? 0 : Integer.parseInt(m_memReadDelay_setting));
            configuration.setAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_memWtDelay),
                    m_memWriteDelay_setting.length() == 0 ? 0 : Integer.parseInt(m_memWriteDelay_setting));
            // An empty TAP buffer text falls back to TAPMEMBUFF_DEFAULT; any value that gui2Fields
            // stored is already in 0x%08X form.
            configuration.setAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_tapMemBuffer),
                    m_tapMemBuff_setting.length() == 0 ? TAPMEMBUFF_DEFAULT : m_tapMemBuff_setting);
            configuration.setAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_forceShellDownload), m_forceShellDownload_setting);
            configuration.setAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_asyncMulticoreControl), m_asyncMulticoreControl_setting);
            configuration.setAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_disableFastDownload), m_disableFastDownload_setting);
            configuration.setAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_enableTapMemBuff), m_enableTapMemBuff_setting);
            configuration.setAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_32BitDataBus_setting), m_32bitDataBus_setting);
            configuration.setAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_disableSyncClocking), m_disableSyncClocking_setting);
            configuration.setAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_enableJtagTests), m_enableJtagTests_setting);
            // The combo index is stored as an int: for example, 1 for the Aurora entry, or -1 if
            // gui2Fields found nothing selected.
            configuration.setAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_jtagInterface), m_jtagInterface_setting);
        }
    }

    @Override
    public void loadSettings( ILaunchConfiguration configuration ) {

        try
        {
            // Only the selected physical connection is read, and its attribute base is paired with
            // each suffix through SPN.
            PhysicalConnection physConn = m_parent.getSelectedPhysicalConnection();
            String attrBase = physConn.info.getAttributeNameBase();

            m_useRemoteCCS_setting = configuration.getAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_use_remote_ccs), false);
            m_specifyCCSExe_setting = configuration.getAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_specify_ccs_exe), false);
            m_multiCore_setting = configuration.getAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_multiCore_setting), false);
            m_serverIPAddr_setting = configuration.getAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_server_ip_addr), "127.0.0.1");
            m_portNum_setting = configuration.getAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_port_num), "41475");
            m_ccsExe_setting = configuration.getAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_ccs_exe), ""); //$NON-NLS-1$
            m_ccsTimeout_setting = configuration.getAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_ccs_timeout), "60");
            m_jtagFile_setting = configuration.getAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_jtag_config_file), ""); //$NON-NLS-1$
            m_enableCoreTck_setting = configuration.getAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_specifySpeedTCK), false);
            // Int attributes are turned into strings here so the Text widgets and gui2Fields can
            // work with text; for example, a stored 1000 becomes "1000".
            m_coreTck_setting = Integer.toString(configuration.getAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_speedTCK), 1000));
            m_chainTck_setting = Integer.toString(configuration.getAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_chainSpeedTCK), 1000));
            m_memReadDelay_setting = Integer.toString(configuration.getAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_memRdDelay), 0));
            m_memWriteDelay_setting = Integer.toString(configuration.getAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_memWtDelay), 0));
            m_tapMemBuff_setting = configuration.getAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_tapMemBuffer), TAPMEMBUFF_DEFAULT);
            m_forceShellDownload_setting = configuration.getAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_forceShellDownload), false);
            m_asyncMulticoreControl_setting = configuration.getAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_asyncMulticoreControl), false);
            m_disableFastDownload_setting = configuration.getAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_disableFastDownload), false);
            m_enableTapMemBuff_setting = configuration.getAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_enableTapMemBuff), false);
            m_32bitDataBus_setting = configuration.getAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_32BitDataBus_setting), false);
            m_disableSyncClocking_setting = configuration.getAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_disableSyncClocking), false);
            m_enableJtagTests_setting = configuration.getAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_enableJtagTests), false);
            m_jtagInterface_setting = configuration.getAttribute(CCSCommonConnectionData.SPN(attrBase, ATTR_jtagInterface), 0);
        } catch ( Throwable e ) {
            CWExceptionLogger.log(e);
        }
    }

    @Override
    protected void configureShell( Shell newShell ) {
        super.configureShell(newShell);
        newShell.setText(DebuggerUIMessages.CCSSettingsDialog_title_bar);
    }

    @Override
    protected void okPressed() {
        // Widget values must be copied before super.okPressed closes the dialog, because closing
        // disposes the widgets.
        gui2Fields();
        super.okPressed();
    }

    /**
     * Reads every existing widget back into the cached settings and sets m_okdAtLeastOnce, which
     * lets saveSettings write. Values for widgets that were never created are left as loaded.
     */
    public void gui2Fields() {

        m_useRemoteCCS_setting = m_useRemoteCCS.getSelection();
        m_serverIPAddr_setting = m_serverIPAddr.getText();
        m_portNum_setting = m_portNum.getText();
        m_specifyCCSExe_setting = m_specifyCCSExe.getSelection();
        m_ccsExe_setting = m_ccsExeBlock.getFilePath();
        if ( m_specifyJtagFile != null ) {
            m_multiCore_setting = m_specifyJtagFile.getSelection();
            m_jtagFile_setting = m_jtagFileBlock.getFilePath();
        }
        m_ccsTimeout_setting = m_ccsTimeout.getText();
        if ( m_enableCoreTck != null ) {
            m_enableCoreTck_setting = m_enableCoreTck.getSelection();
            m_coreTck_setting = m_coreTck.getText();
        }
        if ( m_chainTck != null ) {
            m_chainTck_setting = m_chainTck.getText();
        }
        if ( m_memReadDelay != null ) {
            m_memReadDelay_setting = m_memReadDelay.getText();
        }
        if ( m_memWriteDelay != null ) {
            m_memWriteDelay_setting = m_memWriteDelay.getText();
        }
        if ( m_tapMemBuff != null ) {
            // Example: "0x1F" decodes to 31 and is stored as "0x0000001F"; "255" decodes to 255
            // and becomes "0x000000FF". Text that Long.decode rejects, such as an empty field,
            // throws NumberFormatException, and the earlier cached value stays.
            long val = 0;
            try
            {
                val = Long.decode(m_tapMemBuff.getText()); // Hex with a leading "0x" is acceptable to decode()
                m_tapMemBuff_setting = String.format("0x%08X", val); //$NON-NLS-1$
            } catch ( NumberFormatException e ) {
                // keep the previous setting
            }
        }
        if ( m_forceShellDownload != null ) {
            m_forceShellDownload_setting = m_forceShellDownload.getSelection();
        }
        if ( m_asyncMulticoreControl != null ) {
            m_asyncMulticoreControl_setting = m_asyncMulticoreControl.getSelection();
        }
        if ( m_disableFastDownload != null ) {
            m_disableFastDownload_setting = m_disableFastDownload.getSelection();
        }
        if ( m_enableTapMemBuff != null ) {
            m_enableTapMemBuff_setting = m_enableTapMemBuff.getSelection();
        }
        if ( m_32bitDataBus != null ) {
            m_32bitDataBus_setting = m_32bitDataBus.getSelection();
        }
        if ( m_disableSyncClocking != null ) {
            m_disableSyncClocking_setting = m_disableSyncClocking.getSelection();
        }
        if ( m_enableJtagTests != null ) {
            m_enableJtagTests_setting = m_enableJtagTests.getSelection();
        }
        if ( m_jtagInterface != null ) {
            // getSelectionIndex returns -1 when no entry is selected, and saveSettings would then
            // store that -1.
            m_jtagInterface_setting = m_jtagInterface.getSelectionIndex();
        }
        // Set even when some values were left unchanged, so any call of gui2Fields, not only one
        // from okPressed, makes later saves take effect.
        m_okdAtLeastOnce = true;
    }

    /**
     * Called after fields2Gui and from the two checkbox listeners. The executable group is
     * disabled while remote CCS is selected, and the buffer address field follows its checkbox.
     * m_enableTapMemBuff is read only when m_tapMemBuff exists, which is safe because both are
     * created together.
     */
    private void enableDisableControls() {
        m_specifyCCSExe.setEnabled(!m_useRemoteCCS.getSelection());
        if ( m_tapMemBuff != null ) {
            m_tapMemBuff.setEnabled(m_enableTapMemBuff.getSelection());
        }
    }

    @Override
    public String getPanelId() {
        return "CCS Advanced Settings"; //$NON-NLS-1$
    }

}
