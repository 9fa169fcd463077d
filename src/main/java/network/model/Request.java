/*
 * Empty marker type bounding the handlers' request type parameters.
 */
package network.model;

public interface Request
{
}
