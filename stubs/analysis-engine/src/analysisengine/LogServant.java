/* Stand-in for the analysis engine: its message log (LogDef::Log), kept in memory and, when asked, written
 * to a file; levels 0 debug, 1 info, 2 warning, 3 error. */
package analysisengine;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.Any;

import com.elnerix.analysis.stubs.ExceptionM.IOErrorException;
import com.elnerix.analysis.stubs.LogDef.DestType;
import com.elnerix.analysis.stubs.LogDef.FileKind;
import com.elnerix.analysis.stubs.LogDef.LogPOA;
import com.elnerix.analysis.stubs.LogDef.UMesgLevelRec;
import com.elnerix.analysis.stubs.LogDef.UMesgLevelRecHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;

class LogServant extends LogPOA {
	/** the event kind an observer subscribes to for new messages */
	static final short NEW_MESSAGE = 4;
	private final List<UMesgLevelRec> messages = new ArrayList<>();
	private DestType[] destinations = { DestType.MEMORY };
	private String fileName;
	private short[] excluded = {};
	private int limit;
	private final Observers observers = new Observers();

	void post(short level, String text) {
		// A level in the filter list is dropped entirely: it is not kept, not written to the file
		// and not sent to observers.
		for (short l : excluded)
			if (l == level)
				return;
		UMesgLevelRec rec = new UMesgLevelRec(level, text.getBytes(StandardCharsets.UTF_8));
		synchronized (this) {
			messages.add(rec);
			// With a limit above zero the oldest message goes first. For example, with limit 2 and
			// messages a, b, posting c leaves b, c. A limit of zero or less keeps every message.
			if (limit > 0 && messages.size() > limit)
				messages.remove(0);
			for (DestType d : destinations)
				if (d == DestType.DISKFILE && fileName != null)
					try (Writer w = new FileWriter(fileName, true)) {
						w.write(text);
					} catch (IOException e) {
						// the message stays in memory
					}
		}
		Any any = Engine.orb.create_any();
		UMesgLevelRecHelper.insert(any, rec);
		observers.update(any, NEW_MESSAGE);
	}

	/** The format with each %s replaced by the next argument (UTF-8 text). */
	private UMesgLevelRec post(short level, String format, byte[][] args) {
		StringBuilder b = new StringBuilder();
		int a = 0;
		for (int i = 0; i < format.length(); i++) {
			// A %s with no argument left is copied as it stands.
			if (format.startsWith("%s", i) && a < args.length) {
				b.append(new String(args[a++], StandardCharsets.UTF_8));
				i++;
			} else
				b.append(format.charAt(i));
		}
		post(level, b.toString());
		return new UMesgLevelRec(level, b.toString().getBytes(StandardCharsets.UTF_8));
	}

	public UMesgLevelRec error(String format, byte[][] argList) {
		return post((short) 3, format, argList);
	}

	public UMesgLevelRec warn(String format, byte[][] argList) {
		return post((short) 2, format, argList);
	}

	public UMesgLevelRec info(String format, byte[][] argList) {
		return post((short) 1, format, argList);
	}

	public UMesgLevelRec debug(String format, byte[][] argList) {
		return post((short) 0, format, argList);
	}

	public synchronized UMesgLevelRec[] getMessageList(int firstMesgOffset, int maxNumMesg) {
		int from = Math.min(Math.max(firstMesgOffset, 0), messages.size());
		// A maxNumMesg of zero or less reads to the end; an offset past the end gives an empty
		// array.
		int to = maxNumMesg <= 0 ? messages.size() : Math.min(messages.size(), from + maxNumMesg);
		return messages.subList(from, to).toArray(new UMesgLevelRec[0]);
	}

	public synchronized void deleteContents() {
		messages.clear();
	}

	public void saveMessageList(String path, int firstMesgOffset, int maxNumMesg) throws IOErrorException {
		UMesgLevelRec[] list = getMessageList(firstMesgOffset, maxNumMesg);
		try (Writer w = new FileWriter(path)) {
			for (UMesgLevelRec m : list)
				w.write(new String(m.mesg, StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IOErrorException(e.getMessage());
		}
	}

	public synchronized void setDestinationList(DestType[] destinations) {
		this.destinations = destinations;
	}

	public synchronized DestType[] getDestinationList() {
		return destinations;
	}

	public synchronized void setDestinationFilename(String path) throws IOErrorException {
		try {
			new FileWriter(path, true).close();
		} catch (IOException e) {
			throw new IOErrorException(e.getMessage());
		}
		fileName = path;
	}

	public synchronized void setLevelFilterList(short[] excludeList) {
		excluded = excludeList;
	}

	public synchronized short[] getLevelFilterList() {
		return excluded;
	}

	public synchronized void setNumMessageLimit(int num) {
		limit = num;
		while (limit > 0 && messages.size() > limit)
			messages.remove(0);
	}

	public synchronized int getNumMessageLimit() {
		return limit;
	}

	public void subscribe(CallbackObjDef callback, short[] ids) {
		observers.add(callback, ids);
	}

	public String getDestinationFilename() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public int getDestinationFileSize() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public int numMessageInLog() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void setFileKind(FileKind kind) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public FileKind getFileKind() {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}

	public void saveToFilename(String path) {
		throw new org.omg.CORBA.NO_IMPLEMENT();
	}
}
