/*
 * Holds the paths of the remote-launch web pages, all under one root, and the query parameter
 * names they use. It also has helpers that build page links by plain string concatenation: for
 * example, getBasisPath("x") gives "/remotelaunch/basisresults.jsp?config=x". Values are inserted
 * exactly as given, with no URL encoding.
 */
package com.elnerix.remotelaunch.internal;

import com.elnerix.remotelaunch.eclipse.RemoteLaunchPlugin;

import java.io.File;

public class WebPageConstants
{	
	public static final String REMOTELAUNCH_PATH = "/remotelaunch";
	
    public static final String HOME_PAGE = REMOTELAUNCH_PATH + "/home.jsp";  
    public static final String STYLESHEET = REMOTELAUNCH_PATH + "/stylesheet.css";    
    public static final String HEADER_PAGE = REMOTELAUNCH_PATH + "/header.jsp";
    public static final String INDEX_PAGE = REMOTELAUNCH_PATH + "/index.jsp"; 
    public static final String TERMINATE_PAGE = REMOTELAUNCH_PATH + "/terminate.jsp";  
    public static final String SUBMIT_PAGE = REMOTELAUNCH_PATH + "/submit.jsp";
    public static final String TEST_ERROR_PAGE = REMOTELAUNCH_PATH + "/testerror.jsp"; 
    public static final String CLEANUP_PAGE = REMOTELAUNCH_PATH + "/cleanup.jsp"; 
    public static final String DOWNLOADS_PAGE = REMOTELAUNCH_PATH + "/downloads/downloads.jsp";
    public static final String OVERVIEW_PAGE = REMOTELAUNCH_PATH + "/overview.jsp";
    public static final String EXAMPLES_PAGE = REMOTELAUNCH_PATH + "/examples/examples.jsp";
    public static final String FAQ_PAGE = REMOTELAUNCH_PATH + "/examples/FAQ.jsp";    
    public static final String PRIOR_EXECUTIONS_PAGE = REMOTELAUNCH_PATH + "/priorexecutions.jsp";
    public static final String CONFIG_RESULTS_PAGE = REMOTELAUNCH_PATH + "/configresults.jsp";
    public static final String BASIS_RESULTS_PAGE = REMOTELAUNCH_PATH + "/basisresults.jsp";
    public static final String SCRIPT_RESULTS_PAGE = REMOTELAUNCH_PATH + "/scriptresults.jsp";
    
    public static final String SIDEBAR_PAGE = REMOTELAUNCH_PATH + "/sidebar.jsp";
    public static final String FOOTER_PAGE = REMOTELAUNCH_PATH + "/footer.jsp";
    
    public static final String CONFIG_PARAM = "config";
    public static final String SCRIPT_PARAM = "script";
    public static final String MSG_PARAM = "msg";
    public static final String ERROR_PARAM = "error";
    public static final String SUCCESS_PARAM = "success";
    
    public static String getBasisPath(String config)
    {
    	return BASIS_RESULTS_PAGE + "?" + CONFIG_PARAM + "=" + config;
    }
    
    public static String getScriptExecutionPath(String script)
    {
    	return SCRIPT_RESULTS_PAGE + "?" + SCRIPT_PARAM + "=" + script;
    }
    
    public static String getTestErrorPath(Exception e)
    {
    	String message = e.toString();
    	// The exception text is wrapped in literal double quotes inside the query value.
    	return TEST_ERROR_PAGE + "?" + ERROR_PARAM + "=\"" + message + "\"";
    }
    
    public static String getResultsPath(int configID)
    {
    	return CONFIG_RESULTS_PAGE + "?" + CONFIG_PARAM + "=" + configID;
    }
    
    /**
     * For example, (3, "done", "true") gives
     * "/remotelaunch/terminate.jsp?config=3&msg=done&success=true".
     */
    public static String getTerminationResultsPath(int configID, String msg, String success)
    {
    	return TERMINATE_PAGE + "?" + CONFIG_PARAM + "=" + configID + "&" + MSG_PARAM + "=" + msg + "&" + SUCCESS_PARAM + "=" + success;
    }
    
    /**
     * Returns the file path relative to the plugin execution manager's job directory for the given
     * execution ID, or the full absolute path when that directory does not appear in it.
     */
    public static String getFileRelativePath(File file, int executionID)
    {
    	String relativePath = file.getAbsolutePath();
    	String outputDirStr = RemoteLaunchPlugin.getDefault().getExecutionManager().getJobDirForId(executionID).getAbsolutePath();

    	// indexOf matches the job directory anywhere in the path, not only at its start.
    	int index = relativePath.indexOf(outputDirStr);
    	if(index != -1) {
    		// The extra 1 skips the separator after the directory: with job directory /jobs/7 and
    		// file /jobs/7/out/log.txt, the result is "out/log.txt".
    		relativePath = relativePath.substring(index + outputDirStr.length() + 1);
    	}

    	return relativePath;
    }
}
