/*
 * Implements a license model that checks and activates features through a license library and a
 * license text file. initialize(Extension) copies settings from the extension, finds the license
 * file URL through a locator class, a bundle entry or a plain file path, and then opens the
 * library on that file. getStatus() and getEvaluationDays() ask the library about each "feature
 * version" key in the primary list, and fall back to the alternate list only when the primary
 * result is -2. activate() shows an authorization dialog and sends the code and host ID over HTTP.
 * It then writes the <PRE> block of the reply at the top of the license file, keeps the previous
 * contents below with replaced feature lines commented out, and reinitializes the library. The
 * library handle, m_initialized, m_errorString and m_keyIsMissing are shared by these paths, and
 * isEnabled() depends on getStatus() refreshing m_keyIsMissing first.
 */
package com.elnerix.core.ide.license.flexlm;

import com.elnerix.core.ide.license.Extension;
import com.elnerix.core.ide.license.ILicenseModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

import java.util.Base64;

public class FlexlmActivate implements ILicenseModel {

	/**
	 * Settings copied from the extension by initialize(Extension); they stay null or zero until
	 * that call.
	 */
	String						registerUrl;
	String						purchaseUrl;
	/**
	 * Each entry is a string of the form "feature version", split at its first space by getFeature
	 * and getVersion.
	 */
	List						flexlmKey;
	/**
	 * The alternate list is only consulted when the primary list yields -2 (empty or expired).
	 */
	List						flexlmAltKey;
	/**
	 * Parsed from text; zero when the setting is absent, and Integer.parseInt throws
	 * NumberFormatException for non-numeric text.
	 */
	int							flexlmMaxEvalPeriod;
	String						gtlServer;
	int							gtlPort;
	/**
	 * activate() tries this port after gtlPort in each round, but only when the two values differ.
	 */
	int							gtlPortAlt;
	String						licenseEmail;
	boolean						wantsHostID;

	/**
	 * Set to true only when the library's initialize returned 0. While it is false, getStatus()
	 * returns 3 and printKeyDetail reports an init error for every key.
	 */
	boolean						m_initialized				= false;

	/**
	 * Starts true. Only when a setting turns it off can isEnabled() return false.
	 */
	boolean						m_reportErrorsForMissingFeatures = true;
	/**
	 * Reset by getStatus() and then OR-ed by getStatus(List) for every key that failed and is not
	 * present uncommented in the license file.
	 */
	boolean						m_keyIsMissing = false;

	/**
	 * Stays null when neither the locator nor the configured file produced a URL; getLicensePath()
	 * then yields an empty path.
	 */
	URL							m_flexlmFileURL				= null;

	Extension					m_extension;
	/**
	 * Created on the first initialize() call through createFlexLib and reused, after terminate(),
	 * on later calls.
	 */
	IFlexLib					m_flexLib					= null;

	/**
	 * Holds either the load error from initialize(Extension) or the joined checkout errors from
	 * the last getStatus(List) that ended with -3.
	 */
	String						m_errorString = "";
	
	/**
	 * Returns the configured warning period, not a computed number of remaining days.
	 */
	public int getEvaluationWarningDays(){
		return flexlmMaxEvalPeriod;
	}
	/**
	 * Order matters: settings are read first, then the license file is located, and only then does
	 * initialize() open the library on that path. For example, a gtlPort setting of "8080" becomes
	 * 8080, and an absent setting becomes 0.
	 */
	public void initialize(Extension extension) {
		m_extension = extension;
		registerUrl = extension.getSetting("registerUrl");
		purchaseUrl = extension.getSetting("purchaseUrl");
		flexlmKey = extension.getAllSettings("flexlmKey");
		flexlmAltKey = extension.getAllSettings("flexlmAltKey");
		String s = extension.getSetting("flexlmEvalWarningPeriod");
		if (s != null) {
			flexlmMaxEvalPeriod = Integer.parseInt(s);
		} else {
			flexlmMaxEvalPeriod = 0;
		}
		gtlServer = extension.getSetting("gtlServer");
		s = extension.getSetting("gtlPort");
		if (s != null) {
			gtlPort = Integer.parseInt(s);
		} else {
			gtlPort = 0;
		}
		s = extension.getSetting("gtlPortAlt");
		if (s != null) {
			gtlPortAlt = Integer.parseInt(s);
		} else {
			gtlPortAlt = 0;
		}
		licenseEmail = extension.getSetting("licenseEmail");
		s = extension.getSetting("wantsHostID");
		if (s != null) {
			wantsHostID = s.equals("true");
		} else {
			wantsHostID = false;
		}

		String locatorClassName = extension
				.getSetting("flexlmFileLocator");
		// A configured locator class takes precedence; the flexlmFile setting is only used when
		// the locator is absent or returns null.
		if (locatorClassName != null) {
			m_flexlmFileURL = loadAndExecute(locatorClassName);
		}

		if (m_flexlmFileURL == null) {
			String flexlmFile = extension.getSetting("flexlmFile");
			
			// Replaces a leading ${NAME} with the environment value. For example,
			// "${LICDIR}/app.lic" with LICDIR=/opt/lic becomes "/opt/lic/app.lic".
			flexlmFile = resolveVars(flexlmFile);
			
			// The path is first looked up inside the bundle, and only then treated as a file
			// system path.
			m_flexlmFileURL = m_extension.getBundle().getEntry(
					flexlmFile);
			if (m_flexlmFileURL == null) {
				File file = new File(flexlmFile);
				if (file.exists()) {
					try {
						m_flexlmFileURL = file.toURL();
					} catch (MalformedURLException e) {
						m_flexlmFileURL = null;
					}
				}
			}
			// The error is recorded, but initialize() still runs. The empty license path does not
			// exist, so m_initialized stays false.
			if (m_flexlmFileURL == null) {
				m_errorString = Messages.getString("FlexlmActivate_loadError", new Object[] {flexlmFile});
			}
		}
		String reportErrorsStr = extension.getSetting("reportErrorIfFeatureNotFound");
		// The setting only overrides the default when it is present; Boolean.parseBoolean treats
		// any text other than "true" (ignoring case) as false.
		if(reportErrorsStr != null){
			m_reportErrorsForMissingFeatures = Boolean.parseBoolean(reportErrorsStr);
		}
		initialize();
	}

	/**
	 * Handles only the first ${...} marker and the first "}" in the text. When the variable is
	 * set, the result is its value followed by everything after the brace; when it is unset, the
	 * input is returned unchanged.
	 */
	private String resolveVars(String relativeFile) {
		String file = relativeFile;
		int i = relativeFile.indexOf("${");
		if((i == -1) == false){
			int j = relativeFile.indexOf("}");
			String var = relativeFile.substring(i+2, j);
			String resolve = System.getenv(var);
			if(resolve != null){
				file = resolve + relativeFile.substring(j+1);
			}
		}
		return file;
	}

