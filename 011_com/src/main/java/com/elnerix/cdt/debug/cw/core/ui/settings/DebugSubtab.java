/*
 * Builds an SWT panel of debugger launch options and moves them between its widgets and a launch
 * configuration. The constructor adds a program-execution group only when the launch type or the
 * debugger calls for it, then always adds a breakpoint/watchpoint group and a data-options group.
 * Widgets that were not created stay null, and loadSettings, saveSettings, handleSelection and
 * dispose check for null before using them. loadSettings fills the widgets from configuration
 * attributes, with defaults for missing ones, then reapplies the enablement rules. saveSettings
 * writes the widget state back under the same keys.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.core.settings.RefreshPolicyData;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.launch.CdtLaunchInternals;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;

import org.eclipse.cdt.debug.internal.core.breakpoints.CBreakpointTypes;
import org.eclipse.cdt.debug.internal.core.breakpoints.CBreakpointTypes.ICBreakpointTypeDescriptor;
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
    private Button stopOnStartupButton;
    private Button stopOnStartupAtUserSpecifiedRadio;
    /**
     * Attached to the stop-on-startup checkbox and to the user-specified radio, so the symbol text
     * field's enablement is recomputed whenever either changes.
     */
    private SelectionListener stopOnStartupListener = new SelectionListener()
    {
        public void widgetDefaultSelected(SelectionEvent e)
        {
        }

        public void widgetSelected(SelectionEvent e)
        {
            handleSelection();
        }
    };
    private Button stopOnStartupAtProgramEntryRadio;
    private Text stopOnStartupAtUserSpecifiedText;
    private Button stopOnExitButton;
    private Button useNonIntrusiveAttachButton;
    /**
     * Disables stop-on-exit while non-intrusive attach is checked. The null check is needed
     * because the stop-on-exit checkbox exists only when the debugger supports it.
     */
    private SelectionListener nonIntrusiveListener = new SelectionAdapter()
    {
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            if (stopOnExitButton != null)
                stopOnExitButton.setEnabled(!useNonIntrusiveAttachButton
                    .getSelection());
        }
    };
    private Button disableVariablesButton;
    private Button disableRegistersButton;
    private Button breakpointInstallTypeButton;
    /**
     * Keeps the breakpoint type combo enabled only while its checkbox is selected.
     */
    private SelectionListener breakpointInstallTypeListener = new SelectionAdapter()
    {
        @Override
        public void widgetSelected(SelectionEvent e)
        {
            breakpointInstallType.setEnabled(
                breakpointInstallTypeButton.getSelection());
        }
    };
    private Combo breakpointInstallType;
    private Button restoreWatchpointsButton;
    /**
     * Kept so that loadSettings can ask the debugger for its stop-at-exit and non-intrusive-attach
     * defaults.
     */
    private Debugger m_debugger;
    private Text refreshWhileRunningText;
    
    /**
     * Static, so callers can get the tab title without building the widget.
     */
    public static String getDisplayName()
    {
        return DebuggerUIMessages.Debug_name;
    }

    /**
     * debuggerPage supplies the configuration type and the page's shared selection and modify
     * listeners, which every input widget also gets so the page hears of edits. The local group
     * variable is created by the first execution option that needs it, so the execution group
     * appears at most once. It is then reused for the later groups.
     */
    protected DebugSubtab(
        AbstractDebuggerPage debuggerPage, 
        Composite parent, 
        int style,
        Debugger debugger)
    {
        super(parent, style);
        setLayout(new GridLayout());
        m_debugger = debugger;
    
        Group group = null;
        // A CoreException from reading the configuration type is logged, and the rest of the
        // execution options are skipped. The breakpoint and data groups below are still built.
        try
        {
            // The four stop-on-startup widgets are only created for standard launches. That is why
            // the other methods test just stopOnStartupButton for null.
            if (AbstractDebuggerOptions
            		.isLaunchStandard(debuggerPage.getConfigurationType()))
            {
                group = createExecutionGroup();
                
                stopOnStartupButton = new Button(group, SWT.CHECK);
                stopOnStartupButton.setText(CdtLaunchInternals.getString(
                    ("CDebuggerTab.Stop_at_main_on_startup"))); //$NON-NLS-1$
                GridData gd = new GridData();
		        gd.horizontalSpan = 2;
                stopOnStartupButton.setLayoutData(gd);
                stopOnStartupButton.addSelectionListener(stopOnStartupListener);
                stopOnStartupButton.addSelectionListener(debuggerPage.getSelectionListener());
                
                stopOnStartupAtProgramEntryRadio = new Button(group, SWT.RADIO);
                stopOnStartupAtProgramEntryRadio.setText(
                    DebuggerUIMessages.DebuggerTab_ProgramEntryPoint);
                gd = new GridData();
		        gd.horizontalSpan = 2;
		        gd.horizontalIndent = 15;
		        stopOnStartupAtProgramEntryRadio.setLayoutData(gd);
		        // This radio only gets the page listener, not stopOnStartupListener.
		        stopOnStartupAtProgramEntryRadio.addSelectionListener(
		            debuggerPage.getSelectionListener());
		            
                stopOnStartupAtUserSpecifiedRadio = new Button(group, SWT.RADIO);
                stopOnStartupAtUserSpecifiedRadio.setText(
                    DebuggerUIMessages.DebuggerTab_UserEntryPoint);
                gd = new GridData();
		        gd.horizontalIndent = 15;
		        stopOnStartupAtUserSpecifiedRadio.setLayoutData(gd);
		        stopOnStartupAtUserSpecifiedRadio.addSelectionListener(
		            stopOnStartupListener);
		            
                stopOnStartupAtUserSpecifiedText = new Text(group, SWT.SINGLE | SWT.BORDER);
                stopOnStartupAtUserSpecifiedText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
                stopOnStartupAtUserSpecifiedText.addModifyListener(debuggerPage.getModifyListener());
            }

            if(debugger.supportsStopOnExit()) 
            {
            	if(group == null) {
	            	group = createExecutionGroup();
            	}
                stopOnExitButton = new Button(group, SWT.CHECK);
                stopOnExitButton.setText(DebuggerUIMessages.DebuggerTab_StopOnExit);
                GridData gd = new GridData();
		        gd.horizontalSpan = 2;
                stopOnExitButton.setLayoutData(gd);
                stopOnExitButton.addSelectionListener(debuggerPage.getSelectionListener());
            }
        
            if(debugger.supportsNonIntrusiveAttach()) 
            {
                if(!AbstractDebuggerOptions
                		.isLaunchAttach(debuggerPage.getConfigurationType()))
                {
                    // On non-attach launches the field is left null, so load, save and dispose
                    // skip it.
                    useNonIntrusiveAttachButton = null;
                }
                else
                {
                    if(group == null) {
                        group = createExecutionGroup();
                    }
                    useNonIntrusiveAttachButton = new Button(group, SWT.CHECK);
                    useNonIntrusiveAttachButton.setText(
                        DebuggerUIMessages.AbstractDebuggerOptions_nonIntrusiveAttach_Text);
                    useNonIntrusiveAttachButton.setToolTipText(
                        DebuggerUIMessages.AbstractDebuggerOptions_nonIntrusiveAttach_ToolTip);
                    useNonIntrusiveAttachButton.addSelectionListener(nonIntrusiveListener);
                    useNonIntrusiveAttachButton.addSelectionListener(debuggerPage.getSelectionListener());
                }
            }
        }
        catch (CoreException e)
        {
            CWExceptionLogger.log(e);
        }
    
        // The group variable is reused for a new group created directly on this composite.
        group = new Group(this, SWT.NONE);
        group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        group.setText(DebuggerUIMessages.DebuggerTab_BreakpointAndWatchpointOptions);
        group.setLayout(new GridLayout(2, false));
    
        breakpointInstallTypeButton = new Button(group, SWT.CHECK);
        breakpointInstallTypeButton.setText(
            DebuggerUIMessages.DebuggerTab_InstallRegularBreakpoints);
        breakpointInstallTypeButton.addSelectionListener(breakpointInstallTypeListener);
        breakpointInstallTypeButton.addSelectionListener(debuggerPage.getSelectionListener());
        
        breakpointInstallType = new Combo(group, SWT.BORDER | SWT.READ_ONLY);
        breakpointInstallType.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        
        {
            // Items are added in the order of CBreakpointTypes.getBreakpointTypes(). Combo indexes
            // therefore equal array indexes, which mapBreakpointIdToIndex and
            // mapBreakpointTypeIndexToId rely on.
            ICBreakpointTypeDescriptor[] types = CBreakpointTypes.getBreakpointTypes();
            for (ICBreakpointTypeDescriptor desc : types)
            {
                String text = desc.getDisplayName();
                desc.getID();
                if (false)
                    text = CdtLaunchInternals.getString("CDebuggerTab.Regular_type_string"); //$NON-NLS-1$
    
                breakpointInstallType.add(text);
            }
            // The first breakpoint type is selected until loadSettings selects the stored one.
            breakpointInstallType.select(0);
        }
        breakpointInstallType.addModifyListener(new ModifyListener()
        {
            public void modifyText(ModifyEvent evt)
            {
                // Calls Control.update() on this composite, so pending repaints are processed
                // after each combo change.
                update();
            }
        });
        breakpointInstallType.addModifyListener(debuggerPage.getModifyListener());
    
        {
            restoreWatchpointsButton = new Button(group, SWT.CHECK);
            restoreWatchpointsButton.setText(CdtLaunchInternals.getString(
                "CDebuggerTab.Restore_Watchpoints"));
            restoreWatchpointsButton.addSelectionListener(debuggerPage.getSelectionListener());
        }
    
        group = new Group(this, SWT.NONE);
        group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        group.setText(DebuggerUIMessages.DebuggerTab_DataOptions);
        group.setLayout(new GridLayout(2, false));
    
        disableVariablesButton = new Button(group, SWT.CHECK);
        disableVariablesButton.setText(DebuggerUIMessages.DebuggerTab_DisableDefaultVariableDisplay);
        GridData varData = new GridData();
        varData.horizontalSpan = 2;
        disableVariablesButton.setLayoutData(varData);
        disableVariablesButton.addSelectionListener(debuggerPage.getSelectionListener());
    
        disableRegistersButton = new Button(group, SWT.CHECK);
        disableRegistersButton.setText(DebuggerUIMessages.DebuggerTab_DisableDefaultRegisterDisplay);
        GridData regData = new GridData();
        regData.horizontalSpan = 2;
        disableRegistersButton.setLayoutData(regData);
        disableRegistersButton.addSelectionListener(debuggerPage.getSelectionListener());
        
        // The refresh-period field exists only if the debugger can read memory or registers while
        // the target runs. Otherwise it stays null, and load and save skip it.
        if(debugger.supportsMemoryReadsWhileRunning(null) || 
            debugger.supportsRegisterReadsWhileRunning(null))
        {
            Label label = new Label(group, SWT.NONE);
            label.setToolTipText(DebuggerUIMessages.LiveViewPolicy_tooltip);
            label.setText(DebuggerUIMessages.LiveViewPolicy_label);

            refreshWhileRunningText = new Text(group, SWT.BORDER);
            GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
            refreshWhileRunningText.setLayoutData(gridData);
            refreshWhileRunningText.addModifyListener(debuggerPage.getModifyListener());
            // Rejects each edit first and then allows only certain cases. Here string is the text
            // before the edit and e.start is the insert position.
            refreshWhileRunningText.addVerifyListener(new VerifyListener() {
			    public void verifyText(VerifyEvent e) {
			    	e.doit = false;
		    		Text text = (Text)e.widget;
		    		String string = text.getText();
		    		// A keyCode of 0 also covers programmatic setText, so the value that
		    		// loadSettings sets is never filtered.
		    		if(e.keyCode == 0) {
			            //MOUSE/PASTE, etc..
				    	e.doit = true;
			    	}
			    	else if (e.character == SWT.BS) {
			            e.doit = true;
			        }
			    	else {
			    		// Typed characters are refused once the text already has 6 or more
			    		// characters. Backspace and keyCode-0 edits are not limited by this.
			    		if(string.length() < 6) {
				    		// Worked example for digits: in "2." a digit at position 2 is allowed,
				    		// because the dot is the last character, giving "2.5". In "2.5" a
				    		// digit at 3 is refused, because start 3 > dotIndex 1 and the dot is
				    		// not last. A digit at 0 is still allowed, giving "12.5".
				    		int dotIndex = string.indexOf('.');
				    		if(Character.isDigit(e.character)) {
				    			//At most one digit after the '.'
				    			if(e.start > dotIndex && dotIndex != string.length() - 1 && dotIndex != -1) {
				    				return;
				    			}
				    			e.doit = true;
				    		}
				    		else if(e.character == '.' && dotIndex == -1 && e.start >= string.length() - 1) {
				    			//A single '.' only near the end of the text
				    			if(e.start >= string.length() - 1) {
				    				e.doit = true;
				    			}
				    		}
			    		}
			    	}
			    }
			});

            refreshWhileRunningText.setToolTipText(DebuggerUIMessages.LiveViewPolicy_tooltip);
        }
    }
	
    /**
     * Two-column layout: checkboxes span both columns, while the user-specified radio takes column
     * one and its symbol text takes column two.
     */
    private Group createExecutionGroup() 
    {
        Group group = new Group(this, SWT.NONE);
        group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        group.setText(DebuggerUIMessages.DebuggerTab_ProgramExecutionOptions);
        group.setLayout(new GridLayout(2, false));
		return group;
	}

	/**
	 * The radios follow the stop-on-startup checkbox. The symbol text is enabled only if the
	 * checkbox is checked and the user-specified radio is also selected.
	 */
	protected void handleSelection()
    {
        // All four startup widgets are created together, so one null check covers them.
        if (stopOnStartupButton != null)
        {
            boolean enabled = stopOnStartupButton.getSelection();
            stopOnStartupAtProgramEntryRadio.setEnabled(enabled);
            stopOnStartupAtUserSpecifiedRadio.setEnabled(enabled);
            stopOnStartupAtUserSpecifiedText.setEnabled(enabled 
                && stopOnStartupAtUserSpecifiedRadio.getSelection());
        }
    }

    /**
     * Each attribute is read in its own try block, so one failed read is logged without stopping
     * the others.
     */
    public void loadSettings(ILaunchConfiguration config)
    {
        try
        {
            if(refreshWhileRunningText != null)
	            refreshWhileRunningText.setText(
	                config.getAttribute(RefreshPolicyData.RefreshPeriod, "2.0")); //$NON-NLS-1$
        }
        catch (CoreException e)
        {
            CWExceptionLogger.log(e);
        }

        try
        {
            boolean enable = config.getAttribute(
                "org.eclipse.cdt.launch.ENABLE_VARIABLE_BOOKKEEPING", //$NON-NLS-1$
                false);
            disableVariablesButton.setSelection(enable);
        }
        catch (CoreException e)
        {
            CWExceptionLogger.log(e);
        }

        try
        {
            boolean enable = config.getAttribute(
                "org.eclipse.cdt.launch.ENABLE_REGISTER_BOOKKEEPING", //$NON-NLS-1$
                false);
            disableRegistersButton.setSelection(enable);
        }
        catch (CoreException e)
        {
            CWExceptionLogger.log(e);
        }

        try
        {
            boolean enable = config.getAttribute(
                "org.eclipse.cdt.launch.USE_SET_REGULAR_BREAKPOINT_TYPE_AS", //$NON-NLS-1$
                false);
            breakpointInstallTypeButton.setSelection(enable);
        }
        catch (CoreException e)
        {
            CWExceptionLogger.log(e);
        }

        try
        {
            int id = config.getAttribute(
                "org.eclipse.cdt.launch.SET_REGULAR_BREAKPOINT_TYPE_AS", //$NON-NLS-1$
                0);
            // The stored id is converted back to a combo index by bitwise matching against the
            // descriptor IDs.
            breakpointInstallType.select(mapBreakpointIdToIndex(id));
            // setSelection on the checkbox does not fire breakpointInstallTypeListener, so the
            // combo's enabled state is synced here by hand.
            breakpointInstallType.setEnabled(breakpointInstallTypeButton.getSelection());
        }
        catch (CoreException e)
        {
            CWExceptionLogger.log(e);
        }

        try
        {
            boolean enable = config.getAttribute(
                "org.eclipse.cdt.launch.ENABLE_RESTORE_WATCHPOINTS", //$NON-NLS-1$
                true);
            restoreWatchpointsButton.setSelection(enable);
        }
        catch (CoreException e)
        {
            CWExceptionLogger.log(e);
        }

        // The CDT stop-at-main flag, which defaults to true, only serves as the default for the
        // stop-at-startup attribute below when that attribute is missing.
        boolean stop = true;
        try
        {
            stop = config.getAttribute(
                "org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN", //$NON-NLS-1$
                stop);
        }
        catch (CoreException e)
        {
            CWExceptionLogger.log(e);
        }

        if (stopOnStartupButton != null)
        {
            try
            {
                stopOnStartupButton.setSelection(config.getAttribute(
                    "com.elnerix.cdt.debug.cw.PN_StopAtStartUp", stop)); //$NON-NLS-1$
            }
            catch (CoreException e)
            {
                CWExceptionLogger.log(e);
            }
            
            try
            {
                stopOnStartupAtProgramEntryRadio.setSelection(
                    config.getAttribute("com.elnerix.cdt.debug.cw.PN_StopAtProgramEntryPoint", false)); //$NON-NLS-1$
            }
            catch (CoreException e)
            {
                CWExceptionLogger.log(e);
            }
                
            try
            {
                stopOnStartupAtUserSpecifiedRadio.setSelection(
                    config.getAttribute("com.elnerix.cdt.debug.cw.PN_StopAtUserSpecified", true)); //$NON-NLS-1$
            }
            catch (CoreException e)
            {
                CWExceptionLogger.log(e);
            }
                
            try
            {
                // The stop symbol defaults to "main".
                stopOnStartupAtUserSpecifiedText.setText(config.getAttribute(
                    "org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN_SYMBOL", //$NON-NLS-1$
                    "main")); //$NON-NLS-1$
            }
            catch (CoreException e)
            {
                CWExceptionLogger.log(e);
            }
        }

        // stopOnExitButton is loaded before the non-intrusive checkbox, so the enablement set at
        // the non-intrusive step below is not overwritten.
        if (stopOnExitButton != null)
        {
            try
            {
                stopOnExitButton.setSelection(config.getAttribute(
                		"com.elnerix.cdt.debug.cw.PN_StopAtExit", //$NON-NLS-1$
                		m_debugger.getStopAtExitDefaultValue()));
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
                useNonIntrusiveAttachButton
                    .setSelection(config.getAttribute(BaseInitializationData.Use_NonIntrusive_Attach, 
                        m_debugger.getNonIntrusiveAttachDefaultValue()));
                // Loading does not fire nonIntrusiveListener, so its rule is applied here again.
                if(stopOnExitButton != null)
                    stopOnExitButton.setEnabled(!useNonIntrusiveAttachButton.getSelection());
            }
            catch (CoreException e)
            {
                CWExceptionLogger.log(e);
            }
        }

        // Runs last so that radio and text enablement match the selections that were just loaded.
        this.handleSelection();
    }

    /**
     * Returns the index of the first descriptor whose ID shares any bit with id. If no descriptor
     * matches it returns -1; for example, a stored 0 can never match. If two descriptors overlap
     * with id, the earlier one wins.
     */
    private static int mapBreakpointIdToIndex(int id)
    {
        ICBreakpointTypeDescriptor[] breakpointTypes = 
            CBreakpointTypes.getBreakpointTypes();
        
        for (int i = 0; i < breakpointTypes.length; i++) 
        {
            if ((id & breakpointTypes[i].getID()) != 0) 
            {
                return i;
            }
        }
        
        return -1;
    }

    /**
     * Returns the ID for a combo index, or 0 if the index is out of range. A combo with no
     * selection (index -1) is therefore saved as 0, which mapBreakpointIdToIndex maps back to -1.
     */
    private static int mapBreakpointTypeIndexToId(int index)
    {
        ICBreakpointTypeDescriptor[] breakpointTypes = 
            CBreakpointTypes.getBreakpointTypes();
        
        if(index >= 0 && index < breakpointTypes.length) 
        {
            return breakpointTypes[index].getID();
        }
            
        return 0;
    }

    /**
     * Writes under the same keys that loadSettings reads, so a save followed by a load restores
     * the widgets.
     */
    public void saveSettings(ILaunchConfigurationWorkingCopy config)
        throws PrefException 
    {
    	if(refreshWhileRunningText != null)
    		config.setAttribute(RefreshPolicyData.RefreshPeriod, refreshWhileRunningText.getText());
    	
        config.setAttribute("org.eclipse.cdt.launch.ENABLE_VARIABLE_BOOKKEEPING", //$NON-NLS-1$
            disableVariablesButton.getSelection());
            
        config.setAttribute("org.eclipse.cdt.launch.ENABLE_REGISTER_BOOKKEEPING", //$NON-NLS-1$
            disableRegistersButton.getSelection());
            
        config.setAttribute("org.eclipse.cdt.launch.USE_SET_REGULAR_BREAKPOINT_TYPE_AS", //$NON-NLS-1$
            breakpointInstallTypeButton.getSelection());
            
        config.setAttribute("org.eclipse.cdt.launch.SET_REGULAR_BREAKPOINT_TYPE_AS", //$NON-NLS-1$
            mapBreakpointTypeIndexToId(breakpointInstallType.getSelectionIndex()));
            
        config.setAttribute("org.eclipse.cdt.launch.ENABLE_RESTORE_WATCHPOINTS", //$NON-NLS-1$
            restoreWatchpointsButton.getSelection());

        if (stopOnStartupButton != null)
        {
            // The CDT stop-at-main flag is true only when stopping at startup at the user symbol.
            // The program-entry choice is recorded only in the attribute with the
            // PN_StopAtProgramEntryPoint key.
            config.setAttribute("org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN", //$NON-NLS-1$
                stopOnStartupButton.getSelection() 
                    && stopOnStartupAtUserSpecifiedRadio.getSelection());
            // The symbol is saved even while its field is disabled, so it survives turning
            // stop-on-startup off and on again.
            config.setAttribute("org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN_SYMBOL", //$NON-NLS-1$
                stopOnStartupAtUserSpecifiedText.getText());
            
            config.setAttribute("com.elnerix.cdt.debug.cw.PN_StopAtStartUp", //$NON-NLS-1$
                stopOnStartupButton.getSelection());
            config.setAttribute("com.elnerix.cdt.debug.cw.PN_StopAtProgramEntryPoint", //$NON-NLS-1$
                stopOnStartupButton.getSelection()
                    && stopOnStartupAtProgramEntryRadio.getSelection());
            // Saved as the radio's own state, without the checkbox, so the radio choice is kept
            // while stop-on-startup is unchecked.
            config.setAttribute("com.elnerix.cdt.debug.cw.PN_StopAtUserSpecified", //$NON-NLS-1$
                stopOnStartupAtUserSpecifiedRadio.getSelection());
        }

        if (stopOnExitButton != null)
            config.setAttribute("com.elnerix.cdt.debug.cw.PN_StopAtExit", //$NON-NLS-1$
               stopOnExitButton.getSelection());

        if (useNonIntrusiveAttachButton != null)
            config.setAttribute(BaseInitializationData.Use_NonIntrusive_Attach, 
                useNonIntrusiveAttachButton.getSelection());
    }
    
    /**
     * Fixed identifier returned for this panel.
     */
    public String getPanelId()
    {
        return "Debugger Common Settings"; //$NON-NLS-1$
    }

	/**
	 * Removes the listeners held in fields. The null checks match the conditional creation in the
	 * constructor. breakpointInstallTypeButton needs no check because the constructor creates it
	 * unconditionally.
	 */
	@Override
	public void dispose() {
		if (useNonIntrusiveAttachButton != null)
			useNonIntrusiveAttachButton.removeSelectionListener(nonIntrusiveListener);
		if (stopOnStartupButton != null)
			stopOnStartupButton.removeSelectionListener(stopOnStartupListener);
		breakpointInstallTypeButton.removeSelectionListener(breakpointInstallTypeListener);
		super.dispose();
	}
	
	
}
