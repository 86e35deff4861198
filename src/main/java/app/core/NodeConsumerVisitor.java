/*
 * Node visitor that passes every node, of any type, to the consumer as it is entered; the tail
 * step keeps the interface default.
 */
package app.core;

import org.jsoup.helper.Consumer;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

public final class NodeConsumerVisitor implements NodeVisitor {

  public final Consumer<Node> consumer;

  public NodeConsumerVisitor(Consumer<Node> consumer) {
    this.consumer = consumer;
  }

  @Override
  public final void head(Node node, int depth) {
    this.consumer.accept(node);
  }

  @Override
  public void tail(Node node, int depth) {
    NodeVisitor.super.tail(node, depth);
  }
}
