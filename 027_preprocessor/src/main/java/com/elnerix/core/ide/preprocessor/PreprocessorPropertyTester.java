package com.elnerix.core.ide.preprocessor;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.resources.IResource;

/**
 * Property hasPreprocessor of a resource, for the Preprocess action's popup contribution: true when
 * the tool chain that builds the file has a preprocessor.
 */
public class PreprocessorPropertyTester extends PropertyTester
{
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue)
	{
		return receiver instanceof IResource && Tool.hasPreprocessor((IResource) receiver);
	}
}
