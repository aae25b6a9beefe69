/*
 * Stand-in for the native data consumers (trace consumers: binary storage, critical code, timeline, file):
 * configurable plug-ins that take the records of the producer they are attached to. The binary storage
 * consumer writes them, with its configuration, to <output folder>/<base file name>.trace and .config; the
 * configuration tells whether program and data trace were stored ("Program Trace:Enabled", "Data Trace:Enabled")
 * and their mode ("Type") as the producer's configuration names it. The critical code consumer lists the
 * functions that the program trace ran through, and writes beside them the performance and call tree of
 * the calls the trace made (CallProfile).
 */
package org.mozilla.xpcom.standin.sa;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.mozilla.interfaces.IsaDataConsumer;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaTraceConsumerBin;
import org.mozilla.interfaces.IsaTraceConsumerCriticalCode;
import org.mozilla.interfaces.IsaTraceConsumerTimeline;
import org.mozilla.xpcom.standin.XPCOMErrors;

public class DataConsumer extends Plugin implements IsaDataConsumer {

	protected final List<String> mRecords = new ArrayList<String>();

	DataConsumer(String name, Configuration config) {
		super(name, config);
	}

	static DataConsumer create(String kind, String name, Configuration config) {
		if (kind.equals("bin"))
			return new Bin(name, config);
		if (kind.equals("criticalcode"))
			return new CriticalCode(name, config);
		if (kind.equals("timeline"))
			return new Timeline(name, config);
		return new DataConsumer(name, config);
	}

	public boolean canConnect(IsaDataProducer producer) {
		return producer instanceof DataProducer;
	}

	synchronized void consume(DataProducer producer, List<String> records) {
		mRecords.addAll(records);
	}

	public synchronized void clearConsumedData() {
		mRecords.clear();
	}

	public void waitOnConsuming() {
	}

	static void write(File file, List<String> lines) {
		try {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw XPCOMErrors.failure("Cannot write " + file + ": " + e, null);
		}
	}

	public static class Bin extends DataConsumer implements IsaTraceConsumerBin {
		private String mFolder = ".";
		private String mBaseName = "trace";
		private boolean mNameOnly;

		Bin(String name, Configuration config) {
			super(name, config);
		}

		public synchronized void setOutputFolder(String folder) {
			mFolder = folder;
		}

		public synchronized void setBaseFileName(String name) {
			mBaseName = name;
			setText("Output:Base File Name", name);
		}

		public synchronized void setTargetName(String name) {
			((Attributes.EnumAttr) getConfig().getAttribute("General Config:Target Name")).setValuesFromStr(name);
		}

		public synchronized void saveFileNameOnly(boolean nameOnly) {
			mNameOnly = nameOnly;
		}

		private void setText(String path, String value) {
			try {
				((Attributes.TextAttr) getConfig().getAttribute(path)).setValue(value);
			} catch (RuntimeException e) {
				// this consumer's configuration has no such attribute
			}
		}

		synchronized void consume(DataProducer producer, List<String> records) {
			super.consume(producer, records);
			for (String trace : new String[] { "Program Trace", "Data Trace" }) {
				try {
					String type = ((Attributes.EnumAttr) producer.getConfig().getAttribute(trace + ":Type")).text();
					((Attributes.EnumAttr) getConfig().getAttribute(trace + ":Type")).setValuesFromStr(type);
				} catch (RuntimeException e) {
					// the producer names no mode of this trace
				}
			}
		}

		public synchronized void finalizeProcessing() {
			boolean program = false, data = false;
			for (String r : mRecords) {
				program |= TraceEvents.isProgram(r);
				data |= TraceEvents.isData(r);
			}
			((Attributes.BoolAttr) getConfig().getAttribute("Program Trace:Enabled")).setValue(program);
			((Attributes.BoolAttr) getConfig().getAttribute("Data Trace:Enabled")).setValue(data);
			write(new File(mFolder, mBaseName + ".trace"), mRecords);
			setText("Output:Base File Name", mNameOnly ? new File(mBaseName).getName() : mBaseName);
			ConfigFile.write((Configuration) getConfig(), new File(mFolder, mBaseName + ".config"));
		}
	}

	public static class CriticalCode extends DataConsumer implements IsaTraceConsumerCriticalCode {
		CriticalCode(String name, Configuration config) {
			super(name, config);
		}

