package com.elnerix.debug.scripting;

import java.math.BigInteger;

/**
 * Gives information about the suspend state of a given context.
 * <p>
 * This interface should provide primitives to:
 * <ul><li>
 * Evaluate a given expression
 * </li>
 * <li>
 * Obtain info about the current context
 * </li></ul>
 */
public interface IEvaluator {
	
	/**
	 * Plain data holder returned by getSuspendInfo. Any field may be unknown, so callers must
	 * check address, fileName and functionName for null and lineNum for -1 before using them. The
	 * fields are public and mutable.
	 */
	public static class SuspendInfo {
		/**
		 * Address of the next instruction to be executed. <code>null</code> if unknown
		 */
		public BigInteger address;
		
		/**
		 * Name (or path) of the source file corresponding to this context.<br>
		 * <code>null</code> if unknown
		 */
		public String fileName;
		
		/**
		 * Line of the source file. -1 if unknown
		 */
		public long lineNum;
		
		/**
		 * Name of the function where the thread is currently stopped. <code>null</code> if unknown
		 */
		public String functionName;
	}
	
	/**
	 * Evaluate an expression and give back result as a string.<br>
	 * @param context	the context in which evaluation will occur
	 * @param expression	an expression to evaluate
	 * @return the evaluated value as a string.
	 * @exception ScriptingException
	 */
	public String evaluate(IContext context, String expression) throws ScriptingException;


	/**
	 * Returns information about the state when the given context is suspended.
	 * @param context a context to use for evaluation
	 * @return a {@link SuspendInfo} object containing the state information
	 * @throws ScriptingException
	 */
	public SuspendInfo getSuspendInfo(IContext context) throws ScriptingException;
	
}
