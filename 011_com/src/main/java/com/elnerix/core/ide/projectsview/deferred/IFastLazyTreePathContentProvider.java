package com.elnerix.core.ide.projectsview.deferred;

import org.eclipse.swt.widgets.Widget;

/**
 * A lazy tree content provider that the viewer hands the widget to update, so it can replace the
 * item directly instead of looking it up by its parent element.
 */
public interface IFastLazyTreePathContentProvider {

	void updateElement(Widget widget, Object parent, int index);
}
