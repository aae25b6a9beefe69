/*
 * Models a comparison of an enumerated field with a set of its values and converts between the
 * brace text "{A, B}" and the value vector the components use. parseVector turns text into an
 * EnumVector, and formatAsString turns any vector back into text. isValidValue checks a parsed set
 * against the allowed vector given at construction. copy() and the nsISupports constructor pass
 * that same allowed vector by reference.
 */
package com.elnerix.sa.ui.expressionbuilder.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.mozilla.interfaces.IsaFieldEnumVector;
import org.mozilla.interfaces.nsISupports;

/**
 * Compares an enumerated field with a set of its values, written "{A, B}".
 */
public class EnumFieldExpression extends CompareExpression {

	/**
	 * The values the field may take, shared by reference with every object built from this one.
	 */
	private final IsaFieldEnumVector m_allowed;

	public EnumFieldExpression(String fieldName, long operatorID, String value, IsaFieldEnumVector allowed) {
		super(fieldName, operatorID, value);
		m_allowed = allowed;
	}

	/**
	 * The model of an enumerated field expression in its component form.
	 */
	public EnumFieldExpression(nsISupports isaExpression) {
		// The argument must be an EnumFieldExpression, or the cast throws ClassCastException; the
		// new object shares the source's allowed vector.
		this(((EnumFieldExpression) isaExpression).m_fieldName, ((EnumFieldExpression) isaExpression).m_operatorID,
				((EnumFieldExpression) isaExpression).m_value, ((EnumFieldExpression) isaExpression).m_allowed);
	}

	/**
	 * A read-only vector backed by a list; getNthOperator returns the value at the index, narrowed
	 * to int.
	 */
	private static class EnumVector implements IsaFieldEnumVector {
		private final List<String> m_values;

		EnumVector(List<String> values) {
			m_values = values;
		}

		public long getCount() {
			return m_values.size();
		}

		public String getNthOperator(long index) {
			return m_values.get((int) index);
		}

		public nsISupports queryInterface(String iid) {
			return this;
		}
	}

	/**
	 * @return the values of "{A, B}"; none for null or ""
	 */
	public static IsaFieldEnumVector parseVector(String text) {
		List<String> values = new ArrayList<String>();
		if (text != null) {
			String inner = text.trim();
			// Braces are stripped only as a pair, so "{A, B" keeps its brace and its first value
			// becomes "{A".
			if (inner.startsWith("{") && inner.endsWith("}")) { //$NON-NLS-1$ //$NON-NLS-2$
				inner = inner.substring(1, inner.length() - 1);
			}
			// Pieces are trimmed and empty ones dropped. For example, " {A, B} " gives "A, B",
			// then "A" and " B", then A and B; "{A,,B}" also gives A and B; "{}" and "" give
			// nothing.
			for (String value : inner.split(",")) { //$NON-NLS-1$
				if (value.trim().length() > 0) {
					values.add(value.trim());
				}
			}
		}
		return new EnumVector(values);
	}

	public static String formatAsString(IsaFieldEnumVector values) {
		// Joins the values with ", " inside braces: A and B give "{A, B}", and an empty vector
		// gives "{}".
		StringBuilder text = new StringBuilder("{"); //$NON-NLS-1$
		for (long i = 0; i < values.getCount(); i++) {
			if (i > 0) {
				text.append(", "); //$NON-NLS-1$
			}
			text.append(values.getNthOperator(i));
		}
		return text.append('}').toString();
	}

	public Vector<String> getAvailableValues() {
		Vector<String> values = new Vector<String>();
		for (long i = 0; i < m_allowed.getCount(); i++) {
			values.add(m_allowed.getNthOperator(i));
		}
		return values;
	}

	/**
	 * A value is valid when every parsed element equals an allowed value exactly, case included;
	 * an empty set such as "{}" is always valid.
	 */
	public boolean isValidValue(String value) {
		IsaFieldEnumVector chosen = parseVector(value);
		for (long i = 0; i < chosen.getCount(); i++) {
			if (!getAvailableValues().contains(chosen.getNthOperator(i))) {
				return false;
			}
		}
		return true;
	}

	protected DataExpression copy() {
		return new EnumFieldExpression(m_fieldName, m_operatorID, m_value, m_allowed);
	}
}
