/*
 * A non-modal dialog that lets the user pick a run configuration and a flash configuration XML
 * file, then erase the chip or program a file at a hex offset. create() builds the widgets, fills
 * the run configuration combo, restores the last used choices from dialog settings, attaches
 * listeners and validates. Flash configurations are found by walking a folder under the default
 * import path for XML files whose names contain the processor's digits. Erase or program imports
 * the chosen file as a temporary task under a fixed group, replaces its actions, runs it and
 * deletes the group. Settings are written back when the shell is disposed.
 */
package com.elnerix.flashprogrammer.editor;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData;
import com.elnerix.flashprogrammer.FlashTask;
import com.elnerix.flashprogrammer.FlashTaskManagement;
import com.elnerix.flashprogrammer.config.FlashProgrammerMessages;
import com.elnerix.flashprogrammer.config.FlashTaskConfiguration;
import com.elnerix.flashprogrammer.config.FlashTaskConfigurationWorkingCopy;
import com.elnerix.flashprogrammer.editor.listeners.SimpleFlashDialogListeners;
import com.elnerix.flashprogrammer.editor.listeners.VerifyHexListener;
import com.elnerix.flashprogrammer.editor.modifiers.TextModifyListener;
import com.elnerix.targettaskframework.TargetTaskFrameworkManager;
import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.control.RunConfigurationManager;
import com.elnerix.targettaskframework.model.IRunConfiguration;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;
import com.elnerix.targettaskframework.model.ITaskGroup;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.cdt.ui.CUIPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IDebugElement;
import org.eclipse.debug.core.model.ITerminate;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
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
 * This is the code for the simpler flash dialog controller.
 */
public class SimpleFlashDialog extends TitleAreaDialog {

	/**
	 * Every imported task lands in this group under Root, and removeTask deletes the whole group
	 * after each run.
	 */
	public static final String TARGET_TASK_GROUP = "SimpleFlashTemporary";
	public static final String TARGET_TASK_ROOT_GROUP = "Root";
	/**
	 * Joined with a literal backslash rather than File.separator; task lookups in executeProgram
	 * and executeErase append the task name with the same backslash.
	 */
	public static final String TARGET_TASK_GROUP_PATH = TARGET_TASK_ROOT_GROUP + "\\" + TARGET_TASK_GROUP;
	public static final String TARGET_TASK_VIEW_ID = "com.elnerix.targettaskframework.views.TargetTaskView";
	
	private static final char FOLDER_SEPARATOR_CHAR = '\\'; //$NON-NLS-1$
	private static final String EMPTY_TEXT = "";
	/**
	 * Label of the single run configuration entry shown while a debug session is live;
	 * populateRunConfigurations also drops any real configuration with this exact name so it
	 * cannot appear twice.
	 */
	public static final String ACTIVE_DEBUG_CONFIGURATION = FlashProgrammerMessages.SimpleFlashDialog_ActiveContextConfiguration;

	protected Label fLabelRunConfig;
	protected Label fLabelFlashConfig;
	protected Label fLabelOffset;
	protected Combo fComboRunConfig;
	protected Combo fComboFlashConfig;
	protected Button fButtonBrowseFlash;
	protected FPInputFileSelectionBlock fBrowseButtons;
	protected Text fTextOffset;
	
	protected Button fButtonErase;
	protected Button fButtonProgram;
	protected Button fButtonClose;
	/**
	 * Filled only when no debugger is connected; it stays null if the connected branch of
	 * populateRunConfigurations is the only one ever taken.
	 */
	protected List<IRunConfiguration> fExecContexts = null;
	/**
	 * Name returned by the most recent import, used to build the task's path in the temporary
	 * group.
	 */
	protected String fTaskName;
	/**
	 * Full paths kept index-aligned with the flash combo items: entry i is the file behind combo
	 * item i, which getFlashConfigurationPath relies on.
	 */
	protected List<String> fFlashConfigurations = new LinkedList<String>();
	/**
	 * Set by restoreSettings when the saved processor differs from the current one; validate shows
	 * an information message once and then clears it.
	 */
	protected boolean fProcessorChanged = false;
	
