package com.elnerix.core.ide.ui.tree.custom;

import org.eclipse.swt.widgets.Label;

/**
 * A viewer that shows its value in a label.
 */
public interface LabelViewer {
	Label getLabel();
}
