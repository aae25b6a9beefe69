package com.elnerix.sa.arm.targetconfig.advancedsettings;

import com.elnerix.sa.arm.targetconfig.nls.UI;
import com.elnerix.sa.arm.targetconfig.settingsmanager.ArmUiTargetSettingsManager;
import com.elnerix.sa.arm.targetconfig.utils.DecFieldModifyListener;
import com.elnerix.sa.arm.targetconfig.utils.HexFieldModifyListener;
import com.elnerix.sa.arm.targetconfig.utils.CommonConstants;
import com.elnerix.sa.arm.targetconfig.utils.UiUtils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * The DWT-specific preference page. It provides access to the UI elements
 * for the DWT trace configuration settings.
 */
public class DwtPreferencePage extends ArmAbstractPreferencePage {



	/** DWT Unique ID */
	public static final String DWT_PREF_PAGE_ID = "arm.config.dwt"; //$NON-NLS-1$
	
	/** Default tab folder index for comparator settings */
	private static final int DEFAULT_COMP_IDX = 0;
	
	/**
	 * Comparator tab folder containing comparator specific
	 * configuration settings
	 */
	private CTabFolder m_TabFolder = null;
	
	/** DWT Enable Button */
	private Button m_EnableButton = null;
	
	/** Cycle Counter settings Group */
	private Group m_CycleCounterGroup = null;
	
	/** Cycle Counter enable button */
	private Button m_CycleCountEnableButton = null;
	
	/** Cycle Counter external reload value Label */
	private Label m_CycExtLabel = null;
	
	/** Cycle Counter external reload text field */
	private Text m_CycExtText = null;
	
	/** Cycle Counter tap Label*/
	private Label m_CycTapLabel = null;
	
	/** Cycle Counter tap combo box */
	private Combo m_CycTapCombo = null;
	
	/** Sync Packet rate Label*/
	private Label m_SyncTapLabel = null;
	
	/** Sync Packet rate combo box */
	private Combo m_SyncTapCombo = null;
	
	/** Event Generation settings group */
	private Group m_EvGenGroup = null;
	
	/** Enable PC sampling configuration setting button */
	private Button m_PcSampleButton = null;
	
	/** Enable cycle count event configuration setting button */
	private Button m_CycEvtEnButton = null;
	
	/** Enable Exception Trace configuration setting button */
	private Button m_ExceptTraceEnButton = null;
	
	/** Enable Exception Overhead configuration setting button */
	private Button m_ExceptOvrEnButton = null;
	
	/** Enable CPI Count configuration setting button */
	private Button m_CpiCntEnButton = null;
	
	/** Enable Sleep Count configuration setting button */
	private Button m_SleepCntEnButton = null;
	
	/** Enable LSU Count configuration setting button */
	private Button m_LsuCntEnButton = null;
	
	/** Enable Folded Instruction Count configuration setting button */
	private Button m_FoldedEnButton = null;
		 
	/** Value Label */
	private Label m_ValLabel = null;
	
	/** Comparator value text field */
	private Text m_ValText = null;
	
	/** Mask Size Label */
	private Label m_MaskSizeLabel = null;
	
	/** Mask Size text field */
	private Text m_MaskSizeText = null;

	/** Match Label */
	private Label m_MatchLabel = null;
	
	/** Match Combo */
	private Combo m_MatchCombo = null;
	
	/** Function Label */
	private Label m_FuncLabel = null;
	
	/** Function Combo */
	private Combo m_FuncCombo = null;

	/** Mask Label */
	private Label m_MaskLabel = null;
	
	/** Mask Text */
	private Text m_MaskText = null;
	
	/** Comparator settings composite group */
	private Group m_CompGroup = null;
	
	/**
	 * Default PreferencePage constructor.
	 */
	public DwtPreferencePage () {
		super(UI.arm_dwt_prefpage_title);
	}
	
	/**
	 * PreferencePage constructor with a settings manager.
	 * @param settingsManager A ArmUiTargetSettingsManager object
	 */
	public DwtPreferencePage (ArmUiTargetSettingsManager settingsManager) {
		super(UI.arm_dwt_prefpage_title, settingsManager);
	}
	

