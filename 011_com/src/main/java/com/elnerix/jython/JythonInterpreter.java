package com.elnerix.jython;

import com.elnerix.jython.eclipse.JythonPlugin;
import com.elnerix.jython.internal.FSLInteractiveInterpreter;
import com.elnerix.jython.internal.JythonOutputStream;
import com.elnerix.jython.internal.JythonTextSubmitter;
import com.elnerix.jython.internal.ThreadTextSubmitter;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.python.Version;
import org.python.core.Py;
import org.python.core.PyException;
import org.python.core.PyObject;

/**
 * A wrapper for a Jython interpreter which adds support for submitting commands
 * to a running interpreter.
 * 
 * Submitted text is passed to a job submitter, which runs it either on the
 * calling thread or on a dedicated submitter thread (see setAsynchronous).
 */
public class JythonInterpreter {

    /** The wrapped interpreter. */
    private FSLInteractiveInterpreter mTheInterpreter;

    /** Place to put program output. */
    private JythonOutputStream mOutputStream;
    
    /** Place to put program error output. */
    private JythonOutputStream mErrorStream;
    
    /** Collection of all interpreter listeners. */
    private List<IJythonInterpreterListener> mListeners;

    /** Place to put commands that need to be submitted. */
    private JythonTextSubmitter mJobSubmitter;

    /** For assigning each submitted command a unique id. */
    private AtomicInteger mNextSubmissionId;

    /** The history of submitted lines.  Can be null if disabled. */
    private List<String> mLineHistory;
    
    /** What line of history the user is "looking at". */
    private int mLineHistoryIndex;
    
    /** ClassLoader that includes the bundles contributing to the
     * jython.extension extension point.
     */
    private static ExtensionPointClassLoader mPluginClassLoader;
    
    /** Create a new interpreter with the given name. */
    public static JythonInterpreter create(String name) {
        JythonInterpreter python = new JythonInterpreter(name);
        return python;
    }
    
    /** Private constructor. */
    private JythonInterpreter(String name) {
        // Starts synchronous; setAsynchronous swaps in a thread-backed submitter.
        mJobSubmitter = new JythonTextSubmitter();
        mListeners = Collections.synchronizedList(new LinkedList<IJythonInterpreterListener>());
        mNextSubmissionId = new AtomicInteger();
        mWaitingIds = Collections.synchronizedSet(new HashSet<Integer>());
        /* Initialize the interpreter. */
        mTheInterpreter = new FSLInteractiveInterpreter(name) {
            // Exceptions go to the error listeners rather than to the interpreter's own error
            // output.
            public void showexception(PyException exc) {
                String msg = exc.toString();
                /* Send exception output through to listeners, which treat it as error output. */
                fireOnErrorText(msg);
            }
        };
        // Scripts can reach this wrapper through the name _interp_instance.
        mTheInterpreter.set("_interp_instance", this);
        /* Set up default listeners. */
        setupDefaultListeners();
    }
    
    /** Get the name of this interpreter. */
    public String getName() {
        return mTheInterpreter.filename;
    }

    /** Whether or not the interpreter is "valid". */
    public boolean isValid() {
        if (mTheInterpreter != null) {
            return true;
        } else {
            return false;
        }
    }
    
    /** Set up the default listeners.  These are special output streams that take all
     * program output and send it to the listener callbacks, rather than putting it into a string. */
    private void setupDefaultListeners() {
        mOutputStream = new JythonOutputStream() {
            public void onFlushed(String s) {
                fireOnOutputText(s);
            }
        };
        mTheInterpreter.setOut(mOutputStream);
        mErrorStream = new JythonOutputStream() {
            public void onFlushed(String s) {
                fireOnErrorText(s);
            }
        };
        mTheInterpreter.setErr(mErrorStream);
    }

    /** Whether or not to keep a line history. */
    public void setEnableHistory(boolean bEnable) {
        if (bEnable) {
            mLineHistory = new LinkedList<String>();
        } else {
            mLineHistory = null;
        }
        // Either way the view resets, and re-enabling starts with an empty history.
        mLineHistoryIndex = -1;
    }
    
    /** Whether the line history is enabled or not. */
    public boolean isHistoryEnabled() {
        if (mLineHistory != null) {
            return true;
        } else {
            return false;
        }
    }
    
    /** Add a new entry to the line history. */
    private void updateLineHistory(String line) {
        if (mLineHistory != null) {
            // Newest entry goes to the front, so index 0 is always the latest line and each new
            // line resets the view to it.
            mLineHistory.add(0, line);
            mLineHistoryIndex = 0;
        }
    }
    
