package com.elnerix.core.ide.cdt.toolchain;

/**
 * A makefile contributor that rewrites the flags of its tool's command.
 */
public interface IMakefileGeneratorContributor3 extends IMakefileGeneratorContributor {

	String[] massageToolCommandFlags(String[] flags);
}
