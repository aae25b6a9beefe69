package com.elnerix.core.ide.cdt.toolchain;

import org.eclipse.cdt.managedbuilder.internal.core.ManagedCommandLineGenerator;

/**
 * The command line generator that the tool chains' own generators refine: the managed build's
 * filling of the tool's command line pattern.
 */
@SuppressWarnings("restriction")
public class BaseCommandLineGenerator extends ManagedCommandLineGenerator {
}
