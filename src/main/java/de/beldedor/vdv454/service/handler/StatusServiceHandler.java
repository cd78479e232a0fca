/*
 * Answers the status.xml action with a StatusAntwort whose contained Status carries the current
 * local time in Zst and Ergebnis ok, building each object through the injected package's factory;
 * other requests get null.
 */
package de.beldedor.vdv454.service.handler;

import de.beldedor.vdv454.service.handler.api.ServiceHandler;
import de.beldedor.vdv454_2017c.VDV453Incl454V2017cPackage;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;

/**
 * Answers the status request of any service: Ergebnis ok.
 */
@Component
public class StatusServiceHandler implements ServiceHandler {

	@Reference VDV453Incl454V2017cPackage vdvPackage;

	@Override
	public EObject delegateRequest(String service, String action, EObject request) {
		// The service name is ignored, and the exact-class check rejects subclasses of
		// StatusAnfrage.
		if (!"status.xml".equals(action) || request.eClass() != vdvPackage.getEClassifier("StatusAnfrage")) {
			return null;
		}
		final EObject status = create("Status");
		// Seconds precision without fraction or zone: a time of 9:05:07 gives the time part
		// T09:05:07.
		status.eSet(status.eClass().getEStructuralFeature("Zst"), DateTimeFormatter.ofPattern("uuuu-MM-dd'T'HH:mm:ss").format(LocalDateTime.now()));
		status.eSet(status.eClass().getEStructuralFeature("Ergebnis"), "ok");
		final EObject answer = create("StatusAntwort");
		answer.eSet(answer.eClass().getEStructuralFeature("Status"), status);
		return answer;
	}

	private EObject create(String className) {
		return vdvPackage.getEFactoryInstance().create((EClass) vdvPackage.getEClassifier(className));
	}
}
