/*
 * Holds the localized texts of the task views as public static String fields, filled from a
 * properties bundle when the class is initialized. The static block passes BUNDLE_NAME and this
 * class to NLS.initializeMessages, which assigns each key's value to the field of the same name.
 * Because that block runs during class initialization, the first read of any field already sees
 * the loaded text. Callers such as SaveTaskDialog read the fields directly for titles, labels and
 * error messages.
 */
package com.elnerix.targettaskframework.views;

import org.eclipse.osgi.util.NLS;

public final class TTFViewMessages extends NLS {
    /**
     * Base name of the properties bundle, looked up through this class's loader. Its last segment
     * is spelled TTFViewsmessages, unlike the class name, so the properties file must carry
     * exactly that name for the fields to get its text.
     */
    private static final String BUNDLE_NAME = "com.elnerix.targettaskframework.views.TTFViewsmessages"; //$NON-NLS-1$

    /**
     * Each field name must match a bundle key exactly; renaming a field without its key leaves
     * that field without its text.
     */
    public static String ChangeRunConfigurationDialog_ChangeRunConfiguration;

    public static String ChangeRunConfigurationDialog_Msg_ChangeRunConfig;

    public static String ChangeRunConfigurationDialog_RunConfiguration;

    public static String CopyAction_Err_CopyToClipboard;

    public static String CutAction_Err_MovingToClipboard;

    public static String CutAction_Name;

    public static String RenameAction_ErrorTitleDlg;

    public static String RenameAction_Msg_EmptyName;

    public static String RenameAction_Msg_NameExists;

    public static String RunConfigurationNotFoundDialog_SkipThisTask;

    public static String RunConfigurationNotFoundDialog_DeleteAllAssoc;

    public static String RunConfigurationNotFoundDialog_AssociateWith;

    public static String TargetTaskView_Tasks;

    public static String TargetTaskView_EditTaskConfiguration;

    public static String TargetTaskView_Name;

    public static String TargetTaskView_TaskType;

    public static String TargetTaskView_RunConfiguration;

    public static String TargetTaskView_Rename;

    public static String TargetTaskView_Action_DeleteAll;

    public static String TargetTaskView_Action_Horizontal;

    public static String TargetTaskView_Action_Vertical;

    public static String TargetTaskView_ArrangeBy;

    public static String TargetTaskView_TaskGroup;

    public static String TargetTaskView_TaskGroups;

    public static String TargetTaskView_TaskTypes;

    public static String TargetTaskView_Tooltip__Horizontal;

    public static String TargetTaskView_Tooltip_CollapseAll;

    public static String TargetTaskView_Tooltip_DeleteAll;

    public static String TargetTaskView_Tooltip_ExpandAll;

    public static String TargetTaskView_Tooltip_Vertical;

    public static String TargetTaskView_RunConfigurations;

    public static String TargetTaskView_NewTask;

    public static String TargetTaskView_NewGroup;

    public static String TargetTaskView_CreateANewTargetTask;

    public static String TargetTaskView_CreateNewTaskGroup;

    public static String TargetTaskView_EditTask;

    public static String TargetTaskView_Execute;

    public static String TargetTaskView_Delete;

    public static String TargetTaskView_Export;

    public static String TaskGroup_Err_RestoreTask;

    public static String TaskGroup_Log_SkippedTask;

    public static String TaskGroup_TaskGroup_Err_RestoreTaskDetailed;

    public static String TaskGroupArrangement_CopyOf;

    public static String TaskGroupArrangement_NewTaskGroup;

    public static String TargetTaskView_Import;

    public static String TargetTaskView_Duplicate;

    public static String TargetTaskView_MoveUp;

    public static String TargetTaskView_MoveDown;

    public static String TargetTaskView_ChangeRunConfig;

    public static String TaskGroupArrangement_invisibleRoot;

    public static String TableObjectRenameAction_Rename;

    public static String TreeObjectRenameAction_Rename;

