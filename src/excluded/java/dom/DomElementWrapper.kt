/*
 * Wraps a DOM Element as an ElementNode and exposes it as element.
 */
package dom

import node.ElementNode
import org.w3c.dom.Element

class DomElementWrapper(
    val element: Element,
) : ElementNode(element)
