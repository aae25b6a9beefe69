/* Stand-in for the analysis engine: the rows a trace data object shows - the indexes of its records that meet the
 * viewer's last filter - and the viewer's find and filter requests on them (traceFindFilterData), as the trace
 * objects (SimTraceObj, TraceObj) share them. */
package analysisengine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException;

class TraceView {
	private List<Integer> rows;

	/** The rows shown: the indexes of the records that meet the filter, all count records without one. */
	synchronized List<Integer> rows(int count) {
		if (rows == null) {
			rows = new ArrayList<>();
			for (int i = 0; i < count; i++)
				rows.add(i);
		}
		return rows;
	}

	/**
	 * A filter (find false) keeps the rows that meet the expression, a blank one all rows; it answers "ok: " and
	 * their count. A find answers "ok: " and the first row after row start that meets it, going round to the
	 * first row when wrap is set; -1 where none does. A wrong expression is answered with its fault.
	 */
	synchronized String findFilter(List<Map<String, Object>> recs, String expression, boolean find, int start, boolean wrap) {
		try {
			Expr expr = new Expr(expression.trim());
			if (!find) {
				List<Integer> kept = new ArrayList<>();
				for (int i = 0; i < recs.size(); i++)
					if (expr.matches(recs.get(i)))
						kept.add(i);
				rows = kept;
				return "ok: " + kept.size();
			}
			List<Integer> shown = rows(recs.size());
			for (int n = 1; n <= shown.size(); n++) {
				int row = start + n;
				if (row >= shown.size()) {
					if (!wrap)
						break;
					row -= shown.size();
				}
				if (expr.matches(recs.get(shown.get(row))))
					return "ok: " + row;
			}
			return "ok: -1";
		} catch (ExpSyntaxException e) {
			return "error: " + e.msg;
		}
	}
}