	/**
	 * Create the contents of the preference page
	 * @param parent Parent composite
	 */
	protected Control createContents(Composite parent) {
		// The assert runs only when assertions are enabled. Every handler below dereferences
		// m_SettingsManager, so it must be set before the page contents are created.
		assert (m_SettingsManager != null);
		
		// Set default layout
		Composite container = UiUtils.createContainer(parent, 1);
		
		// Register the context help
		PlatformUI.getWorkbench().getHelpSystem().
			setHelp(parent, "com.elnerix.sa.arm.targetconfig.arm_dwt_prefpage_contexthelp"); //$NON-NLS-1$
		
		// Top level checkbox button for enabling DWT packet generation
		m_EnableButton = new Button(container, SWT.CHECK);
		m_EnableButton.setText(UI.arm_dwt_prefpage_enable_label);
		m_EnableButton.setToolTipText(UI.arm_dwt_prefpage_enable_tooltip);
		m_EnableButton.addSelectionListener(new SelectionAdapter () {
			/** Change of the enable button selection status */
			public void widgetSelected(SelectionEvent evt) {
				m_SettingsManager.m_ItmEnablePacketsFromDwt = m_EnableButton.getSelection();
				// enableAllWidgets switches the cycle counter fields along with everything else.
				// When DWT is turned on, the cycle counter state is therefore reapplied
				// afterwards. Swapping the two calls would leave those fields enabled even while
				// cycle counting is off. When DWT is turned off nothing is reapplied, and every
				// field stays disabled.
				enableAllWidgets(m_SettingsManager.m_ItmEnablePacketsFromDwt);
				if (m_SettingsManager.m_ItmEnablePacketsFromDwt) {
					enableCycleCountWidgets(m_SettingsManager.m_DwtEnableCycleCount);
				}
			}
		});
		
		// Add a Horizontal Separator
		UiUtils.createHorizontalSeparator(container);
		
		
		// Cycle counter settings section
		createCycleCounterSection(container);
		
		// Comparator settings section
		createComparatorSettingsSection(container);
		
		// Event generation settings section
		createEvGenSection(container);
		
		// Load the default configuration from the device settings Manager
		// into the preference object
		loadConfigFromManager();
		// This must run after loadConfigFromManager, which in turn needs every widget from the
		// three section methods to exist already. It keeps the same order as the enable button
		// handler: the broad enable first, then the cycle counter override.
		enableAllWidgets(m_SettingsManager.m_ItmEnablePacketsFromDwt);
		if (m_SettingsManager.m_ItmEnablePacketsFromDwt) {
			enableCycleCountWidgets(m_SettingsManager.m_DwtEnableCycleCount);
		}
		
		return container;

	}
	
