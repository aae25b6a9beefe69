/*
 * Parses a wizard XML condition element into a tree of Condition nodes and evaluates it as a
 * boolean against the wizard's current UI state. The constructor checks the outer tag and its
 * single child, then parseChildElement sets the node type and operands, recursing through
 * parseChildElements for and, or and not. Evaluation calls back into an IConditionUIElementHandler
 * for selection state, text field values, referenced conditions and named objects. The equals test
 * splits each operand into a constant or a ${kind:name} reference, optionally with a /query part,
 * and compares the results with a one-star wildcard. mergeExternalXml appends further children to
 * an existing boolean node.
 */
package com.elnerix.core.ide.wizard.ui;

import java.util.ArrayList;

import org.eclipse.core.runtime.Platform;

public class Condition {
	/**
	 * Delimiters of an equals operand reference, ${kind:name} or ${kind:name/query}; the _LEN
	 * constants are the offsets used to step past each delimiter.
	 */
	private static final String EQ_MACRO_SEP1 = "${";
	private static final int EQ_MACRO_SEP1_LEN = EQ_MACRO_SEP1.length();
	private static final String EQ_MACRO_SEP2 = "/";
	private static final String EQ_MACRO_SEP7 = ":";
	private static final int EQ_MACRO_SEP7_LEN = EQ_MACRO_SEP7.length();
	private static final String EQ_MACRO_SEP3 = "}";
	private static final int EQ_MACRO_SEP3_LEN = EQ_MACRO_SEP3.length();
	
	
	private static final String ATTR_ID = "id";
	private static final String TAG_CONDITION = "condition";
	private static final String TAG_IS_SELECTED = "isSelected";
	private static final String TAG_EDIT_TEXT_MATCHES_EXPR = "editTextMatchesExpression";
	private static final String TAG_ECLIPSE_HOST_OS = "eclipseHostOS";
	private static final String TAG_CONDITION_REF = "conditionRef";
	private static final String TAG_AND = "and";
	private static final String TAG_OR = "or";
	private static final String TAG_NOT = "not";
	private static final String TAG_TRUE = "true";
	private static final String TAG_FALSE = "false";
	private static final String TAG_HAS_SELECTION = "hasSelection";
	private static final String TAG_HAS_LEAF_SELECTION = "hasLeafSelection";
	private static final String TAG_EQUALS = "equals";
	
	private static final String ATTR_UI_CHOICE_ID = "uiChoiceId";
	private static final String ATTR_CHOICE_PARENT_ID = "choiceParentId";
	private static final String ATTR_EDIT_TEXT_ID = "editTextId";
	private static final String ATTR_OS_VALUE = "osValue";
	private static final String ATTR_CONDITION_ID = "conditionId";
	private static final String ATTR_REGEXP = "regexp";
	private static final String ATTR_EQUALS_FIRST = "first";
	private static final String ATTR_EQUALS_LAST = "last";
	
	/**
	 * Node kinds; TYPE_UNKNOWN_CONDITION marks a tag with no match and is rejected during parsing.
	 */
	private static final int TYPE_UNKNOWN_CONDITION = -1;
	private static final int TYPE_IS_SELECTED = 1;
	private static final int TYPE_EDIT_TEXT_MATCHES_EXPR = 2;
	private static final int TYPE_ECLIPSE_HOST_OS = 3;
	private static final int TYPE_CONDITION_REF = 4;
	private static final int TYPE_AND = 5;
	private static final int TYPE_OR = 6;
	private static final int TYPE_NOT = 7;
	private static final int TYPE_TRUE = 8;
	private static final int TYPE_FALSE = 9;
	private static final int TYPE_HAS_SELECTION = 10;
	private static final int TYPE_HAS_LEAF_SELECTION = 11;
	private static final int TYPE_EQUALS = 12;
	
	/**
	 * type selects the case in evaluate. otherID holds the single attribute of a leaf (choice,
	 * parent, text field, OS value, referenced condition id or first equals operand); testVal
	 * holds the regexp or the last equals operand. children is null for leaves and set only for
	 * and, or and not.
	 */
	private int type;
	private String id;
	private String otherID;
	private String testVal;
	private ArrayList<Condition> children = null; 
	