	//Settings 
	public static final String SETTINGS_SECTION_NAME = "SIMPLE_FLASH_DIALOG_SETTINGS_SECTION";
	/**
	 * Keys inside the dialog settings section; the flash list is saved as full paths and the
	 * selection as an index into that list.
	 */
	public static final String SETTINGS_FILENAME = "SIMPLE_FLASH_DIALOG_SETTINGS_FILENAME";
	public static final String SETTINGS_RUN_CONFIG = "SIMPLE_FLASH_DIALOG_SETTINGS_RUN_CONFIGURATION";
	public static final String SETTINGS_PROCESSOR = "SIMPLE_FLASH_DIALOG_SETTINGS_PROCESSOR";
	public static final String SETTINGS_FLASH_CONFIG_INDEX = "SIMPLE_FLASH_DIALOG_SETTINGS_FLASH_CONFIGURATION_INDEX";
	public static final String SETTINGS_FLASH_CONFIGS = "QUICK_FLASH_DIALOG_SETTINGS_FLASH_CONFIGURATIONS";
	public static final String SETTINGS_FILE_OFFSET = "SIMPLE_FLASH_DIALOG_SETTINGS_FILE_OFFSET";
	
	public SimpleFlashDialog(Shell shell) {
		super(shell);
	}

	@Override
	public void create() {
		// Clearing the APPLICATION_MODAL bit before super.create() matters because the shell style
		// is applied when the shell is built, so the dialog leaves other workbench windows usable.
		setShellStyle(getShellStyle() & ~SWT.APPLICATION_MODAL);
		super.create();
		setTitle(FlashProgrammerMessages.FP_Simple_Flash_Dialog_Default_Message);
		this.getShell().setText(FlashProgrammerMessages.FP_Simple_Flash_Dialog_Title);
		// Widgets exist after super.create(), so filling and restoring can happen here; listeners
		// come after so the offset setText calls during restore do not reach the dialog's own
		// modify listener, and validate runs last to judge the restored state.
		populateInterface();
		setListeners();
		validate();
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite mainComposite = new Composite(parent, SWT.NONE);
		// Three columns: label, field and an optional browse button per row.
		mainComposite.setLayout(new GridLayout(3, false));
		GridData gd;
		{
			fLabelRunConfig = new Label(mainComposite, SWT.NONE);
			fLabelRunConfig.setText(FlashProgrammerMessages.FP_Simple_Flash_Dialog_Run_Configuration);
			fLabelRunConfig.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
			fComboRunConfig = new Combo(mainComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			// The run configuration row has no browse button, so its combo spans the remaining two
			// columns.
			gd.horizontalSpan = 2;
			gd.widthHint = 300;
			fComboRunConfig.setLayoutData(gd);
			fComboRunConfig.setVisibleItemCount(10);
			
			fLabelFlashConfig = new Label(mainComposite, SWT.NONE);
			fLabelFlashConfig.setText(FlashProgrammerMessages.FP_Simple_Flash_Dialog_Flash_Configuration);
			fLabelFlashConfig.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
			fComboFlashConfig = new Combo(mainComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.widthHint = 300;
			fComboFlashConfig.setLayoutData(gd);
			fButtonBrowseFlash = new Button(mainComposite, SWT.PUSH);
			fButtonBrowseFlash.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false));
			fButtonBrowseFlash.setText(FlashProgrammerMessages.FP_Common_File_To_Use_Button_Browse);
			
			Group browseForFilePanel = new Group(mainComposite, SWT.NONE);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 3;
			browseForFilePanel.setLayoutData(gd);
			browseForFilePanel.setLayout(new GridLayout(1, false));
			browseForFilePanel.setText(FlashProgrammerMessages.FP_Simple_Flash_Dialog_File_Options);
			
			Composite browseComp = new Composite(browseForFilePanel, SWT.NONE);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			browseComp.setLayoutData(gd);
			GridLayout layout = new GridLayout(1, false);
			layout.marginWidth =  0;
			layout.marginHeight = 0;
			browseComp.setLayout(layout);
			
			//Grouping for Offset and Browse buttons
			Composite offsetAreaComp = new Composite(mainComposite, SWT.NONE);
			// This composite holds the offset label and text and is also passed to the file
			// selection block below.
			gd = new GridData(SWT.LEFT, SWT.CENTER, true, true);
			gd.horizontalSpan = 2;
			layout = new GridLayout(2, false);
			layout.marginWidth =  0;
			layout.marginHeight = 0;
			offsetAreaComp.setLayout(layout);
			offsetAreaComp.setLayoutData(gd);
			fLabelOffset = new Label(offsetAreaComp, SWT.NONE);
			fLabelOffset.setText(FlashProgrammerMessages.SimpleFlashDialog_Lbl_Offset);
			fLabelOffset.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
			
			fTextOffset = new Text(offsetAreaComp, SWT.BORDER);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.widthHint = 100;
			fTextOffset.setLayoutData(gd);
			// executeProgram parses this text with new BigInteger(text, 16), so "1F00" becomes
			// 7936; the verify listener here governs what can reach that parse.
			fTextOffset.addVerifyListener(new VerifyHexListener(16, false));
			fTextOffset.addModifyListener(new TextModifyListener("", false));
			// Default offset; restoreSettings may replace it with the saved value or reset it to
			// "0" again.
			fTextOffset.setText("0");

			fBrowseButtons = new FPInputFileSelectionBlock(FlashProgrammerMessages.FP_Common_File_To_Use_Name, "", false, offsetAreaComp, null, null);
			fBrowseButtons.createControl(browseComp);
			
			Composite buttonsCont = new Composite(mainComposite, SWT.NONE);
			buttonsCont.setLayout(new GridLayout(3, false));
			gd = new GridData(GridData.HORIZONTAL_ALIGN_CENTER);
			gd.horizontalSpan = 3;
			buttonsCont.setLayoutData(gd);
		}
		return mainComposite;
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Custom ids keep these out of the default OK/Cancel handling; their actions are wired
		// through selection listeners in setListeners.
		fButtonErase = createButton(parent, IDialogConstants.CLIENT_ID + 1, FlashProgrammerMessages.FP_Common_Flash_Operation_Erase_All, false);
		fButtonProgram = createButton(parent, IDialogConstants.CLIENT_ID + 2, FlashProgrammerMessages.FP_Common_Flash_Operation_Program_With_Erase, false);
		fButtonClose = createButton(parent, IDialogConstants.CLIENT_ID + 3, FlashProgrammerMessages.FP_Common_Button_Close, false);
	}

