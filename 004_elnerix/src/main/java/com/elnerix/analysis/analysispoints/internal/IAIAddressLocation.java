/*
 * Location that can report a binary address as a BigInteger.
 */
package com.elnerix.analysis.analysispoints.internal;

import java.math.BigInteger;

public interface IAIAddressLocation extends IAILocation {
	BigInteger getAddress();
}
