package com.elnerix.core.ide.ui;

import java.util.EventObject;

/**
 * Sent by a SearchField when the user has entered a search text.
 */
public class SearchTextEnteredEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final String text;

	public SearchTextEnteredEvent(Object source, String text) {
		super(source);
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
