/*
 * Wraps one SWT combo, text field or label and fills it either from a widget model or from an item
 * array, skipping any call whose matching control is null or disposed. setControl stores a control
 * in the slot for its type, and getControl returns the first live slot in combo, label, text
 * order. A CustomLabelProvider must be set before combo items or model content are pushed, because
 * it turns items into display strings. Listeners are kept in lists and are also attached to the
 * combo or text field if that control is live when they are added.
 */
package com.elnerix.core.ide.ui.tree.custom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

public class ControlViewer implements LabelViewer {
	private static final String EMPTY_STR = ""; //$NON-NLS-1$
	
	//Objects that are enable to be displayed
	public Combo combo;
	private Text text;
	private Label label;
	
	private CustomLabelProvider labelProvider;
	
	/**
	 * Key/value store kept apart from the SWT widget's own data; putting an existing key replaces
	 * its value.
	 */
	private Map<String, Object> data = new HashMap<String, Object>();
	
	/**
	 * Listeners are attached only at add time, so a combo set later does not receive the ones
	 * already stored here.
	 */
	protected List<SelectionListener> selectionListeners = new ArrayList<SelectionListener>();
	
	protected List<ModifyListener> modifyListeners = new ArrayList<ModifyListener>();
	
	private WidgetModel widgetModel;
	
	public void setData(String key, Object value) {
		data.put(key, value);
	}
	
	public Object getData(String key) {
		return data.get(key);
	}

	public WidgetModel getWidgetModel() {
		return widgetModel;
	}

	public void setWidgetModel(WidgetModel widgetModel) {
		this.widgetModel = widgetModel;
	}
	
	public void setItems(Object[] items, Object selection) {
		if (isAvail(combo)) {
			setComboItems(items, selection);
		}
	}
	
	public void setText(String value) {
		if (isAvail(text)) {
			// SWT rejects a null string, so null is shown as an empty field.
			if (value == null)
				value = EMPTY_STR;
			text.setText(value);
		}
	}
	
	public void setLabelProvider(CustomLabelProvider labelProvider) {
		this.labelProvider = labelProvider;
	}
	
	/**
	 * A control of any other type is ignored, and setting a second control of the same type
	 * replaces the first while the other slots stay.
	 */
	public void setControl(Control control) {
		if (control instanceof Combo) {
			combo = (Combo)control;
		} else if (control instanceof Text) {
			text = (Text)control;
		} else if (control instanceof Label) {
			label = (Label)control;
		}
	}
	
	public Combo getCombo() {
		return combo;
	}
	
	public Text getText() {
		return text;
	}
	
	public Label getLabel() {
		return label;
	}
	
	/**
	 * If several slots are live, a combo wins over a label and a label over a text field; null
	 * means none is live.
	 */
	public Control getControl() {
		if (isAvail(combo)) {
			return combo;
		} else if (isAvail(label)) {
			return label;
		} else if (isAvail(text)) {
			return text;
		}
		return null;
	}
	
	/**
	 * Needs a label provider and non-null items. Combo data is keyed by the entry's index in the
	 * combo, and ELEMENTS_SIZE holds the number of entries actually shown.
	 */
	private void setComboItems(Object[] items, Object selection) {
		List<String> newItems = new ArrayList<String>();
		int selIndex = -1;
		for(int i = 0; i < items.length; i++) {
			// Example: items [p, "b", r] where the provider gives null for p and "b" and "c" for
			// r: p is dropped, "b" is stored under key "0", r under key "1", and a selection equal
			// to r gives index 1.
			String mayText = labelProvider.getText(items[i]);
			if (mayText != null) {
				// Using the current list size as the key keeps keys contiguous even when items are
				// skipped.
				combo.setData(String.valueOf(newItems.size()), items[i]);
				newItems.add(mayText);
			} else if (items[i] instanceof String) {
				String strj = (String)items[i];
				combo.setData(String.valueOf(newItems.size()), items[i]);
				newItems.add(strj);
			}
			// The selection index is the position in newItems, not in items.
			if (items[i].equals(selection) && (mayText != null || items[i] instanceof String)) {
				selIndex = newItems.size() - 1;
			}
		}
		combo.setData(CustomTreeItem.ELEMENTS_SIZE, newItems.size());
		combo.setItems(newItems.toArray(new String[0]));
		// A selection that matched no shown entry leaves the combo's selection untouched.
		if (selIndex >=0 && selIndex < combo.getItemCount()) {
			combo.select(selIndex);
		}
	}
	
	/**
	 * Type 0 needs a ComboWidgetModel and types 1 and 2 a SimpleWidgetModel, or the cast fails;
	 * any other type does nothing.
	 */
	public void setContent(WidgetModel model) {
		// 0 = combo, 1 = text, 2 = label
		switch(model.getType()) {
		case 0:
			if (isAvail(combo)) {
				ComboWidgetModel cwm = (ComboWidgetModel)model;
				setComboItems(cwm.getItems(), cwm.getSelection());
			}
			break;
		case 1:
			if (isAvail(text)) {
				SimpleWidgetModel swm = (SimpleWidgetModel)model;
				// Null edit text from the provider is shown as an empty string.
				String editText = labelProvider.getEditModeText(swm);
				text.setText(editText != null ? editText : EMPTY_STR);
			}
			break;
		case 2:
			if (isAvail(label)) {
				SimpleWidgetModel swm = (SimpleWidgetModel)model;
				String editText = labelProvider.getEditModeText(swm);
				label.setText(editText != null ? editText : EMPTY_STR);
			}
			break;
		}	
	}
	
	public void addSelectionListener(SelectionListener listener) {
		this.selectionListeners.add(listener);
		if (isAvail(combo)) this.combo.addSelectionListener(listener);
		
	}
	
	public void addModifyListener(ModifyListener listener) {
		this.modifyListeners.add(listener);
		if (text != null && !text.isDisposed())
		this.text.addModifyListener(listener);
	}
	
	public void setSelection(int i) {
		if (isAvail(combo)) {
			combo.select(i);
		}
	}
	
	/**
	 * Shared liveness test for every control slot, so calls on a missing or disposed control are
	 * silently skipped.
	 */
	private boolean isAvail(Widget control) {
		return control != null && !control.isDisposed();
	}
	
}
