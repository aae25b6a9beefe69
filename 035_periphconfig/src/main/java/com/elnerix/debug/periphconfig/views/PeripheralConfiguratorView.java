package com.elnerix.debug.periphconfig.views;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData;
import com.elnerix.debug.periphconfig.IPeripheralConfigurator;
import com.elnerix.debug.periphconfig.IPeripheralConfiguratorEditor;
import com.elnerix.debug.periphconfig.IPeripheralConfiguratorTargetProvider;
import com.elnerix.debug.periphconfig.Messages;
import com.elnerix.debug.periphconfig.PeripheralConfiguratorException;
import com.elnerix.debug.periphconfig.PeripheralConfiguratorTargetProviders;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.model.ICThread;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IDebugElement;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.debug.internal.ui.contexts.DebugContextManager;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.contexts.DebugContextEvent;
import org.eclipse.debug.ui.contexts.IDebugContextListener;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.part.ViewPart;

/**
 * Implementation of the Peripheral Configurator Editor.
 * <p>
 * This class contains the platform-specific behavior.
 * <p>
 * The communication between this class and the daughter class is handled by the interface <code>IPeripheralConfigurator</code>, implemented
 * by the daughter class
 */
public class PeripheralConfiguratorView extends ViewPart 
	implements IPeripheralConfiguratorEditor, 
	IDebugContextListener, IDebugEventSetListener {
    /**
     * The default empty value.
     */
    public static final String DEFAULT_EMPTY_VALUE = "";
    
    /**
     * The string used to identify STATE text
     */
    protected static final String STATEDOC_KEY = "STATE";
    /**
     * The string used to identify TCL text
     */
    protected static final String TCLDOC_KEY = "TCL";
    /**
     * The string used to identify ASM text
     */
    protected static final String ASMDOC_KEY = "ASM";
    /**
     * The string used to identify C text
     */
    protected static final String CDOC_KEY = "C";

    /**
     * The tab folder 
     */
    private CTabFolder m_folder;
    /**
     * The STATE editor
     */
    private StyledText m_stateFileEditor;
    /**
     * The C editor
     */
    private StyledText m_cEditor;
    /**
     * The ASM editor
     */
    private StyledText m_asmEditor;
    /**
     * The TCL editor
     */
    private StyledText m_tclEditor;
    /**
     * The periph config delegate.
     */
    public IPeripheralConfigurator m_periphConfigDelegate;
    /**
     * Enumeration of possible target states <ul> <li>suspended</li> <li>running</li> <li>terminated</li> <li>notapplicable</li> </ul>
     */
    enum ETargetState {
	/**
	 * notapplicable stands for "no target at all", as returned by getState(null).
	 */
	suspended, running, terminated, notapplicable
    }
    /**
     * The current target name
     */
    private String m_targetName = "";
    /**
     * The current target type
     */
    private String m_targetType = "";
    /**
     * The message control to display the no selection, ...
     */
    private Label m_messageControl;
    /**
     * The global view control (contains the folder UI, the messages, ...)
     */
    private Composite m_viewControl;
    /**
     * The index of the last selected tab in the folder
     */
    private int m_last_tab_index;

    /**
     * Constructor where we register ourselves as debug context and debug event listener
     */
    public PeripheralConfiguratorView() {
	super();
        // The listeners registered here are removed in dispose.
        DebugContextManager.getDefault().addDebugContextListener(this);
	DebugPlugin.getDefault().addDebugEventListener(this);
    }

    /**
     * Dispose the content of the view This is time to remove any references to the daughter class which is about to be freed
     */
    @Override
    public void dispose() {
 	super.dispose();
 
        DebugContextManager.getDefault().removeDebugContextListener(this);
	DebugPlugin.getDefault().removeDebugEventListener(this);
 	
	// Last chance for the daughter class to do final cleanup before it gets destroyed
	if (m_periphConfigDelegate != null) {
 	    // Only the current delegate gets the final cleanup call; other delegates cached in
 	    // m_delegateMap do not.
 	    m_periphConfigDelegate.doFinalCleanup();
 	}
    }

    /**
     * The map of delegates *
     */
    private Map<String, IPeripheralConfigurator> m_delegateMap = new HashMap<String, IPeripheralConfigurator>();
    /**
     * The lastly used path *
     */
    private IPath last_path;
    /**
     * The current target
     */
    private ICDITarget m_context;
    /**
     * The current target state
     */
    private ETargetState m_contextState;
    
    /**
     *
     * Returns the unique key for the given target and debugger id
     * 
     * @param targetName
     *		The target name
     * @param debuggerId
     *		The debugger id
     *
     * @return the unique key
     */
    private String getUniqueKey(String targetName, String debuggerId) {
      // The key joins the target name and debugger id, so one processor used under two debuggers
      // gets two cached delegates. For example, name "A" with id "B" gives "A - B". A null name
      // becomes the text "null".
      return new StringBuilder(String.valueOf(targetName)).append(" - ").append(debuggerId).toString();
    }

    /**
     * @param targetName
     *		The target name
     * @param targetType
     *		The target type
     * @param debuggerId
     *		The debugger id
     *
     * @return the peripheral configurator delegate for the given target
     * 
     * @throws WorkbenchException
     *		If a workbench exception occurs
     */
    private IPeripheralConfigurator getDelegate(String targetName, String targetType, String debuggerId) throws WorkbenchException {
    	
      	String keyName = getUniqueKey(targetName, debuggerId);
      	
        IPeripheralConfigurator delegate = null;
    	IPeripheralConfiguratorTargetProvider provider = null;

    	IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint(IPeripheralConfigurator.EXTENSION_POINT_PERIPHERAL_CONFIGURATOR);
     
    	IConfigurationElement[] elements = extensionPoint.getConfigurationElements();
    	for (IConfigurationElement element : elements) {
     	    if (element.getName().equals("configurator")) {
     		String viewid = element.getAttribute("view");
    		String debugger = element.getAttribute("debugger");

    		// A configurator without a debugger attribute matches every debugger id; it must also
    		// be declared for this view's id.
    		if (getViewSite().getId().equals(viewid) && 
    			((debugger == null) || debugger.equals(debuggerId)) ) {

		    	provider = PeripheralConfiguratorTargetProviders.getInstance().getProvider(element);
		    	if(provider.hasSupportForTarget(targetName, targetType)) {
    		    	  // The cache is consulted only after a matching extension's provider still
    		    	  // claims the target, so a cached delegate is never returned for a target no
    		    	  // extension supports.
    		    	  if (m_delegateMap.containsKey(keyName)) {
    		    	    	return m_delegateMap.get(keyName);
    		    	  }
     		            
    		    	  delegate = getDelegate(element);
    		    	  if (delegate != null) {
    		    	    delegate.setProvider(provider);
    		    	  }
    		    	  // The first matching configurator element wins; later elements are not
    		    	  // examined.
    		    	  break;
    		  	}
    		}
    	    }
    	}
    	
    	// A failed instantiation leaves delegate null and is not cached, so the next context
    	// change tries again.
    	if (delegate != null) {
    	  m_delegateMap.put(keyName, delegate);
    	}
    	
        return delegate;
    }
    
    /**
     * @see com.elnerix.debug.periphconfig.IPeripheralConfiguratorEditor#parentIsViewpart()
     */
    public boolean parentIsViewpart() {
	// Tells the delegate that its host is a view part.
	return true;
    }

    /**
     * Create a new delegate from the extension point.
     * <p>
     * This method try to instantiate the class and cast it into an <code>IPeripheralConfigurator</code>
     * 
     * @param element
     *            the element from the extension point
     * @return the delegate or <code>null</code> in case of error
     */
    private final IPeripheralConfigurator getDelegate(IConfigurationElement element) {
	IPeripheralConfigurator delegate = null;
	try {
	    // Instantiates the class named by the element's "class" attribute.
	    Object callback = element.createExecutableExtension("class");
	    if (! (callback instanceof IPeripheralConfigurator)) {
		String message = MessageFormat.format(Messages.Err_Invalid_Delegate, callback.getClass().getName(), IPeripheralConfigurator.class.getCanonicalName());
		Exception exc = new Exception(message);
		CWExceptionLogger.log(exc);
	    } else {
		delegate = (IPeripheralConfigurator) callback;
	    }
	} catch (CoreException ex) {
	    CWExceptionLogger.log(ex);
	} catch (Error err) {
	    CWExceptionLogger.log(err);
	}
	return delegate;
    }

    /**
     * From a Java File, returns the corresponding IFile
     * 
     * @param iwr
     *            the workspace root
     * @param file
     *            the given File
     * @return the corresponding IFile or <code>null</code> if not found
     */
    private IFile fileToIFile(IWorkspaceRoot iwr, File file) {
 	// A location may map to several workspace files, for example through linked resources; the
 	// first one is used. Files outside the workspace give null.
 	IFile[] files = iwr.findFilesForLocationURI(file.toURI());
 	if (files == null || files.length == 0)
 	    return null;
 
 	return files[0];
    }

    /**
     * Saves the content of the given editor to a file chosen by the user
     * 
     * @param sufx
     *            the filter extensions of the file dialog
     * @param ed
     *            the StyledText editor
     * @param orig_filename
     *            the default filename
     */
    void doSaveAs(String[] sufx, StyledText ed, String orig_filename) {
	Shell s = getSite().getShell();
	FileDialog fileDialog = new FileDialog(s, SWT.SAVE);
	// The user is asked before an existing file is overwritten.
	fileDialog.setOverwrite(true);
	fileDialog.setText(Messages.View_Save);
	fileDialog.setFileName(orig_filename);
	IWorkspaceRoot iwr = ResourcesPlugin.getWorkspace().getRoot();
	String ws_string = null;
	// The dialog starts in the folder of the last saved workspace file, or else at the workspace
	// root location.
	if (last_path != null) {
	    ws_string = last_path.removeLastSegments(1).toString();
	} else {
	    ws_string = iwr.getLocation().toString();
	}
	fileDialog.setFilterPath(ws_string);
 
	String[] filterExt = sufx;
	fileDialog.setFilterExtensions(filterExt);
 
	String selected = fileDialog.open();
 
	// open returns null when the dialog is cancelled.
	if (selected == null) {
 	    return;
 	}
 
	File file = new File(selected);
 	try {
 	    // Save the contents of the editor to the file
	    FileWriter fileWriter = new FileWriter(file);
	    fileWriter.write(ed.getText());
	    fileWriter.close();
 
	    // Refresh the file in the tree
	    IFile ifile = fileToIFile(iwr, file);
	    if (ifile != null) {
		try {
		    // The refresh lets the workspace see the new content. last_path is remembered only for
		    // files inside the workspace.
		    ifile.refreshLocal(IResource.DEPTH_ZERO, null);
		    last_path = ifile.getFullPath();
 		} catch (CoreException e) {
 		    CWExceptionLogger.log(e);
 		}
 	    }
 	} catch (IOException e) {
	    // Write failures are reported to the user rather than logged.
	    MessageBox messageBox = new MessageBox(s, SWT.ICON_ERROR | SWT.OK);
	    messageBox.setMessage(Messages.View_Err_IOErrorMsg);
		messageBox.setText(Messages.View_Err_Error);
		messageBox.open();
 	}
    }

    /**
     * @see com.elnerix.debug.periphconfig.IPeripheralConfiguratorEditor#addTabFolderPage(org.eclipse.swt.widgets.Composite, java.lang.String)
     */
    public void addTabFolderPage(Composite control, String text) {
	CTabItem item = new CTabItem(m_folder, SWT.NONE);
	item.setControl(control);
	item.setText(text);
    }

    /**
     * @see com.elnerix.debug.periphconfig.IPeripheralConfiguratorEditor#fillEditorDoc(java.lang.String, java.lang.String)
     */
    public void fillEditorDoc(String key, String str) {
 	// Keys match ignoring case, and a key whose editor was never created is ignored.
 	if (STATEDOC_KEY.equalsIgnoreCase(key) && m_stateFileEditor != null) {
 	    m_stateFileEditor.setText(str);
 	} else if (CDOC_KEY.equalsIgnoreCase(key) && m_cEditor != null) {
 	    m_cEditor.setText(str);
 	} else if (TCLDOC_KEY.equalsIgnoreCase(key) && m_tclEditor != null) {
 	    m_tclEditor.setText(str);
 	} else if (ASMDOC_KEY.equalsIgnoreCase(key) && m_asmEditor != null) {
 	    m_asmEditor.setText(str);
 	}
    }

    /**
     * @see com.elnerix.debug.periphconfig.IPeripheralConfiguratorEditor#saveEditorDoc(java.lang.String, java.lang.String[], java.lang.String)
     */
    public void saveEditorDoc(String key, String[] sufx, String default_filename) {
 	if (CDOC_KEY.equalsIgnoreCase(key)) {
 	    doSaveAs(sufx, m_cEditor, default_filename);
 	} else if (ASMDOC_KEY.equalsIgnoreCase(key)) {
 	    doSaveAs(sufx, m_asmEditor, default_filename);
 	} else if (TCLDOC_KEY.equalsIgnoreCase(key)) {
 	    doSaveAs(sufx, m_tclEditor, default_filename);
 	} else if (STATEDOC_KEY.equalsIgnoreCase(key)) {
 	    doSaveAs(sufx, m_stateFileEditor, default_filename);
 	}
    }

    /**
     * @see com.elnerix.debug.periphconfig.IPeripheralConfiguratorEditor#createMainEditorPage(java.lang.String)
     */
    public void createMainEditorPage(String page_name) {
 	// The editor is created even when its tab is hidden, so fillEditorDoc and saving still have a
 	// widget. The state document is read-only, while C, ASM and TCL are editable.
 	m_stateFileEditor = new StyledText(m_folder, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);;
 	m_stateFileEditor.setEditable(false);
 	
 	if (isEditorVisible(STATEDOC_KEY)){
 		CTabItem item = new CTabItem(m_folder, SWT.NONE);
 		item.setText(page_name);
 		item.setControl(m_stateFileEditor);
 	}
 	
 	m_stateFileEditor.setText(Messages.View_Msg_GenerateText);
    }

    /**
     * @see com.elnerix.debug.periphconfig.IPeripheralConfiguratorEditor#createSecondaryEditorPage(java.lang.String, org.eclipse.swt.widgets.Composite)
     */
    public void createSecondaryEditorPage(String key, Composite control) {
 	if (key.equalsIgnoreCase(CDOC_KEY)) {
 	    // Same pattern as the main page: the widget always exists, the tab only when
 	    // isEditorVisible allows it.
 	    m_cEditor = new StyledText(m_folder, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);;
 	    m_cEditor.setEditable(true);
 	    
 	    if (isEditorVisible(CDOC_KEY)) {
 	    	 CTabItem item = new CTabItem(m_folder, SWT.NONE);
 	   	 item.setText("C");
 	   	 item.setControl(m_cEditor);
 	    }
 	    m_cEditor.setText(Messages.View_Msg_GenerateCText);
 	} else if (key.equalsIgnoreCase(ASMDOC_KEY)) {
 	    m_asmEditor = new StyledText(m_folder, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);;
 	    m_asmEditor.setEditable(true);
 	    
 	    if (isEditorVisible(ASMDOC_KEY)){
	    	 CTabItem item = new CTabItem(m_folder, SWT.NONE);
	    	 item.setText("ASM");
	    	 item.setControl(m_asmEditor);
 	    }
 	    
 	    m_asmEditor.setText(Messages.View_Msg_GenerateAsmText);
 	} else if (key.equalsIgnoreCase(TCLDOC_KEY)) {
 	    m_tclEditor = new StyledText(m_folder, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);;
 	    m_tclEditor.setEditable(true);
 	    
 	    if (isEditorVisible(TCLDOC_KEY)){
	    	 CTabItem item = new CTabItem(m_folder, SWT.NONE);
	     	 item.setText("TCL");
	     	 item.setControl(m_tclEditor);
 	    }
 	    
 	    m_tclEditor.setText(Messages.View_Msg_GenerateTclText);
 	}
    }

    /**
     * @see com.elnerix.debug.periphconfig.IPeripheralConfiguratorEditor#getParentErrorShell()
     */
    public Shell getParentErrorShell() {
	return getSite().getShell();
    }  
   
    /**
     * Create the Peripheral Configurator content area.
     * <p>
     * This is the entry point for all further user action (GUI, interaction, ...)
     * 
     * @see org.eclipse.ui.IWorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
     */
    public void createPartControl(Composite parent) {
    	m_viewControl = new Composite(parent, SWT.NONE);
    	m_viewControl.setLayout(new FillLayout());
    	
    	// Null makes updateToNewContext fall back to the workbench's current debug context.
    	updateToNewContext(null);
    }
    
    /**
     * 
     * Removes all the actions from the menubar.
     *
     */
    private void removeAllActions() {

      IActionBars bars = getViewSite().getActionBars();
      IMenuManager menuMgr = bars.getMenuManager();
      IToolBarManager toolbarMgr = bars.getToolBarManager();

      // Both menu and toolbar are emptied; updateActionBars is needed for the change to show.
      menuMgr.removeAll();
      toolbarMgr.removeAll();

      bars.updateActionBars();   
    }
    
    /**
     *
     * Add the delegate actions to the menubar.
     */
    private void addDelegateActions() {
        
      IActionBars bars = getViewSite().getActionBars();
      IMenuManager menuMgr = bars.getMenuManager();
      IToolBarManager toolbarMgr = bars.getToolBarManager();
   
      // Each action goes to both the menu and the toolbar. The menu separator is added only when
      // there are file actions to separate from the register actions.
      Vector<Action> fileActions = m_periphConfigDelegate.getFileSaveActions();
      Vector<Action> registerActions = m_periphConfigDelegate.getTargetAccessActions();
      
      for (Action action : fileActions) {
        menuMgr.add(action);
        toolbarMgr.add(action);
      }
      if(fileActions.size()>0){
      	menuMgr.add(new Separator());
      }
      
      for (Action action : registerActions) {
        menuMgr.add(action);
        toolbarMgr.add(action);
      }
      
      bars.updateActionBars();   
    }
    
    /**
     * @see org.eclipse.ui.IWorkbenchPart#setFocus()
     */
    public void setFocus() {
	// Between contexts the folder may be null or already disposed.
	if (m_folder != null && ! m_folder.isDisposed()){
 	    m_folder.setFocus();
	}
    }

    /**
     * The first time when the view is shown *
     */
    private boolean m_firstTime = true;
    
    /**
     * Display a message instead of the peripheral configurator layout
     * 
     * @param message
     *            the message to display.
     */
    private void displayMessage(String message) {
     	// The label is created once and reused; the deep layout is needed for a new or changed
     	// label to appear.
     	if ((m_viewControl != null) && (! m_viewControl.isDisposed())) {
     	    if (m_messageControl == null) {
     		m_messageControl = new Label(m_viewControl, SWT.NONE);
     	    }
     	    m_messageControl.setText(message);
     	    m_viewControl.layout(true, true);
     	}
    }
    
    /**
     * Remove the message from the display
     */
    private void removeMessage() {
     	if (m_messageControl != null) {
 	    // The label is disposed rather than hidden so the folder can fill the FillLayout alone.
 	    m_messageControl.dispose();
 	    m_messageControl = null;
 	}
    }
    
    /**
     * Returns the state of the given target.
     * 
     * @param target
     *            the target whose state is requested
     * @return the state
     */
    private static ETargetState getState(ICDITarget target) {
 	// Terminated is tested before suspended, so a terminated target that also reports suspended
 	// counts as terminated.
 	if (target == null) return ETargetState.notapplicable;
 	
 	if (target.isTerminated()) return ETargetState.terminated;
	if (target.isSuspended()) return ETargetState.suspended;
	return ETargetState.running;
    }
    
    /**
     * Remove all content (controls, actions, ...) from the view. 
     * This method can be run while the view is still opened (do not close the view)
     */	
    private void removeAllControls() {
 	    // The editors are children of the folder, so disposing the folder already disposes them.
 	    // Clearing the fields makes fillEditorDoc skip them afterwards.
 	    removeAllActions();
 	    removeMessage();
 	    if (m_folder != null){
 	    	m_folder.dispose();
 	    	m_folder = null;
 	    }	  
 	    if (m_stateFileEditor != null) {
 	    	m_stateFileEditor.dispose();
 	    	m_stateFileEditor = null;
 	    }
 	    if (m_cEditor != null) {
 	    	m_cEditor.dispose();
 	    	m_cEditor = null;
 	    }
 	    if (m_asmEditor != null) {
 	    	m_asmEditor.dispose();
 	    	m_asmEditor = null;
 	    }
 	    if (m_tclEditor != null) {
 	    	m_tclEditor.dispose();
 	    	m_tclEditor = null;
 	    }
    }
    
    /**
     * Method to handle the termination of a process.
     * 
     */
    private void handleTerminatedProcess() {
 	    removeAllControls();
 	    
 	    displayMessage(Messages.Msg_Process_Terminated);
    }
    
    /**
     * Main method which handles the update of the view when the context changes.
     * 
     * @param currentContext
     *            the new context
     */
    private void updateToNewContext(ICDITarget currentContext) {
     	// Calls made before createPartControl or after the view's controls are disposed do
     	// nothing.
     	if ((m_viewControl == null) || (m_viewControl.isDisposed())) return;
     	
     	ICDITarget oldContext = m_context;
     	    	
     	ICDITarget newContext = currentContext;
     	if (newContext == null) {
 	    newContext = getContext();
 	}     	
     
     	ETargetState oldState = m_contextState;
     	ETargetState newState = getState(newContext);
     	    	
     	// Context and state are stored before the early returns below, so the next call compares
     	// against this target even when nothing was displayed.
     	m_context = newContext;
     	m_contextState = newState;
     	
     	boolean bNoProcess = (newContext == null);
     	// Terminated is tested only when a target exists; each case tears down the UI and shows
     	// its own message.
     	boolean bTerminatedProcess = bNoProcess ? false : newContext.isTerminated();
     	if (bNoProcess) {
 	    removeAllControls();
 	    
 	    //Display that there is no initialized perpipheral configurator
 	    displayMessage(Messages.Msg_No_Process_Selection);
 	    return;
     	} else if (bTerminatedProcess) {
 	    handleTerminatedProcess();
 	    return;
     	}
     	
	// Identity comparison: a different adapter object for the same target counts as a change.
	boolean bContextChanged = (newContext != oldContext);     	
     	boolean bStateChanged = (newState != oldState);
     	
     	ILaunchConfiguration launchConfig = null;
     	String debuggerId = "";
     	
     	try {
     	  // The cast requires the CDI target to be this debugger's Target. If reading fails,
     	  // launchConfig stays null and debuggerId stays empty.
     	  launchConfig = ((Target)m_context).getLaunchConfiguration();
     	  debuggerId = launchConfig.getAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", "");
     	} catch (CoreException e) {
     	  CWExceptionLogger.log(e);	
     	}
     	
       	// Nothing is rebuilt unless this is the first load, the target object changed, or its
       	// running state changed; repeated activations of the same suspended target are ignored.
       	if ((m_firstTime == true) || bContextChanged || bStateChanged) {	
	    try {	
	    	
	    	if (m_firstTime || bContextChanged) {  
	    	  // Clearing the flag here means a first call with no live process keeps it set, so
	    	  // the first real context still forces a full delegate lookup.
	    	  m_firstTime = false; // Used as a trick to start from scratch loading the selected peripheral configurator			      

		  m_targetName = "";
		  m_targetType = "";
		  
      		  try {
      	      	    m_targetName = DebuggerCommonData.getProcessorName(launchConfig);
      	      	    //It should never happen except during debugging sessions
      	      	    assert (m_targetName.length() > 0);
      	      	    m_targetType = launchConfig.getAttribute(BaseInitializationData.Simulator, "");
      	    	} catch (CoreException e) {
      	    	  CWExceptionLogger.log(e);	
      	        }
      	    
	    	  // An empty processor name, including one left empty because reading the launch
	    	  // configuration failed, skips the lookup and leads to the no-configurator message
	    	  // below.
	    	  m_periphConfigDelegate = m_targetName.equals("")?null:getDelegate(m_targetName, m_targetType, debuggerId); 
	    
	    	}
		  	    
	    	// On a state change of the same target the delegate from the earlier lookup is reused.
	    	if (m_periphConfigDelegate == null) {
 		    removeAllControls();
		    
		    //Display that there is no initialized perpipheral configurator
		    displayMessage(Messages.Msg_Process_Has_No_Configurator);
		    return;
		}
     	    
	    	boolean canAccessRegsWhileRunning = false;
	    	IPeripheralConfiguratorTargetProvider provider = m_periphConfigDelegate.getProvider();
	    
	    	if (provider != null) {
	    	    String strCanAccessRegsWhileRunning = provider.getStringProperty(m_targetName, "propertyAccessRegistersWhileRunning");
	    	    // A missing property means registers cannot be read while running. parseBoolean
	    	    // yields true only for "true" in any letter case.
	    	    canAccessRegsWhileRunning = (strCanAccessRegsWhileRunning == null) ? false : Boolean.parseBoolean(strCanAccessRegsWhileRunning);
	    	}
     	    
	    	/* Check if we can access the registers (target not running or simple object which does not force the target to stop) */
	    	if (canAccessRegsWhileRunning || m_context.isSuspended()) {
	    	    // A different target tears down the whole UI. The same target only drops the
	    	    // message, so an existing folder and its tabs are kept.
	    	    if (bContextChanged) {
	    	    	removeAllControls();
	    	    } else {
	    	      removeMessage();
	    	    }
	    	    
 	    	    // The folder is built only when absent, so a state change on an already displayed
 	    	    // target re-creates nothing; register refresh then comes from handleDebugEvents.
 	    	    if (m_folder == null) {
 	    		m_folder = new CTabFolder(m_viewControl, SWT.BOTTOM);
		    
 	    		m_folder.addSelectionListener(new SelectionListener() {
 				public void widgetSelected(SelectionEvent e) {
 				    PeripheralConfiguratorView.this.m_last_tab_index = m_folder.getSelectionIndex();
 				}
	
 				public void widgetDefaultSelected(SelectionEvent e) {
 				    PeripheralConfiguratorView.this.m_last_tab_index = m_folder.getSelectionIndex();
 				}
 			});
		    
 	    		// The delegate must know this editor before createWidgetList and layoutWidgets,
 	    		// because those call back into addTabFolderPage and the create...EditorPage
 	    		// methods.
 	    		m_periphConfigDelegate.setEditor(this);
		    
 	    		/* Create the layout */
 	    		String archName = null;     
			
 	    		if (provider != null) {
 	    		    archName = provider.getStringProperty(m_targetName, "propertyArchitecture");
 	    		}

 	    		// Order matters: widgets are created, filled with defaults, then laid out into the
 	    		// folder, and only then are target registers read.
 	    		m_periphConfigDelegate.createWidgetList(archName);
 	    		m_periphConfigDelegate.initWithDefaultContents();
 	    		m_periphConfigDelegate.layoutWidgets(m_folder);
		    
 	    		// Restores the tab selected before the last rebuild, falling back to the first tab
 	    		// when the old index exceeds the new tab count.
 	    		if (m_last_tab_index > m_folder.getItemCount()) 
 	    		{
 	    		    m_last_tab_index = 0;
	    		}
		    
 	    		m_folder.setSelection(m_last_tab_index);
		    
 	    		//Register the Help topics
 	    		String context_help = m_periphConfigDelegate.getViewHelpContext();
 	    		PlatformUI.getWorkbench().getHelpSystem().setHelp(m_folder.getParent(), context_help);
		    
 	    		/* populate with contents from the current context */		    
 	    		try {
 	    		    // A failed register read is only logged; the view still shows the default
 	    		    // contents.
 	    		    m_periphConfigDelegate.readTargetRegisters();
 	    		} catch(PeripheralConfiguratorException e) {
 	    		    CWExceptionLogger.log(e);
 	    		}
	
	        /* Add the delegate specific actions */
	        addDelegateActions();
 	    		
	        m_viewControl.layout(true, true);
 	    		if (m_folder != null) {
 	    		    m_folder.layout(true, true);
 	    		}
 	    	} 
	    } else {
		// The target is running and its registers cannot be read while running, so the UI is
		// removed and a message is shown instead.
		removeAllControls();

		//Display that the process is running
		displayMessage(Messages.Msg_Process_Is_Running);
		return;
	    }
		
	    } catch (WorkbenchException we)	{
     		CWExceptionLogger.log(we);
 	    }
     	}	
    }
     
    /**
     * Retrieve the first debug target object which can be found in the given selection
     * 
     * @param sel
     *            the selection
     * @return the first debug target in the selection or <code>null</code> if no target is found
     */
    protected IDebugTarget getFirstDebugTarget(ISelection sel) {
        // A non-structured selection never yields a target; in a structured one the first element
        // adapting to IDebugTarget wins.
        if (sel instanceof IStructuredSelection) {
            IStructuredSelection structuredSelection = (IStructuredSelection) sel;
            for (Iterator<?> iterator=structuredSelection.iterator();iterator.hasNext();) {
                Object next = iterator.next();
                if (next instanceof IAdaptable) {
                    IDebugTarget target = ((IAdaptable) next).getAdapter(IDebugTarget.class);
                    if (target != null) {
                        return target;
                    }
                }
            }
            return null;
        }
        return null;
    }
    
    /**
     * @see org.eclipse.debug.ui.contexts.IDebugContextListener#debugContextChanged(org.eclipse.debug.ui.contexts.DebugContextEvent)
     */
    @Override
    public void debugContextChanged(DebugContextEvent event) {	
      // Only activation events are handled; a selection without a debug target leaves the view
      // unchanged.
      if((event.getFlags() & DebugContextEvent.ACTIVATED) > 0) {
	IDebugTarget dTarget = getFirstDebugTarget(event.getContext());
    	if(dTarget != null) {
    		updateToNewContext(dTarget.getAdapter(ICDITarget.class));
    	}
      }
    }
    
    /**
     * @see org.eclipse.debug.core.IDebugEventSetListener#handleDebugEvents(org.eclipse.debug.core.DebugEvent[])
     */
    @Override
    public void handleDebugEvents(DebugEvent[] events) {
 	if ((m_viewControl == null) || (m_viewControl.isDisposed())) return;
 
	/* In case of termination of a target or access to the registers, check the states */
 	if (m_folder == null) return;
	
	for (DebugEvent event : events) {
 	    if (event.getSource() instanceof IDebugTarget) {
 		if ( (event.getKind() & DebugEvent.TERMINATE) != 0) {
 		    /* A target has terminated */
		    m_folder.getDisplay().asyncExec(new Runnable() {
			@Override
			public void run() {
			    PeripheralConfiguratorView.this.handleTerminatedProcess();
			}
		    });

		    // After a target termination the remaining events in this batch are ignored.
		    return;
		} else if ( (event.getKind() & (DebugEvent.SUSPEND | DebugEvent.CREATE)) != 0) {
		    /* A target has been suspended/created : if suspended, access the registers again (to refresh contents) */
		    m_folder.getDisplay().asyncExec(new Runnable() {
			@Override
			public void run() {
			    try {    
				// The state is checked again when the runnable executes, since the target may have
				// resumed after the event was queued.
				if (PeripheralConfiguratorView.getState(PeripheralConfiguratorView.getContext()) == ETargetState.suspended) {
				    m_periphConfigDelegate.readTargetRegisters();
				}
			  } catch(PeripheralConfiguratorException e) {
			      CWExceptionLogger.log(e);
			  }
			}
		    });
		}
	    } else if (event.getSource() instanceof ICThread) {
		if ((event.getKind() & DebugEvent.TERMINATE) != 0) {
		    /* A thread has terminated : try to see if this thread has closed the session */
		    m_folder.getDisplay().asyncExec(new Runnable() {
			@Override
			public void run() {
			    // Any thread termination asks the delegate to reset its session.
			    m_periphConfigDelegate.resetSession();
			}
		    });

		    return;
		}
	    }
	}
    }
    
    /**
     * Get the current context target (or null if there is no context)
     * 
     * @return the ICDITarget (can be null)
     */
    public static ICDITarget getContext() {
    
    	// Get current debug context object
    	IAdaptable context = DebugUITools.getDebugContext();
    	// Only debug elements, launches and processes are resolved; any other context, or one
    	// without a CDI adapter, gives null.
    	if (context != null) {
    	    IDebugTarget dtarget = null;    			
	    if (context instanceof IDebugElement) {
		dtarget = ((IDebugElement)context).getDebugTarget();
	    } else if (context instanceof ILaunch) {
		dtarget = ((ILaunch)context).getDebugTarget();
	    } else if (context instanceof IProcess) {
		dtarget = ((IProcess)context).getAdapter(IDebugTarget.class);								
	    }
    			
	    if (dtarget != null) {
		return dtarget.getAdapter(ICDITarget.class);
	    }
    	}
    	return null;
    }
    
    /**
     * Returns <code>true</code> if the editor is visible (i.e. to be shown)
     * 
     * @param key
     * 			the key
     * @return the state of the editor. By default, return <code>true</code>
     */
    protected boolean isEditorVisible(String key) {
    	// Subclasses may return false to hide a tab; the editor widget is still created.
    	return true;
    }
    
    /**
     * Change the title of the tab view part
     * 
     * @param newTitle
     * 			the new tab view part title
     */
    public void changeTitle(String newTitle) {
      setPartName(newTitle);
    }

}
