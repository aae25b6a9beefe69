package com.elnerix.importexportmemory.model;

import java.math.BigInteger;

/**
 * The interface must be implemented by the objects used by the task to communicate data to/from the target
 *
 * the data can be: 
 *                 - programmer => file (receiveBlocks)
 *                 - file => programmer (transmitBlock)
 */
public interface IDataEndPoint
{
	/**
	 * @return a human readable endPoint name
	 */
	public abstract String getName();

	/**
	 * add a formatter to the data endpoint
	 *
	 * @param dataFormater
	 */
	public abstract void addDataFormatter(IDataFormatter dataFormater);

	/**
	 * transmit a block to the endpoint
	 *
	 * @param startAddress
	 * @param data
	 * @throws Exception when failed
	 *
	 * @return true if successful
	 */
	public abstract boolean transmitBlock(BigInteger startAddress, byte[] data) throws Exception;

	/**
	 * receive blocks
	 */
	public abstract IDataBlock[] receiveBlocks() throws Exception;

	/**
	 * close : will be called when everything is done
	 *
	 * @return true if successful
	 */
	public abstract boolean close();

}
