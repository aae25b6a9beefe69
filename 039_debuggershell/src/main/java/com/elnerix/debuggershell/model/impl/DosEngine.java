/*
 * Serves a fixed catalogue of Windows command-interpreter commands that is built in memory instead
 * of being read from a running debugger. The constructor fills a static map of syntax text, parses
 * a built-in help listing into the commands array with HelpParser, and then attaches syntax fields
 * on a background thread. Lookups by name or short name search Namespace.getNamespaces() rather
 * than the local array, while both getCommands methods read the array directly. Execution requests
 * are split by command name between a console-clearing request and a DOS command request.
 */
package com.elnerix.debuggershell.model.impl;

import com.elnerix.debuggershell.model.Command;
import com.elnerix.debuggershell.model.CommandExecutionRequest;
import com.elnerix.debuggershell.model.Engine;
import com.elnerix.debuggershell.model.HelpParser;
import com.elnerix.debuggershell.model.Namespace;
import com.elnerix.debuggershell.utils.CLDSLog;
import com.elnerix.debuggershell.utils.CLDSUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * Represents a DOS command engine
 *
 */
public class DosEngine extends BaseCommandEngine implements Engine
{
	/**
	 * Parsed command list, assigned only by initializeCommands during construction and returned as
	 * is by getCommands(), so every caller receives this same array rather than a copy.
	 */
	private Command[] commands;
	
	// Command syntax text keyed by command name
	private static HashMap<String, String> commandSyntaxText;

	/**
	 * Constructor.
	 */
	public DosEngine()
	{
		// The map is static but reassigned here, so each new DosEngine discards the map built by
		// any earlier instance, and all instances then share the newest one.
		commandSyntaxText = new HashMap<String, String>();
		// Keys must equal a command's name exactly as getName() returns it, because
		// populateCommandSyntax does a plain map lookup; the value is laid out in COMMAND,
		// SHORTCUT, SYNTAX and EXAMPLES sections for CLDSUtil.parseStringForCommandSyntax.
		commandSyntaxText.put(
				"DIR", 
				"COMMAND    	DIR - Displays a list of files and subdirectories in a directory.\r\n" +
				"SHORTCUT	D\r\n" +
				"SYNTAX		DIR [<drive>:][<path>][<filename>] [/A[[:]<attributes>]] [/B] [/C] [/D] [/L] [/N] [/O[[:]<sortorder>]] [/P] [/Q] [/S] [/T[[:]<timefield>]] [/W] [/X] [/4] \r\n" + 
				"EXAMPLES\r\n" +
				"[drive:][path][filename]\r\n" +
				"              Specifies drive, directory, and/or files to list.\r\n" +
				"\r\n" +
				"  /A          Displays files with specified attributes.\r\n" +
				"  attributes   D  Directories                R  Read-only files\r\n" +
				"               H  Hidden files               A  Files ready for archiving\r\n" +
				"               S  System files               -  Prefix meaning not\r\n" +
				"  /B          Uses bare format (no heading information or summary).\r\n" +
				"  /C          Display the thousand separator in file sizes.  This is the\r\n" +
				"              default.  Use /-C to disable display of separator.\r\n" +
				"  /D          Same as wide but files are list sorted by column.\r\n" +
				"  /L          Uses lowercase.\r\n" +
				"  /N          New long list format where filenames are on the far right.\r\n" +
				"  /O          List by files in sorted order.\r\n" +
				"  sortorder    N  By name (alphabetic)       S  By size (smallest first)\r\n" +
				"               E  By extension (alphabetic)  D  By date/time (oldest first)\r\n" +
				"               G  Group directories first    -  Prefix to reverse order\r\n" +
				"  /P          Pauses after each screenful of information.\r\n" +
				"  /Q          Display the owner of the file.\r\n" +
				"  /S          Displays files in specified directory and all subdirectories.\r\n" +
				"  /T          Controls which time field displayed or used for sorting\r\n" +
				"  timefield   C  Creation\r\n" +
				"              A  Last Access\r\n" +
				"              W  Last Written\r\n" +
				"  /W          Uses wide list format.\r\n" +
				"  /X          This displays the short names generated for non-8dot3 file\r\n" +
				"              names.  The format is that of /N with the short name inserted\r\n" +
				"              before the long name. If no short name is present, blanks are\r\n" +
				"              displayed in its place.\r\n" +
				"  /4          Displays four-digit years\r\n" +
				"\r\n" +
				"Switches may be preset in the DIRCMD environment variable.  Override\r\n" +
				"preset switches by prefixing any switch with - (hyphen)--for example, /-W.\r\n");

		// DIR and MKDIR are the only entries, so every other listed command, MD included, finds no
		// match in populateCommandSyntax and keeps no syntax fields.
		commandSyntaxText.put(
				"MKDIR", 
				"COMMAND    	DIR - Creates a directory.\r\n" +
				"SHORTCUT	MD\r\n" +
				"SYNTAX		MKDIR [drive:]path\r\n" +
				"MD [drive:]path\r\n" +
				"EXAMPLES\r\n" +
				"If Command Extensions are enabled MKDIR changes as follows:\r\n" +
				"\r\n" +
				"MKDIR creates any intermediate directories in the path, if needed.\r\n" +
				"For example, assume \\a does not exist then:\r\n" +
				"\r\n" +
				"    mkdir \\a\\b\\c\\d\r\n" +
				"\r\n" +
				"is the same as:\r\n" +
				"\r\n" +
				"    mkdir \\a\r\n" +
				"    chdir \\a\r\n" +
				"    mkdir b\r\n" +
				"    chdir b\r\n" +
				"    mkdir c\r\n" +
				"    chdir c\r\n" +
				"    mkdir d\r\n" +
				"\r\n" +
				"which is what you would have to type if extensions were disabled.\r\n");
		
		// Must run before the thread starts, because the thread reads the commands field that this
		// call assigns; starting the thread first could hand it a null array.
		initializeCommands();
		// Syntax population runs off the constructor's thread, so the constructor returns before
		// any syntax fields are set, and code that reads them right after construction may find
		// them not yet filled.
		Thread t = new Thread() {
			public void run()
			{
				populateCommandSyntax(commands);
			}
		};
		t.start();
	}

