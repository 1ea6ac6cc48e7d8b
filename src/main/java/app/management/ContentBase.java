/*
 * Empty abstract base that EmptyContent extends without adding members.
 */
package app.management;

public abstract class ContentBase {
}