	@Override
	public boolean isHelpAvailable() {
		return false;
	}

	/**
	 * Returns a new list filled by the run configuration manager; no filtering happens here.
	 */
	public List<IRunConfiguration> getRunConfigurations() {
		RunConfigurationManager runConfigManager = RunConfigurationManager.getInstance();
		List<IRunConfiguration> execContexts = new ArrayList<IRunConfiguration>();
		runConfigManager.getExecutionContexts( execContexts );
		return execContexts;
	}
	
	/**
	 * The flash combo, its label and the erase and program buttons are switched together.
	 */
	public void setEnabledFlashConfigAndActions(boolean enabled) {
		fLabelFlashConfig.setEnabled(enabled);
		fComboFlashConfig.setEnabled(enabled);
		setEnabledActionButtons(enabled);
	}
	
	protected void setEnabledActionButtons(boolean enabled) {
		fButtonErase.setEnabled(enabled);
		fButtonProgram.setEnabled(enabled);
	}
	
	protected void setEnabledRunConfig(boolean enabled) {
		fLabelRunConfig.setEnabled(enabled);
		fComboRunConfig.setEnabled(enabled);
	}
	
	/**
	 * Checks the current debug context in order: a debug element counts only if its target has
	 * threads, a launch only if it has a target with threads, a terminate-capable object only if
	 * not terminated. A null context or any other type gives false, while a DebugException is
	 * logged and counted as connected.
	 */
	public boolean isDebuggerConnected(){
		IAdaptable object = DebugUITools.getDebugContext();
		if (object == null) return false;
		try {
			if ( object instanceof IDebugElement) {
				// If a thread within the debug target exists, then this is a valid debug session
				if (!(((IDebugElement) object).getDebugTarget().hasThreads())) return false;
				return true;
			}
			if (object instanceof ILaunch) {
				// A launch without a debug target, such as a run-mode launch, is not treated as
				// connected.
				if (((ILaunch) object).getDebugTarget() == null || ! (((ILaunch) object).getDebugTarget().hasThreads())) return false; 
				return true;
			}
			if (object instanceof ITerminate) {
				// Ignore terminated sessions
				if(!(((ITerminate) object).isTerminated())) return true;
				return false;
			}
		} catch (DebugException e) {
			CWExceptionLogger.log(e);
			return true;
		}
		return false;
	}
	
