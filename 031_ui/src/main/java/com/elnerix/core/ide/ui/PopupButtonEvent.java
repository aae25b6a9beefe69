package com.elnerix.core.ide.ui;

import java.util.EventObject;

/**
 * Sent by a PopupButton when the user has chosen an item of its pop-up menu.
 */
public class PopupButtonEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final String item;

	public PopupButtonEvent(Object source, String item) {
		super(source);
		this.item = item;
	}

	/**
	 * @return the text of the chosen item
	 */
	public String getItem() {
		return item;
	}
}