    /** Move forward or backward in the history. */
    public void incrementLineHistoryIndex(int increment) {
        if (mLineHistory == null) {
            return;
        }
        // Result is clamped to [0, size-1], or -1 when empty; with 3 entries, index 2 plus 5 stays
        // 2, and index 0 minus 1 stays 0.
        mLineHistoryIndex += increment;
        if (mLineHistoryIndex < 0) {
            if (mLineHistory.size() > 0) {
                mLineHistoryIndex = 0;
            } else {
                mLineHistoryIndex = -1;
            }
        }
        // With an empty history size-1 is -1, matching the "nothing selected" value.
        if (mLineHistoryIndex >= mLineHistory.size()) {
            mLineHistoryIndex = mLineHistory.size()-1;
        }
    }
    
    /** Get the current item in the history. */
    public String getCurrentLineHistoryItem() {
        // -1 means nothing is selected.
        if (mLineHistory == null || mLineHistoryIndex == -1) {
            return "";
        } else {
            return mLineHistory.get(mLineHistoryIndex);
        }
    }
    
    /** Add an interpreter listener. */
    public void addInterpreterListener(IJythonInterpreterListener listener) {
        // Rejected here because the fire methods call every listener without null checks.
        if (listener == null) {
            throw new RuntimeException("do not pass in a null output listener");
        }
        synchronized(mListeners) {
            mListeners.add(listener);
        }
    }

    /** Remove an interpreter listener. */
    public void removeInterpreterListener(IJythonInterpreterListener listener) {
        synchronized(mListeners) {
            mListeners.remove(listener);
        }
    }

    public void execfileViaSubmit(String file) {
        // Backslashes become forward slashes so a Windows path does not turn into escape sequences
        // inside the Python string literal, e.g. C:\tmp\a.py becomes C:/tmp/a.py.
        file = file.replaceAll("\\\\", "/");
        submit("execfile( \""+file+"\" )");
    }
    
    /**
     * If needed, sets the jython classloader.  When running inside eclipse and
     * no system classloader is set, the interpreter uses an
     * ExtensionPointClassLoader that includes the bundles of the
     * jython.extension extension point.  Otherwise nothing is done.
     */
    private void setJythonClassLoader() {
        if (JythonPlugin.getDefault() != null) {
            ClassLoader currentLoader = Py.getSystemState().getClassLoader();
            if (currentLoader == null) {
                ClassLoader pluginClassLoader = JythonPlugin.getDefault().getClass().getClassLoader();
                // The loader is static, so it is built once and shared by every interpreter in the
                // process.
                if (mPluginClassLoader == null) {
                    mPluginClassLoader = new ExtensionPointClassLoader(pluginClassLoader);
                    mPluginClassLoader.addBundlesForExtensionPoint("jython.extension");
                }
                mTheInterpreter.setClassLoader(mPluginClassLoader);
            }
        }
    }
    
    /**
     * Adds classes for a given bundle.
     * 
     * @param  symbolicName  The symbolic name of the bundle to add.
     * 
     * @return  true if the bundle is added, otherwise false.
     */
    public boolean addClassesForBundle(String symbolicName) {
        ClassLoader ldr = mTheInterpreter.getClassLoader();
        // Only the loader installed by setJythonClassLoader can take extra bundles.
        if (!(ldr instanceof ExtensionPointClassLoader)) {
            return false;
        }
        return ((ExtensionPointClassLoader)ldr).addBundle(symbolicName);
    }
    
    /** Print the standard Jython header directly to the output listeners. */
    public void printHeaders() {
        String text = "Jython "+Version.PY_VERSION+".  Type \"help()\" for more information.\n";
        fireOnOutputText(text);
    }

    /** Load the Jython scripts from the specified codewarrior plugins,
     * and print the headers.  If bWait is set, wait up to a minute for
     * the scripts to complete.
     * 
     * All the scripts are gathered into a single submission.
     */
    public void initExtensionPointScripts(boolean bWait) {
        setJythonClassLoader();
        if (JythonPlugin.getDefault() == null) {
            /* Not in an actual eclipse environment. */
            return;
        }
        printHeaders();
        /* Add all the codewarrior plugins. */
        List<String> codewarriorFiles = JythonPlugin.getDefault().getCodewarriorFiles();
        String submitText = "";
        for (String cwFile : codewarriorFiles) {
            // All files go into one submission, so a single id covers the whole set.
            submitText += "execfile( \""+cwFile+"\" )\n";
        }
        int id = submit(submitText);
        if (bWait) {
            try {
                // 60000 ms is the one-minute limit; an interrupt just ends the wait early.
                waitForId(id, 60000);
            } catch (InterruptedException e) {
            }
        }
    }

