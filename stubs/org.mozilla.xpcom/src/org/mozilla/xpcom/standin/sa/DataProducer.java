/*
 * Stand-in for the native data producers: a configurable plug-in made of plug-ins (trace target, probe,
 * decoder ...) that collects trace records and hands them to its attached consumers. A probe that reads a
 * trace file gives its records; a binary raw trace file (an ARM launch's .rawTraceBin) is decoded with the
 * decoder's target image (EtbProbe); the processing of an ARM target's trace reads the target's trace buffer
 * through the debugger engine (EtbProbe); any other collection ends with the records the producer
 * already holds (none for a new one). Each collection and processing makes a
 * data accessor and announces it to the data accessor manager. Work runs on its own thread, reporting
 * to the progress monitor it was given; the wait methods wait for it.
 */
package org.mozilla.xpcom.standin.sa;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.mozilla.interfaces.IsaArchivable;
import org.mozilla.interfaces.IsaDataConsumer;
import org.mozilla.interfaces.IsaDataConsumerVector;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaDisposable;
import org.mozilla.interfaces.IsaPluginClient;
import org.mozilla.interfaces.IsaPluginVector;
import org.mozilla.interfaces.IsaProgressMonitor;
import org.mozilla.interfaces.IsaStringAttribute;
import org.mozilla.interfaces.IsaTraceProducerStored;
import org.mozilla.xpcom.XPCOMException;
import org.mozilla.xpcom.standin.XPCOMErrors;

public class DataProducer extends Plugin implements IsaDataProducer, IsaPluginClient, IsaArchivable, IsaDisposable {

	static class ConsumerList extends ItemList<IsaDataConsumer> implements IsaDataConsumerVector {
		ConsumerList(List<? extends IsaDataConsumer> consumers) {
			super(consumers);
		}

		public IsaDataConsumer get(long index) {
			return item(index);
		}
	}

	final String mTargetType;
	final String mKind;
	final List<Plugin> mPlugins;
	private final String mUuid = "{" + UUID.randomUUID() + "}";
	private final SaRuntime mRuntime;
	private final List<DataConsumer> mConsumers = new ArrayList<DataConsumer>();
	protected final List<String> mRecords = new ArrayList<String>();
	private DataAccessor mAccessor;
	private final EtbProbe mEtb = new EtbProbe();
	private Work mCollection, mProcessing, mSave;

	DataProducer(SaRuntime runtime, String kind, String targetType, String name, Configuration config, List<Plugin> plugins) {
		super(name, config);
		mRuntime = runtime;
		mKind = kind;
		mTargetType = targetType;
		mPlugins = plugins;
	}

	static DataProducer create(SaRuntime runtime, String kind, String targetType, String name, Configuration config, List<Plugin> plugins) {
		if (kind.equals("stored"))
			return new Stored(runtime, kind, targetType, name, config, plugins);
		return new DataProducer(runtime, kind, targetType, name, config, plugins);
	}

	public String getUUID() {
		return mUuid;
	}

	public IsaPluginVector getPlugins() {
		return new Plugin.PluginList(mPlugins);
	}

	public boolean canConnect(IsaDataConsumer consumer) {
		return consumer instanceof DataConsumer;
	}

	public synchronized void attach(IsaDataConsumer consumer) {
		if (!mConsumers.contains(consumer))
			mConsumers.add((DataConsumer) consumer);
	}

	public synchronized void detach(IsaDataConsumer consumer) {
		mConsumers.remove(consumer);
	}

	public synchronized IsaDataConsumerVector getAllAttached() {
		return new ConsumerList(mConsumers);
	}

	/**
	 * The records this producer collects: those of the trace file its probe reads ("Input File:Filename",
	 * a file of TraceEvents records, or a binary raw trace as "Input File:Trace Format" says) when it
	 * names an existing file, else those it already holds; a stored-trace producer reads its storage.
	 */
	protected List<String> read() {
		for (Plugin p : mPlugins) {
			String file = null, format = "";
			try {
				IsaStringAttribute name = (IsaStringAttribute) p.getConfig().getAttribute("Input File:Filename")
						.queryInterface(IsaStringAttribute.ISASTRINGATTRIBUTE_IID);
				file = name.getValue(true);
				format = ((Attributes.Attribute) p.getConfig().getAttribute("Input File:Trace Format")).text();
			} catch (XPCOMException e) {
				// this plug-in reads no file, or names no format (text)
			}
			if (file != null && new File(file).isFile()) {
				try {
					if (format.equals("Binary Raw Trace"))
						return decode(Files.readAllBytes(new File(file).toPath()), file);
					return Files.readAllLines(new File(file).toPath(), StandardCharsets.UTF_8);
				} catch (IOException e) {
					throw XPCOMErrors.failure("Cannot read the trace file " + file + ": " + e, this);
				}
			}
		}
		synchronized (this) {
			return new ArrayList<String>(mRecords);
		}
	}

	/**
	 * Decodes a binary raw trace of an ARM launch (its architecture, ARMM, then the records the probe
	 * wrote): each record is named by the function of the decoder's target image that holds its address.
	 */
	private List<String> decode(byte[] raw, String file) {
		if (raw.length < 4 || !new String(raw, 0, 4, StandardCharsets.US_ASCII).equals("ARMM"))
			throw XPCOMErrors.failure("Not an ARM raw trace: " + file, this);
		String image = image();
		List<String> records = new ArrayList<String>();
		for (String line : new String(raw, 4, raw.length - 4, StandardCharsets.UTF_8).split("\r?\n")) {
			String[] fields = line.split("\t", -1);
			if (fields.length > 3) {
				fields[3] = mEtb.function(image, Long.decode(fields[2]));
				records.add(String.join("\t", fields));
			}
		}
		return records;
	}

