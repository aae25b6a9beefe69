/*
 * Builds the expression fixtures as public instance fields, each created from the ones declared
 * above it. Enum vectors come first, then one comparison per field type, then groups made of those
 * comparisons, then the component form of some of them. compare wraps a field name in an anonymous
 * IsaFieldDefinition and maps the operator text to its id. logical adds its members to a new
 * LogicalExpression in argument order.
 */
package com.elnerix.sa.ui.expressionbuilder;

import com.elnerix.sa.ui.expressionbuilder.model.CompareExpression;
import com.elnerix.sa.ui.expressionbuilder.model.DataExpression;
import com.elnerix.sa.ui.expressionbuilder.model.EnumFieldExpression;
import com.elnerix.sa.ui.expressionbuilder.model.LogicalExpression;

import org.mozilla.interfaces.IsaFieldDefinition;
import org.mozilla.interfaces.IsaFieldEnumVector;
import org.mozilla.interfaces.nsISupports;

/**
 * The expressions the expression builder tests work on: one comparison for each field type, an
 * enumerated field expression and logical expressions of none to three members, each as a model
 * (de...) and in its component form (fSa...).
 */
public class CommonExpressionTestObjects
{
	public IsaFieldEnumVector defaultValue = EnumFieldExpression.parseVector("{}");
	public IsaFieldEnumVector searchValue = EnumFieldExpression.parseVector("{A}");
	/**
	 * The allowed set for the enum expression at the next group. It must stay declared above that
	 * line, as Java rejects a forward reference in a field initializer.
	 */
	public IsaFieldEnumVector allowed = EnumFieldExpression.parseVector("{A, B, C}");

	/**
	 * Operator text becomes an id through CompareExpression.getOperatorID, the bit of its table
	 * index. For example "<=" is index 3, giving 1L << 3 = 8, and an unknown text gives 0.
	 */
	public DataExpression deAddr32Expression = compare("AnAddr32Field", "==", "0x1000");
	public DataExpression deAddr64Expression = compare("AnAddr64Field", "==", "0x100000000");
	public DataExpression deBoolExpression = compare("ABoolField", "==", "true");
	public DataExpression deDoubleExpression = compare("ADoubleField", "<", "2.5");
	/**
	 * 64 is the id of "in", 1L << 6 in CompareExpression's operator table. The value is the
	 * one-member set "{A}" taken from allowed.
	 */
	public DataExpression deEnumExpression = new EnumFieldExpression("AnEnumField", 64, "{A}", allowed);
	public DataExpression deFileExpression = compare("AFileField", "==", "main.c");
	public DataExpression deFloatExpression = compare("AFloatField", ">", "1.5");
	public DataExpression deInt32Expression = compare("AnInt32Field", ">=", "-5");
	public DataExpression deInt64Expression = compare("AnInt64Field", "<=", "-5000000000");
	public DataExpression dePathExpression = compare("APathField", "==", "/src");
	public DataExpression deStringExpression = compare("AStringField", "!=", "text");
	public DataExpression deUInt32Expression = compare("AUInt32Field", "==", "5");
	public DataExpression deUInt64Expression = compare("AUInt64Field", "==", "5000000000");

	/**
	 * A group with no members, for code that must cope with an empty child list.
	 */
	public DataExpression deLogicalExpressionEmpty = logical("AND");
	public DataExpression deLogicalExpression = logical("AND", deStringExpression, deInt32Expression);
	public DataExpression deLogicalExpressionOneOp = logical("NOT", dePathExpression);
	public DataExpression deLogicalExpressionThreeOp = logical("OR", dePathExpression, deFileExpression, deUInt32Expression);
	/**
	 * Nests two groups, making a tree two levels deep with five comparisons at its leaves.
	 */
	public DataExpression deLogicalExpressionMinterm = logical("AND", deLogicalExpression, deLogicalExpressionThreeOp);

	/**
	 * These run after all models above are built, as each needs its expression already created.
	 */
	public nsISupports fSaAddr32Expression = deAddr32Expression.getIsaDataExpression();
	public nsISupports fSaEnumExpression = deEnumExpression.getIsaDataExpression();
	public nsISupports fSaLogicalExpression = deLogicalExpression.getIsaDataExpression();
	public nsISupports fSaLogicalExpressionEmpty = deLogicalExpressionEmpty.getIsaDataExpression();
	public nsISupports fSaLogicalExpressionMinterm = deLogicalExpressionMinterm.getIsaDataExpression();
	public nsISupports fSaLogicalExpressionOneOp = deLogicalExpressionOneOp.getIsaDataExpression();
	public nsISupports fSaLogicalExpressionThreeOp = deLogicalExpressionThreeOp.getIsaDataExpression();

	private static DataExpression compare(final String field, String operator, String value) {
		return CompareExpression.create(new IsaFieldDefinition() {
			public String getFieldName() {
				return field;
			}

			public long getAvailableOperators() {
				// 0x7F is 127, bits 1 through 64 set, so every one of the seven operators in
				// CompareExpression's table is available.
				return 0x7F;
			}

			public nsISupports queryInterface(String iid) {
				// Answers any interface id with this stub itself.
				return this;
			}
		}, CompareExpression.getOperatorID(operator), value);
	}

	private static DataExpression logical(String operator, DataExpression... members) {
		// Members are added in argument order. Calling with none yields an empty group.
		LogicalExpression e = new LogicalExpression(operator);
		for (DataExpression member : members) {
			e.addChild(member);
		}
		return e;
	}

	/**
	 * The fixtures hold nothing that needs releasing.
	 */
	public void shutdown()
	{
	}
}
