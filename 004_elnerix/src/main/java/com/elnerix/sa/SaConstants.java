package com.elnerix.sa;

/**
 * Constants used throughout the SA plug-in.
 */
public class SaConstants
{
    /** The SCS name of the engine service. */
    public static final String SCS_INTERFACE_NAME = "DebuggerEngineScs";
}
