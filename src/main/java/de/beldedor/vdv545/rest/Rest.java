/*
 * Exposes an OSGi Jakarta REST resource that parses XML request bodies into EMF objects and hands
 * them to a ServiceHandler. Each POST borrows a ResourceSet from ComponentServiceObjects, creates
 * an XML resource, loads the request stream into it, and passes the first root object with the
 * service and action path segments to the handler. The handler's result, if any, becomes the
 * response entity, and any exception becomes a server error. The borrowed ResourceSet is returned
 * in every case, and two GET methods answer with fixed text for availability checks.
 */
package de.beldedor.vdv545.rest;

import de.beldedor.vdv454.service.handler.api.ServiceHandler;
import de.beldedor.vdv454_2017c.VDV453Incl454V2017cPackage;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.core.Response;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.gecko.emf.json.annotation.RequireEMFJson;
import org.gecko.emf.osgi.annotation.require.RequireEMF;
import org.gecko.emf.rest.annotations.RequireEMFMessageBodyReaderWriter;
import org.osgi.service.component.ComponentServiceObjects;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ServiceScope;
import org.osgi.service.jakartars.whiteboard.propertytypes.JakartarsName;
import org.osgi.service.jakartars.whiteboard.propertytypes.JakartarsResource;

@Path("/")
@JakartarsResource
@JakartarsName("vdvRest")
@Component(service=Rest.class, scope = ServiceScope.PROTOTYPE)
@RequireEMF
@RequireEMFJson
@RequireEMFMessageBodyReaderWriter
public class Rest {

	private static final String IDENTIFIER = "identifier";
	private static final String SERVICE = "service";
	private static final String ACTION = "action";
//@formatter:off
	@Reference ComponentServiceObjects<ResourceSet> resourceSetService;
	@Reference VDV453Incl454V2017cPackage vdvPackage;
	@Reference ResourceSet set;
	@Reference ServiceHandler serviceHandler;
//@formatter:on

	private static final String MEDIATYPE_TEXT_XML = "text/xml";
	private static final String MEDIATYPE_VDV454 = "application/xml+vdv454";

	@POST @Path("/{identifier}/{service}/{action}")
	@Consumes("*/*")
	public Response action(@PathParam(IDENTIFIER) String identifier, @PathParam(SERVICE) String service,
			@PathParam(ACTION) String action, ContainerRequestContext requestContext) {

		//TODO: maybe we can lock this at some point
		final ResourceSet set = resourceSetService.getService();
		// The finally block releases the ResourceSet obtained just before, on success and on
		// failure alike.
		try {
			Resource resource;
			{// TODO: create a filepath which is specific to this transaction, something like
				// "uuid".tmp.xml
				final URI uri = URI.createFileURI("tmp.xml");

				// TODO: how can I validate the file against the xsd?
				// Maybe it is enough to cast the result to the expected service types
				resource = set.createResource(uri, MEDIATYPE_TEXT_XML);
			}

			// Load options passed as plain string keys to Resource.load when parsing the request
			// body.
			final Map<String, Object> responseOptions = new HashMap<>();
			responseOptions.put("EXTENDED_META_DATA", Boolean.TRUE);
			responseOptions.put("RECORD_UNKNOWN_FEATURE", true);
			responseOptions.put("ENCODING", "UTF-8");
			responseOptions.put("KEEP_DEFAULT_CONTENT", true);

			resource.load(requestContext.getEntityStream(), responseOptions);

			// Only the first root object is handed on; an empty body leaves no contents, so get(0)
			// throws and the catch answers with a server error.
			final EObject eObject = resource.getContents().get(0);

			final EObject response = this.serviceHandler.delegateRequest(service, action, eObject);

			// A null result from the handler yields an empty 200 response instead of a body.
			if (response != null) {
				return Response.ok(response).build();
			}

			return Response.ok().build();
		} catch (Exception e) {
			e.printStackTrace();
			return Response.serverError().build();
		} finally {
			//TODO: if we at some point lock this, unlock it here
			this.resourceSetService.ungetService(set);
		}
	}

	/**
	 * Simple availability check.
	 * @return a fixed greeting
	 */
	@Path("/")
	@GET
	public String sayHello() {		
		return "hello";
	}
	
	/**
	 * GET on the action path returns the same fixed text as the root, so the path can be probed
	 * without sending a body.
	 */
	@GET
	@Path("/{identifier}/{service}/{action}")
	public String sayHello2(@PathParam(IDENTIFIER) String identifier, @PathParam(SERVICE) String service,
			@PathParam(ACTION) String action) {
		return "hello";
	}
}
