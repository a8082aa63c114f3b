/*
 * Tells whether the listener's current representation may be read.
 */
package representations;

public enum RepresentationStatus {
	INVALID, VALID
}
