/* Stand-in for the analysis engine: the find and filter expressions of the trace dialogs, evaluated on a record.
 * A condition is "field op value": op = != > >= < <= on numbers, [NOT] LIKE "text" on texts (% matches any run of
 * characters), "field & FLAG" on flags; conditions join with AND, OR, NOT and parentheses. The record gives its
 * fields by the names of its FieldInfo; a name with spaces stands in quotes ("% Calls" > 20). */
package analysisengine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException;

class Expr {
	private static final Pattern TOKEN = Pattern.compile("\\s*(\"[^\"]*\"|!=|>=|<=|[()=<>&]|[^\\s()=<>!&\"]+)");
	private final List<String> tokens = new ArrayList<>();
	private int pos;
	private Map<String, Object> record;

	Expr(String text) throws ExpSyntaxException {
		Matcher m = TOKEN.matcher(text);
		int end = 0;
		while (m.find() && m.start() == end) {
			tokens.add(m.group(1));
			end = m.end();
		}
		if (!text.substring(end).trim().isEmpty())
			throw new ExpSyntaxException("cannot read " + text.substring(end).trim());
	}

	/** Whether the record meets the expression; an empty expression takes every record. */
	synchronized boolean matches(Map<String, Object> record) throws ExpSyntaxException {
		if (tokens.isEmpty())
			return true;
		this.record = record;
		pos = 0;
		boolean result = or();
		if (pos < tokens.size())
			throw new ExpSyntaxException("unexpected " + tokens.get(pos));
		return result;
	}

	private String next() throws ExpSyntaxException {
		if (pos >= tokens.size())
			throw new ExpSyntaxException("the expression ends too early");
		return tokens.get(pos++);
	}

	private boolean at(String word) {
		return pos < tokens.size() && tokens.get(pos).equalsIgnoreCase(word);
	}

	private boolean or() throws ExpSyntaxException {
		boolean result = and();
		while (at("OR")) {
			pos++;
			result |= and();
		}
		return result;
	}

	private boolean and() throws ExpSyntaxException {
		boolean result = not();
		while (at("AND")) {
			pos++;
			result &= not();
		}
		return result;
	}

	private boolean not() throws ExpSyntaxException {
		if (at("NOT")) {
			pos++;
			return !not();
		}
		if (at("(")) {
			pos++;
			boolean result = or();
			if (!next().equals(")"))
				throw new ExpSyntaxException("a ')' is missing");
			return result;
		}
		return condition();
	}

	private boolean condition() throws ExpSyntaxException {
		String field = next().replace("\"", "");
		if (!record.containsKey(field))
			throw new ExpSyntaxException("no field " + field);
		Object value = record.get(field);
		boolean negate = at("NOT");
		if (negate)
			pos++;
		String op = next();
		String operand = next();
		if (op.equalsIgnoreCase("LIKE")) {
			if (!operand.startsWith("\""))
				throw new ExpSyntaxException("LIKE needs a quoted text");
			String regex = Pattern.quote(operand.substring(1, operand.length() - 1)).replace("%", "\\E.*\\Q");
			return negate != Pattern.compile(regex, Pattern.DOTALL).matcher(String.valueOf(value)).matches();
		}
		if (negate)
			throw new ExpSyntaxException("NOT before " + op);
		if (op.equals("&"))
			return (number(value) & number(operand)) != 0;
		int c;
		if (value instanceof String)
			c = ((String) value).compareTo(operand.replace("\"", ""));
		else if (value instanceof Double)
			c = Double.compare((Double) value, decimal(operand));
		else
			c = Long.compare(number(value), number(operand));
		switch (op) {
		case "=":
			return c == 0;
		case "!=":
			return c != 0;
		case ">":
			return c > 0;
		case ">=":
			return c >= 0;
		case "<":
			return c < 0;
		case "<=":
			return c <= 0;
		default:
			throw new ExpSyntaxException("no operator " + op);
		}
	}

	private static double decimal(String s) throws ExpSyntaxException {
		try {
			return Double.parseDouble(s);
		} catch (NumberFormatException e) {
			throw new ExpSyntaxException("not a number: " + s);
		}
	}

	private static long number(Object value) throws ExpSyntaxException {
		if (value instanceof Number)
			return ((Number) value).longValue();
		String s = String.valueOf(value).trim();
		try {
			return s.startsWith("0x") || s.startsWith("0X") ? Long.parseLong(s.substring(2), 16) : Long.parseLong(s);
		} catch (NumberFormatException e) {
			throw new ExpSyntaxException("not a number: " + s);
		}
	}
}
