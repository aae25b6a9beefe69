package com.elnerix.cdt.debug.cw.core.publicintf;

/**
 * Identifies the debugger engine object behind a debug element (process or thread), for clients
 * that call the engine themselves. Got by adapting the element to this type.
 */
public interface IDebuggerObjectIdentifier {

	String getIdentifier();
}
