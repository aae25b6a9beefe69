/*
 * Supplies JFace content-assist proposals from a string list set by the caller, where each entry
 * has the form "value - description". Every usable entry is offered regardless of the typed text
 * or the cursor offset. Choosing one replaces the whole document with the value. Context
 * information and auto-activation are not provided.
 */
package com.elnerix.debug.registerDetails.utilities;

import java.util.ArrayList;

import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.contentassist.CompletionProposal;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.contentassist.IContextInformationValidator;
import org.eclipse.swt.widgets.Display;

public class RegisterBitFieldContentAssistProcessor implements
		IContentAssistProcessor {
	
	/**
	 * Raw entries set by setProposalList; null until then, which yields an empty proposal array.
	 */
	private String[] m_proposals;
	
	public RegisterBitFieldContentAssistProcessor() {

	}
	
	public void setProposalList(String[] proposals) {
		m_proposals = proposals;
	}

	public String[] getProposalList() {
		return m_proposals;
	}
	
	public RegisterBitFieldContentAssistProcessor(Display display) {
		
	}

	/**
	 * @see IContentAssistProcessor#computeCompletionProposals(ITextViewer, int)
	 */
	public ICompletionProposal[] computeCompletionProposals(
			ITextViewer viewer, int documentOffset) {
		if (m_proposals == null)
			return new ICompletionProposal[0];

		String textInControl = viewer.getDocument().get();
		ArrayList<ICompletionProposal> iproposals = new ArrayList<ICompletionProposal>();
		
		// Null entries are skipped, and only entries with a dash after the first character produce
		// a proposal.
		for (String proposal : m_proposals) {
			if (proposal != null) {
				int dashIndex = proposal.indexOf('-');
				if (dashIndex > 0) {
					// the value is the text before the dash; it replaces the whole control text
					String valueStr = proposal.substring(0,dashIndex).trim();
					// Replaces offset 0 to the end of the text and puts the cursor after the
					// value. Example: "3 - Enabled" inserts "3", places the cursor at 1 and lists
					// "3 - Enabled" in the popup.
					iproposals.add(new CompletionProposal(valueStr, 0, textInControl
							.length(), valueStr.length(), null, proposal, null,
							null));
				}
				else {
					assert(false);
				}
			}
		}
		return iproposals.toArray(new ICompletionProposal[iproposals.size()]);
	}

	/**
	 * @see IContentAssistProcessor#getCompletionProposalAutoActivationCharacters()
	 */
	public char[] getCompletionProposalAutoActivationCharacters() {
		// Null means no typed character opens the proposals on its own, so assist only appears
		// when invoked explicitly.
		return null;
	}

	public char[] getContextInformationAutoActivationCharacters() {
		return null;
	}

	/**
	 * @see IContentAssistProcessor#computeContextInformation(ITextViewer, int)
	 */
	public IContextInformation[] computeContextInformation(ITextViewer viewer,
			int documentOffset) {
		// Null tells the assistant that no context information is offered.
		return null;
	}

	public String getErrorMessage() {
		return "Error";
	}

	/**
	 * @see IContentAssistProcessor#getContextInformationValidator()
	 */
	public IContextInformationValidator getContextInformationValidator() {
		return null;
	}
	


}
