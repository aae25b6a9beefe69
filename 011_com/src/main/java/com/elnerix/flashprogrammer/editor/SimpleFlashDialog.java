package com.elnerix.flashprogrammer.editor;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData;
import com.elnerix.cdt.debug.cw.core.system.model.CWHostHardwareConnection;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.system.rse.RseConnectionTypes;
import com.elnerix.core.ide.rse.ui.CTreeComboItem;
import com.elnerix.core.ide.rse.ui.HostComboControl;
import com.elnerix.core.ide.rseSettingsCache.ApplicatorCache;
import com.elnerix.core.ide.util.LaunchUtils;
import com.elnerix.flashprogrammer.FlashTask;
import com.elnerix.flashprogrammer.FlashTaskManagement;
import com.elnerix.flashprogrammer.FlashUtils;
import com.elnerix.flashprogrammer.config.FlashProgrammerMessages;
import com.elnerix.flashprogrammer.config.FlashTaskConfiguration;
import com.elnerix.flashprogrammer.config.FlashTaskConfigurationWorkingCopy;
import com.elnerix.flashprogrammer.editor.listeners.SimpleFlashDialogListeners;
import com.elnerix.flashprogrammer.editor.listeners.VerifyHexListener;
import com.elnerix.flashprogrammer.editor.modifiers.TextModifyListener;
import com.elnerix.targettaskframework.TargetTaskFrameworkManager;
import com.elnerix.targettaskframework.arrangements.ArrangementProxy;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;
import com.elnerix.targettaskframework.model.ITaskGroup;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.cdt.debug.core.ICDTLaunchConfigurationConstants;
import org.eclipse.cdt.ui.CUIPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.variables.IStringVariableManager;
import org.eclipse.core.variables.VariablesPlugin;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IDebugElement;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.ITerminate;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.RSECorePlugin;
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

public class SimpleFlashDialog extends TitleAreaDialog {

    /**
     * Separator for target task framework group paths, not for file system paths. It is a
     * backslash on every platform.
     */
    private static final char FOLDER_SEPARATOR_CHAR = '\\';

    private static final String EMPTY_TEXT = "";

    private static String COLON = ":";

    /**
     * String corresponding to the name of the temporary group contained inside
     * the {@link #TARGET_TASK_ROOT_GROUP}.
     */
    public static final String TARGET_TASK_GROUP = "SimpleFlashTemporary";

    /**
     * String corresponding to the name of the root group.
     */
    public static final String TARGET_TASK_ROOT_GROUP = "Root";

    /**
     * String corresponding to the path to the temporary group which contains
     * the imported task.
     */
    public static final String TARGET_TASK_GROUP_PATH = TARGET_TASK_ROOT_GROUP + FOLDER_SEPARATOR_CHAR + TARGET_TASK_GROUP;

    public static final String TARGET_TASK_VIEW_ID = "com.elnerix.targettaskframework.views.TargetTaskView";

    public static final String ACTIVE_DEBUG_CONFIGURATION = FlashProgrammerMessages.SimpleFlashDialog_ActiveContextConfiguration;

    /**
     * Name to set on the dialog's settings file section.
     */
    public static final String SETTINGS_SECTION_NAME = "SIMPLE_FLASH_DIALOG_SETTINGS_SECTION";

    public static final String SETTINGS_FILENAME = "SIMPLE_FLASH_DIALOG_SETTINGS_FILENAME";

    public static final String SETTINGS_SYSTEM = "SIMPLE_FLASH_DIALOG_SETTINGS_SYSTEM";

    public static final String SETTINGS_PROCESSOR = "SIMPLE_FLASH_DIALOG_SETTINGS_PROCESSOR";

    public static final String SETTINGS_FLASH_CONFIG_INDEX = "SIMPLE_FLASH_DIALOG_SETTINGS_FLASH_CONFIGURATION_INDEX";

    public static final String SETTINGS_FLASH_CONFIGS = "QUICK_FLASH_DIALOG_SETTINGS_FLASH_CONFIGURATIONS";

    public static final String SETTINGS_FILE_OFFSET = "SIMPLE_FLASH_DIALOG_SETTINGS_FILE_OFFSET";

    // ///////////////////////// //
    // USER INTERFACE ELEMENTS //
    // ///////////////////////// //

    /** Label for the "Flash configuration" combo field. */
    protected Label fLabelFlashConfig;

    /** Label for the "offset" text field. */
    protected Label fLabelOffset;

    /**
     * Combo containing all the flash configurations that are available for the
     * selected processor.
     */
    protected Combo fComboFlashConfig;

    /** Button launching the "browse flash configuration" dialog. */
    protected Button fButtonBrowseFlash;

    /** Button launching the "browse file" dialog. */
    protected Button fButtonBrowseFile;

    /** Text field for the offset for the program operation. */
    protected Text fTextOffset;

    /** Button for initiating the "Erase all" action. */
    protected Button fButtonErase;

    /** Button for initiating the program task. */
    protected Button fButtonProgram;

    /** Button for closing the dialog. */
    protected Button fButtonClose;

    /** Name of the task to import and execute. */
    protected String fTaskName;

    /**
     * The system name restored from the settings, saved back when no system
     * is selected in the combo.
     */
    protected String fOldSystemName;

    protected List<String> fFlashConfigurations;

    /**
     * Starts true so the first populateFlashConfigurations() call builds the list.
     */
    private boolean fFlashConfigurationsDirty = true;

    protected int fFlashConfigurationIndex;

    protected Label fFileLabel;

    protected Label fFileSizeText;

    protected Text fFileText;

    /**
     * Boolean specifying whether the dialog was closed because a task has
     * launched or because the user cancelled the dialog.
     */
    protected boolean fTaskLaunched;

    /**
     * The value of the launch configuration that is active for the dialog.
     */
    private ILaunchConfiguration fLaunchConfiguration;

    /**
     * Flag for detecting changes in the system combo that could make the flash
     * operation fail.
     */
    protected boolean fSystemChanged;

