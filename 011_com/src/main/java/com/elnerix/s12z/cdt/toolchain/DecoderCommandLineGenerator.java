/*
 * Builds the decoder's command line by extending the parser flags with environment settings and
 * then handing everything to the base generator. The first tool in the same toolchain whose base
 * id contains "compiler" is found, and the include paths of its four include options are joined
 * into one quoted GENPATH flag. OBJPATH and TEXTPATH flags pointing at the current folder are
 * added after it. The newFlags field is rebuilt at the start of each call and carries the flags
 * between these steps.
 */
package com.elnerix.s12z.cdt.toolchain;

import com.elnerix.core.ide.cdt.toolchain.BaseCommandLineGenerator;

import java.util.Vector;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IManagedCommandLineInfo;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;

public class DecoderCommandLineGenerator extends BaseCommandLineGenerator {

    /**
     * Each prefix opens a quoted -Env argument, and the closing quote is appended once the value
     * is complete.
     */
    final String GENPATH = "-Env\"GENPATH=";
    final String OBJPATH = "-Env\"OBJPATH=";
    final String TEXTPATH = "-Env\"TEXTPATH=";
    /**
     * The options are queried in this order, and their paths are concatenated into GENPATH in the
     * same order.
     */
    String[] includeIds = { "com.elnerix.s12z.toolchain.compiler.input.include", "com.elnerix.s12z.toolchain.compiler.input.includeRecursive",
    	    "com.elnerix.s12z.toolchain.compiler.input.sysInclude", "com.elnerix.s12z.toolchain.compiler.input.sysIncludeRecursive" };


    Vector<String> newFlags;

    @Override
	public IManagedCommandLineInfo generateCommandLineInfo(
			ITool tool, String commandLineAll, String[] parser, 
			String outputFlag, String outputPrefix, String outputName, 
			String[] inputResources, String commandLinePattern) {
    	this.newFlags = new Vector<String>();
    	for( String flag : parser ) {
    		this.newFlags.add(flag);
    	}
        // find compiler Tool in the toolchain so that we can access its Options
        IToolChain tc = (IToolChain) tool.getParent();

        ITool[] tools = tc.getTools();
        ITool compilerTool = null;
        for (ITool tmptool : tools) {
            // The loop stops at the first match, so only one compiler tool's options are read.
            if (tmptool.getBaseId().contains("compiler")) {
                compilerTool = tmptool;
                break;
            }
        }

        String amend = null;

        // With no compiler tool no GENPATH flag is added, but the OBJPATH and TEXTPATH flags below
        // are still added.
        if ((compilerTool != null) && (this.includeIds != null) && this.includeIds.length > 0) {           
            // collect the paths of all include options to build up the search path
            Vector<String> allIncludes = new Vector<String>();
            for (String id : this.includeIds) {
                IOption include = compilerTool.getOptionBySuperClassId(id);
                if (include != null) {
                    String[] tempPaths = null;
                    try {
                        tempPaths = include.getIncludePaths();
                    } catch (BuildException e) {
                        // An option whose paths can't be read is skipped, and the remaining
                        // options are still collected.
                        continue;
                    }
                    if (tempPaths != null && tempPaths.length > 0) {
                        for (String tempPath : tempPaths) {
                            allIncludes.add(tempPath);
                        }
                    }
                }
            }

            // if we found any search paths, pass them as a GENPATH environment flag
            if (!allIncludes.isEmpty()) {                
                String curFlag = GENPATH;
                for (String s : allIncludes) {
                    // Quotes around a single path are removed because the whole flag is already
                    // quoted once.
                    if (s.startsWith("\"") && s.endsWith("\"")) {
                        s = s.substring(1, s.length() - 1);
                    }
                    curFlag += (s + ";");
                }
                // This drops the trailing semicolon, which must exist because the list is
                // non-empty. For example, a and "b c" give -Env"GENPATH=a;b c".
                curFlag = curFlag.substring(0, curFlag.length() - 1);
                curFlag += "\"";
                this.newFlags.add(curFlag);
            }
        }
    	
        // send object and text output to the current folder
        this.newFlags.add(OBJPATH + ".\"");
        this.newFlags.add(TEXTPATH + ".\"");

        // The combined flags take the place of the original parser flags.
        IManagedCommandLineInfo mcli = super.generateCommandLineInfo(
    			tool, commandLineAll, this.newFlags.toArray(new String[this.newFlags.size()]), outputFlag, outputPrefix, outputName, 
    			inputResources, commandLinePattern);
   	
    	return mcli;
    }
}
