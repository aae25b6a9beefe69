package com.elnerix.cdt.debug.cw.core.cache.model;

import org.eclipse.cdt.debug.core.cdi.CDIException;

/**
 * A cache operation failed; the message says why.
 */
public class CacheException extends CDIException {
	private static final long serialVersionUID = 1L;

	public CacheException(String message) {
		super(message);
	}
}
