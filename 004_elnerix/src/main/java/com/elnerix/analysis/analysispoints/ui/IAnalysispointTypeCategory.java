package com.elnerix.analysis.analysispoints.ui;

import org.eclipse.core.runtime.IAdaptable;

/**
 * The category of the analysis points of one type.
 */
public interface IAnalysispointTypeCategory extends IAdaptable {
}
