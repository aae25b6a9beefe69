/*
 * Gathers the input from two wizard pages and from an optional error status, writes temporary
 * files next to the chosen archive, zips them together with the user's own files and deletes the
 * temporary ones. init stores the workbench selection, and addPages passes it to the
 * reproducible-details page, so init has to run before addPages. performFinish builds two lists.
 * The first holds everything to archive, and the second holds only the files this wizard created.
 * The export page supplies the archive path, the privacy level and the selected detail providers.
 * The reproducible page supplies the extra user files and the reproduction steps.
 */
package com.elnerix.core.ide.diagnosticinfo.ui;

import com.elnerix.core.ide.diagnosticinfo.core.ContentFiltersDatabase;
import com.elnerix.core.ide.diagnosticinfo.core.DiagnosticInfoManager;
import com.elnerix.core.ide.diagnosticinfo.core.ZipFileExporter;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IDiagnosticInfoDetails;
import org.eclipse.ui.IExportWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.statushandlers.IStatusAdapterConstants;
import org.eclipse.ui.statushandlers.StatusAdapter;

/**
 * The Diagnostic Info Export Wizard class
 */
public class DiagnosticInfoExportWizard extends Wizard implements
		IExportWizard {

	public static final String COMPONENT_WIZARD = Messages.getString("DiagnosticInfoExportWizard.DIEW");
	private ReproducibleDetailsPage reproducibleDetailsPage;
	private ExportDetailsPage exportDetailsPage;
	/**
	 * Null when the wizard is built through the no-argument constructor; in that case no
	 * EventDetails.txt is written.
	 */
	StatusAdapter statusAdapter;
	private IStructuredSelection selection;

	/**
	 * Default constructor
	 */
	public DiagnosticInfoExportWizard() {
		this(null);
	}
	
	/**
	 * Constructor
	 * @param statusAdapter
	 */
	public DiagnosticInfoExportWizard(StatusAdapter statusAdapter) {
		super();
		this.statusAdapter = statusAdapter;
		// setting the title of the window
		this.setWindowTitle(Messages.getString("Wizard_Title"));
	}

	@Override
	public void addPages() {
		exportDetailsPage = new ExportDetailsPage();
		addPage(exportDetailsPage);
		// Receives the selection saved by init, or null if init has not been called.
		reproducibleDetailsPage = new ReproducibleDetailsPage(selection);
		addPage(reproducibleDetailsPage);
	}

	@Override
	public boolean performFinish() {
		// All files to be zipped; user-chosen files appear only here, so they are never deleted
		// afterwards.
		ArrayList<File> files = new ArrayList<File>();
		// Only the files generated below, all of which the finally block removes after the export.
		ArrayList<File> tempFiles = new ArrayList<File>();
		IPath tmpFolderPath;
		
		// Temporary files go in the archive's parent folder; for example "/tmp/out/diag.zip" gives
		// "/tmp/out".
		tmpFolderPath = new Path(exportDetailsPage.getArchiveFilePath()).removeLastSegments(1);
		//and files that are there in the other files section
		String[] userFiles = reproducibleDetailsPage.getUserFiles();
		// A null or empty array simply adds nothing.
		if (userFiles != null && userFiles.length > 0) {
			for(String filepath : userFiles) {
				files.add(new File(filepath));
			}
		}
		//if reproducible steps are present, add them to the archive
		String repSteps = reproducibleDetailsPage.getReproducibleSteps();
		// No steps file is created when the text is null or empty.
		if (repSteps != null && repSteps.length() > 0) {
			// On an IOException the stack trace is printed, the file is left out of the archive
			// and the export still goes ahead.
			try {
				// Uses a fixed name, so an existing file with that name in the archive folder is
				// replaced and later deleted.
				File repStepsFile = new File(tmpFolderPath.toPortableString() + '/' + "ReproducibleDetails.txt");
				if (repStepsFile.exists()) {
					repStepsFile.delete();
				}
				repStepsFile.createNewFile();
				BufferedWriter writer = new BufferedWriter(new FileWriter(repStepsFile));
				writer.write(Messages.getString("DiagnosticInfoExportWizard.RepoSteps"));
				writer.newLine();
				writer.write(repSteps);
				writer.newLine();
				writer.close();
				files.add(repStepsFile);
				tempFiles.add(repStepsFile);
			}
			catch (IOException e) {
				//there's not much we can do here - just log it
				e.printStackTrace();
			}
		}
		//if details about the event are present, add them to the archive
		if (statusAdapter != null) {
			try {
				File eventFile = new File(tmpFolderPath.toPortableString() + '/' + "EventDetails.txt");
				if (eventFile.exists()) {
					eventFile.delete();
				}
				eventFile.createNewFile();
				BufferedWriter writer = new BufferedWriter(new FileWriter(eventFile));
				// The title and explanation are cast to String and the timestamp to Long, so
				// properties of other types would fail these casts.
				String statusDesc = (String)statusAdapter.getProperty(IStatusAdapterConstants.TITLE_PROPERTY);
				String statusExpl = (String)statusAdapter.getProperty(IStatusAdapterConstants.EXPLANATION_PROPERTY);
				Throwable exception = statusAdapter.getStatus().getException();
				Object timestampObject = statusAdapter.getProperty(IStatusAdapterConstants.TIMESTAMP_PROPERTY);
				// Stays 0 when no timestamp property is set, which skips the Time section below.
				long timestamp = 0;
				if (timestampObject != null)
					timestamp = ((Long)timestampObject).longValue();
				
				// the status message fills the description, or the explanation when a description exists
				if (statusDesc == null || statusDesc.length() < 1)
					statusDesc = statusAdapter.getStatus().getMessage();
				else if (statusExpl == null || statusExpl.length() < 1)
					statusExpl = statusAdapter.getStatus().getMessage();
				// Example: with no title, a status message of "Disk full" and no explanation, the
				// description becomes "Disk full". The explanation is then left alone by the
				// else-if above, so it gets the "no details" text here.
				if (statusDesc == null || statusDesc.length() < 1)
					statusDesc = Messages.getString("DiagnosticInfoExportWizard.NoDescAvail");
				if (statusExpl == null || statusExpl.length() < 1)
					statusExpl = Messages.getString("DiagnosticInfoExportWizard.NoDetailAvail");
				if (timestamp > 0) {
					writer.newLine();
					writer.write(Messages.getString("DiagnosticInfoExportWizard.Time"));
					writer.newLine();
					writer.write(DiagnosticInfoManager.formatDateTime(timestamp));
					writer.newLine();
				}
				writer.write(Messages.getString("DiagnosticInfoExportWizard.Desc"));
				writer.newLine();
				writer.write(statusDesc);
				writer.newLine();
				writer.newLine();
				writer.write(Messages.getString("DiagnosticInfoExportWizard.Expl"));
				writer.newLine();
				writer.write(statusExpl);

				if (exception != null) {
					if (exception.getCause() != null) {
						writer.write(Messages.getString("DiagnosticInfoExportWizard.Cause"));
						writer.newLine();
						writer.write(exception.getCause().toString());
						writer.newLine();
					}
					if (exception.getMessage() != null) {
						writer.write(Messages.getString("DiagnosticInfoExportWizard.Detail"));
						writer.newLine();
						writer.write(exception.getMessage());
						writer.newLine();
					}
					// Each stack frame is written on its own line under the header.
					if (exception.getStackTrace() != null) {
						writer.write(Messages.getString("DiagnosticInfoExportWizard.StackTrace"));
						writer.newLine();
						for (StackTraceElement element : exception.getStackTrace()) {
							writer.write(element.toString());
							writer.newLine();
						}
					}
				}
				writer.close();
				files.add(eventFile);
				tempFiles.add(eventFile);
			}
			catch (IOException e) {
				//there's not much we can do here - just log it
				e.printStackTrace();
			}
		}
		
		
		// Every selected item is filtered at the same privacy level, using the filters currently
		// held by ContentFiltersDatabase.
		int privacyLevel = exportDetailsPage.getPrivacyLevel();
		IDiagnosticInfoDetails[] selection = exportDetailsPage.getSelectedItems();
		for (IDiagnosticInfoDetails details : selection) {
			try {
				File file;
				// Each item's unique name becomes its file name in the temporary folder.
				file = new File(tmpFolderPath.toPortableString() + '/' + details.getUniqueName());							
				InputStream content = details.getFilteredContent(privacyLevel, ContentFiltersDatabase.getDefault().getFilters());
				// An item that returns no content is skipped before any file is created, so it
				// adds nothing to either list.
				if (content == null)
					continue;
				//write it in the file
				OutputStream out = new FileOutputStream(file);
				// Copies in 1024-byte chunks until read returns -1 at the end of the stream.
				byte buf[]=new byte[1024];
				int len;
				while((len=content.read(buf))>0)
					out.write(buf,0,len);
				content.close();
				out.close();
				files.add(file);
				tempFiles.add(file);
			} catch (IOException e) {
				//there's not much we can do here - just log it
				e.printStackTrace();
			}
		}
		// The archive gets the collected file list together with the temporary folder path.
		ZipFileExporter exporter = new ZipFileExporter();
		try {
			// Any failure here is shown to the user and keeps the wizard open; the finally block
			// still removes every temporary file.
			exporter.export(new File(exportDetailsPage.getArchiveFilePath()), files, tmpFolderPath, true, new NullProgressMonitor());
		} catch (IOException e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), getWindowTitle(), e.toString());
			return false;
		} catch (InterruptedException e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), getWindowTitle(), e.toString());
			return false;
		}
		finally {
			//delete all temp files
			if (tempFiles.size() > 0) {
				// Removes only the generated files. This runs both after a successful export and
				// after one of the error returns above.
				for (File f : tempFiles) {
					f.delete();
				}				
			}
		}
		// Reached only when the export succeeded, so the wizard closes.
		return true;
	}

	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		// Saved here so that addPages can later hand it to the reproducible-details page.
		this.selection = selection;
		setNeedsProgressMonitor(true);
	}

}
