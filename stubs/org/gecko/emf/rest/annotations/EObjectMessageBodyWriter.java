// Stand-in for Gecko EMF's message-body add-on.
package org.gecko.emf.rest.annotations;

import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.ext.MessageBodyWriter;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.jakartars.whiteboard.propertytypes.JakartarsExtension;

/**
 * Writes a returned EObject as UTF-8 XML with extended metadata.
 */
@Component
@JakartarsExtension
@Produces(MediaType.TEXT_XML)
public class EObjectMessageBodyWriter implements MessageBodyWriter<EObject> {

	@Override
	public boolean isWriteable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
		return EObject.class.isAssignableFrom(type);
	}

	@Override
	public void writeTo(EObject object, Class<?> type, Type genericType, Annotation[] annotations,
			MediaType mediaType, MultivaluedMap<String, Object> httpHeaders, OutputStream entityStream) throws IOException {
		final Resource resource = new XMLResourceImpl();
		resource.getContents().add(object);
		resource.save(entityStream, Map.of(XMLResource.OPTION_EXTENDED_META_DATA, true, XMLResource.OPTION_ENCODING, "UTF-8"));
	}
}
