/*
 * Node visitor that passes only Element nodes to the consumer, as each one is entered in traversal
 * order. Other node types and the tail step do nothing beyond the interface default.
 */
package app.core;

import org.jsoup.helper.Consumer;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

public final class ElementConsumerVisitor implements NodeVisitor {

  public final Consumer<Element> consumer;

  public ElementConsumerVisitor(Consumer<Element> consumer) {
    this.consumer = consumer;
  }

  @Override
  public final void head(Node node, int depth) {
    if (node instanceof Element) this.consumer.accept((Element) node);
  }

  @Override
  public void tail(Node node, int depth) {
    NodeVisitor.super.tail(node, depth);
  }
}
