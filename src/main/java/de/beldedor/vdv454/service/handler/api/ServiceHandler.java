package de.beldedor.vdv454.service.handler.api;

import org.eclipse.emf.ecore.EObject;

/**
 * Answers a VDV request by service and action; null means no answer.
 */
public interface ServiceHandler {

	EObject delegateRequest(String service, String action, EObject request);
}