	/**
	 * In a live session the combo holds only the active entry, selected and disabled, and the
	 * flash controls are left as they were. Otherwise every configuration name except the active
	 * label is listed, the first is selected and the flash controls stay disabled until
	 * populateFlashConfigurations finds files.
	 */
	protected void populateRunConfigurations() {
		fComboRunConfig.removeAll();
		if (isDebuggerConnected()){
			fComboRunConfig.add(ACTIVE_DEBUG_CONFIGURATION);
			fComboRunConfig.select(0);
			setEnabledRunConfig(false);
			return;
		}
		fExecContexts = getRunConfigurations();
		for (IRunConfiguration runConfig : fExecContexts) {
			// compareTo returning 0 means an exact string match, so only a name identical to the
			// active label is skipped.
			if (runConfig.getName().compareTo(ACTIVE_DEBUG_CONFIGURATION) != 0){
				fComboRunConfig.add(runConfig.getName());
			}
		}
		if (fComboRunConfig.getItemCount() > 0) {
			fComboRunConfig.select(0);
		}
		setEnabledFlashConfigAndActions(false);
		setEnabledRunConfig(true);
	}
	
	/**
	 * Returns null when there is no default import path; otherwise the Flash_Programmer folder
	 * beneath it.
	 */
	public String getFPTargetTaskPath() {
		String ttPath = ArrangementProxy.getInstance().getDefaultImportPath();
		if (ttPath == null){
			return null;
		}
		return ttPath + File.separator + "Flash_Programmer";
	}
	
	/**
	 * Never returns null: an empty list comes back for an empty processor, no base path or a
	 * missing folder.
	 */
	public List<String> getFlashConfigsForProcessor(String processor) {
		List<String> flashConfigs = new LinkedList<String>();
		if ( (processor == null) || (processor.length() == 0) ) return flashConfigs;
		String basePath = getFPTargetTaskPath();
		if (basePath == null) return flashConfigs;
		List<String> tasks = getFlashTasks(basePath, processor);
		if (tasks == null) return flashConfigs;
		return tasks;
	}
	
	/**
	 * Walks the folder recursively and collects canonical paths of files ending in ".xml" whose
	 * name contains the processor text as a case-sensitive substring; with processor "123", a.xml
	 * is skipped and board123_nor.xml is added. Returns null only when the folder itself is
	 * missing, and results follow the order File.list gives.
	 */
	protected List<String> getFlashTasks(String folderString, String processor) {
		if ( (folderString == null) || (folderString.length() == 0) ) return null;
		File currentFolderFile = new File(folderString);
		if ( (currentFolderFile != null) && (currentFolderFile.exists()) ) {
			List<String> tasks = new LinkedList<String>();
			String[] childrenStringList = currentFolderFile.list();
			for (String childString : childrenStringList) {
				File childFile = new File(folderString + File.separator + childString);
				if (childFile.isDirectory()) {
					List<String> tasksFromChild = getFlashTasks(folderString + File.separator + childString, processor);
					tasks.addAll(tasksFromChild);
				} else if (childFile.isFile() && childString.endsWith(".xml") && (childString.indexOf(processor) != -1) ) {
					try {
						// A file whose canonical path cannot be resolved is logged and left out of
						// the list.
						tasks.add(childFile.getCanonicalPath());
					} catch (IOException e) {
						CWExceptionLogger.log(e);
					}
				}
			}
			return tasks;
		}
		return null;
	}
	
	/**
	 * Resolves the name to a run configuration; in a live session the configuration is taken from
	 * the launch of the debug target the run configuration adapts to, otherwise it is adapted
	 * directly. Returns null for an unknown name.
	 */
	public ILaunchConfiguration getLaunchConfiguration( String launchConfigurationName ) {
		IRunConfiguration runConfig = FlashTaskManagement.getRunConfigurationFromName(launchConfigurationName);
		if ( runConfig == null ) return null;
		ILaunchConfiguration launchConfig = null;
		
		if(isDebuggerConnected()){
			org.eclipse.debug.core.model.IDebugElement element = ((IAdaptable)runConfig).getAdapter(org.eclipse.debug.core.model.IDebugElement.class);
			launchConfig = element.getDebugTarget().getLaunch().getLaunchConfiguration();
		}else{
			launchConfig = ((IAdaptable)runConfig).getAdapter(ILaunchConfiguration.class);
		}
		return launchConfig;
	}