	public synchronized void collectData(IsaProgressMonitor monitor) {
		mCollection = work("Collecting trace data of " + getName(), monitor, new Runnable() {
			public void run() {
				List<String> records = read();
				synchronized (DataProducer.this) {
					mRecords.clear();
					mRecords.addAll(records);
				}
				announce(records);
			}
		});
	}

	public synchronized void processData(IsaProgressMonitor monitor) {
		mProcessing = work("Processing trace data of " + getName(), monitor, new Runnable() {
			public void run() {
				List<String> records = live();
				List<DataConsumer> consumers;
				synchronized (DataProducer.this) {
					consumers = new ArrayList<DataConsumer>(mConsumers);
				}
				for (DataConsumer c : consumers)
					c.consume(DataProducer.this, records);
				announce(records);
			}
		});
	}

	/**
	 * The records to process: for an ARM target, those its trace buffer gained since the last
	 * processing (kept with the records this producer holds), their functions those of the decoder's
	 * target image; else read().
	 */
	private List<String> live() {
		if (!mTargetType.equals("ARM"))
			return read();
		List<String> fresh = mEtb.read(image());
		synchronized (this) {
			mRecords.addAll(fresh);
		}
		return fresh;
	}

	/** The target image (ELF file) of the producer's decoder, or null. */
	private String image() {
		String image = null;
		for (Plugin p : mPlugins) {
			try {
				image = ((Attributes.TextAttr) p.getConfig().getAttribute("Common:Target Image")).getValue(true);
			} catch (RuntimeException e) {
				// this plug-in is given no target image
			}
		}
		return image;
	}

	public synchronized void saveData(final String path, IsaProgressMonitor monitor) {
		mSave = work("Saving trace data of " + getName(), monitor, new Runnable() {
			public void run() {
				DataConsumer.write(new File(path), read());
			}
		});
	}

	private void announce(List<String> records) {
		DataAccessor old;
		DataAccessor accessor = new DataAccessor(records);
		synchronized (this) {
			old = mAccessor;
			mAccessor = accessor;
		}
		if (old != null)
			mRuntime.accessors().deleted(old);
		mRuntime.accessors().created(accessor);
	}

	/** A job on its own thread; a failure is kept for the wait method to throw. */
	private static class Work extends Thread {
		private final IsaProgressMonitor mMonitor;
		private final Runnable mJob;
		private volatile RuntimeException mFailure;

		Work(String task, IsaProgressMonitor monitor, Runnable job) {
			super(task);
			mMonitor = monitor;
			mJob = job;
		}

		public void run() {
			ProgressMonitor pm = mMonitor instanceof ProgressMonitor ? (ProgressMonitor) mMonitor : null;
			if (pm != null)
				pm.task(getName());
			try {
				mJob.run();
			} catch (RuntimeException e) {
				mFailure = e;
			}
			if (pm != null) {
				if (mFailure != null || isInterrupted()) {
					pm.canceled();
				} else {
					pm.percent(100);
					pm.done();
				}
			}
		}
	}

	private Work work(String task, IsaProgressMonitor monitor, Runnable job) {
		Work w = new Work(task, monitor, job);
		w.start();
		return w;
	}

	private static void await(Work w) {
		if (w == null)
			return;
		try {
			w.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		if (w.mFailure != null)
			throw w.mFailure;
	}

	private static void cancel(Work w) {
		if (w != null)
			w.interrupt();
	}

	public void waitOnCollection() {
		await(mCollection);
	}

	public void cancelCollection() {
		cancel(mCollection);
	}

	public void waitOnProcessing() {
		await(mProcessing);
	}

	public void cancelProcessing() {
		cancel(mProcessing);
	}

	public void waitOnSave() {
		await(mSave);
	}

	public void cancelSave() {
		cancel(mSave);
	}

	public void dispose() {
		DataAccessor old;
		synchronized (this) {
			mConsumers.clear();
			old = mAccessor;
			mAccessor = null;
		}
		if (old != null)
			mRuntime.accessors().deleted(old);
	}

	/**
	 * Reads the records that a binary storage consumer wrote: <input folder>/<base file name>.trace, as its
	 * storage trace decoder plug-in names them ("Input:Input Path", "Input:Base File Name").
	 */
	public static class Stored extends DataProducer implements IsaTraceProducerStored {

		Stored(SaRuntime runtime, String kind, String targetType, String name, Configuration config, List<Plugin> plugins) {
			super(runtime, kind, targetType, name, config, plugins);
		}

		private Attributes.TextAttr input(String name) {
			return (Attributes.TextAttr) mPlugins.get(0).getConfig().getAttribute("Input:" + name);
		}

		public synchronized void setInputFolder(String folder) {
			input("Input Path").setValue(folder);
		}

		public synchronized void setBaseFileName(String name) {
			input("Base File Name").setValue(name);
		}

		protected List<String> read() {
			File f;
			synchronized (this) {
				f = new File(input("Input Path").getValue(true), input("Base File Name").getValue(true) + ".trace");
			}
			try {
				return Files.readAllLines(f.toPath(), StandardCharsets.UTF_8);
			} catch (IOException e) {
				throw XPCOMErrors.failure("Cannot read the stored trace " + f + ": " + e, this);
			}
		}
	}
}
