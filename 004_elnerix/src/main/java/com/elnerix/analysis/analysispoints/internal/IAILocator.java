/*
 * Single type combining the file, line, function and address views of a position.
 */
package com.elnerix.analysis.analysispoints.internal;

public interface IAILocator extends IAIFileLocation, IAILineLocation, IAIFunctionLocation, IAIAddressLocation{
}
