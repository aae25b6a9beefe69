/*
 * Runs a command-line client for a remote launch HTTP server. main turns single-letter options
 * into a map with parseArgs, and createClientApp turns that map into an action plus a configured
 * client; main then dispatches to submit, terminate, status query, server status, file download,
 * target-output viewing or control-file creation. A submission first collects its files (a lone
 * directory is expanded into its file tree), then writes a hand-built multipart/form-data POST and
 * reads the config ID and an optional output port from the response headers. Status, terminate and
 * download send the stored config ID as the "config" query parameter, so setConfigID or a
 * successful submit must come first. Target output is read from a plain socket until the server
 * closes it, and a shutdown hook can close that socket early.
 */
package com.elnerix.remotelaunch;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URL;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This program connects to the Remote Launch HTTP server running in CodeWarrior
 * to submit files for a launch, get the status, or terminate a launch.
 * <p>
 * Submitting a launch is done with one or more files.
 *
 */
public class RemoteLaunchClient
{
    private static final String SUBMISSION_PATH = "/remotelaunch/submit";
    private static final String TERMINATE_PATH = "/remotelaunch/terminate";
    private static final String STATUS_PATH = "/remotelaunch/configresults.jsp";
    private static final String HOME_PATH = "/remotelaunch/home.jsp";
    private static final String FILE_DOWNLOADER_PATH = "/remotelaunch/filedownloader";

    /**
     * A directory submitted on its own must contain this file at its top level, or
     * collectFilesToUpload refuses it; the two names below are looked up by getPropertyVal when -h
     * or -p is absent.
     */
    public static final String CONTROL_FILE = "remotelaunch.cfg";
    public static final String HOST_ENVVAR = "REMOTELAUNCH_HOST";
    public static final String PORT_ENVVAR = "REMOTELAUNCH_PORT";

    // The parameters sent to the server with a submission
    public static final String SUBMIT_PARAM_VALIDATE = "validate";
    /**
     * writeParams always sends the wait time, and sends the validate and useDirectory parameters
     * only when enabled, with the value "on".
     */
    public static final String SUBMIT_PARAM_WAIT_TIME = "waitTime";
    public static final String SUBMIT_PARAM_USE_DIRECTORY = "useDirectory";

    // The headers sent back from the server
    public static final String HEADER_STATUS = "launch-status";
    /**
     * getLaunchStatus reads the name, file list and status code headers, and getServerStatus reads
     * the two job ID headers.
     */
    public static final String HEADER_STATUS_CODE = "launch-status-code";
    public static final String HEADER_ELAPSED = "launch-elapsedTime";
    public static final String HEADER_CONFIG_NAME = "launch-name";
    public static final String HEADER_FILELIST = "filelist";
    public static final String HEADER_EXECUTING_JOBS = "executingJobIds";
    public static final String HEADER_QUEUED_JOBS = "queuedJobIds";

    /**
     * Separator between multipart parts; it must match the boundary given in the Content-Type
     * header set in submit, and writeBoundary puts "--" before it.
     */
    private static final String BOUNDARY = "****23428723436723982342568";
    private String mHost;
    private String mPort;
    private String mServerMsg;
    /**
     * -1 means no output port is known; submit sets it from the "targetOutputPort" header, and
     * createClientApp sets it from -w.
     */
    private int mTargetOutputPort = -1;
    private String mLaunchConfigName;
    /**
     * -1 until submit reads "launchedConfigID" or setConfigID is called; status, terminate and
     * download send it as the config parameter.
     */
    private int mConfigID = -1;
    /**
     * Upload order is list order, so the script file set by setScriptFile must stay at index 0.
     */
    private List <File> mFilesToSubmit = new Vector <File> ();
    /**
     * Non-null only while watchOutput is connected or reading; stopWatching closes it from another
     * thread.
     */
    private Socket mWatchSocket;
    /**
     * Set by stopWatching just before it closes the socket, so the exception the blocked reader
     * then gets is not printed as an error.
     */
    private boolean mbClosingWatcher;
    private boolean mbValidate = false;
    /**
     * Seconds sent to the server as the waitTime parameter on every submission.
     */
    private int mSubmitWaitTime = 4;
    /**
     * Shared between getLaunchStatus, which refills it, and getDownloadableFiles, which copies it;
     * both synchronize on the list itself.
     */
    private List <String> mDownloadableFiles = new Vector <String>();
    /**
     * Absolute path, with forward slashes, of a directory submitted on its own; when non-null,
     * uploads use paths relative to it and the useDirectory parameter is sent.
     */
    private String mSubmitDir = null;
    private boolean mbVerbose = false;

    public RemoteLaunchClient(String host, int port)
    {
        mHost = host;
        // Kept as text because it is only concatenated into URLs and printed messages.
        mPort = "" + port;                
    }
    
    public void addFile(File file)
    {
        // Appended at the end; a script set later with setScriptFile is still placed ahead of it.
        mFilesToSubmit.add(file);
    }

    public String getHost()
    {
        return mHost;
    }
    
    public String getPort()
    {
        return mPort;
    }
    
    public void setVerbose(boolean bVerbose)
    {
        mbVerbose = bVerbose;
    }
    
    public boolean isVerbose()
    {
        return mbVerbose;
    }
    
    /**
     * Set the launch script file that will be submitted.
     * This MUST be the first file that will be uploaded to the server.
     * @param file
     */
    public void setScriptFile(File file)
    {
        // Inserting at index 0 keeps the script first even if addFile was called before this.
        mFilesToSubmit.add(0, file);
    }
    
    /**
     * Get a message from the server; will only be non-null
     * if an error occurs or if informational messages are sent from the
     * server.
     * @return String server message; null if no message from server
     */
    public String getServerMsg()
    {
        return mServerMsg;
    }
    
    /**
     * Get the port where target output from the launch will be
     * broadcast; 
     * @return int port where target output will be saved;
     * -1 if no target output is available.
     */
    public int getTargetOutputPort()
    {
        return mTargetOutputPort;
    }
    
    public void setTargetOutputPort(int port)
    {
        mTargetOutputPort = port;
    }
    
    /**
     * Get the name of the launch configuration are running
     * @return String name of the configuration
     */
    public String getLaunchConfigName()
    {
        return mLaunchConfigName;
    }

    /**
     * Get the config ID of the active config.
     * @return int config ID
     */
    public int getConfigID()
    {
        return mConfigID;
    }
    