	/**
	 * Returns null when the name is null, cannot be resolved, or reading the processor throws a
	 * logged CoreException.
	 */
	protected String getProcessorFromLaunch(String launchConfiguration) {
		if (launchConfiguration == null) return null;
		ILaunchConfiguration launchConfig = getLaunchConfiguration(launchConfiguration);
		if (launchConfig == null) return null;
		String processor = null;
		try {
			processor = DebuggerCommonData.getProcessorName(launchConfig);
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
		}
		return processor;
	}

	/**
	 * Clears the path list and the combo together so they stay index-aligned, then rescans for the
	 * processor of the selected run configuration. Controls are enabled and the first entry
	 * selected only when at least one file is found.
	 */
	public void populateFlashConfigurations() {
		fFlashConfigurations.clear();
		fComboFlashConfig.removeAll();
		if (fComboRunConfig.getSelectionIndex() == -1) return;
		String processor = getProcessorFromLaunch(fComboRunConfig.getItem(fComboRunConfig.getSelectionIndex()));
		if ((processor == null) || (processor.length() == 0)) return;
		// Drops everything before the first digit, so "ABC1234X" becomes "1234X"; a name without
		// digits is used unchanged.
		for (int i = 0; i < processor.length(); i++) {
			if (Character.isDigit(processor.charAt(i))) {
				processor = processor.substring(i);
				break;
			}
		}
		fFlashConfigurations = getFlashConfigsForProcessor(processor);
		for (String flash : fFlashConfigurations) {
			fComboFlashConfig.add(getTaskNameFromPath(flash));
		}
		if (fFlashConfigurations.size() > 0) {
			setEnabledFlashConfigAndActions(true);
			fComboFlashConfig.select(0);
		}
	}
	
	/**
	 * Run configurations must be listed first because restoreSettings selects among the combo's
	 * items.
	 */
	protected void populateInterface() {
		populateRunConfigurations();
		restoreSettings();
	}
	
	/**
	 * Reading passes false so merely opening the dialog adds no section; saveSettings passes true.
	 */
	protected IDialogSettings getSettingsSection(boolean create) {
		IDialogSettings workbenchSettings = CUIPlugin.getDefault().getDialogSettings();
		IDialogSettings section = workbenchSettings.getSection(SETTINGS_SECTION_NAME);
		if (section == null && create) section = workbenchSettings.addNewSection(SETTINGS_SECTION_NAME);
		return section;
	}
	
	/**
	 * With no saved section the flash list is scanned fresh. Otherwise the file and offset are
	 * restored, then the saved run configuration is selected if still listed, in which case the
	 * fresh scan is kept. If the saved name is empty or gone, the current selection is used and
	 * the saved flash list is reused only when the processor is unchanged.
	 */
	protected void restoreSettings() {
		IDialogSettings section = getSettingsSection(false);
		if (section == null) {
			populateFlashConfigurations();
			return;
		}
		String fileName = section.get(SETTINGS_FILENAME);
		if (fileName != null) {
			if (fBrowseButtons != null) {
				fBrowseButtons.setFilePath(fileName);
			}
		}
		if (fTextOffset != null) {
			String offset = section.get(SETTINGS_FILE_OFFSET);
			if (offset != null) {
				fTextOffset.setText(offset);
			}
		}
		
		String runConfig = section.get(SETTINGS_RUN_CONFIG);
		if (runConfig == null) {
			// Nothing is selected and nothing was saved, so the flash combo stays empty and the
			// restored file and offset remain.
			if (fComboRunConfig.getSelectionIndex() == -1)
				return;
			runConfig = fComboRunConfig.getText();
		} else {
			if (!runConfig.equals("")) {
				if (fComboRunConfig.indexOf(runConfig) >= 0) {
					fComboRunConfig.select(fComboRunConfig.indexOf(runConfig));
				}
			}
		}
		
		// Scans for the selected run configuration before deciding below whether to swap in the
		// saved list instead.
		populateFlashConfigurations();
		// A null saved name was replaced above by the combo's own text, which is listed, so this
		// branch runs only for an empty or no longer listed saved name.
		if (runConfig.equals("") || (fComboRunConfig.indexOf(runConfig) < 0)) {
			runConfig = fComboRunConfig.getText();
			String processorOld = section.get(SETTINGS_PROCESSOR);
			String processorNew = getProcessorFromLaunch(runConfig);
			// Restores the saved list when the current processor is known and either none was
			// saved or it matches; saved "X" with current "X" restores, saved "X" with current "Y"
			// goes to the else branch.
			if ((processorNew != null) && (!processorNew.equals("")) && ((processorOld == null) || (processorOld.compareTo(processorNew) == 0))) {
				String[] flashConfigurations = section.getArray(SETTINGS_FLASH_CONFIGS);
				fFlashConfigurations.clear();
				if (flashConfigurations != null) {
					fFlashConfigurations.addAll(Arrays.asList(flashConfigurations));
				}
				int selectedIndex = section.getInt(SETTINGS_FLASH_CONFIG_INDEX);
				fComboFlashConfig.removeAll();
				for (String flashConfig : fFlashConfigurations) {
					fComboFlashConfig.add(getTaskNameFromPath(flashConfig));
				}
				// SWT's Combo.select ignores an index outside the item range, so a stale index
				// leaves nothing selected and the fallback below picks the first item.
				if (selectedIndex > -1) {
					fComboFlashConfig.select(selectedIndex);
				}
				if (fComboFlashConfig.getSelectionIndex() < 0 && fComboFlashConfig.getItemCount() > 0) {
					fComboFlashConfig.select(0);
				}
			} else if ((processorNew != null) && (processorOld != null) && (!processorOld.equals(""))) {
				fProcessorChanged = true;
			}
			// In this branch the saved file and offset are discarded whichever sub-branch ran.
			if (fBrowseButtons != null) {
				fBrowseButtons.setFilePath("");
			}
			if (fTextOffset != null) {
				fTextOffset.setText("0");
			}
		}
	}
	
