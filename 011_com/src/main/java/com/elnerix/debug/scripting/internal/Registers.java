/*
 * Lets scripts read and change a register, picked by group name and register name, in a debug
 * context. Both get and set go through findRegisterByName, which uses getFrame to resolve the
 * context to a stack frame and then searches that frame's register groups. A missing context,
 * frame or register becomes a ScriptingException. Values travel as the debugger's strings, and any
 * DebugException is rethrown with a message.
 */
package com.elnerix.debug.scripting.internal;

import com.elnerix.debug.scripting.IContext;
import com.elnerix.debug.scripting.IRegisters;
import com.elnerix.debug.scripting.Messages;
import com.elnerix.debug.scripting.ScriptingException;

import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IRegister;
import org.eclipse.debug.core.model.IRegisterGroup;
import org.eclipse.debug.core.model.IStackFrame;
import org.eclipse.debug.core.model.IThread;
import org.eclipse.debug.core.model.IValue;
import org.eclipse.debug.core.model.IValueModification;

/**
 * Registers scripting support, implementation of the interface
 *
 * @see com.elnerix.debug.scripting.IRegisters
 */
public class Registers implements IRegisters {
    /**
     * Get the value of the requested register as a String
     *
     * @see com.elnerix.debug.scripting.IRegisters#get(com.elnerix.debug.scripting.IContext, java.lang.String, java.lang.String)
     */
    public String get(IContext context, String registerGroupName, String registerName) throws ScriptingException {

		String strReg = null;
        try {

            // findRegisterByName already throws for a missing context or frame, so null here only
            // means that no register matched.
            IRegister register = findRegisterByName(context, registerGroupName, registerName);

            if (register == null) {
                throw new ScriptingException( Messages.getString("errRegNotFound") ); //$NON-NLS-1$
            }

       	    IValue regValue = register.getValue();
       	    // Returns the debugger's rendered string for the value, not a parsed number.
       	    strReg = regValue.getValueString();

        } catch (DebugException de) {
            throw new ScriptingException( Messages.getString("errReg1"), de ); //$NON-NLS-1$
        }

        return strReg;
    }

    /**
     * Set the value of the requested register
     *
     * @see com.elnerix.debug.scripting.IRegisters#set(com.elnerix.debug.scripting.IContext, java.lang.String, java.lang.String, java.lang.String)
     */
    public void set(IContext context, String registerGroupName, String registerName, String value) throws ScriptingException {

        try {

        	// Checked before any debugger call, so a null value never reaches verifyValue.
        	if (value == null) {
                throw new ScriptingException( Messages.getString("errReg2") ); //$NON-NLS-1$
            }

            IRegister register = findRegisterByName(context, registerGroupName, registerName);

       	    if (register == null) {
       	        throw new ScriptingException( Messages.getString("errRegNotFound") ); //$NON-NLS-1$
       	    }

       	    // IRegister is an IVariable, which extends IValueModification, so this cast holds for
       	    // any register.
       	    IValueModification modifier = (IValueModification)register;
       	    // The checks run in order: first the capability, then the debugger's own validation of
       	    // the string, and only then the change, so a refused value leaves the register as it
       	    // was.
       	    if ( !modifier.supportsValueModification() ) {
       	        throw new ScriptingException( new StringBuilder(Messages.getString("errReg4")).append(registerName).append(Messages.getString("errReg5")).append(registerGroupName).append(Messages.getString("errReg6")).toString() ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
       	    }

       	    if ( !modifier.verifyValue(value) ) {
       	        throw new ScriptingException( new StringBuilder(Messages.getString("errReg7")).append(registerName).append(Messages.getString("errReg8")).append(registerGroupName).toString() ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
       	    }
       	    modifier.setValue(value);

        } catch (DebugException de) {
            throw new ScriptingException( Messages.getString("errReg9"), de ); //$NON-NLS-1$
        }

    }

    // Get the default stack frame for this context
	private IStackFrame getFrame(IContext context) throws DebugException, ScriptingException {

        // Maps the subject to a frame: a stack frame as it is, a thread's top frame, or for a
        // launch or target the top frame of its single thread. Anything else, including a target
        // with zero or several threads, gives null.
        Context ctxt = ((Context)context);
        Object subject = null;

	    if (ctxt == null || (subject = ctxt.getSubject()) == null) {
	        return null;
        }
        if (subject instanceof IStackFrame) {
            return (IStackFrame) subject;
        }

        // if the subject is a launch or debug target then there could be multiple threads...
        if (subject instanceof ILaunch) {
        	IDebugTarget target = ((ILaunch)subject).getDebugTarget();
            // A launch with no debug target falls past the later thread check and returns null.
            if (target != null) {
                IThread[] threads = target.getThreads();
                if (threads.length != 1) {
                    return null;
                }
                // getTopStackFrame may itself return null when the thread has no frames, and
                // findRegisterByName reports that as errReg10.
                return threads[0].getTopStackFrame();
            }
        } else if (subject instanceof IDebugTarget) {
            IThread[] threads = ((IDebugTarget) subject).getThreads();
            if (threads.length != 1) {
                return null;
            }
            return threads[0].getTopStackFrame();
        }

        if (subject instanceof IThread) {
            return ((IThread)subject).getTopStackFrame();
        }

        return null;
    }


    private IRegister findRegisterByName(IContext context, String registerGroupName, String registerName) throws ScriptingException, DebugException {

        if (context==null) {
            throw new ScriptingException( Messages.getString("errContextNeeded") ); //$NON-NLS-1$
        }

        IStackFrame frame = getFrame(context);
        if (frame == null) {
            throw new ScriptingException( Messages.getString("errReg10") ); //$NON-NLS-1$
        }

        // Both names are compared case-insensitively, and every group whose name matches is
        // searched in order; the first matching register wins, so "GENERAL" and "R0" find "r0"
        // inside a group named "General".
        IRegisterGroup[] groups = frame.getRegisterGroups();
        for (int g=0; g<groups.length; g++) {
            if ( groups[g].getName().compareToIgnoreCase(registerGroupName)==0 ) {
                IRegister[] registers = groups[g].getRegisters();
                for (int r=0; r<registers.length; r++) {
                    if ( registers[r].getName().compareToIgnoreCase(registerName)==0 ) {
                        return registers[r];
                    }
                }
            }
        }

        return null; // not found
    }

}
