package com.elnerix.configuration.model;

/**
 * An Interface emulating for an object represented in XML.
 * 
 * We use fat interface which is a merge of both Component and its' leaf
 * Components, following the composite pattern.
 */ 
public interface IConfigurable {
	
	/**
	 * Presentation settings for an exclusive configurable, as returned by
	 * getPresentationPreference.
	 */
	public static class PresentationPreference{
		public String name;
		/**
		 * Untyped, so callers must know the concrete type the provider stores here.
		 */
		public Object presentationXML;
	}
	
	/** @return	Name of the component */ 
	public String getName();

	/** @return	Returns the parent.*/
	public IConfigurable getParent();

	/** @return	Returns the description.*/
	public String getDescription();

	/** @return	returns the components in the subtree*/
	public IConfigurable[] getConfigurations();

	/** @return	returns the exclusive components in the subtree*/
	public IConfigurable[] getExclusiveConfigurations();
	
	/** @return Returns the symbol.*/
	public String getChoiceId();

	/** @return Returns the symbol value.*/
	public int getChoice();

	/** @return the entries which specify various entries */
	public IEntry[] getEntries();

	/** @return the provider that this object was loaded from */
	public IConfigurationProvider getProvider();

	/** @return the presentation of exclusive configurable */ 
	public PresentationPreference getPresentationPreference();
}