	/**
	 * Called from the shell's dispose listener; each key gets a fallback value when its widget is
	 * null or nothing is selected.
	 */
	protected void saveSettings() {
		IDialogSettings section = getSettingsSection(true);
		if (fBrowseButtons != null) {
			section.put(SETTINGS_FILENAME, fBrowseButtons.getFilePath());
		} else {
			section.put(SETTINGS_FILENAME, "");
		}
		if ( (fComboRunConfig == null) || (fComboRunConfig.getSelectionIndex() == -1) ) {
			section.put(SETTINGS_RUN_CONFIG, "");
			section.put(SETTINGS_PROCESSOR, "");
		} else {
			section.put(SETTINGS_RUN_CONFIG, fComboRunConfig.getText());
			// The processor is stored so restoreSettings can tell whether the saved flash list
			// still fits this run configuration.
			String value = getProcessorFromLaunch(fComboRunConfig.getItem(fComboRunConfig.getSelectionIndex()));
			section.put(SETTINGS_PROCESSOR, value);
		}
		
		if (fComboFlashConfig == null) {
			section.put(SETTINGS_FLASH_CONFIG_INDEX, -1);
			section.put(SETTINGS_FLASH_CONFIGS, new String[0]);
		} else {
			section.put(SETTINGS_FLASH_CONFIG_INDEX, fComboFlashConfig.getSelectionIndex());
			// Full paths rather than combo labels are stored so restoreSettings can rebuild both
			// the list and the labels.
			section.put(SETTINGS_FLASH_CONFIGS, fFlashConfigurations.toArray(new String[0]));
		}
		if (fTextOffset != null) {
			section.put(SETTINGS_FILE_OFFSET, fTextOffset.getText());
		} else {
			section.put(SETTINGS_FILE_OFFSET, "");
		}
	}
	
	/**
	 * Depends on fFlashConfigurations being index-aligned with the combo; returns null when
	 * nothing is selected.
	 */
	public String getFlashConfigurationPath() {
		if ( fComboFlashConfig.getSelectionIndex() != -1) {
			return fFlashConfigurations.get(fComboFlashConfig.getSelectionIndex());
		}
		return null;
	}
	
	protected void setListeners() {
		// The second argument selects which control the listener handles
		fComboRunConfig.addSelectionListener(new SimpleFlashDialogListeners(this, 0));
		fComboFlashConfig.addSelectionListener(new SimpleFlashDialogListeners(this, 5));
		fTextOffset.addModifyListener(new SimpleFlashDialogListeners(this, 6));
		fButtonClose.addSelectionListener(new SimpleFlashDialogListeners(this, 1));
		fButtonProgram.addSelectionListener(new SimpleFlashDialogListeners(this, 2));
		fButtonErase.addSelectionListener(new SimpleFlashDialogListeners(this, 3));
		fButtonBrowseFlash.addSelectionListener(new SimpleFlashDialogListeners(this, 4));
		// Saving on shell dispose covers every way the dialog closes, including the Close button
		// and the window's own close control.
		this.getShell().addDisposeListener(new DisposeListener() {
			
			@Override
			public void widgetDisposed(DisposeEvent e) {
				saveSettings();
			}
		});
		
	}

