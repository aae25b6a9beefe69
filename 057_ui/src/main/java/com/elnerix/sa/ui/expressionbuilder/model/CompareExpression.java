package com.elnerix.sa.ui.expressionbuilder.model;

import java.util.Vector;

import org.mozilla.interfaces.IsaFieldDefinition;

/**
 * Compares a field of the trace data with a value. The operators are the bits of a field
 * definition's available operators: 1 "==", 2 "!=", 4 "<", 8 "<=", 16 ">", 32 ">=", 64 "in" (a set
 * of values, as "{A, B}").
 */
public class CompareExpression extends DataExpression {

	private static final String[] OPERATOR_NAMES = { "==", "!=", "<", "<=", ">", ">=", "in" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$

	protected final String m_fieldName;
	protected long m_operatorID;
	protected String m_value;

	protected CompareExpression(String fieldName, long operatorID, String value) {
		m_fieldName = fieldName;
		m_operatorID = operatorID;
		m_value = value;
	}

	public static DataExpression create(IsaFieldDefinition field, long operatorID, String value) {
		return new CompareExpression(field.getFieldName(), operatorID, value);
	}

	/**
	 * @return the id of the operator of the given name, 0 for an unknown name
	 */
	public static long getOperatorID(String name) {
		for (int i = 0; i < OPERATOR_NAMES.length; i++) {
			if (OPERATOR_NAMES[i].equals(name)) {
				return 1L << i;
			}
		}
		return 0;
	}

	/**
	 * @return the name of the operator of the given id, "" for an unknown id
	 */
	public static String getOperatorName(long id) {
		for (int i = 0; i < OPERATOR_NAMES.length; i++) {
			if ((1L << i) == id) {
				return OPERATOR_NAMES[i];
			}
		}
		return ""; //$NON-NLS-1$
	}

	public String getFieldName() {
		return m_fieldName;
	}

	public long getOperatorID() {
		return m_operatorID;
	}

	public void setOperatorID(long operatorID) {
		m_operatorID = operatorID;
	}

	public String getOperator() {
		return getOperatorName(m_operatorID);
	}

	public String getValueAsString() {
		return m_value;
	}

	public void setValueAsString(String value) {
		m_value = value;
	}

	/**
	 * @return the values the field can take, none when any value of its type is allowed
	 */
	public Vector<String> getAvailableValues() {
		return new Vector<String>();
	}

	public boolean isValidValue(String value) {
		return value != null && value.trim().length() > 0
				&& (getAvailableValues().isEmpty() || getAvailableValues().contains(value));
	}

	protected DataExpression copy() {
		return new CompareExpression(m_fieldName, m_operatorID, m_value);
	}

	public boolean equals(Object o) {
		if (o == null || o.getClass() != getClass()) {
			return false;
		}
		CompareExpression e = (CompareExpression) o;
		return m_fieldName.equals(e.m_fieldName) && m_operatorID == e.m_operatorID && m_value.equals(e.m_value);
	}

	public int hashCode() {
		return (m_fieldName.hashCode() * 31 + (int) m_operatorID) * 31 + m_value.hashCode();
	}

	public String toString() {
		return m_fieldName + " " + getOperator() + " " + m_value; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
