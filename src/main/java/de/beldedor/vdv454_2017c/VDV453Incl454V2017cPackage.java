package de.beldedor.vdv454_2017c;

import org.eclipse.emf.ecore.EPackage;

/**
 * The EMF package of the VDV 453 incl. 454 2017c messages.
 */
public interface VDV453Incl454V2017cPackage extends EPackage {

	String eNS_URI = "http://www.vdv.de/vdv453incl454/2017c";
}
