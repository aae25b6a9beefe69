/*
 * Implements a breakpoint action that runs debugger shell commands, or sources a shell script,
 * when a breakpoint is hit, and prints the collected output to a named message console. The
 * execute method asks the breakpoint context for an IShellActionEnabler and hands it either the
 * command text or the script name, depending on a flag. The commands, script name and flag persist
 * as attributes of one XML element; getMemento writes them and initializeFromMemento reads them
 * back. The type name and identifier are filled separately, from the extension configuration,
 * through setInitializationData.
 */
package com.elnerix.debuggershell.breakpointaction;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.debuggershell.actions.EditorMessages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.text.MessageFormat;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.cdt.debug.core.breakpointactions.AbstractBreakpointAction;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * ShellAction is a breakpoint extension that bundle with the plugin via extension point provide the ability to eplicitelt (collection of shell commands) or implicitly (reference to the shell script) trigger debugger shell commands execution when user's program stops execution at the brackpoint
 * 
 *
 */
public class ShellAction extends AbstractBreakpointAction implements IExecutableExtension {
    /**
     * The text may span several lines; getSummary joins them with ';' for display.
     */
    private String m_Commands = "";//$NON-NLS-1$

    private String m_ScriptName = "";//$NON-NLS-1$

    /**
     * Selects script mode or command mode in both execute and getSummary.
     */
    private boolean m_DoExecuteScript = false;
    
    /**
     * Assigned only in setInitializationData, from the extension's "name" attribute; the same
     * method fills m_ID from "id".
     */
    private String m_TypeName = "";//$NON-NLS-1$
    
    private String m_ID = "";
    
    /**
     * Reassigned by openConsole on each execute call, then used both for writing output and for
     * showing the view.
     */
    private MessageConsole m_Console;

    public static final String ShellActionConsoleName =  EditorMessages.ShellAction_DebuggerShellConsole;
 
    /**
     * The element and attribute names are the persisted format. If they change, mementos saved
     * earlier lose their attributes; DOM then returns "" for each missing one, so the commands and
     * script name become empty and the flag becomes false.
     */
    static final String ShellActionData = "shellData";//$NON-NLS-1$
    
    static final String ShellActionCommandsAttr = "commands";//$NON-NLS-1$
    
    static final String ShellActionScriptNameAttr = "scriptName";//$NON-NLS-1$

    static final String ShellActionDoExecuteScriptAttr= "doExecuteScript";//$NON-NLS-1$

    public ShellAction() {
        super();
    }

    /* (non-Javadoc)
     * @see org.eclipse.cdt.debug.core.breakpointactions.IBreakpointAction#execute(org.eclipse.debug.core.model.IBreakpoint, org.eclipse.core.runtime.IAdaptable, org.eclipse.core.runtime.IProgressMonitor)
     */
    public IStatus execute(IBreakpoint bp, IAdaptable context, IProgressMonitor monitor) {
        // The console is opened and shown before any work, so it appears even when nothing is
        // printed.
        openConsole(ShellActionConsoleName);
        IShellActionEnabler sae = context.getAdapter(IShellActionEnabler.class);      
        StringBuffer output = new StringBuffer();
        
        // Without an enabler, the error text plus the script name is reported, even in command
        // mode.
        if (sae==null) {
            output.append(EditorMessages.ShellAction_Err_NoDebugContext);            
            output.append(m_ScriptName);
        } else  if (getDoExecuteScript()) {
            sae.executeScript(getScriptName(), output, monitor);
        } else {
            sae.executeCommands(getCommands(), output, monitor);            
        }
        
        String outputString = output.toString();
        // An empty result writes nothing, but the console was already shown by openConsole.
        if (outputString.length()!=0) { 
            // A fresh stream is created on each run and closed straight after the write.
            MessageConsoleStream mcs = m_Console.newMessageStream();
            mcs.println(outputString);
            
            try {
                mcs.close();
            } catch (IOException ioe) {
                CWExceptionLogger.log(ioe);            
            }
            
            showConsoleView();
        }     
            
        // OK is returned in every case, including a missing enabler, and the boolean returned by
        // the enabler is not checked.
        return Status.OK_STATUS;
    }    


    /**
     * Reuses the first existing console whose name matches exactly, and only creates and registers
     * a new one when none matches. The cast assumes a console with this name is a MessageConsole.
     */
    private synchronized void openConsole(String name)  {  
        boolean foundConsole=false;
        IConsoleManager conMan=ConsolePlugin.getDefault().getConsoleManager();
        IConsole[] consoles=conMan.getConsoles();
        
        for(int i=0;i<consoles.length;++i) {
            if (name.equals(consoles[i].getName())) {
                this.m_Console=(MessageConsole)consoles[i];
                foundConsole=true;
                break;
            }   
        }
        
        if(!foundConsole) {
            //no console found, so create a new one
            m_Console=new MessageConsole(name,null);
            conMan.addConsoles(new IConsole[]{m_Console});
        }
        showConsoleView();
    }
    