    /**
     * Set the ID of the configuration to monitor, terminat, etc.
     * @param id int
     */
    public void setConfigID(int id)
    {
        mConfigID = id;
    }
 
    
    /**
     * Get the setting that determines if script validation should
     * be done on the submitted script.
     * @return boolean true if the script will be validated
     */
    public boolean isValidateScript()
    {
        return mbValidate;
    }
    
    /**
     * Set if the submitted script should be 
     * validated as part of submission.
     * @param bValidate boolean true means script will be validated.
     */
    public void setValidateScript(boolean bValidate)
    {
        mbValidate = bValidate;
    }

    
    /**
     * Get the number of seconds that the client waits for a
     * quick exit script
     */
    public int getTimeToWaitOnSubmit()
    {
        return mSubmitWaitTime;
    }

    /**
     * Get the list of files that may be downloaded from the
     * server.  
     * 
     * @return List containing the downloadable file names.  If no
     *         files are downloadable, the list will be empty.
     */
    public List <String> getDownloadableFiles()
    {
    	// The copy is taken under the lock, so callers can iterate over it while getLaunchStatus
    	// clears and refills the shared list.
    	List <String> files = new Vector <String> ();
    	synchronized (mDownloadableFiles)
    	{
    		files.addAll(mDownloadableFiles);
    	}
    	
    	return files;
    }
    
    /**
     * Set the number of seconds that the client waits for
     * a potential quick exit script
     */
    public void setTimeToWaitOnSubmit(int waitTimeInSecs)
    {
        mSubmitWaitTime = waitTimeInSecs;
    }

    /**
     * Download the specified file from the last job submitted
     * from the Remote Launch host.
     * @param relPath String path relative to the build directory
     * @param outputFile String the local file where the data
     *                   should be saved
     * @return boolean true if successful; use getServerMsg to get
     *                 the error return if an error occurs.
     */
    public boolean downloadFile(String relPath, String outputFile, boolean bVerbose)
    {
        // relPath and the config ID are concatenated into the query string as given, without
        // encoding.
        String url = "http://" + mHost + ":" + mPort +
        FILE_DOWNLOADER_PATH;
        
        url += "?config=" + mConfigID;
        url += "&filename=" + relPath;
        
        
        HttpURLConnection connection = null;
        try
        {
            if (bVerbose)
            {
                System.out.print("Connecting...");
                System.out.flush();
            }
            // setupConnection sets a 60-second read timeout, which applies while the body is
            // copied below.
            connection = setupConnection(url, "GET");
            connection.connect();
            if (bVerbose)
            {
                System.out.println("OK");
            }
            // The local file is created only after connect succeeds; an HTTP error status makes
            // getInputStream throw, and the catch then fills mServerMsg.
            FileOutputStream out = new FileOutputStream(outputFile);
            readStreamContents(connection.getInputStream(), out, bVerbose);
            out.close();
            if (bVerbose)
            {
                System.out.println("Done");
            }
            return true;
        }
        catch(Exception ex)
        {
            // The boolean result carries no detail; callers read getServerMsg for the reason, as
            // main does for -d.
            handleHTTPException(connection, ex);
            return false;
        }        
    }

    /**
     * An exception occured in the HTTP connection
     * @param connection HttpURLConnection
     * @param causedException Exception
     */
    private void handleHTTPException(HttpURLConnection connection,
                                     Exception causedException)
    {
        try
        {
            // A server error body, such as an error page, is preferred over the local exception
            // text; if reading that body fails, the exception message is used instead.
            if (connection.getErrorStream() != null)
            {
                mServerMsg = readStreamContents(connection.getErrorStream());
            }
            else
            {
                mServerMsg = causedException.getMessage();
            }
        }
        catch(IOException e)
        {
            mServerMsg = causedException.getMessage();
        }
    }

    /**
     * Get a string that indicates what jobs are being executed
     */
    public String getServerStatus()
    {
        String url = "http://" + mHost + ":" + mPort +
        HOME_PATH;
        
        HttpURLConnection connection = null;
        try
        {
            connection = setupConnection(url, "GET");
            connection.connect();
            
            String executingJobIds = getVariable(connection, HEADER_EXECUTING_JOBS);
            if (executingJobIds.length() == 0)
            {
                executingJobIds = "<none>";
            }
            
            String queuedJobIds = getVariable(connection, HEADER_QUEUED_JOBS);
            if (queuedJobIds.length() == 0)
            {
                queuedJobIds = "<none>";
            }
            
            String msg = "Executing Jobs: " + executingJobIds +"\n";
            msg += "   Queued Jobs: " + queuedJobIds +"\n";
         
            return msg;
        }
        catch(Exception ex)
        {
            handleHTTPException(connection, ex);
            return mServerMsg;
        }
    }
    
    
    /**
     * Terminate a running launch
     * @return boolean true if the terminate request was sent successfully.
     */
    public boolean terminate()
    {
        String url = "http://" + mHost + ":" + mPort +
        TERMINATE_PATH;
        
        url += "?config=" + mConfigID;
        
        HttpURLConnection connection = null;
        try
        {
            // The POST carries no body; the outcome comes back in the "success" and "msg" response
            // headers.
            connection = setupConnection(url, "POST");
            connection.connect();
            
            String success = getVariable(connection, "success");
            // Stored on success as well, so getServerMsg may hold an informational message after a
            // true result.
            mServerMsg = getVariable(connection, "msg");
            
            // Only the exact text "true" counts; a missing header yields "no value for success"
            // and so false.
            return success.equals("true");
        }
        catch(Exception ex)
        {
            handleHTTPException(connection, ex);
            return false;
        }
    }
    
    /**
     * Never returns null: a missing header becomes the text "no value for <name>", which callers
     * compare or print.
     */
    private String getVariable(HttpURLConnection conn, String name)
    {
        String value = conn.getHeaderField(name);
        if (value != null)
        {
            return value;
        }
        
        return "no value for " + name;
    }
    
