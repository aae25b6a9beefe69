package com.elnerix.autotest;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Vector;

/**
 * One instance collects files across addFile() calls. The list is never cleared, so every submit()
 * sends all files added so far.
 */
public class AutoTestClient {

	private static final String SUBMISSION_PATH = "/autotest/submit";
	private static final String TERMINATE_PATH = "/autotest/terminate";
	
    private String mHost;
    private String mPort;
    private String mServerMsg;
    
    private static final String BOUNDARY = "****23428723436723982342568";
	
	private List<File> mFiles = new Vector<File>();

	/**
	 * Clients should construct an instance of this class using the IP address and port
	 * on which the auto-test server is listening. 
	 * 
	 * @param host - The IP address or host name
	 * @param port - The port number of the auto-test server
	 */
	public AutoTestClient(String host, int port) {
    	mHost = host;
    	mPort = "" + port;
    }
    
    /**
     * Adds a file to the current submission.
     * <p>These files will be passed-along with a {@link #submit()} invocation.
     * 
	 * @param file - A file to upload as a part of an auto-test job
	 */
	public void addFile(File file){	
    	mFiles.add(file);
    }
	
	/**
	 * Returns a message (if any) retrieved from the previous server request;
	 * the {@link #terminate(String)} method sets the value returned by
	 * this method.
	 *  
	 * @return the most recently received message
	 */
	public String getServerMsg(){
		return mServerMsg;
	}
	
	/**
	 * Requests termination of an existing Auto-Test execution.
	 * 
	 * @param configName - Name of the running configuration; returned when a previous auto-test job was submitted
	 * @return {@code true} if termination was successful
	 */
	public boolean terminate(String configName){
    	String terminator = TERMINATE_PATH;
		// The configuration name is URL-encoded before it is appended to the query.
		String urlStr = "http://" + mHost + ":" + mPort + terminator + "?config=" + encodeQueryValue(configName);
		HttpURLConnection conn = null;
		try {
			conn = setupConnection(urlStr, "POST");

			conn.connect();
			
			// getVariable() never returns null, so the equals() below cannot throw; a missing
			// "success" header gives false.
			String res = getVariable(conn, "success");
			mServerMsg = getVariable(conn, "msg");
			
			return res.equals("true");
		} catch (Exception error) {

			// On failure, the error body sent by the server is preferred as the message over the
			// exception text.
			try {
				if ( conn.getErrorStream() != null){
					mServerMsg = readStreamContents(conn.getErrorStream());
				} else {
					mServerMsg = error.getMessage(); 
				}
			} catch (IOException e){ 
				mServerMsg = error.getMessage(); 
			} 
		}
		return false;
	}
	
	/**
	 * Helper method for parsing HTTP response.
	 * 
	 * @param conn  The HTTP connection
	 * @param var   Name of the variable to retrieve
	 * 
	 * @return the value of the variable;  in case a value doesn't exist this will return a message containing
	 * the name of the variable that wasn't found.
	 */
	private String getVariable(HttpURLConnection conn, String var){
		String value = conn.getHeaderField(var);
		if (value != null){
			return value;
		} else {
			return "no value for " + var;
		}
	}
	
