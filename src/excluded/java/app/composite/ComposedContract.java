/*
 * Joins the scope base and CompositeContext into one interface without adding members.
 */
package app.composite;

public interface ComposedContract extends elements.ScopeBase, CompositeContext {
}
