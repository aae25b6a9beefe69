/*
 * Orders strings by the numeric value of their trailing digit run when the text before it matches,
 * so "item9" comes before "item10". Strings without such a run, or with different prefixes, fall
 * back to plain string order.
 */
package com.elnerix.core.ide.wizard.ui;

import java.math.BigInteger;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DigitsComparator implements Comparator<String> {
	/**
	 * Matches the last run of digits, followed only by non-digits up to the end.
	 */
	private static final Pattern PATTERN = Pattern.compile("(\\d+)(\\D*)$",
			Pattern.CASE_INSENSITIVE);

	@Override
	public int compare(String s1, String s2) {
		Object[] defs1 = match(PATTERN, s1);
		if (defs1 == null) {
			return s1.compareTo(s2);
		} else {
			Object[] defs2 = match(PATTERN, s2);
			if (defs2 == null) {
				return s1.compareTo(s2);
			} else if (!defs1[0].equals(defs2[0])) {
				return s1.compareTo(s2);
			}
			int cmp1 = ((BigInteger) defs1[1]).compareTo((BigInteger) defs2[1]);
			if (cmp1 == 0) {
				// Equal numbers fall back to the trailing text, so "v2x" comes before "v2y".
				return ((String) defs1[2]).compareTo((String) defs2[2]);
			}
			return cmp1;
		}
	}

	private Object[] match(Pattern p, String s) {
		Matcher matcher = p.matcher(s);
		if (matcher.find()) {
			// The digit run is parsed as a BigInteger so runs of any length can be compared.
			return new Object[] { s.substring(0, matcher.start()),
					new BigInteger(matcher.group(1)), matcher.group(2) };
		}
		return null;
	}
}