	private static String encodeQueryValue(String value){
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e){
			throw new IllegalStateException(e);
		}
	}
	
    /**
     * Submits a request to the server containing all files added via {@link #addFile(File)} calls.
     * 
     * @return the name of the configuration running this auto-test job (which can be used by {@link #terminate(String)} command)
	 * 
	 * @throws Exception if failed to submit a job.  Exception's message contains an indication as to why.
     */
	public String submit() throws Exception {
		String submitter = SUBMISSION_PATH;
    	String urlStr = "http://" + mHost + ":" + mPort + submitter;
    	
        DataOutputStream output = null;
        HttpURLConnection conn = null;
        
        try {
	    	conn = setupConnection(urlStr, "POST");
	        conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);
	        conn.connect();
	
	        output = new DataOutputStream(conn.getOutputStream());
	
	        writeBoundary(output);
	    
	        uploadFiles(output);
	    
	        output.flush();
	        
	        // A null key returns the status line, such as "HTTP/1.1 500 Internal Server Error". It
	        // is used as the error text of last resort when the response body is empty.
	        String header = conn.getHeaderField(null);
	        if (header == null) header = conn.getHeaderField(0);
	        // Reading a response header completes the request, so the multipart body must be fully
	        // written and flushed above before this call.
	        String configName = conn.getHeaderField("launchedConfigName");
	        if (configName == null){
	        	String errorMsg = conn.getHeaderField("location"); 
	        	String redirectMsg = "";
	        	if (errorMsg != null && errorMsg.contains("?error=")){
	        		int loc = errorMsg.indexOf("?error=");
	        		// For a location of "/autotest/submit?error=bad+file", this keeps "bad+file";
	        		// the text is not URL-decoded.
	        		redirectMsg = errorMsg.substring(loc + "?error=".length());;
	        	} else {
		        	redirectMsg = readServerResponse(conn);
		        	// The body is read only when there is no "?error=" redirect. An empty body
		        	// falls back to the status line, which may itself be null.
		        	if(redirectMsg == null || redirectMsg.length() == 0) redirectMsg = header; 
	        	}
	        	throw new Exception("Submission error: " + redirectMsg);
	        }
	        return configName;
        } finally {
	        if (output != null) {
	    		output.flush();
		        output.close();
			}
	        if (conn!=null) conn.disconnect();
        }
    }
	/**
	 * Writes an auto-test boundary string onto the provided stream.
	 * 
	 * @param output   The stream to receive the boundary string
	 */
	private void writeBoundary(DataOutputStream output)
			throws Exception {
		// Each part starts after this delimiter line. With two files the body is delimiter, part
		// 1, CRLF, delimiter, part 2, CRLF, closing delimiter.
		output.writeBytes("--" + BOUNDARY + "\r\n");
	}
	
	/**
	 * Generates file headers expected by the auto-test servlet.
	 * @param file -- the {@link File} to encode in a header.
	 * @return a string containing the Content-Disposition header for the file.
	 */
	public static String createFileHeaders(File file){
		StringBuilder sb = new StringBuilder();
        sb.append("Content-Disposition: form-data; name=\"upload\"; filename=\"")
        	.append(file.getName())
        	.append("\"")
        	.append("\r\n");
		return sb.toString();
	}
	
	/**
	 * Uploads all registered files onto the provided output stream.
	 * @param output  The stream used to upload files.
	 * @throws Exception if reading a file or writing to the stream fails.
	 */
	private void uploadFiles(DataOutputStream output) throws Exception {
		int remaining = mFiles.size();
		for (File file : mFiles){
        
	        output.writeBytes(createFileHeaders(file));
	        // The blank line ends the part headers; the raw file bytes follow directly.
	        output.writeBytes("\r\n");
	        // Files are opened only at submit time, so a file deleted after addFile() makes
	        // submit() throw.
	        FileInputStream in = new FileInputStream(file);
	        
	        byte[] buf = new byte[4098];
	        int nRead = 1;
	        while (nRead > 0) {
	          nRead = in.read(buf, 0, buf.length);
	          if (nRead> 0){
	              output.write(buf,0,nRead);
	          }
	        }
	        
	        in.close();
	        
	        output.writeBytes("\r\n");
	        if (--remaining > 0) {
	        	writeBoundary(output);
	        } else {
	        	output.writeBytes("--" + BOUNDARY + "--\r\n");
	        }
		}
	}
	
	/**
	 * Reads a server response from the associated HTTP connection and converts it to a string.
	 * 
	 * @param conn  HTTP connection.
	 * 
	 * @return response converted into a string.
	 */
	private String readServerResponse(HttpURLConnection conn) throws Exception {
		try {
			return readStreamContents(conn.getInputStream());
		} catch (IOException ex){
			// getErrorStream() may give null; readStreamContents() turns that into "NULL stream"
			// instead of throwing.
			String errMsg = readStreamContents(conn.getErrorStream());
			throw new Exception(ex.getMessage() + ": " + errMsg, ex);
		}
	}
	
	/**
	 * Converts contents of a stream into a string.
	 * 
	 * @param inStream  Stream containing text characters.
	 * @return the content of a stream converted into a string.
	 */
	private String readStreamContents(InputStream inStream) throws IOException {
		if (inStream == null){ 
			return "NULL stream";
		}
		BufferedReader rd = new BufferedReader(new InputStreamReader(inStream));
		StringBuilder sb = new StringBuilder();
		int nRead = 1;
		char[] buf = new char[4096];
		while (nRead > 0){
			nRead = rd.read(buf);
			if (nRead > 0){
				sb.append(buf, 0, nRead);
			}
		}
		return sb.toString();
	}
	
    /**
     * Creates a new HTTP connection.  
     * 
     * @param url           Fully qualified address (including host and port) and path (including parameters).
     * @param requestType   HTTP request form (i.e. GET, POST).
     * @return a new, not yet connected connection configured with the input parameters.
     */
    private HttpURLConnection setupConnection(String url, String requestType) throws Exception {
    	URL addr = new URL( url );
    	HttpURLConnection connection = (HttpURLConnection) addr.openConnection();
    	connection.setRequestMethod( requestType );
    	// Redirects are not followed, so that submit() can still read the "location" header of a
    	// redirect response and pull the "?error=" text out of it.
    	connection.setInstanceFollowRedirects( false );
    	connection.setDoOutput( true );
        // A read that waits more than 10 seconds throws, which makes submit() fail and terminate()
        // return false.
        connection.setReadTimeout(10000);
        return connection;
        
	}
    
    private static void printUsage(){
    	System.out.println("Usage (submit or terminate):");
    	System.out.println("  AutoTestClient -s <host> <port> < file> < file> ...");
    	System.out.println("  AutoTestClient -t <host> <port> <configName>");
    }
    
    /**
     * Main entry point will parse the provided command line arguments and call (submit or terminate)
     * methods on the {@link AutoTestClient}.  Submission requires one of more files to send
     * to the auto-test server, and termination requires the name of the server-side configuration
     * that is running an auto-test job.
     *
     * @param args
     * 			{@code -t <host> <port> <configName>} for termination<br>
     * 			{@code -s <host> <port> <script> ...} for submission containing one of more file names
     */
	public static void main(String[] args) {
		
		// At least four arguments are needed: the flag, the host, the port, and one file or a
		// configuration name.
		if (args.length < 4 || args[0] == "-?"){
			printUsage();
	    	System.exit(-1);
	    }
	    
	    String cmd = args[0];
	
	    boolean bSubmit = cmd.equals("-s");
	    boolean bTerminate = cmd.equals("-t");
	    if (!bSubmit && !bTerminate){
			printUsage();
	    	System.exit(-1);
	    }
	    String host = args[1];
	    String port = args[2];
	    int portVal = -1;
	    try {
	    	portVal = Integer.parseInt(port);
	    } catch (NumberFormatException error){
	    	System.err.println("Invalid port specified: " + port);
	    	System.exit(-1);
	    }
	    
	    AutoTestClient client = new AutoTestClient(host, portVal);
	    
	    int res = -1;
	    if (bSubmit) {
	    	res = submitAutoTest(args, client);
	    } else {
	    	res = terminateAutoTest(args, client);
	    }
    	// The exit status is 0 on success and -1 on any failure of the chosen command.
    	System.exit(res);
	}
	/**
	 * Attempts to terminate an existing auto-test job.
	 * @param args   Command line arguments.
	 * @param client Previously initialized auto-test client.
	 * 
	 * @return 0 if termination was successful, -1 otherwise
	 */
	private static int terminateAutoTest(String[] args,	AutoTestClient client) {
		String configName = args[3];
		System.out.print("Terminating...");
		// print() adds no newline, so flushing makes the prompt show before the network wait.
		System.out.flush();
		
		if (client.terminate(configName)){
			System.out.println("OK");
			return 0;
		}
		
		System.out.println("Failed");
		System.err.println(client.getServerMsg());
		return -1;
	}
	/**
	 * Attempts to submit an auto-test job.
	 * 
	 * @param args   Command line arguments.
	 * @param client Previously initialized auto-test client object.
	 * 
	 * @return 0 if submission was successful, -1 otherwise
	 */
	private static int submitAutoTest(String[] args, AutoTestClient client) {
		// File names start at index 3. The first missing file ends the process with -1 before any
		// request is made.
		for (int ix=3; ix < args.length; ix++){
	    	String file = args[ix];
	    	File scriptFile = new File(file);
	    	if (!scriptFile.exists()){
	    		System.err.println("Invalid script file: " + scriptFile.getAbsolutePath());
	    		System.exit(-1);
	    	}
	    	client.addFile(scriptFile);
	    }
	    
	    System.out.print("Submitting...");
		System.out.flush();
		try {
	        String configName = client.submit();
	        System.out.println("OK");
	        System.out.println("  Auto-Test submitted.  Test to watch is: " + configName);
	        return 0;
		} catch (Exception error){
			System.out.println("Failed");
	        System.err.println("Failed to submit.  Error\n" + error.getMessage());
	        error.printStackTrace();
	        return -1;
		}
	}
    
}
