/*
 * Builds the common debugger settings page and copies its widget states to and from a launch
 * configuration. The constructor creates an execution-options group only if the launch is
 * standard, the debugger supports stop on exit, or the launch is an attach whose debugger supports
 * non-intrusive attach; those options share one group. Widgets for options that are not offered
 * stay null, and loadSettings and saveSettings skip them. The breakpoint/watchpoint and data
 * groups are always built, while the refresh-period field exists only when the debugger can read
 * memory or registers while running. loadSettings ends with handleSelection so that enable states
 * follow the loaded values.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.core.settings.RefreshPolicyData;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.launch.CdtLaunchInternals;
import com.elnerix.cdt.debug.cw.core.ui.launch.DebuggerTab;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;

import org.eclipse.cdt.debug.internal.core.breakpoints.CBreakpointTypes;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class DebugSubtab extends Composite implements ISettingsPersistence
{
    /**
     * Created only for standard launches, and always together with the two radios and the text
     * field, so handleSelection treats all four as present whenever this button is non-null.
     */
    private Button        stopOnStartupButton;
    private Button        stopOnStartupAtProgramEntryRadio;
    private Button        stopOnStartupAtUserSpecifiedRadio;
    private Text          stopOnStartupAtUserSpecifiedText;
    private Button        stopOnExitButton;
    private Button        useNonIntrusiveAttachButton;
    private Button        disableVariablesButton;
    private Button        disableRegistersButton;
    private Button        breakpointInstallTypeButton;
    private Combo         breakpointInstallType;
    private Button        restoreWatchpointsButton;
    /**
     * Supplies the default values for stop at exit and non-intrusive attach when a configuration
     * lacks them.
     */
    private Debugger      m_debugger;
    /**
     * Null unless the debugger supports memory or register reads while running; load and save skip
     * it when null.
     */
    private Text          refreshWhileRunningText;

    public static String getDisplayName()
    {
        return DebuggerUIMessages.Debug_name;
    }

    protected DebugSubtab(ISettingsListener listener, Composite parent, int style, Debugger debugger)
    {
        super(parent, style);
        setLayout(new GridLayout());
        m_debugger = debugger;

        // Stays null until the first execution option needs it; later options then reuse the same
        // group instead of making a second one.
        Group group = null;
        // One try covers all three options, so if a launch-configuration lookup throws, the
        // options after it are not created and their fields stay null.
        try
        {
            if (AbstractDebuggerOptions.isLaunchStandard(DebuggerTab.getDefault().getLaunchConfiguration()))
            {
                group = createExecutionGroup();
                stopOnStartupButton = new Button(group, SWT.CHECK);
                stopOnStartupButton.setText(CdtLaunchInternals.getString("CDebuggerTab.Stop_at_main_on_startup")); //$NON-NLS-1$
                GridData gd = new GridData();
                gd.horizontalSpan = 2;
                stopOnStartupButton.setLayoutData(gd);
                // Added before the settings listener; SWT calls listeners in the order they were
                // added, so enable states are updated before the settings listener is notified.
                stopOnStartupButton.addSelectionListener(new SelectionListener()
                {
                    public void widgetDefaultSelected(SelectionEvent e) {}
    
                    public void widgetSelected(SelectionEvent e)
                    {
                        handleSelection();
                    }
                });
                stopOnStartupButton.addSelectionListener(listener.getSelectionListener());
    
                stopOnStartupAtProgramEntryRadio = new Button(group, SWT.RADIO);
                stopOnStartupAtProgramEntryRadio.setText(DebuggerUIMessages.DebuggerTab_ProgramEntryPoint);
                gd = new GridData();
                gd.horizontalSpan = 2;
                gd.horizontalIndent = 15;
                stopOnStartupAtProgramEntryRadio.setLayoutData(gd);
                stopOnStartupAtProgramEntryRadio.addSelectionListener(listener.getSelectionListener());
    
                stopOnStartupAtUserSpecifiedRadio = new Button(group, SWT.RADIO);
                stopOnStartupAtUserSpecifiedRadio.setText(DebuggerUIMessages.DebuggerTab_UserEntryPoint);
                gd = new GridData();
                gd.horizontalIndent = 15;
                stopOnStartupAtUserSpecifiedRadio.setLayoutData(gd);
                // Only this radio calls handleSelection. Selecting the program-entry radio
                // deselects this one, and SWT sends a selection event to the deselected radio as
                // well, so the text field is still re-evaluated.
                stopOnStartupAtUserSpecifiedRadio.addSelectionListener(new SelectionListener()
                {
                    public void widgetDefaultSelected(SelectionEvent e) {}
    
                    public void widgetSelected(SelectionEvent e)
                    {
                        handleSelection();
                    }                
                });
                stopOnStartupAtUserSpecifiedText = new Text(group, SWT.SINGLE | SWT.BORDER);
                stopOnStartupAtUserSpecifiedText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
                stopOnStartupAtUserSpecifiedText.addModifyListener(listener.getModifyListener());
            }
            if (debugger.supportsStopOnExit())
            {
                if (group == null)
                {
                    group = createExecutionGroup();
                }
                stopOnExitButton = new Button(group, SWT.CHECK);
                stopOnExitButton.setText(DebuggerUIMessages.DebuggerTab_StopOnExit);
                GridData gd = new GridData();
                gd.horizontalSpan = 2;
                stopOnExitButton.setLayoutData(gd);
                stopOnExitButton.addSelectionListener(listener.getSelectionListener());
            }
            if (debugger.supportsNonIntrusiveAttach())
            {
                // For a launch that is not an attach, no checkbox is built and the field is set to
                // null, so load and save ignore the attach option.
                if (AbstractDebuggerOptions.isLaunchAttach(DebuggerTab.getDefault().getLaunchConfiguration()) == false)
                {
                    useNonIntrusiveAttachButton = null;
                }
                else
                {
                    if (group == null)
                    {
                        group = createExecutionGroup();
                    }
                    useNonIntrusiveAttachButton = new Button(group, SWT.CHECK);
                    useNonIntrusiveAttachButton.setText(DebuggerUIMessages.AbstractDebuggerOptions_nonIntrusiveAttach_Text);
                    useNonIntrusiveAttachButton.setToolTipText(DebuggerUIMessages.AbstractDebuggerOptions_nonIntrusiveAttach_ToolTip);
                    useNonIntrusiveAttachButton.addSelectionListener(listener.getSelectionListener());
                }
            }
        }
        catch (CoreException e)
        {
            CWExceptionLogger.log(e);
        }

        // Built unconditionally: the breakpoint and watchpoint options exist for every debugger
        // and launch type.
        group = new Group(this, SWT.NONE);
        group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        group.setText(DebuggerUIMessages.DebuggerTab_BreakpointAndWatchpointOptions);
        group.setLayout(new GridLayout(2, false));

        breakpointInstallTypeButton = new Button(group, SWT.CHECK);
        breakpointInstallTypeButton.setText(DebuggerUIMessages.DebuggerTab_InstallRegularBreakpoints);
        // Keeps the combo usable only while the checkbox is checked; loadSettings applies the same
        // rule because setSelection fires no event.
        breakpointInstallTypeButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                breakpointInstallType.setEnabled(breakpointInstallTypeButton.getSelection());
            }
        });
        breakpointInstallTypeButton.addSelectionListener(listener.getSelectionListener());

        breakpointInstallType = new Combo(group, SWT.READ_ONLY | SWT.BORDER);
        breakpointInstallType.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        
        // Adds one combo item per descriptor, in getBreakpointTypes order, so a combo index equals
        // the array index that both mapping methods rely on.
        for (CBreakpointTypes.ICBreakpointTypeDescriptor breakpointType : CBreakpointTypes.getBreakpointTypes())
        {
            String displayName = breakpointType.getDisplayName();
            breakpointType.getID();
            // Never true: the descriptor's own display name is always used
            if (0 != 0)
            {
                displayName = CdtLaunchInternals.getString("CDebuggerTab.Regular_type_string"); //$NON-NLS-1$
            }
            breakpointInstallType.add(displayName);
        }
        // Preselects the first type so getSelectionIndex is not -1 before any configuration has
        // been loaded.
        breakpointInstallType.select(0);
        breakpointInstallType.addModifyListener(new ModifyListener()
        {
            public void modifyText(ModifyEvent evt)
            {
                // Calls the composite's update, which processes pending paint requests after the
                // combo changes.
                update();
            }
        });
        breakpointInstallType.addModifyListener(listener.getModifyListener());

        restoreWatchpointsButton = new Button(group, SWT.CHECK);
        restoreWatchpointsButton.setText(CdtLaunchInternals.getString("CDebuggerTab.Restore_Watchpoints")); //$NON-NLS-1$
        restoreWatchpointsButton.addSelectionListener(listener.getSelectionListener());

        group = new Group(this, SWT.NONE);
        group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        group.setText(DebuggerUIMessages.DebuggerTab_DataOptions);
        group.setLayout(new GridLayout(2, false));

        {
            disableVariablesButton = new Button(group, SWT.CHECK);
            disableVariablesButton.setText(DebuggerUIMessages.DebuggerTab_DisableDefaultVariableDisplay);
            GridData varData = new GridData();
            varData.horizontalSpan = 2;
            disableVariablesButton.setLayoutData(varData);
            disableVariablesButton.addSelectionListener(listener.getSelectionListener());
        }
        {
            disableRegistersButton = new Button(group, SWT.CHECK);
            disableRegistersButton.setText(DebuggerUIMessages.DebuggerTab_DisableDefaultRegisterDisplay);
            GridData regData = new GridData();
            regData.horizontalSpan = 2;
            disableRegistersButton.setLayoutData(regData);
            disableRegistersButton.addSelectionListener(listener.getSelectionListener());
        }

        // Without either capability, no label or field is created and refreshWhileRunningText
        // stays null.
        if (debugger.supportsMemoryReadsWhileRunning(null) || debugger.supportsRegisterReadsWhileRunning(null))
        {
            Label label = new Label(group, SWT.NONE);
            label.setToolTipText(DebuggerUIMessages.LiveViewPolicy_tooltip);
            label.setText(DebuggerUIMessages.LiveViewPolicy_label);

            refreshWhileRunningText = new Text(group, SWT.BORDER);
            GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
            refreshWhileRunningText.setLayoutData(gridData);
            refreshWhileRunningText.addModifyListener(listener.getModifyListener());

            // Restricts typing to a short decimal with at most one fractional digit, such as
            // "2.5".
            refreshWhileRunningText.addVerifyListener(new VerifyListener()
            {
                public void verifyText(VerifyEvent e)
                {
                    // Reject unless one of the cases below allows it
                    e.doit = false;

                    String text = ((Text) e.widget).getText();

                    if (e.keyCode == 0)
                    {
                        // For programmatic text changes
                        e.doit = true;
                    }
                    else if (e.character == SWT.BS)
                    {
                        // Always allow backspace
                        e.doit = true;
                    }
                    else if (text.length() < 6)
                    {
                        // Typed keys are considered only while the current text is under 6
                        // characters. Example: with "2." the dot is the last character, so a digit
                        // gives "2.5". With "2.5" a digit typed at the end (start 3 > dotPos 1) is
                        // rejected, while a digit at the start (start 0 ≤ 1) gives "12.5".
                        int dotPos = text.indexOf('.');

                        if (Character.isDigit(e.character))
                        {
                            // Allow at most one digit after the dot
                            if (e.start <= dotPos || dotPos == text.length() - 1 || dotPos == -1)
                            {
                                e.doit = true;
                            }
                        }
                        else if (e.character == '.' && dotPos == -1 && e.start >= text.length() - 1)
                        {
                            // Only allow one '.' and only if it is typed at the end of the line
                            e.doit = true;
                        }
                    }
                }
            });
            refreshWhileRunningText.setToolTipText(DebuggerUIMessages.LiveViewPolicy_tooltip);
        }
    }

    /**
     * Parents the group to this composite with two columns, matching the layout spans that the
     * execution options use.
     */
    private Group createExecutionGroup()
    {
        Group group;
        group = new Group(DebugSubtab.this, SWT.NONE);
        group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        group.setText(DebuggerUIMessages.DebuggerTab_ProgramExecutionOptions);
        group.setLayout(new GridLayout(2, false));
        return group;
    }

    /**
     * The radios follow the checkbox, and the text field also needs the user-specified radio.
     * Example: checkbox checked with program entry selected enables both radios but disables the
     * text field.
     */
    protected void handleSelection()
    {
        if (stopOnStartupButton != null)
        {
            boolean enabled = stopOnStartupButton.getSelection();
            stopOnStartupAtProgramEntryRadio.setEnabled(enabled);
            stopOnStartupAtUserSpecifiedRadio.setEnabled(enabled);
            stopOnStartupAtUserSpecifiedText.setEnabled(enabled && stopOnStartupAtUserSpecifiedRadio.getSelection());
        }
    }

    public void loadSettings(ILaunchConfiguration config)
    {
        try
        {
            if (refreshWhileRunningText != null)
            {
                // The period is kept as raw text with default "2.0". Because it is set
                // programmatically, the verify listener's keyCode 0 branch lets it through.
                refreshWhileRunningText.setText(config.getAttribute(RefreshPolicyData.RefreshPeriod, "2.0")); //$NON-NLS-1$
            }
        }
        catch (CoreException e)
        {
            CWExceptionLogger.log(e);
        }
        
        try
        {
            // Each attribute has its own try, so a failed read only leaves that one widget
            // unchanged and the remaining ones still load.
            disableVariablesButton.setSelection(config.getAttribute("org.eclipse.cdt.launch.ENABLE_VARIABLE_BOOKKEEPING", false)); //$NON-NLS-1$
        }
        catch (CoreException e)
        {
            CWExceptionLogger.log(e);
        }
        try
        {
            disableRegistersButton.setSelection(config.getAttribute("org.eclipse.cdt.launch.ENABLE_REGISTER_BOOKKEEPING", false)); //$NON-NLS-1$
        }
        catch (CoreException e)
        {
            CWExceptionLogger.log(e);
        }
        try
        {
            breakpointInstallTypeButton.setSelection(config.getAttribute("org.eclipse.cdt.launch.USE_SET_REGULAR_BREAKPOINT_TYPE_AS", false)); //$NON-NLS-1$
        }
        catch (CoreException e)
        {
            CWExceptionLogger.log(e);
        }
        try
        {
            // A stored id is mapped back to a combo index. The default 0 shares no bit with any id
            // and gives -1, which Combo.select ignores, so the earlier selection stays.
            breakpointInstallType.select(mapBreakpointIdToIndex(config.getAttribute("org.eclipse.cdt.launch.SET_REGULAR_BREAKPOINT_TYPE_AS", //$NON-NLS-1$
                    0)));
            // Needed here because setSelection on the checkbox does not fire the listener that
            // normally keeps the combo's enable state in step.
            breakpointInstallType.setEnabled(breakpointInstallTypeButton.getSelection());
        }
        catch (CoreException e)
        {
            CWExceptionLogger.log(e);
        }
        try
        {
            restoreWatchpointsButton.setSelection(config.getAttribute("org.eclipse.cdt.launch.ENABLE_RESTORE_WATCHPOINTS", true)); //$NON-NLS-1$
        }
        catch (CoreException e)
        {
            CWExceptionLogger.log(e);
        }

        // The CDT stop-at-main flag, default true, serves as the default for PN_StopAtStartUp, so
        // a configuration without that key follows the CDT flag.
        boolean stopInMain = true;
        try
        {
            stopInMain = config.getAttribute("org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN", stopInMain); //$NON-NLS-1$
        }
        catch (CoreException e)
        {
            CWExceptionLogger.log(e);
        }

        if (stopOnStartupButton != null)
        {
            try
            {
                stopOnStartupButton.setSelection(config.getAttribute("com.elnerix.cdt.debug.cw.PN_StopAtStartUp", stopInMain)); //$NON-NLS-1$
            }
            catch (CoreException e)
            {
                CWExceptionLogger.log(e);
            }
            try
            {
                stopOnStartupAtProgramEntryRadio.setSelection(config.getAttribute("com.elnerix.cdt.debug.cw.PN_StopAtProgramEntryPoint", false)); //$NON-NLS-1$
            }
            catch (CoreException e)
            {
                CWExceptionLogger.log(e);
            }
            try
            {
                // Without stored values, the user-specified radio is selected and the symbol is
                // "main".
                stopOnStartupAtUserSpecifiedRadio.setSelection(config.getAttribute("com.elnerix.cdt.debug.cw.PN_StopAtUserSpecified", true)); //$NON-NLS-1$
            }
            catch (CoreException e)
            {
                CWExceptionLogger.log(e);
            }
            try
            {
                stopOnStartupAtUserSpecifiedText.setText(config.getAttribute("org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN_SYMBOL", "main")); //$NON-NLS-1$ //$NON-NLS-2$
            }
            catch (CoreException e)
            {
                CWExceptionLogger.log(e);
            }
        }
        if (stopOnExitButton != null)
        {
            try
            {
                // The debugger decides the default when the configuration has no stop-at-exit
                // value.
                stopOnExitButton.setSelection(config.getAttribute("com.elnerix.cdt.debug.cw.PN_StopAtExit", m_debugger.getStopAtExitDefaultValue())); //$NON-NLS-1$
            }
            catch (CoreException e)
            {
                CWExceptionLogger.log(e);
            }
        }
        if (useNonIntrusiveAttachButton != null)
        {
            try
            {
                useNonIntrusiveAttachButton.setSelection(config.getAttribute(BaseInitializationData.Use_NonIntrusive_Attach,
                        m_debugger.getNonIntrusiveAttachDefaultValue()));
            }
            catch (CoreException e)
            {
                CWExceptionLogger.log(e);
            }
        }
        // Runs after all setSelection calls, since they fire no selection events, to bring radio
        // and text enable states in line with the loaded values.
        handleSelection();
    }

    /**
     * Returns the index of the first breakpoint type whose id shares a bit with the given id, or -1.
     */
    private static int mapBreakpointIdToIndex(int id)
    {
        CBreakpointTypes.ICBreakpointTypeDescriptor[] breakpointTypes = CBreakpointTypes.getBreakpointTypes();
        for (int i = 0; i < breakpointTypes.length; i++)
        {
            // Bitwise match, first hit wins: if the type ids were 1, 2 and 4, a stored 6 would map
            // to index 1.
            if ((id & breakpointTypes[i].getID()) != 0)
            {
                return i;
            }
        }
        return -1;
    }

    public void saveSettings(ILaunchConfigurationWorkingCopy config) throws PrefException
    {
        if (refreshWhileRunningText != null)
        {
            config.setAttribute(RefreshPolicyData.RefreshPeriod, refreshWhileRunningText.getText());
        }
        // Each checkbox selection is stored directly under its key, which loadSettings reads back
        // with the same key.
        config.setAttribute("org.eclipse.cdt.launch.ENABLE_VARIABLE_BOOKKEEPING", disableVariablesButton.getSelection()); //$NON-NLS-1$
        config.setAttribute("org.eclipse.cdt.launch.ENABLE_REGISTER_BOOKKEEPING", disableRegistersButton.getSelection()); //$NON-NLS-1$
        config.setAttribute("org.eclipse.cdt.launch.USE_SET_REGULAR_BREAKPOINT_TYPE_AS", breakpointInstallTypeButton.getSelection()); //$NON-NLS-1$
        // A missing selection (-1) is stored as 0, which loadSettings maps to no match and so
        // leaves the combo's selection as it was.
        config.setAttribute("org.eclipse.cdt.launch.SET_REGULAR_BREAKPOINT_TYPE_AS", //$NON-NLS-1$
                mapBreakpointTypeIndexToId(breakpointInstallType.getSelectionIndex()));
        config.setAttribute("org.eclipse.cdt.launch.ENABLE_RESTORE_WATCHPOINTS", restoreWatchpointsButton.getSelection()); //$NON-NLS-1$
        if (stopOnStartupButton != null)
        {
            // True only when stopping at startup at the user symbol. Example: checkbox checked
            // with program entry selected stores false here, true for PN_StopAtStartUp and true
            // for PN_StopAtProgramEntryPoint.
            config.setAttribute("org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN", stopOnStartupButton.getSelection() //$NON-NLS-1$
                    && stopOnStartupAtUserSpecifiedRadio.getSelection());
            // The symbol is saved even when the checkbox is off, so the typed value is still there
            // when the option is turned back on.
            config.setAttribute("org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN_SYMBOL", stopOnStartupAtUserSpecifiedText.getText()); //$NON-NLS-1$
            config.setAttribute("com.elnerix.cdt.debug.cw.PN_StopAtStartUp", stopOnStartupButton.getSelection()); //$NON-NLS-1$
            config.setAttribute("com.elnerix.cdt.debug.cw.PN_StopAtProgramEntryPoint", stopOnStartupButton.getSelection() //$NON-NLS-1$
                    && stopOnStartupAtProgramEntryRadio.getSelection());
            // Stored whatever the checkbox state, unlike the program-entry flag above, which is
            // combined with the checkbox.
            config.setAttribute("com.elnerix.cdt.debug.cw.PN_StopAtUserSpecified", stopOnStartupAtUserSpecifiedRadio.getSelection()); //$NON-NLS-1$
        }
        if (stopOnExitButton != null)
        {
            config.setAttribute("com.elnerix.cdt.debug.cw.PN_StopAtExit", stopOnExitButton.getSelection()); //$NON-NLS-1$
        }
        if (useNonIntrusiveAttachButton != null)
        {
            config.setAttribute(BaseInitializationData.Use_NonIntrusive_Attach, useNonIntrusiveAttachButton.getSelection());
        }
    }

    /**
     * Returns the id of the breakpoint type at the given index, or 0 if the index is out of range.
     */
    private static int mapBreakpointTypeIndexToId(int index)
    {
        CBreakpointTypes.ICBreakpointTypeDescriptor[] breakpointTypes = CBreakpointTypes.getBreakpointTypes();
        // Guards against -1 from an empty selection and against an index beyond the current
        // descriptor list.
        if (index >= 0 && index < breakpointTypes.length)
        {
            return breakpointTypes[index].getID();
        }
        return 0;
    }

    public String getPanelId()
    {
        return "Debugger Common Settings";
    }
}
