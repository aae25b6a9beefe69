/*
 * Defines the keys of a remote launch control file, each with a default value and a description.
 * toFile writes a template control file that lists every key in declaration order, each preceded
 * by its description as a comment line.
 */
package com.elnerix.remotelaunch;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

public enum LaunchScriptProperties {
	
	ScriptFile(
		"set_me", 
		"The path to the main script file relative to the directory being submitted." 
	), 
	EnableTargetOutputViewing(
		"false",
		"'true' to enable real-time viewing of target output via a data socket."
	),
	RemoveConsole(
		"true", 
		"'true' to remove the remote launch Jython console from the view when the job finishes.  Useful for debugging." 
	),
	TimeoutInMinutes(
		"5",
		"The timeout, in minutes, for the remote launch"
	),
	SysPath(
		"",
		"Additional paths to add to sys.path, relative to the directory being submitted. ':' separated"
	),
	KeepLaunchConfigs(
		"false", 
		"'true' to keep copied launch configurations when the script has finished.  Useful for debugging." 
	), 
	ProjectsToImport(
		"",
		"A comma separated list of projects to import.  Paths are relative to the submitted directory."
	),
	KeepImportedProjects(
		"false",
		"'true' to keep imported projects when execution is complete.  Useful for debugging."
	),
	BasisName(
		"",
		"The launch configuration used as this scripts basis.  If set, it is passed into constructor of script."
	)
	;
	
	private LaunchScriptProperties( String defValue, String desc ) {
		mDefaultValue = defValue;
		mDescription = desc;
	}
	
	/**
	 * Set once by the constructor; only the default has a public getter, while the description is
	 * read directly by toFile.
	 */
	private String mDefaultValue;
	private String mDescription;
	
	public String getDefaultValue() { return mDefaultValue; }
	
	/**
	 * Creates the file or truncates an existing one; a path that cannot be opened raises
	 * FileNotFoundException, which is an IOException.
	 */
	public static void toFile( String filename ) throws IOException {
		
		File file = new File(filename);
		PrintWriter writer = new PrintWriter( file );
		
		writer.println( "#" );
		writer.println( "# A remote launch control file.  Place this file in the directory" );
		writer.println( "# being submitted OR specify it on the RemoteLaunchClient command line" );
		writer.println( "#" );
		writer.println( "" );
		
		for ( LaunchScriptProperties prop : values() ) {
			writer.println( "# " + prop.mDescription );
			// The key is the constant's own name, so renaming a constant changes the key written
			// here; an empty default yields a line such as "SysPath = " with nothing after the
			// equals sign.
			writer.println( prop.name() + " = " + prop.mDefaultValue );
			writer.println( );
		}
		
		writer.close();
	}
}
