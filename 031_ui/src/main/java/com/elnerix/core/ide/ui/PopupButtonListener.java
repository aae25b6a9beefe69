package com.elnerix.core.ide.ui;

import java.util.EventListener;

/**
 * Listens to the choices made in the pop-up menu of a PopupButton.
 */
public interface PopupButtonListener extends EventListener {

	void itemSelected(PopupButtonEvent event);
}