    /** String containing the name of the processor selected. */
    protected String fProcessorName;

    private static final String TEMP_LAUNCH_NAME = "LC for Simple Flash";

    protected HostComboControl fSystemCombo;

    protected CWHostHardwareConnection fSelectedSystem;

    /**
     * Constructor.
     * 
     * @param parent
     *            the parent shell
     */
    public SimpleFlashDialog(Shell parent) {
        super(parent);
        fFlashConfigurations = new LinkedList<String>();
        fSystemChanged = false;
        fTaskLaunched = false;
    }

    @Override
    public void create() {
        // The dialog is made modal and resizable before super.create() builds the shell with this
        // style.
        setShellStyle(getShellStyle() | SWT.APPLICATION_MODAL | SWT.RESIZE);
        super.create();
        setTitle(FlashProgrammerMessages.FP_Simple_Flash_Dialog_Default_Message);
        getShell().setText(FlashProgrammerMessages.FP_Simple_Flash_Dialog_Title);
        // Controls are filled and settings restored before the listeners are attached. Otherwise
        // the programmatic setText and selection calls would trigger the listener handlers.
        // validate() runs last, so buttons and message reflect the restored state.
        populateInterface();
        setListeners();
        validate();
    }

    /*
     * @see
     * org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets
     * .Composite)
     */
    protected Control createDialogArea(Composite parent) {
        Composite mainComposite = new Composite(parent, SWT.NONE);
        mainComposite.setLayout(new GridLayout(3, false));
        GridData gd;
        gd = new GridData(GridData.FILL_BOTH);
        mainComposite.setLayoutData(gd);

        // ////////////////// //
        // Group for system //
        // ////////////////// //
        Group systemGroup = new Group(mainComposite, SWT.NONE);
        systemGroup.setText(DebuggerUIMessages.LaunchConfiguration_MainTab_SystemCombo_label);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 3;
        systemGroup.setLayoutData(gd);
        systemGroup.setLayout(new GridLayout(4, false));

        Label label = new Label(systemGroup, SWT.NONE);
        label.setText(DebuggerUIMessages.LaunchConfiguration_MainTab_SystemCombo_label + COLON);
        label.setToolTipText(DebuggerUIMessages.LaunchConfiguration_MainTab_SystemCombo_tooltip);
        fSystemCombo = new HostComboControl(systemGroup, DebuggerUIMessages.LaunchConfiguration_MainTab_SystemCombo_tooltip, SWT.NONE);
        fSystemCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        // ///////////////////////// //
        // Group for flash config //
        // ///////////////////////// //
        Group flashCofigGroup = new Group(mainComposite, SWT.NONE);
        flashCofigGroup.setText(FlashProgrammerMessages.FP_Simple_Flash_Dialog_Flash_Configuration);
        gd = new GridData(GridData.FILL, GridData.FILL, true, false);
        gd.horizontalSpan = 3;
        flashCofigGroup.setLayoutData(gd);
        flashCofigGroup.setLayout(new GridLayout(4, false));

        fComboFlashConfig = new Combo(flashCofigGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
        gd = new GridData(GridData.FILL, GridData.FILL, true, false);
        gd.horizontalSpan = 3;
        fComboFlashConfig.setLayoutData(gd);
        fButtonBrowseFlash = new Button(flashCofigGroup, SWT.PUSH);
        fButtonBrowseFlash.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
        fButtonBrowseFlash.setText(FlashProgrammerMessages.FP_Common_File_To_Use_Button_Browse);

        // ///////////////////////////// //
        // Group for browsing for file //
        // ///////////////////////////// //
        Group browseForFilePanel = new Group(mainComposite, SWT.NONE);
        gd = new GridData(GridData.FILL, GridData.FILL, true, false);
        gd.horizontalSpan = 3;
        browseForFilePanel.setLayoutData(gd);
        browseForFilePanel.setLayout(new GridLayout(3, false));
        browseForFilePanel.setText(FlashProgrammerMessages.FP_Simple_Flash_Dialog_File_Options);

        fFileLabel = new Label(browseForFilePanel, SWT.NONE);
        fFileLabel.setText(FlashProgrammerMessages.FP_Common_File_To_Use_Name);
        fFileLabel.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));

        fFileText = new Text(browseForFilePanel, SWT.BORDER | SWT.SINGLE);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        fFileText.setLayoutData(gd);
        fFileText.forceFocus();
        fFileText.addModifyListener(new TextModifyListener("", false));
        fButtonBrowseFile = new Button(browseForFilePanel, SWT.PUSH);
        fButtonBrowseFile.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
        fButtonBrowseFile.setText(FlashProgrammerMessages.FP_Common_File_To_Use_Button_Browse);

