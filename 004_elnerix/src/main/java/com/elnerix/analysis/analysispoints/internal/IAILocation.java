/*
 * Root location type whose equals overloads, not overrides, Object.equals.
 */
package com.elnerix.analysis.analysispoints.internal;

public interface IAILocation {
	boolean equals(IAILocation location);
}
