/*
 * Declares the DocLMgrDef operations that servants implement. getList, getL and returnL are the
 * ones that may raise DocLMgrException.
 */
package com.elnerix.analysis.stubs.DocLMgrM;

public interface DocLMgrDefOperations {
	String getDefaultFile();
	String getLMFile();
	DocLRec[] getList() throws com.elnerix.analysis.stubs.DocLMgrM.DocLMgrException; 
	void getL (String lstr) throws com.elnerix.analysis.stubs.DocLMgrM.DocLMgrException;
	void returnL (String lstr) throws com.elnerix.analysis.stubs.DocLMgrM.DocLMgrException;
}