	/**
	 * Create and initialize the cycle counter section group
	 * @param parent Parent composite
	 */
	private void createCycleCounterSection(Composite parent) {
		// Create the Cycle counter group
		m_CycleCounterGroup = UiUtils.createGroup(parent, UI.arm_dwt_prefpage_cycntsettings_title, 
			UI.arm_dwt_prefpage_cycntsettings_tooltip, 2);
		
		// Cycle Count enable button label
		m_CycleCountEnableButton = new Button(m_CycleCounterGroup, SWT.CHECK);
		m_CycleCountEnableButton.setText(UI.arm_dwt_prefpage_cycntsettings_enable_label);
		m_CycleCountEnableButton.setToolTipText(UI.arm_dwt_prefpage_cycntsettings_enable_tooltip);
		m_CycleCountEnableButton.setLayoutData(new GridData(SWT.BEGINNING, SWT.FILL, true, false, 2, 1));
		m_CycleCountEnableButton.addSelectionListener(new SelectionAdapter () {
			/** Change of the enable button selection status */
			public void widgetSelected(SelectionEvent evt) {
				m_SettingsManager.m_DwtEnableCycleCount = m_CycleCountEnableButton.getSelection();
				// While DWT packets are off, the cycle counter fields stay disabled by
				// enableAllWidgets. The new checkbox state is still stored and takes effect when
				// DWT is turned back on.
				if (m_SettingsManager.m_ItmEnablePacketsFromDwt) {
					enableCycleCountWidgets(m_SettingsManager.m_DwtEnableCycleCount);
				}
			}
		});
			
		// Cycle count external reload value Label
		m_CycExtLabel = new Label(m_CycleCounterGroup, SWT.WRAP);
		m_CycExtLabel.setText(UI.arm_dwt_prefpage_cycntsettings_extreloadval_label);
		m_CycExtLabel.setToolTipText(UI.arm_dwt_prefpage_cycntsettings_extreloadval_tooltip);				
		
		// Cycle count external reload value text field
		m_CycExtText = new Text(m_CycleCounterGroup, SWT.BORDER);
		// The field accepts decimal values from 0 up to UiUtils.getMaxValue(4). Text that fails
		// validation is not stored, so the manager keeps its last valid value.
		m_CycExtText.addModifyListener(
				new DecFieldModifyListener(m_CycExtText, UI.arm_dwt_prefpage_cycntsettings_extreloadval_tooltip, 0, UiUtils.getMaxValue(4)) {
				
				/** Save off the external reload value of the cycle counter */
				public void modifyText(ModifyEvent e) {
					boolean valid = validateText();
					if (valid) {
						long value = Long.parseLong(m_CycExtText.getText());
						m_SettingsManager.m_DwtPostPresetReloadValue = value;
					}
				}
		});
		UiUtils.setTextSize (m_CycExtText, UiUtils.getMaxValue(4));	
		
		// Cycle count tap Label
		m_CycTapLabel = new Label(m_CycleCounterGroup, SWT.WRAP);
		m_CycTapLabel.setText(UI.arm_dwt_prefpage_cycntsettings_cyctap_label);
		m_CycTapLabel.setToolTipText(UI.arm_dwt_prefpage_cycntsettings_cyctap_tooltip);				
		
		// Cycle count tap combo box
		m_CycTapCombo = new Combo(m_CycleCounterGroup, SWT.READ_ONLY);
		m_CycTapCombo.setItems(CommonConstants.DWT_CYC_TAP_COMBO_VALUES);
		m_CycTapCombo.addSelectionListener(new SelectionAdapter() {
			/** Handle the selection of the cycle tap Combo */
			public void widgetSelected(SelectionEvent selectionEvent) {
				// retrieve the selected TAP from the dwt_cyctap drop-down list
				int index = m_CycTapCombo.getSelectionIndex();
				// The item text is stored, not its index. loadConfigFromManager maps it back with
				// getComboIndex, so the stored text has to match an entry of
				// DWT_CYC_TAP_COMBO_VALUES exactly.
				String cycTapString = m_CycTapCombo.getItem(index);
				m_SettingsManager.m_DwtCycleTap = cycTapString;
			}
		});	
			
		// Sync packet rate Label
		m_SyncTapLabel = new Label(m_CycleCounterGroup, SWT.WRAP);
		m_SyncTapLabel.setText(UI.arm_dwt_prefpage_cycntsettings_synctap_label);
		m_SyncTapLabel.setToolTipText(UI.arm_dwt_prefpage_cycntsettings_synctap_tooltip);				
		
		// Sync packet rate combo box
		m_SyncTapCombo = new Combo(m_CycleCounterGroup, SWT.READ_ONLY);
		m_SyncTapCombo.setItems(CommonConstants.SYNC_PACKET_RATE_COMBO_VALUES);
		m_SyncTapCombo.addSelectionListener(new SelectionAdapter() {
			/** Handle the selection of the sync packet rate Combo */
			public void widgetSelected(SelectionEvent selectionEvent) {
				// save off the selected synchronization packet rate
				int index = m_SyncTapCombo.getSelectionIndex();
				// As with the tap combo, the rate is kept as item text and must match an entry of
				// SYNC_PACKET_RATE_COMBO_VALUES to be reselected on load.
				String syncTapString = m_SyncTapCombo.getItem(index);
				m_SettingsManager.m_DwtSyncPacketRate = syncTapString;
			}
		});	
		
	}
	
