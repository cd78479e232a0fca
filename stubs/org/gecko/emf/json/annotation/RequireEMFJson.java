// Stand-in for Gecko EMF's JSON add-on.
package org.gecko.emf.json.annotation;

/**
 * A plain marker.
 */
public @interface RequireEMFJson {
}
