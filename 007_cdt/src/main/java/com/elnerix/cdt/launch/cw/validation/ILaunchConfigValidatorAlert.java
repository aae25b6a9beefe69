package com.elnerix.cdt.launch.cw.validation;

import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * Told when a launch configuration made by another product or version is about to be launched
 * (extension point com.elnerix.core.debugger.cdt.launchConfigValidatorNotifier).
 */
public interface ILaunchConfigValidatorAlert
{
	public void validatorAlert( ILaunchConfiguration config );
}
