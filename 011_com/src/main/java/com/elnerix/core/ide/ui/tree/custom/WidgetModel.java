package com.elnerix.core.ide.ui.tree.custom;

import org.eclipse.swt.widgets.Control;

/**
 * The model of one widget in a row of the custom tree: its type (combo, text or label), the
 * control made for it, what the next update of the row does with it, and who hears of changes of
 * its value.
 */
public abstract class WidgetModel {
	public static final int TYPE_COMBO = 0;
	public static final int TYPE_TEXT = 1;
	public static final int TYPE_LABEL = 2;

	/** What the next update of the row does: ADD makes the control, REMOVE disposes it, EMPTY is gone. */
	public enum Operation {
		NONE, ADD, UPDATE, REMOVE, EMPTY
	}

	/** Told when the user changes the value of the model's control. */
	public interface IValueListener {
		void valueChanged(Object element, String oldValue, String newValue, WidgetModelRow row);
	}

	private final int type;
	private Operation operation = Operation.NONE;
	private Control control;
	private IValueListener listener;

	protected WidgetModel(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public Operation getOperation() {
		return operation;
	}

	public void setOperation(Operation operation) {
		this.operation = operation;
	}

	public Control getControl() {
		return control;
	}

	public void setControl(Control control) {
		this.control = control;
	}

	public IValueListener getListener() {
		return listener;
	}

	public void setListener(IValueListener listener) {
		this.listener = listener;
	}
}
