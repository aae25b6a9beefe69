package com.elnerix.debuggershell.breakpointaction;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.debuggershell.DebuggerShellPlugin;
import com.elnerix.debuggershell.actions.EditorMessages;
import com.elnerix.debuggershell.model.CommandExecutionRequest;
import com.elnerix.debuggershell.model.Engine;
import com.elnerix.debuggershell.model.impl.CldCommandExecutionRequest;
import com.elnerix.debuggershell.model.impl.CldEngine;
import com.elnerix.debuggershell.preferences.outputparser.OutputParser;
import com.elnerix.debuggershell.preferences.outputparser.Token;
import com.elnerix.debuggershell.utils.CLDSUtil;

import java.io.IOException;
import java.io.StringReader;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIStackFrame;
import org.eclipse.cdt.debug.core.cdi.model.ICDIThread;
import org.eclipse.cdt.debug.core.model.ICThread;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IStackFrame;
import org.eclipse.debug.core.model.IThread;

/**
 * Provides service for shell breakpoint action requestors to execute
 * shell commands or scripts in the context of the thread 
 * 
 */
public class ShellActionEnabler implements IShellActionEnabler {
    /**
     * Thread context for the script/command execution 
     */
    private ICThread thread;
    
    /**
     * The constructor for the object
     * @param thread - user's thread where the execution will take place
     */
    public ShellActionEnabler(ICThread thread) {
        this.thread = thread;
    }
    
    
    /* (non-Javadoc)
     * @see com.elnerix.debuggershell.breakpointaction.IShellActionEnabler#executeCommands(java.lang.String, java.lang.StringBuffer, org.eclipse.core.runtime.IProgressMonitor)
     */
    public boolean executeCommands(String expression, StringBuffer output, IProgressMonitor monitor) {
        // Macros are resolved before lines are joined, so newlines produced by a macro also become
        // command separators.
        expression = CLDSUtil.resolveMacros(expression);
        // The engine receives a single line with one ';'-separated command per input line.
        expression = toSingleLine(expression);
        
        //the listener ignores all notifications; the output is
        //collected from the request once execution is done
        Engine.CommandExecutionListener listener = new Engine.CommandExecutionListener() {
            public void commandCancelled(CommandExecutionRequest request) {}
            
            public void commandFinished(CommandExecutionRequest request) {}
                
            public boolean commandWaitInput(CommandExecutionRequest request) {
                return true;
            }
           
            public void commandUpdated(CommandExecutionRequest request)  {}
        };
        
        Engine engine = getEngine();
        // Only a CldEngine can run these commands. Any other engine gives an error text and false.
        if (!(engine instanceof CldEngine)) {
            output.append(EditorMessages.Err_NoCLDEngine);
            return false;
        }
        else{
           CldEngine cldEngine = (CldEngine)engine;
          
           CldCommandExecutionRequest request = cldEngine.createExecutionRequestUser(expression, listener, false);                        
           ICDIThread cdiThread = getCdiThread(this.thread);
           // The execution context is set only for this thread type. Other threads run the request
           // without one.
           if (cdiThread instanceof com.elnerix.cdt.debug.cw.core.cdi.model.Thread) {
               try {
                  request.setExecutionContext(((com.elnerix.cdt.debug.cw.core.cdi.model.Thread) cdiThread).getCwdbgThread());                        
               } catch (CDIException e) {
                   // Nothing is executed when the context cannot be obtained.
                   output.append(e.getDetailMessage());
                   return false;
               }
           }
           
           //disable paging 
           request.setDirectMode(true);
           request.execute(monitor);
                       
           String rawOutput = request.getOutput();
           if (null==rawOutput) {
               //null will handled gracefully, but we here protect
               //normalizeOutput() from it.
               rawOutput = ""; //$NON-NLS-1$
           }

           String simpleOutput = normalizeOutput(rawOutput);
           output.append(simpleOutput);
           
           return true;
        }
    }
    
    /**
     * Lines whose first non-space character is '#' become empty. Newlines are dropped, so lines
     * are concatenated: "a\n  # x\nb" gives "ab". Tabs do not count as spaces here, and the text
     * after the last newline is never checked for '#'.
     */
    String removeComments(String expression) {
        StringBuffer result = new StringBuffer();
        
        int j=0;
        //k is found position of "\n"
        int k=-1;
        while(-1!=(k=expression.indexOf('\n',j))) {            
            String line = expression.substring(j, k);
            int l;
            for (l=0; l<line.length() && Character.isSpaceChar(line.charAt(l)); ++l) {}
            if (l<line.length() && line.charAt(l)=='#') {
                line = ""; //$NON-NLS-1$
            }
            
            result.append(line);
            j=k+1;
        }
        result.append(expression.substring(j)); //append last
        return result.toString();
    }
   
   private String toSingleLine(String expression) {
        //non-UNIX line feeds normalization
       expression = expression.replace("\r\n", "\n"); //$NON-NLS-1$ //$NON-NLS-2$
       expression = expression.replace('\r', '\n');
       expression = expression.replace('\n', ';');          
       return expression;
   }
   
   /**
    * Returns instance of the reference CLDS debugger engine implementation
    * @return the debugger engine implementation
    */
   private Engine getEngine() {
       //thread is ignored for now; we are getting general reference here
       return DebuggerShellPlugin.getDefault().getCommandLineDebuggerEngine();
   }
   
   /**
    * Provides the means to execute script in the context of the specified thread
    * @param scriptName - macroses based source script file name
    * @param buf - supply the reference to the buffer for output and possible
    * error message
    * @param monitor - cancellation monitor 
    * @return false if the script could not be run
    */
   public boolean executeScript(String scriptName, StringBuffer buf,IProgressMonitor monitor) {
       scriptName = CLDSUtil.resolveMacros(scriptName);
       //escaping sequences
       scriptName = scriptName.replace("\\", "\\\\");   
       return executeCommands("source \""+scriptName+'"',buf, monitor); //$NON-NLS-1$
   }
   
   /**
    * Rebuilds the output from the lexer's token images. On a lexer IOException, the text is
    * returned with only line separators normalised.
    */
   private String normalizeOutput(String rawLine) {
       // non UNIX line separators 
       rawLine = rawLine.replace("\r\n", "\n").replace('\r', '\n'); //$NON-NLS-1$ //$NON-NLS-2$
       StringBuffer parsedResult = new StringBuffer();
       
       OutputParser lexer = new OutputParser(new StringReader(rawLine));
       while (!lexer.isEof()) {
           try {
               Token t = lexer.yylex();
               parsedResult.append(t.getImage());
           } catch (IOException e) {
               CWExceptionLogger.log(e);
               // give the user something
               return rawLine;
              }          
       }
       rawLine = parsedResult.toString();

       return rawLine;
   }
   
   /**
    * The thread is first adapted directly; otherwise its top stack frame's thread is used. Returns
    * null if neither works, and a DebugException is logged and treated as having no frame.
    */
   static ICDIThread getCdiThread(IThread thread) {
       Object obj;
       
       obj = thread.getAdapter(ICDIThread.class);
       if (obj instanceof ICDIThread) return (ICDIThread)obj;
               
       IStackFrame frame = null;
       try {
           frame = thread.getTopStackFrame();
       } catch (DebugException e) {
           CWExceptionLogger.log(e);
       }
       
       if (frame!=null) obj = frame.getAdapter(ICDIStackFrame.class);
       if (obj instanceof ICDIStackFrame) {
            ICDIStackFrame stackFrame = (ICDIStackFrame)obj;
            return stackFrame.getThread();
       }
       else return null;
   }

}