    /**
     * This method puts the thread to sleep periodically and checks
     * the status of the launch described by a given config id until 
     * it is no longer running.
     * @param period int amount of time to wait between
     *               checking status.
     * @param timeout long amount of time (in milliseconds)
     *                that is waited for the launch to finish.
     *                
     * @return LaunchScriptState the status of the launch
     * @throws Exception thrown if the given timeout is reached and the launch
     *         is still running, or another error occurs while monitoring the
     *         launch.
     */
    public LaunchScriptState waitForLaunchToFinish(int period, long timeout)
        throws Exception
    {
        // Only the sleep periods are counted, so the time spent on status requests adds to the
        // real wait. With period 1000 and timeout 3000, the status is checked at 0, 1000 and 2000
        // ms of sleep, and after the third sleep the method throws without checking again. A
        // timeout of 0 skips the loop and returns the first state, even a running one.
        long waitTime = 0;
        
        LaunchScriptState stat = getLaunchStatus();
        while (stat.isARunningState()
               && (waitTime < timeout))
        {
            Thread.sleep(period);
            waitTime += period; 
            // The check comes before the next getLaunchStatus, so a launch that finished during
            // the last sleep is still reported as a timeout.
            if (waitTime >= timeout)
            {
                throw new Exception("Timeout waiting for launch " + mConfigID 
                    + " to finish.  Status is " + stat.toString());
            }
            stat = getLaunchStatus();
        }
            
        return stat;
    }

    /**
     * Queries the server for the status of the specified configuration
     * id.
     * 
     * @return LaunchScriptState the state of the launch
     *                           indicates status, success, failure, etc.
     */
    public LaunchScriptState getLaunchStatus() throws Exception
    {
        String url = "http://" + mHost + ":" + mPort +
        STATUS_PATH;
        
        url += "?config=" + mConfigID;
        
        
        // Opened outside the try, so a failure here propagates before there is a connection to
        // disconnect.
        HttpURLConnection connection = setupConnection(url, "GET");
        
        try
        {
            connection.connect();
            
            List <String> values =
                connection.getHeaderFields().get(HEADER_CONFIG_NAME);
            
            // A name is taken only when the header appears exactly once; otherwise the previously
            // stored name is kept.
            if ((values != null)
                && (values.size() == 1))
            {
                mLaunchConfigName = values.get(0);
            }
            
            values = connection.getHeaderFields().get(HEADER_FILELIST);
            if ((values != null)
            	&& (values.size() == 1))
            {
            	// The list is replaced only when the header is present; StringTokenizer skips
            	// empty tokens, so "a.log,,b.bin" gives [a.log, b.bin], and a missing header
            	// leaves the old list as it was.
            	synchronized (mDownloadableFiles)
            	{
            		mDownloadableFiles.clear();
            		StringTokenizer tokenizer = new StringTokenizer(values.get(0), ",");
            		while (tokenizer.hasMoreTokens())
            		{
            			mDownloadableFiles.add(tokenizer.nextToken());
            		}
            	}
            }
            
            values = connection.getHeaderFields().get(HEADER_STATUS_CODE);
            if ((values != null) && (values.size() == 1))
            {
                try
                {
                    // Any exception from parsing or from fromId falls through to Unknown, so an
                    // unparseable code never escapes this method.
                    int id = Integer.parseInt(values.get(0));
                    return LaunchScriptState.fromId(id);
                }
                catch(Exception e)
                {
                    // treat as if no value
                }
            }
            
            return LaunchScriptState.Unknown;
        }
        finally
        {
            // Runs on every return path and on exceptions from connect or header access.
            connection.disconnect();
        }
    }    
    
    /**
     * Recurse through the given directory and add all files found
     * within it to the submission list.
     * @param dir File
     */
    private void addFilesInDirectoryTreeToSubmitList(File dir)
    {
        // listFiles returns null when dir is not a directory or cannot be read; the branch is then
        // skipped silently, so unreadable subtrees add nothing.
        File[] children = dir.listFiles();
        if (children == null)
        {
            return;
        }
        
        // Directories are walked recursively and only regular entries are added, so empty
        // directories contribute nothing and the order follows listFiles.
        for(File child : children)
        {
            if (child.isDirectory())
            {
                addFilesInDirectoryTreeToSubmitList(child);
            }
            else
            {
                addFile(child);
            }
        }
    }
    
    private void collectFilesToUpload()
        throws Exception
    {
        // Only a single entry may be a directory; with several entries any directory is an error,
        // and an empty list passes straight through.
        if (mFilesToSubmit.size() != 1)
        {
            for(File f : mFilesToSubmit)
            {
                if (f.isDirectory())
                {
                    throw new Exception("Error:  One of the files being " +
                            "submitted is a directory.");
                }
            }
            return;
        }
        
        File f = mFilesToSubmit.get(0);
        if (f.isDirectory())
        {
            // The control file must be directly inside the directory; a copy in a subdirectory
            // does not count.
            File controlFile = new File(f, CONTROL_FILE);
            if (!controlFile.exists())
            {
                throw new Exception("Error:  Directory being submitted does " +
                        "not contain a " + CONTROL_FILE + " file");
            }
            
            // Backslashes become forward slashes so that getRelativeName can strip this prefix
            // from the normalized file paths; for example C:\work\job becomes C:/work/job.
            mSubmitDir = f.getAbsolutePath().replaceAll("\\\\", "/");
            
            // collect all files in the directory for upload
            mFilesToSubmit.clear();
            // The directory entry is replaced by every file beneath it, including the control file
            // itself.
            addFilesInDirectoryTreeToSubmitList(f);
        }
    }
    
