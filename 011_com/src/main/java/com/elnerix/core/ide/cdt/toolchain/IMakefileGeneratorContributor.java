package com.elnerix.core.ide.cdt.toolchain;

/**
 * A contribution to the makefiles of a tool, configuration or project type (the class of a
 * contributor of com.elnerix.core.ide.cdt.toolchain.MakefileGeneratorContributor).
 */
public interface IMakefileGeneratorContributor {

	/**
	 * Thrown by a contributor that leaves a step to the makefile generator.
	 */
	class NotImplementedException extends Exception {
		private static final long serialVersionUID = 1L;
	}
}