	/**
	 * Returns a fixed drive-root path; nothing is queried, and no initialization check is made
	 * before answering.
	 */
	public String getWorkingDirectory()
	{
		return "c:\\"; //$NON-NLS-1$
	}
	
	/**
	 * Searches namespaces in the order getNamespaces() returns them and returns the first hit, so
	 * a name present in two namespaces resolves to the earlier one; returns null when none has it.
	 * The local commands array is not consulted.
	 */
	public Command getCommand(String name)
	{
		for (Namespace n : Namespace.getNamespaces())
		{
			Command c = n.findCommand(name);
			if (c != null)
			{
				return c;
			}
		}
		
		return null;
	}

	/**
	 * Same first-match search over the namespaces as getCommand, but keyed on the short name,
	 * returning null when no namespace knows it.
	 */
	public Command getCommandFromShortName(String name)
	{
		for (Namespace n : Namespace.getNamespaces())
		{
			Command c = n.findCommandFromShortName(name);
			if (c != null)
			{
				return c;
			}
		}
		
		return null;
	}
	
	public Command[] getCommands()
	{		
		return commands;
	}
	
	/**
	 * Uses matches(), so the whole name must fit the pattern: for a command named DIR, the pattern
	 * D.* selects it but D alone does not. A new array is always returned, empty when nothing
	 * matches.
	 */
	public Command[] getCommands(Pattern pattern)
	{
		ArrayList<Command> result = new ArrayList<Command>();
		
		for (Command c : commands)
		{
			if (pattern.matcher(c.getName()).matches())
			{
				result.add(c);
			}
		}
		
		return result.toArray(new Command[0]);
	}
	