		/**
		 * Writes the critical code results: a flat profiler file of a table of the functions that the
		 * program trace ran through (name, start address, size of the code it ran, 4-byte instructions),
		 * each linked to a table of its instructions (address, disassembly), each source line they come
		 * from before its first instruction (line, file); and beside it, with the same base name, the
		 * file coverage (.fileCov: per source file the functions and lines run), the performance (.perf)
		 * and call tree (.calltree) of the calls the trace made.
		 */
		public synchronized void saveCriticalCodeInfo(String fileName, String executablePath) {
			Map<String, TreeMap<Long, String[]>> functions = new LinkedHashMap<String, TreeMap<Long, String[]>>();
			for (String r : mRecords) {
				if (!TraceEvents.isProgram(r))
					continue;
				String[] f = (r + "\t\t\t\t\t\t\t").split("\t", -1);
				if (f[3].trim().length() == 0)
					continue;
				TreeMap<Long, String[]> code = functions.get(f[3].trim());
				if (code == null)
					functions.put(f[3].trim(), code = new TreeMap<Long, String[]>());
				code.put(Long.parseLong(f[2].trim().replaceFirst("^0[xX]", ""), 16), new String[] { f[6].trim(), f[4].trim() });
			}
			List<String> lines = new ArrayList<String>();
			lines.add("**1 critical code of " + executablePath);
			lines.add("**lines");
			lines.add("\"Function\": \"Name\"(width 200); \"Start Address\"; \"Size\"(int)");
			lines.add("\"Source\": \"Line\"(source_line); \"Source\"(source_file)");
			lines.add("\"Assembly\": \"Address\"(width 120); \"Disassembly\"");
			lines.add("**data");
			lines.add("*0");
			List<String> tables = new ArrayList<String>();
			int table = 0;
			for (Map.Entry<String, TreeMap<Long, String[]>> e : functions.entrySet()) {
				TreeMap<Long, String[]> code = e.getValue();
				lines.add("\"Function\": " + cell(e.getKey()) + "(link " + ++table + "); " + cell(String.format("0x%08X", code.firstKey()))
						+ "; " + cell(Long.toString(code.lastKey() - code.firstKey() + 4)));
				tables.add("*" + table);
				String source = "";
				for (Map.Entry<Long, String[]> i : code.entrySet()) {
					int colon = i.getValue()[1].lastIndexOf(':');
					if (colon > 0 && !i.getValue()[1].equals(source))
						tables.add("\"Source\": " + cell(i.getValue()[1].substring(colon + 1)) + "; " + cell(i.getValue()[1].substring(0, colon)));
					source = i.getValue()[1];
					tables.add("\"Assembly\": " + cell(String.format("0x%08X", i.getKey())) + "; " + cell(i.getValue()[0]));
				}
			}
			lines.addAll(tables);
			write(new File(fileName), lines);
			String base = fileName.replaceFirst("\\.flatprofiler$", "");
			Map<String, TreeMap<String, String>> files = new TreeMap<String, TreeMap<String, String>>();
			for (Map.Entry<String, TreeMap<Long, String[]>> e : functions.entrySet())
				for (String[] i : e.getValue().values()) {
					int colon = i[1].lastIndexOf(':');
					if (colon > 0) {
						if (!files.containsKey(i[1].substring(0, colon)))
							files.put(i[1].substring(0, colon), new TreeMap<String, String>());
						files.get(i[1].substring(0, colon)).put(i[1].substring(colon + 1), e.getKey());
					}
				}
			List<String> coverage = new ArrayList<String>();
			coverage.add("**1 file coverage of " + executablePath);
			coverage.add("**lines");
			coverage.add("\"File\": \"Name\"; \"Functions Run\"(int); \"Lines Run\"(int)");
			coverage.add("**data");
			coverage.add("*0");
			for (Map.Entry<String, TreeMap<String, String>> f : files.entrySet())
				coverage.add("\"File\": " + cell(f.getKey()) + "; " + cell(Integer.toString(new java.util.HashSet<String>(f.getValue().values()).size()))
						+ "; " + cell(Integer.toString(f.getValue().size())));
			write(new File(base + ".fileCov"), coverage);
			CallProfile calls = new CallProfile(mRecords);
			calls.writePerformance(new File(base + ".perf"), executablePath);
			calls.writeCallTree(new File(base + ".calltree"), executablePath);
		}

		private static String cell(String text) {
			return "\"" + text.replace("\"", "\\\"") + "\"";
		}
	}

	public static class Timeline extends DataConsumer implements IsaTraceConsumerTimeline {
		Timeline(String name, Configuration config) {
			super(name, config);
		}

		public synchronized void initTimelineInfo(String fileName) {
			write(new File(fileName), mRecords);
		}
	}
}
