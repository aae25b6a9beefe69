package com.elnerix.morpho.core.eclipse;

import com.elnerix.morpho.core.FileMonitor;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Composite;

/**
 * Class that monitors changes to one or more output files (stdout and stderr files, typically) and updates a
 * StyledText (rich edit box) with any appended text. Text written to the stderr file will be in a red color. Text in
 * the stdout file keeps the default color.
 * 
 */
public class FileMonitorStyledText implements FileMonitor.FileMonitorListener {
	/**
	 * Created once by createWindow; every text operation below is skipped while this is still
	 * null.
	 */
	private StyledText mTextArea;

	/**
	 * Text types for appendText. STDOUT_TEXT keeps the default color, and the other two are tested
	 * as bits in AppendTextInWindowRunnable.run, so EXTRA_TEXT (1) and STDERR_TEXT (2) do not
	 * overlap.
	 */
	public final static int STDOUT_TEXT = 0;
	public final static int EXTRA_TEXT = 1;
	public final static int STDERR_TEXT = 2;

	private File mStdoutFile;
	private File mStderrFile;

	/**
	 * Assign output files used for stdout and stderr. Either of the arguments (or both) may be null.
	 * 
	 * @param outFile
	 * @param errFile
	 */
	public void setOutputFiles(String outFile, String errFile) {
		// A null argument keeps the previously assigned file instead of clearing it.
		if (outFile != null) {
			mStdoutFile = new File(outFile);
		}
		if (errFile != null) {
			mStderrFile = new File(errFile);
		}

		// If both entries specify the same exact file, share a single File object for them
		if (mStdoutFile != null && mStderrFile != null && mStdoutFile.equals(mStderrFile)) {
			// File.equals compares path names, so sharing the object changes no match.
			// onFileChanged tests stdout first, so text from a shared file is shown in the default
			// color.
			mStderrFile = mStdoutFile;
		}
	}

	/**
	 * Determines whether the specified file is the error file.
	 * 
	 * @param file The File to compare with the error file. (Should have been retrieved from the file monitor.)
	 * @return true if the given file is the error file, false otherwise.
	 */
	public boolean isErrorFile(File file) {
		// File.equals compares abstract path names, not files on disk, so a differently spelled
		// path to the same file does not match.
		if (mStderrFile != null && mStderrFile.equals(file)) {
			return true;
		}
		return false;
	}

	/**
	 * Determines whether the specified file is the stdout/output file.
	 * 
	 * @param file The file to compare with the current output file.
	 * @return True if the specified file is the output file, false otherwise.
	 */
	public boolean isOutputFile(File file) {
		if (mStdoutFile != null && mStdoutFile.equals(file)) {
			return true;
		}
		return false;
	}

	/**
	 * Sets/replaces all text in the underlying text control.
	 * 
	 * @param text The new text to place in the window.
	 */
	public void setText(String text) {
		if (mTextArea != null) {
			mTextArea.setText(text);
		}
	}

