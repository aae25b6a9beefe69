package com.elnerix.analysis;

import com.elnerix.analysis.stubs.CTRepositoryDef.CTRepository;

/**
 * The CTRepositoryEvent class is used to define a CT Repository event object.
 */
public class CTRepositoryEvent {
	
	private CTRepository ctRep;
	
	/** 
	 * Default constructor
	 * @param r CTRepository
	 */
	public CTRepositoryEvent(CTRepository r) {
		// Stores the repository as given; null is accepted and returned by getRepository.
		this.ctRep = r;
	}
	
	/**
	 * Getter method for the CT_Rep object. 
	 * @return CTRepository
	 */
	public CTRepository getRepository(){
		return this.ctRep;
	}
}
