package com.elnerix.debug.scripting;

/**
 * Types of contexts
 */
public interface IContextTypes {
	/**
	 * The context has a type not recognized
	 * @see IContext#getType()
	 */
	public static final int UNKNOWN        = 0;

	/**
	 * The context represents a thread (or task)
	 * @see IContext#getType()
	 */
	public static final int THREAD         = 1;

	/**
	 * The context represents a process
	 * @see IContext#getType()
	 */
	public static final int PROCESS        = 2;

	/**
	 * The context represents a debug target
	 * @see IContext#getType()
	 */
	public static final int DEBUG_TARGET   = 3;

	/**
	 * The context represents a launch
	 * @see IContext#getType()
	 */
	public static final int LAUNCH         = 4;

	/**
	 * The context represents a stackframe
	 * @see IContext#getType()
	 */
	public static final int STACKFRAME	  = 5;

}
