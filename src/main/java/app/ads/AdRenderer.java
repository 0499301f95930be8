/*
 * Declares no methods, so implementing it adds only the type.
 */
package app.ads;

public interface AdRenderer {
}
