/*
 * Builds the status message model in code and registers it with the EMF package registry. The
 * constructor creates StatusAnfrage, Status with string attributes Zst and Ergebnis, and
 * StatusAntwort containing a Status, then marks the package unqualified; configureEPackage adds it
 * under its namespace URI and the null key, which unconfigureEPackage removes.
 */
package de.beldedor.vdv454_2017c;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.gecko.emf.osgi.configurator.EPackageConfigurator;
import org.osgi.service.component.annotations.Component;

/**
 * The status classes; registered under the null key too, as VDV XML has no namespace.
 */
@Component(service = { VDV453Incl454V2017cPackage.class, EPackageConfigurator.class })
public class VDV453Incl454V2017cPackageImpl extends EPackageImpl implements VDV453Incl454V2017cPackage, EPackageConfigurator {

	public VDV453Incl454V2017cPackageImpl() {
		setNsURI(eNS_URI);
		final EReference status = ecoreFactory.createEReference();
		status.setName("Status");
		status.setContainment(true);
		// Status is created inside this call, ahead of StatusAnfrage, so the classifier order is
		// Status, StatusAnfrage, StatusAntwort.
		status.setEType(createClass("Status", "Zst", "Ergebnis"));
		createClass("StatusAnfrage");
		createClass("StatusAntwort").getEStructuralFeatures().add(status);
		// Its elements then appear in XML without a namespace, which fits the null-key
		// registration in configureEPackage.
		ExtendedMetaData.INSTANCE.setQualified(this, false);
	}

	private EClass createClass(String name, String... attributeNames) {
		final EClass eClass = ecoreFactory.createEClass();
		eClass.setName(name);
		for (final String attributeName : attributeNames) {
			final EAttribute attribute = ecoreFactory.createEAttribute();
			attribute.setName(attributeName);
			attribute.setEType(EcorePackage.Literals.ESTRING);
			eClass.getEStructuralFeatures().add(attribute);
		}
		getEClassifiers().add(eClass);
		return eClass;
	}

	@Override
	public void configureEPackage(Registry registry) {
		registry.put(eNS_URI, this);
		registry.put(null, this);
	}

	@Override
	public void unconfigureEPackage(Registry registry) {
		registry.remove(eNS_URI);
		registry.remove(null);
	}
}