	/**
	 * Used for nested nodes, which carry no id and no condition tag of their own.
	 */
	private Condition() {}
	
	/**
	 * Needs a condition tag with an id attribute and exactly one child element; anything else
	 * throws WizardException.
	 */
	public Condition(WizardXMLElement element) throws WizardException {
		element.checkTag(TAG_CONDITION);
		id = element.getRequiredAttribute(ATTR_ID);
		WizardXMLElement[] childrenXml = element.getChildren();
		
		// exactly one child allowed
		if (childrenXml.length != 1)
			throw new WizardException(Messages.getString("Condition_oneChild", null)); //$NON-NLS-1$

		// fill in the data
		parseChildElement(childrenXml[0]);

	}
	
	/**
	 * Maps a child tag name to its type constant by exact, case-sensitive match; an unknown tag
	 * gives TYPE_UNKNOWN_CONDITION rather than throwing.
	 */
	private static int getConditionTypeForString(String tag) throws WizardException {
		int res = TYPE_UNKNOWN_CONDITION;
		
		if (tag.equals(TAG_IS_SELECTED))
			res = TYPE_IS_SELECTED;
		else if (tag.equals(TAG_HAS_SELECTION))
			res = TYPE_HAS_SELECTION;
		else if (tag.equals(TAG_HAS_LEAF_SELECTION))
			res = TYPE_HAS_LEAF_SELECTION;
		else if (tag.equals(TAG_EDIT_TEXT_MATCHES_EXPR))
			res = TYPE_EDIT_TEXT_MATCHES_EXPR;
		else if (tag.equals(TAG_ECLIPSE_HOST_OS))
			res = TYPE_ECLIPSE_HOST_OS;
		else if (tag.equals(TAG_CONDITION_REF))
			res = TYPE_CONDITION_REF;
		else if (tag.equals(TAG_AND))
			res = TYPE_AND;
		else if (tag.equals(TAG_OR))
			res = TYPE_OR;
		else if (tag.equals(TAG_NOT))
			res = TYPE_NOT;
		else if (tag.equals(TAG_TRUE))
			res = TYPE_TRUE;
		else if (tag.equals(TAG_FALSE))
			res = TYPE_FALSE;
		else if (tag.equals(TAG_EQUALS))
			res = TYPE_EQUALS;
		
		return res;
	}
	
	// parse the children of the supplied 'element', and fill in the private
	// fields of this class instance from the xml data, according to the tag name.
	private void parseChildElement(WizardXMLElement element) throws WizardException {
		type = getConditionTypeForString(element.getName());
		
		// check to see if a type could not be determined for the element...
		if (type == TYPE_UNKNOWN_CONDITION)
			element.throwIllegalElementException();
		
		// true and false need no attributes, so they pass through every branch below untouched.
		if (type == TYPE_IS_SELECTED)
			otherID = element.getRequiredAttribute(ATTR_UI_CHOICE_ID);
		else if (type == TYPE_HAS_SELECTION)
			otherID = element.getRequiredAttribute(ATTR_CHOICE_PARENT_ID);
		else if (type == TYPE_HAS_LEAF_SELECTION)
			otherID = element.getRequiredAttribute(ATTR_CHOICE_PARENT_ID);
		else if (type == TYPE_EDIT_TEXT_MATCHES_EXPR) {
			// The regexp is later applied with String.matches, so it has to match the whole text
			// field value, not just part of it.
			otherID = element.getRequiredAttribute(ATTR_EDIT_TEXT_ID);
			testVal = element.getRequiredAttribute(ATTR_REGEXP);
		}
		else if (type == TYPE_EQUALS) {
			// Either operand may be a plain constant or an object reference; evaluateEquals
			// decides which at evaluation time.
			otherID = element.getRequiredAttribute(ATTR_EQUALS_FIRST);
			testVal = element.getRequiredAttribute(ATTR_EQUALS_LAST);
		}
		else if (type == TYPE_ECLIPSE_HOST_OS)
			otherID = element.getRequiredAttribute(ATTR_OS_VALUE);
		else if (type == TYPE_CONDITION_REF)
			otherID = element.getRequiredAttribute(ATTR_CONDITION_ID);
		else if (type == TYPE_AND)
			parseChildElements(element);
		else if (type == TYPE_OR)
			parseChildElements(element);
		else if (type == TYPE_NOT)
			parseChildElements(element);
	}
	
