package com.elnerix.core.debugger.cacheviewer.views;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * The plain label provider under a cache table's decorating label provider; the table's own
 * column texts come from {@link CacheLabelProvider}.
 */
class DummyLabelProvider extends LabelProvider {
}