    /**
     * Submit the files in this client object to the remote launcher
     * server for processing.
     * 
     * @return int the remote config ID associated with this submission.
     *         just use the ID to query for further status.
     * @throws Exception thrown if an error occurs during submission.  An
     *                   open stdout port for the launch may also be returned,
     *                   which can be accessed via getTargetOutputPort();
     */
    public int submit() throws Exception
    {
        // Runs before any connection, so a rejected directory throws without sending a request.
        collectFilesToUpload();
        
        String url = "http://" + mHost + ":" + mPort +
                     SUBMISSION_PATH;
        
        HttpURLConnection connection = null;
        DataOutputStream dos = null;

        try
        {
            connection = setupConnection(url, "POST");
            // The boundary named here must match the one writeBoundary writes into the body.
            connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);
            connection.connect();
    
            dos = new DataOutputStream(connection.getOutputStream());
            
            // The body is an opening boundary, then each parameter part and each file part, with a
            // boundary written after every part.
            writeBoundary(dos);
    
            writeParams(dos);
            
            uploadFiles(dos);        
    
            dos.flush();
            
            if (isVerbose())
            {
                System.out.println("Waiting for response...");
            }
            
            // Take the header field with no name; if it is not there, fall back
            // to the value of the first header.  Used as the error message of
            // last resort.
            String response = connection.getHeaderField(null);
            if (response == null)
            {
                response = connection.getHeaderField(0);
            }
            
            // Reading a header completes the request and blocks until the response arrives, within
            // the 60-second read timeout.
            String configIDStr = connection.getHeaderField("launchedConfigID");
            if (configIDStr != null)
            {
                // A non-numeric value throws NumberFormatException, which propagates out of submit
                // after the finally block runs.
                mConfigID = Integer.parseInt(configIDStr);
            }
            
            // 302 is accepted because setupConnection turns off redirect following, so a redirect
            // arrives here as a response.
            boolean bExpectedResult = (connection.getResponseCode() == 200)
                                     || (connection.getResponseCode() == 302);
    
            // If we didn't see a config ID in the response, we assume an error
            // occurred
            if ((configIDStr == null)
                || !bExpectedResult)
            {
                // An error is reported when the ID header is missing or the status is not 200 or
                // 302; the "error" header is tried first, then a "?error=" redirect, then the
                // body, then the status line.
                String errorMsg = connection.getHeaderField("error");
                if ((errorMsg == null) || (errorMsg.length() == 0))
                {
                    // check for redirection
                    String redirect = connection.getHeaderField("location");
                    String contents = "";
                    if ((redirect != null) && redirect.contains("?error="))
                    {
                        int index = redirect.indexOf("?error=");
                        contents = redirect.substring(index +6);
                    }
                    else
                    {
                        // try retrieving content from the server
                        contents = readServerResponse(connection);
                        if ((contents == null) || (contents.length() == 0))
                        {
                            // try the server send a message; this will at least have
                            // something in it
                            contents = response;
                        }
                    }
                    errorMsg = contents;
                }
                
                throw new Exception("Submission error: " + errorMsg);            
            }
    
            // May be null when the header is absent; submitRemoteLaunch prints the name only when
            // it is not null.
            mLaunchConfigName = connection.getHeaderField("launchedConfigName");
            
            // Updates mTargetOutputPort only when the header is present; otherwise the previous
            // value, normally -1, stays.
            getTargetOutputPort(connection);
            
            // success
            return mConfigID; 
        }
        finally        
        {
            // The finally block closes the request stream and disconnects on both success and
            // failure.
            if (dos != null)
            {
                dos.flush();
                dos.close();
            }
            if (connection != null)
            {
                connection.disconnect();
            }
        }        
    }
    
    /**
     * A header that is not an integer prints a warning and resets the port to -1, so watchOutput
     * will then refuse to connect.
     */
    private void getTargetOutputPort(HttpURLConnection connection)
    {
        String outputPort = connection.getHeaderField("targetOutputPort");
        if (outputPort != null)
        {
            try
            {
                mTargetOutputPort = Integer.parseInt(outputPort);
            }
            catch(Exception e)
            {
                System.err.println("Invalid target output port returned.");
                mTargetOutputPort = -1;
            }
        }
    }
    
    private void writeBoundary(DataOutputStream dos) throws Exception
    {
        dos.writeBytes("--" + BOUNDARY+"\r\n");
    }
    
    /**
     * Ends with a single CRLF; uploadFiles adds the blank line that separates these headers from
     * the file bytes, and the byte count is sent as an extra filesize attribute.
     */
    public static String createFileHeaders(String filename, long filesize)
    {
            return "Content-Disposition: form-data; name=\"upload\"; " +
                   "filename=\"" + filename + "\"; " +
                   "filesize=\"" + filesize + "\"" 
                                       + "\r\n";
    }
    
    private void writeParam(DataOutputStream dos, String param, String value)
                            throws Exception
    {
        // Each parameter is sent as its own form part whose Content-Disposition carries the
        // parameter name.
        String header = "Content-Disposition: form-data; name=\"upload\"; " +
                        "name=\"" + param + "\"" 
                        + "\r\n";

        dos.writeBytes(header);
        
        dos.writeBytes("\r\n");
        
        // The value gets its own CRLF before the boundary; getBytes uses the platform default
        // charset, while writeBytes writes only the low byte of each character.
        value += "\r\n";
        
        byte[] bytes = value.getBytes();
        dos.write(bytes, 0, bytes.length);
        
        writeBoundary(dos);

    }
    
    private void writeParams(DataOutputStream dos) throws Exception
    {
        if (mbValidate)
        {
            writeParam(dos, SUBMIT_PARAM_VALIDATE, "on");
        }
        
        // Sent on every submission, including the default of 4 seconds.
        String secs = String.valueOf(mSubmitWaitTime);
        writeParam(dos, SUBMIT_PARAM_WAIT_TIME, secs);
        
        if (mSubmitDir != null)
        {
            writeParam(dos, SUBMIT_PARAM_USE_DIRECTORY, "on");
        }
    }    
    
    /**
     * With a submit directory, a file's normalized absolute path loses the directory prefix and
     * the slash after it: mSubmitDir "C:/work/job" and file C:\work\job\sub\a.txt give
     * "sub/a.txt". Without one, only the bare file name is sent.
     */
    private String getRelativeName(File file)
    {
        String filename = file.getName();
        if (mSubmitDir != null)
        {
            filename = file.getAbsolutePath()
            .replaceAll("\\\\", "/");
            filename = filename.substring(mSubmitDir.length()+1);
        }
        
        return filename;
    }
    
    private void uploadFiles(DataOutputStream dos) throws Exception
    {
        for(File file : mFilesToSubmit)
        {
            String filename = getRelativeName(file);
            
            // The length is read before the upload, so the declared filesize can differ from the
            // bytes sent if the file changes in between.
            dos.writeBytes(createFileHeaders(filename, file.length()));
            dos.writeBytes("\r\n");
            
            if (isVerbose())
            {
                System.out.print("Uploading " + filename + "...");
                System.out.flush();
            }
            int bytesSent = uploadFile(dos, file);
            if (isVerbose())
            {
                System.out.println(bytesSent + " bytes sent");
            }
            
            writeBoundary(dos);
        }        
    }

    /**
     * Copies the file in 16 KiB chunks and, in verbose mode, prints a dot after every fifth chunk
     * (about every 80 KiB); the returned count is the total number of bytes written.
     */
    protected int uploadFile(DataOutputStream dos, File file)
                          throws FileNotFoundException, IOException
    {
        FileInputStream fis = new FileInputStream(file);

        byte[] buffer = new byte[16384];

        int read = 1;
        int total = 0;
        int count = 0;
        while (read > 0)
        {
            read = fis.read(buffer, 0, buffer.length);
            if (read > 0)
            {
                total += read;
                dos.write(buffer, 0, read);
                count++;
                if ((count % 5) == 0)
                {
                    if (isVerbose())
                    {
                        System.out.print(".");
                        System.out.flush();
                    }
                }
            }
        }
        
        fis.close();
        
        return total;
    }    
    
    /**
     * On an IOException, such as an HTTP error status, the error stream text is appended to the
     * exception message and the combined exception is thrown.
     */
    private String readServerResponse(HttpURLConnection connection)
        throws Exception
    {
        try
        {
            return readStreamContents(connection.getInputStream());
        }
        catch(IOException ex)
        {
            String errMsg = readStreamContents(connection.getErrorStream());
            throw new Exception(ex.getMessage() + ": " + errMsg, ex);
        }
    }
    
    private String readStreamContents(InputStream inStream)
                                     throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        readStreamContents(inStream, out, false);
        // The collected bytes are decoded with the platform default charset.
        return out.toString();
    }
    
    private void readStreamContents(InputStream inStream, OutputStream out, boolean bVerbose)
            throws IOException
    {
        // A null stream, as getErrorStream returns when there is no error body, leaves the output
        // untouched, so callers get an empty string.
        if (inStream == null)
        {
            return;
        }
        
        if (bVerbose)
        {
            System.out.print("Reading data...");
            System.out.flush();
        }
        
        
        byte[] buffer = new byte[4096];
        int read = 1;
        int count = 0;
        while (read > 0)
        {
            read = inStream.read(buffer);
            if (read > 0)
            {
                out.write(buffer, 0, read);
                
                if (bVerbose)
                {
                    // count runs from 0 to 10 and resets, so a dot appears after every eleventh 4
                    // KiB chunk, about every 44 KiB.
                    if (count == 10)
                    {
                        System.out.print(".");
                        System.out.flush();
                        count = 0;
                    }
                    else
                    {
                        count++;
                    }
                }
            }
        }
    }
    
    private HttpURLConnection setupConnection(String url,
                                              String method)
                                              throws Exception
    {
        URL addr = new URL(url);
        HttpURLConnection connection = (HttpURLConnection)addr.openConnection();
        connection.setRequestMethod(method);
        // Redirects are left unfollowed so that submit can see a 302 and its location header.
        connection.setInstanceFollowRedirects(false);
        // Enabled on every connection so that submit can open the request stream for its multipart
        // body.
        connection.setDoOutput(true);
        // Reads wait at most 60 seconds; no connect timeout is set here.
        connection.setReadTimeout(60 * 1000);
        
        return connection;
    }
    
    /**
     * Called from the shutdown hook thread while another thread may be blocked reading; the flag
     * is set before the close so that the reader's resulting exception is not reported as an
     * error.
     */
    protected void stopWatching()
    {
        if (mWatchSocket != null)
        {
            mbClosingWatcher = true;
            try
            {
                mWatchSocket.close();
            }
            catch (IOException ex)
            {
            }
            finally
            {
                mWatchSocket = null;
            }
        }
        
    }
    
    /**
     * Returns 0 when the server closes the output stream; returns -1 when no port is known, a
     * watch is already active, the connection fails or a read error occurs.
     */
    public int watchOutput()
    {
        if (mTargetOutputPort == -1)
        {
            System.err.println("No target output port was returned from the submission.");
            return -1;
        }
        
        if (mWatchSocket != null)
        {
            System.err.println("Already watching");
            return -1;
        }
        
        try
        {
            if (!connectToTargetOutputPort())
            {
                return -1;
            }
            
            // We first read data from the socket and echo it to the output.
            // When the remote debugger is completed, the socket will be closed.
            //
            // Note: if any instructions come from the remote launcher, they are
            // ignored.
            readStdoutStderrData();
            
        }
        catch(Exception e)
        {
            if (!mbClosingWatcher)
            {
                System.err.println("\nError during target output read: "
                                   + e.getMessage());
            }
            return -1;
        }
        finally
        {
            // Clearing both fields in finally lets watchOutput be called again after any outcome.
            mbClosingWatcher = false;
            mWatchSocket = null;
        }
        
        return 0;
    }
    
    private void readStdoutStderrData()
        throws IOException
    {
        // Lines are decoded with the platform default charset and echoed until the remote side
        // closes; with a read timeout of 0 the loop can block indefinitely.
        InputStream inStream = mWatchSocket.getInputStream();
        System.out.println("Target output:\n");
        
        BufferedReader rdr = new BufferedReader(new InputStreamReader(inStream));
        String line;
        while ((line = rdr.readLine()) != null)
        {
            System.out.println(line);
        }        
    }
    
    private boolean connectToTargetOutputPort()
    {
        try
        {
            System.out.print("Connecting to " + mHost + ":" 
                             + mTargetOutputPort
                             + " for target output...");
            System.out.flush();
            
            // retry connecting, since it may take the server a second or two to
            // start listening, and the client could be waiting on the caller to
            // do some work before asking to watch output.
            
            for(int count = 0; count < 40; ++count)
            {
                try
                {
                    // A fresh Socket is created for each attempt because a socket whose connect
                    // has failed cannot be connected again; up to 40 attempts with a 500 ms pause
                    // give the server roughly 20 seconds to start listening.
                    mWatchSocket = new Socket();
                    // 0 disables the read timeout, so readStdoutStderrData waits as long as the
                    // launch produces no output.
                    mWatchSocket.setSoTimeout(0);
                    SocketAddress endpoint =
                        new InetSocketAddress(mHost, mTargetOutputPort);
                    
                    // a timeout for connecting here means that firewall
                    // software may be blocking access to the specified port
                    mWatchSocket.connect(endpoint, 20 * 1000);
                    System.out.println("OK");
                    return true;
                }
                catch(ConnectException e)
                {
                    // loop to next
                    System.out.print(".");
                    System.out.flush();
                    // Only a refused connection is retried; any other failure, such as the
                    // 20-second connect timeout or an unknown host, is rethrown to the outer
                    // catch.
                    Thread.sleep(500);
                }
                catch(Exception ex)
                {
                    throw ex;
                }
            }
            
            // Reached after 40 refused attempts.
            System.err.println("No connection.");
            return false;
        }
        catch(Exception ex)
        {
            if (!mbClosingWatcher)
            {
                System.err.println("Error: " + ex.getMessage());
            }
        }
        
        return false;
    }
    
    /**
     * argIds lists the option letters, and a letter followed by ':' takes the next argument as its
     * value. Every argument must be exactly "-x". With "?id:s:...", the arguments "-s run.txt -v"
     * give s=[run.txt] and v=[]. Flags get an empty list so that containsKey works, and repeated
     * options append values.
     */
    protected static boolean parseArgs(String argIds, 
                                       String[] args, 
                                       Map <String, List <String> > argMap)
    {
        for(int ix = 0; ix < args.length; ++ix)
        {
            String arg = args[ix];
            if ((arg.length() != 2) ||
                (arg.charAt(0) != '-'))
            {
                // note:  this command works under the assumption that
                //        no negative numbers are used on the command
                //        line.  This seemed reasonable and the alternative is
                //        checking if it was some existing option, which is
                //        represented by a single character, or if it's an
                //        option (wrong) or if it's a value (right) represented
                //        by something more than a character.
                System.err.println("Invalid argument " + arg);
                return false;
            }
            
            arg = arg.substring(1);
            int index = argIds.indexOf(arg);
            if (index == -1)
            {
                System.err.println("Argument " + arg + " unexpected");
                return false;                
            }
            
            List <String> values = argMap.get(arg);
            if (values == null)
            {
                values = new Vector <String>();
                argMap.put(arg, values);
            }
                
            // For example, in "?id:s:..." the letter d sits at index 2 and index 3 holds ':', so
            // -d consumes the next argument.
            boolean bExpectMore = (argIds.length() > index + 1)
                                  && (argIds.charAt(index + 1) == ':');
            if (bExpectMore)
            {
                ++ix;
                // A value option as the last argument is an error instead of being stored without
                // a value.
                if (ix >= args.length)
                {
                    System.err.println("No value specified for " + arg);
                    return false;
                }
                
                values.add(args[ix]);
            }
        }
        
        return true;
    }
    
    private static void printUsage()
    {
        System.out.println("Usage:");
        System.out.println("  (submit launch)       RemoteLaunchClient -s <scriptfile> " +
                             "-h <host> -p <http port> [-i] -f < file> -f < file> ...");
        System.out.println("  (terminate launch)    RemoteLaunchClient -t " +
                  "-h <host> -p <http port> -c <configID>");
        System.out.println("  (view launch)         RemoteLaunchClient -i " +
                  "-h <host> -p <http port> -w <target output port> -c <configID>");
        System.out.println("  (query launch)        RemoteLaunchClient -q " +
                  "-h <host> -p <http port> -c <configID>");
        System.out.println("  (server status)       RemoteLaunchClient -z " +
                  "-h <host> -p <http port>");
        System.out.println("  (download file)       RemoteLaunchClient -d <path> -o < file> " +
                  "-h <host> -p <http port> -c <configID>");
        System.out.println("  (create control file) RemoteLaunchClient -r < file>");
        System.out.println("    Options:");
        System.out.println("      -b:  the number of seconds to wait during a submission");
        System.out.println("      -c:  the id of the launch configuration to operate on");
        System.out.println("      -d:  download a file");
        System.out.println("      -f:  a file to submit.  The first file must be the launch script itself.");
        System.out.println("      -h:  the host where CodeWarrior is running (or " + HOST_ENVVAR + " can be specified in the environment)");
        System.out.println("      -i:  View the target output");
        System.out.println("      -o:  the destination for a file");
        System.out.println("      -p:  the HTTP port  (or " + PORT_ENVVAR + " can be specified in the environment)");
        System.out.println("      -q:  query for the status of a launch");
        System.out.println("      -r:  create a remote launch control file");
        System.out.println("      -s:  submit a launch script");
        System.out.println("      -t:  terminate a launch script");
        System.out.println("      -v:  verbose output");
        System.out.println("      -w:  the target output data port");
        System.out.println("      -z:  get the server status");
    }

    /**
     * The system property wins; the environment variable is consulted only when the property
     * equals the default, whether it is missing or set to that value, and the default is returned
     * when both are missing.
     */
    private static String getPropertyVal(String name, String def)
    {
        String val = System.getProperty(name, def);
        
        // if no system property, check env.
        if (val.equals(def))
        {
            val = System.getenv(name);
            if (val == null)
            {
                val = def;
            }
        }
        
        return val;
    }
    
    /**
     * Prints a message and returns null on any invalid combination; main then exits with -1.
     */
    protected static RLClientApp createClientApp(Map <String, List <String> > argMap)
    {
        if ((argMap.size() == 0) || argMap.containsKey("?"))
        {
            printUsage();
            return null;
        }
        
        RLClientApp app = new RLClientApp();
        // The first matching letter in this chain decides the action, so "-s x -i" is a
        // submission, and the -i is later read as the submit-and-view flag.
        if (argMap.containsKey("s"))
        {
            app.mAction = ClientAction.Submit;
        }
        else if (argMap.containsKey("t"))
        {
            app.mAction = ClientAction.Terminate;
        }
        else if (argMap.containsKey("q"))
        {
            app.mAction = ClientAction.QueryJob;
        }        
        else if (argMap.containsKey("z"))
        {
            app.mAction = ClientAction.ServerStatus;
        }
        else if (argMap.containsKey("d"))
        {
        	app.mAction = ClientAction.DownloadFile;
        }
        else if (argMap.containsKey("r"))
        {
            app.mAction = ClientAction.CreateControlFile;
        }
        else if (argMap.containsKey("i"))
        {
            app.mAction = ClientAction.View;
        }
        
        if (app.mAction == ClientAction.NotSet)
        {
            printUsage();
            return null;
        }
        
        String host = null;
        
        if (argMap.containsKey("h"))
        {
            // Each single-valued option rejects repeats, because parseArgs appends every
            // occurrence to the same list.
            if (argMap.get("h").size() > 1)
            {
                System.err.println("Too many -h's specified");
                return null;
            }
            host = argMap.get("h").get(0);
        }
        else
        {
            // Only control-file creation may run without a host or port, since it never contacts
            // the server.
            if (app.mAction != ClientAction.CreateControlFile)
            {
                String hostname = getPropertyVal(HOST_ENVVAR, "");
                if (hostname.length() <= 0)
                {
                    System.err.println("Host (-h) must be specified.");
                    return null;
                }
                
                host = hostname;
            }
        }
        
        String port = null;
        
        if (argMap.containsKey("p"))
        {
            if (argMap.get("p").size() > 1)
            {
                System.err.println("Too many -p's specified");
                return null;                
            }

            port = argMap.get("p").get(0);
        }
        else
        {
            if (app.mAction != ClientAction.CreateControlFile)
            {
                String portVal = getPropertyVal(PORT_ENVVAR, "");
                if (portVal.length() <= 0)
                {
                    System.err.println("Port (-p) must be specified.");
                    return null;
                }
                
                port = portVal;
            }
        }
        
        int portNum = -1;
        if (port != null)
        {
            try
            {
                portNum = Integer.parseInt(port);
            }
            catch(NumberFormatException e)
            {
                System.err.println("Invalid port specified: " + port);
                return null;
            }
        }
        
        // The client exists only when both host and port are known; for CreateControlFile it stays
        // null, and that action never uses it.
        if ((host != null) && (portNum != -1))
        {
            app.mClient = new RemoteLaunchClient(host, portNum);
            if (argMap.containsKey("v"))
            {
                app.mClient.setVerbose(true);
            }
        }
        
        
        switch(app.mAction)
        {
            case Submit:
                // The action is Submit only when the "s" key exists, so get("s") is non-null here.
                if (argMap.get("s").size() != 1)
                {
                    System.err.println("One script must be specified with the -s option.");
                    return null;
                }
                
                app.mbSubmitAndView = argMap.containsKey("i");
                
                String scriptfile = argMap.get("s").get(0);
                // The script goes in before the -f files, which follow in command-line order; -f
                // paths that do not exist abort before anything is sent.
                app.mClient.setScriptFile(new File(scriptfile));
                if (argMap.containsKey("f"))
                {
                    List <String> files = argMap.get("f");
                    for(String file : files)
                    {
                        File specifiedFile = new File(file);
                        if (!specifiedFile.exists())
                        {
                            System.err.println("Invalid file: " + specifiedFile.getAbsolutePath());
                            return null;
                        }
                        app.mClient.addFile(specifiedFile);
                    }
                }
                
                if (argMap.containsKey("b"))
                {
                    // Only the first -b value is used; repeats are ignored rather than rejected.
                    String waitTime = argMap.get("b").get(0);
                    try
                    {
                        int waitVal = Integer.parseInt(waitTime);
                        app.mClient.setTimeToWaitOnSubmit(waitVal);
                    }
                    catch(NumberFormatException e)
                    {
                        System.err.println("Invalid wait time for -b option: " + waitTime);
                        return null;
                    }
                }
                break;
                
            case View:
                if (!argMap.containsKey("w"))
                {
                    System.err.println("A target output port (-w) must be specified for this operation.");
                    return null;
                }
                
                if (argMap.get("w").size() > 1)
                {
                    System.err.println("Too many -w's specified");
                    return null;                    
                }
                
                String viewerPort = argMap.get("w").get(0);
                int viewerPortVal = -1;
                try
                {
                    viewerPortVal = Integer.parseInt(viewerPort);
                }
                catch(NumberFormatException e)
                {
                    System.err.println("Invalid target output port specified: " +
                                        viewerPort);
                    return null;
                }
                
                // Viewing an existing launch needs the port printed at submission, since no submit
                // response is available to supply it.
                app.mClient.setTargetOutputPort(viewerPortVal);
                break;
                
            case DownloadFile:
            	if (argMap.get("d").size() != 1)
            	{
                	System.err.println("A download file must be specified with the -d option.");
                	return null;
            	}
            	
            	app.mDownloadFile = argMap.get("d").get(0);
            	
            	// Exactly one -o is required; zero or several both give the same error.
            	if (argMap.containsKey("o")
            	    && (argMap.get("o").size() == 1))
            	{
            	    app.mOutputFile = argMap.get("o").get(0);
            	}
            	else
            	{
                	System.err.println("An output file must be specified with the -o option.");
                	return null;
            	}
            	break;
            	
            case CreateControlFile:
                if (argMap.get("r").size() != 1)
                {
                    System.err.println("A destination file must be specified with the -r option.");
                    return null;
                }
                
                app.mOutputFile = argMap.get("r").get(0);
                break;
        }
        
        // Terminate, View, QueryJob and DownloadFile need -c; only the first -c value is used, and
        // a non-numeric one stops the program.
        if (app.mAction.isConfigIDRequired())
        {
            if (!argMap.containsKey("c"))
            {
                System.err.println("A configuration (-c) must be specified for this operation.");
                return null;
            }

            try
            {
				int configID = Integer.parseInt(argMap.get("c").get(0));
	            app.mClient.setConfigID(configID);
            }
            catch(NumberFormatException e)
            {
                System.err.println("Invalid configuration id (-c) specified.");
                return null;
            }
        }
        
        return app;
    }
    
    /**
     * Parses the command line arguments and issues commands based on the specified parameters.
     * @param args
     */
    public static void main(String[] args)
    {
        
        Map <String, List <String> > argMap = new Hashtable <String, List<String>> ();
        // The option string gives -d, -s, -h, -p, -w, -f, -c, -o, -r and -b a value each, and
        // makes ?, -i, -q, -t, -z and -v flags.
        if (!RemoteLaunchClient.parseArgs("?id:s:qth:p:w:f:c:zvo:r:b:", args, argMap))
        {
            System.exit(-1);
        }
        
        RLClientApp app = createClientApp(argMap);
        if (app == null)
        {
            System.exit(-1);
        }
        
        int res = 0;
        try
        {
            switch(app.mAction)
            {
                case Submit:
                    // With -i also given, output is watched right after a successful submit,
                    // without the shutdown hook, so Ctrl-C then just exits.
                    res = submitRemoteLaunch(app.mClient);
                    if ((res == 0)
                        && app.mbSubmitAndView)
                    {
                        res = watchOutput(app.mClient, false);
                    }
                    break;
                    
                case Terminate:
                    res = terminateRemoteLaunch(app.mClient);
                    break;

                case View:
                    res = watchOutput(app.mClient, true);
                    break;
                    
                case QueryJob:
                    {
                        LaunchScriptState state = app.mClient.getLaunchStatus();
                        System.out.println("  Launch Status:  " + state.toString());
                        
                        if (app.mClient.getDownloadableFiles().size() > 0)
                        {
                        	System.out.println("Available Files: ");
                        	for(String file : app.mClient.getDownloadableFiles())
                        	{
                        		System.out.println("                  " + file);
                        	}
                        }
                        
                        // The process exit code becomes the numeric state ID, so scripts can test
                        // the launch state from it.
                        res = state.getId();
                        
                    }
                    break;
                    
                case ServerStatus:
                    {
                        String msg = app.mClient.getServerStatus();
                        System.out.println(msg);
                        res = 0;                        
                    }
                    break;
                    
                case DownloadFile:
                    {
                    	if (!app.mClient.downloadFile(app.mDownloadFile, app.mOutputFile, true))
                    	{
                        	System.err.println(app.mClient.getServerMsg());
                        	res = -1;
                    	}
                    	else
                    	{
                    		res = 0;
                    	}
                    }
                    break;
                    
                case CreateControlFile:
                    {
                        // Reads the -r value directly from the map; createClientApp has already
                        // checked that exactly one was given.
                        String outFile = argMap.get("r").get(0);
                        LaunchScriptProperties.toFile(outFile);
                        res = 0;
                    }
                    break;
            }
        }
        catch(Exception e)
        {
            if ((e instanceof IllegalStateException) &&
                e.getMessage().equals("Shutdown in progress"))
            {
                // happens when we hit ^C and it's not so bad.
            }
            else
            {
                System.err.println("An error occured: " + e.getMessage());
            }
            // Any failure, including the tolerated shutdown case, gives exit code -1.
            res = -1;
        }
        
        System.exit(res);
    }
    
    private static int watchOutput(final RemoteLaunchClient client, boolean bAddHook)
    {
        // The hook runs when the JVM shuts down, for example on Ctrl-C: it first closes the watch
        // socket so the reading thread stops, then asks until the answer is "yes", "no" or "n",
        // and sends a terminate request only for "yes".
        Thread hook = new Thread()
        {
            public void run()
            {
                client.stopWatching();
                System.out.print("Do you want to terminate this launch? (yes|no) ");
                System.out.flush();
                try
                {
                    BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));
                    
                    boolean bValid = false;
                    while (!bValid)
                    {
                        String response = stdin.readLine().toLowerCase();
                        if ("yes".equals(response))
                        {
                            bValid = true;
                            terminateRemoteLaunch(client);
                        }
                        else if (("no".equals(response))
                                 || ("n".equals(response)))
                        {
                            bValid = true;
                        }
                    }
                }
                catch(IOException e)
                {
                    System.err.println("Failed to issue terminate request: " + e.getMessage());
                }
                
            }
        };
        
        int res = -1;
        try
        {
            if (bAddHook)
            {
                // The hook is registered only when viewing on its own. If shutdown has already
                // begun, removeShutdownHook in the finally block throws IllegalStateException with
                // "Shutdown in progress", which main catches quietly.
                Runtime.getRuntime().addShutdownHook(hook);
            }     
            // Exceptions from the watch are swallowed here, leaving res at -1.
            res = client.watchOutput();
        }
        catch(Exception e)
        {
        }
        finally
        {
            if (bAddHook)
            {
                Runtime.getRuntime().removeShutdownHook(hook);
            }
        }
        
        return res; 
    }
    
    /**
     * Prints "OK" and returns 0 on success; otherwise prints "Failed" and the server message and
     * returns -1.
     */
    private static int terminateRemoteLaunch(RemoteLaunchClient client)
    {
        System.out.print("Terminating " + client.getConfigID() + "...");
        System.out.flush();
        
        if (client.terminate())
        {
            System.out.println("OK");
            return 0;
        }
        
        System.out.println("Failed");
        System.err.println(client.getServerMsg());
        return -1;
    }
    
    private static int submitRemoteLaunch(RemoteLaunchClient client)
    {
        System.out.print("Submitting...");
        
        // In verbose mode a newline follows so that the per-file upload progress starts on its own
        // line.
        if (client.isVerbose())
        {
            System.out.println();
        }
        else
        {
            System.out.flush();
        }
        
        try
        {
            int configID = client.submit();
            System.out.println("OK");
            
            String configName = client.getLaunchConfigName();
            
            System.out.println("                ID: " + configID);
            if (configName != null)
            {
                System.out.println("       Launch Name: " + configName);
            }
                               
            if (client.getTargetOutputPort() != -1)
            {
                System.out.println("  Remote View Port: " + client.getTargetOutputPort());
                System.out.println();
                System.out.println("Target output viewing is enabled, view with:\n");
                // Prints a ready-made command line with -i, -h, -p, -w and -c, so the output can
                // be viewed later from another shell.
                System.out.println("java -jar cwrlclient.jar -i -h " + client.mHost + " -p " +
                                   client.mPort + " -w " + client.getTargetOutputPort()
                                   + " -c " + configID);
                System.out.println();
            }
            
            return 0;
        }
        catch (Exception e)
        {
            System.out.println("Failed");
            // The message of any submit exception, such as "Submission error: ..." or a directory
            // error, is printed to standard output, and the caller gets -1.
            System.out.println(e.getMessage());
            return -1;
        }
        
    }
    
    /**
     * The flag tells createClientApp whether the action needs a -c configuration ID; NotSet means
     * no action option was found.
     */
    enum ClientAction
    {
        NotSet(false),
        Submit(false),
        Terminate(true),
        View(true),
        QueryJob(true),
        ServerStatus(false),
        DownloadFile(true),
        CreateControlFile(false);
        
        private boolean mbConfigIDRequired;
        
        ClientAction(boolean configIDRequired)
        {
            mbConfigIDRequired = configIDRequired;
        }
        
        boolean isConfigIDRequired()
        {
            return mbConfigIDRequired;
        }
    };
    
    /**
     * Carries the parse result from createClientApp to main: the action, the configured client
     * (null for control-file creation), the download source and destination, and whether to view
     * output after submitting.
     */
    static class RLClientApp
    {
        ClientAction mAction = ClientAction.NotSet;
        RemoteLaunchClient mClient;
        int mViewerPort = -1;
        String mDownloadFile;
        String mOutputFile;
        boolean mbSubmitAndView = false;
    }
}
