/*
 * Builds and drives the Eclipse launch-configuration tab contents for HCS08 trace and profiling,
 * and keeps three stores of the same settings in step: the SWT widgets, the launch configuration
 * attributes, and the HCS08 collection configuration of the analysis datasource.
 * createCollectSection must run first, because nearly every other method reads or changes the
 * widgets it creates. initializeFrom copies attributes into the widgets and the debug register
 * fields, updateConfig copies the widgets back to attributes, and saveSettingsFromUi,
 * saveSettingsFromConfig and dataBind move settings between widgets or attributes and the
 * datasource. setUIComponentState recomputes which widgets are enabled, visible and selected after
 * every user change. The expert dialog edits the DBGC, DBGT and comparator register values held in
 * the val and temp fields.
 */
package com.elnerix.analysis.launch;

import com.elnerix.analysis.AIModel;
import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.LaunchPlugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.EngineServer.CoreInfo;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage.TraceMode;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDef;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerExec;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerType;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerUsage;
import com.elnerix.analysis.stubs.MCU_DataSourceM.MCU_HCS08_DataSourceDef;
import com.elnerix.analysis.stubs.MCU_DataSourceM.MCU_HCS08_DataSourceDefHelper;
import com.elnerix.cdt.debug.cw.core.settings.CCSCommonConnectionData;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Tab contents for HCS08 cores. The constructor fills the datasource identity fields inherited
 * from AnalysisConfigurationTabContents, and the overridden hooks supply the HCS08-specific
 * widgets and mapping to the datasource.
 */
public class HCS08ConfigurationTabContents extends AnalysisConfigurationTabContents {

	/**
	 * Combo item texts for instruction-execute triggers. setUIComponentState compares the selected
	 * item text against the data-match and data-mismatch strings to decide whether the data
	 * compare box is enabled, so each text must stay distinct from the others.
	 */
	final String INST_TRIGGER_A						 = "Instruction at Address A is Executed";
	final String INST_TRIGGER_A_OR_B				 = "Instruction at Address A or Address B is Executed";
	final String INST_TRIGGER_INSIDE_A_B			 = "Instruction Inside Range from Address A to Address B is Executed";
	final String INST_TRIGGER_OUTSIDE_A_B			 = "Instruction Outside Range from Address A to Address B is Executed";
	final String INST_TRIGGER_A_THEN_B				 = "Instruction at Address A, Then Instruction at Address B are Executed";
	final String INST_TRIGGER_A_DATA_MATCH			 = "Instruction at Address A is Executed and Value on Data Bus Match";
	final String INST_TRIGGER_A_DATA_MISMATCH		 = "Instruction at Address A is Executed and Value on Data Bus Mismatch";

	/**
	 * Memory-access trigger texts, shown in the same combo when the Memory Access radio is
	 * selected. Their positions line up with the instruction list, so one combo index means the
	 * same trigger shape in both lists.
	 */
	final String MEM_TRIGGER_A						 = "Memory at Address A is Accessed";
	final String MEM_TRIGGER_A_OR_B					 = "Memory at Address A or Address B is Accessed";
	final String MEM_TRIGGER_INSIDE_A_B				 = "Memory Inside Range from Address A to Address B is Accessed           ";
	final String MEM_TRIGGER_OUTSIDE_A_B			 = "Memory Outside Range from Address A to Address B is Accessed";
	final String MEM_TRIGGER_A_THEN_B				 = "Memory at Address A, Then Memory at Address B are Accessed";
	final String MEM_TRIGGER_A_DATA_MATCH			 = "Memory access at Address A and Value on Data Bus Match";
	final String MEM_TRIGGER_A_DATA_MISMATCH		 = "Memory access at Address A and Value on Data Bus Mismatch";
	
	/**
	 * Trigger texts offered when data trace is selected; setTriggerType turns their combo index
	 * into an HCS08TriggerType by adding 7.
	 */
	final String DATA_TRIGGER_EVENT_ONLY_B			 = "Capture Read/Write Values at Address B";
	final String DATA_TRIGGER_A_THEN_EVENT_ONLY_B	 = "Capture Read/Write Values at Address B, After access at Address A";
	
	/**
	 * Texts for the trace-mode radios and their sub-options under program trace.
	 */
	final String TYPE_PROGRAM_TRACE					 = "Collect Program Trace";
	final String TYPE_PROGRAM_TRACE_CONTINUOUS		 = "Continuously";
	final String TYPE_PROGRAM_TRACE_AUTOMATIC		 = "Automatically";
	final String TYPE_DATA_TRACE					 = "Collect Data Trace";
	final String TYPE_PROFILE_MODE					 = "Profile-Only";
	final String TYPE_EXPERT						 = "Expert";

	final String SETTING_INST_NO_MEM 				 = "Inst Executed/Mem Access";	
	final String SETTING_LOOP1 						 = "LOOP1 Mode";
	
	/**
	 * Texts for the trigger start/stop radios and the two stop checkboxes.
	 * SETTING_AUTOMATIC_BREAK_FIFO_FULL and SETTING_CONTINUOUS_BEFORE_TRIGGER label the same
	 * checkbox, fStopOnBufferFull; the switchTo methods swap its text by mode.
	 */
	final String SETTING_NO_TRIGGER					 = "No Trigger";
	final String SETTING_BEGIN_TRIGGER				 = "Collect Trace From Trigger";
	final String SETTING_END_TRIGGER				 = "Collect Trace Until Trigger";	
	final String SETTING_AUTOMATIC_BREAK_FIFO_FULL	 = "Break on FIFO Full";
	final String SETTING_AUTOMATIC_BREAK_TRIGGER	 = "Break on Trigger Hit";
	final String SETTING_CONTINUOUS_BEFORE_TRIGGER	 = "Keep Last Buffer Before Trigger";

	/**
	 * Combo index order matters: saveSettingsFromUi passes the selected index to setTriggerType,
	 * which maps index i to HCS08TriggerType i for these lists. For example, "Instruction at
	 * Address A, Then Instruction at Address B are Executed" at index 4 becomes type 4. Reordering
	 * items changes the saved trigger type.
	 */
	final String[] INST_SELECT_TRIGGER_ITEMS =
		{	INST_TRIGGER_A,
			INST_TRIGGER_A_OR_B,
			INST_TRIGGER_INSIDE_A_B,
			INST_TRIGGER_OUTSIDE_A_B,
			INST_TRIGGER_A_THEN_B,
			INST_TRIGGER_A_DATA_MATCH,
			INST_TRIGGER_A_DATA_MISMATCH
		};
	/**
	 * Same length and order as INST_SELECT_TRIGGER_ITEMS. Index 4 here also maps to type 4, and
	 * the instruction-or-memory choice is saved separately as an HCS08TriggerExec.
	 */
	final String[] MEM_SELECT_TRIGGER_ITEMS =
		{	MEM_TRIGGER_A,
			MEM_TRIGGER_A_OR_B,
			MEM_TRIGGER_INSIDE_A_B,
			MEM_TRIGGER_OUTSIDE_A_B,
			MEM_TRIGGER_A_THEN_B,
			MEM_TRIGGER_A_DATA_MATCH,
			MEM_TRIGGER_A_DATA_MISMATCH
		};
	/**
	 * Index 0 maps to trigger type 7 and index 1 to type 8 through the +7 offset in
	 * setTriggerType.
	 */
	final String[] DATA_SELECT_TRIGGER_ITEMS =
		{	DATA_TRIGGER_EVENT_ONLY_B,
			DATA_TRIGGER_A_THEN_EVENT_ONLY_B
		};

	/**
	 * Trace-mode radios. They are null until createCollectSection runs. Program, data, profile and
	 * expert share one parent, so the user can pick only one, but code that calls setSelection
	 * must clear the other radios itself because SWT does not do it programmatically.
	 */
	protected Button fProgramTrace;
	protected Button fContinuousTrace;
	protected Button fAutomaticTrace;
	protected Button fDataTrace;
	protected Button fExpertSettings;
	protected Button fProfileMode;
	protected Button fConfigExpertSettings;

	/**
	 * Trigger-kind radios. Only their selection in program trace reaches the datasource as
	 * TRG_INST_EXEC; data trace forces memory access.
	 */
	protected Button fInstructionExecute;
	protected Button fMemoryAccess;
	protected Button fLoop1Mode;
	
	/**
	 * Start/stop radios (always, from trigger, until trigger) and the two stop checkboxes.
	 * saveSettingsFromUi folds them together into one HCS08TriggerUsage.
	 */
	protected Button fCollectAlways;
	protected Button fCollectUntilTrigger;
	protected Button fStopOnTrigger;
	protected Button fCollectFromTrigger;
	protected Button fStopOnBufferFull;
	
	/**
	 * Its item list is swapped between the three trigger arrays by setUIComponentState. The data
	 * compare label and box are enabled only for the data match and mismatch items.
	 */
	protected Combo fSelectTrigger;
	protected Label dataCompareLabel;
	protected Text fDataCompare;
	
	/**
	 * Help widgets attached to the two groups; they are enabled together with analysis.
	 */
	protected QuickHelpWidget traceModeHelp;
	protected QuickHelpWidget traceStartStopHelp;
	
	protected static final String QUICKHELP_TRACEMODE_TITLE = "Trace Mode";
	protected static final String QUICKHELP_TRACEMODE_TEXT = 
		"1.Collect Trace Continuous: \n"+
		"Best possible trace and profile results, as it captures all executed instructions.\n" +
		"However, it is slow and intrusive at is stops the target - in the background - every time the trace fifo, on the chip, is full\n\n"+
		"2.Automatic Trace - one-buffer: \n"+
		"Captures only the last instructions executed before the target gets suspended.\n" +
		"This method is totally unintrusive\n\n" +
		"3.Expert Mode: \n" +
		"Captures only the last instructions executed before the target gets suspended.\n" +
		"Unlike the automatic mode that uses pre-defined settings, in Expert Mode,all target settings are configurable in the \"Configure Expert Settings\" window";
	
	protected static final String QUICKHELP_TRACESTARTSTOP_TITLE = "Trace Start/Stop Conditions";
	protected static final String QUICKHELP_TRACESTARTSTOP_TEXT =
		"You can leave the trace always enabled, or you can start/stop trace collection using the Trace Triggers\n\n"+
		"Trace Triggers focus trace onto a section of the program code.\n" +
		"Using Triggers in Continuous Mode may also provide large improvements in how intrusive trace collection will be.\n\n" +
		"You can set the Trace Triggers A and B in the Source editors and Disassembly views, in the same way you set Breakpoints.\n";	
	
	/**
	 * Processor name used by getDBGVer to ask AIModel for the debug module version. It stays empty
	 * until initializeFrom, updateConfig or saveSettingsFromConfig resolves it from a launch
	 * configuration.
	 */
	String procName 				 = "";

	/**
	 * Committed 8-bit DBGC and DBGT values. They are stored as one attribute, VAL_DBGCT, packed as
	 * (DBGC << 8) | DBGT; for example DBGC 0xC0 and DBGT 0x41 give 0xC041. The temp copies are the
	 * values being edited in the expert dialog and replace the committed ones only when OK is
	 * pressed.
	 */
	protected int valDBGC;
	protected int valDBGT;
	protected int tempDBGC;
	protected int tempDBGT;
	/**
	 * Committed comparator values shown in the expert dialog as four hex digits, so only their low
	 * 16 bits are visible there.
	 */
	protected int valDBGCA;
	protected int valDBGCB;
	protected int valDBGCC;
	/**
	 * Committed extension register values, written to the datasource by the OK handler only when
	 * dbgVer is 3. The temp copies track the dialog's checkboxes until OK.
	 */
	protected int valDBGCAX;
	protected int valDBGCBX;
	protected int valDBGCCX;
	protected int tempDBGCAX;
	protected int tempDBGCBX;
	protected int tempDBGCCX;
	/**
	 * Widgets of the expert dialog kept in fields because listeners and the LOOP1 handling reach
	 * them after creation. They are reassigned each time the dialog opens, and the version-2-only
	 * and version-3-only ones are set only when that version builds them.
	 */
	protected Button fRWA;
	protected Button fRWAEN;
	protected Button fRWB;
	protected Button fBIT16_CX;
	protected Label fDBGCClabel;
	protected Text fDBGCCtext;
	protected Text fDBGCAXtext;
	protected Text fDBGCBXtext;
	protected Text fDBGCCXtext;
	protected Group groupDBGCCX;
	protected Button fRWB_CX;
	protected Button fRWAEN_CX;
	protected Button fPAGSET_CX;
	/**
	 * Debug module version, 2 or 3, recomputed by getDBGVer. It decides whether LOOP1, DBGCC and
	 * the extension registers are offered and saved.
	 */
	protected int dbgVer = 2;
	
	/**
	 * Only sets the identity of the datasource; widgets are created later by the create hooks.
	 * initializeFrom replaces dsFilename with a per-configuration name.
	 */
	public HCS08ConfigurationTabContents(AnalysisLaunchConfigurationTab parentTab)
	{
		super(parentTab);

		dsFilename      = "analysis_hcs08_setup";
		dsType          = "MCU:HCS08:HCS08";
		dsConfiguration = "HCS08 Program Trace";
		dsCore          = new CoreInfo("MCU", "cpuHC08");

	}
	/**
	 * Links the tab's control to the HCS08 configurator entry of the plugin's help resource
	 * bundle, so the platform help shows that page.
	 */
	@Override
	protected void setContextHelp(Control control)
	{
		String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("tab.hcs08configurator");  //$NON-NLS-N$
		PlatformUI.getWorkbench().getHelpSystem().setHelp(control, contextID);
	}
	

