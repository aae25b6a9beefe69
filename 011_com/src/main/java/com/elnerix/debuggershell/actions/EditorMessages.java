/*
 * Loads localized UI and error text into the public static String fields below, using Eclipse's
 * NLS mechanism. The static block runs the first time any field is accessed, so every field is
 * filled before it can be read. The block passes the class's canonical name as the bundle base
 * name, so the properties resource sits beside this class in the same package. Each field gets the
 * value of the key with the same name. Renaming a field without renaming its key in the properties
 * file breaks that link.
 */
package com.elnerix.debuggershell.actions;

import org.eclipse.osgi.util.NLS;

/**
 * Helper class to get NLSed messages.
 *
 */
public final class EditorMessages extends NLS {       
    static {
        // This must stay in the static initializer; fields are only assigned here, and reading
        // them before this runs would give null.
        NLS.initializeMessages(EditorMessages.class.getCanonicalName(), EditorMessages.class);
    }  

    /**
     * Private constructor 
     */
    private EditorMessages() {
    }   

    /**
     * Field names are lookup keys and must match the properties entries character for character,
     * so add a new message by adding both a field and a key of the same name.
     */
    public static String InputLine_ProposalCommandTag;
    public static String InputLine_ProposalCommandSeparator;
    public static String InputLine_ProposalDescriptionSeparator;
    public static String InputLine_IssueCommandJob;
    public static String InputLine_ProposalSyntaxTag;
    
    // commands
    public static String DebuggerShell_CopyAction;
    public static String DebuggerShell_CopyTooltip;
    public static String DebuggerShell_CutAction;
    public static String DebuggerShell_CutTooltip;    
    /**
     * The properties key must be spelled exactly as this field name, because the binding is by
     * name.
     */
    public static String DebuggerShell_PasetAction;
    public static String DebuggerShell_PasteTooltip;  
    public static String DebuggerShell_PagingAction;
    public static String DebuggerShell_PagingTooltip;   
    public static String DebuggerShell_EndPagination;
    public static String DebuggerShell_PagingText;    
    public static String DebuggerShell_SelectAction; 
    public static String DebuggerShell_SelectTooltip;   
    public static String DebuggerShell_FindAction;
    public static String DebuggerShell_FindTooltip;  
    public static String DebuggerShell_TerminateAction;    
    public static String DebuggerShell_Terminatetooltip;  
    public static String DebuggerShell_ClearAction;
    public static String DebuggerShell_ClearTooltip;   
    public static String ClearConsole_Job;
    
    //engine per se
    public static String ErrDeConnectionLost;
    public static String ErrStdInNA;
    public static String ErrStreamClosed;
    public static String ErrNoConnectionToDe;
    public static String CldEngine_InitCommandsTask;    
    public static String CldEngine_HelpResourceFolder;
    public static String CldEngine_StartDeTask;    
    public static String CldEngine_ErrFailedDeStart;            
    public static String CldEngine_InitializeJob;
    public static String CldEngine_InitializeProgress;
    public static String Err_NoCLDEngine;

    //configuration   
    public static String PreferencePage_CommandColorLabel;
    public static String PreferencePage_ErrorColorLabel;        
    public static String PreferencePage_PagingEnabledField;
    public static String PreferencePage_ScriptColorLabel;                
    public static String PreferencePage_RegisterColorLabel;    
    public static String PreferencePage_MemoryColorLabel;   
    public static String PreferencePage_NormalColorLabel;                       
    public static String PreferencePage_NormalBgColorLabel;
    public static String PreferencePage_ErrorBgColorLabel;
    public static String PreferencePage_CommandBgColorLabel;
    public static String PreferencePage_ScriptBgColorLabel;        
    public static String PreferencePage_RegisterBgColorLabel;
    public static String PreferencePage_MemoryBgColorLabel;    
    
    
    //state machine
    public static String ConsoleMode_Executing;   
    public static String ConsoleMode_Pagination;    
    public static String ConsoleMode_Unknown;   
    public static String ConsoleMode_UserInput;
     
    //command parsing
    public static String Parser_Err_UnknownState; 
    public static String Parser_Err_InputNotMatched;            
    public static String Parser_Err_ValueTooLarge;
    public static String Parser_Err_Internal;
    
    //shell action
    public static String ShellAction_CommandsButton;
    public static String ShellAction_ScriptsButton;
    public static String ShellAction_ScriptGroup;
    public static String ShellAction_ChooseScriptDialog;    
    public static String ShellAction_DebuggerShellConsole;
    public static String ShellAction_Err_NoDebugContext;
    public static String ShellAction_ExecuteCommandsSummary;
    public static String ShellAction_ExecuteCommandSummary;
    public static String ShellAction_ExecuteScriptSummary;
    public static String ShellAction_VariablesButton;
    public static String ShellAction_WorkspaceDialog;
    public static String ShellAction_WorkspaceDialogMessage;    
    public static String ShellAction_WorkspaceButton;
    public static String ShellAction_FileSystemButton;
    public static String ShellAction_AllFilesFilter;   
    public static String ShellAction_TclFilter;
    
    //generic engine error    
    public static String Err_Canceled;
    public static String Err_Success;
    public static String Err_Failed;
    
    //breakpoint action
    public static String DebuggerShell_CmdExecution;
    public static String DebuggerShell_ScriptAllert;
    public static String DebuggerShell_Err_CommandCanceled;

    //Output console
    public static String OutputConsole_WelcomeText;

    //FindIncremental
    public static String Editor_FindIncremental_name;
    public static String Editor_FindIncremental_reverse_name;
    public static String Editor_FindIncremental_not_found_pattern;
    public static String Editor_FindIncremental_found_pattern;
    public static String Editor_FindIncremental_render_tab;
    public static String Editor_FindIncremental_wrapped;
    public static String Editor_FindIncremental_reverse;
    
    //enabler
    public static String DebuggerShell_ExecutingStatus;
    public static String CancellingJob;
}
