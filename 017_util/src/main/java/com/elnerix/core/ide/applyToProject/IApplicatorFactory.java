package com.elnerix.core.ide.applyToProject;

/**
 * A factory of applicators, contributed through the extension point
 * <code>com.elnerix.core.ide.applyToProject.Applicator</code> (element <code>factory</code>).
 */
public interface IApplicatorFactory {
}
