/*
 * Gives each content proposal's own label as its list text and picks a shared workbench image: a
 * folder or file image for file proposals, and a generic element image for every other proposal.
 */
package com.elnerix.debuggershell.views;

import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Labels of the completion proposals: commands, folders and files, each with its image.
 */
class ProposalLabelProvider extends LabelProvider {

	ProposalLabelProvider() {
	}

	public String getText(Object element) {
		return ((IContentProposal) element).getLabel();
	}

	public Image getImage(Object element) {
		IContentProposal p = (IContentProposal) element;
		ISharedImages images = PlatformUI.getWorkbench().getSharedImages();
		// Only a proposal that InputLine.isFileProposal accepts is cast to FileProposal, and its
		// file's isDirectory chooses between the folder and file images.
		if (InputLine.isFileProposal(p))
			return images.getImage(((FileProposal) p).getFile().isDirectory() ? ISharedImages.IMG_OBJ_FOLDER : ISharedImages.IMG_OBJ_FILE);
		return images.getImage(ISharedImages.IMG_OBJ_ELEMENT);
	}
}