    /** Execute the specified file.  */
    public void execfile(String filename) {
        mTheInterpreter.execfile(filename);
    }

    /** Clean up the interpreter.
     */
    public synchronized void cleanup() {
        if (mTheInterpreter == null) {
            /* Already called this. */
            return;
        }
        if (mOutputStream != null) {
            try {
                // Flushed before the listeners are closed below, so buffered text still reaches
                // them.
                mOutputStream.flush();
                mOutputStream.close();
            } catch (IOException e) {
            }
            mOutputStream = null;
            // Output after cleanup goes to the console instead of the closed stream.
            mTheInterpreter.setOut(System.out);
        }
        if (mErrorStream != null) {
            try {
                mErrorStream.flush();
                mErrorStream.close();
            } catch (IOException e) {
            }
            mErrorStream = null;
            mTheInterpreter.setErr(System.err);
        }
        synchronized(mListeners) {
            // A synchronized list must be locked while iterating; the fire methods hold the same
            // lock.
            for (IJythonInterpreterListener listener : mListeners) {
                listener.close();
            }
            mListeners.clear();
        }
        if (mJobSubmitter != null) {
            mJobSubmitter.close();
            mJobSubmitter = null;
        }
        mTheInterpreter.cleanup();
        // Cleared last; afterwards isValid returns false, getPrompt returns "", and further calls
        // to cleanup return at once.
        mTheInterpreter = null;
    }

    public boolean isIncompleteCodeBlock() {
        return mTheInterpreter.isIncompleteCodeBlock();
    }

    public Object get(String name) {
        return mTheInterpreter.get(name);
    }

    /** Get the prompt string. */
    public String getPrompt() {
        if (mTheInterpreter == null) {
            return "";
        }
        return mTheInterpreter.getPrompt();
    }
    
    /** Whether the submitter is asynchronous. */
    public synchronized boolean isAsynchronous() {
        return mJobSubmitter.isAsynchronous();
    }
    
    /** Set whether the submitter is synchronous or not. */
    public synchronized void setAsynchronous(boolean bAsync) {
        if (mJobSubmitter != null) {
            // No-op when the mode is unchanged; otherwise the old submitter is closed before it is
            // replaced.
            if (bAsync == mJobSubmitter.isAsynchronous()) {
                return;
            } else {
                mJobSubmitter.close();
                mJobSubmitter = null;
            }
        }
        if (bAsync) {
            // The thread name carries the interpreter name to tell submitter threads apart.
            mJobSubmitter = new ThreadTextSubmitter("jython-submitter-thread-"+getName());
        } else {
            mJobSubmitter = new JythonTextSubmitter();
        }
    }

    /** Whether the interpreter is currently executing commands or not. */
    public synchronized boolean isExecutingCommands() {
        return mJobSubmitter.isExecutingCommands();
    }
    
    /** Input text listener. */
    public void fireOnInputText(String text) {
        synchronized(mListeners) {
            for (IJythonInterpreterListener jil : mListeners) { 
                jil.onInputText(text);
            }
        }
    }

    /** Output text listener. */
    public void fireOnOutputText(String text) {
        synchronized(mListeners) {
            for (IJythonInterpreterListener jil : mListeners) {
                jil.onOutputText(text);
            }
        }
    }

    /** Error text listener. */
    public void fireOnErrorText(String text) {
        synchronized(mListeners) {
            for (IJythonInterpreterListener jil : mListeners) {
                jil.onErrorText(text);
            }
        } 
    }

    /** Text submission listener. */
    public void fireOnTextSubmitted(String text) {
        synchronized(mListeners) {
            for (IJythonInterpreterListener jil : mListeners) {
                jil.onTextSubmitted(text);
            }
        }
    }

    /** Whether the string starts with a blank line or not. */
    private boolean isBlankLine(String text) {
        // Only a newline at position 0 counts; later newlines are handled by parseLines.
        int index = text.indexOf("\r\n");
        if (index == 0) {
            return true;
        }
        index = text.indexOf("\n");
        if (index == 0) {
            return true;
        }
        return false;
    }
    
