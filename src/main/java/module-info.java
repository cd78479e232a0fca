/**
 * Declared open so every package is reachable by reflection at runtime.
 */
open module de.beldedor.vdv454.rest {
	requires java.base;
	requires de.beldedor.vdv454.model;
	requires de.beldedor.vdv454.serviceHandler;
	requires org.osgi.service.component;
	requires jakarta.ws.rs;
	requires org.eclipse.emf.common;
	requires org.eclipse.emf.ecore;
}