	/**
	 * Loads the class from the bundle's class loader first and from the system class loader
	 * second. The class must implement ILicenseFileLocator and have an accessible no-argument
	 * constructor, and its getLicenseFile result is returned. The method returns null when the
	 * class cannot be found or instantiated.
	 */
	private URL loadAndExecute(String locatorClassName) {
		Class clazz = null;
		if (m_extension.getBundle() != null) {
			try {
				clazz = m_extension.getBundle().loadClass(locatorClassName);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (clazz == null) {
			try {
				clazz = ClassLoader.getSystemClassLoader().loadClass(
						locatorClassName);
			} catch (ClassNotFoundException e) {
			}
		}
		if (clazz != null) {
			ILicenseFileLocator obj = null;
			try {
				obj = (ILicenseFileLocator) clazz.newInstance();
			} catch (InstantiationException e) {
				return null;
			} catch (IllegalAccessException e) {
				return null;
			}
			return obj.getLicenseFile(m_extension);
		}
		return null;
	}

	/**
	 * Runs both after setup and after activate() has rewritten the license file. An existing
	 * library is terminated before it is reopened on the current path, so the new features are
	 * read.
	 */
	void initialize() {

		if (m_flexLib != null) {
			m_flexLib.terminate();
		} else {
			m_flexLib = createFlexLib();
		}

		String licensePath = getLicensePath();
		File file = new File(licensePath);
		if (file.exists()) {
			// The library is only opened when the file exists on disk; a status other than 0
			// leaves m_initialized unchanged.
			int initStatus = m_flexLib.initialize(licensePath);
			if (initStatus == 0) {
				m_initialized = true;
			}
		}
	}

	/**
	 * A factory method, so subclasses can supply a different IFlexLib implementation.
	 */
	protected IFlexLib createFlexLib() {
		return new FlexLib();
	}

	/**
	 * FileLocator.toFileURL turns a bundle URL into a file: URL, so the library and java.io can
	 * read the file. Path.toOSString then converts the separators for the platform. The result is
	 * "" when no URL is known or the conversion fails.
	 */
	String getLicensePath() {
		String licensePath = "";
		try {
			if (m_flexlmFileURL != null) {
				licensePath = FileLocator.toFileURL(m_flexlmFileURL).getPath();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		IPath path = new Path(licensePath);
		return path.toOSString();
	}

	/**
	 * Index 0 is the purchase link and index 1 is the register link, matching getLink.
	 */
	public boolean supportsLink(int index) {
		switch (index) {
		case 0: // purchase link
		case 1: // register link
			return true;
		}
		return false;
	}

	public String getLink(int index) {
		switch (index) {
		case 0:
			return purchaseUrl;
		case 1:
			return registerUrl;
		}
		return null;
	}

	/**
	 * Returns the text before the first space, so "EDITOR 2.0" gives "EDITOR". A key without a
	 * space makes substring throw StringIndexOutOfBoundsException.
	 */
	static String getFeature(String key) {
		return key.substring(0, key.indexOf(' '));
	}

	/**
	 * Returns the text after the first space, so "EDITOR 2.0" gives "2.0". A key without a space
	 * is returned whole, because indexOf gives -1 and the start becomes 0.
	 */
	static String getVersion(String key) {
		return key.substring(key.indexOf(' ') + 1);
	}

	/**
	 * Uses a plain substring test anywhere in the line. A feature name "ED" would therefore also
	 * match a line that mentions "EDITOR".
	 */
	boolean containsFeature(List list, String line) {
		Iterator it = list.iterator();
		while (it.hasNext()) {
			String key = (String) (it.next());
			if (line.indexOf(getFeature(key)) != -1) {
				return true;
			}
		}
		return false;
	}
	
	public String getErrorString(){
		return m_errorString;
	}

	/**
	 * Returns -1 if all keys are permanent, -2 if the list is empty or a key
	 * has expired, -3 if a checkout failed, otherwise the smallest number of
	 * days left.
	 */
	int getStatus(List list) {
		if (list.size() == 0) {
			return -2;
		}
		// status starts at -1 (all permanent) and only moves toward a day count, -3 or -2.
		// lastCode stops a message from being repeated when consecutive failing keys return the
		// same code. For example, two keys that both return -3 add only one message.
		int status = -1;
		int lastCode = 0;
		String errorString = "";
		Iterator it = list.iterator();
		while (it.hasNext()) {
			String key = (String) (it.next());
			int keyStatus = m_flexLib.getExpiration(getFeature(key), getVersion(key));
			if (keyStatus == -3) {
				status = -3;
				if(lastCode != keyStatus){
					errorString += Messages.getString("FlexlmActivate_errorWhileVerifyingLicenseStatus", new Object[] {key});
				}
				lastCode = keyStatus;
				m_keyIsMissing |= isKeyMissing(getFeature(key));
			} else if (keyStatus == -2 || keyStatus == -25) {
				status = -2;
				break;
			} else if (keyStatus == -1) {
			} else {
				// Any other negative code counts as a failure like -3, with a message chosen by
				// getErrorString(int, String).
				if (keyStatus < 0) {
					status = -3;
					m_keyIsMissing |= isKeyMissing(getFeature(key));
					if(lastCode != keyStatus){
						errorString += getErrorString(keyStatus, key);
					}
					lastCode = keyStatus;
				} else if (status == -1) {
					status = keyStatus;
				} else if (keyStatus < status) {
					status = keyStatus;
				}
			}
		}
		if(status == -3){
			// Newlines become two spaces so the joined messages form one line.
			m_errorString = errorString.replace("\n", "  ");
		}
		return status;
	}

	/**
	 * Scans the license file for a line that contains the feature name and does not start with
	 * '#'. The key counts as missing when there is no such line, when the file is absent, or when
	 * reading fails. For example, a file whose only match is "#FEATURE X ..." returns true.
	 */
	private boolean isKeyMissing(String serverFeatureName) {
		String licensePath = getLicensePath();
		File file = new File(licensePath);
		if(file.exists()){
			BufferedReader bis = null;
			try {
				bis = new BufferedReader(new FileReader(file));
				String line = bis.readLine();
				while(line != null){
					if(line.contains(serverFeatureName)){
						if(line.indexOf('#') != 0){
							return false;
						}
					}
					line = bis.readLine();
				}
				return true;
			} catch (IOException e) {
			}finally{
				if(bis != null){
					try {
						bis.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return true;
	}
	/**
	 * Builds a diagnostic report from the settings, the resolved paths, the last error, the
	 * per-key status of both lists, the LM_PATH environment variable and the raw license file
	 * text. The file is read one char at a time and appended as-is.
	 */
	public String getDetails() {
		StringBuffer sb = new StringBuffer();
		sb.append(Messages.getString("FlexlmActivate_contactEmail", new Object[] {licenseEmail}));
		sb.append(Messages.getString("FlexlmActivate_registerURL", new Object[] {registerUrl}));
		sb.append(Messages.getString("FlexlmActivate_purchaseURL", new Object[] {purchaseUrl}));
		sb.append(Messages.getString("FlexlmActivate_flexLM", new Object[] {flexlmMaxEvalPeriod}));
		sb.append(Messages.getString("FlexlmActivate_GTLServer", new Object[] {gtlServer}));
		sb.append(Messages.getString("FlexlmActivate_GTLPort", new Object[] {gtlPort,gtlPortAlt}));
		sb.append(Messages.getString("FlexlmActivate_wantsHost", new Object[] {wantsHostID}));
		sb.append(Messages.getString("FlexlmActivate_licensePath", new Object[] {getLicensePath()}));
		sb.append(Messages.getString("FlexlmActivate_flexLMLocator", new Object[] {m_extension.getSetting("flexlmFileLocator")}));
		sb.append(Messages.getString("FlexlmActivate_flexLMFile", new Object[] {m_extension.getSetting("flexlmFile")}));
		sb.append(Messages.getString("FlexlmActivate_licenseURL", new Object[] {m_flexlmFileURL}));
		sb.append(Messages.getString("FlexlmActivate_error", new Object[] {m_errorString}));
		sb.append(Messages.getString("FlexlmActivate_featureKeys", null));
		printKeyDetail(flexlmKey, sb);
		sb.append(Messages.getString("FlexlmActivate_alternateKeys", null));
		printKeyDetail(flexlmAltKey, sb);
		sb.append("LM_PATH=" + System.getenv("LM_PATH") + "\n");
		sb.append(Messages.getString("FlexlmActivate_licenseContent", null));
		String licensePath = getLicensePath();
		File file = new File(licensePath);
		if (file.exists()) {
			try {
				FileReader fileReader = new FileReader(file);
				int c = fileReader.read();
				while (c != -1) {
					sb.append((char) c);
					c = fileReader.read();
				}
			} catch (FileNotFoundException e) {
				sb.append(Messages.getString("FlexlmActivate_licenseNotFound",null));
			} catch (IOException e) {
				sb.append(Messages.getString("FlexlmActivate_ioException", new Object[] {e.getLocalizedMessage()}));
			}
		} else {
			sb.append(Messages.getString("FlexlmActivate_licenseNotFound", null));
		}

		return sb.toString();
	}

	/**
	 * Queries the library again for each key, independently of getStatus(List). It does not change
	 * m_errorString or m_keyIsMissing, and it writes an init error for each key while the library
	 * is not initialized.
	 */
	private void printKeyDetail(List keys, StringBuffer sb) {
		if (keys.size() == 0) {
			sb.append(Messages.getString("FlexlmActivate_nokeys", null));
		} else {
			Iterator it = keys.iterator();
			while (it.hasNext()) {
				String key = (String) (it.next());
				String details = null;
				if (!m_initialized) {
					details = Messages.getString("FlexlmActivate_initError", null);
				}else{
					int keyStatus = m_flexLib.getExpiration(getFeature(key), getVersion(key));
					switch (keyStatus) {
					case -3:
						details = Messages.getString("FlexlmActivate_checkoutError", null);
						break;
					case -2:
						details = Messages.getString("FlexlmActivate_lastsExpired", null);
						break;
					case -1:
						details = Messages.getString("FlexlmActivate_lastsPermanent", null);
						break;
					default:
						if(keyStatus < 0){
							details = getErrorString(keyStatus, getFeature(key));
						} else {
							details = Messages.getString("FlexlmActivate_expDays", new Object[] {keyStatus});
						}
						break;
					}
				}
				sb.append(Messages.getString("FlexlmActivate_keyDetails", new Object[] { getFeature(key), getVersion(key), details }));
			}
		}
	}

	/**
	 * Maps the key lists to 0 when every primary key is permanent, 1 for a dated or evaluation
	 * license, 2 when both lists are empty or expired, and 3 when the library is not initialized
	 * or a primary checkout fails. For example, a primary -2 followed by an alternate 15 gives 1.
	 * Any alternate result other than -2 also gives 1. m_keyIsMissing is cleared first, so it
	 * reflects only this call.
	 */
	public int getStatus() {
		m_keyIsMissing = false;
		int result = 0;
		if (!m_initialized) {
			return 3;
		}
		int status = getStatus(flexlmKey);
		if (status == -1) {
			result = 0;
		} else if (status == -3) {
			result = 3;
		} else if (status == -2) {
			status = getStatus(flexlmAltKey);
			if (status == -1) {
				result = 1;
			} else if (status == -2) {
				result = 2;
			} else {
				result = 1;
			}
		} else {
			result = 1;
		}
		return result;
	}

	/**
	 * Uses the same fallback as getStatus(). It returns 0 for permanent or fully expired licenses,
	 * the smallest day count otherwise, and passes a -3 from the primary list through unchanged.
	 */
	public int getEvaluationDays() {
		int status = getStatus(flexlmKey);
		if (status == -1) {
			return 0;
		} else if (status == -2) {
			status = getStatus(flexlmAltKey);
			if (status == -1) {
				return 0;
			} else if (status == -2) {
				return 0;
			} else {
				return status;
			}
		} else {
			return status;
		}
	}

	/**
	 * File.canWrite is false for a file that does not exist, so activation requires an existing,
	 * writable license file.
	 */
	boolean checkIfCanWriteLicenseFile() {
		String licensePath = getLicensePath();
		File file = new File(licensePath);
		return file.canWrite();
	}

	/**
	 * Runs the activation flow. It checks that the file is writable, gets the code and host ID
	 * from the dialog, and requests the license text. It then rewrites the license file and
	 * reinitializes the library. IOExceptions from any step end in an error dialog.
	 */
	public void activate() {
		try {
			if (!checkIfCanWriteLicenseFile()) {
				String licensePath = getLicensePath();
				displayErrorMessage(Messages.getString("FlexlmActivate_Error", null), //$NON-NLS-1$
						Messages.getString("FlexlmActivate_licensePerm", new Object[] {licensePath}));
				return;
			}
			if (showAuthorizationWindow()) {
				// Must run after showAuthorizationWindow() returns true, because the dialog's OK
				// handler sets m_authorizationCode and m_hostID.
				String request = createGTLRequestString();
				String response = null;
				boolean saveResponse = false;
				boolean readLocalFile = false;
				boolean writeTempFile = true;
				if (readLocalFile) {
					File file = new File(Messages.getString("FlexlmActivate_licenseTxt",null));
					if (file.exists()) {
						FileInputStream is = new FileInputStream(file);
						StringBuffer sb = new StringBuffer();
						int read = is.read();
						while (read != -1) {
							sb.append((char) read);
							read = is.read();
						}
						response = sb.toString();
					}
				} else {
					// Makes up to three rounds, each trying gtlPort and then gtlPortAlt. The loop
					// stops as soon as makeGTLRequest returns a <PRE> block, so it sends at most
					// six requests.
					int i = 0;
					while (i < 3 && response == null) {
						response = makeGTLRequest(gtlServer, gtlPort, request,
								response);
						if (response == null && gtlPort != gtlPortAlt) {
							response = makeGTLRequest(gtlServer, gtlPortAlt,
									request, response);
						}
						i++;
					}
					if (saveResponse) {
						File file = new File(Messages.getString("FlexlmActivate_licenseTxt", null));
						if (file.exists()) {
							file.delete();
						}
						if (file.createNewFile()) {
							FileOutputStream fos = new FileOutputStream(file);
							fos.write(response.getBytes());
							fos.flush();
						}
					}
					// Keeps a copy of the reply in a new temporary file named with the
					// "elnerixLicense" prefix and ".txt" suffix.
					if (writeTempFile && response != null) {
						File file = File.createTempFile("elnerixLicense",
								".txt");
						if (file.exists()) {
							FileOutputStream fos = new FileOutputStream(file);
							fos.write(response.getBytes());
							fos.flush();
						}
					}
				}
				// initialize() runs even when writing the file failed, so the library is reopened
				// on whatever file is now at the license path.
				if (response != null) {
					boolean writtenNewLicense = addFeaturesToLicenseFile(response);
					if (writtenNewLicense) {
						showResults(response);
						writeTell();
					}
					initialize();
				} else {
					String errorMessage = Messages.getString("FlexlmActivate_contact", new Object[] {licenseEmail});
					displayErrorMessage(Messages.getString("FlexlmActivate_Error", null), // $NON-NLS-1$
							errorMessage);
				}
			}
		} catch (IOException e) {
			displayErrorMessage(Messages.getString("FlexlmActivate_Error", null), // $NON-NLS-1$
					e.toString());
		}
	}

	private void writeTell() {
	}

	private void showResults(String response) {
		String message = Messages.getString("FlexlmActivate_authSuccess", new Object[] { getLicensePath() });
		displayInformationMessage(Messages.getString("FlexlmActivate_info", null), message);
	}

	static boolean isEndl(char c) {
		return (c == '\r' || c == '\n');
	}

	/**
	 * Reads one line, including its '\n', casting each byte to a char. It returns null only at end
	 * of stream, and keeps the line terminators so the caller can copy lines back byte for byte.
	 */
	static String readString(InputStream is) throws IOException {
		StringBuffer sb = new StringBuffer();
		int read = is.read();
		while (read != -1) {
			sb.append((char) read);
			if (read == '\n') {
				break;
			}
			read = is.read();
		}
		if (sb.length() == 0) {
			return null;
		}
		return sb.toString();
	}

	/**
	 * Matches only lines that begin exactly with "FEATURE", with no leading whitespace and in
	 * upper case.
	 */
	static boolean isFeatureLine(String line) {
		return line.startsWith("FEATURE");
	}

	/**
	 * A feature line counts only when it mentions a feature from either configured key list; other
	 * feature lines are copied unchanged.
	 */
	boolean isCheckedFeatureLine(String line) {
		if (isFeatureLine(line)) {
			if (containsFeature(flexlmKey, line)
					|| containsFeature(flexlmAltKey, line)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Skips trailing CR and LF characters and checks for a backslash before them. For example,
	 * "FEATURE a b \\\r\n" is a continuation line, and an empty string is not.
	 */
	static boolean isContinuationLine(String line) {
		int i = line.length() - 1;
		while (i >= 0 && isEndl(line.charAt(i))) {
			i--;
		}
		if (i >= 0 && line.charAt(i) == '\\') {
			return true;
		}
		return false;
	}

	/**
	 * Backs up the current file, writes the normalized reply, adds a separator line, and appends
	 * the old contents with replaced features commented out. It returns true only when the new
	 * file was created and fully written.
	 */
	private boolean addFeaturesToLicenseFile(String response) {
		try {
			String licensePath = getLicensePath();
			String oldLicPath = licensePath + ".old";
			// Picks an unused backup name. If "x.old" exists and "x.old0" does not, the backup
			// becomes "x.old0". If both exist, the next tries give "x.old1", and so on.
			int i = 0;
			while (new File(oldLicPath).exists()) {
				String s = oldLicPath + i;
				if (!new File(s).exists()) {
					oldLicPath = s;
				}
				i++;
			}
			new File(licensePath).renameTo(new File(oldLicPath));
			File file = new File(licensePath);
			// createNewFile returns false when the rename left the file in place, and that case
			// goes to the error dialog.
			if (file.createNewFile()) {
				FileOutputStream fos = new FileOutputStream(file);
				final int L = response.length();
				int i1 = 0;
				StringBuffer sb = new StringBuffer();
				// Collapses every run of CR and LF characters into a single '\n', so "A\r\n\r\nB"
				// is written as "A\nB\n". Text after the last line break is written without a
				// newline.
				while (i1 < L) {
					if (isEndl(response.charAt(i1))) {
						i1++;
						while (i1 < L && isEndl(response.charAt(i1))) {
							i1++;
						}
						sb.append('\n');
						fos.write(sb.toString().getBytes());
						sb = new StringBuffer();
					} else {
						sb.append(response.charAt(i1));
						i1++;
					}
				}
				if (sb.length() > 0) {
					fos.write(sb.toString().getBytes());
				}
				fos.write("\n#######################################################\n\n".getBytes());
				File oldLicFile = new File(oldLicPath);
				FileInputStream fis = new FileInputStream(oldLicFile);
				boolean newContinuationLine = false;
				String line = readString(fis);
				while (line != null) {
					// comment out replaced feature lines and their continuations
					boolean add = newContinuationLine || isCheckedFeatureLine(line);
					if (add) {
						fos.write("#".getBytes());
					}
					fos.write(line.getBytes());
					// The flag carries forward only while a commented line ends with a backslash,
					// so every continuation of a replaced FEATURE line also gets a '#'.
					newContinuationLine = add && isContinuationLine(line);
					line = readString(fis);
				}
				fis.close();
				fos.flush();
				fos.close();
				return true;
			} else {
				displayErrorMessage(Messages.getString("FlexlmActivate_Error", null),
						Messages.getString("FlexlmActivate_writeFile",new Object[] {licenseEmail}));
				return false;
			}
		} catch (IOException e) {
			displayErrorMessage(Messages.getString("FlexlmActivate_Error", null),
					Messages.getString("FlexlmActivate_writeFile",new Object[] {licenseEmail}));
			return false;
		}
	}

	/**
	 * Sends a plain HTTP GET to server:port/request. A Proxy-Authorization Basic header is added
	 * only when the http.proxySet system property is "true" and both the proxy user and password
	 * properties are set; HttpProxyWindow writes these properties. The reply bytes are read as
	 * chars and reduced by parseResponse, and null is returned on an I/O error or when there is no
	 * <PRE> block.
	 */
	String makeGTLRequest(String gtlServer2, int gtlPort2, String request2,
			String response) {
		String response2 = null;
		try {
			URL url = new URL("http://" + gtlServer2 + ":" + gtlPort2 + "/" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					+ request2);
			URLConnection connection = url.openConnection();
			String proxySet = (String) System.getProperties().get("http.proxySet");
			if (proxySet != null && proxySet.equals("true")) {
				String proxyUser = (String) System.getProperties()
						.get("http.proxyUser");
				String proxyPassword = (String) System.getProperties().get(
						"http.proxyPassword");
				if (proxyUser != null && proxyPassword != null) {
					String string = proxyUser + ":" + proxyPassword;
					String authEncoded = Base64.getEncoder().encodeToString(string.getBytes());

					connection.setRequestProperty("Proxy-Authorization",
							"Basic " + authEncoded);
				}
			}
			InputStream is = connection.getInputStream();
			StringBuffer sb = new StringBuffer();
			int read = is.read();
			while (read != -1) {
				sb.append((char) read);
				read = is.read();
			}
			response2 = sb.toString();
			response2 = parseResponse(response2);
			is.close();
			return response2;
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response2;
	}

	/**
	 * Returns the text between the first "<PRE>" and the next "</PRE>", matched case-sensitively.
	 * For example, "<html><PRE>FEATURE x</PRE>" gives "FEATURE x"; a missing tag gives null.
	 */
	String parseResponse(String response) {
		int preOpen = response.indexOf("<PRE>");
		if (preOpen < 0) {
			return null;
		}
		String response2 = response.substring(preOpen + 5);
		int preClose = response2.indexOf("</PRE>");
		if (preClose < 0) {
			return null;
		}
		response2 = response2.substring(0, preClose);
		return response2;
	}

	/**
	 * Builds the request path and query. The host ID is sent twice and the authorization code
	 * once, all taken from the fields set by the dialog.
	 */
	String createGTLRequestString() {
		String request2 = "gtlweb/login?"; //$NON-NLS-1$
		request2 += "node_hostids="; //$NON-NLS-1$
		request2 += m_hostID;
		request2 += "&login.conf=loginAuth"; //$NON-NLS-1$
		request2 += "&route=auto"; //$NON-NLS-1$
		request2 += "&fulfillLicType.licenseType=locked_uncounted"; //$NON-NLS-1$
		request2 += "&fulfill._select=true"; //$NON-NLS-1$
		request2 += "&fulfill._select0=true"; //$NON-NLS-1$
		request2 += "&fulfill._select1=true"; //$NON-NLS-1$
		request2 += "&fulfill._select2=true"; //$NON-NLS-1$
		request2 += "&fulfill._select3=true"; //$NON-NLS-1$
		request2 += "&fulfill._select4=true"; //$NON-NLS-1$
		request2 += "&fulfill.node_hostids="; //$NON-NLS-1$
		request2 += m_hostID;
		request2 += "&loginAuth.web_key="; //$NON-NLS-1$
		request2 += m_authorizationCode;
		return request2;
	}

	/**
	 * Drops as many leading characters as "DISK_SERIAL_NUM=" has (16), so it requires the
	 * library's text to begin with that prefix.
	 */
	String getDiskID() {
		String idString = m_flexLib.getDiskID();
		String prefix = "DISK_SERIAL_NUM=";
		return idString.substring(prefix.length());
	}

	/**
	 * Strips the surrounding quotes and then cuts the string into 12-character IDs, trimming the
	 * space between them. For example, "\"001122334455 66778899AABB\"" gives two IDs. Returns null
	 * when the library gives null or nothing remains.
	 */
	String[] getHostIDs() {
		List hostids = new LinkedList();
		String s = m_flexLib.getDefaultHostID();
		if (s == null) {
			return null;
		}

		s = removeQuotes(s);

		while (s.length() > 0) {
			hostids.add(s.substring(0, 12));
			s = s.substring(12).trim();
		}
		if (hostids.size() == 0) {
			return null;
		}
		String[] hostidArray = new String[hostids.size()];
		int i = 0;
		Iterator it = hostids.iterator();
		while (it.hasNext()) {
			hostidArray[i++] = (String) (it.next());
		}
		return hostidArray;
	}

	/**
	 * When the text starts with a quote, it drops the first and last characters, whatever the last
	 * one is.
	 */
	String removeQuotes(String s) {
		if (s.startsWith("\"")) {
			s = s.substring(1, s.length() - 1);
		}
		return s;
	}

	/**
	 * Each entry must be "FLEXID=" followed by a 10-character ID. The prefix is dropped and the ID
	 * is taken, and then the rest is trimmed and parsed the same way until it is empty.
	 */
	String[] getDongleIDs() {
		List hostids = new LinkedList();
		String idString = m_flexLib.getDongleID();
		if (idString == null) {
			return null;
		}
		idString = removeQuotes(idString);
		while (idString.length() > 0) {
			String s = idString.substring("FLEXID=".length());
			hostids.add(s.substring(0, 10));
			s = s.substring(10).trim();
			idString = s.trim();
		}

		if (hostids.size() == 0) {
			return null;
		}
		String[] hostidArray = new String[hostids.size()];
		int i = 0;
		Iterator it = hostids.iterator();
		while (it.hasNext()) {
			hostidArray[i++] = (String) it.next();
		}
		return hostidArray;
	}

	/**
	 * Set by AuthorizationWindow.buttonPressed on OK and read only by createGTLRequestString.
	 */
	String m_authorizationCode = ""; //$NON-NLS-1$
	String m_hostID = ""; //$NON-NLS-1$

	void setAuthorizationCode(String autorizationCode) {
		m_authorizationCode = autorizationCode;
	}

	void setHostID(String s) {
		m_hostID = s;
	}

	/**
	 * JFace Window.open() returns 0 (Window.OK) when the OK button closed the dialog.
	 */
	boolean showAuthorizationWindow() {
		AuthorizationWindow roleOptionsDlg = new AuthorizationWindow();
		if (roleOptionsDlg.open() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Parents the dialog on the active workbench window's shell.
	 */
	void displayErrorMessage(String title, String message) {
		MessageDialog.openError(PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getShell(), title, message);
	}

	void displayInformationMessage(String title, String message) {
		MessageDialog.openInformation(PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getShell(), title, message);
	}

	/**
	 * Get the error string for the supplied error code and key
	 * @param errorCode	The error code
	 * @param key	The key associated with the error
	 * @return the error string
	 */
	String getErrorString(int errorCode, String key) {
		String errorString = "";
		switch (errorCode) {
			case -5:
				errorString = Messages.getString("FlexlmActivate_LM_BADFILE", new Object[]{key});
				break;
			case -12:
				errorString = Messages.getString("FlexlmActivate_LM_FUNCNOTAVAIL", new Object[]{key});
				break;
			case -16:
				errorString = Messages.getString("FlexlmActivate_LM_NOFEATURE", new Object[]{key});
				break;
			case -15:
				errorString = Messages.getString("FlexlmActivate_LM_NO_SERVER_IN_FILE", new Object[]{key});
				break;
			case -9:
				errorString = Messages.getString("FlexlmActivate_LM_BUSYNEWSERV", new Object[]{key});
				break;
			case -10:
				errorString = Messages.getString("FlexlmActivate_LM_CANTCONNECT", new Object[]{key});
				break;
			case -18:
				errorString = Messages.getString("FlexlmActivate_LM_OLDVER", new Object[]{key});
				break;
			case -7:
				errorString = Messages.getString("FlexlmActivate_LM_BADVERSION", new Object[]{key});
				break;
			case -19:
				errorString = Messages.getString("FlexlmActivate_LM_SERVBUSY", new Object[]{key});
				break;
			case -4:
				errorString = Messages.getString("FlexlmActivate_LM_BADCODE", new Object[]{key});
				break;
			case -6:
				errorString = Messages.getString("FlexlmActivate_LM_BADHANDSHAKE", new Object[]{key});
				break;
			case -8:
				errorString = Messages.getString("FlexlmActivate_LM_BADPARAM", new Object[]{key});
				break;
			case -11:
				errorString = Messages.getString("FlexlmActivate_LM_FEATQUEUE", new Object[]{key});
				break;
			case -13:
				errorString = Messages.getString("FlexlmActivate_LM_LOCALFILTER", new Object[]{key});
				break;
			case -14:
				errorString = Messages.getString("FlexlmActivate_LM_MAXUSERS", new Object[]{key});
				break;
			default:
				// look up the name of the matching FlexLib error constant
				String errorCodeString = "";
				// Looks up by reflection a public field of FlexLib whose int value equals the
				// code. Fields that cannot be read as int throw and are skipped. When nothing
				// matches, the name stays empty and the message shows only "key, ".
				Field[] fs = FlexLib.class.getFields();
				for(int i = 0; i < fs.length; i++){
					try {
						if(fs[i].getInt(m_flexLib) == errorCode){
							errorCodeString = fs[i].getName();
							break;
						}
					} catch (IllegalArgumentException e) {
					} catch (IllegalAccessException e) {
					}
				}
				errorCodeString = key + ", " + errorCodeString;
				errorString = Messages.getString("FlexlmActivate_UnknownError", new Object[]{errorCodeString});
				break;
		}
		return errorString;
	}

	/**
	 * A modal dialog for the authorization code. When wantsHostID is set, it also offers radio
	 * choices for an Ethernet, dongle or disk host ID. On OK it pushes its values into the outer
	 * m_authorizationCode and m_hostID.
	 */
	class AuthorizationWindow extends Dialog {

		Text authorizationCode;
		Button okButton;
		Button httpProxyButton;
		Button ethernetCheckbox;
		Button dongleCheckbox;
		Button diskIDCheckbox;
		Combo ethernetValue;
		Combo dongleValue;
		Text diskValue;

		public AuthorizationWindow() {
			super(PlatformUI.getWorkbench().getActiveWorkbenchWindow()
					.getShell());
		}

		public String getAutorizationCode() {
			return authorizationCode.getText();
		}

		protected Control createDialogArea(Composite parent) {
			Composite c = (Composite) super.createDialogArea(parent);
			GridLayout layout = new GridLayout();
			c.setLayout(layout);
			layout.numColumns = 2;
			layout.verticalSpacing = 9;

			Label label = new Label(c, SWT.NONE);
			label.setText(Messages.getString("FlexlmActivate_enterCode", null));

			authorizationCode = new Text(c, SWT.SINGLE | SWT.BORDER);
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.minimumWidth = 300;
			authorizationCode.setLayoutData(gd);
			// The host ID group is only built when the extension requests it; otherwise
			// buttonPressed sends "ANY".
			if (wantsHostID) {
				Group hostIDGroup = new Group(c, SWT.SHADOW_ETCHED_IN);
				hostIDGroup.setText(Messages.getString("FlexlmActivate_nodeID", null));
				gd = new GridData();
				gd.horizontalAlignment = SWT.FILL;
				gd.horizontalSpan = 2;
				hostIDGroup.setLayoutData(gd);
				layout = new GridLayout();
				hostIDGroup.setLayout(layout);
				layout.numColumns = 2;
				layout.verticalSpacing = 9;

				ethernetCheckbox = new Button(hostIDGroup, SWT.RADIO);
				ethernetCheckbox.setText(Messages.getString("FlexlmActivate_etherAddr", null));

				ethernetValue = new Combo(hostIDGroup, SWT.DROP_DOWN
						| SWT.READ_ONLY);
				gd = new GridData(GridData.FILL_HORIZONTAL);
				gd.minimumWidth = 300;
				ethernetValue.setLayoutData(gd);
				String[] hostIDs = getHostIDs();
				// Ethernet is disabled when no IDs were found, and preselected with its first ID
				// when some were.
				if (hostIDs == null) {
					ethernetCheckbox.setEnabled(false);
				} else {
					ethernetValue.setItems(hostIDs);
					ethernetValue.select(0);
					ethernetCheckbox.setSelection(true);
				}

				dongleCheckbox = new Button(hostIDGroup, SWT.RADIO);
				dongleCheckbox.setText(Messages.getString("FlexlmActivate_dongleID", null));

				dongleValue = new Combo(hostIDGroup, SWT.DROP_DOWN
						| SWT.READ_ONLY);
				gd = new GridData(GridData.FILL_HORIZONTAL);
				gd.minimumWidth = 300;
				dongleValue.setLayoutData(gd);
				String dongleID = m_flexLib.getDongleID();
				dongleValue.setText(dongleID);
				hostIDs = getDongleIDs();
				if (hostIDs == null) {
					dongleCheckbox.setEnabled(false);
				} else {
					dongleValue.setItems(hostIDs);
					dongleValue.select(0);
					ethernetCheckbox.setSelection(true);
					if (ethernetCheckbox.isEnabled()) {
						dongleCheckbox.setSelection(false);
					} else {
						dongleCheckbox.setSelection(true);
					}
				}

				diskIDCheckbox = new Button(hostIDGroup, SWT.RADIO);
				diskIDCheckbox.setText(Messages.getString("FlexlmActivate_diskID", null));

				diskValue = new Text(hostIDGroup, SWT.SINGLE | SWT.READ_ONLY | SWT.BORDER);
				gd = new GridData(GridData.FILL_HORIZONTAL);
				gd.minimumWidth = 300;
				diskValue.setLayoutData(gd);
				diskValue.setText(getDiskID());
				if (ethernetCheckbox.isEnabled() || dongleCheckbox.isEnabled()) {
					dongleCheckbox.setSelection(false);
				} else {
					dongleCheckbox.setSelection(true);
				}
				ethernetCheckbox.addSelectionListener(new SelectionListener() {
					public void widgetSelected(SelectionEvent e) {
						ethernetEnabled();
					}

					public void widgetDefaultSelected(SelectionEvent e) {
					}
				});
				dongleCheckbox.addSelectionListener(new SelectionListener() {
					public void widgetSelected(SelectionEvent e) {
						dongleEnabled();
					}

					public void widgetDefaultSelected(SelectionEvent e) {
					}
				});
				diskIDCheckbox.addSelectionListener(new SelectionListener() {
					public void widgetSelected(SelectionEvent e) {
						diskEnabled();
					}

					public void widgetDefaultSelected(SelectionEvent e) {
					}
				});
				// Applies the enabled state of whichever radio is selected, so only that choice's
				// value field stays enabled.
				if (ethernetCheckbox.getSelection()) {
					ethernetEnabled();
				}
				if (dongleCheckbox.getSelection()) {
					dongleEnabled();
				}
				if (diskIDCheckbox.getSelection()) {
					diskEnabled();
				}

			}
			label = new Label(c, SWT.WRAP);
			label.setText(Messages.getString("FlexlmActivate_chooseAddr", null)); //$NON-NLS-1$
			gd = new GridData();
			gd.horizontalAlignment = SWT.FILL;
			gd.horizontalSpan = 2;
			gd.widthHint = 400;
			label.setLayoutData(gd);

			return c;
		}

		/**
		 * SWT radio buttons in this group are kept mutually exclusive here by hand. Each of these
		 * three methods selects its own radio, enables its value field and clears the other two.
		 */
		void ethernetEnabled() {
			ethernetValue.setEnabled(true);
			ethernetCheckbox.setSelection(true);
			dongleCheckbox.setSelection(false);
			dongleValue.setEnabled(false);
			diskIDCheckbox.setSelection(false);
			diskValue.setEnabled(false);
		}

		void dongleEnabled() {
			dongleValue.setEnabled(true);
			dongleCheckbox.setSelection(true);
			ethernetCheckbox.setSelection(false);
			ethernetValue.setEnabled(false);
			diskIDCheckbox.setSelection(false);
			diskValue.setEnabled(false);
		}

		void diskEnabled() {
			diskValue.setEnabled(true);
			diskIDCheckbox.setSelection(true);
			dongleCheckbox.setSelection(false);
			dongleValue.setEnabled(false);
			ethernetCheckbox.setSelection(false);
			ethernetValue.setEnabled(false);
		}

		protected Button getOkButton() {
			return okButton;
		}

		/**
		 * Dialog.createButton adds one column to the button bar's GridLayout for each button. The
		 * spacer label is not a button, so numColumns is raised by hand to keep the row aligned.
		 * Focus goes to the code field here because the dialog area already exists at this point.
		 */
		protected void createButtonsForButtonBar(Composite parent) {
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			parent.setLayoutData(gd);
			String httpProxy = Messages.getString("FlexlmActivate_httpProxy", null) + "...";
			httpProxyButton = createButton(parent, 256, httpProxy, false); 
			httpProxyButton.addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {
					showHttpProxyDialog();
				}

				public void widgetSelected(SelectionEvent e) {
					showHttpProxyDialog();
				}
			});
			Label spacer = new Label(parent, SWT.NONE);
			spacer.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			GridLayout layout = (GridLayout)parent.getLayout();
			layout.numColumns++;
			layout.makeColumnsEqualWidth = false;
			
			okButton = createButton(parent, IDialogConstants.OK_ID,
					IDialogConstants.OK_LABEL, true);

			createButton(parent, IDialogConstants.CANCEL_ID,
					IDialogConstants.CANCEL_LABEL, false);
			authorizationCode.setFocus();
			authorizationCode.selectAll();
		}

		void showHttpProxyDialog() {
			HttpProxyWindow dialog = new HttpProxyWindow();
			dialog.open();
		}

		/**
		 * The values are stored before super.buttonPressed closes the dialog and disposes the
		 * widgets. The host ID is the Ethernet ID as shown, "FLEXID=" plus the dongle ID,
		 * "DISK_SERIAL_NUM=" plus the disk ID, or "" when no radio is selected.
		 */
		protected void buttonPressed(int buttonId) {
			if (buttonId == IDialogConstants.OK_ID) {
				setAuthorizationCode(authorizationCode.getText());

				if (wantsHostID) {
					String s = "";
					if (ethernetCheckbox.getSelection()) {
						s += ethernetValue.getText();
					} else if (dongleCheckbox.getSelection()) {
						String prefix = "FLEXID=";
						s += prefix + dongleValue.getText();
					} else if (diskIDCheckbox.getSelection()) {
						String prefix = "DISK_SERIAL_NUM=";
						s += prefix + diskValue.getText();
					}
					setHostID(s);
				} else {
					setHostID("ANY");
				}
			}
			super.buttonPressed(buttonId);
		}

		protected void configureShell(Shell newShell) {
			super.configureShell(newShell);
			newShell.setText(Messages.getString("FlexlmActivate_licenseAuth", null)); 
		}

	}

	/**
	 * Edits the JVM-wide http.proxy* system properties that makeGTLRequest reads. The fields are
	 * filled from those properties when the dialog opens and written back only on OK.
	 */
	class HttpProxyWindow extends Dialog {

		Button useProxyButton;
		Text httpProxy;
		Text httpPort;
		Button useAuthentication;
		Text httpUser;
		Text httpPassword;

		public HttpProxyWindow() {
			super(PlatformUI.getWorkbench().getActiveWorkbenchWindow()
					.getShell());
		}

		protected Control createDialogArea(Composite parent) {
			Composite c = (Composite) super.createDialogArea(parent);
			GridLayout layout = new GridLayout();
			c.setLayout(layout);
			layout.numColumns = 1;
			layout.verticalSpacing = 9;

			useProxyButton = new Button(c, SWT.CHECK);
			useProxyButton.setText(Messages.getString("FlexlmActivate_useHttp", null));

			Group proxyGroup = new Group(c, SWT.CHECK);
			layout = new GridLayout();
			proxyGroup.setLayout(layout);
			layout.numColumns = 1;
			layout.verticalSpacing = 9;

			Composite proxy = new Composite(proxyGroup, SWT.CHECK);
			GridData gd = new GridData();
			gd.horizontalAlignment = SWT.FILL;
			proxy.setLayoutData(gd);
			layout = new GridLayout();
			proxy.setLayout(layout);
			layout.numColumns = 5;
			layout.verticalSpacing = 9;
			Label label = new Label(proxy, SWT.NONE);
			label.setText(Messages.getString("FlexlmActivate_addr", null));
			httpProxy = new Text(proxy, SWT.SINGLE | SWT.BORDER);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 2;
			httpProxy.setLayoutData(gd);
			label = new Label(proxy, SWT.NONE);
			label.setText(Messages.getString("FlexlmActivate_port", null));
			httpPort = new Text(proxy, SWT.SINGLE | SWT.BORDER);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			httpPort.setLayoutData(gd);

			useAuthentication = new Button(proxyGroup, SWT.CHECK);
			useAuthentication.setText(Messages.getString("FlexlmActivate_useAuth", null));
			Composite authentication = new Composite(proxyGroup, SWT.NONE);
			layout = new GridLayout();
			authentication.setLayout(layout);
			layout.numColumns = 4;
			layout.verticalSpacing = 9;
			label = new Label(authentication, SWT.NONE);
			label.setText(Messages.getString("FlexlmActivate_username", null));
			httpUser = new Text(authentication, SWT.SINGLE | SWT.BORDER);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 1;
			gd.minimumWidth = 100;
			httpUser.setLayoutData(gd);
			label = new Label(authentication, SWT.NONE);
			label.setText(Messages.getString("FlexlmActivate_password", null));
			httpPassword = new Text(authentication, SWT.SINGLE | SWT.PASSWORD | SWT.BORDER);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			httpPassword.setLayoutData(gd);

			loadSettings();
			UpdateControls();

			useProxyButton.addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {
					UpdateControls();
				}

				public void widgetSelected(SelectionEvent e) {
					UpdateControls();
				}
			});
			useAuthentication.addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {
					UpdateControls();
				}

				public void widgetSelected(SelectionEvent e) {
					UpdateControls();
				}
			});

			return c;
		}

		/**
		 * The authentication checkbox is only checked when both a user and a password property
		 * exist.
		 */
		void loadSettings() {
			String setting = (String) System.getProperties().get(
					"http.proxySet");
			if (setting != null && setting.equals("true")) {
				useProxyButton.setSelection(true);
			} else {
				useProxyButton.setSelection(false);
			}

			setting = (String) System.getProperties().get("http.proxyHost");
			if (setting != null) {
				httpProxy.setText(setting);
			}

			setting = (String) System.getProperties().get("http.proxyPort");
			if (setting != null) {
				httpPort.setText(setting);
			}

			String user = setting = (String) System.getProperties().get(
					"http.proxyUser");
			if (user != null) {
				httpUser.setText(setting);
			}

			String password = setting = (String) System.getProperties().get(
					"http.proxyPassword");
			if (password != null) {
				httpPassword.setText(setting);
			}

			if (user != null && password != null) {
				useAuthentication.setSelection(true);
			} else {
				useAuthentication.setSelection(false);
			}
		}

		/**
		 * Host and port are written even when the proxy checkbox is off. The user and password are
		 * removed when authentication is off, so no Proxy-Authorization header is sent.
		 */
		void writeSettings() {
			System.getProperties().put("http.proxySet",
					Boolean.toString(useProxyButton.getSelection()));
			System.getProperties().put("http.proxyHost", httpProxy.getText());
			System.getProperties().put("http.proxyPort", httpPort.getText());
			if (useAuthentication.getSelection()) {
				System.getProperties().put("http.proxyUser",
						httpUser.getText());
				System.getProperties().put("http.proxyPassword",
						httpPassword.getText());
			} else {
				System.getProperties().remove("http.proxyUser");
				System.getProperties().remove("http.proxyPassword");
			}
		}

		/**
		 * The address, port and authentication controls follow the proxy checkbox; the user and
		 * password fields need both checkboxes.
		 */
		void UpdateControls() {
			httpProxy.setEnabled(useProxyButton.getSelection());
			httpPort.setEnabled(useProxyButton.getSelection());
			useAuthentication.setEnabled(useProxyButton.getSelection());
			httpUser.setEnabled(useProxyButton.getSelection()
					&& useAuthentication.getSelection());
			httpPassword.setEnabled(useProxyButton.getSelection()
					&& useAuthentication.getSelection());
		}

		protected void createButtonsForButtonBar(Composite parent) {
			createButton(parent, IDialogConstants.OK_ID,
					IDialogConstants.OK_LABEL, true);

			createButton(parent, IDialogConstants.CANCEL_ID,
					IDialogConstants.CANCEL_LABEL, false);
		}

		protected void buttonPressed(int buttonId) {
			if (buttonId == IDialogConstants.OK_ID) {
				writeSettings();
			}
			super.buttonPressed(buttonId);
		}

		protected void configureShell(Shell newShell) {
			super.configureShell(newShell);
			newShell.setText(Messages.getString("FlexlmActivate_httpProxy", null)); //$NON-NLS-1$
		}

	}

	/**
	 * Returns false only when missing-feature reporting is turned off, getStatus() returns 3, and
	 * either no license file URL was found or some key is missing from the file. getStatus() is
	 * evaluated only after the first condition holds. It recomputes m_keyIsMissing before
	 * keyIsMissing() reads it, so the order of these conditions matters.
	 */
	public boolean isEnabled() {
		if (m_reportErrorsForMissingFeatures == false && getStatus() == 3) {
			if (m_flexlmFileURL == null || keyIsMissing()) {
				return false;
			}
		}
		return true;
	}

	private boolean keyIsMissing() {
		return m_keyIsMissing;
	}
}
