/**
 * Declares the module as open, so all its packages allow reflective access, and lists the OSGi,
 * Jakarta REST and EMF modules it reads.
 */
open module de.beldedor.vdv454.rest {
	requires java.base;
	requires org.osgi.service.component;
	requires jakarta.ws.rs;
	requires org.eclipse.emf.common;
	requires org.eclipse.emf.ecore;
	requires org.eclipse.emf.ecore.xmi;
	requires static org.osgi.service.component.annotations;
	requires static org.osgi.service.jakartars;
	requires static org.gecko.emf.osgi.component;
}