	/**
	 * Create and initialize the event generator settings section group
	 * @param parent Parent composite
	 */
	private void createEvGenSection(Composite parent) {
		// Create the Event generation group
		m_EvGenGroup = UiUtils.createGroup(parent, UI.arm_dwt_prefpage_evgensettings_title, 
			UI.arm_dwt_prefpage_evgensettings_tooltip, 2);
		
		// PC sampling setting
		m_PcSampleButton = new Button(m_EvGenGroup, SWT.CHECK);
		m_PcSampleButton.setText(UI.arm_dwt_prefpage_evgensettings_pcsample_label);
		m_PcSampleButton.setToolTipText(UI.arm_dwt_prefpage_evgensettings_pcsample_tooltip);
		m_PcSampleButton.addSelectionListener(new SelectionAdapter () {
			/** Change of the enable button selection status */
			public void widgetSelected(SelectionEvent evt) {
				m_SettingsManager.m_DwtPcSampleEnabled = m_PcSampleButton.getSelection();
			}
		});
		
		// Cycle counter event enabled setting
		m_CycEvtEnButton = new Button(m_EvGenGroup, SWT.CHECK);
		m_CycEvtEnButton.setText(UI.arm_dwt_prefpage_evgensettings_cycevten_label);
		m_CycEvtEnButton.setToolTipText(UI.arm_dwt_prefpage_evgensettings_cycevten_tooltip);
		m_CycEvtEnButton.addSelectionListener(new SelectionAdapter () {
			/** Change of the enable button selection status */
			public void widgetSelected(SelectionEvent evt) {
				m_SettingsManager.m_DwtCycleEventEnabled = m_CycEvtEnButton.getSelection();
			}
		});
		
		// Exception Trace enable configuration setting
		m_ExceptTraceEnButton = new Button(m_EvGenGroup, SWT.CHECK);
		m_ExceptTraceEnButton.setText(UI.arm_dwt_prefpage_evgensettings_excepttraceen_label);
		m_ExceptTraceEnButton.setToolTipText(UI.arm_dwt_prefpage_evgensettings_excepttraceen_tooltip);
		m_ExceptTraceEnButton.addSelectionListener(new SelectionAdapter () {
			/** Change of the enable button selection status */
			public void widgetSelected(SelectionEvent evt) {
				m_SettingsManager.m_DwtExceptionTraceEnabled = m_ExceptTraceEnButton.getSelection();
			}
		});
		
		// Exception Overhead enable configuration setting
		m_ExceptOvrEnButton = new Button(m_EvGenGroup, SWT.CHECK);
		m_ExceptOvrEnButton.setText(UI.arm_dwt_prefpage_evgensettings_exceptoverheaden_label);
		m_ExceptOvrEnButton.setToolTipText(UI.arm_dwt_prefpage_evgensettings_exceptoverheaden_tooltip);
		m_ExceptOvrEnButton.addSelectionListener(new SelectionAdapter () {
			/** Change of the enable button selection status */
			public void widgetSelected(SelectionEvent evt) {
				m_SettingsManager.m_DwtExceptionOverheadEnabled = m_ExceptOvrEnButton.getSelection();
			}
		});
		
		// CPI Count enable configuration setting
		m_CpiCntEnButton = new Button(m_EvGenGroup, SWT.CHECK);
		m_CpiCntEnButton.setText(UI.arm_dwt_prefpage_evgensettings_cpicounten_label);
		m_CpiCntEnButton.setToolTipText(UI.arm_dwt_prefpage_evgensettings_cpicounten_tooltip);
		m_CpiCntEnButton.addSelectionListener(new SelectionAdapter () {
			/** Change of the enable button selection status */
			public void widgetSelected(SelectionEvent evt) {
				m_SettingsManager.m_DwtCpiCountEnabled = m_CpiCntEnButton.getSelection();
			}
		});
		
		// Sleep Count enable configuration setting
		m_SleepCntEnButton = new Button(m_EvGenGroup, SWT.CHECK);
		m_SleepCntEnButton.setText(UI.arm_dwt_prefpage_evgensettings_sleepcounten_label);
		m_SleepCntEnButton.setToolTipText(UI.arm_dwt_prefpage_evgensettings_sleepcounten_tooltip);
		m_SleepCntEnButton.addSelectionListener(new SelectionAdapter () {
			/** Change of the enable button selection status */
			public void widgetSelected(SelectionEvent evt) {
				m_SettingsManager.m_DwtSleepCountEvEnabled = m_SleepCntEnButton.getSelection();
			}
		});
		
		// LSU Count enable configuration setting
		m_LsuCntEnButton = new Button(m_EvGenGroup, SWT.CHECK);
		m_LsuCntEnButton.setText(UI.arm_dwt_prefpage_evgensettings_lsucounten_label);
		m_LsuCntEnButton.setToolTipText(UI.arm_dwt_prefpage_evgensettings_lsucounten_tooltip);
		m_LsuCntEnButton.addSelectionListener(new SelectionAdapter () {
			/** Change of the enable button selection status */
			public void widgetSelected(SelectionEvent evt) {
				m_SettingsManager.m_DwtLsuCountEvEnabled = m_LsuCntEnButton.getSelection();
			}
		});
		
		// Folded Instruction Count enable configuration setting
		m_FoldedEnButton = new Button(m_EvGenGroup, SWT.CHECK);
		m_FoldedEnButton.setText(UI.arm_dwt_prefpage_evgensettings_foldeden_label);
		m_FoldedEnButton.setToolTipText(UI.arm_dwt_prefpage_evgensettings_foldeden_tooltip);
		m_FoldedEnButton.addSelectionListener(new SelectionAdapter () {
			/** Change of the enable button selection status */
			public void widgetSelected(SelectionEvent evt) {
				m_SettingsManager.m_DwtFoldedInstrCountEnabled = m_FoldedEnButton.getSelection();
			}
		});
	}
	