	// iterate over all children in the supplied 'element' and create
	// sub-conditions to go into the 'children' list.  Do not call this 
	// method on leaf-node elements that do not have child elements
	private void parseChildElements(WizardXMLElement element) throws WizardException {
		WizardXMLElement[] childrenXml = element.getChildren();
		
		// The list is created only once and then extended, which lets mergeExternalXml add
		// children to a parsed node instead of replacing them.
		if (children == null)
			children = new ArrayList<Condition>(childrenXml.length);
		
		for (WizardXMLElement childElem : childrenXml) {
			// Each child is parsed as a bare condition element, so nested and/or/not nodes recurse
			// here to any depth.
			Condition cond = new Condition();
			cond.parseChildElement(childElem);
			children.add(cond);
		}
		
	}
	
	
	/**
	 * Callback supplied by the wizard UI; evaluate passes the same handler to every child and
	 * referenced condition.
	 */
	public static interface IConditionUIElementHandler {
		public boolean isUIElementSelected(String choiceId);
		public Condition findConditionByID(String conditionId);
		public String getTextFieldValue(String textFieldId);
		public boolean childElementSelected(String choiceId);
		public boolean childElementLeafSelected(String choiceId);
		public Object getObjectValue(String objectId, String objectType);
	}

	/**
	 * Walks the tree depth first. Every case that needs the handler yields false when it is null,
	 * while eclipseHostOS, true and false work without it; any type without its own case yields
	 * true.
	 */
	public boolean evaluate(IConditionUIElementHandler handler) {
		boolean result = false;
		
		switch (type) {
			case TYPE_IS_SELECTED:
				if (handler != null && handler.isUIElementSelected(otherID))
					result = true;
			break;
			case TYPE_EDIT_TEXT_MATCHES_EXPR:
				if (handler != null) {
					String text = handler.getTextFieldValue(otherID);
					if (text != null)
						result = text.matches(testVal);
				}
			break;
			case TYPE_ECLIPSE_HOST_OS:
				// The osValue attribute must equal Platform.getOS() exactly, including case.
				String os = Platform.getOS();
				result = os.equals(otherID);
			break;
			case TYPE_CONDITION_REF:
				if (handler != null) {
					// A referenced condition the handler cannot find counts as false; a found one
					// is evaluated with the same handler.
					Condition cond = handler.findConditionByID(otherID);
					if (cond != null) {
						result = cond.evaluate(handler);
					}
				}
			break;
			case TYPE_AND:
				// The loop stops at the first false child; with no children the result stays true.
				result = true;
				for (int i = 0; result && i < children.size(); i++)
					result = result && children.get(i).evaluate(handler);
			break;
			case TYPE_OR:
				// The loop stops at the first true child; an or with no children gives false.
				result = false;
				for (int i = 0; !result && i < children.size(); i++)
					result = result || children.get(i).evaluate(handler);
			break;
			case TYPE_NOT:
				// not is true only when none of its children is true, so with several children it
				// acts as nor, and with none it is true.
				result = true;
				for (int i = 0; result && i < children.size(); i++)
					result = result && !children.get(i).evaluate(handler);
			break;
			case TYPE_TRUE:
				result = true;
			break;
			case TYPE_FALSE:
				result = false;
			break;
			case TYPE_HAS_SELECTION:
				if (handler != null && handler.childElementSelected(otherID))
					result = true;
			break;
			case TYPE_HAS_LEAF_SELECTION:
				if (handler != null && handler.childElementLeafSelected(otherID))
					result = true;
			break;
			case TYPE_EQUALS:
				if (handler != null) {
					result = evaluateEquals(handler);
				}
			break;
			default:
				result = true;
			break;
		}

		return result;
	}

	
	/**
	 * Chooses one of four comparisons from which operands are constants. For example first
	 * "${k:x}" against last "abc*" fetches object x of kind k and, having no query, compares it to
	 * "abc*" exactly, so the star is not a wildcard there.
	 */
	private boolean evaluateEquals(IConditionUIElementHandler handler) {
		boolean result = false;
		
		// Each array receives kind, name and query; slots the parser does not reach stay null.
		String [] firstOperand = new String [3];
		String [] lastOperand = new String [3];

		// parse operands: an operand is either a constant or a
		// ${kind:name} / ${kind:name/query} object reference
		boolean firstConst = parseEqualsAttribute(otherID, firstOperand);
		boolean lastConst = parseEqualsAttribute(testVal, lastOperand);

		if (firstConst && lastConst) {

			// Two constants are compared with the wildcard rules of doEvaluateEquals.
			result = doEvaluateEquals(otherID, testVal);

		// first operand is an object reference, last is a constant
		} else if (!firstConst && lastConst) {
			
			String objKind = firstOperand[0];
			String objName = firstOperand[1];
			String objQuery = firstOperand[2];
			// getObjectValue takes the name first and the kind second.
			Object obj = handler.getObjectValue(objName, objKind);
			
			// With a query the resolved value is compared by its toString, and the constant goes
			// in the first position, so a star in the constant acts as the wildcard.
			if (objQuery != null) {
				if (obj != null) {
					obj = WizardUtils.query(obj, objQuery);
				} 
				
				if (obj != null)
					result = doEvaluateEquals(testVal, obj.toString());
				
			} else if (obj != null) {

				//XXX: should we also work with booleans here? 
				String objStr = (String)obj;
				// Without a query the object is cast to String and compared with equals, which is
				// case-sensitive and treats a star literally, unlike doEvaluateEquals.
				result = objStr.equals(testVal);
			}
			
		} else if (firstConst && !lastConst) {

			String objKind = lastOperand[0];
			String objName = lastOperand[1];
			String objQuery = lastOperand[2];
			Object obj = handler.getObjectValue(objName, objKind);

			// Here the query is applied whenever the object resolves, and the constant is passed
			// as the second argument of doEvaluateEquals.
			if (obj != null)
				obj = WizardUtils.query(obj, objQuery);

			if (obj != null)
				result = doEvaluateEquals(obj.toString(), otherID);
			
		} else {	// both operands are object references
			
			String objKind = firstOperand[0];
			String objName = firstOperand[1];
			String objQuery = firstOperand[2];
			Object obj1 = handler.getObjectValue(objName, objKind);

			objKind = lastOperand[0];
			objName = lastOperand[1];
			objQuery = lastOperand[2];
			Object obj2 = handler.getObjectValue(objName, objKind);
			
			// Both references must resolve and both queries must return non-null, or the result
			// stays false.
			if (obj1 != null && obj2 != null) {
				obj1 = WizardUtils.query(obj1, firstOperand[2]);
				obj2 = WizardUtils.query(obj2, lastOperand[2]);
				
				if (obj1 != null && obj2 != null) {
					result = doEvaluateEquals(obj1.toString(), obj2.toString());
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Compares two strings of which at most one may contain a star, honoured only as its last or
	 * first character. Without stars the match ignores case; "abc*" against "abcdef" takes the
	 * prefix "abc" and gives true, "*def" against "abcdef" gives true by suffix, and these
	 * wildcard tests are case-sensitive.
	 */
	private static boolean doEvaluateEquals(String first, String last) {
		boolean result = false;
		
		int firstStarPos = first.indexOf("*");
		int lastStarPos = last.indexOf("*");
		boolean firstHasStar = firstStarPos != -1;
		boolean lastHasStar = lastStarPos != -1;
		
		if (!firstHasStar && !lastHasStar) {
			
			result = first.equalsIgnoreCase(last);
			
		} else if (firstHasStar && lastHasStar) {

			// Stars on both sides, or a star anywhere but the ends, log a warning and leave the
			// result false.
			Logger.logWarning(Messages.getString("Condition_INVALID_REGEX_OPERANDS", null));

		} else if (firstHasStar && firstStarPos == first.length() - 1) {

			// A trailing star is tested before a leading one, so a lone "*" becomes the empty
			// prefix and matches any string.
			String fcmp = first.substring(0, firstStarPos);
			result = last.startsWith(fcmp);

		} else if (lastHasStar && lastStarPos == last.length() - 1) {

			String fcmp = last.substring(0, lastStarPos);

			result = first.startsWith(fcmp);

		} else if (firstHasStar && firstStarPos == 0) {

			String fcmp = first.substring(firstStarPos + 1);

			result = last.endsWith(fcmp);

		} else if (lastHasStar && lastStarPos == 0) {

			String fcmp = last.substring(lastStarPos + 1);
			
			result = first.endsWith(fcmp);
			
		} else {
			
			Logger.logWarning(Messages.getString("Condition_INVALID_REGEX_EXPRESSION", null));
		}
		
		
		return result;
	}
	
	/**
	 * Returns true, with saConst untouched, when no "${" occurs; otherwise it may fill saConst
	 * partly and returns false only for a complete reference. Tracing "${a:b/c}": ":" at 3 gives
	 * kind "a", "/" at 5 gives name "b", "}" at 7 gives query "c". For "${a:b}" no slash is found,
	 * so the name runs up to "}" and saConst[2] stays null.
	 */
	private boolean parseEqualsAttribute(String equalsVal, String []saConst) {
		boolean isConst = true;
		int start = 0;

		if ((start = equalsVal.indexOf(EQ_MACRO_SEP1)) != -1) {

			int end, kskStart, kskEnd;

				if ((end = equalsVal.indexOf(EQ_MACRO_SEP7)) != -1) {

					// Each length check rejects an empty kind, name or query, and the string is
					// then treated as a constant.
					if (end > start + EQ_MACRO_SEP1_LEN) {

						saConst[0] = equalsVal.substring(start + EQ_MACRO_SEP1_LEN, end);

						if ((kskStart = equalsVal.indexOf(EQ_MACRO_SEP2)) != -1) {

							if (kskStart > end + EQ_MACRO_SEP7_LEN) {

								saConst[1] = equalsVal.substring(end + EQ_MACRO_SEP7_LEN, kskStart);

								if ((kskEnd = equalsVal.indexOf(EQ_MACRO_SEP3)) != -1) {

									if (kskEnd > kskStart + EQ_MACRO_SEP3_LEN) {

										saConst[2] = equalsVal.substring(kskStart + EQ_MACRO_SEP3_LEN, kskEnd);

										isConst = false;
									}
								}

							}

						} else { if (kskStart < 0) {

							if ((kskStart = equalsVal.indexOf(EQ_MACRO_SEP3)) != -1) {

								if (kskStart > end + EQ_MACRO_SEP7_LEN) {

									saConst[1] = equalsVal.substring(end + EQ_MACRO_SEP7_LEN, kskStart);

									isConst = false;
								}
							}
						} }
					}
				}
		}

		return isConst;
	}
	
	
	/**
	 * Only a top-level condition has an id; nested nodes return null.
	 */
	public String getID() {
		return id;
	}
	
	/**
	 * Merge the condition data found in the supplied XML 'element'
	 * into this instance.
	 * @param element
	 */
	
	public void mergeExternalXml(WizardXMLElement element) throws WizardException {
		element.checkTag(TAG_CONDITION);
		
		// sanity check... this condition and the new condition must
		// both be boolean operator conditions and of the same type...
		// i.e. both "and", "or", or "not"
		if (type != TYPE_AND && type != TYPE_OR && type != TYPE_NOT)
			throw new WizardException(Messages.getString("Condition_extend1", null));
		// The incoming element must wrap exactly one child whose tag is the same boolean operator
		// as this node; otherwise WizardException is thrown.
		int otherType = TYPE_UNKNOWN_CONDITION;
		
		WizardXMLElement[] children = element.getChildren();
		if (children.length == 1)
			otherType = getConditionTypeForString(children[0].getName());
		if (otherType != TYPE_AND && otherType != TYPE_OR && otherType != TYPE_NOT)
			throw new WizardException(Messages.getString("Condition_extend2", null));
		if (otherType != type)
			throw new WizardException(Messages.getString("Condition_extend3", null));
		
		// The child's own children are appended after the existing ones, so an and with two
		// children merged with an and holding one ends with three.
		parseChildElements(children[0]);
	}

}
