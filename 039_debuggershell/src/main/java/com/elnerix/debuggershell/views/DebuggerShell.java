package com.elnerix.debuggershell.views;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;
import com.elnerix.debuggershell.DebuggerShellPlugin;
import com.elnerix.debuggershell.actions.DebuggerShellFindNextAction;
import com.elnerix.debuggershell.actions.DebuggerShellIncrementalFindAction;
import com.elnerix.debuggershell.actions.DebuggerShellIncrementalFindTarget;
import com.elnerix.debuggershell.actions.EditorMessages;
import com.elnerix.debuggershell.config.Config;
import com.elnerix.debuggershell.model.Command;
import com.elnerix.debuggershell.model.CommandExecutionRequest;
import com.elnerix.debuggershell.model.Engine;

import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.debug.core.IStatusHandler;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.commands.ActionHandler;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IFindReplaceTarget;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ST;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.custom.VerifyKeyListener;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.texteditor.FindReplaceAction;
import org.omg.CORBA.StringHolder;

public class DebuggerShell extends ViewPart implements KeyListener, VerifyKeyListener, IPropertyChangeListener, OutputConsole.PaginationListener, SelectionListener {
	private DebuggerShellTextViewer textView;
	// These are the subcontrols in the Output Console and Input Line
	// portions of
	// the view.
	private StyledText m_stOutputArea;
	private StyledText m_stInputLine;
	private StyledText m_stCmdinLine;
	private InputLine m_inputLine;
	private CmdinLine m_cmdinLine;
	private OutputConsole m_outputConsole;

	// The actions for the Debugger Shell

	private Action m_actionTerminate;
	private Action m_actionClear;
	private Action m_buttonPageEnable; // Toggle on/off paging 
	private Action m_actionFind;
	private Action m_actionFindNext;
	private Action m_actionFindPrevious;
	private Action m_actionFindIncremental;
	private Action m_actionFindIncrementalReverse;
	private Action m_actionCopy;
	private Action m_actionCut;
	private Action m_actionPaste;
	private Action m_actionSelectAll;

	private DebuggerShellIncrementalFindTarget incrementalFindTarget;

	private IDocument document;

	// Properties
	private Config m_config; // The configuration

	// Transient part of the state for the Debugger Shell
	
	private ConsoleMode m_consoleMode; // Current mode of the
									// debugger shell
	
	private CommandExecutionRequest executingRequest; // Command that is currently executing
	private boolean m_performingIncrementalSearch = false;	// Is an incremental search in progress
	
	//	Commands remaining in a paste operation
	private String remainingPastedCommandsText = "";
	
	
	/**
	 * This pattern is used to find line breaks in the text of pasted
	 * commands.  It matches if there is a carriage return ("\r")
	 * followed by an optional newline ("\n") character, or if
	 * there is a newline character followed by an optional
	 * carriage return character.  In doing it this way, if there
	 * are Windows, Unix or Mac line breaks, the line break will be
	 * matched as a single line break (vs. the carriage return
	 * followed by the newline in Windows, which would appear to be
	 * two line breaks).
	 */
	private static Pattern lineBreakPattern = Pattern.compile("\r[\n]?|\n[\r]?");  //$NON-NLS-1$

	// Peripheral and sub-area widgets of the Debugger Shell
	private Label m_lblPrompt;
	private Font m_paginationFont;  // Font use for pagination text and command execution text
	private Font m_defaultFont;  // Default font (fixed pitch)
	
	// Composites for the command area section
	private StackLayout m_cmdAreaLayout;	// Top level command area layout (using Stack Layout)
	private Composite m_compCommandArea;  	// Overall command area composite
	private Composite m_compOverallComposite;	// This is the very top composite for the view
	private Composite m_compPagination;		// Pagination display portion
	private Composite m_compCommandExecution;	// Command execution portion
	private Composite m_compExecutionInput;		// Command execution input portion
	private Composite m_compInputLine;		// Input line portion
	private Label m_lblPagination;			// The actual pagination label
	private Label m_lblCommandExecution;	// The actual command execution text
	
	private DebuggerShellLayout m_debuggerLayout;	// Special Debugger Shell layout
													// for doing all positioning
	private static DebuggerShell m_debuggerShell;   // This pointer holds the instance
													// of the debugger shell (to avoid
													// multiple openings)

	// Provides a status handler for script execution
	private IStatusHandler scriptStatusHandler = new IStatusHandler() {

		/**
		 * Handles a status for script execution.  Error statuses are
		 * written to the output console as script alerts, and abort
		 * the script if the cw.scriptalerts property is "abort".
		 * @param status The "IStatus" of the error being handled
		 * @param source	The source (which is the script name)
		 * @return	A value depending upon the status code, or null
		 */
		public Object handleStatus(IStatus status, Object source) throws CoreException 
		{
			
			// A missing script name is formatted as an empty string.
			if (source == null)
				source = "";
			
			String message = status.getMessage();
			int severity = status.getSeverity();
			
			// Handle a script alert
			if (severity == IStatus.ERROR)
			{
				// If the cw.scriptalerts is set to "abort", then abort the script
				String s = System.getProperty(SCRIPT_ALERTS);
				// The comparison ignores case, so "Abort" also cancels. The cancel is issued
				// before the alert is written.
				if ((s != null) && ("abort".equalsIgnoreCase(s)))
				{
					executingRequest.cancel();
				}
				// Write out message regarding the script alert
				String txt = MessageFormat.format(EditorMessages.DebuggerShell_ScriptAllert, 
												  source, 
												  message);
				m_outputConsole.appendTextToOutput(txt, Config.DebuggerShellColor.COLOR_ERROR_TEXT);
			}
				
			// These codes are answered for every severity, not only errors. 10001 gives Boolean
			// false, 10002 and 10004 give Integer 0, and any other code gives null.
			Object result = null;
			
			// Depending upon the status code, return the appropriate object
			switch (status.getCode())
			{
			case 10001:
				result = new Boolean(false);
				break;
			case 10002:
			case 10004:
				result = new Integer(0);
			}

			return result;
		}
	};
	
	// System property controlling how script alerts are handled
	private static final String SCRIPT_ALERTS = "cw.scriptalerts"; //$NON-NLS-1$

	public DebuggerShell() {
		// Console mode is initially set to UserInput
		m_consoleMode = ConsoleMode.UserInput;
	}

	/**
	 * When no instance exists yet, the view is opened, which runs createPartControl and sets the
	 * instance. The result is still null if opening fails.
	 */
	public static DebuggerShell getDebuggerShell() {
		// If no instance exists yet, try opening the view.
		if (m_debuggerShell == null) {

			try {
				PlatformUI.getWorkbench().getActiveWorkbenchWindow()
						.getActivePage().showView(
								"com.elnerix.debuggershell.views.DebuggerShell");
			} catch (PartInitException e) {
				e.printStackTrace();
			}
		}
		return m_debuggerShell;

	}

	// To run a script.
	public void executeScript(String s) {
		m_inputLine.executeScript(s);
	}