	/**
	 * Adds a "User Options" group after the parent's analysis section. The two checkboxes go into
	 * the inherited fEnableLogging and fEnableUserSettings fields, which the state and save
	 * methods read.
	 */
	@Override
	protected void createAnalysisSection()
	{
		// call the parent version to populate the experiment section
		super.createAnalysisSection();
		
		// Hidden separator used only to put horizontal space between the parent's section and the
		// options group.
		Label invisibleSeparator = new Label(this.tabComposite, SWT.SEPARATOR | SWT.HORIZONTAL);		
		invisibleSeparator.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		invisibleSeparator.setVisible(false);
		
		Group optionsGroup = new Group(this.tabComposite, SWT.SHADOW_ETCHED_IN);
		optionsGroup.setText("User Options");
		optionsGroup.setLayout(new GridLayout(1, false));
		optionsGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		//enable logging checkbox
		fEnableLogging = new Button(optionsGroup, SWT.CHECK);
		fEnableLogging.setText("Enable Logging");
		fEnableLogging.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Each toggle recomputes widget states before asking the dialog to refresh, so the dialog
		// sees the new enablement, such as all settings being disabled when user-code
		// configuration is checked.
		fEnableLogging.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent evt)
			{
				setUIComponentState();					// disable/enable components
				parentTab.updateLaunchConfigurationDialog();
			}
		});

		//user-config checkbox
		fEnableUserSettings = new Button(optionsGroup, SWT.CHECK);
		fEnableUserSettings.setText("Configuration Set in User Code");
		fEnableUserSettings.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		fEnableUserSettings.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent evt)
			{
				setUIComponentState();					// disable/enable components
				parentTab.updateLaunchConfigurationDialog();
			}
		});

	}

	@Override
	protected void createCollectionOptionsSection()
	{
		// No collection options configuration required for the HCS08
	}

	/**
	 * Parses decimal, or hex when the text starts with 0x or 0X. "0x1F" is lowercased to "0x1f"
	 * and split on "0x" into "" and "1f", and the second part parses in radix 16 to 31; "42"
	 * parses in radix 10 to 42. A negative decimal such as "-5" parses to -5. Text that does not
	 * parse throws, and callers catch Exception and fall back to 0.
	 */
	protected long stringToLong(String string)
	{
		long l = 0;

		int radix = 10;
		if ((string.startsWith("0x")) || (string.startsWith("0X")))
		{
			radix = 16;
			String parts[]=string.toLowerCase().split("0x");
			string = parts[1];
		}
		l = Long.parseLong(string, radix);

		return l;
	}
	
	/**
	 * Validates a text box and gives visual feedback. The background is first reset to white, or
	 * light shadow when disabled, and the tooltip cleared. Empty text returns 0 with no error.
	 * Text that fails to parse turns red, if enabled, and returns 0. A parsed value below 0 or at
	 * or above 0xFFFFFFFF turns red but is still returned; the replacement with 0 happens in
	 * saveSettingsFromUi. "0x10" stays white and returns 16. Display.getCurrent requires the
	 * caller to be on the UI thread.
	 */
	protected long checkNumericTextBox(Text t)
	{
		long l = 0;

		if(t.getEnabled())
		{
			// reset the visual feedback
			t.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		}
		else
		{
			// visual feedback for a disabled box
			t.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		}
		t.setToolTipText("");

		String string = t.getText();
		string = string.trim();
		if (string.length()>0)
		{
			try
			{
				l = stringToLong(string);
			}
			catch (Exception ex)
			{
				if(t.getEnabled())
				{
					// visual feedback for a wrong value
					t.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
				}
				t.setToolTipText("Wrong formatted number. Will apply 0 instead");
			}

			// The range test runs after a parse failure too; l is then 0 and passes, so only the
			// parse message remains in the tooltip.
			if (l<0x00 || l>=0xFFFFFFFFL)
			{
				if(t.getEnabled())
				{
					// visual feedback for a wrong value
					t.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
				}
				t.setToolTipText("Number out of bounds. Will apply 0 instead");
			}
		}

		return l;
	}

	

	
	/**
	 * Adds numlines hidden, disabled labels to a GridLayout parent. Each label fills one cell,
	 * which pushes the next widget into a later column or row; the "xx" text only gives the cell a
	 * size.
	 */
	public void createVerticalSpacer(Composite parent, int numlines) {
        for (int i=0; i < numlines; i++) {
            final Label fakeLabel = new Label(parent, SWT.NONE);
            fakeLabel.setText("xx");
            fakeLabel.setEnabled(false);
            fakeLabel.setVisible(false);
        }
        
    }




	/**
	 * Returns false only when no datasource is loaded, leaving dbgVer and the LOOP1 checkbox
	 * unchanged. Otherwise it asks AIModel whether procName has a version-3 debug module and sets
	 * dbgVer. LOOP1 is disabled unless dbgVer is 3 with analysis and program trace selected. In
	 * that case it is enabled only while user-code configuration is enabled and unchecked, and
	 * otherwise left as it was. Exceptions are logged and still return true.
	 */
	protected boolean getDBGVer() {
		if (datasource== null)
		{
			System.out.println("Datasource not initialized yet");
			return false;
		}
		
		try{
			if (AIModel.getInstance().isDbgVer3(procName)){
				dbgVer = 3;
			}
			else{
				dbgVer = 2;
			}
			
			if (dbgVer != 3 || 
					!(( fEnableAnalysis.getSelection()) && 
					  (fProgramTrace.getSelection()) ) )
				fLoop1Mode.setEnabled(false);
			else	//dbgver == 3 and program trace
				if(fEnableUserSettings.isEnabled() && !fEnableUserSettings.getSelection()){
					fLoop1Mode.setEnabled(true);
					// Re-lays out just the LOOP1 button in its parent so it is sized after being
					// enabled.
					fLoop1Mode.getParent().layout(new Button[]{fLoop1Mode});
				}
		}
		catch (Exception exception)
		{
			PluginLog.outputError("Unhandled exception applying HCS08 settings to the datasource");
			PluginLog.printStackTrace(exception);
		}
		return true;
	}


	
	/**
	 * Builds the trace mode group and the start/stop group and wires their listeners. Radios that
	 * must exclude each other share a parent composite: the four trace modes, the continuous and
	 * automatic sub-modes, the three start/stop choices, and instruction versus memory.
	 */
	@Override
	protected void createCollectSection()
	{
		// call the parent version to populate the experiment section
		super.createCollectSection();
		

		
		Composite traceAndProfileSettingsComposite = new Composite(this.tabComposite, SWT.NONE);
		traceAndProfileSettingsComposite.setLayout(new GridLayout(1, false));
		traceAndProfileSettingsComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
			Group traceModeGroup = new Group(traceAndProfileSettingsComposite, SWT.SHADOW_ETCHED_IN);
			traceModeGroup.setText("Trace Mode Options");		
			traceModeGroup.setLayout(new GridLayout(1, false));
			traceModeGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			traceModeHelp = new QuickHelpWidget( traceModeGroup, QUICKHELP_TRACEMODE_TITLE, QUICKHELP_TRACEMODE_TEXT);
			
			Composite traceModeComposite = new Composite(traceModeGroup, SWT.NONE);
			// Four columns: the four mode radios fill row one, and row two holds the program
			// sub-mode composite spanning two columns, one spacer, and the expert settings button,
			// so the button sits under the Expert radio.
			traceModeComposite.setLayout(new GridLayout(4, false));
			traceModeComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			
				fProgramTrace = new Button(traceModeComposite, SWT.RADIO);
				fProgramTrace.setText(TYPE_PROGRAM_TRACE);		
				fProgramTrace.setLayoutData(new GridData(GridData.FILL_BOTH));
				
				fDataTrace = new Button(traceModeComposite, SWT.RADIO);
				fDataTrace.setText(TYPE_DATA_TRACE);		
				fDataTrace.setLayoutData(new GridData(GridData.FILL_BOTH));
				
				fProfileMode = new Button(traceModeComposite, SWT.RADIO);
				fProfileMode.setText(TYPE_PROFILE_MODE);
				fProfileMode.setLayoutData(new GridData(GridData.FILL_BOTH)); 
				
				fExpertSettings = new Button(traceModeComposite, SWT.RADIO);
				fExpertSettings.setText(TYPE_EXPERT);
				fExpertSettings.setLayoutData(new GridData(GridData.FILL_BOTH)); 
				
				Composite programTraceModeComposite = new Composite(traceModeComposite, SWT.NONE);
				programTraceModeComposite.setLayout(new GridLayout(2, false));
				GridData gd = new GridData(GridData.FILL_HORIZONTAL);
				gd.horizontalSpan = 2;
				programTraceModeComposite.setLayoutData(gd );
				
				// In the two-column sub-mode composite, each spacer takes the first cell of a row,
				// so Continuously, Automatically and LOOP1 Mode line up indented in the second
				// column.
				createVerticalSpacer(programTraceModeComposite,1);
				
				fContinuousTrace = new Button(programTraceModeComposite, SWT.RADIO);
				fContinuousTrace.setText(TYPE_PROGRAM_TRACE_CONTINUOUS);	
				fContinuousTrace.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
				
				createVerticalSpacer(programTraceModeComposite,1);
				
				fAutomaticTrace = new Button(programTraceModeComposite, SWT.RADIO);
				fAutomaticTrace.setText(TYPE_PROGRAM_TRACE_AUTOMATIC);
				fAutomaticTrace.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
				
				createVerticalSpacer(traceModeComposite,1);
				
				createVerticalSpacer(programTraceModeComposite,1);
				fLoop1Mode = new Button(programTraceModeComposite,SWT.CHECK);
				fLoop1Mode.setText(SETTING_LOOP1);
				
				fConfigExpertSettings = new Button(traceModeComposite, SWT.PUSH);
				fConfigExpertSettings.setText("Configure Expert Settings");	
				
				GridData gd2 = new GridData(SWT.LEFT, SWT.TOP, false, false);
				gd2.horizontalIndent = 15;
				fConfigExpertSettings.setLayoutData(gd2); 
	
			Group traceStartStopGroup = new Group(traceAndProfileSettingsComposite, SWT.SHADOW_ETCHED_IN);
			traceStartStopGroup.setText(QUICKHELP_TRACESTARTSTOP_TITLE);		
			traceStartStopGroup.setLayout(new GridLayout(2, false));
			traceStartStopGroup.setLayoutData(new GridData(GridData.FILL_BOTH)); 
			
			traceStartStopHelp = new QuickHelpWidget( traceStartStopGroup, QUICKHELP_TRACESTARTSTOP_TITLE, QUICKHELP_TRACESTARTSTOP_TEXT);
			
				Composite triggersComp = new Composite(traceStartStopGroup, SWT.NONE);
				triggersComp.setLayout(new GridLayout(2, false));
				triggersComp.setLayoutData(new GridData(SWT.LEFT));
				
					fCollectAlways = new Button(triggersComp, SWT.RADIO);
					fCollectAlways.setText(SETTING_NO_TRIGGER);		
					fCollectAlways.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
					
					createVerticalSpacer(triggersComp,1);
					
					fCollectFromTrigger = new Button(triggersComp, SWT.RADIO);
					fCollectFromTrigger.setText(SETTING_BEGIN_TRIGGER);
					fCollectFromTrigger.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
					
					createVerticalSpacer(triggersComp,1);
					
					fCollectUntilTrigger = new Button(triggersComp, SWT.RADIO);
					fCollectUntilTrigger.setText(SETTING_END_TRIGGER);
					fCollectUntilTrigger.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
					
					createVerticalSpacer(triggersComp,1);
				
				Composite triggerCBComp = new Composite(traceStartStopGroup, SWT.NONE);
				triggerCBComp.setLayout(new GridLayout(2, false));
				triggerCBComp.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false)); 
				
					fStopOnBufferFull = new Button(triggerCBComp, SWT.CHECK);
					fStopOnBufferFull.setText(SETTING_AUTOMATIC_BREAK_FIFO_FULL);
					fStopOnBufferFull.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
					fStopOnBufferFull.addSelectionListener(new SelectionAdapter()
					{
						public void widgetSelected(SelectionEvent evt)
						{
							setUIComponentState();
							parentTab.updateLaunchConfigurationDialog();
						}
					});
					// No radio is selected yet at creation, so both checkboxes start hidden;
					// switchToContinuous, switchToAutomatic, switchToData or the profile branch of
					// setUIComponentState make them visible.
					if( fAutomaticTrace.getSelection())
						fStopOnBufferFull.setVisible(true);
					else
						fStopOnBufferFull.setVisible(false);
						
					createVerticalSpacer(triggerCBComp,1);
					fStopOnTrigger = new Button(triggerCBComp, SWT.CHECK);
					fStopOnTrigger.setText(SETTING_AUTOMATIC_BREAK_TRIGGER);
					fStopOnTrigger.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
					fStopOnTrigger.addSelectionListener(new SelectionAdapter()
					{
						public void widgetSelected(SelectionEvent evt)
						{
							setUIComponentState();
							parentTab.updateLaunchConfigurationDialog();
						}
					});
					if( fAutomaticTrace.getSelection())
						fStopOnTrigger.setVisible(true);
					else
						fStopOnTrigger.setVisible(false);

					createVerticalSpacer(triggerCBComp,1);
				
				Group triggerTypeGroup = new Group(traceStartStopGroup, SWT.SHADOW_ETCHED_IN);
				triggerTypeGroup.setText("Trigger Type");
				triggerTypeGroup.setLayout(new GridLayout(2, false));
				triggerTypeGroup.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false)); 
				
					// Two spacers fill the first row of the two-column group so the combo,
					// spanning both columns, starts on the second row. The following spacers push
					// the data compare composite below it.
					createVerticalSpacer(triggerTypeGroup,2);
					GridData gd3;
					fSelectTrigger = new Combo(triggerTypeGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
					gd3 = new GridData();
					gd3.horizontalSpan = 2;
					fSelectTrigger.setLayoutData(gd3);
					// Seven visible rows fit the longest list; the memory list has the same
					// length.
					fSelectTrigger.setVisibleItemCount(INST_SELECT_TRIGGER_ITEMS.length);
					fSelectTrigger.setItems(INST_SELECT_TRIGGER_ITEMS);

					createVerticalSpacer(triggerTypeGroup,3);
					
					Composite selectTriggerDataCompareComposite = new Composite(triggerTypeGroup, SWT.NONE);
					selectTriggerDataCompareComposite.setLayout(new GridLayout(2, false));
					selectTriggerDataCompareComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL)); 
					
					dataCompareLabel = new Label(selectTriggerDataCompareComposite, SWT.NONE);
					dataCompareLabel.setLayoutData(new GridData());
					dataCompareLabel.setText("Value to Compare on Data Bus:");
					
					fDataCompare = new Text(selectTriggerDataCompareComposite, SWT.BORDER);
					// Default compare text, also used by setDefaultTriggerConfig and as the
					// attribute default when reading configurations.
					fDataCompare.setText("0xFFFFFFFF");
					fDataCompare.setLayoutData(new GridData()); 
					
				Group triggerSelGroup = new Group(traceStartStopGroup, SWT.SHADOW_ETCHED_IN);
				triggerSelGroup.setText("Trigger Selection");
				triggerSelGroup.setLayout(new GridLayout(4, false));
				triggerSelGroup.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false)); 
				
					fInstructionExecute = new Button(triggerSelGroup, SWT.RADIO);
					fInstructionExecute.setText("Instruction Execute");		
					fInstructionExecute.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
					
					createVerticalSpacer(triggerSelGroup,3);
					
					fMemoryAccess = new Button(triggerSelGroup, SWT.RADIO);
					fMemoryAccess.setText("Memory Access");
					fMemoryAccess.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
					
					createVerticalSpacer(triggerSelGroup,3);
					

		///////////////////////////////////////////////////
		// Listeners			
				
		fDataCompare.addListener(SWT.Verify, new Listener()
		{
			public void handleEvent(Event e)
			{
				// validate the value and give visual feedback
				checkNumericTextBox( (Text) e.widget );
			}
		});	
		
		fDataCompare.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent evt)
			{
				checkNumericTextBox( (Text) evt.widget );
				parentTab.updateLaunchConfigurationDialog();
			}
		});
		
		// Every selection listener follows the same pattern: setUIComponentState resolves the
		// dependent enables, visibilities and combo items, then updateLaunchConfigurationDialog
		// lets the dialog pick up the change.
		fProgramTrace.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent evt)
			{
				setUIComponentState();
				parentTab.updateLaunchConfigurationDialog();
			}
		});
		
		fInstructionExecute.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent evt)
			{
				setUIComponentState();
				parentTab.updateLaunchConfigurationDialog();
			}
		});
		
		fMemoryAccess.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent evt)
			{
				setUIComponentState();
				parentTab.updateLaunchConfigurationDialog();
			}
		});
		
		fLoop1Mode.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent evt)
			{
				setUIComponentState();
				parentTab.updateLaunchConfigurationDialog();
			}
		});		
		
		fContinuousTrace.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent evt)
			{
				setUIComponentState();
				parentTab.updateLaunchConfigurationDialog();
			}
		});	
		
		fDataTrace.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent evt)
			{
				setUIComponentState();
				parentTab.updateLaunchConfigurationDialog();
			}
		});		
		
		fExpertSettings.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent evt)
			{
				setUIComponentState();
				parentTab.updateLaunchConfigurationDialog();
			}
		});	
		
		
		
		fAutomaticTrace.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent evt)
			{
				setUIComponentState();
				parentTab.updateLaunchConfigurationDialog();
			}
		});	
		
		fCollectAlways.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent evt)
			{
				setUIComponentState();
				parentTab.updateLaunchConfigurationDialog();
			}
		});	
		
		fCollectUntilTrigger.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent evt)
			{
				setUIComponentState();
				parentTab.updateLaunchConfigurationDialog();
			}
		});	
		
		fCollectFromTrigger.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent evt)
			{
				setUIComponentState();
				parentTab.updateLaunchConfigurationDialog();
			}
		});	
		
		fSelectTrigger.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent evt)
			{
				setUIComponentState();
				parentTab.updateLaunchConfigurationDialog();
			}
		});	
		
				// opens the expert settings dialog for the debug registers
				fConfigExpertSettings.addSelectionListener(new SelectionAdapter(){
					// Opens the modal expert dialog. The edits go into the temp fields, so Cancel
					// leaves the committed values as they were.
					public void widgetSelected(SelectionEvent evt){
		
						tempDBGC = valDBGC;
						tempDBGT = valDBGT;
						
						// getDBGVer both refreshes dbgVer, which decides which registers the
						// dialog builds, and returns false when there is no datasource; in that
						// case no dialog opens. Before the dialog is built, the committed register
						// values are written to the working copy, packed as in updateConfig.
						if(!getDBGVer())
							return;
						//modify the ILaunchConfigurationWorkingCopy 
						m_ConfigWorkingCopy.setAttribute("com.elnerix.analysis.VAL_DBGCT",((valDBGC<<8)| (valDBGT&0xFF)));
						m_ConfigWorkingCopy.setAttribute("com.elnerix.analysis.VAL_DBGCA",valDBGCA);
						m_ConfigWorkingCopy.setAttribute("com.elnerix.analysis.VAL_DBGCB",valDBGCB);
						m_ConfigWorkingCopy.setAttribute("com.elnerix.analysis.VAL_DBGCC",valDBGCC);
						if (dbgVer == 3){
							m_ConfigWorkingCopy.setAttribute("com.elnerix.analysis.VAL_DBGCAX",valDBGCAX);
							m_ConfigWorkingCopy.setAttribute("com.elnerix.analysis.VAL_DBGCBX",valDBGCBX);
							m_ConfigWorkingCopy.setAttribute("com.elnerix.analysis.VAL_DBGCCX",valDBGCCX);
						}
					 		
						// APPLICATION_MODAL child of the tab's shell. open does not block here, so
						// this listener returns straight away and the OK/Cancel listener does the
						// commit later.
						final Shell shell = new Shell(tabComposite.getShell(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
						shell.setText("Configure Expert Settings");
						final GridLayout gLayout2 = new GridLayout(2,false);
						shell.setLayout(gLayout2);
						shell.setLayoutData(new GridData(GridData.FILL_BOTH));
		
						shell.setImage(com.elnerix.analysis.ResourceManager.getImage(LaunchPlugin.getUIResourceBundle()
								.getPath("analysistab.iconfile")));

						Composite collectComp = new Composite( shell, SWT.NONE );
						collectComp.setLayout(new GridLayout(1, false)); 
						collectComp.setLayoutData(new GridData(GridData.FILL_BOTH));

						// /////////////////////////////////////////////////////////////////////////
						// *  DBGCA
						Composite collectComp1 = new Composite( collectComp, SWT.NONE );
						collectComp1.setLayout(new GridLayout(2, false));
						collectComp1.setLayoutData(new GridData(GridData.FILL_BOTH));

						Label fDBGCAlabel = new Label(collectComp1, SWT.SHADOW_NONE);
						fDBGCAlabel.setText("DBGCA: (hex) 0x");

						final Text fDBGCAtext = new Text(collectComp1, SWT.BORDER | SWT.SINGLE);
						fDBGCAtext.setEditable(true);
						// Shows the low 16 bits as four uppercase hex nibbles with leading zeros;
						// for example valDBGCA 0x1A2 shows as 01A2.
						fDBGCAtext.setText(""+Integer.toHexString((valDBGCA>>12)&0xf).toUpperCase()+
											  Integer.toHexString((valDBGCA>>8)&0xf).toUpperCase()+
											  Integer.toHexString((valDBGCA>>4)&0xf).toUpperCase()+
											  Integer.toHexString((valDBGCA)&0xf).toUpperCase());
						// Accepts a typed hex digit only while the text has fewer than four
						// characters, or while a selection exists that the typed digit will
						// replace. Delete and backspace are always allowed. This keeps the field
						// within four hex digits, so hexFieldValue yields 0 to 0xFFFF.
						fDBGCAtext.addVerifyListener(new VerifyListener() {
							// accept up to 4 hex digits, plus delete and backspace
							public void verifyText(VerifyEvent aVerifyEvent) {
								if ( ( ((aVerifyEvent.character >= 'a' && aVerifyEvent.character <= 'f') ||
									  (aVerifyEvent.character >= 'A' && aVerifyEvent.character <= 'F') ||
									  (aVerifyEvent.character >= '0' && aVerifyEvent.character <= '9') ) &&
									  !(fDBGCAtext.getText().length() >= 4 && fDBGCAtext.getSelectionCount()==0)) ||
									 (aVerifyEvent.keyCode==SWT.DEL) || (aVerifyEvent.keyCode==SWT.BS))
									return;
								else
									aVerifyEvent.doit = false;
							}
						});

						// /////////////////////////////////////////////////////////////////////////
						// *  DBGCB
						Label fDBGCBlabel = new Label(collectComp1, SWT.SHADOW_NONE);
						fDBGCBlabel.setText("DBGCB: (hex) 0x");

						final Text fDBGCBtext = new Text(collectComp1, SWT.BORDER | SWT.SINGLE);
						fDBGCBtext.setEditable(true);
						fDBGCBtext.setText(""+Integer.toHexString((valDBGCB>>12)&0xf).toUpperCase()+
											  Integer.toHexString((valDBGCB>>8)&0xf).toUpperCase()+
											  Integer.toHexString((valDBGCB>>4)&0xf).toUpperCase()+
											  Integer.toHexString((valDBGCB)&0xf).toUpperCase());
						fDBGCBtext.addVerifyListener(new VerifyListener() {
							public void verifyText(VerifyEvent aVerifyEvent) {
								if ( ( ((aVerifyEvent.character >= 'a' && aVerifyEvent.character <= 'f') ||
									  (aVerifyEvent.character >= 'A' && aVerifyEvent.character <= 'F') ||
									  (aVerifyEvent.character >= '0' && aVerifyEvent.character <= '9') ) &&
									  !(fDBGCBtext.getText().length() >= 4 && fDBGCBtext.getSelectionCount()==0)) ||
									 (aVerifyEvent.keyCode==SWT.DEL) || (aVerifyEvent.keyCode==SWT.BS))
									return;
								else
									aVerifyEvent.doit = false;
							}
						});

						// DBGCC exists only on version-3 modules. Its label and text are stored in
						// fields because the LOOP1 bit enables and disables them.
						if (dbgVer == 3)
						{
							// /////////////////////////////////////////////////////////////////////////
							// *  DBGCC
							fDBGCClabel = new Label(collectComp1, SWT.SHADOW_NONE);
							fDBGCClabel.setText("DBGCC: (hex) 0x");

							fDBGCCtext = new Text(collectComp1, SWT.BORDER | SWT.SINGLE);
							fDBGCCtext.setEditable(true);
							fDBGCCtext.setText(""+Integer.toHexString((valDBGCC>>12)&0xf).toUpperCase()+
											  Integer.toHexString((valDBGCC>>8)&0xf).toUpperCase()+
											  Integer.toHexString((valDBGCC>>4)&0xf).toUpperCase()+
											  Integer.toHexString((valDBGCC)&0xf).toUpperCase());
							fDBGCCtext.addVerifyListener(new VerifyListener() {
							public void verifyText(VerifyEvent aVerifyEvent) {
								if ( ( ((aVerifyEvent.character >= 'a' && aVerifyEvent.character <= 'f') ||
									   (aVerifyEvent.character >= 'A' && aVerifyEvent.character <= 'F') ||
									   (aVerifyEvent.character >= '0' && aVerifyEvent.character <= '9') )
								       && !(fDBGCCtext.getText().length() >= 4 &&
								       fDBGCCtext.getSelectionCount()==0)) ||
									   (aVerifyEvent.keyCode==SWT.DEL) || (aVerifyEvent.keyCode==SWT.BS))
									return;
								else
									aVerifyEvent.doit = false;
								}
							});
						}
		
						// //////////////////////////////////////////////////////////////////////
						//*  DBGT - Debug Trigger Register

						final Group fDebugTriggerRegister = new Group(collectComp, SWT.SHADOW_ETCHED_IN);
						fDebugTriggerRegister.setText("DBGT - Debug Trigger Register");
						RowLayout rgLayout = new RowLayout(SWT.VERTICAL);
						fDebugTriggerRegister.setLayout(rgLayout);
						fDebugTriggerRegister.setLayoutData(new GridData(GridData.FILL_BOTH));
								
									// The item index is the DBGT low nibble, so the item order
									// must stay as written; a nibble of 5 selects "A AND B data
									// (full mode)". SWT ignores a select index with no item, so
									// nibbles 9 to 15 leave the combo blank.
									final Combo fTriggerMode = new Combo(fDebugTriggerRegister, SWT.READ_ONLY);
									fTriggerMode.add("A-only");
									fTriggerMode.add("A OR B");
									fTriggerMode.add("A Then B");
									fTriggerMode.add("Event-only B (store data)");
									fTriggerMode.add("A then event-only B (store data)");
									fTriggerMode.add("A AND B data (full mode)");
									fTriggerMode.add("A AND NOT B data (full mode)");
									fTriggerMode.add("Inside range A <= address <= B");
									fTriggerMode.add("Outside range adr < A or adr > B");
									fTriggerMode.select((valDBGT&0xF));
									fTriggerMode.setVisibleItemCount(fTriggerMode.getItemCount());
									
									
									// TRGSEL and BEGIN read bit 7 (0x80) and bit 6 (0x40) of DBGT.
									final Button fTriggerType = new Button(fDebugTriggerRegister, SWT.CHECK);
									fTriggerType.setText("TRGSEL - Trigger type (tag or force)");
									fTriggerType.setSelection(((valDBGT & 0x80)!=0)?true:false);
									
									final Button fBeginTrigger = new Button(fDebugTriggerRegister, SWT.CHECK);
									fBeginTrigger.setText("BEGIN - Begin/End Trigger Select");
									fBeginTrigger.setSelection(((valDBGT & 0x40)!=0)?true:false);
						
						// //////////////////////////////////////////////////////////////////////
						// *  DBGC - Debug Control Register

						Composite compDBGC;
						// The shell has two columns. Version 2 puts the DBGC group in the second
						// column next to collectComp. Version 3 stacks it under DBGT so the second
						// column can hold the extension register groups.
						if (dbgVer != 3)
							compDBGC = shell;
						else
							compDBGC = collectComp;

						final Group fDebugControlRegister = new Group(compDBGC, SWT.SHADOW_ETCHED_IN);
						fDebugControlRegister.setText("DBGC - Debug Control Register");
						RowLayout rgLayout2 = new RowLayout(SWT.VERTICAL);
						fDebugControlRegister.setLayout(rgLayout2);
						fDebugControlRegister.setLayoutData(new GridData(GridData.FILL_BOTH));
						
									// Bits 7 down to 4 of DBGC: DBGEN 0x80, ARM 0x40, TAG 0x20,
									// BRKEN 0x10.
									final Button fDebugModuleEnable = new Button(fDebugControlRegister, SWT.CHECK);
									fDebugModuleEnable.setText("DBGEN - Debug Module Enable");
									fDebugModuleEnable.setSelection(((valDBGC & 0x80)!=0)?true:false);
									
									final Button fArmControl = new Button(fDebugControlRegister, SWT.CHECK);
									fArmControl.setText("ARM - Arm Control");
									fArmControl.setSelection(((valDBGC & 0x40)!=0)?true:false);
									
									final Button fTagSelect = new Button(fDebugControlRegister, SWT.CHECK);
									fTagSelect.setText("TAG - Tag/Force Select");
									fTagSelect.setSelection(((valDBGC & 0x20)!=0)?true:false);
									
									final Button fBreakEnable = new Button(fDebugControlRegister, SWT.CHECK);
									fBreakEnable.setText("BRKEN - Break Enable");
									fBreakEnable.setSelection(((valDBGC & 0x10)!=0)?true:false);
									
									// Bits 3 to 1 are offered only for version 2. On version 3
									// they are not shown and keep whatever value tempDBGC already
									// has.
									if (dbgVer != 3)
									{
										fRWA = new Button(fDebugControlRegister, SWT.CHECK);
										fRWA.setText("RWA - R or W Compare");
										fRWA.setSelection(((valDBGC & 0x08)!=0)?true:false);
										
										fRWAEN = new Button(fDebugControlRegister, SWT.CHECK);
										fRWAEN.setText("RWAEN - R/W or (R or W) Enable");
										fRWAEN.setSelection(((valDBGC & 0x04)!=0)?true:false);
										
										fRWB = new Button(fDebugControlRegister, SWT.CHECK);
										fRWB.setText("RWB - R or W Compare");
										fRWB.setSelection(((valDBGC & 0x02)!=0)?true:false);
									}

									// Bit 0 is labelled RWBEN on version 2 and LOOP1 on version 3;
									// the same listener sets or clears it in both cases.
									final Button fRWBEN = new Button(fDebugControlRegister, SWT.CHECK);
									if (dbgVer != 3) {
										fRWBEN.setText("RWBEN - R/W or (R or W) Enable");
									}
									else {
										fRWBEN.setText("LOOP1 - Select LOOP1 Capture Mode");
										
									}
									fRWBEN.setSelection(((valDBGC & 0x01)!=0)?true:false);
				
						if (dbgVer == 3)
						{
							///////////////////////////////////////////////////////////////////////////////////////////
							// DBGCAX, DBGCBX, DBGCCX
						
							tempDBGCAX = valDBGCAX; 
							tempDBGCBX = valDBGCBX;
							tempDBGCCX = valDBGCCX;
									
							final Composite compDBGC_X = new Composite( shell, SWT.NONE );
							compDBGC_X.setLayout( new GridLayout( 1, false ) );
							compDBGC_X.setLayoutData( new GridData( GridData.FILL_BOTH ));
						
								// ////////////////////////////////////////////////////////////////
								// *  DBGCAX
							
								Group groupDBGCAX = new Group(compDBGC_X, SWT.SHADOW_ETCHED_IN);
								groupDBGCAX.setText("DBGCAX");
								RowLayout rowLayoutDBGCAX  = new RowLayout(SWT.VERTICAL); 
								groupDBGCAX.setLayout(rowLayoutDBGCAX);
								
									// Each checkbox sets or clears one bit of tempDBGCAX and
									// refreshes the hex display. The clear masks are 8-bit, so
									// they also clear anything above bit 7 while keeping the
									// unexposed bits 4 to 1; for example 0x21 with PAGSEL cleared
									// becomes 0x01. The DBGCBX and DBGCCX groups below work the
									// same way.
									final Button fRWB_AX = new Button(groupDBGCAX, SWT.CHECK);
									fRWB_AX.setText("RWB - R or W Compare");
									fRWB_AX.setSelection(((valDBGCAX & 0x80)!=0)?true:false);
									fRWB_AX.addListener(SWT.Selection, new Listener()
									{
										public void handleEvent(Event event)
										{
											if (fRWB_AX.getSelection())
												tempDBGCAX |= 0x80;
											else
												tempDBGCAX &= 0x7F;
											
											UpdateDBGCAX();
										}
									});

									final Button fRWAEN_AX = new Button(groupDBGCAX, SWT.CHECK );
									fRWAEN_AX.setText("RWAEN - R/W or (R or W) Enable");
									fRWAEN_AX.setSelection(((valDBGCAX & 0x40)!=0)?true:false);
									fRWAEN_AX.addListener(SWT.Selection, new Listener()
									{
										public void handleEvent(Event event)
										{
											if (fRWAEN_AX.getSelection())
												tempDBGCAX |= 0x40;
											else
												tempDBGCAX &= 0xBF;
											
											UpdateDBGCAX();
										}
									});
									
									final Button fPAGSET_AX = new Button(groupDBGCAX, SWT.CHECK);
									fPAGSET_AX.setText("PAGSEL - Page Select Bit");
									fPAGSET_AX.setSelection(((valDBGCAX & 0x20)!=0)?true:false);
									fPAGSET_AX.addListener(SWT.Selection, new Listener()
									{
										public void handleEvent(Event event)
										{
											if (fPAGSET_AX.getSelection())
												tempDBGCAX |= 0x20;
											else
												tempDBGCAX &= 0xDF;

											UpdateDBGCAX();
										}
									});
									
									final Button fBIT16_AX = new Button(groupDBGCAX, SWT.CHECK);
									fBIT16_AX.setText("BIT 16 - MSB of 17 Bit Address");
									fBIT16_AX.setSelection(((valDBGCAX & 0x01)!=0)?true:false);
									fBIT16_AX.addListener(SWT.Selection, new Listener()
									{
										public void handleEvent(Event event)
										{
											if (fBIT16_AX.getSelection())
												tempDBGCAX |= 0x01;
											else
												tempDBGCAX &= 0xFE;
		
											UpdateDBGCAX();
										}
									});

								// ////////////////////////////////////////////////////////////////
								// *  DBGCBX
										
								Group groupDBGCBX = new Group(compDBGC_X, SWT.SHADOW_ETCHED_IN);
								groupDBGCBX.setText("DBGCBX");
								RowLayout rowLayoutDBGCBX  = new RowLayout(SWT.VERTICAL); 
								groupDBGCBX.setLayout(rowLayoutDBGCBX);
								
									final Button fRWB_BX = new Button(groupDBGCBX, SWT.CHECK);
									fRWB_BX.setText("RWB - R or W Compare");
									fRWB_BX.setSelection(((valDBGCBX & 0x80)!=0)?true:false);
									fRWB_BX.addListener(SWT.Selection, new Listener()
									{
										public void handleEvent(Event event)
										{
											if (fRWB_BX.getSelection())
												tempDBGCBX |= 0x80;
											else
												tempDBGCBX &= 0x7F;
											
											UpdateDBGCBX();
										}
									});

									final Button fRWAEN_BX = new Button(groupDBGCBX, SWT.CHECK );
									fRWAEN_BX.setText("RWAEN - R/W or (R or W) Enable");
									fRWAEN_BX.setSelection(((valDBGCBX & 0x40)!=0)?true:false);
									fRWAEN_BX.addListener(SWT.Selection, new Listener()
									{
										public void handleEvent(Event event)
										{
											if (fRWAEN_BX.getSelection())
												tempDBGCBX |= 0x40;
											else
												tempDBGCBX &= 0xBF;
											
											UpdateDBGCBX();
										}
									});
									
									final Button fPAGSET_BX = new Button(groupDBGCBX, SWT.CHECK);
									fPAGSET_BX.setText("PAGSEL - Page Select Bit");
									fPAGSET_BX.setSelection(((valDBGCBX & 0x20)!=0)?true:false);
									fPAGSET_BX.addListener(SWT.Selection, new Listener()
									{
										public void handleEvent(Event event)
										{
											if (fPAGSET_BX.getSelection())
												tempDBGCBX |= 0x20;
											else
												tempDBGCBX &= 0xDF;

											UpdateDBGCBX();
										}
									});
									
									final Button fBIT16_BX = new Button(groupDBGCBX, SWT.CHECK);
									fBIT16_BX.setText("BIT 16 - MSB of 17 Bit Address");
									fBIT16_BX.setSelection(((valDBGCBX & 0x01)!=0)?true:false);
									fBIT16_BX.addListener(SWT.Selection, new Listener()
									{
										public void handleEvent(Event event)
										{
											if (fBIT16_BX.getSelection())
												tempDBGCBX |= 0x01;
											else
												tempDBGCBX &= 0xFE;
		
											UpdateDBGCBX();
										}
									});
					
								// ////////////////////////////////////////////////////////////////
								// *  DBGCCX
								
								groupDBGCCX = new Group(compDBGC_X, SWT.SHADOW_ETCHED_IN);
								groupDBGCCX.setText("DBGCCX");
								RowLayout rowLayoutDBGCCX  = new RowLayout(SWT.VERTICAL); 
								groupDBGCCX.setLayout(rowLayoutDBGCCX);
								
									fRWB_CX = new Button(groupDBGCCX, SWT.CHECK);
									fRWB_CX.setText("RWB - R or W Compare");
									fRWB_CX.setSelection(((valDBGCCX & 0x80)!=0)?true:false);
									fRWB_CX.addListener(SWT.Selection, new Listener()
									{
										public void handleEvent(Event event)
										{
											if (fRWB_CX.getSelection())
												tempDBGCCX |= 0x80;
											else
												tempDBGCCX &= 0x7F;
											
											UpdateDBGCCX();
										}
									});

									fRWAEN_CX = new Button(groupDBGCCX, SWT.CHECK );
									fRWAEN_CX.setText("RWAEN - R/W or (R or W) Enable");
									fRWAEN_CX.setSelection(((valDBGCCX & 0x40)!=0)?true:false);
									fRWAEN_CX.addListener(SWT.Selection, new Listener()
									{
										public void handleEvent(Event event)
										{
											if (fRWAEN_CX.getSelection())
												tempDBGCCX |= 0x40;
											else
												tempDBGCCX &= 0xBF;
											
											UpdateDBGCCX();
										}
									});
									
									fPAGSET_CX = new Button(groupDBGCCX, SWT.CHECK);
									fPAGSET_CX.setText("PAGSEL - Page Select Bit");
									fPAGSET_CX.setSelection(((valDBGCCX & 0x20)!=0)?true:false);
									fPAGSET_CX.addListener(SWT.Selection, new Listener()
									{
										public void handleEvent(Event event)
										{
											if (fPAGSET_CX.getSelection())
												tempDBGCCX |= 0x20;
											else
												tempDBGCCX &= 0xDF;

											UpdateDBGCCX();
										}
									});
									
									fBIT16_CX = new Button(groupDBGCCX, SWT.CHECK);
									fBIT16_CX.setText("BIT 16 - MSB of 17 Bit Address");
									fBIT16_CX.setSelection(((valDBGCCX & 0x01)!=0)?true:false);
									fBIT16_CX.addListener(SWT.Selection, new Listener()
									{
										public void handleEvent(Event event)
										{
											if (fBIT16_CX.getSelection())
												tempDBGCCX |= 0x01;
											else
												tempDBGCCX &= 0xFE;
		
											UpdateDBGCCX();
										}
									});

							// //////////////////////////////////////////////////////////////////////
							// * Label - DBGCAX

							final Label fDBGCAXlabel = new Label(collectComp1, SWT.SHADOW_NONE);
							fDBGCAXlabel.setText("DBGCAX (hex): ");
							fDBGCAXtext = new Text(collectComp1, SWT.BORDER | SWT.SINGLE);
							fDBGCAXtext.setEditable(false);
							fDBGCAXtext.setText("0x" +Integer.toHexString((valDBGCAX>>4)&0xf).toUpperCase()+
													   Integer.toHexString((valDBGCAX)&0xf).toUpperCase());
						
							// //////////////////////////////////////////////////////////////////////
							// * Label - DBGCBX

							final Label fDBGCBXlabel = new Label(collectComp1, SWT.SHADOW_NONE);
							fDBGCBXlabel.setText("DBGCBX (hex): ");
							fDBGCBXtext = new Text(collectComp1, SWT.BORDER | SWT.SINGLE);
							fDBGCBXtext.setEditable(false);
							fDBGCBXtext.setText("0x" +Integer.toHexString((valDBGCBX>>4)&0xf).toUpperCase()+
													   Integer.toHexString((valDBGCBX)&0xf).toUpperCase());
							
							// //////////////////////////////////////////////////////////////////////
							// * Label - DBGCCX
							
							final Label fDBGCCXlabel = new Label(collectComp1, SWT.SHADOW_NONE);
							fDBGCCXlabel.setText("DBGCCX (hex): ");
							fDBGCCXtext = new Text(collectComp1, SWT.BORDER | SWT.SINGLE);
							fDBGCCXtext.setEditable(false);
							fDBGCCXtext.setText("0x" +Integer.toHexString((valDBGCCX>>4)&0xf).toUpperCase()+
													   Integer.toHexString((valDBGCCX)&0xf).toUpperCase());
							
						}
						
						// //////////////////////////////////////////////////////////////////////
						// * Label - DBGT

						Composite collectComp2 = new Composite( shell, SWT.NONE );
						collectComp2.setLayout(new GridLayout(2, false)); 
						collectComp2.setLayoutData(new GridData(GridData.FILL_HORIZONTAL)); 
						Label fDBGTlabel = new Label(collectComp2, SWT.SHADOW_NONE);
						fDBGTlabel.setText("DBGT (hex): ");										
						// Read-only DBGT display built from tempDBGT; the DBGT listeners rewrite
						// it after each change.
						final Text fDBGTtext = new Text(collectComp2, SWT.BORDER | SWT.SINGLE);
						fDBGTtext.setEditable(false);					    					   
						fDBGTtext.setText("0x" +Integer.toHexString((tempDBGT>>4)&0xf).toUpperCase()+		   
											  Integer.toHexString((tempDBGT)&(0xf)).toUpperCase());	   
					
							// //////////////////////////////////////////////////////////////////////
							// * Label - DBGC
								
							Composite collectComp3 = new Composite( shell, SWT.NONE );
							collectComp3.setLayout(new GridLayout(2, false)); 
							collectComp3.setLayoutData(new GridData(GridData.FILL_HORIZONTAL)); 
							Label fDBGClabel = new Label(collectComp3, SWT.SHADOW_NONE);
							fDBGClabel.setText("DBGC (hex): ");										
							final Text fDBGCtext = new Text(collectComp3, SWT.BORDER | SWT.SINGLE);
							fDBGCtext.setEditable(false);					    					   
							fDBGCtext.setText("0x" +Integer.toHexString((tempDBGC>>4)&0xf).toUpperCase()+		   
											  Integer.toHexString((tempDBGC)&(0xf)).toUpperCase());    
		
			
						parentTab.createVerticalSpacer(shell, 1);
		
			
						// //////////////////////////////////////////////////////////////////////
						// * OK -CANCEL

						Composite collectComp4 = new Composite( shell, SWT.NONE );
						collectComp4.setLayout(new GridLayout(2, false)); 
						collectComp4.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END)); 
						final Button fOK = new Button(collectComp4, SWT.PUSH);
						fOK.setText("      Ok      ");
						Button fCancel = new Button(collectComp4, SWT.PUSH);
						fCancel.setText(" Cancel ");
										
						// Sets the starting state from the LOOP1 bit as loaded: when bit 0 is set,
						// DBGCC and all DBGCCX controls are disabled, mirroring what the fRWBEN
						// listener does on later toggles.
						if (dbgVer == 3){
							if(fRWBEN.getSelection()) {
								fDBGCClabel.setEnabled(false);
								fDBGCCtext.setEnabled(false);
								groupDBGCCX.setEnabled(false);
								fRWB_CX.setEnabled(false);
								fRWAEN_CX.setEnabled(false);
								fPAGSET_CX.setEnabled(false);
								fBIT16_CX.setEnabled(false);
							}
							else{
								fDBGCClabel.setEnabled(true);
								fDBGCCtext.setEnabled(true);
								groupDBGCCX.setEnabled(true);
								fRWB_CX.setEnabled(true);
								fRWAEN_CX.setEnabled(true);
								fPAGSET_CX.setEnabled(true);
								fBIT16_CX.setEnabled(true);
							}
						}
			
		
											// //////////////////////////////////////////////////////////////////////
											// * Listeners

						fDebugModuleEnable.addListener(SWT.Selection, new Listener()
						{
							// Each DBGC checkbox sets or clears its bit in tempDBGC and rewrites
							// the two-digit display; for example tempDBGC 0x00 with DBGEN checked
							// becomes 0x80, shown as 0x80.
							public void handleEvent(Event event)
							{
								if (fDebugModuleEnable.getSelection())
									tempDBGC |= (1<<7);
								else
									tempDBGC &= ~(1<<7);
								
								fDBGCtext.setText("0x" +Integer.toHexString((tempDBGC>>4)&0xf).toUpperCase()+
									      Integer.toHexString((tempDBGC)&0xf).toUpperCase());
							}
						});
						
						fArmControl.addListener(SWT.Selection, new Listener()
						{
							public void handleEvent(Event event)
							{
								if (fArmControl.getSelection())
									tempDBGC |= (1<<6);
								else
									tempDBGC &= ~(1<<6);
								
								fDBGCtext.setText("0x"+Integer.toHexString((tempDBGC>>4)&0xf).toUpperCase()+
									      			  Integer.toHexString((tempDBGC)&0xf).toUpperCase());
							}
						});
						
						fTagSelect.addListener(SWT.Selection, new Listener()
						{
							public void handleEvent(Event event)
							{
								if (fTagSelect.getSelection())
									tempDBGC |= (1<<5);
								else
									tempDBGC &= ~(1<<5);

								fDBGCtext.setText("0x"+Integer.toHexString((tempDBGC>>4)&0xf).toUpperCase()+
									      Integer.toHexString((tempDBGC)&0xf).toUpperCase());
							}
						});

						fBreakEnable.addListener(SWT.Selection, new Listener()
						{
							public void handleEvent(Event event)
							{
								if (fBreakEnable.getSelection())
									tempDBGC |= (1<<4);
								else
									tempDBGC &= ~(1<<4);
	
								fDBGCtext.setText("0x"+Integer.toHexString((tempDBGC>>4)&0xf).toUpperCase()+
									      			  Integer.toHexString((tempDBGC)&0xf).toUpperCase());
							}
						});
						
						if (dbgVer != 3){
							fRWA.addListener(SWT.Selection, new Listener()
							{
								public void handleEvent(Event event)
								{
									if (fRWA.getSelection())
										tempDBGC |= (1<<3);
									else
										tempDBGC &= ~(1<<3);

									fDBGCtext.setText("0x"+Integer.toHexString((tempDBGC>>4)&0xf).toUpperCase()+
										      Integer.toHexString((tempDBGC)&0xf).toUpperCase());
								}
							});

							fRWAEN.addListener(SWT.Selection, new Listener()
							{
								public void handleEvent(Event event)
								{
									if (fRWAEN.getSelection())
										tempDBGC |= (1<<2);
									else
										tempDBGC &= ~(1<<2);

									fDBGCtext.setText("0x"+Integer.toHexString((tempDBGC>>4)&0xf).toUpperCase()+
										      Integer.toHexString((tempDBGC)&0xf).toUpperCase());
								}
							});

							fRWB.addListener(SWT.Selection, new Listener()
							{
								   public void handleEvent(Event event)
								   {
									   if (fRWB.getSelection())
											tempDBGC |= (1<<1);
									   else
											tempDBGC &= ~(1<<1);

									   fDBGCtext.setText("0x"+Integer.toHexString((tempDBGC>>4)&0xf).toUpperCase()+
											  Integer.toHexString((tempDBGC)&0xf).toUpperCase());
								   }
							});
						}
						
						// Besides bit 0, on version 3 this toggles the DBGCC and DBGCCX controls,
						// the same way the starting state was set when the dialog was built.
						fRWBEN.addListener(SWT.Selection, new Listener()
						{
							public void handleEvent(Event event)
							{
								if (fRWBEN.getSelection()){
									tempDBGC |= (1);
									if (dbgVer == 3) {
										fDBGCClabel.setEnabled(false);
										fDBGCCtext.setEnabled(false);
										groupDBGCCX.setEnabled(false);
										fRWB_CX.setEnabled(false);
										fRWAEN_CX.setEnabled(false);
										fPAGSET_CX.setEnabled(false);
										fBIT16_CX.setEnabled(false);
									}
								}
								else{
									tempDBGC &= ~(1);
									if (dbgVer == 3) {
										fDBGCClabel.setEnabled(true);
										fDBGCCtext.setEnabled(true);
										groupDBGCCX.setEnabled(true);
										fRWB_CX.setEnabled(true);
										fRWAEN_CX.setEnabled(true);
										fPAGSET_CX.setEnabled(true);
										fBIT16_CX.setEnabled(true);
									}
								}
	
								fDBGCtext.setText("0x"+Integer.toHexString((tempDBGC>>4)&0xf).toUpperCase()+
									      			  Integer.toHexString((tempDBGC)&0xf).toUpperCase());
							}
						});
						
						fTriggerType.addListener(SWT.Selection, new Listener()
						{
							public void handleEvent(Event event)
							{
								if (fTriggerType.getSelection())
									tempDBGT |= (1<<7);
								else
									tempDBGT &= ~(1<<7);
	
								fDBGTtext.setText("0x"+Integer.toHexString((tempDBGT>>4)&0xf).toUpperCase()+
									      				Integer.toHexString((tempDBGT)&0xf).toUpperCase());
							}
						});

						fBeginTrigger.addListener(SWT.Selection, new Listener()
						{
							public void handleEvent(Event event)
							{
								if (fBeginTrigger.getSelection())
									tempDBGT |= (1<<6);
								else
									tempDBGT &= ~(1<<6);
	
								fDBGTtext.setText("0x"+Integer.toHexString((tempDBGT>>4)&0xf).toUpperCase()+
											Integer.toHexString((tempDBGT)&0xf).toUpperCase());
							}
						});
						
						// Keeps the upper nibble and replaces the lower nibble with the combo
						// index; for example tempDBGT 0x41 with "A Then B" chosen at index 2
						// becomes 0x42.
						fTriggerMode.addListener(SWT.Selection, new Listener()
						{
							public void handleEvent(Event event)
							{
								tempDBGT &= 0xF0;
								tempDBGT |= (fTriggerMode.getSelectionIndex()&(0xF));
								
								fDBGTtext.setText("0x"+Integer.toHexString((tempDBGT>>4)&0xf).toUpperCase()+
											Integer.toHexString((tempDBGT)&0xf).toUpperCase());
							}
						});
						
						{
							// One listener serves OK and Cancel. Only OK commits; both close the
							// shell, except when the OK path returns early because there is no
							// datasource.
							Listener listener = new Listener()
							{
								public void handleEvent(Event event)
								{
									if (event.widget == fOK)
									{
										//////////////////////////////////////////////////////////////////////////////////////////////////////
										
										int valDBGCT = ((tempDBGC<<8)| 	//upper 8 bit
														(tempDBGT));	//lower 8 bit
										{
										// The temp values become committed. The comparators are
										// parsed from their text fields, which the verify
										// listeners keep to at most four hex digits. Version 2
										// forces DBGCC to 0 and leaves the extension fields
										// unchanged. updateConfig later writes these fields to the
										// launch configuration.
										valDBGC = tempDBGC;
										valDBGT = tempDBGT;
										valDBGCA = hexFieldValue(fDBGCAtext);
										valDBGCB = hexFieldValue(fDBGCBtext);
										if (dbgVer == 3){
											valDBGCC = hexFieldValue(fDBGCCtext);
											valDBGCAX = tempDBGCAX;
											valDBGCBX = tempDBGCBX;
											valDBGCCX = tempDBGCCX;
										}
										else
											valDBGCC = 0; //irrespective of what is in the text box
										}
										//////////////////////////////////////////////////////////////////////////////////////////////////////
										if (datasource == null)
										{
											System.out.println("Datasource not initialized yet");
											return;
										}
		
										try
										{
											// Narrows the generic datasource to the HCS08 type and
											// pushes the packed DBGC/DBGT value and the
											// comparators; extensions are pushed only on version
											// 3. Failures are logged, and saving still goes ahead
											// below.
											MCU_HCS08_DataSourceDef dsHCS08 = MCU_HCS08_DataSourceDefHelper.narrow(datasource);
											MCU_HCS08_Collection_ConfigDef hcs08CollectionConfigDef = dsHCS08.getCollectionConfig();
										 
										    hcs08CollectionConfigDef.setDBGCT(valDBGCT);

										    hcs08CollectionConfigDef.setComparators(valDBGCA, valDBGCB, valDBGCC);
									        if (dbgVer == 3){
									        	hcs08CollectionConfigDef.setExtensions(valDBGCAX, valDBGCBX,valDBGCCX );
									        }									 
										}
										catch(DataException dataException)
										{
											PluginLog.outputError("DataException occurred while applying HCS08 settings to the datasource");
										}
										catch(NotStopped notStopped)
										{
											PluginLog.outputError("NotStopped exception occurred while applying HCS08 settings to the datasource");
										}
										catch(Exception exception)
										{
											PluginLog.outputError("Unhandled exception applying HCS08 settings to the datasource");
											PluginLog.printStackTrace(exception);
										}
										
										
										// Persists the datasource, then notifies the dialog so the
										// new register values are picked up.
										saveDataSource();
										parentTab.updateLaunchConfigurationDialog();
									}
									shell.close();
								}
							};
							
							fOK.addListener(SWT.Selection, listener);
							fCancel.addListener(SWT.Selection, listener);
						}


						// Links the dialog shell to its own help context.
						String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("dialogs.HCS08.expertsettings.contexthelp");  //$NON-NLS-N$
						PlatformUI.getWorkbench().getHelpSystem().setHelp(shell, contextID);
	
						// pack sizes the shell to its contents, which depend on dbgVer; open shows
						// it without waiting for it to close.
						shell.pack();
						shell.open();
						}
					
				});
	}
	
		/**
		 * Shows the low 8 bits of tempDBGCAX as "0x" plus two uppercase nibbles. It must only be
		 * called while the dialog's fDBGCAXtext exists, as the dialog's checkbox listeners do; the
		 * next two helpers do the same for DBGCBX and DBGCCX.
		 */
		private void UpdateDBGCAX()
		{
			fDBGCAXtext.setText("0x"+Integer.toHexString((tempDBGCAX>>4)&0xf).toUpperCase()+
					Integer.toHexString((tempDBGCAX)&0xf).toUpperCase());
		}
	
		private void UpdateDBGCBX()
		{
			fDBGCBXtext.setText("0x"+Integer.toHexString((tempDBGCBX>>4)&0xf).toUpperCase()
					+Integer.toHexString((tempDBGCBX)&0xf).toUpperCase());
		}
	
		private void UpdateDBGCCX()
		{
			fDBGCCXtext.setText("0x"+Integer.toHexString((tempDBGCCX>>4)&0xf).toUpperCase()+
					Integer.toHexString((tempDBGCCX)&0xf).toUpperCase());
		}

		/**
		 * Reads a comparator field as hex; an empty field gives 0.
		 */
		private int hexFieldValue(Text t)
		{
			// Trims the text and parses it in radix 16, so "1a2" gives 0x1A2. Empty text gives 0,
			// and text that is not hex throws NumberFormatException.
			String s = t.getText().trim();
			return (s.length() == 0) ? 0 : Integer.parseInt(s, 16);
		}
		

	/**
	 * New configurations default to program trace, automatic rather than continuous, and LOOP1
	 * off, on top of the parent's defaults. BACKUP_ELD is only set here and not read anywhere in
	 * this class.
	 */
	@Override
	public void setDefaults(ILaunchConfigurationWorkingCopy config) {
		super.setDefaults(config);
		config.setAttribute("com.elnerix.analysis.CONTINUOUS_TRACE", false);
		config.setAttribute("com.elnerix.analysis.PROGRAM_TRACE", true);
		config.setAttribute("com.elnerix.analysis.BACKUP_ELD", true);
		config.setAttribute("com.elnerix.analysis.LOOP1_MODE", false);
	}
	
	/**
	 * Resets the widgets to program trace in automatic mode, instruction execute, no trigger and
	 * the first trigger type. It then recomputes states so the combo items and enables match.
	 * saveSettingsFromUi calls it after an invalid trigger index.
	 */
	public void setDefaultTriggerConfig()
	{
		// sets the default settings for the trigger config
		fProgramTrace.setSelection(true);
		fContinuousTrace.setSelection(false);
		fAutomaticTrace.setSelection(true);
		fDataTrace.setSelection(false);
		fProfileMode.setSelection(false);
		fExpertSettings.setSelection(false);

		fInstructionExecute.setSelection(true);
		fMemoryAccess.setSelection(false);

		fLoop1Mode.setSelection(false);
		fCollectAlways.setSelection(true);
		fCollectUntilTrigger.setSelection(false);
		fCollectFromTrigger.setSelection(false);
		fSelectTrigger.select(0);
		fDataCompare.setText("0xFFFFFFFF");
		setUIComponentState();
	}
	/**
	 * Puts the program sub-mode in continuous. "Until trigger" is not allowed here, so a selected
	 * until-trigger is moved to from-trigger and the radio is disabled. fStopOnBufferFull is
	 * relabelled "Keep Last Buffer Before Trigger" and stays enabled, while fStopOnTrigger is
	 * disabled. In continuous from-trigger mode, saveSettingsFromUi maps that checkbox to
	 * TRG_END_TRIGGER_BREAK.
	 */
	public void switchToContinuous()
	{
		// keep the same selection
		fProgramTrace.setSelection(true);
		fContinuousTrace.setSelection(true);
		fAutomaticTrace.setSelection(false);
	
		// deselect the other trace modes
		fDataTrace.setSelection(false);
		fProfileMode.setSelection(false);
		fExpertSettings.setSelection(false);

		fInstructionExecute.setEnabled(true);
		fMemoryAccess.setEnabled(true);
		fInstructionExecute.setVisible(true);
		fMemoryAccess.setVisible(true);

		// LOOP1 is enabled only on version-3 modules; otherwise its enable state is left as
		// getDBGVer or earlier code set it.
		if (dbgVer == 3)
			fLoop1Mode.setEnabled(true);
		fCollectAlways.setEnabled(true);
		if(fCollectUntilTrigger.getSelection())
		{
			fCollectFromTrigger.setSelection(true);
			fCollectUntilTrigger.setSelection(false);
		}
		fCollectFromTrigger.setVisible(true);
		fCollectFromTrigger.setEnabled(true);
		fCollectUntilTrigger.setVisible(true);
		fCollectUntilTrigger.setEnabled(false);
		
		fStopOnTrigger.setVisible(true);
		fStopOnBufferFull.setText(SETTING_CONTINUOUS_BEFORE_TRIGGER);
		fStopOnBufferFull.setVisible(true);
		
		fStopOnBufferFull.setEnabled(true);
		fStopOnTrigger.setEnabled(false);

	}
	/**
	 * Puts the program sub-mode in automatic, where both from-trigger and until-trigger are
	 * allowed. The checkbox gets back its FIFO-full label, and exactly one stop checkbox is
	 * enabled: buffer-full when collecting from the trigger, stop-on-trigger otherwise.
	 */
	public void switchToAutomatic()
	{
		// enable everything possible
		fProgramTrace.setSelection(true);
		fContinuousTrace.setSelection(false);
		fAutomaticTrace.setSelection(true);
		
		fDataTrace.setSelection(false);
		fProfileMode.setSelection(false);
		fExpertSettings.setSelection(false);

		fInstructionExecute.setEnabled(true);
		fMemoryAccess.setEnabled(true);
		fInstructionExecute.setVisible(true);
		fMemoryAccess.setVisible(true);


		if (dbgVer == 3)
			fLoop1Mode.setEnabled(true);
		
		fCollectAlways.setEnabled(true);
		fCollectFromTrigger.setVisible(true);
		fCollectFromTrigger.setEnabled(true);
		fCollectUntilTrigger.setVisible(true);
		fCollectUntilTrigger.setEnabled(true);
		
		fStopOnTrigger.setVisible(true);
		fStopOnBufferFull.setText(SETTING_AUTOMATIC_BREAK_FIFO_FULL);
		fStopOnBufferFull.setVisible(true);
		
		if( fCollectFromTrigger.getSelection())
		{
			// use 'buffer full' rather than trigger
			fStopOnBufferFull.setEnabled(true);
			fStopOnTrigger.setEnabled(false);
		}
		else
		{
			// use trigger rather than buffer full
			fStopOnBufferFull.setEnabled(false);
			fStopOnTrigger.setEnabled(true);
		}
	}
	/**
	 * Data trace always collects from the trigger and always uses memory access. So the start/stop
	 * radios are forced to from-trigger, the other two and the trigger-kind radios are disabled,
	 * and the continuous and automatic radios are disabled but keep their selection.
	 */
	public void switchToData()
	{
		// keep track of selection
		fProgramTrace.setSelection(false);
		fDataTrace.setSelection(true);
		
		fProfileMode.setSelection(false);
		fExpertSettings.setSelection(false);

		// disable components
		fInstructionExecute.setEnabled(false);
		fMemoryAccess.setEnabled(false);
		fInstructionExecute.setVisible(true);
		fMemoryAccess.setVisible(true);

		fLoop1Mode.setEnabled(false);
		
		// select default options
		fCollectAlways.setEnabled(false);
		fCollectFromTrigger.setVisible(true);
		fCollectFromTrigger.setEnabled(true);
		fCollectUntilTrigger.setVisible(true);		
		fCollectUntilTrigger.setEnabled(false);
		fContinuousTrace.setEnabled(false);
		fAutomaticTrace.setEnabled(false);
		
		// data trace always collects from the trigger
		fCollectFromTrigger.setSelection(true);
		fCollectAlways.setSelection(false);
		fCollectUntilTrigger.setSelection(false);
		fStopOnTrigger.setVisible(true);
		fStopOnBufferFull.setText(SETTING_AUTOMATIC_BREAK_FIFO_FULL);
		fStopOnBufferFull.setVisible(true);
		fStopOnBufferFull.setEnabled(true);
		fStopOnTrigger.setEnabled(false);

	}
	/**
	 * Reads the datasource's HCS08 collection configuration back into the widgets, the reverse of
	 * saveSettingsFromUi, and recomputes states. Each trace mode selects one radio and clears the
	 * other three; any other mode leaves the radios as they are. Datasource errors and
	 * CoreException from the attribute reads are logged, not rethrown.
	 */
	@Override
	protected void dataBind()
	{
		try
		{
			MCU_HCS08_DataSourceDef dsHCS08 = null;
			MCU_HCS08_Collection_ConfigDef hcs08CollectionConfigDef = null;
			
			dsHCS08 = MCU_HCS08_DataSourceDefHelper.narrow(datasource);

			hcs08CollectionConfigDef = dsHCS08.getCollectionConfig();
			fEnableAnalysis.setSelection(hcs08CollectionConfigDef.getProfilerEnabled());
			fEnableUserSettings.setSelection(hcs08CollectionConfigDef.getUserConfig());
			fEnableLogging.setSelection(hcs08CollectionConfigDef.getLoggingEnabled());
			
			if(hcs08CollectionConfigDef.getTraceMode() == TraceMode.TRACE_DATA)
			{
				fDataTrace.setSelection(true);
				fProgramTrace.setSelection(false);
				fExpertSettings.setSelection(false);
				fProfileMode.setSelection(false);
			}	
			else if(hcs08CollectionConfigDef.getTraceMode() == TraceMode.TRACE_PROGRAM)
			{
				fProgramTrace.setSelection(true);
				fDataTrace.setSelection(false);
				fExpertSettings.setSelection(false);
				fProfileMode.setSelection(false);
			}	
			else if(hcs08CollectionConfigDef.getTraceMode() == TraceMode.TRACE_SAMPLING)
			{
				fProfileMode.setSelection(true);
				fExpertSettings.setSelection(false);
				fDataTrace.setSelection(false);
				fProgramTrace.setSelection(false);
			}
			else if(hcs08CollectionConfigDef.getTraceMode() == TraceMode.TRACE_EXPERT)
			{
				fExpertSettings.setSelection(true);
				fDataTrace.setSelection(false);
				fProgramTrace.setSelection(false);
				fProfileMode.setSelection(false);
			}
			
			if(hcs08CollectionConfigDef.getContinuousTrace())
			{
				fContinuousTrace.setSelection(true);
				fAutomaticTrace.setSelection(false);
			}
			else
			{
				fAutomaticTrace.setSelection(true);
				fContinuousTrace.setSelection(false);
			}
			
			fLoop1Mode.setSelection(hcs08CollectionConfigDef.getLoop1Mode());

			//get trigger type set
			if(hcs08CollectionConfigDef.getInstMemoryAccess() == HCS08TriggerExec.TRG_INST_EXEC)
			{
				fInstructionExecute.setSelection(true);
				fMemoryAccess.setSelection(false);
			}
			else // memory access
			{
				fInstructionExecute.setSelection(false);
				fMemoryAccess.setSelection(true);
			}
						
			// The usage is reduced to the radio it came from: both START values select
			// from-trigger and both END values select until-trigger, whatever continuous mode is
			// set. Any other value leaves the three radios as they are.
			if( hcs08CollectionConfigDef.getTriggerUsage() == HCS08TriggerUsage.TRG_NO_TRIGGER)
			{
				fCollectAlways.setSelection(true);
				fCollectFromTrigger.setSelection(false);
				fCollectUntilTrigger.setSelection(false);
			}
			else if( hcs08CollectionConfigDef.getTriggerUsage() == HCS08TriggerUsage.TRG_START_TRIGGER_BREAK ||
					 hcs08CollectionConfigDef.getTriggerUsage() == HCS08TriggerUsage.TRG_START_TRIGGER_NOT_BREAK)
			{
				fCollectAlways.setSelection(false);
				fCollectFromTrigger.setSelection(true);
				fCollectUntilTrigger.setSelection(false);
			}
			else if( hcs08CollectionConfigDef.getTriggerUsage() == HCS08TriggerUsage.TRG_END_TRIGGER_BREAK ||
					 hcs08CollectionConfigDef.getTriggerUsage() == HCS08TriggerUsage.TRG_END_TRIGGER_NOT_BREAK)
			{

				fCollectAlways.setSelection(false);
				fCollectFromTrigger.setSelection(false);
				fCollectUntilTrigger.setSelection(true);
			}				
			
			// read from the launch configuration, not from the datasource
			fStopOnBufferFull.setSelection(m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.HCS08_STOP_ON_BUFFER_FULL",true));
			fStopOnTrigger.setSelection(m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.HCS08_STOP_ON_TRIGGER",true));
			// Selects the combo index equal to the enum's integer value; SWT ignores an index with
			// no item.
			fSelectTrigger.select(hcs08CollectionConfigDef.getTriggerType().value());

			// trace data
			long value = hcs08CollectionConfigDef.getTriggerDataValue();
			// Written back as lowercase hex with a 0x prefix; for example 255 shows as "0xff".
			String dataCompare = Long.toHexString(value);
			fDataCompare.setText("0x"+dataCompare);
			
			setUIComponentState();
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.DataException e)
		{
			PluginLog.outputError("Wrong data source type " + e.getMessage());
		}
		catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped e)
		{
			PluginLog.outputError("Not able to update settings." +e.getMessage());
		}
		catch (CoreException e) {
			PluginLog.outputError("Not able to update settings: " + e.getMessage());
		}
	}

	/**
	 * Saves to the datasource only when analysis is enabled; with analysis off, only the parent's
	 * apply runs.
	 */
	@Override
	public void performApply(ILaunchConfigurationWorkingCopy config)
	{
		super.performApply(config);
		
		if (!fEnableAnalysis.getSelection())
			return;
		
		saveSettingsFromUi(config);
	}
	
	/**
	 * Maps a combo index to an HCS08TriggerType: data trace adds 7 and the other modes add 0, so
	 * data index 1 becomes type 8. The enum's from_int is relied on to throw for an index with no
	 * constant, such as -1 from a combo with no selection, and callers catch that and fall back to
	 * defaults.
	 */
	private HCS08TriggerType setTriggerType(int triggerTypeIdx, boolean traceData) throws Exception 
	{
		HCS08TriggerType triggerType = null; 
		
		if (traceData)
			triggerType = HCS08TriggerType.from_int(triggerTypeIdx+7);
		else
			triggerType = HCS08TriggerType.from_int(triggerTypeIdx+0);
	
		return triggerType;
	}

	/**
	 * Turns the widget state into datasource settings and saves the datasource. It first works out
	 * the trigger usage. Collect-always, or until-trigger outside automatic mode, gives
	 * TRG_NO_TRIGGER. From-trigger in continuous program trace gives END_TRIGGER_BREAK when the
	 * keep-last-buffer checkbox is on, else START_TRIGGER_BREAK. Other from-trigger cases give
	 * START_TRIGGER_BREAK or START_TRIGGER_NOT_BREAK by that checkbox. Until-trigger in automatic
	 * mode gives END_TRIGGER_BREAK or END_TRIGGER_NOT_BREAK by stop-on-trigger.
	 */
	@Override
	protected void saveSettingsFromUi(ILaunchConfigurationWorkingCopy config)
	{
		boolean instExec = false;

		// determine which trigger to use
		HCS08TriggerUsage triggerUsage = HCS08TriggerUsage.TRG_NO_TRIGGER;
			
		if (!this.fCollectAlways.getSelection())
		{
			// not collect always ...
			if (fCollectFromTrigger.getSelection())
			{
				// start after trigger ...
				if (fProgramTrace.getSelection() && fContinuousTrace.getSelection())
				{
					//continuous program trace mode
					if (fStopOnBufferFull.getSelection())
						triggerUsage = HCS08TriggerUsage.TRG_END_TRIGGER_BREAK;
					else
						triggerUsage = HCS08TriggerUsage.TRG_START_TRIGGER_BREAK;
				}
				else
				{
					triggerUsage = HCS08TriggerUsage.TRG_START_TRIGGER_BREAK;
					if (!fStopOnBufferFull.getSelection())
						 triggerUsage = HCS08TriggerUsage.TRG_START_TRIGGER_NOT_BREAK;
				}
			}
			else if (this.fCollectUntilTrigger.getSelection() && fAutomaticTrace.getSelection())
			{
				// collect until trigger + possible stop ...
				triggerUsage = HCS08TriggerUsage.TRG_END_TRIGGER_BREAK;
				if (!fStopOnTrigger.getSelection())
					 triggerUsage = HCS08TriggerUsage.TRG_END_TRIGGER_NOT_BREAK;
			}		
		}
	
		//* SAVE the buffer/trigger full checkbox state */
		config.setAttribute( "com.elnerix.analysis.HCS08_STOP_ON_BUFFER_FULL", fStopOnBufferFull.getSelection());
		config.setAttribute( "com.elnerix.analysis.HCS08_STOP_ON_TRIGGER", fStopOnTrigger.getSelection());
		
		// Expert is the fallback when none of data, program or profile is selected. The continuous
		// flag is recorded only for program trace and is false for the other modes.
		TraceMode traceMode = TraceMode.TRACE_EXPERT;
		boolean continuousTrace = false;
		
		if(this.fDataTrace.getSelection())
		{
			traceMode = TraceMode.TRACE_DATA;
		}
		else if(this.fProgramTrace.getSelection())
		{
			traceMode = TraceMode.TRACE_PROGRAM;
			continuousTrace = this.fContinuousTrace.getSelection();
		}
		else if(this.fProfileMode.getSelection())
			traceMode = TraceMode.TRACE_SAMPLING;
		boolean userConfig = this.fEnableUserSettings.getSelection();
		boolean loggingEnabled = this.fEnableLogging.getSelection();

		// Memory access unless program trace is selected with Instruction Execute; data, profile
		// and expert modes always send TRG_MEMORY_ACCESS.
		HCS08TriggerExec triggerExec = HCS08TriggerExec.TRG_MEMORY_ACCESS;
		// Get whether the selected option is Instruction executed or Memory Access option
		if (fProgramTrace.getSelection())
			{
			instExec = this.fInstructionExecute.getSelection();
			}
		if (instExec)
		{
			triggerExec = HCS08TriggerExec.TRG_INST_EXEC;
		}

		// LOOP1 is sent as true only when its checkbox is enabled, which getDBGVer allows only on
		// version 3, and program trace is selected.
		boolean loop1 = false;
		if (fLoop1Mode.getEnabled() && this.fProgramTrace.getSelection())
		{
			loop1 = this.fLoop1Mode.getSelection();
		} 

		//get trigger type set
		int triggerTypeIdx = this.fSelectTrigger.getSelectionIndex();
		HCS08TriggerType triggerType = null;
		// On an invalid index the user sees an error box and the widgets are reset by
		// setDefaultTriggerConfig. The saved values fall back to type 7 for data trace or type 0
		// otherwise, with TRG_NO_TRIGGER, so the datasource never receives a null trigger type.
		try{
			triggerType = setTriggerType(triggerTypeIdx, this.fDataTrace.getSelection());
		}
		catch(Exception e)
		{
			System.out.println("Invalid selection index for trigger type");
			MessageBox error = new MessageBox(this.fSelectTrigger.getShell(), SWT.ICON_ERROR);
			error.setMessage("Invalid selection for trigger type.");
			error.open();
			setDefaultTriggerConfig();
			if (this.fDataTrace.getSelection())
				triggerType = HCS08TriggerType.from_int(7);
			else
				triggerType = HCS08TriggerType.from_int(0);
			triggerUsage = HCS08TriggerUsage.TRG_NO_TRIGGER;
		}

		// Unparseable text and values outside 0 to below 0xFFFFFFFF are saved as 0. For example
		// "0x100" is saved as 256, and "-1" is saved as 0.
		long dataCompare = 0;
		try
		{
			dataCompare = stringToLong(this.fDataCompare.getText());
		}
		catch(Exception e)
		{
			// data compare string is formatted incorrectly or not present
			dataCompare = 0;
		}
		if (dataCompare < 0x00 || dataCompare >= 0xFFFFFFFFL)
		{
			dataCompare = 0;
		}

			
		// Without a datasource, only the two checkbox attributes written above are kept.
		if (datasource == null)
		{
			System.out.println("Datasource not initialized yet");
			return;
		}

		try
		{
			// Each setter may throw. The first exception skips the remaining setters and is
			// logged, and saveDataSource still runs afterwards.
			MCU_HCS08_DataSourceDef dsHCS08 = MCU_HCS08_DataSourceDefHelper.narrow(datasource);
			MCU_HCS08_Collection_ConfigDef hcs08CollectionConfigDef = dsHCS08.getCollectionConfig();
			
			hcs08CollectionConfigDef.setUserConfig(userConfig);
			hcs08CollectionConfigDef.setLoggingEnabled(loggingEnabled);
			
			hcs08CollectionConfigDef.setTraceMode(traceMode);
			hcs08CollectionConfigDef.setContinuousTrace(continuousTrace);
			
			hcs08CollectionConfigDef.setInstMemoryAccess(triggerExec);
			hcs08CollectionConfigDef.setLoop1Mode(loop1);
			hcs08CollectionConfigDef.setTriggerUsage(triggerUsage);
			//get trigger type set
			hcs08CollectionConfigDef.setTriggerType(triggerType);
			
			// trace data
			hcs08CollectionConfigDef.setTriggerDataValue(dataCompare);
			hcs08CollectionConfigDef.setProfilerEnabled(this.fEnableAnalysis.getSelection());
		}
		catch(com.elnerix.analysis.stubs.ExceptionM.DataException dataException)
		{
			PluginLog.outputError("DataException occurred while applying HCS08 settings to the datasource");
		}
		catch(com.elnerix.analysis.stubs.ExceptionM.NotStopped notStopped)
		{
			PluginLog.outputError("NotStopped exception occurred while applying HCS08 settings to the datasource");
		}
		catch(Exception exception)
		{
			PluginLog.outputError("Unhandled exception applying HCS08 settings to the datasource");
			PluginLog.printStackTrace(exception);
		}
		
		saveDataSource();
	}
	/**
	 * Rebuilds the datasource configuration from launch attributes alone, loading the datasource
	 * if none is loaded. Trace-mode attributes are applied in order, so a later true one wins:
	 * with PROGRAM_TRACE and EXPERT_SETTINGS both true, the mode ends as expert. With none true,
	 * the datasource mode is left unchanged. The parent's saveSettingsFromConfig runs at the end,
	 * after any logged error.
	 */
	@Override
	protected void saveSettingsFromConfig()
	{
		
			MCU_HCS08_DataSourceDef dsHCS08 = null;
			MCU_HCS08_Collection_ConfigDef hcs08CollectionConfigDef = null;
			
			boolean collectAlways = false;
			boolean collectUntilTrigger= false;
			boolean collectFromTrigger= false;
			boolean stopOnBufferFull= false;
			boolean stopOnTrigger= false;
			
			boolean programTrace= false;
			boolean continuousTrace = false;
			boolean configSetInUserCode = false;

			boolean value = false;

			try
			{
				if (datasource == null)
					loadDataSource();

				dsHCS08 = MCU_HCS08_DataSourceDefHelper.narrow(datasource);

				hcs08CollectionConfigDef = dsHCS08.getCollectionConfig();
				value = m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.ENABLE_ANALYSIS",false);
				hcs08CollectionConfigDef.setProfilerEnabled(value);
				
				configSetInUserCode = m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.USER_CONFIG",false);
				hcs08CollectionConfigDef.setUserConfig(configSetInUserCode);
				
				value = m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.ENABLE_LOGGING",false);
				hcs08CollectionConfigDef.setLoggingEnabled(value);

				programTrace = m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.PROGRAM_TRACE", true);//default
				if(programTrace)
					hcs08CollectionConfigDef.setTraceMode(TraceMode.TRACE_PROGRAM);
				
				value = m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.DATA_TRACE", false);//default
				if(value)
					hcs08CollectionConfigDef.setTraceMode(TraceMode.TRACE_DATA);
				
				value = m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.PCSYNC_TRACE", false);//default
				if(value)
					hcs08CollectionConfigDef.setTraceMode(TraceMode.TRACE_SAMPLING);
				
				value = m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.EXPERT_SETTINGS", false);//default
				if(value)
					hcs08CollectionConfigDef.setTraceMode(TraceMode.TRACE_EXPERT);
					
				
				value = m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.INST_MEMORY_ACCESS", true);//default
				if(value)
				hcs08CollectionConfigDef.setInstMemoryAccess( HCS08TriggerExec.TRG_INST_EXEC);
				else
					hcs08CollectionConfigDef.setInstMemoryAccess( HCS08TriggerExec.TRG_MEMORY_ACCESS);
				// getDBGVer needs procName, so the name is resolved first; getDBGVer also reads
				// and enables widgets, so this path expects the tab's widgets to exist. The LOOP1
				// attribute is honoured only on version 3 and is false otherwise.
				value = false;
				if (procName==""){
					try {
						procName = AIModel.getInstance().getProcessorName(m_ConfigWorkingCopy);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				getDBGVer();
				if (dbgVer == 3)
					value = m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.LOOP1_MODE", false);
				hcs08CollectionConfigDef.setLoop1Mode(value);

				// get Continuous Trace Option
				continuousTrace = m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.CONTINUOUS_TRACE", false);
				hcs08CollectionConfigDef.setContinuousTrace(continuousTrace);

				collectAlways = m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.HCS08_COLLECT_ALWAYS", true);
				collectUntilTrigger = m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.HCS08_COLLECT_UNTIL_TRIGGER", false);
				collectFromTrigger = m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.HCS08_COLLECT_FROM_TRIGGER",false);
				stopOnBufferFull = m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.HCS08_STOP_ON_BUFFER_FULL", true);
				stopOnTrigger = m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.HCS08_STOP_ON_TRIGGER", true);

				// Same usage table as saveSettingsFromUi, except that until-trigger here checks
				// that continuous is off rather than that the automatic radio is selected.
				HCS08TriggerUsage triggerUsage = HCS08TriggerUsage.TRG_NO_TRIGGER;
				
				if (!collectAlways)
				{
					// not collect always ...
					if (collectFromTrigger)
					{
						// start after trigger ...
						if (programTrace && continuousTrace)
						{
							//continuous program trace mode
							if (stopOnBufferFull)
								triggerUsage = HCS08TriggerUsage.TRG_END_TRIGGER_BREAK;
							else
								triggerUsage = HCS08TriggerUsage.TRG_START_TRIGGER_BREAK;
						}
						else
						{
							triggerUsage = HCS08TriggerUsage.TRG_START_TRIGGER_BREAK;
							if (!stopOnBufferFull)
								 triggerUsage = HCS08TriggerUsage.TRG_START_TRIGGER_NOT_BREAK;
						}
					}
					else if (collectUntilTrigger && !continuousTrace)
					{
						// collect until trigger + possible stop ...
						triggerUsage = HCS08TriggerUsage.TRG_END_TRIGGER_BREAK;
						if (!stopOnTrigger)
							 triggerUsage = HCS08TriggerUsage.TRG_END_TRIGGER_NOT_BREAK;
					}		
				
				}
				hcs08CollectionConfigDef.setTriggerUsage(triggerUsage);

				int RetVal = 0;
				// Any mode other than program trace takes the +7 data offset. If the stored index
				// maps to no type, program trace falls back to TRG_A_ONLY and other modes to
				// TRG_EVENT_ONLY_B, both with no trigger usage.
				RetVal = m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.HCS08_TRIGGER_TYPE", 0);
				
				HCS08TriggerType triggerType = null;
				try{
					triggerType = setTriggerType(RetVal, !programTrace);
					hcs08CollectionConfigDef.setTriggerType(triggerType);
				}
				catch(Exception e)
				{
					//selected idx is not valid 
					//reset to default
					if(programTrace)
						hcs08CollectionConfigDef.setTriggerType(HCS08TriggerType.TRG_A_ONLY);
					else
						hcs08CollectionConfigDef.setTriggerType(HCS08TriggerType.TRG_EVENT_ONLY_B);
					hcs08CollectionConfigDef.setTriggerUsage(HCS08TriggerUsage.TRG_NO_TRIGGER);
				}

				// An unparseable stored string is saved as 0.
				String triggerDataValue = m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.HCS08_TRIGGER_DATA_COMPARE", "0xFFFFFFFF");
				long triggerData = 0;
				try
				{
					triggerData = stringToLong(triggerDataValue);
				}
				catch(Exception e)
				{
					// data compare string is formatted incorrectly or not present
					triggerData = 0;
				}
				hcs08CollectionConfigDef.setTriggerDataValue(triggerData);

				int RetVal_dbgct = 0;
				// Unpacks the combined attribute; for example 0xC041 gives DBGC 0xC0 and DBGT
				// 0x41. The extension fields are reloaded only on version 3, but setExtensions is
				// called with their current values in every case.
				RetVal_dbgct = m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_DBGCT", 0);
					valDBGC = (RetVal_dbgct>>8)&0xFF;
					valDBGT = (RetVal_dbgct)&0xFF;
					
					valDBGCA = m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_DBGCA", 0);
					valDBGCB = m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_DBGCB", 0);
					valDBGCC = m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_DBGCC", 0);
					
					if (dbgVer == 3){
						valDBGCAX = m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_DBGCAX", 0);
						valDBGCBX = m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_DBGCBX", 0);
						valDBGCCX = m_ConfigWorkingCopy.getAttribute("com.elnerix.analysis.VAL_DBGCCX", 0);
					}
			    hcs08CollectionConfigDef.setDBGCT(((valDBGC<<8)| (valDBGT&0xFF)));
			    hcs08CollectionConfigDef.setComparators(valDBGCA, valDBGCB, valDBGCC);
			    hcs08CollectionConfigDef.setExtensions(valDBGCAX, valDBGCBX, valDBGCCX);
			}
			catch (com.elnerix.analysis.stubs.ExceptionM.DataException e)
			{
				PluginLog.outputError("Wrong data source type!" + e.getMessage());
			}
			catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped e)
			{
				PluginLog.outputError("Not able to update settings!" + e.getMessage());
			}
			catch (Error e)
			{
				PluginLog.outputError("Not able to update settings!" + e.getMessage());
			} 
			catch (CoreException e) {
				PluginLog.outputError("Not able to revert settings " + e.getMessage());
			}

			super.saveSettingsFromConfig();
	}
	/**
	 * Copies the widgets into launch attributes after the parent's update. It also adjusts the
	 * remote connection entries. When analysis is enabled and the executable is empty or already
	 * the profiling simulator command line, that command line is set, the port is moved from 41475
	 * to 40969 if it still has the 41475 default, and specifyCCSExe is turned on. When analysis is
	 * disabled, the same condition moves 40969 back to 41475 and turns specifyCCSExe off.
	 * Exceptions in this adjustment are ignored.
	 */
	@Override
	public void updateConfig(ILaunchConfigurationWorkingCopy config)
	{
		super.updateConfig(config);
		if (procName==""){ 
			try{
			 procName = AIModel.getInstance().getProcessorName(config);
			} catch (Exception e) {
							e.printStackTrace();
						}
		}
		getDBGVer();
		if(this.fEnableAnalysis.getSelection())
		{
			try {
				if(config.getAttribute(CCSCommonConnectionData.SPN("CCS_Remote_Connection", "CCSExeName"), "").equals("") ||
				   config.getAttribute(CCSCommonConnectionData.SPN("CCS_Remote_Connection", "CCSExeName"), "").equals("\"${SC_TOOLS_HOME}\\ccs\\bin\\ccssim2.exe\" -imodel \"-profiling_lib profiling_simapi\"")
					)
				{
					config.setAttribute(CCSCommonConnectionData.SPN("CCS_Remote_Connection", "CCSExeName"), "\"${SC_TOOLS_HOME}\\ccs\\bin\\ccssim2.exe\" -imodel \"-profiling_lib profiling_simapi\"");
					// The 41475 default on the read means an unset port is also treated as 41475
					// and replaced.
					if(config.getAttribute(CCSCommonConnectionData.SPN("CCS_Remote_Connection", "CCSPortNumber"), "41475").equals("41475"))
							config.setAttribute(CCSCommonConnectionData.SPN("CCS_Remote_Connection", "CCSPortNumber"), "40969");
					config.setAttribute(CCSCommonConnectionData.SPN("CCS_Remote_Connection", "specifyCCSExe"), true);

				}
			} catch (Exception e){ }
		}
		else
		{
			try {
				if(config.getAttribute(CCSCommonConnectionData.SPN("CCS_Remote_Connection", "CCSExeName"), "").length() == 0 ||
				   config.getAttribute(CCSCommonConnectionData.SPN("CCS_Remote_Connection", "CCSExeName"), "").equals("\"${SC_TOOLS_HOME}\\ccs\\bin\\ccssim2.exe\" -imodel \"-profiling_lib profiling_simapi\"")
				   )
				{
					if(config.getAttribute(CCSCommonConnectionData.SPN("CCS_Remote_Connection", "CCSPortNumber"), "41475").equals("40969"))
							config.setAttribute(CCSCommonConnectionData.SPN("CCS_Remote_Connection", "CCSPortNumber"), "41475");
					config.setAttribute(CCSCommonConnectionData.SPN("CCS_Remote_Connection", "specifyCCSExe"), false);
				}
			} catch (Exception e){ }
		}
		
		boolean userConfig = this.fEnableUserSettings.getSelection();
		boolean loggingEnabled = this.fEnableLogging.getSelection();
		boolean programTrace = this.fProgramTrace.getSelection();
		boolean instMemoryAccess = this.fInstructionExecute.getSelection();	
		boolean loop1 = false;
		// LOOP1 is saved as true only on version-3 modules, whatever the hidden checkbox holds on
		// version 2.
		if (dbgVer == 3){
			loop1 = this.fLoop1Mode.getSelection();
		}
		boolean continuousTrace = this.fContinuousTrace.getSelection();
		boolean dataTrace = this.fDataTrace.getSelection();
		boolean boProfileOnlyMode = this.fProfileMode.getSelection();
		boolean expertSettings = this.fExpertSettings.getSelection();
		
		boolean collectAlways = this.fCollectAlways.getSelection();	
		boolean collectUntilTrigger = this.fCollectUntilTrigger.getSelection();	
		boolean collectFromTrigger = this.fCollectFromTrigger.getSelection();	

		boolean stopOnBufferFull = this.fStopOnBufferFull.getSelection();	
		boolean stopOnTrigger = this.fStopOnTrigger.getSelection();	
		
		// The raw combo index is saved, -1 when nothing is selected. initializeFrom selects it
		// again and saveSettingsFromConfig converts it with setTriggerType.
		int triggerType = this.fSelectTrigger.getSelectionIndex();
		String triggerDataCompare = this.fDataCompare.getText();
		
		config.setAttribute("com.elnerix.analysis.USER_CONFIG", userConfig);
		config.setAttribute("com.elnerix.analysis.ENABLE_LOGGING", loggingEnabled);
		config.setAttribute("com.elnerix.analysis.PROGRAM_TRACE", programTrace);
		
		config.setAttribute("com.elnerix.analysis.INST_MEMORY_ACCESS", instMemoryAccess);
		config.setAttribute("com.elnerix.analysis.LOOP1_MODE", loop1);
		
		config.setAttribute("com.elnerix.analysis.CONTINUOUS_TRACE", continuousTrace);
		config.setAttribute("com.elnerix.analysis.DATA_TRACE", dataTrace);
		config.setAttribute("com.elnerix.analysis.PCSYNC_TRACE", boProfileOnlyMode);
		config.setAttribute("com.elnerix.analysis.EXPERT_SETTINGS", expertSettings);
		
		config.setAttribute("com.elnerix.analysis.HCS08_COLLECT_ALWAYS", collectAlways);
		config.setAttribute("com.elnerix.analysis.HCS08_COLLECT_UNTIL_TRIGGER", collectUntilTrigger);
		config.setAttribute("com.elnerix.analysis.HCS08_COLLECT_FROM_TRIGGER", collectFromTrigger);
		
		config.setAttribute("com.elnerix.analysis.HCS08_TRIGGER_TYPE", triggerType);
		config.setAttribute("com.elnerix.analysis.HCS08_TRIGGER_DATA_COMPARE", triggerDataCompare);
		config.setAttribute("com.elnerix.analysis.HCS08_STOP_ON_BUFFER_FULL", stopOnBufferFull);	
		config.setAttribute("com.elnerix.analysis.HCS08_STOP_ON_TRIGGER", stopOnTrigger);
		
		// Register values come from the committed fields, not the dialog's temp values, so edits
		// reach the configuration only after OK.
		config.setAttribute("com.elnerix.analysis.VAL_DBGCT", ((valDBGC<<8)| (valDBGT&0xFF)));
		config.setAttribute("com.elnerix.analysis.VAL_DBGCA", valDBGCA);
		config.setAttribute("com.elnerix.analysis.VAL_DBGCB", valDBGCB);
		config.setAttribute("com.elnerix.analysis.VAL_DBGCC", valDBGCC);
		config.setAttribute("com.elnerix.analysis.VAL_DBGCAX", valDBGCAX);
		config.setAttribute("com.elnerix.analysis.VAL_DBGCBX", valDBGCBX);
		config.setAttribute("com.elnerix.analysis.VAL_DBGCCX", valDBGCCX);
		
	}

	/**
	 * Runs once per form: after formInitialised is set, later calls return immediately. The
	 * datasource file name is made per configuration, so a configuration named Debug uses
	 * "analysis_hcs08_setup_Debug.datasource". It is set before the parent's initializeFrom runs.
	 * The widgets are then set from attributes; SWT does not clear sibling radios
	 * programmatically, so the four trace-mode attributes are expected to be consistent, as
	 * updateConfig writes them.
	 */
	@Override
	public void initializeFrom(ILaunchConfiguration config)
	{
		if(formInitialised)
			return;
			
		dsFilename = "analysis_hcs08_setup".concat("_");
		dsFilename = dsFilename.concat(config.getName()).concat(".datasource");

		super.initializeFrom(config);
		// get current launch configuration attributes and apply to fields.
		try
		{
			
			this.fEnableUserSettings.setSelection(config.getAttribute("com.elnerix.analysis.USER_CONFIG", false));
			this.fEnableLogging.setSelection(config.getAttribute("com.elnerix.analysis.ENABLE_LOGGING", false));
			this.fProgramTrace.setSelection(config.getAttribute("com.elnerix.analysis.PROGRAM_TRACE", true));
			
			boolean boInstExec = config.getAttribute("com.elnerix.analysis.INST_MEMORY_ACCESS", true);
			if(boInstExec)
			{
				fInstructionExecute.setSelection(true);
				fMemoryAccess.setSelection(false);
			}
			else
			{
				fInstructionExecute.setSelection(false);
				fMemoryAccess.setSelection(true);
			}

			if (procName==""){ 
				try{
				 procName = AIModel.getInstance().getProcessorName(config);
				} catch (Exception e) {
								e.printStackTrace();
							}
			}
			// LOOP1 is shown and enabled only on version 3. Without a datasource its visibility is
			// left as it was.
			if(getDBGVer())
			{
				if (dbgVer == 3)
				{
					this.fLoop1Mode.setEnabled(true);
					this.fLoop1Mode.setVisible(true);
				}
				else
				{
					this.fLoop1Mode.setEnabled(false);
					this.fLoop1Mode.setVisible(false);
				}
			}
			
			this.fLoop1Mode.setSelection(config.getAttribute("com.elnerix.analysis.LOOP1_MODE", false));
			
			this.fContinuousTrace.setSelection(config.getAttribute("com.elnerix.analysis.CONTINUOUS_TRACE", false));
			this.fDataTrace.setSelection(config.getAttribute("com.elnerix.analysis.DATA_TRACE", false));
			this.fProfileMode.setSelection(config.getAttribute("com.elnerix.analysis.PCSYNC_TRACE", false));
			this.fExpertSettings.setSelection(config.getAttribute("com.elnerix.analysis.EXPERT_SETTINGS", false));
			
			this.fCollectAlways.setSelection(config.getAttribute("com.elnerix.analysis.HCS08_COLLECT_ALWAYS", true));
			this.fCollectUntilTrigger.setSelection(config.getAttribute("com.elnerix.analysis.HCS08_COLLECT_UNTIL_TRIGGER", false));
			this.fCollectFromTrigger.setSelection(config.getAttribute("com.elnerix.analysis.HCS08_COLLECT_FROM_TRIGGER",false));
			
			this.fSelectTrigger.select(config.getAttribute("com.elnerix.analysis.HCS08_TRIGGER_TYPE", 0));
			
			this.fStopOnBufferFull.setSelection(config.getAttribute("com.elnerix.analysis.HCS08_STOP_ON_BUFFER_FULL", true));
			this.fStopOnTrigger.setSelection(config.getAttribute("com.elnerix.analysis.HCS08_STOP_ON_TRIGGER", true));
			this.fDataCompare.setText(config.getAttribute("com.elnerix.analysis.HCS08_TRIGGER_DATA_COMPARE", "0xFFFFFFFF"));
			// A program trace configuration that is not continuous must have Automatically
			// selected, so one sub-mode radio is always set.
			if (fProgramTrace.getSelection() && !fContinuousTrace.getSelection())
				this.fAutomaticTrace.setSelection(true); // must be selected from trigger modes
			

			//init the debug register values from the config
			int RetVal_dbgct = config.getAttribute("com.elnerix.analysis.VAL_DBGCT", 0);
			// Unpacks the combined register attribute as in saveSettingsFromConfig; the extension
			// fields are read here whatever the version.
			valDBGC = (RetVal_dbgct>>8)&0xFF;
			valDBGT = (RetVal_dbgct)&0xFF;
			
			valDBGCA = config.getAttribute("com.elnerix.analysis.VAL_DBGCA", 0);
			valDBGCB = config.getAttribute("com.elnerix.analysis.VAL_DBGCB", 0);
			valDBGCC = config.getAttribute("com.elnerix.analysis.VAL_DBGCC", 0);
			valDBGCAX = config.getAttribute("com.elnerix.analysis.VAL_DBGCAX", 0);
			valDBGCBX = config.getAttribute("com.elnerix.analysis.VAL_DBGCBX", 0);
			valDBGCCX = config.getAttribute("com.elnerix.analysis.VAL_DBGCCX", 0);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// The expert settings button follows the Expert radio before setUIComponentState refines
		// all other enables.
		this.fConfigExpertSettings.setEnabled(this.fExpertSettings.getSelection());
		
		setUIComponentState();
	}

	/**
	 * Disables every trace, trigger and help control when the configuration comes from user code.
	 * fEnableAnalysis and fEnableUserSettings are left alone so the user can switch back.
	 */
	protected void disableSetConfigTabContent() {
		// disable components
		fProgramTrace.setEnabled(false);
		fInstructionExecute.setEnabled(false);
		fMemoryAccess.setEnabled(false);
		fLoop1Mode.setEnabled(false);
		fContinuousTrace.setEnabled(false);
		fDataTrace.setEnabled(false);
		fProfileMode.setEnabled(false);
		fExpertSettings.setEnabled(false);
		fConfigExpertSettings.setEnabled(false);
		fAutomaticTrace.setEnabled(false);
		fCollectAlways.setEnabled(false);
		fCollectUntilTrigger.setEnabled(false);
		fCollectFromTrigger.setEnabled(false);
		fStopOnTrigger.setEnabled(false);
		fStopOnBufferFull.setEnabled(false);
		fSelectTrigger.setEnabled(false);
		traceModeHelp.setEnabled(false);
		traceStartStopHelp.setEnabled(false);
		dataCompareLabel.setEnabled(false);
		fDataCompare.setEnabled(false);
	}

	
	/**
	 * Central enablement logic, called after every user change and at initialization; it does
	 * nothing until the form is initialised. It reloads the datasource each time to read the
	 * license flag and the debug version. Without a professional license it forces program trace
	 * in automatic mode and disables continuous, data, expert, LOOP1 and the analysis checkbox
	 * itself. With analysis disabled it disables and hides the trace controls and removes the
	 * datasource.
	 */
	@Override
	protected void setUIComponentState()
	{
		super.setUIComponentState();

		if (!formInitialised)
			return;
		boolean hasProfessionalLicense = false;
		
		// A failed datasource read leaves hasProfessionalLicense false, which takes the restricted
		// branch below.
		loadDataSource();
		
		if (datasource != null)
		{
			try
			{
				MCU_HCS08_DataSourceDef dsHCS08 = MCU_HCS08_DataSourceDefHelper.narrow(datasource);
				MCU_HCS08_Collection_ConfigDef cfv1CollectionConfigDef = dsHCS08.getCollectionConfig();

				hasProfessionalLicense = cfv1CollectionConfigDef.hasProfessionalLicense();
			}
			catch(Exception e)
			{
				System.out.println(e.getStackTrace());
			}
		}
		// Besides visibility, getDBGVer also resets LOOP1's enable state for the current
		// selection.
		if(getDBGVer())
		{
			if (dbgVer == 3)
				this.fLoop1Mode.setVisible(true);
			else
				this.fLoop1Mode.setVisible(false);
		}
	
		//Set the bottom-widgets by whatever is checked dominating

		if ( this.fEnableAnalysis.getEnabled() )
		{
			this.fProgramTrace.setEnabled(this.fEnableAnalysis.getSelection());

			if ( hasProfessionalLicense){	
				this.fContinuousTrace.setEnabled(this.fEnableAnalysis.getSelection());
				this.fEnableUserSettings.setEnabled(this.fEnableAnalysis.getSelection());
				this.fDataTrace.setEnabled(this.fEnableAnalysis.getSelection());
				this.fExpertSettings.setEnabled(fEnableAnalysis.getSelection());
			}
			else
			{
				this.fContinuousTrace.setEnabled(false);
				this.fDataTrace.setEnabled(false);
				this.fExpertSettings.setEnabled(false);
				fLoop1Mode.setEnabled(false);
				this.fEnableAnalysis.setEnabled(false);
				
				this.fContinuousTrace.setSelection(false);
				this.fDataTrace.setSelection(false);
				this.fExpertSettings.setSelection(false);
				
				this.fProgramTrace.setSelection(true);
				this.fAutomaticTrace.setSelection(true);
				fLoop1Mode.setSelection(false);
				this.fProfileMode.setSelection(false);

			}
			// When analysis and user-code configuration are both on, every tab setting is
			// disabled, because the configuration comes from the target code.
			if (this.fEnableAnalysis.getSelection() && this.fEnableUserSettings.getSelection()){
				//disable all settings
				disableSetConfigTabContent();
				
			}
			else
			{
				this.fAutomaticTrace.setEnabled(this.fEnableAnalysis.getSelection());
				this.fProfileMode.setEnabled(this.fEnableAnalysis.getSelection());
				if(this.fExpertSettings.getEnabled())
					this.fConfigExpertSettings.setEnabled(this.fExpertSettings.getSelection());
				else
					this.fConfigExpertSettings.setEnabled(false);
				// Detailed trace and trigger controls apply only with analysis on and expert off;
				// expert mode and analysis-off take the branch that disables them all.
				if (this.fEnableAnalysis.getSelection() && !this.fExpertSettings.getSelection())
				{
					// Profile-only mode collects no trace, so all trace and trigger controls are
					// disabled, but the stop checkboxes stay visible.
					if(this.fProfileMode.getSelection())
					{
						// disable all trace and trigger settings
						this.fInstructionExecute.setEnabled(false);
						this.fMemoryAccess.setEnabled(false);
						this.fLoop1Mode.setEnabled(false);
						this.fContinuousTrace.setEnabled(false);
						this.fAutomaticTrace.setEnabled(false);
						this.fCollectAlways.setEnabled(false);
						this.fCollectUntilTrigger.setEnabled(false);
						this.fCollectFromTrigger.setEnabled(false);
						this.fSelectTrigger.setEnabled(false);
						this.fStopOnTrigger.setVisible(true);
						this.fStopOnBufferFull.setVisible(true);
						this.fStopOnTrigger.setEnabled(false);
						this.fStopOnBufferFull.setEnabled(false);
					}
					else 
					{
						if(this.fProgramTrace.getSelection())
						{
							// keep the same selection
							this.fProgramTrace.setSelection(true);
						
							// deselect the other trace modes
							this.fDataTrace.setSelection(false);
							this.fExpertSettings.setSelection(false);
							this.fProfileMode.setSelection(false);
	
							// The switch methods set the sub-mode selection, visibilities and the
							// stop checkbox label for the chosen program trace sub-mode.
							if(this.fContinuousTrace.getSelection())
								switchToContinuous();
							else
								switchToAutomatic();
							// The index is saved before setItems, which clears the selection, and
							// reused when it fits the new list. For example, index 6 stays 6 when
							// switching between the seven-item lists, but becomes 0 on the
							// two-item data list.
							int selection = this.fSelectTrigger.getSelectionIndex();
							if( this.fInstructionExecute.getSelection())
								this.fSelectTrigger.setItems(INST_SELECT_TRIGGER_ITEMS);	
							else
								this.fSelectTrigger.setItems(MEM_SELECT_TRIGGER_ITEMS);
							if (selection >= fSelectTrigger.getItemCount())
								selection = 0;
							this.fSelectTrigger.select(selection);
						}
							
						else if(this.fDataTrace.getSelection())
						{
							switchToData();
							int selection = this.fSelectTrigger.getSelectionIndex();
							this.fSelectTrigger.setItems(DATA_SELECT_TRIGGER_ITEMS);
							if (selection >= fSelectTrigger.getItemCount())
								selection = 0;
							this.fSelectTrigger.select(selection);
						}
							
						// With no trigger, every trigger control is disabled; otherwise the combo
						// is enabled, and data trace forces the memory-access radio on and
						// disables both trigger-kind radios.
						if( this.fCollectAlways.getSelection())
						{
							// disable everything trigger related
							this.fSelectTrigger.setEnabled(false);
							this.fInstructionExecute.setEnabled(false);
							this.fMemoryAccess.setEnabled(false);
							this.fStopOnTrigger.setEnabled(false);
							this.fStopOnBufferFull.setEnabled(false);
						}
						else
						{
							// enable trigger related options
							this.fSelectTrigger.setEnabled(true);
							if( this.fDataTrace.getSelection())
							{
								// disable instruction execute for data trace
								this.fInstructionExecute.setEnabled(false);
								this.fInstructionExecute.setSelection(false);
								this.fMemoryAccess.setEnabled(false);
								this.fMemoryAccess.setSelection(true);							}
							else
							{
								this.fInstructionExecute.setEnabled(true);
								this.fMemoryAccess.setEnabled(true);
							}	
						}			
					}
				}
				else
				{
					this.fInstructionExecute.setEnabled(false);
					this.fMemoryAccess.setEnabled(false);
					this.fLoop1Mode.setEnabled(false);
					this.fContinuousTrace.setEnabled(false);
					this.fAutomaticTrace.setEnabled(false);
					this.fCollectAlways.setEnabled(false);
					this.fCollectUntilTrigger.setEnabled(false);
					this.fCollectFromTrigger.setEnabled(false);
					this.fSelectTrigger.setEnabled(false);
					this.fStopOnTrigger.setEnabled(false);
					this.fStopOnBufferFull.setEnabled(false);
				}
					
				// data compare
				if(this.fSelectTrigger.getEnabled() && this.fSelectTrigger.getSelectionIndex() >=0 &&
				   (this.fSelectTrigger.getItem(this.fSelectTrigger.getSelectionIndex())
									.compareTo(INST_TRIGGER_A_DATA_MATCH) == 0 ||
				   this.fSelectTrigger.getItem(this.fSelectTrigger.getSelectionIndex())
									.compareTo(INST_TRIGGER_A_DATA_MISMATCH) == 0 ||
				   this.fSelectTrigger.getItem(this.fSelectTrigger.getSelectionIndex())
									.compareTo(MEM_TRIGGER_A_DATA_MATCH) == 0 ||
				   this.fSelectTrigger.getItem(this.fSelectTrigger.getSelectionIndex())
									.compareTo(MEM_TRIGGER_A_DATA_MISMATCH) == 0 ))
				{
					this.dataCompareLabel.setEnabled(true);
					this.fDataCompare.setEnabled(true);
				}
				else
				{
					this.dataCompareLabel.setEnabled(false);
					this.fDataCompare.setEnabled(false);
				}
				// The help widgets follow the analysis checkbox whatever the mode.
				if (fEnableAnalysis.getSelection())
				{
					this.traceModeHelp.setEnabled(true);
					this.traceStartStopHelp.setEnabled(true);
				}
				else
				{
					this.traceModeHelp.setEnabled(false);
					this.traceStartStopHelp.setEnabled(false);
				}
			}
		}
		else
		{		// disable components
			this.fProgramTrace.setEnabled(false);
			this.fInstructionExecute.setEnabled(false);
			this.fMemoryAccess.setEnabled(false);
			this.fLoop1Mode.setEnabled(false);
			this.fContinuousTrace.setEnabled(false);
			this.fDataTrace.setEnabled(false);
			this.fProfileMode.setEnabled(false);
			this.fExpertSettings.setEnabled(false);
			this.fConfigExpertSettings.setEnabled(false);
			this.fAutomaticTrace.setEnabled(false);
			this.fCollectAlways.setEnabled(false);
			this.fCollectUntilTrigger.setEnabled(false);
			this.fCollectFromTrigger.setEnabled(false);
			this.fStopOnTrigger.setVisible(false);
			this.fStopOnBufferFull.setVisible(false);
			this.fStopOnTrigger.setEnabled(false);
			this.fStopOnBufferFull.setEnabled(false);
			this.fSelectTrigger.setEnabled(false);
			this.traceModeHelp.setEnabled(false);
			this.traceStartStopHelp.setEnabled(false);
			this.dataCompareLabel.setEnabled(false);
			this.fDataCompare.setEnabled(false);
			// remove the datasource
			removeDataSource();

		}
		// Re-runs validation so the compare box's background matches its new enabled state: white
		// or red when enabled, light shadow when disabled.
		checkNumericTextBox(fDataCompare);
	}
}
