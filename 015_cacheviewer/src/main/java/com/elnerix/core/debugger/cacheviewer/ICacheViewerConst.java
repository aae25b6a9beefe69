package com.elnerix.core.debugger.cacheviewer;

/**
 * Constants of the cache viewer.
 */
public interface ICacheViewerConst {
	String CACHE_VIEWER_PLUGIN_ID = "com.elnerix.core.debugger.cacheviewer"; //$NON-NLS-1$
}
