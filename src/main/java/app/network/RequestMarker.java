/*
 * Declares no members, so implementing it only adds a type tag.
 */
package app.network;

public interface RequestMarker {
}