    private void showConsoleView() {
       ConsolePlugin.getDefault().getConsoleManager().showConsoleView(m_Console);
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.cdt.debug.core.breakpointactions.IBreakpointAction#getDefaultName()
     */
    public String getDefaultName() {
        return "Untitled Debugger Shell Action";//$NON-NLS-1$
    }

    /* (non-Javadoc)
     * @see org.eclipse.cdt.debug.core.breakpointactions.IBreakpointAction#getIdentifier()
     */
    public String getIdentifier() {
        return m_ID;
    }

    /* (non-Javadoc)
     * @see org.eclipse.cdt.debug.core.breakpointactions.IBreakpointAction#getMemento()
     */
    public String getMemento() {
        // Stays "" if building or transforming fails, since the exception is only printed.
        String logData = "";//$NON-NLS-1$
        DocumentBuilderFactory dfactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder docBuilder = null;
        try {
            docBuilder = dfactory.newDocumentBuilder();
            Document doc = docBuilder.newDocument();
            Element rootElement = doc.createElement(ShellActionData);
            rootElement.setAttribute(ShellActionCommandsAttr, m_Commands);
    
            rootElement.setAttribute(ShellActionScriptNameAttr,
                    m_ScriptName);
            
            rootElement.setAttribute(ShellActionDoExecuteScriptAttr,
                    Boolean.toString(m_DoExecuteScript));
            
            doc.appendChild(rootElement);
    
            // Use a Transformer for output
            ByteArrayOutputStream s = new ByteArrayOutputStream();
            TransformerFactory tFactory = TransformerFactory.newInstance();
            Transformer transformer = tFactory.newTransformer();
            transformer.setOutputProperty(OutputKeys.METHOD, "xml");//$NON-NLS-1$ 
            // "indent" is the string value of OutputKeys.INDENT.
            transformer.setOutputProperty("indent", "yes");//$NON-NLS-1$ //$NON-NLS-2$ 
            DOMSource source = new DOMSource(doc);
            StreamResult outputTarget = new StreamResult(s);
            transformer.transform(source, outputTarget);
            // The transformer's default XML output encoding is UTF-8, so the bytes are decoded the
            // same way. An example result is a single shellData element with commands, scriptName
            // and doExecuteScript="false" attributes.
            logData = s.toString("UTF8");//$NON-NLS-1$  
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    
        return logData;
    }

    public String getCommands() {
        return m_Commands;
    }
    
    public void setCommands(String message) {
        m_Commands = message;
    }

    public String getScriptName() {
        return m_ScriptName;
    }

    public void setDoExecuteScript(boolean doExecuteScript) {
        this.m_DoExecuteScript = doExecuteScript;
    }

    public boolean getDoExecuteScript() {    
        return m_DoExecuteScript;
    }
    
    public void setScriptName(String scriptName) {
        m_ScriptName = scriptName;
    }

    public String getSummary()
    {
        String summary;

        if (getDoExecuteScript()) {
            summary = MessageFormat.format(
                    EditorMessages.ShellAction_ExecuteScriptSummary, getScriptName());

        }
        else {
            String lines = getCommands();
            // Multi-line commands use the plural pattern; for example "bt\nregs" becomes
            // "bt;regs".
            if (lines.indexOf('\n') >= 0) { 
                lines = lines.replace('\n', ';');
                summary = MessageFormat.format(
                        EditorMessages.ShellAction_ExecuteCommandsSummary, lines);
            }
            else{
                summary = MessageFormat.format(
                        EditorMessages.ShellAction_ExecuteCommandSummary, lines);                
            }
        }
            
        // Caps the summary at 32 characters: a 40-character summary keeps its first 29 characters
        // plus "...", giving 32.
        if (summary.length() > 32) {
            summary = summary.substring(0,  29) + "..."; //$NON-NLS-1$
        }
           
        return summary;
   
    }

    public String getTypeName() {
        return m_TypeName;
    }

    /**
     * Any parse failure is logged, and fields set before the failure keep their new values.
     */
    public void initializeFromMemento(String data) {
        Element root = null;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory
                    .newInstance();
            // the memento never carries a DOCTYPE; refuse one to keep entities out
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); //$NON-NLS-1$
            DocumentBuilder parser = factory.newDocumentBuilder();

            // With DefaultHandler, warnings and recoverable errors are ignored silently; fatal
            // errors still throw into the catch below.
            parser.setErrorHandler(new DefaultHandler());
            Document document = parser.parse (new InputSource(new StringReader(
                            data)));
            
            root = document.getDocumentElement();  

            String value = root.getAttribute(ShellActionCommandsAttr);

            if (null == value) {
                
                CWExceptionLogger.logAssert(false, 
                    "commands attribute is null");//$NON-NLS-1$
            } else {
                setCommands(value);
            }
            value = root.getAttribute(ShellActionScriptNameAttr);
            if (null == value) {
                CWExceptionLogger.logAssert(false, 
                     "scriptName attribute is null");//$NON-NLS-1$
            } else {
                setScriptName(value);
            }
            value = root.getAttribute(ShellActionDoExecuteScriptAttr);
            if (null == value) {
                CWExceptionLogger.logAssert(false, 
                     "doExecuteScript attribute is null");//$NON-NLS-1$
            } else {
                // Boolean.valueOf yields true only for "true", ignoring case; any other text, ""
                // included, gives false.
                setDoExecuteScript(Boolean.valueOf(value));
            }            
        
        } catch (Exception e) {     
            CWExceptionLogger.log(e);
        }        
        
    }

    /* (non-Javadoc)
     * @see org.eclipse.core.runtime.IExecutableExtension#setInitializationData(org.eclipse.core.runtime.IConfigurationElement, java.lang.String, java.lang.Object)
     */
    public void setInitializationData(IConfigurationElement config,
            String propertyName, Object data) throws CoreException {
        // The values are assigned even when missing; the asserts only log an empty or null name or
        // id.
        m_TypeName = config.getAttribute("name");//$NON-NLS-1$
        m_ID = config.getAttribute("id");
        CWExceptionLogger.logAssert(m_TypeName != null && !"".equals(m_TypeName), "No type name");//$NON-NLS-1$
        CWExceptionLogger.logAssert(m_ID != null && !"".equals(m_ID), "No id");
    }
}
