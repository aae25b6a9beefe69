/*
 * Builds the CFv1 trace settings tab of a launch configuration dialog and moves its settings
 * between SWT controls, launch configuration attributes and an analysis data source.
 * createAnalysisSection and createCollectSection lay out the controls, and the Configure Expert
 * Settings button opens a modal shell that edits thirteen trace register values. initializeFrom
 * fills the controls and register fields from attributes, and dataBind fills them from the data
 * source; setUIComponentState then enables or disables controls based on the analysis switch, the
 * license the data source reports and the user-code option. updateConfig writes controls and
 * register fields to attributes, performApply routes them through saveSettingsFromUi into the data
 * source, and saveSettingsFromConfig copies attributes into the data source without reading the
 * controls. The register int fields are the state these paths share: the dialog reads them when it
 * opens and writes them only when OK is pressed.
 */
package com.elnerix.analysis.launch;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.LaunchPlugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.EngineServer.CoreInfo;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_CFv1_Collection_ConfigDef;
import com.elnerix.analysis.stubs.MCU_DataSourceM.MCU_CFv1_DataSourceDef;
import com.elnerix.analysis.stubs.MCU_DataSourceM.MCU_CFv1_DataSourceDefHelper;
import com.elnerix.cdt.debug.cw.core.settings.CCSCommonConnectionData;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.events.ShellListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 *	This class controls all GUI elements in the "CFv1 configuration" tab for
 *	launch configurations.
 *	This includes Text, Labels, Groups, Buttons, ...
 */
public class CFv1ConfigurationTabContents extends AnalysisConfigurationTabContents
{
	//	Start stop conditions combo items
	private static String [] START_STOP_ITEMS = {	
		"Trace Is Always Enabled",
		"Trace from Trigger A Onward", 		// 01
		"Trace from Trigger A to Trigger B",	// 02
		"Trace from Trigger A to Trigger C",	// 03
		"Trace from Trigger B Onward",		// 04
		"Trace from Trigger B to Trigger A",	// 05
		"Trace from Trigger B to Trigger C",	// 06
		"Trace from Trigger C Onward",		// 07 
		"Trace from Trigger C to Trigger A",	// 08
		"Trace from Trigger C to Trigger B"	// 09
	};
	
	//	Context Help related constants
	
	protected	static final String QUICKHELP_TRACEMODE_TITLE		= "Trace Mode";
	/**
	 * Each title and text pair below is passed to a QuickHelpWidget placed beside a section label
	 * in createCollectSection. The text is shown to the user and is never parsed, so it can be
	 * reworded without affecting any stored setting.
	 */
	protected	static final String QUICKHELP_TRACEMODE_TEXT		=
		"1.Collect Trace Continuous: \n" +		
		"Best possible trace and profile results, as it captures all executed instructions.\n" +
		"However, it is slow and intrusive at is stops the target - in the background - every about 500 cycles\n" +		
		"\n2.Automatic (One-buffer): \n" +			
		"Captures only the last instructions executed before the target gets suspended.\n" +
		"This method is totally unintrusive\n\n" +
		"3.Profile-only mode: \n" +
		"Capture the PC address every N cycles, where N is 128/256/512 ... or ... 16384\n" +
		"Trace is mostly irrelevant in this mode,but Profile Statistics will be fairly accurate for a long cyclic run.\n" + 
		"This method is a little intrusive as it stops the target - in the background - every about 8*N cycles";
	
	protected	static final String QUICKHELP_TRACESTARTSTOP_TITLE	= "Trace Start/Stop Conditions";
	protected	static final String QUICKHELP_TRACESTARTSTOP_TEXT	=
		"You can leave the trace always enabled, or you can start/stop trace collection " +
		"using the Trace Triggers\n\n" + 		
		"Trace Triggers focus trace onto a section of the program code.\n" +
		"Using Triggers in Continuous and Profile Modes may also provide large improvements in how intrusive trace collection will be.\n\n" +			
		"You can set the Trace Triggers A and B in the Source editors and Disassembly views, " +
		"in the same way you set Breakpoints.\n" + 
		"Please note that when using Trace Triggers A or B, only 2 PC hardware breakpoints are left " +
		"available, out of original 4\n\n";
	
	protected	static final String QUICKHELP_TRACEPCSIZE_TITLE		= "Size of PC Address";
	protected	static final String QUICKHELP_TRACEPCSIZE_TEXT		=
		"If your PC addresses never exceed 16 bits (64K), you can use the 2-bytes mode, " + 
		"in order to save 5-30% trace-buffer space.\n" + 
		"This will translate in less instrusivness, or more instructions traced, " +
		"depending on the trace mode you use.\n\n" +
		"If a PC address length in your program may exceed 16 bits (64K), please use the default, " +
		"recommended, 3-bytes mode";
	
	protected	static final String QUICKHELP_TRACEDATA_TITLE			= "Capture Data values";
	protected	static final String QUICKHELP_TRACEDATA_TEXT			=
		"Enable this option to trace the values of Data operands being read or written " +
		"from/to memory\n\n" +														
		"This feature is not supported for the Profile-only Mode";
	
	//	Private members for GUI Elements
	
	protected Label				traceModeLabel;
	/**
	 * The section labels and the four help widgets are kept as fields only so that
	 * setUIComponentState and disableSetConfigTabContent can grey them out together with the
	 * controls they describe.
	 */
	protected Label				cyclesLabel;
	protected Label				traceStartStopLabel;
	protected Label				pcAddressLabel;
	protected Label				dataTraceLabel;
	
	/**
	 * The four trace-mode radio buttons (fContinuousTrace, fOverwriteTrace, fPcsyncTrace and
	 * fExpertSettings) are each created in a separate composite, so SWT does not group them. Each
	 * of their selection listeners therefore clears the other three by hand, which keeps a single
	 * mode selected after a user click.
	 */
	protected Button			fContinuousTrace;
	protected Button 			fOverwriteTrace;
	/**
	 * This check box is enabled only while the automatic one-buffer mode is selected and enabled;
	 * see the fStopTargetAtBufferFull line in setUIComponentState.
	 */
	protected Button 			fStopTargetAtBufferFull;
	
	protected Button 			fPcsyncTrace;
	/**
	 * The combo holds decimal cycle counts. Its selection index is stored in the
	 * VAL_PCSYNC_CYCLES_INDEX attribute, and the item text is parsed back to an int when settings
	 * are sent to the data source. For example, index 2 gives "512", which becomes 512.
	 */
	protected Combo 			fPcsyncCycles;
	protected Combo 			fStartStopConditions;	
	/**
	 * Selecting expert mode disables start/stop, PC width and data capture in setUIComponentState,
	 * and enables fConfigExpertSettings, which opens the register dialog.
	 */
	protected Button 			fExpertSettings;
	protected Button 			fConfigExpertSettings;
	
	/**
	 * saveSettingsFromUi turns this pair into a PC width: 2 when fPC2Bytes is selected, otherwise
	 * 3. Both selections are also stored as separate attributes.
	 */
	protected Button			fPC2Bytes;
	protected Button			fPC3Bytes;
	
	/**
	 * Read and write capture are enabled only when neither profile-only nor expert mode is
	 * selected.
	 */
	protected Button 			fCaptureReadData;
	protected Button 			fCaptureWriteData;
	
	protected QuickHelpWidget	traceModeHelp;
	protected QuickHelpWidget	traceStartStopHelp;
	protected QuickHelpWidget	tracePCAddressHelp;
	protected QuickHelpWidget	traceDataHelp;
	
	//	Expert register values applied to the configuration
	
	int valPBR0;
	/**
	 * PBR0 to PBR3, PBMR, ABxR, DBR and DBMR have no editing copy. The expert dialog fills its
	 * text fields from these ints and writes back into them only when OK is pressed. updateConfig
	 * stores them as attributes only in expert mode, while saveSettingsFromUi always sends them to
	 * the data source.
	 */
	int valPBR1;
	int valPBR2;
	int valPBR3;
	int valPBMR;
	int valABxR;
	int valDBR;
	int valDBMR;
	/**
	 * These hold the committed AATR, XCSR, TDR, CSR and CSR2 values. Opening the dialog copies
	 * them into the RegisterValue objects below, and only OK copies the edited values back, so
	 * Cancel leaves them unchanged.
	 */
	int regAATR;
	int regXCSR;
	int regTDR;
	int regCSR;
	int regCSR2;
	
	//	Register values being edited in the expert settings dialog
	
	RegisterValue valCSR2 = new RegisterValue(65);
	/**
	 * Working copies shared by the expert dialog's text fields, combos and RegisterConfig bit
	 * editors. Their constructor values are overwritten from the reg fields each time the dialog
	 * opens, so they are only seen before the first opening.
	 */
	RegisterValue valAATR = new RegisterValue(0);
	RegisterValue valXCSR = new RegisterValue(0);
	RegisterValue valCSR = new RegisterValue(6912);
	RegisterValue valTDR = new RegisterValue(0);
	
	/**
	 * Creates an instance of this class.
	 * 
	 * @param parentTab the parent tab class
	 */
	public CFv1ConfigurationTabContents(AnalysisLaunchConfigurationTab parentTab) {
		// The data source file name set here is only a base. initializeFrom replaces it with a
		// name that includes the configuration name before the parent's initializeFrom can use it.
		super(parentTab);
		this.dsFilename = "analysis_cfv1_setup";					
		this.dsType = "MCU:CFv1:CFv1";
		this.dsConfiguration = "CFv1 Program Trace";
		this.dsCore = new CoreInfo("MCU", "cpu68K");		
	}
	
	/**
	 * Setups the context help
	 * 
	 * @param control the control for what to setup the help
	 */
	protected void setContextHelp(Control control) {	
		// Resolves this tab's context help ID through the plugin's help bundle and attaches it to
		// the given control, so pressing help on that control shows the CFv1 tab topic.
		String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("tab.cfv1configurator");
		PlatformUI.getWorkbench().getHelpSystem().setHelp(control, contextID);
	}
	