	/**
	 * Window.close disposes the shell, which triggers saveSettings through the dispose listener.
	 */
	public void closeDialog() {
		close();
	}
	
	/**
	 * Needs a file path first. Imports the selected XML into the temporary group, loads the task's
	 * configuration once, points it at the chosen run configuration, replaces all actions with a
	 * single program action at the hex offset, runs it and deletes the group.
	 */
	public void executeProgram() {
		if ( fBrowseButtons.getFilePath().length() == 0 ) {
			setMessage(FlashProgrammerMessages.FP_Simple_Flash_Dialog_Error_No_File_For_Program, IMessageProvider.ERROR);
			return;
		}
		String taskPath = getFlashConfigurationPath();
		fTaskName = TargetTaskFrameworkManager.getInstance().importTargetTask( taskPath, TARGET_TASK_GROUP_PATH );
		if ( (fTaskName != null) && (fTaskName.length() != 0) ) {
			// The lookup path is the group path plus the name returned by the import, joined with
			// a backslash.
			ITargetTask task	= ArrangementProxy.getInstance().getTaskFromPath(TARGET_TASK_GROUP_PATH + "\\" + fTaskName);
			FlashTaskManagement taskManagement = new FlashTaskManagement(task);
						
			FlashTask flTask = (FlashTask)task;
			FlashTaskConfiguration flashInfo = flTask.getReadOnlyConfiguration();
			// Loads the working copy only if the task has a read-only configuration and is not yet
			// loaded; the flag stops a second load.
			if((flashInfo != null)&& (!flTask.isLoadedConfiguration())){
				FlashTaskConfigurationWorkingCopy taskConfiguration = 
					(FlashTaskConfigurationWorkingCopy)((IAdaptable)flTask).getAdapter(ITaskConfigurationWorkingCopy.class);
				taskConfiguration.loadTaskConfiguration();
				flTask.setLoadedConfiguration(true);
			}
			
			taskManagement.setRunConfiguration(fComboRunConfig.getText());
			// Clearing first means only the action added next is executed.
			taskManagement.removeAllActions();
			
			String filePath = fBrowseButtons.getFilePath();
			// The offset text is read as base 16, so "1000" gives 4096.
			taskManagement.addProgramAction(filePath, 0, new BigInteger(fTextOffset.getText(), 16), true);
			ArrangementProxy.getInstance().executeTask(TARGET_TASK_GROUP_PATH + "\\" + fTaskName);
			// Deletes the whole temporary group once executeTask returns.
			removeTask(task);
		} else {
			setMessage(FlashProgrammerMessages.FP_Simple_Flash_Dialog_Error_Could_Not_Import_Task, IMessageProvider.ERROR);
		}

	}
	
	/**
	 * Same import, load and cleanup steps as executeProgram, but no file is needed: the actions
	 * become a chip erase followed by a blank check.
	 */
	public void executeErase() {
		String taskPath = getFlashConfigurationPath();
		fTaskName = TargetTaskFrameworkManager.getInstance().importTargetTask( taskPath, TARGET_TASK_GROUP_PATH );
		if ( (fTaskName != null) && (fTaskName.length() != 0) ) {
			ITargetTask task	= ArrangementProxy.getInstance().getTaskFromPath(TARGET_TASK_GROUP_PATH + "\\" + fTaskName);
			FlashTaskManagement taskManagement = new FlashTaskManagement(task);
			FlashTask flTask = (FlashTask)task;
			FlashTaskConfiguration flashInfo = flTask.getReadOnlyConfiguration();
			if((flashInfo != null)&& (!flTask.isLoadedConfiguration())){
				FlashTaskConfigurationWorkingCopy taskConfiguration = 
					(FlashTaskConfigurationWorkingCopy)((IAdaptable)flTask).getAdapter(ITaskConfigurationWorkingCopy.class);
				taskConfiguration.loadTaskConfiguration();
				flTask.setLoadedConfiguration(true);
			}
			taskManagement.setRunConfiguration(fComboRunConfig.getText());
			taskManagement.removeAllActions();
			taskManagement.addChipEraseAction();
			taskManagement.addBlankCheckAction();
			ArrangementProxy.getInstance().executeTask(TARGET_TASK_GROUP_PATH + "\\" + fTaskName);
			removeTask(task);
		} else {
			setMessage(FlashProgrammerMessages.FP_Simple_Flash_Dialog_Error_Could_Not_Import_Task, IMessageProvider.ERROR);
		}
	}
	
