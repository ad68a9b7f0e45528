/*
 * Lets an error report a numeric status code through one getter.
 */
package app.errors;

public interface HasStatusCode {
    int getStatusCode();
}
