/*
 * Stand-in for the native analysis point component (@elnerix.com/fsl.components.sa.analyispoint;1): keeps
 * the settings of one trace start/stop point. Without the analysis engine no instrumentation code is
 * generated, so the hash address stays 0, which the callers treat as "no instrumentation".
 */
package org.mozilla.xpcom.standin.sa;

import java.util.LinkedHashMap;
import java.util.Map;

import org.mozilla.interfaces.IsaAddress32;
import org.mozilla.interfaces.IsaAnalysispoint;
import org.mozilla.xpcom.standin.Component;

public class Analysispoint extends Component implements IsaAnalysispoint {

	/** The settings by name, as the .apconfig file holds them. */
	final Map<String, String> mFields = new LinkedHashMap<String, String>();

	private String text(String name, String dflt) {
		String v = mFields.get(name);
		return v != null ? v : dflt;
	}

	private int number(String name) {
		return Integer.decode(text(name, "0"));
	}

	private boolean flag(String name) {
		return Boolean.parseBoolean(text(name, "false"));
	}

	private void put(String name, Object value) {
		mFields.put(name, String.valueOf(value));
	}

	private IsaAddress32 address(String name) {
		Values.Address32 a = new Values.Address32();
		a.fromHexString(text(name, "0"));
		return a;
	}

	String uuid() {
		return text("uuid", "");
	}

	public void createEmptyImpl(String uuid) {
		mFields.clear();
		put("uuid", uuid);
	}

	public int getAccess() {
		return number("access");
	}

	public void setAccess(int access) {
		put("access", access);
	}

	public int getAccessSize() {
		return number("accessSize");
	}

	public void setAccessSize(int accessSize) {
		put("accessSize", accessSize);
	}

	public int getAction() {
		return number("action");
	}

	public void setAction(int action) {
		put("action", action);
	}

	public IsaAddress32 getAddress() {
		return address("address");
	}

	public void setAddress(IsaAddress32 address) {
		put("address", address.asHexString());
	}

	public IsaAddress32 getHashAddress() {
		return address("hashAddress");
	}

	public int getDataCompareMask() {
		return number("dataCompareMask");
	}

	public void setDataCompareMask(int mask) {
		put("dataCompareMask", mask);
	}

	public int getDataCompareMode() {
		return number("dataCompareMode");
	}

	public void setDataCompareMode(int mode) {
		put("dataCompareMode", mode);
	}

	public int getDataCompareValue() {
		return number("dataCompareValue");
	}

	public void setDataCompareValue(int value) {
		put("dataCompareValue", value);
	}

	public String getDescription() {
		return text("description", "");
	}

	public void setDescription(String description) {
		put("description", description);
	}

	public boolean getEnableDataCompare() {
		return flag("enableDataCompare");
	}

	public void setEnableDataCompare(boolean enable) {
		put("enableDataCompare", enable);
	}

	public boolean getEnableRange() {
		return flag("enableRange");
	}

	public void setEnableRange(boolean enable) {
		put("enableRange", enable);
	}

	public boolean getOutsideRange() {
		return flag("outsideRange");
	}

	public void setOutsideRange(boolean outside) {
		put("outsideRange", outside);
	}

	public int getRange() {
		return number("range");
	}

	public void setRange(int range) {
		put("range", range);
	}

	public void setEnabled(boolean enabled) {
		put("enabled", enabled);
	}

	public void setInstalled(boolean installed) {
		put("installed", installed);
	}

	public void setLine(int line) {
		put("line", line);
	}

	public void setSource(String source) {
		put("source", source);
	}

	public void setType(int type) {
		put("type", type);
	}
}
