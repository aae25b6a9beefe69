package com.elnerix.debuggershell.views;

import com.elnerix.debuggershell.DebuggerShellPlugin;
import com.elnerix.debuggershell.actions.EditorMessages;
import com.elnerix.debuggershell.config.Config;
import com.elnerix.debuggershell.model.Command;
import com.elnerix.debuggershell.model.CommandHistory;
import com.elnerix.debuggershell.model.Engine;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.bindings.keys.KeyStroke;
import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.jface.fieldassist.IContentProposalProvider;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Handles the input line widget
 */
public class InputLine implements ModifyListener, Listener, IPropertyChangeListener {

  /**
   * The StyledText widget.
   */
  private StyledText m_stInputLine;

  private DebuggerShell m_debuggerShell;

  /**
   * Prompt's string in console's mode.
   */
  public static final String PROMPT = "%>";
  // fields
  private Config m_config;
  protected int m_filterTextLength = 0;

  /**
   * Set before any programmatic setText so the ModifyEvent it fires does not overwrite the history
   * head with recalled or cleared text.
   */
  private boolean m_suppressNextModificationFromHistory;
  private OutputConsole m_console;
  private CommandHistory m_cmdHistory;

  private ProposalLabelProvider m_proposalLabelProvider;
  private ContentProposalAdapter m_adapterSpace;
  private ContentProposalAdapter m_adapterTab;

  /**
   * Constructor
   * @param stInputLine
   *          the input line widget
   * @param debuggerShell
   *          the owning shell
   * @param config
   *          the configuration providing colors and autocomplete settings
   * @param output
   *          the output console
   */
  InputLine(StyledText stInputLine, DebuggerShell debuggerShell, Config config, OutputConsole output) {
    m_debuggerShell = debuggerShell;
    m_console = output;
    m_config = config;
    // Removed again in dispose(); the registry holds this listener until then.
    m_config.getColorRegistry().addListener(this);
    m_stInputLine = stInputLine;
    m_cmdHistory = DebuggerShellPlugin.getDefault().getCommandHistory();
    m_stInputLine.addModifyListener(this);

    m_stInputLine.setBackground(config.getColorRegistry().get(Config.DebuggerShellColor.COLOR_COMMAND_BACKGROUND.toString()));
    m_stInputLine.setForeground(config.getColorRegistry().get(Config.DebuggerShellColor.COLOR_COMMAND_TEXT.toString()));

    m_proposalLabelProvider = new ProposalLabelProvider();
    installContentProposal();
  }

  public StyledText getWidget() {
    return m_stInputLine;
  }

  private void installContentProposal() {
    // proposals are activated by TAB
    m_adapterTab = new ContentProposalAdapter(m_stInputLine, new StyledTextContentAdapter(), getContentProposalProvider(), KeyStroke.getInstance(0, SWT.TAB),
        new char[0]);
    m_adapterTab.setAutoActivationDelay(m_config.getAutocompleteActivationDelay());
    m_adapterTab.setPropagateKeys(false);
    m_adapterTab.setFilterStyle(3);
    m_adapterTab.setProposalAcceptanceStyle(1);
    m_adapterTab.setLabelProvider(m_proposalLabelProvider);
    m_adapterTab.setPopupSize(new Point(200, 100));
    m_adapterTab.setInfoPopupSize(new Point(350, 300));

    // and by CTRL+SPACE
    m_adapterSpace = new ContentProposalAdapter(m_stInputLine, new StyledTextContentAdapter(), getContentProposalProvider(),
        KeyStroke.getInstance(SWT.CTRL, ' '), new char[0]);
    m_adapterSpace.setAutoActivationDelay(m_config.getAutocompleteActivationDelay());
    m_adapterSpace.setPropagateKeys(false);
    m_adapterSpace.setFilterStyle(3);
    m_adapterSpace.setProposalAcceptanceStyle(1);
    m_adapterSpace.setLabelProvider(m_proposalLabelProvider);
    m_adapterSpace.setPopupSize(new Point(200, 100));
    m_adapterSpace.setInfoPopupSize(new Point(350, 100));
  }

  private IContentProposalProvider getContentProposalProvider() {
    // Always built without short forms, so only prefix-matching CommandProposal items are offered,
    // never CommandReplaceProposal.
    return new ProposalProvider(false);

  }