	@Override
	public void createPartControl(Composite parent) {

		// Get the config information from the Debugger Shell plugin
		m_config = DebuggerShellPlugin.getDefault().getConfig();

		// Add listeners for the colorRegistry and the fontRegistry.
		m_config.getColorRegistry().addListener(this);
		m_config.getFontRegistry().addListener(this);

		// Get information about the fonts that will be used for the
		// Debugger Shell
		getFontInformation();

		// Add to the parent composite component while setting
		// overall background (color) and layout
		m_compOverallComposite = new Composite(parent, SWT.BORDER);
		m_compOverallComposite.setBackground(m_config.getColorRegistry().get(Config.DebuggerShellColor.COLOR_COMMAND_BACKGROUND
							.toString()));
		
		m_debuggerLayout = new DebuggerShellLayout();
		m_compOverallComposite.setLayout(m_debuggerLayout);

		// The static instance is set here, so getDebuggerShell only returns non-null after the
		// view has created its controls.
		m_debuggerShell = this;
		
		// Set up output area which is a readonly text viewer
		textView = new DebuggerShellTextViewer(this, m_compOverallComposite, SWT.NONE);
		document = new Document();
		textView.setDocument(document);
		textView.addPostSelectionChangedListener(new ISelectionChangedListener(){

			public void selectionChanged(SelectionChangedEvent event) {
				m_debuggerLayout.updateScrollbars2();
			}
			});
		incrementalFindTarget = new DebuggerShellIncrementalFindTarget(this, textView,
				getViewSite().getActionBars().getStatusLineManager());
		
		// Retrieve the control for the output console
		m_stOutputArea = textView.getTextWidget();
		m_stOutputArea.setFont(m_defaultFont);
		GridData gd;
		// Set the data for the output area so that it pops into the middle
		// of the layout.  We want it to be the part that expands and shrinks
		// with the resizing of the parent composite.
		// The input lines use the same explicit width as the output area.
		int outputAreaTextWidth = -1;
		
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		// The height is page rows times line height, for example 24 rows at 15 px is 360 px.
		gd.heightHint = m_config.getPageRows() * m_stOutputArea.getLineHeight();
		gd.widthHint = outputAreaTextWidth = computeWidthInPixels(m_stOutputArea, m_config.getPageColumns());
		
		m_stOutputArea.setLayoutData(gd);
		m_stOutputArea.setForeground(m_config.getColorRegistry().get(Config.DebuggerShellColor.COLOR_COMMAND_TEXT.toString()));
		m_stOutputArea.setBackground(m_config.getColorRegistry().get(Config.DebuggerShellColor.COLOR_COMMAND_BACKGROUND.toString()));

		m_stOutputArea.addSelectionListener(this);
		
		// Composite area for the input lines, the pagination text and
		// the "Executing Commands" display during command processing.
		
		m_compCommandArea = new Composite(m_compOverallComposite, SWT.NONE); 
		m_compCommandArea.setForeground(m_config.getColorRegistry().get(Config.DebuggerShellColor.COLOR_COMMAND_TEXT
						.toString()));
		m_compCommandArea.setBackground(m_config.getColorRegistry().get(Config.DebuggerShellColor.COLOR_COMMAND_BACKGROUND
						.toString()));
		
		// Command area fills horizontally but does not grab vertical space
		
		gd = new GridData(SWT.FILL, SWT.LEFT, true, false);
		m_compCommandArea.setLayoutData(gd);
		// The stack layout shows one child at a time: the execution label, the script input line,
		// the pagination label, or the input line. setConsoleMode chooses which.
		m_compCommandArea.setLayout(m_cmdAreaLayout = new StackLayout());
		
		m_compCommandExecution = new Composite(m_compCommandArea, SWT.NONE);
		m_compCommandExecution.setLayout(new FillLayout());
		m_lblCommandExecution = new Label(m_compCommandExecution, SWT.NONE);  // Single line label
		m_lblCommandExecution.setFont(m_paginationFont);
		
		m_lblCommandExecution.setForeground(m_config.getColorRegistry().get(Config.DebuggerShellColor.COLOR_COMMAND_TEXT
						.toString()));
		m_lblCommandExecution.setBackground(m_config.getColorRegistry().get(Config.DebuggerShellColor.COLOR_COMMAND_BACKGROUND
						.toString()));
		m_lblCommandExecution.setText(EditorMessages.DebuggerShell_CmdExecution);
		
		// The Cmdin Line (used to forward input to the script being executed)
		m_compExecutionInput = new Composite(m_compCommandArea, SWT.NONE);
		gd = new GridData(SWT.FILL, SWT.LEFT, true, false);
		m_compExecutionInput.setLayoutData(gd);
		GridLayout cmdLayout = new GridLayout(1, false);
		m_compExecutionInput.setLayout(cmdLayout);
		cmdLayout.horizontalSpacing = 0;
		cmdLayout.verticalSpacing = 0;
		cmdLayout.marginTop = 0;
		cmdLayout.marginBottom = 0;
		cmdLayout.marginLeft = 0;
		cmdLayout.marginRight = 0;
		cmdLayout.marginWidth = 0;
		cmdLayout.marginHeight = 0;
		m_stCmdinLine = new StyledText(m_compExecutionInput, SWT.WRAP);
		m_stCmdinLine.setForeground(m_config.getColorRegistry().get(Config.DebuggerShellColor.COLOR_COMMAND_TEXT
						.toString()));
		m_stCmdinLine.setBackground(m_config.getColorRegistry().get(Config.DebuggerShellColor.COLOR_COMMAND_BACKGROUND
						.toString()));
		m_stCmdinLine.setFont(m_defaultFont);

		gd = new GridData(SWT.FILL, SWT.LEFT, true, false);
		// The same width hint as the output area keeps the input lines aligned with it.
		gd.widthHint = outputAreaTextWidth;
		m_stCmdinLine.setLayoutData(gd);
		
		m_compPagination = new Composite(m_compCommandArea, SWT.NONE);
		m_compPagination.setLayout(new FillLayout());
		m_lblPagination = new Label(m_compPagination, SWT.NONE);  // Single line label
		m_lblPagination.setFont(m_paginationFont);
		
		m_lblPagination.setForeground(m_config.getColorRegistry().get(Config.DebuggerShellColor.COLOR_COMMAND_TEXT
						.toString()));
		m_lblPagination.setBackground(m_config.getColorRegistry().get(Config.DebuggerShellColor.COLOR_COMMAND_BACKGROUND
						.toString()));
		m_lblPagination.setText(EditorMessages.DebuggerShell_EndPagination);
		
		// Set up input area through an internal class for abstraction purposes
		
		// Input Line will expand in the horizontal
		// direction, but should not be able to expand in the vertical
		m_compInputLine = new Composite(m_compCommandArea, SWT.NONE);
		gd = new GridData(SWT.FILL, SWT.LEFT, true, false);
		m_compInputLine.setLayoutData(gd);
		cmdLayout = new GridLayout(2, false);
		m_compInputLine.setLayout(cmdLayout);
		cmdLayout.horizontalSpacing = 0;
		cmdLayout.verticalSpacing = 0;
		cmdLayout.marginTop = 0;
		cmdLayout.marginBottom = 0;
		cmdLayout.marginLeft = 0;
		cmdLayout.marginRight = 0;
		cmdLayout.marginWidth = 0;
		cmdLayout.marginHeight = 0;
		
		m_lblPrompt = new Label(m_compInputLine, SWT.NONE);
		m_lblPrompt.setText("%>"); //$NON-NLS-1$
		m_lblPrompt.setFont(m_defaultFont);
		
		m_lblPrompt.setForeground(m_config.getColorRegistry().get(Config.DebuggerShellColor.COLOR_COMMAND_TEXT
						.toString()));
		m_lblPrompt.setBackground(m_config.getColorRegistry().get(Config.DebuggerShellColor.COLOR_COMMAND_BACKGROUND
						.toString()));
		gd = new GridData(SWT.LEFT,SWT.FILL,false,true);
		m_lblPrompt.setLayoutData(gd);
		
		m_stInputLine = new StyledText(m_compInputLine, SWT.WRAP);
		m_stInputLine.setForeground(m_config.getColorRegistry().get(Config.DebuggerShellColor.COLOR_COMMAND_TEXT
						.toString()));
		m_stInputLine.setBackground(m_config.getColorRegistry().get(Config.DebuggerShellColor.COLOR_COMMAND_BACKGROUND
						.toString()));
		m_stInputLine.setFont(m_defaultFont);

		gd = new GridData(SWT.FILL, SWT.LEFT, true, false);
		gd.widthHint = outputAreaTextWidth;
		m_stInputLine.setLayoutData(gd);
		m_stInputLine.addSelectionListener(this);
		// The input line is on top until the first mode switch.
		m_cmdAreaLayout.topControl = m_compInputLine;

		hookKeys();

		// Create support classes but delegate to the specific input
		// panels in order to cleanly apportion functionality
		m_outputConsole = new OutputConsole(this, DebuggerShellPlugin
				.getDefault().getConfig(), m_debuggerLayout);
		m_outputConsole.addPaginationListener(this);

		m_inputLine = new InputLine(m_stInputLine, this, DebuggerShellPlugin
				.getDefault().getConfig(), m_outputConsole);
		
		m_cmdinLine = new CmdinLine(m_stCmdinLine, this, m_outputConsole);
		
		// Send the various components to the Debugger Shell layout manager
		// to do the positioning
		m_debuggerLayout.setComposite(m_compOverallComposite);
		m_debuggerLayout.setInputLines(m_compCommandArea, m_stInputLine, m_stCmdinLine);
		m_debuggerLayout.setOutputLine(textView);
		
		// Add mouse listener to deselect text in input and output areas if
		// the user clicks elsewhere.
		m_compOverallComposite.addMouseListener(new MouseAdapter() {
			public void mouseUp(MouseEvent e) {
				// Focus passes through the output area, then setFocus hands it to the control that
				// belongs to the current mode.
				m_stOutputArea.forceFocus(); 
				m_stOutputArea.update();
				setFocus();
			}

			public void mouseDown(MouseEvent e) {
				// Only the left button clears selections, so a right click keeps the selection for
				// the context menu.
				if (e.button != 1) {
					return;
				}
				deselectText(getCurrentStInputLine());
				deselectText(m_stOutputArea);
				
			}
		});
		m_stInputLine.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				if (e.button != 1) {
					return;
				}
				deselectText(m_stInputLine);
				deselectText(m_stOutputArea);
			}
		});
		m_stCmdinLine.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				// Always deselect text, no check for button
				// 1 because it might be a context menu
				deselectText(m_stCmdinLine);
				deselectText(m_stOutputArea);
			}
		});
		m_stOutputArea.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				if (e.button != 1) {
					return;
				}
				deselectText(getCurrentStInputLine());
				deselectText(m_stOutputArea);
			}
		});

		// Mouse wheel listener for panel overall (because both output area
		// and input line need to handle wheel events
		final Listener wheelHandler = new Listener() {

			@Override
			public void handleEvent(Event event) {
				// Forward to the output console		
				m_outputConsole.handleMouseWheelEvent(event);
			}
		};
		m_compOverallComposite.addListener(SWT.MouseWheel, wheelHandler);
		
		// The wheel listener is removed when the output area is disposed.
		m_stOutputArea.addDisposeListener(new DisposeListener(){

			public void widgetDisposed(DisposeEvent e) {
				m_compOverallComposite.removeListener(SWT.MouseWheel, wheelHandler);
			}
			});
		
		// Initialize this panel's properties
		propertyChange(null);

		// Make the actions
		makeActions();

		// Set up keyboard handlers
		setUpHandlers();

		// Get the action bars and set up context menu
		contributeToActionBars();

		// Initialize the debuggers shell with the initial
		// state it needs (which is user input)
		setConsoleMode(ConsoleMode.UserInput);
		
	}

	
	/*
	 * This method creates the debugger shell fonts.  We have two fonts: default
	 * and special for paging.  The default font is used for the output area and
	 * input lines.  The paging font is used for the command status/pagination
	 * labels.  It is the same font as the default, but is bolded.
	 */
	private void getFontInformation()
	{
		FontData[] fd;
		m_defaultFont = m_config.getFontRegistry().get("com.elnerix.debuggershell.fontDefinition");
		// Only the first FontData entry is made bold for the pagination and status labels.
		fd = m_defaultFont.getFontData();
		fd[0].setStyle(SWT.BOLD);
		m_paginationFont = new Font(m_defaultFont.getDevice(), fd); 
	}
	
	
	/**
	 * Utility method which calculates the width in pixels that a control must
	 * be in order to have a particular width in terms of the number of
	 * characters.  Used to get an appropriate width for the output area (styled
	 * text widget) as well as for the width of the input line.
	 */
	private int computeWidthInPixels(Control control, int width)
	{
		int result = 0;
		GC gc = new GC(control);
		gc.setFont(control.getFont());
		FontMetrics fontMetrics = gc.getFontMetrics();
		// The width is the average character width times the column count, for example 7 px times
		// 80 columns is 560 px.
		result = fontMetrics.getAverageCharWidth() * width;
		gc.dispose();
		return result;
	}
	/**
	 * Used to initialize the tool bar and context menu.
	 */
	private void contributeToActionBars() {
		IActionBars bars = getViewSite().getActionBars();
		fillLocalToolBar(bars.getToolBarManager());
		createContextMenu();
	}

	/**
	 * Fill the local tool bar with appropriate menu items
	 */
	private void fillLocalToolBar(IToolBarManager manager) {
		manager.add(m_actionTerminate);
		manager.add(m_actionClear);
		manager.add(m_buttonPageEnable);
	}

	/**
	 * Create the context menu shared by the output area, the input lines
	 * and the overall composite
	 */
	private void createContextMenu() {
		// Create menu manager.
		MenuManager menuMgr = new MenuManager("#PopupMenu");
		// The menu is rebuilt each time it opens, so action enablement reflects the current
		// selection.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager m) {
				fillContextMenu(m);
			}
		});

		// Create menu.
		Menu menu = menuMgr.createContextMenu(textView.getControl());
		textView.getControl().setMenu(menu);

		// Register menu for extension.
		getSite().registerContextMenu(menuMgr, textView);

		m_stInputLine.setMenu(menu);
		m_stCmdinLine.setMenu(menu);

		m_compOverallComposite.setMenu(menu);
		

	}

	/**
	 * Populate the context menu with the appropriate actions
	 */
	private void fillContextMenu(IMenuManager menuMgr) {
		// Cut needs a selection in the input line, and copy a selection in either area. This
		// checks the main input line, not the script input line.
		boolean textIsSelected = m_stOutputArea.getSelectionCount() > 0 || m_stInputLine.getSelectionCount() > 0;
		boolean textIsSelectedInInputLine = m_stInputLine.getSelectionCount() > 0;
		
		m_actionCut.setEnabled(textIsSelectedInInputLine);
		m_actionCopy.setEnabled(textIsSelected);
		// The output area must hold more than one character, matching select-all, which leaves out
		// the last character.
		m_actionSelectAll.setEnabled(m_stOutputArea.getCharCount() > 1 || m_stInputLine.getCharCount() > 0);
		menuMgr.add(m_actionCut);
		menuMgr.add(m_actionCopy);
		menuMgr.add(m_actionPaste);
		menuMgr.add(m_actionSelectAll);
		menuMgr.add(new Separator());
		menuMgr.add(m_actionFind);
		menuMgr.add(m_actionClear);
		menuMgr.add(new Separator());
		menuMgr.add(m_buttonPageEnable);
		// The "additions" group is where extensions add items to the menu registered above.
		menuMgr.add(new Separator("additions"));
	}

	/**
	 * Set up hooks for keyboard event that are sent to the Input Console
	 */
	private void hookKeys() {
		
		// Key listeners
		m_stInputLine.addKeyListener(this);
		m_stCmdinLine.addKeyListener(this);
		m_stOutputArea.addKeyListener(this);
		m_compCommandArea.addKeyListener(this);

		// Listen to key verification events
		m_stInputLine.addVerifyKeyListener(this);
		m_stCmdinLine.addVerifyKeyListener(this);
		m_stOutputArea.addVerifyKeyListener(this);
		// Set key bindings so that certain key combinations are ignored

		configureInputLineKeyBindings();
		configureOutputConsoleKeyBindings();
	}

	/**
	 * Removes the default key bindings of the input lines for keys
	 * which the shell handles itself.
	 */
	private void configureInputLineKeyBindings() {
		
		// m_stInputLine keybindings
		
		// Remove the default CTRL-END and CTRL-HOME bindings so that the key
		// events can be handled differently.
		m_stInputLine.setKeyBinding(SWT.CTRL | SWT.END, SWT.NULL);
		m_stInputLine.setKeyBinding(SWT.CTRL | SWT.HOME, SWT.NULL);
		m_stInputLine.setKeyBinding(SWT.TAB, SWT.NULL);
		m_stInputLine.setKeyBinding(SWT.ESC, SWT.NULL);
		
		// m_stCmdinLine keybindings
		
		m_stCmdinLine.setKeyBinding(SWT.CTRL | SWT.END, SWT.NULL);
		m_stCmdinLine.setKeyBinding(SWT.CTRL | SWT.HOME, SWT.NULL);
		m_stCmdinLine.setKeyBinding(SWT.TAB, SWT.NULL);
		m_stCmdinLine.setKeyBinding(SWT.ESC, SWT.NULL);
	}

	/**
	 * Removes the default key bindings of the output area for keys
	 * which the shell handles itself.
	 */
	private void configureOutputConsoleKeyBindings() {
		
		// Remove bindings which perform their own windowing scrolling so that the key events
		// can be handled differently.
		m_stOutputArea.setKeyBinding(SWT.PAGE_UP, SWT.NULL);
		m_stOutputArea.setKeyBinding(SWT.PAGE_DOWN, SWT.NULL);
		m_stOutputArea.setKeyBinding(SWT.TAB, SWT.NULL);
	}
	
	/**
	 * Returns the preference key used to store the paging feature
	 * enabled or disabled value.
	 *
	 * @return The paging preference key
	 */
	private String getPagingPreferenceKey()
	{
		// The key is the plugin id followed by ".pagingEnabled"; a null id gives
		// "null.pagingEnabled".
		return new StringBuilder(String.valueOf(DebuggerShellPlugin.getPluginId()))
				.append(".").append("pagingEnabled").toString();  //$NON-NLS-1$  //$NON-NLS-2$
	}

	/**
	 * Sets the paging preference to the specified (boolean) value
	 * @param checked
	 */
	private void setPagingPreference(boolean checked) {
		DebuggerShellPlugin.getDefault().getPreferenceStore()
				.setValue(getPagingPreferenceKey(), checked);
	}
	

	/**
	 * Retrieves the value of the paging preference
	 *
	 * @return
	 */
	private boolean getPagingPreference() {
		return DebuggerShellPlugin.getDefault().getPreferenceStore()
				.getBoolean(getPagingPreferenceKey());
	}


	/**
	 * Create the actions for the user interface elements.
	 */
	private void makeActions() {

		// The m_actionTerminate allows the user to terminate the executing command
		m_actionTerminate = new Action() {
			public void run() {
				switch(m_consoleMode)
				{
				case UserInput:
					break;
				case Pagination:
					// This mirrors ESC during pagination: terminate an unfinished job, then always
					// stop paging.
					if (!executingRequest.isCompleted())
						executingRequest.terminateJob();
					executeStopPagination();
					break;
					
				case CommandInput:
				case CommandExecuting:
					executingRequest.terminateJob();
					break;
				}
			}
		};
		m_actionTerminate.setText(EditorMessages.DebuggerShell_TerminateAction);
		m_actionTerminate.setToolTipText(EditorMessages.DebuggerShell_Terminatetooltip);
		m_actionTerminate.setImageDescriptor(DebuggerShellPlugin.getImageTerminate());
		
		// The m_actionClear allows the user to clear the debugger output display
		m_actionClear = new Action() {
			public void run() {
				Engine clde = DebuggerShellPlugin.getDefault().getCommandLineDebuggerEngine();
				Command clrCmd = clde.getCommand("cls"); //$NON-NLS-1$
				if (clrCmd != null)
				{					
					CommandExecutionRequest request = clde.createExecutionRequest(clrCmd, new String[0], m_outputConsole);
				    request.start(new StringHolder());
					// After clearing, the output's character count starts again from zero.
					m_outputConsole.resetMaxCharactersOutput();
				}
			}
		};
		m_actionClear.setText(EditorMessages.DebuggerShell_ClearAction);
		m_actionClear.setToolTipText(EditorMessages.DebuggerShell_ClearTooltip);
		m_actionClear.setImageDescriptor(DebuggerShellPlugin.getImageClear());

		// The m_buttonPageEnable allows the user to toggle paging
		m_buttonPageEnable = new Action(
				EditorMessages.DebuggerShell_PagingAction, Action.AS_CHECK_BOX) {
			public void run() {
				// The checked state goes to the config for immediate effect and is saved as a
				// preference.
				m_config.setPaginationEnabled(isChecked());
				setPagingPreference(isChecked());
			}
		};
		m_buttonPageEnable.setToolTipText(EditorMessages.DebuggerShell_PagingTooltip);
		m_buttonPageEnable.setImageDescriptor(DebuggerShellPlugin.getImagePaging());
		m_buttonPageEnable.setEnabled(true);
		// At startup both the config and the toggle take the saved preference.
		m_config.setPaginationEnabled(getPagingPreference());
		m_buttonPageEnable.setChecked(getPagingPreference());
		
		// The m_actionFind, m_actionFindNext and m_actionFindPrevious are based 
		// on system bundle resources
		IActionBars actionBars = getViewSite().getActionBars();
		ResourceBundle bundle = ResourceBundle
				.getBundle("org.eclipse.ui.texteditor.ConstructedEditorMessages"); //$NON-NLS-1$
		
		m_actionFind = new FindReplaceAction(bundle,
				"Editor.FindReplace.", this); //$NON-NLS-1$
		
		m_actionFind
				.setActionDefinitionId("org.eclipse.ui.edit.findReplace");
		actionBars
				.setGlobalActionHandler(ActionFactory.FIND.getId(), m_actionFind);
		m_actionFind.setText(EditorMessages.DebuggerShell_FindAction);
		m_actionFind.setToolTipText(EditorMessages.DebuggerShell_FindTooltip);
		
		
		m_actionFindNext = new DebuggerShellFindNextAction(bundle,
				"Editor.FindNext.", this, m_outputConsole, true);//$NON-NLS-1$
		m_actionFindNext.setActionDefinitionId("org.eclipse.ui.edit.findNext");
		
		
		m_actionFindPrevious = new DebuggerShellFindNextAction(bundle,
				"Editor.FindPrevious.", this, m_outputConsole, false);//$NON-NLS-1$
		m_actionFindPrevious
				.setActionDefinitionId("org.eclipse.ui.edit.findPrevious");
		
		m_actionFindIncremental = new DebuggerShellIncrementalFindAction(bundle,
				"Editor.FindIncremental.", this, true);//$NON-NLS-1$
		m_actionFindIncremental.setActionDefinitionId("org.eclipse.ui.edit.findIncremental");
		
		
		m_actionFindIncrementalReverse = new DebuggerShellIncrementalFindAction(bundle, 
				"Editor.FindIncrementalReverse.", this, false);//$NON-NLS-1$
		m_actionFindIncrementalReverse.setActionDefinitionId("org.eclipse.ui.edit.findIncrementalReverse");
		
		// The clipboard actions use the shared platform images
		IWorkbench workbench= PlatformUI.getWorkbench(); 
		ISharedImages platformImages= workbench.getSharedImages(); 
		
		// Cut
		m_actionCut= new Action(EditorMessages.DebuggerShell_CutAction) { 
			public void run() {
				StyledText debuggerShellEditor= getCurrentStInputLine(); 
				debuggerShellEditor.invokeAction(ST.CUT);
			}
		};
		m_actionCut.setActionDefinitionId("org.eclipse.ui.edit.cut");
		m_actionCut.setImageDescriptor(platformImages.getImageDescriptor(ISharedImages.IMG_TOOL_CUT));
		m_actionCut.setDisabledImageDescriptor(platformImages.getImageDescriptor(ISharedImages.IMG_TOOL_CUT_DISABLED));
		m_actionCut.setToolTipText(EditorMessages.DebuggerShell_CutTooltip);

		// Copy
		m_actionCopy= new Action(EditorMessages.DebuggerShell_CopyAction) { 
			public void run() {
				// Use whatever text has a selection
				if (m_stOutputArea.getSelectionCount() > 0)
					m_stOutputArea.invokeAction(ST.COPY);
				else
				{
					StyledText debuggerShellEditor= getCurrentStInputLine(); 
					debuggerShellEditor.invokeAction(ST.COPY);}
			}
		};
		m_actionCopy.setActionDefinitionId("org.eclipse.ui.edit.copy");
		m_actionCopy.setImageDescriptor(platformImages.getImageDescriptor(ISharedImages.IMG_TOOL_COPY));
		m_actionCopy.setDisabledImageDescriptor(platformImages.getImageDescriptor(ISharedImages.IMG_TOOL_COPY_DISABLED));
		m_actionCopy.setToolTipText(EditorMessages.DebuggerShell_CopyTooltip);

		m_actionPaste= new Action(EditorMessages.DebuggerShell_PasetAction) { 
			public void run() {
				// Only do a paste when we are doing user input or command input
				ConsoleMode consoleMode = getConsoleMode();
				// Pasting is ignored while a command is executing or output is paging.
				if (consoleMode == ConsoleMode.UserInput || consoleMode == ConsoleMode.CommandInput)
					executePaste();
			}
		};
		m_actionPaste.setActionDefinitionId("org.eclipse.ui.edit.paste");
		m_actionPaste.setImageDescriptor(platformImages.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE));
		m_actionPaste.setDisabledImageDescriptor(platformImages.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE_DISABLED));
		m_actionPaste.setToolTipText(EditorMessages.DebuggerShell_PasteTooltip);
		
		// Select All
		m_actionSelectAll= new Action(EditorMessages.DebuggerShell_SelectAction) { 
			public void run() {
				executeSelectAll();
			}
		};
		m_actionSelectAll.setActionDefinitionId("org.eclipse.ui.edit.selectAll");
		m_actionSelectAll.setToolTipText(EditorMessages.DebuggerShell_SelectTooltip);
		
	}

	/**
	 * Set up all the handlers with the appropriate action
	 */
	private void setUpHandlers() {

		IContextService contextServiceView= getSite().getService(IContextService.class);
		// This context activates the text-editor key bindings for find, cut, copy and paste in
		// this view.
		contextServiceView.activateContext("org.eclipse.ui.textEditorScope"); //$NON-NLS-1$
		
		IHandlerService handlerService = getSite().getService(
				IHandlerService.class);
		// Without a handler service, the find and clipboard commands have no key handlers.
		if (handlerService != null) {
			
			handlerService.activateHandler(
					m_actionFindNext.getActionDefinitionId(),
					new ActionHandler(m_actionFindNext));

			handlerService.activateHandler(
					m_actionFindPrevious.getActionDefinitionId(),
					new ActionHandler(m_actionFindPrevious));

			handlerService.activateHandler(
					m_actionFindIncremental.getActionDefinitionId(),
					new ActionHandler(m_actionFindIncremental));
			
			handlerService.activateHandler(
					m_actionFindIncrementalReverse.getActionDefinitionId(),
					new ActionHandler(m_actionFindIncrementalReverse));
			
			handlerService.activateHandler(
					m_actionCut.getActionDefinitionId(),
					new ActionHandler(m_actionCut));

			handlerService.activateHandler(
					m_actionCopy.getActionDefinitionId(),
					new ActionHandler(m_actionCopy));

			handlerService.activateHandler(
					m_actionPaste.getActionDefinitionId(),
					new ActionHandler(m_actionPaste));
			
			handlerService.activateHandler(
					m_actionSelectAll.getActionDefinitionId(),
					new ActionHandler(m_actionSelectAll));
			
		}
		
	}

	public void executePaste()	{
		// The clipboard is read now, and the lines are processed later on the UI thread.
		m_outputConsole.doScrollToBottom();
		Clipboard clipboard= new Clipboard(Display.getDefault()); 
		TextTransfer textTransfer= TextTransfer.getInstance(); 
		final String clipboardText = (String)clipboard.getContents(textTransfer);
	
		Display.getDefault().asyncExec(new Runnable() {
			
			/* Execute the pasted commands synchronized so that we do not have 
			 * collision with two areas attempting to grab the text that needs
			 * to be pasted (e.g. pasting into input line at the same time
			 * as the paste that is being performed at the end of CmdinLine).
			 */
			@Override
			public synchronized void run()
			{
				executePastedCommands(clipboardText);
			}
		});
	}
	
	public void executeSelectAll()	{

		StyledText stLine = getCurrentStInputLine();
		
		int outputSelCount = m_stOutputArea.getSelectionCount();
		// This matches selectAllText, which leaves out the last character. A fully selected
		// 10-character output reports 9 selected, which equals 10 - 1.
		int outputCharCount = m_stOutputArea.getCharCount() - 1;
		
		// Simplest case first: If output area already has all its text
		// selected, then simply de-select all and return to unselected state.
		// (Can't select if there is no text in the output area.  A select all
		// on an empty document is set up as a non-visible selection which we
		// will not treat as the "Selected" version)
		
		if ((outputSelCount == outputCharCount) && (outputSelCount != 0))
		{
			deselectText(stLine);
			deselectText(m_stOutputArea);
			return;
		}
		
		// Second simplest case: if the input line already has all its text
		// selected, then de-select it and select ALL the output text
		if (stLine.getSelectionCount() == stLine.getCharCount())
		{
			deselectText(stLine);
			selectAllText(m_stOutputArea);
			return;
		}

		// Otherwise, select all of the input line and deselect the m_stOutputArea
		// for simplicity
		
		selectAllText(stLine);
		deselectText(m_stOutputArea);
	}

	public void executeCommandCompletion() {
		String commandLine = m_stInputLine.getText();
		Engine engine = DebuggerShellPlugin.getDefault().getCommandLineDebuggerEngine();
		// The last character is dropped before the lookup, because the space that triggered
		// completion is already in the line. For example "abc " looks up "abc". On a match the
		// line becomes the full name plus one space, with any "::" prefix kept.
		Command command = engine.getCommandFromShortName(commandLine.substring(0, commandLine.length() - 1));
		if (command != null) {
			String prefix = commandLine.startsWith("::") ? "::" : ""; //$NON-NLS-1$   //$NON-NLS-2$  //$NON-NLS-3$
			m_stInputLine.setText(new StringBuilder(prefix).append(command.getName())
										.append(' ').toString());
			m_stInputLine.setCaretOffset(m_stInputLine.getText().length());
		}
	}

	public void executeStopPagination() {
		remainingPastedCommandsText = null;
		m_outputConsole.doPaginationCancel();
	}

	public void executePastedCommands(final String text) {
		ConsoleMode consoleMode = getConsoleMode();
		// Null or empty text is ignored and leaves any pending text as it is.
		if ((text == null) || text.equals(""))
			return;
		
		// Find the line breaks.  This is done by using a Matcher feature
		// that will help to find line breaks (carriage return, carriage return/newline (PC),
		// new line/line feed (Unix), or new line/carriage return (MAC))
		Matcher lineBreakMatcher = lineBreakPattern.matcher(text);
		
		StyledText stLine = getCurrentStInputLine();

		// Single line: paste the text into the input line
		if (!lineBreakMatcher.find(0)) {
			int selectionCharCount = stLine.getSelectionCount();
			stLine.insert(text);
			// A single-line paste ends any pending multi-line replay.
			remainingPastedCommandsText = ""; //$NON-NLS-1$
			if (consoleMode == ConsoleMode.CommandInput) {
				m_cmdinLine.setFocus();
			} else if (consoleMode == ConsoleMode.UserInput)
				m_inputLine.setFocus();
			// The caret is advanced by the pasted length only when nothing was selected. For
			// example, pasting "abc" at offset 4 leaves the caret at 7.
			if (selectionCharCount == 0) {
				stLine.setCaretOffset(stLine.getCaretOffset() + text.length());
			}

			return;
		} 
		
		// The multiple line portion.  Paste the first (and current) part of the
		// command text, and keep the rest in remainingPastedCommandsText
		
		final MatchResult lineBreak = lineBreakMatcher.toMatchResult();
		String curCommandText = text.substring(0, lineBreak.start());
		assert curCommandText != null;
		// The rest starts after the whole line break, so "a\r\nb\nc" leaves "a" as the current
		// command and "b\nc" waiting to run; finishCommand replays it once the current command
		// completes.
		remainingPastedCommandsText = text.substring(lineBreak.end());
		
		// Only insert something if a command corresponds
		if (curCommandText.length() > 0)
		{
			stLine.insert(curCommandText);
		}
		
		// In the case that text is added to the buffer but the command being extracted is empty, it
		// is sometimes necessary to create the prompt, before the paste action is performed again
		if (stLine.getText().length() == 0)
		{
			m_outputConsole.appendCommandLine("%>"); //$NON-NLS-1$
			executePastedCommands(remainingPastedCommandsText);
			return;
		}
		
		// Simulate the carriage return to post the message
		if (consoleMode == ConsoleMode.CommandInput)
			m_cmdinLine.doCarriageReturn();
		else
			m_inputLine.doCarriageReturn();

		return;
	}

	public void executeDeleteLine() {
		m_inputLine.clearLine();
	}

	/*
	 * keyPressed events for the Debugger Shell.  The response
	 * to keyPressed events depends upon the console mode (the
	 * splitting of keyPressed events is done to facilitate
	 * cleaner maintenance.
	 * 
	 * @see org.eclipse.swt.events.KeyListener#keyPressed(org.eclipse.swt.events.KeyEvent)
	 */
	public void keyPressed(KeyEvent e) {
		// Handle key press depending on what has focus
		// and depending on the console mode

		switch (getConsoleMode()) {
		case CommandExecuting:
			keyPressedDuringExecution(e);
			break;
		case UserInput:
			// While the autocomplete window is open, key presses in the input line are left to it.
			if (e.widget == m_stInputLine && m_inputLine.isAutoCompleteWindowOpen())
				break;

			// The modifier mask must match exactly, so Shift alone, Alt, or other combinations get
			// no handling in UserInput.
			if (e.stateMask == 0) { // No modifier keys
				keyPressedDuringInput(e);
			} else if (e.stateMask == SWT.CONTROL) {
				controlKeyPressedDuringInput(e);
			} else if (e.stateMask == (SWT.SHIFT | SWT.CONTROL)) {
				controlShiftKeyPressedDuringInput(e);
			}
			break;
			
		case Pagination:
			keyPressedDuringPagination(e);
			break;
			
		case CommandInput:
			// During script input only unmodified keys are handled here.
			if (e.stateMask == 0) { // No modifier keys
				keyPressedDuringExecutionInput(e);
			}
			break;
	    }

	}

	/*
	 * Handle key pressed events, no modifier keys
	 *
	 * @param e The key event
	 */
	private void keyPressedDuringInput(KeyEvent e)
	{
		// Handle key press depending on what has focus
		if (e.widget == m_stInputLine) {
			keyPressedInInputArea(e);
		}
		else if (e.widget == m_stOutputArea)
		{
				keyPressedInOutputArea(e);
		}
	}


	private void keyPressedInInputArea(KeyEvent e)
	{
		switch (e.keyCode) {
		// 0x0D and 0x0A are carriage return and line feed; either, or keypad Enter, posts the
		// line.
		case 0x0D:
		case 0x0A:
		case SWT.KEYPAD_CR:
		    m_inputLine.doCarriageReturn();
			break;
		case SWT.ESC:
			m_inputLine.clearLine();
			break;
		// Every space typed in the input line tries command completion on the text before it.
		case 0x20:
			executeCommandCompletion();
			break;
		case SWT.ARROW_UP:
			m_inputLine.doPreviousHistory();
			break;
		case SWT.ARROW_DOWN:
			m_inputLine.doNextHistory();
			break;
		case SWT.PAGE_UP:
			m_outputConsole.doPageUp();
			break;
		case SWT.PAGE_DOWN:
			m_outputConsole.doPageDown();
			break;
		}
	}

	private void keyPressedInOutputArea(KeyEvent e)
	{
		// Typing a letter or digit in the output area moves focus to the input line, passing the
		// key along.
		if (Character.isLetterOrDigit(e.character) ) {
			m_inputLine.switchFocusOnKeyPress(e);
			return;
			}
		
		switch (e.keyCode) {
		case SWT.ARROW_UP:
			// History recall from the output area first scrolls to the bottom so the input line is
			// visible.
			m_outputConsole.doScrollToBottom();
			m_inputLine.doPreviousHistory();
			break;
		case SWT.ARROW_DOWN:
			m_outputConsole.doScrollToBottom();
			m_inputLine.doNextHistory();
			break;
		case SWT.PAGE_UP:
			m_outputConsole.doPageUp();
			break;
		case SWT.PAGE_DOWN:
			m_outputConsole.doPageDown();
			break;
		}
	}

	/*
	 * Handle keyPressed events when doing command execution with
	 * input
	 * @param e The key event
	 */
	private void keyPressedDuringExecutionInput(KeyEvent e)
	{

		if (e.widget == m_stOutputArea && Character.isLetterOrDigit(e.character) ) {
				m_cmdinLine.switchFocusOnKeyPress(e);
				return;
				}
		
		switch (e.keyCode) {
		case 0x0D:
		case 0x0A:
		case SWT.KEYPAD_CR:
			m_cmdinLine.doCarriageReturn();
			break;
		
		case SWT.ESC:	// Cancels the execution if ESC is pressed
			executingRequest.terminateJob();
			break;
		}		
	}
	
	/*
	 * Handle keyPressed events when doing command execution but no
	 * input
	 * @param e The key event
	 */
	private void keyPressedDuringExecution(KeyEvent e)
	{
		switch(e.keyCode)
		{
		case SWT.ESC:		// Cancels the execution if ESC is pressed
			executingRequest.terminateJob();
			break;
		}
	}

	/*
	 * Handle keyPressed events during pagination
	 * @param e The key event
	 */
	private void keyPressedDuringPagination(KeyEvent e)
	{
		switch(e.keyCode)
		{
		
		case SWT.ESC:
			// The job is only terminated when still running, but pagination is stopped in both
			// cases.
			if (!executingRequest.isCompleted())
				executingRequest.terminateJob();
			executeStopPagination();
			break;
		case 0x20:
			m_outputConsole.doPaginationNext();
			break;
		case SWT.END:
			m_outputConsole.doPaginationEnd();
			break;
		}
	}
	

	/**
	 * When the keyPressedDuringInput event is fired, the CTRL key is
	 * also pressed, this method is called to handle the control key events.
	 *
	 * @param e The key event
	 */
	private void controlKeyPressedDuringInput(KeyEvent e)
	{
		if (e.widget == m_stInputLine) {
			controlKeyPressedInInputArea(e);
		}
		else if (e.widget == m_stOutputArea)
		{
				controlKeyPressedInOutputArea(e);
		}
	}

	/**
	 * When the keyPressedDuringInput event is fired, the CTRL and SHIFT keys are
	 * also pressed, this method is called to handle the ctrl-shift key events.
	 *
	 * @param e The key event
	 */
	private void controlShiftKeyPressedDuringInput(KeyEvent e)
	{
		int keyCode = e.keyCode;
		
	}
	
	/* Handles CTRL events which occur during the input Area only
	 * 
	 * @param e The key event, which will contain the key Code
	 */
	private void controlKeyPressedInInputArea(KeyEvent e)
	{
		switch (e.keyCode) {
		case 'd' :
			m_inputLine.clearLine();
			break;
		case SWT.ARROW_UP:
			m_outputConsole.doLineUp();
			break;
		case SWT.ARROW_DOWN:
			m_outputConsole.doLineDown();
			break;
		case SWT.HOME:
			m_outputConsole.doScrollToTop();
			break;
		case SWT.END:
			m_outputConsole.doScrollToBottom();
			break;
		}
		
	}
	
	/* Handles CTRL events which occur during the output Area only
	 * 
	 * @param e The key event, which will contain the key Code
	 */
	
	private void controlKeyPressedInOutputArea(KeyEvent e)
	{
		switch (e.keyCode) {
		
		case SWT.ARROW_UP:
			m_outputConsole.doLineUp();
			break;
		case SWT.ARROW_DOWN:
			m_outputConsole.doLineDown();
			break;
		case SWT.HOME:
			m_outputConsole.doScrollToTop();
			break;
		case SWT.END:
			m_outputConsole.doScrollToBottom();
			break;
		}
		
	}
	

	/*
	 * @see org.eclipse.swt.events.KeyListener#keyReleased(org.eclipse.swt.events.KeyEvent)
	 */
	public void keyReleased(KeyEvent e) {
		// Handle key release depending on what has focus
		// and depending on the console mode
		switch (getConsoleMode()) {
		case UserInput:
			if (e.widget == m_stInputLine && m_inputLine.isAutoCompleteWindowOpen()) {
				return;
			}
			break;
		}
	}

	/*
	 * @see org.eclipse.swt.custom.VerifyKeyListener#verifyKey(org.eclipse.swt.events.VerifyEvent)
	 */
	public void verifyKey(VerifyEvent event) {
		// If a incremental search is in progress, send the key over to the
		// find/replace mechanism for handling (do not send it through keyPressed)
		
		if (m_performingIncrementalSearch)
		{
			incrementalFindTarget.verifyKey(event);
			event.doit = false;
			return;
		}

		// Handle verify key depending on what has focus
		// and depending on the console mode
		switch (getConsoleMode()) {
		case UserInput:
			switch (event.keyCode) {
			 
			// Tab and Enter must not insert text into the input line. Enter is handled in
			// keyPressed through doCarriageReturn.
			case SWT.TAB:
			case SWT.CR:
				// Suppress the default handling of these keys
				event.doit = false;
				break;
			}
			break;
		case Pagination:
			// While paging only ESC, space and CTRL-'c' reach the widget.
			switch (event.keyCode) {
			case SWT.ESC:
			case 0x20:
				break;
			// Without CTRL, 'c' falls through to default and is suppressed like every other key.
			case 'c':
				// Let CTRL-'c' through during pagination; all other
				// keys are ignored
				if (event.stateMask == SWT.CTRL) {
					event.doit = true;
					break;
				}

				
			default:
				event.doit = false;
				break;
			}
			break;

		} // end of switch on console mode
	}

	/*
	 * This is used to actually forward the command line input
	 * from user to the script request
	 * 
	 * @param
	 * 				The Command line input from user
	 * 
	 */
	public void forwardCmdin(String input)
	{
		
		// Forward the input to the executing command request
		executingRequest.processInput(input);
		
	}
		

	public void executeCommand(CommandExecutionRequest request) {
		Command cmd = request.getCommand();
		boolean executingScript = false;
		
		// Only the "source" command routes status reports from the external plugin to this shell
		// and sets its executing-script flag.
		if ("source".equals(cmd.getName())) //$NON-NLS-1$
		{
			CWDebugUIPlugin cwplugin = CWDebugUIPlugin.getDefault();
			// route script status to this shell while the script runs
			cwplugin.setDebuggerShellStatusHandler(scriptStatusHandler);
			cwplugin.setIsExecutingScript(true);
			executingScript = true;
		}

		// Route the request to the request handler; Save
		// pointer to the request in local member variable
		// for input event handling
		executingRequest = request;
		Job job = request.startJob();

		if (executingScript == true) {
			// Both settings are cleared when the job is done, however it ended.
			job.addJobChangeListener(new JobChangeAdapter() {
				public void done(IJobChangeEvent event) {
						CWDebugUIPlugin cwplugin = CWDebugUIPlugin.getDefault();
						cwplugin.setIsExecutingScript(false);
						cwplugin.setDebuggerShellStatusHandler(null);
					}
			});
		}
	}

	/** 
	 * Informs the Debugger Shell of a termination state.  Handles
	 * cleaning up to prepare for a future executing command.
	 */
	public void terminateCommand() {
		if (executingRequest != null) {
			// Clear out any remaining pasted commands
			remainingPastedCommandsText = null;
			m_outputConsole.appendTextToOutput(
					EditorMessages.DebuggerShell_Err_CommandCanceled,
					Config.DebuggerShellColor.COLOR_ERROR_TEXT);
			// The mode returns to UserInput only for a cancelled request; otherwise it is left as
			// it is. The request is dropped either way.
			if (executingRequest.isCanceled())
				setConsoleMode(ConsoleMode.UserInput);
			executingRequest = null;
		}

	}
	
	/*
	 * This method is to switch the Debugger Shell to Command Input mode, the mode
	 * allows users to interact with the command line during execution of a script.
	 * 
	 */
	public boolean inputCommand()
	{
		// This returns false while paging, when the mode cannot change.
		return setConsoleMode(ConsoleMode.CommandInput);
	}
	
	public void finishCommand() {
		// Was there leftover text to run
		if ((remainingPastedCommandsText != null) && (remainingPastedCommandsText.length() > 0) &&
			((m_consoleMode == ConsoleMode.UserInput) || (m_consoleMode == ConsoleMode.CommandInput)) )
		{
			Display.getDefault().asyncExec(new Runnable() {
				
				/* Execute the pasted commands synchronized so that they pause 
				 * only before	the next command is run.
				 */
				@Override
				public synchronized void run()
				{
					// The field is read when the runnable runs, not when it is queued, so text
					// cleared in the meantime by executeStopPagination or terminateCommand (null)
					// is not replayed; executePastedCommands returns on null.
					executePastedCommands(remainingPastedCommandsText);
				}
			});
		}
	}

	/** 
	 * This method is used to give focus to the appropriate debugger
	 * shell component
	 */
	public void setFocus() {
		
		// Just use the current console mode to set focus
		setConsoleMode(getConsoleMode());
		
	}

	/** 
	 * This method is used to retrieve the current console mode
	 */
	public ConsoleMode getConsoleMode() {
		return m_consoleMode;
	}

	/** 
	 * This method is used to set the current console mode.  Note that
	 * the widget updates for the new mode happen synchronously so that
	 * they do not occur asynchronously (which could cause discrepancies
	 * between the set value and the value retrieved immediately after
	 * the set has been finished).
	 * 
	 * If the console mode is ConsoleMode.Pagination and the new mode is
	 * ConsoleMode.CommandExecuting or ConsoleMode.CommandInput, the
	 * console mode is not changed.
	 * 
	 * @param mode
	 * 					The new console mode
	 * 
	 * @return boolean indicating whether the console mode was set
	 * 
	 */
	public boolean setConsoleMode(ConsoleMode mode) {
		
		// The check and the assignment share the lock so a concurrent caller cannot slip a mode in
		// between. Once in Pagination, only UserInput or Pagination can replace it;
		// CommandExecuting and CommandInput are refused with false.
		synchronized (this)
		{
			// If already in pagination, ignore execute command and command input modes
			if ((m_consoleMode == ConsoleMode.Pagination)
			&& ((mode == ConsoleMode.CommandExecuting) || (mode == ConsoleMode.CommandInput)))
			{
				return false;
			}
			
			m_consoleMode = mode;
		}
		
		switch (mode) {
		case CommandExecuting:

				// syncExec makes the widget switch complete before this method returns. From a
				// non-UI thread the caller blocks until the UI thread has run it.
				Display.getDefault().syncExec(new Runnable() {
				public void run() {
					m_cmdAreaLayout.topControl = m_compCommandExecution;
					m_compCommandArea.layout();
					m_stOutputArea.setFocus();
					// Terminate is enabled in every mode but UserInput, and Clear only in
					// UserInput, so the two are never enabled together.
					m_actionTerminate.setEnabled(m_consoleMode != ConsoleMode.UserInput);
					m_actionClear.setEnabled(
							m_consoleMode == ConsoleMode.UserInput);
				}
			});
			
			break;
			
		case UserInput:

				Display.getDefault().syncExec(new Runnable() {
				public void run() {
					m_cmdAreaLayout.topControl = m_compInputLine;
					m_compCommandArea.layout();
					m_stInputLine.setFocus();
					m_actionTerminate.setEnabled(m_consoleMode != ConsoleMode.UserInput);
					m_actionClear.setEnabled(
							m_consoleMode == ConsoleMode.UserInput);
				}
			});

			break;
			
		case Pagination:

				Display.getDefault().syncExec(new Runnable() {
				public void run() {
					m_cmdAreaLayout.topControl = m_compPagination;
					m_compCommandArea.layout();
					m_stOutputArea.setFocus();
					m_actionTerminate.setEnabled(m_consoleMode != ConsoleMode.UserInput);
					m_actionClear.setEnabled(
							m_consoleMode == ConsoleMode.UserInput);
				}
			});
			
			break;

		case CommandInput:

				Display.getDefault().syncExec(new Runnable() {
				public void run() {
					m_cmdAreaLayout.topControl = m_compExecutionInput;
					m_compCommandArea.layout();
					m_stCmdinLine.setFocus();
					m_actionTerminate.setEnabled(m_consoleMode != ConsoleMode.UserInput);
					m_actionClear.setEnabled(
							m_consoleMode == ConsoleMode.UserInput);
				}
			});
			
			break;

		default:
			assert false;
			return false;
		}

		return true;
	}

	@Override
	public void setTextForPagination(int newCurrentPage, int newTotalPages) {
		// For example 2 and 5 fill the page placeholders of the paging text.
		m_lblPagination.setText(MessageFormat.format(EditorMessages.DebuggerShell_PagingText,
				Integer.valueOf(newCurrentPage), Integer.valueOf(newTotalPages)));
	}
	
	public void setTextForCommandExecution() {
		m_lblCommandExecution.setText(EditorMessages.DebuggerShell_ExecutingStatus);
	}

	public void setDocumentText(String text) {
		document.set(text);
		// setTopIndex with the largest int scrolls to the last line.
		textView.setTopIndex(Integer.MAX_VALUE);
	}
	
	public void appendDocumentText(String text) {
		try {
			// New text is inserted at the end; a bad offset is only logged, and the view still
			// scrolls to the bottom.
			document.replace(document.getLength(), 0, text);
		} catch (BadLocationException e) {
			CWExceptionLogger.log(e);
		}
		textView.setTopIndex(Integer.MAX_VALUE);
	}

	public void textViewSetRedraw(boolean redraw) {
		textView.getTextWidget().setRedraw(redraw);
	}

	public TextViewer getTextViewer() {
		return textView;
	}
	/**
	 * Selects all of the text either in the output area or the input area
	 * depending on which widget is passed in as a parameter.  The output
	 * area selection excludes its last character.
	 *
	 * @param widget The styledtext widget to select all the text from
	 */
	private void selectAllText(StyledText widget)
	{
		if (widget != m_stOutputArea)
			widget.selectAll();
		else {
			// The output area's selection stops one character short of the end. With 10 characters
			// this selects offsets 0 to 9, nine characters. An empty area gets an empty selection.
			int characterCount = widget.getCharCount();
			if (characterCount == 0)
				widget.setSelection(0, 0);
			else
				widget.setSelection(0, characterCount - 1);
		}
	}

	/**
	 * Deselects all of the text either in the output area or the input area
	 * depending on which widget is passed in as a parameter.  Note that
	 * the getCaretOffset for the selection seems to vary with the type
	 * of widget.
	 *
	 * @param widget The styledtext widget to deselect all the text from
	 */
	private void deselectText(StyledText widget)
	{
		Point p = widget.getSelectionRange();
		// The y of the range is the selection length; with no selection the caret is left where it
		// is.
		if (p.y == 0)
			return;

		int caretPosition = widget.getCaretOffset();
		if (widget != m_stOutputArea)
			widget.setSelection(caretPosition, caretPosition);
		else {
			// In the output area the collapsed caret is placed one before the current offset, but
			// never below 0.
			if (caretPosition == 0)
				widget.setSelection(caretPosition, caretPosition);
			else
				widget.setSelection(caretPosition - 1, caretPosition - 1);
		}
	}

    /** 
     * Get the Adapter for find/replace and incremental find, falling back
     * to the superclass implementation.
     */
	@Override
	@SuppressWarnings("unchecked")
	public Object getAdapter(Class clazz)
	{
		// Find/replace goes to the viewer's target, and incremental find to this view's own
		// target.
		if (clazz == IFindReplaceTarget.class)
			return textView.getFindReplaceTarget();
		if (clazz == DebuggerShellIncrementalFindTarget.class)
			return incrementalFindTarget;
		return super.getAdapter(clazz);
	}

	 /**
     * Returns the number of lines per page for the text output.
     * @return - an int value which is the lines per page 
     */
	@SuppressWarnings("static-access")
	public int getLinesPerPage() {
		return m_debuggerLayout.getLinesPerPage();
	}
	
	
	/** 
	 * This method is used to set the performingIncrementalSearch flag.  While
	 * an incremental search is in progress, keys are forwarded to the
	 * incremental find target.
	 */
	public void setPerformingIncrementalSearch(boolean state) {
		m_performingIncrementalSearch = state;
	}
	
	/**
	 * Informs the output console that it should do a
	 * check on the position of its scroll.
	 */
	public void checkScrollPosition() {
		m_outputConsole.checkScrollPosition();
	}
	
	/**
	 * Collapses the selection of the current input line to its start.
	 */
	public void removeInputLineSelection() {
		StyledText stLine = getCurrentStInputLine();
		Point pt = stLine.getSelectionRange();
		stLine.setSelection(pt.x);
	}
	
	/**
     * Disposes of the input and output console instances 
     */
	@Override
	public void dispose() {
		
		m_config.getColorRegistry().removeListener(this);
		m_config.getFontRegistry().removeListener(this);
		if (m_debuggerShell == this)
			m_debuggerShell = null;

		// The helpers are disposed before the part itself.
		m_outputConsole.dispose();
		m_inputLine.dispose();
		m_cmdinLine.dispose();
		super.dispose();
	}

	/**
	 * Must also execute actions on the various areas of the Debugger Shell when
	 * any preference change occurs within Debugger Shell Preference panels.
	 * In this case, any color and font changes are applied to the widgets.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		
		m_compOverallComposite.setBackground(m_config.getColorRegistry().get(
							 Config.DebuggerShellColor.COLOR_COMMAND_BACKGROUND.toString()));
		
		m_stOutputArea.setForeground(m_config.getColorRegistry().get(
				  Config.DebuggerShellColor.COLOR_COMMAND_TEXT.toString()));
		m_stOutputArea.setBackground(m_config.getColorRegistry().get(
				 Config.DebuggerShellColor.COLOR_COMMAND_BACKGROUND.toString()));

		m_lblCommandExecution.setForeground(m_config.getColorRegistry().get(
				  Config.DebuggerShellColor.COLOR_COMMAND_TEXT.toString()));
		m_lblCommandExecution.setBackground(m_config.getColorRegistry().get(
				  Config.DebuggerShellColor.COLOR_COMMAND_BACKGROUND.toString()));
		
		m_compCommandArea.setForeground(m_config.getColorRegistry().get(
				  Config.DebuggerShellColor.COLOR_COMMAND_TEXT.toString()));
		m_compCommandArea.setBackground(m_config.getColorRegistry().get(
				  Config.DebuggerShellColor.COLOR_COMMAND_BACKGROUND.toString()));
		m_lblPrompt.setForeground(m_config.getColorRegistry().get(
				  Config.DebuggerShellColor.COLOR_COMMAND_TEXT.toString()));
		m_lblPrompt.setBackground(m_config.getColorRegistry().get(
				  Config.DebuggerShellColor.COLOR_COMMAND_BACKGROUND.toString()));
		m_stInputLine.setForeground(m_config.getColorRegistry().get(
				  Config.DebuggerShellColor.COLOR_COMMAND_TEXT.toString()));
		m_stInputLine.setBackground(m_config.getColorRegistry().get(
				  Config.DebuggerShellColor.COLOR_COMMAND_BACKGROUND.toString()));
		m_stCmdinLine.setForeground(m_config.getColorRegistry().get(
				  Config.DebuggerShellColor.COLOR_COMMAND_TEXT.toString()));
		m_stCmdinLine.setBackground(m_config.getColorRegistry().get(
				  Config.DebuggerShellColor.COLOR_COMMAND_BACKGROUND.toString()));
		m_lblPagination.setForeground(m_config.getColorRegistry().get(
				  Config.DebuggerShellColor.COLOR_COMMAND_TEXT.toString()));
		m_lblPagination.setBackground(m_config.getColorRegistry().get(
				  Config.DebuggerShellColor.COLOR_COMMAND_BACKGROUND.toString()));
		getFontInformation();
		m_stOutputArea.setFont(m_defaultFont);
		m_lblCommandExecution.setFont(m_paginationFont);
		m_lblPagination.setFont(m_paginationFont);
		m_lblPrompt.setFont(m_defaultFont);
		m_stInputLine.setFont(m_defaultFont);
		m_stCmdinLine.setFont(m_defaultFont);
	}
	
	public void widgetDefaultSelected(SelectionEvent e) {}
	
	public void widgetSelected(SelectionEvent e) {
		
		StyledText stLine = getCurrentStInputLine();
		
		if (e.widget == stLine) {
			String outputConsoleSelectedText = m_outputConsole.getWidget().getSelectionText();
			// A selection in the input line removes the output selection, so only one area holds a
			// selection at a time; copy relies on this when it prefers the output area.
			if ( outputConsoleSelectedText != null && outputConsoleSelectedText != "") { //$NON-NLS-1$
				Point pt = m_outputConsole.getWidget().getSelection();
				// The output selection collapses to its start offset.
				m_outputConsole.getWidget().setSelectionRange(pt.x,0);
			}
		}
		else if (e.widget == m_stOutputArea) {
			String inputLineSelectedText = stLine.getSelectionText();
			if ( inputLineSelectedText != null && inputLineSelectedText != "") { //$NON-NLS-1$
				Point pt = stLine.getSelection();
				// getSelection returns start and end offsets, so the input line collapses to the
				// end of its old selection.
				stLine.setSelectionRange(pt.y,0);
			}
		}
	}

	/**
	 * This method gets the current (which may be regular or command input) input line
	 * @return StyledText The "current" input line
	 */
	private StyledText getCurrentStInputLine() {
		// Only CommandInput uses the script input line; every other mode uses the main input line.
		return getConsoleMode() == ConsoleMode.CommandInput ? m_stCmdinLine : m_stInputLine;
	}
	
	/**
	 * Takes a command/text passed in (say from the clipboard) and takes out the first line
	 * break and everything afterwards.  This makes sure that the line break is dealt with
	 * (in the case of paste, passed to the inputLine operating on the keyboard feed).
	 *
	 *@param text The text to match
	 *@return String - text up to the first line break
	 */
	public static String stripLineBreak(String text)
	{
		// This returns the text before the first line break, or all of it when there is none. For
		// example "ls\r\n" gives "ls".
		Matcher matcher = lineBreakPattern.matcher(text);
		if (!matcher.find())
			return text;
		
		String result = text.substring(0, matcher.start());
		// The input is expected to hold at most one break, at its very end.
		assert matcher.end() == text.length();
		return result;
	}

}
