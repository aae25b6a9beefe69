package com.elnerix.configuration.model;

import java.io.OutputStream;

/**
 * An entry of a configurable: a value of some kind with its ID, name and how it is edited.
 */
public interface IEntry extends IValue {

	public String getId();

	public String getName();

	public String getDescription();

	public IConfigurable getParent();

	public boolean isExpert();

	public boolean isReconfigurable();

	public boolean isCanEnableDisabled();

	/**
	 * @return the IDs of the entries whose editors a change of this entry affects
	 */
	public String[] getSideEffects();

	public ISideEffectHandler getSideEffectHandler();

	/**
	 * Writes why the value is not valid for the entry to the stream.
	 */
	public boolean isValid(OutputStream stream, Object value);

	/**
	 * @return the stored text converted to the entry's kind of value
	 */
	public Object getValue(String strVal) throws Exception;
}