    /**
     * Parse text into lines, which are each dispatched individually via an
     * input event.  Empty text yields a single empty line.
     *
     * @param text  The text to parse into lines.
     * 
     * @return  The list of lines, with newlines stripped.  None of the strings
     *          will contain embedded \n characters.
     */
    protected List<String> parseLines(String text) {
        List<String> lines = new LinkedList<String>();
        // An empty submission still sends one empty line through doSubmitText.
        if (text.length() == 0) {
            lines.add("");
            return lines;
        }
        // A trailing newline adds no extra empty line: "a\n" gives ["a"], while "a\n\nb" gives
        // ["a", "", "b"].
        while (text.length() > 0) {
            String nextLine = null;
            if (isBlankLine(text)) {
                // Reached only when the text starts with "\r\n" (a lone leading \r is not a blank
                // line), so two characters are skipped; a bare "\n" skips one.
                if (text.charAt(0) == '\r') {
                    text = text.substring(2);
                } else {
                    text = text.substring(1);
                }
                nextLine = "";
            } else {
                int index = text.indexOf("\n");
                if (index == -1) {
                    nextLine = text;
                    text = "";
                } else {
                    // Drops a carriage return before the newline, so "a\r\nb" gives "a" and "b"
                    // with no trailing \r.
                    if (index > 0 && text.charAt(index-1) == '\r') {
                        nextLine = text.substring(0, index-1);
                    } else {
                        nextLine = text.substring(0, index);
                    }
                    text = text.substring(index+1);
                }
            }
            lines.add(nextLine);
        }
        return lines;
    }
    
    /** Unconditionally submit the code for processing. */
    synchronized void doSubmitText(String text, boolean bSplit) {
        /* Each line is fed to the interpreter separately; the accumulated code
         * is run once the interpreter reports a complete statement. */
        List<String> lines = null;
        if (bSplit) {
            lines = parseLines(text);
        } else {
            lines = new LinkedList<String>();
            lines.add(text);
        }
        for (String line : lines) {
            fireOnInputText(line);
            updateLineHistory(line);
            PyObject code = mTheInterpreter.addCode(line);
            // Fired after addCode, so listeners see the interpreter state that includes this line.
            fireOnTextSubmitted(line);
            // Compares by identity with the Py.None singleton; any other result is code ready to
            // run.
            if (code != Py.None) {
                mTheInterpreter.runcode(code);
            }
        }
    }

    /** Ids of submissions that have not finished yet. */
    private Set<Integer> mWaitingIds;
    
    /**
     * Submit text to the job submitter.  The text is split into lines and
     * executed line by line.
     * 
     * @return  The id of the submission, usable with isWaiting and waitForId.
     */
    public int submit(String text) {
        // Ids count up from 0 and stay unique across concurrent callers.
        final int id = mNextSubmissionId.getAndIncrement();
        JythonTextInput ti = new JythonTextInput(this, id, text) {
            public void run() {
                doSubmitText(getText(), true);
                // Runs only after every line of the submission has been fed to the interpreter, so
                // isWaiting stays true for the whole submission.
                mWaitingIds.remove(new Integer(getId()));
            }
        };
        /* Must do this before submitting. */
        mWaitingIds.add(id);
        mJobSubmitter.submit(ti);
        return id;
    }

    /** Invoke an object's method on the current thread. */
    public PyObject invoke(String objectName, String methodName) throws Exception {
        return mTheInterpreter.invoke(objectName, methodName);
    }
    
    /** Directly submit the text to be executed, on the current thread (which may not be the python submission thread). */
    public void submitNow(String text) {
        // Runs on the caller's thread, takes no id and never touches the waiting set.
        doSubmitText(text, true);
    }

    /** Directly submit the text to be executed, on the current thread (which may not be the python submission thread). */
    public void submitNow(String text, boolean bSplit) {
        doSubmitText(text, bSplit);
    }
    
    /** Whether the specified id is currently in a waiting state or not. */
    public boolean isWaiting(int id) {
        return mWaitingIds.contains(id);
    }
    
    /** Whether the interpreter has been terminated by the user or not. */
    private boolean mbTerminated = false;
    
    /** Terminate the running script regardless of where it is in processing.
     * The termination is requested from a new thread through the
     * FSLInteractiveInterpreter.
     */
    public void terminate(final String reason) {
        // Runs on a new thread so the caller never waits on the interpreter's termination.
        Thread t = new Thread() {
            public void run() {
                // Set before the request so waiting callers stop polling even while termination is
                // in progress.
                mbTerminated = true;
                mTheInterpreter.terminate(reason);
            }
        };
        t.start();
    }

    /** Wait for the specified id to stop waiting, polling every 50 ms in the
     * calling thread.  Stops waiting after the given timeout in milliseconds
     * or once the interpreter has been terminated.
     * 
     * @return  true if the id is no longer waiting, otherwise false.
     */
    public boolean waitForId(int id, long timeout) throws InterruptedException {
        int counter = 0;
        // The counter adds only sleep time, so the real wait can exceed the timeout; 60000 allows
        // at most 1200 polls.
        while (isWaiting(id) && counter < timeout && !mbTerminated) {
            Thread.sleep(50L);
            counter += 50;
        }
        // After termination this is still false if the submission never finished.
        return !isWaiting(id);
    }
}
