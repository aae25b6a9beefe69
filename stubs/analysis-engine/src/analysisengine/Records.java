/* Stand-in for the analysis engine: what its data objects share - the columns they describe (FieldInfo), the
 * records a filter keeps and the pages in which they hand out their records. */
package analysisengine;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.Function;

import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FloatInfoS;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.IntInfoS;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.StrInfoS;
import com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException;

final class Records {
	private Records() {
	}

	/** Columns: a name ending in '#' is a whole number, in '.' a decimal one, else a text. */
	static FieldInfo[] fields(String... names) {
		FieldInfo[] f = new FieldInfo[names.length];
		for (int i = 0; i < f.length; i++) {
			f[i] = new FieldInfo();
			String n = names[i].substring(0, names[i].length() - 1);
			if (names[i].endsWith("#"))
				f[i].intInfo(new IntInfoS(n, n, false, 0, Long.MAX_VALUE));
			else if (names[i].endsWith("."))
				f[i].floatInfo(new FloatInfoS(n, n));
			else
				f[i].strInfo(new StrInfoS(names[i], names[i]));
		}
		return f;
	}

	/** The records per page (object.N.pageSize, else 100). */
	static int pageSize(Properties p, String key) {
		return Integer.parseInt(p.getProperty(key + "pageSize", "100"));
	}

	static int pageCount(Object[] all, int pageSize) {
		return (all.length + pageSize - 1) / pageSize;
	}

	/** The records of page number page (from 0); none for a page out of range. */
	@SuppressWarnings("unchecked")
	static <T> T[] page(T[] all, int page, int pageSize) {
		int from = Math.max(0, Math.min(all.length, page * pageSize));
		int to = page < 0 ? from : Math.min(all.length, from + pageSize);
		T[] out = (T[]) Array.newInstance(all.getClass().getComponentType(), to - from);
		System.arraycopy(all, from, out, 0, out.length);
		return out;
	}

	/**
	 * The records that meet a filter expression (all for an empty one), in their order. A record's fields are named
	 * as its columns (as for fields, without the type mark) and hold the values the record gives, in that order. A wrong
	 * expression (a value that is no number included) is answered with its ExpSyntaxException.
	 */
	@SuppressWarnings("unchecked")
	static <T> T[] filter(T[] all, String expression, String[] columns, Function<T, Object[]> values) throws ExpSyntaxException {
		if (expression == null || expression.trim().isEmpty())
			return all;
		List<T> kept = new ArrayList<>();
		Expr expr = new Expr(expression);
		for (T record : all) {
			Map<String, Object> fields = new HashMap<>();
			Object[] v = values.apply(record);
			for (int i = 0; i < v.length; i++)
				fields.put(columns[i].replaceAll("[#.]$", ""), v[i]);
			if (expr.matches(fields))
				kept.add(record);
		}
		return kept.toArray((T[]) Array.newInstance(all.getClass().getComponentType(), 0));
	}

	/** The values of a recorded line, split at commas and trimmed. */
	static String[] values(String line, int count) {
		String[] v = line.split(",", -1);
		if (v.length < count)
			throw new IllegalArgumentException("too few values in " + line);
		for (int i = 0; i < v.length; i++)
			v[i] = v[i].trim();
		return v;
	}
}