  /**
   * Suppresses next modification if suppression is needed for partial history actions second half
   * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
   */
  public void modifyText(ModifyEvent e) {
    // Only typed edits update the history head; the flag is consumed by exactly one modification.
    if (!m_suppressNextModificationFromHistory) {
      m_cmdHistory.updateHead(m_stInputLine.getText());// check history
    } else {
      m_suppressNextModificationFromHistory = false;
    }

  }

  /** @return true if any (space or tab) autocomplete window is open */
  public boolean isAutoCompleteWindowOpen() {
    if (!m_adapterSpace.isOpen() && !m_adapterTab.isOpen()) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * Checks that autocomplete option is not a directory proposal (which may have additional autocomplete options for sub-directories or files in it)
   * @param p
   *          the proposal to evaluate
   * @return true if an additional sub-listing of the topic exists
   */
  public static boolean isAutoCompleteNested(IContentProposal p) {
    // Exact class comparison, so subclasses of FileProposal are not treated as file proposals.
    if (p.getClass() != FileProposal.class) {
      return false;
    }

    File f = ((FileProposal) p).getFile();
    // '.' is a directory but is excluded, since descending into it would list the same folder
    // again.
    if (f.isDirectory() && !f.getName().equals(".")) {
      return true; // but skip '.'
    } else {
      return false;
    }
  }

  public static boolean isCommandProposal(IContentProposal p) {
    if ((p.getClass() == CommandProposal.class) || (p.getClass() == CommandReplaceProposal.class)) {
      return true;
    } else {
      return false;
    }

  }

  public static boolean isFileProposal(IContentProposal p) {
    if (p.getClass() == FileProposal.class) {
      return true;
    } else {
      return false;
    }
  }

  public static boolean isCurDirectory(IContentProposal p) {
    if (p.getClass() != FileProposal.class) {
      return false;
    }
    File f = ((FileProposal) p).getFile();
    if (f.isDirectory() && f.getName().equals(".")) {
      return true;
    } else {
      return false;
    }
  }

  public void switchFocusOnKeyPress(KeyEvent e) {

    m_stInputLine.forceFocus();
    // Only keys pressed without modifiers are forwarded; insert() does not move the caret, so it
    // is advanced past the new character.
    if (e.stateMask == 0) {
      m_console.doScrollToBottom();
      m_stInputLine.insert(new String(new char[] { e.character }));
      m_stInputLine.setCaretOffset(m_stInputLine.getCaretOffset() + 1);
    }
  }

  public void keyReleased(KeyEvent event) {
    // do nothing
  }

  /**
   * Disposes of this input line
   */
  public void dispose() {
    // Pairs with the addListener in the constructor.
    m_config.getColorRegistry().removeListener(this);
    m_proposalLabelProvider.dispose();
  }

  public void handleEvent(Event event) {
    m_console.handleMouseWheelEvent(event);
  }

  public void invokeAction(int actionID) {
    m_stInputLine.invokeAction(actionID);
  }

  public void setFocus() {
    m_debuggerShell.setFocus();
  }

  /**
   * Any registry change reapplies both colors, whichever key changed.
   */
  public void propertyChange(PropertyChangeEvent event) {
    m_stInputLine.setBackground(m_config.getColorRegistry().get(Config.DebuggerShellColor.COLOR_COMMAND_BACKGROUND.toString()));
    m_stInputLine.setForeground(m_config.getColorRegistry().get(Config.DebuggerShellColor.COLOR_COMMAND_TEXT.toString()));
  }

  // //////////////////////////////////////////////////////////////////////////////
  // Commands History
  // //////////////////////////////////////////////////////////////////////////////

  /**
   * Takes previous command from history
   */
  public void doPreviousHistory() {
    if (m_cmdHistory.hasPrevious()) {
      // Set before setText so the recalled entry is not written back as the history head.
      m_suppressNextModificationFromHistory = true;
      String cmdLine = m_cmdHistory.moveBackward();
      m_stInputLine.setText(cmdLine);
      m_stInputLine.setCaretOffset(cmdLine.length());
    }
  }

  /**
   * Takes next command from history
   */
  public void doNextHistory() {
    if (m_cmdHistory.hasNext()) {
      m_suppressNextModificationFromHistory = true;

      String nextCmd = m_cmdHistory.moveForward();
      String cmdLine = nextCmd;

      m_stInputLine.setText(cmdLine);
      m_stInputLine.setCaretOffset(cmdLine.length());
    }
  }

  /**
   * Clears final line in command shell
   */
  public void clearLine() {
    // Clearing must not replace the history head with an empty string.
    m_suppressNextModificationFromHistory = true;
    m_stInputLine.setText("");
    m_stInputLine.setCaretOffset(0);
  }

  public void appendText(String text) {
    m_stInputLine.setText(m_stInputLine.getText() + text);
  }

  private Engine engine() {
    return DebuggerShellPlugin.getDefault().getCommandLineDebuggerEngine();
  }

  // //////////////////////////////////////////////////////////////////////////////
  // Command Execution
  // //////////////////////////////////////////////////////////////////////////////

  /**
   * Executes command
   */
  public void doCarriageReturn() {
    // Marks the execution in history before the line is cleared; the flag then makes setText("")
    // skip the history update.
    m_cmdHistory.commandExecuted();
    m_suppressNextModificationFromHistory = true;

    final String input = DebuggerShell.stripLineBreak(m_stInputLine.getText());
    m_stInputLine.setText("");

    m_console.appendCommandLine(PROMPT + input);
    m_debuggerShell.setTextForCommandExecution();

    // switch mode to command execution
    m_debuggerShell.setConsoleMode(ConsoleMode.CommandExecuting);

    CommandLineParser parser = new CommandLineParser();
    // Tokens are parsed on the UI thread; the job only reads the final array, never the widget.
    final CommandLineParser.Token[] tokens = parser.parse(input);

    Job job = new Job(EditorMessages.InputLine_IssueCommandJob) {
      @Override
      protected IStatus run(IProgressMonitor monitor) {
        Command command = null;
        List<String> args = new ArrayList<String>();
        boolean commandCreated = false;

        try {
          // If several Command tokens occur, the last one wins; other token types are ignored.
          for (CommandLineParser.Token t : tokens) {
            switch (t.getType()) {
            case Command:
              command = engine().getCommand(t.getImage());
              break;
            case Argument:
              args.add(t.getImage());
              break;
            default:
              // do nothing
            }
          }

          if (command != null) {
            m_debuggerShell.executeCommand(engine().createExecutionRequest(command, args.toArray(new String[0]), m_console));
            commandCreated = true;
          }
          // in case command wasn't specified or created, switch mode back
        } finally {
          // Restores user input mode when no Command token was found or building the request
          // threw; otherwise the executing command owns the mode switch.
          if (!commandCreated) {
            m_debuggerShell.setConsoleMode(ConsoleMode.UserInput);
          }
        }
        return Status.OK_STATUS;
      }
    };

    job.schedule();
  }

  class ProposalProvider implements IContentProposalProvider {

    private static final String PARENT_FOLDER = ".."; //$NON-NLS-1$
    private static final String CURRENT_FOLDER = "."; //$NON-NLS-1$

    private boolean useCommandShortForms;

    public ProposalProvider(boolean useCommandShortForms) {
      super();
      this.useCommandShortForms = useCommandShortForms;
    }

    /**
     * Only text left of the caret is considered. Example: "ld " with caret at 3 lists all files;
     * "l" filters commands by prefix.
     */
    public IContentProposal[] getProposals(String fullContents, int position) {
      int pos;
      // get always text from first position to current caret position
      String contents = fullContents.substring(0, position);
      String trimmed = contents.trim();

      // check for empty string
      if (trimmed.length() == 0) {
        // populate list with all commands
        return getCmdProposals(engine().getCommands());
      }

      // check for command list (first item only)
      if (trimmed.indexOf(' ') == -1) // if no spaces then it is first argument
      {
        // A single word with a trailing space means the command is complete and its first argument
        // is empty.
        if (!contents.endsWith(" ")) { // space means we have a list of commands now
          return cmdFilter(engine().getCommands(), trimmed);
        } else {
          return fileFilter(""); // all files unfiltered string
        }
      }

      // lets roll on the first argument (assume b/w first and second space)
      //
      // adv let's handle multiple quotes.. of args such as [cmd "one two" "three four"]
      String sub = contents;
      // get the first "good" (non-empty) character, this skips possible string of spaces at the beginning.
      // this isn't really advised but we will handle it
      for (pos = 0; sub.charAt(pos) == ' '; pos++) {

      }
      // Safe: trimmed is non-empty here, so a non-space character exists before the end.
      sub = sub.substring(pos);

      // handle beginning quotes in extreme case of "command 'path"
      pos = sub.indexOf(' '); // skip command text itself
      // trimmed holds a space, so indexOf cannot return -1; sub now starts at the space after the
      // command.
      sub = sub.substring(pos);
      boolean quoted = false; // is there a quote (user not done) in 1st arg? if so match it exactly - saved for filtering in case of 2+ args
      int startMarkPos = sub.indexOf('"');
      while (startMarkPos != -1) {
        int endMarkPos;
        if ((startMarkPos + 1) == sub.length()) // trailing char set the "missing" end tag index
        {
          endMarkPos = -1;
        } else {
          endMarkPos = sub.indexOf('"', startMarkPos + 1);
        }

        if (endMarkPos == -1) // no ending mark
        {
          // An unclosed quote marks the argument being typed; only that argument is matched below.
          quoted = true;
          sub = sub.substring(startMarkPos - 1);
          break;
        } else {
          // we have found an ending mark
          if ((endMarkPos + 1) == sub.length()) {
            return new IContentProposal[0];
          } // this was the very end (see desc of the - 1 above
          pos = endMarkPos + 1;
          sub = sub.substring(pos);
        }
        startMarkPos = sub.indexOf('"'); // check again!
      }

      ArrayList<IContentProposal> matches = new ArrayList<IContentProposal>();

      // Each space-separated piece is handed to fileFilter and all matches are merged; with an
      // open quote only one pass runs.
      pos = sub.indexOf(' '); // just loop through all spaces, this doesn't give ++ on each iteration
      while (pos != -1) { // ie not a file
        sub = sub.substring(pos);
        // get the next "good" (non-empty) character, this skips possible string of spaces at the beginning.
        for (pos = 0; pos < sub.length() && sub.charAt(pos) == ' '; pos++) { // if we are on the last space we check end(pos = length) and fail on the 2nd clause
                                                                             // so line noted below is safe
        }
        if (quoted) {
          // Steps over the opening quote so it is not part of the path passed to fileFilter.
          pos = pos + 1; // always on top of a quote at this point
        }
        sub = sub.substring(pos);
        pos = 0;
        IContentProposal[] fileProposal = fileFilter(sub);
        if (fileProposal.length > 0) {
          matches.addAll(Arrays.asList(fileProposal));
        }
        if (quoted) {
          break;
        } // pos will always be found 1st otherwise
        else {
          pos = sub.indexOf(' ');
        }
      }
      return matches.toArray(new IContentProposal[matches.size()]);
    }

    final private String sep = System.getProperty("file.separator");
    final private char sepCh = sep.charAt(0);

    private String norm(String path) {
      // Replaces the foreign separator with the platform one. Example on Windows: "a/b" becomes
      // "a\b".
      String notSep = "/".equals(sep) ? "\\" : "/";
      return path.replace(notSep, sep);
    }

    /**
     * Proposes files and folders matching the given (possibly partial) path.
     */
    private IContentProposal[] fileFilter(String image) {
      String s = norm(image);
      String abs = "";

      // A second character of ':' marks a drive path such as "C:".
      boolean isDos = (s.length() > 1 && s.charAt(1) == ':');
      boolean isAbs = isDos || s.startsWith(sep);

      if (isAbs) {
        // A rooted path without a drive takes the working directory's drive. Example: working dir
        // "C:\work", input "\tmp" gives "C:\tmp".
        if (!isDos && engine().getWorkingDirectory().charAt(1) == ':') {
          abs += engine().getWorkingDirectory().substring(0, 2); // handle absolute path for Windows here (/file on Windows marks relative to root saved
                                                                 // as abs in autoc)
        }
        abs += s;
        // A bare drive "C:" becomes "C:\" so its root folder is listed.
        if (s.length() == 2 && s.charAt(1) == ':') // Windows cfg
        {
          abs += sep; // set up next iteration
        }
      } else {
        abs = norm(engine().getWorkingDirectory()); // chop abs path on working dir string (ok)
        // Guarantees a separator between the working directory and the typed fragment.
        if (abs.charAt(abs.length() - 1) != sepCh) {
          abs += sep;
        }
        if (s.length() > 0) {
          abs += s;
        }
      }

      // Cuts at the last separator to get the folder to list. Example: "/home/u/src/ma" gives
      // "/home/u/src/".
      int pos = abs.lastIndexOf(sepCh);
      assert pos != -1;
      String cwd = abs.substring(0, pos + 1); // chop next "folder/" or "path/fi" to just last folder or nothing so we can lookup the folder's files

      // handle fragpath looping
      File currentFile = new File(cwd);
      // A nonexistent or non-folder prefix yields no proposals.
      if (!currentFile.isDirectory()) // catch 1st iteration
      {
        return new FileProposal[0];
      }

      List<FileProposal> results = new ArrayList<FileProposal>();
      int caretPos = m_stInputLine.getCaretOffset();

      // add '.' as valid autocomplete option
      if (s.length() > 0 && (s.endsWith(sep) || s.endsWith(sep + CURRENT_FOLDER))) // cfg of "fragpath/fragpath/." or "fragpath/fragpath/"
      {
        results.add(new FileProposal(new File(cwd, "."), abs.length(), caretPos));
      }

      if ((s.length() == 0) || s.endsWith(sep) || s.endsWith(sep + CURRENT_FOLDER) || s.endsWith(sep + PARENT_FOLDER)) // cfg of only "fragpath/" or
                                                                                                                       // "fragpath/." or "fragpath/.."
      {
        // only add ".." if it will not have the same canonical path as the current file
        // compare current folder
        File cwdFile = new File(cwd);
        File upFile = new File(cwd, "..");

        try {

          // At a filesystem root the folder and its ".." have the same canonical path, so ".." is
          // not offered there.
          if (!cwdFile.getCanonicalPath().equals(upFile.getCanonicalPath())) {
            results.add(new FileProposal(new File(cwd, PARENT_FOLDER), abs.length(), caretPos));
          }
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      File[] children = currentFile.listFiles();
      // listFiles() returns null for a non-directory or an I/O error; then only the "." and ".."
      // entries remain.
      if (children != null) {
        for (File f : children) {
          // Keeps children whose absolute path extends the typed path. Example: "/home/u/src/ma"
          // matches "/home/u/src/main.c".
          if (f.getAbsolutePath().startsWith(abs)) {
            results.add(new FileProposal(f, abs.length(), caretPos));
          }
        }
      }

      return results.toArray(new FileProposal[0]);

    }

    private IContentProposal[] cmdFilter(Command[] commands, String image) {
      List<IContentProposal> results = new ArrayList<IContentProposal>();

      for (Command c : commands) {
        // Without short forms the name must start with the typed text; with them it may appear
        // anywhere in the name.
        if (!useCommandShortForms && c.getName().startsWith(image)) {
          results.add(new CommandProposal(c, image.length(), m_stInputLine.getCaretOffset()));
        } else if (useCommandShortForms && (c.getName().indexOf(image) != -1)) {
          results.add(new CommandReplaceProposal(c));
        }
      }

      return results.toArray(new IContentProposal[0]);
    }

    private IContentProposal[] getCmdProposals(Command[] commands) {
      IContentProposal[] proposals = new IContentProposal[commands.length];

      for (int i = 0; i < commands.length; i++) {
        if (useCommandShortForms) {
          proposals[i] = new CommandReplaceProposal(commands[i]);
        } else {
          proposals[i] = new CommandProposal(commands[i], 0, m_stInputLine.getCaretOffset());
        }
      }
      return proposals;
    }
  }

  /**
   * Runs through the same path as typed input; appendText's modification updates the history head,
   * so the command is recorded in history.
   */
  public void executeScript(String scriptPath) {
    clearLine();
    appendText("source " + scriptPath);
    doCarriageReturn();
  }

}
