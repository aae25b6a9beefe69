package com.elnerix.sa.ui;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * The label provider the software analysis UI shares for objects without one of their own.
 */
public class DefaultLabelProvider extends LabelProvider {
}
