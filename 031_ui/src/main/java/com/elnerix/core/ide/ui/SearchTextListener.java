package com.elnerix.core.ide.ui;

import java.util.EventListener;

/**
 * Listens to the texts entered in a SearchField.
 */
public interface SearchTextListener extends EventListener {

	void textEntered(SearchTextEnteredEvent event);
}