    public static String TargetTaskWizard_CreateNewTargetTask;

    public static String TargetTaskWizard_CreateANewTargetTask;

    public static String TargetTaskWizard_TaskName;

    public static String TargetTaskWizard_TaskType;

    public static String TargetTaskWizard_TaskGroup;

    public static String TargetTaskWizard_RunConfiguration;

    public static String BaseTargetTaskWizardContainer_FinishAndExecuteButton;

    public static String Drag_ErrDragging0;

    public static String GroupDialog_Button_MakeNewGroup;

    public static String GroupDialog_Msg_BrowseGroup;

    public static String GroupDialog_Title_BrowseGroup;

    public static String Memento_Err_Transfer;

    public static String NotFoundDialog_Msg_LaunchDeleted;

    public static String NotFoundDialog_Msg_MissingLaunchConfig;

    public static String NotFoundDialog_Title_LaunchDeleted;

    public static String NotFoundDialog_Title_MissingLaunchConfig;

    public static String Paste_ActionName;

    /**
     * Label of the SaveTaskDialog check box whose state is returned by getDontAskForFile.
     */
    public static String SaveTaskDialog_Btn_DoNotAsk;

    /**
     * Label of the radio button that switches SaveTaskDialog to saving into a file and enables the
     * path and project controls.
     */
    public static String SaveTaskDialog_Btn_SaveToFile;

    /**
     * Label of the radio button for saving into the framework, the choice made when no option has
     * been stored yet.
     */
    public static String SaveTaskDialog_Btn_SaveToFramework;

    /**
     * Shown by SaveTaskDialog when the path is empty after variable substitution.
     */
    public static String SaveTaskDialog_Err_EmptyPath;

    /**
     * Shown by SaveTaskDialog both when variable substitution throws and when the resolved path is
     * not an existing directory.
     */
    public static String SaveTaskDialog_Err_FolderDoesNotExist;

    public static String SaveTaskDialog_Err_VariableSubstitution;

    /**
     * Label placed before the combo of open workspace projects in SaveTaskDialog.
     */
    public static String SaveTaskDialog_Lbl_Project;

    /**
     * Set as the message under the SaveTaskDialog title when its contents are created.
     */
    public static String SaveTaskDialog_Msg_ConfirmExternalFile;

    /**
     * Passed as the title of the path selection block inside SaveTaskDialog.
     */
    public static String SaveTaskDialog_SelectionBlockTitle;

    /**
     * Set as the title-area heading of SaveTaskDialog.
     */
    public static String SaveTaskDialog_Title;

    public static String TargetTaskJob_ExecutingTargetTasks;

    public static String TargetTaskJob_ExecutingTask;

    public static String TargetTaskJob_Err_CannotSetRunConfig;

    public static String TargetTaskJob_Err_InvalidRunConfig;

    public static String TargetTaskJob_ErrorExecutingTask;

    public static String TargetTaskJob_Log_TaskCanceled;

    public static String TargetTaskJob_Log_TaskExecuted;

    public static String TargetTaskJob_Log_UnknownTaskStatus;

    /**
     * Used by SaveTaskDialog as the text of its window shell, separate from the title-area
     * heading.
     */
    public static String TargetTaskJob_SaveResourceDlg;

    public static String TargetTaskJob_SaveResourceMsg;

    public static String TTPathSelection_Msg_SelectParent;

    public static String TTPathSelection_Title_SelectParent;

    public static String Wizard_Btn_BrowseGroup;

    public static String Wizard_Err_ChooseGroup;

    public static String Wizard_Err_DoesNotSupportRunConfig;

    public static String Wizard_Err_ProvideGroup;

    public static String Wizard_Err_ProvideName;

    public static String Wizard_Err_TaskExistWithTheName;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, TTFViewMessages.class);
    }

    /**
     * Private, so the class is never instantiated; every text is reached through the static
     * fields.
     */
    private TTFViewMessages() {
    }
}
