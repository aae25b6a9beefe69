/*
 * DosEngine models a DOS-style shell whose command list comes from a fixed help table that
 * HelpParser turns into Command objects when the engine is built. Syntax help for some commands
 * lives in a static map keyed by command name, shared by every instance. The constructor then
 * starts a background thread that copies parsed syntax from that map onto the commands, so syntax
 * fields may be set shortly after construction returns. Name and short-name lookups search the
 * global Namespace list rather than this engine's array, while pattern search and getCommands use
 * the engine's own array. Execution requests are built per command, with "cls" routed to a
 * console-clearing request.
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

/** This engine represents a DOS shell.
 * 
 */
public class DosEngine extends BaseCommandEngine implements Engine 
{
	//The list of commands
	private Command [] commands;
	
	//A map of the DOS HELP command syntax text.
	private static HashMap<String, String> commandSyntaxText = new HashMap<String, String>();
	/**
	 * Filled once when the class loads, before any constructor runs, so the background syntax
	 * thread always finds these entries. The keys must equal the names produced from the help
	 * table exactly, because lookup uses HashMap.get.
	 */
	static
	{
		// Each entry's text carries COMMAND, SHORTCUT, SYNTAX and EXAMPLES headers;
		// CLDSUtil.parseStringForCommandSyntax turns this text into a syntax-bearing Command.
		commandSyntaxText.put("DIR",
		                      "COMMAND    \tDIR - Displays a list of files and subdirectories in a directory.\r\n"+
		                      "SHORTCUT\tD\r\n" +
		                      "SYNTAX\t\tDIR [<drive>:][<path>][<filename>] [/A[[:]<attributes>]] [/B] [/C] [/D] [/L] [/N] [/O[[:]<sortorder>]] [/P] [/Q] [/S] [/T[[:]<timefield>]] [/W] [/X] [/4] \r\n" +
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
		
		// Keyed by "MKDIR", so only a command named exactly MKDIR receives this text; MD has its
		// own row in the help table and no entry here.
		commandSyntaxText.put("MKDIR",
				              "COMMAND    \tDIR - Creates a directory.\r\n" +
		                      "SHORTCUT\tMD\r\n" +
		                      "SYNTAX\t\tMKDIR [drive:]path\r\n" +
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
		
	}

	/** Constructor.
	 */
	public DosEngine()
	{
		//Init the command list
		initializeCommands();
		
		//Now spawn a thread to populate the command syntax text.
		Thread t = new Thread() 
		{
			// Runs on its own thread, so the constructor returns before any syntax fields are set.
			public void run()
			{
				// Passes the whole array to the Command[] overload of populateCommandSyntax, not
				// to the single-Command method below.
				populateCommandSyntax(commands);
			}
		};
		// The commands field is assigned before start(), and Thread.start makes that write visible
		// to the new thread.
		t.start();
	}
	
	/** Get the current working directory.
	 */
	public String getWorkingDirectory()
	{
		// Fixed value; nothing in this class changes it as commands run.
		return "c:\\";
	}

	/**
	 * @see com.elnerix.debuggershell.model.Engine#getCommand(java.lang.String)
	 */
	public Command getCommand(String name)
	{
		// Namespaces are searched in the order getNamespaces returns them, and the first non-null
		// match wins, so a name defined in two namespaces resolves to the earlier one. This
		// engine's own commands array is not consulted.
		for (Namespace n : Namespace.getNamespaces())
		{
			Command c = n.findCommand(name);
			if (c != null)
				return c;
		}
		// Null means no namespace knows the name; callers must check for it.
		return null;
	}
	
	/**
	 * @see com.elnerix.debuggershell.model.Engine#getCommandFromShortName(java.lang.String)
	 */
	public Command getCommandFromShortName(String name)
	{
		// Same first-match search as getCommand, but by short name, such as "D" for DIR in the
		// help table.
		for (Namespace n : Namespace.getNamespaces())
		{
			Command c = n.findCommandFromShortName(name);
			if (c != null)
				return c;
		}
		return null;
	}
	
	/**
	 * @see com.elnerix.debuggershell.model.Engine#getCommands()
	 */
	public Command[] getCommands()
	{
		// Returns the field itself rather than a copy, so changes to the returned array change the
		// engine's list.
		return this.commands;
	}
	
	/**
	 * Get the commands whose names match the given pattern.
	 */
	public Command[] getCommands(Pattern pattern)
	{
		// The result is rebuilt on every call from the engine's own array; Namespace contents play
		// no part here.
		ArrayList<Command> result = new ArrayList<Command>();
		for (Command c : this.commands)
		{
			// matches() requires the whole name to match, and patterns are case-sensitive unless
			// compiled otherwise. For example, Pattern.compile("C.*") accepts "CD", "CALL" and
			// "CHDIR" but not the lowercase "cls".
			if (pattern.matcher(c.getName()).matches())
				result.add(c);
		}
		
		// Returns an empty array, never null, when nothing matches.
		return result.toArray(new Command[0]);
	}
	
	/**
	 * Initialize the commands for the engine.
	 */
	private void initializeCommands()
	{
		//Build list of commands
		 String help =               "::   ::   cls      CL     Clears the screen.\r\n" +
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
		 	"::   ::   XCOPY    XCP    Copies files and directory trees.\r\n";
		 
		 //Set this to true to load the command syntax text from a test file.
		 boolean testCommandSyntaxFormatting = false;
		 // The flag is a local constant set to false, so this file-loading branch is skipped and
		 // only the fixed help table is parsed. When enabled, each block read from the file is
		 // added both to the static syntax map and as a new help row.
		 if (testCommandSyntaxFormatting)
		 {
			 
			 try
			 {
				 File file = new File("C:/Data/Dev/Acme/CWD/Admin/Working/Testing/cmds.txt");
				 BufferedReader in = new BufferedReader(new FileReader(file));
				 
				 // currentCommand holds the name of the block being collected, and
				 // currentCommandText its lines so far.
				 String currentLine = "";
				 String currentCommandText = "";
				 String currentCommand = "";
				 int lineLen = 0;
				 int maxLineLen = 0;
				 while ((currentLine = in.readLine()) != null)
				 {
					 // The length check keeps substring(0,7) from throwing on lines shorter than
					 // seven characters.
					 if (currentLine.length() >= 7 && currentLine.substring(0,7).equals("COMMAND"))
					 {
						 // A new COMMAND line closes the previous block. It is stored under its
						 // name, and a help row is appended that uses the name as command, short
						 // name and description. For example, a block named TREE adds "::   ::
						 // TREE TREE  TREE".
						 if (currentCommandText.length() > 0)
						 {
							 commandSyntaxText.put(currentCommand, currentCommandText);
							 currentCommandText = "";
							 help += "::   ::   " + currentCommand + " " + currentCommand + "  " + currentCommand + "\r\n";
							 
							 boolean testLen = false;
							 if (testLen)
							 {
								 if (maxLineLen > 80)
								 {
									 System.out.println("Command syntax line len exceeded: " + currentCommand + ", " + maxLineLen);
								 }
							 }
							 // Resets the longest-line tracker so each block is measured on its
							 // own.
							 maxLineLen = 0;
						 }

						 // The name runs from column 11 to the next space. For "COMMAND    TREE -
						 // ..." the space after TREE is at index 15, giving "TREE". If no space
						 // follows column 11, indexOf returns -1, substring throws, and the catch
						 // below ends the file read.
						 int commandEnd = currentLine.indexOf(' ',11);
						 currentCommand = currentLine.substring(11, commandEnd);
					 }
					 // Appended after the header check, so the COMMAND line itself opens each
					 // block's text. Lines are joined with "\n", unlike the "\r\n" in the static
					 // entries.
					 currentCommandText += currentLine + "\n";
					 
					 // Tracks the longest line of the current block; it is reported only by the
					 // disabled testLen check above, at more than 80 characters.
					 lineLen = currentLine.length();
					 if (lineLen > maxLineLen)
					 {
						 maxLineLen = lineLen;
					 }
				 }
				 // The last block has no following COMMAND line to close it, so it is stored here
				 // after the loop.
				 commandSyntaxText.put(currentCommand, currentCommandText);
				 help += "::   ::   " + currentCommand + " " + currentCommand + "  " + currentCommand + "\r\n";	
				 in.close();
			 }
			 catch (Throwable t)
			 {
				 // Catching Throwable covers I/O errors and malformed headers alike. Rows appended
				 // before the failure stay in help and are still parsed below.
				 CLDSLog.logError("Error reading cmds.txt file", t);
			 }

		 }
				   
		//Parse the help into a series of Command objects
		HelpParser parser = new HelpParser();
		// Assigns the array that getCommands, the pattern search and the syntax thread all read;
		// it must be set before the constructor starts that thread.
		commands = parser.parse(help);
	}
	
	/**
	 * Populate a command syntax object.
	 */
	public void populateCommandSyntax(Command command)
	{
		// Exact, case-sensitive lookup by command name; a command with no map entry is left
		// unchanged.
		String result = commandSyntaxText.get(command.getName());

		Command commandSyntax = null;
		if (result != null)
		{
			// If the text cannot be parsed into a syntax command, null comes back and the target
			// command keeps its current syntax fields.
			commandSyntax = CLDSUtil.parseStringForCommandSyntax(result);
			if (commandSyntax != null)
				command.setSyntaxFields(commandSyntax);
		}
	}
	
	/**
	 * Create a new command execution request.
	 * 
	 * @param cmd the command
	 * @param parms the parameters
	 * @param listener the listener
	 * 
	 * @return the request
	 */
	public CommandExecutionRequest createExecutionRequest(Command cmd, String [] parms, CommandExecutionListener listener)
	{
		// equals() matches only a command named exactly "cls", as written in the help table; every
		// other command gets a DosCommandExecutionRequest.
		if (cmd.getName().equals("cls"))
			return new ClearConsoleRequest(this,cmd,parms,listener);
		else
			return new DosCommandExecutionRequest(this, cmd, parms, listener);
	}
}