	/**
	 * Creates the rich text edit box and assigns it to the given parent.
	 * 
	 * @param parent The parent composite of the text edit box.
	 * @return Returns the StyledText control (edit box) that was associated with a Composite.
	 */
	public StyledText createWindow(Composite parent) {
		// Only one control per instance. A second call throws instead of replacing mTextArea.
		if (mTextArea != null) {
			throw new RuntimeException("Text area already created.");
		}

		mTextArea = new StyledText(parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		// Read-only. Text only arrives through appendText.
		mTextArea.setEditable(false);

		return mTextArea;
	}

	/**
	 * Starts monitoring the designated output files for updated content (which should be displayed). This function
	 * should be called after the output windows have been assigned and the output files have been set. If output files
	 * weren't set, nothing is currently registered to be monitored, so this method has no effect.
	 */
	public synchronized void startMonitoring() {
		// With neither file set, the listener is not registered either.
		if (mStdoutFile != null || mStderrFile != null) {
			FileMonitor fm = FileMonitor.getInstance();
			// The 500 ms polling interval is set on the instance returned by getInstance.
			fm.setInterval(500L);

			if (mStdoutFile != null) {
				fm.addFile(mStdoutFile, 1);
			}

			if (mStderrFile != null) {
				fm.addFile(mStderrFile, 1);
			}

			fm.addListener(this);
		}
	}

	/**
	 * Stops monitoring the text output.
	 */
	public synchronized void stopMonitoring() {
		// This can be called without startMonitoring. removeListener runs even when no file is
		// set.
		FileMonitor fm = FileMonitor.getInstance();

		if (mStdoutFile != null) {
			fm.removeFile(mStdoutFile);
		}

		if (mStderrFile != null) {
			fm.removeFile(mStderrFile);
		}

		fm.removeListener(this);
	}

	/**
	 * See interface FileMonitorListener description.
	 */
	public void onFileChanged(FileMonitor.FileData fd) {
		// Stdout is matched first, so one file used for both streams is shown as stdout.
		if (mStdoutFile != null && fd.getFile().equals(mStdoutFile)) {
			appendText(fd.getUpdatedData(), STDOUT_TEXT);
		} else if (mStderrFile != null && fd.getFile().equals(mStderrFile)) {
			appendText(fd.getUpdatedData(), STDERR_TEXT);
		}
	}

	/**
	 * Appends the given text of the given type to the text area.
	 * 
	 * @param text The text to append. It may be null.
	 * @param type The type of text. See the constants defined at the top of this class, e.g.STDOUT_TEXT.
	 */
	public void appendText(String text, int type) {
		// Text that arrives while there is no control, or that is null, is dropped, not buffered.
		if (text == null || mTextArea == null) {
			return;
		}

		// syncExec runs the append on the SWT UI thread and blocks the caller until it finishes,
		// because the widget may only be changed on that thread.
		mTextArea.getDisplay().syncExec(new AppendTextInWindowRunnable(text, type));
	}

	/**
	 * Sets whether the text area should be enabled. This is typically done when the process is started or finished.
	 * 
	 * @param bEnabled True if the text area should be enabled, false to disable it.
	 */
	public void setEnabled(boolean bEnabled) {
		if (mTextArea != null) {
			mTextArea.setEnabled(bEnabled);
		}
	}

	/**
	 * Helper runnable class for appending text when needed. This should be executed using syncExec once any new text
	 * has been received.
	 * 
	 */
	class AppendTextInWindowRunnable implements Runnable {
		private String mText;
		private int mType;

		/**
		 * Creates a runnable object used to append text to a text windows.
		 * 
		 * @param additionalText The text to append.
		 * @param textType The type of text to append (should be one of the defined constant types, e.g. STDOUT_TEXT)
		 */
		public AppendTextInWindowRunnable(String additionalText, int textType) {
			mText = additionalText;
			mType = textType;
		}

		/**
		 * See the description of the interface from which this class is derived: Runnable.run().
		 */
		public void run() {
			// Checked before the widget is changed.
			if (mTextArea.getDisplay() == null) {
				// No display to draw on
				return;
			}
			mTextArea.append(mText);

			if (mType != STDOUT_TEXT) {
				// We formatted this in a different color; the extra check of mType will have to change if we add more
				// types with formatting, besides stdout and stderr
				StyleRange range = new StyleRange();
				// The new text ends the buffer, so it starts at the total length minus its own
				// length. For example, 20 characters appended giving 100 in total yields start 80
				// and length 20.
				range.start = mTextArea.getText().length() - mText.length();
				range.length = mText.length();

				// STDERR_TEXT is tested first, so a type with both bits set (3) is shown dark red
				// (128,0,0). EXTRA_TEXT alone is dark green.
				if ((mType & STDERR_TEXT) != 0) {
					range.foreground = mTextArea.getDisplay().getSystemColor(SWT.COLOR_DARK_RED);
				} else if ((mType & EXTRA_TEXT) != 0) {
					range.foreground = mTextArea.getDisplay().getSystemColor(SWT.COLOR_DARK_GREEN);
				}

				mTextArea.setStyleRange(range);
			}

			// Scrolls after every append so the newest line stays visible.
			mTextArea.setTopIndex(mTextArea.getLineCount());
		}

	};
}