	/**
	 * Creates the analysis section
	 */
	protected void createAnalysisSection() 
	{										
		//	Block profiling selection, logging, and user config selection
		super.createAnalysisSection();
		
		//	Invisible Separator		
		Label invisibleSeparator = new Label(tabComposite, SWT.SEPARATOR|SWT.HORIZONTAL);
		// The separator takes a full-width row in the tab grid, but it is hidden on the next line,
		// so it only adds vertical space between the inherited analysis section and the options
		// group.
		invisibleSeparator.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		invisibleSeparator.setVisible(false);
				
		//	User option section group
		
		Group optionsGroup = new Group(tabComposite, SWT.SHADOW_ETCHED_IN);
		optionsGroup.setText("User Options");
		optionsGroup.setLayout(new GridLayout(1, false));
		optionsGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));			
		
		// Toggling logging re-runs setUIComponentState and then asks the parent tab to refresh the
		// dialog, so enabled states are correct before the dialog reads the tab again.
		this.fEnableLogging = new Button(optionsGroup, SWT.CHECK);
		this.fEnableLogging.setText("Enable Logging");
		this.fEnableLogging.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		this.fEnableLogging.addSelectionListener(new SelectionAdapter()	
		{					
			public void widgetSelected(SelectionEvent evt) 
			{		
				setUIComponentState();
				parentTab.updateLaunchConfigurationDialog();
			}		
		});
		
		// When this box is checked while analysis is enabled, setUIComponentState calls
		// disableSetConfigTabContent, which greys out every trace choice because the configuration
		// is set in user code.
		this.fEnableUserSettings =  new Button(optionsGroup, SWT.CHECK);
		this.fEnableUserSettings.setText("Configuration Set in User Code");
		this.fEnableUserSettings.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		this.fEnableUserSettings.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent evt)
			{					
				setUIComponentState();
				parentTab.updateLaunchConfigurationDialog();					
			}
		});				
	}
	
	/**
	 * This function creates a section for collection options
	 */
	protected void createCollectionOptionsSection()
	{
		//	Do nothing for CFv1	
	}
	
	/**
	 * Creates the trace collection controls.
	 */
	protected void createCollectSection()
	{
		// The parent's section is built first. The CFv1 sections are then added in order to the
		// same tabComposite grid: trace mode, start/stop, PC address width and data capture, each
		// with a header row holding a label and a help widget.
		super.createCollectSection();

		//	Separator
		new Label(tabComposite, SWT.SEPARATOR|SWT.HORIZONTAL).setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		// Each header is a two-column row: the label fills the width and the help widget sits at
		// its right.
		Composite traceModeComposite = new Composite(tabComposite, SWT.NONE);
		traceModeComposite.setLayout(new GridLayout(2, false));
		traceModeComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		this.traceModeLabel = new Label(traceModeComposite, SWT.NONE); 
		this.traceModeLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));	
		this.traceModeLabel.setText("Select Trace Mode:");
		
		this.traceModeHelp = new QuickHelpWidget(
			traceModeComposite,	QUICKHELP_TRACEMODE_TITLE, QUICKHELP_TRACEMODE_TEXT
		);	
		
		Composite collectContinuousComp = new Composite(tabComposite, SWT.NONE);
		// marginHeight and verticalSpacing are zeroed so that the four trace-mode rows sit close
		// together like one list.
		GridLayout collectContinuousCompGL = new GridLayout(3, false);
		collectContinuousCompGL.verticalSpacing = 0;
		collectContinuousCompGL.marginHeight = 0;		
		collectContinuousCompGL.verticalSpacing = 0;
		collectContinuousComp.setLayout(collectContinuousCompGL);
		collectContinuousComp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		this.parentTab.createVerticalSpacer(collectContinuousComp, 2);
		
		this.fContinuousTrace = new Button(collectContinuousComp, SWT.RADIO);
		this.fContinuousTrace.setText("Continuous");
		this.fContinuousTrace.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));		
		this.fContinuousTrace.addSelectionListener(new SelectionAdapter()
		{	
			public void widgetSelected(SelectionEvent evt)
			{
				// The listener clears the other three mode radios before calling
				// setUIComponentState. This order matters because setUIComponentState reads these
				// selections, for example to disable the cycle combo and to re-enable data
				// capture.
				fPcsyncTrace.setSelection(false);
				fOverwriteTrace.setSelection(false);
				fExpertSettings.setSelection(false);
				
				setUIComponentState();
				parentTab.updateLaunchConfigurationDialog();
			}		
		});
		
		Composite collectOverwriteComp = new Composite(tabComposite, SWT.NONE);
		GridLayout collectOverwriteCompGL = new GridLayout(4, false);
		collectOverwriteCompGL.verticalSpacing = 0;
		collectOverwriteCompGL.marginHeight = 0;
		collectOverwriteCompGL.verticalSpacing = 0;
		collectOverwriteComp.setLayout(collectOverwriteCompGL);
		collectOverwriteComp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		this.parentTab.createVerticalSpacer(collectOverwriteComp, 2);
		
		this.fOverwriteTrace = new Button(collectOverwriteComp, SWT.RADIO);
		this.fOverwriteTrace.setText("Automatic (One-buffer)");
		this.fOverwriteTrace.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		this.fOverwriteTrace.addSelectionListener(new SelectionAdapter() 
		{
			public void widgetSelected(SelectionEvent evt)
			{
				// Same exclusive-selection pattern as the continuous radio. Selecting this mode is
				// also what enables the halt-on-full check box.
				fPcsyncTrace.setSelection(false);
				fContinuousTrace.setSelection(false);
				fExpertSettings.setSelection(false);
				
				setUIComponentState();
				parentTab.updateLaunchConfigurationDialog();	
			}
		});	
		
		this.fStopTargetAtBufferFull = new Button(collectOverwriteComp, SWT.CHECK);
		this.fStopTargetAtBufferFull.setText("Halt the Target when Trace Buffer Gets Full");
		this.fStopTargetAtBufferFull.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		this.fStopTargetAtBufferFull.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent evt)
			{
				// The halt option has no dependent controls here, but it still re-runs the state
				// update and marks the dialog changed.
				setUIComponentState();	
				parentTab.updateLaunchConfigurationDialog();
			}
		});				
		
		Composite collectPcsyncComp = new Composite(tabComposite, SWT.NONE);
		GridLayout collectPcsyncCompGL = new GridLayout(5, false);
		collectPcsyncCompGL.verticalSpacing = 0;
		collectPcsyncCompGL.marginHeight = 0;
		collectPcsyncCompGL.verticalSpacing = 0;
		collectPcsyncComp.setLayout(collectPcsyncCompGL);
		collectPcsyncComp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		this.parentTab.createVerticalSpacer(collectPcsyncComp, 2);
		
		this.fPcsyncTrace = new Button(collectPcsyncComp, SWT.RADIO);
		this.fPcsyncTrace.setText("Profile-Only. Sample PC every");
		this.fPcsyncTrace.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent evt)
			{							
				// Clears the other modes. setUIComponentState then enables fPcsyncCycles, because
				// it requires fPcsyncTrace to be selected, and disables read and write data
				// capture.
				fOverwriteTrace.setSelection(false);
				fContinuousTrace.setSelection(false);
				fExpertSettings.setSelection(false);
				
				setUIComponentState();				
				parentTab.updateLaunchConfigurationDialog();
			}	
		});				
		
		// READ_ONLY limits the selection to the eight listed numbers, which saveSettingsFromUi and
		// saveSettingsFromConfig rely on when they parse the item text with Integer.valueOf. With
		// no selection, getSelectionIndex returns -1, and getItem(-1) throws.
		this.fPcsyncCycles = new Combo(collectPcsyncComp, SWT.READ_ONLY);
		this.fPcsyncCycles.setItems(new String[]{"128", "256", "512", "1024", "2048", "4096", "8192", "16384"});
		this.fPcsyncCycles.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent evt)
			{
				// A change of cycle count affects no enabled state, so only the dialog refresh is
				// requested.
				parentTab.updateLaunchConfigurationDialog();
			}
		});			
		// Shows all eight cycle counts in the drop-down without a scroll bar.
		this.fPcsyncCycles.setVisibleItemCount(this.fPcsyncCycles.getItemCount());
				
		this.cyclesLabel = new Label(collectPcsyncComp, SWT.NONE);
		this.cyclesLabel.setText("cycles");
		
		Composite collectExpertComp = new Composite(tabComposite, SWT.NONE);
		GridLayout collectExpertCompGL = new GridLayout(4, false);
		collectExpertCompGL.verticalSpacing = 0;
		collectExpertCompGL.marginHeight = 0;
		collectExpertCompGL.verticalSpacing = 0;
		collectExpertComp.setLayout(collectExpertCompGL);
		collectExpertComp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		this.parentTab.createVerticalSpacer(collectExpertComp, 2);
		
		this.fExpertSettings = new Button(collectExpertComp, SWT.RADIO);
		this.fExpertSettings.setText("Expert              ");
		this.fExpertSettings.addSelectionListener(new SelectionAdapter()
		{	
			public void widgetSelected(SelectionEvent evt)
			{
				// Clears the other modes. In expert mode, setUIComponentState enables the
				// Configure button and disables start/stop, PC width and data capture, since the
				// registers define those.
				fPcsyncTrace.setSelection(false);
				fContinuousTrace.setSelection(false);
				fOverwriteTrace.setSelection(false);
				
				setUIComponentState();
				parentTab.updateLaunchConfigurationDialog();				
			}
		});	
		
		// Each click builds a new modal shell from scratch. The widgets are disposed when the
		// shell closes, and only the int fields and RegisterValue objects of this class survive
		// between openings.
		this.fConfigExpertSettings = new Button(collectExpertComp, SWT.PUSH);
		this.fConfigExpertSettings.setText("Configure Expert Settings");
		this.fConfigExpertSettings.addSelectionListener(new SelectionAdapter()
		{
			//	Values temporaly loaded in dialog box. 
			//	Stored inside 'this' if they apply at the end.

			public void widgetSelected(SelectionEvent evt)
			{										
				// Reset curret values to actual register values. (even though they may not be displayed in the hex editors)
				
				valAATR.setVal(regAATR);
				// Only the five registers backed by RegisterValue need reloading here. The other
				// eight text fields are filled directly from their int fields as the dialog is
				// built.
				valXCSR.setVal(regXCSR);
				valTDR.setVal(regTDR);					
				valCSR.setVal(regCSR);												
				valCSR2.setVal(regCSR2);
				
				// The shell is APPLICATION_MODAL and parented to the tab's shell. shell.open at
				// the end does not block, so this handler returns at once, and the shell's own
				// listeners handle committing and closing.
				final Shell shell = new Shell(tabComposite.getShell(), SWT.CLOSE|SWT.TITLE|SWT.BORDER|SWT.APPLICATION_MODAL);					
				shell.setText("Configure Expert Settings");
				shell.setLayout(new GridLayout(1, false));
				shell.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
				// The dialog uses the analysis tab icon, resolved through the UI resource bundle
				// path and ResourceManager.
				shell.setImage(com.elnerix.analysis.ResourceManager.getImage(LaunchPlugin.getUIResourceBundle().getPath("analysistab.iconfile")));
														
				Composite collectComp = new Composite(shell, SWT.NONE);					
				collectComp.setLayout(new GridLayout(1, false));
				collectComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
				
				//	CFv1 Components' Registers grouped by type
				
				//  Program Counter Register
				Group fProgramCounterRegisters = new Group(collectComp, SWT.SHADOW_ETCHED_IN);
				fProgramCounterRegisters.setText("Program Counter Register");
				fProgramCounterRegisters.setLayout(new GridLayout(2, false));
				fProgramCounterRegisters.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
				
				// Four label and text pairs in two equal columns, one row per PBR register.
				Composite collectCompPBRX = new Composite(fProgramCounterRegisters, SWT.NONE);					
				collectCompPBRX.setLayout(new GridLayout(2, true));
				collectCompPBRX.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
				
				//  PBRX
				Label fPBR0label = new Label(collectCompPBRX, SWT.SHADOW_NONE);
				fPBR0label.setText("PBR0 (hex):");
				
				final Text fPBR0text = new Text(collectCompPBRX, SWT.FILL|SWT.BORDER|SWT.SINGLE);			
				fPBR0text.setEditable(true);				
				// Shows the current value as eight upper-case hex digits. For example, 4096
				// becomes "00001000". The text is set before the verify listener is attached, so
				// the listener does not check it.
				fPBR0text.setText(toZerosStrHex(valPBR0, (short)8));		
				
				fPBR0text.addVerifyListener(new VerifyListener()
				{
					public void verifyText(VerifyEvent aVerifyEvent) 
					{						
						// Only hex digits in either case are candidates for insertion. Upper and
						// lower case both parse the same way in hexFieldValue.
						if( 									
							(aVerifyEvent.character>='a' && aVerifyEvent.character<='f') || 
							(aVerifyEvent.character>='A' && aVerifyEvent.character<='F') ||
							(aVerifyEvent.character>='0' && aVerifyEvent.character<='9')   		
						)
						{																		
							// Caps the field at eight hex digits, which is 32 bits. A digit typed
							// into "0000001A" is refused unless part of the text is selected and
							// so will be replaced; with a selection, the typed digit replaces it
							// and the length stays at eight or less.
							if( fPBR0text.getText().length()>=8 && fPBR0text.getSelectionCount()==0 )
							{																	
								aVerifyEvent.doit = false;
							}
						}	
						else if( aVerifyEvent.keyCode!=SWT.DEL && aVerifyEvent.keyCode!=SWT.BS )
						{
							// Everything that is neither a hex digit nor Delete or Backspace is
							// refused. This field has no keyCode 0 exemption, so text set from
							// code after the listener is attached would also be refused; the
							// dialog makes no such call for the PBR, PBMR, ABxR, DBR or DBMR
							// fields.
							aVerifyEvent.doit = false;
						}
					}
				});
				
				// PBR1, PBR2 and PBR3 repeat the PBR0 pattern: initial text from the int field and
				// the same hex-only, eight-digit verify rule. Their text is read only when OK is
				// pressed.
				Label fPBR1label = new Label(collectCompPBRX, SWT.SHADOW_NONE);
				fPBR1label.setText("PBR1 (hex):");
				
				final Text fPBR1text = new Text(collectCompPBRX, SWT.FILL|SWT.BORDER|SWT.SINGLE);			
				fPBR1text.setEditable(true);				
				fPBR1text.setText(toZerosStrHex(valPBR1, (short)8));		
				
				fPBR1text.addVerifyListener(new VerifyListener()
				{
					public void verifyText(VerifyEvent aVerifyEvent) 
					{						
						if( 									
							(aVerifyEvent.character>='a' && aVerifyEvent.character<='f') || 
							(aVerifyEvent.character>='A' && aVerifyEvent.character<='F') ||
							(aVerifyEvent.character>='0' && aVerifyEvent.character<='9')   		
						)
						{																		
							if( fPBR1text.getText().length()>=8 && fPBR1text.getSelectionCount()==0 )
							{																	
								aVerifyEvent.doit = false;
							}
						}		
						else if( aVerifyEvent.keyCode!=SWT.DEL && aVerifyEvent.keyCode!=SWT.BS )
						{
							aVerifyEvent.doit = false;
						}
					}
				});
				
				Label fPBR2label = new Label(collectCompPBRX, SWT.SHADOW_NONE);
				fPBR2label.setText("PBR2 (hex):");
				
				final Text fPBR2text = new Text(collectCompPBRX, SWT.FILL|SWT.BORDER|SWT.SINGLE);			
				fPBR2text.setEditable(true);				
				fPBR2text.setText(toZerosStrHex(valPBR2, (short)8));		
				
				fPBR2text.addVerifyListener(new VerifyListener()
				{
					public void verifyText(VerifyEvent aVerifyEvent) 
					{						
						if( 									
							(aVerifyEvent.character>='a' && aVerifyEvent.character<='f') || 
							(aVerifyEvent.character>='A' && aVerifyEvent.character<='F') ||
							(aVerifyEvent.character>='0' && aVerifyEvent.character<='9')   		
						)
						{																		
							if( fPBR2text.getText().length()>=8 && fPBR2text.getSelectionCount()==0 )
							{																	
								aVerifyEvent.doit = false;
							}
						}		
						else if( aVerifyEvent.keyCode!=SWT.DEL && aVerifyEvent.keyCode!=SWT.BS )
						{
							aVerifyEvent.doit = false;
						}
					}
				});		
				
				Label fPBR3label = new Label(collectCompPBRX, SWT.SHADOW_NONE);
				fPBR3label.setText("PBR3 (hex):");
				
				final Text fPBR3text = new Text(collectCompPBRX, SWT.FILL|SWT.BORDER|SWT.SINGLE);			
				fPBR3text.setEditable(true);				
				fPBR3text.setText(toZerosStrHex(valPBR3, (short)8));		
				
				fPBR3text.addVerifyListener(new VerifyListener()
				{
					public void verifyText(VerifyEvent aVerifyEvent) 
					{						
						if( 									
							(aVerifyEvent.character>='a' && aVerifyEvent.character<='f') || 
							(aVerifyEvent.character>='A' && aVerifyEvent.character<='F') ||
							(aVerifyEvent.character>='0' && aVerifyEvent.character<='9')   		
						)
						{																		
							if( fPBR3text.getText().length()>=8 && fPBR3text.getSelectionCount()==0 )
							{																	
								aVerifyEvent.doit = false;
							}
						}		
						else if( aVerifyEvent.keyCode!=SWT.DEL && aVerifyEvent.keyCode!=SWT.BS )
						{
							aVerifyEvent.doit = false;
						}
					}
				});						
				
				// PBMR sits in a second column next to the PBR block, in its own two-column label
				// and text composite.
				Composite collectCompPBMR = new Composite(fProgramCounterRegisters, SWT.NONE);
				
				collectCompPBMR.setLayout(new GridLayout(2, false));
				collectCompPBMR.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
				
				//  PBMR 
				Label fPBMRlabel = new Label(collectCompPBMR, SWT.SHADOW_NONE);
				fPBMRlabel.setText("PBMR (hex):");
				
				final Text fPBMRtext = new Text(collectCompPBMR, SWT.FILL|SWT.BORDER|SWT.SINGLE);			
				fPBMRtext.setEditable(true);			
				fPBMRtext.setText(toZerosStrHex(valPBMR, (short)8));		
				
				// Same verify rule as the PBR fields. The value is parsed only when OK is pressed.
				fPBMRtext.addVerifyListener(new VerifyListener()
				{
					public void verifyText(VerifyEvent aVerifyEvent) 
					{						
						if( 									
							(aVerifyEvent.character>='a' && aVerifyEvent.character<='f') || 
							(aVerifyEvent.character>='A' && aVerifyEvent.character<='F') ||
							(aVerifyEvent.character>='0' && aVerifyEvent.character<='9')   		
						)
						{																		
							if( fPBMRtext.getText().length()>=8 && fPBMRtext.getSelectionCount()==0 )
							{																	
								aVerifyEvent.doit = false;
							}
						}	
						else if( aVerifyEvent.keyCode!=SWT.DEL && aVerifyEvent.keyCode!=SWT.BS )
						{
							aVerifyEvent.doit = false;
						}
					}
				});														
				
				//   Address Trigger Register
				Group fAddressTriggerRegisters = new Group(collectComp, SWT.SHADOW_ETCHED_IN);
				fAddressTriggerRegisters.setText("Address Trigger Register");
				// Two equal columns put ABxR on the left and AATR, with its Select button, on the
				// right.
				fAddressTriggerRegisters.setLayout(new GridLayout(2, true));
				fAddressTriggerRegisters.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
				
				//	ABxR
				Composite collectCompABxR = new Composite(fAddressTriggerRegisters, SWT.NONE);
				collectCompABxR.setLayout(new GridLayout(2, false));
				collectCompABxR.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
								
				Label fABxRlabel = new Label(collectCompABxR, SWT.SHADOW_NONE);
				fABxRlabel.setText("ABxR (hex):");
				
				final Text fABxRtext = new Text(collectCompABxR, SWT.FILL|SWT.BORDER|SWT.SINGLE);			
				fABxRtext.setEditable(true);			
				fABxRtext.setText(toZerosStrHex(valABxR, (short)8));		
				
				// ABxR has no RegisterValue or modify listener; the text is parsed into valABxR
				// only on OK.
				fABxRtext.addVerifyListener(new VerifyListener()
				{
					public void verifyText(VerifyEvent aVerifyEvent) 
					{						
						if( 									
							(aVerifyEvent.character>='a' && aVerifyEvent.character<='f') || 
							(aVerifyEvent.character>='A' && aVerifyEvent.character<='F') ||
							(aVerifyEvent.character>='0' && aVerifyEvent.character<='9')   		
						)
						{																		
							if( fABxRtext.getText().length()>=8 && fABxRtext.getSelectionCount()==0 )
							{																	
								aVerifyEvent.doit = false;
							}
						}	
						else if( aVerifyEvent.keyCode!=SWT.DEL && aVerifyEvent.keyCode!=SWT.BS )
						{
							aVerifyEvent.doit = false;
						}
					}
				});
				
				//	AATR
				Composite collectCompAATR = new Composite(fAddressTriggerRegisters, SWT.NONE);
				// Three columns: label, hex text and Select button. This pattern is reused for
				// XCSR, TDR and CSR.
				collectCompAATR.setLayout(new GridLayout(3, false));
				collectCompAATR.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
								
				Label fAATRlabel = new Label(collectCompAATR, SWT.SHADOW_NONE);
				fAATRlabel.setText("AATR (hex):");
				
				final Text fAATRtext = new Text(collectCompAATR, SWT.FILL|SWT.BORDER|SWT.SINGLE);			
				fAATRtext.setEditable(true);			
				// valAATR was reloaded from regAATR when the button was clicked, so the field
				// opens with the last committed value, not with an edit that was cancelled.
				fAATRtext.setText(toZerosStrHex(valAATR.getVal(), (short)8));		
				
				fAATRtext.addVerifyListener(new VerifyListener()
				{										
					public void verifyText(VerifyEvent aVerifyEvent) 
					{						
						if( 									
							(aVerifyEvent.character>='a' && aVerifyEvent.character<='f') || 
							(aVerifyEvent.character>='A' && aVerifyEvent.character<='F') ||
							(aVerifyEvent.character>='0' && aVerifyEvent.character<='9')   		
						)
						{																		
							// Typed hex digits are still capped at eight. The extra keyCode check
							// means that verify events from setText calls in code, which carry
							// keyCode 0, are not subject to the cap.
							if( fAATRtext.getText().length()>=8 && fAATRtext.getSelectionCount()==0 && aVerifyEvent.keyCode!=0 )
							{																	
								aVerifyEvent.doit = false;
							}
						}	
						else if( aVerifyEvent.keyCode!=SWT.DEL && aVerifyEvent.keyCode!=SWT.BS && aVerifyEvent.keyCode!=0 )
						{
							// Unlike the PBR fields, events with keyCode 0 are let through. This
							// lets shellActivated rewrite the AATR field; the same exemption in
							// the XCSR, TDR, CSR and CSR2 fields serves shellActivated and the
							// CSR2 combo listeners.
							aVerifyEvent.doit = false;
						}
					}
				});		
				
				fAATRtext.addModifyListener(new ModifyListener()
				{
					public void modifyText(ModifyEvent e) 
					{
						// Runs on every change, including setText from code. Eight hex digits can
						// exceed int range, so the text is parsed as a long and cast down:
						// "FFFFFFFF" gives 4294967295L, which becomes -1. An empty field gives 0.
						valAATR.setVal(hexFieldValue(fAATRtext));							
					}
				});															
				
				//	Select button						
				Button fSelectAATR = new Button(collectCompAATR, SWT.PUSH);
				fSelectAATR.setText("   Select...");
				fSelectAATR.addSelectionListener(new SelectionAdapter()
				{			
					public void widgetSelected(SelectionEvent evt)
					{
						// RegisterConfig receives the owning shell, the register name, a 32-bit
						// width and the shared valAATR object. shellActivated rewrites the text
						// from valAATR, so any change made to valAATR while the child dialog is
						// open appears when the expert shell regains focus.
						RegisterConfig configAATR = new RegisterConfig(shell.getShell(), "AATR", (short)32, valAATR);
										
						// The array has 32 entries, one for each bit of the 32-bit width passed
						// above. Empty strings mark bits that have no name.
						configAATR.setBitName(
						new String []{
						"", "", "", "", "", "", "", "", "", "",																											
						"", "", "", "", "", "",																										
						"RM", "SZM1", "SZM0", "TTM1", "TTM0", "TMM2", "TMM1", "TMM0",																
						"R", "SZ1", "SZ0", "TT1", "TT0", "TM2", "TM1", "TM0"																			
						});	
						
						configAATR.setEnableMask(0xFFFF);												
						configAATR.open();	
					}
				});							
				
				// DBR/DBMR and XCSR sit side by side in two equal columns.
				Composite collectCompDTR_XCSR = new Composite(collectComp, SWT.NONE);					
				collectCompDTR_XCSR.setLayout(new GridLayout(2, true));
				collectCompDTR_XCSR.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
								
				//   Data Trigger Register
				Group fDataTriggerRegisters = new Group(collectCompDTR_XCSR, SWT.SHADOW_ETCHED_IN);
				fDataTriggerRegisters.setText("Data Trigger Register");
				// Four columns place the DBR and DBMR label and text pairs on a single row.
				fDataTriggerRegisters.setLayout(new GridLayout(4, false));
				fDataTriggerRegisters.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
				
				//	DBR
				
				Label fDBRlabel = new Label(fDataTriggerRegisters, SWT.SHADOW_NONE);
				fDBRlabel.setText("DBR (hex):");
				
				final Text fDBRtext = new Text(fDataTriggerRegisters, SWT.FILL|SWT.BORDER|SWT.SINGLE);			
				fDBRtext.setEditable(true);			
				fDBRtext.setText(toZerosStrHex(valDBR, (short)8));		
				
				// DBR and DBMR follow the PBR pattern: hex only, at most eight digits, and parsed
				// only on OK.
				fDBRtext.addVerifyListener(new VerifyListener()
				{
					public void verifyText(VerifyEvent aVerifyEvent) 
					{						
						if( 									
							(aVerifyEvent.character>='a' && aVerifyEvent.character<='f') || 
							(aVerifyEvent.character>='A' && aVerifyEvent.character<='F') ||
							(aVerifyEvent.character>='0' && aVerifyEvent.character<='9')   		
						)
						{																		
							if( fDBRtext.getText().length()>=8 && fDBRtext.getSelectionCount()==0 )
							{																	
								aVerifyEvent.doit = false;
							}
						}	
						else if( aVerifyEvent.keyCode!=SWT.DEL && aVerifyEvent.keyCode!=SWT.BS )
						{
							aVerifyEvent.doit = false;
						}
					}
				});														
				
				//  DBMR
				Label fDBMRabel = new Label(fDataTriggerRegisters, SWT.SHADOW_NONE);
				fDBMRabel.setText("DBMR (hex):");
				
				final Text fDBMRtext = new Text(fDataTriggerRegisters, SWT.FILL|SWT.BORDER|SWT.SINGLE);			
				fDBMRtext.setEditable(true);			
				fDBMRtext.setText(toZerosStrHex(valDBMR, (short)8));		
				
				fDBMRtext.addVerifyListener(new VerifyListener()
				{
					public void verifyText(VerifyEvent aVerifyEvent) 
					{						
						if( 									
							(aVerifyEvent.character>='a' && aVerifyEvent.character<='f') || 
							(aVerifyEvent.character>='A' && aVerifyEvent.character<='F') ||
							(aVerifyEvent.character>='0' && aVerifyEvent.character<='9')   		
						)
						{																		
							if( fDBMRtext.getText().length()>=8 && fDBMRtext.getSelectionCount()==0 )
							{																	
								aVerifyEvent.doit = false;
							}
						}	
						else if( aVerifyEvent.keyCode!=SWT.DEL && aVerifyEvent.keyCode!=SWT.BS )
						{
							aVerifyEvent.doit = false;
						}
					}
				});
				
				//   Extended Configuration Status Register
				Group fGroupXCSR = new Group(collectCompDTR_XCSR, SWT.SHADOW_ETCHED_IN);
				fGroupXCSR.setText("Extended Configuration Status Register (XCSR)");
				fGroupXCSR.setLayout(new GridLayout(3, false));
				fGroupXCSR.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));	
				
				Label fXCSRlabel = new Label(fGroupXCSR, SWT.SHADOW_NONE);
				fXCSRlabel.setText("XCSR (hex):");
				
				final Text fXCSRtext = new Text(fGroupXCSR, SWT.FILL|SWT.BORDER|SWT.SINGLE);			
				fXCSRtext.setEditable(true);				
				// Filled from valXCSR, which was reloaded from regXCSR when the dialog opened.
				fXCSRtext.setText(toZerosStrHex(valXCSR.getVal(), (short)8));		
				
				fXCSRtext.addVerifyListener(new VerifyListener()
				{
					public void verifyText(VerifyEvent aVerifyEvent) 
					{						
						if( 									
							(aVerifyEvent.character>='a' && aVerifyEvent.character<='f') || 
							(aVerifyEvent.character>='A' && aVerifyEvent.character<='F') ||
							(aVerifyEvent.character>='0' && aVerifyEvent.character<='9')   		
						)
						{																		
							// Same rule as AATR: eight-digit cap for typed digits, with keyCode 0
							// events from setText let through.
							if( fXCSRtext.getText().length()>=8 && fXCSRtext.getSelectionCount()==0 && aVerifyEvent.keyCode!=0 )
							{																	
								aVerifyEvent.doit = false;
							}
						}	
						else if( aVerifyEvent.keyCode!=SWT.DEL && aVerifyEvent.keyCode!=SWT.BS && aVerifyEvent.keyCode!=0 )
						{
							aVerifyEvent.doit = false;
						}
					}
				});		
				
				fXCSRtext.addModifyListener(new ModifyListener()
				{
					public void modifyText(ModifyEvent e) 
					{
						// Keeps valXCSR equal to the field's text, so the Select dialog and OK
						// both see the latest typed value. An empty field gives 0.
						valXCSR.setVal(hexFieldValue(fXCSRtext));							
					}
				});				
				
				//	Select button						
				Button fSelectXCSR = new Button(fGroupXCSR, SWT.PUSH);
				fSelectXCSR.setText("Select...");
				fSelectXCSR.addSelectionListener(new SelectionAdapter()
				{			
					public void widgetSelected(SelectionEvent evt)
					{
						// The bit editor works on the same valXCSR object, and its changes reach
						// the text field through the shellActivated refresh.
						RegisterConfig configXCSR = new RegisterConfig(shell.getShell(), "XCSR", (short)32, valXCSR);
										
						// 32 names for the 32-bit width: 8 named, 21 blank and 3 named, in that
						// order in the array.
						configXCSR.setBitName(
						new String []{
						"HALT", "STOP", "CST/ES", "CST/ES", "CST/ES", "CLKSW", "SEC/ER", "ENBDM",																									
						"", "", "", "", "", "", "", "", "", "", "", "", "", "", " ", " ", " ", " ", " ", " ", " ",																							
						"APCSC", "APCSC", "APCENB"																				
						});							
						
						configXCSR.setEnableMask(0x5000007);												
						configXCSR.open();	
					}
				});							
				
				Composite collectCompTDR_CSR = new Composite(collectComp, SWT.NONE);					
				collectCompTDR_CSR.setLayout(new GridLayout(2, true));
				collectCompTDR_CSR.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
								
				//	Trigger Definition Register
				Group fTriggerDefinitionRegisters = new Group(collectCompTDR_CSR, SWT.SHADOW_ETCHED_IN);
				fTriggerDefinitionRegisters.setText("Trigger Definition Register (TDR)");
				fTriggerDefinitionRegisters.setLayout(new GridLayout(4, false));
				fTriggerDefinitionRegisters.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));	
				
				Label fTDRlabel = new Label(fTriggerDefinitionRegisters, SWT.SHADOW_NONE);
				fTDRlabel.setText("TDR (hex):");
				
				final Text fTDRtext = new Text(fTriggerDefinitionRegisters, SWT.FILL|SWT.BORDER|SWT.SINGLE);			
				fTDRtext.setEditable(true);				
				// Filled from valTDR, which was reloaded from regTDR when the dialog opened.
				fTDRtext.setText(toZerosStrHex(valTDR.getVal(), (short)8));		
				
				fTDRtext.addVerifyListener(new VerifyListener()
				{
					public void verifyText(VerifyEvent aVerifyEvent) 
					{						
						if( 									
							(aVerifyEvent.character>='a' && aVerifyEvent.character<='f') || 
							(aVerifyEvent.character>='A' && aVerifyEvent.character<='F') ||
							(aVerifyEvent.character>='0' && aVerifyEvent.character<='9')   		
						)
						{																		
							// Same rule as AATR: eight-digit cap for typed digits, with keyCode 0
							// events from setText let through.
							if( fTDRtext.getText().length()>=8 && fTDRtext.getSelectionCount()==0 && aVerifyEvent.keyCode!=0 )
							{																	
								aVerifyEvent.doit = false;
							}
						}		
						else if( aVerifyEvent.keyCode!=SWT.DEL && aVerifyEvent.keyCode!=SWT.BS && aVerifyEvent.keyCode!=0 )
						{
							aVerifyEvent.doit = false;
						}
					}
				});		
				
				fTDRtext.addModifyListener(new ModifyListener()
				{
					public void modifyText(ModifyEvent e) 
					{
						// Keeps valTDR in step with the text, including when shellActivated
						// rewrites the field.
						valTDR.setVal(hexFieldValue(fTDRtext));							
					}
				});			
				
				//	Select button						
				Button fSelectTDR = new Button(fTriggerDefinitionRegisters, SWT.PUSH);
				fSelectTDR.setText("   Select...");
				fSelectTDR.addSelectionListener(new SelectionAdapter()
				{			
					public void widgetSelected(SelectionEvent evt)
					{
						// TDR is edited through the same RegisterConfig mechanism as AATR and
						// XCSR, working on the shared valTDR.
						RegisterConfig configTDR = new RegisterConfig(shell.getShell(), "TDR", (short)32, valTDR);
										
						// 32 names, one for each bit of the 32-bit width.
						configTDR.setBitName(
						new String []{
						"TRC1", "TRC0", "L2EBL", "L2EB6", "L2EB5", "L2EB4", "L2EB3", "L2EB2", "L2EB1",	"L2EB0","L2DI",
						"L2EA2", "L2EA1", "L2EA0", "L2PC", "L2PCI", "L2T", 												   								
						"L1T", "L1EBL", "L1ED6", "L1ED5", "L1ED4", "L1ED3", "L1ED2", "L1ED1", "L1ED0","L1DI",
						"L1EA2", "L1EA1", "L1EA0", "L1EPC", "L1PCI"																																									
						});							
						
						configTDR.setEnableMask(0xFFFFFFFF);												
						configTDR.open();	
					}
				});							
				
				//	Configuration Status Register
				Group fConfigurationStatusRegister = new Group(collectCompTDR_CSR, SWT.SHADOW_ETCHED_IN);			
				fConfigurationStatusRegister.setText("Configuration Status Register (CSR)");
				fConfigurationStatusRegister.setLayout(new GridLayout(3, false));
				fConfigurationStatusRegister.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));					
						
				Label fCSRlabel = new Label(fConfigurationStatusRegister, SWT.SHADOW_NONE);
				fCSRlabel.setText("CSR (hex):");
				
				final Text fCSRtext = new Text(fConfigurationStatusRegister, SWT.FILL|SWT.BORDER|SWT.SINGLE);			
				fCSRtext.setEditable(true);			
				// Filled from valCSR, which was reloaded from regCSR when the dialog opened.
				fCSRtext.setText(toZerosStrHex(valCSR.getVal(), (short)8));		
				
				fCSRtext.addVerifyListener(new VerifyListener()
				{
					public void verifyText(VerifyEvent aVerifyEvent) 
					{						
						if( 									
							(aVerifyEvent.character>='a' && aVerifyEvent.character<='f') || 
							(aVerifyEvent.character>='A' && aVerifyEvent.character<='F') ||
							(aVerifyEvent.character>='0' && aVerifyEvent.character<='9')   		
						)
						{																		
							// Same rule as AATR: eight-digit cap for typed digits, with keyCode 0
							// events from setText let through.
							if( fCSRtext.getText().length()>=8 && fCSRtext.getSelectionCount()==0 && aVerifyEvent.keyCode!=0 )
							{																	
								aVerifyEvent.doit = false;
							}
						}	
						else if( aVerifyEvent.keyCode!=SWT.DEL && aVerifyEvent.keyCode!=SWT.BS && aVerifyEvent.keyCode!=0 )
						{
							aVerifyEvent.doit = false;
						}
					}
				});									
				
				fCSRtext.addModifyListener(new ModifyListener()
				{
					public void modifyText(ModifyEvent e) 
					{
						// Keeps valCSR equal to the text, so the Select dialog opens on the
						// current value.
						valCSR.setVal(hexFieldValue(fCSRtext));							
					}
				});				
				
				//	Select button						
				Button fSelectCSR = new Button(fConfigurationStatusRegister, SWT.PUSH);
				fSelectCSR.setText("   Select...");
				fSelectCSR.addSelectionListener(new SelectionAdapter()
				{			
					public void widgetSelected(SelectionEvent evt)
					{
						RegisterConfig configCSR = new RegisterConfig(shell.getShell(), "CSR", (short)32, valCSR);
										
						// 32 names, one for each bit. Several names repeat across adjacent bits,
						// as with BSTAT on the first four.
						configCSR.setBitName(
						new String []{
						"BSTAT",  "BSTAT",  "BSTAT", "BSTAT", "FOF", "TRG", "HALT", "PKPT",																													
						"HLR3", "HLR2", "HLR1", "HLR0", "",																												
						"BKD", "PCD", "IPW", "MAP", "TRC", "EMU", "DDC1", "DDC0", "UHE", "BTB1", "BTB0",		
						"", "NLP", "IPI", "SSM", "", "", "", ""																																												
						});							
						
						configCSR.setEnableMask(0x7FF70);												
						configCSR.open();	
					}
				});		
				
				//  Configuration Status Register 2
				
				Group fConfigurationStatusrRegisters2 = new Group(collectComp, SWT.SHADOW_ETCHED_IN);			
				fConfigurationStatusrRegisters2.setText("Configuration Status Register 2 (CSR2)");
				fConfigurationStatusrRegisters2.setLayout(new GridLayout(2, false));
				fConfigurationStatusrRegisters2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));	
				
				//	CSR2
				Composite collectCompCSR2 = new Composite(fConfigurationStatusrRegisters2, SWT.NONE);
				collectCompCSR2.setLayout(new GridLayout(2, false));
				collectCompCSR2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
								
				Label fCSR2label = new Label(collectCompCSR2, SWT.SHADOW_NONE);
				fCSR2label.setText("CSR2 (hex):");
				
				final Text fCSR2text = new Text(collectCompCSR2, SWT.FILL|SWT.BORDER|SWT.SINGLE);			
				fCSR2text.setEditable(true);			
				// The initial text is set before the modify listener below is attached, so this
				// call does not re-select the combos.
				fCSR2text.setText(toZerosStrHex(valCSR2.getVal(), (short)8));		
				
				fCSR2text.addVerifyListener(new VerifyListener()
				{
					public void verifyText(VerifyEvent aVerifyEvent) 
					{						
						if( 									
							(aVerifyEvent.character>='a' && aVerifyEvent.character<='f') || 
							(aVerifyEvent.character>='A' && aVerifyEvent.character<='F') ||
							(aVerifyEvent.character>='0' && aVerifyEvent.character<='9')   		
						)
						{																		
							// Same rule as AATR. The keyCode 0 exemption matters most here,
							// because both CSR2 combos rewrite this field from code.
							if( fCSR2text.getText().length()>=8 && fCSR2text.getSelectionCount()==0 && aVerifyEvent.keyCode!=0 )
							{																	
								aVerifyEvent.doit = false;
							}
						}	
						else if( aVerifyEvent.keyCode!=SWT.DEL && aVerifyEvent.keyCode!=SWT.BS && aVerifyEvent.keyCode!=0 )
						{
							aVerifyEvent.doit = false;
						}
					}
				});							
				
				//	Select button						
				Button fSelectCSR2 = new Button(collectCompCSR2, SWT.PUSH);
				// The Select listener is attached further down, after both combos exist, though it
				// does not use them.
				fSelectCSR2.setText("   Select...");
				
				Composite collectCompCSR2Combo = new Composite(fConfigurationStatusrRegisters2, SWT.NONE);
				collectCompCSR2Combo.setLayout(new GridLayout(2, false));
				collectCompCSR2Combo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
												
				Label fModelabel = new Label(collectCompCSR2Combo, SWT.SHADOW_NONE);
				fModelabel.setText("Mode:");
				
				// The four modes correspond to the four values of the two-bit field in bits 3 and
				// 4 of CSR2 (mask 0x18), in index order.
				final Combo fCSR2Mode = new Combo(collectCompCSR2Combo, SWT.READ_ONLY);
				fCSR2Mode.add("Normal recording mode");
				fCSR2Mode.add("Continuous, normal recording");
				fCSR2Mode.add("PC profile recording only");
				fCSR2Mode.add("Continuous PC profile recording");
				fCSR2Mode.select(valCSR2.getVal()&0x18);				
				
				fCSR2Mode.addListener(SWT.Selection, new Listener()
				{			
					public void handleEvent(Event event) 
					{
						// Clears bits 3 and 4, then ORs in the new index shifted into place. For
						// example, CSR2 0x41 with index 3 gives 0x41 & ~0x18 = 0x41, then 0x41 |
						// (3 << 3) = 0x59.
						valCSR2.setVal(valCSR2.getVal()&(~0x18));
						valCSR2.setVal(valCSR2.getVal()|((fCSR2Mode.getSelectionIndex()<<3)&0x18));
						
						// Writing the new value to the text fires the CSR2 modify listener, which
						// parses "00000059" back to 0x59 and re-selects both combos from it.
						// Because the value was set first, the round trip leaves it unchanged.
						fCSR2text.setText(toZerosStrHex(valCSR2.getVal(), (short)8));
					}
				});
				
				fCSR2Mode.setVisibleItemCount(fCSR2Mode.getItemCount());
				
				Label fStartStoplabel = new Label(collectCompCSR2Combo, SWT.SHADOW_NONE);
				fStartStoplabel.setText("Start/Stop:");
				
				// Eight start/stop choices correspond to the eight values of the three-bit field
				// in bits 0 to 2 of CSR2 (mask 0x7), in index order.
				final Combo fCSR2StartStop = new Combo(collectCompCSR2Combo, SWT.READ_ONLY);
				fCSR2StartStop.add("Disabled, not recording");
				fCSR2StartStop.add("Enabled, unconditionally recording");
				fCSR2StartStop.add("Start by ABxR, stop by PBR0");
				fCSR2StartStop.add("Start by ABxR, stop by PBR1");
				fCSR2StartStop.add("Start by PBR0, stop by ABxR");
				fCSR2StartStop.add("Start by PBR0, stop by PBR1");
				fCSR2StartStop.add("Start by PBR1, stop by ABxR");
				fCSR2StartStop.add("Start by PBR1, stop by PBR0");
				fCSR2StartStop.select(valCSR2.getVal()&0x7);			
				
				fCSR2StartStop.addListener(SWT.Selection, new Listener()
				{
					public void handleEvent(Event event) 
					{
						// Replaces only the low three bits. For example, 0x59 with index 5 gives
						// 0x59 & ~7 = 0x58, then 0x58 | 5 = 0x5D, shown as "0000005D".
						valCSR2.setVal(valCSR2.getVal()&(~0x7));
						valCSR2.setVal(valCSR2.getVal()|(fCSR2StartStop.getSelectionIndex()&0x7));
						
						fCSR2text.setText(toZerosStrHex(valCSR2.getVal(), (short)8));
					}			
				});
				
				fCSR2StartStop.setVisibleItemCount(fCSR2StartStop.getItemCount());
				
				fSelectCSR2.addSelectionListener(new SelectionAdapter()
				{			
					public void widgetSelected(SelectionEvent evt)
					{
						// The bit editor gets the shared valCSR2. When focus returns,
						// shellActivated updates both the text and the two combos from it.
						RegisterConfig configCSR2 = new RegisterConfig(shell.getShell(), "CSR2", (short)32, valCSR2);			
						
						configCSR2.setBitName(
						new String []{
						"PSTBP", "", "COPHR", "IOPHR", "IADHR", "", "BFHBR", "BDFR", 																	
						"PSTBH", "PSTBS", "PSTBS", "", "PSTHR", "PSTHR", "PSTHR", "PSTHR",														
						"PSTBW", "PSTBW", "PSTBW", "PSTBW", "PSTBW", "PSTBW", "PSTBW", "PSTBW",												
						"PSTBR", "APCDIV", "", "PSTBR", "PSTBR", "PSTBS", "PSTBS", "PSTBS"										
						});							
						
						// The mask is passed as given; RegisterConfig uses it together with the 32
						// names above.
						configCSR2.setEnableMask(0x10000DF);												
						configCSR2.open();	
					}
				});							
				
				// This listener is attached last because it updates both combos. It makes typed
				// text drive the combos. For example, "0000001A" gives mode (0x1A & 0x18) >> 3 = 3
				// and start/stop 0x1A & 7 = 2. Partial text is parsed as it is typed, and an empty
				// field gives 0.
				fCSR2text.addModifyListener(new ModifyListener()
				{
					public void modifyText(ModifyEvent e) 
					{
						valCSR2.setVal(hexFieldValue(fCSR2text));							
						
						fCSR2Mode.select((valCSR2.getVal()&0x18)>>3);
						fCSR2StartStop.select(valCSR2.getVal()&0x7);
					}
				});
														
				//  Last section: Button Ok and Cancel				
				Composite collectComp4 = new Composite(shell, SWT.NONE);					
				collectComp4.setLayout(new GridLayout(2, false));
				// The OK and Cancel row is right-aligned below the register groups.
				collectComp4.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
												
				//	Ok						
				final Button fOK = new Button(collectComp4, SWT.PUSH);
				fOK.setText("      Ok      ");				
				
				//	Cancel				
				final Button fCancel = new Button(collectComp4, SWT.PUSH);
				fCancel	.setText(" Cancel ");		
				
				//	Listeners
				
				shell.addShellListener(new ShellListener()
				{
					public void shellActivated(ShellEvent e)
					{						
						// Refresh Register Values
						
						fAATRtext.setText(toZerosStrHex(valAATR.getVal(), (short)8));
						fXCSRtext.setText(toZerosStrHex(valXCSR.getVal(), (short)8));
						fTDRtext.setText(toZerosStrHex(valTDR.getVal(), (short)8));
						fCSRtext.setText(toZerosStrHex(valCSR.getVal(), (short)8));
						fCSR2text.setText(toZerosStrHex(valCSR2.getVal(), (short)8));
						
						// Reset drop dowm selection list
						
						fCSR2Mode.select((valCSR2.getVal()&0x18)>>3);
						fCSR2StartStop.select(valCSR2.getVal()&0x7);
					}
					
					//	Empty methods for interface						
					
					public void shellClosed(ShellEvent e)
					{								
					}
					
					public void shellDeactivated(ShellEvent e)
					{												
					}
					
					public void shellDeiconified(ShellEvent e)
					{												
					}
					
					public void shellIconified(ShellEvent e)
					{												
					}						
				});
				
				// OK and Cancel share this listener. Only the OK branch commits anything; both
				// buttons close the shell. On Cancel, the RegisterValue objects keep their edits,
				// but they are reloaded from the reg fields the next time the dialog opens, so
				// those edits are lost.
				Listener listenerOK = new Listener() 
				{					
					public void handleEvent(Event event) 
					{						
						if(event.widget == fOK)
						{
							// Commits the five edited registers from their RegisterValue copies
							// into the fields that updateConfig and saveSettingsFromUi read.
							regAATR = valAATR.getVal();
							regXCSR = valXCSR.getVal();
							regTDR = valTDR.getVal();
							regCSR = valCSR.getVal();
							regCSR2 = valCSR2.getVal();
							
							// Same long-then-int cast as the modify listeners, so 8-digit values
							// above 7FFFFFFF are stored as negative ints. An empty field gives 0.
							valPBR0 = hexFieldValue(fPBR0text);
							valPBR1 = hexFieldValue(fPBR1text);
							valPBR2 = hexFieldValue(fPBR2text);
							valPBR3 = hexFieldValue(fPBR3text);
							valPBMR = hexFieldValue(fPBMRtext);
							valABxR = hexFieldValue(fABxRtext);
							valDBR = hexFieldValue(fDBRtext);							
							valDBMR = hexFieldValue(fDBMRtext);						
							
							// No setExpertRegs call is made here. The committed values reach the
							// data source's collection config later, through saveSettingsFromUi or
							// saveSettingsFromConfig.
							saveDataSource();
							
							parentTab.updateLaunchConfigurationDialog();
						}
						
						// Closing disposes the dialog's widgets, which is why the next button
						// click builds a new shell.
						shell.close();
					}
				};
				
				fOK.addListener(SWT.Selection, listenerOK);									
				fCancel.addListener(SWT.Selection, listenerOK); 														
		
				// Attaches the expert-settings help topic to the whole dialog shell.
				String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.CFv1.expertsettings.contexthelp");
				PlatformUI.getWorkbench().getHelpSystem().setHelp(shell, contextID);				
				
				//	Set initial size and show dialog						
				shell.pack();
				shell.open();				
			}		
		});
		
		
				
		//	Trace Starts/Stops section
		
		//	Separator		
		new Label(tabComposite, SWT.SEPARATOR|SWT.HORIZONTAL).setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		Composite traceStartStopComposite = new Composite(tabComposite, SWT.NONE);
		traceStartStopComposite.setLayout(new GridLayout(2, false));
		traceStartStopComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		this.traceStartStopLabel = new Label(traceStartStopComposite, SWT.NONE); 
		this.traceStartStopLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));	
		this.traceStartStopLabel.setText("Trace Start/Stop Conditions:");
		
		this.traceStartStopHelp = new QuickHelpWidget(
			traceStartStopComposite, QUICKHELP_TRACESTARTSTOP_TITLE, QUICKHELP_TRACESTARTSTOP_TEXT
		);	
				
		Composite startStopComp = new Composite(tabComposite, SWT.NONE);
		GridLayout startStopCompGL = new GridLayout(3, false);
		startStopCompGL.verticalSpacing = 0;
		startStopCompGL.marginHeight = 0;
		startStopCompGL.verticalSpacing = 0;
		startStopComp.setLayout(startStopCompGL);
		startStopComp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
						
		this.parentTab.createVerticalSpacer(startStopComp, 2);
		
		// The selected index, from 0 to 9, is stored directly as the
		// CFv1_TRACE_START_STOP_CONDITION attribute and passed to setStartStopCondition.
		// Reordering START_STOP_ITEMS would therefore change the meaning of saved configurations.
		this.fStartStopConditions = new Combo(startStopComp, SWT.READ_ONLY);
		this.fStartStopConditions.setItems(START_STOP_ITEMS);
		this.fStartStopConditions.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent evt)
			{
				parentTab.updateLaunchConfigurationDialog();
			}
		});	
		// Shows all ten conditions in the drop-down without a scroll bar.
		this.fStartStopConditions.setVisibleItemCount(this.fStartStopConditions.getItemCount());
		
		// Trace PC Address Section
		
		//	Separator		
		new Label(tabComposite, SWT.SEPARATOR|SWT.HORIZONTAL).setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		Composite tracePCAddressComposite = new Composite(tabComposite, SWT.NONE);
		tracePCAddressComposite.setLayout(new GridLayout(2, false));
		tracePCAddressComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		this.pcAddressLabel = new Label(tracePCAddressComposite, SWT.NONE); 
		this.pcAddressLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));	
		this.pcAddressLabel.setText("Target PC Address:");
		
		this.tracePCAddressHelp = new QuickHelpWidget(
			tracePCAddressComposite, QUICKHELP_TRACEPCSIZE_TITLE, QUICKHELP_TRACEPCSIZE_TEXT
		);	
				
		Composite pcAddressBytesComp = new Composite(tabComposite, SWT.NONE);
		GridLayout pcAddressCompBytesGL = new GridLayout(6, false);
		pcAddressCompBytesGL.verticalSpacing = 0;
		pcAddressCompBytesGL.marginHeight = 0;
		pcAddressCompBytesGL.verticalSpacing = 0;
		pcAddressBytesComp.setLayout(pcAddressCompBytesGL);
		pcAddressBytesComp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
						
		this.parentTab.createVerticalSpacer(pcAddressBytesComp, 2);
		
		this.fPC2Bytes = new Button(pcAddressBytesComp, SWT.RADIO);
		this.fPC2Bytes.setText("2 Bytes");
		this.fPC2Bytes.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));	
		this.fPC2Bytes.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent evt)
			{				
				// Each PC-size radio clears the other, so only one width is recorded in the
				// PC_2_BYTES and PC_3_BYTES attributes.
				fPC3Bytes.setSelection(false);					
				parentTab.updateLaunchConfigurationDialog();
			}
		});
		
		this.parentTab.createVerticalSpacer(pcAddressBytesComp, 2);
		
		this.fPC3Bytes = new Button(pcAddressBytesComp, SWT.RADIO);
		this.fPC3Bytes.setText("3 Bytes");		
		this.fPC3Bytes.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		this.fPC3Bytes.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent evt)
			{
				fPC2Bytes.setSelection(false);						
				parentTab.updateLaunchConfigurationDialog();
			}
		});			
		
		// Capture Data Section
		
		//	Separator
		new Label(tabComposite, SWT.SEPARATOR|SWT.HORIZONTAL).setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		Composite traceDataComposite = new Composite(tabComposite, SWT.NONE);
		traceDataComposite.setLayout(new GridLayout(2, false));
		traceDataComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		this.dataTraceLabel = new Label(traceDataComposite, SWT.NONE); 
		this.dataTraceLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));	
		this.dataTraceLabel.setText("Trace data values:");
		
		this.traceDataHelp = new QuickHelpWidget(
			traceDataComposite, QUICKHELP_TRACEDATA_TITLE, QUICKHELP_TRACEDATA_TEXT
		);	
				
		Composite readWriteDataComp = new Composite(tabComposite, SWT.NONE);
		GridLayout readWriteDataCompGL = new GridLayout(6, false);
		readWriteDataCompGL.verticalSpacing = 0;
		readWriteDataCompGL.marginHeight = 0;				
		readWriteDataCompGL.verticalSpacing = 0;
		readWriteDataComp.setLayout(readWriteDataCompGL);
		readWriteDataComp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
						
		this.parentTab.createVerticalSpacer(readWriteDataComp, 2);
		
		// These check boxes set READ_DATA_TRACE and WRITE_DATA_TRACE. A click only marks the
		// dialog changed, because no other control's state depends on them.
		this.fCaptureReadData = new Button(readWriteDataComp, SWT.CHECK);
		this.fCaptureReadData.setText("Read Data");
		this.fCaptureReadData.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		this.fCaptureReadData.addSelectionListener(new SelectionAdapter()
		{				
			public void widgetSelected(SelectionEvent evt)
			{						
				parentTab.updateLaunchConfigurationDialog();				
			}
		});
		
		this.parentTab.createVerticalSpacer(readWriteDataComp, 2);
		
		this.fCaptureWriteData = new Button(readWriteDataComp, SWT.CHECK);
		this.fCaptureWriteData.setText("Write Data");		
		this.fCaptureWriteData.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		this.fCaptureWriteData.addSelectionListener(new SelectionAdapter()
		{				
			public void widgetSelected(SelectionEvent evt)
			{									
				parentTab.updateLaunchConfigurationDialog();				
			}
		});			
	}
	
	/**
	 * Sets the default values for all controls.
	 */
	public void setDefaults(ILaunchConfigurationWorkingCopy config) 
	{				
		// After the parent's defaults, a new configuration starts with continuous trace off and
		// BACKUP_ELD on. The other CFv1 attributes fall back to the defaults used in
		// initializeFrom.
		super.setDefaults(config);	
		
		config.setAttribute("com.elnerix.analysis.CONTINUOUS_TRACE", false);
		config.setAttribute("com.elnerix.analysis.BACKUP_ELD", true);	
	}

	/**
	 * See {@link ILaunchConfigurationTab}
	 */
	public void performApply(ILaunchConfigurationWorkingCopy config) 
	{
		// The parent applies its own settings first. When analysis is switched off, the method
		// returns early and the CFv1 data source is left untouched.
		super.performApply(config);	
		
		if(!this.fEnableAnalysis.getSelection())
			return;
		
		this.saveSettingsFromUi(config);
	}
	
	/**
	 * Updates the passed configuration depending on user input and sets the main fields.
	 * 
	 * @param config the configuration to update
	 */
	public void updateConfig(ILaunchConfigurationWorkingCopy config)
	{									
		// Writes every CFv1 control to attributes of the working copy. The connection block below
		// also changes the remote connection attributes depending on whether analysis is enabled.
		super.updateConfig(config);	
		
		
		// With analysis enabled, the remote connection is pointed at the simulator
		// started with the profiling library; otherwise the defaults are restored.
		if(this.fEnableAnalysis.getSelection())
		{ 
			try
			{
				// The executable is rewritten only when none is set or when it already equals the
				// profiling command line, so a user-chosen executable is left alone. The port
				// moves from 41475 to 40969 only if it is still 41475, which is also the value
				// returned when the attribute is absent. Any exception here is silently ignored.
				if(config.getAttribute(CCSCommonConnectionData.SPN("CCS_Remote_Connection", "CCSExeName"), "").equals("") 
						|| config.getAttribute(CCSCommonConnectionData.SPN("CCS_Remote_Connection", "CCSExeName"), "").equals("\"${SC_TOOLS_HOME}\\ccs\\bin\\ccssim2.exe\" -imodel \"-profiling_lib profiling_simapi\""))
				{
					config.setAttribute(CCSCommonConnectionData.SPN("CCS_Remote_Connection", "CCSExeName"), "\"${SC_TOOLS_HOME}\\ccs\\bin\\ccssim2.exe\" -imodel \"-profiling_lib profiling_simapi\"");
					if (config.getAttribute(CCSCommonConnectionData.SPN("CCS_Remote_Connection", "CCSPortNumber"), "41475").equals("41475"))
					{
						config.setAttribute(CCSCommonConnectionData.SPN("CCS_Remote_Connection", "CCSPortNumber"), "40969");
					}
					config.setAttribute(CCSCommonConnectionData.SPN("CCS_Remote_Connection", "specifyCCSExe"), true);
				}

			} catch (Exception e)
			{}
		}	
		else
		{
			try
			{
				if(config.getAttribute(CCSCommonConnectionData.SPN("CCS_Remote_Connection", "CCSExeName"), "").length()==0 
						|| config.getAttribute(CCSCommonConnectionData.SPN("CCS_Remote_Connection", "CCSExeName"), "").equals("\"${SC_TOOLS_HOME}\\ccs\\bin\\ccssim2.exe\" -imodel \"-profiling_lib profiling_simapi\""))
				{
					// This reverses the enabled branch. The port returns to 41475 only if it is
					// exactly 40969, and specifyCCSExe is cleared. The executable string itself is
					// left as it is.
					if (config.getAttribute(CCSCommonConnectionData.SPN("CCS_Remote_Connection", "CCSPortNumber"), "41475").equals("40969"))
						config.setAttribute(CCSCommonConnectionData.SPN("CCS_Remote_Connection", "CCSPortNumber"), "41475");
					
					config.setAttribute(CCSCommonConnectionData.SPN("CCS_Remote_Connection", "specifyCCSExe"), false);
				}

			} catch (Exception e)
			{}
		}  
		
		// Non-standar settings are saved as attributes of the config object
		
		boolean backupEld = true; 
		
		// backupEld, declared just above, is always true, so BACKUP_ELD is written as true on
		// every update whatever default was set earlier.
		boolean userConfig = this.fEnableUserSettings.getSelection();
		boolean loggingEnabled = this.fEnableLogging.getSelection();										
		boolean continuousTrace = this.fContinuousTrace.getSelection();
		boolean pcsyncTrace = this.fPcsyncTrace.getSelection();
		
		boolean stopTargetAtBufferFull = this.fStopTargetAtBufferFull.getSelection();
		
		// getSelectionIndex returns -1 when no item is selected, and that -1 would be stored as
		// the attribute value.
		int pcsyncCyclesIndex = this.fPcsyncCycles.getSelectionIndex();			
		int startStopCondition = this.fStartStopConditions.getSelectionIndex();
		
		boolean pc2Bytes = this.fPC2Bytes.getSelection();
		boolean pc3Bytes = this.fPC3Bytes.getSelection();
		boolean captureReadData = this.fCaptureReadData.getSelection();
		boolean captureWriteData = this.fCaptureWriteData.getSelection();
		boolean expertSettings = this.fExpertSettings.getSelection();
					
		config.setAttribute("com.elnerix.analysis.USER_CONFIG", userConfig);							
		config.setAttribute("com.elnerix.analysis.ENABLE_LOGGING", loggingEnabled);					
		config.setAttribute("com.elnerix.analysis.BACKUP_ELD", backupEld);					
		config.setAttribute("com.elnerix.analysis.CONTINUOUS_TRACE", continuousTrace);
		config.setAttribute("com.elnerix.analysis.PCSYNC_TRACE", pcsyncTrace);
		config.setAttribute("com.elnerix.analysis.VAL_PCSYNC_CYCLES_INDEX", pcsyncCyclesIndex);
		config.setAttribute("com.elnerix.analysis.CFv1_STOP_TARGET_AT_BUFFER_FULL", stopTargetAtBufferFull);
		
		config.setAttribute("com.elnerix.analysis.CFv1_TRACE_START_STOP_CONDITION", startStopCondition);
		
		config.setAttribute("com.elnerix.analysis.PC_2_BYTES", pc2Bytes);
		config.setAttribute("com.elnerix.analysis.PC_3_BYTES", pc3Bytes);
		config.setAttribute("com.elnerix.analysis.READ_DATA_TRACE", captureReadData);
		config.setAttribute("com.elnerix.analysis.WRITE_DATA_TRACE", captureWriteData);
		config.setAttribute("com.elnerix.analysis.EXPERT_SETTINGS", expertSettings);
		
		// Register attributes are written only in expert mode. In the other modes, the register
		// values already in the working copy stay as they are.
		if(expertSettings)
		{
			config.setAttribute("com.elnerix.analysis.VAL_PBR0", valPBR0);
			config.setAttribute("com.elnerix.analysis.VAL_PBR1", valPBR1);
			config.setAttribute("com.elnerix.analysis.VAL_PBR2", valPBR2);
			config.setAttribute("com.elnerix.analysis.VAL_PBR3", valPBR3);
			config.setAttribute("com.elnerix.analysis.VAL_PBMR", valPBMR);
			config.setAttribute("com.elnerix.analysis.VAL_ABxR", valABxR);
			config.setAttribute("com.elnerix.analysis.VAL_DBR", valDBR);
			config.setAttribute("com.elnerix.analysis.VAL_DBMR", valDBMR);
			config.setAttribute("com.elnerix.analysis.VAL_AATR", regAATR);
			config.setAttribute("com.elnerix.analysis.VAL_XCSR", regXCSR);
			config.setAttribute("com.elnerix.analysis.VAL_TDR", regTDR);
			config.setAttribute("com.elnerix.analysis.VAL_CSR", regCSR);
			config.setAttribute("com.elnerix.analysis.VAL_CSR2", regCSR2);
		}									
	}
	
	/**
	 * Used when the configuration comes from user code. It disables every trace-mode, start/stop,
	 * PC-width and data control, their labels and help widgets, and the halt check box. The
	 * analysis, user-code and logging check boxes are left alone.
	 */
	protected void disableSetConfigTabContent()
	{
		this.fContinuousTrace.setEnabled(false);
		this.fOverwriteTrace.setEnabled(false);
		this.fPcsyncTrace.setEnabled(false);
		this.fPcsyncCycles.setEnabled(false);
		this.fExpertSettings.setEnabled(false);
		this.fConfigExpertSettings.setEnabled(false);
		this.fStartStopConditions.setEnabled(false);
		this.fPC2Bytes.setEnabled(false);
		this.fPC3Bytes.setEnabled(false);
		this.fCaptureReadData.setEnabled(false);
		this.fCaptureWriteData.setEnabled(false);	
		this.traceModeHelp.setEnabled(false);
		this.traceStartStopHelp.setEnabled(false);
		this.tracePCAddressHelp.setEnabled(false);
		this.traceDataHelp.setEnabled(false);
		this.traceModeLabel.setEnabled(false);
		this.cyclesLabel.setEnabled(false);
		this.traceStartStopLabel.setEnabled(false);
		this.pcAddressLabel.setEnabled(false);
		this.dataTraceLabel.setEnabled(false);				
		this.fStopTargetAtBufferFull.setEnabled(false);
	}
			
	/**
	 * Initializes this tab with default values.
	 * 
	 * @param config the configuration to load the values from
	 */
	public void initializeFrom(ILaunchConfiguration config)
	{		
		// Once formInitialised is true, later calls return at once, so the controls keep their
		// current state instead of being reloaded from the configuration.
		if( this.formInitialised )
			return;
		
		// The name is set before the parent's initializeFrom runs. For a configuration named
		// "Blinky" it becomes "analysis_cfv1_setup_Blinky.datasource", so each launch
		// configuration gets its own data source file.
		this.dsFilename = "analysis_cfv1_setup".concat("_").concat(config.getName()).concat(".datasource");
		
		super.initializeFrom(config);
		
		try
		{
			//	Non-standard (concrete here) config attributes may appear
			
			this.fEnableUserSettings.setSelection(config.getAttribute("com.elnerix.analysis.USER_CONFIG", false));
			this.fEnableLogging.setSelection(config.getAttribute("com.elnerix.analysis.ENABLE_LOGGING", false));			
			this.fContinuousTrace.setSelection(config.getAttribute("com.elnerix.analysis.CONTINUOUS_TRACE", false));
			this.fPcsyncTrace.setSelection(config.getAttribute("com.elnerix.analysis.PCSYNC_TRACE", false));									
			this.fPcsyncCycles.select(config.getAttribute("com.elnerix.analysis.VAL_PCSYNC_CYCLES_INDEX", 0));
			this.fExpertSettings.setSelection(config.getAttribute("com.elnerix.analysis.EXPERT_SETTINGS", false));
			this.fCaptureReadData.setSelection(config.getAttribute("com.elnerix.analysis.READ_DATA_TRACE", false));
			this.fCaptureWriteData.setSelection(config.getAttribute("com.elnerix.analysis.WRITE_DATA_TRACE", false));
			// Automatic mode has no attribute of its own. It is selected whenever neither
			// continuous nor profile-only was stored.
			this.fOverwriteTrace.setSelection(!this.fContinuousTrace.getSelection() && !this.fPcsyncTrace.getSelection());																					
			this.fStopTargetAtBufferFull.setSelection(config.getAttribute("com.elnerix.analysis.CFv1_STOP_TARGET_AT_BUFFER_FULL", false));								
			this.fStartStopConditions.select(config.getAttribute("com.elnerix.analysis.CFv1_TRACE_START_STOP_CONDITION", 0));
			this.fPC2Bytes.setSelection(config.getAttribute("com.elnerix.analysis.PC_2_BYTES", false));			
			// PC_3_BYTES defaults to true, so a configuration that has never been saved shows the
			// 3-byte width.
			this.fPC3Bytes.setSelection(config.getAttribute("com.elnerix.analysis.PC_3_BYTES", true));			
			
			// When the attributes are absent, the register fields default to 0. The dialog then
			// shows "00000000" for them.
			valPBR0 = config.getAttribute("com.elnerix.analysis.VAL_PBR0", 0);
			valPBR1 = config.getAttribute("com.elnerix.analysis.VAL_PBR1", 0);
			valPBR2 = config.getAttribute("com.elnerix.analysis.VAL_PBR2", 0);
			valPBR3 = config.getAttribute("com.elnerix.analysis.VAL_PBR3", 0);
			valPBMR = config.getAttribute("com.elnerix.analysis.VAL_PBMR", 0);
			valABxR = config.getAttribute("com.elnerix.analysis.VAL_ABxR", 0);
			valDBR = config.getAttribute("com.elnerix.analysis.VAL_DBR", 0);
			valDBMR = config.getAttribute("com.elnerix.analysis.VAL_DBMR", 0);
			
			regAATR = config.getAttribute("com.elnerix.analysis.VAL_AATR", 0);
			regXCSR = config.getAttribute("com.elnerix.analysis.VAL_XCSR", 0);
			regTDR = config.getAttribute("com.elnerix.analysis.VAL_TDR", 0);
			regCSR = config.getAttribute("com.elnerix.analysis.VAL_CSR", 0);
			regCSR2 = config.getAttribute("com.elnerix.analysis.VAL_CSR2", 0);	
			
			// Enabled states are recomputed only after every selection has been loaded, because
			// they depend on the mode and option choices set above.
			setUIComponentState();	
						
		} catch (Exception e)
		{
			// A failure partway through leaves the controls loaded so far with their new values
			// and the rest unchanged, and setUIComponentState is skipped.
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Sets the state of the enabled attribute depending on other UI components.
	 */
	protected void setUIComponentState()
	{		
		// The parent's state logic runs first. The CFv1 rules apply only once formInitialised is
		// true.
		super.setUIComponentState();
		
		if( !this.formInitialised )
			return;

		boolean hasProfessionalLicense = false; 		
		
		// The data source is reloaded on every call. The professional license flag stays false if
		// there is no data source or if reading it throws, which puts the tab in the restricted
		// branch.
		this.loadDataSource();
		
		if( this.datasource != null )
		{
			try
			{
				MCU_CFv1_DataSourceDef dsCFv1 = MCU_CFv1_DataSourceDefHelper.narrow(this.datasource);
				MCU_CFv1_Collection_ConfigDef cfv1CollectionConfigDef = dsCFv1.getCollectionConfig();
				hasProfessionalLicense = cfv1CollectionConfigDef.hasProfessionalLicense();
				
			} catch (Exception e)
		    {
				System.out.println(e.getStackTrace());
		    }
		}
		
		// There are three cases: the analysis check box is disabled, the user configures in code,
		// or the normal case. In the normal case each control is further limited by the selected
		// mode.
		if(this.fEnableAnalysis.getEnabled())
		{
		
			if( hasProfessionalLicense )
			{						
				//  Section - Profiling Type
													
				this.fEnableUserSettings.setEnabled(this.fEnableAnalysis.getSelection());									
				this.fContinuousTrace.setEnabled(this.fEnableAnalysis.getSelection());									
				this.fPcsyncTrace.setEnabled(this.fEnableAnalysis.getSelection());
				// The cycle count is only meaningful in profile-only mode, so the combo follows
				// the fPcsyncTrace selection.
				this.fPcsyncCycles.setEnabled(this.fEnableAnalysis.getSelection() && this.fPcsyncTrace.getSelection());
				this.fExpertSettings.setEnabled(this.fEnableAnalysis.getSelection());
				// This is based on fExpertSettings' enabled state as just set, so the Configure
				// button is enabled only when expert mode is both available and selected.
				this.fConfigExpertSettings.setEnabled(this.fExpertSettings.isEnabled() && this.fExpertSettings.getSelection());
				this.fCaptureReadData.setEnabled(this.fEnableAnalysis.getSelection() && !this.fPcsyncTrace.getSelection() && !this.fExpertSettings.getSelection());
				this.fCaptureWriteData.setEnabled(this.fEnableAnalysis.getSelection() && !this.fPcsyncTrace.getSelection() && !this.fExpertSettings.getSelection());
			}
			else
			{
				// Without a professional license, only automatic mode remains. The other modes and
				// data capture are disabled and cleared, and automatic is forced on.
				this.fContinuousTrace.setEnabled(false);									
				this.fPcsyncTrace.setEnabled(false);
				this.fPcsyncCycles.setEnabled(false);
				this.fExpertSettings.setEnabled(false);
				this.fConfigExpertSettings.setEnabled(false);
				this.fCaptureReadData.setEnabled(false);
				this.fCaptureWriteData.setEnabled(false);
							
				this.fContinuousTrace.setSelection(false);									
				this.fPcsyncTrace.setSelection(false);	
				this.fExpertSettings.setSelection(false);				
				this.fCaptureReadData.setSelection(false);
				this.fCaptureWriteData.setSelection(false);
				
				this.fOverwriteTrace.setSelection(true);
			}
			
			// With the configuration set in user code, disableSetConfigTabContent greys out every
			// trace choice, whatever the license branch above enabled.
			if( this.fEnableAnalysis.getSelection() && this.fEnableUserSettings.getSelection() )
			{
				this.disableSetConfigTabContent();
			}
			else
			{
				this.fOverwriteTrace.setEnabled(this.fEnableAnalysis.getSelection());		
				// This reads fOverwriteTrace's enabled state set on the previous line, so the two
				// lines must stay in this order.
				this.fStopTargetAtBufferFull.setEnabled(this.fOverwriteTrace.getEnabled() && this.fOverwriteTrace.getSelection());				
				// Start/stop and PC width are disabled in expert mode, since the registers define
				// them.
				this.fStartStopConditions.setEnabled(this.fEnableAnalysis.getSelection() && !this.fExpertSettings.getSelection());
				this.fPC2Bytes.setEnabled(this.fEnableAnalysis.getSelection() && !this.fExpertSettings.getSelection());
				this.fPC3Bytes.setEnabled(this.fEnableAnalysis.getSelection() && !this.fExpertSettings.getSelection());
				this.traceModeHelp.setEnabled(this.fEnableAnalysis.getSelection());
				this.traceStartStopHelp.setEnabled(this.fEnableAnalysis.getSelection());
				this.tracePCAddressHelp.setEnabled(this.fEnableAnalysis.getSelection());
				this.traceDataHelp.setEnabled(this.fEnableAnalysis.getSelection());						
				this.traceModeLabel.setEnabled(this.fEnableAnalysis.getSelection());
				this.cyclesLabel.setEnabled(this.fEnableAnalysis.getSelection());
				this.traceStartStopLabel.setEnabled(this.fEnableAnalysis.getSelection());							
				this.pcAddressLabel.setEnabled(this.fEnableAnalysis.getSelection());
				this.dataTraceLabel.setEnabled(this.fEnableAnalysis.getSelection());				
			}
		}
		else
		{
			// With the analysis check box itself disabled, every CFv1 trace control, label and
			// help widget is disabled.
			this.fContinuousTrace.setEnabled(false);
			this.fOverwriteTrace.setEnabled(false);	
			this.fPcsyncTrace.setEnabled(false);
			this.fPcsyncCycles.setEnabled(false);
			this.fExpertSettings.setEnabled(false);
			this.fConfigExpertSettings.setEnabled(false);
			this.fStartStopConditions.setEnabled(false);					
			this.fPC2Bytes.setEnabled(false);
			this.fPC3Bytes.setEnabled(false);
			this.fCaptureReadData.setEnabled(false);
			this.fCaptureWriteData.setEnabled(false);
			this.traceModeHelp.setEnabled(false);
			this.traceStartStopHelp.setEnabled(false);
			this.tracePCAddressHelp.setEnabled(false);
			this.traceDataHelp.setEnabled(false);					
			this.traceModeLabel.setEnabled(false);
			this.cyclesLabel.setEnabled(false);
			this.traceStartStopLabel.setEnabled(false);						
			this.pcAddressLabel.setEnabled(false);
			this.dataTraceLabel.setEnabled(false);	
		}
	}
	
	// Upper-case hex form of value, left-padded with zeros to size digits
	
	public String toZerosStrHex(int value, short size)
	{
		// For example, with value 0x1A and size 8, the hex text "1A" has length 2, so six zeros
		// are added, giving "0000001A". A negative value such as -1 is already "FFFFFFFF", eight
		// digits, so no padding is added.
		String text = "";		
		
		for(short i=0; i <(size-Integer.toHexString(value).toUpperCase().length()); i++) text+="0";
		
		return text+Integer.toHexString(value).toUpperCase();
	}

	/**
	 * Reads a register field as hex, cast down to int; an empty field gives 0.
	 */
	private int hexFieldValue(Text t)
	{
		String s = t.getText();
		// Long.parseLong throws NumberFormatException on any non-hex character; the verify
		// listeners allow only hex digits to be typed.
		return (s.length() == 0) ? 0 : (int)Long.parseLong(s, 16);
	}
	
	@Override
	protected void dataBind() 
	{				
		// Fills the controls from the data source's CFv1 collection config. Settings that config
		// does not return, such as cycles, PC width, data capture and the registers, are read from
		// the working copy's attributes. Errors are logged, and controls set before the failure
		// keep their new values.
		MCU_CFv1_DataSourceDef dsCFv1 = null;
		MCU_CFv1_Collection_ConfigDef cfv1CollectionConfigDef = null;
		
		try {			
			dsCFv1 = MCU_CFv1_DataSourceDefHelper.narrow(this.datasource);						
			
			cfv1CollectionConfigDef = dsCFv1.getCollectionConfig();
			
			this.fEnableAnalysis.setSelection(cfv1CollectionConfigDef.getProfilerEnabled());
			this.fEnableUserSettings.setSelection(cfv1CollectionConfigDef.getUserConfig());
			this.fEnableLogging.setSelection(cfv1CollectionConfigDef.getLoggingEnabled());					
			
			boolean continuousTrace = cfv1CollectionConfigDef.getContinuousTrace();
			boolean pcSyncTrace = cfv1CollectionConfigDef.getPcsyncTrace();
			boolean expertSettings = cfv1CollectionConfigDef.getExpertSettings();
			
			// The modes are checked in priority order: continuous, then profile-only, then expert,
			// then automatic. For example, if both continuous and profile-only are true in the
			// data source, only continuous is selected.
			if(continuousTrace)
			{
				this.fContinuousTrace.setSelection(true);
				this.fPcsyncTrace.setSelection(false);
				this.fOverwriteTrace.setSelection(false);
				this.fExpertSettings.setSelection(false);
			}
			else if(pcSyncTrace)
			{
				this.fContinuousTrace.setSelection(false);
				this.fPcsyncTrace.setSelection(true);
				this.fOverwriteTrace.setSelection(false);
				this.fExpertSettings.setSelection(false);				
			}
			else if(expertSettings)
			{
				this.fContinuousTrace.setSelection(false);
				this.fPcsyncTrace.setSelection(false);
				this.fOverwriteTrace.setSelection(false);
				this.fExpertSettings.setSelection(true);				
			}
			else
			{
				this.fContinuousTrace.setSelection(false);
				this.fPcsyncTrace.setSelection(false);
				this.fOverwriteTrace.setSelection(true);
				this.fExpertSettings.setSelection(false);
			}			
			
			// The halt setting comes back as an int; any non-zero value checks the box.
			int res = cfv1CollectionConfigDef.getHaltWhenBufferFull();
			if( res != 0 )
			{
				this.fStopTargetAtBufferFull.setSelection(true);
			}
			else
			{
				this.fStopTargetAtBufferFull.setSelection(false);
			}
			
			int startStopCondition = cfv1CollectionConfigDef.getStartStopCondition();
			// The stored condition is used directly as the combo index, matching the order of
			// START_STOP_ITEMS.
			this.fStartStopConditions.select(startStopCondition);
								
			this.fPcsyncCycles.select(this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_PCSYNC_CYCLES_INDEX", 0));
			this.fPC2Bytes.setSelection(this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.PC_2_BYTES", false));
			this.fPC3Bytes.setSelection(this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.PC_3_BYTES", true));								
									
			this.fCaptureReadData.setSelection(this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.READ_DATA_TRACE", false));
			this.fCaptureWriteData.setSelection(this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.WRITE_DATA_TRACE", false));						
			
			this.valPBR0 = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_PBR0", 0);
			this.valPBR1 = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_PBR1", 0);
			this.valPBR2 = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_PBR2", 0);
			this.valPBR3 = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_PBR3", 0);
			this.valPBMR = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_PBMR", 0);
			this.valABxR = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_ABxR", 0);
			this.valDBR = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_DBR", 0);
			this.valDBMR = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_DBMR", 0);
			this.regAATR = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_AATR", 0);
			this.regXCSR = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_XCSR", 0);
			this.regTDR = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_TDR", 0);
			this.regCSR = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_CSR", 0);
			this.regCSR2 = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_CSR2", 0);
		} 
		catch (DataException e) 
		{
			PluginLog.outputError("Wrong data source type "+e.getMessage());							
		}
		catch (NotStopped notStopped) 
		{
			PluginLog.outputError("Not able to update settings."+notStopped.getMessage());							
		}
		catch (CoreException e)
		{
			PluginLog.outputError("Core Exception: "+e.getMessage());						
		}
	}
	
	/**
	 * Saves the settings from the UI controls to the attached data source
	 */
	protected void saveSettingsFromUi(ILaunchConfigurationWorkingCopy config) 
	{
		// Reads every control, then pushes the values into the data source's CFv1 collection
		// config and saves the data source. The config parameter is not used.
		MCU_CFv1_DataSourceDef dsCFv1 = null;
		MCU_CFv1_Collection_ConfigDef cfv1CollectionConfigDef = null;

		boolean backupEld = true;
		boolean continuousTrace = this.fContinuousTrace.getSelection();
		boolean pcsyncTrace = this.fPcsyncTrace.getSelection();
		boolean stopTargetWhenBufferFull = this.fStopTargetAtBufferFull.getSelection();
		boolean expertSettings = this.fExpertSettings.getSelection();
		
		// The cycle count is taken from the selected item's text, for example "1024" becomes 1024.
		// This happens before the data source null check, so it runs even when the method then
		// returns early.
		String sel = this.fPcsyncCycles.getItem(this.fPcsyncCycles.getSelectionIndex());
		int pcsyncCycles = Integer.valueOf(sel);
		
		int pcWidth = 0;				

		int startStopCondition = this.fStartStopConditions.getSelectionIndex();
		
		if(this.fPC2Bytes.getSelection())
			pcWidth = 2;
		else
			pcWidth = 3;	
		
		boolean readDataTrace = this.fCaptureReadData.getSelection();
		boolean writeDataTrace = this.fCaptureWriteData.getSelection();
		
		// Without a loaded data source, nothing is set and nothing is saved.
		if(this.datasource == null)
		{
			System.out.println("Datasource not initialized yet");
			return;
		}
		
		boolean userConfig = this.fEnableUserSettings.getSelection();
		boolean loggingEnabled = this.fEnableLogging.getSelection();		
		
		try {
			// narrow converts the generic data source to the CFv1 interface. A data source of the
			// wrong type ends in one of the catch blocks below.
			dsCFv1 = MCU_CFv1_DataSourceDefHelper.narrow(this.datasource);
						
			cfv1CollectionConfigDef = dsCFv1.getCollectionConfig();
			
			cfv1CollectionConfigDef.setUserConfig(userConfig);
			cfv1CollectionConfigDef.setLoggingEnabled(loggingEnabled);			
			cfv1CollectionConfigDef.setBackupEld(backupEld);
			cfv1CollectionConfigDef.setContinuousTrace(continuousTrace);
			cfv1CollectionConfigDef.setStartStopCondition(startStopCondition);
			cfv1CollectionConfigDef.setPcsyncTrace(pcsyncTrace, pcsyncCycles); 
			cfv1CollectionConfigDef.setHaltWhenBufferFull(stopTargetWhenBufferFull);
			cfv1CollectionConfigDef.setPcWidth(pcWidth);
			cfv1CollectionConfigDef.setDataTrace(readDataTrace, writeDataTrace);						
			cfv1CollectionConfigDef.setExpertSettings(expertSettings);
			
			// All thirteen registers are always sent, even outside expert mode. updateConfig, by
			// contrast, writes them to attributes only in expert mode.
			cfv1CollectionConfigDef.setExpertRegs("PBR0", this.valPBR0);
			cfv1CollectionConfigDef.setExpertRegs("PBR1", this.valPBR1);
			cfv1CollectionConfigDef.setExpertRegs("PBR2", this.valPBR2);
			cfv1CollectionConfigDef.setExpertRegs("PBR3", this.valPBR3);
			cfv1CollectionConfigDef.setExpertRegs("PBMR", this.valPBMR);
			cfv1CollectionConfigDef.setExpertRegs("ABxR", this.valABxR);
			cfv1CollectionConfigDef.setExpertRegs("DBR", this.valDBR);
			cfv1CollectionConfigDef.setExpertRegs("DBMR", this.valDBMR);
			cfv1CollectionConfigDef.setExpertRegs("AATR", this.regAATR);
			cfv1CollectionConfigDef.setExpertRegs("XCSR", this.regXCSR);
			cfv1CollectionConfigDef.setExpertRegs("TDR", this.regTDR);
			cfv1CollectionConfigDef.setExpertRegs("CSR", this.regCSR);
			cfv1CollectionConfigDef.setExpertRegs("CSR2", this.regCSR2);			
			
		} catch (DataException dataException)
		{
			PluginLog.outputError("DataException occurred while applying CFv1 settings to the datasource");
		} catch (NotStopped notStopped)
		{
			PluginLog.outputError("NotStopped exception occurred while applying CFv1 settings to the datasource");
		} 
		catch (Exception exception) 
		{
			PluginLog.outputError("Unhandled exception applying CFv1 settings to the datasource");
			PluginLog.printStackTrace(exception);
		}
		
		// saveDataSource runs even after a logged exception, so any setters that succeeded before
		// the failure are saved.
		this.saveDataSource();
	}

	@Override
	protected void saveSettingsFromConfig() 
	{
		// Copies settings from the working copy's attributes directly into the data source,
		// without reading the controls, except for the cycle combo's item text.
		MCU_CFv1_DataSourceDef dsCFv1 = null;
		MCU_CFv1_Collection_ConfigDef cfv1CollectionConfigDef = null;
		
		try 
		{
			// The data source is loaded on demand. If loading still leaves it null, the failure is
			// caught by the catch block at the end.
			if (this.datasource==null)
				this.loadDataSource();
				
			dsCFv1 = MCU_CFv1_DataSourceDefHelper.narrow(this.datasource);						
			
			cfv1CollectionConfigDef = dsCFv1.getCollectionConfig();
			
			boolean value = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.ENABLE_ANALYSIS", false);
			cfv1CollectionConfigDef.setProfilerEnabled(value);
			
			value = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.ENABLE_LOGGING", false);
			cfv1CollectionConfigDef.setLoggingEnabled(value);	

			value = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.USER_CONFIG", false);
			cfv1CollectionConfigDef.setUserConfig(value);
			
			value = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.BACKUP_ELD", true);
			cfv1CollectionConfigDef.setBackupEld(value);
			
			value = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.CONTINUOUS_TRACE", false);
			cfv1CollectionConfigDef.setContinuousTrace(value);	
			
			int startStopCondition = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.CFv1_TRACE_START_STOP_CONDITION", 0);
			cfv1CollectionConfigDef.setStartStopCondition(startStopCondition);
			
			value = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.PCSYNC_TRACE", false);
			// The stored combo index is turned into its cycle count through the item text, as
			// saveSettingsFromUi does.
			int pcsyncCycles = Integer.valueOf(this.fPcsyncCycles.getItem(this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_PCSYNC_CYCLES_INDEX", 0)));
			cfv1CollectionConfigDef.setPcsyncTrace(value, pcsyncCycles); 				
			
			value = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.CFv1_STOP_TARGET_AT_BUFFER_FULL", false);
			cfv1CollectionConfigDef.setHaltWhenBufferFull(value);					
			
			// The width becomes 2 if PC_2_BYTES is set, otherwise 3 if PC_3_BYTES is set (default
			// true). If both are explicitly false, it stays 0.
			int pcWidth = 0;
			value = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.PC_2_BYTES", false);
			if(value)
				pcWidth = 2;
			else
			{
				value = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.PC_3_BYTES", true);
				if(value)
					pcWidth = 3;
			}							
			cfv1CollectionConfigDef.setPcWidth(pcWidth);		
			
			boolean readDataTrace = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.READ_DATA_TRACE", false);			
			boolean writeDataTrace = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.WRITE_DATA_TRACE", false);
			cfv1CollectionConfigDef.setDataTrace(readDataTrace, writeDataTrace);
			
			value = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.EXPERT_SETTINGS", false);
			cfv1CollectionConfigDef.setExpertSettings(value);
			
			// Each register attribute defaults to 0 when absent and is sent regardless of the
			// EXPERT_SETTINGS value.
			int RegValue = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_PBR0", 0);
			cfv1CollectionConfigDef.setExpertRegs("PBR0", RegValue);
			
			RegValue = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_PBR1", 0);
			cfv1CollectionConfigDef.setExpertRegs("PBR1", RegValue);
			
			RegValue = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_PBR2", 0);
			cfv1CollectionConfigDef.setExpertRegs("PBR2", RegValue);
			
			RegValue = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_PBR3", 0);
			cfv1CollectionConfigDef.setExpertRegs("PBR3", RegValue);
			
			RegValue = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_PBMR", 0);
			cfv1CollectionConfigDef.setExpertRegs("PBMR", RegValue);
			
			RegValue = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_ABxR", 0);
			cfv1CollectionConfigDef.setExpertRegs("ABxR", RegValue);
			
			RegValue = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_DBR", 0);
			cfv1CollectionConfigDef.setExpertRegs("DBR", RegValue);
			
			RegValue = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_DBMR", 0);
			cfv1CollectionConfigDef.setExpertRegs("DBMR", RegValue);
			
			RegValue = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_AATR", 0);
			cfv1CollectionConfigDef.setExpertRegs("AATR", RegValue);
			
			RegValue = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_XCSR", 0);
			cfv1CollectionConfigDef.setExpertRegs("XCSR", RegValue);
			
			RegValue = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_TDR", 0);
			cfv1CollectionConfigDef.setExpertRegs("TDR", RegValue);
			
			RegValue = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_CSR", 0);
			cfv1CollectionConfigDef.setExpertRegs("CSR", RegValue);
			
			RegValue = this.m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_CSR2", 0);
			cfv1CollectionConfigDef.setExpertRegs("CSR2", RegValue);
						
		} catch (Exception e)
		{
			// A failure only prints a stack trace. Setters applied before it stay applied, and
			// this method never saves the data source.
			e.printStackTrace();
		}
	}		
}
