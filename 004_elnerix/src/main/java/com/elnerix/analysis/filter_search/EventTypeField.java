/*
 * Binds one event field definition to its SWT label, text box, operator combo and browse button,
 * and turns what the user typed into a symbol comparison. When the widgets are present, getValue
 * and getOperator read them live. When they are null, as after the no-argument constructor or
 * makeCopy, the stored value and operator strings are used instead. verifyValue is a static check
 * for partial input as it is typed, while getIntValue does the real conversion: first through the
 * repository's inverse view for ID groups, then as a decimal or 0x-prefixed number. getSymbolDef
 * reads the useVarAlias flag that getIntValue sets and clears it afterwards, so the two must run
 * in that order.
 */
package com.elnerix.analysis.filter_search;

import com.elnerix.analysis.stubs.CTRepositoryDef.CTRepository;
import com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnum;
import com.elnerix.analysis.stubs.EventSelectorDef.FieldDefn;
import com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnum;
import com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnComparison;
import com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnField;
import com.elnerix.analysis.stubs.InverseViewDef.InverseView;
import com.elnerix.analysis.stubs.InverseViewDef.idbError;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class EventTypeField {

	/**
	 * 4294967295, the largest 32-bit unsigned value; verifyValue rejects decimal input above it
	 * for int fields outside the user-defined group.
	 */
	private static long MAX_UNSIGNED_INT = Long.valueOf("FFFFFFFF", 16);

	private Label label;
	private FieldDefn field;
	private Text textField;
	private Combo box;
	private Button browse;
	private String value;
	private String operator;
	private DataGroupEnum datagroup;
	private CTRepository ctRep;
	/**
	 * Set by getIntValue when the text starts with $VAR, passed into the comparison by
	 * getSymbolDef and cleared there.
	 */
	private boolean useVarAlias;
	
	public EventTypeField(FieldDefn f, Label label, Text text, Combo box, Button browse, DataGroupEnum grp, CTRepository ctRep) {
		this.field = f;
		this.label = label;
		this.textField = text;
		this.box = box;
		this.browse = browse;
		this.value = "";
		this.operator = "==";	// default value
		this.datagroup = grp;
		this.ctRep = ctRep;
		this.useVarAlias = false;
	}

	public EventTypeField() {
		this(null, null, null, null, null, null, null);
	}

	public EventTypeField makeCopy() {
		// The copy gets no text, combo or browse widget, so its getValue and getOperator fall back
		// to the stored strings copied below. These are read through the getters so that a live
		// widget's current text and selection are captured.
		EventTypeField clone = new EventTypeField(field, label, null, null, null, datagroup, ctRep);
		clone.setValue(getValue());
		clone.setOperator(getOperator());
		return clone;
	}

	public void setEnabled(boolean b) {
		if (label != null) {
			label.setEnabled(b);
		}
		if (textField != null) {
			textField.setEnabled(b);
		}
		if (box != null) {
			box.setEnabled(b);
		}
		if (browse != null) {
			browse.setEnabled(b);
		}
	}

	/**
	 * Without a text widget, a field counts as enabled only when its stored value is non-empty,
	 * which is what isSpecified relies on for copies.
	 */
	public boolean isEnabled() {
		if (textField != null) {
			return textField.isEnabled();
		} else {
			return (value != null && value.length() >= 1);
		}
	}

	/**
	 * Checks text that may still be half typed, so a bare '0x' passes, and so does a lone '-' for
	 * user-defined IDs. A null field returns false and null or empty text returns true. Malformed
	 * numbers surface as NumberFormatException rather than false.
	 */
	public static boolean verifyValue(FieldDefn f, String v) throws NumberFormatException {
		if (f == null) {
			return false;
		}
		if (v == null || v.length() == 0) {
			return true;
		}
		if (f.fieldType == FieldTypesEnum.FT_STRING_E) {
			return true;
		} else if (f.fieldType == FieldTypesEnum.FT_SHORT_E) {
			String val = v;
			val = val.trim();

			// User-defined IDs are signed. Decimal text must fit a Java short, and hex is limited
			// to four digits, so 0x12345 (length 7 > 6) is rejected while 0xFFFF passes.
			if (f.fieldDataGroup == DataGroupEnum.DG_USER_DEF_ID_E) {
				if (val.length() == 0) {
					return true;	// accept empty value
				} else if (val.charAt(0) == '-' && val.length() == 1) {
					return true;	// accept '-'
				} else if (val.startsWith("0x") && val.length() == 2) {
					return true;	// accept '0x' - hexcadecimal in progress
				} else if (val.startsWith("0x") && val.length() > 6) {
					return false;	// hex value exceeding 4 digit
				} else if (val.startsWith("0x")) {
					Integer.valueOf(val.substring(2),16);
				} else {
					new Short(val);	// would throw NumberFormatException when error
				}
			} else {
				// Other short fields are parsed as int and capped at 65535, so 70000 returns
				// false.
				if (val.length() == 0) {
					return true;	// accept empty value
				} else if (val.startsWith("0x") && val.length() == 2) {
					return true;	// accept '0x' - hexcadecimal in progress
				} else if (val.startsWith("0x") && val.length() > 6) {
					return false;	// hex value exceeding 4 digit
				} else if (val.startsWith("0x")) {
					Integer.valueOf(val.substring(2),16);
				} else {
					Integer i = new Integer(val);	// would throw NumberFormatException when error
					if (i.intValue() > 65535) {
						return false;
					}
				}
			}
		} else if (f.fieldType == FieldTypesEnum.FT_INT_E) {
			String val = v;
			val = val.trim();

			// Same scheme for int fields: hex allows up to eight digits (length at most 10 with
			// the prefix). User-defined decimal must fit a Java int; other decimal text is parsed
			// as long and capped at MAX_UNSIGNED_INT.
			if (f.fieldDataGroup == DataGroupEnum.DG_USER_DEF_ID_E) {
				if (val.length() == 0) {
					return true;	// accept empty value
				} else if (val.charAt(0) == '-' && val.length() == 1) {
					return true;	// accept '-'
				} else if (val.startsWith("0x") && val.length() == 2) {
					return true;	// accept '0x' - hexcadecimal in progress
				} else if (val.startsWith("0x") && val.length() > 10) {
					return false;	// hex value exceeding 8 digits
				} else if (val.startsWith("0x")) {
					Long.valueOf(val.substring(2),16);
				} else {
					new Integer(val);	// would throw NumberFormatException when error
				}
			} else {
				if (val.length() == 0) {
					return true;	// accept empty value
				} else if (val.startsWith("0x") && val.length() == 2) {
					return true;	// accept '0x' - hexcadecimal in progress
				} else if (val.startsWith("0x") && val.length() > 10) {
					return false;	// hex value exceeding 8 digits
				} else if (val.startsWith("0x")) {
					Long.valueOf(val.substring(2),16);
				} else {
					Long i = new Long(val);
					if (i.longValue() > MAX_UNSIGNED_INT) {
						return false;
					}
				}
			}
		}
		return true;
	}

	public FieldDefn getField() {
		return this.field;
	}
	
	synchronized public void setField(FieldDefn f) {
		this.field = f;
	}

	/**
	 * A disabled widget yields an empty string, so a disabled field reads as unspecified.
	 */
	public String getValue() {
		if (textField == null) {
			return value;
		} else if (textField.isEnabled()) {
			String v = textField.getText();
			return (v == null ? "" : v);	// make sure never return null
		} else {
			return "";	// text field disabled, no value returned
		}
	}

	/**
	 * Non-string field types yield an empty string, so their comparisons carry only the integer.
	 */
	public String getStrValue() {
		if (field == null) {
			return "";
		} else if (field.fieldType == FieldTypesEnum.FT_STRING_E) {
			return getValue();
		}
		return "";
	}

	/**
	 * Returns -1 for a missing field, a non-numeric type or empty text; otherwise the parsing
	 * below may throw NumberFormatException.
	 */
	public int getIntValue() throws NumberFormatException {
		long id = -1;	// initialize to bad value
		if (field == null) {
			return -1;
		}
		if (!(field.fieldType == FieldTypesEnum.FT_SHORT_E || field.fieldType == FieldTypesEnum.FT_INT_E)) {
			return -1;
		}
		String strValue = getValue();
		String aliasPrefix = new String("$VAR");
		if (strValue == null || strValue.length() < 1) {
			return -1;
		} else {
			strValue = strValue.trim();
			// For example '$VAR 12' loses its four-character prefix, is trimmed to '12' and marks
			// the field to use a variable alias.
			if (strValue.startsWith(aliasPrefix)) {
				strValue = strValue.substring(4);
				strValue = strValue.trim();
				useVarAlias = true;
			}
			// if trying to get ID, use the inverse map to resolve function name to ID
			if ((field.fieldDataGroup == DataGroupEnum.DG_FUNCTION_ID_E ||
					field.fieldDataGroup == DataGroupEnum.DG_COVERAGE_ID_E ||
					field.fieldDataGroup == DataGroupEnum.DG_MEMORY_ID_E ||
					field.fieldDataGroup == DataGroupEnum.DG_CONTEXT_ID_E) &&
					ctRep != null) {
				// A name such as a function name is mapped to its ID through the inverse view. An
				// idbError leaves id at -1, so the numeric parse below runs instead.
				InverseView iView = ctRep.getInverseView();
				if (iView != null) {
					try {
						id = iView.getID(field.fieldDataGroup, strValue);
					} catch (idbError ex) {
						// failed to do inverse lookup, no action.
					}
				}
			}
			// if inverse map failed, try to convert value as int or short
			if (id < 0) {
				if (field.fieldDataGroup == DataGroupEnum.DG_USER_DEF_ID_E) {
					if (field.fieldType == FieldTypesEnum.FT_SHORT_E) {
						if (strValue.startsWith("0x")) {
							Integer x = Integer.valueOf(strValue.substring(2),16); // signed value
							id = x.intValue();
						} else {
							Short x = Short.valueOf(strValue); // would throw NumberFormatException when error
							id = x.shortValue();
						}
					} else if (field.fieldType == FieldTypesEnum.FT_INT_E) {
						if (strValue.startsWith("0x")) {
							Long x = Long.valueOf(strValue.substring(2),16); // signed value
							id = x.longValue();
						} else {
							Integer x = Integer.valueOf(strValue);	// would throw NumberFormatException when error
							id = x.intValue();
						}
					}
				} else {
					// Outside the user-defined group, hex is read as unsigned. The final cast
					// keeps the low 32 bits, so an int field holding 0xFFFFFFFF comes back as -1.
					if (field.fieldType == FieldTypesEnum.FT_SHORT_E) {
						if (strValue.startsWith("0x")) {
							Integer x = Integer.valueOf(strValue.substring(2),16); // unsigned value
							id = x.intValue();
						} else {
							Integer x = Integer.valueOf(strValue); // would throw NumberFormatException when error
							id = x.intValue();
						}
					}
					if (field.fieldType == FieldTypesEnum.FT_INT_E) {
						if (strValue.startsWith("0x")) {
							Long x = Long.valueOf(strValue.substring(2),16); // unsigned value
							id = x.longValue();
						} else {
							Long x = Long.valueOf(strValue);	// would throw NumberFormatException when error
							id = x.longValue();
						}
					}
				}
			}
		}
		return (int)id;
	}
	
	/**
	 * Keeps the stored copy and the widget in step, so the value survives makeCopy and reads
	 * without a widget.
	 */
	synchronized public void setValue(String str) {
		this.value = str;
		if (this.textField != null) {
			this.textField.setText(str);
		}
	}

	/**
	 * A disabled combo reports the default '==' rather than its selection.
	 */
	public String getOperator() {
		if (box == null) {
			return operator;
		} else if (box.isEnabled()) {
			String v = box.getItem(box.getSelectionIndex());
			return (v == null ? "==" : v);	// make sure never return null
		} else {
			return "==";	// operator box disabled, default operator returned
		}
	}
	
	synchronized public void setOperator(String op) {
		this.operator = op;
		if (this.box != null) {
			this.box.select(this.box.indexOf(op));
		}
	}

	/**
	 * Numeric fields are checked only by whether getIntValue converts without throwing. Its result
	 * is discarded, so this returns true or throws, and the call may also set useVarAlias.
	 */
	public boolean verify() throws NumberFormatException {
		if (field == null) {
			return false;
		} else if (field.fieldType == FieldTypesEnum.FT_STRING_E) {
			return true;
		} else if (field.fieldType == FieldTypesEnum.FT_SHORT_E) {
			getIntValue();
		} else if (field.fieldType == FieldTypesEnum.FT_INT_E) {
			getIntValue();
		}
		return true;
	}
	
	/**
	 * Specified means there is a field definition, isEnabled is true and getValue returns
	 * non-empty text.
	 */
	public boolean isSpecified() {
		boolean specified = true;
		if (field != null && isEnabled()) {
			String value = getValue();
			if (value == null || value.equals("")) {
				specified = false;
			}
		} else {
			specified = false;
		}
		return specified;
	}
	
	public SymbolDefnField getSymbolDef() throws NumberFormatException {
	
		SymbolDefnField symField = null;
		
		boolean specified = isSpecified();
		if (!specified) {
			symField = new SymbolDefnField();
			symField.fieldUnspecified(true);
		} else {
			symField = new SymbolDefnField();
			// Java evaluates arguments left to right, so getIntValue runs before useVarAlias is
			// read for the last argument, and a $VAR prefix is reflected in this comparison.
			SymbolDefnComparison comp = new SymbolDefnComparison(field, getOperator(), getIntValue(), getStrValue(), useVarAlias);
			symField.fieldComparison(comp);
		}
		// Cleared so an alias marker does not carry into the next definition built from this
		// field.
		useVarAlias = false;
		return symField;
	}

}
