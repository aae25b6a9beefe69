/* Stand-in for the analysis engine: its target definitions (targets.txt beside this class), from which it
 * answers what targets, cores and ways of collecting there are and which data source type each one makes. */
package analysisengine;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.elnerix.analysis.stubs.EngineServer.CoreInfo;

/**
 * Reads targets.txt from beside the class into lines of eight '|'-separated fields, skipping blank
 * lines and lines starting with '#'. Queries scan the lines in file order and keep each target,
 * core type, core id or source once, in first-seen order.
 */
class Targets {
	static class Line {
		String target, coreType, coreName, coreId, source, dsType, uiPlugin;
		String[] configurations;
	}

	final List<Line> lines = new ArrayList<>();

	static Targets read() throws IOException {
		Targets t = new Targets();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(
				Targets.class.getResourceAsStream("targets.txt"), StandardCharsets.UTF_8))) {
			String s;
			while ((s = r.readLine()) != null) {
				if (s.trim().isEmpty() || s.startsWith("#"))
					continue;
				String[] f = s.split("\\|");
				Line l = new Line();
				l.target = f[0].trim();
				l.coreType = f[1].trim();
				l.coreName = f[2].trim();
				l.coreId = f[3].trim();
				l.source = f[4].trim();
				l.dsType = f[5].trim();
				l.uiPlugin = f[6].trim();
				l.configurations = f[7].trim().split("\\s*,\\s*");
				t.lines.add(l);
			}
		}
		return t;
	}

	String[] targets() {
		Set<String> r = new LinkedHashSet<>();
		for (Line l : lines)
			r.add(l.target);
		return r.toArray(new String[0]);
	}

	String[] coreTypes(String target) {
		Set<String> r = new LinkedHashSet<>();
		for (Line l : lines)
			if (l.target.equals(target))
				r.add(l.coreType);
		return r.toArray(new String[0]);
	}

	CoreInfo[] cores(String target, String coreType) {
		Set<String> seen = new LinkedHashSet<>();
		List<CoreInfo> r = new ArrayList<>();
		for (Line l : lines)
			if (l.target.equals(target) && l.coreType.equals(coreType) && seen.add(l.coreId))
				r.add(new CoreInfo(l.coreName, l.coreId));
		return r.toArray(new CoreInfo[0]);
	}

	String[] sources(String target, String coreType) {
		Set<String> r = new LinkedHashSet<>();
		for (Line l : lines)
			if (l.target.equals(target) && l.coreType.equals(coreType))
				r.add(l.source);
		return r.toArray(new String[0]);
	}

	/** The data source type, or "" where the target has no such way of collecting. */
	String dsType(String target, String coreType, String source) {
		for (Line l : lines)
			if (l.target.equals(target) && l.coreType.equals(coreType) && l.source.equals(source))
				return l.dsType;
		return "";
	}

	Line ofType(String dsType) {
		for (Line l : lines)
			if (l.dsType.equals(dsType))
				return l;
		return null;
	}
}