	/**
	 * Create and initialize the comparator settings for DWT peripheral
	 * @param parent Parent composite
	 */
	public void createComparatorSettingsSection(Composite parent) {
	    
		// Create the tab folder for comparator selection first and set its tooltip
	    m_TabFolder = UiUtils.createTabFolder(parent, UI.arm_dwt_prefpage_comparatorsettings_tooltip);
	    
	    // Create the comparator settings group with no text
	    m_CompGroup = UiUtils.createGroup(m_TabFolder, "", 
	    	UI.arm_dwt_prefpage_comparatorsettings_tooltip, 4); //$NON-NLS-1$
	    
    	// Every tab shares the single m_CompGroup as its control, so there is only one set of
    	// comparator fields, and switching tabs refills them from the manager. The tab index also
    	// serves as the index into m_DwtComparators, which therefore needs at least as many
    	// entries as DWT_COMP_INDEX_COMBO_VALUES.
    	for (int i = 0; i < CommonConstants.DWT_COMP_INDEX_COMBO_VALUES.length; i++) {
    		CTabItem tabItem = new CTabItem(m_TabFolder, SWT.NONE);
    		tabItem.setText(UI.arm_dwt_prefpage_comparatorsettings_comp_label + " " + CommonConstants.DWT_COMP_INDEX_COMBO_VALUES[i]); //$NON-NLS-1$
    		tabItem.setControl(m_CompGroup);
    	}	    
	    
    	// Change of the selected tab causes all comparator fields below to
    	// be updated for the selected comparator.
    	m_TabFolder.addSelectionListener(new SelectionAdapter () {
    		/** Change of the tab select status */
    		public void widgetSelected(SelectionEvent e) {
    	        // The selected tab index is the index of the comparator
    	        // whose values are shown.
    			int compIndex = m_TabFolder.getSelectionIndex();
    			
    			// These setText calls fire the modify listeners below. Those listeners write to
    			// the comparator at the already changed selection index, so a reload stores the
    			// same values back into the newly selected comparator, not into the previous one.
    			// The fields used here are created further down, which works because this handler
    			// only runs after the section is built.
    			m_ValText.setText(UiUtils.formatLongAsHex(m_SettingsManager.m_DwtComparators[compIndex].value(), 32));
    			m_MaskSizeText.setText(Integer.toString(m_SettingsManager.m_DwtComparators[compIndex].maskSize()));
    			// The mask is maskSize low-order one bits, computed in int. A size of 4 gives 0xF
    			// and a size of 0 gives 0. A size of 31 gives 1 << 31 = Integer.MIN_VALUE, and
    			// subtracting 1 wraps to 0x7FFFFFFF. The same formula appears in the mask size
    			// listener and in loadComparatorConfigFromManager, and all three must agree.
    			m_MaskText.setText(UiUtils.formatLongAsHex(((1 << m_SettingsManager.m_DwtComparators[compIndex].maskSize()) - 1), 32));
    			m_MatchCombo.select(UiUtils.getComboIndex(CommonConstants.DWT_MATCH_DATA_SIZE_COMBO_VALUES, m_SettingsManager.m_DwtComparators[compIndex].matchDataSize()));
    			m_FuncCombo.select(UiUtils.getComboIndex(CommonConstants.DWT_COMP_FUNC_COMBO_VALUES, m_SettingsManager.m_DwtComparators[compIndex].function()));

    		}
    		
    	});	    
	    
	    // Function Label
	    m_FuncLabel = new Label(m_CompGroup, SWT.WRAP);
	    m_FuncLabel.setText(UI.arm_dwt_prefpage_comparatorsettings_function_label);
	    m_FuncLabel.setToolTipText(UI.arm_dwt_prefpage_comparatorsettings_function_tooltip);
	    m_FuncLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.FILL, true, false, 1, 1));
	    
	    // Function Combo
	    m_FuncCombo = new Combo(m_CompGroup, SWT.READ_ONLY);
	    m_FuncCombo.setItems(CommonConstants.DWT_COMP_FUNC_COMBO_VALUES);
	    m_FuncCombo.setLayoutData(new GridData(SWT.BEGINNING, SWT.FILL, true, false, 3, 1));
	    m_FuncCombo.addSelectionListener(new SelectionAdapter() {
			/** Handle the selection of the function Combo */
			public void widgetSelected(SelectionEvent selectionEvent) {
				// Retrieve the function setting for the selected DWT comparator.
				int comboFuncIndex = m_FuncCombo.getSelectionIndex();
				String funcString = m_FuncCombo.getItem(comboFuncIndex);
				int compIndex = m_TabFolder.getSelectionIndex();
				// The function is stored as item text on the comparator of whichever tab is
				// selected at that moment.
				m_SettingsManager.m_DwtComparators[compIndex].setFunction(funcString);				
			}
		});	    
	    
	    // Value Label
	    m_ValLabel = new Label(m_CompGroup, SWT.WRAP);
	    m_ValLabel.setText(UI.arm_dwt_prefpage_comparatorsettings_value_label);
	    m_ValLabel.setToolTipText(UI.arm_dwt_prefpage_comparatorsettings_value_tooltip);
	   
	    // Comparator value text field
	    m_ValText = new Text(m_CompGroup, SWT.BORDER);
	    m_ValText.setLayoutData(new GridData(SWT.BEGINNING, SWT.FILL, true, false, 3, 1));
	    m_ValText.addModifyListener(
	    		new HexFieldModifyListener(m_ValText, UI.arm_dwt_prefpage_comparatorsettings_value_tooltip, 32) {
	    		/** Record the comparator value of the comparator selected by user */
	    		public void modifyText(ModifyEvent e) {
	    			boolean valid = validateText ();
	    			if (valid) {
	    				// The first two characters of the validated text are dropped before
	    				// parsing as base 16. The text that formatLongAsHex writes into this field
	    				// on reload also passes through here, so both must use the same layout.
	    				// Parsing as long keeps 32-bit values above 0x7FFFFFFF positive.
	    				m_SettingsManager.m_DwtComparators[m_TabFolder.getSelectionIndex()].setValue (
	    						Long.parseLong(m_ValText.getText().substring(2), 16));
	    			}
	    		}
	    });
	    
	    // Mask Size Label
	    m_MaskSizeLabel = new Label(m_CompGroup, SWT.WRAP);
	    m_MaskSizeLabel.setText(UI.arm_dwt_prefpage_comparatorsettings_mask_size_label);
	    m_MaskSizeLabel.setToolTipText(UI.arm_dwt_prefpage_comparatorsettings_mask_size_tooltip);
	
	    // Mask Size text field
	    m_MaskSizeText = new Text(m_CompGroup, SWT.BORDER);
	    m_MaskSizeText.setLayoutData(new GridData(SWT.BEGINNING, SWT.FILL, true, false, 1, 1));
	    // The range 0 to 31 keeps the int shift meaningful. Java uses only the low five bits of a
	    // shift count, so a size of 32 would give 1 << 0 and a mask of 0.
	    m_MaskSizeText.addModifyListener(
	    		new DecFieldModifyListener (m_MaskSizeText, UI.arm_dwt_prefpage_comparatorsettings_mask_tooltip, 0, 31) {
	    		
	    		/** Record the comparator mask size of the comparator selected by user */
	    		public void modifyText(ModifyEvent e) {
	    			boolean valid = validateText ();
	    			if (valid) {
	    				// The field has already passed validation as decimal 0 to 31, so this
	    				// parse does not throw.
	    				int value = Integer.parseInt(m_MaskSizeText.getText(), 10);
	    				m_SettingsManager.m_DwtComparators[m_TabFolder.getSelectionIndex()].setMaskSize(value);
	    				
	    				// Update the mask text field since it's dependent of mask size
	    				m_MaskText.setText(UiUtils.formatLongAsHex(((1 << value) - 1), 32));
	    			}
	    		}
	    });
	    UiUtils.setTextSize(m_MaskSizeText, 31);

	    // Mask Label
	    m_MaskLabel = new Label(m_CompGroup, SWT.WRAP);
	    m_MaskLabel.setText(UI.arm_dwt_prefpage_comparatorsettings_mask_label);
	    m_MaskLabel.setToolTipText(UI.arm_dwt_prefpage_comparatorsettings_mask_tooltip);
	
	    // Mask text field (hex string read-only)
	    m_MaskText = new Text(m_CompGroup, SWT.BORDER);
	    m_MaskText.setLayoutData(new GridData(SWT.BEGINNING, SWT.FILL, true, false, 1, 1));
	    // The mask is derived only from the mask size and is never written to the manager. It has
	    // no listener, starts disabled, and enableAllWidgets leaves it out, so it never becomes
	    // editable.
	    UiUtils.setTextSize(m_MaskText, Integer.MAX_VALUE);
	    m_MaskText.setEnabled(false); // read-only means disabled
	    
	    // Match Label
	    m_MatchLabel = new Label(m_CompGroup, SWT.WRAP);
	    m_MatchLabel.setText(UI.arm_dwt_prefpage_comparatorsettings_match_label);
	    m_MatchLabel.setToolTipText(UI.arm_dwt_prefpage_comparatorsettings_match_tooltip);
	    
	    // Match Combo
	    m_MatchCombo = new Combo(m_CompGroup, SWT.READ_ONLY);
	    m_MatchCombo.setItems(CommonConstants.DWT_MATCH_DATA_SIZE_COMBO_VALUES);
	    m_MatchCombo.setLayoutData(new GridData(SWT.BEGINNING, SWT.FILL, true, false, 3, 1));
	    m_MatchCombo.addSelectionListener(new SelectionAdapter() {
			/** Handle the selection of the matchdatasize Combo */
			public void widgetSelected(SelectionEvent selectionEvent) {
				// Retrieve the matchdatasize for the selected DWT comparator.
				int comboMatchIndex = m_MatchCombo.getSelectionIndex();
				String matchString = m_MatchCombo.getItem(comboMatchIndex);
				int compIndex = m_TabFolder.getSelectionIndex();
				// The match data size is stored as item text on the comparator of the selected
				// tab. It is reselected on load through getComboIndex against
				// DWT_MATCH_DATA_SIZE_COMBO_VALUES.
				m_SettingsManager.m_DwtComparators[compIndex].setMatchDataSize(matchString);
			}
		});
    }
	
	/**
	 * Load the default configuration from the device settings Manager
	 * into the preference object
	 */
	@Override
	public void loadConfigFromManager() {
		// Enable button
		m_EnableButton.setSelection(m_SettingsManager.m_ItmEnablePacketsFromDwt);
		
		// Cycle counter setup
		m_CycleCountEnableButton.setSelection(m_SettingsManager.m_DwtEnableCycleCount);
		// setText fires the decimal listener, which parses the text and writes the same value back
		// to the manager.
		m_CycExtText.setText(Long.toString(m_SettingsManager.m_DwtPostPresetReloadValue));
		
		// Cycle counter tap setup
		m_CycTapCombo.select(UiUtils.getComboIndex(CommonConstants.DWT_CYC_TAP_COMBO_VALUES, m_SettingsManager.m_DwtCycleTap));
		// Combo.select does not raise a selection event, so loading never triggers the combo
		// handlers.
		m_SyncTapCombo.select(UiUtils.getComboIndex(CommonConstants.SYNC_PACKET_RATE_COMBO_VALUES, m_SettingsManager.m_DwtSyncPacketRate));
		
		// Event generation buttons
		m_PcSampleButton.setSelection(m_SettingsManager.m_DwtPcSampleEnabled);
		m_CycEvtEnButton.setSelection(m_SettingsManager.m_DwtCycleEventEnabled);
		m_ExceptTraceEnButton.setSelection(m_SettingsManager.m_DwtExceptionTraceEnabled);
		m_ExceptOvrEnButton.setSelection(m_SettingsManager.m_DwtExceptionOverheadEnabled);
		m_CpiCntEnButton.setSelection(m_SettingsManager.m_DwtCpiCountEnabled);
		m_SleepCntEnButton.setSelection(m_SettingsManager.m_DwtSleepCountEvEnabled);
		m_LsuCntEnButton.setSelection(m_SettingsManager.m_DwtLsuCountEvEnabled);
		m_FoldedEnButton.setSelection(m_SettingsManager.m_DwtFoldedInstrCountEnabled);

		// Comparator settings
		loadComparatorConfigFromManager();
	}
	
	/**
	 * Loads the Comparator settings from the device settings Manager
	 * into the preference object
	 */
	public void loadComparatorConfigFromManager() {

		
		// Select tab to view configuration data from
		// the first comparator
		m_TabFolder.setSelection(DEFAULT_COMP_IDX);

		// Fill the fields with the comparator values from the manager
		m_ValText.setText(UiUtils.formatLongAsHex(m_SettingsManager.m_DwtComparators[DEFAULT_COMP_IDX].value(), 32));
		// CTabFolder.setSelection does not raise a selection event, so the tab listener does not
		// run and the fields are filled here directly from comparator DEFAULT_COMP_IDX. These
		// lines have to stay in step with the tab listener.
		m_MaskSizeText.setText(Integer.toString(m_SettingsManager.m_DwtComparators[DEFAULT_COMP_IDX].maskSize()));
		m_MaskText.setText(UiUtils.formatLongAsHex(((1 << m_SettingsManager.m_DwtComparators[DEFAULT_COMP_IDX].maskSize()) - 1), 32));
		m_MatchCombo.select(UiUtils.getComboIndex(CommonConstants.DWT_MATCH_DATA_SIZE_COMBO_VALUES, m_SettingsManager.m_DwtComparators[DEFAULT_COMP_IDX].matchDataSize()));
		m_FuncCombo.select(UiUtils.getComboIndex(CommonConstants.DWT_COMP_FUNC_COMBO_VALUES, m_SettingsManager.m_DwtComparators[DEFAULT_COMP_IDX].function()));		
	}

	/**
	 * Enable the DWT page. Each component is visited to change its
	 * enabled state.
	 * @param en True to indicate that controls can be changed by the user
	 */
	private void enableAllWidgets (boolean en) {
		// Trickle down the enable property
		m_CycleCounterGroup.setEnabled(en);
		// The event generation checkboxes are not in this list, so their enabled state does not
		// follow the DWT enable button. The mask field is left out as well and stays disabled.
		m_CycleCountEnableButton.setEnabled(en);
		m_CycExtLabel.setEnabled(en);
		m_CycExtText.setEnabled(en);
		m_CycTapLabel.setEnabled(en);
		m_CycTapCombo.setEnabled(en);
		m_SyncTapLabel.setEnabled(en);
		m_SyncTapCombo.setEnabled(en);
		
		m_CompGroup.setEnabled(en);
		m_TabFolder.setEnabled(en);
		m_ValLabel.setEnabled(en);
		m_ValText.setEnabled(en);
		m_MaskSizeLabel.setEnabled(en);
		m_MaskSizeText.setEnabled(en);
		m_MaskLabel.setEnabled(en);
		m_MatchLabel.setEnabled(en);
		m_MatchCombo.setEnabled(en);
		m_FuncLabel.setEnabled(en);
		m_FuncCombo.setEnabled(en);		
	}
	
	/**
	 * Enable the cycle counter settings widgets
	 * @param en True to indicate that controls can be changed by the user
	 */
	private void enableCycleCountWidgets (boolean en) {
		// Enable or disable the post-preset count value text field
		m_CycExtLabel.setEnabled(en);
		// The cycle count checkbox itself is not touched here, so it stays usable for turning
		// cycle counting back on.
		m_CycExtText.setEnabled(en);
		
		// Enable or disable the cycle count tap fields
		m_CycTapLabel.setEnabled(en);
		m_CycTapCombo.setEnabled(en);
		m_SyncTapLabel.setEnabled(en);
		m_SyncTapCombo.setEnabled(en);
	}
	

}