	/**
	 * Builds the list of supported commands from a built-in help listing.
	 */
	private void initializeCommands()
	{
		// Each line is one entry for HelpParser, giving the command name, a shortcut and a
		// one-line description; for example DIR has shortcut D, matching the SHORTCUT line of its
		// syntax text. The shortcut REN appears for both REN and RENAME, and cls is spelled in
		// lowercase, which createExecutionRequest depends on.
		String help = new String("::   ::   cls      CL     Clears the screen.\r\n" +
				"::   ::   ASSOC    ASC    Displays or modifies file extension associations.\r\n" +
				"::   ::   AT       AT     Schedules commands and programs to run on a computer.\r\n" +
				"::   ::   ATTRIB   ATR    Displays or changes file attributes.\r\n" +
				"::   ::   BREAK    BR     Sets or clears extended CTRL+C checking.\r\n" +
				"::   ::   CACLS    CAC    Displays or modifies access control lists (ACLs) of files.\r\n" +
				"::   ::   CALL     CA     Calls one batch program from another.\r\n" +
				"::   ::   CD       CD     Displays the name of or changes the current directory.\r\n" +
				"::   ::   CHCP     CH     Displays or sets the active code page number.\r\n" +
				"::   ::   CHDIR    CHD    Displays the name of or changes the current directory.\r\n" +
				"::   ::   CHKDSK   CHKD   Checks a disk and displays a status report.\r\n" +
				"::   ::   CHKNTFS  CHKN   Displays or modifies the checking of disk at boot time.\r\n" +
				"::   ::   CMD      CMD    Starts a new instance of the Windows command interpreter.\r\n" +
				"::   ::   COLOR    CLR    Sets the default console foreground and background colors.\r\n" +
				"::   ::   COMP     CO     Compares the contents of two files or sets of files.\r\n" +
				"::   ::   COMPACT  COMP   Displays or alters the compression of files on NTFS partitions.\r\n" +
				"::   ::   CONVERT  CONV   Converts FAT volumes to NTFS.  You cannot convert the current drive.\r\n" +
				"::   ::   COPY     CP     Copies one or more files to another location.\r\n" +
				"::   ::   DATE     DT     Displays or sets the date.\r\n" +
				"::   ::   DEL      DEL    Deletes one or more files.\r\n" +
				"::   ::   DIR      D      Displays a list of files and subdirectories in a directory.\r\n" +
				"::   ::   DISKCOMP DCOMP  Compares the contents of two floppy disks.\r\n" +
				"::   ::   DISKCOPY DCOPY  Copies the contents of one floppy disk to another.\r\n" +
				"::   ::   DOSKEY   DKEY   Edits command lines, recalls Windows commands, and creates macros.\r\n" +
				"::   ::   ECHO     ECH    Displays messages, or turns command echoing on or off.\r\n" +
				"::   ::   ENDLOCAL ELCL   Ends localization of environment changes in a batch file.\r\n" +
				"::   ::   ERASE    ERS    Deletes one or more files.\r\n" +
				"::   ::   EXIT     EXIT   Quits the CMD.EXE program (command interpreter).\r\n" +
				"::   ::   FC       FC     Compares two files or sets of files, and displays the differences between them.\r\n" +
				"::   ::   FIND     FIN    Searches for a text string in a file or files.\r\n" +
				"::   ::   FINDSTR  FINDS  Searches for strings in files.\r\n" +
				"::   ::   FOR      FOR    Runs a specified command for each file in a set of files.\r\n" +
				"::   ::   FORMAT   FMT    Formats a disk for use with Windows.\r\n" +
				"::   ::   FTYPE    FTYP   Displays or modifies file types used in file extension associations.\r\n" +
				"::   ::   GOTO     GOTO   Directs the Windows command interpreter to a labeled line in a batch program.\r\n" +
				"::   ::   GRAFTABL GTBL   Enables Windows to display an extended character set in graphics mode.\r\n" +
				"::   ::   HELP     HLP    Provides Help information for Windows commands.\r\n" +
				"::   ::   IF       IF     Performs conditional processing in batch programs.\r\n" +
				"::   ::   LABEL    LBL    Creates, changes, or deletes the volume label of a disk.\r\n" +
				"::   ::   MD       MD     Creates a directory.\r\n" +
				"::   ::   MKDIR    MKD    Creates a directory.\r\n" +
				"::   ::   MODE     MOD    Configures a system device.\r\n" +
				"::   ::   MORE     MOR    Displays output one screen at a time.\r\n" +
				"::   ::   MOVE     MV     Moves one or more files from one directory to another directory.\r\n" +
				"::   ::   PATH     P      Displays or sets a search path for executable files.\r\n" +
				"::   ::   PAUSE    PA     Suspends processing of a batch file and displays a message.\r\n" +
				"::   ::   POPD     POPD   Restores the previous value of the current directory saved by PUSHD.\r\n" +
				"::   ::   PRINT    PRN    Prints a text file.\r\n" +
				"::   ::   PROMPT   PMPT   Changes the Windows command prompt.\r\n" +
				"::   ::   PUSHD    PUSHD  Saves the current directory then changes it.\r\n" +
				"::   ::   RD       RD     Removes a directory.\r\n" +
				"::   ::   RECOVER  RCVR   Recovers readable information from a bad or defective disk.\r\n" +
				"::   ::   REM      REM    Records comments (remarks) in batch files or CONFIG.SYS.\r\n" +
				"::   ::   REN      REN    Renames a file or files.\r\n" +
				"::   ::   RENAME   REN    Renames a file or files.\r\n" +
				"::   ::   REPLACE  REP    Replaces files.\r\n" +
				"::   ::   RMDIR    RMD    Removes a directory.\r\n" +
				"::   ::   SET      SET    Displays, sets, or removes Windows environment variables.\r\n" +
				"::   ::   SETLOCAL SETL   Begins localization of environment changes in a batch file.\r\n" +
				"::   ::   SHIFT    SHFT   Shifts the position of replaceable parameters in batch files.\r\n" +
				"::   ::   SORT     SRT    Sorts input.\r\n" +
				"::   ::   START    STRT   Starts a separate window to run a specified program or command.\r\n" +
				"::   ::   SUBST    SBST   Associates a path with a drive letter.\r\n" +
				"::   ::   TIME     TM     Displays or sets the system time.\r\n" +
				"::   ::   TITLE    TTL    Sets the window title for a CMD.EXE session.\r\n" +
				"::   ::   TREE     TREE   Graphically displays the directory structure of a drive or path.\r\n" +
				"::   ::   TYPE     TY     Displays the contents of a text file.\r\n" +
				"::   ::   VER      VER    Displays the Windows version.\r\n" +
				"::   ::   VERIFY   VRFY   Tells Windows whether to verify that your files are written correctly to a disk.\r\n" +
				"::   ::   VOL      VOL    Displays a disk volume label and serial number.\r\n" +
				"::   ::   XCOPY    XCP    Copies files and directory trees.\r\n");
		
		// optionally load command syntax help from an external cmds.txt file (testing aid)
		boolean testCommandSyntaxFormatting = false;
		if (testCommandSyntaxFormatting)
		{
			try 
			{
				File file = new File("C:/Data/Dev/ExampleCo/CWD/Admin/Working/Testing/cmds.txt");
				BufferedReader in = new BufferedReader(new FileReader(file));
				String currentLine = new String();
				String currentCommandText = new String();
				String currentCommand = new String();
				int lineLen = 0;

				int maxLineLen = 0;
				
				while((currentLine = in.readLine()) != null) {
					if ((currentLine != null) && (currentLine.length() >= 7))
					{
						if (currentLine.substring(0, 7).equals("COMMAND"))
						{
							if ((currentCommandText != null) && (currentCommandText.length() > 0))
							{
								// Don't add commands with no text (e.g., cls)
								commandSyntaxText.put(currentCommand, currentCommandText);
								currentCommandText = "";
								
								help = help + "::   ::   " + currentCommand + " " + currentCommand + "  " + currentCommand + "\r\n";
								
								// Test to see command syntax lines don't exceed 80 characters
								boolean testLen = false;
								if (testLen && (maxLineLen > 80))
								{
									System.out.println("Command syntax line len exceeded: " + currentCommand + ", " + maxLineLen);
								}
								maxLineLen = 0;
							}
							int commandEnd = currentLine.indexOf(' ', 11);
							currentCommand = currentLine.substring(11, commandEnd);
						}
					}
					currentCommandText = currentCommandText + currentLine + "\n";
					lineLen = currentLine.length();
					if (lineLen > maxLineLen)
						maxLineLen = lineLen;
				}
				
				commandSyntaxText.put(currentCommand, currentCommandText);
				help = help + "::   ::   " + currentCommand + " " + currentCommand + "  " + currentCommand + "\r\n";
				
				in.close();
			}
			catch (Throwable t)
			{
				CLDSLog.logError("Error reading cmds.txt file", t);
			}
		}
		
		// The parse result replaces commands wholesale; this is the only assignment of the field,
		// so the catalogue is fixed once construction has passed this point.
		commands = new HelpParser().parse(help);
	}
	
	/**
	 * Retrieve the command's help and syntax descriptions.
	 * @param command to populate the syntax for
	 */
	public void populateCommandSyntax(Command command)
	{
		// Exact, case-sensitive lookup by name; commands without an entry, such as cls or COPY,
		// get null here and leave this method unchanged.
		String result = commandSyntaxText.get(command.getName());

		Command commandSyntax = null;
		if (result != null)
		{
			commandSyntax = CLDSUtil.parseStringForCommandSyntax(result.toString());
			// Syntax fields are copied only when parsing yields a Command; a null parse leaves the
			// command as it was, and no help text is set in either case.
			if (commandSyntax != null)
				command.setSyntaxFields(commandSyntax);
		}
	}
	
	public CommandExecutionRequest createExecutionRequest(Command cmd, String[] parms, final CommandExecutionListener listener)
	{
		// Case-sensitive match on the lowercase name cls, as the built-in listing spells it; that
		// one command is handled by ClearConsoleRequest and every other name goes to
		// DosCommandExecutionRequest.
		if (cmd.getName().equals("cls"))
		{
			return new ClearConsoleRequest(this, cmd, parms, listener);
		}
		else
		{
			return new DosCommandExecutionRequest(this, cmd, parms, listener);
		}
	}
}
