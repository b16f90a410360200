/*
 * Contract for objects exposing a string key and an untyped payload.
 */
package app.contract;

public interface KeyedValue {
    String getKey();
    Object getPayload();
}
