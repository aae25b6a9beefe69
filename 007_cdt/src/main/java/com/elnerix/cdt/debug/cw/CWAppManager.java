package com.elnerix.cdt.debug.cw;

import cwdbg.AppManagerPOA;

/**
 * CORBA servant of the application manager that CWCorbaMgr hands to the debugger engine.
 */
public class CWAppManager extends AppManagerPOA {
}
