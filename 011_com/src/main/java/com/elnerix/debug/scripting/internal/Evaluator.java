/*
 * Evaluates expressions and reads the suspend location against a CDT stack frame derived from a
 * scripting context. Both public methods go through getFrame: a frame subject is used directly, a
 * thread gives its top frame, a target gives the top frame of its only thread, and a launch goes
 * through its debug target. Missing frames and DebugExceptions become ScriptingExceptions with
 * localized messages that name the context.
 */
package com.elnerix.debug.scripting.internal;

import com.elnerix.debug.scripting.IContext;
import com.elnerix.debug.scripting.IEvaluator;
import com.elnerix.debug.scripting.Messages;
import com.elnerix.debug.scripting.ScriptingException;

import org.eclipse.cdt.debug.core.model.ICStackFrame;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IStackFrame;
import org.eclipse.debug.core.model.IThread;

public class Evaluator implements IEvaluator {

	public String evaluate(IContext context, String expression) throws ScriptingException {
		try {
			if (context == null) {
				throw new ScriptingException(Messages.getString("errContextNeeded"));
			}

			ICStackFrame frame = getFrame(context);
			// canEvaluate is checked only here; getSuspendInfo just needs a frame to read its
			// location.
			if ((frame == null) || (frame.canEvaluate() == false)) {
    			throw new ScriptingException(Messages.getString("errEvalNotSupported") + context.getName());
			}

			return frame.evaluateExpressionToString(expression);
		} catch (org.eclipse.debug.core.DebugException ex) {
			// The message joins the expression and the context name between two localized
			// fragments.
			throw new ScriptingException(Messages.getString("errEval2") + expression + Messages.getString("errEval3") + context.getName());
		} 
	}

	public SuspendInfo getSuspendInfo(IContext context) throws ScriptingException {
		try {
			if (context == null) {
				throw new ScriptingException(Messages.getString("errContextNeeded"));
			}

			ICStackFrame frame = getFrame(context);
			if (frame == null) {
    			throw new ScriptingException(Messages.getString("errEvalNotSupported") + context.getName());
			}

			// File, line, function and raw address all come from the same top frame, so they
			// describe one suspend point.
			SuspendInfo info = new SuspendInfo();
			info.fileName = frame.getFile();
			info.lineNum  = frame.getLineNumber();
			info.functionName = frame.getFunction();
			info.address  = frame.getAddress().getValue();

			return info;
		} catch (org.eclipse.debug.core.DebugException ex) {
			throw new ScriptingException(Messages.getString("errEval6") + context.getName());
		} 
	}

	/**
	 * The cast needs a Context as made by ContextExplorer; a null context or the root context,
	 * whose subject is null, gives null, which callers report as unsupported.
	 */
	private ICStackFrame getFrame(IContext context) throws org.eclipse.debug.core.DebugException, ScriptingException {
		final Context ctxt = (Context)context;

		Object subject = null;

		if ((ctxt == null) || ((subject = ctxt.getSubject()) == null)) {
			return null;
		}

		if ( subject instanceof ICStackFrame ) {  
			return (ICStackFrame)subject;
		}

		if ( subject instanceof ILaunch) {
			IDebugTarget target = ((ILaunch)subject).getDebugTarget();
			if (target != null) {
				return getFrameFromTarget(target);
			}
		} else if ( subject instanceof IDebugTarget ) { 
			return getFrameFromTarget((IDebugTarget)subject);
		} else if ( subject instanceof IThread ) {  
			return getFrameFromThread((IThread)subject);
		} 	

		return null;
	}

	/**
	 * With two or more threads the frame is ambiguous, so the caller must pass a thread context;
	 * zero threads gives null.
	 */
	private ICStackFrame getFrameFromTarget(IDebugTarget target) throws org.eclipse.debug.core.DebugException, ScriptingException {
		IThread[] threads = target.getThreads();
		if (threads.length > 1) {
			throw new ScriptingException(Messages.getString("errEvalChoseThread"));
		} else if (threads.length == 1) {
			return getFrameFromThread(threads[0]);
		}
		return null;
	}

	/**
	 * A top frame that is not a CDT frame, or none at all, gives null.
	 */
	private ICStackFrame getFrameFromThread(IThread thread) throws org.eclipse.debug.core.DebugException {
		IStackFrame frame = thread.getTopStackFrame();
		if (frame instanceof ICStackFrame) {
			return (ICStackFrame)frame;
		}
		return null;
	}

}