        fLabelOffset = new Label(browseForFilePanel, SWT.NONE);
        fLabelOffset.setText(FlashProgrammerMessages.SimpleFlashDialog_Lbl_Offset);
        fLabelOffset.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));

        Composite fileOptions = new Composite(browseForFilePanel, SWT.NONE);
        GridLayout layout = new GridLayout(2, false);
        layout.marginWidth = 0;
        fileOptions.setLayout(layout);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 2;
        fileOptions.setLayoutData(gd);

        fTextOffset = new Text(fileOptions, SWT.BORDER);
        gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
        gd.widthHint = 100;
        fTextOffset.setLayoutData(gd);
        fTextOffset.addVerifyListener(new VerifyHexListener(16, false));
        fTextOffset.addModifyListener(new TextModifyListener("", false));
        // The default offset "0" lets validate() accept the offset on first use. Restored settings
        // may overwrite it.
        fTextOffset.setText("0");

        fFileSizeText = new Label(fileOptions, SWT.NONE);
        fFileSizeText.setText("");
        gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
        gd.widthHint = 200;
        fFileSizeText.setLayoutData(gd);

        // ///////////// //
        // Buttons Bar //
        // ///////////// //
        Composite buttonsCont = new Composite(mainComposite, SWT.NONE);
        buttonsCont.setLayout(new GridLayout(3, false));
        gd = new GridData(GridData.HORIZONTAL_ALIGN_END);
        gd.horizontalSpan = 3;
        buttonsCont.setLayoutData(gd);

        return mainComposite;
    }

    public void deleteLaunchConfig() {
    }

    /**
     * Finds or generates the temporary launch configuration and applies the
     * selected system to it.
     */
    public void updateLaunchConfig() {
        deleteLaunchConfig();
        if (fSelectedSystem != null) {
            ILaunchManager launchMgr = DebugPlugin.getDefault().getLaunchManager();
            ILaunchConfiguration[] lcs = null;
            try {
                lcs = launchMgr.getLaunchConfigurations();
            } catch (CoreException e) {
                CWExceptionLogger.log(e);
            }
            if (lcs == null) {
                return;
            }
            // The temporary configuration is looked up by name and reused, so repeated use of the
            // dialog does not create a new launch configuration each time.
            for (ILaunchConfiguration lc : lcs) {
                if (lc.getName().equals(TEMP_LAUNCH_NAME)) {
                    fLaunchConfiguration = lc;
                    break;
                }
            }
            // A new configuration is generated only if the field is still null. A configuration
            // already held in the field is kept when no match by name is found.
            if (fLaunchConfiguration == null) {
                fLaunchConfiguration = FlashUtils.generateLaunchConfig(TEMP_LAUNCH_NAME);
            }
            if (fLaunchConfiguration != null) {
                // The selected system is applied before the processor is read, because the
                // processor name comes from this configuration.
                FlashUtils.applySystemForFirstCoreDebug(fLaunchConfiguration, fSelectedSystem);
                fProcessorName = getProcessorFromLaunchConfiguration(fLaunchConfiguration);
                setProjectForLaunchConfig();
            }
        }
    }

    /**
     * Sets the CDT project of the launch configuration to the first project
     * found for the selected system.
     */
    private void setProjectForLaunchConfig() {
        if (fSelectedSystem != null) {
            ApplicatorCache applicatorCache = new ApplicatorCache();
            // Only the first project recorded for the host is used. With no projects, the
            // configuration keeps whatever project it had.
            String[] projectNames = applicatorCache.getAllProjectsForHostID(fSelectedSystem.getHostId());
            if (projectNames != null && projectNames.length > 0) { // check if we
                                                                   // have any
                                                                   // projects
                                                                   // set (for
                                                                   // the
                                                                   // system)
                try {
                    final String projectName = projectNames[0]; // get the first
                                                                // project
                    LaunchUtils.modifyLaunchConfiguration(fLaunchConfiguration, new LaunchUtils.ModificationRunnable(fLaunchConfiguration, true) {
                        protected IStatus run(ILaunchConfigurationWorkingCopy wc, IProgressMonitor monitor) throws CoreException {
                            // Set the CDT project
                            wc.setAttribute(ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, projectName);
                            return Status.OK_STATUS;
                        }
                    }, null);
                } catch (CoreException e) {
                    CWExceptionLogger.log(e);
                }
            }
        }
    }

    /**
     * ************************************************ Description: This method
     * will populate the system combo box with all available systems.
     * *************************************************
     */
    protected void populateSystemCombo() {

        // While a debug session is live, flashing uses that session's launch configuration, so the
        // system combo is emptied and disabled.
        if (isDebuggerConnected()) {
            fSystemCombo.removeAll();
            fSystemCombo.setEnabled(false);
        } else {
            List<IRSESystemType> restrictSystemTypes = new ArrayList<IRSESystemType>();
            restrictSystemTypes.add(RSECorePlugin.getTheCoreRegistry().getSystemTypeById(RseConnectionTypes.HARDWARE_CONNECTION.getId()));
            fSystemCombo.restrictSystemTypes(restrictSystemTypes.toArray(new IRSESystemType[restrictSystemTypes.size()]));
            CTreeComboItem[] items = fSystemCombo.getItems();
            // The first hardware connection in the restricted combo becomes the default selection.
            // If there is none, fSelectedSystem keeps its previous value.
            for (CTreeComboItem item : items) {
                if (item.getData() instanceof CWHostHardwareConnection) {
                    fSelectedSystem = (CWHostHardwareConnection) item.getData();
                    break;
                }
            }
            fSystemCombo.setRSESelection(fSelectedSystem);
        }
    }

    /*
     * @see
     * org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse
     * .swt.widgets.Composite)
     */
    protected void createButtonsForButtonBar(Composite parent) {
        // Client IDs keep these buttons out of the default OK and Cancel handling in
        // Dialog.buttonPressed. Their actions come only from the selection listeners added in
        // setListeners().
        fButtonErase = createButton(parent, IDialogConstants.CLIENT_ID + 1, FlashProgrammerMessages.FP_Common_Flash_Operation_Erase_All, false);
        fButtonProgram = createButton(parent, IDialogConstants.CLIENT_ID + 2, FlashProgrammerMessages.FP_Common_Flash_Operation_Program_With_Erase, false);
        fButtonClose = createButton(parent, IDialogConstants.CLIENT_ID + 3, FlashProgrammerMessages.FP_Common_Button_Cancel, false);
    }

    public void setEnabledFlashConfigAndActions(boolean booleanVal) {
        fComboFlashConfig.setEnabled(booleanVal);
        fButtonErase.setEnabled(booleanVal);
        fButtonProgram.setEnabled(booleanVal);
    }

    /**
     * ************************************************ Description: This method
     * will check to see if there is a debugger that is still connected and
     * running. When a running debug target is found, its launch configuration
     * and processor are used by the dialog.
     * *************************************************
     * 
     * @return boolean value returns true if there is a debugger is connected
     */
    public boolean isDebuggerConnected() {
        // isDebuggerConnected() has side effects. For a live debug element or launch, it replaces
        // fLaunchConfiguration and fProcessorName with those of the running session. Every call,
        // including the ones in validate(), can therefore change the active configuration.
        IAdaptable object = DebugUITools.getDebugContext();
        if (object == null) {
            return false;
        }
        try {
            if (object instanceof IDebugElement) {
                IDebugTarget el = ((IDebugElement) object).getDebugTarget();
                // A target with no threads is treated as not connected, and the dialog keeps its
                // own configuration.
                if (!el.hasThreads()) {
                    return false;
                }
                deleteLaunchConfig();
                fLaunchConfiguration = el.getLaunch().getLaunchConfiguration();
                fProcessorName = getProcessorFromLaunchConfiguration(fLaunchConfiguration);
                return true;
            }
            if (object instanceof ILaunch) {
                IDebugTarget el = ((ILaunch) object).getDebugTarget();
                if (el == null || !el.hasThreads()) {
                    return false;
                }
                deleteLaunchConfig();
                fLaunchConfiguration = el.getLaunch().getLaunchConfiguration();
                fProcessorName = getProcessorFromLaunchConfiguration(fLaunchConfiguration);
                return true;
            }
            // A context that can only report termination counts as connected while it runs. It
            // does not change the launch configuration or processor.
            if (object instanceof ITerminate) {
                if (!((ITerminate) object).isTerminated()) {
                    return true;
                }
                return false;
            }
        } catch (DebugException e) {
            CWExceptionLogger.log(e);
            return true;
        }
        return false;
    }

    /**
     * Returns the ideal location for the installed Flash Targeting Task. This
     * is the location for the Task configurations included with the plugin.
     * <p>
     * This method will therefore look by default into the default target task
     * location of the arrangement proxy and then add "Flash_Programmer". If the
     * default target task location is <code>null</code>, <code>null</code>
     * will be returned.
     * 
     * @return a <code>String</code> containing the complete path to the
     *         installed Flash Targeting Task.
     */
    public String getFPTargetTaskPath() {
        String ttPath = ArrangementProxy.getInstance().getDefaultImportPath();
        if (ttPath == null) {
            return null;
        } else {
            // With a default import path "D:\tt", this returns "D:\tt\Flash_Programmer".
            return ttPath + File.separator + "Flash_Programmer";
        }
    }

    /**
     * Returns the list of all configurations included in the plugin
     * <p>
     * This method searches the folder returned by
     * {@link #getFPTargetTaskPath()} and its subfolders for flash
     * configurations of the given processor type.
     * 
     * @param processor
     *            the processor for which to find the flash configurations
     * @return a <code>List</code> of String containing the path to the
     *         configurations of the installed Flash Targeting Task.
     */
    public List<String> getFlashConfigsForProcessor(String processor) {
        List<String> flashConfigs = new LinkedList<String>();

        // A null or empty processor yields an empty list without scanning.
        if (processor != null && processor.length() != 0) {
            String basePath = getFPTargetTaskPath();
            if (basePath == null) {
                return flashConfigs;
            }
            flashConfigs = getFlashTasks(basePath, processor);
            return flashConfigs;
        } else {
            return flashConfigs;
        }
    }

    /**
     * Method used to list all the flash configurations contain in the folder
     * path specified, for the specified processor, recursing into subfolders.
     * <p>
     * This method will return a list which will contain all the canonical paths
     * to flash configurations of the given processor, found in the given path.
     * In the particular case where the folder doesn't exist, an empty list will
     * be returned.
     * 
     * @param folderString
     *            the parent folder containing the targeting task configurations
     * @param processor
     *            the processor for which to find the flash configurations
     * @return a <code>List</code> of String containing all the canonical paths
     *         of the valid flash configs found.
     */
    protected List<String> getFlashTasks(String folderString, String processor) {
        // An empty folder path yields null, while a missing folder yields an empty list. Recursive
        // calls always pass a non-empty child path, so addAll never receives null.
        if (folderString == null || folderString.length() == 0) {
            return null;
        }
        File currentFolderFile = new File(folderString);
        if (!currentFolderFile.exists()) {
            return new LinkedList<String>();
        }

        List<String> tasks = new LinkedList<String>();
        String[] childrenStringList = currentFolderFile.list();
        for (String childString : childrenStringList) {
            File childFile = new File(folderString + File.separator + childString);
            if (childFile.isDirectory()) {
                List<String> tasksFromChild = getFlashTasks(folderString + File.separator + childString, processor);
                tasks.addAll(tasksFromChild);
            } else if (childFile.isFile()) {
                // Only ".xml" files whose name contains the processor string match. The match is
                // case-sensitive and anywhere in the name, so "5674F" matches
                // "MPC5674F_flash.xml".
                if (childString.endsWith(".xml")) {
                    if (childString.indexOf(processor) != -1) {
                        try {
                            // Canonical paths are stored so addFlashConfiguration() can detect the
                            // same file reached by a different path.
                            tasks.add(childFile.getCanonicalPath());
                        } catch (IOException e) {
                            CWExceptionLogger.log(e);
                        }
                    }
                }
            }
        }

        return tasks;
    }

    /**
     * This method parses through a launch configuration to find the string
     * containing the device name.
     * 
     * @param launchConfiguration
     *            The designated launch configuration that the debugger is using
     * @return String containing the device name
     */
    protected String getProcessorFromLaunchConfiguration(ILaunchConfiguration launchConfiguration) {
        if (launchConfiguration == null) {
            return null;
        }

        String processor = null;
        try {
            processor = DebuggerCommonData.getProcessorName(launchConfiguration);
            // When the processor differs from the one last stored, the cached configuration list
            // is marked stale. populateFlashConfigurations() rebuilds the list only when this flag
            // is set.
            if (!processor.equals(fProcessorName)) {
                fFlashConfigurationsDirty = true;
            }
        } catch (CoreException e) {
            CWExceptionLogger.log(e);
        }
        return processor;
    }

    /**
     * ************************************************ Description: This method
     * fills the flash configuration combo with the flash configurations found
     * for the selected processor, starting from the first digit of its name.
     * ************************************************
     */
    public void populateFlashConfigurations() {
        // The list and combo are rebuilt only after the processor changed. Without this check,
        // configurations the user added by browsing would be wiped on every call.
        if (!fFlashConfigurationsDirty) {
            return;
        }
        if (fFlashConfigurations != null) {
            fFlashConfigurations.clear();
        }
        fComboFlashConfig.removeAll();
        // With no system selected, the list and combo stay empty and the dirty flag stays set, so
        // the next call retries the rebuild.
        if (fSystemCombo.getSelection() != null) {
            if (fProcessorName == null) {
                return;
            }

            String processor = fProcessorName;

            if (processor.length() == 0) {
                return;
            }

            // Drops any leading non-digit characters of the processor name, so "MPC5674F" becomes
            // "5674F". A name with no digit is used unchanged. The shortened name is then matched
            // as a substring of configuration file names.
            for (int i = 0; i < processor.length(); i++) {
                if (Character.isDigit(processor.charAt(i))) {
                    processor = processor.substring(i);
                    break;
                }
            }

            fFlashConfigurations = getFlashConfigsForProcessor(processor);
            if (fFlashConfigurations == null) {
                setEnabledFlashConfigAndActions(false);
                return;
            }
            for (String flash : fFlashConfigurations) {
                fComboFlashConfig.add(getTaskNameFromPath(flash));
            }
            if (fFlashConfigurations.size() > 0) {
                setEnabledFlashConfigAndActions(true);
                fComboFlashConfig.select(0);
            } else {
                setEnabledFlashConfigAndActions(false);
            }
            fFlashConfigurationsDirty = false;
        }
    }

    /**
     * ************************************************ Description: This method
     * will populate the system and flash configuration combo boxes. It will
     * then proceed to read the dialog box settings.
     * *************************************************
     */
    protected void populateInterface() {
        populateSystemCombo();
        restoreSettings();
    }

    /**
     * *********************************************************** Description:
     * returns section from settings file that corresponds to the dialog
     * 
     * @param create
     *            create a new section for the dialog, if it doesn't already
     *            exist
     * @return section to extract the settings from.
     * 
     *         *************************************************************
     */
    protected IDialogSettings getSettingsSection(boolean create) {
        IDialogSettings workbenchSettings = CUIPlugin.getDefault().getDialogSettings();
        IDialogSettings section = workbenchSettings.getSection(SETTINGS_SECTION_NAME);
        // Only saving creates the section. Restoring passes false, so opening the dialog never
        // adds an empty section.
        if (section == null && create) {
            section = workbenchSettings.addNewSection(SETTINGS_SECTION_NAME);
        }
        return section;
    }

    /**
     * ************************************************ Description: Restores
     * last settings of dialog.
     * *************************************************
     */
    protected void restoreSettings() {
        IDialogSettings section = getSettingsSection(false);
        // Without saved settings, the launch configuration and flash list are still resolved from
        // the default system.
        if (section == null) {
            updateLaunchConfig();
            populateFlashConfigurations();
            return;
        }

        String fileName = section.get(SETTINGS_FILENAME);
        if (fileName != null && fFileText != null) {
            fFileText.setText(fileName);
        }

        if (fTextOffset != null) {
            String offset = section.get(SETTINGS_FILE_OFFSET);
            if (offset != null) {
                fTextOffset.setText(offset);
            }
        }

        // Kept so saveSettings() can write back the previous system when the combo has no
        // selection, instead of losing it.
        fOldSystemName = section.get(SETTINGS_SYSTEM);
        if (!isDebuggerConnected()) {
            CTreeComboItem[] items = fSystemCombo.getItems();
            String systemName = section.get(SETTINGS_SYSTEM);
            // A missing system key means settings were never saved with one, so the first hardware
            // connection is picked. An empty string means none was selected when saved, and the
            // combo is left unselected.
            if (systemName == null) {
                for (CTreeComboItem item : items) {
                    if (item.getData() instanceof CWHostHardwareConnection) {
                        fSelectedSystem = (CWHostHardwareConnection) item.getData();
                        fSystemCombo.setRSESelection(fSelectedSystem);
                        break;
                    }
                }
            } else if (!systemName.equals(EMPTY_TEXT)) {
                for (CTreeComboItem item : items) {
                    if (item.getData() instanceof CWHostHardwareConnection) {
                        CWHostHardwareConnection system = (CWHostHardwareConnection) item.getData();
                        if (systemName.equals(system.getName())) {
                            fSelectedSystem = system;
                            fSystemCombo.setRSESelection(fSelectedSystem);
                            break;
                        }
                    }
                }
            }
            updateLaunchConfig();
        }

        populateFlashConfigurations();

        String oldProcessorName = section.get(SETTINGS_PROCESSOR);
        // Configurations saved from an earlier session, including ones added by browsing, are
        // merged back only if the processor is the same as when they were saved. Duplicates
        // already found by the scan are skipped.
        if (oldProcessorName != null && oldProcessorName.equals(fProcessorName)) {
            String[] flashConfigurations = section.getArray(SETTINGS_FLASH_CONFIGS);
            if (flashConfigurations != null) {
                for (String config : flashConfigurations) {
                    if (!fFlashConfigurations.contains(config)) {
                        fFlashConfigurations.add(config);
                    }
                }
            }
        }

        if (fFlashConfigurations != null) {
            fFlashConfigurationIndex = section.getInt(SETTINGS_FLASH_CONFIG_INDEX);
            fComboFlashConfig.removeAll();
            for (String flashConfig : fFlashConfigurations) {
                fComboFlashConfig.add(getTaskNameFromPath(flashConfig));
            }
            // A saved index outside the rebuilt combo falls back to the first entry. On an empty
            // combo, SWT ignores select(0), so nothing is selected.
            if (fFlashConfigurationIndex >= 0 && fFlashConfigurationIndex < fComboFlashConfig.getItemCount()) {
                fComboFlashConfig.select(fFlashConfigurationIndex);
            } else {
                fFlashConfigurationIndex = 0;
                fComboFlashConfig.select(0);
            }
            if (fComboFlashConfig.getItemCount() > 0) {
                fComboFlashConfig.setEnabled(true);
            }
        }
    }

    /**
     * ************************************************ Description: This method
     * will save all the settings of the dialog box. It will save the last
     * selected values for the system and flash configuration.
     * *************************************************
     */
    protected void saveSettings() {
        IDialogSettings section = getSettingsSection(true);

        if (fFileText != null) {
            section.put(SETTINGS_FILENAME, fFileText.getText());
        } else {
            section.put(SETTINGS_FILENAME, EMPTY_TEXT);
        }
        // Only a selection in the combo replaces the stored system name. Otherwise the restored
        // name, or an empty string, is written.
        if (fSystemCombo != null && fSystemCombo.getSelection().length > 0) {
            section.put(SETTINGS_SYSTEM, fSelectedSystem.getName());
        } else if (fOldSystemName != null) {
            section.put(SETTINGS_SYSTEM, fOldSystemName);
        } else {
            section.put(SETTINGS_SYSTEM, EMPTY_TEXT);
        }
        if (fComboFlashConfig != null) {
            // The index is saved as validate() last recorded it, which may be -1 when nothing was
            // selected.
            section.put(SETTINGS_FLASH_CONFIG_INDEX, fFlashConfigurationIndex);
            if (fFlashConfigurations != null) {
                // The whole list is stored, including browsed entries. restoreSettings() merges
                // them back only for the same processor.
                section.put(SETTINGS_FLASH_CONFIGS, fFlashConfigurations.toArray(new String[fFlashConfigurations.size()]));
            } else {
                section.put(SETTINGS_FLASH_CONFIGS, new String[] {});
            }
        } else {
            section.put(SETTINGS_FLASH_CONFIG_INDEX, -1);
            section.put(SETTINGS_FLASH_CONFIGS, new String[] {});
        }

        if (fTextOffset != null) {
            section.put(SETTINGS_FILE_OFFSET, fTextOffset.getText());
        } else {
            section.put(SETTINGS_FILE_OFFSET, EMPTY_TEXT);
        }

        if (fProcessorName != null) {
            section.put(SETTINGS_PROCESSOR, fProcessorName);
        } else {
            section.put(SETTINGS_PROCESSOR, EMPTY_TEXT);
        }
    }

    /**
     * Returns the path of the currently selected flash configuration.
     * 
     * @return full path to the currently selected flash configuration, null if
     *         the selection in the combo returns wrong selection index.
     */
    public String getFlashConfigurationPath() {
        // Combo items and list entries are built in the same order, so the combo index is also the
        // list index.
        if (fComboFlashConfig.getSelectionIndex() != -1) {
            return fFlashConfigurations.get(fComboFlashConfig.getSelectionIndex());
        } else {
            return null;
        }
    }

    /**
     * Registers the listeners on the dialog's controls and saves the settings
     * when the shell is disposed.
     */
    protected void setListeners() {
        // The integer passed to SimpleFlashDialogListeners picks which handler runs. Selection and
        // system model changes share code 0.
        fSystemCombo.addSelectionListener(new SimpleFlashDialogListeners(this, 0));
        fSystemCombo.addSystemModelChangeListener(new SimpleFlashDialogListeners(this, 0));
        fComboFlashConfig.addSelectionListener(new SimpleFlashDialogListeners(this, 5));

        fTextOffset.addModifyListener(new SimpleFlashDialogListeners(this, 6));
        fFileText.addModifyListener(new SimpleFlashDialogListeners(this, 8));

        fButtonClose.addSelectionListener(new SimpleFlashDialogListeners(this, 1));
        fButtonProgram.addSelectionListener(new SimpleFlashDialogListeners(this, 2));
        fButtonErase.addSelectionListener(new SimpleFlashDialogListeners(this, 3));
        fButtonBrowseFlash.addSelectionListener(new SimpleFlashDialogListeners(this, 4));
        fButtonBrowseFile.addSelectionListener(new SimpleFlashDialogListeners(this, 7));

        // Saving on dispose persists the settings however the shell is closed, including the
        // window close box.
        getShell().addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                saveSettings();
            }
        });
    }

    @Override
    public boolean close() {
        deleteLaunchConfig();
        return super.close();
    }

    /**
     * Executes the program action for the flash configuration selected.
     * 
     * In case no file is specified, it will just display a message and return.
     */
    public void executeProgram() {
        if (fFileText.getText().length() == 0) {
            setMessage(FlashProgrammerMessages.FP_Simple_Flash_Dialog_Error_No_File_For_Program, IMessageProvider.ERROR);
            return;
        }

        String taskPath = getFlashConfigurationPath();

        // The configuration file is imported into the temporary group. A null or empty name means
        // the import failed, and the dialog stays open with an error.
        fTaskName = TargetTaskFrameworkManager.getInstance().importTargetTask(taskPath, TARGET_TASK_GROUP_PATH, false);

        if (fTaskName == null || fTaskName.length() == 0) {
            setMessage(FlashProgrammerMessages.FP_Simple_Flash_Dialog_Error_Could_Not_Import_Task, IMessageProvider.ERROR);
            return;
        }

        // Task paths inside the target task framework always use a backslash, whatever the
        // platform, so the imported task is addressed as "Root\SimpleFlashTemporary\<task name>".
        ITargetTask task = ArrangementProxy.getInstance().getTaskFromPath(TARGET_TASK_GROUP_PATH + FOLDER_SEPARATOR_CHAR + fTaskName);

        FlashTaskManagement taskManagement = new FlashTaskManagement(task);

        FlashTask flTask = null;

        // make sure it is a flash task...
        if (task instanceof FlashTask) {
            flTask = (FlashTask) task;
        }

        if (flTask == null) {
            setMessage(FlashProgrammerMessages.FP_Simple_Flash_Dialog_Error_Could_Not_Import_Task, IMessageProvider.ERROR);
            return;
        }

        // listen to the task
        flTask.addListener(new SimpleFlashDialogListeners(this));
        FlashTaskConfiguration flashInfo = flTask.getReadOnlyConfiguration();

        // The configuration is loaded into the working copy only once per task, and the flag
        // records that it was loaded.
        if (flashInfo != null && !flTask.isLoadedConfiguration()) {
            FlashTaskConfigurationWorkingCopy taskConfiguration = (FlashTaskConfigurationWorkingCopy) ((IAdaptable) flTask).getAdapter(ITaskConfigurationWorkingCopy.class);
            taskConfiguration.loadTaskConfiguration();
            flTask.setLoadedConfiguration(true);
        }

        taskManagement.setRunConfiguration(fLaunchConfiguration.getName());
        // Actions from the imported configuration are cleared, so only the action added next runs.
        taskManagement.removeAllActions();
        String filePath = fFileText.getText();
        // The offset text is parsed as base 16, matching the hex verify listener on the field, so
        // "1A00" becomes 6656. validate() disables Program while the field is empty, so only a
        // non-empty string reaches this parse.
        taskManagement.addProgramAction(filePath, 0, new BigInteger(fTextOffset.getText(), 16), true);
        ArrangementProxy.getInstance().executeTask(TARGET_TASK_GROUP_PATH + FOLDER_SEPARATOR_CHAR + fTaskName);

        // The temporary group is removed right after the execute call, so each run imports a fresh
        // copy.
        removeTask(task);
        // Settings are saved here as well as on dispose, and fTaskLaunched is set before closing
        // so the caller can tell a launch from a cancel.
        saveSettings();
        fTaskLaunched = true;
        // super.close() is called directly, skipping this class's close().
        super.close();
    }

    /**
     * Executes the erase action for the flash configuration selected.
     */
    public void executeErase() {
        String taskPath = getFlashConfigurationPath();

        fTaskName = TargetTaskFrameworkManager.getInstance().importTargetTask(taskPath, TARGET_TASK_GROUP_PATH, false);

        if (fTaskName == null || fTaskName.length() == 0) {
            setMessage(FlashProgrammerMessages.FP_Simple_Flash_Dialog_Error_Could_Not_Import_Task, IMessageProvider.ERROR);
            return;
        }

        ITargetTask task = ArrangementProxy.getInstance().getTaskFromPath(TARGET_TASK_GROUP_PATH + FOLDER_SEPARATOR_CHAR + fTaskName);

        FlashTaskManagement taskManagement = new FlashTaskManagement(task);
        FlashTask flTask = (FlashTask) task;

        // listen to the task
        flTask.addListener(new SimpleFlashDialogListeners(this));
        FlashTaskConfiguration flashInfo = flTask.getReadOnlyConfiguration();

        if (flashInfo != null && !flTask.isLoadedConfiguration()) {
            FlashTaskConfigurationWorkingCopy taskConfiguration = (FlashTaskConfigurationWorkingCopy) ((IAdaptable) flTask).getAdapter(ITaskConfigurationWorkingCopy.class);
            taskConfiguration.loadTaskConfiguration();
            flTask.setLoadedConfiguration(true);
        }

        taskManagement.setRunConfiguration(fLaunchConfiguration.getName());
        taskManagement.removeAllActions();
        // Chip erase is queued before blank check, so the check runs on the erased device.
        taskManagement.addChipEraseAction();
        taskManagement.addBlankCheckAction();
        ArrangementProxy.getInstance().executeTask(TARGET_TASK_GROUP_PATH + FOLDER_SEPARATOR_CHAR + fTaskName);

        removeTask(task);
        saveSettings();
        fTaskLaunched = true;
        super.close();
    }

    /**
     * Removes the specified task from the TT View using the target task
     * framework, and performs necessary cleaning inside the plugin.
     * 
     * @param task
     *            task to delete from the TT View.
     */
    public void removeTask(ITargetTask task) {
        // The task's whole parent group is cleared and deleted, not just the task. The task must
        // therefore be the only element of interest in the temporary group.
        ITaskGroup parent = task.getGroup();
        parent.clear();
        parent.getParent().deleteElement(parent);
    }

    /**
     * Returns the task name contained in the specified path (without extension).
     * 
     * @param fullPath
     *            full path to the task
     * @return name of the task (name of file without extensions).
     */
    protected String getTaskNameFromPath(String fullPath) {
        // The extension is cut at the last dot, and the name starts after the last separator.
        // "C:\cfg\MPC5674F_flash.xml" gives "MPC5674F_flash". With no separator, lastIndexOf gives
        // -1 and the name starts at index 0.
        int endIndex = fullPath.lastIndexOf('.');
        if (endIndex < 0) {
            endIndex = fullPath.length();
        }
        return fullPath.substring(fullPath.lastIndexOf(File.separator) + 1, endIndex);
    }

    /**
     * Adds a flash configuration to the combo and list of the flash
     * configurations.
     * 
     * @param fullPath
     *            full path to the flash configuration to add.
     */
    public void addFlashConfiguration(String fullPath) {
        if (fullPath == null) {
            return;
        }
        if (fFlashConfigurations == null) {
            fFlashConfigurations = new LinkedList<String>();
        }

        File configuration = new File(fullPath);
        try {
            // A path already in the list, compared in canonical form, is selected rather than
            // added twice.
            if (fFlashConfigurations.contains(configuration.getCanonicalPath())) {
                fComboFlashConfig.select(fFlashConfigurations.indexOf(configuration.getCanonicalPath()));
                return;
            }
        } catch (IOException e) {
            CWExceptionLogger.log(e);
        }

        fFlashConfigurations.add(configuration.getAbsolutePath());
        fComboFlashConfig.add(getTaskNameFromPath(fullPath));
        // List and combo are appended together, so the new entry is the last item in both.
        fComboFlashConfig.select(fComboFlashConfig.getItemCount() - 1);
    }

    /**
     * This validates the state of the dialog. It enables and disables
     * controllers based their value, if any required value is not set then the
     * function will also set the warning or error message.
     */
    public void validate() {
        // The system-changed message is shown once, then the flag is cleared. The early return
        // leaves button states as they were.
        if (fSystemChanged) {
            // The system was changed... We should display a message.
            setMessage(FlashProgrammerMessages.FP_Simple_Flash_Dialog_Error_System_Changed, IMessageProvider.INFORMATION);
            fSystemChanged = false;
            if (fComboFlashConfig.getItemCount() == 0) {
                setMessage(FlashProgrammerMessages.FP_Simple_Flash_Dialog_Error_No_Flash_Configuration, IMessageProvider.INFORMATION);
            }
            return;
        } else if (!isDebuggerConnected()) {
            if (fSystemCombo.getItemCount() == 0) {
                setMessage(FlashProgrammerMessages.FP_Simple_Flash_Dialog_Error_No_System, IMessageProvider.ERROR);
                fButtonErase.setEnabled(false);
                fButtonProgram.setEnabled(false);
                return;
            }
        }

        assert fComboFlashConfig != null;

        if (fComboFlashConfig.getItemCount() == 0) {
            setMessage(FlashProgrammerMessages.FP_Simple_Flash_Dialog_Error_No_Flash_Configuration, IMessageProvider.ERROR);
            setEnabledFlashConfigAndActions(false);
            return;
        }

        // validate() also records the current combo index, which saveSettings() later stores.
        fFlashConfigurationIndex = fComboFlashConfig.getSelectionIndex();
        if (fFlashConfigurationIndex == -1) {
            setMessage(FlashProgrammerMessages.FP_Simple_Flash_Dialog_Error_No_Flash_Configuration_Selected, IMessageProvider.ERROR);
            fButtonErase.setEnabled(false);
            fButtonProgram.setEnabled(false);
            return;
        }

        assert fTextOffset != null;

        // An empty offset disables Erase as well as Program, although erase does not use the
        // offset.
        if (fTextOffset.getText().length() == 0) {
            setMessage(FlashProgrammerMessages.FP_Simple_Flash_Dialog_Error_No_Offset, IMessageProvider.ERROR);
            fButtonErase.setEnabled(false);
            fButtonProgram.setEnabled(false);
            return;
        }

        // At this point we are sure we have a valid system and flash
        // configuration
        // Now change buttons validity and set message according to file
        if (isDebuggerConnected()) {
            setMessage(FlashProgrammerMessages.FP_Simple_Flash_Dialog_Using_Current_System, IMessageProvider.WARNING);
        } else {
            setMessage(FlashProgrammerMessages.FP_Simple_Flash_Dialog_Explain);
        }

        assert fFileText != null;

        // Erase needs no file, so it stays enabled while Program is disabled and the size label
        // hidden.
        if (fFileText.getText().length() == 0) {
            fButtonErase.setEnabled(true);
            fButtonProgram.setEnabled(false);
            fFileSizeText.setVisible(false);
            return;
        }

        File f = null;
        boolean valid = false;
        long fileSize = 0;
        IStringVariableManager varManager = VariablesPlugin.getDefault().getStringVariableManager();
        if (varManager != null) {
            String path = null;
            try {
                // Variables such as ${workspace_loc} in the path are expanded before the file is
                // checked.
                path = varManager.performStringSubstitution(fFileText.getText());
                f = new File(path);
                fileSize = f.length();
            } catch (CoreException e) {
                CWExceptionLogger.log(e);
            } finally {
                // Validity is decided in finally. If substitution fails, f stays null and the file
                // counts as invalid.
                if (f != null && f.exists() && f.isFile()) {
                    valid = true;
                }
            }
        }
        if (valid) {
            // The size is shown in hex, matching the offset field. 4096 bytes is shown as "1000".
            fFileSizeText.setText(FlashProgrammerMessages.FP_Simple_Flash_FileSizeIs + Long.toHexString(fileSize) + FlashProgrammerMessages.FP_Simple_Flash_Bytes);
            fFileSizeText.setVisible(true);
            fButtonErase.setEnabled(true);
            fButtonProgram.setEnabled(true);
            return;
        } else {
            fButtonErase.setEnabled(true);
            fButtonProgram.setEnabled(false);
            setMessage(FlashProgrammerMessages.FP_Simple_Flash_Dialog_Error_No_File_For_Program, IMessageProvider.ERROR);
            return;
        }
    }

    /**
     * Method to know if the dialog should propose a help button.
     * 
     * @see org.eclipse.jface.dialogs.Dialog#isHelpAvailable()
     */
    public boolean isHelpAvailable() {
        return false;
    }

    /**
     * Return true if a flash task (erase or program) has been successfully
     * launched.
     * 
     * @return true if a flash task (erase or program) has been successfully
     *         launched.
     */
    public boolean isTaskLaunched() {
        return fTaskLaunched;
    }

    /**
     * Returns the text field that contains the UI text for the file to use in
     * the selected program operation.
     * 
     * @return a <code>Text</code> containing the UI element file to use.
     */
    public Text getFileText() {
        return fFileText;
    }

    /**
     * @param fFlashConfigurationIndex
     *            the index of the flash operation selected to be used when
     *            running the task (used by listeners).
     */
    public void setfFlashConfigurationIndex(int fFlashConfigurationIndex) {
        this.fFlashConfigurationIndex = fFlashConfigurationIndex;
    }

    /**
     * @param systemChanged
     *            the boolean to set to true if the system changed in the system
     *            combo (used by listeners).
     */
    public void setSystemChanged(boolean systemChanged) {
        this.fSystemChanged = systemChanged;
    }

    /**
     * Set the selected host.
     * 
     * @param selectedSystem
     *            the selected hardware connection
     */
    public void setSelectedSystem(CWHostHardwareConnection selectedSystem) {
        this.fSelectedSystem = selectedSystem;
    }
}
