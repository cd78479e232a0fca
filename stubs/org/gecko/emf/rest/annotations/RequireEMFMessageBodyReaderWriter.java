// Stand-in for Gecko EMF's message-body add-on.
package org.gecko.emf.rest.annotations;

/**
 * A plain marker.
 */
public @interface RequireEMFMessageBodyReaderWriter {
}
