/*
 * Unbounded linked queue that rejects null elements and keeps a consumed sentinel node: the node
 * after consumerNode holds the head element and producerNode is the last node. offer links a new
 * node after producerNode; peek and poll read the sentinel's successor, and poll then makes that
 * node the new sentinel.
 */
package unnamed;

import rx.internal.util.atomic.LinkedQueueNode;

public final class LinkedQueue<E> extends AbstractLinkedQueue<E> {
    public LinkedQueue() {
        LinkedQueueNode<E> lqn = new LinkedQueueNode<E>();
        setProducerNode(lqn);
        setConsumerNode(producerNode);
        consumerNode.soNext(null);
    }

    @Override
    public boolean offer(E nextValue) {
        if (nextValue == null) {
            throw new NullPointerException("null elements not allowed");
        }
        LinkedQueueNode<E> nextNode = new LinkedQueueNode<E>(nextValue);
        producerNode.soNext(nextNode);
        producerNode = nextNode;
        return true;
    }

    @Override
    public E peek() {
        LinkedQueueNode<E> currConsumerNode = consumerNode.lvNext();
        if (currConsumerNode != null) {
            return currConsumerNode.lpValue();
        }
        return null;
    }

    @Override
    public E poll() {
        LinkedQueueNode<E> currConsumerNode = consumerNode.lvNext();
        if (currConsumerNode != null) {
            // Clearing the value keeps the new sentinel from holding a reference to the element
            // being returned.
            E nextValue = currConsumerNode.getAndNullValue();
            consumerNode = currConsumerNode;
            return nextValue;
        } else {
            return null;
        }
    }
}