	/**
	 * Clears the task's group and removes it from its parent, so every task in that group is
	 * discarded, not only this one.
	 */
	public void removeTask(ITargetTask task) {
		ITaskGroup parent = task.getGroup();
		parent.clear();
		parent.getParent().deleteElement(parent);
	}
	
	/**
	 * Takes the text between the last File.separator and the last dot: on a slash-separated system
	 * "/a/b/flash_x.xml" gives "flash_x". With no dot the name runs to the end; with no separator
	 * it starts at index 0.
	 */
	protected String getTaskNameFromPath(String fullPath) {
		int endIndex = fullPath.lastIndexOf('.');
		if (endIndex < 0) {
			endIndex = fullPath.length();
		}
		return fullPath.substring(fullPath.lastIndexOf(File.separator) + 1, endIndex);
	}
	
	/**
	 * A file whose canonical path is already listed is just reselected; otherwise its path and
	 * name are inserted at index 0 of both the list and the combo, keeping them aligned, and
	 * selected. A path that cannot be resolved is logged and treated as new.
	 */
	public void addFlashConfiguration(String fullPath) {
		if (fullPath == null) return;
		File configuration = new File(fullPath);
		try {
			String canonicalPath = configuration.getCanonicalPath();
			if(fFlashConfigurations.contains(canonicalPath)) {
				fComboFlashConfig.select(fFlashConfigurations.indexOf(canonicalPath));
				return;
			}
		} catch (IOException e) {
			CWExceptionLogger.log(e);
		}
		fFlashConfigurations.add(0, configuration.getAbsolutePath());
		fComboFlashConfig.add(getTaskNameFromPath(fullPath), 0);
		fComboFlashConfig.select(0);
	}
	
	/**
	 * Checks run in order and stop at the first failure, each failure setting an error and
	 * disabling the action buttons. A pending processor change shows its information message once
	 * and returns without touching the buttons; passing every check restores the default message
	 * and enables erase and program.
	 */
	public void validate() {
		if (fProcessorChanged) {
			setMessage(FlashProgrammerMessages.FP_Simple_Flash_Dialog_Error_New_Processor_In_LC, IMessageProvider.INFORMATION);
			fProcessorChanged = false;
			return;
		}
		
		assert fComboRunConfig != null;
		if ( fComboRunConfig.getItemCount() == 0 ) {
			setMessage(FlashProgrammerMessages.FP_Simple_Flash_Dialog_Error_No_Run_Configuration, IMessageProvider.ERROR);
			setEnabledActionButtons(false);
			return;
		}
		
		if ( fComboRunConfig.getSelectionIndex() == -1 ) {
			setMessage(FlashProgrammerMessages.FP_Simple_Flash_Dialog_Error_No_Run_Configuration_Selected, IMessageProvider.ERROR);
			setEnabledActionButtons(false);
			return;
		} 
		
		assert fComboFlashConfig != null;
		if ( fComboFlashConfig.getItemCount() == 0 ) {
			setMessage(FlashProgrammerMessages.FP_Simple_Flash_Dialog_Error_No_Flash_Configuration, IMessageProvider.ERROR);
			setEnabledActionButtons(false);
			// With no flash files at all the flash combo and its label are disabled as well, not
			// only the buttons.
			setEnabledFlashConfigAndActions(false);
			return;
		}
		
		if ( fComboFlashConfig.getSelectionIndex() == -1 ) {
			setMessage(FlashProgrammerMessages.FP_Simple_Flash_Dialog_Error_No_Flash_Configuration_Selected, IMessageProvider.ERROR);
			setEnabledActionButtons(false);
			return;
		}
		
		assert fTextOffset != null;
		if (fTextOffset.getText().length() == 0) {
			setMessage(FlashProgrammerMessages.FP_Simple_Flash_Dialog_Error_No_Offset, IMessageProvider.ERROR);
			setEnabledActionButtons(false);
			return;
		}
		
		setMessage(FlashProgrammerMessages.FP_Simple_Flash_Dialog_Default_Message);
		setEnabledActionButtons(true);
	}

}
